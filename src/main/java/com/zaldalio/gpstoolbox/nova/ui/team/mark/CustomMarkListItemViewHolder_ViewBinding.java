/*
 * Fills a CustomMarkListItemViewHolder's three fields from its item view by id and checks that
 * each view is a TextView. No click handler is attached here, not even to tvDelete. unbind nulls
 * the three fields and throws IllegalStateException if it is called again.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds CustomMarkListItemViewHolder's views; unbind() undoes it.
 */
public class CustomMarkListItemViewHolder_ViewBinding implements Unbinder {
  private CustomMarkListItemViewHolder target;

  public CustomMarkListItemViewHolder_ViewBinding(final CustomMarkListItemViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomMarkListItemViewHolder target = this.target;
    // Because target is nulled here, the check above catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCreateTime = null;
    target.tvDelete = null;
  }
}
