/*
 * Wraps the inflated activity_game_ad layout in a typed holder whose fields point at its views,
 * including a nested LayoutStatusBarWebviewBinding for the included navigation bar. Callers can
 * inflate, which builds the view tree and passes it to bind, or they can call bind directly on an
 * existing tree. bind looks up each required child by id and throws if any is absent, so a
 * returned instance has every field set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Public API for generated ViewBinding class.
 */
public final class ActivityGameAdBinding implements ViewBinding {
  /**
   * This is the same object as containerRoot; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final LayoutStatusBarWebviewBinding includeNavBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout webviewRoot;

  private ActivityGameAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRoot, @NonNull LayoutStatusBarWebviewBinding includeNavBar,
      @NonNull ProgressBar progress, @NonNull FrameLayout webviewRoot) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.includeNavBar = includeNavBar;
    this.progress = progress;
    this.webviewRoot = webviewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view, but the parent, if given, still supplies
    // layout params. Attaching is done by hand below, so a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child lookup.
      ConstraintLayout containerRoot = (ConstraintLayout) rootView;

      id = R.id.include_nav_bar;
      View includeNavBar = rootView.findViewById(id);
      if (includeNavBar == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding, which applies that layout's
      // required-view checks and may throw for them.
      LayoutStatusBarWebviewBinding binding_includeNavBar = LayoutStatusBarWebviewBinding.bind(includeNavBar);

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview_root;
      FrameLayout webviewRoot = rootView.findViewById(id);
      if (webviewRoot == null) {
        break missingId;
      }

      return new ActivityGameAdBinding((ConstraintLayout) rootView, containerRoot,
          binding_includeNavBar, progress, webviewRoot);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if include_nav_bar and progress are found but webview_root is absent, it reports
    // webview_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
