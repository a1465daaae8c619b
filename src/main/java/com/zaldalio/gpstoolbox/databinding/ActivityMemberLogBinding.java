/*
 * Wraps the activity_member_log layout, a LinearLayout root holding a LuRecyclerView and a
 * SwipeRefreshLayout, as two final fields. inflate creates the tree and passes its root to bind,
 * which looks up lrv_team then srl_refresh and builds the object only if both are present.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class ActivityMemberLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuRecyclerView lrvTeam;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private ActivityMemberLogBinding(@NonNull LinearLayout rootView,
      @NonNull LuRecyclerView lrvTeam, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.lrvTeam = lrvTeam;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return the new root, not parent; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_member_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id tracks the current lookup, so a break reports lrv_team when both views are absent.
    missingId: {
      id = R.id.lrv_team;
      LuRecyclerView lrvTeam = rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; getRoot returns this same view.
      return new ActivityMemberLogBinding((LinearLayout) rootView, lrvTeam, srlRefresh);
    }
    // The message names the view in package:id/entry form, for example
    // "com.zaldalio.gpstoolbox:id/srl_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
