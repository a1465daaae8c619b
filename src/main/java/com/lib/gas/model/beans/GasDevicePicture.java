/*
 * Carries a picture's label and URL, both null by default, and lets Android pass it between
 * components as a Parcelable.
 */
package com.lib.gas.model.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class GasDevicePicture implements Parcelable {
	private String label = null;
	private String url = null;

	public GasDevicePicture() {
	}

	/**
	 * Reads the label first and the URL second, the same order writeToParcel writes them. Swapping
	 * either side would put the URL into the label.
	 */
	protected GasDevicePicture(Parcel in) {
		this.label = in.readString();
		this.url = in.readString();
	}

	public GasDevicePicture(String url) {
		this.url = url;
	}

	public GasDevicePicture(String label, String url) {
		this.label = label;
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
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.label);
		dest.writeString(this.url);
	}

	/**
	 * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them.
	 */
	public static final Creator<GasDevicePicture> CREATOR = new Creator<GasDevicePicture>() {
		@Override
		public GasDevicePicture createFromParcel(Parcel in) {
			return new GasDevicePicture(in);
		}

		@Override
		public GasDevicePicture[] newArray(int size) {
			return new GasDevicePicture[size];
		}
	};

	/**
	 * Refills an existing instance in the same label-then-url order as the Parcel constructor.
	 */
	public void readFromParcel(Parcel source){
		label = source.readString();
		url = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
