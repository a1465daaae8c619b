package com.zaldalio.gpstoolbox.nova.ui.blue;

/**
 * One Bluetooth device in the connect list: its name, MAC address and whether it is the connected
 * RTK receiver.
 */
public class BlueDeviceInfo {
    private String deviceName;
    private String deviceHardwareAddress;
    private boolean connectState;

    public BlueDeviceInfo(String deviceName, String deviceHardwareAddress, boolean connectState) {
        this.deviceName = deviceName;
        this.deviceHardwareAddress = deviceHardwareAddress;
        this.connectState = connectState;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceHardwareAddress() {
        return deviceHardwareAddress;
    }

    public boolean isConnectState() {
        return connectState;
    }

    public void setConnectState(boolean connectState) {
        this.connectState = connectState;
    }
}
