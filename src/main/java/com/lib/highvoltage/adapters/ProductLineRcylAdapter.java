/*
 * Shows lines in a RecyclerView as a single-choice list. A tap on a row or on its checkbox stores
 * that line's id in selectedId and rebinds all rows, so only the matching row stays checked.
 * replace() loads the lines and getSelectedId reads the choice back.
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
import com.lib.highvoltage.db.Line;

import java.util.ArrayList;
import java.util.List;

public class ProductLineRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Line> arrayList = new ArrayList<>();
    /**
     * 0 means nothing is chosen unless a line has id 0; setSelectedId stores a value without
     * refreshing the rows.
     */
    long selectedId = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highvoltage_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        final Line customer = getItem(position);
        holder.tvTitle.setText(customer.getName());
        // The number field shows the line's begin time, or an all-zero placeholder when that time
        // is empty.
        holder.tv_number.setText(TextUtils.isEmpty(customer.getBeginTime())?"0000-00-00 00:00:00":customer.getBeginTime());
        if (selectedId == customer.getId()) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }
        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores setChecked calls made while binding a recycled row, which still carries
                // the previous row's listener.
                if (!buttonView.isPressed()) return;
                // Unchecking the box of the chosen line selects it again after the rebind, so a
                // tap cannot clear the choice.
                selectedId = customer.getId();
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = customer.getId();
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Out-of-range positions give null instead of throwing.
     */
    public Line getItem(int position) {
        try {
            return arrayList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }

    }

    /**
     * Returns the live list, not a copy; callers must notify the adapter after changing it.
     */
    public List<Line> getItems() {
        return arrayList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tv_number;
        CheckBox cbxChoose;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
            cbxChoose = view.findViewById(R.id.cbx_choose);
        }
    }

    public void replace(List<Line> payWays) {
        arrayList.clear();
        arrayList.addAll(payWays);
        notifyDataSetChanged();
    }

    public long getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }
}
