/*
 * Carries one int group_id, set at construction, on top of RequestBase.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestByGroupId extends RequestBase {
    private int group_id;

    public RequestByGroupId(int group_id) {
        this.group_id = group_id;
    }
}
