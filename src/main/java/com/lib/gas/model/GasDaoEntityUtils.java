/*
 * Translates between numeric device types and their display type names, and builds display labels
 * for model objects. getApparatusTypeName(int) and getDeviceTypeByApparatusTypeName hold the same
 * fourteen type-to-name pairs in opposite directions, so a name change must be made in both
 * places. getName and getApparatusTypeName(DeviceBaseInfo) read the type from a DeviceNormalPoint
 * and route it through that table.
 */
package com.lib.gas.model;

import android.text.TextUtils;

import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;

public class GasDaoEntityUtils {

    /**
     * Only a DeviceNormalPoint supplies a type. Any other info, null included, or a type of 0
     * leaves the "A/N" placeholder in place.
     */
    public static String getApparatusTypeName(DeviceBaseInfo info) {
        String typeName = "A/N";
        int deviceType = 0;
        if (info instanceof DeviceNormalPoint) {
            deviceType = ((DeviceNormalPoint) info).getTypeDevice();
        }
        if (deviceType != 0) {
            typeName = getApparatusTypeName(deviceType);
        }
        return typeName;
    }

    /**
     * Covers types 1 to 14, including PipePoint and SpecialPoint, which the DeviceConstants list
     * lacks. Any other value, such as 0 or -1, returns the fallback string set on the first line.
     */
    public static String getApparatusTypeName(int deviceType) {
        String typeName = "未知";
        if (deviceType == DeviceConstants.DeviceType.SourceStation) {// 1
            typeName = "气源站";
        } else if (deviceType == DeviceConstants.DeviceType.PressureStation) {// 2
            typeName = "调压站";
        } else if (deviceType == DeviceConstants.DeviceType.ValveWell) {// 3
            typeName = "阀门井";
        } else if (deviceType == DeviceConstants.DeviceType.InsulationJoint) {// 4
            typeName = "绝缘接头";
        } else if (deviceType == DeviceConstants.DeviceType.OverheadPoint) {// 5
            typeName = "架空跨越点";
        } else if (deviceType == DeviceConstants.DeviceType.TestPile) {// 6
            typeName = "阴保测试桩";
        } else if (deviceType == DeviceConstants.DeviceType.DefectCoat) {// 7
            typeName = "防腐层缺陷点";
        } else if (deviceType == DeviceConstants.DeviceType.GasLeakPoint) {// 8
            typeName = "燃气泄漏点";
        } else if (deviceType == DeviceConstants.DeviceType.SacrificialAnode) {// 9
            typeName = "牺牲阳极";
        } else if (deviceType == DeviceConstants.DeviceType.PipePoint) {// 10
            typeName = "露管点";
        } else if (deviceType == DeviceConstants.DeviceType.OccupiedPoint) {// 11
            typeName = "占压点";
        } else if (deviceType == DeviceConstants.DeviceType.MarkerPoint) {// 12
            typeName = "标志桩";
        } else if (deviceType == DeviceConstants.DeviceType.WarnSign) {// 13
            typeName = "警示牌";
        } else if (deviceType == DeviceConstants.DeviceType.SpecialPoint) {// 14
            typeName = "特殊点";
        }
        return typeName;
    }

    /**
     * 根据设备类型，创建相应类型的设备实体
     *
     * @param deviceType 设备类型
     * @return DeviceNormalPoint
     */
    public static DeviceNormalPoint createDeviceObject(int deviceType) {
        DeviceNormalPoint deviceNormalPoint = new DeviceNormalPoint();
        deviceNormalPoint.setTypeDevice(deviceType);
        return deviceNormalPoint;
    }

    /**
     * Builds a display label. A GasLine gives its own name, and a DeviceNormalPoint with a
     * non-zero type gives its name with the type name appended. Anything else gives "A/N", and
     * null gives an empty string.
     */
    public static String getName(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof GasLine) {
            return ((GasLine) obj).getName();
        }
        int deviceType = 0;
        if (obj instanceof DeviceNormalPoint) {
            deviceType = ((DeviceNormalPoint) obj).getTypeDevice();
        }
        if (deviceType != 0) {
            String deviceName = ((DeviceBaseInfo) obj).getName();
            String typeName = getApparatusTypeName(deviceType);
            if (!TextUtils.isEmpty(deviceName)) {
                // Avoids doubling the type name. With type 3, a name that already contains the
                // type-3 name is returned as is, while "North" becomes "North" followed by that
                // name.
                if (deviceName.contains(typeName)) {
                    return deviceName;
                } else {
                    return deviceName + typeName;
                }
            } else {
                // A null or empty device name falls back to the bare type name.
                return typeName;
            }
        } else {
            return "A/N";
        }
    }

    /**
     * Inverse of getApparatusTypeName(int) for the fourteen known names. Null or any other string,
     * including that method's fallback name, returns -1.
     */
    public static int getDeviceTypeByApparatusTypeName(String apparatusTypeName) {
        if (TextUtils.equals(apparatusTypeName, "气源站"))
            return 1;
        if (TextUtils.equals(apparatusTypeName, "调压站"))
            return 2;
        if (TextUtils.equals(apparatusTypeName, "阀门井"))
            return 3;
        if (TextUtils.equals(apparatusTypeName, "绝缘接头"))
            return 4;
        if (TextUtils.equals(apparatusTypeName, "架空跨越点"))
            return 5;
        if (TextUtils.equals(apparatusTypeName, "阴保测试桩"))
            return 6;
        if (TextUtils.equals(apparatusTypeName, "防腐层缺陷点"))
            return 7;
        if (TextUtils.equals(apparatusTypeName, "燃气泄漏点"))
            return 8;
        if (TextUtils.equals(apparatusTypeName, "牺牲阳极"))
            return 9;
        if (TextUtils.equals(apparatusTypeName, "露管点"))
            return 10;
        if (TextUtils.equals(apparatusTypeName, "占压点"))
            return 11;
        if (TextUtils.equals(apparatusTypeName, "标志桩"))
            return 12;
        if (TextUtils.equals(apparatusTypeName, "警示牌"))
            return 13;
        if (TextUtils.equals(apparatusTypeName, "特殊点"))
            return 14;
        return -1;
    }
}
