/*
 * Carries one int size, fixed at construction, on top of RequestBase.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestObtainStorage extends RequestBase {

    private int size;

    public RequestObtainStorage(int size) {
        this.size = size;
    }
}
