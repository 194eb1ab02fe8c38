/* Stand-in for the ad network SDK, which no registry serves: it never has an ad, and every load answers onNoAD on the main thread. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, SplashADListener listener, int fetchDelay, String posId) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        AdError.postNoAd(listener);
    }

    /** Never reached: no ad ever loads. */
    public void showAd(ViewGroup container) {
    }

    /** No ad was shown, so there is nothing to tell. */
    public Map<String, Object> getExtraInfo() {
        return null;
    }
}
