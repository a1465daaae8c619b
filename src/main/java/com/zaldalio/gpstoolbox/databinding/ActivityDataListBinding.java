/*
 * Holds typed references to the views of the activity_data_list layout, so callers can reach each
 * view without looking it up again. Control passes from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout resource. bind finds each required
 * child by id, casts it to its field type and hands the results to the constructor, which stores
 * them in public final fields. One child, rlayoutTop, is not kept as a view but wrapped in a
 * TopBarTeamBinding. If any required id is absent, bind stops at the first one and throws instead
 * of returning a partial object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Instances cannot change after construction, because every field is final and is assigned once.
 * Since bind checks each lookup for null first, no field is null.
 */
public final class ActivityDataListBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivModeIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llBottomEditMenus;

  @NonNull
  public final LinearLayout llBottomMenus;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTopIndexBar;

  /**
   * Typed as the library's LRecyclerView, so the view under R.id.lrv_team must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final LRecyclerView lrvTeam;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  @NonNull
  public final RelativeLayout rlBottomDownload;

  @NonNull
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlCreateFolder;

  @NonNull
  public final RelativeLayout rlEditMarker;

  @NonNull
  public final RelativeLayout rlMode;

  @NonNull
  public final RelativeLayout rlSortParent;

  @NonNull
  public final RelativeLayout rlTopToolbar;

  @NonNull
  public final RelativeLayout rlUpload;

  /**
   * A nested binding rather than a view: bind passes the view found under R.id.rlayoutTop to
   * TopBarTeamBinding.bind, and the top bar's own children are reached through this object.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final TextView tvCreate;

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
  public final TextView tvEditReverseSelect;

  @NonNull
  public final TextView tvEditReview;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument in the field of
   * the same name without any checks, relying on bind to have rejected nulls.
   */
  private ActivityDataListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDone,
      @NonNull ImageView ivModeIcon, @NonNull ImageView ivSearchIcon, @NonNull ImageView ivUp,
      @NonNull LinearLayout llBottomEditMenus, @NonNull LinearLayout llBottomMenus,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTopIndexBar,
      @NonNull LRecyclerView lrvTeam, @NonNull RecyclerView recylistFolderIndex,
      @NonNull RelativeLayout rlBottomDownload, @NonNull RelativeLayout rlBottomToolbar,
      @NonNull RelativeLayout rlCreateFolder, @NonNull RelativeLayout rlEditMarker,
      @NonNull RelativeLayout rlMode, @NonNull RelativeLayout rlSortParent,
      @NonNull RelativeLayout rlTopToolbar, @NonNull RelativeLayout rlUpload,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull TextView tvCreate,
      @NonNull TextView tvEditDelete, @NonNull TextView tvEditDone,
      @NonNull TextView tvEditDownload, @NonNull TextView tvEditMarker,
      @NonNull TextView tvEditMove, @NonNull TextView tvEditReverseSelect,
      @NonNull TextView tvEditReview, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEdtSelectedSize, @NonNull TextView tvLook, @NonNull TextView tvModeTitle,
      @NonNull TextView tvSearchTitle, @NonNull TextView tvSize, @NonNull TextView tvSort,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.ivModeIcon = ivModeIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.ivUp = ivUp;
    this.llBottomEditMenus = llBottomEditMenus;
    this.llBottomMenus = llBottomMenus;
    this.llEditTopMenus = llEditTopMenus;
    this.llMode = llMode;
    this.llSearch = llSearch;
    this.llTopIndexBar = llTopIndexBar;
    this.lrvTeam = lrvTeam;
    this.recylistFolderIndex = recylistFolderIndex;
    this.rlBottomDownload = rlBottomDownload;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlCreateFolder = rlCreateFolder;
    this.rlEditMarker = rlEditMarker;
    this.rlMode = rlMode;
    this.rlSortParent = rlSortParent;
    this.rlTopToolbar = rlTopToolbar;
    this.rlUpload = rlUpload;
    this.rlayoutTop = rlayoutTop;
    this.tvCreate = tvCreate;
    this.tvEditDelete = tvEditDelete;
    this.tvEditDone = tvEditDone;
    this.tvEditDownload = tvEditDownload;
    this.tvEditMarker = tvEditMarker;
    this.tvEditMove = tvEditMove;
    this.tvEditReverseSelect = tvEditReverseSelect;
    this.tvEditReview = tvEditReview;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvLook = tvLook;
    this.tvModeTitle = tvModeTitle;
    this.tvSearchTitle = tvSearchTitle;
    this.tvSize = tvSize;
    this.tvSort = tvSort;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind, which is the top of the tree whose
    // children the other fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root takes no layout parameters from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout's own root;
    // LayoutInflater returns the parent instead when asked to attach, and bind needs the root. A
    // non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_data_list, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here after the root may already have been added
    // to parent, so the parent is left holding the view.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and each findViewById searches rootView and its descendants.
   * When several views are missing, only the earliest in this sequence is reported.
   */
  @NonNull
  public static ActivityDataListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // This label shares the name missingId with the String declared after the block; Java keeps
    // labels in a separate namespace, so the two do not clash.
    missingId: {
      // id is set before each lookup so that at a break it still holds the id that failed. For
      // example, if iv_done is found but iv_mode_icon is not, the block exits with id equal to
      // R.id.iv_mode_icon.
      id = R.id.iv_done;
      // The cast is checked at run time, so a view of another class under this id throws
      // ClassCastException on this line rather than the missing-view exception below.
      ImageView ivDone = (ImageView) rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_mode_icon;
      ImageView ivModeIcon = (ImageView) rootView.findViewById(id);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = (ImageView) rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_edit_menus;
      LinearLayout llBottomEditMenus = (LinearLayout) rootView.findViewById(id);
      if (llBottomEditMenus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menus;
      LinearLayout llBottomMenus = (LinearLayout) rootView.findViewById(id);
      if (llBottomMenus == null) {
        break missingId;
      }

      id = R.id.ll_edit_top_menus;
      LinearLayout llEditTopMenus = (LinearLayout) rootView.findViewById(id);
      if (llEditTopMenus == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = (LinearLayout) rootView.findViewById(id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = (LinearLayout) rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      // Cast to the library's LRecyclerView; a plain RecyclerView under this id would pass the
      // null check but fail the cast.
      id = R.id.lrv_team;
      LRecyclerView lrvTeam = (LRecyclerView) rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.recylist_folder_index;
      RecyclerView recylistFolderIndex = (RecyclerView) rootView.findViewById(id);
      if (recylistFolderIndex == null) {
        break missingId;
      }

      id = R.id.rl_bottom_download;
      RelativeLayout rlBottomDownload = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomDownload == null) {
        break missingId;
      }

      id = R.id.rl_bottom_toolbar;
      RelativeLayout rlBottomToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rlBottomToolbar == null) {
        break missingId;
      }

      id = R.id.rl_create_folder;
      RelativeLayout rlCreateFolder = (RelativeLayout) rootView.findViewById(id);
      if (rlCreateFolder == null) {
        break missingId;
      }

      id = R.id.rl_edit_marker;
      RelativeLayout rlEditMarker = (RelativeLayout) rootView.findViewById(id);
      if (rlEditMarker == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      RelativeLayout rlMode = (RelativeLayout) rootView.findViewById(id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.rl_sort_parent;
      RelativeLayout rlSortParent = (RelativeLayout) rootView.findViewById(id);
      if (rlSortParent == null) {
        break missingId;
      }

      id = R.id.rl_top_toolbar;
      RelativeLayout rlTopToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rlTopToolbar == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = (RelativeLayout) rootView.findViewById(id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Looked up as a plain View because it is only handed on to TopBarTeamBinding.bind, never
      // stored itself.
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // Called only after the null check; anything this call throws leaves bind directly and skips
      // the missing-id message below.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.tv_create;
      TextView tvCreate = (TextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_edit_delete;
      TextView tvEditDelete = (TextView) rootView.findViewById(id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_done;
      TextView tvEditDone = (TextView) rootView.findViewById(id);
      if (tvEditDone == null) {
        break missingId;
      }

      id = R.id.tv_edit_download;
      TextView tvEditDownload = (TextView) rootView.findViewById(id);
      if (tvEditDownload == null) {
        break missingId;
      }

      id = R.id.tv_edit_marker;
      TextView tvEditMarker = (TextView) rootView.findViewById(id);
      if (tvEditMarker == null) {
        break missingId;
      }

      id = R.id.tv_edit_move;
      TextView tvEditMove = (TextView) rootView.findViewById(id);
      if (tvEditMove == null) {
        break missingId;
      }

      id = R.id.tv_edit_reverse_select;
      TextView tvEditReverseSelect = (TextView) rootView.findViewById(id);
      if (tvEditReverseSelect == null) {
        break missingId;
      }

      id = R.id.tv_edit_review;
      TextView tvEditReview = (TextView) rootView.findViewById(id);
      if (tvEditReview == null) {
        break missingId;
      }

      id = R.id.tv_edit_select_all;
      TextView tvEditSelectAll = (TextView) rootView.findViewById(id);
      if (tvEditSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_edt_selected_size;
      TextView tvEdtSelectedSize = (TextView) rootView.findViewById(id);
      if (tvEdtSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = (TextView) rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_mode_title;
      TextView tvModeTitle = (TextView) rootView.findViewById(id);
      if (tvModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = (TextView) rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is written in camelCase as R.id.tvSort, so the layout's id
      // for this view must keep exactly that spelling.
      id = R.id.tvSort;
      TextView tvSort = (TextView) rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = (TextView) rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swap would still
      // compile.
      return new ActivityDataListBinding((LinearLayout) rootView, ivDone, ivModeIcon, ivSearchIcon,
          ivUp, llBottomEditMenus, llBottomMenus, llEditTopMenus, llMode, llSearch, llTopIndexBar,
          lrvTeam, recylistFolderIndex, rlBottomDownload, rlBottomToolbar, rlCreateFolder,
          rlEditMarker, rlMode, rlSortParent, rlTopToolbar, rlUpload, binding_rlayoutTop, tvCreate,
          tvEditDelete, tvEditDone, tvEditDownload, tvEditMarker, tvEditMove, tvEditReverseSelect,
          tvEditReview, tvEditSelectAll, tvEdtSelectedSize, tvLook, tvModeTitle, tvSearchTitle,
          tvSize, tvSort, tvUpload);
    }
    // Runs only after a break, since the success path returns inside the block. getResourceName
    // turns the numeric id into its package:type/entry name; for example, with iv_up absent, the
    // message ends in id/iv_up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
