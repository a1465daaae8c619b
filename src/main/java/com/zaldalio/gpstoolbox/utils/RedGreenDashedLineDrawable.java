/*
 * Draws a dashed line along the top edge of the canvas in 20-pixel runs that alternate green and
 * red. It reuses one Paint whose colour is switched for each run and one Path that is reset after
 * each run is drawn, and it passes alpha and colour filter straight to that Paint.
 */
package com.zaldalio.gpstoolbox.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * 一个用于画红绿虚线的Drawable，主要用于程序中直接画出这样的虚线
 */
public class RedGreenDashedLineDrawable extends Drawable {
    private float dashWith = 10f;
    private float dashGap = 5f;
    private Paint paint;
    private Path path;

    public RedGreenDashedLineDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        //设置虚线长度和两虚线间的间隔距离
        paint.setPathEffect(new DashPathEffect(new float[]{dashWith, dashGap}, 0));
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        path.reset();
        for (int i = 0; i < canvas.getWidth(); i = i + 20) {
            // The colour is set just before the run ending at i is drawn, so for width 100 the
            // runs 0–20 and 40–60 are green and 20–40 and 60–80 are red. The space from 80 to 100
            // stays empty because i never reaches the width.
            if (i % 40 == 0) {
                paint.setColor(Color.RED);
            } else if (i % 40 == 20) {
                paint.setColor(Color.GREEN);
            }
            if (i == 0) {
                path.moveTo(i, 0);
            } else {
                path.lineTo(i, 0);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(i, 0);
            }
            if (i == canvas.getWidth() - 1) {
                path.lineTo(i, canvas.getHeight());
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
