/*
 * Binds one custom mark row: it sets the name and creation time text, sends taps on the whole row
 * to the view listener and taps on the delete label to the delete listener, with both listeners
 * supplied by the fragment through the constructor. onInflateContentView has to run before
 * binding, because it attaches the ButterKnife fields and stores the itemView that
 * onBindContentView uses.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class CustomMarkListItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<CustomMarkItemInfo, CustomMarkListItemViewHolder>
        , CustomMarkItemInfo> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    private ResultListener<CustomMarkItemInfo> mDeleteListener;
    private ResultListener<CustomMarkItemInfo> mViewListener;

    /**
     * Kept from onInflateContentView so that the whole row can take a click listener.
     */
    View itemView;

    public CustomMarkListItemViewHolder(BusinessBaseAdapter<CustomMarkItemInfo, CustomMarkListItemViewHolder> mAdapter,
                                        ResultListener<CustomMarkItemInfo> deleteListener,
                                        ResultListener<CustomMarkItemInfo> viewListener) {
        super(mAdapter);
        this.mDeleteListener = deleteListener;
        this.mViewListener = viewListener;
    }

    @Override
    public void onBindContentView(final int position, final CustomMarkItemInfo data) {
        tvName.setText(data.getName());
        tvCreateTime.setText(data.getCreateAt());

        // Listeners are replaced on every bind, so each click reports the position and item of the
        // latest binding. A null listener makes the click do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewListener != null){
                    mViewListener.onCallback(position,data);
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null){
                    mDeleteListener.onCallback(position,data);
                }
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
        return R.layout.x_item_team_custom_mark;
    }


}
