/*
 * Binds the single ImageView of the item_high_recy_show_img layout under a RelativeLayout root.
 * inflate creates the layout and defers to bind, which checks the one required view and builds the
 * holder.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemHighRecyShowImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivShow;

  /**
   * Only bind calls this, once iv_show has been found.
   */
  private ItemHighRecyShowImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivShow) {
    this.rootView = rootView;
    this.ivShow = ivShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighRecyShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighRecyShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated RelativeLayout itself, which bind
    // then casts. parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_high_recy_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighRecyShowImgBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHighRecyShowImgBinding((RelativeLayout) rootView, ivShow);
    }
    // The NullPointerException message names the missing view by its full resource name, not its
    // int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
