/*
 * Binds DataReductionSetActivity's six view fields by looking up each id in a source view, which
 * by default is the window's decor view. The lookup fails if a view is missing or of the wrong
 * type. unbind sets those fields back to null and drops the activity reference, so a second call
 * throws.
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

public class DataReductionSetActivity_ViewBinding implements Unbinder {
  private DataReductionSetActivity target;

  public DataReductionSetActivity_ViewBinding(DataReductionSetActivity target) {
    // Uses the decor view so that views from the whole content layout set by setContentView can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DataReductionSetActivity_ViewBinding(DataReductionSetActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbHours = Utils.findRequiredViewAsType(source, R.id.rb_hours, "field 'rbHours'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbAnytime = Utils.findRequiredViewAsType(source, R.id.rb_anytime, "field 'rbAnytime'", RadioButton.class);
    target.rgReduction = Utils.findRequiredViewAsType(source, R.id.rg_reduction, "field 'rgReduction'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DataReductionSetActivity target = this.target;
    // target is cleared next, so calling unbind a second time reaches this check and throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.rbHours = null;
    target.rbDay = null;
    target.rbAnytime = null;
    target.rgReduction = null;
  }
}
