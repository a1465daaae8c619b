/*
 * Displays Filter items as tags: each row's TextView takes the filter's name and background
 * resource. replace swaps the whole list and refreshes it; rows have no click handling.
 */
package com.lib.highvoltage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class PowerFilterKeyRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only by replace, which copies the given elements.
     */
    private List<Filter> datas;

    public PowerFilterKeyRcylAdapter() {
        datas = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_filter_key, parent, false);
        return new PowerFilterKeyRcylAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleItem((PowerFilterKeyRcylAdapter.ViewHolder) holder, position);
    }

    private void handleItem(final PowerFilterKeyRcylAdapter.ViewHolder holder, final int position) {

        // Bound positions come from getItemCount, so they index into datas.
        final Filter item = getItem(position);

        holder.tvFlag.setText(item.getName());
        holder.tvFlag.setBackgroundResource(item.getBackgroundResId());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFlag;

        ViewHolder(View view) {
            super(view);
            tvFlag = view.findViewById(R.id.tv_flag);
        }
    }

    /**
     * Returns null instead of throwing for an index outside the list.
     */
    public Filter getItem(int position) {
        try {
            return datas.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public void replace(List<Filter> payWays) {
        // Copies the elements, so later changes to the caller's list are not shown until the next
        // replace.
        datas.clear();
        datas.addAll(payWays);
        notifyDataSetChanged();
    }
}
