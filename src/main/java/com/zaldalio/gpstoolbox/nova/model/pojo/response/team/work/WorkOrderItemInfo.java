/*
 * Holds one work-order item as parsed from JSON and carries it between Android components as a
 * Parcelable. Each field is filled from the JSON key named in its SerializedName annotation, and
 * after that it is only read through getters. writeToParcel, the Parcel constructor and
 * readFromParcel all walk the fifteen fields in one fixed order, so a parcel written by one can be
 * read back by either of the others.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WorkOrderItemInfo implements Parcelable {

    @SerializedName("user_id")
    private int userId;
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("group_data_id")
    private int groupDataId;
    @SerializedName("receive_name")
    private String receiveName;
    @SerializedName("id")
    private int id;
    @SerializedName("folder_name")
    private String folderName;
    @SerializedName("folder_id")
    private String folderId;
    /**
     * Unlike the other keys this one is camel case, so the JSON must send exactly parentId for the
     * field to be filled.
     */
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("create_at")
    private String createAt;
    @SerializedName("receive_id")
    private String receiveId;
    @SerializedName("desc")
    private String desc;
    @SerializedName("name")
    private String name;
    /**
     * Filled from the nick_name key, so the JSON carries no separate publisher key for it.
     */
    @SerializedName("nick_name")
    private String publisherName;
    @SerializedName("status")
    private int status;
    /**
     * The value comes from the JSON key type, and nothing in this class scales, bounds or checks
     * it as a percentage.
     */
    @SerializedName("type")
    private int percentage;

    public int getUserId() {
        return userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getGroupDataId() {
        return groupDataId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getName() {
        return name;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public int getId() {
        return id;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderId() {
        return folderId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public int getPercentage() {
        return percentage;
    }

    @Override
    public String toString() {
        return "WorkOrderItemInfo{" +
                "userId=" + userId +
                ", groupId=" + groupId +
                ", groupDataId=" + groupDataId +
                ", receiveName='" + receiveName + '\'' +
                ", id=" + id +
                ", folderName='" + folderName + '\'' +
                ", folderId='" + folderId + '\'' +
                ", parentId='" + parentId + '\'' +
                ", createAt='" + createAt + '\'' +
                ", receiveId='" + receiveId + '\'' +
                ", desc='" + desc + '\'' +
                ", name='" + name + '\'' +
                ", publisherName='" + publisherName + '\'' +
                ", status=" + status +
                ", percentage=" + percentage +
                '}';
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor, and builds
     * typed arrays when a Parcel holds several of them.
     */
    public static final Parcelable.Creator<WorkOrderItemInfo> CREATOR = new Parcelable.Creator<WorkOrderItemInfo>() {
        @Override
        public WorkOrderItemInfo createFromParcel(Parcel source) {
            return new WorkOrderItemInfo(source);
        }

        @Override
        public WorkOrderItemInfo[] newArray(int size) {
            return new WorkOrderItemInfo[size];
        }
    };

    /**
     * Leaves every field at its default, 0 for ints and null for Strings, until it is filled.
     */
    public WorkOrderItemInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is a contract with both readers, and ints and strings must come back in
        // exactly this sequence. Adding or moving a field here but not in the readers would
        // misalign every later read.
        dest.writeInt(this.userId);
        dest.writeInt(this.groupId);
        dest.writeInt(this.groupDataId);
        dest.writeString(this.receiveName);
        dest.writeInt(this.id);
        dest.writeString(this.folderName);
        dest.writeString(this.folderId);
        dest.writeString(this.parentId);
        dest.writeString(this.createAt);
        dest.writeString(this.receiveId);
        dest.writeString(this.desc);
        dest.writeString(this.name);
        dest.writeString(this.publisherName);
        dest.writeInt(this.status);
        dest.writeInt(this.percentage);
    }

    /**
     * Refills an existing instance from a parcel in the same order as writeToParcel, overwriting
     * all fifteen fields.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readInt();
        this.groupId = source.readInt();
        this.groupDataId = source.readInt();
        this.receiveName = source.readString();
        this.id = source.readInt();
        this.folderName = source.readString();
        this.folderId = source.readString();
        this.parentId = source.readString();
        this.createAt = source.readString();
        this.receiveId = source.readString();
        this.desc = source.readString();
        this.name = source.readString();
        this.publisherName = source.readString();
        this.status = source.readInt();
        this.percentage = source.readInt();
    }

    /**
     * Used by CREATOR. It repeats readFromParcel's sequence, so both readers must change together
     * with writeToParcel.
     */
    protected WorkOrderItemInfo(Parcel in) {
        this.userId = in.readInt();
        this.groupId = in.readInt();
        this.groupDataId = in.readInt();
        this.receiveName = in.readString();
        this.id = in.readInt();
        this.folderName = in.readString();
        this.folderId = in.readString();
        this.parentId = in.readString();
        this.createAt = in.readString();
        this.receiveId = in.readString();
        this.desc = in.readString();
        this.name = in.readString();
        this.publisherName = in.readString();
        this.status = in.readInt();
        this.percentage = in.readInt();
    }
}
