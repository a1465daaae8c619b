/*
 * Packs two facts about a marker stake, its material and what lies below it, into one code from 0
 * to 3. Codes 0 and 1 are 水泥桩 and codes 2 and 3 are PVC复合桩. Even codes mean 下有燃气 and odd codes
 * mean 地下电缆. getType_device reads the material, getTypeContent reads what lies below, and
 * setType_device takes both labels at once.
 */
package com.lib.gas.net.body;

import android.text.TextUtils;

/**
 *    Desc   : 其他信息
 */
public class DeviceStakeBody extends DeviceBody {

    /**	其他类型 0：水泥桩下有燃气 1：水泥桩地下电缆 2：PVC复合桩下有燃气 3：PVC复合桩地下电缆*/
    private int type_device;

    public String getType_device() {
        if (type_device == 0) {
            return "水泥桩";
        } else if (type_device == 1) {
            return "水泥桩";
        } else if (type_device == 2) {
            return "PVC复合桩";
        } else if (type_device == 3) {
            return "PVC复合桩";
        } else {
            return "水泥桩";
        }
    }

    /**	其他类型 0：水泥桩下有燃气 1：水泥桩地下电缆 2：PVC复合桩下有燃气 3：PVC复合桩地下电缆*/
    public String getTypeContent() {
        if (type_device == 0) {
            return "下有燃气";
        } else if (type_device == 1) {
            return "地下电缆";
        } else if (type_device == 2) {
            return "下有燃气";
        } else if (type_device == 3) {
            return "地下电缆";
        } else {
            return "下有燃气";
        }
    }

    /**
     * Any second label other than exactly 下有燃气, including null, selects the cable code, so both
     * (PVC复合桩, 地下电缆) and (PVC复合桩, null) store 3. An unknown material leaves the code unchanged.
     */
    public void setType_device(String type_device,String typeContent) {
        if (TextUtils.equals(type_device, "水泥桩")) {
            if(TextUtils.equals(typeContent,"下有燃气")){
                this.type_device = 0;
            }else{
                this.type_device = 1;
            }
        } else if (TextUtils.equals(type_device, "PVC复合桩")) {
            if(TextUtils.equals(typeContent,"下有燃气")){
                this.type_device = 2;
            }else{
                this.type_device = 3;
            }
        }
    }
}
