/*
 * Draws a list of CircleOverlayItem markers on an osmdroid MapView as filled circles, with list
 * methods that callers such as the measuring tool use to add and remove them. draw projects each
 * item's GeoPoint to screen pixels and paints a disc of the item's radius in its stroke colour.
 * getItems returns the live list, so changes made through it appear on the next redraw.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Overlay;

public class CircleOverlay<Item extends CircleOverlayItem> extends Overlay {
	private final List<Item> mItemList;
	/**
	 * Reused for every item's projected position, so draw does not allocate a Point per item.
	 */
	private final Point mCurScreenCoords = new Point();

	/** Constructor */
	public CircleOverlay(final Context ctx) {
		super(ctx);
		this.mItemList = new ArrayList<Item>();
	}
	
	public CircleOverlay(final Context ctx, final List<Item> pList) {
		super(ctx);
		// Keeps the caller's list itself, so later changes made by either side are shared.
		this.mItemList = pList;
	}
	
	@Override
	public void draw(final Canvas c, final MapView mapView, final boolean shadow) {
		final Projection pj = mapView.getProjection();
		for (final Item item : mItemList) {
			pj.toPixels(item.getPoint(), mCurScreenCoords);
            c.save();
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(item.getStroke().getColor());
            p.setStrokeWidth(item.getStroke().getWidth());
            // FILL_AND_STROKE with the stroke colour paints the whole disc in that one colour.
            p.setStyle(Paint.Style.FILL_AND_STROKE);
            c.drawCircle(mCurScreenCoords.x, mCurScreenCoords.y, item.getRadius(), p);
            c.restore();
			
		}
	}

	public boolean addItem(final Item item) {
		return this.mItemList.add(item);
	}

	public void addItem(final int location, final Item item) {
		this.mItemList.add(location, item);
	}

	public boolean addItems(final List<Item> items) {
		return this.mItemList.addAll(items);
	}
	
	public void removeAllItems() {
		removeAllItems(true);
	}
	
	public void removeAllItems(final boolean withPopulate) {
		mItemList.clear();
	}
	
	public boolean removeItem(final Item item) {
		return this.mItemList.remove(item);
	}
	
	public Item removeItem(final int position) {
		return this.mItemList.remove(position);
	}
	
	public List<Item> getItems() {
		return this.mItemList;
	}
}
