/*
 * Carries the drawing style of a shared map area (line colour, fill colour, line width) plus a
 * lock flag, and moves it between Android components as a Parcelable. The writer, the refill
 * method and the Parcel constructor all handle the four fields in the same order and widths.
 * CREATOR rebuilds instances through the protected constructor, which is how CustomInfo restores
 * its nested area style.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark;

import android.os.Parcel;
import android.os.Parcelable;

public class AreaItemInfo implements Parcelable {
    private int lineColor;
    private int fillColor;
    private int lineWidth;
    private boolean isLock;

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    @Override
    public String toString() {
        return "AreaItemInfo{" +
                "lineColor=" + lineColor +
                ", fillColor=" + fillColor +
                ", lineWidth=" + lineWidth +
                ", isLock=" + isLock +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes int, int, int, then byte. Both readers must follow this exact order, or every
        // later value is read from the wrong position.
        dest.writeInt(lineColor);
        dest.writeInt(fillColor);
        dest.writeInt(lineWidth);
        // The boolean is stored as one byte, 1 or 0. Readers treat any nonzero byte as true.
        dest.writeByte(isLock ? (byte) 1 : (byte) 0);
    }

    /**
     * Overwrites all four fields of an existing instance using the same layout as the constructor,
     * so both must change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.lineColor = source.readInt();
        this.fillColor = source.readInt();
        this.lineWidth = source.readInt();
        this.isLock = source.readByte() != 0;
    }

    public AreaItemInfo() {
    }

    protected AreaItemInfo(Parcel in) {
        this.lineColor = in.readInt();
        this.fillColor = in.readInt();
        this.lineWidth = in.readInt();
        this.isLock = in.readByte() != 0;
    }

    /**
     * createFromParcel delegates to the protected constructor. newArray only allocates an array of
     * nulls.
     */
    public static final Creator<AreaItemInfo> CREATOR = new Creator<AreaItemInfo>() {
        @Override
        public AreaItemInfo createFromParcel(Parcel source) {
            return new AreaItemInfo(source);
        }

        @Override
        public AreaItemInfo[] newArray(int size) {
            return new AreaItemInfo[size];
        }
    };
}
