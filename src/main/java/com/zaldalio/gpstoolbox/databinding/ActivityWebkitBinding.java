/*
 * Binds activity_webkit, rooted at a ConstraintLayout, to a nested LayoutStatusBarBinding, a
 * ProgressBar and a FrameLayout at webview_root. containerRoot is not looked up but is the root
 * itself, so it and getRoot return the same object. bind checks include_nav_bar, progress and
 * webview_root in that order and throws a NullPointerException naming the first id that found no
 * view.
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
 * A view binding class for the {@code activity_webkit.xml} layout resource.
 */
public final class ActivityWebkitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly where rootView is private.
   */
  @NonNull
  public final ConstraintLayout containerRoot;

  /**
   * Nested binding built from the included view at include_nav_bar.
   */
  @NonNull
  public final LayoutStatusBarBinding includeNavBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout webviewRoot;

  private ActivityWebkitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRoot, @NonNull LayoutStatusBarBinding includeNavBar,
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
  public static ActivityWebkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches the root only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_webkit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebkitBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup: the root is cast directly, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any id is checked.
      ConstraintLayout containerRoot = (ConstraintLayout) rootView;

      id = R.id.include_nav_bar;
      View includeNavBar = rootView.findViewById(id);
      if (includeNavBar == null) {
        break missingId;
      }
      // Reached only after the null check, and nothing here catches an exception from the nested
      // bind.
      LayoutStatusBarBinding binding_includeNavBar = LayoutStatusBarBinding.bind(includeNavBar);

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

      return new ActivityWebkitBinding((ConstraintLayout) rootView, containerRoot,
          binding_includeNavBar, progress, webviewRoot);
    }
    // id holds the id of the lookup that returned null; containerRoot is never the cause, since it
    // needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
