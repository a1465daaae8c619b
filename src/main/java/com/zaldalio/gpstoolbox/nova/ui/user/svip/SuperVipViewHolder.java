/*
 * Renders one plan option in the super VIP list, showing its member count, original price and
 * per-unit price. The current selection lives in the adapter's shared mSelectedPosition, so every
 * row reads the same value when deciding whether to highlight itself. Tapping an actionable row
 * reports it to the listener and moves the selection; tapping any other row reports (-1, null).
 */
package com.zaldalio.gpstoolbox.nova.ui.user.svip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.svip.SuperVipBenefits;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class SuperVipViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<SuperVipBenefits, SuperVipViewHolder>, SuperVipBenefits> {

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_price_average)
    TextView tvPriceAverage;
    @BindView(R.id.cl_room)
    ConstraintLayout clRoom;

    /**
     * Saved on inflate only so binding can reach a Context to load the format strings.
     */
    View itemView;

    /**
     * May be null; every call site checks it first.
     */
    private ResultListener<SuperVipBenefits> listener;


    public SuperVipViewHolder(BusinessBaseAdapter<SuperVipBenefits, SuperVipViewHolder> adapter, ResultListener<SuperVipBenefits> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onBindContentView(int position, SuperVipBenefits itemData) {
        // Preselect the first actionable option when nothing is selected yet
        if (getAdapter().mSelectedPosition < 0 && itemData.isAction()) {
            // The listener fires here from binding, not from a tap, so the caller receives an
            // initial choice with no user action.
            getAdapter().mSelectedPosition = position;
            if (listener != null) {
                listener.onCallback(position, itemData);
            }
        }

        if (getAdapter().mSelectedPosition == position) {
            clRoom.setBackgroundResource(R.drawable.bg_team_vip_option);
        } else {
            clRoom.setBackgroundResource(R.drawable.bg_team_vip_option_normal);
        }

        // Each format string takes one argument, filled by the member count and the unit price
        // respectively.
        tvCount.setText(String.format(itemView.getContext().getString(R.string.team_vip_member_count), itemData.getNum()));
        tvPrice.setText(String.valueOf(itemData.getOriginal_price()));
        tvPriceAverage.setText(String.format(itemView.getContext().getString(R.string.team_vip_unit_price), itemData.getUnit_price()));


        // A new listener is set on every bind, capturing this bind's position and item so a reused
        // row never reports stale data.
        clRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemData.isAction()) {
                    if (listener != null) {
                        listener.onCallback(position, itemData);
                    }

                    getAdapter().mSelectedPosition = position;
                    // Rebinding all rows is what moves the highlight: the old row now fails the
                    // position check and gets the normal background.
                    getAdapter().notifyDataSetChanged();
                } else {
                    if (listener != null) {
                        // -1 with a null item tells the caller the tapped option cannot be chosen;
                        // the selection is left unchanged.
                        listener.onCallback(-1, null);
                    }
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View contentView) {
        ButterKnife.bind(this, contentView);
        this.itemView = contentView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_svip_info;
    }
}
