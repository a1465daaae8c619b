/*
 * Shows customers in a RecyclerView where at most one row is checked, by comparing each customer's
 * id with the shared selectedId. Binding sets the row's name, number and checkbox state from that
 * id. Tapping the row or pressing its checkbox sets selectedId to that customer and redraws the
 * whole list, which moves the check mark. replace swaps in new contents without touching the
 * selection.
 */
package com.lib.railway.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;
import com.lib.railway.db.HighvoltageCustomer;

import java.util.ArrayList;
import java.util.List;

public class HighvoltageCustomerRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<HighvoltageCustomer> arrayList = new ArrayList<>();
    /**
     * Id of the chosen customer; it starts at 0, so no row is checked until a customer with id 0
     * appears or setSelectedId or a tap changes it.
     */
    long selectedId = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_highvoltage_list, parent, false);
        return new HighvoltageCustomerRcylAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleItem((HighvoltageCustomerRcylAdapter.ViewHolder) holder, position);
    }

    private void handleItem(final HighvoltageCustomerRcylAdapter.ViewHolder holder, int position) {
        HighvoltageCustomer customer = getItem(position);

        holder.tvTitle.setText(customer.getName());
        holder.tv_number.setText(String.format("编号:%s", customer.getCustomerNumber()));

        // Both branches set the state because holders are recycled, and a reused row would
        // otherwise keep the previous row's check mark.
        if (selectedId == customer.getId()) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }

        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The setChecked calls above fire whatever listener the recycled holder still
                // carries, and that listener belongs to an earlier customer; only a real touch may
                // change the selection.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Pressing an already checked box unchecks it, but this sets the same id again and
                // the refresh re-checks it, so the user cannot clear the selection.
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
     * Any out-of-range position, negative ones included, returns null instead of throwing.
     */
    public HighvoltageCustomer getItem(int position) {
        try {
            return arrayList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it are not followed by a notify.
     */
    public List<HighvoltageCustomer> getItems() {
        return arrayList;
    }

    /**
     * The elements are copied into the adapter's list, so the caller keeps ownership of payWays;
     * selectedId is left unchanged.
     */
    public void replace(List<HighvoltageCustomer> payWays) {
        arrayList.clear();
        arrayList.addAll(payWays);
        notifyDataSetChanged();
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

    public long getSelectedId() {
        return selectedId;
    }

    /**
     * Does not notify, so call it before replace or refresh the list afterwards.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }
}
