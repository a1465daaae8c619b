/*
 * Extends DeviceBaseInfo with one extra string stored in the type_device column of t_engine_room.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

public class DeviceEngineRoom extends DeviceBaseInfo {
    public static final String TABLE_NAME = "t_engine_room";
    public static final String COLUMN_TYPE_DEVICE = "type_device";
    private String typeDevice;

    public String getTypeDevice() {
        return typeDevice;
    }

    public void setTypeDevice(String typeDevice) {
        this.typeDevice = typeDevice;
    }

    /**
     * Requires the exact same runtime class, then the parent's equality, then typeDevice.
     * TextUtils.equals counts two nulls as equal, but treats null and "" as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeviceEngineRoom that = (DeviceEngineRoom) o;
        return TextUtils.equals(typeDevice, that.typeDevice);
    }
}
