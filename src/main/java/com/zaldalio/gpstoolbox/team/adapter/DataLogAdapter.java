/*
 * Shows a list of DataLogInfoBody rows in a RecyclerView, one item_data_log_team row each, with
 * nick name, time and an add-or-edit label. setData replaces the whole backing list and redraws
 * it. Each ViewHolder looks up its three text views once, so onBindViewHolder only sets text.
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
import com.zaldalio.gpstoolbox.team.beans.DataLogInfoBody;

import java.util.ArrayList;
import java.util.List;

/**
 * The change history of one team data item: who added (oper 1) or edited it, and when.
 */
public class DataLogAdapter extends RecyclerView.Adapter<DataLogAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The adapter's own copy of the rows. It is never reassigned, only cleared and refilled by
     * setData, so getItemCount and onBindViewHolder always read the same list.
     */
    private final List<DataLogInfoBody> datas = new ArrayList<>();

    public DataLogAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces all rows; a null list leaves the adapter empty instead of failing. The full
     * notifyDataSetChanged redraws every row, because no per-item change is worked out.
     */
    public void setData(List<DataLogInfoBody> list) {
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_data_log_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataLogInfoBody body = datas.get(position);
        holder.tvName.setText(body.getGroup_nick_name());
        holder.tvTime.setText(body.getCreated_at());
        // Only oper 1 gets the add label; any other value, such as 0 or 2, gets the edit label.
        holder.tvOper.setText(body.getOper() == 1 ? R.string.data_log_oper_add_team : R.string.data_log_oper_edit_team);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvOper;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvOper = itemView.findViewById(R.id.tv_oper);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
