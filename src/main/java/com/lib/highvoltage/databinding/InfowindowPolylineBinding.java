/*
 * Wraps the infowindow_polyline layout, whose ConstraintLayout root is the only view it exposes;
 * no child is looked up by id, so bind checks nothing but the root itself.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class InfowindowPolylineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private InfowindowPolylineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfowindowPolylineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfowindowPolylineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, false keeps the returned view the layout root, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.infowindow_polyline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfowindowPolylineBinding bind(@NonNull View rootView) {
    // The explicit check fails with message rootView before the cast; a root that is not a
    // ConstraintLayout then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InfowindowPolylineBinding((ConstraintLayout) rootView);
  }
}
