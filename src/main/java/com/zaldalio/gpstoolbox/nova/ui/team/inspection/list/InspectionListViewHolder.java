/*
 * Renders one inspection in the list: name, creation time, remark, receiver and a status line, and
 * routes taps on the row and on the delete label to two optional callbacks. onInflateContentView
 * binds the views and stores itemView, so it must run before onBindContentView.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.list;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class InspectionListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<InspectionInfo, InspectionListViewHolder>, InspectionInfo> {

    /**
     * Either callback may be null; the click handlers check before calling.
     */
    private ResultListener<InspectionInfo> detailListener;
    private ResultListener<InspectionInfo> deleteListener;
    View itemView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    public InspectionListViewHolder(BusinessBaseAdapter<InspectionInfo, InspectionListViewHolder> infoBusinessBaseAdapter, ResultListener<InspectionInfo> detailListener, ResultListener<InspectionInfo> deleteListener) {
        super(infoBusinessBaseAdapter);
        this.deleteListener = deleteListener;
        this.detailListener = detailListener;
    }

    @Override
    public void onBindContentView(int position, InspectionInfo data) {
        tvName.setText(data.getName());
        tvCreateTime.setText(data.getCreated_at());
        // The remark and receiver lines each fill a string resource template with the item's
        // value.
        tvRemark.setText(StringUtils.format(StringUtils.getString(R.string.remark_desc), data.getDesc()));
        tvReceiver.setText(String.format(StringUtils.getString(R.string.inspect_receiver), data.getReceiveName()));
        // Status 0 shows the progress label with the item's progress text on a second line, i.e.
        // label, newline, progress string; status 1 shows the completed label. Each status has its
        // own color.
        if (data.getStatus() == 0) {
            String resultString = StringUtils.getString(R.string.progress);
            String progress = data.getProgress();
            tvStatus.setText(resultString + "\n" + progress);
            tvStatus.setTextColor(ColorUtils.getColor(R.color.progress));
        } else if (data.getStatus() == 1) {
            tvStatus.setText(R.string.completed);
            tvStatus.setTextColor(ColorUtils.getColor(R.color.completed));
        }
        // Listeners are set again on every bind so that a recycled row reports its current
        // position and item, not the ones it showed before.
        itemView.setOnClickListener((v) -> {
            if (detailListener != null) {
                detailListener.onCallback(position, data);
            }
        });
        tvDelete.setOnClickListener(view -> {
            if (deleteListener != null) {
                deleteListener.onCallback(position, data);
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
        return R.layout.item_team_inspection_info;
    }
}
