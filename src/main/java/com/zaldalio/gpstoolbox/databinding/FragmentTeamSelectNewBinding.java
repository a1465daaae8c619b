/*
 * Wraps one inflated copy of the fragment_team_select_new layout and exposes its root and four
 * child views as typed final fields. The inflate overloads create the view tree and hand it to
 * bind. bind can also be called directly on a tree already inflated from this layout. bind
 * searches the tree for each required child in a fixed order. It constructs the instance only when
 * all four are present; otherwise it throws, naming the first absent id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentTeamSelectNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTopIndexBar;

  @NonNull
  public final LRecyclerView lrvTeam;

  @NonNull
  public final RecyclerView rvFolderIndex;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so an instance only comes from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentTeamSelectNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTopIndexBar, @NonNull LRecyclerView lrvTeam,
      @NonNull RecyclerView rvFolderIndex, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.llTopIndexBar = llTopIndexBar;
    this.lrvTeam = lrvTeam;
    this.rvFolderIndex = rvFolderIndex;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by hand below, so the returned view is
    // always the layout's own root and never parent. parent still supplies layout params. If
    // attachToParent is true, parent must not be null, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_team_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamSelectNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      id = R.id.lrv_team;
      LRecyclerView lrvTeam = rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.rv_folder_index;
      RecyclerView rvFolderIndex = rootView.findViewById(id);
      if (rvFolderIndex == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new FragmentTeamSelectNewBinding((ConstraintLayout) rootView, llTopIndexBar, lrvTeam,
          rvFolderIndex, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
