/*
 * Turns the activity_power_search layout into a typed holder of its views. inflate builds the tree
 * unattached and hands its root to bind, which can also be used on a tree inflated elsewhere. bind
 * resolves each required child by id in a fixed order, then either returns a binding holding all
 * of them or throws for the first one absent. Fields are final and set once in the private
 * constructor, so a binding never changes after bind returns.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityPowerSearchBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a layout with another root type cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final View layoutStatusBarBottomLine;

  @NonNull
  public final ConstraintLayout layoutStatusBarRoot;

  @NonNull
  public final RecyclerView rcylDatas;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvEmpty;

  private ActivityPowerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchBar, @NonNull EditText edtSearch,
      @NonNull ImageView ivSearchIcon, @NonNull View layoutStatusBarBottomLine,
      @NonNull ConstraintLayout layoutStatusBarRoot, @NonNull RecyclerView rcylDatas,
      @NonNull Guideline toolbarTopGuideline, @NonNull TextView tvDone,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clSearchBar = clSearchBar;
    this.edtSearch = edtSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutStatusBarBottomLine = layoutStatusBarBottomLine;
    this.layoutStatusBarRoot = layoutStatusBarRoot;
    this.rcylDatas = rcylDatas;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvDone = tvDone;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // which is what bind expects; the parent, if any, only shapes the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_power_search, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    // The success path returns from inside this labeled block, so the lines after it run only
    // after a break and can assume id holds a failed lookup.
    missingId: {
      // id is set before each lookup so that after a break it still names the child that was not
      // found; only the first missing id in this order is reported.
      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = rootView.findViewById(id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_bottom_line;
      View layoutStatusBarBottomLine = rootView.findViewById(id);
      if (layoutStatusBarBottomLine == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_root;
      ConstraintLayout layoutStatusBarRoot = rootView.findViewById(id);
      if (layoutStatusBarRoot == null) {
        break missingId;
      }

      id = R.id.rcyl_datas;
      RecyclerView rcylDatas = rootView.findViewById(id);
      if (rcylDatas == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityPowerSearchBinding((ConstraintLayout) rootView, clSearchBar, edtSearch,
          ivSearchIcon, layoutStatusBarBottomLine, layoutStatusBarRoot, rcylDatas,
          toolbarTopGuideline, tvDone, tvEmpty);
    }
    // getResourceName maps the numeric id back to its full package:type/entry name, e.g. a missing
    // tv_empty is reported by the name of R.id.tv_empty, not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
