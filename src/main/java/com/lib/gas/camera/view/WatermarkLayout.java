/*
 * Redirects the drawing of its children into a Surface set by the caller instead of the window
 * canvas. Each pass clears that Surface to transparent, draws the children into it and posts it.
 * It then releases the Surface and wraps the stored SurfaceTexture in a fresh one. When no Surface
 * is set, nothing is drawn at all.
 */
package com.lib.gas.camera.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

public class WatermarkLayout extends FrameLayout {

    private Surface mSurface;

    public WatermarkLayout(Context context) {
        super(context);
    }

    public WatermarkLayout(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
    }

    public WatermarkLayout(Context context,
                           AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WatermarkLayout(Context context,
                           AttributeSet attrs,
                           int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setSurface(Surface surface){
        mSurface = surface;
    }

    private SurfaceTexture surfaceTexture;

    public void setSurfaceTexture(SurfaceTexture surfaceTexture){
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        if (mSurface != null) {
            try {
                Canvas surfaceCanvas = mSurface.lockCanvas(null);
                // The CLEAR mode wipes every pixel to transparent, so the last frame's content
                // does not remain under the new drawing.
                surfaceCanvas.drawColor(Color.parseColor("#00000000"), PorterDuff.Mode.CLEAR);
                super.dispatchDraw(surfaceCanvas);
                mSurface.unlockCanvasAndPost(surfaceCanvas);
            } catch (Surface.OutOfResourcesException e) {
                e.printStackTrace();
            }
        }
        if (mSurface != null) {
            // setSurfaceTexture must have been called before, since the replacement Surface is
            // built from that texture.
            mSurface.release();
            mSurface = new Surface(surfaceTexture);
        }

    }
}
