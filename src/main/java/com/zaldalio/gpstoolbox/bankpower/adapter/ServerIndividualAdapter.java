/*
 * Lists BankIndividualBody records, taking the name, ID card number and address from the entity's
 * EntityInfo entry whose ship is -2. A HashSet of chosen individuals drives selection. While it is
 * empty, a row tap sends code 0 and the position to OnItemViewClick. Once it holds anything, row
 * taps and checkbox presses toggle the individual and send code 1 with the set size. needRadio
 * hides the checkboxes, and selectAll and unSelectAll change the whole set at once.
 */
package com.zaldalio.gpstoolbox.bankpower.adapter;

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
import java.util.Set;

public class ServerIndividualAdapter extends ListBaseAdapter<BankIndividualBody> {

    /**
     * Uses BankIndividualBody's equals and hashCode for contains, add and remove.
     */
    private Set<BankIndividualBody> sel = new HashSet();
    private boolean isSelect;
    private boolean isRadio = false;

    private OnItemViewClick itemClick;
    public ServerIndividualAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
        TextView tvCardId = (TextView) holder.getView(R.id.tv_cardid);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        RelativeLayout rlRoot = (RelativeLayout) holder.getView(R.id.root);
        final CheckBox cbSel = (CheckBox) holder.getView(R.id.cb_sel);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        final BankIndividualBody entity = getDataList().get(position);
        if(isRadio) cbSel.setVisibility(View.GONE);
        else cbSel.setVisibility(View.VISIBLE);
        // When several infos have ship -2, the last one wins, because the loop does not stop at
        // the first match.
        EntityInfo ss = null;
        for(EntityInfo body : entity.getInfos()){
            if(body.getShip() == -2) ss = body;
        }
        // Without a ship -2 entry, the name, ID and address are shown blank.
        tvName.setText(ss == null ? "" : ss.getName());
        // Shows the text for "none" as the collector when user_name is null or empty.
        tvNumber.setText("采集员：" + (TextUtils.isEmpty(entity.getUser_name())? "无" : entity.getUser_name()));
        tvCardId.setText(ss == null ? "" : "身份证号：" + ss.getCard_id());
        tvAddress.setText(ss == null ? "" : ss.getAddress());
        // Every bind sets the checkbox from sel, since recycled rows otherwise carry over the old
        // state.
        if(sel.contains(entity)) cbSel.setChecked(true);
        else cbSel.setChecked(false);
        if(entity.getImgs() != null && entity.getImgs().size() > 0) ivImg.setVisibility(View.VISIBLE);
        else ivImg.setVisibility(View.GONE);
        cbSel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips calls that are not touches, so the setChecked call during binding cannot
                // toggle the entry via a listener left on a reused row.
                if(!buttonView.isPressed()) return;
                select(entity);
            }
        });
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSelect picks between toggling this entry and reporting the tap with code 0 and
                // the row position.
                if(isSelect) select(entity);

                else if(itemClick != null) itemClick.onClick(0,position);
            }
        });
    }
    /**
     * Toggles one individual. For example, with sel empty, selecting C adds it, isSelect turns
     * true and the listener gets (1, 1).
     */
    private void select(BankIndividualBody body){
        if(sel.contains(body)) sel.remove(body);
        else sel.add(body);
        if(sel.size() > 0) isSelect = true;
        else isSelect = false;
        if(itemClick != null) itemClick.onClick(1, sel.size());
        notifyDataSetChanged();
    }
    public void selectAll(){
        // Adds every row, with duplicates merged by equality. isSelect is then recomputed.
        sel.addAll(getDataList());
        isSelect = sel.size() > 0;
        if(itemClick != null) itemClick.onClick(1 ,sel.size());
        notifyDataSetChanged();
    }
    public void unSelectAll(){
        sel.clear();
        isSelect = false;
        if(itemClick != null) itemClick.onClick(1 ,sel.size());
        notifyDataSetChanged();
    }
    /**
     * Only hides the checkboxes and rebinds. It leaves sel and isSelect as they are.
     */
    public void needRadio(){
        isRadio = true;
        notifyDataSetChanged();
    }
    /**
     * The set itself is returned, not a copy, so caller changes show up in the checked states
     * after the next bind.
     */
    public Set<BankIndividualBody> getSel(){
        return sel;
    }
    public void setOnItemClick(OnItemViewClick itemClick){
        this.itemClick = itemClick;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_select_client;
    }
}
