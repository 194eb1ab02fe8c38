/*
 * The start command's host: runs the app under Robolectric with the stand-in server, from the
 * launcher SplashActivity through the privacy agreement to AVHome and its first page, printing
 * each screen it reaches.
 */
package com.zk.dan.zazhimi.host;

import android.support.v7.widget.RecyclerView;

import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.activity.AVHome;
import com.zk.dan.zazhimi.activity.SplashActivity;
import com.zk.dan.zazhimi.api.Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty(Factory.SERVER, server.url());
        System.out.println("stand-in server at " + server.url());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println(Screens.describe(splash));
        System.out.println("-> tap 同意");
        Screens.click(splash.findViewById(R.id.v_agreement_confirm));

        AVHome home = Screens.follow(splash, AVHome.class);
        RecyclerView grid = home.findViewById(R.id.myGridView);
        Screens.waitFor(() -> grid.getAdapter().getItemCount() > 1);
        System.out.println(Screens.describe(home));
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        System.out.println(Screens.describe("UpdateAppDialog", ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        server.stop();
    }
}
