package com.zaldalio.gpstoolbox.newest.overlay.polyline;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

/**
 * An osmdroid polyline whose tap listener receives this class, so the map's line handlers get
 * the app's own lines.
 */
public class Polyline extends org.osmdroid.views.overlay.Polyline {
    private OnClickListener mLineClickListener;

    public interface OnClickListener {
        boolean onClick(Polyline polyline, MapView mapView, GeoPoint eventPos);
    }

    public Polyline(MapView mapView) {
        super(mapView);
    }

    public Polyline(MapView mapView, boolean usePath) {
        super(mapView, usePath);
    }

    public void setOnClickListener(OnClickListener listener) {
        mLineClickListener = listener;
    }

    /**
     * A tap on the line goes to the app's listener when one is set, else to osmdroid's handling.
     */
    @Override
    protected boolean click(MapView mapView, GeoPoint eventPos) {
        if (mLineClickListener != null) {
            return mLineClickListener.onClick(this, mapView, eventPos);
        }
        return super.click(mapView, eventPos);
    }
}
