/*
 * Binds the item_data_mode_photo layout, a RelativeLayout root holding a CheckBox and a
 * RoundedImageView. Both inflate overloads hand the new root to bind. bind finds the two children
 * in order and either returns a binding holding them or throws a NullPointerException naming the
 * first absent id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDataModePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RoundedImageView ivPhoto;

  private ItemDataModePhotoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull RoundedImageView ivPhoto) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataModePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataModePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the item root as the value bound, while
    // still using parent for layout parameters. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_data_mode_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataModePhotoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The view found at iv_photo must be a RoundedImageView, or the implicit cast throws
      // ClassCastException here rather than at first use.
      RoundedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemDataModePhotoBinding((RelativeLayout) rootView, cbSelect, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
