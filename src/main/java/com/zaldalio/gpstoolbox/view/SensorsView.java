/*
 * Receives readings through the int-mask SensorListener interface and draws each one into an
 * offscreen bitmap, which onDraw copies to the screen. The bitmap is rebuilt white on every size
 * change, and readings that arrive before it exists are dropped. Three stacked bands hold
 * orientation, accelerometer and magnetic field, each with three axis traces whose last y values
 * share one nine-slot array.
 */
package com.zaldalio.gpstoolbox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.view.View;

/**
 * Plots the orientation, accelerometer and magnetic field readings as scrolling traces, one
 * colour per axis. It is the sensor listener itself, through the int-mask sensor API.
 */
@SuppressWarnings("deprecation")
public class SensorsView extends View implements SensorListener {

    /**
     * Nine colours, one per band and axis, indexed as band * 3 + axis, the same index used for
     * mLastValues.
     */
    private static final int[] COLORS = {
            Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0x1E, 0x88, 0xE5),
            Color.rgb(0xFB, 0x8C, 0x00), Color.rgb(0x8E, 0x24, 0xAA), Color.rgb(0x00, 0x89, 0x7B),
            Color.rgb(0x6D, 0x4C, 0x41), Color.rgb(0x54, 0x6E, 0x7A), Color.rgb(0xD8, 0x1B, 0x60)};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap mBitmap;

    private Canvas mCanvas;

    private final float[] mLastValues = new float[9];

    private float mLastX;

    public SensorsView(Context context) {
        super(context);
        mPaint.setStrokeWidth(2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            // A resize loses the old traces. Setting mLastX to the width makes the first reading
            // wrap, which clears the plot and starts drawing at x 0.
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawColor(Color.WHITE);
            mLastX = w;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
    }

    /**
     * Each sensor gets a third of the height; a reading moves its trace one pixel to the right,
     * and the plot starts over at the left edge when it reaches the right one.
     */
    @Override
    public void onSensorChanged(int sensor, float[] values) {
        if (mCanvas == null) {
            return;
        }
        int row;
        float scale;
        if (sensor == SensorManager.SENSOR_ORIENTATION) {
            row = 0;
            scale = 1 / 360f;
        } else if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
            row = 1;
            scale = 1 / (SensorManager.STANDARD_GRAVITY * 2);
        } else if (sensor == SensorManager.SENSOR_MAGNETIC_FIELD) {
            row = 2;
            scale = 1 / (SensorManager.MAGNETIC_FIELD_EARTH_MAX * 2);
        } else {
            return;
        }
        // Each band is a third of the height; its middle is the zero line for its three traces.
        float band = getHeight() / 3f;
        float mid = band * row + band / 2;
        float newX = mLastX + 1;
        // At the right edge the whole plot is wiped and drawing restarts at x 0.
        if (newX >= getWidth()) {
            mCanvas.drawColor(Color.WHITE);
            newX = 0;
        }
        for (int i = 0; i < 3 && i < values.length; i++) {
            int k = row * 3 + i;
            // The scale maps a reading to a fraction of the band height. A reading of 180 degrees,
            // one standard gravity or the earth's maximum field each moves a trace half a band
            // from the middle, to the band's edge.
            float y = mid - values[i] * scale * band;
            mPaint.setColor(COLORS[k]);
            // At x 0 this pass has no previous point, so only the new y is stored.
            if (newX > 0) {
                mCanvas.drawLine(mLastX, mLastValues[k], newX, y, mPaint);
            }
            mLastValues[k] = y;
        }
        // The shared x advances only on a magnetic-field reading or a wrap. Until the next
        // magnetic reading moves it, orientation and accelerometer traces are drawn from the same
        // x to one pixel right of it.
        if (sensor == SensorManager.SENSOR_MAGNETIC_FIELD || newX == 0) {
            mLastX = newX;
        }
        invalidate();
    }

    @Override
    public void onAccuracyChanged(int sensor, int accuracy) {
    }
}
