/*
 * Wraps one row view and remembers each child found by id, so repeated binds skip findViewById;
 * the constructor tags the row with itself for CommonAdapter to reuse.
 */
package com.android.core.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    final View mConvertView;

    ViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
