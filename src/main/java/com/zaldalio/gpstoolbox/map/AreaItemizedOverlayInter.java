/*
 * Contract for an overlay that takes MyOverlayItem line points singly or in bulk, returns them by
 * index and count, reports area and length figures as strings, and can reset, toggle markers and
 * release.
 */
package com.zaldalio.gpstoolbox.map;

import java.util.List;

public interface AreaItemizedOverlayInter {
    void drawNowLine(LatLng nowLocation);

    void addLinePoint(MyOverlayItem point);

    void addLinePoints(List<MyOverlayItem> points);

    MyOverlayItem getMarkerPoint(int currentPoint);

    int getLinePoints();

    String getArea();

    String getRoundLenKMi();

    String getRoundLenMi();

    String getAreaMu();

    void reset(boolean clearOnlyLine);

    void showMarker(boolean isShow);

    void mapClicked();

    void release();
}
