/*
 * Binds one row of the work-order log list. onInflateContentView binds the views with ButterKnife
 * and keeps the root view, and onBindContentView relies on both. For each position the row shows
 * the publisher name, a description formatted from the order name, and the creation time. Tapping
 * the row opens the details page for that order.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.log;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class WorkOrderLogViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<WorkOrderItemInfo, WorkOrderLogViewHolder>, WorkOrderItemInfo> {
    /**
     * Root view of the row, set in onInflateContentView. The click listener and the context used
     * to open the details page both come from it.
     */
    View itemView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_see)
    TextView tvSee;

    private ResultListener<WorkOrderItemInfo> mViewListener;

    public WorkOrderLogViewHolder(BusinessBaseAdapter<WorkOrderItemInfo, WorkOrderLogViewHolder> adapter, ResultListener<WorkOrderItemInfo> viewListener) {
        super(adapter);
        this.mViewListener = viewListener;
    }

    @Override
    public void onBindContentView(int position, WorkOrderItemInfo data) {
        tvName.setText(data.getPublisherName());
        // The string resource is a format pattern, and the work-order name fills its placeholder.
        tvInfo.setText(String.format(StringUtils.getString(R.string.publish_work_order_desc), data.getName()));
        tvTime.setText(data.getCreateAt());

        //点击查看详情
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener is set on every bind and replaces the old one, so a recycled row
                // opens the order it shows now.
                CommonActivity.startPageByWorkOrderDetails(itemView.getContext(), data);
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
        return R.layout.x_item_work_order_log;
    }

}
