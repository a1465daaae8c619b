/*
 * Holds one felling record: time, notes, the fid link, saw number, feller ids, image paths, a
 * visibility flag, an aide and a found value. It is nested inside ForestryCollectionEntity and is
 * written and read with it through Parcelable, so writeToParcel and the Parcel constructor here
 * must keep the same field order as each other.
 */
package com.zaldalio.gpstoolbox.forestry.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Indicate: 伐区信息
 * 伐区
 * 伐根
 */
public class ForestryFellingEntity implements Parcelable {
    private String time;        //时间
    private String desc;        //备注
    private long fid;           //对应的伐根id
    private String sawNumber;   //锯号
    private String feller;      //伐木工id 多个伐木工 传入伐木工id的字符串,以逗号分隔
    private String imgs;        //多张图片路径
    /**
     * Defaults to true; objects read from a parcel take the stored value instead.
     */
    private boolean visible = true; //是否可见
    private String aide;        //助手
    private String found;     // 林场

    public ForestryFellingEntity() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getFid() {
        return fid;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public String getSawNumber() {
        return sawNumber;
    }

    public void setSawNumber(String sawNumber) {
        this.sawNumber = sawNumber;
    }

    public String getFeller() {
        return feller;
    }

    public void setFeller(String feller) {
        this.feller = feller;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getAide() {
        return aide;
    }

    public void setAide(String aide) {
        this.aide = aide;
    }

    public String getFound() {
        return found;
    }

    public void setFound(String found) {
        this.found = found;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.desc);
        dest.writeLong(this.fid);
        dest.writeString(this.sawNumber);
        dest.writeString(this.feller);
        dest.writeString(this.imgs);
        // Stored as a single byte, 1 or 0.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeString(this.aide);
        dest.writeString(this.found);
    }

    /**
     * Reads the fields back in write order; a non-zero visibility byte becomes true.
     */
    protected ForestryFellingEntity(Parcel in) {
        this.time = in.readString();
        this.desc = in.readString();
        this.fid = in.readLong();
        this.sawNumber = in.readString();
        this.feller = in.readString();
        this.imgs = in.readString();
        this.visible = in.readByte() != 0;
        this.aide = in.readString();
        this.found = in.readString();
    }

    /**
     * ForestryCollectionEntity reaches this field through readParcelable with this class's loader,
     * so the name CREATOR must stay.
     */
    public static final Creator<ForestryFellingEntity> CREATOR = new Creator<ForestryFellingEntity>() {
        @Override
        public ForestryFellingEntity createFromParcel(Parcel source) {
            return new ForestryFellingEntity(source);
        }

        @Override
        public ForestryFellingEntity[] newArray(int size) {
            return new ForestryFellingEntity[size];
        }
    };
}
