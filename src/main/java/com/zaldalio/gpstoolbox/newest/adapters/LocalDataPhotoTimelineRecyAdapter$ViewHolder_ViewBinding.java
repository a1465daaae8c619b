/*
 * Binds the eight view fields of the adapter's ViewHolder from a row view and clears them again.
 * The constructor looks up each id with Utils.findRequiredViewAsType, which throws
 * IllegalStateException when a view is missing or has another type. unbind drops the target
 * reference before nulling the fields.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class LocalDataPhotoTimelineRecyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalDataPhotoTimelineRecyAdapter.ViewHolder target;

  public LocalDataPhotoTimelineRecyAdapter$ViewHolder_ViewBinding(
      LocalDataPhotoTimelineRecyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.clPhotoParent = Utils.findRequiredViewAsType(source, R.id.cl_photo_parent, "field 'clPhotoParent'", ConstraintLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.clFolderParent = Utils.findRequiredViewAsType(source, R.id.cl_folder_parent, "field 'clFolderParent'", ConstraintLayout.class);
    target.ivFolder = Utils.findRequiredViewAsType(source, R.id.iv_folder, "field 'ivFolder'", ImageView.class);
    target.tvFolderName = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tvFolderName'", TextView.class);
    target.clLogoParent = Utils.findRequiredViewAsType(source, R.id.cl_logo_parent, "field 'clLogoParent'", ConstraintLayout.class);
    target.ivTypeLogo = Utils.findRequiredViewAsType(source, R.id.iv_type_logo, "field 'ivTypeLogo'", ImageView.class);
    // The checkbox field is looked up under the rb_choose id, although it is bound as a CheckBox.
    target.cbxChoose = Utils.findRequiredViewAsType(source, R.id.rb_choose, "field 'cbxChoose'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LocalDataPhotoTimelineRecyAdapter.ViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call throws
    // here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clPhotoParent = null;
    target.ivPhoto = null;
    target.clFolderParent = null;
    target.ivFolder = null;
    target.tvFolderName = null;
    target.clLogoParent = null;
    target.ivTypeLogo = null;
    target.cbxChoose = null;
  }
}
