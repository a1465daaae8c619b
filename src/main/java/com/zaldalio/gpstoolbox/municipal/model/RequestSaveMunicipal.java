/*
 * Holds the values of one save request as plain fields. Each getter and setter stores and returns
 * its value unchanged, with no checks or conversions. Until set, numbers stay 0 and strings stay
 * null.
 */
package com.zaldalio.gpstoolbox.municipal.model;

import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;

/**
 * Request that saves one municipal facility point (position, road, well cover attributes, image ids) to the cloud; id is its cloud id, 0 for a new one.
 */
public class RequestSaveMunicipal extends BaseBody {

    /**
     * Stays 0, the new-point case, unless setId is called.
     */
    private long id;
    /**
     * user_id and token are stored as given; a null token stays null.
     */
    private int user_id;
    private String token;
    /**
     * lat, lon and alt are doubles with no range check, so an out-of-range latitude is kept as
     * set.
     */
    private double lat;
    private double lon;
    private double alt;
    /**
     * accuracy is a float, unlike the double coordinates.
     */
    private float accuracy;
    /**
     * A long; its unit is whatever the caller sets.
     */
    private long timestamp;
    private int satellite_count;
    private int marker_style;
    private String unit;
    private String road;
    private int location_type;
    /**
     * An int, so a fractional bearing has to be rounded or cut before it is set.
     */
    private int bearing;
    /**
     * blind, area_type, well_type, well_property and shape are int codes; this class defines no
     * set of allowed values for them.
     */
    private int blind;
    private int area_type;
    private int well_type;
    private int well_property;
    private int shape;
    /**
     * size, material, standard, grade, manufacturer, date and ascription are free strings. No
     * format is enforced, so a date is kept as whatever text was set.
     */
    private String size;
    private int count;
    private int height;
    private int net;
    private String material;
    private String standard;
    private String grade;
    private String manufacturer;
    private String date;
    private String ascription;
    /**
     * All image ids share this one String; how they are joined is up to the caller.
     */
    private String imgs;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSatellite_count() {
        return satellite_count;
    }

    public void setSatellite_count(int satellite_count) {
        this.satellite_count = satellite_count;
    }

    public int getMarker_style() {
        return marker_style;
    }

    public void setMarker_style(int marker_style) {
        this.marker_style = marker_style;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public int getLocation_type() {
        return location_type;
    }

    public void setLocation_type(int location_type) {
        this.location_type = location_type;
    }

    public int getBearing() {
        return bearing;
    }

    public void setBearing(int bearing) {
        this.bearing = bearing;
    }

    public int getBlind() {
        return blind;
    }

    public void setBlind(int blind) {
        this.blind = blind;
    }

    public int getArea_type() {
        return area_type;
    }

    public void setArea_type(int area_type) {
        this.area_type = area_type;
    }

    public int getWell_type() {
        return well_type;
    }

    public void setWell_type(int well_type) {
        this.well_type = well_type;
    }

    public int getWell_property() {
        return well_property;
    }

    public void setWell_property(int well_property) {
        this.well_property = well_property;
    }

    public int getShape() {
        return shape;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getNet() {
        return net;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAscription() {
        return ascription;
    }

    public void setAscription(String ascription) {
        this.ascription = ascription;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
