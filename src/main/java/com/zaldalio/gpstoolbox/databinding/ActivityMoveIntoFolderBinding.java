/*
 * Binds the activity_move_into_folder layout. inflate builds the view tree, bind looks up each
 * required child in a fixed order, and the private constructor stores the results, with the
 * status_bar child wrapped in a LayoutStatusBarBinding. The first id that cannot be found ends the
 * labelled block in bind and becomes a NullPointerException naming it, so a returned binding has
 * every field set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityMoveIntoFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnPaste;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llTopIndexBar;

  @NonNull
  public final RecyclerView recyCloudDatas;

  @NonNull
  public final RecyclerView recylistFolderIndex;

  @NonNull
  public final RelativeLayout rlTopToolbar;

  /**
   * Holds the nested binding made from the status_bar child, not the view itself.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  private ActivityMoveIntoFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreate, @NonNull Button btnPaste, @NonNull ImageView ivUp,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llTopIndexBar,
      @NonNull RecyclerView recyCloudDatas, @NonNull RecyclerView recylistFolderIndex,
      @NonNull RelativeLayout rlTopToolbar, @NonNull LayoutStatusBarBinding statusBar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnPaste = btnPaste;
    this.ivUp = ivUp;
    this.llBottomBar = llBottomBar;
    this.llTopIndexBar = llTopIndexBar;
    this.recyCloudDatas = recyCloudDatas;
    this.recylistFolderIndex = recylistFolderIndex;
    this.rlTopToolbar = rlTopToolbar;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveIntoFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveIntoFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, since parent only supplies layout params here. Passing
    // attachToParent as true with a null parent fails later, in addView.
    View root = inflater.inflate(R.layout.activity_move_into_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveIntoFolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Order decides which id is reported. With btn_create and iv_up both missing, the message
    // names btn_create.
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      Button btnPaste = rootView.findViewById(id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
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

      // status_bar is looked up last and wrapped via LayoutStatusBarBinding.bind just before the
      // constructor call.
      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // nine lookups have passed.
      return new ActivityMoveIntoFolderBinding((ConstraintLayout) rootView, btnCreate, btnPaste,
          ivUp, llBottomBar, llTopIndexBar, recyCloudDatas, recylistFolderIndex, rlTopToolbar,
          binding_statusBar);
    }
    // Turns the numeric id into its resource name, so the message shows the id as it is written in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
