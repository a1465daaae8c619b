/*
 * Shows a list of Filter items as labels, each row using the filter's name as text and its
 * background resource id as background. replace swaps in a whole new list and refreshes every row.
 * getItem returns null for a position outside the list.
 */
package com.lib.communication.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.communication.R;
import com.lib.communication.filter.Filter;

import java.util.ArrayList;
import java.util.List;

public class CommFilterKeyRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Filter> datas=new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comm_item_filter_key, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base,position);
    }
    private void handleItem(ViewHolder holder,int position){
        Filter item=getItem(position);
        holder.tvFlag.setText(item.getName());
        holder.tvFlag.setBackgroundResource(item.getBackgroundResId());
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }
    public Filter getItem(int position){
        try{
            return datas.get(position);
        }catch (IndexOutOfBoundsException e){
            return null;
        }
    }
    /**
     * Copies the given items into the adapter's own list, so later changes to the passed list do
     * not show until replace is called again.
     */
    public void replace(List<Filter> childs){
        datas.clear();
        datas.addAll(childs);
        notifyDataSetChanged();
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFlag;
        ViewHolder(View itemView) {
            super(itemView);
            tvFlag=itemView.findViewById(R.id.tv_flag);
        }
    }
}
