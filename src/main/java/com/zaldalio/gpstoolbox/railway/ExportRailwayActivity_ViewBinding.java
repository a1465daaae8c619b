/*
 * Binds the views of an export screen to fields of ExportRailwayActivity and sends clicks on the
 * folder-scan image, the export button and the back button to the activity's single onViewClicked
 * handler. The constructor looks up each view by resource id and keeps the three clickable views
 * so that unbind can detach their listeners. unbind may run only once: it nulls the activity's
 * view fields, and a second call throws.
 */
package com.zaldalio.gpstoolbox.railway;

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

public class ExportRailwayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private ExportRailwayActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View viewIvScanFolder;

  private View viewBtnExport;

  private View viewBtnBack;

  public ExportRailwayActivity_ViewBinding(ExportRailwayActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExportRailwayActivity_ViewBinding(final ExportRailwayActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaveFolderLable = Utils.findRequiredViewAsType(source, R.id.tv_save_folder_lable, "field 'tvSaveFolderLable'", TextView.class);
    target.tvSaveFolder = Utils.findRequiredViewAsType(source, R.id.tv_save_folder, "field 'tvSaveFolder'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.iv_scan_folder, "field 'ivScanFolder' and method 'onViewClicked'");
    target.ivScanFolder = Utils.castView(view, R.id.iv_scan_folder, "field 'ivScanFolder'", ImageView.class);
    viewIvScanFolder = view;
    // Butterknife's debouncing listener ignores rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share this handler, so the activity must tell them apart by the view
        // passed in.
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
    viewBtnExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click, and no activity field receives it, so
    // viewBtnBack is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExportRailwayActivity target = this.target;
    // Because the first call clears target, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners releases the anonymous listeners, which capture the activity.
    viewIvScanFolder.setOnClickListener(null);
    viewIvScanFolder = null;
    viewBtnExport.setOnClickListener(null);
    viewBtnExport = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
