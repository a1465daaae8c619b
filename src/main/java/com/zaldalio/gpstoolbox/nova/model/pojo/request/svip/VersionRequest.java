/*
 * Carries one int version, fixed at construction, on top of RequestBase; same shape as
 * RequestByVersion.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.svip;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class VersionRequest extends RequestBase {

    private int version;

    public VersionRequest(int version) {
        this.version = version;
    }
}
