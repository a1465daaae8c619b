/*
 * Plain data holder for one offline map download. It carries the tile server URL, target file and
 * temporary folder, the zoom range, and the north, west, south and east bounds of the area. It
 * also records progress, a finish flag and the task running the download. Fields are public and
 * are also exposed through matching getters and setters.
 */
package com.zaldalio.gpstoolbox.map.openmap;

public class DownloadEntity {
    public int id;
    public String name;
    /**
     * Starts as an empty string, while the other object fields start null.
     */
    public String pServerURL = "";
    public String pDestinationFile;
    public String pTempFolder;
    public int pMinZoom;
    public int pMaxZoom;
    public double pNorth;
    public double pWest;
    public double pSouth;
    public double pEast;
    public int progress;
    public int isFinish;
    /**
     * Handle to the OffLineListActivity.DownloadMap task working on this entry; null until set.
     */
    public OffLineListActivity.DownloadMap task;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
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

    public String getpServerURL() {
        return pServerURL;
    }

    public void setpServerURL(String pServerURL) {
        this.pServerURL = pServerURL;
    }

    public String getpDestinationFile() {
        return pDestinationFile;
    }

    public void setpDestinationFile(String pDestinationFile) {
        this.pDestinationFile = pDestinationFile;
    }

    public String getpTempFolder() {
        return pTempFolder;
    }

    public void setpTempFolder(String pTempFolder) {
        this.pTempFolder = pTempFolder;
    }

    public int getpMinZoom() {
        return pMinZoom;
    }

    public void setpMinZoom(int pMinZoom) {
        this.pMinZoom = pMinZoom;
    }

    public int getpMaxZoom() {
        return pMaxZoom;
    }

    public void setpMaxZoom(int pMaxZoom) {
        this.pMaxZoom = pMaxZoom;
    }

    public double getpNorth() {
        return pNorth;
    }

    public void setpNorth(double pNorth) {
        this.pNorth = pNorth;
    }

    public double getpWest() {
        return pWest;
    }

    public void setpWest(double pWest) {
        this.pWest = pWest;
    }

    public double getpSouth() {
        return pSouth;
    }

    public void setpSouth(double pSouth) {
        this.pSouth = pSouth;
    }

    public double getpEast() {
        return pEast;
    }

    public void setpEast(double pEast) {
        this.pEast = pEast;
    }

}
