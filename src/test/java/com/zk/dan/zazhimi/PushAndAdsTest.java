/*
 * Robolectric tests for the push and ad paths. Push payloads are fed straight into the push
 * service that PushManager reports, and the test reads the notification back through shadows. The
 * ad tests move the main looper's clock forward and count log lines or read the static
 * SampleApplication.isBackground flag. Consent is marked by putting FIRSTOPENAPP into
 * SharedPrefUtils. Through ServerTest, every test runs against the local StubServer whose url is
 * set in Factory.SERVER.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.android.core.util.Constants;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.zk.dan.zazhimi.activity.AVHome;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.activity.SplashADActivity;
import com.zk.dan.zazhimi.service.IntentService;
import com.zk.dan.zazhimi.util.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

public class PushAndAdsTest extends ServerTest {

    /**
     * Wraps a payload as UTF-8 bytes under GTIntentService.PAYLOAD, the extra every push case
     * below hands to the service.
     */
    private static Intent message(String payload) {
        return new Intent().putExtra(GTIntentService.PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensTheReader() {
        // Home is set up first. The next assertion expects that PushManager then names
        // IntentService as the push service.
        Robolectric.buildActivity(AVHome.class).setup();
        assertSame(IntentService.class, PushManager.getInstance().getPushIntentService());

        // The service is built from whatever class PushManager reports rather than from
        // IntentService directly, so the test follows the registration the app actually made.
        ServiceController<? extends GTIntentService> service = Robolectric.buildService(
                PushManager.getInstance().getPushIntentService(), message("{\"a\":\"1003\",\"title\":\"新刊\",\"content\":\"汽车之友上架\"}"));
        // Flags 0 and start id 1. Later messages reuse the same controller with ids 2 and 3.
        service.create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every message is read back from notification id 0, so a later message is expected to
        // replace this one, not add another.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("新刊", shadowOf(notification).getContentTitle().toString());
        assertEquals("汽车之友上架", shadowOf(notification).getContentText().toString());
        // The PendingIntent's saved intent is the one a tap would launch. Its target and its "a"
        // extra must carry the magazine id 1003 from the payload.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AvFirstShow.class.getName(), opens.getComponent().getClassName());
        assertEquals("1003", opens.getStringExtra("a"));

        // A payload that is not JSON must not throw. It must also leave notification 0 as it was,
        // so the title is still the first one.
        service.withIntent(message("not json")).startCommand(0, 2);
        assertEquals("新刊", shadowOf(shadowOf(manager).getNotification(0)).getContentTitle().toString());

        service.withIntent(message("{\"a\":\"1004\",\"title\":\"又一期\",\"content\":\"电脑爱好者上架\"}")).startCommand(0, 3);
        // The second valid message must carry 1004 all the way into the tap intent, not the 1003
        // of the first notification.
        assertEquals("1004", shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent().getStringExtra("a"));
    }

    /**
     * The tests count one interstitial load for each log line under this tag whose message starts
     * with "onNoAD".
     */
    private static long interstitialLoads() {
        return ShadowLog.getLogsForTag("==============").stream().filter(log -> log.msg.startsWith("onNoAD")).count();
    }

    @Test
    public void interstitialTimerRunsOnlyWhileShownAndLoadsAFreshAdEachTime() {
        // The activity is paused right after setup. With 61 s of looper clock passing while it is
        // hidden, no load may happen.
        ActivityController<AVHome> home = Robolectric.buildActivity(AVHome.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(0, interstitialLoads());

        home.resume();
        // Once the activity is resumed, the same 61 s must give exactly one load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, interstitialLoads());
        // After a pause and resume, another 61 s must bring the total to exactly 2. That ties each
        // new load to the new showing.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(2, interstitialLoads());
    }

    @Test
    public void interstitialComesOnlyAfterTheAgreementAndOnReturnFromTheBackground() {
        // isBackground is static and may carry over from another test in the same sandbox, so it
        // is reset before the check.
        SampleApplication.isBackground = false;
        // Without FIRSTOPENAPP in the prefs, setup and showing must leave the flag false.
        ActivityController<AVHome> home = Robolectric.buildActivity(AVHome.class).setup();
        assertFalse(SampleApplication.isBackground);

        // Stores 1 under FIRSTOPENAPP, the value SplashTest expects the agreement's confirm button
        // to store.
        SharedPrefUtils.getInstance(RuntimeEnvironment.getApplication()).put(Constants.FIRSTOPENAPP, 1);
        // With the agreement given, a pause and resume must set the flag.
        home.pause().resume();
        assertTrue(SampleApplication.isBackground);

        // TRIM_MEMORY_UI_HIDDEN is delivered to the application by hand, and it must clear the
        // flag again.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(SampleApplication.isBackground);
        // A full stop, restart and resume cycle must set the flag once more.
        home.pause().stop().restart().start().resume();
        assertTrue(SampleApplication.isBackground);
    }

    @Test
    public void splashAdAsksForPermissionsThenLeavesThreeSecondsAfterNoAd() {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The splash asks for its permissions with request code 1024.
        assertEquals(1024, request.requestCode);
        // Robolectric does not answer the permission dialog, so every requested permission is
        // reported as denied by calling the result method directly.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(1024, request.requestedPermissions, denied);

        // Leaving is bounded in time. At 2500 ms the activity has not finished; at 2500 + 600 =
        // 3100 ms it has.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(splash.isFinishing());
    }
}
