/*
 * Backs a RecyclerView of search results in which each row shows one SearchNode with a type label,
 * name, location, time, status badges and an optional selection checkbox. Nodes arrive through
 * replace or add into a full list. A case-sensitive substring filter on the name copies matching
 * nodes into the shown list, which notifyDataSetChangedPrivate sorts by name before a full refresh
 * and an empty-state callback. Binding dispatches on the runtime class of the node's value to a
 * handleDevice overload that sets the label colour and badges, then attaches click and check
 * listeners. Selection is a set of point ids shared by all rows, so it survives filtering and
 * re-sorting, and each selection change refreshes the list and reports the checked count to the
 * click listener.
 */
package com.lib.communication.adapters;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.communication.MarkerIconManger;
import com.lib.communication.R;
import com.lib.communication.beans.SearchNode;
import com.lib.communication.model.beans.DeviceBaseStation;
import com.lib.communication.model.beans.DeviceCover;
import com.lib.communication.model.beans.DeviceEngineRoom;
import com.lib.communication.model.beans.DeviceFiberBox;
import com.lib.communication.model.beans.DeviceIronTower;
import com.lib.communication.model.beans.DeviceOpticalBox;
import com.lib.communication.model.beans.DeviceOpticalConnectorBox;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.communication.model.beans.DeviceStake;
import com.lib.communication.model.beans.DeviceWarnSign;
import com.lib.communication.utils.JsonPrinter;
import com.lib.map.utils.CommunicationSettings;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class SearchResultRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIABILITY = 2;

    /**
     * Rows actually displayed: the nodes from datas whose names match fillterKey, sorted by name
     * on each full refresh. RecyclerView positions index into this list.
     */
    private List<SearchNode> dataInShow = new ArrayList<>();
    /**
     * Every node received, in the order replace or add supplied it. It is never sorted, and every
     * re-filter starts again from it.
     */
    private List<SearchNode> datas = new ArrayList<>();
    /**
     * Point ids of checked rows, kept apart from both lists. A node hidden by a search stays
     * checked and shows as checked again once it reappears.
     */
    private Set<Long> checkedItemIds = new HashSet<>();

    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;
    /**
     * Current search key. It is null until search is called, and null or empty means every node is
     * shown.
     */
    private String fillterKey;

    /**
     * Empties both lists but keeps checkedItemIds, so ids of removed nodes still count in
     * getCheckedSize until clearAllSelect or replace runs.
     */
    public void clear() {
        datas.clear();
        dataInShow.clear();
        notifyDataSetChangedPrivate();
    }

    /**
     * Appends to the end of the shown list and notifies only that one insertion, with no sort, so
     * the shown order stays unsorted until the next full refresh. With a key set, a node with a
     * null or empty name is stored in datas but not shown.
     */
    public void add(SearchNode node) {
        datas.add(node);
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.add(node);
            notifyItemInserted(dataInShow.size() - 1);
        } else {
            String name = node.getName();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // Uses the same case-sensitive substring test as doSearch, so a later re-filter keeps
            // exactly the nodes accepted here.
            if (name.contains(fillterKey)) {
                dataInShow.add(node);
                notifyItemInserted(dataInShow.size() - 1);
            }
        }
    }

    /**
     * 替换内容并进行过滤
     *
     * @param newData
     */
    public void replace(List<SearchNode> newData) {
        // Selection is cleared before the new data arrives so ids from the old data set do not
        // stay checked. This call already runs one refresh on the old list, and a second refresh
        // follows below.
        clearAllSelect();
        datas.clear();
        datas.addAll(newData);
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Rebuilds dataInShow from datas using the current key. It does not notify, so callers must
     * follow it with notifyDataSetChangedPrivate.
     */
    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            dataInShow.addAll(doSearch(fillterKey, datas));
        }
    }

    /**
     * 搜索结果
     *
     * @param key 关键字
     */
    public void search(String key) {
        // The key is kept, so later add and replace calls filter against it as well.
        this.fillterKey = key;
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Keeps source order and skips nodes with null or empty names. The match is case-sensitive:
     * key "A1" keeps "BA12" but drops "a1".
     */
    private List<SearchNode> doSearch(String key, List<SearchNode> src) {
        List<SearchNode> result = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            String name = src.get(i).getName();
            if (!TextUtils.isEmpty(name) && name.contains(key)) {
                result.add(src.get(i));
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    /**
     * Returns the shown list itself, not a copy, so changing it bypasses the adapter's sorting and
     * notifications.
     */
    public List<SearchNode> getItems() {
        return dataInShow;
    }

    /**
     * Returns the unfiltered list itself; edits to it take effect only at the next search or
     * replace.
     */
    public List<SearchNode> getAllItems() {
        return datas;
    }

    /**
     * An out-of-range position yields null instead of an exception.
     */
    public SearchNode getItem(int position) {
        try {
            return dataInShow.get(position);
        } catch (IndexOutOfBoundsException ignored) {
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout, so viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_data_rcyl_box, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchNode item = getItem(position);
        ViewHolder vHolder = (ViewHolder) holder;
        // Rows are recycled, so the update badge is reset here. Only the handleDevice overloads
        // show it again, which means rows for unknown values never keep a stale badge.
        vHolder.tvUpdates.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the checkbox's space, so rows are laid out the same in
        // both app modes.
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            vHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            vHolder.checkBox.setVisibility(View.INVISIBLE);
        }
        // The chain picks the first class that matches. A value of none of the nine listed
        // classes, including null, goes to handleUnknow.
        if (item.getValue() instanceof DeviceEngineRoom) {
            handleDevice(vHolder, item, (DeviceEngineRoom) item.getValue(), position);
        } else if (item.getValue() instanceof DeviceOpticalBox) {
            handleDevice(vHolder, item, (DeviceOpticalBox) item.getValue(), position);
        } else if (item.getValue() instanceof DeviceFiberBox) {
            handleDevice(vHolder, item, (DeviceFiberBox) item.getValue(), position);
        } else if (item.getValue() instanceof DeviceIronTower) {
            handleDevice(vHolder, item, (DeviceIronTower) item.getValue(), position);
        } else if (item.getValue() instanceof DeviceOpticalConnectorBox) {
            handleDevice(vHolder, item, (DeviceOpticalConnectorBox) item.getValue(), position);
        } else if (item.getValue() instanceof DeviceBaseStation) {
            handleDevice(vHolder, item, (DeviceBaseStation) item.getValue(), position);
        } else if (item.getValue() instanceof DeviceCover) {
            handleDevice(vHolder, item, (DeviceCover) item.getValue(), position);
        } else if (item.getValue() instanceof DeviceWarnSign) {
            handleDevice(vHolder, item, (DeviceWarnSign) item.getValue(), position);
        }else if (item.getValue() instanceof DeviceStake) {
            handleDevice(vHolder, item, (DeviceStake) item.getValue(), position);
        } else {
            handleUnknow(vHolder, item, position);
        }

        // Type 10 takes its icon from its DeviceOther value's marker style through
        // CommunicationSettings; the cast throws if such a node carries any other value. Every
        // other type gets an icon resource that MarkerIconManger chooses from type and value.
        if (item.getType()==10){
            DeviceOther deviceOther= (DeviceOther) item.getValue();
            vHolder.flagImg.setImageDrawable(CommunicationSettings.getInstance().getDrawableById(deviceOther.getMarkerStyle()));

        }else {
            vHolder.flagImg.setImageResource(MarkerIconManger.getIcon(item.getType(), item.getValue()));

        }

    }

    /**
     * Hides all five flag labels and gives them one background. Each handler then shows only the
     * flags it fills, so a recycled row drops labels left by a previous device type.
     */
    private void resetFlags(ViewHolder holder, int background) {
        holder.tvFlag1.setVisibility(View.GONE);
        holder.tvFlag2.setVisibility(View.GONE);
        holder.tvFlag3.setVisibility(View.GONE);
        holder.tvFlag4.setVisibility(View.GONE);
        holder.tvFlag5.setVisibility(View.GONE);
        holder.tvFlag1.setBackgroundResource(background);
        holder.tvFlag2.setBackgroundResource(background);
        holder.tvFlag3.setBackgroundResource(background);
        holder.tvFlag4.setBackgroundResource(background);
        holder.tvFlag5.setBackgroundResource(background);
    }

    /**
     * Makes a flag visible with the given text; nothing hides it again until the next resetFlags.
     */
    private void showFlag(TextView tv, String text) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
    }

    private void initBaseListener(ViewHolder holder, final SearchNode node, final int position) {
        // Restores the checkbox from the shared id set because a recycled checkbox still holds the
        // state of its previous row.
        holder.checkBox.setChecked(isChecked(node.getPointId()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The setChecked call above can fire the listener left from the previous bind,
                // which still refers to that older node. Only a change made by pressing the box
                // may alter the selection.
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    check(node.getPointId());
                } else {
                    uncheck(node.getPointId());
                }
                // Even a single tap triggers a full re-sort and refresh, followed by the count
                // callback.
                onCheckChanged();
            }
        });
        // The handler captures the node rather than the position, so the node passed is the one
        // bound here even after the list re-sorts.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(node);
                }
            }
        });
    }

    /**
     * Handles values of no known device class. It sets no update badge, hides the verifying badge
     * and logs the node as JSON at error level.
     */
    private void handleUnknow(ViewHolder holder, SearchNode node, int position) {
        resetFlags(holder, R.drawable.shape_power_unknow_corner_bg);
        showFlag(holder.tvFlag1, "未知");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        holder.tv_verifying.setVisibility(View.GONE);
        initBaseListener(holder, node, position);

        Log.e("wgg", "未知实体:" + JsonPrinter.printf(node));
    }

    /**
     * Each handleDevice overload follows one pattern: a label background and text chosen per
     * class, an optional second flag taken from the value, the common text fields, then two status
     * badges.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceEngineRoom value, int position) {
        resetFlags(holder, R.drawable.shape_power_changer_corner_bg);
        showFlag(holder.tvFlag1, "机房");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        // The verifying badge shows only when the value has a non-zero server time and a verify
        // status of 0. A server time of 0 hides it whatever the status; a server time of 5 with
        // status 0 shows it, and with status 1 hides it.
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        // The update badge shows when either the device value or its point has a local time that
        // differs from its server time. For example, device 100/100 with point 100/120 shows it;
        // both pairs must match to hide it. node.getPoint() must be non-null here.
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        // In the GPS personal app both badges are forced off after being computed, while the
        // checkbox stays visible for selection.
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Applies the same badge rules as the engine-room overload, and the second flag shows the
     * value's device type text.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceOpticalBox value, int position) {
        resetFlags(holder, R.drawable.shape_power_pole_corner_bg);
        showFlag(holder.tvFlag1, "光交箱");
        showFlag(holder.tvFlag2, value.getTypeDevice());
        holder.tvName.setText(node.getName());

        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Applies the same badge rules, but the second flag comes from getTypeLevel instead of a
     * device type.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceFiberBox value, int position) {
        resetFlags(holder, R.drawable.shape_power_distributor_corner_bg);
        showFlag(holder.tvFlag1, "分纤箱");
        showFlag(holder.tvFlag2, value.getTypeLevel());
        holder.tvName.setText(node.getName());

        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Applies the same rules with its own background, and the second flag shows the device type.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceIronTower value, int position) {
        resetFlags(holder, R.drawable.shape_power_break_point_corner_bg);
        showFlag(holder.tvFlag1, "铁塔");
        showFlag(holder.tvFlag2, value.getTypeDevice());

        holder.tvName.setText(node.getName());

        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Applies the same rules, and the second flag shows the device type.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceOpticalConnectorBox value, int position) {
        resetFlags(holder, R.drawable.shape_power_ring_distributor_corner_bg);
        showFlag(holder.tvFlag1, "光缆接头盒");
        showFlag(holder.tvFlag2, value.getTypeDevice());

        holder.tvName.setText(node.getName());

        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Shows no second flag; the badge rules are unchanged.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceBaseStation value, int position) {
        resetFlags(holder, R.drawable.shape_power_switcher_corner_bg);
        showFlag(holder.tvFlag1, "基站");
        holder.tvName.setText(node.getName());

        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Applies the same rules, and the second flag shows the device type.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceCover value, int position) {
        resetFlags(holder, R.drawable.shape_power_bracket_corner_bg);
        showFlag(holder.tvFlag1, "井盖");
        showFlag(holder.tvFlag2, value.getTypeDevice());

        holder.tvName.setText(node.getName());

        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Shows no second flag, and uses the same background drawable as the stake overload below.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceWarnSign value, int position) {
        resetFlags(holder, R.drawable.shape_power_high_customer_corner_bg);
        showFlag(holder.tvFlag1, "警示牌");
        holder.tvName.setText(node.getName());

        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Shares its background with the warning-sign overload, so the two differ only in label text
     * and the second flag.
     */
    private void handleDevice(ViewHolder holder, SearchNode node, DeviceStake value, int position) {
        resetFlags(holder, R.drawable.shape_power_high_customer_corner_bg);
        showFlag(holder.tvFlag1, "标桩");
        showFlag(holder.tvFlag2, value.getTypeDevice());

        holder.tvName.setText(node.getName());

        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (value.getServerTime() == 0 || value.getVerifyStatus() != 0) {
            holder.tv_verifying.setVisibility(View.GONE);
        } else {
//                    检验中
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }
        if ((value.getServerTime() == value.getLocalTime()) && (node.getPoint().getServerTime() == node.getPoint().getLocalTime())) {
            holder.tvUpdates.setVisibility(View.GONE);
        } else {
//            待更新
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Each full refresh re-sorts dataInShow ascending by name before notifying, so positions can
     * shift after any search, replace or selection change. The empty listener receives the current
     * key, which may be null.
     */
    void notifyDataSetChangedPrivate() {
        Collections.sort(dataInShow, new ComparatorByName(ComparatorByName.MODE_ASC));
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }

    /**
     * Adds only the ids of rows currently shown; ids of hidden rows keep their state.
     */
    public void selectAll() {
        for (SearchNode node : dataInShow) {
            check(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * If every shown id is already checked, all shown rows are unchecked; otherwise all are
     * checked. With three shown rows of which two are checked, the loop stops at the unchecked one
     * and selectAll runs. An empty list leaves the flag true and calls unselectAll, which then
     * only refreshes.
     */
    public void selectAllOrNot() {
        boolean allCheckedBefore = true;
        for (SearchNode node : dataInShow) {
            allCheckedBefore = isChecked(node.getPointId());
            if (!allCheckedBefore) {
                break;
            }
        }
        if (allCheckedBefore) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    /**
     * Removes only the shown ids, so selections hidden by the filter remain.
     */
    public void unselectAll() {
        for (SearchNode node : dataInShow) {
            uncheck(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Unlike unselectAll, this also clears ids of hidden and removed nodes.
     */
    public void clearAllSelect() {
        uncheckAll();
        onCheckChanged();
    }

    /**
     * The count passed is the size of the whole id set, so it includes checked nodes that the
     * current filter hides.
     */
    private void onCheckChanged() {

        notifyDataSetChangedPrivate();

        if (this.onItemClickListener != null) {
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
     * Ids go into a HashSet, so checking an id twice adds nothing and unchecking an absent id is
     * ignored.
     */
    private void check(Long id) {
        checkedItemIds.add(id);
    }

    private void uncheck(Long id) {
        checkedItemIds.remove(id);
    }

    private void uncheckAll() {
        checkedItemIds.clear();
    }

    private boolean isChecked(Long id) {
        return checkedItemIds.contains(id);
    }

    public int getCheckedSize() {
        return checkedItemIds.size();
    }

    /**
     * Returns a fresh list that callers may modify, in the set's iteration order, which is
     * unspecified.
     */
    public ArrayList<Long> getCheckedItemIds() {
        return new ArrayList<>(checkedItemIds);
    }

    public interface OnItemClickListener {
        void onClickItem(SearchNode item);

        void onCheckChanged(int size);

        void onVisiableChanged(SearchNode node, boolean checked);
    }

    /**
     * Called after every full refresh with the current key whether or not the list is empty, so
     * the receiver must test emptiness itself.
     */
    public interface EmptyListener {
        void onEmptyStateChanged(String keywords);
    }

    /**
     * Orders nodes by name using the collator for Locale.CHINA. A null node or null name sorts
     * before named nodes in ascending mode and after them in descending mode.
     */
    public static class ComparatorByName implements Comparator<SearchNode> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        /**
         * Any negative mode means descending, and anything else, zero included, means ascending.
         * mode is therefore always exactly 1 or -1 and can be multiplied into results.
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
        public int compare(SearchNode lh, SearchNode rh) {
            if (lh == null && rh == null) {
                return 0;
            }
            // With mode 1 a null lh returns -1 and sorts first; with mode -1 it returns 1 and
            // sorts last.
            if (lh == null) {
                return mode * -1;
            }

            if (rh == null) {
                return mode * 1;
            }
            // Two unnamed nodes compare equal, and because Collections.sort is stable they keep
            // their relative order.
            if (lh.getName() == null && rh.getName() == null) {
                return 0;
            }
            if (lh.getName() == null) {
                return mode * -1;
            }
            if (rh.getName() == null) {
                return mode * 1;
            }
            // A new collator and new keys are made on every comparison. The key comparison gives
            // locale ordering, and multiplying by mode reverses it for descending order.
            Collator collator = Collator.getInstance(Locale.CHINA);
            CollationKey lName = collator.getCollationKey(lh.getName());
            CollationKey rName = collator.getCollationKey(rh.getName());
            if (lName == null) {
                return mode * -1;
            }
            if (rName == null) {
                return mode * 1;
            }
            return lName.compareTo(rName) * mode;
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding does not search the view
     * hierarchy again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView flagImg;
        TextView tvName;
        LinearLayout llFlagBar;
        CheckBox checkBox;
        TextView tvLocation;
        TextView tvTime;
        TextView tvFlag1;
        TextView tvFlag2;
        TextView tvFlag3;
        TextView tvFlag4;
        TextView tvFlag5;
        TextView tvUpdates;
        TextView tv_verifying;

        ViewHolder(View itemView) {
            super(itemView);

            flagImg = (ImageView) itemView.findViewById(R.id.flagImg);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            llFlagBar = (LinearLayout) itemView.findViewById(R.id.ll_flag_bar);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            tvLocation = (TextView) itemView.findViewById(R.id.tv_location);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvFlag1 = (TextView) itemView.findViewById(R.id.tv_flag_1);
            tvFlag2 = (TextView) itemView.findViewById(R.id.tv_flag_2);
            tvFlag3 = (TextView) itemView.findViewById(R.id.tv_flag_3);
            tvFlag4 = (TextView) itemView.findViewById(R.id.tv_flag_4);
            tvFlag5 = (TextView) itemView.findViewById(R.id.tv_flag_5);

            tvUpdates = (TextView) itemView.findViewById(R.id.tv_updates);
            tv_verifying = (TextView) itemView.findViewById(R.id.tv_verifying);
        }
    }
}
