/*
 * Shows each magazine of a category list as a cover image in the shared first-view item layout.
 * convert loads the cover URL through Glide, showing the loading logo while it loads and if it
 * fails, then rescales the view.
 */
package com.zk.dan.zazhimi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.model.JSR_CateList;

import java.util.List;

public class AvCateListAdapter extends BaseQuickAdapter<JSR_CateList.MagazineBean, BaseViewHolder> {

    public AvCateListAdapter(List<JSR_CateList.MagazineBean> data) {
        super(R.layout.item_fm_first_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSR_CateList.MagazineBean item) {
        ImageView img = helper.getView(R.id.first_img);
        //加载图片
        Glide.with(mContext).load(item.getMagCover()).placeholder(R.mipmap.zzm_logo_loading).error(R.mipmap.zzm_logo_loading).into(img);
        // autoSize runs on every bind, so recycled cells are rescaled to the current screen too.
        AutoUtils.autoSize(img);
    }


}
