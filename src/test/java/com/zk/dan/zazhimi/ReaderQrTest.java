/*
 * Tests the reader's long-press QR recognition. A QR code is drawn into the first page's
 * ImageView, the long press is performed, and the second item of the "请选择" dialog is picked. The
 * test then checks which activity starts. The case where the page is still loading and the case of
 * a page with no code must both show no dialog.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The QR reading needs real pixels, so these run with Robolectric's native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderQrTest extends ServerTest {

    /**
     * Pages carry their position as a tag. The helper waits until page 0 exists and its image has
     * arrived from the server.
     */
    private static ImageView firstPage(AvFirstShow reader) {
        ViewPager pages = reader.findViewById(R.id.show_banner);
        Screens.waitFor(() -> pages.findViewWithTag(0) != null && ((ImageView) pages.findViewWithTag(0)).getDrawable() != null);
        return pages.findViewWithTag(0);
    }

    private static AvFirstShow open() {
        // The "a" extra carries the magazine id, 1001 here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvFirstShow.class).putExtra("a", "1001");
        return Robolectric.buildActivity(AvFirstShow.class, intent).setup().get();
    }

    /** Shows the text as a QR code on the page, long-presses it and picks "识别二维码". */
    private static void recognize(ImageView page, String text) throws Exception {
        // The 240×240 BitMatrix is copied module by module into an ARGB bitmap, since the page can
        // only show a Bitmap.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap image = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                image.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Replacing the loaded drawable means recognition sees the drawn code and not the server
        // image.
        page.setImageDrawable(new BitmapDrawable(page.getResources(), image));

        page.performLongClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("请选择", dialog.getTitle().toString());
        // The index is 0-based, so 1 picks the second entry.
        dialog.clickOnItem(1);
    }

    @Test
    public void longPressOnAQrCodeOffersToOpenIt() throws Exception {
        AvFirstShow reader = open();
        ImageView page = firstPage(reader);
        recognize(page, "http://127.0.0.1/qr");
        // A decoded URL is expected to start an ACTION_VIEW intent carrying that URL as its data.
        Intent open = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1/qr", open.getDataString());

        // Plain text has no app to open it: picking it must not throw.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), Robolectric throws when nothing resolves a started intent.
        // This call therefore fails if plain text leads to an uncaught start.
        recognize(page, "杂志迷");
    }

    @Test
    public void longPressBeforeThePageLoadsOrWithoutACodeDoesNothing() {
        // Every server answer now waits 1500 ms, so the page view exists before its image does.
        // The delay is set back in finally because the server is shared by the whole class.
        server.delayMillis = 1500;
        AvFirstShow reader;
        try {
            reader = open();
            ViewPager pages = reader.findViewById(R.id.show_banner);
            Screens.waitFor(() -> pages.findViewWithTag(0) != null);
            ImageView page = pages.findViewWithTag(0);
            // The image has not arrived yet, and a long press at this point must neither throw nor
            // show a dialog.
            assertNull(page.getDrawable());
            page.performLongClick();
        } finally {
            server.delayMillis = 0;
        }
        // With the delay removed, the page gets its plain placeholder image, which holds no code.
        // Because no alert dialog was ever shown, the result is null for both presses.
        firstPage(reader).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
