package com.zaldalio.gpstoolbox.newest.net.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import java.util.List;

/**
 * A cloud site. The coordinates and accuracy come as text, the images as a list of urls.
 */
public class PointRespBody implements Parcelable {
    private long id;
    private int user_id;
    private String uuid;
    private String name;
    private String folder_id;
    private String lat;
    private String lon;
    private String alt;
    private String desc;
    private String desc2;
    private String desc3;
    private String accuracy;
    private String ext;
    private String time;
    private String info;
    private int favorite;
    private int markerStyle;
    private int sateliteCount;
    private int workType;
    private int visible;
    private int is_del;
    private int group_data_id;
    private List<String> imgs;

    public PointRespBody() {
    }

    protected PointRespBody(Parcel in) {
        id = in.readLong();
        user_id = in.readInt();
        uuid = in.readString();
        name = in.readString();
        folder_id = in.readString();
        lat = in.readString();
        lon = in.readString();
        alt = in.readString();
        desc = in.readString();
        desc2 = in.readString();
        desc3 = in.readString();
        accuracy = in.readString();
        ext = in.readString();
        time = in.readString();
        info = in.readString();
        favorite = in.readInt();
        markerStyle = in.readInt();
        sateliteCount = in.readInt();
        workType = in.readInt();
        visible = in.readInt();
        is_del = in.readInt();
        group_data_id = in.readInt();
        imgs = in.createStringArrayList();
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
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(alt);
        dest.writeString(desc);
        dest.writeString(desc2);
        dest.writeString(desc3);
        dest.writeString(accuracy);
        dest.writeString(ext);
        dest.writeString(time);
        dest.writeString(info);
        dest.writeInt(favorite);
        dest.writeInt(markerStyle);
        dest.writeInt(sateliteCount);
        dest.writeInt(workType);
        dest.writeInt(visible);
        dest.writeInt(is_del);
        dest.writeInt(group_data_id);
        dest.writeStringList(imgs);
    }

    public static final Creator<PointRespBody> CREATOR = new Creator<PointRespBody>() {
        @Override
        public PointRespBody createFromParcel(Parcel source) {
            return new PointRespBody(source);
        }

        @Override
        public PointRespBody[] newArray(int size) {
            return new PointRespBody[size];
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAlt() {
        return alt;
    }

    public void setAlt(String alt) {
        this.alt = alt;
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

    public String getDesc3() {
        return desc3;
    }

    public void setDesc3(String desc3) {
        this.desc3 = desc3;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    public int getSateliteCount() {
        return sateliteCount;
    }

    public void setSateliteCount(int sateliteCount) {
        this.sateliteCount = sateliteCount;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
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

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * The image urls joined with ';', the form the local databases keep; "" with none.
     */
    public String getImgStr() {
        if (imgs == null) {
            return "";
        }
        return TextUtils.join(";", imgs);
    }
}
