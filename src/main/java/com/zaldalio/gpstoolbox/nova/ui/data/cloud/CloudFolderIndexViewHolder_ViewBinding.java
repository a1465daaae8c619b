/*
 * Fills the folder index holder's tvTitle and tvDivier fields from one item view and nulls them in
 * unbind(), which throws if run twice.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds CloudFolderIndexViewHolder's views; unbind() undoes it.
 */
public class CloudFolderIndexViewHolder_ViewBinding implements Unbinder {
  private CloudFolderIndexViewHolder target;

  public CloudFolderIndexViewHolder_ViewBinding(final CloudFolderIndexViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field tvDivier and the id tv_divier must both keep these exact names in the holder and
    // in the layout, or this line no longer compiles.
    target.tvDivier = Utils.findRequiredViewAsType(source, R.id.tv_divier, "field 'tvDivier'", TextView.class);
  }

  @Override
  public void unbind() {
    CloudFolderIndexViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDivier = null;
  }
}
