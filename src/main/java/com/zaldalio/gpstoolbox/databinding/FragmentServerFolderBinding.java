/*
 * Holds typed references to the twenty-five required views of the fragment_server_folder layout
 * plus its ConstraintLayout root. The inflate overloads inflate that layout and pass the root to
 * bind. bind looks up every id in alphabetical order of name and stops at the first one not found;
 * otherwise it passes all views to the private constructor in that same order. The class only
 * stores references: it never changes visibility, text, adapters or listeners, so what each view
 * shows is left to the code that uses the binding.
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

public final class FragmentServerFolderBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the view it is given to this type, so binding a view
   * whose root is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clLogined and clNoLogin are separate ConstraintLayouts inside the root, and both must be
   * present in the layout, because bind requires every id.
   */
  @NonNull
  public final ConstraintLayout clLogined;

  @NonNull
  public final ConstraintLayout clNoLogin;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llBottomEditMenus;

  @NonNull
  public final LinearLayout llBottomMenus;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final LinearLayout llTopIndexBar;

  /**
   * Two RecyclerViews. This class sets no adapter or layout manager on either, so a caller must
   * supply both before they can show items.
   */
  @NonNull
  public final RecyclerView recyCloudDatas;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  @NonNull
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlTopToolbar;

  /**
   * Every TextView below is required; a layout variant lacking any one of them fails in bind
   * rather than yielding a null field.
   */
  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditDone;

  @NonNull
  public final TextView tvEditDownload;

  @NonNull
  public final TextView tvEditLook;

  @NonNull
  public final TextView tvEditModify;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvEditReverseSelect;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvNoLoginLable;

  @NonNull
  public final TextView tvUpload;

  /**
   * Arguments are positional and many share a type. Swapping two TextViews here or at the call in
   * bind still compiles but wires the wrong fields, so keep field, parameter, assignment and
   * argument order aligned when adding a view.
   */
  private FragmentServerFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogined, @NonNull ConstraintLayout clNoLogin,
      @NonNull ImageView ivDone, @NonNull ImageView ivUp,
      @NonNull LinearLayout llBottomEditMenus, @NonNull LinearLayout llBottomMenus,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llTopIndexBar,
      @NonNull RecyclerView recyCloudDatas, @NonNull RecyclerView recylistFolderIndex,
      @NonNull RelativeLayout rlBottomToolbar, @NonNull RelativeLayout rlTopToolbar,
      @NonNull TextView tvCreate, @NonNull TextView tvEditDelete, @NonNull TextView tvEditDone,
      @NonNull TextView tvEditDownload, @NonNull TextView tvEditLook,
      @NonNull TextView tvEditModify, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditReverseSelect, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEdtSelectedSize, @NonNull TextView tvGoLogin,
      @NonNull TextView tvNoLoginLable, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.clLogined = clLogined;
    this.clNoLogin = clNoLogin;
    this.ivDone = ivDone;
    this.ivUp = ivUp;
    this.llBottomEditMenus = llBottomEditMenus;
    this.llBottomMenus = llBottomMenus;
    this.llEditTopMenus = llEditTopMenus;
    this.llTopIndexBar = llTopIndexBar;
    this.recyCloudDatas = recyCloudDatas;
    this.recylistFolderIndex = recylistFolderIndex;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlTopToolbar = rlTopToolbar;
    this.tvCreate = tvCreate;
    this.tvEditDelete = tvEditDelete;
    this.tvEditDone = tvEditDone;
    this.tvEditDownload = tvEditDownload;
    this.tvEditLook = tvEditLook;
    this.tvEditModify = tvEditModify;
    this.tvEditMove = tvEditMove;
    this.tvEditReverseSelect = tvEditReverseSelect;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvGoLogin = tvGoLogin;
    this.tvNoLoginLable = tvNoLoginLable;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false while still passing parent, so the root receives layout
    // params from parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_server_folder, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // one-argument overload passes null with false, which avoids that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerFolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the whole tree under rootView and returns the first match, so if an
      // id is duplicated only that first view is bound.
      id = R.id.cl_logined;
      ConstraintLayout clLogined = rootView.findViewById(id);
      if (clLogined == null) {
        break missingId;
      }

      id = R.id.cl_no_login;
      ConstraintLayout clNoLogin = rootView.findViewById(id);
      if (clNoLogin == null) {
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

      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      // Lookups are typed by the local variable; if the view with this id is not a RecyclerView,
      // the assignment throws ClassCastException instead of breaking to the label.
      id = R.id.recy_cloud_datas;
      RecyclerView recyCloudDatas = rootView.findViewById(id);
      if (recyCloudDatas == null) {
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

      id = R.id.tv_edit_look;
      TextView tvEditLook = rootView.findViewById(id);
      if (tvEditLook == null) {
        break missingId;
      }

      id = R.id.tv_edit_modify;
      TextView tvEditModify = rootView.findViewById(id);
      if (tvEditModify == null) {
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

      id = R.id.tv_edt_selected_size;
      TextView tvEdtSelectedSize = rootView.findViewById(id);
      if (tvEdtSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_no_login_lable;
      TextView tvNoLoginLable = rootView.findViewById(id);
      if (tvNoLoginLable == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the arguments follow the lookup order
      // above, and the root cast happens here.
      return new FragmentServerFolderBinding((ConstraintLayout) rootView, clLogined, clNoLogin,
          ivDone, ivUp, llBottomEditMenus, llBottomMenus, llEditTopMenus, llTopIndexBar,
          recyCloudDatas, recylistFolderIndex, rlBottomToolbar, rlTopToolbar, tvCreate, tvEditDelete,
          tvEditDone, tvEditDownload, tvEditLook, tvEditModify, tvEditMove, tvEditReverseSelect,
          tvEditSelectAll, tvEdtSelectedSize, tvGoLogin, tvNoLoginLable, tvUpload);
    }
    // Only the first missing id is reported. For example, if tv_edit_move and tv_upload were both
    // absent, the eighteen earlier lookups succeed, id still holds R.id.tv_edit_move at the break,
    // and the message names that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
