/*
 * Wraps one locally stored record with a type code, a count and an optional folder path, so that
 * different kinds of record can share one list. The record is a folder, point, line, area, locus
 * or remark. Each constructor stores one payload and sets the matching type. getName and getTime
 * switch on the type and read that record, returning an empty string for loci and remarks.
 * Instances can be parcelled. equals and hashCode compare the type, the count and the payloads,
 * leaving out the selection flag.
 */
package com.zaldalio.gpstoolbox.newest.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.TeamInspectionRemark;
import com.zaldalio.gpstoolbox.db_new.TeamLocus;

import java.util.Objects;

public class LocalDataEntity implements Parcelable {

    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_POINT = 2;
    public static final int TYPE_LINE = 3;
    public static final int TYPE_AREA = 4;
    public static final int TYPE_LOCUS = 5;
    public static final int TYPE_REMARK = 6;

    private int type;

    /**
     * Each constructor sets exactly one of these payloads; the others stay null.
     */
    private Folder folder;
    private Point point;
    private Line line;
    private Area area;
    private TeamLocus locus;
    private TeamInspectionRemark remark;

    private boolean isSelected;

    /**
     * Set by the folder constructors that take a count, or by setCount; 0 otherwise.
     */
    private int count;

    /**
     * Null unless one of the constructors taking a folder path was used.
     */
    private String folderPath;

    public LocalDataEntity(Folder folder) {
        this.folder = folder;
        this.type = TYPE_FOLDER;
    }

    public LocalDataEntity(Folder folder, int count) {
        this.folder = folder;
        this.type = TYPE_FOLDER;
        this.count = count;
    }

    public LocalDataEntity(Point point) {
        this.point = point;
        this.type = TYPE_POINT;
    }

    public LocalDataEntity(Line line) {
        this.line = line;
        this.type = TYPE_LINE;
    }

    public LocalDataEntity(Area area) {
        this.area = area;
        this.type = TYPE_AREA;
    }

    public LocalDataEntity(TeamLocus locus) {
        this.locus = locus;
        this.type = TYPE_LOCUS;
    }

    public LocalDataEntity(TeamInspectionRemark remark) {
        this.remark = remark;
        this.type = TYPE_REMARK;
    }

    public LocalDataEntity(Folder folder, int count, String folderPath) {
        this.folder = folder;
        this.type = TYPE_FOLDER;
        this.count = count;
        this.folderPath = folderPath;
    }

    public LocalDataEntity(Point point, String folderPath) {
        this.point = point;
        this.type = TYPE_POINT;
        this.folderPath = folderPath;
    }

    public LocalDataEntity(Line line, String folderPath) {
        this.line = line;
        this.type = TYPE_LINE;
        this.folderPath = folderPath;
    }

    public LocalDataEntity(Area area, String folderPath) {
        this.area = area;
        this.type = TYPE_AREA;
        this.folderPath = folderPath;
    }


    public int getType() {
        return type;
    }

    /**
     * Loci and remarks have no case here and fall to the default empty name.
     */
    public String getName() {
        switch (type) {
            case TYPE_FOLDER:
                return folder.getName();
            case TYPE_POINT:
                return point.getName();
            case TYPE_LINE:
                return line.getName();
            case TYPE_AREA:
                return area.getName();
            default:
                return "";
        }
    }

    public String getTime() {
        switch (type) {
            case TYPE_FOLDER:
                // Folders report their save time, and lines and areas their begin time.
                return folder.getSaveTime();
            case TYPE_POINT:
                return point.getTime();
            case TYPE_LINE:
                return line.getBeginTime();
            case TYPE_AREA:
                return area.getBeginTime();
            default:
                return "";
        }
    }

    public String getFolderPath() {
        return folderPath;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Folder getFolder() {
        return folder;
    }

    public Point getPoint() {
        return point;
    }

    public Line getLine() {
        return line;
    }

    public Area getArea() {
        return area;
    }

    public TeamLocus getLocus() {
        return locus;
    }

    public TeamInspectionRemark getRemark() {
        return remark;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: type, folder, point, line,
        // area, locus, count.
        dest.writeInt(this.type);
        dest.writeParcelable(this.folder, flags);
        dest.writeParcelable(this.point, flags);
        dest.writeParcelable(this.line, flags);
        dest.writeParcelable(this.area, flags);
        dest.writeParcelable(this.locus, flags);
        dest.writeInt(this.count);
    }

    /**
     * Reads the values back in the order writeToParcel wrote them, each payload with its own
     * class's loader; a payload written as null reads back as null.
     */
    protected LocalDataEntity(Parcel in) {
        this.type = in.readInt();
        this.folder = in.readParcelable(Folder.class.getClassLoader());
        this.point = in.readParcelable(Point.class.getClassLoader());
        this.line = in.readParcelable(Line.class.getClassLoader());
        this.area = in.readParcelable(Area.class.getClassLoader());
        this.locus = in.readParcelable(TeamLocus.class.getClassLoader());
        this.count = in.readInt();
    }

    /**
     * Two entities are equal when type and count match and the folder, point, line, area and locus
     * payloads are equal by their own equals. isSelected is not compared, so selecting an item
     * keeps it equal to its unselected copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocalDataEntity that = (LocalDataEntity) o;
        return type == that.type && count == that.count && Objects.equals(folder, that.folder) && Objects.equals(point, that.point) && Objects.equals(line, that.line) && Objects.equals(locus, that.locus) && Objects.equals(area, that.area);
    }

    /**
     * Hashes the same fields that equals compares, so equal entities get equal hashes and behave
     * consistently as set members or map keys.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, count, folder, point, line, area, locus);
    }

    /**
     * Android looks up this public static field by name to rebuild instances and create typed
     * arrays.
     */
    public static final Creator<LocalDataEntity> CREATOR = new Creator<LocalDataEntity>() {
        @Override
        public LocalDataEntity createFromParcel(Parcel source) {
            return new LocalDataEntity(source);
        }

        @Override
        public LocalDataEntity[] newArray(int size) {
            return new LocalDataEntity[size];
        }
    };
}
