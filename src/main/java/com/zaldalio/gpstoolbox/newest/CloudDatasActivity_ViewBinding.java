/*
 * Wires the views of a cloud data list screen into a CloudDatasActivity and routes their clicks
 * back to it. The constructor looks up each view by id under a root view and assigns it to the
 * activity's fields. For clickable views it also keeps the view in a private field and installs a
 * debouncing listener that calls onViewClicked or onEditViewClicked on the activity. unbind
 * reverses all of this once: it clears the activity's view fields, detaches every listener it
 * installed and drops its reference to the activity.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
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

public class CloudDatasActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which then marks the bindings as
   * already cleared.
   */
  private CloudDatasActivity target;

  /**
   * Each of these private View fields keeps the same instance that got a click listener, so unbind
   * can detach it; tvUploadView is the only one whose view is not also stored on the activity.
   */
  private View tvCreateView;

  private View tvEditDoneView;

  private View tvEditSelectAllView;

  private View tvEditReverseSelectView;

  private View tvEditMoveView;

  private View tvEditDownloadView;

  private View tvEditDeleteView;

  private View layoutStatusBarBackView;

  private View ivUpView;

  private View tvUploadView;

  /**
   * Uses the activity window's decor view as the search root, so ids are looked up across the
   * whole window and the content view must already be set or the required lookups fail.
   */
  public CloudDatasActivity_ViewBinding(CloudDatasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws with the quoted
   * description, which names the field and, for clickable views, the handler method.
   */
  public CloudDatasActivity_ViewBinding(final CloudDatasActivity target, View source) {
    this.target = target;

    View view;
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.rlBottomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_toolbar, "field 'rlBottomToolbar'", RelativeLayout.class);
    // The view is found once and then cast, so the very same instance goes into the activity
    // field, into tvCreateView and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the re-enable it
    // posts to the main thread has run, so a quick double tap calls onViewClicked once; the
    // clicked view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All six edit-mode buttons, from done to delete, send their clicks to onEditViewClicked, so
    // that method must tell them apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_edit_done, "field 'tvEditDone' and method 'onEditViewClicked'");
    target.tvEditDone = Utils.castView(view, R.id.tv_edit_done, "field 'tvEditDone'", TextView.class);
    tvEditDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onEditViewClicked'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    tvEditSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_reverse_select, "field 'tvEditReverseSelect' and method 'onEditViewClicked'");
    target.tvEditReverseSelect = Utils.castView(view, R.id.tv_edit_reverse_select, "field 'tvEditReverseSelect'", TextView.class);
    tvEditReverseSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_move, "field 'tvEditMove' and method 'onEditViewClicked'");
    target.tvEditMove = Utils.castView(view, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
    tvEditMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_download, "field 'tvEditDownload' and method 'onEditViewClicked'");
    target.tvEditDownload = Utils.castView(view, R.id.tv_edit_download, "field 'tvEditDownload'", TextView.class);
    tvEditDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onEditViewClicked'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    tvEditDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    // Plain field bindings: these views get no listener, so unbind only has to null the activity
    // fields for them.
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
    // The back arrow shares onViewClicked with create, up and upload rather than the edit handler.
    view = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onViewClicked'");
    target.layoutStatusBarBack = Utils.castView(view, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
    layoutStatusBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    target.layoutStatusBarRightMenuIv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_iv, "field 'layoutStatusBarRightMenuIv'", ImageView.class);
    target.layoutStatusBarRoot = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_root, "field 'layoutStatusBarRoot'", ConstraintLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.layoutStatusBarBottomLine = Utils.findRequiredView(source, R.id.layout_status_bar_bottom_line, "field 'layoutStatusBarBottomLine'");
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onViewClicked'");
    target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menus, "field 'llBottomMenus'", LinearLayout.class);
    target.recyCloudDatas = Utils.findRequiredViewAsType(source, R.id.recy_cloud_datas, "field 'recyCloudDatas'", RecyclerView.class);
    target.llBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edit_menus, "field 'llBottomEditMenus'", LinearLayout.class);
    // The upload view is bound only for its click: no activity field receives it, so the
    // description names just the method and tvUploadView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onViewClicked'");
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then clearing target makes a second unbind throw IllegalStateException instead
    // of running again.
    CloudDatasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned on the activity, so the activity no longer refers
    // to these views.
    target.rlTopToolbar = null;
    target.recylistFolderIndex = null;
    target.rlBottomToolbar = null;
    target.tvCreate = null;
    target.tvEditDone = null;
    target.tvEditSelectAll = null;
    target.tvEditReverseSelect = null;
    target.tvEditMove = null;
    target.tvEditDownload = null;
    target.tvEditDelete = null;
    target.llEditTopMenus = null;
    target.llTopIndexBar = null;
    target.toolbarTopGuideline = null;
    target.layoutStatusBarTitle = null;
    target.layoutStatusBarBack = null;
    target.layoutStatusBarRightMenuTv = null;
    target.layoutStatusBarRightMenuIv = null;
    target.layoutStatusBarRoot = null;
    target.layoutStatusBarBottomLine = null;
    target.ivUp = null;
    target.llBottomMenus = null;
    target.recyCloudDatas = null;
    target.llBottomEditMenus = null;

    // Each anonymous listener captured the activity, so it is removed from its view before the
    // stored view is dropped; none of these fields is null here because a constructor that
    // returned has assigned all of them.
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    tvEditDoneView.setOnClickListener(null);
    tvEditDoneView = null;
    tvEditSelectAllView.setOnClickListener(null);
    tvEditSelectAllView = null;
    tvEditReverseSelectView.setOnClickListener(null);
    tvEditReverseSelectView = null;
    tvEditMoveView.setOnClickListener(null);
    tvEditMoveView = null;
    tvEditDownloadView.setOnClickListener(null);
    tvEditDownloadView = null;
    tvEditDeleteView.setOnClickListener(null);
    tvEditDeleteView = null;
    layoutStatusBarBackView.setOnClickListener(null);
    layoutStatusBarBackView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
  }
}
