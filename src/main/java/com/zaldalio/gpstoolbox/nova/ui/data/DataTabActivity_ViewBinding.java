/*
 * Connects the DataTabActivity's views to its fields and routes clicks on three of them to its
 * onClick method. The constructor finds each view in the source view, casts it, and for the
 * clickable ones stores the view and attaches a listener. unbind() clears the target, nulls every
 * field, and removes each stored listener. It may run only once, because a second call finds the
 * target gone and throws.
 */
package com.zaldalio.gpstoolbox.nova.ui.data;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

public class DataTabActivity_ViewBinding implements Unbinder {
  private DataTabActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can remove their
   * listeners after those fields are nulled.
   */
  private View btnBackView;

  private View clTeamView;

  private View tvRightView;

  /**
   * With only an activity, the search starts from the window's decor view, which contains the
   * whole content layout.
   */
  public DataTabActivity_ViewBinding(DataTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataTabActivity_ViewBinding(final DataTabActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener filters rapid repeat clicks. Each remaining click calls the
    // activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpFragments = Utils.findRequiredViewAsType(source, R.id.vp_fragments, "field 'vpFragments'", ViewPager.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_team, "field 'clTeam' and method 'onClick'");
    target.clTeam = Utils.castView(view, R.id.cl_team, "field 'clTeam'", ConstraintLayout.class);
    clTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.vpFragments = null;
    target.rvTeam = null;
    target.clTeam = null;
    target.tvRight = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks after unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    clTeamView.setOnClickListener(null);
    clTeamView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
