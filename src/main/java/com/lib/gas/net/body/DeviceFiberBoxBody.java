/*
 * Keeps two separate int codes for a fiber distribution box, a level and an operator. Each has a
 * getter and setter that translate between the code and a Chinese label. Both fields start at 0,
 * which reads as 一级 and 移动.
 */
package com.lib.gas.net.body;

import android.text.TextUtils;

/**
 *    Desc   : 光纤分向箱信息
 */
public class DeviceFiberBoxBody extends DeviceBody {
    //		类型 一级、二级
    private int type_level;//	类型
    private int type_device;//	类型

    public String getType_level() {
        if (type_level == 0) {
            return "一级";
        } else if (type_level == 1) {
            return "二级";
        } else {
            // Any level other than 0 or 1 is shown as 一级.
            return "一级";
        }
    }

    /**
     * Only 一级 and 二级 change the level. Any other input, including null, keeps the stored code.
     */
    public void setType_level(String type_level) {
        if (TextUtils.equals(type_level, "一级")) {
            this.type_level = 0;
        } else if (TextUtils.equals(type_level, "二级")) {
            this.type_level = 1;
        }
    }

    /**获取设备类型 0：移动 1:联通 2：电信 3：广电*/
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
            // Negative codes and codes above 3 fall back to 移动, the same as code 0.
            return "移动";
        }
    }

    /**设置设备类型 0：移动 1:联通 2：电信 3：广电*/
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
