/*
 * Shows catalog page entries as image cells in the shared first-view item layout. convert loads
 * each item's page thumbnail URL with Glide into first_img.
 */
package com.zk.dan.zazhimi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.model.JSR_Show;

import java.util.List;

public class AvCatalogAdapter extends BaseQuickAdapter<JSR_Show.ContentBean, BaseViewHolder> {

    public AvCatalogAdapter(List<JSR_Show.ContentBean> data) {
        super(R.layout.item_fm_first_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSR_Show.ContentBean item) {
        ImageView img = helper.getView(R.id.first_img);
        //加载图片
        Glide.with(mContext).load(item.getPageThumbUrl()).into(img);
        // autoSize rescales the image view's layout parameters from the design dimensions to the
        // current screen.
        AutoUtils.autoSize(img);
    }


}
