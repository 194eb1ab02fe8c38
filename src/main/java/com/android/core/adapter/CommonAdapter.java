/*
 * Backs a ListView with items of one type, all drawn with a single row layout. When the list
 * passes no recycled view, getView inflates a new row. A recycled row gives back the ViewHolder
 * that its constructor stored as the view's tag. convert then fills that holder for the item at
 * the position.
 */
package com.android.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over one item layout; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    private final int mLayoutId;
    /**
     * Owned by the adapter: refreshDatas copies the caller's items in rather than keeping the
     * caller's list.
     */
    private final List<T> mDatas = new ArrayList<>();

    public CommonAdapter(Context context, int layoutId) {
        mContext = context;
        mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    /**
     * Returns the live backing list; a caller that changes it must call notifyDataSetChanged
     * itself.
     */
    public List<T> getList() {
        return mDatas;
    }

    /**
     * Passing null empties the list, so the ListView shows no rows.
     */
    public void refreshDatas(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across refreshDatas.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        convert(holder, getItem(position));
        return holder.mConvertView;
    }
}
