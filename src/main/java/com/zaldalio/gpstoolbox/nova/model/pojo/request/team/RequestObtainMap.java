/*
 * Carries a single int num, set at construction, on top of RequestBase.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestObtainMap extends RequestBase {

    private int num;

    public RequestObtainMap(int num) {
        this.num = num;
    }
}
