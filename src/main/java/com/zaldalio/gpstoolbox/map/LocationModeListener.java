/*
 * Listener notified with one of three modes: normal, following, compass.
 */
package com.zaldalio.gpstoolbox.map;

public interface LocationModeListener {

    void onLocationMode(LocationMode mode);

    enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }
}
