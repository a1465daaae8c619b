/*
 * Stores an engine room's operator as a code from 0 to 3 and converts it to and from the labels
 * 移动, 联通, 电信 and 广电. The getter and setter share one table, so a round trip keeps the label.
 */
package com.lib.gas.net.body;

import android.text.TextUtils;

/**
 *    Desc   : 机房信息
 */
public class DeviceEngineRoomBody extends DeviceBody {
    private int type_device;

    public String getType_device() {
        if (type_device == 0) {
            return "移动";
        } else if (type_device == 1) {
            return "联通";
        } else if (type_device == 2) {
            return "电信";
        } else if (type_device == 3) {
            return "广电";
        } else {
            // Codes outside 0–3 read back as 移动.
            return "移动";
        }
    }

    /**
     * An unrecognised or null label leaves the stored code unchanged.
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
