/*
 * Stack entry that also carries a device record and extends the id fixes to it. A changed point id
 * or device id therefore reaches the device as well as the base-class point and network.
 */
package com.lib.communication;

import com.lib.communication.model.beans.DeviceBaseInfo;

public class StackItemDevice extends StackItem {

    private DeviceBaseInfo device;

    public DeviceBaseInfo getDevice() {
        return device;
    }

    public void setDevice(DeviceBaseInfo device) {
        this.device = device;
    }
    @Override
    public void onFixPointId(long oldId, long newId) {
        // Base fields are fixed first, then the device's point id if it matches oldId; a null
        // device is skipped.
        super.onFixPointId(oldId, newId);
        if (device != null) {
            if (device.getPointId() == oldId) {
                device.setPointId(newId);
            }
        }
    }

    @Override
    public void onFixDeviceId(long oldId, long newId) {
        super.onFixDeviceId(oldId, newId);
        if (device != null) {
            if (device.getId() == oldId) {
                device.setId(newId);
            }
        }
    }
}
