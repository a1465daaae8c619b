/*
 * Wires DataViewSetActivity's layout into five fields: a back button, a title, two RadioButtons
 * and their RadioGroup. It finds each required view under the source view and casts it to the
 * declared type. No listeners are attached here, so reacting to the radio selection or the back
 * button is left to the activity, and unbind only nulls the fields.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of DataViewSetActivity by id; every view is required.
 */
public class DataViewSetActivity_ViewBinding implements Unbinder {
  private DataViewSetActivity target;

  public DataViewSetActivity_ViewBinding(DataViewSetActivity target) {
    // Searches from the activity's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DataViewSetActivity_ViewBinding(DataViewSetActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType throws IllegalStateException if the id is missing or if the view is
    // not a RadioButton.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbSelf = Utils.findRequiredViewAsType(source, R.id.rb_self, "field 'rbSelf'", RadioButton.class);
    target.rgDataview = Utils.findRequiredViewAsType(source, R.id.rg_dataview, "field 'rgDataview'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DataViewSetActivity target = this.target;
    // Fails fast on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rbAll = null;
    target.rbSelf = null;
    target.rgDataview = null;
  }
}
