/*
 * Connects the activity_modle layout's FrameLayout container and its included status bar to typed
 * fields. inflate builds the view tree and passes its root to bind. bind checks container first
 * and then status_bar, wrapping the latter in LayoutStatusBarBinding, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityModleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the container ID under the root. It is a FrameLayout, so the layout gives it no
   * child-positioning rules beyond stacking.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LayoutStatusBarBinding statusBar;

  private ActivityModleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull LayoutStatusBarBinding statusBar) {
    this.rootView = rootView;
    this.container = container;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the layout's own root comes back for bind, even when parent is given for
    // layout parameters. A true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      // The cast requires the view passed to bind to be the ConstraintLayout root. Any other type
      // raises ClassCastException after both lookups have succeeded.
      return new ActivityModleBinding((ConstraintLayout) rootView, container, binding_statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
