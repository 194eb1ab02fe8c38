/*
 * Startup splash screen. On Android M and later it first requests any missing phone-state, storage
 * and location permissions, and then fetches a splash ad whatever the result. The ad is fetched
 * only, then shown in the container once onADLoaded fires. When the ad is dismissed, next() uses
 * canJump so the screen finishes only while it is in the foreground. With no ad, finishing is
 * delayed until at least minSplashTimeWhenNoAD ms have passed since the fetch began. Clicking the
 * ad opens AvWebView with its click URL.
 */
package com.zk.dan.zazhimi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zk.dan.zazhimi.R;
import com.android.core.util.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 开屏广告页（启动页）
 */
public class SplashADActivity extends AvBase implements SplashADListener {
    /**
     * Found in initViewOrData, before any ad fetch, because fetchSplashAD and onADLoaded both use
     * it.
     */
    FrameLayout container;
    TextView skipView;
    private static final String SKIP_TEXT = "点击跳过 %d";

    /**
     * True once the activity has resumed and false while it is paused. next() finishes only when
     * it is true, and otherwise sets it for onResume to act on.
     */
    public boolean canJump = false;

    private SplashAD splashAD;
    private boolean fromWebView = false;
    private Handler handler = new Handler(Looper.getMainLooper()); // 主线程的 Handler
    /**
     * Shortest time, in ms, that the splash stays when no ad is returned, measured from
     * fetchSplashADTime.
     */
    private int minSplashTimeWhenNoAD = 3000;
    private long fetchSplashADTime = 0;


    @Override
    protected Class getLogic() {
        // No presenter class is needed for this screen.
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.base_layout;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();

        container = this.findViewById(R.id.splash_container);
        agreementPrivate();
    }

    private void agreementPrivate() {
        //申请获取手机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks exist only from Android M onwards; older versions fetch
            // the ad at once.
            checkAndRequestPermission();
        } else {
            //广点通开屏广告
            fetchSplashAD(this, container, "YOUR_GDT_APP_ID", Constants.SplashPosID, this, 0);
        }

    }

    /**
     * 权限申请
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Each permission is checked on its own, so only the missing ones are requested.
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            //广点通开屏广告
            fetchSplashAD(this, container, "YOUR_GDT_APP_ID", Constants.SplashPosID, this, 0);
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The same request code is matched in onRequestPermissionsResult.
            requestPermissions(requestPermissions, 1024);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not read, so the ad is fetched whether the user grants or denies.
        if (requestCode == 1024) {
            //广点通开屏广告
            fetchSplashAD(this, container, "YOUR_GDT_APP_ID", Constants.SplashPosID, this, 0);
        }
    }


    private void fetchSplashAD(Activity activity, ViewGroup container, String appID, String splashPosID, SplashADListener adListener, int fetchDelay) {
        // Start time for the minimum-display calculation in onNoAD.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, appID, adListener, fetchDelay, splashPosID);
        // Only fetches the ad; onADLoaded shows it in the container.
        splashAD.fetchAdOnly();
    }

    /**
     * 广告加载成功
     *
     * @param expireTimestamp
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        // Shows the fetched ad inside the layout's splash container.
        splashAD.showAd(container);
    }

    /*
     * 广告展示回调
     * */
    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onADClicked() {

        fromWebView = true;
        Log.i(
                "AD_DEMO1", "SplashADClicked clickUrl: " + (splashAD.getExtraInfo() != null
                        ? splashAD.getExtraInfo().get("clickUrl") : ""));
        Intent intent = new Intent(SplashADActivity.this, AvWebView.class);
        // A null extra-info map, or a missing "clickUrl", throws and is caught here. In that case,
        // and for an empty URL, no web page opens.
        try {
            Object url = splashAD.getExtraInfo().get("clickUrl");
            Objects.requireNonNull(url);
            String message = url.toString();
            if (!TextUtils.isEmpty(message)) {
                intent.putExtra("url", message);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 倒计时回调，返回广告还将被展示的剩余时间
     * */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
    }

    /*
     * 广告消失
     * */
    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        next();
    }

    /*
     * 广告请求过程出错时的回调
     * eCode 为错误码, 具体含义可查看 错误码说明
     * errorMsg 为错误信息
     * */
    @Override
    public void onNoAD(final AdError error) {
        Log.i(
                "AD_DEMO", String.format(
                        "LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg()));

        // For example, onNoAD after 1200 ms waits 1800 more, while after 4000 ms the delay is 0.
        long alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime;//从拉广告开始到onNoAD并展示的时间，单位ms
        long shouldDelayMills =
                alreadyDelayMills > minSplashTimeWhenNoAD ? 0 : minSplashTimeWhenNoAD - alreadyDelayMills;//为防止从拉广告到展示的时间过短，计算需要延时的时间
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                setAnim();
            }
        }, shouldDelayMills);

    }

    private void setAnim() {
        /**
         * 设置页面切换动画
         */
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * 广告延时调转到首页
     */
    private void next() {
        // If the ad is dismissed while paused, canJump is false, so it is only set to true here.
        // onResume then sees it and calls next() again, which finishes the screen.
        if (canJump) {
            finish();
            setAnim();
        } else {
            canJump = true;
        }
    }

    /*
     * 广告曝光回调
     * */
    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops next() from finishing the activity while it is in the background.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Completes a dismissal that came while the screen was paused.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending no-ad finish so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
