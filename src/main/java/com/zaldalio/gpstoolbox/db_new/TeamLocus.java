/*
 * Holds one location fix of a user as plain fields with getters and setters, and flattens it into
 * an Android Parcel so it can be passed between components. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them. The key field is never written, so a
 * fix rebuilt from a parcel has a null key. TeamLocusDao_Impl stores these fields in the
 * team_locus table, and selectAllByType rebuilds fixes from it.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One track fix of the signed-in user, kept until it is uploaded to the teams.
 * Fields start at the defaults of the table's columns.
 */
public class TeamLocus implements Parcelable {

    /**
     * Table name; it matches the team_locus table used in the SQL of TeamLocusDao_Impl.
     */
    public static final String TABLE_NAME = "team_locus";

    /**
     * Public so the DAO can set it directly; on insert an id of 0 is bound through nullif(?, 0)
     * and so goes in as NULL.
     */
    public long id;

    /**
     * The upload key of the fix, made when it is first sent; not stored.
     */
    private String key;

    private String time = "0000-00-00 00:00:00";

    private double lat;

    private double lon;

    private double alt;

    /**
     * Matched against the user_id column by both queries in TeamLocusDao_Impl.
     */
    private int userId;

    /**
     * Stored as 1 or 0; hasUpload counts only the rows where it is 0.
     */
    private boolean upload;

    private float accuracy;

    /**
     * Stored in the timestamp column, which sets the order returned by selectAllByType.
     */
    private long localTime;

    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public TeamLocus() {
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field picks up the wrong
     * bytes; key is not read and stays null.
     */
    protected TeamLocus(Parcel in) {
        this.id = in.readLong();
        this.time = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.alt = in.readDouble();
        this.userId = in.readInt();
        // Any nonzero byte reads back as true.
        this.upload = in.readByte() != 0;
        this.accuracy = in.readFloat();
        this.localTime = in.readLong();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(time);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(alt);
        dest.writeInt(userId);
        // Parcel has no boolean writer here, so the flag goes out as byte 1 or 0.
        dest.writeByte((byte) (upload ? 1 : 0));
        dest.writeFloat(accuracy);
        dest.writeLong(localTime);
        dest.writeInt(type);
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single fixes and arrays of fixes from a
     * Parcel.
     */
    public static final Creator<TeamLocus> CREATOR = new Creator<TeamLocus>() {
        @Override
        public TeamLocus createFromParcel(Parcel source) {
            return new TeamLocus(source);
        }

        @Override
        public TeamLocus[] newArray(int size) {
            return new TeamLocus[size];
        }
    };
}
