/*
 * Binds the team data filter screen: a RelativeLayout root holding a ConstraintLayout, a
 * TabLayout, a ViewPager and two included layouts. bind resolves the children in order and wraps
 * each include in its own binding class, TopSelectTeamLayoutBinding and TopBarTeamBinding. The
 * views inside those includes are then reached through clTeam and relativeTop. Construction fails
 * with a NullPointerException on the first absent ID, so a returned instance has every field set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

public final class ActivityTeamDataFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clOldPlaLayout;

  /**
   * 顶部布局
   */
  @NonNull
  public final TopSelectTeamLayoutBinding clTeam;

  /**
   * 标题
   */
  @NonNull
  public final TopBarTeamBinding relativeTop;

  /**
   * Fragment类型切换
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * tabLayout and vpFragments are only exposed here; this class does not link them to each other.
   */
  @NonNull
  public final ViewPager vpFragments;

  private ActivityTeamDataFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clOldPlaLayout, @NonNull TopSelectTeamLayoutBinding clTeam,
      @NonNull TopBarTeamBinding relativeTop, @NonNull TabLayout tabLayout,
      @NonNull ViewPager vpFragments) {
    this.rootView = rootView;
    this.clOldPlaLayout = clOldPlaLayout;
    this.clTeam = clTeam;
    this.relativeTop = relativeTop;
    this.tabLayout = tabLayout;
    this.vpFragments = vpFragments;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDataFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDataFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so bind gets the layout's own root rather than
    // parent; attaching is done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_team_data_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDataFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cl_old_pla_layout;
      ConstraintLayout clOldPlaLayout = rootView.findViewById(id);
      if (clOldPlaLayout == null) {
        break missingId;
      }

      // The include is found as a plain View and bound at once. Its nested bind runs before
      // relativeTop is looked up, so a failure inside the include's own binding surfaces before
      // any later ID is checked.
      id = R.id.cl_team;
      View clTeam = rootView.findViewById(id);
      if (clTeam == null) {
        break missingId;
      }
      TopSelectTeamLayoutBinding binding_clTeam = TopSelectTeamLayoutBinding.bind(clTeam);

      id = R.id.relativeTop;
      View relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_relativeTop = TopBarTeamBinding.bind(relativeTop);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_fragments;
      ViewPager vpFragments = rootView.findViewById(id);
      if (vpFragments == null) {
        break missingId;
      }

      return new ActivityTeamDataFilterBinding((RelativeLayout) rootView, clOldPlaLayout,
          binding_clTeam, binding_relativeTop, tabLayout, vpFragments);
    }
    // id holds the ID whose lookup returned null. A missing include is reported by its include ID,
    // cl_team or relativeTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
