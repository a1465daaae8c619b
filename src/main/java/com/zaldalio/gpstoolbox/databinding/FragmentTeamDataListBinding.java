/*
 * Gives typed access to the views of the fragment_team_data_list layout, so callers do not have to
 * look each view up themselves. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or call bind on a tree already inflated from that layout. bind looks
 * up all 38 child views by ID in a fixed order and only then calls the private constructor. So an
 * instance exists only when every view was found, and every public field is then non-null.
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * Every field is final and set once, so an instance stays tied to the one view tree it was bound
 * from. Inflating the layout again needs a new binding.
 */
public final class FragmentTeamDataListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which returns
   * it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * findViewById is generic, so bind casts whatever view carries the ID lrv_team to LRecyclerView
   * at the assignment. If the layout element there is some other class, bind fails with a
   * ClassCastException instead of a missing-ID error.
   */
  @NonNull
  public final LRecyclerView lrvTeam;

  /**
   * Unlike lrvTeam, this list is typed as a plain RecyclerView, so any RecyclerView subclass in
   * the layout satisfies the cast in bind.
   */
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
   * A widget from the commui library. bind resolves it under the ID title_view like any other
   * view, with the same cast rule.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBack;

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
   * Private, so bind is the only way to get an instance. The arguments follow the same order as
   * the fields, and bind passes them only after checking each one for null.
   */
  private FragmentTeamDataListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDone,
      @NonNull ImageView ivModeIcon, @NonNull ImageView ivSearchIcon, @NonNull ImageView ivUp,
      @NonNull LinearLayout llBottomEditMenus, @NonNull LinearLayout llBottomMenus,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTopIndexBar,
      @NonNull LRecyclerView lrvTeam, @NonNull RecyclerView recylistFolderIndex,
      @NonNull RelativeLayout rlBottomDownload, @NonNull RelativeLayout rlBottomToolbar,
      @NonNull RelativeLayout rlCreateFolder, @NonNull RelativeLayout rlEditMarker,
      @NonNull RelativeLayout rlMode, @NonNull RelativeLayout rlSortParent,
      @NonNull RelativeLayout rlTopToolbar, @NonNull RelativeLayout rlUpload,
      @NonNull TitleView titleView, @NonNull TextView tvBack, @NonNull TextView tvCreate,
      @NonNull TextView tvEditCopy, @NonNull TextView tvEditDelete, @NonNull TextView tvEditDone,
      @NonNull TextView tvEditDownload, @NonNull TextView tvEditMarker, @NonNull TextView tvEditMove,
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
    this.titleView = titleView;
    this.tvBack = tvBack;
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
    this.tvLook = tvLook;
    this.tvModeTitle = tvModeTitle;
    this.tvSearchTitle = tvSearchTitle;
    this.tvSize = tvSize;
    this.tvSort = tvSort;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the same root that bind received, so adding it to a parent or setting it as content
   * shows the views this binding points at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML have no parent to build
   * LayoutParams from. The view is then left detached.
   */
  @NonNull
  public static FragmentTeamDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create LayoutParams matching the parent's type from
    // the root's layout_ attributes. attachToRoot stays false so that adding the view to the
    // parent is done only by the branch below.
    View root = inflater.inflate(R.layout.fragment_team_data_list, parent, false);
    // Passing attachToParent as true with a null parent throws a NullPointerException on addView,
    // so attaching needs a non-null parent. The view is added before bind runs, so a missing-view
    // error leaves it already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the missing-view error come from bind, so inflate and bind report failures
    // the same way.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as the layout has these IDs somewhere under
   * rootView and rootView itself is a ConstraintLayout.
   */
  @NonNull
  public static FragmentTeamDataListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID it just
    // tried, and the code after the block turns that ID into the error. The lookups follow field
    // order, so when iv_done and tv_upload are both missing, iv_done is the one reported.
    missingId: {
      // id is reassigned before every lookup rather than read from the view, because on failure
      // there is no view to ask which ID it had.
      id = R.id.iv_done;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_mode_icon;
      ImageView ivModeIcon = rootView.findViewById(id);
      if (ivModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_edit_menus;
      LinearLayout llBottomEditMenus = rootView.findViewById(id);
      if (llBottomEditMenus == null) {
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

      id = R.id.ll_mode;
      LinearLayout llMode = rootView.findViewById(id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      id = R.id.lrv_team;
      LRecyclerView lrvTeam = rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.recylist_folder_index;
      RecyclerView recylistFolderIndex = rootView.findViewById(id);
      if (recylistFolderIndex == null) {
        break missingId;
      }

      id = R.id.rl_bottom_download;
      RelativeLayout rlBottomDownload = rootView.findViewById(id);
      if (rlBottomDownload == null) {
        break missingId;
      }

      id = R.id.rl_bottom_toolbar;
      RelativeLayout rlBottomToolbar = rootView.findViewById(id);
      if (rlBottomToolbar == null) {
        break missingId;
      }

      id = R.id.rl_create_folder;
      RelativeLayout rlCreateFolder = rootView.findViewById(id);
      if (rlCreateFolder == null) {
        break missingId;
      }

      id = R.id.rl_edit_marker;
      RelativeLayout rlEditMarker = rootView.findViewById(id);
      if (rlEditMarker == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      RelativeLayout rlMode = rootView.findViewById(id);
      if (rlMode == null) {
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

      id = R.id.rl_upload;
      RelativeLayout rlUpload = rootView.findViewById(id);
      if (rlUpload == null) {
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

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_mode_title;
      TextView tvModeTitle = rootView.findViewById(id);
      if (tvModeTitle == null) {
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

      // This one ID is written tvSort in R.id, unlike the snake_case names around it. Renaming it
      // in the layout XML means changing this constant too.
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

      // Reached only when all 38 lookups found a view. The cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout, even though every child was found.
      return new FragmentTeamDataListBinding((ConstraintLayout) rootView, ivDone, ivModeIcon,
          ivSearchIcon, ivUp, llBottomEditMenus, llBottomMenus, llEditTopMenus, llMode, llSearch,
          llTopIndexBar, lrvTeam, recylistFolderIndex, rlBottomDownload, rlBottomToolbar,
          rlCreateFolder, rlEditMarker, rlMode, rlSortParent, rlTopToolbar, rlUpload, titleView,
          tvBack, tvCreate, tvEditCopy, tvEditDelete, tvEditDone, tvEditDownload, tvEditMarker,
          tvEditMove, tvEditReview, tvEditSelectAll, tvEdtSelectedSize, tvLook, tvModeTitle,
          tvSearchTitle, tvSize, tvSort, tvUpload);
    }
    // getResourceName gives the full package:type/entry name. A missing tv_upload, for example,
    // yields <package>:id/tv_upload, which names the layout ID directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name attached, so the failure points at the view
    // that was not found instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
