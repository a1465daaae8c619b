/*
 * Maps a map object to a drawable resource id: a line gets one fixed icon, a normal device point
 * gets an icon chosen by its device type, and anything else gets a fallback icon.
 */
package com.lib.gas;

import com.lib.gas.model.DeviceConstants;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;

public class MarkerIconManger {

    public static int getIcon(int mode, Object obj) {
        return getMenuIcon(mode, obj);
    }

    /**
     * mode is never read, so both entry points return the same id for the same object.
     */
    public static int getMenuIcon(int mode,Object obj) {
        if (obj instanceof GasLine) {
            return R.drawable.ic_fav_1;
        } else if (obj instanceof DeviceNormalPoint) {
            return DeviceConstants.getIconIdByDeviceType(((DeviceNormalPoint) obj).getTypeDevice(),
                    DeviceConstants.NORMAL_POINT_TYPE_DEVICE_LIST, R.drawable.ic_fav_3);
        } else {
            return R.drawable.ic_fav_2;
        }
    }
}
