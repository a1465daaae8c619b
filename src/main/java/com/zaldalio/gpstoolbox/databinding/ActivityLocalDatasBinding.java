/*
 * Wraps the activity_local_datas layout so its upload button, bottom menu bar, included status
 * bar, tab layout, chooses text and view pager are reached through typed final fields. inflate
 * builds the view tree and passes its root to bind, which finds each child under that root, wraps
 * the status bar include in LayoutStatusBarBinding and only then calls the private constructor. If
 * any child is absent, bind throws a NullPointerException naming it, so no half-filled binding is
 * ever returned.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

public final class ActivityLocalDatasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ConstraintLayout clBottomMenuBar;

  /**
   * A nested binding for the include rather than the raw View, so the status bar's inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChooses;

  @NonNull
  public final ViewPager vpFragments;

  private ActivityLocalDatasBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpload,
      @NonNull ConstraintLayout clBottomMenuBar, @NonNull LayoutStatusBarBinding statusBar,
      @NonNull TabLayout tabLayout, @NonNull TextView tvChooses, @NonNull ViewPager vpFragments) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.clBottomMenuBar = clBottomMenuBar;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvChooses = tvChooses;
    this.vpFragments = vpFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the new root rather than parent, which bind needs;
    // attaching is done by addView instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalDatasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failed lookup, so when several views are
    // absent only the first in this order is named.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cl_bottom_menu_bar;
      ConstraintLayout clBottomMenuBar = rootView.findViewById(id);
      if (clBottomMenuBar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_chooses;
      TextView tvChooses = rootView.findViewById(id);
      if (tvChooses == null) {
        break missingId;
      }

      id = R.id.vp_fragments;
      ViewPager vpFragments = rootView.findViewById(id);
      if (vpFragments == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout; any other root class
      // throws ClassCastException here even after every child was found.
      return new ActivityLocalDatasBinding((ConstraintLayout) rootView, btnUpload,
          clBottomMenuBar, binding_statusBar, tabLayout, tvChooses, vpFragments);
    }
    // The message carries the full resource name, for example
    // "com.zaldalio.gpstoolbox:id/tv_chooses".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
