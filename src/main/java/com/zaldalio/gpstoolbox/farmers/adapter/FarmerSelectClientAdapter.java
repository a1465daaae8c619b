/*
 * Binds each FamilyInfoBody to an item_select_client row showing name, household number, ID card
 * number and address. A tap on the row's root is passed, with that row's record, to the listener
 * set through setOnItemClick.
 */
package com.zaldalio.gpstoolbox.farmers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyInfoBody;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;

/**
 * 三农选用客户信息
 */
public class FarmerSelectClientAdapter extends ListBaseAdapter<FamilyInfoBody> {
    /**
     * Set after construction. While it is null, row taps do nothing.
     */
    private OnItemClick click;

    public FarmerSelectClientAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_client;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNumber = holder.getView(R.id.tv_number);
        TextView tvCardId = holder.getView(R.id.tv_cardid);
        TextView tvAddress = holder.getView(R.id.tv_address);
        RelativeLayout root = holder.getView(R.id.root);

        // body is final, so the click listener created below captures this row's record even after
        // the view is recycled and rebound.
        final FamilyInfoBody body = getDataList().get(position);

        tvName.setText(body.getName());
        tvNumber.setText("户号：" + body.getNumber());
        tvCardId.setText("身份证号：" + body.getCard_id());
        tvAddress.setText(body.getAddress());

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (click != null) {
                    click.click(body);
                }
            }
        });

    }

    public void setOnItemClick(OnItemClick click) {
        this.click = click;
    }

    /**
     * Receives the tapped row's record rather than its position.
     */
    public interface OnItemClick {
        void click(FamilyInfoBody body);
    }
}
