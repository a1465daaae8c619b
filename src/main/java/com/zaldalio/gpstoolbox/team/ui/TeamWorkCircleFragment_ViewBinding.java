/*
 * Binds four views of TeamWorkCircleFragment and sends back-button clicks to the fragment's
 * onViewClicked, passing the clicked view. The refresh layout and the LuRecyclerView list are only
 * stored, with no listeners attached. unbind nulls the fields and then removes the back listener
 * through a separately kept view reference. It may run only once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamWorkCircleFragment by id and routes its clicks; every view is required.
 */
public class TeamWorkCircleFragment_ViewBinding implements Unbinder {
  private TeamWorkCircleFragment target;

  /**
   * This outlives target.btnBack during unbind, so the listener can still be removed after that
   * field is nulled.
   */
  private View btnBackView;

  public TeamWorkCircleFragment_ViewBinding(final TeamWorkCircleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Clicks that arrive before the previous one has been re-enabled on the main thread are
    // dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    // lrvTeam must be a LuRecyclerView in the layout, or castView throws an IllegalStateException
    // naming it.
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LuRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamWorkCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.srlRefresh = null;
    target.lrvTeam = null;
    // This removes the listener that captures the fragment as target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
