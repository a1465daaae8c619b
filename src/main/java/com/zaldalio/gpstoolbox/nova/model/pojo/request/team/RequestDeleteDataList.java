/*
 * Carries a group id and a time string along with RequestBase's fields; both have setters only, so
 * nothing here reads them back.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDeleteDataList extends RequestBase {
    private int group_id;
    private String time;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
