/*
 * Shows a web page inside the app. The url extra is loaded with JavaScript on. A plain
 * WebViewClient makes link taps load inside this WebView rather than in another app.
 */
package com.zk.dan.zazhimi.activity;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zk.dan.zazhimi.R;
import com.android.core.util.Constants;

/**
 * Shows the page of the "url" extra. With WEBISNEEDBACK the back key first steps back through the
 * pages opened inside it.
 */
public class AvWebView extends AvBase {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Read once from the intent; false unless the caller sets WEBISNEEDBACK.
     */
    private boolean isNeedBack;

    @Override
    protected Class getLogic() {
        // Null means Presenters creates no presenter for this screen.
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.av_webview;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        isNeedBack = getIntent().getBooleanExtra(Constants.WEBISNEEDBACK, false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when the flag is set and there is history does back step within the page list.
        // Otherwise the screen handles back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && isNeedBack && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
