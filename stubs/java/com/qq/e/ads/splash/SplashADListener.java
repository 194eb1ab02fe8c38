/* Stand-in for the ad network SDK, which no registry serves: it never has an ad, and every load answers onNoAD on the main thread. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener extends AdError.Callback {
    void onADDismissed();

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
