/*
 * Binds NewEntity items to the shared first-view item layout. It loads each magazine cover with
 * Glide and uses the loading logo as both placeholder and error image.
 */
package com.zk.dan.zazhimi.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.model.JSR_New;

import java.util.List;

public class FmFirstAdapter extends BaseQuickAdapter<JSR_New.NewEntity, BaseViewHolder> {

    public FmFirstAdapter(List<JSR_New.NewEntity> data) {
        super(R.layout.item_fm_first_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSR_New.NewEntity item) {
        ImageView img = helper.getView(R.id.first_img);
        //加载图片
        Glide.with(mContext).load(item.getMagCover()).placeholder(R.mipmap.zzm_logo_loading).error(R.mipmap.zzm_logo_loading).into(img);
    }


}
