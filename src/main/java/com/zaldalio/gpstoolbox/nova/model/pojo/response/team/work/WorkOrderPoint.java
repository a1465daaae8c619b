package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work;

import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;

/**
 * One point of a work order's task list. Like TaskDataEntity, a point is completed when its work
 * type is 1. The selection is the list's own state and is never sent.
 */
public class WorkOrderPoint extends PointRespBody {
    private transient boolean selected;

    public boolean isCompleted() {
        return getWorkType() == 1;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
