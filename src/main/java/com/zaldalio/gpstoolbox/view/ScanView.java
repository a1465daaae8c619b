/*
 * Draws a blinking target bitmap and its distance label on a canvas rotated about the view's
 * center, so the target's height above center reflects the last distance and the rotation reflects
 * the last angle passed to setLocation. setLocation stores the values, places the target using
 * centerX and centerY from the previous onDraw, and invalidates. onDraw then recomputes the
 * center, fixes the distance scale on the first frame with a positive distance, and paints.
 */
package com.zaldalio.gpstoolbox.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;

public class ScanView extends View
{

    private float degree;

    private int iCount;
    /**
     * Pixels kept above the farthest target position; also the upper bound for tary.
     */
    private static final float margin = 40;
    private Paint redPaint;
    private Paint yellowPaint;
    private Resources res;
    private Bitmap tarOn;
    private Bitmap tarOff;
    private Bitmap tarBmp;

    private float tarx = 100;
    private float tary = 100;
    private float centerX ,centerY;
    private float distance;

    /**
     * Distance units per pixel, set once so the first positive distance lands at the top margin;
     * later distances are placed relative to it.
     */
    private float scaleDistance = 0;
    private boolean isFirstShow = true;
    public ScanView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setKeepScreenOn(true);
        this.res = this.getResources();
        tarOn = BitmapFactory.decodeResource(res, R.drawable.target_on);
        tarOff = BitmapFactory.decodeResource(res, R.drawable.target_off);
        tarBmp = tarOn;
        int fontSize = DensityUtil.dip2px(context, 14);
        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setAntiAlias(true);
        redPaint.setTextSize(fontSize);

        yellowPaint = new Paint();
        yellowPaint.setColor(Color.YELLOW);
        yellowPaint.setAntiAlias(true);
        yellowPaint.setTextSize(fontSize);

    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        centerX = this.getWidth()/2;
        centerY = this.getHeight()/2;

        // Example: a height of 1080 gives centerY 540, and a first distance of 100 gives
        // scaleDistance 100/(540-40) = 0.2 units per pixel.
        if(isFirstShow && distance > 0 && centerY > 0){
            isFirstShow = false;
            scaleDistance = distance/(centerY - margin);
        }

        // Drawn before the rotation, so this text stays upright near the top left.
        String t = "TARY:"+tary+",UNIT:"+scaleDistance +",CY:" +centerY;
        canvas.drawText(t,DensityUtil.dip2px(getContext(),70),DensityUtil.dip2px(getContext(),12),yellowPaint);
        // Rotating the whole canvas by degree about the center swings the target, which sits
        // straight above the center, around to that angle.
        canvas.rotate(degree, centerX, centerY);
        canvas.save();
        canvas.drawBitmap(tarBmp, tarx - tarBmp.getWidth()/2, tary - tarBmp.getHeight()/2, redPaint);
        canvas.drawText(StringTools.round4(distance,2) + "米", tarx-25, tary-15, yellowPaint);
        canvas.restore();
    }


    public void setLocation(float distance,float degree){
        this.distance = distance;
        this.degree = degree;
        // Each update flips between the on and off bitmaps, so the target blinks at the update
        // rate; the reset past 10000 keeps the counter small.
        iCount++;
        if(iCount > 10000){
            iCount = 0 ;
        }
        if(iCount % 2 == 0 ){
            tarBmp = tarOn;
        }else{
            tarBmp = tarOff;
        }
        tarx = centerX ;

        // Within 3 units the target sits on the center itself.
        if(distance <= 3)
        {
            tary = centerY;
        }
        else
        {
            // Continuing the example, a later distance of 50 gives 540 - 50/0.2 = 290; results are
            // clamped between margin and centerY, so farther targets stop at the top margin.
            tary = centerY - distance/scaleDistance;
            if(tary < margin){
                tary = margin;
            }else if(tary > centerY){
                tary = centerY;
            }
        }
        invalidate();
    }
}
