/*
 * Gives typed access to the activity_icon_selector layout: an icon RecyclerView, a TabLayout, a
 * text view, and an included status bar wrapped in its own LayoutStatusBarBinding. bind resolves
 * these in a fixed order and builds the nested binding as soon as the include's root is found. If
 * any lookup fails, it throws with the missing id's name.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

/**
 * Public API for generated ViewBinding class.
 */
public final class ActivityIconSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcylIcons;

  /**
   * This field is a nested binding, not a view, so the bar's own children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final TextView tvCustom;

  private ActivityIconSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcylIcons, @NonNull LayoutStatusBarBinding statusBar,
      @NonNull TabLayout tlTitle, @NonNull TextView tvCustom) {
    this.rootView = rootView;
    this.rcylIcons = rcylIcons;
    this.statusBar = statusBar;
    this.tlTitle = tlTitle;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and attaching is done manually below. A parent is
    // therefore needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_icon_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcyl_icons;
      RecyclerView rcylIcons = rootView.findViewById(id);
      if (rcylIcons == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The include is looked up as a plain View, because only its root is needed for the nested
      // bind call.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // This runs before tl_title is checked, so a missing view inside the status bar layout is
      // reported even when later ids here are also missing.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tl_title;
      TabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = rootView.findViewById(id);
      if (tvCustom == null) {
        break missingId;
      }

      // The root cast happens only here. A root that is not a ConstraintLayout throws
      // ClassCastException after every lookup has passed.
      return new ActivityIconSelectorBinding((ConstraintLayout) rootView, rcylIcons,
          binding_statusBar, tlTitle, tvCustom);
    }
    // For example, if rcyl_icons and status_bar are found but tl_title is not, id still equals
    // R.id.tl_title when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
