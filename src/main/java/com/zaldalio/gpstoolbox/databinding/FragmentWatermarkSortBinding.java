/*
 * Wraps one inflated copy of the fragment_watermark_sort layout and exposes its ConstraintLayout
 * root, a RecyclerView and a TitleView. Both inflate overloads inflate the layout and end in bind.
 * bind resolves each child by id and returns a binding only if both are found. Otherwise it throws
 * with the resource name of the missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentWatermarkSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TitleView titleView;

  private FragmentWatermarkSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatermarkSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatermarkSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_watermark_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatermarkSortBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // rv_data is looked up before title_view. The id variable keeps whichever lookup failed
      // first, for use in the message below.
      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentWatermarkSortBinding((ConstraintLayout) rootView, rvData, titleView);
    }
    // Reachable only via break. getResourceName gives a name ending in id/rv_data or
    // id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
