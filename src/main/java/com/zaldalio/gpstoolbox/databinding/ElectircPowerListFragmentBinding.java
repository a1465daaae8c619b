/*
 * Binds the electirc_power_list_fragment layout to eighteen typed final fields. The layout is a
 * ConstraintLayout root holding a RecyclerView, three buttons, toolbar and menu containers, an
 * image and a set of text views. inflate creates the tree and passes its root to bind, and bind
 * can also take a tree inflated elsewhere. bind resolves each id in a fixed order and casts each
 * result to its field's type. It builds the binding only when every lookup returned a view;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ElectircPowerListFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddSite;

  @NonNull
  public final Button btnFav;

  @NonNull
  public final Button btnSearch;

  /**
   * A nested ConstraintLayout separate from rootView, found by the id cl_bottom_menu_bar. The root
   * needs no id because bind receives it as the argument.
   */
  @NonNull
  public final ConstraintLayout clBottomMenuBar;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final LinearLayout llTopBar;

  /**
   * The androidx RecyclerView; this class only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyDatas;

  @NonNull
  public final RelativeLayout rlTopToolbar;

  @NonNull
  public final TextView tvChooses;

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
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvEdtViewInMap;

  @NonNull
  public final TextView tvOpenMap;

  /**
   * Private, with nineteen view arguments in the same order as the fields. bind is its only
   * caller, so the argument order there must match these parameters.
   */
  private ElectircPowerListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddSite, @NonNull Button btnFav, @NonNull Button btnSearch,
      @NonNull ConstraintLayout clBottomMenuBar, @NonNull ImageView ivDone,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llTopBar,
      @NonNull RecyclerView recyDatas, @NonNull RelativeLayout rlTopToolbar,
      @NonNull TextView tvChooses, @NonNull TextView tvEditDelete,
      @NonNull TextView tvEditExport, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditReverseSelect, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEdtSelectedSize, @NonNull TextView tvEdtViewInMap,
      @NonNull TextView tvOpenMap) {
    this.rootView = rootView;
    this.btnAddSite = btnAddSite;
    this.btnFav = btnFav;
    this.btnSearch = btnSearch;
    this.clBottomMenuBar = clBottomMenuBar;
    this.ivDone = ivDone;
    this.llEditTopMenus = llEditTopMenus;
    this.llTopBar = llTopBar;
    this.recyDatas = recyDatas;
    this.rlTopToolbar = rlTopToolbar;
    this.tvChooses = tvChooses;
    this.tvEditDelete = tvEditDelete;
    this.tvEditExport = tvEditExport;
    this.tvEditMove = tvEditMove;
    this.tvEditReverseSelect = tvEditReverseSelect;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvEdtViewInMap = tvEdtViewInMap;
    this.tvOpenMap = tvOpenMap;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElectircPowerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElectircPowerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root itself rather than parent. The manual
    // addView below then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.electirc_power_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElectircPowerListFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_add_site;
      Button btnAddSite = rootView.findViewById(id);
      if (btnAddSite == null) {
        break missingId;
      }

      // The R.id name must match the layout id exactly, so btnFav and btnSearch keep the
      // camel-case spelling used in the layout.
      id = R.id.btnFav;
      Button btnFav = rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cl_bottom_menu_bar;
      ConstraintLayout clBottomMenuBar = rootView.findViewById(id);
      if (clBottomMenuBar == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ll_edit_top_menus;
      LinearLayout llEditTopMenus = rootView.findViewById(id);
      if (llEditTopMenus == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      // Typed RecyclerView, so a recy_datas view of another class fails the assignment's cast with
      // ClassCastException rather than the null check.
      id = R.id.recy_datas;
      RecyclerView recyDatas = rootView.findViewById(id);
      if (recyDatas == null) {
        break missingId;
      }

      id = R.id.rl_top_toolbar;
      RelativeLayout rlTopToolbar = rootView.findViewById(id);
      if (rlTopToolbar == null) {
        break missingId;
      }

      id = R.id.tv_chooses;
      TextView tvChooses = rootView.findViewById(id);
      if (tvChooses == null) {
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

      // Lookups run in the order of the fields. If tv_edt_selected_size and tv_open_map are both
      // absent, the exception names tv_edt_selected_size because the break fires at its check
      // first.
      id = R.id.tv_edt_selected_size;
      TextView tvEdtSelectedSize = rootView.findViewById(id);
      if (tvEdtSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_edt_view_in_map;
      TextView tvEdtViewInMap = rootView.findViewById(id);
      if (tvEdtViewInMap == null) {
        break missingId;
      }

      id = R.id.tv_open_map;
      TextView tvOpenMap = rootView.findViewById(id);
      if (tvOpenMap == null) {
        break missingId;
      }

      // All eighteen lookups passed by this point. The cast requires rootView to be a
      // ConstraintLayout; otherwise ClassCastException is thrown before any binding exists.
      return new ElectircPowerListFragmentBinding((ConstraintLayout) rootView, btnAddSite, btnFav,
          btnSearch, clBottomMenuBar, ivDone, llEditTopMenus, llTopBar, recyDatas, rlTopToolbar,
          tvChooses, tvEditDelete, tvEditExport, tvEditMove, tvEditReverseSelect, tvEditSelectAll,
          tvEdtSelectedSize, tvEdtViewInMap, tvOpenMap);
    }
    // The full resource name, e.g. com.zaldalio.gpstoolbox:id/recy_datas, shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the prefix with the full name, e.g. Missing required view with ID:
    // com.zaldalio.gpstoolbox:id/recy_datas.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
