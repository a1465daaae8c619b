/*
 * Connects a LocalFolderFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, stores typed references in the fragment's fields, and attaches click
 * listeners that forward to the fragment's onViewClicked or onEditViewClicked. Each clickable view
 * is also kept in a private field of this binder so that unbind can detach its listener later.
 * Construction needs the layout to already exist under source. unbind may be called only once,
 * since a second call throws. After unbind the fragment's view fields are null, so fragment code
 * must not touch them.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Implements ButterKnife's Unbinder, and this instance is the only handle for undoing these
 * bindings, so whoever creates it must keep it until unbind is called.
 */
public class LocalFolderFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LocalFolderFragment target;

  /**
   * Raw View for the preview control, kept apart from the fragment's field. unbind nulls the
   * fragment's fields first and can still remove the listener through this one. The other ...View
   * fields below do the same for their own ids.
   */
  private View btnPreviewView;

  private View tvImportView;

  private View tvMoreView;

  private View tvExportView;

  private View tvCreateView;

  private View tvEditSelectAllView;

  private View tvEditMoveView;

  private View tvEditCopyView;

  private View tvEditDeleteView;

  private View tvEditUploadView;

  private View btnFavView;

  private View btnFailHistoryView;

  private View btnSearchView;

  private View btnSortView;

  private View tvTeamView;

  private View tvEdtViewInMapView;

  private View tvNewView;

  /**
   * iv_up and iv_done get click listeners but no fragment field, so these two fields are the
   * binder's only references for clearing their listeners.
   */
  private View ivUpView;

  private View ivDoneView;

  /**
   * Every lookup here is required. If source lacks an id, findRequiredView throws with a message
   * built from the quoted description, and castView throws when the view is not the requested
   * class. The layout and the fragment's field types must therefore stay in step.
   */
  public LocalFolderFragment_ViewBinding(final LocalFolderFragment target, View source) {
    this.target = target;

    // Views that are not clickable use findRequiredViewAsType, which does the lookup and the cast
    // in one step and leaves no listener to clean up.
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    // Reused for each clickable view. Its value is copied into the matching ...View field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onViewClicked'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", TextView.class);
    btnPreviewView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap reaches the fragment once. The listener captures target,
    // so the view keeps the fragment reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "field 'tvImport' and method 'onViewClicked'");
    target.tvImport = Utils.castView(view, R.id.tv_import, "field 'tvImport'", TextView.class);
    tvImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "field 'tvExport' and method 'onViewClicked'");
    target.tvExport = Utils.castView(view, R.id.tv_export, "field 'tvExport'", TextView.class);
    tvExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.rlBottomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_toolbar, "field 'rlBottomToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Select-all, move, copy, delete, upload, tv_team and iv_done are routed to onEditViewClicked.
    // Preview, import, more, export, create, favourite, fail history, search, sort, view-in-map,
    // new and iv_up go to onViewClicked. Moving a control between the two handlers means changing
    // the call in its listener here.
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onEditViewClicked'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    tvEditSelectAllView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_edit_copy, "field 'tvEditCopy' and method 'onEditViewClicked'");
    target.tvEditCopy = Utils.castView(view, R.id.tv_edit_copy, "field 'tvEditCopy'", TextView.class);
    tvEditCopyView = view;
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
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    target.llBottomMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menus, "field 'llBottomMenus'", LinearLayout.class);
    target.recyLocalDatas = Utils.findRequiredViewAsType(source, R.id.recy_local_datas, "field 'recyLocalDatas'", RecyclerView.class);
    // The cl_bottom_edit_menus view is cast to ConstraintLayout, so the layout element with that
    // id must be a ConstraintLayout or a subclass, or binding fails.
    target.llBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.cl_bottom_edit_menus, "field 'llBottomEditMenus'", ConstraintLayout.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_upload, "field 'tvEditUpload' and method 'onEditViewClicked'");
    target.tvEditUpload = Utils.castView(view, R.id.tv_edit_upload, "field 'tvEditUpload'", TextView.class);
    tvEditUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFav, "field 'btnFav' and method 'onViewClicked'");
    target.btnFav = Utils.castView(view, R.id.btnFav, "field 'btnFav'", TextView.class);
    btnFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fail_history, "field 'btnFailHistory' and method 'onViewClicked'");
    target.btnFailHistory = Utils.castView(view, R.id.btn_fail_history, "field 'btnFailHistory'", TextView.class);
    btnFailHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onViewClicked'");
    target.btnSort = Utils.castView(view, R.id.btnSort, "field 'btnSort'", TextView.class);
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSortParent = Utils.findRequiredViewAsType(source, R.id.rl_sort_parent, "field 'rlSortParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onEditViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt_view_in_map, "field 'tvEdtViewInMap' and method 'onViewClicked'");
    target.tvEdtViewInMap = Utils.castView(view, R.id.tv_edt_view_in_map, "field 'tvEdtViewInMap'", TextView.class);
    tvEdtViewInMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here. The description names just the method because no fragment
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_up, "method 'onViewClicked'");
    ivUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Reads target into a local before clearing the field. The check below then catches a second
    // call, and the rest of the method still has the fragment to clear.
    LocalFolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the discarded view hierarchy be collected while the
    // fragment instance lives on.
    target.tvEdtSelectedSize = null;
    target.btnPreview = null;
    target.tvImport = null;
    target.tvMore = null;
    target.tvExport = null;
    target.rlTopToolbar = null;
    target.recylistFolderIndex = null;
    target.rlBottomToolbar = null;
    target.tvCreate = null;
    target.tvEditSelectAll = null;
    target.tvEditMove = null;
    target.tvEditCopy = null;
    target.tvEditDelete = null;
    target.llEditTopMenus = null;
    target.llTopIndexBar = null;
    target.llBottomMenus = null;
    target.recyLocalDatas = null;
    target.llBottomEditMenus = null;
    target.llTopBar = null;
    target.tvEditUpload = null;
    target.btnFav = null;
    target.btnFailHistory = null;
    target.btnSearch = null;
    target.btnSort = null;
    target.rlSortParent = null;
    target.tvTeam = null;
    target.tvEdtViewInMap = null;
    target.tvNew = null;

    // Each listener is removed before its field is dropped, because the anonymous listener holds
    // target. Without this, a click delivered after unbind would call into the fragment after its
    // view fields are already null.
    btnPreviewView.setOnClickListener(null);
    btnPreviewView = null;
    tvImportView.setOnClickListener(null);
    tvImportView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvExportView.setOnClickListener(null);
    tvExportView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    tvEditSelectAllView.setOnClickListener(null);
    tvEditSelectAllView = null;
    tvEditMoveView.setOnClickListener(null);
    tvEditMoveView = null;
    tvEditCopyView.setOnClickListener(null);
    tvEditCopyView = null;
    tvEditDeleteView.setOnClickListener(null);
    tvEditDeleteView = null;
    tvEditUploadView.setOnClickListener(null);
    tvEditUploadView = null;
    btnFavView.setOnClickListener(null);
    btnFavView = null;
    btnFailHistoryView.setOnClickListener(null);
    btnFailHistoryView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    tvEdtViewInMapView.setOnClickListener(null);
    tvEdtViewInMapView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    ivUpView.setOnClickListener(null);
    ivUpView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
  }
}
