/*
 * Stores a fiber core count as an index from 0 to 12, not as the count itself, and translates it
 * to and from labels such as 24芯. The index does not grow in step with the count: index 3 is 24
 * cores and index 12 is 288 cores. Arithmetic on the stored value therefore gives no core number.
 * The getter and setter use the same ordered table.
 */
package com.lib.gas.net.body;

import android.text.TextUtils;

/**
 *    Desc   : 设备光纤信息
 */
public class DeviceOpticalConnectorBoxBody extends DeviceBody {
    /**
     * The default of 0 means 6芯. Adding a size in the middle of the table would renumber every
     * later index, so both methods must change together.
     */
    private int type_device;//	芯数 0：6芯 1：8芯 2：12芯 3：24芯 4：36芯 5：48芯 6：60芯 7：64芯 8：72芯 9：84芯 10：96芯 11：144芯 12：288芯

    public String getType_device() {
        if (type_device == 0) {
            return "6芯";
        } else if (type_device == 1) {
            return "8芯";
        } else if (type_device == 2) {
            return "12芯";
        } else if (type_device == 3) {
            return "24芯";
        } else if (type_device == 4) {
            return "36芯";
        } else if (type_device == 5) {
            return "48芯";
        } else if (type_device == 6) {
            return "60芯";
        } else if (type_device == 7) {
            return "64芯";
        } else if (type_device == 8) {
            return "72芯";
        } else if (type_device == 9) {
            return "84芯";
        } else if (type_device == 10) {
            return "96芯";
        } else if (type_device == 11) {
            return "144芯";
        } else if (type_device == 12) {
            return "288芯";
        } else {
            // Indexes below 0 or above 12 display as 6芯.
            return "6芯";
        }
    }

    /**
     * The label must include the 芯 suffix. Passing 24 alone matches nothing and leaves the index
     * unchanged.
     */
    public void setType_device(String type_device) {
        if (TextUtils.equals(type_device, "6芯")) {
            this.type_device = 0;
        } else if (TextUtils.equals(type_device, "8芯")) {
            this.type_device = 1;
        } else if (TextUtils.equals(type_device, "12芯")) {
            this.type_device = 2;
        } else if (TextUtils.equals(type_device, "24芯")) {
            this.type_device = 3;
        } else if (TextUtils.equals(type_device, "36芯")) {
            this.type_device = 4;
        } else if (TextUtils.equals(type_device, "48芯")) {
            this.type_device = 5;
        } else if (TextUtils.equals(type_device, "60芯")) {
            this.type_device = 6;
        } else if (TextUtils.equals(type_device, "64芯")) {
            this.type_device = 7;
        } else if (TextUtils.equals(type_device, "72芯")) {
            this.type_device = 8;
        } else if (TextUtils.equals(type_device, "84芯")) {
            this.type_device = 9;
        } else if (TextUtils.equals(type_device, "96芯")) {
            this.type_device = 10;
        } else if (TextUtils.equals(type_device, "144芯")) {
            this.type_device = 11;
        } else if (TextUtils.equals(type_device, "288芯")) {
            this.type_device = 12;
        }
    }
}
