/*
 * Binds AvWebView's single WebView field and nulls it on unbind; no listeners are involved.
 */
package com.zk.dan.zazhimi.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.dan.zazhimi.R;

public class AvWebView_ViewBinding implements Unbinder {
  private AvWebView target;

  public AvWebView_ViewBinding(AvWebView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AvWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws because the target is already gone.
    this.target = null;

    target.webView = null;
  }
}
