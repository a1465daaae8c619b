/*
 * Binds ExportFileActivity's view fields by resource id and wires three clickable views to its
 * onViewClicked handler, then reverses that in unbind. The constructor is the only place the
 * fields are set: each lookup throws if the id is absent, so the layout must contain every view
 * listed. The status-bar back arrow, the folder icon and the export button each get a debouncing
 * listener that passes the clicked view on, and those views are held in the *Clickable fields.
 * unbind nulls every target field and detaches those three listeners, and may be called only once
 * per binding.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ExportFileActivity_ViewBinding implements Unbinder {
  private ExportFileActivity target;

  private View layoutStatusBarBackClickable;
  private View ivScanFolderClickable;
  private View btnExportClickable;

  public ExportFileActivity_ViewBinding(ExportFileActivity target) {
    // The one-argument form searches the activity's decor view, so it is meant for use after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExportFileActivity_ViewBinding(final ExportFileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // The back arrow is both a field and a click target: the untyped lookup is done once, cast to
    // ImageView for the field and kept in layoutStatusBarBackClickable for unbind.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    layoutStatusBarBackClickable = view;
    // All three listeners call the same onViewClicked, so the activity must tell the sources apart
    // by the view's id; the debouncing base class passes the click on through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // The bottom line is stored as a plain View with no cast, so any widget type in the layout
    // satisfies it.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.tvSaveFolderLable = Utils.findRequiredViewAsType(source, R.id.tv_save_folder_lable, "field 'tvSaveFolderLable'", TextView.class);
    target.tvSaveFolder = Utils.findRequiredViewAsType(source, R.id.tv_save_folder, "field 'tvSaveFolder'", TextView.class);
    target.tvSaveFileNameSubfix = Utils.findRequiredViewAsType(source, R.id.tv_save_file_name_subfix, "field 'tvSaveFileNameSubfix'", TextView.class);
    // Same field-plus-handler pattern as the back arrow, applied to the folder icon.
    view = Utils.findRequiredView(source, R.id.iv_scan_folder, "field 'ivScanFolder' and method 'onViewClicked'");
    target.ivScanFolder = Utils.castView(view, R.id.iv_scan_folder, "field 'ivScanFolder'", ImageView.class);
    ivScanFolderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTop1 = Utils.findRequiredViewAsType(source, R.id.cl_top_1, "field 'clTop1'", ConstraintLayout.class);
    target.tvSaveFileNameLable = Utils.findRequiredViewAsType(source, R.id.tv_save_file_name_lable, "field 'tvSaveFileNameLable'", TextView.class);
    target.edtSaveFileName = Utils.findRequiredViewAsType(source, R.id.edt_save_file_name, "field 'edtSaveFileName'", EditText.class);
    target.clTop2 = Utils.findRequiredViewAsType(source, R.id.cl_top_2, "field 'clTop2'", ConstraintLayout.class);
    target.tvConfigLable = Utils.findRequiredViewAsType(source, R.id.tv_config_lable, "field 'tvConfigLable'", TextView.class);
    // The radio buttons and radioGroupConfig are separate fields; their binding order has no
    // effect because every lookup completes before the constructor returns.
    target.radioKml = Utils.findRequiredViewAsType(source, R.id.radio_kml, "field 'radioKml'", RadioButton.class);
    target.radioGpx = Utils.findRequiredViewAsType(source, R.id.radio_gpx, "field 'radioGpx'", RadioButton.class);
    target.radioKmz = Utils.findRequiredViewAsType(source, R.id.radio_kmz, "field 'radioKmz'", RadioButton.class);
    target.radioCsv = Utils.findRequiredViewAsType(source, R.id.radio_csv, "field 'radioCsv'", RadioButton.class);
    target.radioCsvImg = Utils.findRequiredViewAsType(source, R.id.radio_csv_with_img, "field 'radioCsvImg'", RadioButton.class);
    target.radioGroupConfig = Utils.findRequiredViewAsType(source, R.id.radio_group_config, "field 'radioGroupConfig'", RadioGroup.class);
    target.radioExcelWithImg = Utils.findRequiredViewAsType(source, R.id.radio_excel_with_img, "field 'radioExcelWithImg'", RadioButton.class);
    target.radioDxf = Utils.findRequiredViewAsType(source, R.id.radio_dxf, "field 'radioDxf'", RadioButton.class);
    target.radioPlt = Utils.findRequiredViewAsType(source, R.id.radio_plt, "field 'radioPlt'", RadioButton.class);
    target.radioShp = Utils.findRequiredViewAsType(source, R.id.radio_shp, "field 'radioShp'", RadioButton.class);
    // The export button is kept as btnExportClickable alongside the Button field so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", Button.class);
    btnExportClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbxCopyImg = Utils.findRequiredViewAsType(source, R.id.cbx_copy_img, "field 'cbxCopyImg'", CheckBox.class);
    target.llCopyImg = Utils.findRequiredViewAsType(source, R.id.ll_copy_img, "field 'llCopyImg'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.radioExcel = Utils.findRequiredViewAsType(source, R.id.radio_excel, "field 'radioExcel'", RadioButton.class);
    target.tvCsvHint = Utils.findRequiredViewAsType(source, R.id.tv_csv_hint, "field 'tvCsvHint'", TextView.class);
    target.tvCsvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_csv_img_hint, "field 'tvCsvImgHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ExportFileActivity target = this.target;
    // A second unbind finds target already null and throws, because the line below clears it
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; code that reads them after
    // unbind gets null.
    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.tvSaveFolderLable = null;
    target.tvSaveFolder = null;
    target.tvSaveFileNameSubfix = null;
    target.ivScanFolder = null;
    target.clTop1 = null;
    target.tvSaveFileNameLable = null;
    target.edtSaveFileName = null;
    target.clTop2 = null;
    target.tvConfigLable = null;
    target.radioKml = null;
    target.radioGpx = null;
    target.radioKmz = null;
    target.radioCsv = null;
    target.radioCsvImg = null;
    target.radioGroupConfig = null;
    target.radioExcelWithImg = null;
    target.radioDxf = null;
    target.radioPlt = null;
    target.radioShp = null;
    target.btnExport = null;
    target.cbxCopyImg = null;
    target.llCopyImg = null;
    target.rootView = null;
    target.radioExcel = null;
    target.tvCsvHint = null;
    target.tvCsvImgHint = null;

    // Each anonymous listener captured the final target, so detaching it removes the views' path
    // back to the activity before the Clickable fields are cleared.
    layoutStatusBarBackClickable.setOnClickListener(null);
    layoutStatusBarBackClickable = null;
    ivScanFolderClickable.setOnClickListener(null);
    ivScanFolderClickable = null;
    btnExportClickable.setOnClickListener(null);
    btnExportClickable = null;
  }
}
