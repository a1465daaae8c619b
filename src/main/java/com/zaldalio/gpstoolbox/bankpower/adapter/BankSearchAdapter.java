/*
 * Shows client search results in a RecyclerView with a tick selection keyed by each client's point
 * id cast to int. setData copies the list and clears the selection without telling the listener.
 * selectAll, unSelectAll and each toggle redraw all rows and call onClick(1, position), passing -1
 * when no single row caused the change. Selection mode is just a non-empty set: a tap then toggles
 * the row, and otherwise it reports onClick(0, position).
 */
package com.zaldalio.gpstoolbox.bankpower.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.databinding.ItemBankDataBinding;
import com.zaldalio.gpstoolbox.db_new.BankClient;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of local clients found by a search. A tap reports onClick(0, position); while rows are
 * ticked, a tap or long press toggles the row and reports onClick(1, position).
 */
public class BankSearchAdapter extends RecyclerView.Adapter<BankSearchAdapter.Holder> {

    private final List<BankClient> datas = new ArrayList<>();

    // Selected point ids.
    private final Set<Integer> selectIds = new LinkedHashSet<>();

    private OnItemViewClick itemClick;

    public void setData(List<BankClient> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        selectIds.clear();
        // Unlike the select methods, this calls no callback, so the listener is not told that the
        // selection was emptied.
        notifyDataSetChanged();
    }

    public List<BankClient> getDatas() {
        return datas;
    }

    public Set<Integer> getSelectIds() {
        return selectIds;
    }

    public boolean isSelect() {
        // Drives the tap behaviour in onBindViewHolder: true makes a tap toggle its row instead of
        // opening it.
        return !selectIds.isEmpty();
    }

    public void setOnItemClick(OnItemViewClick itemClick) {
        this.itemClick = itemClick;
    }

    public void selectAll() {
        for (BankClient client : datas) {
            // A set, so running selectAll again adds nothing new.
            selectIds.add((int) client.getPointId());
        }
        notifyDataSetChanged();
        if (itemClick != null) {
            // -1 stands for "many rows changed", not a row position.
            itemClick.onClick(1, -1);
        }
    }

    public void unSelectAll() {
        selectIds.clear();
        notifyDataSetChanged();
        if (itemClick != null) {
            itemClick.onClick(1, -1);
        }
    }

    private void toggle(int position) {
        // Reads the id from the position, so the position has to fall within datas.
        int id = (int) datas.get(position).getPointId();
        // remove returns false when the id is absent, so one call either unticks or ticks.
        if (!selectIds.remove(id)) {
            selectIds.add(id);
        }
        notifyDataSetChanged();
        if (itemClick != null) {
            itemClick.onClick(1, position);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemBankDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        BankClient client = datas.get(position);
        holder.binding.tvName.setText(client.getName());
        holder.binding.tvTelephone.setText(client.getTelephone());
        holder.binding.tvCardid.setText(client.getCardId());
        holder.binding.tvAddress.setText(client.getAddress());
        holder.binding.tvState.setText(client.isUpload() ? "已上传" : "未上传");
        String imgs = client.getImgs();
        holder.binding.ivImg.setVisibility(imgs == null || imgs.isEmpty() ? View.GONE : View.VISIBLE);
        // The checkbox state comes only from selectIds, so a recycled row shows this client's tick
        // and not the last one's.
        holder.binding.cbData.setChecked(selectIds.contains((int) client.getPointId()));
        // A click listener, so setChecked above does not cause a toggle.
        holder.binding.cbData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time.
                toggle(position);
            }
        });
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect()) {
                    toggle(position);
                } else if (itemClick != null) {
                    // 0 marks a plain open, and 1 marks a selection change.
                    itemClick.onClick(0, position);
                }
            }
        });
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggle(position);
                // Consumes the long press so the tap handler does not also run.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemBankDataBinding binding;

        Holder(ItemBankDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
