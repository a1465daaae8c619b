/*
 * Binds the zoom control layout: two ImageViews found by ID, plus the root LinearLayout, which is
 * also exposed as layoutMapZoom. Instances come from inflate, which inflates
 * R.layout.x_layout_map_zoom, or from bind on an existing tree. A missing zoom view raises a
 * NullPointerException naming its ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XLayoutMapZoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMapZoomIn;

  @NonNull
  public final ImageView ivMapZoomOut;

  @NonNull
  public final LinearLayout layoutMapZoom;

  private XLayoutMapZoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMapZoomIn,
      @NonNull ImageView ivMapZoomOut, @NonNull LinearLayout layoutMapZoom) {
    this.rootView = rootView;
    this.ivMapZoomIn = ivMapZoomIn;
    this.ivMapZoomOut = ivMapZoomOut;
    this.layoutMapZoom = layoutMapZoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XLayoutMapZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutMapZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done separately by addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.x_layout_map_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XLayoutMapZoomBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id tracks the current lookup, so the error after the block names the view that returned
    // null.
    missingId: {
      id = R.id.iv_map_zoom_in;
      ImageView ivMapZoomIn = rootView.findViewById(id);
      if (ivMapZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_map_zoom_out;
      ImageView ivMapZoomOut = rootView.findViewById(id);
      if (ivMapZoomOut == null) {
        break missingId;
      }

      // The root is cast here only after both lookups succeed, so a tree that lacks a zoom view
      // fails with the missing-ID error before any cast is tried.
      LinearLayout layoutMapZoom = (LinearLayout) rootView;

      // layoutMapZoom and rootView are the same object, so getRoot and the public field return the
      // same view.
      return new XLayoutMapZoomBinding((LinearLayout) rootView, ivMapZoomIn, ivMapZoomOut,
          layoutMapZoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
