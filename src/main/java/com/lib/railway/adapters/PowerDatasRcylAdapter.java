/*
 * Shows power and water network nodes as rows in a RecyclerView, each row with a type label,
 * optional status badges, an icon and a checkbox. The adapter keeps every node it is given and,
 * separately, the subset whose name matches the current filter; rows are bound only to that
 * subset. Each full refresh sorts the visible subset and tells the empty listener.
 * onBindViewHolder picks a per-type handler from the class of the node's value. Every handler
 * fills the row and then calls initBaseListener, which wires the checkbox and row click for the
 * current mode: multi-select by point id, a single picked node, or a per-node visibility toggle.
 */
package com.lib.railway.adapters;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.MarkerIconManger;
import com.lib.railway.R;
import com.lib.railway.beans.PowerNode;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerHighCustomerStation;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.power.water.WaterValveWell;
import com.lib.railway.utils.JsonPrinter;
import com.lib.railway.utils.StringTools;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Rows are always read from dataInShow through getItem, so every adapter position indexes the
 * filtered, sorted list and never datas.
 */
public class PowerDatasRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These mode values are read by onBindViewHolder and initBaseListener. NORMAL checks rows by
     * point id, PICK holds one picked node, and VISIABILITY flips each node's own visibility flag.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIABILITY = 2;

    public boolean isNormalMode(){
        return mode == MODE_NORMAL;
    }

    public boolean isPickMode(){
        return mode == MODE_PICK;
    }

    public boolean isVisiableMode(){
        return mode == MODE_VISIABILITY;
    }

    /**
     * Starts in NORMAL and is changed only through setMode.
     */
    private int mode = MODE_NORMAL;

    /**
     * The full refresh rebuilds each visible row's checkbox state and listeners for the new mode.
     * checkedItemIds and pickedNode are left alone, so switching back to a mode shows its earlier
     * selection again.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChangedPrivate();
    }

    /**
     * Set only by the pick-mode checkbox and row click. It can still refer to a node after replace
     * or clear has removed that node from both lists.
     */
    private PowerNode pickedNode;
    /**
     * Filtered view of datas that the rows are bound to. notifyDataSetChangedPrivate sorts it in
     * place, so a node's position can change on every full refresh.
     */
    private List<PowerNode> dataInShow = new ArrayList<>();
    /**
     * Every node given by add or replace, in the order received; this list is never sorted here.
     */
    private List<PowerNode> datas = new ArrayList<>();
    /**
     * Holds point ids, not positions, so a check survives sorting and filtering. Because it is a
     * set, checking the same id twice still counts once in getCheckedSize.
     */
    private Set<Long> checkedItemIds = new HashSet<>();
    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;
    /**
     * Null or empty means no filter; set only by search.
     */
    private String fillterKey;

    public PowerDatasRcylAdapter() {
    }

    public PowerNode getPickedNode(){
        return pickedNode;
    }

    /**
     * Both lists are emptied, but checked ids and the picked node stay. The full refresh still
     * calls the empty listener.
     */
    public void clear() {
        datas.clear();
        dataInShow.clear();
        notifyDataSetChangedPrivate();
    }

    /**
     * The node is appended at the end without sorting, so the inserted position is the last index.
     * The list stays in arrival order until the next full refresh sorts it. The key is compiled
     * again on every call; a key that is not a valid pattern is matched as literal text.
     */
    public void add(PowerNode node) {
        // The node is stored in datas even when the filter hides it, so it shows up once the
        // filter is cleared or changed to match it.
        datas.add(node);
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.add(node);
            // The appended row is the last index of dataInShow, so this position matches exactly,
            // with no full refresh.
            notifyItemInserted(dataInShow.size() - 1);
        } else if (StringTools.searchPattern(fillterKey).matcher(node.getName()).find()) {
            dataInShow.add(node);
            notifyItemInserted(dataInShow.size() - 1);
        }

    }

    /**
     * Clearing the selection first calls onCheckChanged, so the listener receives a count of 0 and
     * the old list is refreshed once. The new data then gets its own full refresh.
     */
    public void replace(List<PowerNode> l) {
        clearAllSelect();
        datas.clear();
        datas.addAll(l);
        // This rebuilds dataInShow from the new datas; the refresh on the next line then sorts it
        // and notifies.
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Only rebuilds the list and does not notify. Each caller follows it with
     * notifyDataSetChangedPrivate, which also sorts the result. TextUtils.isEmpty treats both null
     * and "" as no filter.
     */
    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey))
            dataInShow.addAll(datas);
        else
            dataInShow.addAll(doSearch(fillterKey, datas));
    }

    /**
     * The key is stored before it is compiled. If it is not a valid pattern, it is matched as
     * literal text. Regex characters such as "." keep their regex meaning in a valid pattern.
     */
    public void search(String key) {
        fillterKey = key;
        // The filter applies to datas, so a narrower key after a wider one starts again from the
        // full list, not from the rows already shown.
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * find() accepts a match anywhere in the name. If the compiled pattern is the plain text A1, a
     * name like XA1-2 is kept. Kept nodes stay in the order of n; sorting happens later in
     * notifyDataSetChangedPrivate.
     */
    private List<PowerNode> doSearch(String key, List<PowerNode> n) {
        List<PowerNode> nn = new ArrayList<>();
        Pattern pattern = StringTools.searchPattern(key);
        for (int i = 0; i < n.size(); i++) {
            if (pattern.matcher(n.get(i).getName()).find()) {
                nn.add(n.get(i));
            }
        }
        return nn;
    }


    @Override
    public int getItemCount() {
        // The count follows the filtered list, so a filter that matches nothing gives zero rows
        // even when datas is not empty.
        return dataInShow.size();
    }

    /**
     * Returns the adapter's own list, not a copy. Changes made through it bypass the adapter's
     * notifications and the sort.
     */
    public List<PowerNode> getItems() {
        return dataInShow;
    }

    /**
     * Also returns the internal list, holding every node whatever the filter.
     */
    public List<PowerNode> getAllItems(){
        return datas;
    }

    /**
     * An index outside the list, such as -1 or size, is caught and turned into null instead of an
     * exception.
     */
    public PowerNode getItem(int position) {
        try {
            return dataInShow.get(position);
        } catch (IndexOutOfBoundsException ignore) {
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one row layout, and getItemViewType is not overridden, so viewType is always
        // the default and is ignored here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_power_data_rcyl_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder base, int position) {
        final PowerNode item = getItem(position);
        ViewHolder holder = (ViewHolder) base;

        // Reset before dispatch; each handler then sets it again from the node's times.
        holder.tvUpdates.setVisibility(View.GONE);

        // In normal mode the checkbox shows only for the GPS personal app. INVISIBLE still takes
        // its space, so the row layout does not shift. In pick and visibility modes the checkbox
        // is always shown, because it is the control for those modes.
        if (isNormalMode()){
            if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else{
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // The first matching instanceof wins. A value that is an instance of two listed classes
        // takes the earlier branch, and any value matching none goes to handleUnknow.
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
        } else if (item.getValue() instanceof PowerSpan) {
            handleSpan(holder, item, (PowerSpan) item.getValue(), position);
        } else if (item.getValue() instanceof PowerLighthouse) {
            handleLighthouse(holder, item, (PowerLighthouse) item.getValue(), position);
        } else if (item.getValue() instanceof PowerLightBridge) {
            handleLightBridge(holder, item, (PowerLightBridge) item.getValue(), position);
        } else if (item.getValue() instanceof WaterHouse) {
            handleWaterHouse(holder, item, (WaterHouse) item.getValue(), position);
        } else if (item.getValue() instanceof WaterPump) {
            handleWaterPump(holder, item, (WaterPump) item.getValue(), position);
        } else if (item.getValue() instanceof WaterPumpConsole) {
            handleWaterPumpConsole(holder, item, (WaterPumpConsole) item.getValue(), position);
        } else if (item.getValue() instanceof WaterPool) {
            handleWaterPool(holder, item, (WaterPool) item.getValue(), position);
        } else if (item.getValue() instanceof WaterSourceWell) {
            handleWaterSourceWell(holder, item, (WaterSourceWell) item.getValue(), position);
        } else if (item.getValue() instanceof WaterTower) {
            handleWaterTower(holder, item, (WaterTower) item.getValue(), position);
        } else if (item.getValue() instanceof WaterDisinfectionDevice) {
            handleWaterDisinfectionDevice(holder, item, (WaterDisinfectionDevice) item.getValue(), position);
        } else if (item.getValue() instanceof WaterValveWell) {
            handleWaterValveWell(holder, item, (WaterValveWell) item.getValue(), position);
        } else if (item.getValue() instanceof WaterMeterWell) {
            handleWaterMeterWell(holder, item, (WaterMeterWell) item.getValue(), position);
        } else if (item.getValue() instanceof WaterBreakPoint) {
            handleWaterBreakPoint(holder, item, (WaterBreakPoint) item.getValue(), position);
        } else if (item.getValue() instanceof WaterCarHydrant) {
            handleWaterCarHydrant(holder, item, (WaterCarHydrant) item.getValue(), position);
        } else if (item.getValue() instanceof WaterFireHydrant) {
            handleWaterFireHydrant(holder, item, (WaterFireHydrant) item.getValue(), position);
        } else {
            handleUnknow(holder, item, position);
        }
        // Runs after whichever handler ran, so every row gets its icon from the node's type and
        // value.
        holder.flagImg.setImageResource(MarkerIconManger.getIcon(item.getType(), item.getValue()));
    }

    /**
     * Holders are recycled, so all five flags are hidden and given this type's background before
     * the handler shows only the ones it needs. Without this, a flag 2 left by a changer row would
     * still show on a pole row bound to the same holder.
     */
    private void resetFlags(ViewHolder holder, @DrawableRes int resId) {
        holder.tvFlag1.setVisibility(View.GONE);
        holder.tvFlag2.setVisibility(View.GONE);
        holder.tvFlag3.setVisibility(View.GONE);
        holder.tvFlag4.setVisibility(View.GONE);
        holder.tvFlag5.setVisibility(View.GONE);
        holder.tvFlag1.setBackgroundResource(resId);
        holder.tvFlag2.setBackgroundResource(resId);
        holder.tvFlag3.setBackgroundResource(resId);
        holder.tvFlag4.setBackgroundResource(resId);
        holder.tvFlag5.setBackgroundResource(resId);
    }

    /**
     * The background is not set here; it comes from the earlier resetFlags call.
     */
    private void showFlag(TextView tv, String msg) {
        tv.setVisibility(View.VISIBLE);
        tv.setText(msg);
    }

    /**
     * Every handler calls this last. It sets the checkbox state and replaces both the checkbox and
     * row click listeners with ones tied to this node, so a recycled holder never acts on the node
     * it showed before.
     */
    private void initBaseListener(ViewHolder holder, @NonNull final PowerNode node, final int position) {
        if (isNormalMode()){
            // setChecked runs while the listener from the holder's previous binding is still
            // attached. The isPressed guard in every listener turns that programmatic change into
            // a no-op.
            holder.checkBox.setChecked(isChecked(node.getPointId()));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a user press gets past this. Checkbox changes made by setChecked during
                    // binding do not press the view.
                    if (!buttonView.isPressed()) return;
                    if (isChecked) {
                        // The set is updated by point id; onCheckChanged then refreshes all rows
                        // and reports the new total.
                        check(node.getPointId());
                    } else {
                        uncheck(node.getPointId());
                    }
                    onCheckChanged();
                }
            });
        }else if (isPickMode()){
            // Only the row whose point id equals the picked node's point id is checked, so at most
            // one visible row has its checkbox on.
            holder.checkBox.setChecked(pickedNode != null && pickedNode.getPointId() == node.getPointId());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) return;
                    if (isChecked){
                        pickedNode = node;
                    }else {
                        // Unchecking the picked row leaves no node picked; getPickedNode then
                        // returns null.
                        pickedNode = null;
                    }
                    // Every row is redrawn so the previously picked row loses its check.
                    notifyDataSetChangedPrivate();
                }
            });
        }else if (isVisiableMode()){
            // The checkbox mirrors the node's own visibility flag, not checkedItemIds.
            holder.checkBox.setChecked(node.isVisiable());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) return;
                    // No refresh is done here, because the pressed checkbox already shows the new
                    // state; only the node and the listener are updated.
                    node.changeVisiable(isChecked);
                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(node,isChecked);
                    }
                }
            });
        }
        // Replaced on every bind, like the checkbox listener, so the click always refers to the
        // node now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row click in pick mode always picks and never unpicks; only the checkbox can
                // clear the pick.
                if (isPickMode()){
                    pickedNode = node;
                    notifyDataSetChangedPrivate();
                }else if (isVisiableMode()){
                    // Flips the node's flag, for example from visible to hidden. Only this row is
                    // redrawn, which also updates its checkbox through the next bind.
                    boolean visiable = !node.isVisiable();
                    node.changeVisiable(visiable);
                    notifyItemChanged(position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChanged(node,visiable);
                    }
                }else{
                    // In normal mode a row click only reports the node; checking is done through
                    // the checkbox alone.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(node);
                    }
                }

            }
        });
    }

    /**
     * Used when the value matches none of the known classes. The row gets the unknown background
     * and label, both badges are hidden, and the node is logged as JSON at error level on each
     * bind.
     */
    private void handleUnknow(ViewHolder holder, final PowerNode node, int position) {
        resetFlags(holder, R.drawable.shape_power_unknow_corner_bg);
        showFlag(holder.tvFlag1, "未知");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        Log.e("wgg", "未知实体:" + JsonPrinter.printf(node));
        holder.tv_verifying.setVisibility(View.GONE);
        holder.tvUpdates.setVisibility(View.GONE);
        initBaseListener(holder, node, position);
    }

    /**
     * Every typed handler follows the same steps: reset and label the flags, fill name, location
     * and time, set two status badges, let the GPS personal app hide both badges, then wire the
     * listeners.
     */
    private void handleBox(ViewHolder holder, final PowerNode node, PowerBox entry, final int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "计量箱");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        // The verifying badge needs a non-zero server time and a verify status of 0. With server
        // time 42 and status 0 it shows. With server time 0 it stays hidden whatever the status.
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        // The updates badge shows when either the value's or the node point's server and local
        // times differ. For example, the value's times are 42 and 42 but the point's are 10 and
        // 12.
        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        // This runs after both badge checks, so it overrides them: the GPS personal app never
        // shows either badge.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * The only handler that uses flags 2 and 3 as well as flag 1.
     */
    private void handleChanger(ViewHolder holder, final PowerNode node, PowerChanger entry, int position) {
        resetFlags(holder, R.drawable.shape_power_changer_corner_bg);
        showFlag(holder.tvFlag1, "变压器");
        // Flag 2 shows only for private assets; otherwise it stays hidden from resetFlags.
        if (entry.isAssetsPrivate()) showFlag(holder.tvFlag2, "专变");
        // Flag 3 is always shown. getType() equal to 1 picks the first label, and any other value,
        // including 0, picks the second.
        showFlag(holder.tvFlag3, entry.getType() == 1 ? "箱变" : "柱上变");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same badge and listener handling as handleBox, with the pole background and a single label.
     */
    private void handlePole(ViewHolder holder, final PowerNode node, PowerPole entry, int position) {
        resetFlags(holder, R.drawable.shape_power_pole_corner_bg);
        showFlag(holder.tvFlag1, "杆塔");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleBox, with the distributor background; the entry parameter is final but
     * is read only within this method.
     */
    private void handleDistributor(ViewHolder holder, final PowerNode node, final PowerDistributor entry, int position) {
        resetFlags(holder, R.drawable.shape_power_distributor_corner_bg);
        showFlag(holder.tvFlag1, "派接箱");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleBox, with the break point background and a single label.
     */
    private void handleBreakPoint(ViewHolder holder, final PowerNode node, PowerBreakPoint entry, int position) {
        resetFlags(holder, R.drawable.shape_power_break_point_corner_bg);
        showFlag(holder.tvFlag1, "拐点");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleBox, with the bracket background and a single label.
     */
    private void handlePowerBracket(ViewHolder holder, final PowerNode node, PowerBracket entry, int position) {
        resetFlags(holder, R.drawable.shape_power_bracket_corner_bg);
        showFlag(holder.tvFlag1, "中间头");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleBox, with the ring distributor background, which handleLightBridge also
     * uses.
     */
    private void handleRingDistributor(ViewHolder holder, final PowerNode node, PowerRingDistributor entry, int position) {
        resetFlags(holder, R.drawable.shape_power_ring_distributor_corner_bg);
        showFlag(holder.tvFlag1, "环网柜");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleBox, with the switcher background, which handleSpan also uses.
     */
    private void handleSwitcherPoint(ViewHolder holder, final PowerNode node, PowerSwitcher entry, int position) {
        resetFlags(holder, R.drawable.shape_power_switcher_corner_bg);
        showFlag(holder.tvFlag1, "断路器");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Shares its background with handlePowerCustomerPoint; the two rows differ only in the label
     * text.
     */
    private void handlePowerCustomerStation(ViewHolder holder, final PowerNode node, PowerHighCustomerStation entry, int position) {
        resetFlags(holder, R.drawable.shape_power_high_customer_corner_bg);
        showFlag(holder.tvFlag1, "高压用户站房");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleBox, with the high customer background shared with the station rows.
     */
    private void handlePowerCustomerPoint(ViewHolder holder, final PowerNode node, PowerHighCustomerPoint entry, int position) {
        resetFlags(holder, R.drawable.shape_power_high_customer_corner_bg);
        showFlag(holder.tvFlag1, "高压用户点");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Uses the switcher background, so span rows look like switcher rows except for the label.
     */
    private void handleSpan(ViewHolder holder, final PowerNode node, PowerSpan entry, int position) {
        resetFlags(holder, R.drawable.shape_power_switcher_corner_bg);
        showFlag(holder.tvFlag1, "交跨点");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Uses the box background, so it matches box rows except for the label.
     */
    private void handleLighthouse(ViewHolder holder, final PowerNode node, PowerLighthouse entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "灯塔");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Uses the ring distributor background, so it matches ring distributor rows except for the
     * label.
     */
    private void handleLightBridge(ViewHolder holder, final PowerNode node, PowerLightBridge entry, int position) {
        resetFlags(holder, R.drawable.shape_power_ring_distributor_corner_bg);
        showFlag(holder.tvFlag1, "灯桥");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Each water handler from here on uses the box background and one label; the badge rules are
     * the same as for power nodes.
     */
    private void handleWaterHouse(ViewHolder holder, final PowerNode node, WaterHouse entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "给水所");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterPump(ViewHolder holder, final PowerNode node, WaterPump entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "泵");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterPumpConsole(ViewHolder holder, final PowerNode node, WaterPumpConsole entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "控制柜");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterSourceWell(ViewHolder holder, final PowerNode node, WaterSourceWell entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "水源井");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterPool(ViewHolder holder, final PowerNode node, WaterPool entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "清水池");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterTower(ViewHolder holder, final PowerNode node, WaterTower entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "水塔");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterDisinfectionDevice(ViewHolder holder, final PowerNode node, WaterDisinfectionDevice entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "消毒设备");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterValveWell(ViewHolder holder, final PowerNode node, WaterValveWell entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "阀门井");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterMeterWell(ViewHolder holder, final PowerNode node, WaterMeterWell entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "水表井");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterBreakPoint(ViewHolder holder, final PowerNode node, WaterBreakPoint entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "拐头");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterCarHydrant(ViewHolder holder, final PowerNode node, WaterCarHydrant entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "客车栓");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Same steps as handleWaterHouse, with its own label on the box background.
     */
    private void handleWaterFireHydrant(ViewHolder holder, final PowerNode node, WaterFireHydrant entry, int position) {
        resetFlags(holder, R.drawable.shape_power_box_corner_bg);
        showFlag(holder.tvFlag1, "消防栓");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        if (entry.getServerTime() != 0L && entry.getVerifyStatus() == 0) {
            holder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            holder.tv_verifying.setVisibility(View.GONE);
        }

        if (entry.getServerTime() != entry.getLocalTime() || node.getPoint().getServerTime() != node.getPoint().getLocalTime()) {
            holder.tvUpdates.setVisibility(View.VISIBLE);
        } else {
            holder.tvUpdates.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Sorts dataInShow in place with the default ascending comparator before notifying, so a node
     * appended by add moves to its sorted place here. The empty listener is called on every
     * refresh, whether or not emptiness changed, with the current key, which is null or empty when
     * no filter is set.
     */
    void notifyDataSetChangedPrivate() {
        Collections.sort(dataInShow,new ComparatorByName());
        notifyDataSetChanged();
        if (emptyListener != null) emptyListener.onEmptyStateChanged(fillterKey);
    }

    /**
     * Checks only the rows now visible. With 10 nodes and a filter showing 3, three ids are added,
     * and ids checked earlier under another filter stay checked.
     */
    public void selectAll() {
        for (PowerNode node : dataInShow) {
            check(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * b starts true, so an empty visible list leads to unselectAll. The loop stops at the first
     * unchecked row. With 3 visible rows and 2 checked, b ends false and selectAll checks the
     * third.
     */
    public void selectAllOrNot() {
        boolean b = true;
        for (PowerNode node : dataInShow) {
            b = isChecked(node.getPointId());
            if (!b) break;
        }
        if (b) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    /**
     * Removes only the visible ids; checked nodes hidden by the filter stay in the set and in
     * getCheckedSize.
     */
    public void unselectAll() {
        for (PowerNode node : dataInShow) {
            uncheck(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Unlike unselectAll, this clears every checked id, hidden or not, and then refreshes and
     * reports.
     */
    public void clearAllSelect() {
        uncheckAll();
        onCheckChanged();
    }

    /**
     * The refresh runs before the callback, and the reported size counts all checked ids, which
     * can be more than the visible rows.
     */
    private void onCheckChanged() {
        notifyDataSetChangedPrivate();
        if (onItemClickListener != null)
            onItemClickListener.onCheckChanged(getCheckedSize());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * The set compares ids with Long.equals, so a boxed id matches by value, not by instance.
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
     * A new list each call, so callers can change it freely. Its order is the set's iteration
     * order, not row order.
     */
    public ArrayList<Long> getCheckedItemIds() {
        return new ArrayList<>(checkedItemIds);
    }

    /**
     * Each view is looked up once, when the holder is created, and reused on every rebind of the
     * recycled holder.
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
     * onCheckChanged receives the total checked count. onClickItem fires only for row clicks in
     * normal mode. onVisiableChanged fires from both the checkbox and the row click in visibility
     * mode.
     */
    public interface OnItemClickListener {
        void onCheckChanged(int size);

        void onClickItem(PowerNode node);

        void onVisiableChanged(PowerNode node, boolean visiable);
    }

    /**
     * Called after every full refresh with the current filter key, so it can check getItemCount
     * itself.
     */
    public interface EmptyListener {
        void onEmptyStateChanged(String filterKey);
    }

    /**
     * Orders nodes waiting for upload first, then nodes waiting for verification,
     * then by name using Chinese collation.
     */
    public static class ComparatorByName implements Comparator<PowerNode> {
        /**
         * Used as a multiplier on every result, so DSC flips each ordering rule, not just the name
         * order.
         */
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        public ComparatorByName(){
            this(MODE_ASC);
        }

        /**
         * Any negative value gives DSC; zero or any positive value gives ASC. For example, -5 is
         * stored as DSC.
         */
        public ComparatorByName(int mode){
            if (mode < 0){
                this.mode = MODE_DSC;
            }else{
                this.mode = MODE_ASC;
            }
        }

        @Override
        public int compare(PowerNode lh, PowerNode rh) {
            // In ascending order a null node sorts before any non-null one.
            if (lh == null && rh == null) return 0;
            if (lh == null) return -1 * mode;
            if (rh == null) return 1 * mode;

            // In ascending order nodes waiting for upload come first. In descending order the sign
            // flips and they go last.
            if (lh.isWaitUpload() && !rh.isWaitUpload()) return -1 * mode;
            if (!lh.isWaitUpload() && rh.isWaitUpload()) return 1 * mode;

            // Reached only when both or neither node waits for upload, so the verify rule only
            // orders nodes within that group.
            if (lh.isWaitVertify() && !rh.isWaitVertify()) return -1 * mode;
            if (!lh.isWaitVertify() && rh.isWaitVertify()) return 1 * mode;

            // A null name sorts first in ascending order; two null names compare equal.
            if (lh.getName() == null && rh.getName() == null) return 0;
            if (lh.getName() == null) return -1 * mode;
            if (rh.getName() == null) return 1 * mode;
            // A new Chinese collator is fetched on each comparison; the keys it makes order names
            // by that locale, not by raw char values.
            Collator collator = Collator.getInstance(Locale.CHINA);

            CollationKey key1 = collator.getCollationKey(lh.getName());
            CollationKey key2 = collator.getCollationKey(rh.getName());
            if (key1 == null) return -1 * mode;
            if (key2 == null) return 1 * mode;
            // If key1 sorts before key2, compareTo is negative. Times -1 in descending mode it
            // turns positive, so rh comes first.
            return key1.compareTo(key2) * mode;
        }
    }

}
