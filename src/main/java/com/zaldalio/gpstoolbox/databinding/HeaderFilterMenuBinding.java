/*
 * Wraps the header_filter_menu layout, whose ConstraintLayout root must contain the two TextViews
 * tv_chooses and tv_select_all. The inflate overloads create the tree and hand it to bind. bind
 * checks both IDs before the private constructor runs, so a returned binding always has both
 * fields set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class HeaderFilterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChooses;

  @NonNull
  public final TextView tvSelectAll;

  private HeaderFilterMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChooses,
      @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.tvChooses = tvChooses;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params; attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.header_filter_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFilterMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, so if both views are missing the exception names
      // tv_chooses.
      id = R.id.tv_chooses;
      TextView tvChooses = rootView.findViewById(id);
      if (tvChooses == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of header_filter_menu is not a
      // ConstraintLayout.
      return new HeaderFilterMenuBinding((ConstraintLayout) rootView, tvChooses, tvSelectAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
