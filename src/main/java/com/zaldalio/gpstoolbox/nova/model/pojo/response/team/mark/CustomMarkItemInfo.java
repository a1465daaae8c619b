/*
 * Describes one custom team mark as delivered in JSON. Gson maps the snake_case keys onto fields
 * through SerializedName, and the nested custom object becomes a CustomInfo. Helper queries for
 * the watermark, the member folder, the type and area sharing read through custom and fall back to
 * false or 0 when it is absent. The class is also a Parcelable: it writes its scalar fields first,
 * then the nested CustomInfo, which brings its remarks, watermark and area style along.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomMarkItemInfo implements Parcelable {

    @SerializedName("user_id")
    private int userId;
    @SerializedName("group_id")
    private int groupId;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("folder_id")
    private String folderId;
    @SerializedName("group_data_id")
    private int groupDataId;
    @SerializedName("create_at")
    private String createAt;
    /**
     * May be null when the JSON has no custom key, since Gson then leaves the field unset. Every
     * helper below guards against that before dereferencing.
     */
    @SerializedName("custom")
    private CustomInfo custom;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public int getGroupDataId() {
        return groupDataId;
    }

    public void setGroupDataId(int groupDataId) {
        this.groupDataId = groupDataId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public CustomInfo getCustom() {
        return custom;
    }

    public void setCustom(CustomInfo custom) {
        this.custom = custom;
    }

    /**
     * True only when custom exists, its watermark exists, and that watermark's isNeedOpen returns
     * true. A missing custom or watermark yields false instead of throwing.
     */
    public boolean isOpenCustomWatermark() {
        return custom != null && custom.getCustomWatermark() != null && custom.getCustomWatermark().isNeedOpen();
    }

    public boolean isCloseMemberFolder() {
        return custom != null && custom.isCloseMemberFolder();
    }

    /**
     * Falls back to 0 when custom is null. An absent custom is therefore indistinguishable from
     * one whose type is 0.
     */
    public int getCustomType() {
        return custom != null ? custom.getCustomType() : 0;
    }

    /**
     * Type 1 is the area-sharing code noted on CustomInfo's customType. Every other value,
     * including the 0 fallback, gives false.
     */
    public boolean isCustomArea() {
        return getCustomType() == 1;
    }

    @Override
    public String toString() {
        return "CustomMarkItemInfo{" +
                "userId=" + userId +
                ", groupId=" + groupId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", folderId='" + folderId + '\'' +
                ", groupDataId=" + groupDataId +
                ", createAt='" + createAt + '\'' +
                ", custom=" + custom +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is int, int, int, string, string, int, string, then parcelable. readFromParcel and
        // the constructor must read in exactly this sequence, because a Parcel carries no field
        // names.
        dest.writeInt(this.userId);
        dest.writeInt(this.groupId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.folderId);
        dest.writeInt(this.groupDataId);
        dest.writeString(this.createAt);
        // Written with its class name and allowed to be null, so the readers need CustomInfo's
        // class loader and may get null back.
        dest.writeParcelable(this.custom, flags);
    }

    /**
     * Refills an existing instance from the same layout the constructor reads, so changes must go
     * into both.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readInt();
        this.groupId = source.readInt();
        this.id = source.readInt();
        this.name = source.readString();
        this.folderId = source.readString();
        this.groupDataId = source.readInt();
        this.createAt = source.readString();
        this.custom = source.readParcelable(CustomInfo.class.getClassLoader());
    }

    public CustomMarkItemInfo() {
    }

    protected CustomMarkItemInfo(Parcel in) {
        this.userId = in.readInt();
        this.groupId = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.folderId = in.readString();
        this.groupDataId = in.readInt();
        this.createAt = in.readString();
        this.custom = in.readParcelable(CustomInfo.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray only allocates an array of
     * nulls.
     */
    public static final Creator<CustomMarkItemInfo> CREATOR = new Creator<CustomMarkItemInfo>() {
        @Override
        public CustomMarkItemInfo createFromParcel(Parcel source) {
            return new CustomMarkItemInfo(source);
        }

        @Override
        public CustomMarkItemInfo[] newArray(int size) {
            return new CustomMarkItemInfo[size];
        }
    };
}
