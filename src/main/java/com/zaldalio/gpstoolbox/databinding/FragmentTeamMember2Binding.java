/*
 * Binds the fragment_team_member2 layout, whose LinearLayout root holds an IndexBar, a
 * RecyclerView, a TextView and an included top bar. bind finds each by id in order. For the top
 * bar, it wraps the found view in its own TopBarTeamBinding before the private constructor stores
 * them all.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.IndexBar.widget.IndexBar;

public final class FragmentTeamMember2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar ibIndex;

  /**
   * Holds a nested binding rather than a view, so the top bar's children are reached through this
   * object instead of through fields here.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvSideBarHint;

  private FragmentTeamMember2Binding(@NonNull LinearLayout rootView, @NonNull IndexBar ibIndex,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull RecyclerView rvMember,
      @NonNull TextView tvSideBarHint) {
    this.rootView = rootView;
    this.ibIndex = ibIndex;
    this.rlayoutTop = rlayoutTop;
    this.rvMember = rvMember;
    this.tvSideBarHint = tvSideBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamMember2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_member2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamMember2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ib_index;
      IndexBar ibIndex = rootView.findViewById(id);
      if (ibIndex == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Looked up as a plain View because only its presence is checked here; the typed children
      // come from the nested bind below.
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // Runs before rv_member and tvSideBarHint are looked up, so whatever this call does,
      // including any exception it raises, happens ahead of those checks.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = rootView.findViewById(id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      return new FragmentTeamMember2Binding((LinearLayout) rootView, ibIndex, binding_rlayoutTop,
          rvMember, tvSideBarHint);
    }
    // id here is whichever lookup returned null first, for example R.id.rv_member if the list is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
