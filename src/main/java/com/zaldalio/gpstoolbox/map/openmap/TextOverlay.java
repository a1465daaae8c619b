/*
 * Draws a text label on a filled rectangle just below a geographic point on an osmdroid map. The
 * constructors fix the font size and both paints. setText and setPoint change what the next draw
 * shows, and draw projects the point to screen pixels on every pass.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

public class TextOverlay extends Overlay {
	String text;
	GeoPoint pt;
	Paint paintText;
	Paint paintBg;
	private String id;

	float fontSize;

	public TextOverlay(Context ctx, String text, GeoPoint pt) {
		super(ctx);
		this.text = text;
		this.pt = pt;

		fontSize = DensityUtil.dip2px(ctx, 14);

		paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setColor(ctx.getResources().getColor(R.color.marker_txt));
		paintText.setTextSize(fontSize);

		paintBg = new Paint();
		paintBg.setAntiAlias(true);
		// ARGB with alpha 0xAA gives a partly transparent green background.
		paintBg.setColor(0xAA33A200);

	}
	/**
	 * Same as the first constructor, but also stores an id.
	 */
	public TextOverlay(Context ctx, String text,String id, GeoPoint pt) {
		super(ctx);
		this.text = text;
		this.pt = pt;
		this.id=id;
		
		fontSize = DensityUtil.dip2px(ctx, 14);
		
		paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setColor(ctx.getResources().getColor(R.color.marker_txt));
		paintText.setTextSize(fontSize);
		
		paintBg = new Paint();
		paintBg.setAntiAlias(true);
		paintBg.setColor(0xAA33A200);
		
	}

	/**
	 * Lets the caller choose the background colour and a text size in dp, which is converted to
	 * pixels.
	 */
	public TextOverlay(Context ctx, String text, GeoPoint pt, int backgroudColor, int textSizeInDb) {
		super(ctx);
		this.text = text;
		this.pt = pt;

		fontSize = DensityUtil.dip2px(ctx, textSizeInDb);

		paintText = new Paint();
		paintText.setAntiAlias(true);
		paintText.setColor(ctx.getResources().getColor(R.color.marker_txt));
		paintText.setTextSize(fontSize);

		paintBg = new Paint();
		paintBg.setAntiAlias(true);
		paintBg.setColor(backgroudColor);

	}

	public void setText(String text) {
		this.text = text;
	}

	public void setPoint(GeoPoint pt) {
		this.pt = pt;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	@Override
	public void draw(Canvas canvas, MapView osmv, boolean shadow) {
		canvas.save();

		Point pt = osmv.getProjection().toPixels(this.pt, null);
		float fontWidth = paintText.measureText(text);

		canvas.drawRect(pt.x - fontWidth / 2, pt.y - fontSize / 2 + 16, pt.x + fontWidth / 2, pt.y + fontSize / 2 + 26,
				paintBg);
		canvas.drawText(text, pt.x - fontWidth / 2, pt.y + 30, paintText);
		canvas.restore();

	}
	
	public void setAreaNameBgColor()
	{
		// Alpha 0 makes the background rectangle invisible, leaving only the text.
		paintBg.setColor(0x00FFFFFF);
	}
}
