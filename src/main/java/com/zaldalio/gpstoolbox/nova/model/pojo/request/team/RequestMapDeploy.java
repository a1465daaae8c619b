/*
 * Carries group id, user uid and an int status flag.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestMapDeploy extends RequestBase {

    private int group_id;
    private int uid;
    private int status;

    public RequestMapDeploy(int group_id, int uid, int status) {
        this.group_id = group_id;
        this.uid = uid;
        this.status = status;
    }

    /**
     * Maps the boolean to status: true gives 1, false gives 0; e.g. buildBody(3, 9, false) yields
     * group 3, uid 9, status 0.
     */
    public static RequestMapDeploy buildBody(int group_id, int uid, boolean isDeploy) {
        return new RequestMapDeploy(group_id, uid, isDeploy ? 1 : 0);
    }
}
