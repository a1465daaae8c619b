/*
 * Binds InviteExchangeFragment's title bar, icon, content and amount text, list and confirm
 * button, and routes confirm taps to the fragment. Here the handler is the no-argument onClick(),
 * so the fragment is not told which view was tapped; confirm is the only click source bound.
 * unbind() nulls the six fields and then removes the confirm listener.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds InviteExchangeFragment's views and click handlers; unbind() undoes it.
 */
public class InviteExchangeFragment_ViewBinding implements Unbinder {
  private InviteExchangeFragment target;

  /**
   * Holds the confirm view separately so its listener can still be removed after target.tvConfirm
   * is set to null.
   */
  private View viewTvConfirm;

  public InviteExchangeFragment_ViewBinding(final InviteExchangeFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument p0 is not passed on; any other clickable view bound to this handler
        // would call it with no way to tell the two apart.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InviteExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivIcon = null;
    target.tvContent = null;
    target.tvAmount = null;
    target.rvList = null;
    target.tvConfirm = null;

    // Clearing the listener releases the fragment captured by the anonymous listener from the
    // confirm view.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
