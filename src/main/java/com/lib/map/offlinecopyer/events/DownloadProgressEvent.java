/*
 * Reports how many tiles are done out of the total for one download, keyed by the same id path as
 * the other download events.
 */
package com.lib.map.offlinecopyer.events;

public class DownloadProgressEvent{
    private String id;
    private int totalTiles;
    private int progress;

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

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
