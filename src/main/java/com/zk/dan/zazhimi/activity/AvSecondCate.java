/*
 * Shows one category's magazines as a two-column grid, loaded in pages of 30 through the
 * presenter's cateList. The intent supplies the category id "c" and the title. A pull to refresh
 * resets to page 1, and a load-more asks for currentPage. onLoadSuccess replaces or appends data
 * depending on whether a refresh is running, then advances the page. The refresh response also
 * fills a side drawer of brands. Picking a brand sets isClickMenu and brandId, so later requests
 * go through getBrandData and add the brand id. The interstitial ad callbacks reopen the item at
 * the stored click position.
 */
package com.zk.dan.zazhimi.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.adapter.AvCateListAdapter;
import com.zk.dan.zazhimi.adapter.DrawerListViewAdapter;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_CateList;
import com.zk.dan.zazhimi.presenter.AvCateListConstant;
import com.zk.dan.zazhimi.view.AutoDrawLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级页面 类型
 */
public class AvSecondCate extends AvBase implements UnifiedInterstitialADListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_brand)
    ImageView imgBrand;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.right_layout)
    AutoRelativeLayout rightLayout;
    @BindView(R.id.drawer_layout)
    AutoDrawLayout drawerLayout;


    private AvCateListAdapter mAdapter;//分类adapter
    private List<JSR_CateList.MagazineBean> magazineBeen = new ArrayList<>();
    private String cateId;//分类id
    private String title;
    /**
     * Holds the next page to request. A refresh or a brand pick resets it to 1, and each
     * successful load adds one. For example, after a refresh loads page 1 it is 2, so the next
     * load-more sends "p"=2.
     */
    private int currentPage = 1;//当前页数
    /**
     * Sent as "s" in every request.
     */
    private static final int mPageSize = 30;//默认每页加载数据
    private static final String TAG = "zjd";
    private List<JSR_CateList.BrandBean> brandBeen = new ArrayList<>();
    private DrawerListViewAdapter listAdapter;//drawLayout适配器
    /**
     * Nothing shown sets it back to false, so once a brand is picked, every refresh and load-more
     * stays filtered by brandId.
     */
    private boolean isClickMenu = false;//区分点击后事件处理
    private String brandId;
    private UnifiedInterstitialAD iad;//广点通插屏广告
    /**
     * The clicked grid position; the ad callbacks use it to open that item.
     */
    private int mClickPosition;

    @Override
    protected Class getLogic() {
        return AvCateListConstant.class;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.av_second_cate;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        // cateId is sent as "c" with every request, brand-filtered or not.
        cateId = getIntent().getStringExtra("c");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        mAdapter = new AvCateListAdapter(magazineBeen);
        swipeTarget.setLayoutManager(new GridLayoutManager(mContext, 2));
        swipeTarget.setAdapter(mAdapter);
        // Starts the first load through the refresh path, so onLoadSuccess replaces the grid and
        // also fills the brand drawer.
        swipeToLoadLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before opening the item so that the ad callbacks can open the same item
                // later.
                mClickPosition = position;

                startShowActivity(position);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, whether or not a brand is picked.
                currentPage = 1;
                if (isClickMenu) {
                    //如果有点击子菜单
                    getBrandData(brandId, currentPage, mPageSize);
                } else {

                    getCateData(currentPage, mPageSize);
                }
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // currentPage is not changed here; the request uses the value that the last
                // successful load advanced.
                if (isClickMenu) {
                    //如果有点击子菜单
                    getBrandData(brandId, currentPage, mPageSize);
                } else {

                    getCateData(currentPage, mPageSize);
                }
            }
        });

        listAdapter = new DrawerListViewAdapter(mContext);
        listView.setAdapter(listAdapter);
        drawerLayout.setScrimColor(getResources().getColor(R.color.transparent_bg1));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Switching brand clears the list, sets brand mode and resets paging before the
                // refresh starts, so onRefresh calls getBrandData with the new brandId and page 1.
                drawerLayout.closeDrawers();
                magazineBeen.clear();//清空原先杂志信息
                isClickMenu = true;
                currentPage = 1;//第一页开始
                brandId = listAdapter.getList().get(position).getMagId();
                // autoRefresh fires onRefresh, which requests page 1 of that brand.
                swipeToLoadLayout.autoRefresh();
                // Jumps back to the top so the new brand's list starts from its first item.
                swipeTarget.scrollToPosition(0);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void startShowActivity(int position) {
        Intent intent = new Intent(mContext, AvFirstShow.class);
        // Reads from the adapter's data, which includes every appended page, so the position
        // matches the tapped cell.
        intent.putExtra("a", mAdapter.getData().get(position).getMagId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Same request as getCateData plus the brand id "m"; "s" is the page size and "p" the 1-based
     * page.
     */
    private void getBrandData(String brandId, int currentPage, int mPageSize) {

        Map<String, String> map = new HashMap<>();
        map.put("s", String.valueOf(mPageSize));
        map.put("p", String.valueOf(currentPage));
        map.put("c", cateId);
        // The brand id under "m" is the only difference from getCateData's request.
        map.put("m", brandId);
        ((AvCateListConstant) mPresenter).cateList(map);
    }

    private void getCateData(int currentPage, int mPageSize) {

        Map<String, String> map = new HashMap<>();
        map.put("c", cateId);
        map.put("s", String.valueOf(mPageSize));
        map.put("p", String.valueOf(currentPage));
        ((AvCateListConstant) mPresenter).cateList(map);
    }

    @Override
    protected void onLoadSuccess(JSR_Base data) {
        // Other response types are ignored and do not advance currentPage.
        if (data instanceof JSR_CateList) {
            JSR_CateList jsr_cateList = (JSR_CateList) data;
            magazineBeen = jsr_cateList.getMagazine();
            brandBeen = jsr_cateList.getBrand();
            // isRefreshing tells the two paths apart: a refresh replaces the grid and the brand
            // list, while a load-more appends magazines and leaves the drawer as it is.
            if (swipeToLoadLayout.isRefreshing()) {
                mAdapter.replaceData(magazineBeen);
                listAdapter.refreshDatas(brandBeen);
                swipeToLoadLayout.finishRefresh();
            } else {
                mAdapter.addData(magazineBeen);
                swipeToLoadLayout.finishLoadMore();
            }
            // Runs after either path. For example, a refresh of page 1 sets it to 2, and a
            // load-more of page 2 then sets it to 3.
            ++currentPage;
        }
    }

    @Override
    public void onLoadFailer(String failData) {
        super.onLoadFailer(failData);
        // currentPage is left unchanged on failure, so the next attempt requests the same page
        // again.
        if (swipeToLoadLayout.isRefreshing()) {//刷新
            swipeToLoadLayout.finishRefresh();
        } else {
            swipeToLoadLayout.finishLoadMore();
        }
    }

    @OnClick({R.id.img_back, R.id.img_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_brand:
                // The brand drawer opens from the end edge.
                drawerLayout.openDrawer(Gravity.END);
                Log.e(TAG, "onClick:============== 打开抽屉");
                break;
        }
    }


    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {
        // Clicking or closing the interstitial opens the item whose position was stored in
        // mClickPosition.
        startShowActivity(mClickPosition);
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        startShowActivity(mClickPosition);
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {

    }
}
