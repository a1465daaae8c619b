/*
 * Translates a warning sign's colour class between codes 0–4 and Chinese labels, where code 4 is
 * the red sign marking gas below. The getter and setter share one table, and out-of-range codes
 * read as 红色警示.
 */
package com.lib.gas.net.body;

import android.text.TextUtils;

/**
 *    Desc   : 警示标志信息
 */
public class DeviceWarnSignBody extends DeviceBody {
    private int type_device;//	类别 红色警示0 黄色警示：1	蓝色警示：2	绿色警示：3	红色警示（下有燃气）：4

    public String getType_device() {
        if (type_device == 0) {
            return "红色警示";
        } else if (type_device == 1) {
            return "黄色警示";
        } else if (type_device == 2) {
            return "蓝色警示";
        } else if (type_device == 3) {
            return "绿色警示";
        } else if (type_device == 4) {
            return "红色警示(下有燃气)";
        } else {
            return "红色警示";
        }
    }

    /**
     * Matching is exact, so the parentheses in 红色警示(下有燃气) must be the ASCII ones the getter
     * returns. Any other label keeps the current code.
     */
    public void setType_device(String type_device) {
        if (TextUtils.equals(type_device, "红色警示")) {
            this.type_device = 0;
        } else if (TextUtils.equals(type_device, "黄色警示")) {
            this.type_device = 1;
        } else if (TextUtils.equals(type_device, "蓝色警示")) {
            this.type_device = 2;
        } else if (TextUtils.equals(type_device, "绿色警示")) {
            this.type_device = 3;
        } else if (TextUtils.equals(type_device, "红色警示(下有燃气)")) {
            this.type_device = 4;
        }
    }
}
