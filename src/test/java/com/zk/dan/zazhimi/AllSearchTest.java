/*
 * Drives the all-magazines tab and the search screen under Robolectric against the server set up
 * by ServerTest. One test picks a letter tab, checks that letter's list and where a click on it
 * and on the search box lead; another slows the server down to check that page 1 is requested once
 * and that load-more appends page 2 in order; the last checks search matching with padded input,
 * blank input and a miss.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zk.dan.zazhimi.activity.AVHome;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.activity.AvSearch;
import com.zk.dan.zazhimi.fragment.FmAll;
import com.zk.dan.zazhimi.host.Screens;
import com.zk.dan.zazhimi.model.JSR_All;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AllSearchTest extends ServerTest {

    @Test
    public void letterTabListsItsMagazinesAndSearchBoxOpensSearch() {
        // setup() takes the activity through create, start and resume, so its views exist when
        // they are looked up.
        AVHome home = Robolectric.buildActivity(AVHome.class).setup().get();
        Screens.click(home.findViewById(R.id.btn_all));
        // The tab layout is waited for rather than read at once, because it belongs to the
        // all-magazines fragment, which may not be in place right after the click.
        Screens.waitFor(() -> home.findViewById(R.id.tabLayout) != null);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // One tab per letter: A is index 0, so R, the eighteenth letter, is index 17.
        assertEquals(26, tabs.getTabCount());
        assertEquals("R", tabs.getTabAt(17).getText().toString());

        tabs.getTabAt(17).select();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // Selecting a tab must also move the pager to the same index.
        assertEquals(17, pager.getCurrentItem());
        FmAll all = fragment(home, FmAll.class);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so this finds the page for position 17 in FmAll's child fragment manager.
        Screens.waitFor(() -> all.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":17") != null);
        Fragment letter = all.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":17");
        RecyclerView list = letter.getView().findViewById(R.id.swipe_target);
        // Waits both for three items and for the third to be bound, since its view holder only
        // exists once it has been laid out.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("瑞丽家居设计", ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Clicking the third item must open the reader with that magazine's id in the "a" extra.
        assertEquals("1009", Screens.follow(home, AvFirstShow.class).getIntent().getStringExtra("a"));

        Screens.click(home.findViewById(R.id.et_search));
        Screens.follow(home, AvSearch.class);
    }

    @Test
    public void slowAnswersLoadALettersFirstPageOnceAndLoadMoreBringsTheNext() {
        // Adds 70 magazines under letter K, with ids 5001 to 5070 and names ending in 1 to 70, so
        // the order of loaded items can be checked later.
        JSONArray magazines = server.data.getJSONArray("magazines");
        int before = magazines.size();
        for (int i = 1; i <= 70; i++) {
            magazines.add(JSON.parseObject("{\"magId\": \"" + (5000 + i) + "\", \"magName\": \"K刊" + i
                    + "\", \"letter\": \"K\", \"cateId\": \"1\", \"brand\": \"11\", \"magDate\": \"2026-01\"}"));
        }
        // With every answer held back, the screen has time to ask for page 1 more than once; the
        // test then checks that it asked only once.
        server.delayMillis = 1500;
        try {
            AVHome home = Robolectric.buildActivity(AVHome.class).setup().get();
            Screens.click(home.findViewById(R.id.btn_all));
            Screens.waitFor(() -> home.findViewById(R.id.tabLayout) != null);
            ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(10).select();
            FmAll all = fragment(home, FmAll.class);
            String tag = "android:switcher:" + R.id.viewPager + ":10";
            Screens.waitFor(() -> all.getChildFragmentManager().findFragmentByTag(tag) != null);
            Fragment letter = all.getChildFragmentManager().findFragmentByTag(tag);
            BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) letter.getView().findViewById(R.id.swipe_target)).getAdapter();
            // One page is 30 items, matching the s=30 in the request below.
            Screens.waitFor(() -> list.getData().size() == 30);
            for (int i = 0; i < 4; i++) {
                Screens.settle(); // two seconds in all: any second answer to page 1 would have come
            }
            // Requests are recorded as path plus parameters; the letter goes out lower case as
            // l=k, and exactly one request for page 1 must have been made.
            assertEquals(1, server.requests.stream().filter("/api/recommend.php {l=k, p=1, s=30}"::equals).count());
            assertEquals(30, list.getData().size());

            ((SmartRefreshLayout) letter.getView().findViewById(R.id.swipeToLoadLayout)).autoLoadMore();
            // Load-more brings page 2, another 30 items, giving 60 of the 70 added.
            Screens.waitFor(() -> list.getData().size() == 60);
            for (int i = 0; i < 60; i++) {
                // The first 60 items must be names 1 to 60 in order, so pages are appended in
                // server order with none repeated or skipped.
                assertEquals("K刊" + (i + 1), ((JSR_All.MagazineBean) list.getData().get(i)).getMagName());
            }
        } finally {
            // Restores the delay and removes only the added magazines, so the shared data is as
            // the other tests expect.
            server.delayMillis = 0;
            magazines.subList(before, magazines.size()).clear();
        }
    }

    @Test
    public void searchFindsAChineseNameAndAMissClearsTheList() {
        AvSearch search = Robolectric.buildActivity(AvSearch.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        ListView results = search.findViewById(R.id.listView);

        // The spaces around the query check that input is trimmed before searching; three matches
        // are expected.
        box.setText(" 瑞丽 ");
        Screens.waitFor(() -> results.getCount() == 3);
        // Position 1 is the second result, whose id is 1005.
        results.performItemClick(null, 1, 1);
        assertEquals("1005", Screens.follow(search, AvFirstShow.class).getIntent().getStringExtra("a"));

        box.setText("   ");
        // Input that is blank once trimmed neither searches nor clears: the three earlier results
        // stay.
        Screens.settle();
        assertEquals(3, results.getCount());

        box.setText("没有这本");
        Screens.waitFor(() -> results.getCount() == 0);
        // A miss empties the list and shows the not-found toast.
        assertEquals("没有找到相关杂志", ShadowToast.getTextOfLatestToast());

        Screens.click(search.findViewById(R.id.tv_cancel));
        // Cancel must finish the search activity.
        assertTrue(search.isFinishing());
    }
}
