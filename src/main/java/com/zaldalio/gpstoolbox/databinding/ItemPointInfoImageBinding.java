/*
 * Inflates the item_point_info_image layout and binds its one image view under a LinearLayout
 * root. inflate builds the tree, and bind looks up iv_img and throws a NullPointerException naming
 * it if absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemPointInfoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemPointInfoImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parented nor attached; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's top view, with parent used only for layout
    // params. addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_point_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointInfoImageBinding bind(@NonNull View rootView) {
    // id holds the ID under lookup, so a break out of the labeled block leaves it ready for the
    // error message below.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Reached only when iv_img was found. The cast throws ClassCastException unless the root is
      // a LinearLayout.
      return new ItemPointInfoImageBinding((LinearLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
