/*
 * Gives typed access to the layout_guide_inspection_add_data layout, a RelativeLayout root with
 * one required ImageView. inflate builds the tree and bind checks for that image. bind returns a
 * binding of root and image, or throws with the image id's resource name. findViewById searches
 * only the tree passed in, so the iv_right_top id shared with other layouts resolves within this
 * one alone.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class LayoutGuideInspectionAddDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightTop;

  private LayoutGuideInspectionAddDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightTop) {
    this.rootView = rootView;
    this.ivRightTop = ivRightTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideInspectionAddDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout size attributes have no parent to turn them into
    // params, so the caller must supply params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideInspectionAddDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout's own root; addView does
    // the attaching only when asked.
    View root = inflater.inflate(R.layout.layout_guide_inspection_add_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideInspectionAddDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Only iv_right_top is checked, so it is the sole id that can reach the throw below.
    missingId: {
      id = R.id.iv_right_top;
      ImageView ivRightTop = rootView.findViewById(id);
      if (ivRightTop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root element; a different root class throws
      // ClassCastException.
      return new LayoutGuideInspectionAddDataBinding((RelativeLayout) rootView, ivRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
