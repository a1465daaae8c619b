/*
 * Holds one trace_main row as a plain object that the DAO fills through the setters and reads back
 * through the getters, and that Android can pass between components as a Parcel. writeToParcel()
 * and the Parcel constructor have to handle the same twenty fields in the same order. The point
 * list exists only in memory: the DAO never binds it, the parcel never carries it, and getPoints()
 * creates it on first use. The distance is kept as text and converted to a number by getDistance()
 * and setDistance().
 */
package com.zaldalio.gpstoolbox.db_new;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One trace in trace_main: its name (memo), times, distance (mi), style and folder.
 * Fields start at the defaults of the table's columns.
 */
public class Line implements Parcelable {

    /**
     * The DAO's SQL writes the table name out as the literal trace_main and does not use this
     * constant, so renaming the table means changing both places.
     */
    public static final String TABLE_NAME = "trace_main";

    /**
     * Public so the DAO can read and assign it without a getter. An id of 0 makes the DAO's insert
     * ask SQLite for a new key, and update and deleteById find rows by this value.
     */
    public long id;

    /**
     * The points of the line, loaded on demand; not stored in trace_main.
     */
    private List<LinePoint> points;

    private String uuid;

    /**
     * Because the default is "0", a Line inserted without a call to setFolderUuid() is listed by
     * the DAO's root-folder queries, which accept '0' as one of the root spellings.
     */
    private String folderUuid = "0";

    /**
     * Every time field starts with this same placeholder text. The DAO stores and returns these
     * fields as plain text and never parses them.
     */
    private String beginTime = "0000-00-00 00:00:00";

    private String endTime = "0000-00-00 00:00:00";

    /**
     * Has no default, so a new Line writes NULL into column mi, and getDistance() returns 0 until
     * setDistance() or setDistanceStr() is called.
     */
    private String distanceStr;

    private String name;

    /**
     * Kept apart from type. The DAO's filters by type, including the literal type = 2 query, never
     * look at lineType.
     */
    private int lineType;

    private String desc;

    private String desc2;

    /**
     * A new Line writes 1 into line_width.
     */
    private int lineWidth = 1;

    private String lineColor = "#00000000";

    /**
     * Together with hide = false, this means a new Line is stored with visible 1 and hide 0, so it
     * passes the DAO's visible =1 AND hide = 0 filters with no further setup.
     */
    private boolean visible = true;

    private boolean hide;

    private int type;

    private String ext;

    /**
     * The DAO stores this in column is_backup.
     */
    private boolean backuped;

    private String backupTime = "0000-00-00 00:00:00";

    private String time = "0000-00-00 00:00:00";

    /**
     * This is the only double field, and both the parcel and column start_distance carry it as a
     * double.
     */
    private double startDistance;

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
        this.distanceStr = distanceStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getStartDistance() {
        return startDistance;
    }

    public void setStartDistance(double startDistance) {
        this.startDistance = startDistance;
    }

    public Line() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel() writes them. Any field added or moved
     * must change both methods together, or values land in the wrong fields. points is not read
     * here, so it stays null until getPoints() creates an empty list.
     */
    protected Line(Parcel in) {
        this.id = in.readLong();
        this.uuid = in.readString();
        this.folderUuid = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.distanceStr = in.readString();
        this.name = in.readString();
        this.lineType = in.readInt();
        this.desc = in.readString();
        this.desc2 = in.readString();
        this.lineWidth = in.readInt();
        this.lineColor = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        this.visible = in.readByte() != 0;
        this.hide = in.readByte() != 0;
        this.type = in.readInt();
        this.ext = in.readString();
        this.backuped = in.readByte() != 0;
        this.backupTime = in.readString();
        this.time = in.readString();
        this.startDistance = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the twenty fields in the order the Parcel constructor reads them back.
        dest.writeLong(id);
        dest.writeString(uuid);
        dest.writeString(folderUuid);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(distanceStr);
        dest.writeString(name);
        dest.writeInt(lineType);
        dest.writeString(desc);
        dest.writeString(desc2);
        dest.writeInt(lineWidth);
        dest.writeString(lineColor);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (hide ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(ext);
        dest.writeByte((byte) (backuped ? 1 : 0));
        dest.writeString(backupTime);
        dest.writeString(time);
        dest.writeDouble(startDistance);
    }

    /**
     * Android uses this to rebuild Line objects from a Parcel, one at a time or as arrays.
     */
    public static final Creator<Line> CREATOR = new Creator<Line>() {
        @Override
        public Line createFromParcel(Parcel source) {
            return new Line(source);
        }

        @Override
        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

    /**
     * The distance in metres as a number; text in mi that does not parse gives 0.
     */
    public float getDistance() {
        try {
            // distanceStr is parsed again on every call. "12.5" gives 12.5f. A null distanceStr
            // makes parseFloat throw NullPointerException, text such as "abc" throws
            // NumberFormatException, and both cases return 0.
            return Float.parseFloat(distanceStr);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Keeps the text form in mi in step.
     */
    public void setDistance(float distance) {
        // String.valueOf(1.5f) gives "1.5", so getDistance() then parses 1.5 back out.
        this.distanceStr = String.valueOf(distance);
    }

    /**
     * Never returns null.
     */
    public List<LinePoint> getPoints() {
        // Created lazily because Lines built by the DAO or from a Parcel never set points. After
        // that the same list object is returned each time, so changes made through it change this
        // Line.
        if (points == null) {
            points = new ArrayList<>();
        }
        return points;
    }

    public void addLinePoint(LinePoint point) {
        // Goes through getPoints() so the list exists before the add.
        getPoints().add(point);
    }

    public void addLinePoint(List<LinePoint> list) {
        // Appends the elements in their own order. A null list makes addAll throw
        // NullPointerException.
        getPoints().addAll(list);
    }
}
