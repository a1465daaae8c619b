/*
 * Extends DeviceBaseInfo with an int marker style kept in t_other; its column name is camelCase,
 * unlike the other column constants.
 */
package com.lib.communication.model.beans;

public class DeviceOther extends DeviceBaseInfo {
    public static final String TABLE_NAME = "t_other";
    public static final String COLUMN_MARKER_STYLE = "markerStyle";
    private int markerStyle;

    public int getMarkerStyle() {
        return markerStyle;
    }

    public void setMarkerStyle(int markerStyle) {
        this.markerStyle = markerStyle;
    }

    /**
     * Requires the exact same runtime class, then the parent's equality, then an exact int match
     * on markerStyle. An unset style is 0 and only matches another 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeviceOther that = (DeviceOther) o;
        return markerStyle == that.markerStyle;
    }
}
