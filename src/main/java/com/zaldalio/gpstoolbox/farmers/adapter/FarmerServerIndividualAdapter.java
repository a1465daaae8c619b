/*
 * Renders individual records as selectable rows and keeps the chosen ones in a set that every
 * bind, the checkbox and the row click handlers share. A checkbox tap, or a row tap once anything
 * is selected, toggles the record through select, which updates the set, turns selection mode on
 * or off and reports the new count. With nothing selected, a row tap is reported as an item click
 * instead. Listener calls use code 0 with the row position for item clicks and code 1 with the
 * selection size for selection changes. needRadio switches the rows to hide their checkboxes.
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
import com.zaldalio.gpstoolbox.bankpower.beans.BankIndividualBody;
import com.zaldalio.gpstoolbox.bankpower.beans.EntityInfo;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FarmerServerIndividualAdapter extends ListBaseAdapter<BankIndividualBody> {
    /**
     * Set membership uses the body's equals and hashCode, so a record's checked state survives
     * rebinding as long as those stay consistent for it.
     */
    private Set<BankIndividualBody> sel = new HashSet<>();
    private OnItemViewClick itemClick;
    /*是否选择操作*/
    private boolean isSelect;
    /*是否是选择某一个*/
    private boolean isRadio = false;

    public FarmerServerIndividualAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_client;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNumber = holder.getView(R.id.tv_number);//没有编号  人员
        TextView tvCardId = holder.getView(R.id.tv_cardid);
        TextView tvAddress = holder.getView(R.id.tv_address);

        RelativeLayout root = holder.getView(R.id.root);
        CheckBox cbSel = holder.getView(R.id.cb_sel);
        ImageView ivImg = holder.getView(R.id.iv_img);

        final BankIndividualBody body = getDataList().get(position);

        if (isRadio) {
            cbSel.setVisibility(View.GONE);
        } else {
            cbSel.setVisibility(View.VISIBLE);
        }

        List<EntityInfo> infos = body.getInfos();
        EntityInfo info = null;
        // The last info with ship -2 wins. If none has it, the fields taken from it are left empty.
        for (EntityInfo entityInfo : infos) {
            if (entityInfo.getShip() == -2) {
                info = entityInfo;
            }
        }
        tvName.setText(info == null ? "" : info.getName());
        tvNumber.setText("采集员：" + (TextUtils.isEmpty(body.getUser_name()) ? "无" : body.getUser_name()));
        tvCardId.setText("身份证号：" + (info == null ? "" : info.getCard_id()));
        tvAddress.setText(info == null ? "" : info.getAddress());

        if (sel.contains(body)) {
            cbSel.setChecked(true);
        } else {
            cbSel.setChecked(false);
        }

        if (body.getImgs() != null && body.getImgs().size() > 0) {
            ivImg.setVisibility(View.VISIBLE);
        } else {
            ivImg.setVisibility(View.GONE);
        }

        cbSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Binding calls setChecked before this listener is replaced, which fires the
                // previous row's listener on a recycled view; requiring a real press keeps those
                // programmatic changes from toggling another record.
                if (!buttonView.isPressed()) {
                    return;
                }
                select(body);
            }
        });
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect) {
                    select(body);
                } else {
                    //item点击事件
                    if (itemClick != null)
                        itemClick.onClick(0, position);
                }

            }
        });

    }

    /*选择,取消*/
    private void select(BankIndividualBody body) {
        if (sel.contains(body))
            sel.remove(body);
        else sel.add(body);

        // Selection mode follows the set: the first added record turns it on and removing the last
        // one turns it off, so row taps go back to reporting item clicks.
        if (sel.size() > 0) {
            isSelect = true;
        } else {
            isSelect = false;
        }
        if (itemClick != null)
            itemClick.onClick(1, sel.size());
        notifyDataSetChanged();
    }

    /*全选*/
    public void selectAll() {
        // The set keeps each record only once, even if it was already selected; with an empty data
        // list the count stays 0 and selection mode stays off.
        sel.addAll(getDataList());
        isSelect = sel.size() > 0;
        if (itemClick != null)
            itemClick.onClick(1, sel.size());
        notifyDataSetChanged();
    }

    /*取消全选*/
    public void unSelectAll() {
        sel.clear();
        isSelect = false;
        if (itemClick != null)
            itemClick.onClick(1, sel.size());
        notifyDataSetChanged();
    }

    /*修改成单选模式*/
    public void needRadio() {
        // Only checkbox visibility depends on this flag, so it takes effect as rows rebind after
        // the refresh.
        isRadio = true;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own set, so changes made through it alter the checked state without a
     * refresh or a count callback.
     */
    public Set<BankIndividualBody> getSel() {
        return sel;
    }

    public void setOnItemClick(OnItemViewClick itemClick) {
        this.itemClick = itemClick;
    }
}
