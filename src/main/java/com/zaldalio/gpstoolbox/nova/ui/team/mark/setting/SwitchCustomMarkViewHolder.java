/*
 * Binds one row of the custom-mark switch list: its name, its creation text, a section header
 * chosen by position, and a checkbox. The checkbox is checked when the row id equals the stored
 * last marker id. A tap forwards the row's position and item to the listener the fragment
 * supplied.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class SwitchCustomMarkViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<CustomMarkItemInfo, SwitchCustomMarkViewHolder>, CustomMarkItemInfo> {

    private ResultListener<CustomMarkItemInfo> mViewListener;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.cbx_select)
    CheckBox cbxSelect;
    /**
     * Keeps the inflated content view from onInflateContentView so that onBindContentView can
     * attach the click listener to the whole row.
     */
    View itemView;

    public SwitchCustomMarkViewHolder(BusinessBaseAdapter<CustomMarkItemInfo, SwitchCustomMarkViewHolder> adapter,
                                      ResultListener<CustomMarkItemInfo> viewListener) {
        super(adapter);
        this.mViewListener = viewListener;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_switch_custom_mark;
    }

    @Override
    public void onInflateContentView(View contentView) {
        // Fills the @BindView fields. It must happen before any bind call touches tvName, tvTitle
        // or cbxSelect.
        ButterKnife.bind(this, contentView);
        itemView = contentView;
    }

    @Override
    public void onBindContentView(int position, CustomMarkItemInfo data) {
        tvName.setText(data.getName());
        tvCreateTime.setText(data.getCreateAt());

        // The listener is replaced on every bind, so a reused holder reports the item and position
        // it currently shows, not ones from an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewListener != null) {
                    mViewListener.onCallback(position, data);
                }
            }
        });

        // The fragment always puts the default entry at position 0, so position 1 is the first
        // custom mark. For rows [default, A, B], default gets the system header, A gets the custom
        // header, and B gets none.
        if(position ==0){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.system_site);
        }else if(position == 1){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.custom_mark);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        // Both branches are set because holders are reused. A stale check would otherwise stay on
        // a recycled row. The default row has id 0, so it is checked when the stored id is 0.
        if(AppPreferences.getLastCustomMarkerId() == data.getId()){
            cbxSelect.setChecked(true);
        }else{
            cbxSelect.setChecked(false);
        }
    }
}
