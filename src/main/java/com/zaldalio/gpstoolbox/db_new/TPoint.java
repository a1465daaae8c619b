/*
 * Room entity for the t_power_point table. Each row holds one recorded position with its accuracy,
 * satellite count, marker style, a visibility flag and two timestamps. The COLUMN_ constants are
 * the column names, and TPointDao's queries reuse them, so the SQL and the field mapping use the
 * same strings. Upload state isn't stored: isUpload() works it out from the two timestamps.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_power_point")
public class TPoint {

    public static final int TYPE = 0;
    public static final String TABLE_NAME = "t_power_point";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LON = "lon";
    public static final String COLUMN_ALT = "alt";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_SATELLITE_COUNT = "satellite_count";
    public static final String COLUMN_VISIBLE = "_visible";
    public static final String COLUMN_ACCURACY = "accuracy";
    public static final String COLUMN_MARKER_STYLE = "marker_style";

    /**
     * Public and read or written directly by the DAO. An id of 0 on insert becomes NULL in the
     * SQL, so SQLite assigns the next rowid.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = COLUMN_ID)
    public long id;

    @ColumnInfo(name = COLUMN_TYPE)
    private int type;

    @ColumnInfo(name = COLUMN_LAT)
    private double lat;

    @ColumnInfo(name = COLUMN_LON)
    private double lon;

    @ColumnInfo(name = COLUMN_ALT)
    private double alt;

    @ColumnInfo(name = COLUMN_ACCURACY)
    private float accuracy;//精度

    /**
     * Stored in the "timestamp" column; isUpload() compares it with localTime, which is stored in
     * "_timestamp".
     */
    @ColumnInfo(name = COLUMN_TIMESTAMP)
    private long serverTime;//服务器时间

    @ColumnInfo(name = COLUMN_LOCAL_TIME)
    private long localTime; // 是否上传判断依据

    /**
     * A new instance starts visible, so it is stored with _visible = 1 unless setVisible(false) is
     * called before insert.
     */
    @ColumnInfo(name = COLUMN_VISIBLE)
    private boolean visible = true;

    @ColumnInfo(name = COLUMN_SATELLITE_COUNT)
    private int satelliteCount;//卫星颗数

    @ColumnInfo(name = COLUMN_MARKER_STYLE)
    private int markerStyle;//点的风格

    @Ignore
    private boolean isUpload = false;//是否上传
    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    /**
     * True only when the local time is strictly earlier than the server time. For example,
     * localTime 100 with serverTime 200 gives true, while equal values or a later local time give
     * false.
     */
    public boolean isUpload() {
        return localTime < serverTime;
    }


    /**
     * Leaves out serverTime, localTime and visible, so two copies of a row that differ only in
     * those fields are equal. Doubles are compared with !=, so a NaN coordinate makes a copy
     * unequal to its source, while 0.0 and -0.0 compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TPoint)) {
            return false;
        }
        TPoint other = (TPoint) obj;
        if (id != other.id
                || type != other.type
                || lat != other.lat
                || lon != other.lon
                || alt != other.alt
                || markerStyle != other.markerStyle
                || satelliteCount != other.satelliteCount
                || accuracy != other.accuracy) {
            return false;
        }
        return true;
    }

    /**
     * Folds the 64-bit id into 32 bits by XORing its two halves, then mixes in type, markerStyle
     * and satelliteCount. equals compares all of these fields, so equal objects get equal hashes.
     * For id 1 with the other three at 0, the value runs 1, 31, 961, 29791.
     */
    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + type;
        result = 31 * result + markerStyle;
        result = 31 * result + satelliteCount;
        return result;
    }

    private boolean stringEquals(String str1, String str2) {
        if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)) {
            return true;
        }
        return str1 != null && str1.equals(str2);
    }

}
