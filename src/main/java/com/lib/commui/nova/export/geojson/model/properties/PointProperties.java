/*
 * Properties for a point feature: copies of the position, accuracy and satellite count, display
 * codes and ten custom description slots, each written under its SerializedName key. setCustomDesc
 * cuts one long text into pieces of up to 254 characters stored in G_Custom0 to G_Custom9.
 * getCustomDesc joins the non-empty pieces back in slot order, so the pair round-trips any
 * non-empty text of up to 2540 characters. A new instance has flag 1, text type 0 and work type
 * -1, all other numbers 0 and all strings null.
 */
package com.lib.commui.nova.export.geojson.model.properties;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 点
 * Point类型数据的屬性
 */
public class PointProperties extends Properties {

    @SerializedName("O_Lng")
    private double lng;

    @SerializedName("O_Lat")
    private double lat;

    @SerializedName("O_Alt")
    private double alt;

    /**
     * Accuracy is kept as text, so its formatting is decided by whoever sets it.
     */
    @SerializedName("G_Accuracy")
    private String accuracy; //精度

    @SerializedName("O_TxtType")
    private int txtType = 0;

    /**
     * O_Flag starts at 1 here, while the polygon properties start the same key at 4.
     */
    @SerializedName("O_Flag")
    private int flag = 1;

    @SerializedName("G_MarkerStyle")
    private int markerStyle;

    /** 类型 */
    @SerializedName("G_Type")
    private int type;

    /**
     * Save time is a plain string, stored as given.
     */
    @SerializedName("G_SaveTime")
    private String saveTime;

    @SerializedName("G_SatelliteCount")
    private int satelliteCount; //卫星数

    @SerializedName("G_WorkType")
    private int workType = -1;//业务类型

    /**
     * setCustomDesc fills these slots in order, each with at most 254 characters; the individual
     * slots have no accessors of their own.
     */
    @SerializedName("G_Custom0")
    private String customDesc0;//自定义描述0

    @SerializedName("G_Custom1")
    private String customDesc1;//自定义描述1

    @SerializedName("G_Custom2")
    private String customDesc2;//自定义描述2

    @SerializedName("G_Custom3")
    private String customDesc3;//自定义描述3

    @SerializedName("G_Custom4")
    private String customDesc4;//自定义描述4

    @SerializedName("G_Custom5")
    private String customDesc5;//自定义描述5

    @SerializedName("G_Custom6")
    private String customDesc6;//自定义描述6

    @SerializedName("G_Custom7")
    private String customDesc7;//自定义描述7

    @SerializedName("G_Custom8")
    private String customDesc8;//自定义描述8

    @SerializedName("G_Custom9")
    private String customDesc9;//自定义描述9

    @Override
    public String toString() {
        return "PointProperties{" +
                "lng=" + lng +
                ", lat=" + lat +
                ", alt=" + alt +
                ", accuracy='" + accuracy + '\'' +
                ", txtType=" + txtType +
                ", flag=" + flag +
                ", markerStyle=" + markerStyle +
                ", type=" + type +
                ", saveTime='" + saveTime + '\'' +
                ", satelliteCount=" + satelliteCount +
                ", workType=" + workType +
                ", customDesc0='" + customDesc0 + '\'' +
                ", customDesc1='" + customDesc1 + '\'' +
                ", customDesc2='" + customDesc2 + '\'' +
                ", customDesc3='" + customDesc3 + '\'' +
                ", customDesc4='" + customDesc4 + '\'' +
                ", customDesc5='" + customDesc5 + '\'' +
                ", customDesc6='" + customDesc6 + '\'' +
                ", customDesc7='" + customDesc7 + '\'' +
                ", customDesc8='" + customDesc8 + '\'' +
                ", customDesc9='" + customDesc9 + '\'' +
                "} " + super.toString();
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    public int getTxtType() {
        return txtType;
    }

    public void setTxtType(int txtType) {
        this.txtType = txtType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    /**
     * Appends slots 0 to 9 in order and skips null or empty ones, so a gap in the middle does not
     * break the text. When every slot is empty the result is an empty string, never null.
     */
    public String getCustomDesc() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(customDesc0)){
            builder.append(customDesc0);
        }
        if (!TextUtils.isEmpty(customDesc1)){
            builder.append(customDesc1);
        }
        if (!TextUtils.isEmpty(customDesc2)){
            builder.append(customDesc2);
        }
        if (!TextUtils.isEmpty(customDesc3)){
            builder.append(customDesc3);
        }
        if (!TextUtils.isEmpty(customDesc4)){
            builder.append(customDesc4);
        }
        if (!TextUtils.isEmpty(customDesc5)){
            builder.append(customDesc5);
        }
        if (!TextUtils.isEmpty(customDesc6)){
            builder.append(customDesc6);
        }
        if (!TextUtils.isEmpty(customDesc7)){
            builder.append(customDesc7);
        }
        if (!TextUtils.isEmpty(customDesc8)){
            builder.append(customDesc8);
        }
        if (!TextUtils.isEmpty(customDesc9)){
            builder.append(customDesc9);
        }
        return builder.toString();
    }

    public void setCustomDesc(String customDescString) {
        // Null or empty input returns here before the slots are cleared, so the earlier text stays
        // in place.
        if (TextUtils.isEmpty(customDescString)){
            return;
        }
        // Clearing all ten slots first stops pieces of a longer earlier text from trailing after a
        // shorter new one.
        customDesc0 = customDesc1 = customDesc2 = customDesc3 = customDesc4 = null;
        customDesc5 = customDesc6 = customDesc7 = customDesc8 = customDesc9 = null;
        int maxLen = 254;
        int pageCount = 0;
        int length = customDescString.length();
        // Example: a 600-character text gives p = 0, 254, 508, so slots 0 and 1 take 254
        // characters each and slot 2 takes the last 92.
        for (int p = 0; p < length; p = p + maxLen) {  //每段最大长度为254
            int end = p + maxLen;
            // Clamps the last piece to the end of the string so substring never runs past it.
            if (end >= length) {
                end = length;
            }
            String substring = customDescString.substring(p, end);
            // Text longer than 2540 characters produces pieces with pageCount 10 or more. Those
            // match no branch and are dropped.
            if (pageCount == 0) {
                customDesc0 = substring;
            } else if (pageCount == 1) {
                customDesc1 = substring;
            } else if (pageCount == 2) {
                customDesc2 = substring;
            } else if (pageCount == 3) {
                customDesc3 = substring;
            } else if (pageCount == 4) {
                customDesc4 = substring;
            } else if (pageCount == 5) {
                customDesc5 = substring;
            } else if (pageCount == 6) {
                customDesc6 = substring;
            } else if (pageCount == 7) {
                customDesc7 = substring;
            } else if (pageCount == 8) {
                customDesc8 = substring;
            } else if (pageCount == 9) {
                customDesc9 = substring;
            }
            pageCount++;
        }
    }

}
