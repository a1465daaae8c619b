/*
 * Binds the activity_game layout, whose root also serves as the containerRoot field. bind finds
 * four child views by id in a fixed order and stops at the first one that is missing, reporting it
 * by resource name. A returned instance therefore holds only non-null views.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Public API for generated ViewBinding class.
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final ImageView layoutStatusBarBack;

  @NonNull
  public final ProgressBar progress;

  /**
   * A Guideline is a view in the tree, so it is looked up like the others, and its absence is just
   * as fatal.
   */
  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final FrameLayout webviewRoot;

  private ActivityGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerRoot, @NonNull ImageView layoutStatusBarBack,
      @NonNull ProgressBar progress, @NonNull Guideline toolbarTopGuideline,
      @NonNull FrameLayout webviewRoot) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.layoutStatusBarBack = layoutStatusBarBack;
    this.progress = progress;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.webviewRoot = webviewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers get layout-specific methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and the layout params on its XML root are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so a null parent with attachToParent set to
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and can
    // be turned into a name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // first.
      ConstraintLayout containerRoot = (ConstraintLayout) rootView;

      id = R.id.layout_status_bar_back;
      ImageView layoutStatusBarBack = rootView.findViewById(id);
      if (layoutStatusBarBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      // findViewById is generic here, so a view with this id but a different class throws
      // ClassCastException at this assignment rather than yielding null.
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.webview_root;
      FrameLayout webviewRoot = rootView.findViewById(id);
      if (webviewRoot == null) {
        break missingId;
      }

      return new ActivityGameBinding((ConstraintLayout) rootView, containerRoot, layoutStatusBarBack,
          progress, toolbarTopGuideline, webviewRoot);
    }
    // getResourceName gives the package:id/name form. For example, if layout_status_bar_back and
    // progress exist but toolbar_top_guideline does not, the message ends with
    // id/toolbar_top_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
