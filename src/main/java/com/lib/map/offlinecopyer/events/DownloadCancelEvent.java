package com.lib.map.offlinecopyer.events;

/**
 * Posted once when a download is cancelled. id is the path key including SUB_FIX.
 */
public class DownloadCancelEvent {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
