/*
 * Binds the views of the fragment_team_manual layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up four required children by id and
 * passes them, with the root, to the private constructor. Callers that already hold an inflated
 * tree can call bind directly. Either way the result holds one final reference per view, and
 * getRoot gives back the ConstraintLayout root.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentTeamManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar manualProgress;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final FrameLayout webviewRoot;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is set once and
   * is never null.
   */
  private FragmentTeamManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar manualProgress, @NonNull TitleView titleView,
      @NonNull TextView tvCreate, @NonNull FrameLayout webviewRoot) {
    this.rootView = rootView;
    this.manualProgress = manualProgress;
    this.titleView = titleView;
    this.tvCreate = tvCreate;
    this.webviewRoot = webviewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which bind needs for its cast. A given parent still supplies layout params, and the attach
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_team_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamManualBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.manual_progress;
      ProgressBar manualProgress = rootView.findViewById(id);
      if (manualProgress == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.webview_root;
      FrameLayout webviewRoot = rootView.findViewById(id);
      if (webviewRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentTeamManualBinding((ConstraintLayout) rootView, manualProgress, titleView,
          tvCreate, webviewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
