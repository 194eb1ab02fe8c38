/* Stand-in for the BaseRecyclerViewAdapterHelper library, which no registry serves: a RecyclerView adapter over one item layout, with an optional header view and item clicks whose positions leave the header out. */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Not cached, unlike the library.
        return (T) itemView.findViewById(viewId);
    }
}
