/*
 * Represents one remark field attached to a mark: a title, its content, a numeric content type, an
 * option string and a required flag. Instances travel inside CustomInfo's typed list. CustomInfo's
 * reader uses this class's CREATOR to rebuild each element, and writeTypedList calls writeToParcel
 * for each one. The write order is string, string, int, string, byte, and both readers follow it.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark;

import android.os.Parcel;
import android.os.Parcelable;

public class RemarkItemInfo implements Parcelable {

    private String title;
    private String content;
    private int contentType;
    private String contentOption;
    private boolean isMust;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentOption() {
        return contentOption;
    }

    public void setContentOption(String contentOption) {
        this.contentOption = contentOption;
    }

    public boolean isMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order, or inserting a field, without updating readFromParcel and the
        // constructor shifts every later value. Inside a typed list, that also corrupts the
        // elements that follow.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.contentType);
        dest.writeString(this.contentOption);
        // Stored as one byte, 1 or 0. Readers treat any nonzero byte as true.
        dest.writeByte(this.isMust ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites all five fields of an existing instance using the constructor's layout.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.content = source.readString();
        this.contentType = source.readInt();
        this.contentOption = source.readString();
        this.isMust = source.readByte() != 0;
    }

    public RemarkItemInfo() {
    }

    /**
     * The path CREATOR takes for each list element when CustomInfo is unparcelled.
     */
    protected RemarkItemInfo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.contentType = in.readInt();
        this.contentOption = in.readString();
        this.isMust = in.readByte() != 0;
    }

    /**
     * CustomInfo passes this object to createTypedArrayList. Renaming it or changing its
     * construction affects how every remark list is restored.
     */
    public static final Creator<RemarkItemInfo> CREATOR = new Creator<RemarkItemInfo>() {
        @Override
        public RemarkItemInfo createFromParcel(Parcel source) {
            return new RemarkItemInfo(source);
        }

        @Override
        public RemarkItemInfo[] newArray(int size) {
            return new RemarkItemInfo[size];
        }
    };
}
