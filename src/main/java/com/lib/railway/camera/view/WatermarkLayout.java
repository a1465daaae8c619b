/*
 * A FrameLayout that, once given a Surface, draws its children into that Surface instead of the
 * window. Each pass clears the Surface to transparent, draws the children and posts the result. It
 * then releases the Surface and builds a new one from the stored SurfaceTexture, so
 * setSurfaceTexture must be called alongside setSurface.
 */
package com.lib.railway.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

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

    public void setSurface(Surface surface) {
        mSurface = surface;
    }
    public void setSurfaceTexture(SurfaceTexture surfaceTexture){
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (null != mSurface) {
            try {
                // The window canvas is replaced by the Surface's canvas, so while a Surface is set
                // the children are not drawn on screen.
                canvas = mSurface.lockCanvas(null);
                // CLEAR zeroes every pixel whatever the colour, wiping the previous frame before
                // the children redraw.
                canvas.drawColor(Color.parseColor("#00000000"), PorterDuff.Mode.CLEAR);
                super.dispatchDraw(canvas);

                mSurface.unlockCanvasAndPost(canvas);
            } catch (Surface.OutOfResourcesException e) {
                e.printStackTrace();
            }

        }
        // 每帧绘制后重新创建 Surface
        if (null != mSurface) {
            mSurface.release();
            // A new Surface is made from the stored SurfaceTexture for the next dispatchDraw.
            mSurface = new Surface(surfaceTexture);

        }
    }


}
