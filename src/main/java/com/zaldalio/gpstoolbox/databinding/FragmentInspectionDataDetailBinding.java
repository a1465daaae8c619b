/*
 * Gives typed access to the fifteen views of the fragment_inspection_data_detail layout: a nested
 * ConstraintLayout, a LinearLayout, a FrameLayout, an ImageView, three RecyclerViews, a title view
 * and seven TextViews. Either inflate overload inflates the layout and hands its root to bind.
 * bind checks every id in a fixed order before calling the private constructor, so every public
 * field is non-null once a binding exists. The first missing id ends in a NullPointerException
 * naming it, and getRoot returns the root ConstraintLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentInspectionDataDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clMenu is a ConstraintLayout found under the root by id, distinct from the private rootView
   * field, which bind takes from the view passed in rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The three RecyclerViews are bound only as views. This class sets no adapter or layout manager
   * on them, so that is left to the layout or to whatever uses the binding.
   */
  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvCanning;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must line up with bind's return. The three RecyclerView and seven TextView
   * parameters share types, so a swap would compile and wire the wrong view.
   */
  private FragmentInspectionDataDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenu, @NonNull LinearLayout clTop, @NonNull FrameLayout flMap,
      @NonNull ImageView ivIcon, @NonNull RecyclerView rvDesc, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvImage, @NonNull TitleView titleView, @NonNull TextView tvAlt,
      @NonNull TextView tvCanning, @NonNull TextView tvEdit, @NonNull TextView tvLook,
      @NonNull TextView tvName, @NonNull TextView tvNav, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clMenu = clMenu;
    this.clTop = clTop;
    this.flMap = flMap;
    this.ivIcon = ivIcon;
    this.rvDesc = rvDesc;
    this.rvHistory = rvHistory;
    this.rvImage = rvImage;
    this.titleView = titleView;
    this.tvAlt = tvAlt;
    this.tvCanning = tvCanning;
    this.tvEdit = tvEdit;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvNav = tvNav;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root and not parent. addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inspection_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionDataDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // cl_menu is looked up first, so if it and any later view are missing, the error names
      // cl_menu.
      id = R.id.cl_menu;
      ConstraintLayout clMenu = rootView.findViewById(id);
      if (clMenu == null) {
        break missingId;
      }

      // cl_top must resolve to a LinearLayout; the implicit cast from findViewById throws
      // ClassCastException if the layout uses another class under this id.
      id = R.id.cl_top;
      LinearLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      // title_view is an id name shared with the other bindings here. Searching from rootView
      // keeps the lookup within this layout's tree and returns the first match found in it.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_alt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tv_canning;
      TextView tvCanning = rootView.findViewById(id);
      if (tvCanning == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      TextView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. rootView is cast to ConstraintLayout at this
      // point, so a root of another class surfaces as ClassCastException only after every child
      // was found.
      return new FragmentInspectionDataDetailBinding((ConstraintLayout) rootView, clMenu, clTop,
          flMap, ivIcon, rvDesc, rvHistory, rvImage, titleView, tvAlt, tvCanning, tvEdit, tvLook,
          tvName, tvNav, tvTime);
    }
    // Example: with cl_menu through rv_desc present and rv_history absent, id is R.id.rv_history
    // here, and getResourceName yields a name ending in id/rv_history for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
