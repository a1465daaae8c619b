/*
 * Wraps one cloud item behind a single type code so that mixed items can share one list. The item
 * is a folder, point, line or area returned by the server, or a bare id with a type. The
 * constructor used sets the type, and getName, getTime, getUuid and getServerId switch on it to
 * read the matching payload. Folder items read from serverFolder when it is set, otherwise from
 * the folder body. The object can pass between Android components as a Parcelable, written and
 * read in one fixed field order.
 */
package com.zaldalio.gpstoolbox.newest.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldalio.gpstoolbox.newest.folder.ServerFolder;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;

public class CloudDataEntity implements Parcelable {

    /**
     * Type codes set by the constructors. Codes 5 and 6 are reachable only through the (dataId,
     * type) constructor or setType and have no payload field of their own.
     */
    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_POINT = 2;
    public static final int TYPE_LINE = 3;
    public static final int TYPE_AREA = 4;
    public static final int TYPE_INSPECTION = 5;
    public static final int TYPE_UPDATE = 6;

    private int type;

    /**
     * Each constructor sets at most one of these payloads; the rest stay null.
     */
    private ServerFolder serverFolder;
    private PointRespBody point;
    private LineRespBody line;
    private AreaRespBody area;
    private FolderRespBody folder;
    private boolean exist;
    private int dataId;

    private boolean isSelected;


    public CloudDataEntity(ServerFolder folder) {
        this.serverFolder = folder;
        this.type = TYPE_FOLDER;
    }

    public CloudDataEntity(FolderRespBody folderRespBody) {
        folder = folderRespBody;
        this.type = TYPE_FOLDER;
    }

    public CloudDataEntity(PointRespBody point) {
        this.point = point;
        this.type = TYPE_POINT;
    }

    public CloudDataEntity(LineRespBody line) {
        this.line = line;
        this.type = TYPE_LINE;
    }

    public CloudDataEntity(AreaRespBody area) {
        this.area = area;
        this.type = TYPE_AREA;
    }

    /**
     * Carries only an id and a type, with no payload. With a type outside 1 to 4, such as
     * TYPE_INSPECTION or TYPE_UPDATE, the accessors below take their default branch and return an
     * empty string or 0.
     */
    public CloudDataEntity(int dataId, int type) {
        this.dataId = dataId;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getDataId() {
        return dataId;
    }

    public String getName() {
        switch (type) {
            // serverFolder is checked first. A folder built from a FolderRespBody has a null
            // serverFolder and reads from that body.
            case TYPE_FOLDER:
                if (serverFolder == null) {
                    return folder.getName();
                } else {
                    return serverFolder.getName();
                }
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
                if (serverFolder == null) {
                    return folder.getTime();
                } else {
                    return serverFolder.getTime();
                }
            case TYPE_POINT:
                return point.getTime();
            case TYPE_LINE:
                // Lines and areas report their start time as the item's time.
                return line.getStart_time();
            case TYPE_AREA:
                return area.getStart_time();
            default:
                return "";
        }
    }

    public String getUuid() {
        switch (type) {
            case TYPE_FOLDER:
                if (serverFolder == null) {
                    return folder.getUuid();
                } else {
                    return serverFolder.getUuid();
                }
            case TYPE_POINT:
                return point.getUuid();
            case TYPE_LINE:
                return line.getUuid();
            case TYPE_AREA:
                return area.getUuid();
            default:
                return "";
        }
    }

    /**
     * Returns the server id widened to long, or 0 for types that have no payload case.
     */
    public long getServerId() {
        switch (type) {
            case TYPE_FOLDER:
                if (serverFolder == null) {
                    return folder.getId();
                } else {
                    return serverFolder.getId();
                }
            case TYPE_POINT:
                return point.getId();
            case TYPE_LINE:
                return line.getId();
            case TYPE_AREA:
                return area.getId();
            default:
                return 0;
        }
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Changing the type does not change the payload, so the new type must match the payload
     * already held. Otherwise the accessors' switch reads a field that is null.
     */
    public void setType(int type) {
        this.type = type;
    }

    public ServerFolder getServerFolder() {
        return serverFolder;
    }

    public PointRespBody getPoint() {
        return point;
    }

    public LineRespBody getLine() {
        return line;
    }

    public AreaRespBody getArea() {
        return area;
    }

    public FolderRespBody getFolder() {
        return folder;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: type, serverFolder, point,
        // line, area, folder, exist, dataId. Unset payloads are written as null.
        dest.writeInt(this.type);
        dest.writeParcelable(this.serverFolder, flags);
        dest.writeParcelable(this.point, flags);
        dest.writeParcelable(this.line, flags);
        dest.writeParcelable(this.area, flags);
        dest.writeParcelable(this.folder, flags);
        // The flag is written as one byte, 1 for true, and reads back as true for any nonzero
        // byte.
        dest.writeByte(this.exist ? (byte) 1 : (byte) 0);
        dest.writeInt(this.dataId);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Each payload uses its own
     * class's loader so its CREATOR can be found, and an unset payload written as null reads back
     * as null.
     */
    protected CloudDataEntity(Parcel in) {
        this.type = in.readInt();
        this.serverFolder = in.readParcelable(ServerFolder.class.getClassLoader());
        this.point = in.readParcelable(PointRespBody.class.getClassLoader());
        this.line = in.readParcelable(LineRespBody.class.getClassLoader());
        this.area = in.readParcelable(AreaRespBody.class.getClassLoader());
        this.folder = in.readParcelable(FolderRespBody.class.getClassLoader());
        this.exist = in.readByte() != 0;
        this.dataId = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances from a parcel and to
     * create typed arrays.
     */
    public static final Creator<CloudDataEntity> CREATOR = new Creator<CloudDataEntity>() {
        @Override
        public CloudDataEntity createFromParcel(Parcel source) {
            return new CloudDataEntity(source);
        }

        @Override
        public CloudDataEntity[] newArray(int size) {
            return new CloudDataEntity[size];
        }
    };
}
