/*
 * Holds one saved point as a plain bean that the t_site DAOs fill column by column and read back
 * through the getters, and that Android can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor move the same fields in the same order, so the two must change
 * together. getLocationStr falls back to text built from lat, lon and alt. The numeric satellite
 * and accuracy accessors parse or format the text fields, and those text fields are what the DAOs
 * store.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One saved site in t_site: its place, name, photos (imgs, stored in memo), folder and flags.
 * Fields start at the defaults of the table's columns.
 */
public class Point implements Parcelable {

    /**
     * Table name that the DAO SQL refers to; the queries spell t_site out literally, so changing
     * this constant alone does not move them to another table.
     */
    public static final String TABLE_NAME = "t_site";

    /**
     * Public so the DAOs can assign it straight from a cursor. 0 means not yet stored: the insert
     * binds it through nullif(?, 0), so SQLite then picks the row id.
     */
    public long id;

    private String name;

    /**
     * Package-private rather than private because the DAOs bind this field directly; a null here
     * is stored as NULL, even though getLocationStr would return derived text for the same point.
     */
    String locationStr;

    private String imgs;

    /**
     * Zero timestamp kept until a save time is set. In the saveTime DESC list queries it compares
     * lower than any later timestamp of the same yyyy-MM-dd HH:mm:ss form, so such points come
     * last.
     */
    private String time = "0000-00-00 00:00:00";

    private int markerStyle;

    private int categoryId;

    private boolean favorite;

    private String desc;

    private String desc2;

    private String desc3;

    private String sateliteCountStr;

    private String accuracyStr;

    private String uuid;

    /**
     * Starts at "0", one of the four values the root-folder queries accept along with NULL, 'null'
     * and '', so a point that is never filed shows at the root.
     */
    private String folderUuid = "0";

    private double lat;

    private double lon;

    private double alt;

    /**
     * New points start visible; the visible-only queries keep rows whose visible column is 1.
     */
    private boolean visible = true;

    private boolean hide;

    private String ext;

    private String customDesc;

    private int type;

    /**
     * Starts at -1 instead of Java's 0; the DAOs store and read it back unchanged.
     */
    private int workType = -1;

    private boolean backuped;

    private String backupTime = "0000-00-00 00:00:00";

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

    /**
     * The stored location text; a point built from lat/lon alone gives "lat,lon,alt". The DAOs
     * store the field itself, so the derived text is never written and follows a moved point.
     */
    public String getLocationStr() {
        // For lat 30.5, lon 114.2 and alt 0 with no stored text this returns "30.5,114.2,0.0",
        // because Java prints a double zero as 0.0.
        return locationStr != null ? locationStr : lat + "," + lon + "," + alt;
    }

    public void setLocationStr(String locationStr) {
        this.locationStr = locationStr;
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

    public String getSateliteCountStr() {
        return sateliteCountStr;
    }

    public void setSateliteCountStr(String sateliteCountStr) {
        this.sateliteCountStr = sateliteCountStr;
    }

    public String getAccuracyStr() {
        return accuracyStr;
    }

    public void setAccuracyStr(String accuracyStr) {
        this.accuracyStr = accuracyStr;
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

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCustomDesc() {
        return customDesc;
    }

    public void setCustomDesc(String customDesc) {
        this.customDesc = customDesc;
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

    public Point() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so a read added or moved on one side only shifts every later value into the wrong
     * field.
     */
    protected Point(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.locationStr = in.readString();
        this.imgs = in.readString();
        // writeString accepts null and readString gives it back, so a null time stays null after
        // the trip instead of returning to the zero default.
        this.time = in.readString();
        this.markerStyle = in.readInt();
        this.categoryId = in.readInt();
        // Booleans travel as one byte, 1 for true; any non-zero byte reads back as true.
        this.favorite = in.readByte() != 0;
        this.desc = in.readString();
        this.desc2 = in.readString();
        this.desc3 = in.readString();
        this.sateliteCountStr = in.readString();
        this.accuracyStr = in.readString();
        this.uuid = in.readString();
        // A null folder uuid also survives the trip as null rather than reverting to "0".
        this.folderUuid = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.alt = in.readDouble();
        this.visible = in.readByte() != 0;
        this.hide = in.readByte() != 0;
        this.ext = in.readString();
        this.customDesc = in.readString();
        this.type = in.readInt();
        this.workType = in.readInt();
        this.backuped = in.readByte() != 0;
        this.backupTime = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(locationStr);
        dest.writeString(imgs);
        dest.writeString(time);
        dest.writeInt(markerStyle);
        dest.writeInt(categoryId);
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeString(desc);
        dest.writeString(desc2);
        dest.writeString(desc3);
        dest.writeString(sateliteCountStr);
        dest.writeString(accuracyStr);
        dest.writeString(uuid);
        dest.writeString(folderUuid);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(alt);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (hide ? 1 : 0));
        dest.writeString(ext);
        dest.writeString(customDesc);
        dest.writeInt(type);
        dest.writeInt(workType);
        dest.writeByte((byte) (backuped ? 1 : 0));
        dest.writeString(backupTime);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild Points, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel source) {
            return new Point(source);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    /**
     * The satellite count as a number; text that does not parse gives 0.
     */
    public int getSateliteCount() {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for bad text, so
            // both give 0; "12" gives 12, while "12.0" gives 0 because parseInt takes no decimal
            // point.
            return Integer.parseInt(sateliteCountStr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setSateliteCount(int sateliteCount) {
        // Stores the count as text, so 7 becomes "7", matching how the DAOs bind satelliteCount as
        // a string.
        this.sateliteCountStr = String.valueOf(sateliteCount);
    }

    /**
     * The accuracy in metres as a number; text that does not parse gives 0.
     */
    public float getAccuracy() {
        try {
            // Float.parseFloat throws NullPointerException for null, unlike Integer.parseInt,
            // hence the extra catch; "3.5" gives 3.5f and "abc" gives 0.
            return Float.parseFloat(accuracyStr);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public void setAccuracy(float accuracy) {
        // Formats through String.valueOf, so 4 becomes "4.0", which getAccuracy parses back to
        // 4.0f.
        this.accuracyStr = String.valueOf(accuracy);
    }
}
