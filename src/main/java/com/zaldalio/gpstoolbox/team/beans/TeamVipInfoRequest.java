/*
 * Adds one version number to RequestBase; it is set only in the constructor and has no accessor.
 */
package com.zaldalio.gpstoolbox.team.beans;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class TeamVipInfoRequest extends RequestBase {
    private int version;

    public TeamVipInfoRequest(int version) {
        this.version = version;
    }
}
