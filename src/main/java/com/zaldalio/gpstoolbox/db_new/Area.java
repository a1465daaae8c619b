/*
 * Holds one stored area record for storage and for passing between Android components: string
 * constants name the table and its columns, the fields mirror those columns, and AreaPoint items
 * are collected in a list. Distance and area are each kept as both text and float, and each setter
 * updates its twin. The Parcel constructor and writeToParcel must read and write the fields in the
 * same order, and equals and hashCode cover every field, including the point list.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Area implements Parcelable {

    /**
     * Column strings do not always match the field names: name is stored under "memo", distance
     * under "mi", imgs under "photoPath", and backuped under "is_backup".
     */
    public static final String TABLE_NAME = "area_main";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_FOLDER_UUID = "folder_uuid";
    public static final String COLUMN_NAME = "memo";
    public static final String COLUMN_DESC = "desc";
    public static final String COLUMN_STROKE_WIDTH = "stroke_width";
    public static final String COLUMN_STROKE_COLOR = "stroke_color";
    public static final String COLUMN_FILL_COLOR = "fill_color";
    public static final String COLUMN_IMGS = "photoPath";
    public static final String COLUMN_BEGIN_TIME = "begin_time";
    public static final String COLUMN_END_TIME = "end_time";
    public static final String COLUMN_DISTANCE = "mi";
    public static final String COLUMN_AREA = "area";
    public static final String COLUMN_VISIABLE = "visible";
    public static final String COLUMN_IS_BACKUP = "is_backup";
    public static final String COLUMN_BACKUP_TIME = "backup_time";
    public static final String COLUMN_EXT = "ext";

    public static final String COLUMN_HIDE = "hide";

    public long id;

    private String uuid;

    private String folderUuid;

    private String name;

    private String desc;

    private int strokeWidth;

    private String strokeColor;

    private String fillColor;

    private String imgs;

    private String beginTime;

    private String endTime;

    private String distanceStr;

    private float distance;

    private String areaStr;

    private float area;

    /**
     * A new Area from the no-arg constructor starts visible and not hidden; the Parcel constructor
     * overwrites both flags with the parcelled values.
     */
    private boolean visible = true;

    private boolean hide = false;

    private boolean backuped;

    private String backupTime;

    private String ext;

    /**
     * Stays null until addAreaPoint or getPoints creates it; the Parcel constructor always sets it
     * to a list, empty if nothing was parcelled.
     */
    private List<AreaPoint> points;

    /**
     * Creates the list on first use and appends without checks, so duplicates and null entries are
     * kept in insertion order.
     */
    public void addAreaPoint(AreaPoint point) {
        if (points == null) {
            points = new ArrayList<>();
        }
        points.add(point);
    }

    public Area() {
    }

    /**
     * IF NOT EXISTS lets this run against an existing table without error; distance ("mi") and
     * area are declared varchar, matching the text forms held in distanceStr and areaStr.
     */
    private static final String sql_create_location_table1 = "create table IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + "id integer primary key autoincrement,"
            + "begin_time varchar(100)," + "end_time varchar(100),"
            + "mi varchar(100)," + "memo varchar(300),"
            + "area varchar(100)" + ");";

    /**
     * Returns the live list, never null, so callers that add to it change this Area directly.
     */
    public List<AreaPoint> getPoints() {
        if (points == null) {
            points = new ArrayList<>();
        }
        return points;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null desc gives false before contains is
     * reached; the match is a case-sensitive substring anywhere in desc.
     */
    public boolean isCustomArea(){
        return !TextUtils.isEmpty(getDesc()) && getDesc().contains("customRemark");
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        // The text is always stored. If it is null or not a number, the exception is swallowed and
        // distance keeps its old value, so the pair can disagree: setDistance(3.5f) then
        // setDistanceStr("abc") leaves 3.5 with "abc".
        this.distanceStr = distanceStr;
        try {
            distance = Float.parseFloat(distanceStr);
        } catch (NullPointerException | NumberFormatException e) {
        }
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        // The text form comes from String.valueOf, so 12.5f becomes "12.5" and 1e8f becomes
        // "1.0E8"; both parse back through setDistanceStr.
        this.distance = distance;
        this.distanceStr = String.valueOf(distance);
    }

    public float getArea() {
        return area;
    }

    /**
     * Keeps areaStr in step by the same String.valueOf rule as setDistance.
     */
    public void setArea(float area) {
        this.area = area;
        this.areaStr = String.valueOf(area);
    }

    public String getAreaStr() {
        return areaStr;
    }

    public void setAreaStr(String areaStr) {
        // As with setDistanceStr, null or unparsable text leaves area at its previous value.
        this.areaStr = areaStr;
        try {
            area = Float.parseFloat(areaStr);
        } catch (NullPointerException | NumberFormatException e) {
        }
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

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must be added at
     * the same position in both. Booleans arrive as bytes, and any nonzero byte means true.
     */
    protected Area(Parcel in) {
        id = in.readLong();
        uuid = in.readString();
        folderUuid = in.readString();
        name = in.readString();
        desc = in.readString();
        strokeWidth = in.readInt();
        strokeColor = in.readString();
        fillColor = in.readString();
        imgs = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        distanceStr = in.readString();
        distance = in.readFloat();
        areaStr = in.readString();
        area = in.readFloat();
        visible = in.readByte() != 0;
        hide = in.readByte() != 0;
        ext = in.readString();
        backuped = in.readByte() != 0;
        backupTime = in.readString();
        points = new ArrayList<>();
        // readList fills the fresh list, using AreaPoint's class loader to rebuild each element.
        in.readList(points, AreaPoint.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. For example, hide comes before ext and backuped
        // after it, and the constructor mirrors that.
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(folderUuid);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeInt(strokeWidth);
        dest.writeString(strokeColor);
        dest.writeString(fillColor);
        dest.writeString(imgs);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(distanceStr);
        dest.writeFloat(distance);
        dest.writeString(areaStr);
        dest.writeFloat(area);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (hide ? 1 : 0));
        dest.writeString(ext);
        dest.writeByte((byte) (backuped ? 1 : 0));
        dest.writeString(backupTime);
        dest.writeList(points);

    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild Area objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel source) {
            return new Area(source);
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. Points are compared
     * with List.equals, so a null list never equals an empty one: a fresh Area with no points
     * differs from an otherwise identical Area rebuilt from a Parcel.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Area area = (Area) o;
        return id == area.id &&
                strokeWidth == area.strokeWidth &&
                Float.compare(area.distance, distance) == 0 &&
                Float.compare(area.area, this.area) == 0 &&
                visible == area.visible &&
                hide == area.hide &&
                backuped == area.backuped &&
                Objects.equals(uuid, area.uuid) &&
                Objects.equals(folderUuid, area.folderUuid) &&
                Objects.equals(name, area.name) &&
                Objects.equals(desc, area.desc) &&
                Objects.equals(strokeColor, area.strokeColor) &&
                Objects.equals(fillColor, area.fillColor) &&
                Objects.equals(imgs, area.imgs) &&
                Objects.equals(beginTime, area.beginTime) &&
                Objects.equals(endTime, area.endTime) &&
                Objects.equals(distanceStr, area.distanceStr) &&
                Objects.equals(areaStr, area.areaStr) &&
                Objects.equals(ext, area.ext) &&
                Objects.equals(backupTime, area.backupTime) &&
                Objects.equals(points, area.points);
    }

    /**
     * Hashes the same fields that equals compares, so the two stay consistent. Because every field
     * is mutable, changing an Area after putting it in a hash-based set or map can make it
     * impossible to find.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, uuid, folderUuid, name, desc, strokeWidth, strokeColor, fillColor, imgs, beginTime, endTime, distanceStr, distance, areaStr, area, visible, ext, backuped, backupTime, points, hide);
    }
}
