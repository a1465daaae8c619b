/*
 * Binds 34 views of TeamDataListFragment under a root the caller passes in, and makes 15 of them
 * send debounced clicks to one shared onViewClicked. That handler must tell the views apart by the
 * View argument. The back, create and sort controls, the edit-mode copy, move, delete, download,
 * marker, review, select-all and done controls, the mode switch, upload and search all go to that
 * one handler. One view, ll_search, gets a listener but no fragment field. unbind clears all 34
 * fields and then detaches all 15 listeners, and it may run only once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamDataListFragment by id and routes its clicks; every view is required.
 */
public class TeamDataListFragment_ViewBinding implements Unbinder {
  private TeamDataListFragment target;

  /**
   * Each of the fifteen *View fields keeps a clickable view so that unbind can detach its
   * listener. Fourteen of them mirror a fragment field; viewLlSearch has none.
   */
  private View tvBackView;

  private View tvCreateView;

  private View rlSortParentView;

  private View tvEditCopyView;

  private View tvEditMoveView;

  private View tvEditDeleteView;

  private View ivDoneView;

  private View llModeView;

  private View tvEditDownloadView;

  private View rlEditMarkerView;

  private View tvReviewView;

  private View tvEditSelectAllView;

  private View tvUploadView;

  private View tvEditDoneView;

  private View viewLlSearch;

  /**
   * Only a root-view constructor exists, so source must be the fragment's inflated layout. A
   * required id that is absent throws IllegalStateException during construction, and the fields
   * assigned before it stay set.
   */
  public TeamDataListFragment_ViewBinding(final TeamDataListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used for clickable views because the untyped view is
    // needed for the listener and the typed one for the field. findRequiredViewAsType does both in
    // one step for views without clicks.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The listener captures target, so until unbind runs the view holds a reference to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // Typed as LRecyclerView; the view under lrv_team in this layout must be that class or a
    // subclass, or castView throws.
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LRecyclerView.class);
    target.rlCreateFolder = Utils.findRequiredViewAsType(source, R.id.rl_create_folder, "field 'rlCreateFolder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sort_parent, "field 'rlSortParent' and method 'onViewClicked'");
    target.rlSortParent = Utils.castView(view, R.id.rl_sort_parent, "field 'rlSortParent'", RelativeLayout.class);
    rlSortParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This RecyclerView and the bars and toolbars that follow get fields only. Clicks on them do
    // not reach onViewClicked through this binding.
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    target.llBottomMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menus, "field 'llBottomMenus'", LinearLayout.class);
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    target.rlBottomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_toolbar, "field 'rlBottomToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_copy, "field 'tvEditCopy' and method 'onViewClicked'");
    target.tvEditCopy = Utils.castView(view, R.id.tv_edit_copy, "field 'tvEditCopy'", TextView.class);
    tvEditCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_move, "field 'tvEditMove' and method 'onViewClicked'");
    target.tvEditMove = Utils.castView(view, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
    tvEditMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onViewClicked'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    tvEditDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edit_menus, "field 'llBottomEditMenus'", LinearLayout.class);
    // Cast to ImageView. For example, if iv_done were a TextView in the layout, construction would
    // throw IllegalStateException naming field 'ivDone'.
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onViewClicked'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    target.tvModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_mode_title, "field 'tvModeTitle'", TextView.class);
    target.ivModeIcon = Utils.findRequiredViewAsType(source, R.id.iv_mode_icon, "field 'ivModeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mode, "field 'llMode' and method 'onViewClicked'");
    target.llMode = Utils.castView(view, R.id.ll_mode, "field 'llMode'", LinearLayout.class);
    llModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottomDownload = Utils.findRequiredViewAsType(source, R.id.rl_bottom_download, "field 'rlBottomDownload'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_download, "field 'tvEditDownload' and method 'onViewClicked'");
    target.tvEditDownload = Utils.castView(view, R.id.tv_edit_download, "field 'tvEditDownload'", TextView.class);
    tvEditDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEditMarker gets a field only, while rl_edit_marker below gets both a field and a click
    // listener.
    target.tvEditMarker = Utils.findRequiredViewAsType(source, R.id.tv_edit_marker, "field 'tvEditMarker'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_marker, "field 'rlEditMarker' and method 'onViewClicked'");
    target.rlEditMarker = Utils.castView(view, R.id.rl_edit_marker, "field 'rlEditMarker'", RelativeLayout.class);
    rlEditMarkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_edit_review is stored in the field tvReview, so a layout change to that id must be
    // matched here under the different field name.
    view = Utils.findRequiredView(source, R.id.tv_edit_review, "field 'tvReview' and method 'onViewClicked'");
    target.tvReview = Utils.castView(view, R.id.tv_edit_review, "field 'tvReview'", TextView.class);
    tvReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onViewClicked'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    tvEditSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLook is bound without a listener, unlike tvUpload and tvEditDone next to it.
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_done, "field 'tvEditDone' and method 'onViewClicked'");
    target.tvEditDone = Utils.castView(view, R.id.tv_edit_done, "field 'tvEditDone'", TextView.class);
    tvEditDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    // The description names only the method, and no fragment field is assigned. viewLlSearch is
    // the only reference kept for this view, and unbind uses it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDataListFragment target = this.target;
    // Throws on a second call. Without this check, the listener loop below would dereference *View
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.titleView = null;
    target.tvSize = null;
    target.lrvTeam = null;
    target.rlCreateFolder = null;
    target.tvCreate = null;
    target.tvSort = null;
    target.rlSortParent = null;
    target.recylistFolderIndex = null;
    target.llTopIndexBar = null;
    target.rlTopToolbar = null;
    target.llBottomMenus = null;
    target.llEditTopMenus = null;
    target.tvEdtSelectedSize = null;
    target.rlBottomToolbar = null;
    target.tvEditCopy = null;
    target.tvEditMove = null;
    target.tvEditDelete = null;
    target.llBottomEditMenus = null;
    target.ivDone = null;
    target.rlMode = null;
    target.tvModeTitle = null;
    target.ivModeIcon = null;
    target.llMode = null;
    target.rlBottomDownload = null;
    target.tvEditDownload = null;
    target.tvEditMarker = null;
    target.rlEditMarker = null;
    target.tvReview = null;
    target.tvEditSelectAll = null;
    target.tvLook = null;
    target.tvUpload = null;
    target.tvEditDone = null;
    target.rlUpload = null;
    // These fifteen listener removals match the fifteen setOnClickListener calls in the
    // constructor. Any view that gains a click binding needs a matching pair here.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    rlSortParentView.setOnClickListener(null);
    rlSortParentView = null;
    tvEditCopyView.setOnClickListener(null);
    tvEditCopyView = null;
    tvEditMoveView.setOnClickListener(null);
    tvEditMoveView = null;
    tvEditDeleteView.setOnClickListener(null);
    tvEditDeleteView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
    llModeView.setOnClickListener(null);
    llModeView = null;
    tvEditDownloadView.setOnClickListener(null);
    tvEditDownloadView = null;
    rlEditMarkerView.setOnClickListener(null);
    rlEditMarkerView = null;
    tvReviewView.setOnClickListener(null);
    tvReviewView = null;
    tvEditSelectAllView.setOnClickListener(null);
    tvEditSelectAllView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvEditDoneView.setOnClickListener(null);
    tvEditDoneView = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
