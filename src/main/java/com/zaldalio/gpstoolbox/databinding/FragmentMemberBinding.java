/*
 * Holds typed references to the fragment_member layout: a LuRecyclerView, a SwipeRefreshLayout and
 * a nested TopBarTeamBinding for an included top bar. The inflate overloads build the tree and
 * pass its root to bind. bind resolves each view by ID and either returns a complete binding or
 * throws, naming the first missing ID.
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

public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuRecyclerView lrvTeam;

  /**
   * Kept as a binding rather than a raw view, so the top bar's own child views are reachable
   * through it.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private FragmentMemberBinding(@NonNull LinearLayout rootView, @NonNull LuRecyclerView lrvTeam,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.lrvTeam = lrvTeam;
    this.rlayoutTop = rlayoutTop;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens through addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.lrv_team;
      LuRecyclerView lrvTeam = rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // The included layout is found here as a plain View, and its inner views are resolved by
      // TopBarTeamBinding.bind, not by this method. This happens before srl_refresh is checked.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentMemberBinding((LinearLayout) rootView, lrvTeam, binding_rlayoutTop,
          srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
