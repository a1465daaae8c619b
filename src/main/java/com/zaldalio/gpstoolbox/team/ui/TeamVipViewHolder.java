/*
 * Binds one purchase-option row for a team membership list. It shows a discount badge, a member
 * count, the price, a struck-through original price and a unit price. The highlighted row is held
 * in the adapter's mSelectedPosition, which every holder of that adapter reads and writes. If
 * nothing is selected yet, binding an actionable row selects it. Clicking an actionable row moves
 * the selection and rebinds the whole list. The optional listener hears about each selection
 * through onCallback.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.beans.TeamVipBenefitsBody;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class TeamVipViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<TeamVipBenefitsBody, TeamVipViewHolder>, TeamVipBenefitsBody> {
  /**
   * Assigned in onInflateContentView and used only to get a Context for formatting the strings.
   */
  View  itemView;
  @BindView(R.id.ll_year)
  LinearLayout llYear;
  @BindView(R.id.tv_discount)
  TextView     tvDiscount;
  @BindView(R.id.tv_num)
  TextView     tvNum;
  @BindView(R.id.tv_price)
  TextView     tvPrice;
  @BindView(R.id.tv_price_original)
  TextView     tvPriceOriginal;
  @BindView(R.id.tv_price_average)
  TextView     tvPriceAverage;

  /**
   * May be null; every callback checks for null first.
   */
  private ResultListener<TeamVipBenefitsBody> listener;

  public TeamVipViewHolder(BusinessBaseAdapter<TeamVipBenefitsBody, TeamVipViewHolder> saleBaseAdapter, ResultListener<TeamVipBenefitsBody> listener) {
    super(saleBaseAdapter);
    this.listener = listener;
  }

  @Override
  public void onBindContentView(final int position, final TeamVipBenefitsBody data) {
    // Only a value of 1 shows the badge; any other value hides it with GONE.
    if (data.getIs_discount() == 1) {
      tvDiscount.setText(data.getDiscount_text());
      tvDiscount.setVisibility(View.VISIBLE);
    } else {
      tvDiscount.setVisibility(View.GONE);
    }

    // Select the first available option when nothing is selected yet
    if (getAdapter().mSelectedPosition < 0 && data.isAction()) {
      // Rows are bound in display order, so the first actionable row to be bound while no row is
      // selected takes the selection and fires the callback during binding.
      getAdapter().mSelectedPosition = position;
      if (listener != null) {
        listener.onCallback(position, data);
      }
    }

    // Both branches set a background because holders are recycled. Without the else branch, a
    // reused row would keep an old highlight.
    if (getAdapter().mSelectedPosition == position) {
      llYear.setBackgroundResource(R.drawable.bg_team_vip_option);
    } else {
      llYear.setBackgroundResource(R.drawable.bg_team_vip_option_normal);
    }
    tvNum.setText(String.format(itemView.getContext().getString(R.string.team_vip_member_count), data.getNum()));
    tvPrice.setText(String.valueOf(data.getTotal_price()));
    // Example: a total of 298 and an original of 398 shows a struck-through "￥398". When the two
    // prices are equal, the original-price view is hidden.
    if (data.getTotal_price() != data.getOriginal_price()) {
      tvPriceOriginal.setVisibility(View.VISIBLE);
      tvPriceOriginal.setText(String.format("￥%d", data.getOriginal_price()));
      // setFlags replaces every paint flag with just anti-aliasing and strike-through.
      tvPriceOriginal.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    } else {
      tvPriceOriginal.setVisibility(View.GONE);
    }

    tvPriceAverage.setText(String.format(itemView.getContext().getString(R.string.team_vip_unit_price), data.getUnit_price()));
    // A new listener is attached on every bind, and it replaces the one from the previous bind.
    llYear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (data.isAction()) {
          if (listener != null) {
            listener.onCallback(position, data);
          }
          // The callback runs before the selection changes. notifyDataSetChanged then rebinds
          // every row, which clears the old highlight and draws the new one.
          getAdapter().mSelectedPosition = position;
          getAdapter().notifyDataSetChanged();
        } else {
          // A non-actionable row leaves the selection unchanged and reports -1 with null data, so
          // the listener must accept a null body.
          if (listener != null) {
            listener.onCallback(-1, null);
          }
        }
      }
    });
  }

  @Override
  public void onInflateContentView(View contentView) {
    // Fills the @BindView fields. This has to run before onBindContentView uses them.
    ButterKnife.bind(this, contentView);
    itemView = contentView;
  }

  @Override
  public int onGetContentResId() {
    return R.layout.item_team_vip;
  }
}
