/*
 * Holds the three values sent when setting a main device. They are fixed at construction, with no
 * setters or getters.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.device;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class SetMainDeviceRequest extends RequestBase {
    private String device_code;
    private int type;
    private String code;

    public SetMainDeviceRequest(String device_code, int type, String code) {
        this.device_code = device_code;
        this.type = type;
        this.code = code;
    }

    /**
     * Static factory that only forwards its arguments to the constructor unchanged.
     */
    public static SetMainDeviceRequest buildBody(String device_code, int type, String code) {
        return new SetMainDeviceRequest(device_code, type, code);
    }
}
