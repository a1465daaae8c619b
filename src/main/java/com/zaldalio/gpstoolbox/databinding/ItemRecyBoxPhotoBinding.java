/*
 * Gives typed access to the three children of item_recy_box_photo that callers use: an image, its
 * LinearLayout container and a label. The inflate overloads build the tree and pass it to bind.
 * bind resolves iv_photo, ll_photo_parent and tv_lable in that order and builds the holder only
 * when none is null. On the first null it stops and throws an error with that view's resource
 * name.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemRecyBoxPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llPhotoParent;

  @NonNull
  public final TextView tvLable;

  private ItemRecyBoxPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llPhotoParent,
      @NonNull TextView tvLable) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llPhotoParent = llPhotoParent;
    this.tvLable = tvLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyBoxPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyBoxPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root correct layout params.
    // The caller still decides whether it is added, for example leaving it unattached for a list
    // adapter.
    View root = inflater.inflate(R.layout.item_recy_box_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyBoxPhotoBinding bind(@NonNull View rootView) {
    // Remember the ID of the first missing view so the error can name it.
    int id;
    missingId: {
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        id = R.id.iv_photo;
        break missingId;
      }
      LinearLayout llPhotoParent = rootView.findViewById(R.id.ll_photo_parent);
      if (llPhotoParent == null) {
        id = R.id.ll_photo_parent;
        break missingId;
      }
      TextView tvLable = rootView.findViewById(R.id.tv_lable);
      if (tvLable == null) {
        id = R.id.tv_lable;
        break missingId;
      }
      // The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
      // child is reported before a wrong root type would be.
      return new ItemRecyBoxPhotoBinding((ConstraintLayout) rootView, ivPhoto, llPhotoParent,
          tvLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error message carries the resolved resource name, not the raw integer, so the missing
    // view can be read directly from it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
