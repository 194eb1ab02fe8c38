/*
 * Binds FmMore's settings rows and labels to its layout and clears them on unbind. The upgrade,
 * clear, about and disclaimer rows all call one onClick with the tapped view, which picks the
 * action from that view. The version, clear-size and top labels are only looked up. A missing or
 * mistyped id throws during setup.
 */
package com.zk.dan.zazhimi.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.zk.dan.zazhimi.R;

public class FmMore_ViewBinding implements Unbinder {
  private FmMore target;

  /**
   * Four references kept only so unbind can remove the four listeners.
   */
  private View upgradeLayoutRef;
  private View clearLayoutRef;
  private View aboutLayoutRef;
  private View disclaimerLayoutRef;

  public FmMore_ViewBinding(final FmMore target, View source) {
    this.target = target;

    View view;
    // Display-only text views with no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upgrade_layout, "field 'upgradeLayout' and method 'onClick'");
    target.upgradeLayout = Utils.castView(view, R.id.upgrade_layout, "field 'upgradeLayout'", AutoRelativeLayout.class);
    upgradeLayoutRef = view;
    // Every row below routes to the same handler, passing itself so the handler can branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_layout, "field 'clearLayout' and method 'onClick'");
    target.clearLayout = Utils.castView(view, R.id.clear_layout, "field 'clearLayout'", AutoRelativeLayout.class);
    clearLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_layout, "field 'aboutLayout' and method 'onClick'");
    target.aboutLayout = Utils.castView(view, R.id.about_layout, "field 'aboutLayout'", AutoRelativeLayout.class);
    aboutLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disclaimer_layout, "field 'disclaimerLayout' and method 'onClick'");
    target.disclaimerLayout = Utils.castView(view, R.id.disclaimer_layout, "field 'disclaimerLayout'", AutoRelativeLayout.class);
    disclaimerLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Left as a plain View with no type check.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    FmMore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind throws.
    this.target = null;

    // Fields are cleared so the fragment stops holding the destroyed views.
    target.tvVersion = null;
    target.tvClear = null;
    target.upgradeLayout = null;
    target.clearLayout = null;
    target.aboutLayout = null;
    target.disclaimerLayout = null;
    target.viewTop = null;
    target.tvTop = null;

    // Each listener is removed before its reference is dropped, so no row keeps the fragment
    // reachable.
    upgradeLayoutRef.setOnClickListener(null);
    upgradeLayoutRef = null;
    clearLayoutRef.setOnClickListener(null);
    clearLayoutRef = null;
    aboutLayoutRef.setOnClickListener(null);
    aboutLayoutRef = null;
    disclaimerLayoutRef.setOnClickListener(null);
    disclaimerLayoutRef = null;
  }
}
