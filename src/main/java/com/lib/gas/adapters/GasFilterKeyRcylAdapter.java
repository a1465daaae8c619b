/*
 * Shows a list of Filter entries as labels, each with the filter's name and background resource.
 * replace swaps the whole list and triggers a full refresh.
 */
package com.lib.gas.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.gas.R;
import com.lib.gas.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class GasFilterKeyRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Filter> datas = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.gas_item_filter_key, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        ViewHolder holder = (ViewHolder) base;
        handleItem(holder, position);
    }

    /**
     * getItem returns null for an out-of-range position, but binding only asks for positions below
     * getItemCount.
     */
    private void handleItem(final ViewHolder holder, final int position) {
        final Filter item = getItem(position);

        holder.tvFlag.setText(item.getName());
        holder.tvFlag.setBackgroundResource(item.getBackgroundResId());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public Filter getItem(int position) {
        try {
            return datas.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not show until replace is called again.
     */
    public void replace(List<Filter> filters){
        datas.clear();
        datas.addAll(filters);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvFlag;

        ViewHolder(View view) {
            super(view);
            tvFlag = (TextView) view.findViewById(R.id.tv_flag);
        }
    }
}
