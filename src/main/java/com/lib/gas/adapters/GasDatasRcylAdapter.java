/*
 * Shows a list of CommNode entries in a RecyclerView, with a name filter, a sorted view and three
 * checkbox modes (multi-select, single pick, visibility toggle). The full list lives in datas, and
 * dataInShow is the filtered subset that is actually bound. Most changes go through
 * notifyDataSetChangedPrivate, which re-sorts dataInShow with ComparatorByName before it refreshes
 * the view and tells the EmptyListener. Multi-select state is kept as point ids in checkedItemIds,
 * so it survives filtering and re-sorting. Pick mode keeps one node in pickedNode, and visibility
 * mode writes straight to each node.
 */
package com.lib.gas.adapters;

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

import com.lib.gas.MarkerIconManger;
import com.lib.gas.R;
import com.lib.gas.beans.CommNode;
import com.lib.gas.model.GasDaoEntityUtils;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.utils.JsonPrinter;
import com.lib.map.utils.ModuleSettings;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class GasDatasRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIABILITY = 2;

    /**
     * The filtered and sorted subset of datas that positions refer to; every position-based method
     * reads this list.
     */
    private List<CommNode> dataInShow = new ArrayList<>();
    /**
     * Every node handed in through add or replace, unfiltered and in insertion order.
     */
    private List<CommNode> datas = new ArrayList<>();

    /**
     * 列表模式：普通、单选、可见性切换
     */
    private int mode = MODE_NORMAL;
    /**
     * Point ids of the nodes checked in normal mode; because they are ids rather than positions,
     * they stay valid when the filter or sort order changes.
     */
    private Set<Long> checkedItemIds = new HashSet<>();
    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;
    /**
     * Current search substring; when it is empty or null, every node is shown.
     */
    private String fillterKey;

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
     * A full refresh is needed because onBindViewHolder chooses checkbox visibility and listener
     * behaviour from the mode.
     */
    public void setMode(int mode){
        this.mode = mode;
        notifyDataSetChangedPrivate();
    }


    /**
     * 选择中的对象
     */
    private CommNode pickedNode;
    public CommNode getPickedNode(){
        return pickedNode;
    }

    /**
     * Checked ids and pickedNode are left as they are; only replace clears the selection.
     */
    public void clear() {
        datas.clear();
        dataInShow.clear();
        notifyDataSetChangedPrivate();
    }

    /**
     * Appends the node at the end of the shown list without sorting it, so order is restored only
     * on the next notifyDataSetChangedPrivate. When a filter is active, nameless nodes and
     * non-matching nodes are stored but not shown.
     */
    public void add(CommNode node) {
        datas.add(node);
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.add(node);
            notifyItemInserted(dataInShow.size() - 1);
        } else {
            String name = node.getName();
            if (TextUtils.isEmpty(name)) return;

            if (name.contains(fillterKey)) {
                dataInShow.add(node);
                notifyItemInserted(dataInShow.size() - 1);
            }
        }
    }

    /**
     * Clears every selection first, which also fires onCheckChanged with a total of 0, and then
     * rebuilds the shown list under the current filter.
     */
    public void replace(List<CommNode> nodes){
        clearAllSelect();

        datas.clear();
        datas.addAll(nodes);

        fillter();

        notifyDataSetChangedPrivate();
    }

    /**
     * Rebuilds dataInShow from datas; the result is sorted later by the caller's
     * notifyDataSetChangedPrivate.
     */
    private void fillter(){
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            dataInShow.addAll(doSearch(fillterKey, datas));
        }
    }

    /**
     * Passing null or an empty key shows every node again.
     */
    public void search(String key) {
        fillterKey = key;
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Keeps only nodes whose name contains key as a case-sensitive substring; nodes with an empty
     * or null name never match. For example, with key "A", both "A-12" and "BA" match but "a1"
     * does not.
     */
    private List<CommNode> doSearch(String key, List<CommNode> list) {
        List<CommNode> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (TextUtils.isEmpty(name)) continue;
            if (name.contains(key)) list1.add(list.get(i));
        }
        return list1;
    }

    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    /**
     * Returns the live shown list, so a caller that changes it also changes what the adapter
     * binds.
     */
    public List<CommNode> getItems(){
        return dataInShow;
    }

    public List<CommNode> getAllItems(){
        return datas;
    }

    /**
     * An out-of-range position yields null instead of throwing.
     */
    public CommNode getItem(int position) {
        try {
            return dataInShow.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.gas_item_data_rcyl_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        // Any view left visible by a previously bound node must be reset here, because holders are
        // recycled.
        final CommNode item = getItem(position);
        ViewHolder holder = (ViewHolder) base;

        //是否更新中
        holder.tvUpdates.setVisibility(View.GONE);

        // In normal mode the checkbox shows only in the personal app; INVISIBLE keeps its layout
        // space.
        if(isNormalMode()){
            if(ModuleSettings.getInstance().isGPSPersonalApp()){
                holder.checkBox.setVisibility(View.VISIBLE);
            }else{
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // Device entries get type flags and sync badges, and anything else is labelled unknown;
        // both paths finish in initBaseListener.
        if (item.getValue() instanceof DeviceBaseInfo) {
            handleDevice(holder, item, (DeviceBaseInfo) item.getValue(), position);
        } else {
            handleUnknow(holder, item, position);
        }

        holder.flagImg.setImageResource(MarkerIconManger.getIcon(item.getType(), item.getValue()));
    }

    /**
     * Hides all five flag views and gives them one background; callers then show only the flags
     * they need (here only tvFlag1).
     */
    private void resetFlags(ViewHolder holder, int id){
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

    private void showFlag(TextView tv, String name){
        tv.setVisibility(View.VISIBLE);
        tv.setText(name);
    }

    /**
     * Sets the checkbox state for the current mode and then attaches that mode's listener. The
     * state is set before the new listener is attached, so the listener from the holder's previous
     * bind can still fire for the old node; the isPressed check in each listener ignores such
     * programmatic changes.
     */
    private void initBaseListener(ViewHolder holder, final CommNode node, final int position){

        // Normal mode changes checkedItemIds and reports the new count through onCheckChanged.
        if(isNormalMode()){
            holder.checkBox.setChecked(isChecked(node.getPointId()));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (isChecked) {
                        check(node.getPointId());
                    } else {
                        uncheck(node.getPointId());
                    }
                    onCheckChanged();
                }
            });
        }else if(isPickMode()){
            holder.checkBox.setChecked(pickedNode != null && pickedNode.getPointId() == node.getPointId());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    if (isChecked) {
                        pickedNode = node;
                    } else {
                        pickedNode = null;
                    }
                    notifyDataSetChangedPrivate();
                }
            });
        }else if(isVisiableMode()){
            holder.checkBox.setChecked(node.isVisiable());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed()) {
                        return;
                    }
                    node.changeVisiable(isChecked);
                    if(onItemClickListener != null){
                        onItemClickListener.onVisiableChanged(node, isChecked);
                    }
                }
            });
        }

        // A row click mirrors the checkbox in pick and visibility modes and opens the item only in
        // normal mode. The position is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPickMode()){
                    //单选
                    pickedNode = node;
                    notifyDataSetChangedPrivate();
                }else if(isVisiableMode()){
                    boolean reverse = !node.isVisiable();
                    node.changeVisiable(reverse);
                    notifyItemChanged(position);
                    if(onItemClickListener != null){
                        onItemClickListener.onVisiableChanged(node, reverse);
                    }
                }else{
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(node);
                    }
                }
            }
        });
    }


    private void handleUnknow(ViewHolder holder, CommNode node, int position){
        resetFlags(holder, R.drawable.shape_power_unknow_corner_bg);
        showFlag(holder.tvFlag1, "未知");

        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        holder.tv_verifying.setVisibility(View.GONE);

        Log.e("wgg", "未知实体:" + JsonPrinter.printf(node));

        initBaseListener(holder, node, position);
    }

    /**
     * Shows the "verifying" badge when the device has a non-zero server time and a verify status
     * of 0. The "updating" badge stays unless server and local times match on both the device and
     * its point. The personal app hides both badges.
     */
    private void handleDevice(ViewHolder holder, CommNode node, DeviceBaseInfo device, int position){
        resetFlags(holder, R.drawable.shape_power_changer_corner_bg);

        showFlag(holder.tvFlag1, GasDaoEntityUtils.getApparatusTypeName(device));

        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());

        if(device.getServerTime() != 0 && device.getVerifyStatus() == 0){
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }else{
            holder.tv_verifying.setVisibility(View.GONE);
        }

        //若服务器时间和本地时间一致，则不显示更新中
        if(device.getServerTime() == device.getLocalTime() &&
                node.getPoint().getServerTime() == node.getPoint().getLocalTime()){
            holder.tvUpdates.setVisibility(View.GONE);
        }else{
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }

        //个人版不显示审核中和更新中
        if(ModuleSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }

        initBaseListener(holder, node, position);
    }

    /**
     * Every full refresh re-sorts the shown list in ascending order, so positions can change after
     * any check, pick, search or mode switch. The empty listener receives the current filter key
     * to describe the empty state.
     */
    void notifyDataSetChangedPrivate(){
        Collections.sort(dataInShow, new ComparatorByName(ComparatorByName.MODE_ASC));

        notifyDataSetChanged();

        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }

    /**
     * Only the nodes shown under the current filter are checked; ids checked earlier stay in the
     * set.
     */
    public void selectAll(){
        for (CommNode node : dataInShow) {
            check(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Unchecks the shown nodes if every one is already checked, and checks them otherwise. With an
     * empty shown list the loop never runs, so unselectAll is chosen.
     */
    public void selectAllOrNot(){
        boolean isAllChecked = true;
        for(CommNode node : dataInShow){
            isAllChecked = isChecked(node.getPointId());
            if(!isAllChecked){
                break;
            }
        }

        if(isAllChecked){
            unselectAll();
        }else{
            selectAll();
        }
    }

    public void unselectAll(){
        for (CommNode node : dataInShow) {
            uncheck(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Unlike unselectAll, this clears ids hidden by the filter too.
     */
    public void clearAllSelect(){
        uncheckAll();
        onCheckChanged();
    }

    /**
     * The refresh is needed because changing the set does not redraw the checkboxes; the listener
     * then receives the total of checked ids, including ids hidden by the filter.
     */
    private void onCheckChanged() {
        //check/uncheck之后界面不会自动更新
        notifyDataSetChangedPrivate();
        if (onItemClickListener != null) {
            onItemClickListener.onCheckChanged(getCheckedSize());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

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
     * Returns a new list, so changes to it do not affect the selection.
     */
    public ArrayList<Long> getCheckedItemIds(){
        return new ArrayList<>(checkedItemIds);
    }

    /**
     * 实体点排序规则
     */
    public static class ComparatorByName implements Comparator<CommNode> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        //1代表正序
        //-1代表倒序
        private int mode = 1;

        /**
         * Any negative argument becomes descending and zero or above becomes ascending, so passing
         * -5 gives mode -1 and passing 0 gives 1.
         */
        public ComparatorByName(int mode){
            if(mode < 0){
                this.mode = -1;
            }else{
                this.mode = 1;
            }
        }

        public ComparatorByName(){
            this(1);
        }

        @Override
        public int compare(CommNode lh, CommNode rh) {

            if(lh == null && rh == null){
                return 0;
            }


            if(lh == null){
                return -1 * mode;
            }

            if(rh == null){
                return 1 * mode;
            }


            //未提交的和审核中的排在前面

            boolean lhNotUpload = lh.isWaitUpload();
            boolean rhNotUpload = rh.isWaitUpload();


            if (lhNotUpload && !rhNotUpload) {
                return -1 * mode;
            }

            if (!lhNotUpload && rhNotUpload) {
                return 1 * mode;
            }

            boolean lhNotVertify = lh.isWaitVertify();
            boolean rhNotVertify = rh.isWaitVertify();

            if (lhNotVertify && !rhNotVertify) {
                return -1 * mode;
            }

            if (!lhNotVertify && rhNotVertify) {
                return 1 * mode;
            }

            //按照名称进行排序
            String lhName = lh.getName();
            String rhName = rh.getName();

            if(lhName == null && rhName == null){
                return 0;
            }

            if(lhName == null){
                return -1 * mode;
            }

            if(rhName == null){
                return 1 * mode;
            }

            // Collation keys compare by locale rules rather than raw char values, which gives a
            // locale-aware order for Chinese names.
            Collator instance = Collator.getInstance(Locale.CHINA);
            CollationKey lhKey = instance.getCollationKey(lh.getName());
            CollationKey rhKey = instance.getCollationKey(rh.getName());

            if(lhKey == null){
                return -1 * mode;
            }

            if(rhKey == null){
                return 1 * mode;
            }

            return lhKey.compareTo(rhKey) * mode;
        }
    }


    /**
     * Looks up each row's child views once, so binding does not repeat findViewById.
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

        ViewHolder(View view) {
            super(view);

            flagImg = (ImageView) view.findViewById(R.id.flagImg);

            tvName = (TextView) view.findViewById(R.id.tv_name);

            llFlagBar = (LinearLayout) view.findViewById(R.id.ll_flag_bar);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);

            tvLocation = (TextView) view.findViewById(R.id.tv_location);
            tvTime = (TextView) view.findViewById(R.id.tv_time);

            tvFlag1 = (TextView) view.findViewById(R.id.tv_flag_1);
            tvFlag2 = (TextView) view.findViewById(R.id.tv_flag_2);
            tvFlag3 = (TextView) view.findViewById(R.id.tv_flag_3);
            tvFlag4 = (TextView) view.findViewById(R.id.tv_flag_4);
            tvFlag5 = (TextView) view.findViewById(R.id.tv_flag_5);

            tvUpdates = (TextView) view.findViewById(R.id.tv_updates);
            tv_verifying = (TextView) view.findViewById(R.id.tv_verifying);
        }
    }

    /**
     * Receives the user actions from the data list: the checked-id total after each selection
     * change, a row click in normal mode, and a visibility change in visibility mode.
     */
    public interface OnItemClickListener {

        void onCheckChanged(int total);

        void onClickItem(CommNode item);

        void onVisiableChanged(CommNode commNode, boolean visiable);
    }

    /**
     * Called after every full refresh, with the current filter key.
     */
    public interface EmptyListener {

        void onEmptyStateChanged(String key);
    }
}
