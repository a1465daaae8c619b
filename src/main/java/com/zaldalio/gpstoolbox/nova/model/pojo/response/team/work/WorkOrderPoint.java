package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work;

import com.google.gson.annotations.SerializedName;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;

/**
 * One point of a work order's task list: a team point with the task's state. The selection is
 * the list's own state and is never sent.
 */
public class WorkOrderPoint extends PointRespBody {
    /**
     * 1 once the point's task is done.
     */
    @SerializedName("status")
    private int status;
    private transient boolean selected;

    public boolean isCompleted() {
        return status == 1;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
