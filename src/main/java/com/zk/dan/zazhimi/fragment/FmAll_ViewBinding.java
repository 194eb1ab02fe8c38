/*
 * Binds FmAll's tab layout, pager and search entry, and clears them on unbind. Tapping the search
 * entry calls a parameterless onClick, so the entry acts as a button rather than a text input
 * here.
 */
package com.zk.dan.zazhimi.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.view.MyTabLayout;

public class FmAll_ViewBinding implements Unbinder {
  private FmAll target;

  /**
   * Held so unbind can detach the search entry's listener.
   */
  private View etSearchRef;

  public FmAll_ViewBinding(final FmAll target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    // Cast to TextView, so the layout may use any TextView subclass for this id.
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, since only one view routes here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FmAll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.etSearch = null;

    etSearchRef.setOnClickListener(null);
    etSearchRef = null;
  }
}
