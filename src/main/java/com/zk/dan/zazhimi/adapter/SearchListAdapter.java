/*
 * Fills each search-result row of item_listview with the magazine's name. convert reads only
 * getMagName from each MagazineEntity.
 */
package com.zk.dan.zazhimi.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.core.adapter.CommonAdapter;
import com.android.core.adapter.ViewHolder;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.model.JSR_Search;

public class SearchListAdapter extends CommonAdapter<JSR_Search.MagazineEntity> {

    public SearchListAdapter(Context context) {
        super(context, R.layout.item_listview);
    }

    @Override
    public void convert(ViewHolder holder, JSR_Search.MagazineEntity item) {
        TextView title = holder.getView(R.id.tv_name);
        title.setText(item.getMagName());
    }


}
