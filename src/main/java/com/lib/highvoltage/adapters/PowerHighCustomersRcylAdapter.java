/*
 * Shows a list of PowerAssetsOwner entries, each with its name and number, and keeps one selection
 * identified by the owner's number rather than by position. Tapping a row or pressing its checkbox
 * stores that number and rebinds every row, so rows whose number matches show checked.
 * Long-pressing a row hands the item to the registered listener. pickMode only controls whether
 * the checkboxes are visible, and callers read the choice back through getSelectNumber or
 * getSelectedLine.
 */
package com.lib.highvoltage.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.power.beans.PowerAssetsOwner;

import java.util.ArrayList;
import java.util.List;

public class PowerHighCustomersRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every position-based call; replace() refills this same instance and
     * getItems() returns it directly, so edits made through that reference change what is shown
     * without any notify.
     */
    List<PowerAssetsOwner> arrayList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Because the selection is a number and not a position, it survives replace() as long as the
     * new list holds an owner with the same number.
     */
    private String selectNumber;//选中的资产拥有人编号

    /**
     * 是否处于选择模式
     */
    private boolean pickMode = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highvoltage_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(ViewHolder holder, int position) {

        final PowerAssetsOwner customer = getItem(position);
        holder.tvTitle.setText(String.format("%s", customer.getName()));
        holder.tv_number.setText(String.format("编号:%s", customer.getNumber()));

        if (pickMode) {
            holder.cbxChoose.setVisibility(View.VISIBLE);
        } else {
            holder.cbxChoose.setVisibility(View.GONE);
        }

        // Checked state is set on every bind because holders are recycled; a null selectNumber
        // leaves every box unchecked.
        if (selectNumber != null && selectNumber.equals(customer.getNumber())) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }
        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked above fires whatever listener the recycled holder still carries from
                // an earlier bind; isPressed is false for those programmatic changes, so only a
                // real touch changes the selection.
                if (!buttonView.isPressed()) {
                    return;
                }
                selectNumber = customer.getNumber();
                // Rebinding every row unchecks the previously selected row, keeping a single
                // selection.
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps select even when pickMode is false and the checkbox is hidden.
                selectNumber = customer.getNumber();
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClick(customer);
                }
                // Returning true consumes the long press so no click is delivered after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Out-of-range positions yield null instead of throwing.
     */
    public PowerAssetsOwner getItem(int position) {
        try {
            return arrayList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public List<PowerAssetsOwner> getItems() {
        return arrayList;
    }

    /**
     * Clears then copies the given items and refreshes; selectNumber is not reset.
     */
    public void replace(List<PowerAssetsOwner> payWays) {
        arrayList.clear();
        arrayList.addAll(payWays);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows change at their next bind, so it takes effect once data is
     * replaced or the list is otherwise refreshed.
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

    /**
     * Linear scan returning the first owner whose number equals selectNumber; null when nothing is
     * selected, the selection is empty, or no current item matches.
     */
    public PowerAssetsOwner getSelectedLine() {
        if (TextUtils.isEmpty(selectNumber)) {
            return null;
        }
        for (PowerAssetsOwner line : arrayList) {
            if (selectNumber.equals(line.getNumber())) {
                return line;
            }
        }
        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tv_number;
        CheckBox cbxChoose;


        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
            cbxChoose = view.findViewById(R.id.cbx_choose);
        }

    }

    public void setOnItemClickListener(PowerHighCustomersRcylAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onLongClick(PowerAssetsOwner item);
    }
}
