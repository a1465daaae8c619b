/*
 * Gives typed access to the four views that item_product_list needs. The inflate overloads create
 * the tree and hand its root to bind. bind looks up each required child in a fixed order and
 * returns a holder only when all of them are found; otherwise it throws an error naming the first
 * ID it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * v1 is looked up and kept only as a plain View, so any view carrying that ID satisfies the
   * check whatever its type.
   */
  @NonNull
  public final View v1;

  private ItemProductListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShow,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull View v1) {
    this.rootView = rootView;
    this.ivShow = ivShow;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // Remember the ID of the first missing view so the error can name it.
    int id;
    // Checks run in declaration order and stop at the first null, so only one ID is ever reported.
    // With both tv_price and tv_title absent, the message names tv_price.
    missingId: {
      ImageView ivShow = rootView.findViewById(R.id.iv_show);
      if (ivShow == null) {
        id = R.id.iv_show;
        break missingId;
      }
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        id = R.id.v1;
        break missingId;
      }
      return new ItemProductListBinding((ConstraintLayout) rootView, ivShow, tvPrice, tvTitle, v1);
    }
    // getResourceName yields the full package:type/entry name for the ID. Throwing here means
    // callers never receive a holder whose public fields are null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
