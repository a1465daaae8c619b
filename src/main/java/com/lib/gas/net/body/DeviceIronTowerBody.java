/*
 * Maps an iron tower's category between int codes 0–5 and Chinese labels. Besides the four
 * operators it adds 铁塔 (4) and 水泥杆 (5). The getter and setter share one table, so setting 水泥杆
 * stores 5 and reading it back gives 水泥杆.
 */
package com.lib.gas.net.body;

import android.text.TextUtils;

/**
 *    Desc   : 铁塔信息
 */
public class DeviceIronTowerBody extends DeviceBody {
    private int type_device;//	类型 0：移动 1:联通 2:电信 3:广电 4:铁塔 5:水泥杆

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
        } else {
            // Codes outside 0–5 read as 移动.
            return "移动";
        }
    }

    /**
     * A label not in the table, or null, leaves the existing code in place.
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
