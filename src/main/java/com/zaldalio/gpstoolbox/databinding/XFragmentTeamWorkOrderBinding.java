/*
 * Binds the root ConstraintLayout of x_fragment_team_work_order to its LRecyclerView, its
 * TitleView and three TextViews. inflate builds the tree and calls bind, and bind fills the final
 * fields by id or throws for the first id that is absent. Instances are never built in any other
 * way, because the constructor is private.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentTeamWorkOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvProgress;

  private XFragmentTeamWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LRecyclerView recyclerView, @NonNull TitleView titleView, @NonNull TextView tvAll,
      @NonNull TextView tvCompleted, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAll = tvAll;
    this.tvCompleted = tvCompleted;
    this.tvProgress = tvProgress;
  }

  /**
   * Always returns the root captured in bind; the ConstraintLayout return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the returned root is detached and has no container layout params until
   * the caller adds it somewhere.
   */
  @NonNull
  public static XFragmentTeamWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XFragmentTeamWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is what bind receives;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.x_fragment_team_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for error reporting: with tv_all and tv_progress both missing, the exception
   * cites tv_all, which is checked earlier.
   */
  @NonNull
  public static XFragmentTeamWorkOrderBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      LRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new XFragmentTeamWorkOrderBinding((ConstraintLayout) rootView, recyclerView, titleView,
          tvAll, tvCompleted, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
