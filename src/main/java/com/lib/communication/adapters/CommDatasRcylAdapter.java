/*
 * Lists communication nodes in a RecyclerView with name filtering, a fixed sort order and three
 * check-box modes. The full list lives in datas and the visible subset in dataInShow. replace,
 * search and clear rebuild or empty that subset, then go through notifyDataSetChangedPrivate,
 * which sorts it with ComparatorByName, refreshes and reports to the EmptyListener. Each bind
 * picks device or generic row rendering; initBaseListener then wires the check box and row click
 * by mode. Normal mode tracks multi-select ids, pick mode a single picked node, and visibility
 * mode a per-node visibility flag.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lib.communication.MarkerIconManger;
import com.lib.communication.R;
import com.lib.communication.beans.CommNode;
import com.lib.communication.model.CommDaoEntityUtils;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceOther;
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

public class CommDatasRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Substring that names must contain to be shown; null or empty shows every node. It is also
     * passed to the EmptyListener on each full refresh.
     */
    private String fillterKey;
    private CommNode pickedNode;
    /**
     * Visible subset of datas after filtering, kept sorted by notifyDataSetChangedPrivate;
     * positions given to RecyclerView index this list.
     */
    private List<CommNode> dataInShow = new ArrayList<>();
    private List<CommNode> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;
    /**
     * One of MODE_NORMAL, MODE_PICK or MODE_VISIABILITY; it decides check-box visibility and what
     * a tap on a row or check box does.
     */
    private int mode=MODE_NORMAL;
    /**
     * Point ids checked in normal mode, kept by id rather than position so checks stay valid when
     * the shown list is filtered or re-sorted.
     */
    private Set<Long> checkedItemIds = new HashSet<>();
    public static final int MODE_NORMAL=0;
    public static final int MODE_PICK=1;
    public static final int MODE_VISIABILITY =2;
    public boolean isNormalMode(){
        return mode==MODE_NORMAL;
    }
    public boolean isPickMode(){
        return mode==MODE_PICK;
    }

    public boolean isVisiableMode(){
        return mode== MODE_VISIABILITY;
    }

    /**
     * Rebinds every row because check-box visibility and listeners depend on the mode; checked ids
     * and the picked node are left as they are.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChangedPrivate();
    }
    public CommNode getPickedNode(){
        return pickedNode;
    }
    public void clear(){
        datas.clear();
        dataInShow.clear();
        notifyDataSetChangedPrivate();
    }
    /**
     * Appends to datas and, when the node passes the current filter, to the end of dataInShow with
     * a single-item insert notice. No re-sort or empty-state callback happens until the next full
     * refresh. With a filter set, a node with an empty name stays in datas but is not shown.
     */
    public void add(CommNode node){
        datas.add(node);
        if(TextUtils.isEmpty(fillterKey)){
            dataInShow.add(node);
            notifyItemInserted(dataInShow.size()-1);
        }else{
            String name=node.getName();
            if(TextUtils.isEmpty(name))
                return ;
            boolean contain=name.contains(fillterKey);
            if(contain){
                dataInShow.add(node);
                notifyItemInserted(dataInShow.size()-1);
            }
        }

    }
    /**
     * Clears all checks first, so the listener hears a count of 0 before the new nodes are
     * filtered and shown.
     */
    public void replace(List<CommNode> nodes){
        clearAllSelect();
        datas.clear();
        datas.addAll(nodes);
        fillter();
        notifyDataSetChangedPrivate();
    }
    private void fillter(){
        dataInShow.clear();
        if(TextUtils.isEmpty(fillterKey)){
            dataInShow.addAll(datas);
        }else{
            dataInShow.addAll(doSearch(fillterKey,datas));
        }
    }
    /**
     * Stores the key so later add and replace calls filter with it too.
     */
    public void search(String key){
        this.fillterKey=key;
        fillter();
        notifyDataSetChangedPrivate();
    }
    /**
     * 根据关键字筛选
     */
    private List<CommNode> doSearch(String key,List<CommNode> list){
        // Case-sensitive substring match via String.contains. For key "ab", names "cab" and "ab1"
        // match and "AB" does not; nodes with empty names are always skipped.
        List<CommNode> match=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            String name=list.get(i).getName();
            if(TextUtils.isEmpty(name)){
                continue;
            }
            boolean contain=name.contains(key);
            if(contain){
                match.add(list.get(i));
            }
        }
        return match;
    }
    @Override
    public int getItemCount() {
        return dataInShow.size();
    }
    public List<CommNode> getItems(){
        return dataInShow;
    }
    public List<CommNode> getAllItems(){
        return datas;
    }

    /**
     * Returns null instead of throwing when the position is outside dataInShow.
     */
    public CommNode getItem(int position){
        try {
            return dataInShow.get(position);
        }catch (IndexOutOfBoundsException e){
            return null;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_data_rcyl_box, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        final CommNode item = getItem(position);
        final ViewHolder holder = (ViewHolder) base;
        // Reset on every bind because ViewHolders are recycled; handleDevice turns it back on when
        // needed.
        holder.tvUpdates.setVisibility(View.GONE);
        // In normal mode the check box shows only for the GPS personal app; otherwise INVISIBLE
        // keeps its space so rows stay aligned.
        if(isNormalMode()) {
            if(CommunicationSettings.getInstance().isGPSPersonalApp()){
                holder.checkBox.setVisibility(View.VISIBLE);
            } else {
                // 保留勾选框占位，只设为不可见
                holder.checkBox.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
       if(item.getValue() instanceof DeviceBaseInfo){
           handleDevice(holder,item,(DeviceBaseInfo)item.getValue(),position);
       }else{
           handleUnknow(holder,item,position);
       }
         // Nodes of type 10 carry a DeviceOther value whose marker style picks the drawable; all
         // other types get their icon from MarkerIconManger by type and value.
         if(item.getType()== 10){
             DeviceOther deviceOther= (DeviceOther) item.getValue();
             holder.flagImg.setImageDrawable(CommunicationSettings.getInstance().getDrawableById(deviceOther.getMarkerStyle()));
        }else{
             holder.flagImg.setImageResource(MarkerIconManger.getIcon(item.getType(), item.getValue()));
         }
    }
    /**
     * Hides all five flag labels and gives them one background, so a recycled row shows no flag
     * left from an earlier node until showFlag reveals one.
     */
    private void resetFlags(ViewHolder holder,int id){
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
    private void showFlag(TextView textView,String name){
        textView.setVisibility(View.VISIBLE);
        textView.setText(name);
    }
    /**
     * Shared by both row kinds. Each branch sets the check box from stored state before attaching
     * its listener. setChecked can fire the listener still attached from an earlier binding, so
     * the isPressed guard drops programmatic changes and only user taps update state.
     */
    private void initBaseListener(ViewHolder holder,final CommNode node,final int position){
        if(isNormalMode()) {
            holder.checkBox.setChecked(isChecked(node.getPointId()));
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed())
                        return;
                    if (isChecked) {
                        check(node.getPointId());
                    } else {
                        uncheck(node.getPointId());
                    }
                    onCheckChanged();
                }
            });
        }else if(isPickMode()){
            // Single selection: only the node whose point id equals the picked node's is checked.
            holder.checkBox.setChecked(pickedNode!=null&&pickedNode.getPointId()==node.getPointId());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed())
                        return;
                    if (isChecked) {
                        pickedNode=node;
                    }else{
                        pickedNode=null;
                    }
                    // Full refresh so the previously picked row loses its check.
                    notifyDataSetChangedPrivate();
                }
            });
        }else if(isVisiableMode()){
            holder.checkBox.setChecked(node.isVisiable());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!buttonView.isPressed())
                        return;
                    node.changeVisiable(isChecked);
                    if(onItemClickListener!=null){
                        onItemClickListener.onVisiableChanged(node,isChecked);
                    }
                }
            });
        }
        // In pick mode a row tap selects this node. In visibility mode it flips the node's
        // visibility and redraws the row at the position captured at bind time. In normal mode it
        // forwards the node to onClickItem.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isPickMode()){
                    pickedNode=node;
                    notifyDataSetChangedPrivate();
                }else if(isVisiableMode()){
                    boolean visiable=!node.isVisiable();
                    node.changeVisiable(visiable);
                    notifyItemChanged(position);
                    if(onItemClickListener!=null){
                        onItemClickListener.onVisiableChanged(node,visiable);
                    }
                }else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickItem(node);
                    }
                }
            }
        });

    }
    /**
     * Rows whose value is not a DeviceBaseInfo get a fixed unknown flag and no verifying label,
     * and are logged as JSON.
     */
    private void handleUnknow(ViewHolder holder,CommNode node,int position){
        resetFlags(holder,R.drawable.shape_power_unknow_corner_bg);
        showFlag(holder.tvFlag1,"未知");
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        holder.tv_verifying.setVisibility(View.GONE);
        initBaseListener(holder,node,position);
        Log.e("wgg", "未知实体:"+ JsonPrinter.printf(node));
    }


    private void handleDevice(ViewHolder holder,CommNode node, DeviceBaseInfo device,int position){
        resetFlags(holder,R.drawable.shape_power_changer_corner_bg);
        showFlag(holder.tvFlag1,CommDaoEntityUtils.getApparatusTypeName(device));
        holder.tvName.setText(node.getName());
        holder.tvLocation.setText(node.getLocationStr());
        holder.tvTime.setText(node.getTimeStr());
        // The verifying label appears when the device has a non-zero server time but verifyStatus
        // is still 0.
        if(device.getServerTime()!=0&&device.getVerifyStatus()==0){
            holder.tv_verifying.setVisibility(View.VISIBLE);
        }else {
            holder.tv_verifying.setVisibility(View.GONE);
        }
        // The updates label appears when either the device or its point has differing server and
        // local times, for example server 5 and local 7.
        if(device.getServerTime()!=device.getLocalTime()||(node.getPoint().getServerTime()!=node.getPoint().getLocalTime())){
            holder.tvUpdates.setVisibility(View.VISIBLE);
        }else {
            holder.tvUpdates.setVisibility(View.GONE);
        }
        // For the GPS personal app both labels end up hidden, whatever the checks above decided.
        if(CommunicationSettings.getInstance().isGPSPersonalApp()){
            holder.tv_verifying.setVisibility(View.GONE);
            holder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(holder,node,position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView flagImg;
        TextView tvName;
        TextView tvUpdates;
        TextView tv_verifying;
        LinearLayout llFlagBar;
        CheckBox checkBox;
        TextView tvLocation;
        TextView tvTime;
        TextView tvFlag1;
        TextView tvFlag2;
        TextView tvFlag3;
        TextView tvFlag4;
        TextView tvFlag5;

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
     * Every full refresh goes through here: re-sort ascending, rebind, then tell the EmptyListener
     * the current filter key, which may be null.
     */
    void notifyDataSetChangedPrivate(){
        Collections.sort(dataInShow, new ComparatorByName(ComparatorByName.MODE_ASC));
        notifyDataSetChanged();
        if(emptyListener!=null){
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }
    /**
     * Checks only the nodes currently shown; checked ids of filtered-out nodes are kept.
     */
    public void selectAll(){
        for (CommNode node : dataInShow) {
            check(node.getPointId());
        }
        onCheckChanged();
    }

    /**
     * 如果当前显示的项目全部被选中，就反选(全不选),如果存在未选中的项目 就 全选
     */
    public void selectAllOrNot(){
        // Starts true, so an empty shown list counts as all selected and leads to unselectAll. The
        // loop stops at the first unchecked node: for checks [yes, no, yes] it ends at the second
        // node and selects all.
        boolean isAllSelected = true;
        for (CommNode node : dataInShow) {
            isAllSelected = isChecked(node.getPointId());
            if(!isAllSelected){
                break;
            }
        }
        if(isAllSelected){
            unselectAll();
        }else {
            selectAll();
        }
    }

    /**
     * Unchecks only the shown nodes, unlike clearAllSelect, which empties the whole id set.
     */
    public void unselectAll(){
        for (CommNode node : dataInShow) {
            uncheck(node.getPointId());
        }
        onCheckChanged();
    }

    public void clearAllSelect(){
        uncheckAll();
        onCheckChanged();
    }

    /**
     * Refreshes rows so check boxes match the id set, then reports the total checked count, which
     * includes hidden nodes.
     */
    private void onCheckChanged() {
        notifyDataSetChangedPrivate();
        if(null!=onItemClickListener) {
            onItemClickListener.onCheckChanged(getCheckedSize());
        }
    }
    public static interface EmptyListener {
        void onEmptyStateChanged(String filterKey);
    }
    public static interface OnItemClickListener {
        void onClickItem(CommNode data);
        void onCheckChanged(int checkSize);
        void onVisiableChanged(CommNode data,boolean checked);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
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
     * Returns a new list, so callers can change it without touching the adapter's set.
     */
    public ArrayList<Long> getCheckedItemIds() {
         return new ArrayList<>(checkedItemIds);
    }

    /**
     * Orders nodes waiting for upload first, then nodes waiting for verification, then by name
     * collated for Locale.CHINA. Null nodes and null names go first. MODE_DSC multiplies every
     * result by -1, reversing the whole order.
     */
    public static class ComparatorByName implements Comparator<CommNode> {
        private int mode=MODE_ASC;
        public static final int MODE_ASC=1;
        public static final int MODE_DSC=-1;
        /**
         * Any negative argument means descending; zero or positive means ascending.
         */
        public ComparatorByName(int mode){
            if(mode<0){
                this.mode=MODE_DSC;
            }else{
                this.mode=MODE_ASC;
            }
        }
        public ComparatorByName(){
            this(MODE_ASC);
        }
        @Override
        public int compare(CommNode lh, CommNode rh) {
            if(lh==null&&rh==null)
                return 0;
            if(lh==null){
                return (-1)*mode;
            }
            if(rh==null){
                return (1)*mode;
            }
            // Example in ascending mode: lh waits for upload and rh does not, so the result is -1
            // and lh sorts first; descending gives 1.
            if ((lh.isWaitUpload()&&!rh.isWaitUpload())) {
                return (-1)*mode;
            } else if ((!lh.isWaitUpload()&&rh.isWaitUpload())) {
                return (1)*mode;
            }
            if ((lh.isWaitVertify()&&!rh.isWaitVertify())) {
                return (-1)*mode;
            } else if ((!lh.isWaitVertify()&&rh.isWaitVertify())) {
                return (1)*mode;
            }
            if (lh.getName() == null && rh.getName() == null) {
                return 0;
            }
            if (lh.getName() == null) {
                return mode*-1;
            }
            if (rh.getName() == null)
                return mode*1;

            // A Collator is fetched on every comparison. Comparing CollationKeys follows the
            // locale's collation rules rather than raw char codes.
            Collator collator = Collator.getInstance(Locale.CHINA);
            CollationKey k1 = collator.getCollationKey(lh.getName());
            CollationKey k2 = collator.getCollationKey(rh.getName());
            if(k1==null){
                return (-1)*mode;
            }
            if(k2==null){
                return (1)*mode;
            }
            return k1.compareTo(k2)*mode;
        }
    }
}
