/*
 * Displays one WorkOrderPoint per list row and lets the user mark it for later bulk actions.
 * onInflateContentView binds the views once per holder. onBindContentView then fills them for each
 * position: name, time, the completed state on the icon and the selection state on the check
 * image. Tapping the check image flips the selected flag on the data object itself, which the
 * fragment later reads back from the adapter. Tapping elsewhere on the row opens PointInfoActivity
 * for that point.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderPoint;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class WorkOrderTaskListItemViewHolder extends
        ContentBaseViewHolder<BusinessBaseAdapter<WorkOrderPoint, WorkOrderTaskListItemViewHolder>, WorkOrderPoint> {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * Saved in onInflateContentView because onBindContentView attaches the row-wide click listener
     * to it.
     */
    View itemView;

    public WorkOrderTaskListItemViewHolder(BusinessBaseAdapter<WorkOrderPoint, WorkOrderTaskListItemViewHolder> baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void onBindContentView(int position, WorkOrderPoint data) {
        tvName.setText(data.getName());
        tvTime.setText(data.getTime());
        ivIcon.setSelected(data.isCompleted());
        ivSelect.setSelected(data.isSelected());

        // A new listener is set on every bind so that it captures this position's data, not data
        // left over from a recycled row.
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is toggled first and its new state copied into the model, keeping the
                // two equal; for example, unselected becomes selected on both.
                ivSelect.setSelected(!ivSelect.isSelected());
                data.setSelected(ivSelect.isSelected());
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = itemView.getContext();
                Intent intent = new Intent(context, PointInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("group_data_id",data.getGroup_data_id());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;

    }

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_team_work_order_task;
    }
}
