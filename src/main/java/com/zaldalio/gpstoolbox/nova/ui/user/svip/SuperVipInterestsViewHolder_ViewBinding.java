/*
 * The constructor looks up the icon, title and description views of one item view and stores them
 * in the holder, failing at once if any of them is absent. unbind() puts the three fields back to
 * null.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds SuperVipInterestsViewHolder's views; unbind() undoes it.
 */
public class SuperVipInterestsViewHolder_ViewBinding implements Unbinder {
  private SuperVipInterestsViewHolder target;

  public SuperVipInterestsViewHolder_ViewBinding(final SuperVipInterestsViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperVipInterestsViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind() stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
