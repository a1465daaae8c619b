/*
 * Holds the views of the item_high_recy_box_photo layout: an ImageView, a LinearLayout and a
 * TextView beneath a ConstraintLayout root. Each instance is produced by bind, which inflate calls
 * after creating the hierarchy. Holders from either path have therefore been checked the same way.
 */
package com.lib.highvoltage.databinding;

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

import com.lib.highvoltage.R;

public final class ItemHighRecyBoxPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llPhotoParent;

  @NonNull
  public final TextView tvLable;

  /**
   * Private; bind supplies the four views after confirming each was found.
   */
  private ItemHighRecyBoxPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout llPhotoParent, @NonNull TextView tvLable) {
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
  public static ItemHighRecyBoxPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighRecyBoxPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent, while the returned view stays the layout root. Attaching is then an explicit
    // addView.
    View root = inflater.inflate(R.layout.item_high_recy_box_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighRecyBoxPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_photo_parent;
      // Here ll_photo_parent is read as a LinearLayout; a view of another type under this id in
      // the inflated layout makes the assignment throw ClassCastException.
      LinearLayout llPhotoParent = rootView.findViewById(id);
      if (llPhotoParent == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      return new ItemHighRecyBoxPhotoBinding((ConstraintLayout) rootView, ivPhoto, llPhotoParent,
          tvLable);
    }
    // Reached only by a break, with id naming the first view not found; the int id is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
