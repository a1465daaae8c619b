/*
 * Shows a list of PowerCheckItem objects as numbered rows, each with an editable number field and
 * a scan icon. Typing into a row writes the trimmed text straight back into the item that row is
 * bound to. The list returned by getItems therefore holds the current entries without any save
 * step. A scan tap passes the row's position and item to the listener. refreshItemCount resizes
 * the list to a requested row count and keeps the existing entries.
 */
package com.lib.highvoltage.adapters;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.highvoltage.databinding.ItemCheckItemBinding;
import com.lib.highvoltage.power.beans.PowerCheckItem;
import com.lib.highvoltage.utils.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The checking devices of a transformer area: one row per device, with its number typed in or
 * scanned. The scan icon hands the row's item to the listener.
 */
public class PowerCheckItemAdapter extends RecyclerView.Adapter<PowerCheckItemAdapter.ViewHolder> {
    /**
     * getItems returns this list itself, so a caller that changes it must also call a notify
     * method for the rows to follow.
     */
    private final List<PowerCheckItem> items = new ArrayList<>();
    private ResultListener<PowerCheckItem> listener;

    public void setListener(ResultListener<PowerCheckItem> listener) {
        this.listener = listener;
    }

    public List<PowerCheckItem> getItems() {
        return items;
    }

    public void setItemList(List<PowerCheckItem> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Grows the list with empty devices, or drops the last ones, until it holds count rows.
     */
    public void refreshItemCount(int count) {
        // For example, with three items and count 5, two empty items are appended. With count 1
        // the last two are removed. A negative count empties the list, since Math.max clamps the
        // target to 0.
        while (items.size() < count) {
            items.add(new PowerCheckItem());
        }
        while (items.size() > Math.max(count, 0)) {
            items.remove(items.size() - 1);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCheckItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PowerCheckItem item = items.get(position);
        // Clearing bound first keeps setText, which fires the holder's watcher, from writing this
        // item's number into the item the recycled holder showed before.
        holder.bound = null;
        holder.binding.tvTitle.setText("采集装置" + (position + 1));
        holder.binding.edtNumber.setText(item.getNumber());
        holder.bound = item;
        holder.binding.ivScanNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The item is the one captured at bind time. The position is read at click
                    // time and can be NO_POSITION if the row has since been removed.
                    listener.onCallback(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCheckItemBinding binding;
        PowerCheckItem bound;

        ViewHolder(ItemCheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The watcher is added once per holder here rather than at bind time, so rebinding
            // never stacks watchers. It writes only while bound is set.
            binding.edtNumber.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (bound != null) {
                        bound.setNumber(s.toString().trim());
                    }
                }
            });
        }
    }
}
