/*
 * Maps an integer type code, plus an optional model object, to a drawable id: getIcon gives the
 * map marker and getMenuIcon gives the menu icon. Both are stateless static lookups, each built on
 * a switch with a shared fallback for unknown codes. Only codes 1 and 37 look at the object. For
 * code 1, a PowerChanger picks one of four variants by its private-assets flag and its own type.
 * For code 37, a WaterMeterWell picks a colour by its icon type. getMenuIcon first checks whether
 * the object is a PowerLine or a PowerBoxItem, and either one overrides the type code.
 */
package com.lib.railway;

import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.water.WaterMeterWell;

public class MarkerIconManger {

    /**
     * param may be null or of any class and is only inspected for types 1 and 37; for example,
     * type 1 with a PowerChanger whose isAssetsPrivate() is true and getType() is 1 returns the
     * private box-type changer marker.
     */
    public static int getIcon(int type, Object param) {
        int resId;
        switch (type) {
            case 1: {
                // The instanceof test already rejects null, so a null param or one of another
                // class falls back to the plain public changer marker.
                if (param != null && param instanceof PowerChanger) {
                    PowerChanger changer = (PowerChanger) param;
                    if (changer.isAssetsPrivate()) {
                        // Changer type 1 selects the box-type variant; any other value, including
                        // 0, uses the plain variant.
                        if (changer.getType() == 1) {
                            resId = R.drawable.marker_changer_boxtype_private;
                        } else {
                            resId = R.drawable.marker_changer_private;
                        }
                    } else {
                        if (changer.getType() == 1) {
                            resId = R.drawable.marker_changer_boxtype_public;
                        } else {
                            resId = R.drawable.marker_changer_public;
                        }
                    }
                } else {
                    resId = R.drawable.marker_changer_public;
                }
                break;
            }
            case 2:
            // Codes 2 and 3 share the same marker.
            case 3: {
                resId = R.drawable.marker_pole_low;
                break;
            }
            case 4: {
                resId = R.drawable.marker_distributor;
                break;
            }
            case 5: {
                resId = R.drawable.ic_fav_4;
                break;
            }
            case 6: {
                resId = R.drawable.ic_fav_5;
                break;
            }
            case 7: {
                resId = R.drawable.shape_marker_breakpoint;
                break;
            }
            case 8: {
                resId = R.drawable.marker_box;
                break;
            }
            case 9: {
                resId = R.drawable.marker_bracket;
                break;
            }
            case 10: {
                resId = R.drawable.marker_power_customer_point;
                break;
            }
            case 11: {
                resId = R.drawable.marker_high_customer_station;
                break;
            }
            case 20: {
                resId = R.drawable.ic_fav_2;
                break;
            }
            case 21: {
                resId = R.drawable.ic_fav_0;
                break;
            }
            case 22: {
                resId = R.drawable.ic_fav_3;
                break;
            }
            // Codes 124 and 123 are listed out of numeric order; case order in a switch does not
            // matter, and each code still maps to its own drawable.
            case 124:{
                resId = R.drawable.ranging_marker;
                break;
            }
            case 123:{
                resId = R.drawable.distance_marker;
                break;
            }
            // Codes 30 to 41 each map to a single drawable, except 37, whose colour depends on
            // param.
            case 30: {//水房
                resId = R.drawable.icon_water_house;
                break;
            }
            case 31: {//泵站
                resId = R.drawable.icon_pump_console;
                break;
            }
            case 32: {//泵点
                resId = R.drawable.icon_pump;
                break;
            }
            case 33: {
                resId = R.drawable.icon_pool;
                break;
            }
            case 34: {
                resId = R.drawable.icon_source_well;
                break;
            }
            case 35: {
                resId = R.drawable.icon_tower;
                break;
            }
            case 36: {
                resId = R.drawable.icon_valve_well;
                break;
            }
            case 37: {
                if (param != null && param instanceof WaterMeterWell) {
                    WaterMeterWell well = (WaterMeterWell) param;
                    // Icon type 1 gives red, 2 gives yellow, and 0 or any other value gives blue;
                    // for example, getIconType() returning 5 yields blue.
                    if (well.getIconType() == 1) {
                        resId = R.drawable.icon_meter_well_red;
                    } else if (well.getIconType() == 0) {
                        resId = R.drawable.icon_meter_well_blue;
                    } else if (well.getIconType() == 2) {
                        resId = R.drawable.icon_meter_well_yellow;
                    } else {
                        resId = R.drawable.icon_meter_well_blue;
                    }
                } else {
                    resId = R.drawable.icon_meter_well_blue;
                }
                break;
            }
            case 38: {
                resId = R.drawable.shape_water_breakpoint;
                break;
            }
            case 39: {
                resId = R.drawable.icon_disinection;
                break;
            }
            case 40: {
                resId = R.drawable.icon_fire_hydrant;
                break;
            }
            case 41: {
                resId = R.drawable.icon_car_hydrant;
                break;
            }
            // Fallback for every code not listed above, including 0, 12 and negative values.
            default: {
                resId = R.drawable.ic_fav_1;
                break;
            }
        }
        return resId;
    }

    /**
     * Class checks on param run before the type switch, so a PowerLine gets the changer icon even
     * when type is 30; codes 1, 2, 3, 4, 5, 8 and 9 return drawables different from getIcon's, and
     * the other listed codes return the same ones.
     */
    public static int getMenuIcon(int type, Object param) {
        int resId;
        // A PowerLine param overrides any type code and returns the plain public changer icon.
        if (param != null && param instanceof PowerLine) {//线路
            resId = R.drawable.ic_power_changer;
        } else if (param != null && param instanceof PowerBoxItem) {//计量箱
            resId = R.drawable.shape_marker_box_item;
        } else {
            switch (type) {
                case 1: {
                    // Same four-way choice as in getIcon, but using the menu icon set.
                    if (param != null && param instanceof PowerChanger) {
                        PowerChanger changer = (PowerChanger) param;
                        if (changer.isAssetsPrivate()) {
                            if (changer.getType() == 1) {
                                resId = R.drawable.ic_power_changer_boxtype_private;
                            } else {
                                resId = R.drawable.ic_power_changer_private;
                            }
                        } else {
                            if (changer.getType() == 1) {
                                resId = R.drawable.ic_power_changer_boxtype;
                            } else {
                                resId = R.drawable.ic_power_changer;
                            }
                        }
                    } else {
                        resId = R.drawable.ic_power_changer;
                    }
                    break;
                }
                case 2:
                case 3: {
                    resId = R.drawable.ic_power_pole;
                    break;
                }
                case 4: {
                    resId = R.drawable.ic_power_distributor;
                    break;
                }
                // Code 5 shares code 4's icon here, while getIcon gives the two codes different
                // drawables.
                case 5: {
                    resId = R.drawable.ic_power_distributor;
                    break;
                }
                case 6: {
                    resId = R.drawable.ic_fav_5;
                    break;
                }
                case 7: {
                    resId = R.drawable.shape_marker_breakpoint;
                    break;
                }
                case 8: {
                    resId = R.drawable.ic_power_box;
                    break;
                }
                case 9: {
                    resId = R.drawable.ic_power_bracket;
                    break;
                }
                case 10: {
                    resId = R.drawable.marker_power_customer_point;
                    break;
                }
                case 11: {
                    resId = R.drawable.marker_high_customer_station;
                    break;
                }
                case 20: {
                    resId = R.drawable.ic_fav_2;
                    break;
                }
                case 21: {
                    resId = R.drawable.ic_fav_0;
                    break;
                }
                case 22: {
                    resId = R.drawable.ic_fav_3;
                    break;
                }
                case 124:{
                    resId = R.drawable.ranging_marker;
                    break;
                }
                case 123:{
                    resId = R.drawable.distance_marker;
                    break;
                }
                case 30: {//水房
                    resId = R.drawable.icon_water_house;
                    break;
                }
                case 31: {//泵站
                    resId = R.drawable.icon_pump_console;
                    break;
                }
                case 32: {//泵点
                    resId = R.drawable.icon_pump;
                    break;
                }
                case 33: {
                    resId = R.drawable.icon_pool;
                    break;
                }
                case 34: {
                    resId = R.drawable.icon_source_well;
                    break;
                }
                case 35: {
                    resId = R.drawable.icon_tower;
                    break;
                }
                case 36: {
                    resId = R.drawable.icon_valve_well;
                    break;
                }
                // Same colour rule as in getIcon: 1 is red, 2 is yellow, and anything else is
                // blue.
                case 37: {
                    if (param != null && param instanceof WaterMeterWell) {
                        WaterMeterWell well = (WaterMeterWell) param;
                        if (well.getIconType() == 1) {
                            resId = R.drawable.icon_meter_well_red;
                        } else if (well.getIconType() == 0) {
                            resId = R.drawable.icon_meter_well_blue;
                        } else if (well.getIconType() == 2) {
                            resId = R.drawable.icon_meter_well_yellow;
                        } else {
                            resId = R.drawable.icon_meter_well_blue;
                        }
                    } else {
                        resId = R.drawable.icon_meter_well_blue;
                    }
                    break;
                }
                case 38: {
                    resId = R.drawable.shape_water_breakpoint;
                    break;
                }
                case 39: {
                    resId = R.drawable.icon_disinection;
                    break;
                }
                case 40: {
                    resId = R.drawable.icon_fire_hydrant;
                    break;
                }
                case 41: {
                    resId = R.drawable.icon_car_hydrant;
                    break;
                }
                // Same fallback drawable as in getIcon.
                default: {
                    resId = R.drawable.ic_fav_1;
                    break;
                }
            }
        }
        return resId;
    }

}
