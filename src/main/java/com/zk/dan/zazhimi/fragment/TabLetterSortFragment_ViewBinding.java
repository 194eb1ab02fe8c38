/*
 * Binds TabLetterSortFragment's list and refresh layout by id and nulls both on unbind; it adds no
 * listeners.
 */
package com.zk.dan.zazhimi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zk.dan.zazhimi.R;

public class TabLetterSortFragment_ViewBinding implements Unbinder {
  private TabLetterSortFragment target;

  public TabLetterSortFragment_ViewBinding(TabLetterSortFragment target, View source) {
    this.target = target;

    // The field name differs from the swipe_target id it is read from.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabLetterSortFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any further unbind call throws.
    this.target = null;

    target.mRecyclerView = null;
    target.swipeToLoadLayout = null;
  }
}
