/*
 * Stores a splice box's fiber core count as a position in a fixed list of thirteen labels, not as
 * the count itself, and converts in both directions. The position has no arithmetic link to the
 * count, so the getter and the setter must list the labels in the same order or values will shift.
 */
package com.lib.communication.net.body;

import android.text.TextUtils;

/**
 * 光交接箱
 * type_device 芯数类型：6芯、8芯、12芯、24芯、36芯、48芯、60芯、64芯、72芯、84芯、96芯、144芯、288芯
 */
public class DeviceOpticalConnectorBoxBody extends DeviceBody {
    /**
     * Index 0..12 into 6芯 through 288芯. For example, 144芯 is index 11, not 144, and 64芯 is index
     * 7.
     */
    private int type_device;

    /**
     * Returns the label at the stored index by checking each index in turn.
     */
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
        }

        // Indexes below 0 or above 12 read as 6芯, the same label as index 0.
        return "6芯";
    }


    /**
     * Matches the whole label including the 芯 suffix, so a bare 24 matches nothing. Unmatched
     * input, null included, keeps the previous index.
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
