/*
 * Binds the forestry export screen's layout to typed references: the file name input, the folder
 * label and picker icon, a radio group of four export choices, the export button, and a nested
 * status bar binding. inflate builds the layout and hands it to bind, which looks up the views in
 * field order and builds the binding only when all 16 children are found. If one is missing, bind
 * throws with that view's resource name. The root ConstraintLayout is exposed both through getRoot
 * and through the public rootView field.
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

public final class ActivityForestryExportBinding implements ViewBinding {
  /**
   * Private reference behind getRoot; bind sets it to the same view as rootView.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnExport;

  /**
   * Two separate ConstraintLayout sections, with ids cl_top_1 and cl_top_2, each checked on its
   * own during bind.
   */
  @NonNull
  public final ConstraintLayout clTop1;

  @NonNull
  public final ConstraintLayout clTop2;

  @NonNull
  public final EditText edtSaveFileName;

  @NonNull
  public final ImageView ivScanFolder;

  /**
   * The RadioGroup holding the four radio buttons below; bind checks that each button exists as
   * its own view but does not check that it sits inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupConfig;

  @NonNull
  public final RadioButton rbExcel;

  @NonNull
  public final RadioButton rbExcelImg;

  @NonNull
  public final RadioButton rbJson;

  @NonNull
  public final RadioButton rbJsonImg;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included status bar layout, made from the view found with id
   * status_bar.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvConfigLable;

  @NonNull
  public final TextView tvSaveFileNameLable;

  @NonNull
  public final TextView tvSaveFileNameSubfix;

  /**
   * tvSaveFolder is a TextView separate from its label tvSaveFolderLable, so the two can hold
   * different text.
   */
  @NonNull
  public final TextView tvSaveFolder;

  @NonNull
  public final TextView tvSaveFolderLable;

  /**
   * Private; bind is the only caller. Several arguments share a type (five ConstraintLayouts
   * counting root, four RadioButtons, five TextViews), so the argument order must match the field
   * order exactly.
   */
  private ActivityForestryExportBinding(@NonNull ConstraintLayout root, @NonNull Button btnExport,
      @NonNull ConstraintLayout clTop1, @NonNull ConstraintLayout clTop2,
      @NonNull EditText edtSaveFileName, @NonNull ImageView ivScanFolder,
      @NonNull RadioGroup radioGroupConfig, @NonNull RadioButton rbExcel,
      @NonNull RadioButton rbExcelImg, @NonNull RadioButton rbJson, @NonNull RadioButton rbJsonImg,
      @NonNull ConstraintLayout rootView, @NonNull LayoutStatusBarBinding statusBar,
      @NonNull TextView tvConfigLable, @NonNull TextView tvSaveFileNameLable,
      @NonNull TextView tvSaveFileNameSubfix, @NonNull TextView tvSaveFolder,
      @NonNull TextView tvSaveFolderLable) {
    this.root = root;
    this.btnExport = btnExport;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.edtSaveFileName = edtSaveFileName;
    this.ivScanFolder = ivScanFolder;
    this.radioGroupConfig = radioGroupConfig;
    this.rbExcel = rbExcel;
    this.rbExcelImg = rbExcelImg;
    this.rbJson = rbJson;
    this.rbJsonImg = rbJsonImg;
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.tvConfigLable = tvConfigLable;
    this.tvSaveFileNameLable = tvSaveFileNameLable;
    this.tvSaveFileNameSubfix = tvSaveFileNameSubfix;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
  }

  /**
   * Returns the root as a ConstraintLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityForestryExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForestryExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true it is added with
    // addView afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forestry_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForestryExportBinding bind(@NonNull View rootView) {
    // Records the id of each lookup just before it is made, so the error path can report which
    // view failed.
    int id;
    // Any null lookup breaks to the code after this block; the constructor is reached only when
    // none failed.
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

      id = R.id.radio_group_config;
      RadioGroup radioGroupConfig = rootView.findViewById(id);
      if (radioGroupConfig == null) {
        break missingId;
      }

      id = R.id.rb_excel;
      RadioButton rbExcel = rootView.findViewById(id);
      if (rbExcel == null) {
        break missingId;
      }

      id = R.id.rb_excel_img;
      RadioButton rbExcelImg = rootView.findViewById(id);
      if (rbExcelImg == null) {
        break missingId;
      }

      id = R.id.rb_json;
      RadioButton rbJson = rootView.findViewById(id);
      if (rbJson == null) {
        break missingId;
      }

      id = R.id.rb_json_img;
      RadioButton rbJsonImg = rootView.findViewById(id);
      if (rbJsonImg == null) {
        break missingId;
      }

      // Cast before status_bar and the TextViews are looked up, so a root of the wrong type fails
      // with ClassCastException before those views are checked.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      // Found as a plain View and then wrapped by LayoutStatusBarBinding.bind, which binds the
      // included layout's own children.
      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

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

      // The same rootViewLayout fills both the root and rootView parameters.
      return new ActivityForestryExportBinding(rootViewLayout, btnExport, clTop1,
          clTop2, edtSaveFileName, ivScanFolder, radioGroupConfig, rbExcel, rbExcelImg, rbJson,
          rbJsonImg, rootViewLayout, binding_statusBar, tvConfigLable, tvSaveFileNameLable,
          tvSaveFileNameSubfix, tvSaveFolder, tvSaveFolderLable);
    }
    // For example, if every view up to rb_json_img is found but status_bar is missing, id holds
    // R.id.status_bar and the exception message ends with id/status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
