/*
 * Lists EditLogsEntity rows, each with nick name and time, in item_edit_log_team rows. setData
 * copies the given list and showAllItem switches between the collapsed and full views, and both
 * redraw everything. getItemCount alone decides how many of the stored rows are shown, so rows
 * that are hidden stay in datas.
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
import com.zaldalio.gpstoolbox.team.beans.EditLogsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The edit logs of one member. Collapsed, only the first two are shown; showAllItem(true) lists
 * them all.
 */
public class EditLogAdapter extends RecyclerView.Adapter<EditLogAdapter.ViewHolder> {
    /**
     * Number of logs shown while collapsed.
     */
    private static final int COLLAPSED_COUNT = 2;
    private final Context mContext;
    private final List<EditLogsEntity> datas = new ArrayList<>();
    /**
     * False by default, so a new adapter starts collapsed.
     */
    private boolean showAll;

    public EditLogAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public void setData(List<EditLogsEntity> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void showAllItem(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_log_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EditLogsEntity entity = datas.get(position);
        holder.tvName.setText(entity.getGroup_nick_name());
        holder.tvTime.setText(entity.getCreated_at());
    }

    @Override
    public int getItemCount() {
        // Example: 5 logs show 2 collapsed and 5 expanded; 1 log shows 1 either way, and an empty
        // list shows 0.
        return showAll ? datas.size() : Math.min(COLLAPSED_COUNT, datas.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
