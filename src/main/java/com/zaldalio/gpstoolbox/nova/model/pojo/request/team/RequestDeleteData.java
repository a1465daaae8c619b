/*
 * Unlike its siblings it has no argument constructor; both ids start at 0 and are filled only
 * through the two setters.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDeleteData extends RequestBase {
    private int group_id;
    /**
     * group_data_id is a long while group_id is an int.
     */
    private long group_data_id;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_data_id(long group_data_id) {
        this.group_data_id = group_data_id;
    }

}
