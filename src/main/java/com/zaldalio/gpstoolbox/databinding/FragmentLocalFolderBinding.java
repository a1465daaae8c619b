/*
 * Binds the fragment_local_folder layout to typed view references. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up each required child by
 * resource ID and passes the results to the private constructor, which stores them in public final
 * fields that callers use directly. bind can also be called alone on a tree inflated elsewhere. If
 * any looked-up ID is absent, no binding is created and a NullPointerException naming that
 * resource is thrown; the top view must be a ConstraintLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot; instances come
 * only from the static methods below because the constructor is private.
 */
@SuppressWarnings("all")
public final class FragmentLocalFolderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a root of another type fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, set once in the constructor from a view that bind found; since
   * bind stops at the first null lookup, none of these fields is null in a constructed binding.
   */
  @NonNull
  public final TextView btnFailHistory;

  @NonNull
  public final TextView btnFav;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView btnSort;

  @NonNull
  public final ConstraintLayout clBottomEditMenus;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llBottomMenus;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LinearLayout llTopIndexBar;

  /**
   * The two RecyclerView fields are stored exactly as found; nothing here sets an adapter or
   * layout manager on them, so that is left to the code using the binding.
   */
  @NonNull
  public final RecyclerView recyLocalDatas;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  @NonNull
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlSortParent;

  @NonNull
  public final RelativeLayout rlTopToolbar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEditCopy;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEditUpload;

  @NonNull
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvEdtViewInMap;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTeam;

  /**
   * Stores the references without checking them; the null checks happen in bind, its only caller,
   * which passes them in the same order as its lookups.
   */
  private FragmentLocalFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFailHistory, @NonNull TextView btnFav, @NonNull TextView btnPreview,
      @NonNull TextView btnSearch, @NonNull TextView btnSort,
      @NonNull ConstraintLayout clBottomEditMenus, @NonNull ImageView ivDone,
      @NonNull ImageView ivUp, @NonNull LinearLayout llBottomMenus,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llTopBar,
      @NonNull LinearLayout llTopIndexBar, @NonNull RecyclerView recyLocalDatas,
      @NonNull RecyclerView recylistFolderIndex, @NonNull RelativeLayout rlBottomToolbar,
      @NonNull RelativeLayout rlSortParent, @NonNull RelativeLayout rlTopToolbar,
      @NonNull TextView tvCreate, @NonNull TextView tvEditCopy, @NonNull TextView tvEditDelete,
      @NonNull TextView tvEditMove, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEditUpload, @NonNull TextView tvEdtSelectedSize,
      @NonNull TextView tvEdtViewInMap, @NonNull TextView tvExport, @NonNull TextView tvImport,
      @NonNull TextView tvMore, @NonNull TextView tvNew, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.btnFailHistory = btnFailHistory;
    this.btnFav = btnFav;
    this.btnPreview = btnPreview;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.clBottomEditMenus = clBottomEditMenus;
    this.ivDone = ivDone;
    this.ivUp = ivUp;
    this.llBottomMenus = llBottomMenus;
    this.llEditTopMenus = llEditTopMenus;
    this.llTopBar = llTopBar;
    this.llTopIndexBar = llTopIndexBar;
    this.recyLocalDatas = recyLocalDatas;
    this.recylistFolderIndex = recylistFolderIndex;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlSortParent = rlSortParent;
    this.rlTopToolbar = rlTopToolbar;
    this.tvCreate = tvCreate;
    this.tvEditCopy = tvEditCopy;
    this.tvEditDelete = tvEditDelete;
    this.tvEditMove = tvEditMove;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEditUpload = tvEditUpload;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvEdtViewInMap = tvEdtViewInMap;
    this.tvExport = tvExport;
    this.tvImport = tvImport;
    this.tvMore = tvMore;
    this.tvNew = tvNew;
    this.tvTeam = tvTeam;
  }

  /**
   * Returns the same object that was passed to bind as rootView, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentLocalFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflater.inflate even when attachToParent is true, so parent only supplies
   * layout parameters and the call returns the inflated root rather than parent; bind needs that
   * root, and addView attaches it afterwards.
   */
  @NonNull
  public static FragmentLocalFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local_folder, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalFolderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Each step sets id and then calls findViewById, which searches rootView and its descendants;
    // the first null result breaks out of the block, and later IDs are not checked. For example,
    // if the layout lacks btnFav, id still holds R.id.btnFav at the break and the message names
    // that resource.
    missingId: {
      id = R.id.btn_fail_history;
      TextView btnFailHistory = rootView.findViewById(id);
      if (btnFailHistory == null) {
        break missingId;
      }

      id = R.id.btnFav;
      TextView btnFav = rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      TextView btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSort;
      TextView btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.cl_bottom_edit_menus;
      ConstraintLayout clBottomEditMenus = rootView.findViewById(id);
      if (clBottomEditMenus == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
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

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = rootView.findViewById(id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      id = R.id.recy_local_datas;
      RecyclerView recyLocalDatas = rootView.findViewById(id);
      if (recyLocalDatas == null) {
        break missingId;
      }

      id = R.id.recylist_folder_index;
      RecyclerView recylistFolderIndex = rootView.findViewById(id);
      if (recylistFolderIndex == null) {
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

      id = R.id.rl_top_toolbar;
      RelativeLayout rlTopToolbar = rootView.findViewById(id);
      if (rlTopToolbar == null) {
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

      id = R.id.tv_edit_move;
      TextView tvEditMove = rootView.findViewById(id);
      if (tvEditMove == null) {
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

      id = R.id.tv_edt_view_in_map;
      TextView tvEdtViewInMap = rootView.findViewById(id);
      if (tvEdtViewInMap == null) {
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

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // ConstraintLayout, matching the type of rootView and getRoot.
      return new FragmentLocalFolderBinding((ConstraintLayout) rootView, btnFailHistory, btnFav,
          btnPreview, btnSearch, btnSort, clBottomEditMenus, ivDone, ivUp, llBottomMenus,
          llEditTopMenus, llTopBar, llTopIndexBar, recyLocalDatas, recylistFolderIndex,
          rlBottomToolbar, rlSortParent, rlTopToolbar, tvCreate, tvEditCopy, tvEditDelete,
          tvEditMove, tvEditSelectAll, tvEditUpload, tvEdtSelectedSize, tvEdtViewInMap, tvExport,
          tvImport, tvMore, tvNew, tvTeam);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // and throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means bind and both inflate methods either return a
    // complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
