/*
 * Maps power and water-supply entities to a display name and to a list of image references,
 * choosing a branch by runtime type. getName adds a type suffix to four kinds of entity when the
 * stored text lacks it. It returns an empty string for null and A/N for any other type. getImg
 * gathers an entity's non-empty image fields, and for poles it queries their pictures through
 * RailwayPowerDataSource. It returns null for a null object and an empty list for types it does
 * not handle.
 */
package com.lib.railway.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerHighCustomerStation;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.power.water.WaterValveWell;

import java.util.ArrayList;
import java.util.List;

public class PowerDaoEntityUtils {

    /**
     * Returns the entity's stored name, or the number for a pole. The null check comes last
     * because instanceof is false for null, so a null object falls through every branch to the
     * empty string.
     */
    public static String getName(Object object) {
        if (object instanceof PowerBox) {
            PowerBox temp = (PowerBox) object;
            String name = temp.getName();
            // The suffix is added only when it is missing, so an already suffixed name is never
            // doubled; a box name of A1 becomes A1#计量箱. A null name throws NullPointerException
            // from endsWith.
            if (name.endsWith("#计量箱")) {
                return name;
            } else {
                return ((PowerBox) object).getName() + "#计量箱";
            }
        } else if (object instanceof PowerChanger) {
            return ((PowerChanger) object).getName();
        } else if (object instanceof PowerPole) {
            PowerPole temp = (PowerPole) object;
            // Poles are labelled by number rather than by name: number 12 becomes 12杆, while 12杆
            // is returned unchanged.
            String name = temp.getNumber();
            if (name.endsWith("杆")) {
                return name;
            } else {
                return ((PowerPole) object).getNumber() + "杆";
            }
        } else if (object instanceof PowerLine) {
            return ((PowerLine) object).getName();
        } else if (object instanceof PowerDistributor) {
            return ((PowerDistributor) object).getName();
        } else if (object instanceof PowerBreakPoint) {
            return ((PowerBreakPoint) object).getName();
        } else if (object instanceof PowerRingDistributor) {
            return ((PowerRingDistributor) object).getName();
        } else if (object instanceof PowerSwitcher) {
            return ((PowerSwitcher) object).getName();
        } else if (object instanceof PowerBracket) {
            return ((PowerBracket) object).getName();
        } else if (object instanceof PowerHighCustomerPoint) {
            return ((PowerHighCustomerPoint) object).getName();
        } else if (object instanceof PowerHighCustomerStation) {
            return ((PowerHighCustomerStation) object).getName();
        } else if (object instanceof PowerSpan) {
            // Spans and lighthouses follow the same append-if-missing rule, with the suffixes 交跨
            // and 灯塔.
            String name = ((PowerSpan) object).getName();
            if (name.endsWith("交跨")) {
                return name;
            }
            return name + "交跨";
        } else if (object instanceof PowerLighthouse) {
            String name = ((PowerLighthouse) object).getName();
            if (name.endsWith("灯塔")) {
                return name;
            }
            return name + "灯塔";
        } else if (object instanceof PowerLightBridge) {
            return ((PowerLightBridge) object).getName();
        }
        // 给水属性
        else if (object instanceof WaterHouse){
            // Water entities are returned as stored, with no suffix added.
            return ((WaterHouse) object).getName();
        }else if (object instanceof WaterPump){
            return ((WaterPump) object).getName();
        }else if (object instanceof WaterPumpConsole){
            return ((WaterPumpConsole) object).getName();
        }else if (object instanceof WaterSourceWell){
            return ((WaterSourceWell) object).getName();
        }else if (object instanceof WaterPool){
            return ((WaterPool) object).getName();
        }else if (object instanceof WaterTower){
            return ((WaterTower) object).getName();
        }else if (object instanceof WaterDisinfectionDevice){
            return ((WaterDisinfectionDevice) object).getName();
        }else if (object instanceof WaterValveWell){
            return ((WaterValveWell) object).getName();
        }else if (object instanceof WaterBreakPoint){
            return ((WaterBreakPoint) object).getName();
        }else if (object instanceof WaterMeterWell){
            return ((WaterMeterWell) object).getName();
        }else if (object instanceof WaterCarHydrant){
            return ((WaterCarHydrant) object).getName();
        }else if (object instanceof WaterFireHydrant){
            return ((WaterFireHydrant) object).getName();
        } else if (object == null) {
            return "";
        }
        return "A/N";
    }


    /**
     * Collects image references for one entity and skips null or empty values; the context is used
     * only for the pole picture lookup.
     */
    public static List<String> getImg(Object object, Context context) {
        List<String> list = new ArrayList<>();
        if (object instanceof PowerChanger) {
            PowerChanger temp = (PowerChanger) object;
            String imageFull = temp.getImageFull();
            String imageName = temp.getImageName();
            String imageStation = temp.getImageStation();
            // A PowerChanger adds up to three images in the order full, name, station. Empty
            // fields are skipped, so a later image moves forward when an earlier one is missing.
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
            if (!TextUtils.isEmpty(imageName)) {
                list.add(imageName);
            }
            if (!TextUtils.isEmpty(imageStation)) {
                list.add(imageStation);
            }
        }
        if (object instanceof PowerPole) {
            // Pole pictures come from the database rather than from the pole object. Every
            // PowerPicture linked to the pole id is read on the calling thread, and each non-empty
            // URL is added in the order the DAO returns them.
            List<PowerPicture> pictures = RailwayPowerDataSource.getInstance(context).powerPictureDao().selectByPoleId(((PowerPole) object).getId());
            for (PowerPicture p : pictures) {
                if (!TextUtils.isEmpty(p.getUrl())) {
                    list.add(p.getUrl());
                }
            }
        }
        // Each remaining power type has a single full-image field. These checks are separate ifs,
        // so every one is tested for every object.
        if (object instanceof PowerDistributor) {
            String imageFull = ((PowerDistributor) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        if (object instanceof PowerBreakPoint) {
            String imageFull = ((PowerBreakPoint) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        if (object instanceof PowerRingDistributor) {
            String imageFull = ((PowerRingDistributor) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        if (object instanceof PowerSwitcher) {
            String imageFull = ((PowerSwitcher) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        if (object instanceof PowerBracket) {
            String imageFull = ((PowerBracket) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        if (object instanceof PowerSpan) {
            String imageFull = ((PowerSpan) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        if (object instanceof PowerLighthouse) {
            String imageFull = ((PowerLighthouse) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        if (object instanceof PowerLightBridge) {
            String imageFull = ((PowerLightBridge) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        // 给水属性
        else if (object instanceof WaterHouse){
            String imageFull = ((WaterHouse) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterPump){
            String imageFull = ((WaterPump) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterPumpConsole){
            String imageFull = ((WaterPumpConsole) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterPool){
            String imageFull = ((WaterPool) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterSourceWell){
            String imageFull = ((WaterSourceWell) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterTower){
            String imageFull = ((WaterTower) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterDisinfectionDevice){
            String imageFull = ((WaterDisinfectionDevice) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterValveWell){
            String imageFull = ((WaterValveWell) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterMeterWell){
            String imageFull = ((WaterMeterWell) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterBreakPoint){
            String imageFull = ((WaterBreakPoint) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterCarHydrant){
            String imageFull = ((WaterCarHydrant) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }else if (object instanceof WaterFireHydrant){
            String imageFull = ((WaterFireHydrant) object).getImageFull();
            if (!TextUtils.isEmpty(imageFull)) {
                list.add(imageFull);
            }
        }
        // The null test comes after the type checks, all of which fail for null. A null object
        // therefore yields null while an unhandled type yields an empty list, and callers must
        // handle both.
        if (object == null) {
            return null;
        }
        return list;
    }
}
