/*
 * Renders one row of the map level picker. onInflateContentView binds the views, then
 * onBindContentView highlights the row whose position matches the adapter's mSelectedPosition and
 * reports taps to the listener given at construction.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom.level;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class MapLevelViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<Integer, MapLevelViewHolder>, Integer> {

    /**
     * Receives the row position and level value on a tap; may be null, in which case taps do
     * nothing.
     */
    private ResultListener<Integer> listener;

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.iv_sel)
    ImageView ivSel;
    View itemView;


    public MapLevelViewHolder(BusinessBaseAdapter<Integer, MapLevelViewHolder> adapter, ResultListener<Integer> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onBindContentView(final int position, final Integer data) {
        // Selection is decided by position, not by value, so the adapter's mSelectedPosition must
        // hold the index of the chosen row.
        if (getAdapter().mSelectedPosition == position) {
            tvLevel.setTextColor(ColorUtils.getColor(R.color.text_blue));
            ivSel.setVisibility(View.VISIBLE);
        } else {
            tvLevel.setTextColor(ColorUtils.getColor(R.color.text_black));
            ivSel.setVisibility(View.GONE);
        }
        tvLevel.setText(String.valueOf(data));

        // Uses the view stored by onInflateContentView, so inflation must run before binding.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(position, data);
                }
            }
        });

    }

    @Override
    public void onInflateContentView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);

    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_select_map_level;
    }
}
