/*
 * Shows lines in a RecyclerView and lets the user pick one. Each row shows the line's name and
 * begin time, and its checkbox is checked only when the line's id equals selectedId. A tap on the
 * row or on the checkbox stores that id and rebinds the whole list, so at most one row stays
 * checked.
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
import com.lib.railway.db.Line;

import java.util.ArrayList;
import java.util.List;

public class ProductLineRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Line> arrayList = new ArrayList<>();

    /**
     * 0 means nothing is picked, unless some line has id 0.
     */
    long selectedId = 0L;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.railway_item_highvoltage_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(final ViewHolder holder, final int position) {
        final Line customer = getItem(position);

        holder.tvTitle.setText(customer.getName());
        // An empty begin time shows as an all-zero placeholder timestamp.
        holder.tv_number.setText(TextUtils.isEmpty(customer.getBeginTime()) ? "0000-00-00 00:00:00" : customer.getBeginTime());

        if (selectedId == (customer.getId())) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }

        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores the change fired by setChecked above, which may reach a listener left
                // from an earlier bind of this recycled view.
                if(!buttonView.isPressed())
                    return;

                // Unchecking a checked box stores the same id, and the rebind checks it again, so
                // a tap cannot clear the pick.
                selectedId = (customer.getId());
                ProductLineRcylAdapter.this.notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = (customer.getId());
                ProductLineRcylAdapter.this.notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    public Line getItem(int position) {
        try {
            return arrayList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public List<Line> getItems() {
        return arrayList;
    }

    public void replace(List<Line> payWays) {
        // Copies the elements in, so the caller's list can change afterwards without affecting the
        // adapter.
        arrayList.clear();
        arrayList.addAll(payWays);
        notifyDataSetChanged();
    }


    public long getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(long selectedId) {
        // Does not rebind; callers refresh the list themselves if rows are already shown.
        this.selectedId = selectedId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tv_number;
        CheckBox cbxChoose;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            cbxChoose = (CheckBox) view.findViewById(R.id.cbx_choose);
        }
    }
}
