/* Stand-in for the auto-update library, which no registry serves: it hands the apk url to Android's DownloadManager. */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;

public class AppUpdateUtils {

    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the library, it shows no dialog and checks no version; the download starts at once.
     */
    public void checkUpdate(DownloadInfo info) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(info.getApkUrl()))
                .setTitle("v" + info.getProdVersionCode())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) sContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
