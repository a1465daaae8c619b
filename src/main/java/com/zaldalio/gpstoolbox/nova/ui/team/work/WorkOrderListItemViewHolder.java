/*
 * Binds one work order to a list row that shows name, creation time, receiver, remark and a status
 * badge. onInflateContentView must run before onBindContentView, because it binds the views and
 * records the badge's layout defaults that binding later restores. Taps on the whole row and on
 * the delete text are forwarded to the two ResultListeners given by the owning screen, each with
 * the row's position and item.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class WorkOrderListItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<WorkOrderItemInfo, WorkOrderListItemViewHolder>, WorkOrderItemInfo> {

    /**
     * Either listener may be null; the click handlers check for that and ignore the tap.
     */
    public WorkOrderListItemViewHolder(BusinessBaseAdapter<WorkOrderItemInfo, WorkOrderListItemViewHolder> baseAdapter,
                                       ResultListener<WorkOrderItemInfo> deleteListener, ResultListener<WorkOrderItemInfo> viewListener) {
        super(baseAdapter);
        mDeleteListener = deleteListener;
        mViewListener = viewListener;
    }

    /**
     * Root of the inflated row, kept so that a tap anywhere on the row can be sent to the view
     * listener.
     */
    View itemView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_team_work_order;
    }

    @Override
    public void onInflateContentView(View contentView) {
        // ButterKnife fills the annotated TextViews here, so tvStatus is usable only after this
        // call.
        ButterKnife.bind(this, contentView);
        itemView = contentView;
        // The badge's text and colours from the layout are captured once, before any bind changes
        // them, so that statuses other than 1 and 2 can fall back to them.
        mDefaultStatusText = tvStatus.getText();
        mDefaultStatusColors = tvStatus.getTextColors();
    }

    private CharSequence mDefaultStatusText;
    private ColorStateList mDefaultStatusColors;

    private ResultListener<WorkOrderItemInfo> mDeleteListener;
    private ResultListener<WorkOrderItemInfo> mViewListener;

    @Override
    public void onBindContentView(final int position, final WorkOrderItemInfo data) {
        tvName.setText(data.getName());
        tvCreateTime.setText(data.getCreateAt());
        // The receiver and remark strings are resource format strings, and each is filled with one
        // value from the item.
        tvReceiver.setText(String.format(StringUtils.getString(R.string.work_order_receiver_desc), data.getReceiveName()));
        tvRemark.setText(String.format(StringUtils.getString(R.string.remark_desc), data.getDesc()));
        // Status 1 shows progress with a percentage, for example "…\n40%". Status 2 shows
        // completed. Any other status restores the layout's original text and colour, so a
        // recycled row does not keep the previous item's status.
        if (data.getStatus() == 1) {
            tvStatus.setText(StringUtils.getString(R.string.progress) + "\n" + data.getPercentage() + "%");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.progress));
        } else if (data.getStatus() == 2) {
            tvStatus.setText(R.string.completed);
            tvStatus.setTextColor(ColorUtils.getColor(R.color.completed));
        } else {
            tvStatus.setText(mDefaultStatusText);
            tvStatus.setTextColor(mDefaultStatusColors);
        }

        // New listeners are created on every bind and capture this bind's position and data, so a
        // recycled row reports the item it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mViewListener != null) {
                    mViewListener.onCallback(position, data);
                }
            }
        });

        // Delete taps are sent to the delete listener with the same position and item as a row
        // tap.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteListener != null) {
                    mDeleteListener.onCallback(position, data);
                }
            }
        });
    }
}
