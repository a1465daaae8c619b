/*
 * Shows one description row in a list driven by a BusinessBaseAdapter of CustomDescEntity items.
 * The layout id it reports is inflated, its `tv_desc` text view is bound in onInflateContentView,
 * and each bind writes the item's description into it.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class DataDescViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<CustomDescEntity, DataDescViewHolder>, CustomDescEntity> {
    /**
     * Stays null until onInflateContentView binds it, so onBindContentView depends on inflation
     * having happened first.
     */
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public DataDescViewHolder(BusinessBaseAdapter<CustomDescEntity, DataDescViewHolder> baseAdapter) {
        super(baseAdapter);
    }

    @Override
    public void onInflateContentView(View view) {
        // Binding throws if the inflated layout lacks a view with id tv_desc.
        ButterKnife.bind(this, view);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_inspection_data_desc;
    }

    @Override
    public void onBindContentView(int position, CustomDescEntity data) {
        // A null `data` would throw here; the text is replaced on every bind, so a recycled row
        // never keeps a previous item's description.
        tvDesc.setText(data.getDesc());
    }
}
