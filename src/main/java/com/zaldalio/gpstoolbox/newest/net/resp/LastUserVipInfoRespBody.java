/*
 * Holds three values, a file count, a point count and a file size, with no logic beyond getters
 * and setters.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

public class LastUserVipInfoRespBody {

    private int lastFileCount;
    private int lastPointCount;
    /**
     * The only non-integer field. As a double it keeps fractional sizes, while the two counts are
     * whole ints.
     */
    private double lastFileSize;

    public int getLastPointCount() {
        return lastPointCount;
    }

    public void setLastPointCount(int lastPointCount) {
        this.lastPointCount = lastPointCount;
    }

    public int getLastFileCount() {
        return lastFileCount;
    }

    public void setLastFileCount(int lastFileCount) {
        this.lastFileCount = lastFileCount;
    }

    public double getLastFileSize() {
        return lastFileSize;
    }

    public void setLastFileSize(double lastFileSize) {
        this.lastFileSize = lastFileSize;
    }
}
