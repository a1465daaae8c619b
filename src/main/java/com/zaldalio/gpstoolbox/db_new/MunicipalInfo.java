/*
 * Holds one t_municipal row. The layout that MunicipalDatabase_Impl validates for this class has a
 * column for each field: pointId as point_id, locationType as location_type, areaType as
 * area_type, wellType as well_type, wellProperty as well_property, cloudId as cloud_id, and the
 * others under their own names. All state is set and read through plain accessors with no checks.
 * id is also reachable as a public field.
 */
package com.zaldalio.gpstoolbox.db_new;

/**
 * A municipal facility surveyed at a point, stored in t_municipal.
 */
public class MunicipalInfo {

    /**
     * Matches the table name used in the CREATE and validation statements of
     * MunicipalDatabase_Impl.
     */
    public static final String TABLE_NAME = "t_municipal";

    /**
     * Primary key of t_municipal, declared INTEGER PRIMARY KEY AUTOINCREMENT; it is 0 on a newly
     * built object.
     */
    public long id;

    /**
     * Stored in point_id, a NOT NULL column. The schema declares no foreign keys, so the database
     * checks this value against no other table.
     */
    private long pointId;

    private int type;

    /**
     * The String fields map to TEXT columns created without NOT NULL, so null is a valid stored
     * value. The primitive fields map to NOT NULL columns.
     */
    private String unit;

    private String road;

    private int locationType;

    private int bearing;

    /**
     * Held as a boolean but stored in blind, an INTEGER NOT NULL column.
     */
    private boolean blind;

    private int areaType;

    private int wellType;

    private int wellProperty;

    private int shape;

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

    private String imgs;

    /**
     * Stored in cloud_id, an INTEGER NOT NULL column, so an unset value is 0 rather than null.
     */
    private long cloudId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public int getBearing() {
        return bearing;
    }

    public void setBearing(int bearing) {
        this.bearing = bearing;
    }

    public boolean isBlind() {
        return blind;
    }

    public void setBlind(boolean blind) {
        this.blind = blind;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getWellType() {
        return wellType;
    }

    public void setWellType(int wellType) {
        this.wellType = wellType;
    }

    public int getWellProperty() {
        return wellProperty;
    }

    public void setWellProperty(int wellProperty) {
        this.wellProperty = wellProperty;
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

    public long getCloudId() {
        return cloudId;
    }

    public void setCloudId(long cloudId) {
        this.cloudId = cloudId;
    }
}
