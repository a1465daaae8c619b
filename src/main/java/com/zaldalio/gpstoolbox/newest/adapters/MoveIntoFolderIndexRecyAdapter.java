/*
 * Shows the path of local Folder records as a breadcrumb in item_folder_index cells, from index 0
 * onward. The root folder is shown with a string resource as its label. replace installs a new
 * path and refreshes every cell. A tap reports the tapped Folder to the listener, which can then
 * open it and supply the new path through replace.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Folder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The path of the open folder, root first, as a row of names; a tap opens that folder.
 */
public class MoveIntoFolderIndexRecyAdapter extends RecyclerView.Adapter<MoveIntoFolderIndexRecyAdapter.ViewHolder> {
    private final List<Folder> folders = new ArrayList<>();
    /**
     * Null until set; while it is null, a tap has no effect.
     */
    private OnItemClicklistener onItemClicklistener;

    public interface OnItemClicklistener {
        void onClickItem(Folder folder);
    }

    public void setOnItemClicklistener(OnItemClicklistener listener) {
        this.onItemClicklistener = listener;
    }

    /**
     * Copies the collection into the adapter's own list, keeping its iteration order as the
     * display order.
     */
    public void replace(Collection<Folder> list) {
        folders.clear();
        folders.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_index, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Folder folder = folders.get(position);
        // A root folder shows the localized label instead of its stored name.
        String name = folder.isRoot() ? holder.itemView.getContext().getString(R.string.root_folder_newest) : folder.getName();
        // Only the last cell lacks the " >" marker. With two folders, position 0 reads "Name >"
        // and position 1 reads just its name.
        holder.tvName.setText(position < folders.size() - 1 ? name + " >" : name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the tap happens, not when the cell is bound.
                if (onItemClicklistener != null) {
                    onItemClicklistener.onClickItem(folder);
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
