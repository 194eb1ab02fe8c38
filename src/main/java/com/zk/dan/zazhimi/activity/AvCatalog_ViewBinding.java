/*
 * Connects AvCatalog's fields to views in its layout and later clears them. The constructor looks
 * up each required id and fails with an exception naming the field if the view is absent or of the
 * wrong type. unbind nulls the fields and removes the click listener.
 */
package com.zk.dan.zazhimi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.dan.zazhimi.R;

public class AvCatalog_ViewBinding implements Unbinder {
  private AvCatalog target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View imgBackRef;

  public AvCatalog_ViewBinding(final AvCatalog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackRef = view;
    // Debounced, so repeated taps that arrive before the listener re-enables itself are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AvCatalog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind call throws.
    this.target = null;

    target.imgBack = null;
    target.swipeTarget = null;

    imgBackRef.setOnClickListener(null);
    imgBackRef = null;
  }
}
