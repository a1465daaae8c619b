/*
 * Describes one device tied to a user account. Gson maps the device_id, device_info and create_at
 * keys onto camel-case fields. isManage turns is_super_manage into a boolean that is true only for
 * 1.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.account;

import com.google.gson.annotations.SerializedName;

public class UserDeviceInfo {
    @SerializedName("device_id")
    String deviceId;
    @SerializedName("device_info")
    String deviceInfo;
    @SerializedName("create_at")
    String createTime;
    /**
     * 0-not manage 1-manage
     */
    int is_super_manage;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isManage() {
        return is_super_manage == 1;
    }

    @Override
    public String toString() {
        // Leaves out is_super_manage, so the printed text does not show the manage flag.
        return "UserDeviceInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceInfo='" + deviceInfo + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
