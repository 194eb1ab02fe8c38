package com.zk.dan.zazhimi;

import android.app.Application;
import android.content.Context;

import com.android.core.control.ToastUtil;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;

public class SampleApplication extends Application {

    private static Context sContext;

    /**
     * False while the app is away from the screen; AvBase shows the interstitial on the next
     * resume and sets it back to true.
     */
    public static boolean isBackground = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getContext is non-null for everything started below; before onCreate it is
        // null.
        sContext = this;
        ToastUtil.init(this);
        AppUpdateUtils.init(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Sent when every screen of the app goes out of view.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            isBackground = false;
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
