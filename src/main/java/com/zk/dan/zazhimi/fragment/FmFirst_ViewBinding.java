/*
 * Binds FmFirst's three view fields to views found by id in the inflated layout, and clears them
 * again on unbind.
 */
package com.zk.dan.zazhimi.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zk.dan.zazhimi.R;

public class FmFirst_ViewBinding implements Unbinder {
  private FmFirst target;

  public FmFirst_ViewBinding(FmFirst target, View source) {
    // Kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'adsBanner'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FmFirst target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myGridView = null;
    target.swipeToLoadLayout = null;
    target.adsBanner = null;
  }
}
