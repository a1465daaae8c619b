/*
 * Holds every setting and captured value needed to stamp one watermark onto a photo: sensor
 * readings, time text, three labelled remarks, layout numbers, colours, the image path and a list
 * of extra key/value entries. Instances come either from getLocalEntity, which reads switches from
 * the default shared preferences, or from getDefaultEntity, and are then filled in through
 * setters. The object is passed between Android components as a Parcelable. For that,
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types.
 */
package com.zaldalio.gpstoolbox.newest.beans;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/***
 * 水印图片信息
 */
public class WatermarkEntity implements Parcelable {
    private String sysLocation ;//系统获取的详细地址
    private String title;

    private String sysTime;//系统时间
    /**
     * The pattern is kept as text with a date-time default. An instance rebuilt from a Parcel
     * takes whatever was written, so a null set here survives the round trip.
     */
    private String timeFormat = "yyyy-MM-dd HH:mm:ss"; //系统时间格式

    /**
     * These label defaults apply to objects made with the no-argument constructor. The Parcel
     * constructor runs these initialisers first and then overwrites them with the written values.
     */
    private String remarkTitle1 = "备注1";//备注1标签
    private String remarkTitle2 = "备注2";//备注2标签
    private String remarkTitle3 = "备注3";//备注3标签

    private String remark1;//备注1
    private String remark2;//备注2
    private String remark3;//备注3

    private int dir;
    private float tran;
    private int textColor;
    private int bgColor;
    private String place;
    private String path;//图片路径
    private boolean needSysLocation;
    private boolean needSysAccuracy;
    private boolean needSysBearingAngle;
    private boolean needSysPitchAngle;
    private boolean needSysTime;
    private boolean needOpen;
    private boolean isScale16;//是否16:9拍照

    /**
     * Stays null until addCustomData or setCustoms supplies a list, so callers of getCustoms must
     * handle null.
     */
    private List<WatermarkCustomsEntity> customs;

    /**
     * The three sensor values are stored independently of the matching need flags; nothing in this
     * class checks the flags before setting or returning them.
     */
    private float sysAccuracy;//系统精度数据
    private float sysBearingAngle;//系统方向数据
    private float sysPitchAngle;//系统俯仰数据

    private boolean needWeek;

    public WatermarkEntity() {
    }

    /**
     * Rebuilds an instance from a Parcel, reading fields in exactly the sequence writeToParcel
     * wrote them. Reading one field out of place shifts every later read and corrupts the rest of
     * the object.
     */
    protected WatermarkEntity(Parcel in) {
        sysLocation = in.readString();
        title = in.readString();
        sysTime = in.readString();
        timeFormat = in.readString();
        remarkTitle1 = in.readString();
        remarkTitle2 = in.readString();
        remarkTitle3 = in.readString();
        remark1 = in.readString();
        remark2 = in.readString();
        remark3 = in.readString();
        dir = in.readInt();
        tran = in.readFloat();
        textColor = in.readInt();
        bgColor = in.readInt();
        place = in.readString();
        path = in.readString();
        // Each boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        needSysLocation = in.readByte() != 0;
        needSysAccuracy = in.readByte() != 0;
        needSysBearingAngle = in.readByte() != 0;
        needSysPitchAngle = in.readByte() != 0;
        needSysTime = in.readByte() != 0;
        needOpen = in.readByte() != 0;
        isScale16 = in.readByte() != 0;
        sysAccuracy = in.readFloat();
        sysBearingAngle = in.readFloat();
        sysPitchAngle = in.readFloat();
        // needWeek and the customs list come after the three floats, matching their position at
        // the end of writeToParcel.
        needWeek = in.readByte()!=0;
        // A null list written by writeTypedList comes back as null, and a non-empty one is rebuilt
        // element by element through WatermarkCustomsEntity.CREATOR.
        customs = in.createTypedArrayList(WatermarkCustomsEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sysLocation);
        dest.writeString(title);
        dest.writeString(sysTime);
        dest.writeString(timeFormat);
        dest.writeString(remarkTitle1);
        dest.writeString(remarkTitle2);
        dest.writeString(remarkTitle3);
        dest.writeString(remark1);
        dest.writeString(remark2);
        dest.writeString(remark3);
        dest.writeInt(dir);
        dest.writeFloat(tran);
        dest.writeInt(textColor);
        dest.writeInt(bgColor);
        dest.writeString(place);
        dest.writeString(path);
        dest.writeByte((byte) (needSysLocation ? 1 : 0));
        dest.writeByte((byte) (needSysAccuracy ? 1 : 0));
        dest.writeByte((byte) (needSysBearingAngle ? 1 : 0));
        dest.writeByte((byte) (needSysPitchAngle ? 1 : 0));
        dest.writeByte((byte) (needSysTime ? 1 : 0));
        dest.writeByte((byte) (needOpen ? 1 : 0));
        dest.writeByte((byte) (isScale16 ? 1 : 0));
        dest.writeFloat(sysAccuracy);
        dest.writeFloat(sysBearingAngle);
        dest.writeFloat(sysPitchAngle);
        dest.writeByte((byte)(needWeek?1:0));
        dest.writeTypedList(customs);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isNeedSysLocation() {
        return needSysLocation;
    }

    public void setNeedSysLocation(boolean needSysLocation) {
        this.needSysLocation = needSysLocation;
    }

    public boolean isNeedSysAccuracy() {
        return needSysAccuracy;
    }

    public void setNeedSysAccuracy(boolean needSysAccuracy) {
        this.needSysAccuracy = needSysAccuracy;
    }

    public boolean isNeedSysBearingAngle() {
        return needSysBearingAngle;
    }

    public void setNeedSysBearingAngle(boolean needSysBearingAngle) {
        this.needSysBearingAngle = needSysBearingAngle;
    }

    public boolean isNeedSysPitchAngle() {
        return needSysPitchAngle;
    }

    public void setNeedSysPitchAngle(boolean needSysPitchAngle) {
        this.needSysPitchAngle = needSysPitchAngle;
    }

    public boolean isNeedSysTime() {
        return needSysTime;
    }

    public void setNeedSysTime(boolean needSysTime) {
        this.needSysTime = needSysTime;
    }

    public float getSysAccuracy() {
        return sysAccuracy;
    }

    public void setSysAccuracy(float sysAccuracy) {
        this.sysAccuracy = sysAccuracy;
    }

    public float getSysBearingAngle() {
        return sysBearingAngle;
    }

    public void setSysBearingAngle(float sysBearingAngle) {
        this.sysBearingAngle = sysBearingAngle;
    }

    public float getSysPitchAngle() {
        return sysPitchAngle;
    }

    public void setSysPitchAngle(float sysPitchAngle) {
        this.sysPitchAngle = sysPitchAngle;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public List<WatermarkCustomsEntity> getCustoms() {
        return customs;
    }

    public void setCustoms(List<WatermarkCustomsEntity> customs) {
        this.customs = customs;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getSysLocation() {
        return sysLocation;
    }

    public void setSysLocation(String sysLocation) {
        this.sysLocation = sysLocation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemarkTitle1() {
        return remarkTitle1;
    }

    public void setRemarkTitle1(String remarkTitle1) {
        this.remarkTitle1 = remarkTitle1;
    }

    public String getRemarkTitle2() {
        return remarkTitle2;
    }

    public void setRemarkTitle2(String remarkTitle2) {
        this.remarkTitle2 = remarkTitle2;
    }

    public String getRemarkTitle3() {
        return remarkTitle3;
    }

    public void setRemarkTitle3(String remarkTitle3) {
        this.remarkTitle3 = remarkTitle3;
    }

    public String getRemark1() {
        return remark1;
    }

    public void setRemark1(String remark1) {
        this.remark1 = remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public void setRemark2(String remark2) {
        this.remark2 = remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    public void setRemark3(String remark3) {
        this.remark3 = remark3;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public float getTran() {
        return tran;
    }

    public void setTran(float tran) {
        this.tran = tran;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isNeedOpen() {
        return needOpen;
    }

    public void setNeedOpen(boolean needOpen) {
        this.needOpen = needOpen;
    }

    public boolean isScale16(){
        return isScale16;
    }

    /**
     * The setter drops the "is" prefix while the field keeps it; the getter isScale16 reads the
     * same field.
     */
    public void setScale16(boolean scale16) {
        isScale16 = scale16;
    }

    public boolean isNeedWeek() {
        return needWeek;
    }

    public void setNeedWeek(boolean needWeek) {
        this.needWeek = needWeek;
    }

    /**
     * Android uses this to recreate single instances and arrays when reading a WatermarkEntity out
     * of a Parcel; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<WatermarkEntity> CREATOR = new Creator<WatermarkEntity>() {
        @Override
        public WatermarkEntity createFromParcel(Parcel in) {
            return new WatermarkEntity(in);
        }

        @Override
        public WatermarkEntity[] newArray(int size) {
            return new WatermarkEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 signals that the flattened form contains no file descriptors.
        return 0;
    }

    /***
     * 获取本地配置水印数据
     */
    public static WatermarkEntity getLocalEntity(Context context){
        // Starts from the field defaults and sets only the seven switches from the default shared
        // preferences, leaving text, colours, sensor values, path and customs at their initial
        // values. When a key is missing, open, time, accuracy and location fall back to on, while
        // pitch, bearing and the 16:9 setting fall back to off.
        WatermarkEntity watermarkEntity = new WatermarkEntity();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        watermarkEntity.setNeedOpen(sp.getBoolean("SET_IMG_MARK_OPEN", true));
        watermarkEntity.setNeedSysTime(sp.getBoolean("SET_IMG_MARK_DATE", true));
        watermarkEntity.setNeedSysPitchAngle(sp.getBoolean("SET_IMG_MARK_PITCH",false));
        watermarkEntity.setNeedSysBearingAngle(sp.getBoolean("SET_IMG_MARK_BEARING",false));
        watermarkEntity.setNeedSysAccuracy(sp.getBoolean("SET_IMG_MARK_ACCURACY",true));
        watermarkEntity.setNeedSysLocation(sp.getBoolean("SET_IMG_MARK_LOCATION",true));
        // The SET_CAMERA_SCALE key feeds isScale16, so a stored true marks this entity for 16:9
        // capture.
        watermarkEntity.setScale16(sp.getBoolean("SET_CAMERA_SCALE",false));
        return watermarkEntity;
    }

    /***
     * 默认水印信息
     */
    public static WatermarkEntity getDefaultEntity(){
        // Sets the same six switches as getLocalEntity, with the same fallback values, but without
        // reading preferences. isScale16 is never set here and keeps its false default.
        WatermarkEntity watermarkEntity = new WatermarkEntity();
        watermarkEntity.setNeedOpen(true);
        watermarkEntity.setNeedSysTime(true);
        watermarkEntity.setNeedSysPitchAngle(false);
        watermarkEntity.setNeedSysBearingAngle(false);
        watermarkEntity.setNeedSysAccuracy(true);
        watermarkEntity.setNeedSysLocation(true);
        return watermarkEntity;
    }

    /**
     * Empties the existing list in place rather than replacing it, so any other holder of the same
     * list sees it emptied. Does nothing when no list exists yet.
     */
    public void clearCustomData(){
        if (null!=customs){
            customs.clear();
        }
    }

    /**
     * Creates the list on first use, then appends one WatermarkCustomsEntity built from the key,
     * the value and the two flags. Entries keep insertion order, and duplicate keys are not
     * checked, so adding the same key twice gives two entries.
     */
    public void addCustomData(String k,String v,boolean isKrw,boolean isVrw){
        if (null==customs){
            customs = new ArrayList<>();
        }
        customs.add(new WatermarkCustomsEntity(k,v,isKrw,isVrw));
    }

    @Override
    public String toString() {
        // Prints the text fields plus dir, tran, both colours and isScale16. The switches, sensor
        // values, place, path, needWeek and customs are left out.
        return "WatermarkEntity{" +
                "sysLocation='" + sysLocation + '\'' +
                ", title='" + title + '\'' +
                ", sysTime='" + sysTime + '\'' +
                ", timeFormat='" + timeFormat + '\'' +
                ", remarkTitle1='" + remarkTitle1 + '\'' +
                ", remarkTitle2='" + remarkTitle2 + '\'' +
                ", remarkTitle3='" + remarkTitle3 + '\'' +
                ", remark1='" + remark1 + '\'' +
                ", remark2='" + remark2 + '\'' +
                ", remark3='" + remark3 + '\'' +
                ", dir=" + dir +
                ", tran=" + tran +
                ", textColor=" + textColor +
                ", bgColor=" + bgColor +
                ", isScale16=" + isScale16 +
                '}';
    }
}
