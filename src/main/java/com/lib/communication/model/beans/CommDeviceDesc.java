package com.lib.communication.model.beans;

/**
 * One description entry of a device, as sent with SaveDescListReq and read back in DeviceBody.
 */
public class CommDeviceDesc {
    private String value;

    public CommDeviceDesc() {
    }

    public CommDeviceDesc(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
