/*
 * Mutable holder for one offline-map list row, with a plain getter and setter per field and no
 * checks, so every value is stored and returned exactly as given.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.offline;

/**
 * One row of the offline map list: an unfinished download task (id of its DownloadEntity,
 * progress, pause flag) or a finished zip on disk (size and file time).
 */
public class OfflineDownloadInfo {
    /**
     * Defaults to 0 until set; nothing in this class keeps ids unique.
     */
    private int id;
    private String name;
    /**
     * Time, size and zoom are kept as strings, so callers format them before setting and nothing
     * here parses or validates them.
     */
    private String time;
    private String size;
    private String zoom;
    /**
     * path and pathHint start as null and are separate values; setting one never updates the
     * other.
     */
    private String path;
    private String pathHint;
    private String image;
    /**
     * No range is enforced on either progress value, and both start at 0.
     */
    private int progress;
    private int secondaryProgress;
    /**
     * complete and pause are independent flags, both false by default; nothing here stops both
     * being true.
     */
    private boolean complete;
    private boolean pause;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPathHint() {
        return pathHint;
    }

    public void setPathHint(String pathHint) {
        this.pathHint = pathHint;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(int secondaryProgress) {
        this.secondaryProgress = secondaryProgress;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }
}
