/*
 * Base activity for the app's screens: on creation it starts the push service, registers with the
 * WeChat API and schedules an interstitial ad one minute later. Network results from the presenter
 * arrive in onLoadComplete and are routed by status to onLoadSuccess or onLoadFailer. The ad timer
 * restarts on every resume, is cancelled on pause and restarts when an ad closes, so an ad loads
 * after each minute in the foreground. Loading runs initAd, getIAD, then loadAD, and the SDK's
 * onADReceive schedules showChapingAd.
 */
package com.zk.dan.zazhimi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.android.core.base.AbsBaseActivity;
import com.android.core.model.LoadEveryLogic;
import com.igexin.sdk.PushManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zk.dan.zazhimi.SampleApplication;
import com.zk.dan.zazhimi.api.ApiConstant;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.service.GeTuiService;
import com.zk.dan.zazhimi.service.IntentService;
import com.android.core.util.Constants;
import com.zk.dan.zazhimi.util.SharedPrefUtils;

import java.util.Locale;

public abstract class AvBase extends AbsBaseActivity implements LoadEveryLogic.LoadEveryView<JSR_Base>,
        UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    private IWXAPI api;


    private String wxAppId;
    private BroadcastReceiver wxReceiver;
    private static final String TAG = "==============";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PushManager.getInstance().initialize(this, GeTuiService.class);
        super.onCreate(savedInstanceState);
        //个推--注册自定义的接收类
        PushManager.getInstance().registerPushIntentService(this, IntentService.class);

        regToWx();

        handler.postDelayed(adRunnable, splashScreenIADTime);
    }

    /**
     * Whenever the refresh broadcast arrives, the receiver registers the app id again; it is kept
     * in wxReceiver so onDestroy can unregister it.
     */
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxAppId = Constants.WX_APP_ID;
        api = WXAPIFactory.createWXAPI(this, wxAppId, true);
        //将应用的appId注册到微信
        api.registerApp(wxAppId);

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(wxReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(wxAppId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    /**
     * 30 * 1000 * 2 = 60000 ms, the one-minute delay before an interstitial load.
     */
    private final int splashScreenIADTime = 30 * 1000 * 2;

    protected boolean screenADIsShow;

    /**
     * mHandler only delays showing a received ad, while handler carries the timer, so
     * removeCallbacks on handler does not cancel a pending show.
     */
    private final Handler mHandler = new Handler();
    private final Handler handler = new Handler();
    private final Runnable adRunnable = () -> initAd();

    /**
     * Replaces any previous ad with a fresh one, applies default video options and starts loading;
     * display waits for onADReceive.
     */
    protected void initAd() {
        iad = getIAD();
        setVideoOption();
        iad.loadAD();
    }


    @Override
    public void onLoadComplete(JSR_Base body) {
        try {
            // Only a status equal to OK_HTTPCODE reaches onLoadSuccess; otherwise the body's error
            // text becomes a toast. Any exception thrown, including one from a subclass's
            // onLoadSuccess, is caught here and shown as a generic busy toast.
            if (ApiConstant.OK_HTTPCODE.equals(body.getStatus())) {
                onLoadSuccess(body);
            } else {
                onLoadFailer(body.getError());
            }

        } catch (Exception e) {
            Toast.makeText(AvBase.this, "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            Log.e("WPP", e.getMessage());
        }
    }


    /**
     * Empty hook that subclasses override to read their own body type.
     */
    protected void onLoadSuccess(JSR_Base body) {

    }


    @Override
    public void onLoadFailer(String info) {
        Toast.makeText(AvBase.this, info, Toast.LENGTH_SHORT).show();
    }


    /**
     * 页面跳转
     */
    public void startToActivity(Context context, Class activity, Bundle bundle, boolean isClose) {
        Intent intent = new Intent(context, activity);
        // The bundle travels under the "bundle" extra. With isClose true, this screen finishes
        // after the launch, so back does not return to it.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
        if (isClose) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the one-minute timer from zero on every resume and closes any ad still held.
        startTimer();
        MobclickAgent.onResume(AvBase.this);
        // Ads on resume run only when the stored first-open flag equals 1. If
        // SampleApplication.isBackground is then false, it is set to true and an ad loads at once
        // instead of waiting for the timer.
        if (SharedPrefUtils.getInstance(AvBase.this
        ).getInt(Constants.FIRSTOPENAPP) != 1) {
            return;
        }
        if (!SampleApplication.isBackground) {
            screenADIsShow = true;
            SampleApplication.isBackground = true;
            initAd();
        }
    }

    private void startTimer() {
        // Removing before posting keeps at most one pending ad load on handler.
        handler.removeCallbacks(adRunnable);
        close();
        handler.postDelayed(adRunnable, splashScreenIADTime);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(AvBase.this);
        // Cancels the pending load so that no ad is requested while paused.
        handler.removeCallbacks(adRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        close();
        handler.removeCallbacks(adRunnable);
        // Pairs with registerReceiver in regToWx, which onCreate runs.
        unregisterReceiver(wxReceiver);
    }

    private UnifiedInterstitialAD iad;
    private String currentPosId;

    /**
     * 插屏广告视频设置
     */
    private void setVideoOption() {
        VideoOption option = new VideoOption.Builder()
            .build();
        iad.setVideoOption(option);
    }


    private UnifiedInterstitialAD getIAD() {
        // Any existing ad is closed and destroyed first; then a new one is built for the current
        // position id, with this activity as both ad listener and media listener.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        String newPosId = getPosId();
        if (!newPosId.equals(currentPosId) || iad == null) {
            iad = new UnifiedInterstitialAD(this, newPosId, this);
            iad.setNegativeFeedbackListener(() -> Log.i(TAG, "onComplainSuccess"));
            iad.setMediaListener(this);
            currentPosId = newPosId;
        }
        return iad;
    }

    private String getPosId() {
        // Always the same position constant.
        return Constants.ScreenPosID1;
    }

    /**
     * 插屏广告
     */
    protected void showChapingAd() {
        // isValid keeps show from running on an ad that is not ready.
        if (iad != null && iad.isValid()) {
            iad.show();
        }
    }


    // ------------- 插屏广告部分------------------------------------------

    private void close() {
        if (iad != null) {
            iad.close();
            iad.destroy();
        }
    }

    @Override
    public void onADReceive() {
        Log.i(TAG, "onADReceive");
        // Shown after a 100 ms delay on mHandler rather than inside the callback.
        mHandler.postDelayed(() -> showChapingAd(), 100);
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADOpened() {
        Log.i(TAG, "onADOpened");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
    }

    @Override
    public void onADClicked() {

        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
        // Closing an ad restarts the one-minute countdown to the next one.
        startTimer();
    }

    @Override
    public void onRenderSuccess() {
        Log.i(TAG, "onRenderSuccess，建议在此回调后再调用展示方法");
    }

    @Override
    public void onRenderFail() {
        Log.i(TAG, "onRenderFail");
    }

    @Override
    public void onVideoInit() {
        Log.i(TAG, "onVideoInit");
    }

    @Override
    public void onVideoLoading() {
        Log.i(TAG, "onVideoLoading");
    }

    @Override
    public void onVideoReady(long videoDuration) {
        Log.i(TAG, "onVideoReady, duration = " + videoDuration);
    }

    @Override
    public void onVideoStart() {
        Log.i(TAG, "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        Log.i(TAG, "onVideoPause");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
    }

    @Override
    public void onVideoError(AdError adError) {
        Log.i(TAG, "onVideoError, code = " + adError.getErrorCode() + ", msg = "
                + adError.getErrorMsg());
    }

    @Override
    public void onVideoPageOpen() {
        Log.i(TAG, "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose() {
        Log.i(TAG, "onVideoPageClose");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
