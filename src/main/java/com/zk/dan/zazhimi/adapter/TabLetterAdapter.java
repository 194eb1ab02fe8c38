/*
 * Lists JSR_All magazine entries as text rows in item_listview, the row layout the search adapter
 * also uses. Here the data list goes to BaseQuickAdapter through the constructor.
 */
package com.zk.dan.zazhimi.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.model.JSR_All;

import java.util.List;

public class TabLetterAdapter extends BaseQuickAdapter<JSR_All.MagazineBean, BaseViewHolder> {

    public TabLetterAdapter(List<JSR_All.MagazineBean> data) {
        super(R.layout.item_listview, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSR_All.MagazineBean magazineBean) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(magazineBean.getMagName());

    }


}
