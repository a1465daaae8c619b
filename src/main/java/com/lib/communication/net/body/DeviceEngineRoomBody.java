/*
 * Converts an engine room's operator code 0..3 to its label and back, using the getter and setter
 * pair below.
 */
package com.lib.communication.net.body;

import android.text.TextUtils;

/**
 * 机房
 * type_device：0=移动、1=联通、2=电信、3=广电
 */
public class DeviceEngineRoomBody extends DeviceBody {
    private int type_device;

    /**
     * Codes outside 0..3 read as 移动, the same label as code 0.
     */
    public String getType_device() {
        if (type_device == 0) {
            return "移动";
        } else if (type_device == 1) {
            return "联通";
        } else if (type_device == 2) {
            return "电信";
        } else if (type_device == 3) {
            return "广电";
        }
        return "移动";
    }


    /**
     * 电信 stores 2. A null or unmatched label leaves the stored code unchanged.
     */
    public void setType_device(String type_device) {
        if (TextUtils.equals(type_device, "移动")) {
            this.type_device = 0;
        } else if (TextUtils.equals(type_device, "联通")) {
            this.type_device = 1;
        } else if (TextUtils.equals(type_device, "电信")) {
            this.type_device = 2;
        } else if (TextUtils.equals(type_device, "广电")) {
            this.type_device = 3;
        }
    }
}
