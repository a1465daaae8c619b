/*
 * Draws the text twice: first into the optional Surface over a transparent background, then onto
 * the normal view canvas.
 */
package com.lib.highvoltage.camera.view;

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


    public void setSurface(Surface mSurface) {
        this.mSurface = mSurface;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.d("wgg", "onDraw()--->");
        // The Surface canvas keeps its old pixels unless it is cleared, so it is wiped each time
        // before the text is drawn again.
        if (mSurface != null) {
            Log.d("wgg", "draw into texture");
            try {
                Canvas c = mSurface.lockCanvas(null);
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                super.onDraw(c);
                mSurface.unlockCanvasAndPost(c);
            } catch (Surface.OutOfResourcesException e) {
                e.printStackTrace();
            }
        }
        // The on-screen drawing happens whether or not a Surface is set.
        super.onDraw(canvas);
    }


}
