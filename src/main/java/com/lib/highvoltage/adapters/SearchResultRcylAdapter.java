/*
 * Keeps two lists of search results: every node received, and the subset whose name contains the
 * current key, which a RecyclerView displays. Each row is drawn by a handler chosen by the runtime
 * type of the node's value. The handler sets a colored type label, name, location, time, a
 * "verifying" badge and an "updates" badge. Checked rows are tracked by point id in a set kept
 * apart from both lists, so checks survive filtering, sorting and rebinding. Full refreshes
 * re-sort the shown list by Chinese-locale collation and tell an optional empty-state listener;
 * check changes also report the checked count to the click listener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.MarkerIconManger;
import com.lib.highvoltage.R;
import com.lib.highvoltage.beans.SearchNode;
import com.lib.highvoltage.beans.SupplyEntity;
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
 * The adapter owns all three collections below and the filter key. The shown list is rebuilt from
 * the full list by fillter() and re-sorted on every full refresh.
 */
public class SearchResultRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 这个字段存储搜索显示的数据
     */
    private List<SearchNode> dataInShow = new ArrayList<>();
    /**
     * 这个字段存储搜索出来的原始数据
     */
    private List<SearchNode> datas = new ArrayList<>();

    /**
     * Keyed by point id, not by adapter position, so a check stays attached to its node when the
     * shown list is filtered or re-sorted. replace() empties it, clear() does not, and ids of rows
     * hidden by the filter stay in it.
     */
    private Set<Long> checkedItemIds = new HashSet<>();
    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;
    /**
     * Null or empty means "no filter". Only search() assigns it, and it survives clear() and
     * replace().
     */
    private String fillterKey;

    /**
     * Empties both lists but keeps the filter key and the checked ids, then runs a full refresh,
     * which also fires the empty-state callback.
     */
    public void clear() {
        datas.clear();
        dataInShow.clear();
        notifyDataSetChangedPrivate();
    }

    /**
     * Always records the node in the full list. It appears on screen only if no key is set or its
     * name contains the key. A shown node is appended at the end with a single-item insert and is
     * not sorted into place until the next full refresh. The empty-state listener is not called
     * from here.
     */
    public void add(SearchNode powerDevice) {

        datas.add(powerDevice);

        if(TextUtils.isEmpty(fillterKey)){
            dataInShow.add(powerDevice);
            notifyItemInserted(dataInShow.size()-1);
            return;
        }

        String name = powerDevice.getName();
        // Nodes with a null or empty name are never shown while a key is active, matching the rule
        // in doSearch().
        if(TextUtils.isEmpty(name)){
            return;
        }else {
            if(name.contains(fillterKey)){
                dataInShow.add(powerDevice);
                notifyItemInserted(dataInShow.size()-1);
            }
        }
    }

    /**
     * Clearing the selection first fires onCheckChanged(), which refreshes once over the old data
     * and reports a count of 0. The new elements are then copied into the internal full list, so
     * later edits to the caller's list do not reach the adapter. Refiltering with the current key
     * and a second sorted refresh follow.
     */
    public void replace(List<SearchNode> list) {
        //所有数据替换，勾选状态也清空
        clearAllSelect();
        datas.clear();
        datas.addAll(list);
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * 这方法根据当前的搜索关键字来过滤数据 {@link #fillterKey}
     */
    private void fillter(){
        dataInShow.clear();
        if(TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
            return;
        }
        dataInShow.addAll(doSearch(fillterKey, datas));
    }

    /**
     * 搜索：如果关键字是空，就显示所有数据
     */
    public void search(String key){
        fillterKey = key;
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * 根据名称列表实现匹配
     * @return 返回匹配后的名称列表
     */
    private List<SearchNode> doSearch(String key, List<SearchNode> list) {
        List<SearchNode> dst = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (!TextUtils.isEmpty(name)) {
                if (name.contains(key)) {
                    dst.add(list.get(i));
                }
            }
        }
        return dst;
    }


    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    /**
     * Returns the live shown list, in the sorted order produced by the last full refresh plus any
     * rows appended by add().
     */
    public List<SearchNode> getItems(){
        return dataInShow;
    }

    /**
     * Returns the live, unfiltered list of everything added or replaced.
     */
    public List<SearchNode> getAllItems(){
        return datas;
    }

    /**
     * An out-of-range position yields null instead of throwing.
     */
    public SearchNode getItem(int position){
        try {
            return dataInShow.get(position);
        }catch (IndexOutOfBoundsException e){
            return null;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_data_rcyl_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchNode power = getItem(position);
        ViewHolder vh = (ViewHolder) holder;

        // Hidden up front because a recycled holder may still show the badge from its previous
        // row, and the supply and unknown handlers never set it themselves.
        vh.tvUpdates.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the checkbox's space, so the row layout does not shift
        // between modes.
        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.checkBox.setVisibility(View.VISIBLE);
        }else {
            vh.checkBox.setVisibility(View.INVISIBLE);
        }

        if(power.getValue() instanceof PowerBox){
            handleBox(vh, power, (PowerBox) power.getValue(), position);
        }else if(power.getValue() instanceof PowerChanger){
            handleChanger(vh, power, (PowerChanger) power.getValue(), position);
        }else if(power.getValue() instanceof PowerPole){
            handlePole(vh, power, (PowerPole) power.getValue(), position);
        }else if(power.getValue() instanceof PowerDistributor){
            handleDistributor(vh, power, (PowerDistributor) power.getValue(), position);
        }else if(power.getValue() instanceof PowerBreakPoint){
            handleBreakPoint(vh, power, (PowerBreakPoint) power.getValue(), position);
        }else if(power.getValue() instanceof PowerRingDistributor){
            handleRingDistributor(vh, power, (PowerRingDistributor) power.getValue(), position);
        }else if(power.getValue() instanceof PowerSwitcher){
            handleSwitcherPoint(vh, power, (PowerSwitcher) power.getValue(), position);
        }else if(power.getValue() instanceof PowerBracket){
            handlePowerBracket(vh, power, (PowerBracket) power.getValue(), position);
        } else if (power.getValue() instanceof PowerHighCustomerPoint) {
            handlePowerCustomerPoint(vh, power, (PowerHighCustomerPoint) power.getValue(), position);
        } else if (power.getValue() instanceof PowerHighCustomerStation) {
            handlePowerCustomerStation(vh, power, (PowerHighCustomerStation) power.getValue(), position);
        }else if(power.getValue() instanceof SupplyEntity){
            handleSupply(vh, power, position);
        } else {
            handleUnknow(vh, power, position);
        }
        vh.flagImg.setImageResource(MarkerIconManger.getIcon(power.getType(), power.getValue()));
    }

    /**
     * Recycled holders can still show labels from another row type, so all five flags are hidden
     * and given this type's background. It must run before showFlag(), which only turns flags on.
     */
    private void resetFlags(ViewHolder vh, int bgid){
        vh.tvFlag1.setVisibility(View.GONE);
        vh.tvFlag2.setVisibility(View.GONE);
        vh.tvFlag3.setVisibility(View.GONE);
        vh.tvFlag4.setVisibility(View.GONE);
        vh.tvFlag5.setVisibility(View.GONE);

        vh.tvFlag1.setBackgroundResource(bgid);
        vh.tvFlag2.setBackgroundResource(bgid);
        vh.tvFlag3.setBackgroundResource(bgid);
        vh.tvFlag4.setBackgroundResource(bgid);
        vh.tvFlag5.setBackgroundResource(bgid);
    }

    /**
     * Makes the given label visible with the given text; the background comes from the preceding
     * resetFlags() call.
     */
    private void showFlag(TextView v, String flagStr){
        v.setVisibility(View.VISIBLE);
        String text = flagStr;
        v.setText(text);
    }

    /**
     * setChecked() runs while the listener from this holder's previous binding is still attached.
     * That listener captures the old node, so the isPressed() guard below is what stops the old
     * node's id from being toggled during rebinding. Both listeners are replaced on every bind so
     * they always refer to the current node.
     */
    private void initBaseListener(ViewHolder vh ,SearchNode power, int pos){
        vh.checkBox.setChecked(isChecked(power.getPointId()));
        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change caused by the user pressing the box counts. Programmatic
                // setChecked() calls from binding are ignored.
                if(!buttonView.isPressed()){
                    //不是用户手动点击导致的checked状态改变，不响应
                    return;
                }
                if(isChecked){
                    check(power.getPointId());
                }else {
                    uncheck(power.getPointId());
                }
                // Leads to a full sorted refresh and reports the new total checked count, which
                // includes checked ids of rows currently filtered out.
                onCheckChanged();
            }
        });
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(onItemClickListener !=null){
                        onItemClickListener.onClickItem(power);
                    }
            }
        });
    }

    /**
     * Fallback for values of unrecognised types. It shows a single "unknown" label, hides the
     * verifying badge, and logs the whole node as JSON at error level. It leaves the updates badge
     * hidden from onBindViewHolder().
     */
    private void handleUnknow(ViewHolder vh, SearchNode power, int pos){
        resetFlags(vh, R.drawable.shape_power_unknow_corner_bg);
        showFlag(vh.tvFlag1, "未知");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());
        vh.tv_verifying.setVisibility(View.GONE);

        Log.e("wgg", "未知实体:" + JsonPrinter.printf(power));

        initBaseListener(vh, power, pos);
    }

    /**
     * Metering-box rows follow the pattern shared by most device handlers: one label, the common
     * text fields, and then the two badges worked out from the device's timestamps and verify
     * status.
     */
    private void handleBox(ViewHolder vh, SearchNode power, PowerBox box, int pos){
        resetFlags(vh, R.drawable.shape_power_box_corner_bg);
        showFlag(vh.tvFlag1, "计量箱");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        // The verifying badge shows only when the device has a non-zero server time and a verify
        // status of 0. For example, server time 0 with status 0 keeps it hidden.
        if(box.getServerTime() != 0 && box.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        // The updates badge shows when either the device or the node's point has a server time
        // that differs from its local time. For example, device times 1000/1000 and point times
        // 1000/1200 make it visible. getPoint() must be non-null here.
        if(box.getServerTime() == box.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        // This setting overrides both results above and hides both badges.
        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Transformer rows add two labels. Flag 2 appears only when isAssetsPrivate() is true. Flag 3
     * always appears and uses the first text only when getType() returns exactly 1; any other
     * value, such as 0 or 2, gets the second text.
     */
    private void handleChanger(ViewHolder vh, SearchNode power, PowerChanger changer, int pos){
        resetFlags(vh, R.drawable.shape_power_changer_corner_bg);
        showFlag(vh.tvFlag1, "变压器");
        if(changer.isAssetsPrivate()){
            showFlag(vh.tvFlag2, "专变");
        }
        showFlag(vh.tvFlag3, changer.getType() == 1 ? "箱变" : "柱上变");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(changer.getServerTime() != 0 && changer.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(changer.getServerTime() == changer.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Same label, badge and listener steps as handleBox(), with the pole background and label.
     */
    private void handlePole(ViewHolder vh, SearchNode power, PowerPole pole, int pos){
        resetFlags(vh, R.drawable.shape_power_pole_corner_bg);
        showFlag(vh.tvFlag1, "杆塔");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(pole.getServerTime() != 0 && pole.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(pole.getServerTime() == pole.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Same steps as handleBox(), with the distributor background and label.
     */
    private void handleDistributor(ViewHolder vh, SearchNode power, PowerDistributor distributor, int pos){
        resetFlags(vh, R.drawable.shape_power_distributor_corner_bg);
        showFlag(vh.tvFlag1, "分接箱");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(distributor.getServerTime() != 0 && distributor.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(distributor.getServerTime() == distributor.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Same steps as handleBox(), with the break-point background and label.
     */
    private void handleBreakPoint(ViewHolder vh, SearchNode power, PowerBreakPoint breakPoint, int pos){
        resetFlags(vh, R.drawable.shape_power_break_point_corner_bg);
        showFlag(vh.tvFlag1, "拐点");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(breakPoint.getServerTime() != 0 && breakPoint.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(breakPoint.getServerTime() == breakPoint.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }
    /**
     * Supply rows take no device value. Both badges are always hidden, whatever the setting or
     * timestamps.
     */
    private void handleSupply(ViewHolder vh, SearchNode power, int pos){
        resetFlags(vh, R.drawable.shape_power_supply_corner_bg);
        showFlag(vh.tvFlag1, "供电所");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        vh.tv_verifying.setVisibility(View.GONE);
        vh.tvUpdates.setVisibility(View.GONE);

        initBaseListener(vh, power, pos);
    }

    /**
     * Same steps as handleBox(), with the bracket background and label.
     */
    private void handlePowerBracket(ViewHolder vh, SearchNode power, PowerBracket bracket, int pos){
        resetFlags(vh, R.drawable.shape_power_bracket_corner_bg);
        showFlag(vh.tvFlag1, "墙支架");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(bracket.getServerTime() != 0 && bracket.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(bracket.getServerTime() == bracket.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Same steps as handleBox(), with the ring-distributor background and label.
     */
    private void handleRingDistributor(ViewHolder vh, SearchNode power, PowerRingDistributor ring, int pos){
        resetFlags(vh, R.drawable.shape_power_ring_distributor_corner_bg);
        showFlag(vh.tvFlag1, "环网柜");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(ring.getServerTime() != 0 && ring.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(ring.getServerTime() == ring.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Same steps as handleBox(), with the switcher background and label.
     */
    private void handleSwitcherPoint(ViewHolder vh, SearchNode power, PowerSwitcher switchoer, int pos){
        resetFlags(vh, R.drawable.shape_power_switcher_corner_bg);
        showFlag(vh.tvFlag1, "断路器");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(switchoer.getServerTime() != 0 && switchoer.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(switchoer.getServerTime() == switchoer.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Shares its background drawable with handlePowerCustomerPoint(); only the label text tells
     * the two apart.
     */
    private void handlePowerCustomerStation(ViewHolder vh, SearchNode power, PowerHighCustomerStation station, int pos){
        resetFlags(vh, R.drawable.shape_power_high_customer_corner_bg);
        showFlag(vh.tvFlag1, "高压用户站房");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(station.getServerTime() != 0 && station.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(station.getServerTime() == station.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Same steps as handleBox(), using the same background as the customer-station rows.
     */
    private void handlePowerCustomerPoint(ViewHolder vh, SearchNode power, PowerHighCustomerPoint point, int pos){
        resetFlags(vh, R.drawable.shape_power_high_customer_corner_bg);
        showFlag(vh.tvFlag1, "高压用户点");


        vh.tvName.setText(power.getName());
        vh.tvLocation.setText(power.getLocationStr());
        vh.tvTime.setText(power.getTimeStr());

        if(point.getServerTime() != 0 && point.getVerifyStatus() == 0){
            vh.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            vh.tv_verifying.setVisibility(View.GONE);
        }
        if(point.getServerTime() == point.getLocalTime() && power.getPoint().getServerTime() == power.getPoint().getLocalTime()){
            vh.tvUpdates.setVisibility(View.GONE);
        }else {
            vh.tvUpdates.setVisibility(View.VISIBLE);
        }

        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
            vh.tv_verifying.setVisibility(View.GONE);
            vh.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(vh, power, pos);
    }

    /**
     * Every full refresh sorts the shown list ascending by name before redrawing, so positions can
     * change after any search, replace or check change. The empty-state callback fires every time,
     * whether or not the list is empty, and passes the current key, which may be null.
     */
    void notifyDataSetChangedPrivate(){
        Collections.sort(dataInShow,new ComparatorByName(ComparatorByName.MODE_ASC));
        notifyDataSetChanged();
        if(emptyListener !=null){
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }



    /**
     * Checks only the rows currently shown; ids already checked on hidden rows stay checked. One
     * notification is sent after the loop rather than one per row.
     */
    public void selectAll() {
        for(SearchNode p : dataInShow){
            check(p.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Toggles the shown rows. If every shown row is checked they are all unchecked, otherwise all
     * are checked. With 3 rows shown and 2 checked, all 3 become checked. An empty shown list
     * keeps `all` true and goes to unselectAll(), which still notifies.
     */
    public void selectAllOrNot() {
        boolean all = true;
        for(SearchNode p : dataInShow){
            all = isChecked(p.getPointId());
            if(!all){
                break;
            }
        }
        if(all){
            unselectAll();
        }else {
            selectAll();
        }
    }

    /**
     * Removes only the ids of shown rows, so getCheckedSize() can stay above zero if filtered-out
     * rows were checked.
     */
    public void unselectAll() {
        for(SearchNode p : dataInShow){
            uncheck(p.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Unlike unselectAll(), this drops every checked id, including those of hidden rows.
     */
    public void clearAllSelect(){
        uncheckAll();
        onCheckChanged();
    }

    /**
     * Every change to the checked set goes through here. It redraws all rows with a re-sort and
     * then reports the set's size.
     */
    private void onCheckChanged(){
        notifyDataSetChangedPrivate();
        if(onItemClickListener !=null){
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
     * Ids are boxed Longs, so set membership uses equals() and two nodes with equal point ids
     * share one check state.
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
     * Returns a copy in hash-set order, not display order, so the caller can change it without
     * touching the adapter's state.
     */
    public ArrayList<Long> getCheckedItemIds() {
        return new ArrayList<>(checkedItemIds);
    }

    /**
     * The adapter calls onClickItem() when a row is tapped and onCheckChanged() after every change
     * to the checked set.
     */
    public interface OnItemClickListener{

        /**
         * 点击事件点击
         */
        void onClickItem(SearchNode p);

        /**
         * 勾选发生改变
         * @param cout 当前勾选了多少个
         */
        void onCheckChanged(int cout);

        /**
         * 图标可见性发生改变
         */
        void onVisiableChanged(SearchNode p, boolean visible);
    }

    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIABILITY = 2;

    /**
     * 按照名称的汉字拼音排序 {@link Comparator}
     */
    public static class ComparatorByName implements Comparator<SearchNode>{

        /**
         * Sort direction is applied by multiplying each comparison result by this value.
         */
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        /**
         * Any negative argument selects descending order; zero or any positive value selects
         * ascending.
         */
        public ComparatorByName(int mode){
            if(mode<0){
                this.mode = MODE_DSC;
            }else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByName(){
            this(MODE_ASC);
        }

        /**
         * Null nodes and null names sort before non-null ones in ascending mode and after them in
         * descending mode, and two nulls compare as equal. A collator for the China locale is
         * fetched on each comparison and turns the names into collation keys.
         */
        @Override
        public int compare(SearchNode lh, SearchNode rh) {
            if(lh== null&&rh== null){
                return 0;
            }else if(lh==null){
                return mode*-1;
            }else if(rh==null){
                return mode*1;
            }

            if(lh.getName()==null&&rh.getName()==null){
                return 0;
            }else if(lh.getName()==null){
                return mode*-1;
            }else if(rh.getName()==null){
                return mode*1;
            }

            Collator collator = Collator.getInstance(Locale.CHINA);
            CollationKey lk = collator.getCollationKey(lh.getName());
            CollationKey rk = collator.getCollationKey(rh.getName());

            if(lk==null){
                return mode*-1;
            }else if(rk==null){
                return mode*1;
            }else{
                // Multiplying by the mode flips the sign for descending order. A key comparison of
                // -1 becomes 1 under MODE_DSC. Equal names give 0, and Collections.sort() is
                // stable, so such rows keep their previous relative order.
                return lk.compareTo(rk)*mode;
            }
        }
    }

    /**
     * Looks up each child view once when the holder is created. The bind handlers then set these
     * fields on every rebind, which is why each handler resets the flags and badges it uses.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView flagImg;//左上角小图标
        TextView tvName;//名称

        LinearLayout llFlagBar;//标签
        CheckBox checkBox;//勾选框
        TextView tvLocation;//位置
        TextView tvTime;//时间戳
        TextView tvFlag1;//标签1
        TextView tvFlag2;//标签2
        TextView tvFlag3;//标签3
        TextView tvFlag4;//标签4
        TextView tvFlag5;//标签5
        TextView tvUpdates;//更新
        TextView tv_verifying;//验证中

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

    /**
     * Called after each full refresh with the current filter key, not with the row count. An
     * implementation that needs emptiness has to ask the adapter, for example through
     * getItemCount().
     */
    public interface EmptyListener{

        /**
         * 空状态改变时回调
         */
        void onEmptyStateChanged(String keyWord);
    }
}
