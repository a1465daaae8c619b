/*
 * Binds a list of points into rows of the same layout the expandable list uses, and fills in the
 * title and a type badge. replace copies the given points into the adapter's own list and redraws
 * all rows, while getItem and getItems read from that list. ViewHolder looks up each view of the
 * row once, when the row is inflated.
 */
package com.lib.highvoltage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.db.Point;

import java.util.ArrayList;
import java.util.List;

public class HighvoltageDataRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Point> points = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highvoltage_data_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, final int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(ViewHolder holder, final int position) {
        // Positions come from RecyclerView within getItemCount, so getItem returns a point here.
        final Point sourcePoint = getItem(position);
        holder.txtTitle.setText(sourcePoint.getName());

        // Uses the same type codes 1 to 3 as the expandable list, each with its own background and
        // label; any other type hides the badge.
        if (sourcePoint.getType() == 1) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_bg);
            holder.tvType.setText("高压用户");
        } else if (sourcePoint.getType() == 2) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_customer_bg);
            holder.tvType.setText("高压杆塔");
        } else if (sourcePoint.getType() == 3) {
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
     * Returns null for a position outside the list instead of throwing.
     */
    public Point getItem(int position) {
        try {
            return points.get(position);
        } catch (IndexOutOfBoundsException i) {
            return null;
        }
    }


    public List<Point> getItems() {
        return points;
    }


    /**
     * The points are copied in, so later changes to the caller's list do not reach the adapter
     * until replace is called again.
     */
    public void replace(List<Point> payWays) {
        points.clear();
        points.addAll(payWays);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one row, looked up once when the row is inflated.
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
            llLeft =  view.findViewById(R.id.ll_left);
            checkBox =  view.findViewById(R.id.checkBox);
            txtTitle =  view.findViewById(R.id.txtTitle);
            txtContent =  view.findViewById(R.id.txtContent);
            txtSaveTime =  view.findViewById(R.id.txtSaveTime);
            tvType =  view.findViewById(R.id.tv_type);
            txtDesc = view.findViewById(R.id.txtDesc);
        }
    }

    public interface OnClickItemListener {
        void onClickItem(int type, Point point);

    }

    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
