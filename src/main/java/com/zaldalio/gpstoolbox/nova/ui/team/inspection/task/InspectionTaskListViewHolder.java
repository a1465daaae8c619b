/*
 * Binds one task entry to a list row that shows its name, time and completion state, with a select
 * toggle whose state is written back into the entry so the fragment can collect ticked entries
 * later. A tap on the row itself is passed to the ResultListener given by the fragment.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.TaskDataEntity;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class InspectionTaskListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<TaskDataEntity, InspectionTaskListViewHolder>, TaskDataEntity> {

    private ResultListener<TaskDataEntity> listener;

    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.iv_select) ImageView ivSelect;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_time) TextView tvTime;

    View itemView;

    public InspectionTaskListViewHolder(BusinessBaseAdapter<TaskDataEntity, InspectionTaskListViewHolder> adapter, ResultListener<TaskDataEntity> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onBindContentView(final int position, final TaskDataEntity data) {
        tvName.setText(data.getName());
        tvTime.setText(data.getTime());
        // The icon's selected state shows whether the entry is completed.
        ivIcon.setSelected(data.isCompleted());
        ivSelect.setSelected(data.isSelected());
        // The listener is set again on each bind so it writes to the entry now shown in this
        // recycled row; the fragment reads isSelected from these entries when a button is clicked.
        ivSelect.setOnClickListener(v -> {
            ivSelect.setSelected(!ivSelect.isSelected());
            data.setSelected(ivSelect.isSelected());
        });
        // The position passed on is the one captured at bind time.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCallback(position, data);
            }
        });

    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        // Kept so onBindContentView can attach the row click listener.
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_team_inspect_task;
    }
}
