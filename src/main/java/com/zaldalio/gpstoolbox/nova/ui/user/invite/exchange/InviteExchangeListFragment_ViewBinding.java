/*
 * Binds InviteExchangeListFragment's title bar, list, integral title and count text views, and the
 * detail and share views. The detail and share views also forward taps to the fragment's
 * onClick(View), which gets the tapped view to tell them apart. Both clickable views are kept in
 * private fields so that unbind() can detach their listeners after the fragment's fields are
 * nulled.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.exchange;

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
 * Binds InviteExchangeListFragment's views and click handlers; unbind() undoes it.
 */
public class InviteExchangeListFragment_ViewBinding implements Unbinder {
  private InviteExchangeListFragment target;

  private View viewTvDetail;

  private View viewIvShare;

  public InviteExchangeListFragment_ViewBinding(final InviteExchangeListFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", TextView.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    // findRequiredView returns an untyped View so the same object can take the listener, and
    // castView then type-checks it for the tvDetail field.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    // Debounced: while one tap is being handled, a tap on this or any other debounced view is
    // ignored until the listener re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteExchangeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.rvList = null;
    target.tvIntegralTitle = null;
    target.tvIntegralCount = null;
    target.tvDetail = null;
    target.ivShare = null;

    // Detaching removes the listener's captured reference to the fragment from the view.
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
