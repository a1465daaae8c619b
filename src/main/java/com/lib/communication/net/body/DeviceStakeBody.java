/*
 * Represents a marker stake whose single type_device code carries two things: the stake material
 * and what lies beneath it. Two getters each read back one half of the code, and one two-argument
 * setter writes both.
 */
package com.lib.communication.net.body;

import android.text.TextUtils;

/**
 * 标志桩
 * type_device 同时编码桩类型和内容类型：
 * 0=水泥桩/下有燃气、1=水泥桩/地下电缆、2=PVC复合桩/下有燃气、3=PVC复合桩/地下电缆
 */
public class DeviceStakeBody extends DeviceBody {
    /**
     * Packs two choices into one code as material × 2 + content, where 水泥桩=0, PVC复合桩=1, 下有燃气=0 and
     * 地下电缆=1. For example, a PVC stake over cable is 1×2+1=3.
     */
    private int type_device;

    /**
     * Returns only the material, so codes 0 and 1 both read 水泥桩. Out-of-range codes also give 水泥桩.
     */
    public String getType_device() {
        if (type_device == 0) {
            return "水泥桩";
        } else if (type_device == 1) {
            return "水泥桩";
        } else if (type_device == 2) {
            return "PVC复合桩";
        } else if (type_device == 3) {
            return "PVC复合桩";
        }
        return "水泥桩";
    }


    /**
     * Returns only the content half of the code: 0 and 2 give 下有燃气, 1 and 3 give 地下电缆, and any
     * other code falls back to 下有燃气.
     */
    public String getTypeContent() {
        if (type_device == 0) {
            return "下有燃气";
        } else if (type_device == 1) {
            return "地下电缆";
        } else if (type_device == 2) {
            return "下有燃气";
        } else if (type_device == 3) {
            return "地下电缆";
        }
        return "下有燃气";
    }

    /**
     * Any itemType other than exactly 下有燃气, null included, selects the cable code. An unknown
     * deviceType ignores itemType entirely and keeps the old code.
     */
    public void setType_device(String deviceType, String itemType) {
        if (TextUtils.equals(deviceType, "水泥桩")) {
            if (TextUtils.equals(itemType, "下有燃气")) {
                this.type_device = 0;
            } else {
                this.type_device = 1;
            }

        } else if (TextUtils.equals(deviceType, "PVC复合桩")) {
            if (TextUtils.equals(itemType, "下有燃气")) {
                this.type_device = 2;
            } else {
                this.type_device = 3;
            }
        }
    }
}
