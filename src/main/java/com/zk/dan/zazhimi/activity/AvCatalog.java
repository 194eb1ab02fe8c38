/*
 * Shows a cached list of content items in a two-column grid, scrolled to the position passed as
 * "index". Tapping an item opens AvFirstShow with that position, a true "tag" and the incoming "a"
 * extra, then finishes this screen.
 */
package com.zk.dan.zazhimi.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.util.ACache;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.adapter.AvCatalogAdapter;
import com.zk.dan.zazhimi.model.JSR_Show;
import com.zk.dan.zazhimi.presenter.AvFirstShowConstant;

import java.util.ArrayList;

public class AvCatalog extends AvBase {

    private static final String TAG = "zjd";

    private ACache aCache;

    private ArrayList<JSR_Show.ContentBean> data = new ArrayList<>();

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private AvCatalogAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.av_catalog;
    }

    @Override
    protected void initViewOrData() {
        super.initViewOrData();
        aCache = ACache.get(mContext);
        // The list comes from the ACache entry "data". The cast is unchecked, so that entry must
        // hold an ArrayList of ContentBean.
        data = (ArrayList<JSR_Show.ContentBean>) aCache.getAsObject("data");

        mAdapter = new AvCatalogAdapter(data);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(mAdapter);
        mAdapter.setNewData(data);

        // Without an "index" extra, the grid starts at item 0.
        layoutManager.scrollToPosition(getIntent().getIntExtra("index", 0));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, AvFirstShow.class);
                //设置跳转标记,以及item点击的位置
                intent.putExtra("position", position);
                intent.putExtra("tag", true);
                intent.putExtra("a", getIntent().getStringExtra("a"));
                startActivity(intent);
                // Because this screen finishes here, pressing back from AvFirstShow skips the
                // catalog.
                finish();
            }
        });

    }

    @Override
    protected Class getLogic() {
        return AvFirstShowConstant.class;
    }


    @OnClick(R.id.img_back)
    public void onClick() {
        finish();
    }
}
