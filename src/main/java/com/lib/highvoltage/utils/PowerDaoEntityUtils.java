/*
 * Produces display labels for power-network entities and for numeric apparatus type codes. getName
 * tests the object against each entity class in turn and returns its name. It adds a type suffix
 * for boxes and poles when the name lacks one, and builds a fallback label for unnamed private
 * changers.
 */
package com.lib.highvoltage.utils;

import android.text.TextUtils;

import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.power.beans.PowerTrans;

public class PowerDaoEntityUtils {
    public static String getName(Object obj) {
        if (obj instanceof PowerBox) {
            PowerBox box = (PowerBox) obj;
            String name = box.getName();
            // A name already containing #箱 or 计量箱 is kept; otherwise the suffix is appended, so 12
            // becomes 12#计量箱. A null name becomes null#计量箱, because string concatenation prints
            // null.
            if (!TextUtils.isEmpty(name) && (name.contains("#箱") || name.contains("计量箱"))) {
                return name;
            } else {
                return box.getName() + "#计量箱";
            }
        } else if (obj instanceof PowerChanger) {
            PowerChanger changer = (PowerChanger) obj;
            String name = changer.getName();
            // Only an empty name on a privately owned changer is replaced by the owner name plus
            // 专变; an empty name on any other changer is returned as is, possibly null.
            if (TextUtils.isEmpty(name) && changer.isAssetsPrivate()) {
                return changer.getAssetsOwnerName() + "专变";
            }
            return name;
        } else if (obj instanceof PowerPole) {
            PowerPole pole = (PowerPole) obj;
            String number = pole.getNumber();
            // Same rule as for boxes: 15 becomes 15杆, while 15杆 stays unchanged.
            if (!TextUtils.isEmpty(number) && number.endsWith("杆")) {
                return number;
            } else {
                return pole.getNumber() + "杆";
            }
        } else if (obj instanceof PowerLine) {
            return ((PowerLine) obj).getName();
        } else if (obj instanceof PowerDistributor) {
            return ((PowerDistributor) obj).getName();
        } else if (obj instanceof PowerBreakPoint) {
            return ((PowerBreakPoint) obj).getName();
        } else if (obj instanceof PowerRingDistributor) {
            return ((PowerRingDistributor) obj).getName();
        } else if (obj instanceof PowerSwitcher) {
            return ((PowerSwitcher) obj).getName();
        } else if (obj instanceof PowerBracket) {
            return ((PowerBracket) obj).getName();
        } else if (obj instanceof PowerHighCustomerPoint) {
            return ((PowerHighCustomerPoint) obj).getName();
        } else if (obj instanceof PowerHighCustomerStation) {
            return ((PowerHighCustomerStation) obj).getName();
        } else if (obj instanceof PowerTrans) {
            return ((PowerTrans) obj).getName();
        } else if (obj instanceof PowerFlaw) {
            return ((PowerFlaw) obj).getName();
        } else if (obj == null) {
            return "";
        }

        return "A/N";
    }

    public static String getApparatusTypeName(int position) {
        // Codes 1 to 13 map to labels, with 2 and 3 sharing one label; 0, negatives and codes
        // above 13 give an empty string.
        switch (position) {
            case 1:
                return "变压器";
            case 2:
            case 3:
                return "杆塔";
            case 4:
                return "分接箱";
            case 5:
                return "环网柜";
            case 6:
                return "断路器";
            case 7:
                return "拐点";
            case 8:
                return "计量箱";
            case 9:
                return "墙支架";
            case 10:
                return "高压用户";
            case 11:
                return "高压站房";
            case 12:
                return "透明化";
            case 13:
                return "隐患";
            default:
                return "";
        }
    }
}
