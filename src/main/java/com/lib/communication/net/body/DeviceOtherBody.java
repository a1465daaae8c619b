/*
 * Record for an uncategorised device, with a plain int style number that is stored and returned
 * unchanged.
 */
package com.lib.communication.net.body;

/**
 * 其他
 * markerStyle：设备图标底部样式编号
 */
public class DeviceOtherBody extends DeviceBody {
    private int markerStyle;

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }
}
