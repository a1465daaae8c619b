/*
 * Per-feature properties for a line, extending Properties with style codes, times and a distance.
 * Each field is written under the JSON key named in its SerializedName annotation, and a reader of
 * the export must use that key.
 */
package com.lib.commui.nova.export.geojson.model.properties;

import com.google.gson.annotations.SerializedName;

/**
 * 线
 * Properties的子类
 */
public class LineStringProperties extends Properties {
    /**
     * 线的颜色
     */
    @SerializedName("O_LClr")
    private int lClr;
    // 线宽
    @SerializedName("O_LWidth")
    private int lWidth;
    // 线透明度
    @SerializedName("O_LAlpha")
    private int lAlpha;
    /**
     * 线样式
     */
    @SerializedName("O_LType")
    private int lType = 0;
    /**
     * 开始点样式 ；结束点样式
     */
    @SerializedName("O_SType")
    private int sType = 0;
    /**
     * 文字显示方式
     */
    @SerializedName("O_TType")
    private int tType;


    /**
     * Start and end times are plain strings, stored and written exactly as given with no parsing
     * or format check.
     */
    @SerializedName("begin_time")
    private String beginTime;

    @SerializedName("end_time")
    private String endTime;

    /**
     * Distance is a float with no unit fixed in this class; it is stored and returned unchanged.
     */
    @SerializedName("distance")
    private float distance;

    @SerializedName("line_color")
    private String lineColor;   //"#FF00FF00"


    /**
     * Prints each field of this class, then appends the superclass's own toString output.
     */
    @Override
    public String toString() {
        return "LineStringProperties{" +
                "lClr=" + lClr +
                ", lWidth=" + lWidth +
                ", lAlpha=" + lAlpha +
                ", lType=" + lType +
                ", sType=" + sType +
                ", tType=" + tType +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", distance=" + distance +
                ", lineColor='" + lineColor + '\'' +
                "} " + super.toString();
    }

    /**
     * Plain accessors with no range checks: any int is accepted for colour, width, alpha and the
     * type codes, and a field that is never set is written as 0.
     */
    public int getlClr() {
        return lClr;
    }

    public void setlClr(int lClr) {
        this.lClr = lClr;
    }

    public int getlWidth() {
        return lWidth;
    }

    public void setlWidth(int lWidth) {
        this.lWidth = lWidth;
    }

    public int getlAlpha() {
        return lAlpha;
    }

    public void setlAlpha(int lAlpha) {
        this.lAlpha = lAlpha;
    }

    public int getsType() {
        return sType;
    }

    public void setsType(int sType) {
        this.sType = sType;
    }

    public int gettType() {
        return tType;
    }

    public void settType(int tType) {
        this.tType = tType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }
}
