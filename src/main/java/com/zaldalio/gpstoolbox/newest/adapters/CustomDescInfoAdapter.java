/*
 * Shows a list of title-and-description entries, copied in through setDataList, one row from
 * item_custom_desc_info per entry. The title line collapses when an entry has no title, so such
 * rows show only the description.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom descriptions of a site, title and text, read only.
 */
public class CustomDescInfoAdapter extends RecyclerView.Adapter<CustomDescInfoAdapter.ViewHolder> {
    private final List<CustomDescEntity> dataList = new ArrayList<>();

    public void setDataList(List<CustomDescEntity> list) {
        // The list is copied rather than kept, and a null argument simply leaves the list empty.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_desc_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomDescEntity entity = dataList.get(position);
        // TextUtils.isEmpty is true for both null and "", so the title is hidden in either case
        // and shown for any other text.
        holder.tvTitle.setVisibility(TextUtils.isEmpty(entity.getTitle()) ? View.GONE : View.VISIBLE);
        holder.tvTitle.setText(entity.getTitle());
        holder.tvDesc.setText(entity.getDesc());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
