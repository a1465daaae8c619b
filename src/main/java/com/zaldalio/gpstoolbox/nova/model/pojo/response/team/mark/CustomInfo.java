/*
 * Groups the per-mark customisation: a list of remark fields, a watermark, an area style, a flag
 * that closes the member folder, and a type code. It is parcelled by nesting: the remark list is
 * written element by element through RemarkItemInfo, and the watermark and area style are written
 * as self-describing Parcelables. The flag and the type follow last. Both readers consume the
 * values in that same order, so the three methods must be kept in step.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;

import java.util.List;

public class CustomInfo implements Parcelable {
    private List<RemarkItemInfo> customRemark;
    private WatermarkEntity customWatermark;
    private AreaItemInfo areaItemInfo;
    private boolean isCloseMemberFolder;
    private int customType;//1 = 区域共享

    public List<RemarkItemInfo> getCustomRemark() {
        return customRemark;
    }

    public void setCustomRemark(List<RemarkItemInfo> customRemark) {
        this.customRemark = customRemark;
    }

    public WatermarkEntity getCustomWatermark() {
        return customWatermark;
    }

    public void setCustomWatermark(WatermarkEntity customWatermark) {
        this.customWatermark = customWatermark;
    }

    public AreaItemInfo getAreaItemInfo() {
        return areaItemInfo;
    }

    public void setAreaItemInfo(AreaItemInfo areaItemInfo) {
        this.areaItemInfo = areaItemInfo;
    }

    public boolean isCloseMemberFolder() {
        return isCloseMemberFolder;
    }

    public void setCloseMemberFolder(boolean closeMemberFolder) {
        isCloseMemberFolder = closeMemberFolder;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public int getCustomType() {
        return customType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written with a leading count, and a null list is written as a marker.
        // createTypedArrayList turns that marker back into null rather than an empty list.
        dest.writeTypedList(customRemark);
        // writeParcelable records the class name before the object's own data and accepts null.
        // This is why the readers pass a class loader and can receive null back.
        dest.writeParcelable(customWatermark, flags);
        dest.writeParcelable(areaItemInfo, flags);
        dest.writeByte(isCloseMemberFolder ? (byte) 1 : (byte) 0);
        dest.writeInt(customType);
    }

    public void readFromParcel(Parcel source) {
        // Each element is rebuilt by RemarkItemInfo.CREATOR, so the element layout is defined in
        // RemarkItemInfo's writeToParcel and constructor.
        this.customRemark = source.createTypedArrayList(RemarkItemInfo.CREATOR);
        // The loader resolves the class name that writeParcelable stored in front of the watermark
        // data.
        this.customWatermark = source.readParcelable(WatermarkEntity.class.getClassLoader());
        this.areaItemInfo = source.readParcelable(AreaItemInfo.class.getClassLoader());
        this.isCloseMemberFolder = source.readByte() != 0;
        // The type is read last because it was written last. Adding a field anywhere means
        // updating all three methods in the same position.
        this.customType = source.readInt();
    }

    public CustomInfo() {
    }

    /**
     * Mirrors readFromParcel line for line. It is the path taken when CREATOR unparcels a fresh
     * instance.
     */
    protected CustomInfo(Parcel in) {
        this.customRemark = in.createTypedArrayList(RemarkItemInfo.CREATOR);
        this.customWatermark = in.readParcelable(WatermarkEntity.class.getClassLoader());
        this.areaItemInfo = in.readParcelable(AreaItemInfo.class.getClassLoader());
        this.isCloseMemberFolder = in.readByte() != 0;
        this.customType = in.readInt();
    }

    public static final Creator<CustomInfo> CREATOR = new Creator<CustomInfo>() {
        @Override
        public CustomInfo createFromParcel(Parcel source) {
            return new CustomInfo(source);
        }

        @Override
        public CustomInfo[] newArray(int size) {
            return new CustomInfo[size];
        }
    };
}
