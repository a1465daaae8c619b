/*
 * Binds TeamListActivity's refresh layout, team list, size bar, hint and login panels under a root
 * view. Four controls (back, upgrade, go-login, close) send debounced clicks to one onViewClicked,
 * which tells them apart by the View it receives. iv_close gets a listener but no activity field.
 * unbind clears the 14 fields and the four listeners, and it is allowed once only.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamListActivity by id and routes its clicks; every view is required.
 */
public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  /**
   * These four fields hold the clickable views so their listeners can be detached in unbind.
   * viewIvClose has no matching field on the activity.
   */
  private View btnBackView;

  private View tvUpgradeView;

  private View tvGoLoginView;

  private View viewIvClose;

  public TeamListActivity_ViewBinding(TeamListActivity target) {
    // Searches from the window's decor view, so setContentView must already have been called, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TeamListActivity_ViewBinding(final TeamListActivity target, View source) {
    this.target = target;

    View view;
    // The swipe-refresh layout is bound for the activity to use and gets no click listener here.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Typed as LuRecyclerView, unlike the LRecyclerView that TeamDataListFragment's binding uses
    // for the same id name lrv_team. Each layout's view must match the class expected by its own
    // binding.
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LuRecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.pbSize = Utils.findRequiredViewAsType(source, R.id.pb_size, "field 'pbSize'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
    target.rlTeamExplain = Utils.findRequiredViewAsType(source, R.id.rl_team_explain, "field 'rlTeamExplain'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.clNoLogin = Utils.findRequiredViewAsType(source, R.id.cl_no_login, "field 'clNoLogin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click; the activity never receives this view as a field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // The listener holds target, so the close view references the activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamListActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.lrvTeam = null;
    target.tvSize = null;
    target.llSize = null;
    target.pbSize = null;
    target.tvUpgrade = null;
    target.tvHint = null;
    target.rlHint = null;
    target.rlTeamExplain = null;
    target.tvTime = null;
    target.clNoLogin = null;
    target.tvGoLogin = null;
    // Listeners are detached after the fields are cleared. The view references are kept in this
    // object, not in the activity, so they are still available here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvUpgradeView.setOnClickListener(null);
    tvUpgradeView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
