/*
 * Keeps every power node handed in plus a filtered, name-sorted subset that a RecyclerView shows,
 * and draws each row with type labels, status badges and an icon chosen from the runtime class of
 * the node's value. search narrows the shown subset by name substring. Every full refresh goes
 * through notifyDataSetChangedPrivate, which re-sorts the subset and then calls EmptyListener. A
 * mode decides what the row checkbox and a row tap do: check many point ids, pick one node, or
 * toggle a node's visibility. Results go out through OnItemClickListener.
 */
package com.lib.highvoltage.adapters;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.MarkerIconManger;
import com.lib.highvoltage.R;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.map.utils.HighvoltageSettings;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Adapter with a single view type. Rows are bound by the type-specific handle methods, and each of
 * them ends by wiring the listeners for the current mode.
 */
public class PowerDatasRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_NORMAL = 0; //正常模式
    public static final int MODE_PICK = 1; //选取模式
    public static final int MODE_VISIABILITY = 2; //显隐模式

    /**
     * Rows actually shown: the nodes of datas whose name contains fillterKey, or all of datas when
     * the key is empty. Re-sorted by ComparatorByName on each full refresh. getItemCount, getItem
     * and the select methods read this list.
     */
    private List<PowerNode> dataInShow = new ArrayList<>();
    /**
     * Every node received through add or replace, unfiltered. search always re-filters from this
     * list, so a narrowed search can be widened again.
     */
    private List<PowerNode> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;
    /**
     * Current search text; null or empty means no filtering. It is also passed to EmptyListener
     * after each full refresh.
     */
    private String fillterKey;
    private int mode = MODE_NORMAL;
    /**
     * Point ids checked in normal mode, stored by id rather than by node or position, so checks
     * survive filtering, sorting and rebinding. Nodes sharing a point id share one check state,
     * and ids of nodes hidden by the filter stay in the set.
     */
    private Set<Long> checkedItemIds = new HashSet<>();
    /**
     * Node chosen in pick mode; rows are compared to it by point id when they are bound.
     */
    private PowerNode pickedNode;


    public boolean isNormalMode() {
        return this.mode == MODE_NORMAL;
    }

    public boolean isPickMode() {
        return this.mode == MODE_PICK;
    }

    public boolean isVisiableMode() {
        return this.mode == MODE_VISIABILITY;
    }

    /**
     * Any int is stored. A full refresh then rebinds every row, so checkbox visibility and
     * listeners follow the new mode. Checked ids and pickedNode are kept across mode changes.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChangedPrivate();
    }

    public PowerNode getPickedNode() {
        return pickedNode;
    }

    /**
     * Empties both lists but leaves checkedItemIds, pickedNode and the filter key as they were.
     */
    public void clear() {
        this.datas.clear();
        this.dataInShow.clear();
        notifyDataSetChangedPrivate();
    }

    /**
     * Appends without a full refresh: the node goes to the end of the shown list, so name order is
     * restored only by the next refresh, and EmptyListener is not called here.
     */
    public void add(PowerNode node) {
        datas.add(node);

        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.add(node);
            notifyItemInserted(dataInShow.size() - 1);
        } else {
            String name = node.getName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (name.contains(fillterKey)) {
                dataInShow.add(node);
                notifyItemInserted(dataInShow.size() - 1);
            }
        }
    }

    /**
     * Clears checks first, which already triggers a refresh and an onCheckChanged(0) callback. It
     * then loads the nodes, re-applies the current filter key and refreshes again. pickedNode is
     * not cleared.
     */
    public void replace(List<PowerNode> nodes) {
        clearAllSelect();
        this.datas.clear();
        datas.addAll(nodes);
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Rebuilds dataInShow from datas without notifying, so callers must follow it with
     * notifyDataSetChangedPrivate. Example: key "A1" with names "A1-3", "B2" and null shows only
     * "A1-3".
     */
    private void fillter() {
        this.dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(this.datas);
            return;
        }

        dataInShow.addAll(doSearch(this.fillterKey, this.datas));

    }

    /**
     * Stores the key, re-filters from the full list and refreshes. Passing null or "" shows
     * everything again.
     */
    public void search(String key) {
        fillterKey = key;
        this.fillter();
        notifyDataSetChangedPrivate();
    }


    /**
     * Case-sensitive substring match through String.contains. Nodes with null or empty names never
     * match, and input order is kept because sorting happens at refresh.
     */
    private List<PowerNode> doSearch(String key, List<PowerNode> list) {

        List<PowerNode> temp = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }

            if (name.contains(key)) {
                temp.add(list.get(i));
            }
        }

        return temp;

    }

    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    /**
     * Returns the shown list itself, not a copy, so changes to it alter what the adapter shows
     * without any notification.
     */
    public List<PowerNode> getItems() {
        return dataInShow;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<PowerNode> getAllItems() {
        return datas;
    }

    /**
     * A position out of range yields null instead of throwing.
     */
    public PowerNode getItem(int position) {
        try {
            return dataInShow.get(position);

        } catch (IndexOutOfBoundsException exception) {
            return null;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the node type; the type only changes flags,
        // badges and the icon during binding.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_data_rcyl_box, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {

        PowerNode item = this.getItem(position);
        ViewHolder holder = (ViewHolder) base;

        // Holders are recycled, so the updates badge is reset here, and only the typed handlers
        // may show it again.
        holder.tvUpdates.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout when it is hidden in
        // normal mode.
        if (isNormalMode()) {
            if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                holder.checkBox.setVisibility(View.VISIBLE);
            }else {
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // Dispatches on the runtime class of the node's value. Each branch sets flags, text,
        // badges and listeners, and any unmatched value falls to handleUnknow.
        if (item.getValue() instanceof PowerBox) {
            handleBox(holder, item, (PowerBox) item.getValue(), position);
        } else if (item.getValue() instanceof PowerChanger) {
            handleChanger(holder, item, (PowerChanger) item.getValue(), position);
        } else if (item.getValue() instanceof PowerPole) {
            handlePole(holder, item, (PowerPole) item.getValue(), position);
        } else if (item.getValue() instanceof PowerDistributor) {
            handleDistributor(holder, item, (PowerDistributor) item.getValue(), position);
        } else if (item.getValue() instanceof PowerBreakPoint) {
            handleBreakPoint(holder, item, (PowerBreakPoint) item.getValue(), position);
        } else if (item.getValue() instanceof PowerRingDistributor) {
            handleRingDistributor(holder, item, (PowerRingDistributor) item.getValue(), position);
        } else if (item.getValue() instanceof PowerSwitcher) {
            handleSwitcherPoint(holder, item, (PowerSwitcher) item.getValue(), position);
        } else if (item.getValue() instanceof PowerBracket) {
            handlePowerBracket(holder, item, (PowerBracket) item.getValue(), position);
        } else if (item.getValue() instanceof PowerHighCustomerPoint) {
            handlePowerCustomerPoint(holder, item, (PowerHighCustomerPoint) item.getValue(), position);
        } else if (item.getValue() instanceof PowerHighCustomerStation) {
            handlePowerCustomerStation(holder, item, (PowerHighCustomerStation) item.getValue(), position);
        } else {
            handleUnknow(holder, item, position);
        }

        // The icon is set for every row after the handler, from the node's type and value.
        holder.flagImg.setImageResource(MarkerIconManger.getIcon(item.getType(), item.getValue()));

    }

    /**
     * Hides all five flags and gives them the type's background. A recycled holder may still show
     * labels from a different node type, so callers then show only the flags they need.
     */
    private void resetFlags(ViewHolder holder, int id) {
        holder.tvFlag1.setVisibility(View.GONE);
        holder.tvFlag2.setVisibility(View.GONE);
        holder.tvFlag3.setVisibility(View.GONE);
        holder.tvFlag4.setVisibility(View.GONE);
        holder.tvFlag5.setVisibility(View.GONE);

        holder.tvFlag1.setBackgroundResource(id);
        holder.tvFlag2.setBackgroundResource(id);
        holder.tvFlag3.setBackgroundResource(id);
        holder.tvFlag4.setBackgroundResource(id);
        holder.tvFlag5.setBackgroundResource(id);

    }

    private void showFlag(TextView tv, String str) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(str);
    }

    /**
     * Called last by every handler. The checkbox listener is chosen by the mode at bind time,
     * while the row click reads the mode at click time.
     */
    private void initBaseListener(ViewHolder holder, final PowerNode node, final int position) {

        if (isNormalMode()) {
            // setChecked runs while the listener from this holder's previous bind is still
            // attached, possibly for another node. The isPressed guard below keeps that call from
            // checking or unchecking the wrong point id.
            holder.checkBox.setChecked(isChecked(node.getPointId()));

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // only react to user taps, not to setChecked during binding
                    if (buttonView.isPressed() == false) {
                        return;
                    }

                    if (isChecked) {
                        check(node.getPointId());
                    } else {
                        uncheck(node.getPointId());
                    }

                    // Triggers a full refresh and reports the new total of checked ids, which may
                    // include ids now filtered out of view.
                    onCheckChanged();
                }
            });

        } else if (isPickMode()) {
            // Pick mode selects a single node, matched by point id. Tapping the box or the row
            // refreshes all rows, which unchecks the box of a previous pick.
            holder.checkBox.setChecked(pickedNode != null && pickedNode.getPointId() == node.getPointId());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed() == false) {
                        return;
                    }

                    if (isChecked) {
                        pickedNode = node;
                    } else {
                        pickedNode = null;
                    }
                    // A full refresh rebinds every row, so only the row whose point id matches
                    // pickedNode stays checked.
                    notifyDataSetChangedPrivate();
                }
            });
        } else if (isVisiableMode()) {
            // The checkbox mirrors the node's own visibility flag rather than any adapter state.
            holder.checkBox.setChecked(node.isVisiable());

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isPressed() == false) {
                        return;
                    }

                    // Changes the node object directly. No refresh is needed because the box
                    // already shows the new state.
                    node.changeVisiable(isChecked);

                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(node, isChecked);
                    }

                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A row tap in pick mode always picks this node; only unchecking the box clears a
                // pick.
                if (isPickMode()) {
                    pickedNode = node;
                    notifyDataSetChangedPrivate();
                } else if (isVisiableMode()) {
                    // Example: tapping a hidden node makes visi true, updates the node, rebinds
                    // only this row and sends (node, true) to the listener.
                    boolean visi = !node.isVisiable();
                    node.changeVisiable(visi);

                    // position is the adapter position captured when this row was bound.
                    notifyItemChanged(position);

                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(node, visi);
                    }
                } else {
                    // Normal mode, or any other mode value, forwards the tap as a plain item
                    // click.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(node);
                    }
                }


            }
        });

    }

    /**
     * Like the typed handlers, this attaches the click and check listeners for this node.
     */
    private void handleUnknow(ViewHolder holder, PowerNode node, int position) {
        this.resetFlags(holder, R.drawable.shape_power_unknow_corner_bg);
        this.showFlag(holder.tvFlag1, "未知");


        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        // The verifying badge is always hidden for unknown values, and the updates badge stays
        // hidden from onBindViewHolder.
        holder.tv_verifying.setVisibility(View.GONE);

        // Logs the whole node as JSON at error level so that value types no branch handles can be
        // traced.
        Log.e("wgg", "未知实体:" + JsonPrinter.printf(node));

        initBaseListener(holder, node, position);
    }

    private void handleBox(ViewHolder holder, final PowerNode node, PowerBox value, final int position) {
        this.resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        this.showFlag(holder.tvFlag1, "计量箱");

        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        // The verifying badge appears when the value has a nonzero server time and a verify status
        // of 0. Example: serverTime 1700 with verifyStatus 0 shows it; serverTime 0 hides it
        // whatever the status.
        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        // The updates badge stays hidden only when the value and the node's point both have equal
        // server and local times. Example: value 50/50 but point 50/60 shows it.
        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        // In the GPS personal app both badges are hidden regardless of the checks above. This step
        // must come after them so that it wins.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        // Listener wiring comes last, after the row content is set.
        initBaseListener(holder, node, position);
    }

    /**
     * Same text, badge and listener logic as handleBox, but with up to three flags.
     */
    private void handleChanger(ViewHolder holder, PowerNode node, PowerChanger value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_changer_corner_bg);
        this.showFlag(holder.tvFlag1, "变压器");
        // The second flag is shown only when isAssetsPrivate is true; otherwise resetFlags has
        // left it hidden.
        if (value.isAssetsPrivate()) {
            this.showFlag(holder.tvFlag2, "专变");
        }
        // The third flag is always shown and picks between two labels: type 1 gets the first,
        // every other type value gets the second.
        this.showFlag(holder.tvFlag3, value.getType() == 1 ? "箱变" : "柱上变");

        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);
    }

    /**
     * Same logic as handleBox, with a single flag; only the background and label differ.
     */
    private void handlePole(ViewHolder holder, PowerNode node, PowerPole value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_pole_corner_bg);
        this.showFlag(holder.tvFlag1, "杆塔");


        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);
    }

    /**
     * Same logic as handleBox; only the background and label differ.
     */
    private void handleDistributor(ViewHolder holder, PowerNode node, PowerDistributor value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_distributor_corner_bg);
        this.showFlag(holder.tvFlag1, "分接箱");


        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);
    }

    private void handleBreakPoint(ViewHolder holder, PowerNode node, PowerBreakPoint value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_break_point_corner_bg);
        this.showFlag(holder.tvFlag1, "拐点");


        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);
    }

    private void handlePowerBracket(ViewHolder holder, PowerNode node, PowerBracket value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_bracket_corner_bg);
        this.showFlag(holder.tvFlag1, "墙支架");


        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);
    }

    /**
     * Same logic as handleBox; only the background and label differ.
     */
    private void handleRingDistributor(ViewHolder holder, PowerNode node, PowerRingDistributor value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_ring_distributor_corner_bg);
        this.showFlag(holder.tvFlag1, "环网柜");

        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);
    }

    private void handleSwitcherPoint(ViewHolder holder, PowerNode node, PowerSwitcher value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_switcher_corner_bg);
        this.showFlag(holder.tvFlag1, "断路器");

        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);
    }

    /**
     * Shares its background resource with handlePowerCustomerPoint, so the two kinds differ only
     * by label.
     */
    private void handlePowerCustomerStation(ViewHolder holder, PowerNode node, PowerHighCustomerStation value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_high_customer_corner_bg);
        this.showFlag(holder.tvFlag1, "高压用户站房");

        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);

    }

    private void handlePowerCustomerPoint(ViewHolder holder, PowerNode node, PowerHighCustomerPoint value, int position) {
        this.resetFlags(holder, R.drawable.shape_power_high_customer_corner_bg);
        this.showFlag(holder.tvFlag1, "高压用户点");

        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if (value.getServerTime() != 0 && value.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (value.getServerTime() == value.getLocalTime() && node.getPoint().getServerTime() == node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder, node, position);
    }

    /**
     * Every full refresh re-sorts the shown list in ascending ComparatorByName order before
     * notifying, so positions can change after a search, a mode change or a check change.
     * EmptyListener receives the filter key, not a count.
     */
    void notifyDataSetChangedPrivate() {
        Collections.sort(dataInShow, new ComparatorByName(ComparatorByName.MODE_ASC));
        notifyDataSetChanged();

        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }

    /**
     * Checks only the currently shown nodes; ids of filtered-out nodes are left as they were.
     */
    public void selectAll() {
        for (PowerNode node : dataInShow) {
            check(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Toggles the shown rows: if every shown node is checked, all of them are unchecked, otherwise
     * all are checked. With no rows shown, checked stays true and unselectAll runs, which only
     * refreshes and reports the count.
     */
    public void selectAllOrNot() {
        boolean checked = true;

        // Stops at the first unchecked node, leaving checked false.
        for (PowerNode node : dataInShow) {
            checked = isChecked(node.getPointId());
            if (!checked) {
                break;
            }
        }

        if (checked) {
            unselectAll();
        } else {
            selectAll();
        }

    }

    /**
     * Unchecks only shown nodes, so checked ids hidden by the filter remain and still count in
     * getCheckedSize.
     */
    public void unselectAll() {
        for (PowerNode node : dataInShow) {
            uncheck(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Unlike unselectAll, this clears every checked id, including ids hidden by the filter.
     */
    public void clearAllSelect() {
        uncheckAll();
        onCheckChanged();
    }

    /**
     * Shared tail of all check changes: it refreshes first so rows show the new state, then
     * reports the total size.
     */
    private void onCheckChanged() {
        notifyDataSetChangedPrivate();
        if (onItemClickListener != null) {
            onItemClickListener.onCheckChanged(getCheckedSize());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * Set semantics apply: checking an id twice keeps one entry, and unchecking an absent id does
     * nothing.
     */
    private void check(Long l) {
        checkedItemIds.add(l);
    }

    private void uncheck(Long l) {
        checkedItemIds.remove(l);
    }

    private void uncheckAll() {
        checkedItemIds.clear();
    }

    private boolean isChecked(Long l) {
        return checkedItemIds.contains(l);
    }

    /**
     * Counts all checked ids, whether shown or not.
     */
    public int getCheckedSize() {
        return checkedItemIds.size();
    }

    /**
     * Returns a new list, so callers can keep or alter it. Its order follows HashSet iteration and
     * carries no meaning.
     */
    public ArrayList<Long> getCheckedItemIds() {
        return new ArrayList<Long>(checkedItemIds);
    }

    /**
     * onCheckChanged fires from normal-mode checkbox taps and from the select and clear methods,
     * including the clear in replace. onVisiableChanged fires only in visibility mode, and
     * onClickItem only when the mode is neither pick nor visibility.
     */
    public interface OnItemClickListener {
        void onCheckChanged(int numChecked);

        void onClickItem(PowerNode power);

        void onVisiableChanged(PowerNode node, boolean isVisiable);
    }

    /**
     * Called after each full refresh; add does not trigger it.
     */
    public interface EmptyListener {
        void onEmptyStateChanged(String fillterKey);
    }


    /**
     * Orders nodes in tiers: null nodes, then nodes waiting for upload, then nodes waiting for
     * verification, then null names, then names by Chinese-locale collation. In ascending mode
     * each earlier tier comes first, and descending reverses every step.
     */
    public static class ComparatorByName implements Comparator<PowerNode> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;


        /**
         * Any negative value means descending; anything else, including 0, means ascending.
         * Example: new ComparatorByName(-5) sorts descending.
         */
        public ComparatorByName(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByName() {
            this(MODE_ASC);
        }


        @Override
        public int compare(PowerNode lh, PowerNode rh) {
            if (lh == null && rh == null) {
                return 0;
            }

            if (lh == null) {
                // Multiplying by mode flips every result for descending order, so null nodes go
                // last in that order.
                return -1 * mode;
            }

            if (rh == null) {
                return 1 * mode;
            }


            // Upload state decides only when the two nodes differ; equal states fall through.
            // Example in ascending mode: lh waiting and rh not gives -1, so lh comes first.
            if (lh.isWaitUpload()) {
                if (!rh.isWaitUpload()) {
                    return -1 * mode;
                }
            } else {
                if (rh.isWaitUpload()) {
                    return 1 * mode;
                }
            }

            // The same rule applies to verification state, which is reached only when upload state
            // ties.
            if (lh.isWaitVertify()) {
                if (!rh.isWaitVertify()) {
                    return -1 * mode;
                }
            } else {
                if (rh.isWaitVertify()) {
                    return 1 * mode;
                }
            }


            if (lh.getName() == null) {
                return rh.getName() == null ? 0 : -1 * mode;
            }

            if (rh.getName() == null) {
                return 1 * mode;
            }
            // Uses Locale.CHINA collation rules instead of String.compareTo's code-unit order; an
            // instance is fetched on every comparison.
            Collator instance = Collator.getInstance(Locale.CHINA);

            CollationKey lhKey = instance.getCollationKey(lh.getName());
            CollationKey rhKey = instance.getCollationKey(rh.getName());

            if (lhKey == null) {
                return -1 * mode;
            }

            if (rhKey == null) {
                return 1 * mode;
            }

            // The sign of the collation result times mode gives the final order.
            return lhKey.compareTo(rhKey) * mode;
        }
    }


    /**
     * Holds the row's views, looked up once from the inflated layout so that binding does no
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView flagImg;

        TextView tvLocation;
        TextView tvTime;
        LinearLayout llFlagBar;
        CheckBox checkBox;
        TextView tvUpdates;
        TextView tv_verifying;
        /**
         * Five flag slots reused by every node type; resetFlags hides them all at the start of
         * each typed bind.
         */
        TextView tvFlag1, tvFlag2, tvFlag3, tvFlag4, tvFlag5;


        ViewHolder(View itemView) {
            super(itemView);
            flagImg = itemView.findViewById(R.id.flagImg);
            tvName = itemView.findViewById(R.id.tv_name);
            llFlagBar = itemView.findViewById(R.id.ll_flag_bar);
            checkBox = itemView.findViewById(R.id.checkBox);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvTime = itemView.findViewById(R.id.tv_time);

            tvFlag1 = itemView.findViewById(R.id.tv_flag_1);
            tvFlag2 = itemView.findViewById(R.id.tv_flag_2);
            tvFlag3 = itemView.findViewById(R.id.tv_flag_3);
            tvFlag4 = itemView.findViewById(R.id.tv_flag_4);
            tvFlag5 = itemView.findViewById(R.id.tv_flag_5);

            tvUpdates = itemView.findViewById(R.id.tv_updates);
            tv_verifying = itemView.findViewById(R.id.tv_verifying);
        }
    }
}
