/*
 * Binds AvSearch's fields to its layout views and releases them on unbind. Only the cancel view
 * gets a click listener, and it calls a parameterless onClick. The edit text, layout, list and
 * dependView are looked up and cast, or left as a plain View.
 */
package com.zk.dan.zazhimi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.autolayout.AutoRelativeLayout;
import com.zk.dan.zazhimi.R;

public class AvSearch_ViewBinding implements Unbinder {
  private AvSearch target;

  /**
   * Held so unbind can detach the cancel listener.
   */
  private View tvCancelRef;

  public AvSearch_ViewBinding(final AvSearch target, View source) {
    this.target = target;

    View view;
    // The search field gets no listener from this binding.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called without the view, since only one view routes here.
        target.onClick();
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", AutoRelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Kept as a plain View with no cast.
    target.dependView = Utils.findRequiredView(source, R.id.dependView, "field 'dependView'");
  }

  @Override
  public void unbind() {
    AvSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling here makes any later unbind call throw.
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.searchLayout = null;
    target.listView = null;
    target.dependView = null;

    // Detaching the listener stops the cancel view from keeping the screen reachable.
    tvCancelRef.setOnClickListener(null);
    tvCancelRef = null;
  }
}
