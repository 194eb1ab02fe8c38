/* Stand-in for the ad network SDK, which no registry serves: it never has an ad, and every load answers onNoAD on the main thread. */
package com.qq.e.comm.util;

public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The answer to every load. */
    public static void postNoAd(Callback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> callback.onNoAD(new AdError(5004, "no ad")));
    }

    public interface Callback {
        void onNoAD(AdError error);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
