/*
 * The constructor fills five fields of the holder from one item view: the count and price texts,
 * the money row, the average-price text and the outer ConstraintLayout. Each is looked up by id
 * and cast to its widget type. unbind() nulls the same five fields once, and a second call throws.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds SuperVipViewHolder's views; unbind() undoes it.
 */
public class SuperVipViewHolder_ViewBinding implements Unbinder {
  private SuperVipViewHolder target;

  /**
   * Each lookup throws, naming the field, if its id is missing under source or holds another
   * widget type, so a layout change fails here rather than later.
   */
  public SuperVipViewHolder_ViewBinding(final SuperVipViewHolder target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvPriceAverage = Utils.findRequiredViewAsType(source, R.id.tv_price_average, "field 'tvPriceAverage'", TextView.class);
    target.clRoom = Utils.findRequiredViewAsType(source, R.id.cl_room, "field 'clRoom'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SuperVipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvPrice = null;
    target.llMoney = null;
    target.tvPriceAverage = null;
    target.clRoom = null;
  }
}
