/*
 * Binds the views of a screen into a CloudDatasUploadActivity and sends every handled click to its
 * onEditViewClicked. The constructor finds each view by id under a root view, stores it on the
 * activity and, for the four clickable ones, also keeps the view here and installs a debouncing
 * listener. unbind clears the activity's fields, detaches those listeners and forgets the
 * activity, and it succeeds only once.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class CloudDatasUploadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private CloudDatasUploadActivity target;

  /**
   * Views holding a listener, kept so unbind can detach it; ivDoneView is the only one not also
   * stored on the activity.
   */
  private View layoutStatusBarBackView;

  private View btnUploadView;

  private View tvEditSelectAllView;

  private View ivDoneView;

  /**
   * Searches the activity window's decor view, so the layout must already be set on the activity.
   */
  public CloudDatasUploadActivity_ViewBinding(CloudDatasUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudDatasUploadActivity_ViewBinding(final CloudDatasUploadActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // Every clickable view here, the back arrow included, reaches onEditViewClicked, so that
    // method must branch on the clicked view's id to tell back, upload, select all and done apart.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onEditViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    layoutStatusBarBackView = view;
    // The debouncing listener ignores clicks that follow a handled one until its posted re-enable
    // runs on the main thread, so a double tap on back fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    target.tvChooses = Utils.findRequiredViewAsType(source, R.id.tv_chooses, "field 'tvChooses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onEditViewClicked'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    btnUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    target.clBottomMenuBar = Utils.findRequiredViewAsType(source, R.id.cl_bottom_menu_bar, "field 'clBottomMenuBar'", ConstraintLayout.class);
    // ivUp is bound here without a listener, so this class gives it no click handling.
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onEditViewClicked'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    tvEditSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    // The field recyLocalDatas is filled from the view with id recy_cloud_datas; the field name
    // and the id differ, and the layout must supply that id.
    target.recyLocalDatas = Utils.findRequiredViewAsType(source, R.id.recy_cloud_datas, "field 'recyLocalDatas'", RecyclerView.class);
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    // Bound only for its click: ivDoneView is the sole reference, and no activity field is set.
    view = Utils.findRequiredView(source, R.id.iv_done, "method 'onEditViewClicked'");
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind throw rather than run twice.
    CloudDatasUploadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field assigned in the constructor.
    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.tvChooses = null;
    target.btnUpload = null;
    target.clBottomMenuBar = null;
    target.ivUp = null;
    target.recylistFolderIndex = null;
    target.llTopIndexBar = null;
    target.tvEditSelectAll = null;
    target.llEditTopMenus = null;
    target.rlTopToolbar = null;
    target.recyLocalDatas = null;
    target.tvEdtSelectedSize = null;

    // Detaches each listener, which captured the activity, before dropping the stored view.
    layoutStatusBarBackView.setOnClickListener(null);
    layoutStatusBarBackView = null;
    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    tvEditSelectAllView.setOnClickListener(null);
    tvEditSelectAllView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
  }
}
