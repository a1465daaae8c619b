/*
 * Gives typed access to the views of R.layout.activity_export_power, whose top-level view is a
 * ConstraintLayout. Instances come only from bind, called directly or through either inflate
 * overload. bind checks each required id in a fixed order and throws a NullPointerException naming
 * the first one missing, so a returned binding has no null fields. The status bar field holds a
 * TopBarLayoutBinding built from the view at R.id.status_bar, whereas ActivityExportFileBinding
 * wraps the same id in LayoutStatusBarBinding.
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

public final class ActivityExportPowerBinding implements ViewBinding {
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
  public final RadioButton radioFullImg;

  /**
   * Looked up by id on its own, so bind does not confirm that radioCopyImg, radioFullImg and
   * radioNoImg are children of this group.
   */
  @NonNull
  public final RadioGroup radioGroupConfig;

  @NonNull
  public final RadioButton radioNoImg;

  /**
   * A nested binding: the views inside the status bar are reached through this object, not through
   * the fields of this class.
   */
  @NonNull
  public final TopBarLayoutBinding statusBar;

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
   * Private because bind is the only caller, and bind passes each view only after its null check.
   */
  private ActivityExportPowerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnExport,
      @NonNull ConstraintLayout clTop1, @NonNull ConstraintLayout clTop2,
      @NonNull EditText edtSaveFileName, @NonNull ImageView ivScanFolder,
      @NonNull RadioButton radioCopyImg, @NonNull RadioButton radioFullImg,
      @NonNull RadioGroup radioGroupConfig, @NonNull RadioButton radioNoImg,
      @NonNull TopBarLayoutBinding statusBar, @NonNull TextView tvConfigLable,
      @NonNull TextView tvSaveFileNameLable, @NonNull TextView tvSaveFileNameSubfix,
      @NonNull TextView tvSaveFolder, @NonNull TextView tvSaveFolderLable) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.clTop1 = clTop1;
    this.clTop2 = clTop2;
    this.edtSaveFileName = edtSaveFileName;
    this.ivScanFolder = ivScanFolder;
    this.radioCopyImg = radioCopyImg;
    this.radioFullImg = radioFullImg;
    this.radioGroupConfig = radioGroupConfig;
    this.radioNoImg = radioNoImg;
    this.statusBar = statusBar;
    this.tvConfigLable = tvConfigLable;
    this.tvSaveFileNameLable = tvSaveFileNameLable;
    this.tvSaveFileNameSubfix = tvSaveFileNameSubfix;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
  }

  /**
   * Returns the same object that was given to bind, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityExportPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only for layout parameters, with attachToRoot false, so the
   * returned root is the layout's own view. addView then attaches it when attachToParent is true,
   * which throws if parent is null.
   */
  @NonNull
  public static ActivityExportPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_export_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportPowerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run top to bottom and stop at the first miss. If radio_full_img and tv_save_folder
    // are both absent, id holds R.id.radio_full_img when the block is left, and only that name is
    // reported.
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

      id = R.id.radio_full_img;
      RadioButton radioFullImg = rootView.findViewById(id);
      if (radioFullImg == null) {
        break missingId;
      }

      id = R.id.radio_group_config;
      RadioGroup radioGroupConfig = rootView.findViewById(id);
      if (radioGroupConfig == null) {
        break missingId;
      }

      id = R.id.radio_no_img;
      RadioButton radioNoImg = rootView.findViewById(id);
      if (radioNoImg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // This runs before the tv_ lookups, so a failure inside TopBarLayoutBinding.bind surfaces
      // before those views are checked.
      TopBarLayoutBinding binding_statusBar = TopBarLayoutBinding.bind(statusBar);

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

      // Reached only after all lookups pass; the cast throws a ClassCastException if the top-level
      // view is not a ConstraintLayout.
      return new ActivityExportPowerBinding((ConstraintLayout) rootView, btnExport, clTop1, clTop2,
          edtSaveFileName, ivScanFolder, radioCopyImg, radioFullImg, radioGroupConfig, radioNoImg,
          binding_statusBar, tvConfigLable, tvSaveFileNameLable, tvSaveFileNameSubfix,
          tvSaveFolder, tvSaveFolderLable);
    }
    // Example message: "Missing required view with ID: com.zaldalio.gpstoolbox:id/radio_no_img".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to catch it; it
    // names only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
