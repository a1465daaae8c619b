package com.zaldalio.gpstoolbox.team.adapter;

import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;

/**
 * The points, lines and areas attached to one work-circle post. A tap hands the row's entity to
 * onChildClick(type, entity) of the post list's listener.
 */
public class WorkDataAdapter extends TeamDataAdapter {

    public WorkDataAdapter() {
        super(null);
        setShowCheckbox(false);
    }

    public void setOnItemViewClick(final OnItemViewClick itemViewClick) {
        setOnItemClickListener(itemViewClick == null ? null : new OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity entity) {
                itemViewClick.onChildClick(entity.getType(), entity);
            }

            @Override
            public void onLongClickItem(CloudDataEntity entity) {
            }

            @Override
            public void onSelectChanged() {
            }
        });
    }
}
