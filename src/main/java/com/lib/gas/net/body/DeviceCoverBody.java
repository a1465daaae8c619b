/*
 * Holds a manhole cover's owner category as an int code but shows it to callers as a Chinese
 * label. The getter maps codes 0–10 to labels and the setter maps the same labels back, so a label
 * that is set and then read comes back unchanged. All other device fields come from DeviceBody.
 */
package com.lib.gas.net.body;

import android.text.TextUtils;

/**
 *    Desc   : 井盖信息
 * 类别 移动0、联通1、电信2、广电3、军用4、市政5、污水6、自来水7、电力8、监控9 、雨水10
 */
public class DeviceCoverBody extends DeviceBody {
    /**
     * Starts at 0, so a new object reports 移动 until a recognised label is set.
     */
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
        } else if (type_device == 4) {
            return "军用";
        } else if (type_device == 5) {
            return "市政";
        } else if (type_device == 6) {
            return "污水";
        } else if (type_device == 7) {
            return "自来水";
        } else if (type_device == 8) {
            return "电力";
        } else if (type_device == 9) {
            return "监控";
        } else if (type_device == 10) {
            return "雨水";
        } else {
            // Any code outside 0–10, such as 11 or -1, reads back as 移动, the same label as code 0.
            return "移动";
        }
    }

    /**
     * Labels must match exactly. Null or an unknown string such as 煤气 keeps the previous code
     * instead of resetting it.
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
        } else if (TextUtils.equals(type_device, "军用")) {
            this.type_device = 4;
        } else if (TextUtils.equals(type_device, "市政")) {
            this.type_device = 5;
        } else if (TextUtils.equals(type_device, "污水")) {
            this.type_device = 6;
        } else if (TextUtils.equals(type_device, "自来水")) {
            this.type_device = 7;
        } else if (TextUtils.equals(type_device, "电力")) {
            this.type_device = 8;
        } else if (TextUtils.equals(type_device, "监控")) {
            this.type_device = 9;
        } else if (TextUtils.equals(type_device, "雨水")) {
            this.type_device = 10;
        }
    }
}
