/*
 * Tests the home tab's first page: the grid fills from the server and opens the reader, the
 * carousel does the same, load-more appends the next page, and an unreachable server toasts and
 * ends the refresh. home waits until the grid holds at least one magazine.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zk.dan.zazhimi.activity.AVHome;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.api.Factory;
import com.zk.dan.zazhimi.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FirstPageTest extends ServerTest {

    private AVHome home() {
        AVHome home = Robolectric.buildActivity(AVHome.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.myGridView);
        // The grid counts one extra item before the magazines (1 + 12 with twelve in the data), so
        // a count above 1 means at least one magazine arrived.
        Screens.waitFor(() -> grid.getAdapter().getItemCount() > 1);
        return home;
    }

    @Test
    public void firstPageFillsFromTheServerAndOpensTheReader() {
        AVHome home = home();
        RecyclerView grid = home.findViewById(R.id.myGridView);
        assertEquals(1 + 12, grid.getAdapter().getItemCount());
        // The ad banner must stay hidden.
        assertEquals(View.GONE, home.findViewById(R.id.adsBanner).getVisibility());

        // Position 0 is the extra item, so position 2 is the second magazine, id 1002.
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("1002", Screens.follow(home, AvFirstShow.class).getIntent().getStringExtra("a"));

        // The Banner's first child is its ViewPager; three pages are expected.
        ViewPager carousel = (ViewPager) ((Banner) home.findViewById(R.id.bannerFirst)).getChildAt(0);
        assertEquals(3, carousel.getAdapter().getCount());
        carousel.getChildAt(0).performClick();
        assertEquals("1001", Screens.follow(home, AvFirstShow.class).getIntent().getStringExtra("a"));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        JSONArray magazines = server.data.getJSONArray("magazines");
        // Clones the first magazine 25 times with ids "90" to "924", giving 37 magazines.
        for (int i = 0; i < 25; i++) {
            JSONObject extra = (JSONObject) magazines.getJSONObject(0).clone();
            extra.put("magId", "9" + i);
            magazines.add(extra);
        }
        try {
            AVHome home = home();
            RecyclerView grid = home.findViewById(R.id.myGridView);
            // The first page holds 30 of the 37, plus the extra item.
            assertEquals(1 + 30, grid.getAdapter().getItemCount());
            ((SmartRefreshLayout) home.findViewById(R.id.swipeToLoadLayout)).autoLoadMore();
            // Load-more brings the remaining 7, for 1 + 37 items.
            Screens.waitFor(() -> grid.getAdapter().getItemCount() == 1 + 37);
        } finally {
            // The data starts with 12 magazines, so clearing from index 12 removes only the
            // clones.
            magazines.subList(12, magazines.size()).clear();
        }
    }

    @Test
    public void unreachableServerToastsAndStopsTheRefresh() {
        // Nothing is expected to listen on port 1, so the connection fails and the busy toast is
        // expected; the finally block puts back the shared server's URL.
        System.setProperty(Factory.SERVER, "http://127.0.0.1:1/");
        try {
            AVHome home = Robolectric.buildActivity(AVHome.class).setup().get();
            Screens.waitFor(() -> "网络繁忙，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            SmartRefreshLayout refresh = home.findViewById(R.id.swipeToLoadLayout);
            Screens.waitFor(() -> !refresh.isRefreshing());
            assertFalse(refresh.isRefreshing());
        } finally {
            System.setProperty(Factory.SERVER, server.url());
        }
    }
}
