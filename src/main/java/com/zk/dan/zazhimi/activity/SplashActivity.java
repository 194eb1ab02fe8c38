/*
 * Shows either a three-second countdown to the home screen or a privacy-consent layer, depending
 * on a stored first-open flag. initViewOrData reads the flag: a value of 1 starts
 * MyCountDownTimer, whose finish calls next, while any other value shows the consent layer and
 * builds its clickable text. onViewClicked handles skip, decline and accept. Accept stores 1 and
 * goes home, and decline stores 0 and ends the process. next opens the home activity and finishes
 * this one.
 */
package com.zk.dan.zazhimi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.qq.e.ads.splash.SplashAD;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;
import com.zk.dan.zazhimi.R;
import com.android.core.util.Constants;
import com.zk.dan.zazhimi.util.SharedPrefUtils;

/**
 * Function:app启动页面
 */
public class SplashActivity extends AbsBaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout container;
    @BindView(R.id.skip_view)
    TextView skipView;
    @BindView(R.id.splash_holder)
    ImageView splashHolder;
    @BindView(R.id.app_logo)
    ImageView appLogo;
    @BindView(R.id.preload_view)
    TextView preloadView;
    @BindView(R.id.splash_main)
    RelativeLayout splashMain;
    @BindView(R.id.v_agreement_content)
    TextView vAgreementContent;
    @BindView(R.id.v_agreement_cancel)
    TextView vAgreementCancel;
    @BindView(R.id.v_agreement_confirm)
    TextView vAgreementConfirm;
    @BindView(R.id.v_agreement_layout)
    AutoLinearLayout vAgreementLayout;
    private SplashAD splashAD;

    private Handler handler = new Handler(Looper.getMainLooper());
    private MyCountDownTimer myCountDownTimer;
    /**
     * Holds the flag read in initViewOrData; only the value 1 means the agreement was accepted on
     * an earlier launch.
     */
    private int mFirst = 0;

    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        MobclickAgent.setScenarioType(mContext, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Only 1 is written on accept (see onViewClicked), so any other stored value leads to the
        // consent layer.
        mFirst = SharedPrefUtils.getInstance(this).getInt(Constants.FIRSTOPENAPP);
        if (mFirst == 1) {
            // The timer runs 3000 ms with 1000 ms ticks: onTick refreshes the skip label about
            // once a second and onFinish calls next after three seconds.
            myCountDownTimer = new MyCountDownTimer(3000, 1000);
            myCountDownTimer.start();//开始倒计时

        } else {
            vAgreementLayout.setVisibility(View.VISIBLE);//显示隐私协议层
            agreementTextClick();
        }
    }

    /**
     * 跳转到主页面
     */
    private void next() {
        Intent intent = new Intent(mContext, AVHome.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only on the accepted-before path, hence the null check. Cancelling
        // stops a pending onFinish from calling next after this activity is gone.
        if (myCountDownTimer != null) {
                     myCountDownTimer.cancel();//取消倒计时
            }

    }

    /**
     * 启动页屏蔽返回键和Home键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so it gets no default handling; other keys fall through
        // to the normal handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }


    /**
     * Function:隐私协议层
     */
    private void agreementTextClick() {

        String agreementStr = "本应用由示例数码传媒集团研发与运营，隐私协议请你务必谨慎阅读、充分理解“隐私政策”各条款，包括但不限于:为了向你提供内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以阅读";
        String agreementMain = "《用户协议》";
        String agreementEnd = "了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        SpannableString spanableInfo = new SpannableString(agreementStr + agreementMain + agreementEnd);
        // The span runs from agreementStr.length() to the length of the first two pieces, so only
        // the bracketed title in the middle is colored and clickable.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3E82FF"));
                ds.setUnderlineText(false);    //设置不显示下划线
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, AvWebView.class);
                intent.putExtra("url", "https://www.app-site.example/yinsizhengce.html");//隐私协议
                intent.putExtra(Constants.WEBISNEEDBACK, true);
                startActivity(intent);
            }

        }, agreementStr.length(), (agreementStr + agreementMain).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置点击后的颜色为透明，否则会一直出现高亮
        vAgreementContent.setHighlightColor(Color.TRANSPARENT);
        // The text is appended to whatever the view already holds rather than replacing it.
        vAgreementContent.append(spanableInfo);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        vAgreementContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.v_agreement_cancel, R.id.v_agreement_confirm, R.id.skip_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip_view:
                // Skipping leaves the timer running until onDestroy cancels it, which happens once
                // next finishes this activity.
                next();
                break;
            case R.id.v_agreement_cancel:
                // Storing 0 keeps the consent layer on the next launch. System.exit then ends the
                // process instead of leaving it running without a screen.
                SharedPrefUtils.getInstance(view.getContext()).put(Constants.FIRSTOPENAPP, 0);
                finish();
                System.exit(0);
                break;
            case R.id.v_agreement_confirm:
                // Storing 1 makes the next launch take the countdown path in initViewOrData.
                SharedPrefUtils.getInstance(view.getContext()).put(Constants.FIRSTOPENAPP, 1);
                next();
                break;
        }
    }

    @Override
    protected Class getLogic() {
        return null;
    }


    /**
     * Function:倒计时
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 倒计时完成时被调用
         */
        @Override
        public void onFinish() {
            next();
        }

        /**
         * 倒计时期间被调用
         */
        @Override
        public void onTick(long millisUntilFinished) {

            // Dividing by 1000 drops the fraction, and adding 1 makes the label count 3, 2, 1
            // rather than 2, 1, 0. For example, a tick at 2998 ms gives 2 + 1 = 3s, and one at 998
            // ms gives 1s.
            skipView.setText(millisUntilFinished / 1000 + 1 + "s 跳过");//显示剩余时间

        }
    }
}
