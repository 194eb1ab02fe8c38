/*
 * Shows a paged list of magazines for one letter and opens the detail screen for a tapped entry.
 * newInstance stores the lowercased letter, and initViewOrData wires the list and the refresh
 * layout. Each refresh or load-more calls getData, which sends letter, page size and page to the
 * FmAllConstant logic. The reply comes back through onLoadSuccess or onLoadFailer, and each of
 * them closes whichever refresh state is active. currentPage is the page cursor these steps share.
 */
package com.zk.dan.zazhimi.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.adapter.TabLetterAdapter;
import com.zk.dan.zazhimi.model.JSR_All;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.presenter.FmAllConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//26个字母论的排序期刊
public class TabLetterSortFragment extends FMBase implements UnifiedInterstitialADListener {

    private String mLetter;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    private TabLetterAdapter mAdapter;
    private List<JSR_All.MagazineBean> magazineBeen = new ArrayList<>();
    private int currentPage = 1;


    public static Fragment newInstance(String data) {
        TabLetterSortFragment fragment = new TabLetterSortFragment();
        // Lowercased once here, and getData sends it unchanged as the l parameter, so "A" and "a"
        // give the same list.
        fragment.mLetter = data.toLowerCase();
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_listview;
    }

    @Override
    protected Class getLogic() {
        // getData casts mPresenter to FmAllConstant, so this class and that cast must stay in
        // step.
        return FmAllConstant.class;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        // onLoadSuccess later reassigns magazineBeen, so rows change only through replaceData and
        // addData, not through this field.
        mAdapter = new TabLetterAdapter(magazineBeen);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // autoRefresh fires onRefresh below, which requests page 1; the layout is then refreshing,
        // so that onLoadSuccess replaces the adapter data instead of appending it.
        swipeToLoadLayout.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Remembered so that onADClicked and onADClosed open the same entry later.
            mClickPosition = position;
            startShowActivity(position);
        });
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            // A pull to refresh restarts at page 1, and each success advances currentPage, so the
            // next load-more asks for page 2, then 3.
            currentPage = 1;
            getData(30, currentPage);
        });
        swipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> getData(30, currentPage));
    }


    private int mClickPosition;

    @Override
    public void onADReceive() {
    }

    public void onVideoCached() {
    }

    //广告点击
    @Override
    public void onADClicked() {

        startShowActivity(mClickPosition);
    }

    //广告关闭
    @Override
    public void onADClosed() {
        startShowActivity(mClickPosition);
    }

    private void startShowActivity(int position) {
        Intent intent = new Intent(mContext, AvFirstShow.class);
        // The magazine id goes under the extra key "a", and position indexes the adapter's current
        // rows.
        intent.putExtra("a", mAdapter.getData().get(position).getMagId());
        startActivity(intent);
    }


    public void onADOpened() {
    }

    public void onADExposure() {
    }

    public void onADLeftApplication() {
    }

    public void onNoAD(AdError error) {
    }

    public void onRenderSuccess() {
    }

    public void onRenderFail() {
    }


    //去网络获取
    private void getData(int itemNum, int page) {
        Map<String, String> map = new HashMap<>();
        // l is the lowercased letter, s the page size (30 from both callers) and p the page
        // number, counted from 1.
        map.put("l", mLetter);
        map.put("s", String.valueOf(itemNum));
        map.put("p", String.valueOf(page));
        ((FmAllConstant) mPresenter).all(map);
    }

    /**
     * 握手成功
     *
     * @param body
     */
    @Override
    protected void onLoadSuccess(JSR_Base body) {
        if (body instanceof JSR_All) {
            // Only JSR_All bodies are handled; any other body type leaves the rows and currentPage
            // as they were.
            magazineBeen = ((JSR_All) body).getMagazine();
            //给jsr模型赋值
            if (swipeToLoadLayout.isRefreshing()) {
                mAdapter.replaceData(magazineBeen);
                swipeToLoadLayout.finishRefresh();
            } else {
                mAdapter.addData(magazineBeen);
                swipeToLoadLayout.finishLoadMore();
            }
            // Advanced only on success, so after a failed load the next load-more asks for the
            // same page again.
            currentPage++;
        }
    }

    /**
     * 握手失败
     *
     * @param msg
     */
    @Override
    public void onLoadFailer(String msg) {
        super.onLoadFailer(msg);
        // Stops whichever indicator is running so the layout can take the next pull or scroll;
        // currentPage is left unchanged.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        } else {
            swipeToLoadLayout.finishLoadMore();
        }
    }


    private UnifiedInterstitialAD iad;

}
