/*
 * Binds AvSecondCate's fields to its layout views and clears them on unbind. The back and brand
 * images share one onClick that receives the tapped view. The list, the refresh layout, the right
 * panel and the AutoDrawLayout are only looked up and cast. A missing or mistyped id throws while
 * the screen is being set up.
 */
package com.zk.dan.zazhimi.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.view.AutoDrawLayout;

public class AvSecondCate_ViewBinding implements Unbinder {
  private AvSecondCate target;

  /**
   * These two references let unbind remove the listeners it attached.
   */
  private View imgBackRef;
  private View imgBrandRef;

  public AvSecondCate_ViewBinding(final AvSecondCate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable images call onClick with the tapped view, which is how the handler tells
        // back from brand.
        target.onClick(p0);
      }
    });
    // The title view gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_brand, "field 'imgBrand' and method 'onClick'");
    target.imgBrand = Utils.castView(view, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    imgBrandRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Read from the swipe_target id and cast to RecyclerView.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", AutoRelativeLayout.class);
    // Cast to the custom AutoDrawLayout type, so the layout must declare that class for this id.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", AutoDrawLayout.class);
  }

  @Override
  public void unbind() {
    AvSecondCate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails instead of nulling twice.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.imgBrand = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.listView = null;
    target.rightLayout = null;
    target.drawerLayout = null;

    // Each listener is removed before its reference is dropped.
    imgBackRef.setOnClickListener(null);
    imgBackRef = null;
    imgBrandRef.setOnClickListener(null);
    imgBrandRef = null;
  }
}
