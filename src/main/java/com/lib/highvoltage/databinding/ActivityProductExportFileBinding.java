/*
 * Wraps the views of the activity_product_export_file layout: an export button, a file name field,
 * a folder row with an image view, a radio group of three buttons, their labels and an included
 * status bar. inflate hands the inflated root to bind, which searches for each id in order, stops
 * at the first missing one and throws a NullPointerException naming it. The root cast and the
 * constructor call come only after every lookup passes, and the constructor just stores the views.
 * Unlike the other bindings, only one private field holds the root.
 */
package com.lib.highvoltage.databinding;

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

import com.lib.highvoltage.R;

public final class ActivityProductExportFileBinding implements ViewBinding {
  /**
   * The only reference to the root, kept private and exposed only through getRoot.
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

  /**
   * One of three radio buttons bound separately from radioGroupConfig, so callers can check or set
   * each one directly.
   */
  @NonNull
  public final RadioButton radioCopyImg;

  @NonNull
  public final RadioGroup radioGroupConfig;

  @NonNull
  public final RadioButton radioMoveImg;

  @NonNull
  public final RadioButton radioNoImg;

  /**
   * Nested binding created from the view found under status_bar, not the raw view itself.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding statusBar;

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
   * Private, so bind alone builds instances; every argument is stored as given, with no checks
   * here.
   */
  private ActivityProductExportFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExport, @NonNull ConstraintLayout clTop1, @NonNull ConstraintLayout clTop2,
      @NonNull EditText edtSaveFileName, @NonNull ImageView ivScanFolder,
      @NonNull RadioButton radioCopyImg, @NonNull RadioGroup radioGroupConfig,
      @NonNull RadioButton radioMoveImg, @NonNull RadioButton radioNoImg,
      @NonNull LayoutStatusBarPowerBinding statusBar, @NonNull TextView tvConfigLable,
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
  public static ActivityProductExportFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout attributes get no matching LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_product_export_file, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductExportFileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Each lookup writes id before searching, so the break leaves the first missing view's id for
    // the message; the order below decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_export;
      Button btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.cl_top_1;
      ConstraintLayout clTop1 = rootView.findViewById(id);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.cl_top_2;
      ConstraintLayout clTop2 = rootView.findViewById(id);
      if (clTop2 == null) {
        break missingId;
      }

      id = R.id.edt_save_file_name;
      EditText edtSaveFileName = rootView.findViewById(id);
      if (edtSaveFileName == null) {
        break missingId;
      }

      id = R.id.iv_scan_folder;
      ImageView ivScanFolder = rootView.findViewById(id);
      if (ivScanFolder == null) {
        break missingId;
      }

      id = R.id.radio_copy_img;
      RadioButton radioCopyImg = rootView.findViewById(id);
      if (radioCopyImg == null) {
        break missingId;
      }

      // The group is searched after radio_copy_img, so if both are missing the button's id is the
      // one reported.
      id = R.id.radio_group_config;
      RadioGroup radioGroupConfig = rootView.findViewById(id);
      if (radioGroupConfig == null) {
        break missingId;
      }

      id = R.id.radio_move_img;
      RadioButton radioMoveImg = rootView.findViewById(id);
      if (radioMoveImg == null) {
        break missingId;
      }

      id = R.id.radio_no_img;
      RadioButton radioNoImg = rootView.findViewById(id);
      if (radioNoImg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Kept as a plain View since it is an included layout root, wrapped into its own binding
      // next.
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarPowerBinding binding_statusBar = LayoutStatusBarPowerBinding.bind(statusBar);

      id = R.id.tv_config_lable;
      TextView tvConfigLable = rootView.findViewById(id);
      if (tvConfigLable == null) {
        break missingId;
      }

      id = R.id.tv_save_file_name_lable;
      TextView tvSaveFileNameLable = rootView.findViewById(id);
      if (tvSaveFileNameLable == null) {
        break missingId;
      }

      id = R.id.tv_save_file_name_subfix;
      TextView tvSaveFileNameSubfix = rootView.findViewById(id);
      if (tvSaveFileNameSubfix == null) {
        break missingId;
      }

      id = R.id.tv_save_folder;
      TextView tvSaveFolder = rootView.findViewById(id);
      if (tvSaveFolder == null) {
        break missingId;
      }

      id = R.id.tv_save_folder_lable;
      TextView tvSaveFolderLable = rootView.findViewById(id);
      if (tvSaveFolderLable == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all sixteen lookups, so a wrong root
      // type throws ClassCastException only when every view exists.
      return new ActivityProductExportFileBinding((ConstraintLayout) rootView, btnExport, clTop1,
          clTop2, edtSaveFileName, ivScanFolder, radioCopyImg, radioGroupConfig, radioMoveImg,
          radioNoImg, binding_statusBar, tvConfigLable, tvSaveFileNameLable, tvSaveFileNameSubfix,
          tvSaveFolder, tvSaveFolderLable);
    }
    // getResourceName turns the id into package:type/entry text, so the message names the view,
    // for example tv_save_folder_lable when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
