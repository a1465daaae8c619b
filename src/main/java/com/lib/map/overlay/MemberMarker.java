/*
 * Draws an inflated layout as a bubble above the marker's icon, straight onto the map canvas.
 * setBubbleView inflates the layout through the map view's context. It only works while the marker
 * is attached, since onDetach clears that reference. Without a bubble view, drawAt draws just the
 * base marker. On each draw the view is measured within the map's size and placed so its
 * bottom-centre sits on the info-window anchor point. It is culled against the clip, then laid out
 * and drawn translated and rotated with the map orientation.
 */
package com.lib.map.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.osmdroid.util.RectL;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class MemberMarker extends Marker {
    private MapView mapView;
    protected View mView;
    protected View leaderLable;
    protected TextView tvName;

    private final Rect mRect1 = new Rect();
    private final Rect mOrientedMarkerRect1 = new Rect();

    public MemberMarker(MapView mapView) {
        this(mapView, mapView.getContext());
    }

    public MemberMarker(MapView mapView, Context resourceProxy) {
        super(mapView, resourceProxy);
        this.mapView = mapView;
    }


    @Override
    public void onDetach(MapView mapView) {
        super.onDetach(mapView);
        this.mapView = null;
    }
    /**
     * With no map view, the lookup throws NullPointerException. The catch swallows it and leaves
     * mView unchanged. Inflating with a null parent means the root layout parameters of the layout
     * are not applied.
     */
    public void setBubbleView(final int layoutResId) {
        try {
            LayoutInflater inflater = (LayoutInflater)this.mapView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                mView = inflater.inflate(layoutResId, null, false);
            }
        } catch (NullPointerException ex) {
        }
    }

    public View getBubbleView() {
        return mView;
    }

    @Override
    protected void drawAt(Canvas pCanvas, int pX, int pY, float pOrientation) {
        super.drawAt(pCanvas, pX, pY, pOrientation);
        if (mView != null) {
            int markerWidth = mIcon.getIntrinsicWidth();
            int markerHeight = mIcon.getIntrinsicHeight();
            int left = pX - Math.round(mAnchorU * markerWidth);
            int top = pY - Math.round(mAnchorV * markerHeight);

            // AT_MOST lets the bubble wrap its content but never grow larger than the map view.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mapView.getMeasuredWidth(), View.MeasureSpec.AT_MOST);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mapView.getMeasuredHeight(), View.MeasureSpec.AT_MOST);
            mView.measure(widthMeasureSpec, heightMeasureSpec);

            int bubbleWidth = mView.getMeasuredWidth();
            int bubbleHeight = mView.getMeasuredHeight();

            // offset to position the bubble bottom/center over the item
            int offsetX = left + (int)(markerWidth * mIWAnchorU) - bubbleWidth / 2;
            // Example: left=80, top=140, icon 40x60, mIWAnchorU 0.5, mIWAnchorV 0 and a 100x50
            // bubble give offsetX=80+20-50=50 and offsetY=140+0-50=90.
            int offsetY = top + (int)(markerHeight * mIWAnchorV) - bubbleHeight;

            mRect1.set(offsetX, offsetY, offsetX + bubbleWidth, offsetY + bubbleHeight);
            // The bubble box is rotated about the marker point so that culling matches what is
            // actually drawn.
            RectL.getBounds(mRect1, pX, pY, pOrientation, mOrientedMarkerRect1);
            if (!Rect.intersects(mOrientedMarkerRect1, pCanvas.getClipBounds())) {
                //nothing to do
                return;
            }

            // The view needs a layout pass before draw so its children get positions from the
            // measured size.
            mView.layout(offsetX, offsetY, offsetX + mView.getMeasuredWidth(), offsetY + mView.getMeasuredHeight());

            pCanvas.save();
            if (pOrientation != 0){
                pCanvas.rotate(pOrientation, pX, pY);
            }

            // View.draw paints at the view's own origin, so the canvas is shifted to the bubble's
            // top-left first.
            pCanvas.translate(offsetX, offsetY);
            mView.draw(pCanvas);
            pCanvas.restore();
        }
    }
}
