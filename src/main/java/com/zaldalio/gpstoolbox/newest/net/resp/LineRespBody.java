/*
 * Holds one line's metadata and implements Parcelable so Android can pass it between components.
 * writeToParcel writes all sixteen fields in one fixed order, and the Parcel constructor reads
 * them back in the same order. CREATOR rebuilds single instances and sized arrays. The empty
 * constructor leaves every field at its Java default for the setters.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cloud line without its points. Distance, colour and width come as text.
 */
public class LineRespBody implements Parcelable {
    /**
     * Read with readLong and written with writeLong, unlike the int ids; changing it to int on
     * only one side would misalign every read after it.
     */
    private long id;
    private int user_id;
    private String uuid;
    private String name;
    private String folder_id;
    private String desc;
    private String ext;
    private String start_time;
    private String end_time;
    /**
     * Distance stays text; nothing here parses it.
     */
    private String distance;
    private String line_color;
    private String line_width;
    /**
     * Unlike AreaRespBody, this class parcels a fourth int, type, right after line_width; both
     * read and write must keep it in that slot.
     */
    private int type;
    private int visible;
    private int is_del;
    private int group_data_id;

    /**
     * Lets an instance be created empty and filled through the setters, alongside the Parcel
     * constructor.
     */
    public LineRespBody() {
    }

    /**
     * Reads a long, an int, ten strings, then four ints, mirroring writeToParcel exactly. If one
     * side adds or moves a field, every later read takes the wrong value or type.
     */
    protected LineRespBody(Parcel in) {
        id = in.readLong();
        user_id = in.readInt();
        uuid = in.readString();
        name = in.readString();
        folder_id = in.readString();
        desc = in.readString();
        ext = in.readString();
        start_time = in.readString();
        end_time = in.readString();
        distance = in.readString();
        line_color = in.readString();
        line_width = in.readString();
        type = in.readInt();
        visible = in.readInt();
        is_del = in.readInt();
        group_data_id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(user_id);
        dest.writeString(uuid);
        dest.writeString(name);
        dest.writeString(folder_id);
        dest.writeString(desc);
        dest.writeString(ext);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(distance);
        dest.writeString(line_color);
        dest.writeString(line_width);
        dest.writeInt(type);
        dest.writeInt(visible);
        dest.writeInt(is_del);
        dest.writeInt(group_data_id);
    }

    /**
     * Android finds this field by the exact name CREATOR, so it must stay public static final.
     */
    public static final Creator<LineRespBody> CREATOR = new Creator<LineRespBody>() {
        @Override
        public LineRespBody createFromParcel(Parcel source) {
            return new LineRespBody(source);
        }

        @Override
        public LineRespBody[] newArray(int size) {
            return new LineRespBody[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLine_color() {
        return line_color;
    }

    public void setLine_color(String line_color) {
        this.line_color = line_color;
    }

    public String getLine_width() {
        return line_width;
    }

    public void setLine_width(String line_width) {
        this.line_width = line_width;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public int getGroup_data_id() {
        return group_data_id;
    }

    public void setGroup_data_id(int group_data_id) {
        this.group_data_id = group_data_id;
    }
}
