/*
 * Maps a map object and its type code to a drawable resource id for its marker or menu icon. A
 * CommLine object always gets the same icon, whatever the code. Otherwise the code picks the bean
 * class to cast to; most codes pass the bean's device type, a category list and a fallback
 * drawable to DeviceConstants, and a few use fixed drawables. getIcon only forwards to
 * getMenuIcon.
 */
package com.lib.communication;

import com.lib.communication.model.DeviceConstants;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.DeviceCover;
import com.lib.communication.model.beans.DeviceEngineRoom;
import com.lib.communication.model.beans.DeviceFiberBox;
import com.lib.communication.model.beans.DeviceIronTower;
import com.lib.communication.model.beans.DeviceOpticalBox;
import com.lib.communication.model.beans.DeviceOpticalConnectorBox;
import com.lib.communication.model.beans.DeviceStake;
import com.lib.communication.model.beans.DeviceWarnSign;

public class MarkerIconManger {

    public static int getIcon(int objType, Object object){
        return getMenuIcon(objType, object);
    }

    public static int getMenuIcon(int objType, Object object) {
        // Stays -1 for a code matched by no branch, for example 0 or 10, so callers must check for
        // it before using the result as a resource.
        int iconId = -1;
        // Checked before the code, so a CommLine wins even if objType names a device category.
        if (object instanceof CommLine) {
            iconId = R.drawable.ic_fav_1;
        } else{
            if (objType == 1) {
                // 站房
                DeviceEngineRoom deviceEngineRoom = (DeviceEngineRoom) object;
                iconId = DeviceConstants.getIconIdByDeviceType(deviceEngineRoom.getTypeDevice(), DeviceConstants.ENGINE_ROOM_TYPE_DEVICE_LIST, R.drawable.ic_engine_room_by_mobile);
            } else if (objType == 2) {
                DeviceOpticalBox deviceOpticalBox = (DeviceOpticalBox) object;
                iconId = DeviceConstants.getIconIdByDeviceType(deviceOpticalBox.getTypeDevice(), DeviceConstants.OPTICAL_BOX_TYPE_DEVICE_LIST, R.drawable.ic_optical_box_by_mobile);
            } else if (objType == 3) {
                DeviceFiberBox deviceFiberBox = (DeviceFiberBox) object;
                iconId = DeviceConstants.getIconIdByDeviceType(deviceFiberBox.getTypeDevice(), DeviceConstants.FIBER_BOX_TYPE_DEVICE_LIST, R.drawable.ic_fiber_box_by_mobile);
            } else if (objType == 4) {
                DeviceIronTower deviceIronTower = (DeviceIronTower) object;
                iconId = DeviceConstants.getIconIdByDeviceType(deviceIronTower.getTypeDevice(), DeviceConstants.IRON_TOWER_TYPE_DEVICE_LIST, R.drawable.ic_iron_tower_by_mobile);
            } else if (objType == 5) {
                DeviceOpticalConnectorBox deviceOpticalBox = (DeviceOpticalConnectorBox) object;
                iconId = DeviceConstants.getIconIdByDeviceType(deviceOpticalBox.getTypeDevice(), DeviceConstants.OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST, R.drawable.ic_optical_connector_box_by_6);
            } else if (objType == 6) {
                // Codes 6, 12 and 11 use fixed drawables and never read the object, so it may be
                // of any type or null for them.
                iconId = R.drawable.ic_base_station;
            } else if (objType == 12) {
                // Sits before code 7 in the chain, but the codes are distinct, so the order of
                // branches does not change the result.
                iconId = R.drawable.shape_marker_breakpoint;
            } else if (objType == 7) {
                // 盖板
                DeviceCover deviceCover = (DeviceCover) object;
                iconId = DeviceConstants.getIconIdByDeviceType(deviceCover.getTypeDevice(), DeviceConstants.COVER_TYPE_DEVICE_LIST, R.drawable.ic_cover_by_mobile);
            } else if (objType == 8) {
                // 警示牌
                DeviceWarnSign deviceWarnSign = (DeviceWarnSign) object;
                iconId = DeviceConstants.getIconIdByDeviceType(deviceWarnSign.getTypeDevice(), DeviceConstants.WARN_SIGN_TYPE_DEVICE_LIST, R.drawable.ic_warn_sign_by_red);
            } else if (objType == 9) {
                // 标桩
                DeviceStake deviceStake = (DeviceStake) object;
                // Stakes are the only category that also passes the content type, so two stakes
                // with the same device type can get different icons.
                iconId = DeviceConstants.getIconIdByDeviceTypeAndContent(deviceStake.getTypeDevice(), deviceStake.getTypeContent(), DeviceConstants.STAKE_TYPE_DEVICE_LIST, R.drawable.ic_stake_cement_by_red_gas);
            }else if(objType == 11){
                iconId = R.drawable.ic_customer_marker;
            }

        }
        return iconId;
    }

}
