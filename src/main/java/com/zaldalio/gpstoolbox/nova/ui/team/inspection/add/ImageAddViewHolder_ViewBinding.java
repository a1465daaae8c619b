/*
 * Binds an ImageAddViewHolder's two ImageViews, ivAdd and image, from its item view and nulls them
 * on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.add;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds ImageAddViewHolder's views; unbind() undoes it.
 */
public class ImageAddViewHolder_ViewBinding implements Unbinder {
  private ImageAddViewHolder target;

  public ImageAddViewHolder_ViewBinding(final ImageAddViewHolder target, View source) {
    this.target = target;

    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Both lookups are required, so an item layout missing either id throws when the holder is
    // bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAddViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.image = null;
  }
}
