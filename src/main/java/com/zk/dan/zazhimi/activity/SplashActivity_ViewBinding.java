/*
 * Wires the splash layout's views into SplashActivity's fields and routes taps on the skip,
 * decline and accept views to its onViewClicked. The one-argument constructor searches the
 * window's decor view. The two-argument one does the lookups and keeps the three clickable views
 * so that unbind can detach their listeners. unbind clears every field it set and may run only
 * once per binding.
 */
package com.zk.dan.zazhimi.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoLinearLayout;
import com.zk.dan.zazhimi.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * These three are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View skipViewRef;
  private View vAgreementCancelRef;
  private View vAgreementConfirmRef;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searching from the decor view covers the whole activity content, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'container'", FrameLayout.class);
    // A view that both fills a field and takes clicks is found once, cast separately, and
    // remembered in its Ref field.
    view = Utils.findRequiredView(source, R.id.skip_view, "field 'skipView' and method 'onViewClicked'");
    target.skipView = Utils.castView(view, R.id.skip_view, "field 'skipView'", TextView.class);
    skipViewRef = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.splashHolder = Utils.findRequiredViewAsType(source, R.id.splash_holder, "field 'splashHolder'", ImageView.class);
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    target.preloadView = Utils.findRequiredViewAsType(source, R.id.preload_view, "field 'preloadView'", TextView.class);
    target.splashMain = Utils.findRequiredViewAsType(source, R.id.splash_main, "field 'splashMain'", RelativeLayout.class);
    target.vAgreementContent = Utils.findRequiredViewAsType(source, R.id.v_agreement_content, "field 'vAgreementContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_agreement_cancel, "field 'vAgreementCancel' and method 'onViewClicked'");
    target.vAgreementCancel = Utils.castView(view, R.id.v_agreement_cancel, "field 'vAgreementCancel'", TextView.class);
    vAgreementCancelRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_agreement_confirm, "field 'vAgreementConfirm' and method 'onViewClicked'");
    target.vAgreementConfirm = Utils.castView(view, R.id.v_agreement_confirm, "field 'vAgreementConfirm'", TextView.class);
    vAgreementConfirmRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vAgreementLayout = Utils.findRequiredViewAsType(source, R.id.v_agreement_layout, "field 'vAgreementLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws instead of
    // reaching the null refs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.container = null;
    target.skipView = null;
    target.splashHolder = null;
    target.appLogo = null;
    target.preloadView = null;
    target.splashMain = null;
    target.vAgreementContent = null;
    target.vAgreementCancel = null;
    target.vAgreementConfirm = null;
    target.vAgreementLayout = null;

    // Removing the listeners releases the anonymous classes that hold the target.
    skipViewRef.setOnClickListener(null);
    skipViewRef = null;
    vAgreementCancelRef.setOnClickListener(null);
    vAgreementCancelRef = null;
    vAgreementConfirmRef.setOnClickListener(null);
    vAgreementConfirmRef = null;
  }
}
