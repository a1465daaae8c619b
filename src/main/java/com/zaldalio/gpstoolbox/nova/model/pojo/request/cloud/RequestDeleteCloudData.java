/*
 * Delete body identifying cloud data by uuid plus device_code, both stored as the constructor
 * receives them.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDeleteCloudData extends RequestBase {
    private String uuid;
    private String device_code;

    public RequestDeleteCloudData(String uuid, String device_code) {
        this.uuid = uuid;
        this.device_code = device_code;
    }
}
