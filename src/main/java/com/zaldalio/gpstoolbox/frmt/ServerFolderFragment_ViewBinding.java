/*
 * Binds a ServerFolderFragment to the views of its inflated layout. The constructor finds each
 * required view by id in source, casts it, stores it in a fragment field and wires 13 clickable
 * views to one of two fragment handlers through debouncing click listeners. Every view that gets a
 * listener is also kept in a private field of this binding, so unbind can detach it later. unbind
 * clears the fragment's 22 view fields and these references; a second call throws, so it must run
 * at most once per binding.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ServerFolderFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the marker that unbind has not run
   * yet.
   */
  private ServerFolderFragment target;

  /**
   * Each view7f… field holds a view that was given a click listener. It exists only so unbind can
   * remove that listener, which captures target.
   */
  private View view7f0904da;

  private View view7f090ae0;

  private View view7f090aea;

  private View view7f090ae8;

  private View view7f090ae7;

  private View view7f090adf;

  private View view7f090c82;

  private View view7f090aa6;

  private View view7f090ae1;

  private View view7f090ae6;

  private View view7f090ae3;

  private View view7f090b1c;

  private View view7f090473;

  /**
   * Precondition: source must contain every id looked up below. Utils.findRequiredView throws
   * IllegalStateException for a missing id, so a layout lacking any one of them fails construction
   * rather than leaving a null field.
   */
  public ServerFolderFragment_ViewBinding(final ServerFolderFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onViewClicked'");
    // castView is separate from the lookup because the same view object is also needed below for
    // the listener; it throws if the view is not an ImageView.
    target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
    view7f0904da = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked also serves tv_upload, tv_create and tv_go_login. It receives the clicked
        // view as p0, which is the only thing telling the four sources apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step. It is used for views with no click
    // handler, so no private reference is kept and unbind only nulls the fragment field.
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_done, "field 'tvEditDone' and method 'onEditViewClicked'");
    target.tvEditDone = Utils.castView(view, R.id.tv_edit_done, "field 'tvEditDone'", TextView.class);
    view7f090ae0 = view;
    // onEditViewClicked is shared by nine views (done, select all, reverse select, move, delete,
    // download, modify, look and iv_done), again told apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onEditViewClicked'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    view7f090aea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_reverse_select, "field 'tvEditReverseSelect' and method 'onEditViewClicked'");
    target.tvEditReverseSelect = Utils.castView(view, R.id.tv_edit_reverse_select, "field 'tvEditReverseSelect'", TextView.class);
    view7f090ae8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_move, "field 'tvEditMove' and method 'onEditViewClicked'");
    target.tvEditMove = Utils.castView(view, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
    view7f090ae7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onEditViewClicked'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    view7f090adf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    // The bottom toolbar's upload and create actions go to onViewClicked, not to the edit handler,
    // like iv_up above.
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view7f090c82 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view7f090aa6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menus, "field 'llBottomMenus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_download, "field 'tvEditDownload' and method 'onEditViewClicked'");
    target.tvEditDownload = Utils.castView(view, R.id.tv_edit_download, "field 'tvEditDownload'", TextView.class);
    view7f090ae1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    target.llBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_edit_menus, "field 'llBottomEditMenus'", LinearLayout.class);
    target.rlBottomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_toolbar, "field 'rlBottomToolbar'", RelativeLayout.class);
    target.recyCloudDatas = Utils.findRequiredViewAsType(source, R.id.recy_cloud_datas, "field 'recyCloudDatas'", RecyclerView.class);
    // clNoLogin and clLogined are both bound unconditionally; the layout must contain both even
    // though only one state applies at a time.
    target.clNoLogin = Utils.findRequiredViewAsType(source, R.id.cl_no_login, "field 'clNoLogin'", ConstraintLayout.class);
    target.clLogined = Utils.findRequiredViewAsType(source, R.id.cl_logined, "field 'clLogined'", ConstraintLayout.class);
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_modify, "field 'tvEditModify' and method 'onEditViewClicked'");
    target.tvEditModify = Utils.castView(view, R.id.tv_edit_modify, "field 'tvEditModify'", TextView.class);
    view7f090ae6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_look, "field 'tvEditLook' and method 'onEditViewClicked'");
    target.tvEditLook = Utils.castView(view, R.id.tv_edit_look, "field 'tvEditLook'", TextView.class);
    view7f090ae3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
    // tv_go_login and iv_done bind only a method: the fragment gets no field for them, so the
    // lookup skips the cast and only the listener and private reference are set.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
    view7f090b1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_done, "method 'onEditViewClicked'");
    view7f090473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServerFolderFragment target = this.target;
    // Guards against double unbind, because the fragment fields and view references are already
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call hits the guard above even
    // if this one is still running.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views that belong to a discarded view
    // hierarchy. Fragment code reading these fields after unbind sees null.
    target.ivUp = null;
    target.recylistFolderIndex = null;
    target.llTopIndexBar = null;
    target.tvEditDone = null;
    target.tvEditSelectAll = null;
    target.tvEditReverseSelect = null;
    target.tvEditMove = null;
    target.tvEditDelete = null;
    target.llEditTopMenus = null;
    target.rlTopToolbar = null;
    target.tvUpload = null;
    target.tvCreate = null;
    target.llBottomMenus = null;
    target.tvEditDownload = null;
    target.llBottomEditMenus = null;
    target.rlBottomToolbar = null;
    target.recyCloudDatas = null;
    target.clNoLogin = null;
    target.clLogined = null;
    target.tvEdtSelectedSize = null;
    target.tvEditModify = null;
    target.tvEditLook = null;

    // Each listener is an anonymous class capturing target, so removing it breaks the link from
    // the view back to the fragment. The reference is then dropped as well.
    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
    view7f090ae0.setOnClickListener(null);
    view7f090ae0 = null;
    view7f090aea.setOnClickListener(null);
    view7f090aea = null;
    view7f090ae8.setOnClickListener(null);
    view7f090ae8 = null;
    view7f090ae7.setOnClickListener(null);
    view7f090ae7 = null;
    view7f090adf.setOnClickListener(null);
    view7f090adf = null;
    view7f090c82.setOnClickListener(null);
    view7f090c82 = null;
    view7f090aa6.setOnClickListener(null);
    view7f090aa6 = null;
    view7f090ae1.setOnClickListener(null);
    view7f090ae1 = null;
    view7f090ae6.setOnClickListener(null);
    view7f090ae6 = null;
    view7f090ae3.setOnClickListener(null);
    view7f090ae3 = null;
    view7f090b1c.setOnClickListener(null);
    view7f090b1c = null;
    view7f090473.setOnClickListener(null);
    view7f090473 = null;
  }
}
