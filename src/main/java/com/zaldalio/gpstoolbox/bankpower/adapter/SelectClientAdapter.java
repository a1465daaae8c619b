/*
 * Binds FamilyInfoBody entries into item_select_client rows, showing name, household number, ID
 * card number and address, and passes the tapped entry to a registered OnItemClick.
 */
package com.zaldalio.gpstoolbox.bankpower.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.FamilyInfoBody;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;

public class SelectClientAdapter extends ListBaseAdapter<FamilyInfoBody> {

    /**
     * Optional listener. While it is unset, row taps do nothing.
     */
    private OnItemClick click;

    public SelectClientAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
        TextView tvCardId = (TextView) holder.getView(R.id.tv_cardid);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        RelativeLayout rlRoot = (RelativeLayout) holder.getView(R.id.root);
        // body is final so the click listener can capture the entry bound to this row.
        final FamilyInfoBody body = getDataList().get(position);
        tvName.setText(body.getName());
        // The Chinese prefixes label the household number and the ID card number.
        tvNumber.setText("户号：" + body.getNumber());
        tvCardId.setText("身份证号：" + body.getCard_id());
        tvAddress.setText(body.getAddress());
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(click != null){
                    click.click(body);
                }
            }
        });
    }

    public void setOnItemClick(OnItemClick click){
        this.click = click;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_client;
    }

    /**
     * The callback receives the whole FamilyInfoBody of the tapped row rather than its position.
     */
    public interface OnItemClick{
        void click(FamilyInfoBody entity);
    }
}
