package com.lib.highvoltage.power.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One extra photo of a device: its label and its file (a local path until uploaded, then an http
 * URL). A device keeps the list as JSON in its img_ext column.
 */
public class PowerDevicePicture implements Parcelable {
    private long id;
    private String lable;
    private String url;

    public PowerDevicePicture() {
    }

    protected PowerDevicePicture(Parcel in) {
        id = in.readLong();
        lable = in.readString();
        url = in.readString();
    }

    public static final Creator<PowerDevicePicture> CREATOR = new Creator<PowerDevicePicture>() {
        @Override
        public PowerDevicePicture createFromParcel(Parcel in) {
            return new PowerDevicePicture(in);
        }

        @Override
        public PowerDevicePicture[] newArray(int size) {
            return new PowerDevicePicture[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(lable);
        dest.writeString(url);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
}
