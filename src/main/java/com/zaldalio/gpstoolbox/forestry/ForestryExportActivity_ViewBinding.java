/*
 * Binds the forestry export screen's views to fields of a ForestryExportActivity and wires three
 * of them, the status bar back icon, the folder picker icon and the export button, to that
 * activity's onViewClicked. Lookup and listener setup happen once in the constructor. The rest,
 * such as the output folder text, file name field and format radio buttons, are only stored for
 * the activity to read. unbind undoes this in the reverse direction and may be called once.
 */
package com.zaldalio.gpstoolbox.forestry;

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

/**
 * Owned by the activity it binds; the binding is valid between construction and unbind.
 */
public class ForestryExportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats null as proof that the bindings are gone.
   */
  private ForestryExportActivity target;

  /**
   * The three click sources are held here so unbind can still remove their listeners after nulling
   * the activity's own fields.
   */
  private View layoutStatusBarBackClickView;

  private View ivScanFolderClickView;

  private View btnExportClickView;

  /**
   * Uses the window's decor view as the search root, which requires the content view to be set
   * beforehand.
   */
  public ForestryExportActivity_ViewBinding(ForestryExportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any ID absent from the layout, or bound to a view of the wrong class, makes the matching
   * required lookup throw, so the layout and these field types must change together.
   */
  public ForestryExportActivity_ViewBinding(final ForestryExportActivity target, View source) {
    this.target = target;

    View view;
    // The guideline and status bar views are bound without listeners; only the back icon takes
    // clicks.
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    layoutStatusBarBackClickView = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // it, so the back action runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // The bottom line is stored as a plain View, so no class check is made for it.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.tvSaveFolderLable = Utils.findRequiredViewAsType(source, R.id.tv_save_folder_lable, "field 'tvSaveFolderLable'", TextView.class);
    target.tvSaveFolder = Utils.findRequiredViewAsType(source, R.id.tv_save_folder, "field 'tvSaveFolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_folder, "field 'ivScanFolder' and method 'onViewClicked'");
    target.ivScanFolder = Utils.castView(view, R.id.iv_scan_folder, "field 'ivScanFolder'", ImageView.class);
    ivScanFolderClickView = view;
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
    target.tvConfigLable = Utils.findRequiredViewAsType(source, R.id.tv_config_lable, "field 'tvConfigLable'", TextView.class);
    // The four format options and their group are bound separately; the activity can read the
    // choice from either.
    target.rbExcel = Utils.findRequiredViewAsType(source, R.id.rb_excel, "field 'rbExcel'", RadioButton.class);
    target.rbExcelImg = Utils.findRequiredViewAsType(source, R.id.rb_excel_img, "field 'rbExcelImg'", RadioButton.class);
    target.rbJson = Utils.findRequiredViewAsType(source, R.id.rb_json, "field 'rbJson'", RadioButton.class);
    target.rbJsonImg = Utils.findRequiredViewAsType(source, R.id.rb_json_img, "field 'rbJsonImg'", RadioButton.class);
    target.radioGroupConfig = Utils.findRequiredViewAsType(source, R.id.radio_group_config, "field 'radioGroupConfig'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", Button.class);
    btnExportClickView = view;
    // Export taps go through the same debounced handler, so one quick double tap starts only one
    // export call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is looked up last and, like most fields here, has no listener.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ForestryExportActivity target = this.target;
    // Calling unbind a second time throws rather than clearing an already empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 bound fields so the activity stops referencing its view tree.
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
    target.tvConfigLable = null;
    target.rbExcel = null;
    target.rbExcelImg = null;
    target.rbJson = null;
    target.rbJsonImg = null;
    target.radioGroupConfig = null;
    target.btnExport = null;
    target.rootView = null;

    // Each anonymous listener holds the activity, so removing all three breaks the link from the
    // views back to it.
    layoutStatusBarBackClickView.setOnClickListener(null);
    layoutStatusBarBackClickView = null;
    ivScanFolderClickView.setOnClickListener(null);
    ivScanFolderClickView = null;
    btnExportClickView.setOnClickListener(null);
    btnExportClickView = null;
  }
}
