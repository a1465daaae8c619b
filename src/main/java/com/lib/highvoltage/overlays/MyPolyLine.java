/*
 * Extends the osmdroid Polyline so that each click on the line logs its title under the "dbg" tag
 * before the normal click handling runs, and so that the outline can be switched to a dashed
 * stroke. Each constructor only forwards to its Polyline counterpart.
 */
package com.lib.highvoltage.overlays;

import android.graphics.DashPathEffect;
import android.graphics.PathEffect;
import android.util.Log;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Polyline;

public class MyPolyLine extends Polyline {

    public MyPolyLine() {
        super();
    }

    public MyPolyLine(MapView pMapView) {
        super(pMapView);
    }

    public MyPolyLine(MapView pMapView, boolean pUsePath, boolean pClosePath) {
        super(pMapView, pUsePath, pClosePath);
    }

    public MyPolyLine(MapView pMapView, boolean pUsePath) {
        super(pMapView, pUsePath);
    }

    @Override
    protected boolean click(MapView pMapView, GeoPoint pEventPos) {
        Log.i("dbg", "MyPolyLine click--->" + getTitle());
        return super.click(pMapView, pEventPos);
    }

    public void showDottedLine() {
        // The stroke is 30 units on and 30 off, so it repeats every 60 units, and it replaces any
        // earlier path effect on the outline paint.
        PathEffect effect = getDottedLine(30, 30);
        getOutlinePaint().setPathEffect(effect);
    }

    /**
     * @param lineLength  点的长度
     * @param space       点之间的间距
     */
    private PathEffect getDottedLine(int lineLength, int space) {
        return new DashPathEffect(new float[]{lineLength, space}, 0);
    }
}
