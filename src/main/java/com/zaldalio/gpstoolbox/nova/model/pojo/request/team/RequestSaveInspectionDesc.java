/*
 * Carries the info and imgs strings for one uuid within a task and a group; all five fields are
 * write-only here.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestSaveInspectionDesc extends RequestBase {
    private int group_id;
    private int task_id;
    private String uuid;
    private String info;
    /**
     * Images travel as one string rather than a list.
     */
    private String imgs;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
