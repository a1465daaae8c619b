/*
 * Shows a searchable, single-select list of CommLine entries in a RecyclerView. replace loads the
 * full list into datas and search sets a name key; both rebuild dataInShow through fillter, and
 * only dataInShow is read by binding, counting and selection lookup. Both then refresh through
 * notifyDataSetChangedPrivate so the EmptyListener learns the current key. Each row shows a badge
 * when its number is in lastUsed and is checked when its number equals selectNumber; tapping a row
 * or pressing its checkbox moves selectNumber and redraws every row. ComparatorByName gives an
 * order that puts last-used numbers ahead of a Chinese-collated name order.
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
import com.lib.communication.model.beans.CommLine;

import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CommLinesRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Numbers that get the last-used badge; replaced as a whole by addLastUsed and matched against
     * line numbers with List.contains, so only exact matches count.
     */
    private List<String> lastUsed = new ArrayList<>();
    /**
     * 要显示的数据
     */
    private List<CommLine> dataInShow = new ArrayList<>();
    /**
     * 所有的数据
     */
    private List<CommLine> datas = new ArrayList<>();
    /**
     * 是否为选择模式
     */
    private boolean pickMode = false;
    /**
     * Number of the selected line, compared with each row's number on bind; null leaves every row
     * unchecked. Selection is kept by number, not position, so it survives filtering and reloads.
     */
    private String selectNumber;
    private OnItemClickListener onItemClickListener;
    private EmptyListener emptyListener;
    /**
     * Current name filter; null or empty shows every entry. It is also the value handed to the
     * EmptyListener.
     */
    private String fillterKey;

    public CommLinesRcylAdapter() {

    }

    /**
     * Rebuilds dataInShow from datas, so it must run after any change to datas or fillterKey and
     * before the adapter is notified.
     */
    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            List<CommLine> result = doSearch(fillterKey, datas);
            dataInShow.addAll(result);
        }
    }

    public void search(String key) {
        this.fillterKey = key;
        fillter();
        notifyDataSetChangedPrivate();
    }

    /**
     * Keeps entries whose name contains key as a case-sensitive substring, in their original
     * order; null or empty names never match. For key "2", names "A2" and "B12" are kept and "C3"
     * is dropped.
     */
    private List<CommLine> doSearch(String key, List<CommLine> list) {
        List<CommLine> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i).getName();
            if (!TextUtils.isEmpty(name)) {
                if (name.contains(key)) {
                    result.add(list.get(i));
                }
            }
        }
        return result;
    }

    /**
     * Full refresh that also tells the EmptyListener, passing the current key, which is null or
     * empty when no filter is set.
     */
    void notifyDataSetChangedPrivate() {
        notifyDataSetChanged();
        if (emptyListener != null) {
            emptyListener.onEmptyStateChanged(fillterKey);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_line, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        final CommLine customer = getItem(position);
        if (isLastUsed(customer.getNumber())) {
            holder.tv_last_used.setVisibility(View.VISIBLE);
        } else {
            holder.tv_last_used.setVisibility(View.GONE);
        }
        // A null name is formatted as the text "null".
        holder.tvTitle.setText(String.format("%s", customer.getName()));
        int type = customer.getType();

        // Only type 1 gets its own label; every other value shows the unknown label, with the same
        // background in both cases.
        if (type == 1) {
            holder.tvFlag.setText("片区");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
        } else {
            holder.tvFlag.setText("未知");
            holder.tvFlag.setBackgroundResource(R.drawable.shape_power_changer_corner_bg);
        }
        holder.tv_number.setText(String.format("%s:%s", "编号", customer.getNumber()));
        // Pick mode shows the checkbox in place of the settings icon; the flag is read on each
        // bind and setPickMode does not notify, so a change shows only after rows are rebound.
        if (pickMode) {
            holder.cbxChoose.setVisibility(View.VISIBLE);
            holder.ivSetting.setVisibility(View.GONE);
        } else {
            holder.cbxChoose.setVisibility(View.GONE);
            holder.ivSetting.setVisibility(View.VISIBLE);
        }
        // setChecked runs before this binding's listener is attached, so it still reaches the
        // listener left from the view's previous item; the isPressed check below keeps that from
        // changing the selection.
        if (selectNumber != null && selectNumber.equals(customer.getNumber())) {//匹配上了
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }
        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores programmatic changes such as the setChecked calls above, so only a user
                // press moves the selection; the full notify then rebinds every row so the
                // previous choice is unchecked.
                if (!buttonView.isPressed()) return;
                selectNumber = customer.getNumber();
                notifyDataSetChanged();
            }
        });
        // The settings icon is what reports through onLongClick; no long-click listener is set in
        // this adapter.
        holder.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClick(customer);
                }
            }
        });
        // A row tap selects the line even when pick mode is off and the checkbox is hidden.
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvFlag;
        TextView tv_number;
        CheckBox cbxChoose;
        TextView tv_last_used;
        ImageView ivSetting;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvFlag = (TextView) view.findViewById(R.id.tv_flag);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            cbxChoose = view.findViewById(R.id.cbx_choose);
            tv_last_used = view.findViewById(R.id.tv_last_used);
            ivSetting = view.findViewById(R.id.iv_setting);
        }
    }

    private boolean isLastUsed(String number) {
        return lastUsed.contains(number);
    }

    /**
     * Returns null instead of throwing for a position outside dataInShow.
     */
    public CommLine getItem(int position) {
        try {
            return dataInShow.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the filtered list itself, not a copy; changes made through it skip the adapter's
     * notify calls.
     */
    public List<CommLine> getItems() {
        return dataInShow;
    }

    /**
     * Orders lines in two tiers: numbers in the last-used list come before the rest, and within a
     * tier names are compared with a Chinese-locale Collator. Every result is multiplied by mode,
     * so MODE_DSC reverses both the tiers and the name order.
     */
    public static class ComparatorByName implements Comparator<CommLine> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        private List<String> numbers;

        /**
         * Any negative mode means descending; zero or positive means ascending. The last-used
         * numbers are copied into a new list, so later changes to the caller's list do not affect
         * ordering, and null gives an empty tier.
         */
        public ComparatorByName(int mode, List<String> lastUsed) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
            numbers = new ArrayList<>();
            if (lastUsed != null) {
                numbers.addAll(lastUsed);
            }
        }

        public ComparatorByName() {
            this(MODE_ASC, null);
        }

        @Override
        public int compare(CommLine lh, CommLine rh) {
            // Null lines sort first in ascending mode: lh null gives -1 * 1 = -1, placing it
            // before rh; with MODE_DSC the same case gives +1 and nulls go last.
            if (lh == null && rh == null) {
                return 0;
            } else if (lh == null) {
                return MODE_DSC * mode;
            } else if (rh == null) {
                return MODE_ASC * mode;
            }
            // With mode 1, a last-used lh against a non-last-used rh returns -1, putting lh first;
            // when both or neither are last-used, the names decide, with null names ordered like
            // null lines.
            if (numbers.contains(lh.getNumber()) && !numbers.contains(rh.getNumber())) {
                return MODE_DSC * mode;
            } else if (!numbers.contains(lh.getNumber()) && numbers.contains(rh.getNumber())) {
                return MODE_ASC * mode;
            } else {
                if (lh.getName() == null && rh.getName() == null) {
                    return 0;
                } else if (lh.getName() == null) {
                    return MODE_DSC * mode;
                } else if (rh.getName() == null) {
                    return MODE_ASC * mode;
                } else {
                    // A new collator is fetched on every comparison; CollationKey.compareTo
                    // returns negative, zero or positive, and multiplying by mode flips the sign
                    // for descending.
                    Collator collator = Collator.getInstance(Locale.CHINA);
                    CollationKey collatorKey = collator.getCollationKey(lh.getName());
                    CollationKey collatorKey2 = collator.getCollationKey(rh.getName());
                    if (collatorKey == null) {
                        return MODE_DSC * mode;
                    } else if (collatorKey2 == null) {
                        return MODE_ASC * mode;
                    } else {
                        return collatorKey.compareTo(collatorKey2) * mode;
                    }
                }
            }
        }

    }

    /**
     * Replaces the full list and reapplies the current key, so a search in effect still applies
     * after the reload.
     */
    public void replace(List<CommLine> payWays) {
        datas.clear();
        datas.addAll(payWays);
        fillter();
        notifyDataSetChangedPrivate();
    }

    public interface OnItemClickListener {
        void onLongClick(CommLine data);
    }

    /**
     * Replaces the badge set and redraws rows; it does not change any ComparatorByName already
     * built and does not call the EmptyListener.
     */
    public void addLastUsed(List<String> lastUsed) {
        this.lastUsed.clear();
        this.lastUsed.addAll(lastUsed);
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
     * Searches only the visible lines, so a selection hidden by the current filter gives null, as
     * does a null or empty selectNumber.
     */
    public CommLine getSelectedLine() {
        if (TextUtils.isEmpty(selectNumber)) return null;
        for (CommLine line : dataInShow) {
            if (selectNumber.equals(line.getNumber())) return line;
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmptyListener(EmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public interface EmptyListener {
        void onEmptyStateChanged(String searchKey);
    }
}
