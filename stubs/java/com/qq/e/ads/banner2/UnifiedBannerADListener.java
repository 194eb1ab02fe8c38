/* Stand-in for the ad network SDK, which no registry serves: it never has an ad, and every load answers onNoAD on the main thread. */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener extends AdError.Callback {
    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
