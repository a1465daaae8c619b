/*
 * Binds a DataImageViewHolder's one ImageView from its item view and nulls it on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds DataImageViewHolder's views; unbind() undoes it.
 */
public class DataImageViewHolder_ViewBinding implements Unbinder {
  private DataImageViewHolder target;

  public DataImageViewHolder_ViewBinding(final DataImageViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if iv_img is absent or is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    DataImageViewHolder target = this.target;
    // Guards against unbinding twice by checking the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
