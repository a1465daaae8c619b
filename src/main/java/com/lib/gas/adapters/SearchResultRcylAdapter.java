/*
 * Shows a list of SearchNode entries that can be narrowed by a name substring, sorted by name, and
 * lets the user tick entries by point id. The adapter keeps every node in datas and the visible
 * subset in dataInShow; replace, search and add rebuild or extend dataInShow from datas. Most full
 * refreshes pass through notifyDataSetChangedPrivate, which sorts dataInShow by Chinese collation
 * before notifying RecyclerView and the EmptyListener. Ticked ids live in their own set, so they
 * survive filtering and rebinding. Item clicks and selection counts are reported through
 * OnItemClickListener.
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
import com.lib.gas.beans.SearchNode;
import com.lib.gas.model.beans.DeviceNormalPoint;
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

/*****
 * 搜索结果的适配器
 * 能按关键字过滤名称
 */
public class SearchResultRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final static int MODE_NORMAL = 0;
    public final static int MODE_PICK = 1;
    public final static int MODE_VISIABILITY = 2;
    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;
    /**
     * Filtered, name-sorted view of datas; positions passed to RecyclerView index into this list.
     */
    private List<SearchNode> dataInShow = new ArrayList<>();
    private List<SearchNode> datas = new ArrayList<>();
    /**
     * Current search key; null or empty means no filtering.
     */
    private String fillterKey;

    /**
     * Ticked point ids, kept apart from the lists so a tick stays set while its node is hidden by
     * the search.
     */
    private Set<Long> checkedItemIds = new HashSet<>();

    public void clear() {
        datas.clear();
        dataInShow.clear();
        notifyDataSetChangedPrivate();
    }

    /**
     * Appends without re-sorting, so the new row sits at the end until the next full refresh sorts
     * dataInShow. With a key set, a node whose name is empty is kept in datas but never shown.
     */
    public void add(SearchNode data) {
        datas.add(data);
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.add(data);
            notifyItemInserted(dataInShow.size() - 1);
        } else {
            String name = data.getName();
            if(TextUtils.isEmpty(name)){
                return;
            }
            if (name.contains(fillterKey)) {
                dataInShow.add(data);
                notifyItemInserted(dataInShow.size() - 1);
            }
        }
    }

    /**
     * Selection is cleared first, so ids ticked in the previous list never carry over to the new
     * one.
     */
    public void replace(List<SearchNode> datas) {
        clearAllSelect();
        this.datas.clear();
        this.datas.addAll(datas);
        fillter();
        notifyDataSetChangedPrivate();
    }

    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            dataInShow.addAll(doSearch(fillterKey, datas));
        }
    }

    public void search(String key) {
        fillterKey = key;
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Case-sensitive substring match via String.contains: key "Pump" keeps "Pump 3" but drops
     * "pump 3". Nodes with an empty name never match.
     */
    private List<SearchNode> doSearch(String key, List<SearchNode> basic) {
        List<SearchNode> searchResult = new ArrayList<>();
        for (int i = 0; i < basic.size(); i++) {
            String name = basic.get(i).getName();
            if (!TextUtils.isEmpty(name)) {
                // 搜索的算法..
                if (name.contains(key)) {
                    searchResult.add(basic.get(i));
                }
            }
        }
        return searchResult;
    }

    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    /**
     * Returns the live list, so changes made through it skip the adapter's notifications.
     */
    public List<SearchNode> getItems() {
        return dataInShow;
    }

    public List<SearchNode> getAllItems() {
        return datas;
    }

    /**
     * Returns null for any index outside dataInShow, including negative ones, instead of throwing.
     */
    public SearchNode getItem(int index) {
        try {
            return dataInShow.get(index);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gas_item_data_rcyl_box, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchNode data = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvUpdates.setVisibility(View.GONE);
        // The checkbox is shown only when ModuleSettings reports isGPSPersonalApp; INVISIBLE
        // rather than GONE keeps its space in the row.
        if(ModuleSettings.getInstance().isGPSPersonalApp()){
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }else {
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        }

        // Only DeviceNormalPoint values get device-specific flags and labels; every other value is
        // drawn as an unknown entity.
        if (data.getValue() instanceof DeviceNormalPoint) {
            handleDevice(viewHolder, data, (DeviceNormalPoint) data.getValue(), position);
        } else {
            handleUnknow(viewHolder, data, position);
        }
        viewHolder.flagImg.setImageResource(MarkerIconManger.getIcon(data.getType(), data.getValue()));
    }

    /**
     * A recycled row may still show flags from its last item, so all five are hidden and given the
     * same background before one is shown again.
     */
    private void resetFlags(ViewHolder holder, int resId) {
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

    private void showFlag(TextView tvFlag, String name) {
        tvFlag.setVisibility(View.VISIBLE);
        tvFlag.setText(name);
    }

    /**
     * The position argument is not read; the handlers capture only the node.
     */
    private void initBaseListener(ViewHolder viewHolder, final SearchNode node, final int position) {
        // 根据 id 是否 被选中 来决定 勾选状态
        viewHolder.checkBox.setChecked(isChecked(node.getPointId()));
        // The isPressed guard ignores changes that do not come from a touch, such as the
        // setChecked call during binding. At that moment the listener from the row's previous item
        // is still attached, and without the guard it would tick or untick that other item's id.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (b) {
                    check(node.getPointId());
                } else {
                    uncheck(node.getPointId());
                }
                // Each user toggle triggers a full refresh and then reports the new selection
                // count.
                onCheckChanged();
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClickItem(node);
                }
            }
        });
    }

    /**
     * Unknown nodes get a single flag with the fixed text 未知, and the raw node is logged as JSON
     * every time such a row is bound.
     */
    private void handleUnknow(ViewHolder viewHolder, SearchNode data, int position) {
        resetFlags(viewHolder, R.drawable.shape_power_unknow_corner_bg);
        showFlag(viewHolder.tvFlag1, "未知");
        viewHolder.tvName.setText(data.getName());
        viewHolder.tvLocation.setText(data.getLocationStr());
        viewHolder.tvTime.setText(data.getTimeStr());
        viewHolder.tv_verifying.setVisibility(View.GONE);
        Log.e("SearchAdapter", "未知实体:" + JsonPrinter.printf(data));
        initBaseListener(viewHolder, data, position);
    }

    private void handleDevice(ViewHolder viewHolder, SearchNode data, DeviceNormalPoint device, int position) {
        resetFlags(viewHolder, R.drawable.shape_power_changer_corner_bg);
        showFlag(viewHolder.tvFlag1, device.getName());
        viewHolder.tvName.setText(data.getName());
        viewHolder.tvLocation.setText(data.getLocationStr());
        viewHolder.tvTime.setText(data.getTimeStr());
        // The verifying label appears only when the server time is non-zero and the verify status
        // is 0.
        if (device.getServerTime() != 0 && device.getVerifyStatus() == 0) {
            viewHolder.tv_verifying.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_verifying.setVisibility(View.GONE);
        }
        // The updates label appears when either the device or the node's point has a server time
        // different from its local time.
        if(device.getServerTime()!=device.getLocalTime() ||
                data.getPoint().getServerTime()!= data.getPoint().getLocalTime()){
            viewHolder.tvUpdates.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvUpdates.setVisibility(View.GONE);
        }
        // Under isGPSPersonalApp both status labels are hidden no matter what the checks above
        // decided.
        if(ModuleSettings.getInstance().isGPSPersonalApp()){
            viewHolder.tv_verifying.setVisibility(View.GONE);
            viewHolder.tvUpdates.setVisibility(View.GONE);
        }
        initBaseListener(viewHolder, data, position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView flagImg;
        TextView tvName;
        LinearLayout llFlagBar;
        TextView tvFlag1;
        TextView tvFlag2;
        TextView tvFlag3;
        TextView tvFlag4;
        TextView tvFlag5;
        TextView tv_verifying;
        TextView tvLocation;
        TextView tvTime;
        TextView tvUpdates;
        CheckBox checkBox;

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
     * Sorts dataInShow ascending by name before notifying, so each full refresh also restores name
     * order. The EmptyListener receives the current filter key, not the item count.
     */
    void notifyDataSetChangedPrivate() {
        Collections.sort(dataInShow, new ComparatorByName(ComparatorByName.MODE_ASC));
        notifyDataSetChanged();
        if(emptyListener!=null){
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }

    /**
     * Only visible rows are ticked; ids already ticked for hidden rows stay as they are.
     */
    public void selectAll() {
        for (SearchNode data : dataInShow) {
            check(data.getPointId());
        }
        onCheckChanged();
    }

    /**
     * Toggles the visible rows as a group: if every visible row is ticked, all of them are
     * unticked, otherwise all are ticked. With no visible rows the loop never runs, isAllCheck
     * stays true, and unselectAll only refreshes and reports.
     */
    public void selectAllOrNot() {
        boolean isAllCheck = true;
        for (SearchNode data : dataInShow) {
            isAllCheck = isChecked(data.getPointId());
            if (!isAllCheck) {
                break;
            }
        }
        if (isAllCheck) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    public void unselectAll() {
        for (SearchNode data : dataInShow) {
            uncheck(data.getPointId());
        }
        onCheckChanged();
    }

    public void clearAllSelect() {
        uncheckAll();
        onCheckChanged();
    }

    /**
     * The count passed on comes from the whole id set, so it includes ticked ids whose rows are
     * hidden by the search.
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

    public interface EmptyListener{
        void onEmptyStateChanged(String result);
    }

    public interface OnItemClickListener {
        void onCheckChanged(int selectCount);

        void onClickItem(SearchNode data);
        void onVisiableChanged(SearchNode data,boolean visiable);
    }

    private void check(Long pointId) {
        checkedItemIds.add(pointId);
    }

    private void uncheck(Long pointId) {
        checkedItemIds.remove(pointId);
    }

    private void uncheckAll() {
        checkedItemIds.clear();
    }

    private boolean isChecked(Long pointId) {
        return checkedItemIds.contains(pointId);
    }

    public int getCheckedSize() {
        return checkedItemIds.size();
    }

    /**
     * Returns a copy, so the caller cannot change the selection through it; the set gives no fixed
     * order.
     */
    public ArrayList<Long> getCheckedItemIds() {
        return new ArrayList<>(checkedItemIds);
    }

    /**
     * Orders nodes by name using Chinese-locale collation. A null node or a null name comes before
     * any non-null one in ascending mode and after it in descending mode.
     */
    public static class ComparatorByName implements Comparator<SearchNode> {

        public final static int MODE_ASC = 1;
        public final static int MODE_DSC = -1;
        private int mode = MODE_ASC;
        /**
         * Any negative mode becomes -1 and any other value becomes 1, so passing 0 gives ascending
         * order.
         */
        public ComparatorByName(int mode) {
            if(mode<0){
                this.mode = -1;
            }else {
                this.mode = 1;
            }
        }
        public ComparatorByName() {
            this(MODE_ASC);
        }

        @Override
        public int compare(SearchNode o1, SearchNode o2) {
            if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null) {
                return -1 * mode;
            } else if (o2 == null) {
                return 1 * mode;
            }
            if (o1.getName() == null && o2.getName() == null) {
                return 0;
            }
            if (o1.getName() == null) {
                return -1 * mode;
            }
            if (o2.getName() == null) {
                return 1 * mode;
            }
            // A new Collator is fetched on each comparison, so sorting n items makes roughly n log
            // n lookups.
            Collator c = Collator.getInstance(Locale.CHINA);
            CollationKey ck1 = c.getCollationKey(o1.getName());
            CollationKey ck2 = c.getCollationKey(o2.getName());

            if (ck1 == null) {
                return -1 * mode;
            } else if (ck2 == null) {
                return 1 * mode;
            }
            // Multiplying by mode flips the sign: in descending mode a negative key result becomes
            // positive and the pair is swapped.
            return ck1.compareTo(ck2) * mode;
        }
    }

}
