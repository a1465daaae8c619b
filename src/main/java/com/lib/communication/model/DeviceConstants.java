/*
 * Holds fixed catalogues of selectable device variants and offers lookups over any of them. Each
 * entry is a DeviceIcon that pairs a display label (and, for stakes, a second content label) with
 * a drawable id and a radio button id. The static block fills all nine lists once, when the class
 * is first loaded, so every lookup sees them populated. Lookups scan a list in insertion order and
 * return the first match: by label to get a drawable or radio button id, by label plus content
 * where labels repeat, or by radio button id back to the whole entry.
 */
package com.lib.communication.model;

import android.text.TextUtils;

import com.lib.communication.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceConstants {

    /**
     * Integer codes 0 to 12, each distinct, for device categories. Nothing in this class maps a
     * code to one of the lists below, so callers pick the list themselves.
     */
    public interface DeviceType {
        int REGION = 0;
        int EngineRoom = 1;
        int OpticalBox = 2;
        int FiberBox = 3;
        int IronTower = 4;
        int OpticalConnectorBox = 5;
        int BaseStation = 6;
        int Cover = 7;
        int WarnSign = 8;
        int Stake = 9;
        int Other = 10;
        int Customer = 11;
        int BreakPoint = 12;
    }

    /**
     * The list references are final, but the lists are plain mutable ArrayLists held in public
     * static fields. Any add or remove by a caller changes what every later lookup sees.
     */
    public static final List<DeviceIcon> ENGINE_ROOM_TYPE_DEVICE_LIST = new ArrayList<>();

    public static final List<DeviceIcon> OPTICAL_BOX_TYPE_DEVICE_LIST = new ArrayList<>();

    public static final List<DeviceIcon> FIBER_BOX_TYPE_DEVICE_LIST = new ArrayList<>();

    /**
     * A second list for fiber boxes, holding level options rather than variants. None of its
     * entries has a real drawable.
     */
    public static final List<DeviceIcon> FIBER_BOX_TYPE_LEVEL_LIST = new ArrayList<>();

    public static final List<DeviceIcon> IRON_TOWER_TYPE_DEVICE_LIST = new ArrayList<>();

    public static final List<DeviceIcon> OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST = new ArrayList<>();

    public static final List<DeviceIcon> COVER_TYPE_DEVICE_LIST = new ArrayList<>();

    public static final List<DeviceIcon> WARN_SIGN_TYPE_DEVICE_LIST = new ArrayList<>();

    public static final List<DeviceIcon> STAKE_TYPE_DEVICE_LIST = new ArrayList<>();

    static {
        // These adds run once, at class load. The order of adds is the scan order, so in a list
        // with repeated labels the earlier entry wins a label-only lookup.
        ENGINE_ROOM_TYPE_DEVICE_LIST.add(
                new DeviceIcon("移动", R.drawable.ic_engine_room_by_mobile, R.id.rb_engine_room_by_mobile));
        ENGINE_ROOM_TYPE_DEVICE_LIST.add(
                new DeviceIcon("联通", R.drawable.ic_engine_room_by_unicom, R.id.rb_engine_room_by_unicom));
        ENGINE_ROOM_TYPE_DEVICE_LIST.add(
                new DeviceIcon("电信", R.drawable.ic_engine_room_by_telecom, R.id.rb_engine_room_by_telecom));
        ENGINE_ROOM_TYPE_DEVICE_LIST.add(
                new DeviceIcon("广电", R.drawable.ic_engine_room_by_cbn, R.id.rb_engine_room_by_cbn));

        OPTICAL_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("移动", R.drawable.ic_optical_box_by_mobile, R.id.rb_optical_box_by_mobile));
        OPTICAL_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("联通", R.drawable.ic_optical_box_by_unicom, R.id.rb_optical_box_by_unicom));
        OPTICAL_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("电信", R.drawable.ic_optical_box_by_telecom, R.id.rb_optical_box_by_telecom));
        OPTICAL_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("广电", R.drawable.ic_optical_box_by_cbn, R.id.rb_optical_box_by_cbn));

        FIBER_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("移动", R.drawable.ic_fiber_box_by_mobile, R.id.rb_fiber_box_by_mobile));
        FIBER_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("联通", R.drawable.ic_fiber_box_by_unicom, R.id.rb_fiber_box_by_unicom));
        FIBER_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("电信", R.drawable.ic_fiber_box_by_telecom, R.id.rb_fiber_box_by_telecom));
        FIBER_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("广电", R.drawable.ic_fiber_box_by_cbn, R.id.rb_fiber_box_by_cbn));
        // Level entries pass -1 as the drawable id. getIconIdByDeviceType on this list therefore
        // returns -1 for a matched label, not the caller's default.
        FIBER_BOX_TYPE_LEVEL_LIST.add(
                new DeviceIcon("一级", -1, R.id.rb_fiber_box_by_type_level_1));
        FIBER_BOX_TYPE_LEVEL_LIST.add(
                new DeviceIcon("二级", -1, R.id.rb_fiber_box_by_type_level_2));

        IRON_TOWER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("移动", R.drawable.ic_iron_tower_by_mobile, R.id.rb_iron_tower_by_mobile));
        IRON_TOWER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("联通", R.drawable.ic_iron_tower_by_unicom, R.id.rb_iron_tower_by_unicom));
        IRON_TOWER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("电信", R.drawable.ic_iron_tower_by_telecom, R.id.rb_iron_tower_by_telecom));
        IRON_TOWER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("广电", R.drawable.ic_iron_tower_by_cbn, R.id.rb_iron_tower_by_cbn));
        IRON_TOWER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("铁塔", R.drawable.ic_iron_tower, R.id.rb_iron_tower));
        IRON_TOWER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("水泥杆", R.drawable.ic_cement_pole, R.id.rb_cement_pole));

        // These labels differ only by core count, and matching is exact text. A value such as "6"
        // without the suffix matches nothing and falls back to the default.
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("6芯", R.drawable.ic_optical_connector_box_by_6, R.id.rb_optical_connector_box_by_6));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("8芯", R.drawable.ic_optical_connector_box_by_8, R.id.rb_optical_connector_box_by_8));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("12芯", R.drawable.ic_optical_connector_box_by_12, R.id.rb_optical_connector_box_by_12));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("24芯", R.drawable.ic_optical_connector_box_by_24, R.id.rb_optical_connector_box_by_24));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("36芯", R.drawable.ic_optical_connector_box_by_36, R.id.rb_optical_connector_box_by_36));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("48芯", R.drawable.ic_optical_connector_box_by_48, R.id.rb_optical_connector_box_by_48));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("60芯", R.drawable.ic_optical_connector_box_by_60, R.id.rb_optical_connector_box_by_60));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("64芯", R.drawable.ic_optical_connector_box_by_64, R.id.rb_optical_connector_box_by_64));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("72芯", R.drawable.ic_optical_connector_box_by_72, R.id.rb_optical_connector_box_by_72));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("84芯", R.drawable.ic_optical_connector_box_by_84, R.id.rb_optical_connector_box_by_84));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("96芯", R.drawable.ic_optical_connector_box_by_96, R.id.rb_optical_connector_box_by_96));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("144芯", R.drawable.ic_optical_connector_box_by_144, R.id.rb_optical_connector_box_by_144));
        OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST.add(
                new DeviceIcon("288芯", R.drawable.ic_optical_connector_box_by_288, R.id.rb_optical_connector_box_by_288));

        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("移动", R.drawable.ic_cover_by_mobile, R.id.rb_cover_by_mobile));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("联通", R.drawable.ic_cover_by_unicom, R.id.rb_cover_by_unicom));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("电信", R.drawable.ic_cover_by_telecom, R.id.rb_cover_by_telecom));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("广电", R.drawable.ic_cover_by_cbn, R.id.rb_cover_by_cbn));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("军用", R.drawable.ic_cover_by_military, R.id.rb_cover_by_military));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("市政", R.drawable.ic_cover_by_city, R.id.rb_cover_by_city));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("污水", R.drawable.ic_cover_by_sewage, R.id.rb_cover_by_sewage));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("自来水", R.drawable.ic_cover_by_water, R.id.rb_cover_by_water));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("电力", R.drawable.ic_cover_by_power, R.id.rb_cover_by_power));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("监控", R.drawable.ic_cover_by_monitor, R.id.rb_cover_by_monitor));
        COVER_TYPE_DEVICE_LIST.add(
                new DeviceIcon("雨水", R.drawable.ic_cover_by_rain, R.id.rb_cover_by_rain));

        WARN_SIGN_TYPE_DEVICE_LIST.add(
                new DeviceIcon("红色警示", R.drawable.ic_warn_sign_by_red, R.id.rb_warn_sign_by_red));
        WARN_SIGN_TYPE_DEVICE_LIST.add(
                new DeviceIcon("黄色警示", R.drawable.ic_warn_sign_by_yellow, R.id.rb_warn_sign_by_yellow));
        WARN_SIGN_TYPE_DEVICE_LIST.add(
                new DeviceIcon("蓝色警示", R.drawable.ic_warn_sign_by_blue, R.id.rb_warn_sign_by_blue));
        WARN_SIGN_TYPE_DEVICE_LIST.add(
                new DeviceIcon("绿色警示", R.drawable.ic_warn_sign_by_green, R.id.rb_warn_sign_by_green));
        // This label includes the parentheses and their text, and a lookup must supply the whole
        // string to match it.
        WARN_SIGN_TYPE_DEVICE_LIST.add(
                new DeviceIcon("红色警示(下有燃气)", R.drawable.ic_warn_sign_by_red_gas, R.id.rb_warn_sign_by_red_gas));

        // Stake entries use the four-argument constructor. Each label appears twice and the two
        // entries differ only in content, so a name-only lookup on this list always returns the
        // first of each pair (the 下有燃气 variant). Use the AndContent lookups to reach the 地下电缆
        // entries.
        STAKE_TYPE_DEVICE_LIST.add(
                new DeviceIcon("水泥桩", "下有燃气", R.drawable.ic_stake_cement_by_red_gas, R.id.rb_stake_cement_by_gas));
        STAKE_TYPE_DEVICE_LIST.add(
                new DeviceIcon("水泥桩", "地下电缆", R.drawable.ic_stake_cement_by_red_cable, R.id.rb_stake_cement_by_cable));
        STAKE_TYPE_DEVICE_LIST.add(
                new DeviceIcon("PVC复合桩", "下有燃气", R.drawable.ic_stake_pvc_by_red_gas, R.id.rb_stake_pvc_by_gas));
        STAKE_TYPE_DEVICE_LIST.add(
                new DeviceIcon("PVC复合桩", "地下电缆", R.drawable.ic_stake_pvc_by_red_cable, R.id.rb_stake_pvc_by_cable));
    }

    /**
     * Returns the drawable id of the first entry whose label equals type, or defaultId when type
     * is null or empty or nothing matches. For example, 水泥桩 on STAKE_TYPE_DEVICE_LIST yields
     * ic_stake_cement_by_red_gas. A null list throws only when type is non-empty, because the loop
     * is skipped otherwise.
     */
    public static int getIconIdByDeviceType(String type, List<DeviceIcon> deviceIconList, int defaultId) {
        int id = defaultId;
        if (!TextUtils.isEmpty(type)) {
            for (DeviceIcon icon : deviceIconList) {
                if (icon.isNameEquals(type)) {
                    id = icon.getIconResId();
                    break;
                }
            }
        }
        return id;
    }

    /**
     * Works like the label lookup, but the entry must also match content. Entries built without
     * content hold null, which TextUtils.equals treats as equal only to a null content. Trace:
     * type 水泥桩 with content 地下电缆 on the stake list skips the first entry, whose content differs,
     * and returns ic_stake_cement_by_red_cable. An empty type returns defaultId even when content
     * is set.
     */
    public static int getIconIdByDeviceTypeAndContent(String type, String content,
                                                      List<DeviceIcon> deviceIconList, int defaultId) {
        int id = defaultId;
        if (!TextUtils.isEmpty(type)) {
            for (DeviceIcon icon : deviceIconList) {
                if (icon.isNameAndContentEquals(type, content)) {
                    id = icon.getIconResId();
                    break;
                }
            }
        }
        return id;
    }

    /**
     * Uses the same scan as getIconIdByDeviceType but returns the entry's radio button id, turning
     * a label into the matching button id. An empty or unmatched label gives defaultRadioButtonId.
     */
    public static int getRadioButtonIdByDeviceType(String type, List<DeviceIcon> deviceIconList, int defaultRadioButtonId) {
        int id = defaultRadioButtonId;
        if (!TextUtils.isEmpty(type)) {
            for (DeviceIcon icon : deviceIconList) {
                if (icon.isNameEquals(type)) {
                    id = icon.getRadioButtonId();
                    break;
                }
            }
        }
        return id;
    }

    /**
     * The content-aware radio button lookup. With a null content it can still match entries made
     * by the three-argument constructor, since both sides are then null.
     */
    public static int getRadioButtonIdByDeviceTypeAndContent(String type, String content,
                                                             List<DeviceIcon> deviceIconList, int defaultRadioButtonId) {
        int id = defaultRadioButtonId;
        if (!TextUtils.isEmpty(type)) {
            for (DeviceIcon icon : deviceIconList) {
                if (icon.isNameAndContentEquals(type, content)) {
                    id = icon.getRadioButtonId();
                    break;
                }
            }
        }
        return id;
    }

    /**
     * A reverse lookup from a radio button id to its whole entry, taking the first match in list
     * order. Returns null when no entry carries that id, so callers must handle null. Unlike the
     * other lookups it has no empty-input guard, so the list is always iterated.
     */
    public static DeviceIcon getDeviceIconByRadioButtonId(List<DeviceIcon> deviceIconList, int radioButtonId) {
        DeviceIcon icon = null;
        for (DeviceIcon tempIcon : deviceIconList) {
            if (radioButtonId == tempIcon.getRadioButtonId()) {
                icon = tempIcon;
                break;
            }
        }
        return icon;
    }

}
