/*
 * Gives typed access to the layout_guide_power_system_use_explain layout, a RelativeLayout root
 * with a single required ImageView. inflate creates the tree and passes it to bind. bind looks up
 * that image by id, returning a binding of root and image or throwing with the id's resource name.
 * Its shape matches the inspection guide binding, but it inflates its own layout resource.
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

public final class LayoutGuidePowerSystemUseExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightTop;

  private LayoutGuidePowerSystemUseExplainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightTop) {
    this.rootView = rootView;
    this.ivRightTop = ivRightTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the binding was built from, typed narrowly so no cast is needed.
    return rootView;
  }

  @NonNull
  public static LayoutGuidePowerSystemUseExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePowerSystemUseExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens through addView, so root is never the
    // parent itself.
    View root = inflater.inflate(R.layout.layout_guide_power_system_use_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePowerSystemUseExplainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // iv_right_top is the one lookup, so a missing image is the only path to the exception below.
    missingId: {
      id = R.id.iv_right_top;
      ImageView ivRightTop = rootView.findViewById(id);
      if (ivRightTop == null) {
        break missingId;
      }

      // A root element other than RelativeLayout fails this cast with ClassCastException.
      return new LayoutGuidePowerSystemUseExplainBinding((RelativeLayout) rootView, ivRightTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
