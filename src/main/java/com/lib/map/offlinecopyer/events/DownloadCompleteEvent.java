/*
 * Carries the outcome of one offline download as posted by the manager's onComplete: the id path,
 * plus total, succeeded and failed tile counts.
 */
package com.lib.map.offlinecopyer.events;

public class DownloadCompleteEvent {

    private String id;
    private int totalTiles;
    private int successTiles;
    /**
     * Zero means the manager tried to copy the .download file to its unsuffixed name before
     * posting.
     */
    private int failTiles;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalTiles() {
        return totalTiles;
    }

    public void setTotalTiles(int totalTiles) {
        this.totalTiles = totalTiles;
    }

    public int getSuccessTiles() {
        return successTiles;
    }

    public void setSuccessTiles(int successTiles) {
        this.successTiles = successTiles;
    }

    public int getFailTiles() {
        return failTiles;
    }

    public void setFailTiles(int failTiles) {
        this.failTiles = failTiles;
    }
}
