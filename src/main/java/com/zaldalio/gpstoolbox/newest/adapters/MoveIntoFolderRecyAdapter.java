/*
 * Lists local entries (LocalDataEntity) with their name and time in item_move_folder rows. Each
 * new set of entries is sorted inside replace using the DataSortUtils comparator chosen by the key
 * and direction from setSortKey. setPreMoveFolderUuids stores the uuids of the folders being
 * moved. Each bind compares the uuid of the row's Folder against them to dim the row and block its
 * tap, while long presses are reported for every row.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The sub-folders of the open folder when choosing where to move or copy. The folders being
 * moved are shown dimmed and can't be opened, so nothing goes into itself.
 */
public class MoveIntoFolderRecyAdapter extends RecyclerView.Adapter<MoveIntoFolderRecyAdapter.ViewHolder> {
    private final List<LocalDataEntity> datas = new ArrayList<>();
    private final List<String> preMoveFolderUuids = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults give ascending order by name until setSortKey is called.
     */
    private String orderBy = "name";
    private String sort = "asc";

    /**
     * Sort by "name" or "style" (time), "asc" or "desc"; used from the next replace.
     */
    public void setSortKey(String key, String sort) {
        // Neither re-sorts nor notifies, so the order on screen stays as it is until the next
        // replace.
        this.orderBy = key;
        this.sort = sort;
    }

    public interface OnItemClickListener {
        void onClickItem(LocalDataEntity data);

        void onLongClickItem(LocalDataEntity data);

        void onSelectChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Copies the elements, so later changes to the passed collection do not reach the adapter.
     */
    public void replace(Collection<LocalDataEntity> items) {
        datas.clear();
        datas.addAll(items);
        // Any sort value other than "asc", null included, gives descending order.
        int mode = "asc".equals(sort) ? DataSortUtils.MODE_ASC : DataSortUtils.MODE_DSC;
        // An orderBy other than "name" or "style" leaves the entries in the collection's order.
        // Collections.sort is stable, so entries that compare equal keep their incoming order.
        if ("name".equals(orderBy)) {
            Collections.sort(datas, new DataSortUtils.ComparatorByName(mode));
        } else if ("style".equals(orderBy)) {
            Collections.sort(datas, new DataSortUtils.ComparatorByTime(mode));
        }
        notifyDataSetChanged();
    }

    /**
     * The uuids of the folders being moved; null for none.
     */
    public void setPreMoveFolderUuids(List<String> uuids) {
        // The list is cleared first, so passing null leaves no row dimmed.
        preMoveFolderUuids.clear();
        if (uuids != null) {
            preMoveFolderUuids.addAll(uuids);
        }
        // Every row must be bound again, because the dimmed state is computed only in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_move_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LocalDataEntity data = datas.get(position);
        holder.tvTitle.setText(data.getName());
        holder.tvTime.setText(data.getTime());
        // An entry without a Folder looks up null, which matches only if the uuid list holds a
        // null. Otherwise the Folder's uuid is compared by String equals.
        final boolean moving = preMoveFolderUuids.contains(data.getFolder() == null ? null : data.getFolder().getUuid());
        // Rows being moved are drawn at 40% opacity; all other rows are reset to full opacity,
        // because views are recycled.
        holder.itemView.setAlpha(moving ? 0.4f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured at bind time, so a dimmed row ignores taps until a refresh binds it
                // again.
                if (!moving && onItemClickListener != null) {
                    onItemClickListener.onClickItem(data);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClickItem(data);
                }
                // Consuming the long press means no ordinary click follows it, even with no
                // listener set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
