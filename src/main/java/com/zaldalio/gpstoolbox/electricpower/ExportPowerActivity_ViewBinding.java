/*
 * Connects ExportPowerActivity's widget fields to the views with matching ids under a root view;
 * the one-argument constructor uses the window's decor view as that root. Each required lookup
 * fails with the quoted field description if the id is missing, and castView also checks the
 * view's type. The back button, folder icon and export button get debouncing click listeners that
 * all call the activity's onViewClicked, which must tell them apart by the view passed in. unbind
 * may run only once: it nulls the activity's fields, removes the three listeners and drops its own
 * references.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ExportPowerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this.
   */
  private ExportPowerActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View backClickView;

  private View scanFolderClickView;

  private View exportClickView;

  public ExportPowerActivity_ViewBinding(ExportPowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExportPowerActivity_ViewBinding(final ExportPowerActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, and is used in the error if the view
    // is not found.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    backClickView = view;
    // All three listeners forward to the same onViewClicked, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaveFolderLable = Utils.findRequiredViewAsType(source, R.id.tv_save_folder_lable, "field 'tvSaveFolderLable'", TextView.class);
    target.tvSaveFolder = Utils.findRequiredViewAsType(source, R.id.tv_save_folder, "field 'tvSaveFolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_folder, "field 'ivScanFolder' and method 'onViewClicked'");
    target.ivScanFolder = Utils.castView(view, R.id.iv_scan_folder, "field 'ivScanFolder'", ImageView.class);
    scanFolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSaveFileNameLable = Utils.findRequiredViewAsType(source, R.id.tv_save_file_name_lable, "field 'tvSaveFileNameLable'", TextView.class);
    target.edtSaveFileName = Utils.findRequiredViewAsType(source, R.id.edt_save_file_name, "field 'edtSaveFileName'", EditText.class);
    target.tvSaveFileNameSubfix = Utils.findRequiredViewAsType(source, R.id.tv_save_file_name_subfix, "field 'tvSaveFileNameSubfix'", TextView.class);
    target.tvConfigLable = Utils.findRequiredViewAsType(source, R.id.tv_config_lable, "field 'tvConfigLable'", TextView.class);
    target.radioNoImg = Utils.findRequiredViewAsType(source, R.id.radio_no_img, "field 'radioNoImg'", RadioButton.class);
    target.radioCopyImg = Utils.findRequiredViewAsType(source, R.id.radio_copy_img, "field 'radioCopyImg'", RadioButton.class);
    target.radioGroupConfig = Utils.findRequiredViewAsType(source, R.id.radio_group_config, "field 'radioGroupConfig'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", Button.class);
    exportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExportPowerActivity target = this.target;
    // A second call throws here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvSaveFolderLable = null;
    target.tvSaveFolder = null;
    target.ivScanFolder = null;
    target.tvSaveFileNameLable = null;
    target.edtSaveFileName = null;
    target.tvSaveFileNameSubfix = null;
    target.tvConfigLable = null;
    target.radioNoImg = null;
    target.radioCopyImg = null;
    target.radioGroupConfig = null;
    target.btnExport = null;

    // Removing the listeners also drops the activity reference captured by each anonymous
    // listener.
    backClickView.setOnClickListener(null);
    backClickView = null;
    scanFolderClickView.setOnClickListener(null);
    scanFolderClickView = null;
    exportClickView.setOnClickListener(null);
    exportClickView = null;
  }
}
