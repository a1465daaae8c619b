/*
 * Connects ExportVnetPointExcelActivity's status-bar, folder, file-name and option widgets to the
 * views with matching ids under a root view; the one-argument constructor uses the window's decor
 * view. Each required lookup fails with the quoted field description if the id is missing, and the
 * typed lookups also check the view class. The status-bar back icon, folder icon and export button
 * each get a debouncing click listener that calls the activity's onViewClicked, which must tell
 * them apart by the view passed in. unbind may run only once: it nulls all the activity's bound
 * fields, removes the three listeners and drops its own references.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ExportVnetPointExcelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this.
   */
  private ExportVnetPointExcelActivity target;

  /**
   * Kept only so that unbind can detach the listener from the status-bar back view.
   */
  private View statusBarBackClickView;

  private View scanFolderClickView;

  private View exportClickView;

  public ExportVnetPointExcelActivity_ViewBinding(ExportVnetPointExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is assigned independently, so the order of the lookups below does not matter. Every
   * id must still exist under source, or construction stops at the first missing one.
   */
  public ExportVnetPointExcelActivity_ViewBinding(final ExportVnetPointExcelActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // The back icon is bound as an ImageView and is clickable, unlike the title and right-menu
    // views bound next to it.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    statusBarBackClickView = view;
    // Every click handler in this class forwards to the single onViewClicked method with the
    // clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // This field is bound as a plain View with no type check, unlike the other typed lookups.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.tvSaveFolderLable = Utils.findRequiredViewAsType(source, R.id.tv_save_folder_lable, "field 'tvSaveFolderLable'", TextView.class);
    target.tvSaveFolder = Utils.findRequiredViewAsType(source, R.id.tv_save_folder, "field 'tvSaveFolder'", TextView.class);
    // The folder icon uses the same lookup-then-cast pattern as the back icon, so that the untyped
    // view can be kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_scan_folder, "field 'ivScanFolder' and method 'onViewClicked'");
    target.ivScanFolder = Utils.castView(view, R.id.iv_scan_folder, "field 'ivScanFolder'", ImageView.class);
    scanFolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTop1 = Utils.findRequiredViewAsType(source, R.id.cl_top_1, "field 'clTop1'", ConstraintLayout.class);
    target.tvSaveFileNameLable = Utils.findRequiredViewAsType(source, R.id.tv_save_file_name_lable, "field 'tvSaveFileNameLable'", TextView.class);
    target.edtSaveFileName = Utils.findRequiredViewAsType(source, R.id.edt_save_file_name, "field 'edtSaveFileName'", EditText.class);
    target.tvSaveFileNameSubfix = Utils.findRequiredViewAsType(source, R.id.tv_save_file_name_subfix, "field 'tvSaveFileNameSubfix'", TextView.class);
    target.clTop2 = Utils.findRequiredViewAsType(source, R.id.cl_top_2, "field 'clTop2'", ConstraintLayout.class);
    target.radioNoImg = Utils.findRequiredViewAsType(source, R.id.radio_no_img, "field 'radioNoImg'", RadioButton.class);
    target.radioCopyImg = Utils.findRequiredViewAsType(source, R.id.radio_copy_img, "field 'radioCopyImg'", RadioButton.class);
    // The third radio option exists only in this binding; the export activity's own binding has
    // just two.
    target.radioMoveImg = Utils.findRequiredViewAsType(source, R.id.radio_move_img, "field 'radioMoveImg'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", Button.class);
    exportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConfigLable = Utils.findRequiredViewAsType(source, R.id.tv_config_lable, "field 'tvConfigLable'", TextView.class);
    target.radioGroupConfig = Utils.findRequiredViewAsType(source, R.id.radio_group_config, "field 'radioGroupConfig'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ExportVnetPointExcelActivity target = this.target;
    // A second call throws here instead of touching fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.tvSaveFolderLable = null;
    target.tvSaveFolder = null;
    target.ivScanFolder = null;
    target.clTop1 = null;
    target.tvSaveFileNameLable = null;
    target.edtSaveFileName = null;
    target.tvSaveFileNameSubfix = null;
    target.clTop2 = null;
    target.radioNoImg = null;
    target.radioCopyImg = null;
    target.radioMoveImg = null;
    target.btnExport = null;
    target.tvConfigLable = null;
    target.radioGroupConfig = null;

    // Removing the listeners also drops the activity reference captured by each anonymous
    // listener; the stored views are then released.
    statusBarBackClickView.setOnClickListener(null);
    statusBarBackClickView = null;
    scanFolderClickView.setOnClickListener(null);
    scanFolderClickView = null;
    exportClickView.setOnClickListener(null);
    exportClickView = null;
  }
}
