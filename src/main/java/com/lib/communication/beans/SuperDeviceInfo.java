package com.lib.communication.beans;

/**
 * The last saved device (type and name), kept as JSON so the next new point can hook onto it.
 */
public class SuperDeviceInfo {
    private int deviceType;
    private String deviceName;

    public SuperDeviceInfo() {
    }

    public SuperDeviceInfo(int deviceType, String deviceName) {
        this.deviceType = deviceType;
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
