// Stand-in for the com.zrh.record.screen recorder's settings: plain holder of the values set.
package com.zrh.record.screen;

import java.io.File;

public class RecordConfig {
    private int maxWidth;
    private int maxHeight;
    private int bitrate;
    private int fps;
    private String notificationContent;
    private int notificationIcon;
    private boolean recordAudio;
    private int maxDurationSec;
    private File outputDir;

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public void setRecordAudio(boolean recordAudio) {
        this.recordAudio = recordAudio;
    }

    public void setMaxDurationSec(int maxDurationSec) {
        this.maxDurationSec = maxDurationSec;
    }

    public File getOutputDir() {
        return outputDir;
    }

    public void setOutputDir(File outputDir) {
        this.outputDir = outputDir;
    }
}
