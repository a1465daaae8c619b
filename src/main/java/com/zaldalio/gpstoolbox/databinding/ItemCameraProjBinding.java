/*
 * Holds the item_camera_proj layout's ConstraintLayout root with its image view and radio button
 * as typed fields. inflate produces the tree and defers to bind, which requires both children by
 * id and throws with the resource name of the first one missing.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemCameraProjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RadioButton rbChoose;

  private ItemCameraProjBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull RadioButton rbChoose) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rbChoose = rbChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraProjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraProjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, as addView is called on it;
    // otherwise the caller adds getRoot() to a container later.
    View root = inflater.inflate(R.layout.item_camera_proj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraProjBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rb_choose;
      RadioButton rbChoose = rootView.findViewById(id);
      if (rbChoose == null) {
        break missingId;
      }

      // Only reached with both views found; the root cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ItemCameraProjBinding((ConstraintLayout) rootView, ivPhoto, rbChoose);
    }
    // Converts the failed id to its resource name, so the error text identifies iv_photo or
    // rb_choose by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
