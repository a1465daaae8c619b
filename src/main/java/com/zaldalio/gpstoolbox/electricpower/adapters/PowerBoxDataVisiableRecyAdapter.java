package com.zaldalio.gpstoolbox.electricpower.adapters;

import android.view.View;

import com.zaldalio.gpstoolbox.db_new.VnetPoint;

/**
 * The box point list of the map-visibility screen: each row also has a switch that sets whether the
 * point is shown on the map and reports the changed point through onVisiableChange.
 */
public class PowerBoxDataVisiableRecyAdapter extends VknetDataRecyAdapter {

    @Override
    protected void bindVisible(Holder holder, final VnetPoint point) {
        holder.cbVisible.setVisibility(View.VISIBLE);
        holder.cbVisible.setChecked(point.isVisible());
        holder.cbVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                point.setVisible(!point.isVisible());
                if (listener instanceof OnItemClickListener) {
                    ((OnItemClickListener) listener).onVisiableChange(point);
                }
            }
        });
    }

    public interface OnItemClickListener extends VknetDataRecyAdapter.OnItemClickListener {
        void onVisiableChange(VnetPoint entity);
    }
}
