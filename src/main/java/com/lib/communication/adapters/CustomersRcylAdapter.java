/*
 * Shows a searchable list of CommCustomer records in a RecyclerView, with an optional pick mode.
 * datas holds every record and dataInShow the ones passing the current filter; replace, search and
 * clear rebuild or empty dataInShow and notify through notifyDataSetChangedPrivate, which also
 * tells the EmptyListener, while add inserts a single row. searchType picks which field the key is
 * matched against. Rows report taps to OnItemClickListener with type 0 for the row and 1 for the
 * settings icon, and pressing the checkbox moves the single selection held in selectNumber.
 */
package com.lib.communication.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.communication.R;
import com.lib.communication.model.beans.CommCustomer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomersRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 要显示的数据
     */
    private List<CommCustomer> dataInShow = new ArrayList<>();
    /**
     * 所有的数据
     */
    private List<CommCustomer> datas = new ArrayList<>();
    /**
     * Field selector for doSearch: 1, 2 and 3 pick the fields listed on search, and any other
     * value, including this default 0, picks the name.
     */
    private int searchType = 0;//默认按姓名搜索
    /**
     * Null or empty means no filter; passed to the EmptyListener on each full refresh.
     */
    private String searchKey;
    /**
     * 是否为选择模式
     */
    private boolean pickMode = false;
    /**
     * Customer number of the checked row, compared on every bind; null leaves all rows unchecked.
     */
    private String selectNumber;

    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;

    /**
     * Empties both lists but keeps searchType and searchKey, so the next replace is still
     * filtered.
     */
    public void clear() {
        datas.clear();
        dataInShow.clear();
        notifyDataSetChangedPrivate();
    }

    /**
     * Always appends to datas. The item is shown only if it passes the filter, and only the new
     * row is notified, with no empty callback. The check here uses the field chosen by
     * searchType.
     */
    public void add(CommCustomer node) {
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
     * Replaces the full list and reapplies the current field and key before notifying.
     */
    public void replace(List<CommCustomer> nodes) {
        datas.clear();
        datas.addAll(nodes);
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Must run after datas or the filter changes and before notifying, since binding and
     * getItemCount read only dataInShow.
     */
    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(searchKey)) {
            dataInShow.addAll(datas);
        } else {
            List<CommCustomer> result = doSearch(searchKey, datas);
            dataInShow.addAll(result);
        }
    }

    /**
     * <p>1:搜索手机；2:搜索账号；3:搜索密码；其它:搜索姓名</p>
     *
     * @param searchType 1:搜索手机；2:搜索账号；3:搜索密码；其它:搜索姓名
     */
    public void search(int searchType, String key) {
        this.searchType = searchType;
        this.searchKey = key;
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Dispatches on searchType as stored at call time; every branch keeps list order and matches
     * key as a case-sensitive substring.
     */
    private List<CommCustomer> doSearch(String key, List<CommCustomer> list) {
        switch (searchType) {
            case 1:
                return searchByMoblie(key, list);
            case 2:
                return searchByCustomerNumber(key, list);
            case 3:
                return searchByMeterNumber(key, list);
            default:
                return searchByName(key, list);
        }
    }

    /**
     * Null or empty names are skipped, so they never match. For key "an", "plant" is kept while
     * "Andes" is dropped because the match is case-sensitive.
     */
    private List<CommCustomer> searchByName(String key, List<CommCustomer> list) {
        List<CommCustomer> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (TextUtils.isEmpty(name)) continue;
            if (name.contains(key)) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /**
     * Same substring test against the mobile number: key "138" keeps a mobile "13800001111", and
     * records with no mobile are skipped.
     */
    private List<CommCustomer> searchByMoblie(String key, List<CommCustomer> list) {
        List<CommCustomer> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String mobile = list.get(i).getMobile();
            if (TextUtils.isEmpty(mobile)) continue;
            if (mobile.contains(key)) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /**
     * Same test against getCustomerNumber, the field also used for selection.
     */
    private List<CommCustomer> searchByCustomerNumber(String key, List<CommCustomer> list) {
        List<CommCustomer> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String number = list.get(i).getCustomerNumber();
            if (TextUtils.isEmpty(number)) continue;
            if (number.contains(key)) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /**
     * Backs searchType 3 and matches against getPassword; empty values are skipped as in the other
     * searches.
     */
    private List<CommCustomer> searchByMeterNumber(String key, List<CommCustomer> list) {
        List<CommCustomer> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String number = list.get(i).getPassword();
            if (TextUtils.isEmpty(number)) continue;
            if (number.contains(key)) {
                result.add(list.get(i));
            }
        }
        return result;
    }


    /**
     * Every full rebuild goes through here, so the EmptyListener sees the current key after each
     * replace, search or clear.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(searchKey);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_customer_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        final CommCustomer customer = getItem(position);
        holder.tvTitle.setText(String.format("%s", customer.getName()));
        holder.tv_number.setText(String.format("账号:%s", customer.getCustomerNumber()));
        // Optional fields fall back to an empty string so the label never shows "null"; name and
        // customer number have no such fallback.
        holder.tv_password.setText(String.format("密码:%s", TextUtils.isEmpty(customer.getPassword()) ? "" : customer.getPassword()));
        holder.tv_mobile.setText(String.format("手机:%s", TextUtils.isEmpty(customer.getMobile()) ? "" : customer.getMobile()));
        holder.tv_address.setText(String.format("装机地址:%s", TextUtils.isEmpty(customer.getAddress()) ? "" : customer.getAddress()));
        // pickMode is read at bind time and setPickMode does not notify, so a change shows only
        // after the rows are refreshed.
        if (pickMode) {
            holder.cbxChoose.setVisibility(View.VISIBLE);
            holder.ivSetting.setVisibility(View.GONE);
        } else {
            holder.ivSetting.setVisibility(View.VISIBLE);
            holder.cbxChoose.setVisibility(View.GONE);
        }
        if (selectNumber != null && selectNumber.equals(customer.getCustomerNumber())) {//匹配上了
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(1, customer);
                }
            }
        });
        // The isPressed check drops changes caused by the setChecked calls above, which reach the
        // listener left from this view's previous binding; a real press stores this customer's
        // number and redraws all rows so only one stays checked.
        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                selectNumber = customer.getCustomerNumber();
                notifyDataSetChanged();
            }
        });
        // Unlike the checkbox, a row tap does not change selectNumber; it only reports type 0.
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

        TextView tvTitle;
        TextView tv_number;
        CheckBox cbxChoose;
        TextView tv_password;
        TextView tv_mobile;
        TextView tv_address;
        ImageView ivSetting;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            cbxChoose = view.findViewById(R.id.cbx_choose);
            tv_password = view.findViewById(R.id.tv_password);
            tv_mobile = view.findViewById(R.id.tv_mobile);
            tv_address = view.findViewById(R.id.tv_address);
            ivSetting = view.findViewById(R.id.iv_setting);
        }
    }

    /**
     * Returns null rather than throwing for a position outside dataInShow.
     */
    public CommCustomer getItem(int position) {
        try {
            return dataInShow.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the filtered list itself, not a copy.
     */
    public List<CommCustomer> getItems() {
        return dataInShow;
    }

    public void setPickMode(boolean pickMode) {
        this.pickMode = pickMode;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int type, CommCustomer customer);
    }

    public interface EmptyListener {
        void onEmptyStateChanged(String key);
    }

}
