/*
 * Binds seven views of TeamMemberFragment2. Clicks on the back button and on the right-hand title
 * text both go to the fragment's single onViewClicked handler, which receives the clicked view and
 * can use it to tell the two apart. Both clickable views are also kept in private fields, so
 * unbind can detach their listeners after the fragment's own fields have been nulled. unbind may
 * run only once.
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
import com.zaldalio.gpstoolbox.view.IndexBar.widget.IndexBar;

/**
 * Binds the views of TeamMemberFragment2 by id and routes its clicks; every view is required.
 */
public class TeamMemberFragment2_ViewBinding implements Unbinder {
  private TeamMemberFragment2 target;

  /**
   * This is kept separate from target.btnBack because unbind nulls the target's fields before it
   * clears the listeners.
   */
  private View btnBackView;

  private View tvRightView;

  public TeamMemberFragment2_ViewBinding(final TeamMemberFragment2 target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error for a missing btn_back
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", RelativeLayout.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
    // ibIndex is the IndexBar widget. It gets no listener here, so its touch handling is set up
    // elsewhere.
    target.ibIndex = Utils.findRequiredViewAsType(source, R.id.ib_index, "field 'ibIndex'", IndexBar.class);
  }

  @Override
  public void unbind() {
    TeamMemberFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlayoutTop = null;
    target.tvSideBarHint = null;
    target.rvMember = null;
    target.ibIndex = null;
    // Removing the listener breaks the link from the view to the anonymous listener. That listener
    // holds the fragment through the captured target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
