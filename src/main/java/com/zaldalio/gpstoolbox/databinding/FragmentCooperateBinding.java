/*
 * Gives typed access to the fragment_cooperate layout: a RelativeLayout root plus sixteen child
 * references, one of which is a nested TopSelectTeamLayoutBinding rather than a raw view. Callers
 * either use inflate, which builds the tree from the layout resource and hands it to bind, or call
 * bind themselves on a tree inflated elsewhere. bind resolves each id in a fixed order and aborts
 * with an exception naming the first one that is absent. Only after every lookup succeeds does it
 * run the private constructor, so an instance never exists with a missing field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.PullScrollView;

/**
 * A view binding class for the layout file R.layout.fragment_cooperate.
 */
public final class FragmentCooperateBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID cb_name.
   */
  @NonNull
  public final CheckBox cbName;

  /**
   * The view with ID fl_team.
   */
  @NonNull
  public final TopSelectTeamLayoutBinding flTeam;

  /**
   * The view with ID iv1.
   */
  @NonNull
  public final ImageView iv1;

  /**
   * The view with ID iv2.
   */
  @NonNull
  public final ImageView iv2;

  /**
   * The view with ID iv_manage.
   */
  @NonNull
  public final ImageView ivManage;

  /**
   * The view with ID ll_date.
   */
  @NonNull
  public final LinearLayout llDate;

  /**
   * The view with ID psv_cooperate.
   */
  @NonNull
  public final PullScrollView psvCooperate;

  /**
   * The view with ID rb_data_log.
   */
  @NonNull
  public final RadioButton rbDataLog;

  /**
   * The view with ID rb_work_order_log.
   */
  @NonNull
  public final RadioButton rbWorkOrderLog;

  /**
   * The view with ID rg_log_type.
   */
  @NonNull
  public final RadioGroup rgLogType;

  /**
   * The view with ID rlayoutTop.
   */
  @NonNull
  public final ConstraintLayout rlayoutTop;

  /**
   * The view with ID rv_log.
   */
  @NonNull
  public final RecyclerView rvLog;

  /**
   * The view with ID rv_menu.
   */
  @NonNull
  public final RecyclerView rvMenu;

  /**
   * The view with ID toolbar_top_guideline.
   */
  @NonNull
  public final Guideline toolbarTopGuideline;

  /**
   * The view with ID tv_date.
   */
  @NonNull
  public final TextView tvDate;

  /**
   * The view with ID tv_type.
   */
  @NonNull
  public final TextView tvType;

  private FragmentCooperateBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbName,
      @NonNull TopSelectTeamLayoutBinding flTeam, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivManage, @NonNull LinearLayout llDate,
      @NonNull PullScrollView psvCooperate, @NonNull RadioButton rbDataLog,
      @NonNull RadioButton rbWorkOrderLog, @NonNull RadioGroup rgLogType,
      @NonNull ConstraintLayout rlayoutTop, @NonNull RecyclerView rvLog,
      @NonNull RecyclerView rvMenu, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbName = cbName;
    this.flTeam = flTeam;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivManage = ivManage;
    this.llDate = llDate;
    this.psvCooperate = psvCooperate;
    this.rbDataLog = rbDataLog;
    this.rbWorkOrderLog = rbWorkOrderLog;
    this.rgLogType = rgLogType;
    this.rlayoutTop = rlayoutTop;
    this.rvLog = rvLog;
    this.rvMenu = rvMenu;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvDate = tvDate;
    this.tvType = tvType;
  }

  /**
   * Returns the root handed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the root's layout_* attributes
   * have nothing to be resolved against and the tree stays detached.
   */
  @NonNull
  public static FragmentCooperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to LayoutInflater with attach set to false lets the root's layout_* attributes
   * become LayoutParams of the parent's type, while the actual attach is left to the explicit
   * addView below. attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentCooperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cooperate, parent, false);
    if (attachToParent) {
      // Attached before bind runs, so if bind later throws for a missing id, the root is still
      // left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree, but its root must be a RelativeLayout: the cast in the final return
   * runs after every lookup and throws ClassCastException for another root type.
   */
  @NonNull
  public static FragmentCooperateBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first required view that is not found.
    missingId: {
      // id is assigned before each lookup so a break leaves it naming the view just sought;
      // because lookups follow this order, a tree lacking both cb_name and tv_type reports
      // cb_name.
      id = R.id.cb_name;
      // findViewById checks rootView itself and its descendants; the result is cast to the
      // declared type, so a view with the right id but a different class fails with
      // ClassCastException, not null.
      CheckBox cbName = rootView.findViewById(id);
      if (cbName == null) {
        break missingId;
      }

      id = R.id.fl_team;
      // Fetched as a plain View because only the nested binding built from it is stored.
      View flTeam = rootView.findViewById(id);
      if (flTeam == null) {
        break missingId;
      }
      // The include's own lookups run through TopSelectTeamLayoutBinding.bind at this point,
      // before iv1 and the rest are checked here.
      TopSelectTeamLayoutBinding binding_flTeam = TopSelectTeamLayoutBinding.bind(flTeam);

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = rootView.findViewById(id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.psv_cooperate;
      PullScrollView psvCooperate = rootView.findViewById(id);
      if (psvCooperate == null) {
        break missingId;
      }

      id = R.id.rb_data_log;
      RadioButton rbDataLog = rootView.findViewById(id);
      if (rbDataLog == null) {
        break missingId;
      }

      id = R.id.rb_work_order_log;
      RadioButton rbWorkOrderLog = rootView.findViewById(id);
      if (rbWorkOrderLog == null) {
        break missingId;
      }

      id = R.id.rg_log_type;
      RadioGroup rgLogType = rootView.findViewById(id);
      if (rgLogType == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rv_log;
      RecyclerView rvLog = rootView.findViewById(id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only if no step broke out of the block, so every argument is non-null.
      return new FragmentCooperateBinding((RelativeLayout) rootView, cbName, binding_flTeam, iv1,
          iv2, ivManage, llDate, psvCooperate, rbDataLog, rbWorkOrderLog, rgLogType, rlayoutTop,
          rvLog, rvMenu, toolbarTopGuideline, tvDate, tvType);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing rv_menu
    // yields a message ending in id/rv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
