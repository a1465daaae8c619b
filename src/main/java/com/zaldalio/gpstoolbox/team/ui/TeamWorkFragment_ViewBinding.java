/*
 * Binds five views of TeamWorkFragment and routes back-button clicks to the fragment's
 * onViewClicked, passing the clicked view. Two RecyclerViews are bound: rcyItems and rvData. The
 * back view is kept in a private field so unbind can remove its listener after the fragment's
 * fields are nulled. unbind may run only once.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamWorkFragment by id and routes its clicks; every view is required.
 */
public class TeamWorkFragment_ViewBinding implements Unbinder {
  private TeamWorkFragment target;

  /**
   * This is held until unbind, because target.btnBack is nulled before the listener is cleared.
   */
  private View btnBackView;

  public TeamWorkFragment_ViewBinding(final TeamWorkFragment target, View source) {
    this.target = target;

    View view;
    // rlayoutTop is cast to RelativeLayout, so the layout's view at that id must be one.
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field rcyItems is filled from the id rcy_item. A rename on either side has to keep this
    // pairing.
    target.rcyItems = Utils.findRequiredViewAsType(source, R.id.rcy_item, "field 'rcyItems'", RecyclerView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamWorkFragment target = this.target;
    // target is cleared just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutTop = null;
    target.tvTitle = null;
    target.btnBack = null;
    target.rcyItems = null;
    target.rvData = null;
    // Without this, the back view would keep the anonymous listener, and through it the fragment,
    // reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
