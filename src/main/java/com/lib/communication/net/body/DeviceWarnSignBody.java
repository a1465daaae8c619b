/*
 * Converts a warning sign's colour code 0..4 to its label and back, using one getter and setter
 * pair.
 */
package com.lib.communication.net.body;

import android.text.TextUtils;

/**
 * 警示牌
 * type_device：0=红色警示、1=黄色警示、2=蓝色警示、3=绿色警示、4=红色警示(下有燃气)
 */
public class DeviceWarnSignBody extends DeviceBody {
    private int type_device;

    /**
     * Codes outside 0..4 read as 红色警示, so they look like code 0, not code 4.
     */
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
        }
        return "红色警示";
    }


    /**
     * The label for code 4 must match exactly, including its ASCII parentheses, or the code stays
     * as it was. 红色警示 on its own stores 0.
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
