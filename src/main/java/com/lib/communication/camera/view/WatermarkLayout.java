/*
 * A FrameLayout whose children are drawn into a Surface instead of the window. Each dispatchDraw
 * clears the locked surface canvas to transparent, draws the children onto it and posts it. It
 * then releases the Surface and builds a new one from the stored SurfaceTexture. Without a
 * Surface, the children are not drawn anywhere.
 */
package com.lib.communication.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

/**
 * 水印布局. 用来渲染View到Surface上.
 *
 */
public class WatermarkLayout extends FrameLayout {

	public WatermarkLayout(Context context) {
		super(context);
	}

	public WatermarkLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WatermarkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public WatermarkLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	private Surface mSurface;
	private SurfaceTexture surfaceTexture;

	public void setSurface(Surface mSurface) {
		this.mSurface = mSurface;
	}

	public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
		this.surfaceTexture = surfaceTexture;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// 子 View 只绘制到 Surface 上, 不绘制到窗口的 canvas
		if (mSurface != null) {
			try {
				Canvas surfaceCanvas = mSurface.lockCanvas(null);
				// Clearing in CLEAR mode wipes what the buffer held before, so moved or removed
				// children leave no traces.
				surfaceCanvas.drawColor(Color.parseColor("#00000000"), PorterDuff.Mode.CLEAR);  // 透明色
				super.dispatchDraw(surfaceCanvas);
				mSurface.unlockCanvasAndPost(surfaceCanvas);
			} catch (Surface.OutOfResourcesException e) {
				e.printStackTrace();
			}
		}

		// 每次绘制后释放 Surface, 并基于 surfaceTexture 重新创建
		if (mSurface != null) {
			// Each draw ends with a new Surface built from surfaceTexture, which the next
			// dispatchDraw locks.
			mSurface.release();
			mSurface = new Surface(surfaceTexture);
		}
	}
}
