/*
 * Converts a pole or tower type code 0..5 to its label and back. Codes 0..3 name operators and
 * codes 4 and 5 name structure kinds, all in this one field.
 */
package com.lib.communication.net.body;

import android.text.TextUtils;

/**
 * 铁塔
 * type_device：0=移动、1=联通、2=电信、3=广电、4=铁塔、5=水泥杆
 */
public class DeviceIronTowerBody extends DeviceBody {
    private int type_device;

    /**
     * Each code returns its own label. Values outside 0..5 fall back to 移动, the label of code 0.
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
            return "铁塔";
        } else if (type_device == 5) {
            return "水泥杆";
        }
        return "移动";
    }


    /**
     * Matches the label exactly; for example, 水泥杆 stores 5. A null or unknown label keeps the
     * existing code.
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
        } else if (TextUtils.equals(type_device, "铁塔")) {
            this.type_device = 4;
        } else if (TextUtils.equals(type_device, "水泥杆")) {
            this.type_device = 5;
        }
    }
}
