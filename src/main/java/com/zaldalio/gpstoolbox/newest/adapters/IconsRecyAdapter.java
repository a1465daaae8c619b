/*
 * Shows marker icons in a grid and tracks one selected entry: a tap stores that entry and redraws
 * all rows, so only it carries the highlight background. Each icon's drawable comes from the
 * IconManager singleton at bind time. replace swaps in a new set and drops the selection, and
 * getSelectedEntity reports the current choice.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.icon.IconEntity;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A grid of marker icons; a tap selects one.
 */
public class IconsRecyAdapter extends RecyclerView.Adapter<IconsRecyAdapter.ViewHolder> {
    /**
     * Used for the inflater instead of the parent's context.
     */
    private final Context context;
    private final List<IconEntity> icons = new ArrayList<>();
    /**
     * Compared by reference in onBindViewHolder, so only the very object that was tapped is
     * highlighted.
     */
    private IconEntity selected;

    public IconsRecyAdapter(Context context) {
        this.context = context;
    }

    public void replace(Collection<IconEntity> list) {
        icons.clear();
        icons.addAll(list);
        // The old choice would no longer match any row by reference, so it is cleared along with
        // the list.
        selected = null;
        notifyDataSetChanged();
    }

    /**
     * The chosen icon, null before a tap.
     */
    public IconEntity getSelectedEntity() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final IconEntity entity = icons.get(position);
        holder.ivIcon.setImageDrawable(IconManager.getInstance().getDrawable(entity));
        // Rows are recycled, so the transparent case is needed to remove a highlight left over
        // from a previous binding.
        holder.itemView.setBackgroundResource(entity == selected ? R.color.icon_selected_newest : android.R.color.transparent);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = entity;
                // Redraws every row, not just two, so the old highlight is removed wherever it is.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
