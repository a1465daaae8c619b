/*
 * Binds a layout with a title, a tab strip and one list to typed fields. bind checks the three IDs
 * in turn and either builds the holder or throws an exception naming the first absent ID; inflate
 * only creates the tree before calling bind.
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

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentHighFunSet2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHigh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TabLayout tlTitle;

  /**
   * Called only from bind after all three views were found, so no field is null.
   */
  private FragmentHighFunSet2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHigh, @NonNull TitleView titleView, @NonNull TabLayout tlTitle) {
    this.rootView = rootView;
    this.rvHigh = rvHigh;
    this.titleView = titleView;
    this.tlTitle = tlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighFunSet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighFunSet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; false keeps attaching to the explicit
    // addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_high_fun_set2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighFunSet2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Checked in the order rv_high, title_view, tl_title; if rv_high is found and the other two
    // are not, id is title_view at the break and that is the ID reported.
    missingId: {
      id = R.id.rv_high;
      RecyclerView rvHigh = rootView.findViewById(id);
      if (rvHigh == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the bound view is itself a ConstraintLayout.
      return new FragmentHighFunSet2Binding((ConstraintLayout) rootView, rvHigh, titleView,
          tlTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
