/*
 * Builds the magazine home page: a banner ad strip, a header that plays focus items, and a
 * two-column grid of new magazines with pull-to-refresh and load-more. Requests go to the
 * FMFirstConstant presenter through getData, where page 0 fetches the focus items and any other
 * page fetches a page of new magazines. Replies come back to onLoadSuccess, which tells them apart
 * by type. currentPage is the only paging state, so a refresh resets it and every new-magazine
 * reply advances it. The banner ad is created lazily and reused while its placement id is
 * unchanged. It is torn down when no ad is available, when the ad is closed or when the fragment
 * is destroyed.
 */
package com.zk.dan.zazhimi.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.activity.AvFirstShow;
import com.zk.dan.zazhimi.adapter.FmFirstAdapter;
import com.zk.dan.zazhimi.model.JSR_Banner;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_New;
import com.zk.dan.zazhimi.presenter.FMFirstConstant;
import com.android.core.util.Constants;
import com.zk.dan.zazhimi.view.FirstHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des目的：杂志首页
 */

public class FmFirst extends FMBase implements UnifiedBannerADListener, UnifiedInterstitialADListener {


    private static final String TAG = "zjd";
    @BindView(R.id.myGridView)
    RecyclerView myGridView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    private FirstHeaderView firstHeaderView;

    /**
     * Number of new-magazine pages already loaded; the next load-more asks for currentPage + 1.
     */
    private int currentPage = 0;
    private List<JSR_New.NewEntity> newEntity = new ArrayList<>();
    /**
     * Reused for every request; getData overwrites "s" (item count) and "p" (page) each time.
     */
    private Map<String, String> mapParams = new HashMap<>();

    private FmFirstAdapter mAdapter;
    private int mType = 0;
    private String[] mMagIdList;
    private static final int mPageSize = 30;

    private final Handler mHandler = new Handler();
    @BindView(R.id.adsBanner)
    FrameLayout adsBanner;
    private UnifiedInterstitialAD iad;
    UnifiedBannerView bv;
    String posId;



    @Override
    protected Class getLogic() {
        return FMFirstConstant.class;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();

        loadBannerAd();

        getData(0,3);
        mAdapter = new FmFirstAdapter(newEntity);
        myGridView.setLayoutManager(new GridLayoutManager(mContext, 2));
        myGridView.setAdapter(mAdapter);

        firstHeaderView = new FirstHeaderView(mContext);
        mAdapter.addHeaderView(firstHeaderView);

        swipeToLoadLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mType = 0;
            startShowActivity(position);
        });

        // A refresh re-requests the 3 focus items. It then resets paging and clears the list
        // before asking for page 1 of 30, so the reply replaces the grid through the refreshing
        // branch of onLoadSuccess.
        swipeToLoadLayout.setOnRefreshListener(refreshLayout -> {
            getData(0,3);
            currentPage = 0;
            newEntity.clear();
            getData(currentPage+1,mPageSize);
                });

        // Example: after a refresh currentPage is 1, so the first load-more asks for page 2.
        swipeToLoadLayout.setOnLoadMoreListener(refreshLayout -> getData(currentPage + 1,mPageSize));
    }

    private void loadBannerAd() {
        // Waits 100 ms before creating and loading the banner and showing its container.
        mHandler.postDelayed(() -> {
            getBanner().loadAD();
            adsBanner.setVisibility(View.VISIBLE);
        }, 100);
    }

    private void startShowActivity(int i) {
        // Positions past the end of the data list are ignored instead of throwing.
        if (i < mAdapter.getData().size()){
            Intent intent = new Intent(mContext, AvFirstShow.class);
            intent.putExtra("a", mAdapter.getData().get(i).getMagId());
            startActivity(intent);
        }


    }

    private UnifiedBannerView getBanner() {
        String posID = Constants.BannerPosID1;
        // For the same placement as the live banner, the existing view is reused rather than
        // building another.
        if (this.bv != null && posId.equals(posID)) {
            return this.bv;
        }
        if (this.bv != null) {
            adsBanner.removeView(this.bv);
            this.bv.destroy();
        }
        this.posId = posID;
        this.bv = new UnifiedBannerView(getActivity(), posID, this);
        this.bv.setRefresh(0); // 0表示禁用轮播，不设置默认开启轮播
        adsBanner.addView(this.bv, this.getUnifiedBannerLayoutParams());

        return this.bv;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed ad load so it cannot run against a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
        if (this.bv != null) {
            this.bv.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume=============","返回");
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Full screen width, with height equal to width / 6.4. For example, 1080 px wide gives
        // round(168.75) = 169 px.
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

    private void getData(int page,int itemNum) {
        mapParams.put("s", String.valueOf(itemNum));
        mapParams.put("p", String.valueOf(page));

        // Page 0 is reserved for focus items and goes to the banner call; every other page loads
        // new magazines.
        if (page == 0) {
            ((FMFirstConstant) mPresenter).fmBanner(mapParams);
            Log.e(TAG, "getData: ================" + page);
        } else {
            ((FMFirstConstant) mPresenter).fmNew(mapParams);
        }
    }


    @Override
    protected void onLoadSuccess(JSR_Base body) {

        if (body instanceof JSR_Banner) {
            Log.e(TAG, "focus: " );
            List<JSR_Banner.FocusEntity> focusBeen = ((JSR_Banner) body).getFocus();
            Log.e(TAG, "onLoadSuccess: ============="+focusBeen.size() );
              firstHeaderView.initPlay(focusBeen);

        }
        if (body instanceof JSR_New) {
            newEntity = ((JSR_New) body).getNewX();

            // A reply that arrives during a refresh replaces the grid; any other reply is treated
            // as load-more and appended.
            if (swipeToLoadLayout.isRefreshing()) {
                mAdapter.replaceData(newEntity);
                swipeToLoadLayout.finishRefresh();
            } else {
                mAdapter.addData(newEntity);
                // Ends the load-more footer after a 1500 ms delay.
                swipeToLoadLayout.finishLoadMore(1500);
            }
            // Counts both refresh and load-more replies, so after a refresh currentPage is 1.
            currentPage++;
        }


    }



    @Override
    protected int getLayoutResource() {
        return R.layout.fm_first;
    }

    @Override
    public void onLoadFailer(String msg) {
        super.onLoadFailer(msg);
        // Ends whichever indicator is active; a failure outside a refresh is treated as a
        // load-more.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
               } else{
            swipeToLoadLayout.finishLoadMore();
        }
    }

    private void doCloseBanner() {
        adsBanner.removeAllViews();
        adsBanner.setVisibility(View.GONE);
        // Nulling bv makes the next getBanner build a fresh view.
        if (null != this.bv) {
            this.bv.destroy();
            this.bv = null;
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // When there is no ad to show, the empty strip is hidden and the banner released.
        doCloseBanner();
    }

    @Override
    public void onADOpened() {
        Log.e("banner==>", "onADOpened");
    }

    @Override
    public void onADReceive() {
        Log.e("banner==>", "onADReceive");
    }

    @Override
    public void onVideoCached() {
        Log.e("banner==>", "onVideoCached");
    }

    @Override
    public void onADExposure() {
        Log.e("banner==>", "onADExposure");
    }

    @Override
    public void onADClosed() {
        doCloseBanner();
        Log.e("banner==>", "onADClosed");
    }

    @Override
    public void onRenderSuccess() {
        Log.e("banner==>", "onRenderSuccess");
    }

    @Override
    public void onRenderFail() {
        Log.e("banner==>", "onRenderFail");
    }

    @Override
    public void onADClicked() {
        Log.e("banner==>", "onADClicked");
    }

    @Override
    public void onADLeftApplication() {
        Log.e("banner==>", "onADLeftApplication");
    }

}
