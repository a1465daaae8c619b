/*
 * The constructor finds four required child views of the given item view by id and stores each
 * one, cast to its widget type, in a field of the holder. unbind() later sets those same fields
 * back to null.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds IntegralDatailViewHolder's views; unbind() undoes it.
 */
public class IntegralDatailViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the holder. It is null after unbind, which is how a second
   * call is detected.
   */
  private IntegralDatailViewHolder target;

  public IntegralDatailViewHolder_ViewBinding(final IntegralDatailViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralDatailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCount = null;
  }
}
