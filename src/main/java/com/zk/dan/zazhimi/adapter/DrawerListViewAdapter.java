/*
 * Fills each drawer list row with the magazine name of a BrandBean item, using the core
 * CommonAdapter and the item_drawer_listview layout; convert only sets the tv_name text.
 */
package com.zk.dan.zazhimi.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.core.adapter.CommonAdapter;
import com.android.core.adapter.ViewHolder;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.model.JSR_CateList;

public class DrawerListViewAdapter extends CommonAdapter<JSR_CateList.BrandBean> {

    public DrawerListViewAdapter(Context context) {
        super(context, R.layout.item_drawer_listview);
    }

    @Override
    public void convert(ViewHolder holder, JSR_CateList.BrandBean item) {
        TextView textView = holder.getView(R.id.tv_name);
        textView.setText(item.getMagName());
    }


}
