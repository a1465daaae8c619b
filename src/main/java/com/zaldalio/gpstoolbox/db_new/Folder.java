/*
 * Holds one folder as an in-memory tree node: its stored attributes, a link to its parent, its
 * child folders, and the points, lines and areas it contains, plus a separate list of point ids.
 * setParent and addChild call each other, so either one leaves both sides linked and parentUuid
 * equal to the parent's uuid. The list getters create empty lists on first use and hand out the
 * live list. Parcelling writes the scalar fields, then the child folders (each with its own
 * children), the point ids and the typed lists, and the Parcel constructor reads them back in that
 * same order.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Folder implements Parcelable {

    /**
     * Names of the folder table and its columns; nothing in this class reads them.
     */
    public static final String TABLE_NAME = "t_folder";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PARENT_UUID = "parentUuid";
    public static final String COLUMN_SAVE_TIME = "saveTime";
    public static final String COLUMN_IS_BACKUP = "is_backup";    //  是否已备份
    public static final String COLUMN_BACKUP_TIME = "backup_time";
    public static final String COLUMN_DEFAULT_FOLDER = "is_default";//是否是默认文件夹
    public static final String COLUMN_VISIABLE = "visible";//文件夹是否可见
    public static final String COLUMN_HIDE = "hide";

    public Folder() {

    }

    /**
     * Plain int with default 0; it is neither written to nor read from the parcel, so a folder
     * rebuilt from a Parcel has type 0.
     */
    private int type;

    public void setRoot(boolean root) {
        isRoot = root;
    }

    public boolean isRoot() {
        return isRoot;
    }

    /**
     * Stored on its own: setParent does not change it, so the flag and the parent link are
     * independent.
     */
    private boolean isRoot;

    /**
     * Copies the given points into this folder's own list rather than keeping the caller's list,
     * then rebuilds pointIds from each point's getId so both lists line up; e.g. points with ids
     * 4, 9 and 12 give pointIds [4, 9, 12]. The argument must not be null.
     */
    public void setPoints(List<Point> points) {
        if (this.points == null) {
            this.points = new ArrayList<>();
        }
        this.points.clear();
        this.points.addAll(points);
        if (pointIds == null) {
            pointIds = new ArrayList<>();
        }
        pointIds.clear();
        for (Point pid : points) {
            pointIds.add(pid.getId());
        }
    }

    /**
     * Appends only to points; pointIds is left unchanged, unlike setPoints.
     */
    public void addPoint(Point p) {
        if (this.points == null) {
            this.points = new ArrayList<>();
        }
        this.points.add(p);
    }

    /**
     * Appends only the id and leaves points alone, so mixing the add calls can make the two lists
     * differ in length.
     */
    public void addPointId(Long pid) {
        if (this.pointIds == null) {
            this.pointIds = new ArrayList<>();
        }
        this.pointIds.add(pid);
    }

    public void addLine(Line l) {
        if (this.lines == null) {
            this.lines = new ArrayList<>();
        }
        this.lines.add(l);
    }

    /**
     * Replaces the lines with a copy of the given list's contents; the argument must not be null.
     */
    public void setLines(List<Line> lines) {
        if (this.lines == null) {
            this.lines = new ArrayList<>();
        }
        this.lines.clear();
        this.lines.addAll(lines);
        Log.d("xxx", "--lines-->" + lines.size());
    }

    public void addArea(Area ar) {
        if (this.areas == null) {
            this.areas = new ArrayList<>();
        }
        this.areas.add(ar);
    }

    private Folder parent;

    public Folder getParent() {
        return parent;
    }

    /**
     * Returns at once when the parent is the same object, which also ends the mutual call with
     * addChild; otherwise it leaves the old parent's child list, stores the new link and copies
     * the parent's uuid into parentUuid (null when detaching), then registers with the new parent.
     */
    public void setParent(Folder parent) {
        if (this.parent == parent) {
            return;
        }
        if (this.parent != null) {
            this.parent.removeChild(this);
        }
        this.parent = parent;
        if (parent == null) {
            setParentUuid(null);
            return;
        }
        setParentUuid(parent.getUuid());
        // Runs after this.parent is set, so the call back from addChild into setParent hits the
        // same-parent check and stops.
        this.parent.addChild(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Scans direct children only and returns the first whose name equals the argument; a null
     * name, no children or no match gives null.
     */
    public Folder getChildByName(String name) {
        if (name == null) {
            return null;
        }
        if (this.childs == null || this.childs.isEmpty()) {
            return null;
        }
        for (Folder c : this.childs) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Adds c once, compared by object identity because equals is not overridden, then links c back
     * through setParent. Inside c.setParent, c leaves any previous parent and calls addChild here
     * again, which finds c already listed and does nothing.
     */
    public void addChild(Folder c) {
        if (this.childs == null) {
            this.childs = new ArrayList<>();
        }
        if (!this.childs.contains(c)) {
            try {
                this.childs.add(c);
                c.setParent(this);
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Removes c by identity; with no child list yet, the NullPointerException is caught and
     * nothing changes. c's own parent link is not cleared.
     */
    public void removeChild(Folder c) {
        try {
            this.childs.remove(c);
        } catch (NullPointerException e) {

        }
    }

    /**
     * Empties the child list without touching the children's parent fields; does nothing when the
     * list was never created.
     */
    public void clearChilds() {
        try {
            this.childs.clear();
        } catch (NullPointerException e) {

        }
    }

    private List<Folder> childs;

    /**
     * Returns the live list, so adding or removing through it bypasses addChild and leaves the
     * children's parent links as they were.
     */
    public List<Folder> getChilds() {
        if (childs == null) {
            childs = new ArrayList<>();
        }
        return childs;
    }

    /**
     * Checks without creating the list.
     */
    public boolean hasChild() {
        return (childs != null && !childs.isEmpty());
    }

    private List<Long> pointIds;    //  id

    public List<Long> getPointIds() {
        if (pointIds == null) {
            pointIds = new ArrayList<>();
        }
        return pointIds;
    }

    private List<Point> points;

    /**
     * Like the other list getters, never returns null and returns the list this folder uses, not a
     * copy.
     */
    public List<Point> getPoints() {
        if (points == null) {
            points = new ArrayList<>();
        }
        return points;
    }

    private List<Line> lines;

    public List<Line> getLines() {
        if (lines == null) {
            lines = new ArrayList<>();
        }
        return lines;
    }

    private List<Area> areas;

    public List<Area> getAreas() {
        if (areas == null) {
            areas = new ArrayList<>();
        }
        return areas;
    }

    private boolean backuped;
    private String backupTime;

    public long id;
    private String uuid;
    private String name;
    private String parentUuid;
    private String saveTime;
    private boolean isDefault = false;//是否是默认文件夹
    private boolean visible = true;//文件夹是否可见
    private boolean hide = false;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, because a Parcel carries no
     * field names; a new field must be written and read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.uuid);
        dest.writeString(this.name);
        dest.writeString(this.parentUuid);
        dest.writeString(this.saveTime);
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.backuped ? (byte) 1 : (byte) 0);
        dest.writeString(this.backupTime);
        dest.writeByte(this.isRoot ? (byte) 1 : (byte) 0);
        // The parent is not written; the Parcel constructor links each child back to the folder
        // it was read under.
        dest.writeList(this.childs);
        dest.writeList(this.pointIds);
        // writeTypedList writes a null list as a marker, so a list never created comes back null
        // from createTypedArrayList; the lazy getters turn that into an empty list again.
        dest.writeTypedList(this.points);
        dest.writeTypedList(this.lines);
        dest.writeTypedList(this.areas);
    }

    protected Folder(Parcel in) {
        this.id = in.readLong();
        this.uuid = in.readString();
        this.name = in.readString();
        this.parentUuid = in.readString();
        this.saveTime = in.readString();
        this.isDefault = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.hide = in.readByte() != 0;
        this.backuped = in.readByte() != 0;
        this.backupTime = in.readString();
        this.isRoot = in.readByte() != 0;
        this.childs = new ArrayList<Folder>();
        in.readList(this.childs, Folder.class.getClassLoader());
        // Sets the field directly instead of calling setParent, which would overwrite the
        // parentUuid just read and call addChild on a list that already holds the child.
        for (Folder c : this.childs) {
            c.parent = this;
        }
        this.pointIds = new ArrayList<Long>();
        in.readList(this.pointIds, Long.class.getClassLoader());
        this.points = in.createTypedArrayList(Point.CREATOR);
        this.lines = in.createTypedArrayList(Line.CREATOR);
        this.areas = in.createTypedArrayList(Area.CREATOR);
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel source) {
            return new Folder(source);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
}
