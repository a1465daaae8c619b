/*
 * Carries one int version set at construction; field for field the same as VersionRequest in the
 * svip package.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestByVersion extends RequestBase {
    private int version;

    public RequestByVersion(int version) {
        this.version = version;
    }
}
