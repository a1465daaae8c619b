/*
 * A TextView that, while a Surface is set, first draws its text onto that Surface over a
 * transparent clear and then draws normally to the window, so the same text appears in both.
 * Unlike the layout, it keeps the same Surface across draws.
 */
package com.lib.communication.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 水印文本.
 */
public class WatermarkTextView extends AppCompatTextView {

	public WatermarkTextView(Context context) {
		super(context);
	}

	public WatermarkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WatermarkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private Surface mSurface;

	public void setSurface(Surface mSurface) {
		this.mSurface = mSurface;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.d("wgg", "onDraw()--->");
		// 先把文字绘制到 Surface 上, 再照常绘制到窗口
		if (mSurface != null) {
			Log.d("wgg", "draw into texture");
			try {
				Canvas surfaceCanvas = mSurface.lockCanvas(null);
				// Clearing first keeps old text from showing through when the text changes, since
				// the locked canvas can hold earlier content.
				surfaceCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				super.onDraw(surfaceCanvas);
				mSurface.unlockCanvasAndPost(surfaceCanvas);
			} catch (Surface.OutOfResourcesException e) {
				e.printStackTrace();
			}
		}
		// Runs whether or not the Surface draw happened, so the view stays visible on screen.
		super.onDraw(canvas);
	}
}
