/*
 * Binds client records to selectable rows and keeps a multi-selection in a set. The checkbox
 * handler, row taps and the select-all and select-none methods all share that set. Selection mode
 * is on while the set is non-empty. In that mode a row tap toggles the row; otherwise it reports
 * onClick(0, position) to the listener. Each change to the selection reports onClick(1, selected
 * count) and redraws the list, and each bind re-checks its box from the set. needRadio hides the
 * checkboxes.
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
import com.zaldalio.gpstoolbox.bankpower.beans.ClientBody;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 三农上报客户信息
 */
public class FarmerServerClientAdapter extends ListBaseAdapter<ClientBody> {

    /**
     * Membership follows ClientBody's equals and hashCode, so the same record rebound on another
     * row stays checked.
     */
    private Set<ClientBody> sel = new HashSet<>();
    /**
     * True exactly while sel is non-empty. It decides whether a row tap toggles selection or opens
     * the item.
     */
    private boolean isSelect;
    private OnItemViewClick itemClick;
    /**
     * Once set by needRadio, nothing in this class clears it again.
     */
    private boolean isRadio = false;

    public FarmerServerClientAdapter(Context context) {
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

        final ClientBody body = getDataList().get(position);

        if (isRadio) {
            cb_sel.setVisibility(View.GONE);
        } else {
            cb_sel.setVisibility(View.VISIBLE);
        }
        List<ClientBody.EntityInfos> entityInfos = body.getInfos();

        // 取最后一个 ship 为 -2 的信息组
        ClientBody.EntityInfos info0 = null;
        for (ClientBody.EntityInfos infos : entityInfos) {
            if (infos.getShip() == -2) {
                info0 = infos;
            }
        }
        // Rows with no such entry leave the fields taken from it empty.
        tvName.setText(info0 == null ? "" : info0.getName());
        // An empty or null collector name is shown as 无.
        tvNumber.setText("采集员：" + (TextUtils.isEmpty(body.getUser_name()) ? "无" : body.getUser_name()));
        tvCardId.setText("身份证号：" + (info0 == null ? "" : info0.getCard_id()));
        tvAddress.setText(info0 == null ? "" : info0.getAddress());

        // Rows are recycled, so the check state is set on every bind from the set, never left from
        // a previous row.
        if (sel.contains(body)) {
            cb_sel.setChecked(true);
        } else {
            cb_sel.setChecked(false);
        }

        // The image marker appears only when the record has at least one image.
        if (body.getImgs() != null && body.getImgs().size() > 0) {
            iv_img.setVisibility(View.VISIBLE);
        } else {
            iv_img.setVisibility(View.GONE);
        }


        cb_sel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked during binding runs while a recycled view still holds its previous
                // row's listener. That call is not a press, so this check stops it from toggling
                // the wrong record and triggering a redraw loop.
                if (!buttonView.isPressed()) {
                    return;
                }
                select(body);
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSelect) { //处于选择状态
                    select(body);
                } else {
                    if (itemClick != null) {
                        // The position is the one captured at bind time for this row.
                        itemClick.onClick(0, position);
                    }
                }

            }
        });

    }

    /**
     * Toggles one record. For example, with {A} selected, selecting A again empties the set,
     * leaves selection mode and reports (1, 0).
     */
    private void select(ClientBody body) {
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
        // Items already selected are absorbed by the set; isSelect follows the set.
        sel.addAll(getDataList());
        isSelect = sel.size() > 0;
        // For example, with three rows and one already selected, the set ends with three entries
        // and reports (1, 3).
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
     * Returns the adapter's own set, not a copy. A caller's changes show on the next redraw but do
     * not update isSelect.
     */
    public Set<ClientBody> getSel() {
        return sel;
    }

    public void setOnItemClick(OnItemViewClick itemClick) {
        this.itemClick = itemClick;
    }


}
