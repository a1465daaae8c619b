package com.zaldalio.gpstoolbox.filebrowser;

import android.graphics.drawable.Drawable;

/**
 * One row of a file list: its text (a name or a path), icon, kind (0 folder, 1 file), absolute
 * path and whether the user has selected it. Rows sort with the entry that leads up (no path)
 * first, then folders, then files, each by text ignoring case.
 */
public class IconText implements Comparable<IconText> {

    private String text;

    private Drawable icon;

    private int type;

    private String absolutePath;

    private boolean directory;

    private boolean select;

    public IconText(String text, Drawable icon, int type, String absolutePath, boolean directory) {
        this.text = text;
        this.icon = icon;
        this.type = type;
        this.absolutePath = absolutePath;
        this.directory = directory;
    }

    public String getText() {
        return text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int compareTo(IconText other) {
        boolean up = absolutePath == null || absolutePath.isEmpty();
        boolean otherUp = other.absolutePath == null || other.absolutePath.isEmpty();
        if (up != otherUp) {
            return up ? -1 : 1;
        }
        if (type != other.type) {
            return type < other.type ? -1 : 1;
        }
        return text.compareToIgnoreCase(other.text);
    }
}
