/*
 * Binds activity_vip_info, rooted at a ConstraintLayout, to a RecyclerView at rcyl_vips and to a
 * nested LayoutStatusBarBinding built from the view at status_bar. bind checks the RecyclerView
 * first, then the status bar, and throws a NullPointerException naming the first id that has no
 * view.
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

/**
 * A view binding class for the {@code activity_vip_info.xml} layout resource.
 */
public final class ActivityVipInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcylVips;

  /**
   * Nested binding over the included status bar view, produced in bind by
   * LayoutStatusBarBinding.bind.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  private ActivityVipInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcylVips, @NonNull LayoutStatusBarBinding statusBar) {
    this.rootView = rootView;
    this.rcylVips = rcylVips;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipInfoBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rcyl_vips;
      RecyclerView rcylVips = rootView.findViewById(id);
      if (rcylVips == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // Runs after both lookups have passed, so an exception here comes from the nested bind, not
      // from this class's missing-id path.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      // Throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityVipInfoBinding((ConstraintLayout) rootView, rcylVips, binding_statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
