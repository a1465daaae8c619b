/*
 * Holds typed references to the views of the activity_export_vknet_file layout, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind; a caller that already has the tree calls bind directly. bind
 * resolves every required id in a fixed order and wraps the status_bar include in its own
 * LayoutStatusBarBinding. It builds the instance only after all lookups succeed. A missing view
 * ends binding with a NullPointerException naming that id, so every field of a returned binding
 * refers to a view in the tree that getRoot returns.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityExportVknetFileBinding implements ViewBinding {
  /**
   * The exact view that bind received, cast to ConstraintLayout; every public field was found
   * inside this tree, and getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final ConstraintLayout clTop1;

  @NonNull
  public final ConstraintLayout clTop2;

  @NonNull
  public final EditText edtSaveFileName;

  @NonNull
  public final ImageView ivScanFolder;

  @NonNull
  public final RadioButton radioCopyImg;

  @NonNull
  public final RadioGroup radioGroupConfig;

  @NonNull
  public final RadioButton radioMoveImg;

  @NonNull
  public final RadioButton radioNoImg;

  /**
   * A nested binding rather than a View: views inside the status_bar include are reached through
   * this object, and its own root is available through its getRoot.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvConfigLable;

  @NonNull
  public final TextView tvSaveFileNameLable;

  @NonNull
  public final TextView tvSaveFileNameSubfix;

  @NonNull
  public final TextView tvSaveFolder;

  @NonNull
  public final TextView tvSaveFolderLable;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned non-null. Several parameters share a type (five TextViews, three
   * RadioButtons), so swapping two arguments in bind would still compile but would wire fields to
   * the wrong views.
   */
  private ActivityExportVknetFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExport, @NonNull ConstraintLayout clTop1, @NonNull ConstraintLayout clTop2,
      @NonNull EditText edtSaveFileName, @NonNull ImageView ivScanFolder,
      @NonNull RadioButton radioCopyImg, @NonNull RadioGroup radioGroupConfig,
      @NonNull RadioButton radioMoveImg, @NonNull RadioButton radioNoImg,
      @NonNull LayoutStatusBarBinding statusBar, @NonNull TextView tvConfigLable,
      @NonNull TextView tvSaveFileNameLable, @NonNull TextView tvSaveFileNameSubfix,
      @NonNull TextView tvSaveFolder, @NonNull TextView tvSaveFolderLable) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.edtSaveFileName = edtSaveFileName;
    this.ivScanFolder = ivScanFolder;
    this.radioCopyImg = radioCopyImg;
    this.radioGroupConfig = radioGroupConfig;
    this.radioMoveImg = radioMoveImg;
    this.radioNoImg = radioNoImg;
    this.statusBar = statusBar;
    this.tvConfigLable = tvConfigLable;
    this.tvSaveFileNameLable = tvSaveFileNameLable;
    this.tvSaveFileNameSubfix = tvSaveFileNameSubfix;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportVknetFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from the root's layout_
    // attributes, so those attributes take effect only once the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportVknetFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that LayoutParams are generated for it, but attaching is always
    // false here. With attach true the inflater would return the parent instead, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_export_vknet_file, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent; the null check
      // happens only through this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportVknetFileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just tried, and
    // execution falls through to the error path below. The return at the block's end is the only
    // normal exit.
    missingId: {
      id = R.id.btn_export;
      Button btnExport = (Button) rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.cl_top_1;
      ConstraintLayout clTop1 = (ConstraintLayout) rootView.findViewById(id);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.cl_top_2;
      ConstraintLayout clTop2 = (ConstraintLayout) rootView.findViewById(id);
      if (clTop2 == null) {
        break missingId;
      }

      id = R.id.edt_save_file_name;
      EditText edtSaveFileName = (EditText) rootView.findViewById(id);
      if (edtSaveFileName == null) {
        break missingId;
      }

      id = R.id.iv_scan_folder;
      ImageView ivScanFolder = (ImageView) rootView.findViewById(id);
      if (ivScanFolder == null) {
        break missingId;
      }

      id = R.id.radio_copy_img;
      RadioButton radioCopyImg = (RadioButton) rootView.findViewById(id);
      if (radioCopyImg == null) {
        break missingId;
      }

      id = R.id.radio_group_config;
      RadioGroup radioGroupConfig = (RadioGroup) rootView.findViewById(id);
      if (radioGroupConfig == null) {
        break missingId;
      }

      id = R.id.radio_move_img;
      RadioButton radioMoveImg = (RadioButton) rootView.findViewById(id);
      if (radioMoveImg == null) {
        break missingId;
      }

      id = R.id.radio_no_img;
      RadioButton radioNoImg = (RadioButton) rootView.findViewById(id);
      if (radioNoImg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Fetched uncast, because the included layout's root is handed to
      // LayoutStatusBarBinding.bind below. Only its presence is checked here.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tv_config_lable;
      TextView tvConfigLable = (TextView) rootView.findViewById(id);
      if (tvConfigLable == null) {
        break missingId;
      }

      id = R.id.tv_save_file_name_lable;
      TextView tvSaveFileNameLable = (TextView) rootView.findViewById(id);
      if (tvSaveFileNameLable == null) {
        break missingId;
      }

      id = R.id.tv_save_file_name_subfix;
      TextView tvSaveFileNameSubfix = (TextView) rootView.findViewById(id);
      if (tvSaveFileNameSubfix == null) {
        break missingId;
      }

      id = R.id.tv_save_folder;
      TextView tvSaveFolder = (TextView) rootView.findViewById(id);
      if (tvSaveFolder == null) {
        break missingId;
      }

      id = R.id.tv_save_folder_lable;
      TextView tvSaveFolderLable = (TextView) rootView.findViewById(id);
      if (tvSaveFolderLable == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found. The same applies earlier: a view present under an id but of
      // another type fails at its cast, not with the missing-view message.
      return new ActivityExportVknetFileBinding((ConstraintLayout) rootView, btnExport, clTop1,
          clTop2, edtSaveFileName, ivScanFolder, radioCopyImg, radioGroupConfig, radioMoveImg,
          radioNoImg, binding_statusBar, tvConfigLable, tvSaveFileNameLable, tvSaveFileNameSubfix,
          tvSaveFolder, tvSaveFolderLable);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a missing
    // export button reads as "…:id/btn_export", which makes the message name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
