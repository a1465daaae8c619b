package com.zaldalio.gpstoolbox.newest.beans;


/**
 * A projected coordinate system: its proj4 parameters (paramStr), the kind (coordinatetype, as in CoordinateParamUtils) and the values shown to the user as text: scale factor, central meridian, latitude of origin and the false easting and northing in metres.
 */
public class CoordinateParamEntity {
    private String id;
    private String name;
    private String title;
    private String paramStr;
    private String scale;
    private String lon;
    private String lat;
    private String xoffset;
    private String yoffset;
    private int coordinatetype;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getXoffset() {
        return xoffset;
    }

    public void setXoffset(String xoffset) {
        this.xoffset = xoffset;
    }

    public String getYoffset() {
        return yoffset;
    }

    public void setYoffset(String yoffset) {
        this.yoffset = yoffset;
    }

    public int getCoordinatetype() {
        return coordinatetype;
    }

    public void setCoordinatetype(int coordinatetype) {
        this.coordinatetype = coordinatetype;
    }
}
