/*
 * Properties for a polygon feature: outline colour, width and alpha, O_AAlpha and O_AClr values, a
 * flag, area and distance, start and end times, and line and fill colour strings. Each field is
 * written under its SerializedName key. The class only stores values, and its accessors do no
 * validation. A new instance starts with flag 4, every other number at 0 and every string at null.
 */
package com.lib.commui.nova.export.geojson.model.properties;

import com.google.gson.annotations.SerializedName;

/**
 * 面
 * Properties的子类
 */
public class PolygonProperties extends Properties {

    /**
     * This is a float here, while the line properties store the same O_LClr key as an int, so the
     * written number can carry a fractional part.
     */
    @SerializedName("O_LClr")
    private float lClr;

    @SerializedName("O_LWidth")
    private int lWidth;

    @SerializedName("O_LAlpha")
    private int lAlpha;

    @SerializedName("O_AAlpha")
    private int aaplpha;

    @SerializedName("O_AClr")
    private int aClr;

    @SerializedName("O_Flag")
    private int flag = 4;


    @SerializedName("begin_time")
    private String beginTime;

    @SerializedName("end_time")
    private String endTime;

    /**
     * Area and distance are floats with no unit fixed in this class; they are written as set and
     * default to 0.
     */
    @SerializedName("area")
    private float area;

    @SerializedName("distance")
    private float distance;

    @SerializedName("line_color")
    private String lineColor;   //"#FF00FF00"

    @SerializedName("fill_color")
    private String fillColor;   //"#FF0000FF"



    /**
     * Prints each field, then appends the superclass's own string.
     */
    @Override
    public String toString() {
        return "PolygonProperties{" +
                "lClr=" + lClr +
                ", lWidth=" + lWidth +
                ", lAlpha=" + lAlpha +
                ", aaplpha=" + aaplpha +
                ", aClr=" + aClr +
                ", flag=" + flag +
                ", area=" + area +
                ", beginTime='" + beginTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", distance=" + distance +
                ", lineColor='" + lineColor + '\'' +
                ", fillColor='" + fillColor + '\'' +
                "} " + super.toString();
    }


    /**
     * getlClr and setlClr use floats, so an int colour passed in is widened to float before it is
     * stored.
     */
    public float getlClr() {
        return lClr;
    }

    public void setlClr(float lClr) {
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

    public int getAaplpha() {
        return aaplpha;
    }

    public void setAaplpha(int aaplpha) {
        this.aaplpha = aaplpha;
    }

    public int getaClr() {
        return aClr;
    }

    public void setaClr(int aClr) {
        this.aClr = aClr;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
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

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }
}
