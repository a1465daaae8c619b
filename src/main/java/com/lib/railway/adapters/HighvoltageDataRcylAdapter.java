/*
 * Lists points in a RecyclerView, using the same row layout as the expandable point list but
 * binding only each row's name and type badge. replace copies a new point list in and redraws the
 * whole list. Out-of-range positions give null from getItem, and getItems exposes the backing list
 * itself.
 */
package com.lib.railway.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;
import com.lib.railway.db.Point;

import java.util.ArrayList;
import java.util.List;

public class HighvoltageDataRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnClickItemListener {
        void onClickItem(int position, Point point);
    }

    private OnClickItemListener onClickItemListener;
    /**
     * Backing list, refilled only by replace.
     */
    private List<Point> points = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_highvoltage_data_layout, parent, false);
        return new HighvoltageDataRcylAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleItem((HighvoltageDataRcylAdapter.ViewHolder) holder, position);
    }

    /**
     * Only the title and badge are bound; content, time, checkbox and icon keep what the layout or
     * an earlier bind gave them.
     */
    private void handleItem(final HighvoltageDataRcylAdapter.ViewHolder holder, int position) {
        final Point point = getItem(position);
        holder.txtTitle.setText(point.getName());
        // The badge labels for types 1 and 2 differ from the ones the expandable adapter uses for
        // the same types; any other type hides the badge.
        if (point.getType() == 1) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_bg);
            holder.tvType.setText("高压用户");
        } else if (point.getType() == 2) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_customer_bg);
            holder.tvType.setText("高压杆塔");
        } else if (point.getType() == 3) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_changer_bg);
            holder.tvType.setText("变压器");
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    /**
     * Any position outside the list, negative ones included, returns null instead of throwing.
     */
    public Point getItem(int position) {
        try {
            return points.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Returns the live list, so changes made through it are not followed by a notify.
     */
    public List<Point> getItems() {
        return points;
    }

    /**
     * The elements are copied in, so the caller's list is not kept.
     */
    public void replace(List<Point> payWays) {
        points.clear();
        points.addAll(payWays);
        notifyDataSetChanged();
    }

    /**
     * Looks up the same view ids as the expandable adapter's child holder, since both inflate the
     * same layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView flagImg;
        LinearLayout llLeft;
        CheckBox checkBox;
        TextView txtTitle;
        TextView txtContent;
        TextView txtSaveTime;
        TextView tvType;
        TextView txtDesc;

        ViewHolder(View view) {
            super(view);
            flagImg = view.findViewById(R.id.flagImg);
            llLeft = view.findViewById(R.id.ll_left);
            checkBox = view.findViewById(R.id.checkBox);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtContent = view.findViewById(R.id.txtContent);
            txtSaveTime = view.findViewById(R.id.txtSaveTime);
            tvType = view.findViewById(R.id.tv_type);
            txtDesc = view.findViewById(R.id.txtDesc);
        }
    }

    /**
     * Replaces any listener set earlier; null is accepted.
     */
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
