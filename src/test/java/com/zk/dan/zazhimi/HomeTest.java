/*
 * Tests the home activity shell: switching tabs hides and shows fragments and reuses the first
 * one, back twice exits, a newer server version offers an update that goes to DownloadManager, a
 * compulsory update hides close and toasts on refused permissions, a matching installed version
 * shows nothing, and the More tab shows the version, clears the image cache, opens the about page
 * and disclaimer and checks for updates. updateDialog waits for the latest dialog to appear.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zk.dan.zazhimi.activity.AVHome;
import com.zk.dan.zazhimi.activity.AvWebView;
import com.zk.dan.zazhimi.api.ApiConstant;
import com.zk.dan.zazhimi.fragment.FmCate;
import com.zk.dan.zazhimi.fragment.FmFirst;
import com.zk.dan.zazhimi.fragment.FmMore;
import com.zk.dan.zazhimi.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class HomeTest extends ServerTest {

    private AVHome home() {
        return Robolectric.buildActivity(AVHome.class).setup().get();
    }

    private Dialog updateDialog() {
        // The update dialog shows after the server answers, so the latest dialog is polled for.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsShowTheirFragmentsAndBackTwiceLeaves() {
        AVHome home = home();
        FmFirst first = fragment(home, FmFirst.class);
        assertTrue(first.isVisible());

        Screens.click(home.findViewById(R.id.btn_cate));
        Screens.waitFor(() -> fragment(home, FmCate.class) != null);
        // Switching tabs hides the first fragment rather than removing it.
        assertTrue(first.isHidden());
        assertTrue(fragment(home, FmCate.class).isVisible());

        Screens.click(home.findViewById(R.id.btn_first));
        Screens.waitFor(() -> first.isVisible());
        // Coming back shows the very same instance, so its state is kept.
        assertSame(first, fragment(home, FmFirst.class));
        assertTrue(fragment(home, FmCate.class).isHidden());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back only toasts and leaves the activity running; the second finishes it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdateWhichGoesToTheDownloadManager() {
        // The storage permissions are granted up front, so the update button can start the
        // download without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        home();
        Dialog dialog = updateDialog();
        // The dialog text is the offered version, a colon and the notes.
        assertEquals("6.2.0：阅读更流畅，修复已知问题。", ((TextView) dialog.findViewById(R.id.updateText)).getText().toString());
        // A non-compulsory update keeps the close button.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.closeBtn).getVisibility());

        Screens.click(dialog.findViewById(R.id.uptateBtn));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Exactly one download is queued, for the server URL plus apk/zazhimi-6.2.0.apk.
        assertEquals(server.url() + "apk/zazhimi-6.2.0.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        // Starting the download closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void compulsoryUpdateHidesCloseAndRefusedPermissionsToast() {
        // isCompulsory "1" marks the offer compulsory; the finally block puts back "0".
        server.data.getJSONObject("update").put("isCompulsory", "1");
        try {
            AVHome home = home();
            Dialog dialog = updateDialog();
            assertEquals(View.GONE, dialog.findViewById(R.id.closeBtn).getVisibility());
            Screens.settle();
            // After layout, the view following the close button in its parent is zero wide.
            assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.closeBtn).getParent()).getChildAt(1).getWidth());

            Screens.click(dialog.findViewById(R.id.uptateBtn));
            // No permissions are granted here, so the button asks for them; the test answers that
            // request code with two denials.
            int code = shadowOf(home).getLastRequestedPermission().requestCode;
            home.onRequestPermissionsResult(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            assertEquals("未开启权限，部分功能不能使用,请前往设置权限打开", ShadowToast.getTextOfLatestToast());
            // A refusal toasts and leaves the compulsory dialog showing.
            assertTrue(dialog.isShowing());
        } finally {
            server.data.getJSONObject("update").put("isCompulsory", "0");
        }
    }

    @Test
    public void noNewerVersionThanTheInstalledOneShowsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // The installed version is set equal to the offered 6.2.0, so neither the startup check
        // nor a manual check from More shows a dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "6.2.0";
        AVHome home = home();
        Screens.settle();
        assertNull(ShadowDialog.getLatestDialog());

        Screens.click(home.findViewById(R.id.btn_more));
        Screens.waitFor(() -> fragment(home, FmMore.class) != null);
        Screens.click(home.findViewById(R.id.upgrade_layout));
        Screens.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreShowsVersionClearsCacheOpensAboutAndDisclaimer() throws Exception {
        // image_manager_disk_cache is Glide's default disk cache folder, the one GlideCacheUtil
        // measures; with only this 2048-byte file it would read 2048 / 1024 = 2.00KB.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "cover.0"))) {
            out.write(new byte[2048]);
        }
        AVHome home = home();
        Dialog update = updateDialog();
        // The installed 6.1.0 is older than the offer, so the update dialog appears and is closed
        // first.
        Screens.tapWord(update.findViewById(R.id.closeBtn), "关闭");
        assertFalse(update.isShowing());
        Screens.click(home.findViewById(R.id.btn_more));
        Screens.waitFor(() -> fragment(home, FmMore.class) != null);
        // The version label is the installed version prefixed with "V".
        assertEquals("V6.1.0", ((TextView) home.findViewById(R.id.tv_version)).getText().toString());
        TextView size = home.findViewById(R.id.tv_clear);
        String before = size.getText().toString();
        assertTrue(before, before.endsWith("KB"));
        Screens.click(home.findViewById(R.id.clear_layout));
        // The file is gone right after the click because clearImageAllCache waits for its
        // disk-clearing thread before returning.
        assertFalse(new File(cache, "cover.0").exists());
        // The size label must be refreshed after clearing.
        assertNotEquals(before, size.getText().toString());

        Screens.click(home.findViewById(R.id.about_layout));
        // About opens AvWebView with ApiConstant.PRIVATEURL in the "url" extra.
        assertEquals(ApiConstant.PRIVATEURL, Screens.follow(home, AvWebView.class).getIntent().getStringExtra("url"));

        Screens.click(home.findViewById(R.id.disclaimer_layout));
        PopupWindow disclaimer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(disclaimer.isShowing());
        // The confirm button dismisses the disclaimer popup.
        Screens.click(disclaimer.getContentView().findViewById(R.id.btn_sure));
        assertFalse(disclaimer.isShowing());

        // The latest dialog is remembered so that the one a manual update check opens can be told
        // apart from it.
        Dialog shown = ShadowDialog.getLatestDialog();
        Screens.click(home.findViewById(R.id.upgrade_layout));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != shown);
    }
}
