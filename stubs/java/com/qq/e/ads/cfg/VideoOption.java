/* Stand-in for the ad network SDK, which no registry serves: it never has an ad, and every load answers onNoAD on the main thread. */
package com.qq.e.ads.cfg;

public class VideoOption {

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
