/*
 * Lists PowerLine entries with a kind tag, a number label and a last-used badge, and keeps at most
 * one entry selected by its number. replace stores the full list in datas, then fillter rebuilds
 * dataInShow from the current search key, and dataInShow is the only list the RecyclerView sees;
 * search changes the key and rebuilds it the same way. Both paths refresh through
 * notifyDataSetChangedPrivate, so an EmptyListener hears the key after each rebuild.
 * ComparatorByName is a separate ordering that the adapter itself never applies.
 */
package com.lib.railway.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.power.beans.PowerLine;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PowerLinesRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Numbers that get the last-used badge; changed only by addLastUsed.
     */
    private List<String> lastUsed = new ArrayList<>();
    /**
     * Filtered view of datas; positions, getItems and getSelectedLine all refer to this list, not
     * to datas.
     */
    private List<PowerLine> dataInShow = new ArrayList<>();
    private List<PowerLine> datas = new ArrayList<>();
    private String fillterKey;

    private String selectNumber;

    private boolean pickMode = false;
    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;

    /**
     * An empty or null key shows every entry; otherwise only entries whose name contains the key
     * are shown.
     */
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

    private List<PowerLine> doSearch(String key, List<PowerLine> list) {
        List<PowerLine> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (name.contains(key)) {
                result.add(list.get(i));
            }
        }
        return result;
    }

    /**
     * Shared by replace and search; addLastUsed and the selection handlers call
     * notifyDataSetChanged directly and so never reach the EmptyListener.
     */
    void notifyDataSetChangedPrivate() {
        this.notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View convertView = inflater.inflate(R.layout.railway_item_power_line, viewGroup, false);
        ViewHolder bHolder = new ViewHolder(convertView);
        return bHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        handleItem(holder, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        final PowerLine customer = getItem(position);
        if (isLastUsed(customer.getNumber())) {
            holder.tv_last_used.setVisibility(View.VISIBLE);
        } else {
            holder.tv_last_used.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(String.format("%s", customer.getName()));
        // Type codes choose the tag text and background: 0 and 2 each get their own background,
        // while 1 and any other code share one.
        if (customer.getType() == 1) {
            holder.tvFlag.setText("台区（台变、给水所）");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
        } else if (customer.getType() == 0) {
            holder.tvFlag.setText("线路");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_line_corner_bg);
        } else if (customer.getType() == 2) {
            holder.tvFlag.setText("变电");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_high_customer_corner_bg);
        } else {
            holder.tvFlag.setText("未知");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
        }
        // Type 2 uses the first prefix and every other type the second, so a type 0 line numbered
        // 123 shows the second prefix, a colon, then 123.
        holder.tv_number.setText(String.format("%s:%s", customer.getType() == 2 ? "户号" : "编号", customer.getNumber()));
        // In pick mode the checkbox replaces the settings icon; outside it the icon appears only
        // when HighvoltageSettings reports the GPS personal app, so at most one of the two is
        // visible.
        if (pickMode) {
            holder.cbxChoose.setVisibility(View.VISIBLE);
            holder.ivSetting.setVisibility(View.GONE);
        } else {
            holder.cbxChoose.setVisibility(View.GONE);
            if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                holder.ivSetting.setVisibility(View.VISIBLE);
            } else {
                holder.ivSetting.setVisibility(View.GONE);
            }
        }
        if (selectNumber != null && selectNumber.equals(customer.getNumber())) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }
        // The isPressed guard ignores the setChecked calls made above, which still reach the
        // listener left from the row's earlier binding, so rebinding never rewrites selectNumber.
        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                selectNumber = customer.getNumber();
                notifyDataSetChanged();
            }
        });
        // Here the settings icon, not a long press, is what calls OnItemClickListener.onLongClick.
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClick(customer);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Copies the caller's entries into datas, so later changes to the caller's list are not seen;
     * the search key is kept, so the new data is shown already filtered.
     */
    public void replace(List<PowerLine> payWays) {
        datas.clear();
        datas.addAll(payWays);
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Replaces the badge set and redraws without filtering again, since the badge does not affect
     * which entries match.
     */
    public void addLastUsed(List<String> payWays) {
        this.lastUsed.clear();
        this.lastUsed.addAll(payWays);
        notifyDataSetChanged();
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

    /**
     * Searches only dataInShow, so a selected entry hidden by the current key gives null even
     * though selectNumber stays set.
     */
    public PowerLine getSelectedLine() {
        if (TextUtils.isEmpty(selectNumber)) {
            return null;
        }
        for (PowerLine powerLine : dataInShow) {
            if (selectNumber.equals(powerLine.getNumber())) {
                return powerLine;
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CheckBox cbxChoose;
        TextView tvFlag;
        TextView tv_number;
        TextView tv_last_used;
        ImageView ivSetting;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvFlag = (TextView) view.findViewById(R.id.tv_flag);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            cbxChoose = (CheckBox) view.findViewById(R.id.cbx_choose);
            tv_last_used = (TextView) view.findViewById(R.id.tv_last_used);
            ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
        }
    }


    public interface EmptyListener {
        void onEmptyStateChanged(String key);
    }

    public interface OnItemClickListener {
        void onLongClick(PowerLine owner);
    }

    // Orders last-used numbers first, then by name using Chinese collation.
    public static class ComparatorByName implements Comparator<PowerLine> {

        /**
         * Sign applied to every non-zero result; DSC reverses the whole order, including where
         * listed numbers and null entries end up.
         */
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        private List<String> numbers;

        /**
         * Any negative mode means descending, and zero or positive means ascending; numbers is
         * copied so later edits to the caller's list do not change the order, and null means no
         * listed numbers.
         */
        public ComparatorByName(int mode, List<String> numbers) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
            this.numbers = new ArrayList<>();
            if (numbers != null) {
                this.numbers.addAll(numbers);
            }
        }

        public ComparatorByName() {
            this(MODE_ASC, null);
        }

        @Override
        public int compare(PowerLine lh, PowerLine rh) {
            if (null == lh && null == rh) {
                return 0;
            } else if (null == lh) {
                return 1 * mode * -1;
            } else if (null == rh) {
                return 1 * mode;
            } else {
                if (numbers.contains(lh.getNumber()) && !numbers.contains(rh.getNumber())) {
                    return 1 * mode * -1;
                }
                if (!numbers.contains(lh.getNumber()) && numbers.contains(rh.getNumber())) {
                    return 1 * mode;
                }
                if (null == lh.getName() && null == rh.getName()) {
                    return 0;
                } else if (null == lh.getName()) {
                    return 1 * mode * -1;
                } else if (null == rh.getName()) {
                    return 1 * mode;
                } else {
                    // A collator is fetched on every comparison; its keys order names by Chinese
                    // locale rules rather than by raw char values, and mode flips the result.
                    Collator instance = Collator.getInstance(Locale.CHINA);
                    CollationKey csKey = instance.getCollationKey(lh.getName());
                    CollationKey msKey = instance.getCollationKey(rh.getName());
                    if (null == csKey) {
                        return 1 * mode * -1;
                    } else if (null == msKey) {
                        return 1 * mode;
                    } else {
                        return csKey.compareTo(msKey) * mode;
                    }
                }
            }
        }
    }
}
