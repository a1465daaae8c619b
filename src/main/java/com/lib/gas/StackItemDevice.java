/*
 * Stack entry that also carries a DeviceBaseInfo. It extends the id fix-ups so that a point id
 * change updates the device's point id and a device id change updates the device's own id.
 */
package com.lib.gas;

import com.lib.gas.model.beans.DeviceBaseInfo;

public class StackItemDevice extends StackItem {

    private DeviceBaseInfo device;

    @Override
    public void onFixPointId(long oldId, long newId) {
        // The base fix-up runs first, so the item's load point id, point and network are updated
        // too.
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
            if (device.getId()==oldId) {
                device.setId(newId);
            }
        }
    }

    public DeviceBaseInfo getDevice() {
        return device;
    }

    public void setDevice(DeviceBaseInfo device) {
        this.device = device;
    }
}
