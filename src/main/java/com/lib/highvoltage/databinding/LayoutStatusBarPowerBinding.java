/*
 * Binds the layout_status_bar_power layout: a toolbar-style bar with back and menu images, three
 * text views, a plain View line, a LinearLayout of right-side menus, a nested ConstraintLayout and
 * a Guideline. inflate builds the tree and passes it to bind. bind resolves the nine children by
 * id in a fixed order and wraps them with the ConstraintLayout root. The first absent id stops the
 * lookups and is thrown by resource name, so a returned binding never holds null views.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class LayoutStatusBarPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView layoutStatusBarBack;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup. Callers get only
   * View members.
   */
  @NonNull
  public final View layoutStatusBarBottomLine;

  @NonNull
  public final ImageView layoutStatusBarRightMenuIv;

  @NonNull
  public final TextView layoutStatusBarRightMenuTv;

  @NonNull
  public final TextView layoutStatusBarRightMenuTv1;

  /**
   * Found by its own id lookup, separately from rootView. bind does not check whether this is the
   * root itself or a child.
   */
  @NonNull
  public final ConstraintLayout layoutStatusBarRoot;

  @NonNull
  public final TextView layoutStatusBarTitle;

  @NonNull
  public final LinearLayout llRightMenus;

  /**
   * A ConstraintLayout Guideline, which is a View subclass and so can be found like the other
   * children.
   */
  @NonNull
  public final Guideline toolbarTopGuideline;

  private LayoutStatusBarPowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView layoutStatusBarBack, @NonNull View layoutStatusBarBottomLine,
      @NonNull ImageView layoutStatusBarRightMenuIv,
      @NonNull TextView layoutStatusBarRightMenuTv,
      @NonNull TextView layoutStatusBarRightMenuTv1,
      @NonNull ConstraintLayout layoutStatusBarRoot, @NonNull TextView layoutStatusBarTitle,
      @NonNull LinearLayout llRightMenus, @NonNull Guideline toolbarTopGuideline) {
    this.rootView = rootView;
    this.layoutStatusBarBack = layoutStatusBarBack;
    this.layoutStatusBarBottomLine = layoutStatusBarBottomLine;
    this.layoutStatusBarRightMenuIv = layoutStatusBarRightMenuIv;
    this.layoutStatusBarRightMenuTv = layoutStatusBarRightMenuTv;
    this.layoutStatusBarRightMenuTv1 = layoutStatusBarRightMenuTv1;
    this.layoutStatusBarRoot = layoutStatusBarRoot;
    this.layoutStatusBarTitle = layoutStatusBarTitle;
    this.llRightMenus = llRightMenus;
    this.toolbarTopGuideline = toolbarTopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No container and no attaching, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, and parent only supplies
    // layout parameters. The addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_status_bar_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarPowerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups in a fixed order. Any null breaks out to the throw, skipping the rest.
    missingId: {
      id = R.id.layout_status_bar_back;
      ImageView layoutStatusBarBack = rootView.findViewById(id);
      if (layoutStatusBarBack == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_bottom_line;
      View layoutStatusBarBottomLine = rootView.findViewById(id);
      if (layoutStatusBarBottomLine == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_right_menu_iv;
      ImageView layoutStatusBarRightMenuIv = rootView.findViewById(id);
      if (layoutStatusBarRightMenuIv == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_right_menu_tv;
      TextView layoutStatusBarRightMenuTv = rootView.findViewById(id);
      if (layoutStatusBarRightMenuTv == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_right_menu_tv1;
      TextView layoutStatusBarRightMenuTv1 = rootView.findViewById(id);
      if (layoutStatusBarRightMenuTv1 == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_root;
      ConstraintLayout layoutStatusBarRoot = rootView.findViewById(id);
      if (layoutStatusBarRoot == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_title;
      TextView layoutStatusBarTitle = rootView.findViewById(id);
      if (layoutStatusBarTitle == null) {
        break missingId;
      }

      id = R.id.ll_right_menus;
      LinearLayout llRightMenus = rootView.findViewById(id);
      if (llRightMenus == null) {
        break missingId;
      }

      // The last lookup. If it succeeds, all nine views exist and the constructor call below runs.
      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      // Only here is the root cast to ConstraintLayout. A root of another type throws
      // ClassCastException after all lookups have passed.
      return new LayoutStatusBarPowerBinding((ConstraintLayout) rootView, layoutStatusBarBack,
          layoutStatusBarBottomLine, layoutStatusBarRightMenuIv, layoutStatusBarRightMenuTv,
          layoutStatusBarRightMenuTv1, layoutStatusBarRoot, layoutStatusBarTitle, llRightMenus,
          toolbarTopGuideline);
    }
    // id is the one that failed. For example, a layout without ll_right_menus stops with that id,
    // and toolbar_top_guideline is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
