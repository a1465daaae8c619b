/*
 * Carries everything recorded for one collection point: position (lat, lon, alt), marker style,
 * tree measurements, notes, image paths, a visible flag, a status flag and an optional nested
 * felling record. Instances are filled through the setters and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor are a pair that must list the fields
 * in exactly the same order and with the same types. CREATOR is how the platform reaches that
 * constructor. The nested felling record travels inside the same parcel through its own Parcelable
 * code, so both classes must stay in step.
 */
package com.zaldalio.gpstoolbox.forestry.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Indicate:    一个采集点的所有信息
 */
public class ForestryCollectionEntity implements Parcelable {
    private long id;                //任务Id
    private String imgs;            //多张图片路径
    private String time;            //采集时间
    private int markerStyle;        //采集点类型
    private String desc;            //备注
    private double lat;             //纬度
    private double lon;             //经度
    private double alt;             //海拔
    /**
     * Defaults to true for objects built with the no-argument constructor; the Parcel constructor
     * overwrites it from the stored byte.
     */
    private boolean visible = true; //是否可见
    /**
     * Defaults to false; nothing in this class reads it except the getter and the parcel code,
     * which stores it as a one-byte flag after diam.
     */
    private boolean status = false;
    private String cfad;          //样木编号
    private String ufg;           //起源
    private String aac;           //年龄
    private int number;         //顺序
    private int forNum;         //楠木id
    private String species;           //树种
    private double height;        //树高
    private double diam;          //胸径
    /**
     * May be null; writeParcelable and readParcelable carry a null value through the parcel, so an
     * absent felling record comes back as null.
     */
    private ForestryFellingEntity felling;

    /**
     * Leaves numeric fields at 0, string fields and felling null, visible true and status false.
     */
    public ForestryCollectionEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public String getCfad() {
        return cfad;
    }

    public void setCfad(String cfad) {
        this.cfad = cfad;
    }

    public String getUfg() {
        return ufg;
    }

    public void setUfg(String ufg) {
        this.ufg = ufg;
    }

    public String getAac() {
        return aac;
    }

    public void setAac(String aac) {
        this.aac = aac;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getForNum() {
        return forNum;
    }

    public void setForNum(int forNum) {
        this.forNum = forNum;
    }

    public String getSpecies() {
        return species;
    }

    public void setSpecies(String species) {
        this.species = species;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getDiam() {
        return diam;
    }

    public void setDiam(double diam) {
        this.diam = diam;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ForestryFellingEntity getFelling() {
        return felling;
    }

    public void setFelling(ForestryFellingEntity felling) {
        this.felling = felling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.imgs);
        dest.writeString(this.time);
        dest.writeInt(this.markerStyle);
        dest.writeString(this.desc);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.alt);
        // Booleans are stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeString(this.cfad);
        dest.writeString(this.ufg);
        dest.writeString(this.aac);
        dest.writeInt(this.number);
        dest.writeInt(this.forNum);
        dest.writeString(this.species);
        dest.writeDouble(this.height);
        dest.writeDouble(this.diam);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        // Delegates to the felling record's own writeToParcel and passes the caller's flags on.
        dest.writeParcelable(this.felling, flags);
    }

    /**
     * Rebuilds an instance by reading in the same order writeToParcel used; it is protected and
     * reached through CREATOR.
     */
    protected ForestryCollectionEntity(Parcel in) {
        this.id = in.readLong();
        this.imgs = in.readString();
        this.time = in.readString();
        this.markerStyle = in.readInt();
        this.desc = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.alt = in.readDouble();
        // Any non-zero byte reads as true.
        this.visible = in.readByte() != 0;
        this.cfad = in.readString();
        this.ufg = in.readString();
        this.aac = in.readString();
        this.number = in.readInt();
        this.forNum = in.readInt();
        this.species = in.readString();
        this.height = in.readDouble();
        this.diam = in.readDouble();
        this.status = in.readByte() != 0;
        // The class loader of ForestryFellingEntity is passed so the parcel can locate that
        // class's CREATOR when rebuilding the nested record.
        this.felling = in.readParcelable(ForestryFellingEntity.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling, so it must
     * keep that name.
     */
    public static final Creator<ForestryCollectionEntity> CREATOR = new Creator<ForestryCollectionEntity>() {
        @Override
        public ForestryCollectionEntity createFromParcel(Parcel source) {
            return new ForestryCollectionEntity(source);
        }

        @Override
        public ForestryCollectionEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new ForestryCollectionEntity[size];
        }
    };
}
