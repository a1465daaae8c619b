/*
 * Binds four views of TeamUpdateDataDownloadFragment and attaches a click listener only to
 * btn_back. That listener calls the fragment's no-argument onClick. tv_right is bound without a
 * listener, and unbind clears the fields and then the single listener.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamUpdateDataDownloadFragment by id and routes its clicks; every view is required.
 */
public class TeamUpdateDataDownloadFragment_ViewBinding implements Unbinder {
  private TeamUpdateDataDownloadFragment target;

  /**
   * This is kept so unbind can remove the back button's listener after target.btnBack is nulled.
   */
  private View btnBackView;

  public TeamUpdateDataDownloadFragment_ViewBinding(final TeamUpdateDataDownloadFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives no view, so it cannot tell where a click came from. It works here
        // because btn_back is the only view routed to it.
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight is bound here but gets no listener, so clicks on it do not reach onClick.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamUpdateDataDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvList = null;
    // Clearing the listener drops the anonymous listener, and with it the captured fragment, from
    // the back button.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
