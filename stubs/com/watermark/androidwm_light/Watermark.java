// Stand-in for androidwm-light's Watermark: draws the loaded image and texts onto a mutable copy
// of the background bitmap; getOutputImage returns that copy (the background is left as it was).
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.List;

public class Watermark {
    private final Bitmap outputImage;

    Watermark(Context context, Bitmap background, List<WatermarkImage> images, List<WatermarkText> texts) {
        outputImage = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(outputImage);
        int w = outputImage.getWidth();
        int h = outputImage.getHeight();
        for (WatermarkImage wi : images) {
            Bitmap img = wi.getImage();
            if (img == null || img.getWidth() == 0) {
                continue;
            }
            int left = (int) Math.round(wi.getPosition().getPositionX() * w);
            int top = (int) Math.round(wi.getPosition().getPositionY() * h);
            int dw = (int) Math.round(wi.getSize() * w);
            int dh = (int) Math.round((double) dw * img.getHeight() / img.getWidth());
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(wi.getAlpha());
            canvas.drawBitmap(img, null, new Rect(left, top, left + dw, top + dh), paint);
        }
        float density = context.getResources().getDisplayMetrics().density;
        for (WatermarkText wt : texts) {
            if (wt.getText() == null) {
                continue;
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(wt.getTextColor());
            paint.setAlpha(wt.getTextAlpha());
            paint.setTextSize((float) (wt.getTextSize() * density));
            if (wt.getShadowRadius() > 0) {
                paint.setShadowLayer(wt.getShadowRadius(), wt.getShadowDx(), wt.getShadowDy(), wt.getShadowColor());
            }
            float x = (float) (wt.getPosition().getPositionX() * w);
            float y = (float) (wt.getPosition().getPositionY() * h);
            canvas.save();
            canvas.rotate((float) wt.getRotation(), x, y);
            // The position is the top of the text line, so the baseline sits one ascent below it.
            canvas.drawText(wt.getText(), x, y - paint.ascent(), paint);
            canvas.restore();
        }
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
