/*
 * Inflates or wraps the activity_cloud_datas_upload layout and exposes its thirteen required child
 * views as final fields, with the status bar area held as a nested LayoutStatusBarBinding. Both
 * inflate overloads hand the inflated root to bind, which looks up every id under that root. The
 * constructor is private and is called only from bind, so an instance exists only when every
 * lookup succeeded. The outermost element of the layout must be a ConstraintLayout, because bind
 * casts the root to that type before constructing.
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

@SuppressWarnings("ALL")
public final class ActivityCloudDatasUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ConstraintLayout clBottomMenuBar;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final LinearLayout llTopIndexBar;

  @NonNull
  public final RecyclerView recyCloudDatas;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  @NonNull
  public final RelativeLayout rlTopToolbar;

  /**
   * Holds a binding rather than a view: the status_bar view found under the root is wrapped by
   * LayoutStatusBarBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvChooses;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEdtSelectedSize;

  private ActivityCloudDatasUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpload, @NonNull ConstraintLayout clBottomMenuBar,
      @NonNull ImageView ivDone, @NonNull ImageView ivUp, @NonNull LinearLayout llEditTopMenus,
      @NonNull LinearLayout llTopIndexBar, @NonNull RecyclerView recyCloudDatas,
      @NonNull RecyclerView recylistFolderIndex, @NonNull RelativeLayout rlTopToolbar,
      @NonNull LayoutStatusBarBinding statusBar, @NonNull TextView tvChooses,
      @NonNull TextView tvEditSelectAll, @NonNull TextView tvEdtSelectedSize) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.clBottomMenuBar = clBottomMenuBar;
    this.ivDone = ivDone;
    this.ivUp = ivUp;
    this.llEditTopMenus = llEditTopMenus;
    this.llTopIndexBar = llTopIndexBar;
    this.recyCloudDatas = recyCloudDatas;
    this.recylistFolderIndex = recylistFolderIndex;
    this.rlTopToolbar = rlTopToolbar;
    this.statusBar = statusBar;
    this.tvChooses = tvChooses;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDatasUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no container to build the root's layout params
    // from, and the root's XML layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDatasUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs. A non-null parent still lets the inflater build layout params for the root.
    // If attachToParent is true, parent must be non-null, or addView below fails.
    View root = inflater.inflate(R.layout.activity_cloud_datas_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDatasUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // The fixed lookup order decides which id is reported when several are missing. For example,
    // if both iv_up and tv_chooses are absent, the message names iv_up, because its check comes
    // fourth and the block is left at once.
    missingId: {
      id = R.id.btn_upload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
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

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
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

      id = R.id.rl_top_toolbar;
      RelativeLayout rlTopToolbar = rootView.findViewById(id);
      if (rlTopToolbar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as status_bar is found, before the three text views below are
      // checked. Anything thrown from it therefore surfaces ahead of a missing tv_chooses.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tv_chooses;
      TextView tvChooses = rootView.findViewById(id);
      if (tvChooses == null) {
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

      // The cast happens only after every lookup has passed. A layout with all the right ids but a
      // different root type fails here with a ClassCastException.
      return new ActivityCloudDatasUploadBinding((ConstraintLayout) rootView, btnUpload,
          clBottomMenuBar, ivDone, ivUp, llEditTopMenus, llTopIndexBar, recyCloudDatas,
          recylistFolderIndex, rlTopToolbar, binding_statusBar, tvChooses, tvEditSelectAll,
          tvEdtSelectedSize);
    }
    // Reached only through a break. At that point id still holds the constant whose lookup
    // returned null, and getResourceName expands it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
