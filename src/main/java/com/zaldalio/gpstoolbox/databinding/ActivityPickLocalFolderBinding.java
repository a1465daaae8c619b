/*
 * Gives typed access to the activity_pick_local_folder layout: two buttons, an up icon, two bars,
 * two lists, a toolbar and a status-bar binding. inflate builds the view tree and passes its root
 * to bind. bind searches for each required id in turn, casts the hit, and constructs the object
 * through the private constructor. The fields are public and final, so after one bind call a
 * caller reads views directly. The first id not found makes bind throw a NullPointerException
 * carrying that id's name, and no partial instance is returned.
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

public final class ActivityPickLocalFolderBinding implements ViewBinding {
  /**
   * The root given to bind, held as its ConstraintLayout type; getRoot returns it for attaching or
   * displaying the tree.
   */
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
   * A LayoutStatusBarBinding built from the status_bar view; the raw view is not kept as a field.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  /**
   * Only bind calls this, after every one of the nine lookups has found its view, which guarantees
   * that no field is null.
   */
  private ActivityPickLocalFolderBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityPickLocalFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the tree is inflated on its own and the caller places getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickLocalFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it provide layout params, while attachToRoot false makes inflate return
    // this layout's root instead of parent. Attaching by hand afterwards keeps that root as bind's
    // input. A true attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pick_local_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickLocalFolderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failing check breaks out of the labeled block with that
    // exact id here. For example, if recy_cloud_datas is missing, five views were already found
    // and the message names R.id.recy_cloud_datas. The lookup order decides which id is reported
    // when several are missing. A view with a matching id but a different class throws a
    // ClassCastException at its cast.
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = (Button) rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      Button btnPaste = (Button) rootView.findViewById(id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = (ImageView) rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = (LinearLayout) rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_top_index_bar;
      LinearLayout llTopIndexBar = (LinearLayout) rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }

      id = R.id.recy_cloud_datas;
      RecyclerView recyCloudDatas = (RecyclerView) rootView.findViewById(id);
      if (recyCloudDatas == null) {
        break missingId;
      }

      id = R.id.recylist_folder_index;
      RecyclerView recylistFolderIndex = (RecyclerView) rootView.findViewById(id);
      if (recylistFolderIndex == null) {
        break missingId;
      }

      id = R.id.rl_top_toolbar;
      RelativeLayout rlTopToolbar = (RelativeLayout) rootView.findViewById(id);
      if (rlTopToolbar == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a real view.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      // The cast requires the root itself to be a ConstraintLayout; otherwise it throws a
      // ClassCastException after every child was found.
      return new ActivityPickLocalFolderBinding((ConstraintLayout) rootView, btnCreate, btnPaste,
          ivUp, llBottomBar, llTopIndexBar, recyCloudDatas, recylistFolderIndex, rlTopToolbar,
          binding_statusBar);
    }
    // The name comes out as package:type/name, for example
    // "com.zaldalio.gpstoolbox:id/btn_create".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
