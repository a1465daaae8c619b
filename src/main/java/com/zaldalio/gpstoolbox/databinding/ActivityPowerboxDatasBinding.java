/*
 * Binds the views of the activity_powerbox_datas layout into typed final fields: a search bar, a
 * sort control, an expandable list, a recycler view, the edit-mode top and bottom menus with their
 * action labels, and a nested binding for the included status bar. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each view by id in a fixed order and either
 * builds the object or throws with the name of the first id not found. The root ConstraintLayout
 * is stored twice, once privately for getRoot and once as the public rootView field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityPowerboxDatasBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public rootView field, because bind passes
   * rootLayout for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ExpandableListView expandList;

  /**
   * A nested binding rather than a view; the status bar views are reached through its own fields.
   */
  @NonNull
  public final LayoutStatusBarBinding includeStatusBar;

  @NonNull
  public final ImageView ivEditDone;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottomMenus;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RecyclerView recyDatas;

  @NonNull
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlSortParent;

  /**
   * Identical to rootView_, so changing the view through either reference affects the same root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditExport;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvEditReverseSelect;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEditUpload;

  @NonNull
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNew;

  /**
   * Private, so instances come only from bind, after every lookup has produced a non-null view.
   * The first and fourteenth parameters both receive the root layout.
   */
  private ActivityPowerboxDatasBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView btnSort, @NonNull EditText edtSearch,
      @NonNull ExpandableListView expandList, @NonNull LayoutStatusBarBinding includeStatusBar,
      @NonNull ImageView ivEditDone, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBottomMenus, @NonNull LinearLayout llEditTopMenus,
      @NonNull LinearLayout llSearchBar, @NonNull RecyclerView recyDatas,
      @NonNull RelativeLayout rlBottomToolbar, @NonNull RelativeLayout rlSortParent,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvCreate,
      @NonNull TextView tvEditDelete, @NonNull TextView tvEditExport, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditReverseSelect, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEditUpload, @NonNull TextView tvEdtSelectedSize, @NonNull TextView tvExport,
      @NonNull TextView tvImport, @NonNull TextView tvNew) {
    this.rootView_ = rootView_;
    this.btnSort = btnSort;
    this.edtSearch = edtSearch;
    this.expandList = expandList;
    this.includeStatusBar = includeStatusBar;
    this.ivEditDone = ivEditDone;
    this.ivSearch = ivSearch;
    this.llBottomMenus = llBottomMenus;
    this.llEditTopMenus = llEditTopMenus;
    this.llSearchBar = llSearchBar;
    this.recyDatas = recyDatas;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlSortParent = rlSortParent;
    this.rootView = rootView;
    this.tvCreate = tvCreate;
    this.tvEditDelete = tvEditDelete;
    this.tvEditExport = tvEditExport;
    this.tvEditMove = tvEditMove;
    this.tvEditReverseSelect = tvEditReverseSelect;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEditUpload = tvEditUpload;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvExport = tvExport;
    this.tvImport = tvImport;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Produces a detached tree with no parent, so the root's layout parameters are not matched to
   * any container.
   */
  @NonNull
  public static ActivityPowerboxDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerboxDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which would otherwise return parent
    // instead. The new root is attached by hand, so bind always gets the layout's own root view.
    View root = inflater.inflate(R.layout.activity_powerbox_datas, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty-three id lookups against rootView and also casts rootView itself to
   * ConstraintLayout partway through.
   */
  @NonNull
  public static ActivityPowerboxDatasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.btnSort;
      TextView btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.expand_list;
      ExpandableListView expandList = rootView.findViewById(id);
      if (expandList == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The view found under include_status_bar is the root of the included layout. The nested
      // binding's bind looks up the status bar views inside it.
      LayoutStatusBarBinding binding_includeStatusBar = LayoutStatusBarBinding.bind(includeStatusBar);

      id = R.id.iv_edit_done;
      ImageView ivEditDone = rootView.findViewById(id);
      if (ivEditDone == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menus;
      LinearLayout llBottomMenus = rootView.findViewById(id);
      if (llBottomMenus == null) {
        break missingId;
      }

      id = R.id.ll_edit_top_menus;
      LinearLayout llEditTopMenus = rootView.findViewById(id);
      if (llEditTopMenus == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = rootView.findViewById(id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.recy_datas;
      RecyclerView recyDatas = rootView.findViewById(id);
      if (recyDatas == null) {
        break missingId;
      }

      id = R.id.rl_bottom_toolbar;
      RelativeLayout rlBottomToolbar = rootView.findViewById(id);
      if (rlBottomToolbar == null) {
        break missingId;
      }

      id = R.id.rl_sort_parent;
      RelativeLayout rlSortParent = rootView.findViewById(id);
      if (rlSortParent == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a ConstraintLayout therefore
      // fails with a ClassCastException before tv_create and the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_edit_delete;
      TextView tvEditDelete = rootView.findViewById(id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_export;
      TextView tvEditExport = rootView.findViewById(id);
      if (tvEditExport == null) {
        break missingId;
      }

      id = R.id.tv_edit_move;
      TextView tvEditMove = rootView.findViewById(id);
      if (tvEditMove == null) {
        break missingId;
      }

      id = R.id.tv_edit_reverse_select;
      TextView tvEditReverseSelect = rootView.findViewById(id);
      if (tvEditReverseSelect == null) {
        break missingId;
      }

      id = R.id.tv_edit_select_all;
      TextView tvEditSelectAll = rootView.findViewById(id);
      if (tvEditSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_edit_upload;
      TextView tvEditUpload = rootView.findViewById(id);
      if (tvEditUpload == null) {
        break missingId;
      }

      id = R.id.tv_edt_selected_size;
      TextView tvEdtSelectedSize = rootView.findViewById(id);
      if (tvEdtSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have returned views, so the result holds no
      // null field.
      return new ActivityPowerboxDatasBinding(rootLayout, btnSort,
          edtSearch, expandList, binding_includeStatusBar, ivEditDone, ivSearch, llBottomMenus,
          llEditTopMenus, llSearchBar, recyDatas, rlBottomToolbar, rlSortParent, rootLayout, tvCreate,
          tvEditDelete, tvEditExport, tvEditMove, tvEditReverseSelect, tvEditSelectAll, tvEditUpload,
          tvEdtSelectedSize, tvExport, tvImport, tvNew);
    }
    // Only a break gets here. getResourceName maps the numeric id to its package:id/entry form, so
    // a layout without the search field gives a message ending in id/edt_search rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind failures show up as a NullPointerException with that name appended, never as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
