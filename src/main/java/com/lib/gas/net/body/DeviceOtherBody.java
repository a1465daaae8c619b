/*
 * Adds a plain integer marker style to DeviceBody, stored and returned without translation.
 */
package com.lib.gas.net.body;

/**
 *    Desc   : 其他设备信息
 */
public class DeviceOtherBody extends DeviceBody {
    private int markerStyle;//	标记样式

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }
}
