/*
 * Binds the fragment_cloud_data_list layout to one object holding typed, non-null references to
 * its root ConstraintLayout and 44 child views. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both routes end in bind, which
 * finds every child by id in a fixed order and calls the private constructor only when all are
 * present. The first lookup that returns null ends the sequence in a NullPointerException naming
 * that id, so no instance exists with a null field. Fields are final and set once, and there is no
 * other state.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * Implements ViewBinding, whose single method is getRoot. Because the class is final and its
 * constructor private, bind is the one place instances come from and the one place that decides
 * which views are required.
 */
public final class FragmentCloudDataListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot. It is the same view
   * given to bind, after a cast, so it is the object inflate produced or the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomEditMenus;

  @NonNull
  public final ConstraintLayout clBottomMenus;

  @NonNull
  public final ConstraintLayout clNoLogin;

  @NonNull
  public final FrameLayout flBottomToolbar;

  @NonNull
  public final FrameLayout flTopToolbar;

  @NonNull
  public final ImageView ivArrowCommCloud;

  @NonNull
  public final ImageView ivArrowPersonalCloud;

  @NonNull
  public final ImageView ivArrowPowerCloud;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout llCommCloudTitle;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final LinearLayout llPowerCloudTitle;

  @NonNull
  public final LinearLayout llTopIndexBar;

  /**
   * Typed as LRecyclerView from the com.github.jdsjlzx.recyclerview package, not the androidx
   * RecyclerView used by rvCommCloud, rvFolderIndex and rvPowerCloud. The view under lrv_cloud
   * must be that class for bind to succeed.
   */
  @NonNull
  public final LRecyclerView lrvCloud;

  /**
   * Typed as ConstraintLayout, like the three cl fields. bind assigns whatever view sits under
   * rl_mode to this type, so a different element class there throws ClassCastException during
   * binding.
   */
  @NonNull
  public final ConstraintLayout rlMode;

  @NonNull
  public final RecyclerView rvCommCloud;

  @NonNull
  public final RecyclerView rvFolderIndex;

  @NonNull
  public final RecyclerView rvPowerCloud;

  /**
   * TitleView comes from com.lib.commui.nova.widget, not the framework. All four bindings in this
   * package resolve it from the same title_view id, each within its own layout.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCommCloudTitle;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEditCopy;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditDone;

  @NonNull
  public final TextView tvEditDownload;

  @NonNull
  public final TextView tvEditMarker;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvEditReview;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvFolderEncryption;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvModeType;

  @NonNull
  public final TextView tvNoLoginLable;

  @NonNull
  public final TextView tvPowerCloudTitle;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUpload;

  /**
   * Held as plain View, so any element class under v_bottom_1 binds, and only View methods are
   * reachable without a cast. vBottom2 and the two viewBottomEditMenusLine fields below work the
   * same way.
   */
  @NonNull
  public final View vBottom1;

  @NonNull
  public final View vBottom2;

  @NonNull
  public final View viewBottomEditMenusLine;

  @NonNull
  public final View viewBottomEditMenusLineFolderEncryption;

  /**
   * Only stores references, each already checked non-null by bind. Many parameters share the
   * TextView type, so the argument order in bind's call must match this parameter list exactly: a
   * swapped pair still compiles and silently binds the wrong views.
   */
  private FragmentCloudDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomEditMenus, @NonNull ConstraintLayout clBottomMenus,
      @NonNull ConstraintLayout clNoLogin, @NonNull FrameLayout flBottomToolbar,
      @NonNull FrameLayout flTopToolbar, @NonNull ImageView ivArrowCommCloud,
      @NonNull ImageView ivArrowPersonalCloud, @NonNull ImageView ivArrowPowerCloud,
      @NonNull ImageView ivDone, @NonNull LinearLayout llCommCloudTitle,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llPowerCloudTitle,
      @NonNull LinearLayout llTopIndexBar, @NonNull LRecyclerView lrvCloud,
      @NonNull ConstraintLayout rlMode, @NonNull RecyclerView rvCommCloud,
      @NonNull RecyclerView rvFolderIndex, @NonNull RecyclerView rvPowerCloud,
      @NonNull TitleView titleView, @NonNull TextView tvBack, @NonNull TextView tvCommCloudTitle,
      @NonNull TextView tvCreate, @NonNull TextView tvEditCopy, @NonNull TextView tvEditDelete,
      @NonNull TextView tvEditDone, @NonNull TextView tvEditDownload,
      @NonNull TextView tvEditMarker, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditReview, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEdtSelectedSize, @NonNull TextView tvFolderEncryption,
      @NonNull TextView tvGoLogin, @NonNull TextView tvModeType, @NonNull TextView tvNoLoginLable,
      @NonNull TextView tvPowerCloudTitle, @NonNull TextView tvSearchTitle,
      @NonNull TextView tvSize, @NonNull TextView tvSort, @NonNull TextView tvUpload,
      @NonNull View vBottom1, @NonNull View vBottom2, @NonNull View viewBottomEditMenusLine,
      @NonNull View viewBottomEditMenusLineFolderEncryption) {
    this.rootView = rootView;
    this.clBottomEditMenus = clBottomEditMenus;
    this.clBottomMenus = clBottomMenus;
    this.clNoLogin = clNoLogin;
    this.flBottomToolbar = flBottomToolbar;
    this.flTopToolbar = flTopToolbar;
    this.ivArrowCommCloud = ivArrowCommCloud;
    this.ivArrowPersonalCloud = ivArrowPersonalCloud;
    this.ivArrowPowerCloud = ivArrowPowerCloud;
    this.ivDone = ivDone;
    this.llCommCloudTitle = llCommCloudTitle;
    this.llEditTopMenus = llEditTopMenus;
    this.llPowerCloudTitle = llPowerCloudTitle;
    this.llTopIndexBar = llTopIndexBar;
    this.lrvCloud = lrvCloud;
    this.rlMode = rlMode;
    this.rvCommCloud = rvCommCloud;
    this.rvFolderIndex = rvFolderIndex;
    this.rvPowerCloud = rvPowerCloud;
    this.titleView = titleView;
    this.tvBack = tvBack;
    this.tvCommCloudTitle = tvCommCloudTitle;
    this.tvCreate = tvCreate;
    this.tvEditCopy = tvEditCopy;
    this.tvEditDelete = tvEditDelete;
    this.tvEditDone = tvEditDone;
    this.tvEditDownload = tvEditDownload;
    this.tvEditMarker = tvEditMarker;
    this.tvEditMove = tvEditMove;
    this.tvEditReview = tvEditReview;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvFolderEncryption = tvFolderEncryption;
    this.tvGoLogin = tvGoLogin;
    this.tvModeType = tvModeType;
    this.tvNoLoginLable = tvNoLoginLable;
    this.tvPowerCloudTitle = tvPowerCloudTitle;
    this.tvSearchTitle = tvSearchTitle;
    this.tvSize = tvSize;
    this.tvSort = tvSort;
    this.tvUpload = tvUpload;
    this.vBottom1 = vBottom1;
    this.vBottom2 = vBottom2;
    this.viewBottomEditMenusLine = viewBottomEditMenusLine;
    this.viewBottomEditMenusLineFolderEncryption = viewBottomEditMenusLineFolderEncryption;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root's
   * constraint-layout methods without casting. It returns the stored field and does no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attachment. With no parent, the
   * inflater has no ViewGroup to build layout params from, so the returned root carries none until
   * something adds it to a container.
   */
  @NonNull
  public static FragmentCloudDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_cloud_data_list and binds it. Passing attachToParent as true requires a
   * non-null parent, because that parent receives the addView call below.
   */
  @NonNull
  public static FragmentCloudDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the inflater returns the layout's own root rather
    // than the parent. A given parent still supplies layout params for that root, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.fragment_cloud_data_list, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout's ConstraintLayout, which bind
      // casts. addView with no index appends it as the parent's last child.
      parent.addView(root);
    }
    // When attachToParent is true, the root is already inside parent at this point. If bind then
    // throws for a missing view, the parent keeps that root as a child.
    return bind(root);
  }

  /**
   * Accepts any view but casts it to ConstraintLayout before constructing, so it must be this
   * layout's root, not one of its children. findViewById searches that view and its descendants,
   * and the checks run in the same order as the fields.
   */
  @NonNull
  public static FragmentCloudDataListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If tv_size and tv_upload were both absent,
      // tv_size is checked first and is the one named in the exception.
      id = R.id.cl_bottom_edit_menus;
      // findViewById is generic, so its result is cast to the local's declared type here. A view
      // of another class under cl_bottom_edit_menus throws ClassCastException, which this null
      // check never sees.
      ConstraintLayout clBottomEditMenus = rootView.findViewById(id);
      if (clBottomEditMenus == null) {
        break missingId;
      }

      id = R.id.cl_bottom_menus;
      ConstraintLayout clBottomMenus = rootView.findViewById(id);
      if (clBottomMenus == null) {
        break missingId;
      }

      id = R.id.cl_no_login;
      ConstraintLayout clNoLogin = rootView.findViewById(id);
      if (clNoLogin == null) {
        break missingId;
      }

      id = R.id.fl_bottom_toolbar;
      FrameLayout flBottomToolbar = rootView.findViewById(id);
      if (flBottomToolbar == null) {
        break missingId;
      }

      id = R.id.fl_top_toolbar;
      FrameLayout flTopToolbar = rootView.findViewById(id);
      if (flTopToolbar == null) {
        break missingId;
      }

      id = R.id.iv_arrow_comm_cloud;
      ImageView ivArrowCommCloud = rootView.findViewById(id);
      if (ivArrowCommCloud == null) {
        break missingId;
      }

      id = R.id.iv_arrow_personal_cloud;
      ImageView ivArrowPersonalCloud = rootView.findViewById(id);
      if (ivArrowPersonalCloud == null) {
        break missingId;
      }

      id = R.id.iv_arrow_power_cloud;
      ImageView ivArrowPowerCloud = rootView.findViewById(id);
      if (ivArrowPowerCloud == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ll_comm_cloud_title;
      LinearLayout llCommCloudTitle = rootView.findViewById(id);
      if (llCommCloudTitle == null) {
        break missingId;
      }

      id = R.id.ll_edit_top_menus;
      LinearLayout llEditTopMenus = rootView.findViewById(id);
      if (llEditTopMenus == null) {
        break missingId;
      }

      id = R.id.ll_power_cloud_title;
      LinearLayout llPowerCloudTitle = rootView.findViewById(id);
      if (llPowerCloudTitle == null) {
        break missingId;
      }

      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      id = R.id.lrv_cloud;
      LRecyclerView lrvCloud = rootView.findViewById(id);
      if (lrvCloud == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      ConstraintLayout rlMode = rootView.findViewById(id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.rv_comm_cloud;
      RecyclerView rvCommCloud = rootView.findViewById(id);
      if (rvCommCloud == null) {
        break missingId;
      }

      id = R.id.rv_folder_index;
      RecyclerView rvFolderIndex = rootView.findViewById(id);
      if (rvFolderIndex == null) {
        break missingId;
      }

      id = R.id.rv_power_cloud;
      RecyclerView rvPowerCloud = rootView.findViewById(id);
      if (rvPowerCloud == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_comm_cloud_title;
      TextView tvCommCloudTitle = rootView.findViewById(id);
      if (tvCommCloudTitle == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_edit_copy;
      TextView tvEditCopy = rootView.findViewById(id);
      if (tvEditCopy == null) {
        break missingId;
      }

      id = R.id.tv_edit_delete;
      TextView tvEditDelete = rootView.findViewById(id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_done;
      TextView tvEditDone = rootView.findViewById(id);
      if (tvEditDone == null) {
        break missingId;
      }

      id = R.id.tv_edit_download;
      TextView tvEditDownload = rootView.findViewById(id);
      if (tvEditDownload == null) {
        break missingId;
      }

      id = R.id.tv_edit_marker;
      TextView tvEditMarker = rootView.findViewById(id);
      if (tvEditMarker == null) {
        break missingId;
      }

      id = R.id.tv_edit_move;
      TextView tvEditMove = rootView.findViewById(id);
      if (tvEditMove == null) {
        break missingId;
      }

      id = R.id.tv_edit_review;
      TextView tvEditReview = rootView.findViewById(id);
      if (tvEditReview == null) {
        break missingId;
      }

      id = R.id.tv_edit_select_all;
      TextView tvEditSelectAll = rootView.findViewById(id);
      if (tvEditSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_edt_selected_size;
      TextView tvEdtSelectedSize = rootView.findViewById(id);
      if (tvEdtSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_folder_encryption;
      TextView tvFolderEncryption = rootView.findViewById(id);
      if (tvFolderEncryption == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_mode_type;
      TextView tvModeType = rootView.findViewById(id);
      if (tvModeType == null) {
        break missingId;
      }

      id = R.id.tv_no_login_lable;
      TextView tvNoLoginLable = rootView.findViewById(id);
      if (tvNoLoginLable == null) {
        break missingId;
      }

      id = R.id.tv_power_cloud_title;
      TextView tvPowerCloudTitle = rootView.findViewById(id);
      if (tvPowerCloudTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // This id constant is tvSort in camel case, unlike the snake-case ids around it. It must
      // match the layout's android:id spelling exactly, or R.id.tvSort will not exist.
      id = R.id.tvSort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.v_bottom_1;
      // Assigning to View cannot fail on type, so for v_bottom_1 and the three plain-View lookups
      // after it, only absence stops binding.
      View vBottom1 = rootView.findViewById(id);
      if (vBottom1 == null) {
        break missingId;
      }

      id = R.id.v_bottom_2;
      View vBottom2 = rootView.findViewById(id);
      if (vBottom2 == null) {
        break missingId;
      }

      id = R.id.view_bottom_edit_menus_line;
      View viewBottomEditMenusLine = rootView.findViewById(id);
      if (viewBottomEditMenusLine == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor call below means each of the 44 checks
      // found its view.
      id = R.id.view_bottom_edit_menus_line_folder_encryption;
      View viewBottomEditMenusLineFolderEncryption = rootView.findViewById(id);
      if (viewBottomEditMenusLineFolderEncryption == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind was handed a view that is not a
      // ConstraintLayout, even after every child id was found beneath it.
      return new FragmentCloudDataListBinding((ConstraintLayout) rootView, clBottomEditMenus,
          clBottomMenus, clNoLogin, flBottomToolbar, flTopToolbar, ivArrowCommCloud,
          ivArrowPersonalCloud, ivArrowPowerCloud, ivDone, llCommCloudTitle, llEditTopMenus,
          llPowerCloudTitle, llTopIndexBar, lrvCloud, rlMode, rvCommCloud, rvFolderIndex,
          rvPowerCloud, titleView, tvBack, tvCommCloudTitle, tvCreate, tvEditCopy, tvEditDelete,
          tvEditDone, tvEditDownload, tvEditMarker, tvEditMove, tvEditReview, tvEditSelectAll,
          tvEdtSelectedSize, tvFolderEncryption, tvGoLogin, tvModeType, tvNoLoginLable,
          tvPowerCloudTitle, tvSearchTitle, tvSize, tvSort, tvUpload, vBottom1, vBottom2,
          viewBottomEditMenusLine, viewBottomEditMenusLineFolderEncryption);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.zaldalio.gpstoolbox:id/tv_upload", so the message names the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so bind and both inflate methods declare nothing. A layout that lacks a
    // required id surfaces as an exception at the binding call unless a caller catches
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
