/*
 * Shows each category as its cover image plus its name, reusing the first-view item layout that
 * the magazine cover adapters also use. The cover goes through Glide, with the loading logo as
 * placeholder and error image.
 */
package com.zk.dan.zazhimi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.model.JSR_BigCate;

import java.util.List;

public class FmBigCateAdapter extends BaseQuickAdapter<JSR_BigCate.DataEntity, BaseViewHolder> {

    public FmBigCateAdapter(List<JSR_BigCate.DataEntity> data) {
        super(R.layout.item_fm_first_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSR_BigCate.DataEntity item) {
        ImageView img = helper.getView(R.id.first_img);
        //加载图片
        Glide.with(mContext).load(item.getCateCover()).placeholder(R.mipmap.zzm_logo_loading).error(R.mipmap.zzm_logo_loading).into(img);
        AutoUtils.autoSize(img);
        TextView tv_cate = helper.getView(R.id.tv_cate);
        tv_cate.setText(item.getCateName());
        // Only this adapter sets tv_cate visible. The other adapters using the same layout never
        // touch the label, so there it keeps the layout's own visibility.
        tv_cate.setVisibility(View.VISIBLE);
    }


}
