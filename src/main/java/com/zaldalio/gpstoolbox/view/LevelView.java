package com.zaldalio.gpstoolbox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round spirit level: the bubble moves off the centre as the device tilts. setAngle takes the
 * tilts in degrees about the horizontal and vertical axes; 90 degrees puts the bubble on the rim.
 */
public class LevelView extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private double mAngleX;

    private double mAngleY;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(4);
        mRingPaint.setColor(Color.DKGRAY);
        mBubblePaint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
    }

    public void setAngle(double angleX, double angleY) {
        mAngleX = Math.max(-90, Math.min(90, angleX));
        mAngleY = Math.max(-90, Math.min(90, angleY));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - mRingPaint.getStrokeWidth();
        float bubble = radius / 5f;
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        canvas.drawCircle(cx, cy, bubble * 1.2f, mRingPaint);
        float reach = radius - bubble;
        canvas.drawCircle(cx + (float) (mAngleX / 90 * reach), cy + (float) (mAngleY / 90 * reach), bubble, mBubblePaint);
    }
}
