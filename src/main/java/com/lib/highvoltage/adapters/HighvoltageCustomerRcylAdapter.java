/*
 * Shows a list of customers, each with a check box, and keeps a single choice as the chosen
 * customer's id rather than as a row position. replace loads the data, and binding checks the row
 * whose id equals selectedId. A tap on the row or on its box stores that row's id and redraws
 * every row, so the previous choice is cleared. The choice is kept by id, so it survives replace,
 * but setSelectedId does not redraw on its own.
 */
package com.lib.highvoltage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.db.HighvoltageCustomer;

import java.util.ArrayList;
import java.util.List;

public class HighvoltageCustomerRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<HighvoltageCustomer> arrayList = new ArrayList<>();

    /**
     * Zero means nothing is chosen only while no customer has id 0; a customer whose id is 0 would
     * show as checked from the start.
     */
    long selectedId = 0;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highvoltage_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, final int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(ViewHolder holder, final int position) {
        final HighvoltageCustomer highvoltageCustomer = getItem(position);

        holder.tvTitle.setText(highvoltageCustomer.getName());
        holder.tv_number.setText(String.format("编号:%s", highvoltageCustomer.getCustomerNumber()));

        // Both branches are needed because holders are recycled, so a reused box would otherwise
        // keep the state of the row it showed before.
        if (selectedId == highvoltageCustomer.getId()) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }


        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked during binding also reaches listeners left on a recycled box, so only
                // a change caused by the user's press gets through.
                if (!buttonView.isPressed()) return;
                // Both the box and the whole row store the same id, so either tap selects the row,
                // and the redraw unchecks the old one.
                selectedId = highvoltageCustomer.getId();
                notifyDataSetChanged();

            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = highvoltageCustomer.getId();
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    public HighvoltageCustomer getItem(int position) {
        try {
            return arrayList.get(position);
        } catch (IndexOutOfBoundsException i) {
            return null;
        }
    }


    public List<HighvoltageCustomer> getItems() {
        return arrayList;
    }


    /**
     * The given items are copied in, so later changes to the caller's list do not reach the
     * adapter until replace is called again.
     */
    public void replace(List<HighvoltageCustomer> payWays) {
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
}
