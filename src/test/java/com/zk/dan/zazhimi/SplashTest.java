/*
 * Tests the launcher SplashActivity. On a first launch, with no FIRSTOPENAPP in the prefs, it
 * shows the agreement, whose link and confirm button lead on. A later launch, set up by storing
 * FIRSTOPENAPP = 1 first, counts down to AVHome or skips to it. Screens.follow checks and opens
 * each next activity.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.core.util.Constants;
import com.zk.dan.zazhimi.activity.AVHome;
import com.zk.dan.zazhimi.activity.AvWebView;
import com.zk.dan.zazhimi.activity.SplashActivity;
import com.zk.dan.zazhimi.host.Screens;
import com.zk.dan.zazhimi.util.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends ServerTest {

    @Test
    public void firstLaunchShowsTheAgreementWhoseLinkAndConsentLeadOn() {
        // On a fresh app the prefs hold no FIRSTOPENAPP, so the agreement layout must be visible.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.v_agreement_layout).getVisibility());

        TextView content = splash.findViewById(R.id.v_agreement_content);
        Spanned text = (Spanned) content.getText();
        // Takes the first ClickableSpan in the agreement text. It must cover exactly the bracketed
        // agreement title.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // The span's onClick is called directly, as a tap on the link would. It must open
        // AvWebView with WEBISNEEDBACK set to true and a fixed page loaded.
        link.onClick(content);
        AvWebView web = Screens.follow(splash, AvWebView.class);
        assertTrue(web.getIntent().getBooleanExtra(Constants.WEBISNEEDBACK, false));
        assertEquals("https://www.app-site.example/yinsizhengce.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // Confirming must store 1 under FIRSTOPENAPP, start AVHome and finish the splash.
        splash.findViewById(R.id.v_agreement_confirm).performClick();
        assertEquals(1, SharedPrefUtils.getInstance(splash).getInt(Constants.FIRSTOPENAPP));
        Screens.follow(splash, AVHome.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchCountsDownToHomeAndSwallowsBack() {
        // Marks the agreement as given by an earlier launch, so the splash goes straight to the
        // countdown.
        SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication()).put(Constants.FIRSTOPENAPP, 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.v_agreement_layout).getVisibility());
        // The looper clock time is taken as the countdown starts from "3s".
        long start = SystemClock.uptimeMillis();
        assertEquals("3s 跳过", ((TextView) splash.findViewById(R.id.skip_view)).getText().toString());
        // Back must be consumed, with onKeyDown returning true, and must not finish the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());

        // waitFor advances the looper 100 ms at a time. Home may only start once at least 2900 ms
        // of that clock have passed.
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(SystemClock.uptimeMillis() - start >= 2900);
        Screens.follow(splash, AVHome.class);
    }

    @Test
    public void skipOpensHomeAtOnce() {
        SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication()).put(Constants.FIRSTOPENAPP, 1);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The click alone, with no looper idling, must already have started AVHome.
        splash.findViewById(R.id.skip_view).performClick();
        Screens.follow(splash, AVHome.class);
    }
}
