/*
 * Binds six views of one TeamVipViewHolder from the item view it is given and nulls them on
 * unbind. No listeners are attached, so the fields only give the holder direct access to its
 * views. Each id must exist under the item view with the listed class, or construction throws an
 * IllegalStateException naming the field.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamVipViewHolder by id; every view is required.
 */
public class TeamVipViewHolder_ViewBinding implements Unbinder {
  private TeamVipViewHolder target;

  /**
   * source is searched for every id, so it must be the item's root view.
   */
  public TeamVipViewHolder_ViewBinding(TeamVipViewHolder target, View source) {
    this.target = target;

    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    // Every field is assigned directly from this class, so the holder's fields cannot be private.
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tv_price_original, "field 'tvPriceOriginal'", TextView.class);
    target.tvPriceAverage = Utils.findRequiredViewAsType(source, R.id.tv_price_average, "field 'tvPriceAverage'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamVipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    // Clearing these lets the item views be released independently of the holder object.
    target.llYear = null;
    target.tvDiscount = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvPriceOriginal = null;
    target.tvPriceAverage = null;
  }
}
