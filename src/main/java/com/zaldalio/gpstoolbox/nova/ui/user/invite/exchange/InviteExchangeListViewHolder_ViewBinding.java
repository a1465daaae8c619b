/*
 * Resolves the image, title, integral count, amount and count views of an invite exchange list row
 * into InviteExchangeListViewHolder, and unbind() nulls all five.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds InviteExchangeListViewHolder's views; unbind() undoes it.
 */
public class InviteExchangeListViewHolder_ViewBinding implements Unbinder {
  private InviteExchangeListViewHolder target;

  public InviteExchangeListViewHolder_ViewBinding(final InviteExchangeListViewHolder target, View source) {
    this.target = target;

    // ivShow is the only ImageView; the other four lookups require TextViews, and any mismatch or
    // missing id throws IllegalStateException from the constructor.
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteExchangeListViewHolder target = this.target;
    // A cleared binding has a null target, so calling unbind() again throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShow = null;
    target.tvTitle = null;
    target.tvIntegralCount = null;
    target.tvAmount = null;
    target.tvCount = null;
  }
}
