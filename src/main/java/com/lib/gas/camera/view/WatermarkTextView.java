/*
 * A text view that renders its text twice on each onDraw: first into an attached Surface, which is
 * cleared to transparent before posting, and then onto the normal view canvas.
 */
package com.lib.gas.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;

import androidx.appcompat.widget.AppCompatTextView;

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

    public void setSurface(Surface surface){
        mSurface = surface;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("wgg", "onDraw()--->");
        if (mSurface != null) {
            Log.d("wgg", "draw into texture");
            try {
                // Passing null locks the whole surface, not just a dirty region.
                Canvas surfaceCanvas = mSurface.lockCanvas(null);
                // The surface canvas is cleared first, so the old text does not show through;
                // each successful lock is paired with this unlock.
                surfaceCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                super.onDraw(surfaceCanvas);
                mSurface.unlockCanvasAndPost(surfaceCanvas);
            } catch (Surface.OutOfResourcesException e) {
                // When the lock fails, nothing is posted to the Surface, but the on-screen drawing
                // below still happens.
                e.printStackTrace();
            }
        }

        // The on-screen draw runs whether or not a Surface is set, so the view stays visible in
        // the layout.
        super.onDraw(canvas);
    }
}
