/*
 * Shows WatermarkSortEntity rows by name. Through onRowMoved it reorders that same list in place
 * when ItemMoveCallback reports a drag. The list is the caller's own, held without a copy, so the
 * caller sees the new order directly. getSortString turns the current order into one string of
 * entity keys.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkSortEntity;

import java.util.Collections;
import java.util.List;

/**
 * The watermark rows in their order; dragging a row (ItemMoveCallback) reorders them.
 */
public class WatermarkSortAdapter extends RecyclerView.Adapter<WatermarkSortAdapter.ViewHolder>
        implements ItemMoveCallback.ItemTouchHelperContract {
    /**
     * Shared with the caller, not copied: moves change the caller's list.
     */
    private final List<WatermarkSortEntity> list;

    public WatermarkSortAdapter(List<WatermarkSortEntity> list) {
        this.list = list;
    }

    /**
     * The keys in their order joined with '!', the stored form: "gps!alt!time".
     */
    public String getSortString() {
        StringBuilder sb = new StringBuilder();
        for (WatermarkSortEntity entity : list) {
            // The separator goes only between keys, so an empty list gives an empty string and one
            // entity gives just its key.
            if (sb.length() > 0) {
                sb.append('!');
            }
            sb.append(entity.getKey());
        }
        return sb.toString();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Negative positions, such as NO_POSITION, are ignored.
        if (fromPosition < 0 || toPosition < 0) {
            return;
        }
        // Adjacent swaps move one element and shift the ones in between by one, like a remove and
        // insert. Moving from 1 to 3 on [a,b,c,d] gives [a,c,d,b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // One move notice matches the single element that changed place, so RecyclerView animates
        // the drag rather than rebinding everything.
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
