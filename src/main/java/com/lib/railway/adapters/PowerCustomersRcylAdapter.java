/*
 * Shows a list of customers that can be narrowed by a search key on one chosen field. datas keeps
 * every customer given through replace or add, while dataInShow holds the subset that matches
 * searchKey, and the RecyclerView draws only that subset. search stores the field and key and
 * recomputes the subset. replace, search and clear refresh through notifyDataSetChangedPrivate,
 * which passes the current key to the empty listener so the screen can react to an empty result.
 * In pick mode each row shows a checkbox, and the selection is a single customer number shared by
 * all rows.
 */
package com.lib.railway.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;
import com.lib.railway.power.beans.PowerCustomer;
import com.lib.railway.utils.StringTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 客户列表adapter
 */

public class PowerCustomersRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subset of datas in the same order, rebuilt by fillter; positions and the item count refer to
     * this list.
     */
    private List<PowerCustomer> dataInShow = new ArrayList<>();
    private List<PowerCustomer> datas = new ArrayList<>();

    /**
     * Chooses the field doSearch matches on; it keeps its value across later replace and add
     * calls.
     */
    private int searchType = 0;
    private String searchKey;
    private EmptyListener emptyListener;

    private boolean pickMode = false;
    /**
     * Compared with each row's customer number, so every row with that number is checked; null
     * means no row is checked.
     */
    private String selectNumber;

    private OnItemClickListener onItemClickListener;


    public PowerCustomersRcylAdapter() {
    }


    /**
     * The search key and type are kept, so customers added afterwards are still filtered.
     */
    public void clear() {
        datas.clear();
        dataInShow.clear();
        this.notifyDataSetChangedPrivate();
    }

    /**
     * The node is shown only if doSearch matches it on the current searchType field. This path
     * notifies a single insertion and does not call the empty listener.
     */
    public void add(PowerCustomer data) {
        datas.add(data);

        if (TextUtils.isEmpty(searchKey)) {
            dataInShow.add(data);
            notifyItemInserted(dataInShow.size() - 1);
        } else {
            if (!doSearch(searchKey, Collections.singletonList(data)).isEmpty()) {
                dataInShow.add(data);
                notifyItemInserted(dataInShow.size() - 1);
            }
        }

    }


    /**
     * Copies the given customers into datas, so later changes to the caller's list do not reach
     * the adapter; the shown subset is then recomputed with the current key.
     */
    public void replace(List<PowerCustomer> payWays) {
        datas.clear();
        datas.addAll(payWays);

        fillter();

        notifyDataSetChangedPrivate();
    }

    /**
     * A null or empty key shows every customer; otherwise only the matches from doSearch are
     * shown, in datas order.
     */
    private void fillter() {
        dataInShow.clear();

        if (TextUtils.isEmpty(searchKey)) { // 未搜索时
            dataInShow.addAll(datas);
        } else { // 根据key 过滤
            List<PowerCustomer> filterData = doSearch(searchKey, datas);
            dataInShow.addAll(filterData);
        }

    }


    /**
     * 根据关键字过滤出数据
     *
     * @param key
     */
    public void search(int searchType, String key) {
        // A null or empty key clears the filter, but searchType is still stored.
        this.searchType = searchType;
        this.searchKey = key;

        fillter();

        this.notifyDataSetChangedPrivate();
    }

    private List<PowerCustomer> doSearch(String key, List<PowerCustomer> datas) {

        // 1 matches on the mobile, 2 on the customer number, 3 on the meter number, and any other
        // value, including the starting 0, matches on the name.
        switch (searchType) {

            case 1: // 手机
                return searchByMoblie(key, datas);

            case 2: // 客户号
                return searchByCustomerNumber(key, datas);

            case 3: // 表号
                return searchByMeterNumber(key, datas);

            default: // 名称
                return searchByName(key, datas);


        }
    }

    /**
     * A customer is kept when the pattern built by StringTools.searchPattern finds a match
     * anywhere in the name through find; customers with a null or empty name are never kept. The
     * other three search methods follow the same steps on their own field.
     */
    private List<PowerCustomer> searchByName(String key, List<PowerCustomer> datas) { // 根据名称 查询
        List<PowerCustomer> newData = new ArrayList<>();

        Pattern p = StringTools.searchPattern(key);

        for (int i = 0; i < datas.size(); i++) {
            String value = datas.get(i).getName();

            if (TextUtils.isEmpty(value)) {
                continue;
            }
            Matcher matcher = p.matcher(value);
            if (matcher.find()) {
                newData.add(datas.get(i));
            }
        }
        return newData;
    }

    private List<PowerCustomer> searchByMoblie(String key, List<PowerCustomer> datas) { // 根据手机 查询
        List<PowerCustomer> newData = new ArrayList<>();

        Pattern p = StringTools.searchPattern(key);

        for (int i = 0; i < datas.size(); i++) {
            String value = datas.get(i).getMobile();

            if (TextUtils.isEmpty(value)) {
                continue;
            }
            Matcher matcher = p.matcher(value);
            if (matcher.find()) {
                newData.add(datas.get(i));
            }
        }
        return newData;
    }

    private List<PowerCustomer> searchByCustomerNumber(String key, List<PowerCustomer> datas) { // 根据客户号 查询
        List<PowerCustomer> newData = new ArrayList<>();

        Pattern p = StringTools.searchPattern(key);

        for (int i = 0; i < datas.size(); i++) {
            String value = datas.get(i).getCustomerNumber();

            if (TextUtils.isEmpty(value)) {
                continue;
            }
            Matcher matcher = p.matcher(value);
            if (matcher.find()) {
                newData.add(datas.get(i));
            }
        }
        return newData;
    }

    private List<PowerCustomer> searchByMeterNumber(String key, List<PowerCustomer> datas) { // 根据表号 查询
        List<PowerCustomer> newData = new ArrayList<>();

        Pattern p = StringTools.searchPattern(key);

        for (int i = 0; i < datas.size(); i++) {
            String value = datas.get(i).getMeterNumber();

            if (TextUtils.isEmpty(value)) {
                continue;
            }
            Matcher matcher = p.matcher(value);
            if (matcher.find()) {
                newData.add(datas.get(i));
            }
        }
        return newData;
    }


    /**
     * notifydataSetChanged，里面会把数据为空通知掉用。
     */
    void notifyDataSetChangedPrivate() {
        // The empty listener is called on every such refresh, not only when emptiness changes, and
        // it receives the key, which may be null.
        this.notifyDataSetChanged();

        if (this.emptyListener != null) {
            emptyListener.onEmptyStateChanged(searchKey);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_customer_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        handleItem((ViewHolder) parent, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        PowerCustomer customer = getItem(position);

        holder.tvTitle.setText(String.format("%s", customer.getName()));
        holder.tv_number.setText(String.format("户号:%s", customer.getCustomerNumber()));
        holder.tv_meter_number.setText(String.format("表号:%s", customer.getMeterNumber()));
        // Only mobile and tel fall back to empty text when missing; the other fields are formatted
        // as they are.
        holder.tv_mobile.setText(String.format("手机:%s", TextUtils.isEmpty(customer.getMobile()) ? "" : customer.getMobile()));
        holder.tv_tel.setText(String.format("电话:%s", TextUtils.isEmpty(customer.getTel()) ? "" : customer.getTel()));

        if (pickMode) { // 选择模式
            holder.cbxChoose.setVisibility(View.VISIBLE);
        } else {
            holder.cbxChoose.setVisibility(View.GONE);
        }

        // setChecked runs while the listener from this view's previous bind is still attached,
        // which is why that listener ignores changes that do not come from a press.
        if (selectNumber != null && selectNumber.equals(customer.getCustomerNumber())) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }

        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a real tap gets past here. Without this check, setChecked during a rebind
                // would overwrite selectNumber with whichever row the recycled view showed before.
                if (!buttonView.isPressed()) {
                    return;
                }

                // Pressing a box that is already checked unchecks it, but this line still stores
                // the same number and the redraw checks it again, so a tap always selects and
                // never clears.
                selectNumber = customer.getCustomerNumber();

                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(customer);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    /**
     * Returns null for a position outside dataInShow.
     */
    public PowerCustomer getItem(int position) {
        try {
            return dataInShow.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the filtered list itself, not datas, and changes made through it are not followed by
     * any redraw.
     */
    public List<PowerCustomer> getItems() {
        return dataInShow;
    }

    /**
     * Neither this setter nor setSelectNumber refreshes rows, so the change shows only after the
     * next redraw, such as from search or replace.
     */
    public void setPickMode(boolean pickMode) {
        this.pickMode = pickMode;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tv_number; // 户号
        TextView tv_meter_number; // 表号
        TextView tv_mobile; // 手机
        TextView tv_tel; // 电话
        CheckBox cbxChoose;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            cbxChoose = (CheckBox) itemView.findViewById(R.id.cbx_choose);
            tv_meter_number = (TextView) itemView.findViewById(R.id.tv_meter_number);
            tv_mobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tv_tel = (TextView) itemView.findViewById(R.id.tv_tel);


        }
    }

    /**
     * 设置item点击监听器
     *
     * @param onItemClickListener callback
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * item 点击监听器
     */
    public interface OnItemClickListener {
        /**
         * 点击
         *
         * @param customer
         */
        void onItemClick(PowerCustomer customer);

    }

    public void setEmptyListener(EmptyListener listener) {
        this.emptyListener = listener;
    }

    /**
     * 数据为空的状态更改监听器
     */
    public interface EmptyListener {
        /**
         * 数据为空的状态改变时
         *
         * @param key 过滤的关键字
         */
        void onEmptyStateChanged(String key);
    }
}
