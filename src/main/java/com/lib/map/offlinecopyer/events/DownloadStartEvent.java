/*
 * Announces that a download has begun and how many tiles it will cover.
 */
package com.lib.map.offlinecopyer.events;

public class DownloadStartEvent {

    private String id;
    private int totalTiles;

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

}
