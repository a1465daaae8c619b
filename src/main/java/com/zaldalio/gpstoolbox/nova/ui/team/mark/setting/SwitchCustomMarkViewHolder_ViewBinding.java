/*
 * Fills the title, name, create-time and checkbox fields of a custom-mark switch row from its item
 * view, and unbind() nulls them so the holder no longer points at those views.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds SwitchCustomMarkViewHolder's views; unbind() undoes it.
 */
public class SwitchCustomMarkViewHolder_ViewBinding implements Unbinder {
  private SwitchCustomMarkViewHolder target;

  public SwitchCustomMarkViewHolder_ViewBinding(final SwitchCustomMarkViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // The view under cbx_select must be a CheckBox or a subclass; any other view type makes the
    // cast check fail with IllegalStateException.
    target.cbxSelect = Utils.findRequiredViewAsType(source, R.id.cbx_select, "field 'cbxSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SwitchCustomMarkViewHolder target = this.target;
    // Reading target into a local first lets the method detect a repeat call and still clear the
    // fields after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.cbxSelect = null;
  }
}
