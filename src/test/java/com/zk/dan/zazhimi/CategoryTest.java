/*
 * Checks the category flow: the category tab lists three categories and opens a category screen
 * whose grid of covers opens the reader; the brand drawer narrows the grid to one brand and
 * closes; an unknown category id toasts and ends the refresh. category starts the screen straight
 * from an intent, and covers reads the grid adapter's data list.
 */
package com.zk.dan.zazhimi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zk.dan.zazhimi.activity.AVHome;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.activity.AvSecondCate;
import com.zk.dan.zazhimi.host.Screens;
import com.zk.dan.zazhimi.model.JSR_CateList;
import com.zk.dan.zazhimi.view.AutoDrawLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class CategoryTest extends ServerTest {

    private AvSecondCate category(String id) {
        // Passes the category id as extra "c" and a title as "title"; the title is fixed whatever
        // the id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AvSecondCate.class).putExtra("c", id).putExtra("title", "时尚");
        return Robolectric.buildActivity(AvSecondCate.class, intent).setup().get();
    }

    /**
     * The cast is unchecked because the adapter's item type is not known at runtime; the returned
     * list is the adapter's own, so each call sees its current contents.
     */
    @SuppressWarnings("unchecked")
    private static List<JSR_CateList.MagazineBean> covers(AvSecondCate screen) {
        RecyclerView grid = screen.findViewById(R.id.swipe_target);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<JSR_CateList.MagazineBean, ?>) grid.getAdapter()).getData();
    }

    @Test
    public void categoryTabLeadsToTheCategoryGridAndTheReader() {
        AVHome home = Robolectric.buildActivity(AVHome.class).setup().get();
        Screens.click(home.findViewById(R.id.btn_cate));
        // Waits until the category list exists in the home activity and holds all three
        // categories.
        Screens.waitFor(() -> home.findViewById(R.id.swipe_target) != null
                && ((RecyclerView) home.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 3);
        RecyclerView categories = home.findViewById(R.id.swipe_target);
        View first = categories.findViewHolderForAdapterPosition(0).itemView;
        TextView name = first.findViewById(R.id.tv_cate);
        assertEquals("时尚", name.getText().toString());
        // The name must be visible, not only set.
        assertEquals(View.VISIBLE, name.getVisibility());
        first.performClick();

        AvSecondCate screen = Screens.follow(home, AvSecondCate.class);
        // The first category has id "1", and its name becomes the screen's title.
        assertEquals("1", screen.getIntent().getStringExtra("c"));
        assertEquals("时尚", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // Category 1 has six covers on its first page.
        Screens.waitFor(() -> covers(screen).size() == 6);
        ((RecyclerView) screen.findViewById(R.id.swipe_target)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second cover opens the reader with id 1002.
        assertEquals("1002", Screens.follow(screen, AvFirstShow.class).getIntent().getStringExtra("a"));

        Screens.tapWord(screen.findViewById(R.id.img_back), "返回");
        // The back button must finish the category screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void brandFromTheDrawerNarrowsTheGrid() {
        AvSecondCate screen = category("1");
        Screens.waitFor(() -> covers(screen).size() == 6);
        AutoDrawLayout drawer = screen.findViewById(R.id.drawer_layout);
        Screens.tapWord(screen.findViewById(R.id.img_brand), "品牌");
        // The drawer slides as it is drawn: draw the screen while the clock runs.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        Screens.waitFor(() -> {
            screen.getWindow().getDecorView().draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.END);
        });
        ListView brands = screen.findViewById(R.id.listView);
        // Category 1 has two brands in the drawer.
        assertEquals(2, brands.getCount());

        // Choosing the first brand must reload the grid with that brand's three covers and end the
        // refresh.
        brands.performItemClick(brands.getChildAt(0), 0, 0);
        Screens.waitFor(() -> covers(screen).size() == 3 && !((SmartRefreshLayout) screen.findViewById(R.id.swipeToLoadLayout)).isRefreshing());
        Screens.waitFor(() -> {
            screen.getWindow().getDecorView().draw(canvas);
            // isDrawerVisible turns false only once the drawer is fully shut, a stricter check
            // than isDrawerOpen.
            return !drawer.isDrawerVisible(GravityCompat.END);
        });
        for (JSR_CateList.MagazineBean cover : covers(screen)) {
            // Each remaining cover must be one of the chosen brand's magazines, 1001, 1005 or
            // 1009.
            assertTrue(cover.getMagId(), "1001 1005 1009".contains(cover.getMagId()));
        }
        assertEquals(3, covers(screen).size());
        // Exactly one request carries the brand as m=11 and restarts paging at p=1.
        assertEquals(1, server.requests.stream().filter("/api/lists.php {c=1, m=11, p=1, s=30}"::equals).count());
    }

    @Test
    public void unknownCategoryToastsAndStopsTheRefresh() {
        AvSecondCate screen = category("9");
        // Category 9 is not in the server data, so the screen shows the not-found toast.
        Screens.waitFor(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()));
        SmartRefreshLayout refresh = screen.findViewById(R.id.swipeToLoadLayout);
        // The refresh must stop on failure too, or the indicator would keep spinning.
        Screens.waitFor(() -> !refresh.isRefreshing());
        assertFalse(refresh.isRefreshing());
    }
}
