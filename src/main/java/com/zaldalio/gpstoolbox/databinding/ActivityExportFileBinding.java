/*
 * Holds a typed reference to every view of the export screen layout, so callers use fields instead
 * of repeated lookups. A caller gets an instance from inflate, which builds the tree from
 * R.layout.activity_export_file and passes it to bind, or by calling bind directly on a tree it
 * already has. bind looks up each required id in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names it. Only when every lookup succeeds does bind
 * call the private constructor, so every field of a returned instance is non-null. The view at
 * R.id.status_bar is wrapped in its own LayoutStatusBarBinding, and getRoot hands back the
 * outermost LinearLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityExportFileBinding implements ViewBinding {
  /**
   * The top-level view given to bind and returned by getRoot. It is distinct from the public
   * rootView field, which is found by R.id.rootView and may be a descendant, or the same object
   * when the top-level view itself carries that id, since findViewById also checks the view it is
   * called on.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final CheckBox cbxCopyImg;

  @NonNull
  public final ConstraintLayout clTop1;

  @NonNull
  public final ConstraintLayout clTop2;

  @NonNull
  public final EditText edtSaveFileName;

  @NonNull
  public final ImageView ivScanFolder;

  @NonNull
  public final LinearLayout llCopyImg;

  @NonNull
  public final RadioButton radioCsv;

  @NonNull
  public final RadioButton radioCsvWithImg;

  @NonNull
  public final RadioButton radioDxf;

  @NonNull
  public final RadioButton radioExcel;

  @NonNull
  public final RadioButton radioExcelWithImg;

  @NonNull
  public final RadioButton radioGpx;

  /**
   * Looked up by id on its own, like the RadioButton fields, so bind does not confirm that those
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupConfig;

  @NonNull
  public final RadioButton radioKml;

  @NonNull
  public final RadioButton radioKmlWithImg;

  @NonNull
  public final RadioButton radioKmz;

  @NonNull
  public final RadioButton radioPlt;

  @NonNull
  public final RadioButton radioShp;

  /**
   * Found by searching the tree for R.id.rootView, not taken from the view passed to bind; see
   * rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a View: bind wraps the view found at R.id.status_bar with
   * LayoutStatusBarBinding.bind, so that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvConfigLable;

  @NonNull
  public final TextView tvCsvHint;

  @NonNull
  public final TextView tvCsvImgHint;

  @NonNull
  public final TextView tvSaveFileNameLable;

  @NonNull
  public final TextView tvSaveFileNameSubfix;

  @NonNull
  public final TextView tvSaveFolder;

  @NonNull
  public final TextView tvSaveFolderLable;

  /**
   * Private so that instances come only from bind, which supplies each argument after its null
   * check; the parameters follow the field order.
   */
  private ActivityExportFileBinding(@NonNull LinearLayout rootView_, @NonNull Button btnExport,
      @NonNull CheckBox cbxCopyImg, @NonNull ConstraintLayout clTop1,
      @NonNull ConstraintLayout clTop2, @NonNull EditText edtSaveFileName,
      @NonNull ImageView ivScanFolder, @NonNull LinearLayout llCopyImg,
      @NonNull RadioButton radioCsv, @NonNull RadioButton radioCsvWithImg,
      @NonNull RadioButton radioDxf, @NonNull RadioButton radioExcel,
      @NonNull RadioButton radioExcelWithImg, @NonNull RadioButton radioGpx,
      @NonNull RadioGroup radioGroupConfig, @NonNull RadioButton radioKml,
      @NonNull RadioButton radioKmlWithImg, @NonNull RadioButton radioKmz,
      @NonNull RadioButton radioPlt, @NonNull RadioButton radioShp, @NonNull LinearLayout rootView,
      @NonNull LayoutStatusBarBinding statusBar, @NonNull TextView tvConfigLable,
      @NonNull TextView tvCsvHint, @NonNull TextView tvCsvImgHint,
      @NonNull TextView tvSaveFileNameLable, @NonNull TextView tvSaveFileNameSubfix,
      @NonNull TextView tvSaveFolder, @NonNull TextView tvSaveFolderLable) {
    this.rootView_ = rootView_;
    this.btnExport = btnExport;
    this.cbxCopyImg = cbxCopyImg;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.edtSaveFileName = edtSaveFileName;
    this.ivScanFolder = ivScanFolder;
    this.llCopyImg = llCopyImg;
    this.radioCsv = radioCsv;
    this.radioCsvWithImg = radioCsvWithImg;
    this.radioDxf = radioDxf;
    this.radioExcel = radioExcel;
    this.radioExcelWithImg = radioExcelWithImg;
    this.radioGpx = radioGpx;
    this.radioGroupConfig = radioGroupConfig;
    this.radioKml = radioKml;
    this.radioKmlWithImg = radioKmlWithImg;
    this.radioKmz = radioKmz;
    this.radioPlt = radioPlt;
    this.radioShp = radioShp;
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.tvConfigLable = tvConfigLable;
    this.tvCsvHint = tvCsvHint;
    this.tvCsvImgHint = tvCsvImgHint;
    this.tvSaveFileNameLable = tvSaveFileNameLable;
    this.tvSaveFileNameSubfix = tvSaveFileNameSubfix;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
  }

  /**
   * Returns the object passed to bind, already typed as LinearLayout by the cast made at
   * construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attachment, so the root is left detached until the caller adds
   * it somewhere.
   */
  @NonNull
  public static ActivityExportFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so inflate returns the layout's own root rather than
   * the parent, and the parent only supplies layout parameters; attachment is then done separately
   * by addView.
   */
  @NonNull
  public static ActivityExportFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_export_file, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout that contains every id below. A tree whose top-level
   * view is another type passes all lookups and then fails with a ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static ActivityExportFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skipping the return and falling through to the throw with
    // id still set to the lookup that failed. Lookups run in the order shown, so if btn_export and
    // tv_save_folder are both absent, the message names btn_export only.
    missingId: {
      id = R.id.btn_export;
      Button btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.cbx_copy_img;
      CheckBox cbxCopyImg = rootView.findViewById(id);
      if (cbxCopyImg == null) {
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

      id = R.id.ll_copy_img;
      LinearLayout llCopyImg = rootView.findViewById(id);
      if (llCopyImg == null) {
        break missingId;
      }

      id = R.id.radio_csv;
      RadioButton radioCsv = rootView.findViewById(id);
      if (radioCsv == null) {
        break missingId;
      }

      id = R.id.radio_csv_with_img;
      RadioButton radioCsvWithImg = rootView.findViewById(id);
      if (radioCsvWithImg == null) {
        break missingId;
      }

      id = R.id.radio_dxf;
      RadioButton radioDxf = rootView.findViewById(id);
      if (radioDxf == null) {
        break missingId;
      }

      id = R.id.radio_excel;
      RadioButton radioExcel = rootView.findViewById(id);
      if (radioExcel == null) {
        break missingId;
      }

      id = R.id.radio_excel_with_img;
      RadioButton radioExcelWithImg = rootView.findViewById(id);
      if (radioExcelWithImg == null) {
        break missingId;
      }

      id = R.id.radio_gpx;
      RadioButton radioGpx = rootView.findViewById(id);
      if (radioGpx == null) {
        break missingId;
      }

      id = R.id.radio_group_config;
      RadioGroup radioGroupConfig = rootView.findViewById(id);
      if (radioGroupConfig == null) {
        break missingId;
      }

      id = R.id.radio_kml;
      RadioButton radioKml = rootView.findViewById(id);
      if (radioKml == null) {
        break missingId;
      }

      id = R.id.radio_kml_with_img;
      RadioButton radioKmlWithImg = rootView.findViewById(id);
      if (radioKmlWithImg == null) {
        break missingId;
      }

      id = R.id.radio_kmz;
      RadioButton radioKmz = rootView.findViewById(id);
      if (radioKmz == null) {
        break missingId;
      }

      id = R.id.radio_plt;
      RadioButton radioPlt = rootView.findViewById(id);
      if (radioPlt == null) {
        break missingId;
      }

      id = R.id.radio_shp;
      RadioButton radioShp = rootView.findViewById(id);
      if (radioShp == null) {
        break missingId;
      }

      // This id names a view inside the tree. A local named rootView would clash with the
      // parameter of that name, which is why it is called rootViewLayout.
      id = R.id.rootView;
      LinearLayout rootViewLayout = rootView.findViewById(id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining tv_ lookups, so anything
      // LayoutStatusBarBinding.bind throws surfaces before those views are checked.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tv_config_lable;
      TextView tvConfigLable = rootView.findViewById(id);
      if (tvConfigLable == null) {
        break missingId;
      }

      id = R.id.tv_csv_hint;
      TextView tvCsvHint = rootView.findViewById(id);
      if (tvCsvHint == null) {
        break missingId;
      }

      id = R.id.tv_csv_img_hint;
      TextView tvCsvImgHint = rootView.findViewById(id);
      if (tvCsvImgHint == null) {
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

      // Reached only when every lookup succeeded; the cast assumes the top-level view is a
      // LinearLayout.
      return new ActivityExportFileBinding((LinearLayout) rootView, btnExport, cbxCopyImg,
          clTop1, clTop2, edtSaveFileName, ivScanFolder, llCopyImg, radioCsv, radioCsvWithImg,
          radioDxf, radioExcel, radioExcelWithImg, radioGpx, radioGroupConfig, radioKml,
          radioKmlWithImg, radioKmz, radioPlt, radioShp, rootViewLayout, binding_statusBar,
          tvConfigLable, tvCsvHint, tvCsvImgHint, tvSaveFileNameLable, tvSaveFileNameSubfix,
          tvSaveFolder, tvSaveFolderLable);
    }
    // Gives the qualified name, for example com.zaldalio.gpstoolbox:id/btn_export, which the
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor either inflate overload declares a
    // throws clause for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
