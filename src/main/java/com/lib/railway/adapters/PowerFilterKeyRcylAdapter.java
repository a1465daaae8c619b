/*
 * Shows a list of Filter objects, each drawn as its name on a background taken from the filter's
 * resource id. replace copies the given list into the adapter and redraws everything, and rows
 * have no click handling.
 */
package com.lib.railway.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;
import com.lib.railway.filter.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤的类型
 */
public class PowerFilterKeyRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Filter> datas = new ArrayList<>();


    public PowerFilterKeyRcylAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_power_filter_key, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        handleItem((ViewHolder) parent, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        Filter node = getItem(position);

        holder.tvFlag.setText(node.getName());
        holder.tvFlag.setBackgroundResource(node.getBackgroundResId());
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    public Filter getItem(int position) {
        try {
            return datas.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }


    /**
     * Later changes to the passed list do not affect the rows until replace is called again.
     */
    public void replace(List<Filter> payWays) {
        datas.clear();
        datas.addAll(payWays);
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFlag;

        ViewHolder(View itemView) {
            super(itemView);
            tvFlag = itemView.findViewById(R.id.tv_flag);
        }
    }
}
