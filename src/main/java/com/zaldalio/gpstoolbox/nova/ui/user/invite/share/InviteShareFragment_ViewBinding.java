/*
 * The constructor finds the share, go and back views and the invite text in the fragment's layout,
 * stores them in the fragment's fields, and wires the three clickable ones to the fragment's
 * onClick, passing the clicked view so the handler can tell them apart. Each clickable view is
 * also kept here. That lets unbind() detach its listener after nulling the fragment's fields.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds InviteShareFragment's views and click handlers; unbind() undoes it.
 */
public class InviteShareFragment_ViewBinding implements Unbinder {
  private InviteShareFragment target;

  /**
   * The clickable views are kept apart from the fragment's fields because unbind() nulls those
   * fields first and still needs these views to remove the listeners.
   */
  private View viewIvShare;

  private View viewTvGo;

  private View viewIvBack;

  public InviteShareFragment_ViewBinding(final InviteShareFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    // The listener captures target, so it must be removed in unbind() or the view keeps the
    // fragment reachable. The debouncing base drops further clicks until the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    viewTvGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_invite_desc is bound as a field only and gets no click handler, so unbind() has nothing
    // to detach for it.
    target.tvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_desc, "field 'tvInviteDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShare = null;
    target.tvGo = null;
    target.tvInviteDesc = null;
    target.ivBack = null;

    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvGo.setOnClickListener(null);
    viewTvGo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
