/*
 * Binds a RecyclerView and a TitleView under a ConstraintLayout root. inflate builds
 * R.layout.fragment_highway_line_list and passes the root to bind. bind looks up both ids and
 * throws a NullPointerException naming the first one missing, and getRoot then returns the root
 * for display.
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

public final class FragmentHighwayLineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLines;

  @NonNull
  public final TitleView titleView;

  private FragmentHighwayLineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLines, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.rvLines = rvLines;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighwayLineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighwayLineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_highway_line_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighwayLineListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run rv_lines then title_view, so if both are absent the message names rv_lines.
    missingId: {
      id = R.id.rv_lines;
      RecyclerView rvLines = rootView.findViewById(id);
      if (rvLines == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws.
      return new FragmentHighwayLineListBinding((ConstraintLayout) rootView, rvLines, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
