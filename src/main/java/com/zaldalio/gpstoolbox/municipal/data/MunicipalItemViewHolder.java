/*
 * Displays one municipal node as a list row: a marker icon, a well-cover title and a road name
 * from its MunicipalInfo, a state label shown when the record has a cloud id, and a selection
 * checkbox. A row click passes the bound position to the listener. A checkbox click flips the
 * node's select flag and passes -1, which the owning fragment treats as a request to recount the
 * selection.
 */
package com.zaldalio.gpstoolbox.municipal.data;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.MunicipalInfo;
import com.zaldalio.gpstoolbox.municipal.MunicipalConstants;
import com.zaldalio.gpstoolbox.municipal.model.MunicipalNode;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class MunicipalItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<MunicipalNode, MunicipalItemViewHolder>, MunicipalNode> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_road)
    TextView tvRoad;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    /**
     * Root of the inflated row, set in onInflateContentView and used for click handling and
     * resources.
     */
    View ItemView;
    private ResultListener<MunicipalNode> listener;

    public MunicipalItemViewHolder(BusinessBaseAdapter<MunicipalNode, MunicipalItemViewHolder> adapter, ResultListener<MunicipalNode> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_municipal_data;
    }

    @Override
    public void onInflateContentView(View contentView) {
        // Must be stored before binding so that onBindContentView can attach the row click
        // listener.
        ItemView = contentView;
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void onBindContentView(int position, MunicipalNode data) {
        // Listeners are replaced on every bind, so a recycled holder reports its current position
        // and node.
        ItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onCallback(position, data);
                }
            }
        });
        ivIcon.setImageDrawable(MunicipalConstants.getMarkerIcon(ItemView.getContext(), data.getMarkerStyle()));
        Object extra = data.getValue();
        // Only MunicipalInfo values fill the title, road and state views; other value types leave
        // these views as they were.
        if (extra instanceof MunicipalInfo) {
            MunicipalInfo info = (MunicipalInfo) extra;
            String[] wellArr = ItemView.getResources().getStringArray(R.array.mic_well_cover);
            // The well type picks a label from the array, and values past the end fall back to
            // entry 0; for example, type 7 with 5 labels shows the first label.
            if (info.getWellType() < wellArr.length)
                tvTitle.setText(wellArr[info.getWellType()]);
            else
                tvTitle.setText(wellArr[0]);
            tvRoad.setText(info.getRoad());
            if (info.getCloudId() > 0)
                tvState.setVisibility(View.VISIBLE);
            else
                tvState.setVisibility(View.GONE);
        }
        // Shows the node's flag, which the fragment's select-all and cancel actions also set.
        cbSelect.setChecked(data.isSelect());
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled on the model rather than read from the checkbox, so the
                // model decides what counts as selected.
                data.setSelect(!data.isSelect());
                if (null != listener) {
                    listener.onCallback(-1, data);
                }
            }
        });
    }
}
