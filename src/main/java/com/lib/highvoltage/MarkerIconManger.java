/*
 * Chooses drawable resources for map markers and for menu entries from a numeric point type and
 * the point object itself. Most types map straight to one drawable. Some read the point: type 1
 * checks a PowerChanger's ownership and kind, type 3 loads the pole's physical pole record to pick
 * a colour, and type 13 checks whether a PowerFlaw is solved. Unhandled types fall back to a
 * default icon in both methods.
 */
package com.lib.highvoltage;

import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPole;

public class MarkerIconManger {


    /**
     * The point must match its type where the code casts: type 3 needs a PowerPole and type 13 a
     * PowerFlaw, or a ClassCastException follows. Type 1 tests with instanceof instead.
     */
    public static int getIcon(int pointType, Object point) {
        if (pointType == 8) {
            return R.drawable.marker_box;
        } else if (pointType == 3) {
            PowerPole pole = (PowerPole) point;
            // Looks up the physical pole by the id stored on the pole, through the data source
            // built on the context from Utils.
            PowerPhyPole phyPole = PowerDataSource.getInstance(Utils.getContext()).powerPhyPoleDao().selectById(pole.getPhyPoleId());
            // A colour is chosen only when exactly one of pillar, fuse or ground ring is set and
            // knife, arrester and other are all clear. Pillar alone gives yellow, fuse alone red,
            // and ground ring alone green. Pillar plus fuse, knife alone, no flags, or no record
            // all give the plain pole marker.
            if (phyPole != null) {
                if (phyPole.isContainPillar() && !phyPole.isContainFuse() && !phyPole.isContainKnife() && !phyPole.isContainArrester()
                        && !phyPole.isContainGroundRing() && !phyPole.isContainOther()) {
                    return R.drawable.marker_pole_low_yellow;
                } else if (phyPole.isContainFuse() && !phyPole.isContainPillar() && !phyPole.isContainKnife() && !phyPole.isContainArrester()
                        && !phyPole.isContainGroundRing() && !phyPole.isContainOther()) {
                    return R.drawable.marker_pole_low_red;
                } else if (phyPole.isContainGroundRing() && !phyPole.isContainPillar() && !phyPole.isContainFuse() && !phyPole.isContainKnife()
                        && !phyPole.isContainArrester() && !phyPole.isContainOther()) {
                    return R.drawable.marker_pole_low_green;
                }
            }
            return R.drawable.marker_pole_low;
        } else if (pointType == 2) {
            return R.drawable.marker_pole_low;
        } else if (pointType == 1) {

            // Private ownership picks the private drawables and getType() 1 picks the box-type
            // variant, so a private changer of type 1 gets marker_changer_boxtype_private. A point
            // that is not a PowerChanger gets the public marker.
            if (point instanceof PowerChanger) {
                PowerChanger powerChanger = (PowerChanger) point;
                if (powerChanger.isAssetsPrivate()) {
                    if (powerChanger.getType() == 1) {
                        return R.drawable.marker_changer_boxtype_private;
                    } else {
                        return R.drawable.marker_changer_private;
                    }
                } else {
                    if (powerChanger.getType() == 1) {
                        return R.drawable.marker_changer_boxtype_public;
                    } else {
                        return R.drawable.marker_changer_public;
                    }
                }
            }
            return R.drawable.marker_changer_public;
        } else if (pointType == 4) {
            return R.drawable.marker_distributor;
        } else if (pointType == 7) {
            return R.drawable.shape_marker_breakpoint;
        } else if (pointType == 9) {
            return R.drawable.marker_bracket;
        } else if (pointType == 5) {
            return R.drawable.marker_ring_distributor;
        } else if (pointType == 6) {
            return R.drawable.marker_switcher;
        } else if (pointType == 10) {
            return R.drawable.marker_power_customer_point;
        } else if (pointType == 11) {
            return R.drawable.marker_high_customer_station;
        } else if (pointType == 12) {
            return R.drawable.marker_trans;
        } else if (pointType == 13) {

            PowerFlaw powerFlaw = (PowerFlaw) point;
            if (powerFlaw.isFlawSolve()) {
                return R.drawable.marker_flaw_yes;
            } else {
                return R.drawable.marker_flaw_no;
            }
        }
        // Any type not handled above, zero and negative values included, gets this default.
        return R.drawable.ic_fav_1;
    }

    /**
     * Unlike getIcon, the PowerLine and PowerBoxItem checks come first and win over pointType, so
     * a PowerLine passed with type 13 still gets the changer icon. No database lookup is made
     * here, and types 2 and 3 share the pole icon.
     */
    public static int getMenuIcon(int pointType, Object point) {
        if (point instanceof PowerLine) return R.drawable.ic_power_changer;
        if (point instanceof PowerBoxItem) return R.drawable.shape_marker_box_item;
        if (pointType == 8) return R.drawable.ic_power_box;
        if (pointType == 3) return R.drawable.ic_power_pole;
        if (pointType == 2) return R.drawable.ic_power_pole;
        if (pointType == 1) {
            // Uses the same ownership and getType() rules as getIcon, mapped to the menu
            // drawables.
            if (point instanceof PowerChanger) {
                PowerChanger powerChanger = (PowerChanger) point;
                if (powerChanger.isAssetsPrivate()) {
                    if (powerChanger.getType() == 1) {
                        return R.drawable.ic_power_changer_boxtype_private;
                    } else {
                        return R.drawable.ic_power_changer_private;
                    }
                } else {
                    if (powerChanger.getType() == 1) {
                        return R.drawable.ic_power_changer_boxtype;
                    } else {
                        return R.drawable.ic_power_changer;
                    }
                }
            }
            return R.drawable.ic_power_changer;
        }
        if (pointType == 4) return R.drawable.ic_power_distributor;
        if (pointType == 7) return R.drawable.shape_marker_breakpoint;
        if (pointType == 9) return R.drawable.ic_power_bracket;
        if (pointType == 5) return R.drawable.ic_ring_distributor;
        if (pointType == 6) return R.drawable.ic_switcher;
        // Types 10 and 11 reuse their map marker drawables in the menu.
        if (pointType == 10) return R.drawable.marker_power_customer_point;
        if (pointType == 11) return R.drawable.marker_high_customer_station;
        if (pointType == 12) return R.drawable.icon_power_trans;
        if (pointType == 13) return R.drawable.ic_power_flaw;
        // Unmatched types fall back to the box item shape, not the default that getIcon uses.
        return R.drawable.shape_marker_box_item;
    }
}
