/*
 * Maps device bean classes, integer device type codes and category names onto each other, and
 * builds new device beans with default sub-types. getName and getApparatusTypeName(DeviceBaseInfo)
 * classify an object into a code with an instanceof chain. They then turn that code into a name
 * through getApparatusTypeName(int). getDeviceTypeByApparatusTypeName goes back from name to code,
 * and createDeviceObject uses the same codes to pick a bean class and fill its defaults from
 * DeviceConstants lists. The codes 1 to 12 appear in all five methods, so adding or renumbering a
 * type means changing every table and chain together.
 */
package com.lib.communication.model;

import android.text.TextUtils;

import com.lib.communication.R;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceBaseStation;
import com.lib.communication.model.beans.DeviceBreakPoint;
import com.lib.communication.model.beans.DeviceCover;
import com.lib.communication.model.beans.DeviceEngineRoom;
import com.lib.communication.model.beans.DeviceFiberBox;
import com.lib.communication.model.beans.DeviceIronTower;
import com.lib.communication.model.beans.DeviceOpticalBox;
import com.lib.communication.model.beans.DeviceOpticalConnectorBox;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.communication.model.beans.DeviceStake;
import com.lib.communication.model.beans.DeviceWarnSign;

/**
 * 所有和`DaoEntity`、`apparatusTypeName`、`deviceType`相关的公共方法都放置在此。
 */
public class CommDaoEntityUtils {

    /**
     * 获取设备实体对象的设备名称；名称中不含设备类型名称时在末尾补上，未知类型返回“A/N”
     */
    public static String getName(Object deviceObj) {
        // A null input yields an empty string, not "A/N", so callers can tell "nothing passed"
        // from "unrecognised object".
        if (deviceObj == null) {
            return "";
        }
        // A CommLine has no device type code, so its stored name is returned unchanged, without
        // any category suffix; it may be null or empty.
        if (deviceObj instanceof CommLine) {
            return ((CommLine) deviceObj).getName();
        }

        // Here 0 means "no class matched", even though getApparatusTypeName(int) maps 0 to "片区".
        // An unmatched object therefore never receives that name. The first matching branch wins,
        // so the order of the chain decides the code for any object that fits several classes.
        int deviceType = 0;
        if (deviceObj instanceof DeviceEngineRoom) {
            deviceType = 1;
        } else if (deviceObj instanceof DeviceOpticalBox) {
            deviceType = 2;
        } else if (deviceObj instanceof DeviceFiberBox) {
            deviceType = 3;
        } else if (deviceObj instanceof DeviceIronTower) {
            deviceType = 4;
        } else if (deviceObj instanceof DeviceOpticalConnectorBox) {
            deviceType = 5;
        } else if (deviceObj instanceof DeviceBaseStation) {
            deviceType = 6;
        } else if (deviceObj instanceof DeviceBreakPoint) {
            deviceType = 12;
        } else if (deviceObj instanceof DeviceCover) {
            deviceType = 7;
        } else if (deviceObj instanceof DeviceWarnSign) {
            deviceType = 8;
        } else if (deviceObj instanceof DeviceStake) {
            deviceType = 9;
        } else if (deviceObj instanceof DeviceOther) {
            deviceType = 10;
        } else if (deviceObj instanceof CommCustomer) {
            deviceType = 11;
        }

        // "A/N" survives only when no branch above matched.
        String deviceName = "A/N";
        if (deviceType != 0) {
            String curDeviceTypeName = getApparatusTypeName(deviceType);
            // Each class matched above is read through DeviceBaseInfo.getName, so the cast must
            // keep holding for any class added to the chain.
            String existDeviceName = ((DeviceBaseInfo) deviceObj).getName();
            if (!TextUtils.isEmpty(existDeviceName)) {
                // The suffix is added only when the category name is missing. For example, an
                // optical box named "A1" becomes "A1光交箱", while one already named "A1光交箱" is kept
                // as is, so calling getName repeatedly does not stack suffixes.
                if (existDeviceName.contains(curDeviceTypeName)) {
                    deviceName = existDeviceName;
                } else {
                    deviceName = existDeviceName + curDeviceTypeName;
                }
            } else {
                // A null or empty stored name falls back to the bare category name, e.g. "井盖" for
                // a cover.
                deviceName = curDeviceTypeName;
            }
        }

        return deviceName;
    }

    /**
     * 根据设备实体类获取设备类型名称【apparatusTypeName】，未知类型返回“A/N”
     */
    public static String getApparatusTypeName(DeviceBaseInfo deviceObj) {
        // Uses the same classification as getName but without the CommLine case or any name
        // merging. A null argument fails every instanceof and returns "A/N".
        String apparatusTypeName = "A/N";

        int deviceType = 0;
        if (deviceObj instanceof DeviceEngineRoom) {
            deviceType = 1;
        } else if (deviceObj instanceof DeviceOpticalBox) {
            deviceType = 2;
        } else if (deviceObj instanceof DeviceFiberBox) {
            deviceType = 3;
        } else if (deviceObj instanceof DeviceIronTower) {
            deviceType = 4;
        } else if (deviceObj instanceof DeviceOpticalConnectorBox) {
            deviceType = 5;
        } else if (deviceObj instanceof DeviceBaseStation) {
            deviceType = 6;
        } else if (deviceObj instanceof DeviceBreakPoint) {
            deviceType = 12;
        } else if (deviceObj instanceof DeviceCover) {
            deviceType = 7;
        } else if (deviceObj instanceof DeviceWarnSign) {
            deviceType = 8;
        } else if (deviceObj instanceof DeviceStake) {
            deviceType = 9;
        } else if (deviceObj instanceof DeviceOther) {
            deviceType = 10;
        } else if (deviceObj instanceof CommCustomer) {
            deviceType = 11;
        }
        if (deviceType != 0) {
            apparatusTypeName = getApparatusTypeName(deviceType);
        }

        return apparatusTypeName;
    }

    /**
     * 这里命名不严谨，应该是 apparatusTypeName【设备分类名称】，而不是 deviceTypeName
     * 根据设备分类名称【apparatusTypeName】获取设备类型【deviceType】
     *
     * @param deviceTypeName 设备分类名称
     * @return 设备类型，未知名称返回 -1
     */
    public static int getDeviceTypeByApparatusTypeName(String deviceTypeName) {
        // TextUtils.equals needs an exact match with no trimming, and a null argument returns -1.
        // "片区" and "未知", which getApparatusTypeName(int) can produce, are not listed and also
        // return -1.
        if (TextUtils.equals(deviceTypeName, "机房")) {
            return 1;
        } else if (TextUtils.equals(deviceTypeName, "光交箱")) {
            return 2;
        } else if (TextUtils.equals(deviceTypeName, "分纤箱")) {
            return 3;
        } else if (TextUtils.equals(deviceTypeName, "杆塔")) {
            return 4;
        } else if (TextUtils.equals(deviceTypeName, "光缆接头盒")) {
            return 5;
        } else if (TextUtils.equals(deviceTypeName, "基站")) {
            return 6;
        } else if (TextUtils.equals(deviceTypeName, "拐点")) {
            return 12;
        } else if (TextUtils.equals(deviceTypeName, "井盖")) {
            return 7;
        } else if (TextUtils.equals(deviceTypeName, "警示牌")) {
            return 8;
        } else if (TextUtils.equals(deviceTypeName, "标桩")) {
            return 9;
        } else if (TextUtils.equals(deviceTypeName, "其它")) {
            return 10;
        } else if (TextUtils.equals(deviceTypeName, "用户")) {
            return 11;
        } else {
            return -1;
        }
    }

    /**
     * 创建设备对象时，应该都要有的一些属性。但是不同设备创建对象时，会有些差异，所以设置二级类型时单独处理
     * 未知类型返回 null
     */
    public static DeviceBaseInfo createDeviceObject(int deviceType) {
        // Stays null for any code not handled below, including 0 and the -1 returned for unknown
        // names, so callers must check the result.
        DeviceBaseInfo deviceObj = null;

        if (deviceType == 1) {//机房
            deviceObj = new DeviceEngineRoom();
            // The default sub-type is found by radio-button id in the type's list; if that lookup
            // returns null, typeDevice is simply left unset rather than failing.
            DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.ENGINE_ROOM_TYPE_DEVICE_LIST, R.id.rb_engine_room_by_mobile);
            if (deviceIcon != null) {
                ((DeviceEngineRoom) deviceObj).setTypeDevice(deviceIcon.getName());
            }
        } else if (deviceType == 2) {//光交箱
            deviceObj = new DeviceOpticalBox();
            DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.OPTICAL_BOX_TYPE_DEVICE_LIST, R.id.rb_optical_box_by_mobile);
            if (deviceIcon != null) {
                ((DeviceOpticalBox) deviceObj).setTypeDevice(deviceIcon.getName());
            }
        } else if (deviceType == 3) {//分纤箱
            deviceObj = new DeviceFiberBox();
            DeviceIcon deviceIconN = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.FIBER_BOX_TYPE_DEVICE_LIST, R.id.rb_fiber_box_by_mobile);
            if (deviceIconN != null) {
                ((DeviceFiberBox) deviceObj).setTypeDevice(deviceIconN.getName());
            }
            // A fiber box is the only type that also gets a default level, looked up in a second
            // list independently of the sub-type above.
            DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.FIBER_BOX_TYPE_LEVEL_LIST, R.id.rb_fiber_box_by_type_level_1);
            if (deviceIcon != null) {
                ((DeviceFiberBox) deviceObj).setTypeLevel(deviceIcon.getName());
            }
        } else if (deviceType == 4) {//杆塔
            deviceObj = new DeviceIronTower();
            DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.IRON_TOWER_TYPE_DEVICE_LIST, R.id.rb_iron_tower_by_mobile);
            if (deviceIcon != null) {
                ((DeviceIronTower) deviceObj).setTypeDevice(deviceIcon.getName());
            }
        } else if (deviceType == 5) {//光缆接头盒
            deviceObj = new DeviceOpticalConnectorBox();
            DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.OPTICAL_CONNECTOR_BOX_TYPE_DEVICE_LIST, R.id.rb_optical_connector_box_by_6);
            if (deviceIcon != null) {
                ((DeviceOpticalConnectorBox) deviceObj).setTypeDevice(deviceIcon.getName());
            }
        } else if (deviceType == 6) {//基站
            // Base stations, break points, "other" devices and customers are created with no
            // default sub-type at all.
            deviceObj = new DeviceBaseStation();
        } else if (deviceType == 12) {//拐点
            deviceObj = new DeviceBreakPoint();
        } else if (deviceType == 7) {//井盖
            deviceObj = new DeviceCover();
            DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.COVER_TYPE_DEVICE_LIST, R.id.rb_cover_by_mobile);
            if (deviceIcon != null) {
                ((DeviceCover) deviceObj).setTypeDevice(deviceIcon.getName());
            }
        } else if (deviceType == 8) {//警示牌
            deviceObj = new DeviceWarnSign();
            DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.WARN_SIGN_TYPE_DEVICE_LIST, R.id.rb_warn_sign_by_red);
            if (deviceIcon != null) {
                ((DeviceWarnSign) deviceObj).setTypeDevice(deviceIcon.getName());
            }
        } else if (deviceType == 9) {//标桩
            deviceObj = new DeviceStake();
            // A stake copies both the icon's name and its content, so its two fields always come
            // from the same list entry when the lookup succeeds.
            DeviceIcon deviceIcon = DeviceConstants.getDeviceIconByRadioButtonId(DeviceConstants.STAKE_TYPE_DEVICE_LIST, R.id.rb_stake_cement_by_gas);
            if (deviceIcon != null) {
                ((DeviceStake) deviceObj).setTypeDevice(deviceIcon.getName());
                ((DeviceStake) deviceObj).setTypeContent(deviceIcon.getContent());
            }
        } else if (deviceType == 10) {//其它
            deviceObj = new DeviceOther();
        } else if (deviceType == 11) {//用户
            deviceObj = new CommCustomer();
        }

        return deviceObj;
    }

    /**
     * 根据设备类型获取设备类型名称【apparatusTypeName】
     */
    public static String getApparatusTypeName(int deviceType) {
        // Any code not listed, negative ones included, yields "未知". This differs from the
        // object-based overload, which reports "A/N" for unknown classes.
        String apparatusTypeName = "未知";
        // Code 0 has a name only in this table; no branch of createDeviceObject or either
        // instanceof chain produces or accepts it.
        if (deviceType == 0) {
            apparatusTypeName = "片区";
        } else if (deviceType == 1) {
            apparatusTypeName = "机房";
        } else if (deviceType == 2) {
            apparatusTypeName = "光交箱";
        } else if (deviceType == 3) {
            apparatusTypeName = "分纤箱";
        } else if (deviceType == 4) {
            apparatusTypeName = "杆塔";
        } else if (deviceType == 5) {
            apparatusTypeName = "光缆接头盒";
        } else if (deviceType == 6) {
            apparatusTypeName = "基站";
        } else if (deviceType == 12) {
            apparatusTypeName = "拐点";
        } else if (deviceType == 7) {
            apparatusTypeName = "井盖";
        } else if (deviceType == 8) {
            apparatusTypeName = "警示牌";
        } else if (deviceType == 9) {
            apparatusTypeName = "标桩";
        } else if (deviceType == 10) {
            apparatusTypeName = "其它";
        } else if (deviceType == 11) {
            apparatusTypeName = "用户";
        }

        return apparatusTypeName;
    }

}
