/*
 * Holds the breadcrumb trail as a list of FolderRespBody, with the deepest folder last, and draws
 * each entry from item_folder_index_team. The owner grows the trail with add and resets it with
 * clear. Both refresh every row, because the arrow suffix depends on which entry is last. getItem
 * reads the same list, so after a tap the reported position still maps to the tapped folder.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The path of the open team folder, root first. A tap on a crumb drops the crumbs after it and
 * reports its position through onClick(0, pos).
 */
public class TeamFolderIndexAdapter extends RecyclerView.Adapter<TeamFolderIndexAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Crumb order is list order: index 0 is the root and the last index is the folder now open.
     */
    private final List<FolderRespBody> folders = new ArrayList<>();
    private OnItemViewClick onItemClick;

    public TeamFolderIndexAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClick(OnItemViewClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void add(FolderRespBody folder) {
        folders.add(folder);
        notifyDataSetChanged();
    }

    public void clear() {
        folders.clear();
        notifyDataSetChanged();
    }

    public FolderRespBody getItem(int position) {
        return folders.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null context from the constructor falls back to the parent's context.
        return new ViewHolder(LayoutInflater.from(mContext == null ? parent.getContext() : mContext)
                .inflate(R.layout.item_folder_index_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = folders.get(position).getName();
        // Every crumb but the last gets a trailing arrow: with root, A and B the rows read "root
        // >", "A >" and "B".
        holder.tvName.setText(position < folders.size() - 1 ? name + " >" : name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, because trims
                // shift the list. A negative value means the holder has no current position, so
                // the tap is ignored.
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                // Removes entries from the end until the tapped crumb is last: with four crumbs
                // and a tap on position 1, indexes 3 and 2 are removed and two remain.
                while (folders.size() > pos + 1) {
                    folders.remove(folders.size() - 1);
                }
                notifyDataSetChanged();
                if (onItemClick != null) {
                    // Runs after the trim, so the listener sees a trail that ends at the tapped
                    // folder.
                    onItemClick.onClick(0, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
