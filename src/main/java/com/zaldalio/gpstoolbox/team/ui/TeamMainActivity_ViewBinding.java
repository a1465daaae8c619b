/*
 * Looks up the pager, tab layout and a tips label and stores them on TeamMainActivity, with no
 * click listeners. unbind sets those three fields back to null once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.NoSwipeViewPager;

/**
 * Binds the views of TeamMainActivity by id; every view is required.
 */
public class TeamMainActivity_ViewBinding implements Unbinder {
  private TeamMainActivity target;

  public TeamMainActivity_ViewBinding(TeamMainActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public TeamMainActivity_ViewBinding(TeamMainActivity target, View source) {
    this.target = target;

    // Cast to NoSwipeViewPager; a plain ViewPager under this id would make castView throw.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NoSwipeViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvTipsNew = Utils.findRequiredViewAsType(source, R.id.tv_tips_new, "field 'tvTipsNew'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMainActivity target = this.target;
    // With no listeners to remove, this guard is the only failure on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.tvTipsNew = null;
  }
}
