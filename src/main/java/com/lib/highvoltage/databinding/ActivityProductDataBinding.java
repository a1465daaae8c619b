/*
 * Wraps the views of the activity_product_data layout in one object of typed, final fields, so
 * callers reach them without their own lookups. Either inflate overload inflates the layout and
 * hands the root to bind, which searches the tree for each required id in a fixed order and gives
 * up at the first one it cannot find. When every view is found, bind passes them all to the
 * private constructor, which only stores them. The included status bar is not kept as a raw view
 * but wrapped through LayoutStatusBarPowerBinding.bind, so callers reach its children through that
 * nested object.
 */
package com.lib.highvoltage.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityProductDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast root both here and as the public rootView
   * field, so the two fields always hold one object.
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
   * A nested binding rather than a view: bind wraps the view found under include_status_bar before
   * storing it here.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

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
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlSortParent;

  /**
   * Public alias of the layout root; it is the same ConstraintLayout that getRoot returns.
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
   * Private, so bind is the only way in; it stores each argument as given and does no null or type
   * checks of its own, relying on bind to have checked every lookup first.
   */
  private ActivityProductDataBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView btnSort, @NonNull EditText edtSearch, @NonNull ExpandableListView expandList,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivEditDone,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBottomMenus,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llSearchBar,
      @NonNull RelativeLayout rlBottomToolbar, @NonNull RelativeLayout rlSortParent,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvCreate,
      @NonNull TextView tvEditDelete, @NonNull TextView tvEditExport, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditReverseSelect, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEditUpload, @NonNull TextView tvEdtSelectedSize,
      @NonNull TextView tvExport, @NonNull TextView tvImport, @NonNull TextView tvNew) {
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

  @NonNull
  public static ActivityProductDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so layout
    // attributes on the XML root are not applied until some later parent sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams fit it; attachToRoot stays false so that the
    // inflater returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_product_data, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Every lookup sets id before it runs, so breaking out of this labeled block leaves the id of
    // the first missing view in id for the error message below; views after it are never searched.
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
      // Kept as a plain View because it is the root of an included layout, which is turned into
      // its own binding on the next line.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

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

      // Throws ClassCastException if the root is not a ConstraintLayout, though only after every
      // lookup before this one has succeeded.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // The cast root goes both to rootView_ and, through the local rootView_, to the public
      // rootView field.
      return new ActivityProductDataBinding((ConstraintLayout) rootView, btnSort, edtSearch,
          expandList, binding_includeStatusBar, ivEditDone, ivSearch, llBottomMenus,
          llEditTopMenus, llSearchBar, rlBottomToolbar, rlSortParent, rootView_, tvCreate,
          tvEditDelete, tvEditExport, tvEditMove, tvEditReverseSelect, tvEditSelectAll,
          tvEditUpload, tvEdtSelectedSize, tvExport, tvImport, tvNew);
    }
    // getResourceName turns the int id into its package:type/entry form, so the exception names
    // the view, for example the tv_new entry when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
