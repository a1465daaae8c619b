/*
 * A TextView that, when given a Surface, renders its text into that Surface as well as onto its
 * normal canvas. Each onDraw locks the whole Surface, clears it to transparent, draws the text and
 * posts the frame. The on-screen draw then follows.
 */
package com.lib.railway.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 处理水印文字
 */
public class WatermarkTextView extends AppCompatTextView {

    private Surface mSurface;

    public WatermarkTextView(Context context) {
        super(context);
    }

    public WatermarkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatermarkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSurface(Surface surface) {
        this.mSurface = surface;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("wgg", "onDraw()--->");
        if (null != mSurface) {
            Log.d("wgg", "draw into texture");
            try {
                // Locks the whole Surface, then clears its earlier contents.
                Canvas surfaceCanvas = mSurface.lockCanvas(null);
                // Needed because the locked canvas can still hold the previous frame's text.
                surfaceCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                super.onDraw(surfaceCanvas);

                mSurface.unlockCanvasAndPost(surfaceCanvas);
            } catch (Surface.OutOfResourcesException e) {
                e.printStackTrace();
            }

        }

        // Drawing to the view's own canvas as well keeps the text visible on screen.
        super.onDraw(canvas);

    }

}
