package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * What the user has used of the VIP quota.
 */
public class UserVipInfoRespBody {
    private int pointCount;
    private int fileCount;
    private double fileSize;

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public int getFileCount() {
        return fileCount;
    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;
    }

    public double getFileSize() {
        return fileSize;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }
}
