/*
 * Extends DeviceBaseInfo with two strings stored in t_stake under type_device and type_content.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

public class DeviceStake extends DeviceBaseInfo {
    public static final String TABLE_NAME = "t_stake";
    public static final String COLUMN_TYPE_DEVICE = "type_device";
    public static final String COLUMN_TYPE_CONTENT = "type_content";
    private String typeDevice;
    private String typeContent;

    public String getTypeDevice() {
        return typeDevice;
    }

    public void setTypeDevice(String typeDevice) {
        this.typeDevice = typeDevice;
    }

    public String getTypeContent() {
        return typeContent;
    }

    public void setTypeContent(String typeContent) {
        this.typeContent = typeContent;
    }

    /**
     * Requires the exact same runtime class, then the parent's equality, then both strings.
     * TextUtils.equals counts two nulls as equal. Example: typeContent "" versus null gives false
     * even when every other field matches.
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
        DeviceStake that = (DeviceStake) o;
        return TextUtils.equals(typeDevice, that.typeDevice) && TextUtils.equals(typeContent, that.typeContent);
    }
}
