/*
 * Holds one picture record keyed by id and linked to a poleId, with table and column names for
 * storage and Parcelable support for passing it between Android components. Equality and hashing
 * rest on id, poleId, lable, url and desc, and leave out all three timestamps. Server time is
 * routed through the cloud-mode setting, so the same getServerTime and setServerTime calls read
 * and write either cloudTime or serverTime depending on the mode at the moment of the call.
 */
package com.lib.highvoltage.power.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

public class PowerPicture implements Parcelable {

    public static final String TABLE_NAME = "t_power_picture";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_POLE_ID = "pole_id";
    public static final String COLUMN_LABLE = "lable";
    public static final String COLUMN_URL = "url";


    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_LOCAL_TIME = "_timestamp";
    public static final String COLUMN_TIMESTAMP = "timestamp";
    public static final String COLUMN_CLOUD_TIMESTAMP = "cloud_timestamp";

    public long id;
    public long poleId;
    private String lable;
    private String url;

    private String desc;
    /**
     * localTime is read and written directly, while serverTime and cloudTime are chosen between by
     * the cloud-mode check in getServerTime and setServerTime.
     */
    private long localTime;
    private long serverTime;
    private long cloudTime;


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getCloudTime() {
        return cloudTime;
    }

    public void setCloudTime(long cloudTime) {
        this.cloudTime = cloudTime;
    }

    /**
     * Reads cloudTime when the settings singleton reports cloud mode, else serverTime. If the mode
     * changes between a set and a get, the get returns the other field.
     */
    public long getServerTime() {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            return cloudTime;
        }
        return serverTime;
    }

    /**
     * Writes only one of the two fields. Example: in cloud mode, setServerTime(5) sets cloudTime
     * to 5 and leaves serverTime unchanged, so getCloudTime also returns 5.
     */
    public void setServerTime(long serverTime) {
        if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
            this.cloudTime = serverTime;
        } else {
            this.serverTime = serverTime;
        }
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPoleId() {
        return poleId;
    }

    public void setPoleId(long poleId) {
        this.poleId = poleId;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    /**
     * Timestamps are not compared, so two copies that differ only in their times are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PowerPicture)) return false;

        PowerPicture that = (PowerPicture) o;

        if (id != that.id) return false;
        if (poleId != that.poleId) return false;
        if (!stringEquals(lable, that.lable)) return false;
        if (!stringEquals(url, that.url)) return false;
        return stringEquals(desc, that.desc);
    }

    @Override
    public int hashCode() {
        // Folds each long's upper 32 bits into its lower 32, then combines the fields with the
        // multiplier 31 in the same order equals checks them.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (poleId ^ (poleId >>> 32));
        result = 31 * result + stringHash(lable);
        result = 31 * result + stringHash(url);
        result = 31 * result + stringHash(desc);
        return result;
    }

    /**
     * Null and "" give the same hash, to match stringEquals.
     */
    private int stringHash(String s) {
        return TextUtils.isEmpty(s) ? 0 : s.hashCode();
    }

    /**
     * Null and empty count as equal. Example: (null, "") gives true; ("x", null) gives false
     * through equals; (null, "x") gives false through the null guard.
     */
    private boolean stringEquals(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
            return true;
        } else {
            return a != null && a.equals(b);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel layout: id, poleId, lable, url, desc, cloudTime,
        // serverTime, localTime. The Parcel constructor and readFromParcel read in this same
        // order, so a change must be made in all three. Both raw time fields are written, so
        // neither the cloud-mode setting nor getServerTime affects what is written.
        dest.writeLong(this.id);
        dest.writeLong(this.poleId);
        dest.writeString(this.lable);
        dest.writeString(this.url);
        dest.writeString(this.desc);
        dest.writeLong(this.cloudTime);
        dest.writeLong(this.serverTime);
        dest.writeLong(this.localTime);
    }

    /**
     * Overwrites every field of an existing instance, reading in the same order that writeToParcel
     * writes.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readLong();
        this.poleId = source.readLong();
        this.lable = source.readString();
        this.url = source.readString();
        this.desc = source.readString();
        this.cloudTime = source.readLong();
        this.serverTime = source.readLong();
        this.localTime = source.readLong();
    }

    public PowerPicture() {
    }

    /**
     * Used by CREATOR to rebuild an instance; it reads fields in the same order as readFromParcel.
     */
    protected PowerPicture(Parcel in) {
        this.id = in.readLong();
        this.poleId = in.readLong();
        this.lable = in.readString();
        this.url = in.readString();
        this.desc = in.readString();
        this.cloudTime = in.readLong();
        this.serverTime = in.readLong();
        this.localTime = in.readLong();
    }

    /**
     * Android's Parcelable contract looks up this static field to unmarshal instances and arrays
     * of this type.
     */
    public static final Parcelable.Creator<PowerPicture> CREATOR = new Parcelable.Creator<PowerPicture>() {
        @Override
        public PowerPicture createFromParcel(Parcel source) {
            return new PowerPicture(source);
        }

        @Override
        public PowerPicture[] newArray(int size) {
            return new PowerPicture[size];
        }
    };
}
