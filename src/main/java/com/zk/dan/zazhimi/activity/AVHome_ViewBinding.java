/*
 * Fills AVHome's five annotated view fields by looking up each id under a root view, which
 * defaults to the window's decor view, and clears them again on unbind. Each lookup goes through
 * findRequiredViewAsType, which fails when the view is absent or has another type.
 */
package com.zk.dan.zazhimi.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zk.dan.zazhimi.R;
import com.zk.dan.zazhimi.view.AutoRadioGroup;

public class AVHome_ViewBinding implements Unbinder {
  private AVHome target;

  public AVHome_ViewBinding(AVHome target) {
    this(target, target.getWindow().getDecorView());
  }

  public AVHome_ViewBinding(AVHome target, View source) {
    this.target = target;

    target.btnFirst = Utils.findRequiredViewAsType(source, R.id.btn_first, "field 'btnFirst'", RadioButton.class);
    target.btnCate = Utils.findRequiredViewAsType(source, R.id.btn_cate, "field 'btnCate'", RadioButton.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'btnAll'", RadioButton.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", AutoRadioGroup.class);
  }

  @Override
  public void unbind() {
    AVHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws.
    this.target = null;

    target.btnFirst = null;
    target.btnCate = null;
    target.btnAll = null;
    target.btnMore = null;
    target.radioGroup = null;
  }
}
