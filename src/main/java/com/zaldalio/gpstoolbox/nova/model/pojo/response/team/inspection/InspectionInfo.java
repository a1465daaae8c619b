/*
 * Holds one inspection task from a team response and can be passed between Android components as a
 * Parcelable. Gson fills it using the SerializedName keys, while the Parcel constructor and
 * writeToParcel rebuild and flatten it. These two must handle the same ten fields in the same
 * order.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * @comment: 巡检 信息
 *
 */

public class InspectionInfo implements Parcelable {

    /**
         * "id": 1,
         * "group_id": 2,
         * name: 路网巡检,
         * "desc": "路网巡检描述",
         * "receives": "张三",//接收人
         * "progress": "0/0",
         */

    @SerializedName("group_id")
    private int groupId;

    /**
     * The annotation fixes the JSON key as receives, so this field can be renamed without changing
     * how the payload binds.
     */
    @SerializedName("receives")
    private String receiveName;

    @SerializedName("id")
    private int id;

    @SerializedName("desc")
    private String desc;

    @SerializedName("name")
    private String name;

    @SerializedName("user_name")
    private String publisherName;

    @SerializedName("status")
    private int status;

    /**
     * 进度表示 0/0 结构，其中/左边表示完成数，右边表示总数
     */
    @SerializedName("progress")
    private String progress;
    /**
     * These two have no annotation, so they bind by their field names created_at and updated_at;
     * renaming them would stop them being filled.
     */
    private String created_at;
    private String updated_at;

    public int getGroupId() {
        return groupId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public int getStatus() {return status;}


    /**
     * Reads fields in the order writeToParcel writes them, with each int and string read lining up
     * one for one. If progress were written before updated_at but still read last, the two values
     * would come back swapped.
     */
    protected InspectionInfo(Parcel in) {
        groupId = in.readInt();
        receiveName = in.readString();
        id = in.readInt();
        desc = in.readString();
        name = in.readString();
        publisherName = in.readString();
        status = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        progress = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel; without it,
     * unparceling fails.
     */
    public static final Creator<InspectionInfo> CREATOR = new Creator<InspectionInfo>() {
        @Override
        public InspectionInfo createFromParcel(Parcel in) {
            return new InspectionInfo(in);
        }

        @Override
        public InspectionInfo[] newArray(int size) {
            return new InspectionInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeString(receiveName);
        dest.writeInt(id);
        dest.writeString(desc);
        dest.writeString(name);
        dest.writeString(publisherName);
        dest.writeInt(status);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeString(progress);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
