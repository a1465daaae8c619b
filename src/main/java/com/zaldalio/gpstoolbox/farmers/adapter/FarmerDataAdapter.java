/*
 * Selection state is a set of point ids, not positions, so it survives scrolling and view
 * recycling, and each row's checkbox is restored from it on bind. Every change to the selection,
 * whether through setData, the select-all methods or a row toggle, redraws the whole list and then
 * reports the count through notifySelect. Ticking three rows reports (1, 3); unticking the last of
 * them reports (0, 0).
 */
package com.zaldalio.gpstoolbox.farmers.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.farmers.FarmerNode;
import com.zaldalio.gpstoolbox.databinding.ItemBankDataBinding;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of local farmer data (clients, checks, individuals, companies). A tap reports
 * onClick(0, position); ticking rows reports onChildClick(1, count), or (0, 0) when none is left.
 */
public class FarmerDataAdapter extends RecyclerView.Adapter<FarmerDataAdapter.Holder> {

    /**
     * Rows in display order; positions passed to onClick index into this list.
     */
    private final List<FarmerNode> datas = new ArrayList<>();

    // Selected point ids, in the order they were ticked.
    private final Set<Long> selectIds = new LinkedHashSet<>();

    /**
     * Optional; with no listener set, taps and selection changes report nothing.
     */
    private OnItemViewClick itemClick;

    /**
     * A null list simply leaves the adapter empty.
     */
    public void setData(List<FarmerNode> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        // The selection is cleared along with the data so no id from the old rows stays ticked.
        // notifySelect then reports (0, 0).
        selectIds.clear();
        notifyDataSetChanged();
        notifySelect();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FarmerNode> getDatas() {
        return datas;
    }

    /**
     * Returns the live set; changes made through it trigger neither a redraw nor a report.
     */
    public Set<Long> getSelectIds() {
        return selectIds;
    }

    public void setOnItemClick(OnItemViewClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Adding an id that is already present changes nothing, so calling this twice leaves the count
     * the same.
     */
    public void selectAll() {
        for (FarmerNode node : datas) {
            selectIds.add(node.getPointId());
        }
        notifyDataSetChanged();
        notifySelect();
    }

    /**
     * Selects only the rows not uploaded since their last change, after clearing the selection.
     */
    public void selectAllByNoUpload() {
        // Clearing first means rows already uploaded drop out of any earlier selection.
        selectIds.clear();
        for (FarmerNode node : datas) {
            if (!node.getPoint().isUpload()) {
                selectIds.add(node.getPointId());
            }
        }
        notifyDataSetChanged();
        notifySelect();
    }

    public void unselectAll() {
        selectIds.clear();
        notifyDataSetChanged();
        notifySelect();
    }

    /**
     * Maps point types 1 to 4 to their display labels; any other type gives an empty string.
     */
    static String getTypeName(int type) {
        switch (type) {
            case 1:
                return "客户";
            case 2:
                return "走访";
            case 3:
                return "个人";
            case 4:
                return "企业";
        }
        return "";
    }

    /**
     * The first argument is 1 while anything is selected and 0 otherwise, and the second is the
     * selection size.
     */
    private void notifySelect() {
        if (itemClick != null) {
            itemClick.onChildClick(selectIds.isEmpty() ? 0 : 1, selectIds.size());
        }
    }

    private void toggle(long pointId) {
        // remove returns false when the id was not ticked, so one call either drops or adds it.
        // Toggling id 7 twice leaves the set as it was.
        if (!selectIds.remove(pointId)) {
            selectIds.add(pointId);
        }
        notifyDataSetChanged();
        notifySelect();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemBankDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final FarmerNode node = datas.get(position);
        // The position as of this bind; the tap reports this value.
        final int pos = position;
        holder.binding.tvName.setText(node.getName());
        holder.binding.tvTelephone.setText(node.getPhone());
        holder.binding.tvAddress.setText(node.getLocation());
        // The card-id field is reused here to show the point's type label.
        holder.binding.tvCardid.setText(getTypeName(node.getPoint().getType()));
        holder.binding.tvState.setText(node.getPoint().isUpload() ? "已上传" : "未上传");
        String imgs = node.getImgs();
        holder.binding.ivImg.setVisibility(imgs == null || imgs.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener is cleared before setChecked, so restoring the tick on a recycled row fires
        // no stale callback. User ticks are handled by the click listener below.
        holder.binding.cbData.setOnCheckedChangeListener(null);
        holder.binding.cbData.setChecked(selectIds.contains(node.getPointId()));
        holder.binding.cbData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(node.getPointId());
            }
        });
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row is ticked, a tap extends or shrinks the selection instead of
                // opening the row.
                if (!selectIds.isEmpty()) {
                    toggle(node.getPointId());
                } else if (itemClick != null) {
                    itemClick.onClick(0, pos);
                }
            }
        });
        holder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggle(node.getPointId());
                // Returning true consumes the long press, so the normal click does not also fire.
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
