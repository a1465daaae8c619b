/*
 * Renders its child views into a Surface rather than onto its own canvas, so a GL consumer can use
 * the output as a texture. After each pass the Surface is released and replaced by a new one built
 * on the stored SurfaceTexture.
 */
package com.lib.highvoltage.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

/**
 * 请考虑使用本类作为水印的 TextView 父布局.
 */
public class WatermarkLayout extends FrameLayout {

    private Surface mSurface;
    private SurfaceTexture surfaceTexture;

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


    public void setSurface(Surface mSurface) {
        this.mSurface = mSurface;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clearing with CLEAR leaves the pixels outside the children transparent.
        if (mSurface != null) {
            try {
                Canvas c = mSurface.lockCanvas(null);
                c.drawColor(Color.parseColor("#00000000"), PorterDuff.Mode.CLEAR);
                super.dispatchDraw(c);
                mSurface.unlockCanvasAndPost(c);
            } catch (Surface.OutOfResourcesException e) {
                e.printStackTrace();
            }
        }
        // The replacement wraps whichever SurfaceTexture was last set, so setSurfaceTexture should
        // be called before a Surface is supplied.
        if (mSurface != null) {
            mSurface.release();
            mSurface = new Surface(surfaceTexture);
        }
    }


}
