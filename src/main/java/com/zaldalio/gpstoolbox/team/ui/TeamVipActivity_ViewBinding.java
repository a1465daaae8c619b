/*
 * Binds eighteen views of TeamVipActivity, including a RoundedImageView, a list, and a CheckBox.
 * Clicks on four of them (btn_confirm, tv_help, tv_protocol and btn_back) all go to the activity's
 * onViewClicked, which receives the clicked view. Each clickable view is kept in a private field
 * so unbind can remove its listener after the activity's fields are nulled. The one-argument
 * constructor searches the window's decor view, so it requires the content layout to be set first.
 * unbind may run only once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamVipActivity by id and routes its clicks; every view is required.
 */
public class TeamVipActivity_ViewBinding implements Unbinder {
  private TeamVipActivity target;

  /**
   * Each of these four View fields mirrors one clickable target field. Listeners are removed
   * through them at the end of unbind.
   */
  private View btnConfirmView;

  private View tvHelpView;

  private View tvProtocolView;

  private View btnBackView;

  public TeamVipActivity_ViewBinding(TeamVipActivity target) {
    // The decor view makes every id in the window reachable, provided setContentView has already
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public TeamVipActivity_ViewBinding(final TeamVipActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    // btnConfirm is cast to TextView, not Button. Any change to the widget type in the layout must
    // be matched here.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rivHead is a RoundedImageView from a separate library. castView throws an
    // IllegalStateException naming rivHead if the view at riv_head is another class.
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    // The checkbox gets no listener here, so its checked state is not forwarded to onViewClicked.
    // Only clicks on the tv_protocol text are routed.
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
    target.tvMemberLimit = Utils.findRequiredViewAsType(source, R.id.tv_member_limit, "field 'tvMemberLimit'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back button is the last of the four views that share the onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVipInfo = Utils.findRequiredViewAsType(source, R.id.ll_vip_info, "field 'llVipInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamVipActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.btnConfirm = null;
    target.rivHead = null;
    target.tvHead = null;
    target.tvName = null;
    target.tvUsername = null;
    target.tvTotal = null;
    target.tvHelp = null;
    target.rvVip = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.tvStorage = null;
    target.tvMemberLimit = null;
    target.ivVip = null;
    target.tvDeadline = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.llVipInfo = null;
    // The listeners are removed after the fields are nulled, so the saved views are the only
    // remaining references to reach them.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
