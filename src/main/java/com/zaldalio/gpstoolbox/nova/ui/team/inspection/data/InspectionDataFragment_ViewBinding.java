/*
 * Connects the inspection-data fragment's layout to its fields and click handling. The constructor
 * looks up each required view in `source`, casts it and stores it on the target fragment. It
 * attaches a debouncing click listener to eight of these views, and all of them forward to the
 * single `target.onClick`, so the fragment must tell the buttons apart by view id. `unbind`
 * reverses this: it nulls every fragment field and detaches the listeners, and it may run only
 * once per binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.data;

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
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class InspectionDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private InspectionDataFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later; the fragment's
   * own fields are nulled before that happens.
   */
  private View ivDoneClickView;
  private View tvSelectAllClickView;
  private View tvMoveClickView;
  private View tvDeleteClickView;
  private View rlUploadClickView;
  private View tvAddClickView;
  private View rlCreateFolderClickView;
  private View rlSortParentClickView;

  /**
   * Any id missing from `source`, or a view of the wrong class, makes the Utils lookups throw
   * IllegalStateException with the quoted field description. Construction therefore fails on the
   * first bad view, leaving the fields before it already assigned.
   */
  public InspectionDataFragment_ViewBinding(final InspectionDataFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rvFolderIndex = Utils.findRequiredViewAsType(source, R.id.rv_folder_index, "field 'rvFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    // Reused as a scratch reference for each clickable view, since the same view must be cast into
    // a field, remembered for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onClick'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
    ivDoneClickView = view;
    // The debouncing listener suppresses a rapid second tap, so a double tap on done does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final `target`, so the view holds a reference to the fragment
        // until unbind clears the listener.
        target.onClick(p0);
      }
    });
    // The selected-size label gets no listener, so it is bound with a single lookup-and-cast call.
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_selected_size, "field 'tvSelectedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move, "field 'tvMove' and method 'onClick'");
    target.tvMove = Utils.castView(view, R.id.tv_move, "field 'tvMove'", TextView.class);
    tvMoveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable containers such as this one need no stored click view and are not touched in
    // unbind's listener section.
    target.llTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_top_menus, "field 'llTopMenus'", LinearLayout.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    // The click goes on the rl_upload container rather than the tvUpload text inside it, so the
    // whole row is tappable.
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rlUpload' and method 'onClick'");
    target.rlUpload = Utils.castView(view, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    rlUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `rlAdd` itself gets no listener; the add click is wired to tvAdd above.
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.tvCreate = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_create_folder, "field 'rlCreateFolder' and method 'onClick'");
    target.rlCreateFolder = Utils.castView(view, R.id.rl_create_folder, "field 'rlCreateFolder'", RelativeLayout.class);
    rlCreateFolderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id uses camel case (`tvSort`) unlike the others, so a layout rename must match it
    // exactly.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sort_parent, "field 'rlSortParent' and method 'onClick'");
    target.rlSortParent = Utils.castView(view, R.id.rl_sort_parent, "field 'rlSortParent'", RelativeLayout.class);
    rlSortParentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomMenus = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menus, "field 'llBottomMenus'", LinearLayout.class);
    target.rlBottomToolbar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_toolbar, "field 'rlBottomToolbar'", RelativeLayout.class);
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the clearing below still has the fragment.
    InspectionDataFragment target = this.target;
    // A second unbind call finds the field already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvFolderIndex = null;
    target.llTopIndexBar = null;
    target.ivDone = null;
    target.tvSelectedSize = null;
    target.tvSelectAll = null;
    target.tvMove = null;
    target.tvDelete = null;
    target.llTopMenus = null;
    target.tvUpload = null;
    target.rlUpload = null;
    target.tvAdd = null;
    target.rlAdd = null;
    target.tvCreate = null;
    target.rlCreateFolder = null;
    target.tvSort = null;
    target.rlSortParent = null;
    target.llBottomMenus = null;
    target.rlBottomToolbar = null;
    target.lrvTeam = null;

    // Removing each listener drops its captured fragment reference, so views that outlive the
    // fragment do not keep it reachable.
    ivDoneClickView.setOnClickListener(null);
    ivDoneClickView = null;
    tvSelectAllClickView.setOnClickListener(null);
    tvSelectAllClickView = null;
    tvMoveClickView.setOnClickListener(null);
    tvMoveClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    rlUploadClickView.setOnClickListener(null);
    rlUploadClickView = null;
    tvAddClickView.setOnClickListener(null);
    tvAddClickView = null;
    rlCreateFolderClickView.setOnClickListener(null);
    rlCreateFolderClickView = null;
    rlSortParentClickView.setOnClickListener(null);
    rlSortParentClickView = null;
  }
}
