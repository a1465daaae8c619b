/*
 * Shows a list of PowerAssetsOwner rows, each with its name and number, and keeps at most one of
 * them selected by storing the selected number rather than a position. Tapping a row or pressing
 * its checkbox stores that row's number and redraws the whole list, so each bind works out every
 * checkbox's checked state again from selectNumber. Long-pressing a row passes the owner to the
 * registered OnItemClickListener. setPickMode and setSelectNumber only store their value, so they
 * take effect on the next bind, such as the one that replace triggers.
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
import com.lib.railway.power.beans.PowerAssetsOwner;

import java.util.ArrayList;
import java.util.List;

public class PowerHighCustomersRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list read by getItemCount, getItem and the bind; replace refills this same list
     * object instead of assigning a new one.
     */
    List<PowerAssetsOwner> arrayList = new ArrayList<>();
    /**
     * Selection key compared with each owner's number, and null means nothing is checked; because
     * it is a number, the selection survives replace whenever the new list holds an owner with the
     * same number.
     */
    private String selectNumber;
    private boolean pickMode = false;
    private OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View convertView = inflater.inflate(R.layout.railway_item_highvoltage_list, viewGroup, false);
        ViewHolder bHolder = new ViewHolder(convertView);
        return bHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        handleItem(holder, position);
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
        if (selectNumber != null && selectNumber.equals(customer.getNumber())) {
            holder.cbxChoose.setChecked(true);
        } else {
            holder.cbxChoose.setChecked(false);
        }
        // The listener is swapped on every bind, after the setChecked calls above, which still
        // reach the listener left from the row's earlier binding; the isPressed check keeps those
        // calls from changing selectNumber. Pressing an already checked box stores the same
        // number, and the redraw checks it again, so the selection cannot be cleared this way.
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
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns null instead of throwing for a position outside the list.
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
     * Clears before copying, so passing the list returned by getItems leaves the adapter empty.
     */
    public void replace(List<PowerAssetsOwner> payWays) {
        arrayList.clear();
        arrayList.addAll(payWays);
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
     * An empty or null selection gives null; otherwise a linear scan returns the first owner with
     * that number, or null if the current list has none.
     */
    public PowerAssetsOwner getSelectedLine() {
        if (TextUtils.isEmpty(selectNumber)) {
            return null;
        }
        for (PowerAssetsOwner powerAssetsOwner : arrayList) {
            if (selectNumber.equals(powerAssetsOwner.getNumber())) {
                return powerAssetsOwner;
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        CheckBox cbxChoose;
        TextView tv_number;

        ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tv_number = (TextView) view.findViewById(R.id.tv_number);

            cbxChoose = (CheckBox) view.findViewById(R.id.cbx_choose);
        }
    }

    public interface OnItemClickListener {
        void onLongClick(PowerAssetsOwner owner);
    }
}
