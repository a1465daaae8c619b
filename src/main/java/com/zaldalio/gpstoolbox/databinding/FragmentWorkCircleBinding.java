/*
 * Wraps one inflated copy of the fragment_work_circle layout and exposes its LinearLayout root, a
 * LuRecyclerView and a SwipeRefreshLayout as final fields. inflate builds the tree and passes it
 * to bind. bind finds lrv_team, then srl_refresh, and throws naming the first one that is missing.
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

public final class FragmentWorkCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from R.id.lrv_team, the same id constant that FragmentTeamSelectNewBinding reads as an
   * LRecyclerView. Here the view found must be a LuRecyclerView, or the assignment from
   * findViewById throws ClassCastException.
   */
  @NonNull
  public final LuRecyclerView lrvTeam;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private FragmentWorkCircleBinding(@NonNull LinearLayout rootView,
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
  public static FragmentWorkCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_work_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // Returned only after both lookups succeed. The root must be a LinearLayout for this cast.
      return new FragmentWorkCircleBinding((LinearLayout) rootView, lrvTeam, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
