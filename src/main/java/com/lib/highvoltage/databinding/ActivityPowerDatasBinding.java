/*
 * Holds typed references to the views of the activity_power_datas layout, so callers reach them
 * without repeated lookups. An instance comes from inflate, which inflates the layout, optionally
 * attaches it and then calls bind, or from bind directly on a root that is already inflated. bind
 * looks up each required id under the root and wraps the two included layouts in their own binding
 * types. It throws with the missing id's resource name if any lookup returns null. Once built,
 * every field is final and points into the one tree returned by getRoot.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

/**
 * Instances come only from the static factories, because the constructor is private, and no field
 * changes after construction.
 */
public final class ActivityPowerDatasBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same ConstraintLayout here and to rootView, so both
   * fields name one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnPick;

  /**
   * Declared and looked up as a TextView although its name starts like the Button fields.
   */
  @NonNull
  public final TextView btnSort;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtSearch;

  /**
   * Binding for an included layout rather than a raw view; the child views inside it are reached
   * through this object.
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
  public final LinearLayout llFlagBar;

  /**
   * Also an included layout's binding, unlike llSearchBar1, which is a plain LinearLayout.
   */
  @NonNull
  public final LayoutSearchBarBinding llSearchBar;

  @NonNull
  public final LinearLayout llSearchBar1;

  @NonNull
  public final RecyclerView rcylDatas;

  @NonNull
  public final RecyclerView rcylFilterKeys;

  @NonNull
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlSortParent;

  @NonNull
  public final RelativeLayout rlTopBars;

  /**
   * Same object as rootView_, exposed publicly; bind does no id lookup for it.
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
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvFlag0;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNew;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. Most
   * parameters share a type, so the argument order in bind must match this list exactly or fields
   * would silently receive the wrong views.
   */
  private ActivityPowerDatasBinding(@NonNull ConstraintLayout rootView_, @NonNull Button btnPick,
      @NonNull TextView btnSort, @NonNull Button btnUpload, @NonNull EditText edtSearch,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivEditDone,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBottomMenus,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llFlagBar,
      @NonNull LayoutSearchBarBinding llSearchBar, @NonNull LinearLayout llSearchBar1,
      @NonNull RecyclerView rcylDatas, @NonNull RecyclerView rcylFilterKeys,
      @NonNull RelativeLayout rlBottomToolbar, @NonNull RelativeLayout rlSortParent,
      @NonNull RelativeLayout rlTopBars, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvCreate, @NonNull TextView tvEditDelete,
      @NonNull TextView tvEditExport, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditReverseSelect, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEditUpload, @NonNull TextView tvEdtSelectedSize,
      @NonNull TextView tvEmpty, @NonNull TextView tvExport, @NonNull TextView tvFlag0,
      @NonNull TextView tvImport, @NonNull TextView tvNew) {
    this.rootView_ = rootView_;
    this.btnPick = btnPick;
    this.btnSort = btnSort;
    this.btnUpload = btnUpload;
    this.edtSearch = edtSearch;
    this.includeStatusBar = includeStatusBar;
    this.ivEditDone = ivEditDone;
    this.ivSearch = ivSearch;
    this.llBottomMenus = llBottomMenus;
    this.llEditTopMenus = llEditTopMenus;
    this.llFlagBar = llFlagBar;
    this.llSearchBar = llSearchBar;
    this.llSearchBar1 = llSearchBar1;
    this.rcylDatas = rcylDatas;
    this.rcylFilterKeys = rcylFilterKeys;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlSortParent = rlSortParent;
    this.rlTopBars = rlTopBars;
    this.rootView = rootView;
    this.tvCreate = tvCreate;
    this.tvEditDelete = tvEditDelete;
    this.tvEditExport = tvEditExport;
    this.tvEditMove = tvEditMove;
    this.tvEditReverseSelect = tvEditReverseSelect;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEditUpload = tvEditUpload;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvEmpty = tvEmpty;
    this.tvExport = tvExport;
    this.tvFlag0 = tvFlag0;
    this.tvImport = tvImport;
    this.tvNew = tvNew;
  }

  /**
   * Satisfies ViewBinding by returning the top of the inflated tree, the view to place on screen
   * or into a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityPowerDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes inflate return the layout's own root
    // rather than the parent, so bind receives the ConstraintLayout it casts to. A non-null parent
    // is still used to build layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_power_datas, parent, false);
    // This dereferences parent, so a caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerDatasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: any failed lookup breaks past the return and leaves id holding the identifier
    // that failed, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.btn_pick;
      Button btnPick = rootView.findViewById(id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.btnSort;
      TextView btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Looked up as a plain View because this id marks the root of another layout; the binding
      // for that layout then takes it as its own root.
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

      id = R.id.ll_flag_bar;
      LinearLayout llFlagBar = rootView.findViewById(id);
      if (llFlagBar == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      View llSearchBar = rootView.findViewById(id);
      if (llSearchBar == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_llSearchBar = LayoutSearchBarBinding.bind(llSearchBar);

      // A separate id from ll_search_bar above; both must be present for bind to succeed.
      id = R.id.ll_search_bar1;
      LinearLayout llSearchBar1 = rootView.findViewById(id);
      if (llSearchBar1 == null) {
        break missingId;
      }

      id = R.id.rcyl_datas;
      RecyclerView rcylDatas = rootView.findViewById(id);
      if (rcylDatas == null) {
        break missingId;
      }

      id = R.id.rcyl_filter_keys;
      RecyclerView rcylFilterKeys = rootView.findViewById(id);
      if (rcylFilterKeys == null) {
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

      id = R.id.rl_top_bars;
      RelativeLayout rlTopBars = rootView.findViewById(id);
      if (rlTopBars == null) {
        break missingId;
      }

      // The cast needs no lookup and cannot yield null, but it throws ClassCastException if the
      // root is not a ConstraintLayout. Any missing view checked above this line is reported
      // first.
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

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_flag_0;
      TextView tvFlag0 = rootView.findViewById(id);
      if (tvFlag0 == null) {
        break missingId;
      }

      id = R.id.tv_import;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      // Last check; reaching the return means all 30 lookups found a view.
      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // rootView_ appears twice, filling both the private root field and the public rootView
      // field.
      return new ActivityPowerDatasBinding(rootView_, btnPick, btnSort,
          btnUpload, edtSearch, binding_includeStatusBar, ivEditDone, ivSearch, llBottomMenus,
          llEditTopMenus, llFlagBar, binding_llSearchBar, llSearchBar1, rcylDatas, rcylFilterKeys,
          rlBottomToolbar, rlSortParent, rlTopBars, rootView_, tvCreate, tvEditDelete, tvEditExport,
          tvEditMove, tvEditReverseSelect, tvEditSelectAll, tvEditUpload, tvEdtSelectedSize, tvEmpty,
          tvExport, tvFlag0, tvImport, tvNew);
    }
    // getResourceName gives the full name of the failing id in the form package:id/entry. For
    // example, if only tv_new were absent, the message would end in com.lib.highvoltage:id/tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, makes a layout whose ids no
    // longer match this class fail at bind time instead of at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
