/*
 * Adds only a team id to RequestBase; the id can be written but has no getter.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class TeamIdRequest extends RequestBase{
    private int group_id;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
