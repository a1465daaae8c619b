/*
 * Lists cloud entries (CloudDataEntity) with their name and time in item_move_folder rows.
 * setPreMoveFolderUuids records which entries are the ones being moved. At each bind, the row's
 * uuid is checked against that list to dim the row and block its tap. Taps on the other rows go to
 * onClickItem. Long presses go to onLongClickItem for every row, dimmed or not.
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
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The sub-folders of the open folder when choosing where to move or copy. The folders being
 * moved are shown dimmed and can't be opened, so nothing goes into itself.
 */
public class MoveIntoCloudFolderRecyAdapter extends RecyclerView.Adapter<MoveIntoCloudFolderRecyAdapter.ViewHolder> {
    private final List<CloudDataEntity> datas = new ArrayList<>();
    /**
     * The adapter's own copy of the uuids passed in, matched with String equals against each
     * entry's uuid.
     */
    private final List<String> preMoveFolderUuids = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(CloudDataEntity data);

        void onLongClickItem(CloudDataEntity data);

        void onSelectChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Copies the elements, so later changes to the passed collection do not reach the adapter.
     */
    public void replace(Collection<CloudDataEntity> items) {
        datas.clear();
        datas.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The uuids of the folders being moved; null for none.
     */
    public void setPreMoveFolderUuids(List<String> uuids) {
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
        final CloudDataEntity data = datas.get(position);
        holder.tvTitle.setText(data.getName());
        holder.tvTime.setText(data.getTime());
        // Computed at bind time and captured by the click listener, so a change to the uuid list
        // takes effect only after the refresh that setPreMoveFolderUuids triggers.
        final boolean moving = preMoveFolderUuids.contains(data.getUuid());
        // Rows being moved are drawn at 40% opacity; all other rows are reset to full opacity,
        // because views are recycled.
        holder.itemView.setAlpha(moving ? 0.4f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dimmed row swallows the tap, and nothing is reported for it.
                if (!moving && onItemClickListener != null) {
                    onItemClickListener.onClickItem(data);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press is not gated by the moving check, so dimmed rows still report it.
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClickItem(data);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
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
