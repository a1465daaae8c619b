/*
 * Binds the activity_team_main layout, whose root is a ConstraintLayout, to typed fields for a
 * NoSwipeViewPager, a TabLayout, a Guideline and a TextView. inflate creates the tree and passes
 * its root to bind. bind finds the four views by ID and builds the binding only if all of them
 * exist. Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.NoSwipeViewPager;

public final class ActivityTeamMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoSwipeViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvTipsNew;

  private ActivityTeamMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoSwipeViewPager pager, @NonNull TabLayout tabLayout,
      @NonNull Guideline toolbarTopGuideline, @NonNull TextView tvTipsNew) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvTipsNew = tvTipsNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself when asked, so bind always gets the
   * layout root. An attachToParent value of true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static ActivityTeamMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so the message after the block names the view that was missing.
   * Lookups run pager, tab_layout, toolbar_top_guideline, then tv_tips_new, and the first failure
   * is the one reported.
   */
  @NonNull
  public static ActivityTeamMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      NoSwipeViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(R.id.toolbar_top_guideline);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_tips_new;
      TextView tvTipsNew = rootView.findViewById(R.id.tv_tips_new);
      if (tvTipsNew == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new ActivityTeamMainBinding((ConstraintLayout) rootView, pager, tabLayout,
          toolbarTopGuideline, tvTipsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
