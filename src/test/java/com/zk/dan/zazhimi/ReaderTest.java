/*
 * Reader screen tests on AvFirstShow. Each test opens a magazine by id and waits for StubServer's
 * page list to fill the ViewPager. Navigation is then driven through Screens and Robolectric
 * shadows. They cover the page title, toggling the bars, the last-read dialog, the round trip
 * through AvCatalog, saving a page image, and share intents. Two tests change the shared server's
 * url or timing and restore it in finally.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zk.dan.zazhimi.activity.AvCatalog;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.host.Screens;
import com.zk.dan.zazhimi.host.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ReaderTest extends ServerTest {

    /**
     * Returns the controller so callers can drive the lifecycle. It returns only once the adapter
     * holds at least one page, which means the page list has arrived.
     */
    private static ActivityController<AvFirstShow> open(String magId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvFirstShow.class).putExtra("a", magId);
        ActivityController<AvFirstShow> reader = Robolectric.buildActivity(AvFirstShow.class, intent).setup();
        ViewPager pages = reader.get().findViewById(R.id.show_banner);
        Screens.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        return reader;
    }

    private static String title(AvFirstShow reader) {
        return ((TextView) reader.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void pagesShowWithATitleThatFollowsAndATapTogglesTheBars() {
        AvFirstShow reader = open("1001").get();
        // The title is the name followed by (position+1/count). Magazine 1001 has 5 pages, so
        // index 0 shows 1/5, and moving to index 2 shows 3/5.
        assertEquals("瑞丽服饰美容(1/5)", title(reader));
        ViewPager pages = reader.findViewById(R.id.show_banner);
        pages.setCurrentItem(2);
        assertEquals("瑞丽服饰美容(3/5)", title(reader));
        // The ads banner is expected to end up GONE.
        Screens.waitFor(() -> reader.findViewById(R.id.adsBanner).getVisibility() == View.GONE);

        // Pages are tagged with their position, so tag 2 is the page now shown.
        View page = pages.findViewWithTag(2);
        // The first tap hides both the title and the bottom bar. The second tap brings the bottom
        // bar back.
        page.performClick();
        assertEquals(View.GONE, reader.findViewById(R.id.tv_name).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.bottom_layout).getVisibility());
        page.performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void reopeningOffersTheLastPage() {
        ActivityController<AvFirstShow> first = open("1002");
        ((ViewPager) first.get().findViewById(R.id.show_banner)).setCurrentItem(3);
        // Leaving at index 3 and destroying the activity stands for closing the reader on that
        // page.
        first.pause().stop().destroy();

        AvFirstShow reader = open("1002").get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Index 3 is shown as page 4. The title already reads 4/4, so the reader reopened on the
        // saved page before any choice is made. The tv_first button then returns to index 0.
        assertEquals("你上次已经浏览到4页", ((TextView) dialog.findViewById(R.id.tv_lastRead)).getText().toString());
        assertEquals("时尚芭莎(4/4)", title(reader));
        dialog.findViewById(R.id.tv_first).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ((ViewPager) reader.findViewById(R.id.show_banner)).getCurrentItem());
    }

    @Test
    public void catalogShowsThumbnailsAndBringsTheReaderBackAtAPage() {
        ActivityController<AvFirstShow> controller = open("1001");
        AvFirstShow reader = controller.get();
        ((ViewPager) reader.findViewById(R.id.show_banner)).setCurrentItem(1);
        Screens.click(reader.findViewById(R.id.tv_catalog));
        AvCatalog catalog = Screens.follow(reader, AvCatalog.class);
        // The reader's current index, 1 here, goes to the catalog as the "index" extra.
        assertEquals(1, catalog.getIntent().getIntExtra("index", -1));
        RecyclerView thumbs = catalog.findViewById(R.id.swipe_target);
        // Magazine 1001 has 5 pages, so there are 5 thumbnails.
        assertEquals(5, thumbs.getAdapter().getItemCount());

        // Waits until row 3 is bound, so there is an item view to click.
        Screens.waitFor(() -> thumbs.findViewHolderForAdapterPosition(3) != null);
        thumbs.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Tapping a thumbnail finishes the catalog and starts an intent back to the reader.
        assertTrue(catalog.isFinishing());
        Intent back = shadowOf(catalog).getNextStartedActivity();
        // Earlier dialogs are forgotten, so a null below shows that the returning intent opened no
        // last-read dialog.
        ShadowDialog.reset();
        // The intent is delivered as a new intent to the reader that is still alive, not to a
        // fresh activity.
        controller.newIntent(back);
        // Thumbnail 3 must bring the reader to index 3, shown as 4/5.
        Screens.waitFor(() -> "瑞丽服饰美容(4/5)".equals(title(reader)));
        assertEquals(3, ((ViewPager) reader.findViewById(R.id.show_banner)).getCurrentItem());
        assertNull(ShadowDialog.getLatestDialog());

        Screens.click(reader.findViewById(R.id.tv_catalog));
        AvCatalog again = Screens.follow(reader, AvCatalog.class);
        // Taps the word laid over the back button, as a finger would, and the catalog must finish.
        Screens.tapWord(again.findViewById(R.id.img_back), "返回");
        assertTrue(again.isFinishing());
    }

    @Test
    public void saveWaitsForTheImageThenWritesItUnderPictures() {
        // Storage permissions are granted up front so that saving does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvFirstShow.class).putExtra("a", "1004");
        AvFirstShow reader = Robolectric.buildActivity(AvFirstShow.class, intent).setup().get();
        // Magazine 1004 is opened without waiting for its image. Saving at this point must only
        // show the "still loading" toast.
        Screens.click(reader.findViewById(R.id.tv_save));
        assertEquals("图片正在加载中...", ShadowToast.getTextOfLatestToast());

        ViewPager pages = reader.findViewById(R.id.show_banner);
        Screens.waitFor(() -> pages.findViewWithTag(0) != null && ((ImageView) pages.findViewWithTag(0)).getDrawable() != null);
        Screens.click(reader.findViewById(R.id.tv_save));
        Screens.waitFor(() -> "图片已保存，请到相册查看".equals(ShadowToast.getTextOfLatestToast()));
        // After the image has shown, the save must write exactly one .png file under Pictures in
        // external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The first broadcast must be a media-scanner scan request for the new file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void saveOfAPageWhoseServerIsGoneSaysItFailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A second server serves this reader. It is stopped once the page image has shown, so the
        // save must end in the failure toast.
        StubServer gone = StubServer.start();
        System.setProperty(Factory.SERVER, gone.url());
        try {
            AvFirstShow reader = open("1004").get();
            ViewPager pages = reader.findViewById(R.id.show_banner);
            Screens.waitFor(() -> pages.findViewWithTag(0) != null && ((ImageView) pages.findViewWithTag(0)).getDrawable() != null);
            gone.stop();
            Screens.click(reader.findViewById(R.id.tv_save));
            Screens.waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Points the app back at the class's shared server even if the test fails.
            System.setProperty(Factory.SERVER, server.url());
        }
    }

    @Test
    public void shareFillsTheShareSheetForEachPlatform() {
        AvFirstShow reader = open("1003").get();
        Screens.click(reader.findViewById(R.id.tv_share));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_weibo).performClick();
        assertFalse(popup.isShowing());
        // The started intent holds the actual share intent under EXTRA_INTENT, as a chooser intent
        // does.
        Intent weibo = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The Weibo text must begin with the magazine name, a space, and the pageUrl of page 1.
        // StubServer builds that URL as url + "page/1003/1".
        assertTrue(weibo.getStringExtra(Intent.EXTRA_TEXT).startsWith("汽车之友 " + server.url() + "page/1003/1 "));

        Screens.click(reader.findViewById(R.id.tv_share));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_weChatMon).performClick();
        Intent moments = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("杂志迷", moments.getStringExtra(Intent.EXTRA_SUBJECT));
        // The Moments share has the subject "杂志迷" and must include the thumbnail URL of page 1.
        assertTrue(moments.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "thumb/1003/1.png"));

        Screens.click(reader.findViewById(R.id.tv_share));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Tapping the popup's view with id layout must close the popup without sharing.
        popup.getContentView().findViewById(R.id.layout).performClick();
        assertFalse(popup.isShowing());
    }
}
