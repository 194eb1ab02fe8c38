/*
 * Lists the top-level magazine categories in a two-column grid. A pull-to-refresh, also started
 * once on setup, asks the FmBigCateConstant presenter for the categories. The result arrives in
 * onLoadSuccess, which swaps in the list and ends the refresh; a failure shows the toast and ends
 * it. Tapping a category opens AvSecondCate with that category's id and name.
 */
package com.zk.dan.zazhimi.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.activity.AvSecondCate;
import com.zk.dan.zazhimi.adapter.FmBigCateAdapter;
import com.zk.dan.zazhimi.model.JSR_Base;
import com.zk.dan.zazhimi.model.JSR_BigCate;
import com.zk.dan.zazhimi.presenter.FmBigCateConstant;

import java.util.ArrayList;
import java.util.List;

public class FmCate extends FMBase {


    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;


    private FmBigCateAdapter mAdapter;
    private List<JSR_BigCate.DataEntity> dataEntities = new ArrayList<>();


    @Override
    protected Class getLogic() {
        return FmBigCateConstant.class;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        mAdapter=new FmBigCateAdapter(dataEntities);
        swipeTarget.setLayoutManager(new GridLayoutManager(mContext, 2));
        swipeTarget.setAdapter(mAdapter);

        // Starts the first load as a refresh, so its result is handled by the refreshing branch of
        // onLoadSuccess.
        swipeToLoadLayout.autoRefresh();

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent= new Intent(mContext, AvSecondCate.class);
            // The extras are keyed "c" for the category id and "title" for the category name.
            intent.putExtra("c",mAdapter.getData().get(position).getCateId());
            intent.putExtra("title",mAdapter.getData().get(position).getCateName());
            startActivity(intent);
        });

        swipeToLoadLayout.setOnRefreshListener(refreshLayout ->
           ((FmBigCateConstant)mPresenter).bigCate()
        );


    }

    @Override
    protected void onLoadSuccess(JSR_Base body) {
        if (body instanceof JSR_BigCate){
            dataEntities = ((JSR_BigCate) body).getData();
          // Data that arrives while not refreshing is stored in dataEntities but not shown.
          if (swipeToLoadLayout.isRefreshing()){
              mAdapter.replaceData(dataEntities);
              swipeToLoadLayout.finishRefresh();
          }

        }

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_cate;
    }

    @Override
    public void onLoadFailer(String msg) {
        super.onLoadFailer(msg);
        // Ends the spinner so a failed load does not leave the list stuck refreshing.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }
}
