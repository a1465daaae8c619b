/*
 * Holds a cover plate's owner or usage code and converts between the int code and its Chinese
 * label. The getter and setter below are the only access to the private field, so a label that is
 * set and then read back comes out unchanged.
 */
package com.lib.communication.net.body;

import android.text.TextUtils;

/**
 * 盖板
 * type_device：0=移动、1=联通、2=电信、3=广电、4=军用、5=市政、6=污水、7=自来水、8=电力、9=监控、10=雨水
 */
public class DeviceCoverBody extends DeviceBody {
    /**
     * Code in 0..10, in the order listed in the class comment. It starts at 0, so a new object
     * reads as 移动 until the setter matches a label.
     */
    private int type_device;

    /**
     * Compares the codes in turn. Any value outside 0..10, such as 11 or -1, falls through to 移动,
     * so from the label alone it cannot be told apart from code 0.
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
        }

        return "移动";
    }


    /**
     * Matches the whole string exactly against the eleven labels; for example, 自来水 stores 7. A
     * null, blank or unknown label matches nothing and keeps the previous code instead of
     * resetting it.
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
