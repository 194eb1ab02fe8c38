/* Stand-in for the ad network SDK, which no registry serves: it never has an ad, and every load answers onNoAD on the main thread. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        AdError.postNoAd(listener);
    }

    public void setRefresh(int seconds) {
    }

    public void destroy() {
    }

    /** No ad was bid, so there is no price. */
    public int getECPM() {
        return -1;
    }

    public void setBidECPM(int price) {
    }

    public void sendWinNotification(int price) {
    }
}
