/*
 * Lists LinePoint entries as rows with a title, a time and a marker icon, and reports a tapped
 * row's position and point to a ResultListener. Points are appended through setPoints, and each
 * bind picks the title text and the icon from the point's fields.
 */
package com.zaldalio.gpstoolbox.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class TraceHandPointAdapter extends RecyclerView.Adapter<TraceHandPointAdapter.TracePointViewHolder> {
    private List<LinePoint> points = new ArrayList<>();
    /**
     * Read at click time, so it can be set before or after the points.
     */
    private ResultListener<LinePoint> listener;

    @NonNull
    @Override
    public TracePointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_point, parent, false);
        return new TracePointViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TracePointViewHolder holder, int position) {
        LinePoint linePoint = points.get(position);
        // The title falls back from the name to the time, then to the null_name string; a point
        // with only a time shows it in both the title and time views.
        if (!TextUtils.isEmpty(linePoint.getName())) {
            holder.tvTitle.setText(linePoint.getName());
        } else if (!TextUtils.isEmpty(linePoint.getTime())) {
            holder.tvTitle.setText(linePoint.getTime());
        } else {
            holder.tvTitle.setText(R.string.null_name);
        }
        holder.tvTime.setText(linePoint.getTime());
        // The icon is resolved from the point's marker style by MainFrmtActivity's static helper
        // on every bind.
        holder.ivIcon.setImageDrawable(MainFrmtActivity.getIconsDrawable(linePoint.getMarkerStyle(), holder.itemView.getContext()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes both the position captured at bind time and the point itself.
                    listener.onCallback(position, linePoint);
                }
            }
        });
    }

    public void setPoints(List<LinePoint> points) {
        // Appends to the current points rather than replacing them, so calling twice shows both
        // batches; the whole list is then redrawn.
        this.points.addAll(points);
        notifyDataSetChanged();
    }

    public void setListener(ResultListener<LinePoint> listener) {

        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    class TracePointViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTime;
        TextView tvTitle;

        public TracePointViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
