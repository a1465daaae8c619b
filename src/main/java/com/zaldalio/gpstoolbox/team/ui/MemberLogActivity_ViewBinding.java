/*
 * Assigns MemberLogActivity's title, back button, LuRecyclerView list and SwipeRefreshLayout from
 * a view tree, none with a click listener here; unbind() nulls them and may be called once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of MemberLogActivity by id; every view is required.
 */
public class MemberLogActivity_ViewBinding implements Unbinder {
  private MemberLogActivity target;

  public MemberLogActivity_ViewBinding(MemberLogActivity target) {
    // Searches the window's decor view, so call this only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MemberLogActivity_ViewBinding(MemberLogActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    // The layout id lrv_team has to hold an LuRecyclerView; castView rejects another class.
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LuRecyclerView.class);
    // srlRefresh is the AndroidX SwipeRefreshLayout, so the layout must use that class.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberLogActivity target = this.target;
    // Any second unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnBack = null;
    target.lrvTeam = null;
    target.srlRefresh = null;
  }
}
