/*
 * Binds ElectircPowerListFragment's views to its fields, routes clicks on seven of them to the
 * fragment's onViewClicked(View), and undoes both in unbind. The constructor needs the inflated
 * fragment layout as source. A missing id or a view of the wrong class makes the Utils lookup
 * throw right there, so every id named here must exist in that layout. The seven view fields keep
 * the clickable views so that unbind can detach their listeners after it has nulled the fragment's
 * fields. unbind may run only once per binding.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class ElectircPowerListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call finds it null and throws.
   */
  private ElectircPowerListFragment target;

  /**
   * Kept only so unbind can remove the click listener. The fragment's own btnAddSite field is
   * nulled before that happens.
   */
  private View viewBtnAddSite;

  private View viewIvDone;

  private View viewTvEditSelectAll;

  private View viewTvEditDelete;

  private View viewTvEditExport;

  private View viewTvEdtViewInMap;

  private View viewTvOpenMap;

  @UiThread
  public ElectircPowerListFragment_ViewBinding(final ElectircPowerListFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing or has
    // another class.
    target.recyDatas = Utils.findRequiredViewAsType(source, R.id.recy_datas, "field 'recyDatas'", RecyclerView.class);
    // Clickable views are looked up untyped first, because the same View is both cast into the
    // fragment field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_site, "field 'btnAddSite' and method 'onViewClicked'");
    target.btnAddSite = Utils.castView(view, R.id.btn_add_site, "field 'btnAddSite'", Button.class);
    viewBtnAddSite = view;
    // All seven listeners call the same target.onViewClicked, so the fragment must tell the views
    // apart by id. DebouncingOnClickListener passes on only one click at a time, so a quick double
    // tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onViewClicked'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
    viewIvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable are only assigned to fields and get no listener.
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    target.tvEditReverseSelect = Utils.findRequiredViewAsType(source, R.id.tv_edit_reverse_select, "field 'tvEditReverseSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onViewClicked'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    viewTvEditSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvEditMove and tvEditReverseSelect are bound but get no listener here, so any click handling
    // for them has to be set up by the fragment itself.
    target.tvEditMove = Utils.findRequiredViewAsType(source, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onViewClicked'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    viewTvEditDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_export, "field 'tvEditExport' and method 'onViewClicked'");
    target.tvEditExport = Utils.castView(view, R.id.tv_edit_export, "field 'tvEditExport'", TextView.class);
    viewTvEditExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edt_view_in_map, "field 'tvEdtViewInMap' and method 'onViewClicked'");
    target.tvEdtViewInMap = Utils.castView(view, R.id.tv_edt_view_in_map, "field 'tvEdtViewInMap'", TextView.class);
    viewTvEdtViewInMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
    target.clBottomMenuBar = Utils.findRequiredViewAsType(source, R.id.cl_bottom_menu_bar, "field 'clBottomMenuBar'", ConstraintLayout.class);
    target.rlTopToolbar = Utils.findRequiredViewAsType(source, R.id.rl_top_toolbar, "field 'rlTopToolbar'", RelativeLayout.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.tvChooses = Utils.findRequiredViewAsType(source, R.id.tv_chooses, "field 'tvChooses'", TextView.class);
    target.btnFav = Utils.findRequiredViewAsType(source, R.id.btnFav, "field 'btnFav'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_open_map, "field 'tvOpenMap' and method 'onViewClicked'");
    target.tvOpenMap = Utils.castView(view, R.id.tv_open_map, "field 'tvOpenMap'", TextView.class);
    viewTvOpenMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectircPowerListFragment target = this.target;
    // Guards against a second call, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above also trips if a later step throws.
    this.target = null;

    // Dropping the view references stops the fragment from keeping a destroyed view hierarchy
    // alive.
    target.recyDatas = null;
    target.btnAddSite = null;
    target.ivDone = null;
    target.llTopBar = null;
    target.tvEdtSelectedSize = null;
    target.tvEditReverseSelect = null;
    target.tvEditSelectAll = null;
    target.tvEditMove = null;
    target.tvEditDelete = null;
    target.tvEditExport = null;
    target.tvEdtViewInMap = null;
    target.llEditTopMenus = null;
    target.clBottomMenuBar = null;
    target.rlTopToolbar = null;
    target.btnSearch = null;
    target.tvChooses = null;
    target.btnFav = null;
    target.tvOpenMap = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener holds.
    viewBtnAddSite.setOnClickListener(null);
    viewBtnAddSite = null;
    viewIvDone.setOnClickListener(null);
    viewIvDone = null;
    viewTvEditSelectAll.setOnClickListener(null);
    viewTvEditSelectAll = null;
    viewTvEditDelete.setOnClickListener(null);
    viewTvEditDelete = null;
    viewTvEditExport.setOnClickListener(null);
    viewTvEditExport = null;
    viewTvEdtViewInMap.setOnClickListener(null);
    viewTvEdtViewInMap = null;
    viewTvOpenMap.setOnClickListener(null);
    viewTvOpenMap = null;
  }
}
