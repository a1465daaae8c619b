/*
 * Gives typed access to the views of the activity_highvoltage_data_visiable layout, so callers
 * need no findViewById calls of their own. The inflate methods create the layout and pass its root
 * to bind. bind looks up each required id in a fixed order and wraps the included status bar in
 * its own LayoutStatusBarPowerBinding. It returns an instance only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find.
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

/**
 * The constructor is private, so bind is the only way to get an instance, and every field then
 * holds a view that bind found.
 */
public final class ActivityHighvoltageDataVisiableBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as the public rootView field, because bind passes that one
   * view for both; this copy is what getRoot returns.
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
   * Holds a nested binding rather than a View, so the status bar's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llBottomMenus;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlSortParent;

  /**
   * Refers to the same object as getRoot(), so changes made through either one affect the one
   * layout root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEditUpload;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNew;

  private ActivityHighvoltageDataVisiableBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView btnSort, @NonNull EditText edtSearch, @NonNull ExpandableListView expandList,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llBottomMenus, @NonNull LinearLayout llSearchBar,
      @NonNull RelativeLayout rlBottomToolbar, @NonNull RelativeLayout rlSortParent,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvCreate,
      @NonNull TextView tvEditUpload, @NonNull TextView tvExport, @NonNull TextView tvImport,
      @NonNull TextView tvNew) {
    this.rootView_ = rootView_;
    this.btnSort = btnSort;
    this.edtSearch = edtSearch;
    this.expandList = expandList;
    this.includeStatusBar = includeStatusBar;
    this.ivSearch = ivSearch;
    this.llBottomMenus = llBottomMenus;
    this.llSearchBar = llSearchBar;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlSortParent = rlSortParent;
    this.rootView = rootView;
    this.tvCreate = tvCreate;
    this.tvEditUpload = tvEditUpload;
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
  public static ActivityHighvoltageDataVisiableBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not resolved against any
    // container, which suits roots handed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighvoltageDataVisiableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout's own root comes back rather than the
    // parent, then adds it by hand. A true attachToParent needs a non-null parent, or the addView
    // call throws.
    View root = inflater.inflate(R.layout.activity_highvoltage_data_visiable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighvoltageDataVisiableBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block and skips the rest, so the error names
    // only the first missing view. For example, if edt_search is absent, id still holds
    // R.id.edt_search at the break, and that name is reported.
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
      // The nested bind runs only after the included view is found, and it looks up the status
      // bar's views inside that subtree.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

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

      // The cast comes after the earlier lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only once those views have been found.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_edit_upload;
      TextView tvEditUpload = rootView.findViewById(id);
      if (tvEditUpload == null) {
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

      // The same root is passed twice, once for getRoot and once for the public rootView field.
      return new ActivityHighvoltageDataVisiableBinding((ConstraintLayout) rootView, btnSort,
          edtSearch, expandList, binding_includeStatusBar, ivSearch, llBottomMenus, llSearchBar,
          rlBottomToolbar, rlSortParent, rootView2, tvCreate, tvEditUpload, tvExport, tvImport,
          tvNew);
    }
    // Reached only through a break; id still holds the constant that failed, and getResourceName
    // turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
