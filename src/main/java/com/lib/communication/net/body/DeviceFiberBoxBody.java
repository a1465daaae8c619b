/*
 * Holds two separate codes for a splitter box, its level and its operator. Each code is converted
 * between int and label by its own getter and setter pair, and the pairs never touch each other's
 * field.
 */
package com.lib.communication.net.body;

import android.text.TextUtils;

/**
 * 分光箱
 * type_device：0=移动、1=联通、2=电信、3=广电
 * type_level：0=一级、1=二级
 */
public class DeviceFiberBoxBody extends DeviceBody {
    /**
     * Either 0 or 1. It defaults to 0, so a level that was never set reads as 一级.
     */
    private int type_level;
    private int type_device;

    /**
     * Any code other than 1 reads as 一级, including out-of-range values such as 2.
     */
    public String getType_level() {
        if (type_level == 0) {
            return "一级";
        } else if (type_level == 1) {
            return "二级";
        }

        return "一级";
    }


    /**
     * Only the two exact labels change the code; any other input, null included, keeps the
     * previous level.
     */
    public void setType_level(String type_level) {
        if (TextUtils.equals(type_level, "一级")) {
            this.type_level = 0;
        } else if (TextUtils.equals(type_level, "二级")) {
            this.type_level = 1;
        }
    }

    public String getType_device() {
        if (type_device == 0) {
            return "移动";
        } else if (type_device == 1) {
            return "联通";
        } else if (type_device == 2) {
            return "电信";
        } else if (type_device == 3) {
            return "广电";
        }
        return "移动";
    }


    /**
     * Uses the same four operator labels as the level-free box classes. For example, 广电 stores 3,
     * and an unknown label changes nothing.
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
