/*
 * Shows one edit-history entry in a list row: the editor's group nickname joined to an operation
 * label, with the entry's creation time on a second text line.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.EditHistoryInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class DataEditHistoryViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<EditHistoryInfo, DataEditHistoryViewHolder>, EditHistoryInfo> {
    /**
     * Stored in onInflateContentView so that binding can reach a Context; inflation must run
     * before the first bind.
     */
    View itemView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;


    public DataEditHistoryViewHolder(BusinessBaseAdapter<EditHistoryInfo, DataEditHistoryViewHolder> dataBaseAdapter) {
        super(dataBaseAdapter);
    }

    @Override
    public void onBindContentView(int position, EditHistoryInfo data) {
        // Only oper equal to 1 selects per_1; 0 and every other value fall to per_0.
        String operStr = 1 == data.getOper() ? itemView.getContext().getString(R.string.per_1) : itemView.getContext().getString(R.string.per_0);
        // Renders as nickname, colon, label with no space between them, e.g. nickname A with oper
        // 1 gives "A:" followed by the per_1 text.
        tvName.setText(String.format("%s:%s", data.getGroup_nick_name(), operStr));
        tvInfo.setText(data.getCreated_at());
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_data_log;
    }
}
