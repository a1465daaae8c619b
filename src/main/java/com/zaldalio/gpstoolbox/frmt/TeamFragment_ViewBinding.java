/*
 * Connects the team screen's views, from the title bar, text and progress views and hint area to
 * the team list, sign-in layout and refresh layout, to fields of the fragment. Taps on four views
 * go to the fragment's single onViewClicked handler. Each clickable view is also held here, so
 * unbind can still detach its listener after the fragment's field is cleared. Unbind may run only
 * once per binding.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  /**
   * These are the four views whose listeners unbind must clear. For iv_close this is the only
   * reference, since the fragment has no field for it.
   */
  private View viewTvUpgrade;

  private View viewTvGoLogin;

  private View viewTvRecommend;

  private View viewIvClose;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // The view is found once and then cast, so the same view both fills the field and receives the
    // listener. A wrong type throws, naming tvUpgrade.
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    viewTvUpgrade = view;
    // All four listeners call onViewClicked, which has to branch on the clicked view's id. Repeat
    // taps that come too quickly are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.pbSize = Utils.findRequiredViewAsType(source, R.id.pb_size, "field 'pbSize'", ProgressBar.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rlHint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rlHint'", RelativeLayout.class);
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    viewTvGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend' and method 'onViewClicked'");
    target.tvRecommend = Utils.castView(view, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    viewTvRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTeamExplain = Utils.findRequiredViewAsType(source, R.id.rl_team_explain, "field 'rlTeamExplain'", RelativeLayout.class);
    target.clNoLogin = Utils.findRequiredViewAsType(source, R.id.cl_no_login, "field 'clNoLogin'", ConstraintLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    // This view is bound only for its click, and no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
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
    // The target is copied to a local and the field is nulled first, so a second call throws
    // instead of clearing again.
    TeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment keeps no references to views once its view hierarchy
    // is gone.
    target.titleView = null;
    target.tvUpgrade = null;
    target.tvTime = null;
    target.llSize = null;
    target.pbSize = null;
    target.tvSize = null;
    target.tvHint = null;
    target.rlHint = null;
    target.lrvTeam = null;
    target.tvGoLogin = null;
    target.tvRecommend = null;
    target.rlTeamExplain = null;
    target.clNoLogin = null;
    target.srlRefresh = null;

    // Removing the listeners drops the views' references back to the fragment through the click
    // handlers.
    viewTvUpgrade.setOnClickListener(null);
    viewTvUpgrade = null;
    viewTvGoLogin.setOnClickListener(null);
    viewTvGoLogin = null;
    viewTvRecommend.setOnClickListener(null);
    viewTvRecommend = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
