/*
 * Plain holder for one row of t_vnet_point with a getter and setter for each column. It groups the
 * point's name, images and three description fields, its position and fix quality, its folder and
 * visibility, its backup state, and its box area, box number, QR code and grid row and column. It
 * contains no logic; only the initializers of time, folderUuid, visible and backupTime differ from
 * Java's defaults.
 */
package com.zaldalio.gpstoolbox.db_new;

/**
 * One point of a vnet survey in t_vnet_point, with its box and QR code.
 * Fields start at the defaults of the table's columns.
 */
public class VnetPoint {

    /**
     * Name of the table these rows come from.
     */
    public static final String TABLE_NAME = "t_vnet_point";

    /**
     * Public and not set by any method here, unlike the other fields.
     */
    public long id;

    private String name;

    /**
     * A single string; its inner format is not defined in this class.
     */
    private String imgs;

    /**
     * Starts as the zero time string, not null, until a time is set.
     */
    private String time = "0000-00-00 00:00:00";

    private int markerStyle;

    private int categoryId;

    private boolean favorite;

    /**
     * desc, desc2 and desc3 are three separate text fields, each null until set.
     */
    private String desc;

    private String desc2;

    private String desc3;

    /**
     * The field keeps this spelling, as do getSateliteCount and setSateliteCount.
     */
    private int sateliteCount;

    /**
     * Accuracy of the fix, held as a float, while the coordinates are doubles.
     */
    private float accuracy;

    /**
     * Null until set; nothing here generates it.
     */
    private String uuid;

    /**
     * Starts as the string "0", not null, until the point is placed in a folder.
     */
    private String folderUuid = "0";

    private double lat;

    private double lon;

    private double alt;

    /**
     * Starts true, so a new point is shown unless it is hidden on purpose.
     */
    private boolean visible = true;

    private String ext;

    /**
     * Starts false; backupTime keeps its zero time string until a backup sets it.
     */
    private boolean backuped;

    private String backupTime = "0000-00-00 00:00:00";

    /**
     * boxAreaName, boxNumber and qrcode are Strings and are null until set.
     */
    private String boxAreaName;

    private String boxNumber;

    private String qrcode;

    /**
     * row and col are ints that start at 0 until set.
     */
    private int row;

    private int col;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public int getSateliteCount() {
        return sateliteCount;
    }

    public void setSateliteCount(int sateliteCount) {
        this.sateliteCount = sateliteCount;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFolderUuid() {
        return folderUuid;
    }

    public void setFolderUuid(String folderUuid) {
        this.folderUuid = folderUuid;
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

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public boolean isBackuped() {
        return backuped;
    }

    public void setBackuped(boolean backuped) {
        this.backuped = backuped;
    }

    public String getBackupTime() {
        return backupTime;
    }

    public void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
    }

    public String getBoxAreaName() {
        return boxAreaName;
    }

    public void setBoxAreaName(String boxAreaName) {
        this.boxAreaName = boxAreaName;
    }

    public String getBoxNumber() {
        return boxNumber;
    }

    public void setBoxNumber(String boxNumber) {
        this.boxNumber = boxNumber;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }
}
