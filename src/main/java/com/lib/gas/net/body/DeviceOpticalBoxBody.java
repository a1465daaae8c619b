/*
 * Converts an optical box's whole-box operator between codes 0–3 and the labels 移动, 联通, 电信 and 广电.
 * The getter and setter use matching tables.
 */
package com.lib.gas.net.body;

import android.text.TextUtils;

/**
 *    Desc   : 光箱信息
 */
public class DeviceOpticalBoxBody extends DeviceBody {
    private int type_device;//	整箱类型 0：移动 1联通 2电信 3广电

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
            // Out-of-range codes read as 移动, the same label as the default 0.
            return "移动";
        }
    }

    /**
     * Unmatched labels are ignored and the current code is kept.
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
