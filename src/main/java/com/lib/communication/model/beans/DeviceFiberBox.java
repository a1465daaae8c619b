/*
 * Extends DeviceBaseInfo with two strings stored in t_fiber_box under type_device and type_level.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

public class DeviceFiberBox extends DeviceBaseInfo {
    public static final String TABLE_NAME = "t_fiber_box";
    public static final String COLUMN_TYPE_DEVICE = "type_device";
    public static final String COLUMN_TYPE_LEVEL = "type_level";
    private String typeDevice;
    private String typeLevel;

    public String getTypeDevice() {
        return typeDevice;
    }

    public void setTypeDevice(String typeDevice) {
        this.typeDevice = typeDevice;
    }

    public String getTypeLevel() {
        return typeLevel;
    }

    public void setTypeLevel(String typeLevel) {
        this.typeLevel = typeLevel;
    }

    /**
     * Requires the exact same runtime class, then the parent's equality, then both strings.
     * TextUtils.equals counts two nulls as equal. Example: same base fields and typeDevice, but
     * typeLevel "A" versus null, gives false.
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
        DeviceFiberBox that = (DeviceFiberBox) o;
        return TextUtils.equals(typeDevice, that.typeDevice) && TextUtils.equals(typeLevel, that.typeLevel);
    }
}
