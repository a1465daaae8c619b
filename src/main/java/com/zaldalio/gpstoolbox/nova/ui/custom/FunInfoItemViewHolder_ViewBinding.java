/*
 * Fills the holder's icon, name, select image and red-dot text fields from one item view and
 * clears them in unbind(); the fields are assigned directly, so they cannot be private in the
 * holder.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds FunInfoItemViewHolder's views; unbind() undoes it.
 */
public class FunInfoItemViewHolder_ViewBinding implements Unbinder {
  private FunInfoItemViewHolder target;

  public FunInfoItemViewHolder_ViewBinding(final FunInfoItemViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Every view bound here must also be nulled in unbind, or the holder keeps it after unbinding.
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tvRedDot'", TextView.class);
  }

  @Override
  public void unbind() {
    FunInfoItemViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.ivSelect = null;
    target.tvRedDot = null;
  }
}
