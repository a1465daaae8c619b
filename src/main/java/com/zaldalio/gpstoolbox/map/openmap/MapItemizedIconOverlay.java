/*
 * Adds a text label under each marker of an osmdroid icon overlay. After the base class draws the
 * icon, onDrawItem selects items by their MyOverlayItem tempType and the showText flag, and
 * measures each label once per item id. It draws the label with an outline and a background when
 * its rotated bounds meet the canvas clip. Below zoom 16.5 it also records each drawn label's
 * rectangle and skips labels that overlap an earlier one, so the caller must keep setZoomLevel
 * current.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.util.RectL;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.ItemizedIconOverlay;
import org.osmdroid.views.overlay.OverlayItem;

public class MapItemizedIconOverlay<Item extends OverlayItem> extends ItemizedIconOverlay<Item> {

    /**
     * Reused scratch rectangle, reset from the cached text bounds for each item before it is
     * offset.
     */
    private Rect bounds = new Rect();
    private final Rect mOrientedMarkerRect = new Rect();

    /**
     * Caches keyed by MyOverlayItem id, holding the text width, the text bounds, and the screen
     * rectangle of each label drawn at low zoom. A stored width or bound is reused on later draws
     * of the same id.
     */
    private Map<Integer, Float> widths;
    private Map<Integer, Rect> rectMap;
    private Map<Integer, Rect> drawRectMap;
    Paint paintText;
    Paint outlinePaint;
    Paint paintBg;
    float fontSize;

    /**
     * Width of the current label, reassigned for each item and used for both centring and the
     * background box.
     */
    float tw;
    boolean showText;

    public boolean isShowText() {
        return showText;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public MapItemizedIconOverlay(final Context pContext, final List<Item> pList,
                               final OnItemGestureListener<Item> pOnItemGestureListener) {
        super(pContext, pList, pOnItemGestureListener);
        // 14 dp converted to pixels and set on both text paints, so the outline and fill glyphs
        // line up.
        fontSize= DensityUtil.dip2px(pContext,14.0f);
        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setColor(pContext.getResources().getColor(R.color.marker_txt));
        paintText.setTextSize(fontSize);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        // The 6-pixel stroke fattens the dark outline copy of the text, so its edge shows around
        // the fill text drawn over it.
        outlinePaint.setStrokeWidth(6.0f);
        outlinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        outlinePaint.setTextSize(fontSize);
        outlinePaint.setColor(0xff444444);

        paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setColor(pContext.getResources().getColor(R.color.marker_text_bg));
        widths=new HashMap<Integer, Float>();
        rectMap=new HashMap<Integer, Rect>();
        drawRectMap=new HashMap<Integer, Rect>();
    }

    @Override
    protected boolean onDrawItem(final Canvas canvas, final Item item, final Point curScreenCoords, final Projection pProjection) {
        boolean r=super.onDrawItem(canvas,item,curScreenCoords,pProjection);
        {
            // The cast requires every item in this overlay to be a MapOverlayItem.
            MapOverlayItem overlayItem=(MapOverlayItem)item;
            // A tempType of -200 forces a label even when showText is off, while tempType 6, 7 and
            // 8 never get one.
            if(showText||overlayItem.getItem().tempType==-200) {
                if (overlayItem.getItem().tempType != 6) {
                    if (overlayItem.getItem().tempType != 8&&overlayItem.getItem().tempType != 7) {
                        String c = overlayItem.getItem().content;
                        // Null or empty content is shown as three question marks.
                        if(TextUtils.isEmpty(c)){
                            c="???";
                        }
                        if(widths.containsKey(overlayItem.getItem().id)){
                            tw=widths.get(overlayItem.getItem().id);
                        }else{
                            tw = paintText.measureText(c);
                            widths.put(overlayItem.getItem().id,tw);
                        }
                        if(rectMap.containsKey(overlayItem.getItem().id)){
                            bounds.set(rectMap.get(overlayItem.getItem().id));
                        }else{
                            Rect r1=new Rect();
                            outlinePaint.getTextBounds(c, 0, c.length(), r1);
                            rectMap.put(overlayItem.getItem().id, r1);
                            bounds.set(r1);
                        }
                        // Text bounds are relative to the baseline origin. Offsetting them to the
                        // marker point and rotating by the map orientation gives the rectangle
                        // that is tested against the clip.
                        bounds.offset(curScreenCoords.x,curScreenCoords.y);
                        RectL.getBounds(bounds, curScreenCoords.x, curScreenCoords.y, pProjection.getOrientation(), mOrientedMarkerRect);
                        boolean intersect = Rect.intersects(mOrientedMarkerRect, canvas.getClipBounds());
                        if (intersect) {
                            // At lower zoom levels skip labels that overlap ones already drawn
                            if(zoomLevel<16.5f){
                                // Edges that only touch count as overlap because the test uses <=
                                // and >=. At zoom 16.5 and above, nothing is recorded or checked.
                                boolean b=isIntersects(mOrientedMarkerRect,overlayItem.getItem().id);
                                if(b)return r;
                                Rect r1=new Rect();
                                r1.set(mOrientedMarkerRect);
                                drawRectMap.put(overlayItem.getItem().id,r1);
                            }
                            {
                                canvas.save();
                                // The text is centred on the marker with its baseline 30 pixels
                                // below. With tw 80 and the marker at (200, 300), it spans x 160
                                // to 240 at baseline y 330.
                                float x=curScreenCoords.x-tw/2;
                                float y=curScreenCoords.y+30;
                                canvas.drawText(c,x, y, outlinePaint);
                                // The background box is fontSize + 10 pixels tall and sits between
                                // the outline pass and the fill pass, so it covers the outline
                                // inside the box.
                                canvas.drawRect(curScreenCoords.x-tw/2, curScreenCoords.y-fontSize/2+16, curScreenCoords.x+tw/2, curScreenCoords.y+fontSize/2+26, paintBg);
                                canvas.drawText(c,x, y, paintText);
                                canvas.restore();
                            }
                        }else{
                            // An off-screen label drops its stored rectangle, so it no longer
                            // blocks others.
                            drawRectMap.remove(overlayItem.getItem().id);
                        }
                    }
                }
            }
        }
        return r;
    }

    private boolean isIntersects(Rect r,int id){
        // The item's own earlier rectangle is removed first so it cannot collide with itself; the
        // loop then scans every other recorded label.
        drawRectMap.remove(id);
        for (Map.Entry<Integer,Rect> s : drawRectMap.entrySet()) {
            Rect re=s.getValue();
            if(r.top<=re.bottom&&r.bottom>=re.top&&r.left<=re.right&&r.right>=re.left){
                return true;
            }
        }
        return false;
    }

    private float zoomLevel;

    public void setZoomLevel(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
