/*
 * Assigns five required views of JoinApplyListActivity from the given root, with no click
 * handling, and unbind() nulls those same fields once; a missing or wrongly typed view makes
 * construction throw.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of JoinApplyListActivity by id; every view is required.
 */
public class JoinApplyListActivity_ViewBinding implements Unbinder {
  private JoinApplyListActivity target;

  public JoinApplyListActivity_ViewBinding(JoinApplyListActivity target) {
    // The decor view covers the whole window, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public JoinApplyListActivity_ViewBinding(JoinApplyListActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // lrvTeam must be an LRecyclerView in the layout; castView rejects any other class.
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_team, "field 'lrvTeam'", LRecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinApplyListActivity target = this.target;
    // Only the first unbind() succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.lrvTeam = null;
    target.tvHint = null;
    target.tvTop = null;
  }
}
