/*
 * Binds six views of TeamMemberFragment, including a SwipeRefreshLayout and a LuRecyclerView list.
 * Clicks on tv_right and btn_back are routed to the fragment's onViewClicked, which receives the
 * clicked view. Both clickable views are remembered in private fields, so unbind can still detach
 * their listeners after it has nulled the fragment's fields. unbind may run only once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamMemberFragment by id and routes its clicks; every view is required.
 */
public class TeamMemberFragment_ViewBinding implements Unbinder {
  private TeamMemberFragment target;

  private View tvRightView;

  private View btnBackView;

  public TeamMemberFragment_ViewBinding(final TeamMemberFragment target, View source) {
    this.target = target;

    // One local variable is reused for both clickable views. Each view is saved to its own field
    // right after lookup, before the variable is overwritten.
    View view;
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    // castView throws an IllegalStateException naming tvRight if the view found at tv_right is not
    // a TextView.
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", RelativeLayout.class);
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Back shares the onViewClicked handler with tv_right. The view passed in is the only thing
    // that tells the two clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlayoutTop = null;
    target.lrvTeam = null;
    target.btnBack = null;
    // The listeners are cleared through the saved views, because target.tvRight and target.btnBack
    // are already null at this point.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
