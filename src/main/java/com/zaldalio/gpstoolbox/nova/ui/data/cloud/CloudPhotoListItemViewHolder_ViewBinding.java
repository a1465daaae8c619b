/*
 * Fills the photo holder's image and checkbox fields from one item view and nulls them in
 * unbind(), which throws if run twice.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds CloudPhotoListItemViewHolder's views; unbind() undoes it.
 */
public class CloudPhotoListItemViewHolder_ViewBinding implements Unbinder {
  private CloudPhotoListItemViewHolder target;

  public CloudPhotoListItemViewHolder_ViewBinding(final CloudPhotoListItemViewHolder target, View source) {
    this.target = target;

    // The view must be a RoundedImageView, not a plain ImageView, or binding fails.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
    // The field cbxChoose comes from the id cb_select, unlike the data rows, which use cbx_choose;
    // the error text names the field, not the id.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CloudPhotoListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.cbxChoose = null;
  }
}
