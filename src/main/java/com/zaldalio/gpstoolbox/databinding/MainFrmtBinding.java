/*
 * Wraps the main_frmt layout's view tree, whose root is a ConstraintLayout, and exposes its tab
 * buttons and radio group, pager, tab strip, title bar and tip texts as public final fields. The
 * inflate overloads create the tree and hand it to bind. bind looks up each view by id in order
 * and throws a NullPointerException naming the first one it cannot find. The root appears twice,
 * as the private rootView returned by getRoot and as the public rootLayout field, and both hold
 * the same object.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.NoSwipeViewPager;

public final class MainFrmtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCode;

  @NonNull
  public final ImageView btnGoHome;

  /**
   * Typed as the project's NoSwipeViewPager, so the view with this id in the layout must be that
   * class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final NoSwipeViewPager pager;

  @NonNull
  public final RadioButton rbTabData;

  @NonNull
  public final RadioButton rbTabHome;

  @NonNull
  public final RadioButton rbTabMe;

  @NonNull
  public final RadioButton rbTabTeam;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlTabMap;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always refers to the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvTeamTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind. Four RadioButton and three ConstraintLayout
   * parameters share types, so a reordering that keeps the types still compiles yet binds the
   * wrong view.
   */
  private MainFrmtBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnCode,
      @NonNull ImageView btnGoHome, @NonNull NoSwipeViewPager pager,
      @NonNull RadioButton rbTabData, @NonNull RadioButton rbTabHome, @NonNull RadioButton rbTabMe,
      @NonNull RadioButton rbTabTeam, @NonNull RadioGroup rgTab, @NonNull RelativeLayout rlTabMap,
      @NonNull ConstraintLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout titleBar, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvTeamTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnGoHome = btnGoHome;
    this.pager = pager;
    this.rbTabData = rbTabData;
    this.rbTabHome = rbTabHome;
    this.rbTabMe = rbTabMe;
    this.rbTabTeam = rbTabTeam;
    this.rgTab = rgTab;
    this.rlTabMap = rlTabMap;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvTeamTips = tvTeamTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFrmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null because addView is called on it. The root
   * is added before bind runs, so a failed bind leaves it attached.
   */
  @NonNull
  public static MainFrmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root, which bind then casts
    // to ConstraintLayout; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.main_frmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFrmtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCode;
      ImageButton btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnGoHome;
      ImageView btnGoHome = rootView.findViewById(id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.pager;
      NoSwipeViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rb_tab_data;
      RadioButton rbTabData = rootView.findViewById(id);
      if (rbTabData == null) {
        break missingId;
      }

      id = R.id.rb_tab_home;
      RadioButton rbTabHome = rootView.findViewById(id);
      if (rbTabHome == null) {
        break missingId;
      }

      id = R.id.rb_tab_me;
      RadioButton rbTabMe = rootView.findViewById(id);
      if (rbTabMe == null) {
        break missingId;
      }

      id = R.id.rb_tab_team;
      RadioButton rbTabTeam = rootView.findViewById(id);
      if (rbTabTeam == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rl_tab_map;
      RelativeLayout rlTabMap = rootView.findViewById(id);
      if (rlTabMap == null) {
        break missingId;
      }

      // The cast sits between the rl_tab_map and tab_layout lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only after the first nine lookups
      // succeed, and before the later ones are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      // A Guideline is a View placed inside the ConstraintLayout, so it is found by id like any
      // other child.
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_team_tips;
      TextView tvTeamTips = rootView.findViewById(id);
      if (tvTeamTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The first argument and rootLayout are the same root object, cast at two points.
      return new MainFrmtBinding((ConstraintLayout) rootView, btnCode, btnGoHome, pager, rbTabData,
          rbTabHome, rbTabMe, rbTabTeam, rgTab, rlTabMap, rootLayout, tabLayout, titleBar,
          toolbarTopGuideline, tvTeamTips, tvTips);
    }
    // id still holds the lookup that broke out, so the message names the first missing view in
    // lookup order, such as tab_layout if every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
