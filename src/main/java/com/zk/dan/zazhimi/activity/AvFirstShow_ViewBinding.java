/*
 * Binds AvFirstShow's fields to its layout views and clears them on unbind. Four text views get
 * click listeners, and all of them call the same onClick with the tapped view. The screen
 * therefore tells them apart by that view. The remaining views are only looked up and cast.
 */
package com.zk.dan.zazhimi.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zk.dan.zazhimi.R;

public class AvFirstShow_ViewBinding implements Unbinder {
  private AvFirstShow target;

  /**
   * These references exist so unbind can remove each click listener it added.
   */
  private View tvCatalogRef;
  private View tvShareRef;
  private View tvSaveRef;
  private View tvBackRef;

  public AvFirstShow_ViewBinding(final AvFirstShow target, View source) {
    this.target = target;

    // One variable is reused for every view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_catalog, "field 'tvCatalog' and method 'onClick'");
    target.tvCatalog = Utils.castView(view, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    tvCatalogRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the shared onClick can branch on it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the layout id it is read from.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.show_banner, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", AutoRelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", AutoLinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Kept as a plain View, so no type check is made.
    target.viewView = Utils.findRequiredView(source, R.id.view, "field 'viewView'");
    // Any missing id here throws at construction, leaving earlier fields already set.
    target.adsBanner = Utils.findRequiredViewAsType(source, R.id.adsBanner, "field 'adsBanner'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AvFirstShow target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCatalog = null;
    target.tvShare = null;
    target.tvSave = null;
    target.viewPager = null;
    target.tvBack = null;
    target.layout = null;
    target.bottomLayout = null;
    target.tvName = null;
    target.viewView = null;
    target.adsBanner = null;

    // Removing the listeners means the views no longer hold the screen through the anonymous
    // classes.
    tvCatalogRef.setOnClickListener(null);
    tvCatalogRef = null;
    tvShareRef.setOnClickListener(null);
    tvShareRef = null;
    tvSaveRef.setOnClickListener(null);
    tvSaveRef = null;
    tvBackRef.setOnClickListener(null);
    tvBackRef = null;
  }
}
