/*
 * Wraps the item_high_recy_box_photo_add layout, exposing an ImageView, a RelativeLayout and a
 * TextView, with a ConstraintLayout as root. Callers reach bind either directly with an existing
 * view or through inflate. Either way they get back a holder whose fields never change.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemHighRecyBoxPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RelativeLayout llPhotoParent;

  @NonNull
  public final TextView tvLable;

  /**
   * Reached only from bind, so no argument is ever null when the constructor runs.
   */
  private ItemHighRecyBoxPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull RelativeLayout llPhotoParent,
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
  public static ItemHighRecyBoxPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighRecyBoxPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_high_recy_box_photo_add, parent, false);
    // Attaching after inflation, not inside inflate, keeps root pointing at the layout's own
    // ConstraintLayout. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighRecyBoxPhotoAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo_parent;
      // ll_photo_parent must be a RelativeLayout in this layout; the assignment casts the found
      // view and throws ClassCastException if the view under that id is another type.
      RelativeLayout llPhotoParent = rootView.findViewById(id);
      if (llPhotoParent == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      return new ItemHighRecyBoxPhotoAddBinding((ConstraintLayout) rootView, ivPhoto, llPhotoParent,
          tvLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
