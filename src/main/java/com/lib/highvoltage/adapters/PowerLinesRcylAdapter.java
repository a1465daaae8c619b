/*
 * Shows a searchable list of PowerLine entries of several kinds with a single selection kept by
 * number. replace() stores the full data set in datas, and fillter() derives dataInShow from it
 * with the current search key; getItemCount, getItem and binding read only dataInShow. Rows whose
 * numbers were passed to addLastUsed get a marker, and ComparatorByName lets callers sort those
 * numbers to the front before ordering by Chinese-locale collation. Changes made through search or
 * replace also report the current key to an optional EmptyListener.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerLine;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PowerLinesRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Numbers that get the last-used marker, matched with equals through List.contains.
     */
    private List<String> lastUsed = new ArrayList<>();
    private List<PowerLine> dataInShow = new ArrayList<>(); // currently show in list
    /**
     * Full unfiltered data; fillter() rebuilds dataInShow from it each time.
     */
    private List<PowerLine> datas = new ArrayList<>();
    /**
     * Current search key; null or empty shows everything. It is kept across replace(), so new data
     * is filtered by the last key entered.
     */
    private String fillterKey;
    private OnItemClickListener onItemClickListener;
    private String selectNumber;//选中的设备编号

    /**
     * 是否处于选择模式
     */
    private boolean pickMode = false;

    private EmptyListener emptyListener;//空值状态监听

    /**
     * Rebuilds the visible list from datas, keeping the order of datas.
     */
    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            dataInShow.addAll(doSearch(fillterKey, datas));
        }
    }

    // 搜索功能放到内部处理
    public void search(String key) {
        fillterKey = key;
        fillter();
        notifyDataSetChangedPrivate();
    }


    /**
     * Case-sensitive substring match on the name; entries with a null or empty name never match.
     * For key "10", names "10kV A" and "A10" match, while a name lacking that text is dropped.
     */
    private List<PowerLine> doSearch(String key, List<PowerLine> list) {
        List<PowerLine> result = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            String data = list.get(i).getName();
            if (!TextUtils.isEmpty(data) && data.contains(key)) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    // 通知数据大小更改
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_line, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        final PowerLine customer = getItem(position);

        // Marker visibility is set on every bind so recycled holders do not keep a previous row's
        // state.
        if (isLastUsed(customer.getNumber())) {
            holder.tv_last_used.setVisibility(View.VISIBLE);
        } else {
            holder.tv_last_used.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(String.format("%s", customer.getName()));

        // Types 1, 0 and 2 each get their own label and background; any other value gets the
        // fallback label with the type-1 background.
        if (customer.getType() == 1) {
            holder.tvFlag.setText("台区");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
        } else if (customer.getType() == 0) {
            holder.tvFlag.setText("线路");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_line_corner_bg);
        } else if (customer.getType() == 2) {
            holder.tvFlag.setText("用户");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_high_customer_corner_bg);
        } else {
            holder.tvFlag.setText("未知");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
        }

        // Type 2 uses a different prefix label before the number; every other type shares the same
        // prefix.
        holder.tv_number.setText(String.format("%s:%s",customer.getType() == 2 ? "户号" : "编号", customer.getNumber()));

        // In pick mode the checkbox takes the place of the settings icon; outside it only the icon
        // shows.
        if (pickMode) {
            holder.cbxChoose.setVisibility(View.VISIBLE);
            holder.ivSetting.setVisibility(View.GONE);
        } else {
            holder.cbxChoose.setVisibility(View.GONE);
            holder.ivSetting.setVisibility(View.VISIBLE);
        }

        if (selectNumber != null && selectNumber.equals(customer.getNumber())) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }
        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips the programmatic setChecked calls made during binding, which would
                // otherwise reach the listener left from an earlier bind of this recycled holder.
                if (!buttonView.isPressed()) {
                    return;
                }
                selectNumber = customer.getNumber();
                notifyDataSetChanged();
            }
        });

        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // A tap on the settings icon is reported through onLongClick; rows themselves
                    // have no long-press handler here.
                    onItemClickListener.onLongClick(customer);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row selects it even outside pick mode, and the full rebind moves the
                // check mark.
                selectNumber = customer.getNumber();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataInShow.size();
    }

    private boolean isLastUsed(String number) {
        return lastUsed.contains(number);
    }

    public PowerLine getItem(int position) {
        try {
            return dataInShow.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public List<PowerLine> getItems() {
        return dataInShow;
    }

    /**
     * Reapplies the current search key to the new data before notifying.
     */
    public void replace(List<PowerLine> payWays) {
        datas.clear();
        datas.addAll(payWays);
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Replaces the marked numbers and rebinds; the adapter does not reorder rows, so sorting with
     * ComparatorByName is left to the caller.
     */
    public void addLastUsed(List<String> lastUsed) {
        this.lastUsed.clear();
        this.lastUsed.addAll(lastUsed);
        notifyDataSetChanged();
    }

    /**
     * 选择拾取模式
     *
     * @param pickMode true for pick ,false for not pick
     */
    public void setPickMode(boolean pickMode) {
        // Does not refresh; rows switch between checkbox and icon at their next bind.
        this.pickMode = pickMode;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    /**
     * Searches only dataInShow, so a selected line hidden by the current search returns null even
     * though it is still in datas.
     */
    public PowerLine getSelectedLine() {
        if (TextUtils.isEmpty(selectNumber)) {
            return null;
        }
        for (PowerLine line : dataInShow) {
            if (selectNumber.equals(line.getNumber())) {
                return line;
            }
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvFlag;
        TextView tv_number;
        CheckBox cbxChoose;
        TextView tv_last_used;
        ImageView ivSetting;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvFlag = view.findViewById(R.id.tv_flag);
            tv_number = view.findViewById(R.id.tv_number);
            cbxChoose = view.findViewById(R.id.cbx_choose);
            tv_last_used = view.findViewById(R.id.tv_last_used);
            ivSetting = view.findViewById(R.id.iv_setting);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public interface OnItemClickListener {
        void onLongClick(PowerLine item);
    }

    /**
     * Orders lines with last-used numbers first, then by name under Chinese collation; null lines
     * and null names come first, and the whole ordering reverses in descending mode.
     */
    public static class ComparatorByName implements Comparator<PowerLine> {

        public static final int MODE_ASC = +1; // ascending 升序
        public static final int MODE_DSC = -1; // descending 降序

        /**
         * Multiplier applied to every non-zero result, so descending mode flips every rule,
         * including the placement of nulls and of last-used lines.
         */
        private int mode = MODE_ASC;
        private List<String> numbers;

        public ComparatorByName() {
            this(MODE_ASC, null);
        }

        /**
         * Any negative mode becomes descending, zero or positive ascending; the numbers are copied
         * so later changes to the caller's list do not affect sorting.
         */
        public ComparatorByName(int mode, List<String> lastNumbers) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }

            numbers = new ArrayList<>();
            if (lastNumbers != null) {
                numbers.addAll(lastNumbers);
            }
        }

        @Override
        public int compare(PowerLine lh, PowerLine rh) {

            //上次选择的排前面
            if (lh == null && rh == null) {
                return 0;
            } else if (lh == null) {
                // In ascending mode a null lh returns -1 and sorts first; in descending mode it
                // returns +1 and sorts last.
                return -1 * mode;
            } else if (rh == null) {
                return 1 * mode;
            } else if (numbers.contains(lh.getNumber()) && !numbers.contains(rh.getNumber())) {
                return -1 * mode;
            } else if (!numbers.contains(lh.getNumber()) && numbers.contains(rh.getNumber())) {
                return 1 * mode;
            }

            // compare by name
            if (lh.getName() == null && rh.getName() == null) return 0;
            if (lh.getName() == null) return -1 * mode;

            if (rh.getName() == null) return 1 * mode;

            //使用中文语言环境的比较器。
            Collator c = Collator.getInstance(Locale.CHINA);
            CollationKey key0 = c.getCollationKey(lh.getName()); //获取排序字符串
            CollationKey key1 = c.getCollationKey(rh.getName());
            if (key0 == null) return -1 * mode;
            if (key1 == null) return 1 * mode;

            // Multiplying by mode reverses the collation order in descending mode.
            return key0.compareTo(key1) * mode;
        }
    }

    /**
     * Called after every search() and replace() with the current key, which may be null.
     */
    public interface EmptyListener {
        void onEmptyStateChanged(String key);
    }
}
