package com.zk.dan.zazhimi;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.zk.dan.zazhimi.activity.AVHome;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.host.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Points the app at the stand-in server for the tests of a class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    /**
     * One server serves every test in a class: it is started once before them and stopped after
     * them.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        // The app reads its base URL from this property, so it must be set before any activity is
        // built.
        System.setProperty(Factory.SERVER, server.url());
    }

    /** Glide keeps itself and its disk cache in statics: each test's app gets its own. */
    @Before
    public void resetGlide() throws Exception {
        // Both are private static fields found by name; if Glide renames them, this throws
        // NoSuchFieldException before every test.
        for (Field field : new Field[]{Glide.class.getDeclaredField("glide"), DiskLruCacheWrapper.class.getDeclaredField("wrapper")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The fragment of that type that the home screen holds, or null. */
    protected static <T extends Fragment> T fragment(AVHome home, Class<T> type) {
        // The first fragment of the type wins; null if home holds none.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
