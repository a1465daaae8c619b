/*
 * Binds the activity_icons_list layout: a LinearLayout root holding a grid view and a top bar.
 * inflate builds the tree and passes it to bind. bind requires both ids and throws, naming the
 * first one missing, so a returned instance never has null fields.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Public API for generated ViewBinding class.
 */
public final class ActivityIconsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final RelativeLayout rlayoutTop;

  private ActivityIconsListBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull RelativeLayout rlayoutTop) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so a null parent with attachToParent
    // set to true fails.
    View root = inflater.inflate(R.layout.activity_icons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // gridView is checked first, so when both views are absent the error names gridView.
      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // This id is a LinearLayout in activity_help. If the view found here is not a
      // RelativeLayout, the assignment throws ClassCastException.
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException here.
      return new ActivityIconsListBinding((LinearLayout) rootView, gridView, rlayoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
