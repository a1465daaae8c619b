/*
 * Displays ListMenuDialog.ItemEntity rows in a RecyclerView, each with a title and an optional
 * icon. setItemEntities replaces the whole list and redraws it. A click reports the row's position
 * to the listener given to setOnItemClickListener.
 */
package com.zaldalio.gpstoolbox.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.ListMenuDialog;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class ListDailogAdapter extends RecyclerView.Adapter<ListDailogAdapter.ViewHolder> {
    /**
     * setItemEntities clears this list and copies the given entries in, so later changes to the
     * caller's list do not show until it is called again.
     */
    private List<ListMenuDialog.ItemEntity> itemEntities = new ArrayList<>();
    private ResultListener<ListMenuDialog.ItemEntity> listener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_list_menu, parent,
                false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListMenuDialog.ItemEntity itemEntity = itemEntities.get(position);
        // An icon id of 0 means no icon and hides the image. Visibility is set in both branches
        // because holders are reused across rows.
        if (itemEntity.getIconId() == 0) {
            holder.icon.setVisibility(View.GONE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(itemEntity.getIconId());
        }
        holder.title.setText(itemEntity.getTitle());

        // The click passes the bound position and null as the item, so receivers must look the
        // entry up by index. The listener field is read at click time, so one set after binding
        // still applies.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(position, null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemEntities.size();
    }

    public void setItemEntities(List<ListMenuDialog.ItemEntity> entities) {
        itemEntities.clear();
        itemEntities.addAll(entities);
        notifyDataSetChanged();
    }

    /**
     * Looks up its three views once per holder, so binding needs no findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        ConstraintLayout root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            root = itemView.findViewById(R.id.root);
        }
    }

    public void setOnItemClickListener(ResultListener<ListMenuDialog.ItemEntity> listener) {

        this.listener = listener;
    }
}
