package com.zk.dan.zazhimi.util;

import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * Reports a client-side bidding result to the ad network.
 */
public class DemoBiddingC2SUtils {

    /**
     * The ad's own eCPM is the winning price.
     */
    public static void reportBiddingWinLoss(UnifiedBannerView ad) {
        // Every call reports a win. This method never sends a loss.
        ad.sendWinNotification(ad.getECPM());
    }
}
