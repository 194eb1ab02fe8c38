/*
 * Binds FmCate's list and refresh layout by id and nulls both on unbind. It adds no click
 * listeners.
 */
package com.zk.dan.zazhimi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zk.dan.zazhimi.R;

public class FmCate_ViewBinding implements Unbinder {
  private FmCate target;

  public FmCate_ViewBinding(FmCate target, View source) {
    this.target = target;

    // A missing id or wrong view type throws while the fragment's view is being set up.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FmCate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any later unbind call throws.
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
