/*
 * Keeps every customer in datas and shows a filtered subset, dataInShow, in a RecyclerView.
 * fillter rebuilds dataInShow after replace or search, either copying all customers or keeping
 * those whose field chosen by searchType contains the key. clear, replace and search refresh
 * through notifyDataSetChangedPrivate, which also passes the current key to the EmptyListener. In
 * pick mode each row shows a CheckBox that is checked when its customer number equals
 * selectNumber; otherwise it shows a settings icon. Row and icon taps go to OnItemClickListener
 * with a type code.
 */
package com.lib.highvoltage.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerCustomer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @decrription 用户查询及选择列表器
 */
public class PowerCustomersRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PowerCustomer> dataInShow;// 根据当前搜索关键字输出
    private List<PowerCustomer> datas;// 所有展示数据
    private String searchKey;// 当前搜索关字
    /**
     * 0 searches names, 1 mobiles, 2 customer numbers and 3 meter numbers; doSearch treats any
     * other value as 0.
     */
    private int searchType;// 当前搜索的关键字类型

    private boolean pickMode;// 选择模式，是否需要显示CheckBox
    /**
     * Compared with each row's customer number on bind; null leaves every box unchecked.
     */
    private String selectNumber;// pickMode中，选择后的用户号

    private EmptyListener emptyListener;
    private OnItemClickListener onItemClickListener;

    public PowerCustomersRcylAdapter() {
        dataInShow = new ArrayList<>();
        datas = new ArrayList<>();

        // Zero selects name search until search sets another type.
        searchType = 0;

        pickMode = false;
    }

    /**
     * searchKey, searchType and selectNumber are kept, so a later replace is still filtered by the
     * old key.
     */
    public void clear() {
        datas.clear();
        dataInShow.clear();
        notifyDataSetChangedPrivate();
    }

    /**
     * The node always goes into datas. With no search key it is shown at once. With a key it is
     * shown only if doSearch matches it on the current searchType field. This path
     * only notifies an insertion, so emptyListener is not called.
     */
    public void add(PowerCustomer node) {
        datas.add(node);

        if (TextUtils.isEmpty(searchKey)) {
            dataInShow.add(node);
            notifyItemInserted(dataInShow.size() - 1);
        } else {
            if (!doSearch(searchKey, Collections.singletonList(node)).isEmpty()) {
                dataInShow.add(node);
                notifyItemInserted(dataInShow.size() - 1);
            }
        }
    }

    /**
     * Copies the elements into datas, so later changes to the caller's list do not reach the
     * adapter; the copy is then filtered by the current key.
     */
    public void replace(List<PowerCustomer> nodes) {
        datas.clear();
        datas.addAll(nodes);
        fillter();
        notifyDataSetChangedPrivate();
    }

    private void fillter() {
        dataInShow.clear();
        // TextUtils.isEmpty treats null and "" the same, so search with either key shows every
        // customer.
        if (TextUtils.isEmpty(searchKey)) {
            dataInShow.addAll(datas);
        } else {
            List<PowerCustomer> resultSearch = doSearch(searchKey, datas);
            dataInShow.addAll(resultSearch);
        }

    }

    /**
     * The type matters only when the key is non-empty; with an empty key fillter copies all
     * customers.
     */
    public void search(int searchType, String searchKey) {
        this.searchType = searchType;
        this.searchKey = searchKey;
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Matching is a case-sensitive substring test with String.contains. For example, type 2 with
     * key "12" keeps customers whose customer number contains "12" anywhere, in their original
     * order.
     */
    private List<PowerCustomer> doSearch(String key, List<PowerCustomer> datas) {
        switch (searchType) {
            case 0:
                return searchByName(key, datas);
            case 1:
                return searchByMoblie(key, datas);
            case 2:
                return searchByCustomerNumber(key, datas);
            case 3:
                return searchByMeterNumber(key, datas);
        }
        return searchByName(key, datas);
    }

    private List<PowerCustomer> searchByName(String key, List<PowerCustomer> datas) {
        List<PowerCustomer> result = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String name = datas.get(i).getName();
            // A customer whose name is null or empty never matches any key.
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (name.contains(key)) {
                result.add(datas.get(i));
            }
        }
        return result;
    }

    /**
     * Same rule as searchByName, applied to the mobile field; the other two searches below apply
     * it to the customer number and the meter number.
     */
    private List<PowerCustomer> searchByMoblie(String key, List<PowerCustomer> datas) {
        List<PowerCustomer> result = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String name = datas.get(i).getMobile();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (name.contains(key)) {
                result.add(datas.get(i));
            }
        }
        return result;
    }

    private List<PowerCustomer> searchByCustomerNumber(String key, List<PowerCustomer> datas) {
        List<PowerCustomer> result = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String name = datas.get(i).getCustomerNumber();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (name.contains(key)) {
                result.add(datas.get(i));
            }
        }
        return result;
    }

    private List<PowerCustomer> searchByMeterNumber(String key, List<PowerCustomer> datas) {
        List<PowerCustomer> result = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String name = datas.get(i).getMeterNumber();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (name.contains(key)) {
                result.add(datas.get(i));
            }
        }
        return result;
    }

    /**
     * The listener receives only the current key, possibly null; getItemCount gives the size of
     * the filtered list.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(searchKey);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_list, parent, false);
        return new PowerCustomersRcylAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleItem((PowerCustomersRcylAdapter.ViewHolder) holder, position);
    }

    private void handleItem(final PowerCustomersRcylAdapter.ViewHolder holder, final int position) {
        final PowerCustomer customer = getItem(position);
        holder.tvTitle.setText(String.format("%s", customer.getName()));
        holder.tv_number.setText(String.format("户号:%s", customer.getCustomerNumber()));
        holder.tv_meter_number.setText(String.format("表号:%s", customer.getMeterNumber()));
        // A null mobile would format as the text "null", so it is shown as an empty string; tel is
        // handled the same way, while the name and the two numbers are not checked.
        holder.tv_mobile.setText(String.format("手机:%s", TextUtils.isEmpty(customer.getMobile()) ? "" : customer.getMobile()));
        holder.tv_tel.setText(String.format("电话:%s", TextUtils.isEmpty(customer.getTel()) ? "" : customer.getTel()));

        // setPickMode does not notify, so this branch applies only to rows bound after a later
        // refresh.
        if (this.pickMode) {
            holder.cbxChoose.setVisibility(View.VISIBLE);
            holder.ivSetting.setVisibility(View.GONE);
        } else {
            holder.ivSetting.setVisibility(View.VISIBLE);
            holder.cbxChoose.setVisibility(View.GONE);
        }

        // The check state is set on every bind because holders are recycled and would otherwise
        // keep an earlier row's state.
        if (selectNumber != null && selectNumber.equals(customer.getCustomerNumber())) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }


        // Type 1 marks a settings-icon tap; a tap on the whole row reports type 0.
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1, customer);
                }
            }
        });

        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked during bind fires the listener left over from the holder's previous
                // bind; the isPressed guard ignores such changes, so only a user press changes
                // selectNumber.
                if (!buttonView.isPressed()) {
                    return;
                }

                // Only one number is kept, so the full rebind unchecks every other row. Pressing a
                // checked box stores the same number again, and the rebind shows it checked.
                selectNumber = customer.getCustomerNumber();
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0, customer);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tv_number, tv_meter_number, tv_mobile, tv_tel;
        ImageView ivSetting;
        CheckBox cbxChoose;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
            cbxChoose = view.findViewById(R.id.cbx_choose);
            tv_meter_number = view.findViewById(R.id.tv_meter_number);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            tv_tel = view.findViewById(R.id.tv_tel);
            ivSetting = view.findViewById(R.id.iv_setting);
        }
    }

    /**
     * Returns null for positions outside the filtered list.
     */
    public PowerCustomer getItem(int position) {
        try {
            return dataInShow.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the filtered list, not datas, and it is the adapter's own list.
     */
    public List<PowerCustomer> getItems() {
        return dataInShow;
    }

    //<editor-fold desc="选择模式">
    public void setPickMode(boolean pickMode) {
        this.pickMode = pickMode;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    /**
     * Does not refresh; the new selection shows on the next bind.
     */
    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }
    //</editor-fold>

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * itemtype is 0 for a row tap and 1 for a settings-icon tap.
         */
        void onItemClick(int itemtype, PowerCustomer customer);
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public interface EmptyListener {
        void onEmptyStateChanged(String key);
    }
}
