/*
 * Catalogue of point-type devices for the gas model. A static block fills one shared list that
 * pairs each numeric device type with a display name, a drawable icon and a radio button id.
 * Static lookups scan a list the caller passes in, normally this one, to turn a type, a
 * name-and-content pair or a radio button id into the matching icon, button id or entry. Each
 * lookup is a linear scan that returns the first match, so entry order decides ties. Each falls
 * back to a caller-supplied default, or to null, when nothing matches.
 */
package com.lib.gas.model;

import com.lib.gas.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceConstants {
    /**
     * The list is public and mutable, and it is filled once when the class is initialized. It
     * holds twelve entries: PipePoint (10) and SpecialPoint (14) have no entry, so type lookups
     * for them return the caller's default.
     */
    public static final List<DeviceIcon> NORMAL_POINT_TYPE_DEVICE_LIST = new ArrayList<>();

    static {
        // Entries follow the numeric type order 1 to 13, skipping 10. Each radio button id should
        // be unique in the list, because getDeviceIconByRadioButtonId returns only the first entry
        // that carries an id.
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.SourceStation, "气源站",
                R.drawable.ic_source_station, R.id.rb_SourceStation));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.PressureStation, "调压站",
                R.drawable.ic_pressure_station, R.id.rb_PressureStation));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.ValveWell, "阀门井",
                R.drawable.ic_valve_well, R.id.rb_ValveWell));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.InsulationJoint, "绝缘接头",
                R.drawable.ic_insulation_joint, R.id.rb_InsulationJoint));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.OverheadPoint, "架空跨越点",
                R.drawable.ic_overhead_point, R.id.rb_OverheadPoint));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.TestPile, "阴保测试桩",
                R.drawable.ic_test_pile, R.id.rb_TestPile));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.DefectCoat, "防腐层缺陷点",
                R.drawable.ic_defect_coat, R.id.rb_DefectCoat));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.GasLeakPoint, "燃气泄漏点",
                R.drawable.ic_gas_leak_point, R.id.rb_GasLeakPoint));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.SacrificialAnode, "牺牲阳极",
                R.drawable.ic_sacrificial_anode, R.id.rb_SacrificialAnode));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.OccupiedPoint, "占压点",
                R.drawable.ic_occupied_point, R.id.rb_OccupiedPoint));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.MarkerPoint, "标志桩",
                R.drawable.ic_marker_point, R.id.rb_MarkerPoint));
        NORMAL_POINT_TYPE_DEVICE_LIST.add(new DeviceIcon(DeviceType.WarnSign, "警示牌",
                R.drawable.ic_gas_warn_sign, R.id.rb_WarnSign));
    }

    /**
     * Scans in list order and returns the icon of the first entry whose type equals deviceType.
     * For example, type 3 yields R.drawable.ic_valve_well from the shared list, while type 10
     * yields defaultIconId.
     */
    public static int getIconIdByDeviceType(int deviceType, List<DeviceIcon> deviceIconList, int defaultIconId) {
        for (DeviceIcon deviceIcon : deviceIconList) {
            if (deviceIcon.isDeviceTypeEquals(deviceType)) {
                return deviceIcon.getIconResId();
            }
        }
        return defaultIconId;
    }

    /**
     * Matches on name and content rather than on the numeric type. A null or empty deviceType
     * string skips the scan and returns defaultIconId directly.
     */
    public static int getIconIdByDeviceTypeAndContent(String deviceType, String content, List<DeviceIcon> deviceIconList, int defaultIconId) {
        if (!android.text.TextUtils.isEmpty(deviceType)) {
            for (DeviceIcon deviceIcon : deviceIconList) {
                if (deviceIcon.isNameAndContentEquals(deviceType, content)) {
                    return deviceIcon.getIconResId();
                }
            }
        }
        return defaultIconId;
    }

    /**
     * Uses the same scan as getIconIdByDeviceType but returns the radio button id, so a stored
     * type can preselect its button. Unmatched types give defaultRadioButtonId.
     */
    public static int getRadioButtonIdByDeviceType(int deviceType, List<DeviceIcon> deviceIconList, int defaultRadioButtonId) {
        for (DeviceIcon deviceIcon : deviceIconList) {
            if (deviceIcon.isDeviceTypeEquals(deviceType)) {
                return deviceIcon.getRadioButtonId();
            }
        }
        return defaultRadioButtonId;
    }

    /**
     * Name-and-content counterpart of getRadioButtonIdByDeviceType. Here defaultContent is the
     * radio button id returned when deviceName is null or empty, or when no entry matches.
     */
    public static int getRadioButtonIdByDeviceTypeAndContent(String deviceName, String deviceContent, List<DeviceIcon> deviceIconList, int defaultContent) {
        if (!android.text.TextUtils.isEmpty(deviceName)) {
            for (DeviceIcon deviceIcon : deviceIconList) {
                if (deviceIcon.isNameAndContentEquals(deviceName, deviceContent)) {
                    return deviceIcon.getRadioButtonId();
                }
            }
        }
        return defaultContent;
    }

    /**
     * Reverse lookup from a checked radio button to its entry. It returns null when no entry
     * carries radioButtonId, so callers must check the result before using it.
     */
    public static DeviceIcon getDeviceIconByRadioButtonId(List<DeviceIcon> deviceIconList, int radioButtonId) {
        for (DeviceIcon deviceIcon : deviceIconList) {
            if (radioButtonId == deviceIcon.getRadioButtonId()) {
                return deviceIcon;
            }
        }
        return null;
    }

    /**
     * 设备类型
     */
    public interface DeviceType {

        /**
         * 露管点
         */
        int PipePoint = 10;

        /**
         * 气源站
         */
        int SourceStation = 1;

        /**
         * 调压站
         */
        int PressureStation = 2;

        /**
         * 阀门井
         */
        int ValveWell = 3;

        /**
         * 绝缘接头
         */
        int InsulationJoint = 4;

        /**
         * 架空跨越点
         */
        int OverheadPoint = 5;

        /**
         * 阴保测试桩
         */
        int TestPile = 6;

        /**
         * 防腐层缺陷点
         */
        int DefectCoat = 7;

        /**
         * 燃气泄漏点
         */
        int GasLeakPoint = 8;

        /**
         * 牺牲阳极
         */
        int SacrificialAnode = 9;

        /**
         * 占压点
         */
        int OccupiedPoint = 11;

        /**
         * 标志桩
         */
        int MarkerPoint = 12;

        /**
         * 警示牌
         */
        int WarnSign = 13;

        /**
         * 特殊点
         */
        int SpecialPoint = 14;


    }
}
