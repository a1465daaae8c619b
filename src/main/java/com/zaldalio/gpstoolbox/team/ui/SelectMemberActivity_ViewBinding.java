/*
 * Binds eight SelectMemberActivity views and forwards clicks on the back button and the time row
 * to onViewClicked(View). btnConfirm and cbAll get no listener from this binding. unbind() clears
 * the fields, then the two listeners, and may run only once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of SelectMemberActivity by id and routes its clicks; every view is required.
 */
public class SelectMemberActivity_ViewBinding implements Unbinder {
  private SelectMemberActivity target;

  private View btnBackView;

  /**
   * Kept so unbind() can detach the time row's listener.
   */
  private View rlTimeView;

  public SelectMemberActivity_ViewBinding(SelectMemberActivity target) {
    // Needs the activity's content view set first, since lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMemberActivity_ViewBinding(final SelectMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.lvMember = Utils.findRequiredViewAsType(source, R.id.lv_member, "field 'lvMember'", ListView.class);
    // btnConfirm is only assigned; no listener is attached to it here.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rlTime is clickable while tvTime, bound just above, is not; a tap on the row reaches
    // onViewClicked with the RelativeLayout as its argument.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectMemberActivity target = this.target;
    // Throws on repeat; target is the only marker of the bound state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.cbAll = null;
    target.lvMember = null;
    target.btnConfirm = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvTitle = null;
    target.tvDate = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    // Each listener captured the final target, so removing them lets go of the activity.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
  }
}
