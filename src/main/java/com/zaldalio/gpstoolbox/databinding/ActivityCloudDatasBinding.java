/*
 * Binds the views of R.layout.activity_cloud_datas to typed fields, so callers can reach each one
 * without looking it up by ID. The inflate overloads create the view tree and hand it to bind.
 * bind finds each required view under the root in a fixed order, wraps the status bar in its own
 * LayoutStatusBarBinding, and builds one immutable holder. The first absent view ends the lookups
 * and is reported by resource name in a NullPointerException.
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
 * Only bind can create an instance, since the constructor is private, so every field of a held
 * instance refers to a view that existed at bind time.
 */
public final class ActivityCloudDatasBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final RecyclerView recyCloudDatas;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  @NonNull
  public final RelativeLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlTopToolbar;

  /**
   * A nested binding for the status bar. Its views are reached through this object, not through
   * the root.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditDone;

  @NonNull
  public final TextView tvEditDownload;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvEditReverseSelect;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvUpload;

  /**
   * Several parameters share a type, such as the TextViews and the LinearLayouts, so swapping two
   * arguments at the call in bind would compile but would bind each field to the other's view.
   */
  private ActivityCloudDatasBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUp,
      @NonNull LinearLayout llBottomEditMenus, @NonNull LinearLayout llBottomMenus,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llTopIndexBar,
      @NonNull RecyclerView recyCloudDatas, @NonNull RecyclerView recylistFolderIndex,
      @NonNull RelativeLayout rlBottomToolbar, @NonNull RelativeLayout rlTopToolbar,
      @NonNull LayoutStatusBarBinding statusBar, @NonNull TextView tvCreate,
      @NonNull TextView tvEditDelete, @NonNull TextView tvEditDone, @NonNull TextView tvEditDownload,
      @NonNull TextView tvEditMove, @NonNull TextView tvEditReverseSelect,
      @NonNull TextView tvEditSelectAll, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivUp = ivUp;
    this.llBottomEditMenus = llBottomEditMenus;
    this.llBottomMenus = llBottomMenus;
    this.llEditTopMenus = llEditTopMenus;
    this.llTopIndexBar = llTopIndexBar;
    this.recyCloudDatas = recyCloudDatas;
    this.recylistFolderIndex = recylistFolderIndex;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlTopToolbar = rlTopToolbar;
    this.statusBar = statusBar;
    this.tvCreate = tvCreate;
    this.tvEditDelete = tvEditDelete;
    this.tvEditDone = tvEditDone;
    this.tvEditDownload = tvEditDownload;
    this.tvEditMove = tvEditMove;
    this.tvEditReverseSelect = tvEditReverseSelect;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns ConstraintLayout instead of View, so callers can use it as that layout type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams, and the
   * caller must attach the returned view.
   */
  @NonNull
  public static ActivityCloudDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityCloudDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind casts.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_cloud_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, checked only by the cast in the final return after all
   * lookups succeed.
   */
  @NonNull
  public static ActivityCloudDatasBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its ID in id.
    int id;
    // Leaving this block by break means a view was not found. Falling off its end cannot happen,
    // because the block ends in a return.
    missingId: {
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

      // Found as a plain View, because LayoutStatusBarBinding.bind resolves its children. Any
      // exception from that call leaves bind before tv_create is checked.
      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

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

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so each argument is non-null, matching the
      // @NonNull fields.
      return new ActivityCloudDatasBinding((ConstraintLayout) rootView, ivUp, llBottomEditMenus,
          llBottomMenus, llEditTopMenus, llTopIndexBar, recyCloudDatas, recylistFolderIndex,
          rlBottomToolbar, rlTopToolbar, binding_statusBar, tvCreate, tvEditDelete, tvEditDone,
          tvEditDownload, tvEditMove, tvEditReverseSelect, tvEditSelectAll, tvUpload);
    }
    // id still holds the ID whose lookup failed, because each assignment happens just before its
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
