/*
 * Binds company records to selectable rows showing name, collector, licence number and actual
 * address. It keeps a multi-selection in a set shared by the checkbox handler, row taps and the
 * select-all and select-none methods. Selection mode is on while the set is non-empty: then a row
 * tap toggles that row, otherwise it reports onClick(0, position). Each selection change reports
 * onClick(1, selected count) and redraws, and binding re-checks each box from the set. needRadio
 * hides the checkboxes.
 */
package com.zaldalio.gpstoolbox.farmers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.BankCompanyBody;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;

import java.util.HashSet;
import java.util.Set;

/**
 * 三农上报客户信息
 */
public class FarmerServerCompanyAdapter extends ListBaseAdapter<BankCompanyBody> {

    /**
     * Membership follows BankCompanyBody's equals and hashCode.
     */
    private Set<BankCompanyBody> sel = new HashSet<>();
    /**
     * Mirrors whether sel is non-empty, and switches row taps between toggling and opening.
     */
    private boolean isSelect;
    private OnItemViewClick itemClick;
    private boolean isRadio = false;

    public FarmerServerCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_client;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {

        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNumber = holder.getView(R.id.tv_number);
        TextView tvCardId = holder.getView(R.id.tv_cardid);
        TextView tvAddress = holder.getView(R.id.tv_address);
        RelativeLayout root = holder.getView(R.id.root);
        CheckBox cb_sel = holder.getView(R.id.cb_sel);
        ImageView iv_img = holder.getView(R.id.iv_img);

        final BankCompanyBody body = getDataList().get(position);

        if (isRadio) {
            cb_sel.setVisibility(View.GONE);
        } else {
            cb_sel.setVisibility(View.VISIBLE);
        }
        tvName.setText(body.getName());
        // An empty or null collector name is shown as 无.
        tvNumber.setText("采集员：" + (TextUtils.isEmpty(body.getUser_name()) ? "无" : body.getUser_name()));
        tvCardId.setText("执照编号：" + body.getNumber());
        tvAddress.setText(body.getActual_address());

        // Check state is restored from the set on every bind, because row views are recycled.
        if (sel.contains(body)) {
            cb_sel.setChecked(true);
        } else {
            cb_sel.setChecked(false);
        }

        // The image marker shows only when at least one image is attached.
        if (body.getImgs() != null && body.getImgs().size() > 0) {
            iv_img.setVisibility(View.VISIBLE);
        } else {
            iv_img.setVisibility(View.GONE);
        }

        cb_sel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Binding calls setChecked while a recycled view may still carry its previous
                // row's listener. Such calls are not presses, so this check keeps them from
                // toggling selection.
                if (!buttonView.isPressed()) {
                    return;
                }
                select(body);
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While anything is selected, a tap selects or deselects instead of opening the
                // item.
                if (isSelect) { //处于选择状态
                    select(body);
                } else {
                    if (itemClick != null) {
                        itemClick.onClick(0, position);
                    }
                }

            }
        });

    }

    /**
     * Example: with {A, B} selected, toggling B leaves {A}, keeps selection mode and reports (1,
     * 1).
     */
    private void select(BankCompanyBody body) {
        //添加到选择
        if (sel.contains(body)) {
            sel.remove(body);
        } else {
            sel.add(body);
        }

        if (sel.size() > 0) {
            isSelect = true;
        } else {
            isSelect = false;
        }

        if (itemClick != null) {
            itemClick.onClick(1, sel.size());
        }

        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Already-selected items are absorbed by the set; selection mode follows the set.
        sel.addAll(getDataList());
        isSelect = sel.size() > 0;
        // For example, with four rows and two already selected, the set ends with four entries and
        // reports (1, 4).
        if (itemClick != null) {
            itemClick.onClick(1, sel.size());
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unSelectAll() {
        sel.clear();
        isSelect = false;
        if (itemClick != null) {
            // Always reports a count of 0 here.
            itemClick.onClick(1, sel.size());
        }
        notifyDataSetChanged();
    }

    /**
     * 转为单选
     */
    public void needRadio() {
        isRadio = true;
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy, so external changes bypass isSelect and the listener.
     */
    public Set<BankCompanyBody> getSel() {
        return sel;
    }

    public void setOnItemClick(OnItemViewClick itemClick) {
        this.itemClick = itemClick;
    }


}
