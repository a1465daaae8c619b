/*
 * Holds a picture's label and URL and lets them be passed between Android components through a
 * Parcel. writeToParcel writes label then url. The Parcel constructor (used by CREATOR) and
 * readFromParcel read them back in that same order, so a new field must be added at the same
 * position in all three.
 */
package com.lib.communication.model.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CommDevicePicture implements Parcelable {
    private String label = null;
    private String url = null;

    public CommDevicePicture() {
    }

    public CommDevicePicture(String lable, String url) {
        this.label = lable;
        this.url = url;
    }

    public CommDevicePicture(String url) {
        this.url = url;
    }

    public String getLable() {
        return label;
    }

    public void setLable(String lable) {
        this.label = lable;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.url);
    }

    /**
     * Refills an existing instance from a Parcel instead of building a new one, reading in the
     * same label-then-url order as writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.label = source.readString();
        this.url = source.readString();
    }

    protected CommDevicePicture(Parcel in) {
        this.label = in.readString();
        this.url = in.readString();
    }

    /**
     * The Parcelable contract requires this; Android calls it to rebuild single instances and
     * typed arrays when unparcelling.
     */
    public static final Creator<CommDevicePicture> CREATOR = new Creator<CommDevicePicture>() {
        @Override
        public CommDevicePicture createFromParcel(Parcel source) {
            return new CommDevicePicture(source);
        }

        @Override
        public CommDevicePicture[] newArray(int size) {
            return new CommDevicePicture[size];
        }
    };
}
