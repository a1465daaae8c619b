/*
 * Extends DeviceBaseInfo with two strings stored in t_iron_tower under type_device and type_pole.
 */
package com.lib.communication.model.beans;

import android.text.TextUtils;

public class DeviceIronTower extends DeviceBaseInfo {
    public static final String TABLE_NAME = "t_iron_tower";
    public static final String COLUMN_TYPE_DEVICE = "type_device";
    public static final String COLUMN_TYPE_POLE = "type_pole";
    private String typeDevice;
    private String typePole;

    public String getTypeDevice() {
        return typeDevice;
    }

    public void setTypeDevice(String typeDevice) {
        this.typeDevice = typeDevice;
    }

    public String getTypePole() {
        return typePole;
    }

    public void setTypePole(String typePole) {
        this.typePole = typePole;
    }

    /**
     * Requires the exact same runtime class, then the parent's equality, then both strings.
     * TextUtils.equals counts two nulls as equal. Example: typePole null on both sides with
     * matching typeDevice and base fields gives true.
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
        DeviceIronTower that = (DeviceIronTower) o;
        return TextUtils.equals(typeDevice, that.typeDevice) && TextUtils.equals(typePole, that.typePole);
    }
}
