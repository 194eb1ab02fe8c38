/*
 * Tests the layers under the screens. load attaches a bare view to FmBigCatePresenter, asks for
 * the categories and returns whatever reaches that view; it runs against the normal server, then
 * against one answering 500, then against that one stopped. Another test round-trips a page list
 * through ACache.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;

import com.android.core.model.LoadEveryLogic;
import com.android.core.util.ACache;
import com.sun.net.httpserver.HttpServer;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.host.Screens;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_BigCate;
import com.zk.dan.zazhimi.model.JSR_Show;
import com.zk.dan.zazhimi.presenter.FmBigCatePresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class CoreTest extends ServerTest {

    /** What a presenter hands to its screen. */
    private static List<Object> load() {
        // Success adds the parsed body and failure adds the message string, so the test tells the
        // outcomes apart by type.
        List<Object> answers = new ArrayList<>();
        FmBigCatePresenter presenter = new FmBigCatePresenter();
        presenter.attachView(new LoadEveryLogic.LoadEveryView<JSR_Base>() {
            @Override
            public void onLoadComplete(JSR_Base body) {
                answers.add(body);
            }

            @Override
            public void onLoadFailer(String info) {
                answers.add(info);
            }
        });
        presenter.bigCate();
        // The answer may arrive after bigCate returns, so this waits until any callback has fired.
        Screens.waitFor(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void callbackHandsSuccessToTheScreenAndFailuresToOnLoadFailer() throws Exception {
        assertEquals(3, ((JSR_BigCate) load().get(0)).getData().size());

        // Port 0 lets the system pick a free port, read back below through getAddress().getPort().
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // Factory.SERVER as a system property points the client at the failing server; the
            // finally block restores the shared server's URL for later tests.
            System.setProperty(Factory.SERVER, "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
            // An HTTP error reaches onLoadFailer with its status code in the message.
            assertEquals("网络错误：500", load().get(0));
            failing.stop(0);
            // With the server stopped the connection itself fails, which gives the busy message
            // instead of a status code.
            assertEquals("网络繁忙，请稍后重试", load().get(0));
        } finally {
            System.setProperty(Factory.SERVER, server.url());
        }
    }

    @Test
    public void cacheKeepsAPageListOnDisk() {
        ArrayList<JSR_Show.ContentBean> pages = new ArrayList<>();
        JSR_Show.ContentBean page = new JSR_Show.ContentBean();
        page.setMagName("汽车之友");
        page.setPageThumbUrl("thumb/1003/1.png");
        pages.add(page);
        // Stored under the key "data" as one Serializable object and read back through the same
        // ACache below.
        ACache.get(RuntimeEnvironment.getApplication()).put("data", pages);

        @SuppressWarnings("unchecked")
        List<JSR_Show.ContentBean> read = (List<JSR_Show.ContentBean>) ACache.get(RuntimeEnvironment.getApplication()).getAsObject("data");
        assertEquals(1, read.size());
        assertEquals("汽车之友", read.get(0).getMagName());
        assertEquals("thumb/1003/1.png", read.get(0).getPageThumbUrl());
    }
}
