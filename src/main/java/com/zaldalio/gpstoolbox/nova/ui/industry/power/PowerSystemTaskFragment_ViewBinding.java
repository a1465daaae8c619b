/*
 * Connects a PowerSystemTaskFragment's view fields to views looked up by id in a root view, and
 * sends clicks on three of those views to the fragment's onClick. The constructor finds each
 * required view, casts it to the field's type, and for each clickable view also keeps the view in
 * a private field. unbind later nulls the fragment's fields and uses those private fields to
 * detach the click listeners. A second unbind call throws IllegalStateException because the first
 * call clears target.
 */
package com.zaldalio.gpstoolbox.nova.ui.industry.power;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.PullScrollView;

public class PowerSystemTaskFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks the binding as already
   * released.
   */
  private PowerSystemTaskFragment target;

  /**
   * Held apart from target.ivDone so unbind can still reach the view to remove its listener after
   * the fragment's field has been nulled.
   */
  private View ivDoneView;

  private View tvEditSelectAllView;

  private View tvEditDeleteView;

  @UiThread
  public PowerSystemTaskFragment_ViewBinding(final PowerSystemTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has the wrong
    // type, and the quoted text names the field in that error, so a layout change that drops an id
    // fails here rather than later with a null field.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.rbDataLog = Utils.findRequiredViewAsType(source, R.id.rb_data_log, "field 'rbDataLog'", RadioButton.class);
    target.rbWorkOrderLog = Utils.findRequiredViewAsType(source, R.id.rb_work_order_log, "field 'rbWorkOrderLog'", RadioButton.class);
    target.rgLogType = Utils.findRequiredViewAsType(source, R.id.rg_log_type, "field 'rgLogType'", RadioGroup.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.rvLog = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'rvLog'", RecyclerView.class);
    target.psvCooperate = Utils.findRequiredViewAsType(source, R.id.psv_cooperate, "field 'psvCooperate'", PullScrollView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // saved for unbind, and the error text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onClick'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
    ivDoneView = view;
    // The debouncing listener from ButterKnife filters rapid repeat clicks before forwarding; all
    // three clickable views forward to the same target.onClick, which receives the clicked view as
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onClick'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    tvEditSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onClick'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    tvEditDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerSystemTaskFragment target = this.target;
    // Guards against a double unbind, since every saved view below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released so any later call fails at the guard above.
    this.target = null;

    target.rvMenu = null;
    target.rbDataLog = null;
    target.rbWorkOrderLog = null;
    target.rgLogType = null;
    target.iv2 = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvType = null;
    target.iv1 = null;
    target.rvLog = null;
    target.psvCooperate = null;
    target.ivDone = null;
    target.tvEdtSelectedSize = null;
    target.tvEditSelectAll = null;
    target.tvEditDelete = null;
    target.llEditTopMenus = null;

    // Listeners are removed through the saved views because the matching fragment fields were
    // nulled just above.
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
    tvEditSelectAllView.setOnClickListener(null);
    tvEditSelectAllView = null;
    tvEditDeleteView.setOnClickListener(null);
    tvEditDeleteView = null;
  }
}
