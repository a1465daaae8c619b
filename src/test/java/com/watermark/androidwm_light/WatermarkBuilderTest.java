/*
 * Tests of WatermarkBuilder on solid-colour bitmaps, with Robolectric's native graphics so that
 * drawing really changes pixels. An image mark must be scaled to its share of the photo width,
 * with its aspect ratio kept, and placed with its top-left corner at the given fractions. A text
 * mark must be drawn starting from its top-left fractional position. Pixels are probed inside and
 * outside the expected area, and the source photo must stay unchanged.
 */
package com.watermark.androidwm_light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkPosition;
import com.watermark.androidwm_light.bean.WatermarkText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatermarkBuilderTest {
    /**
     * The result is an ARGB_8888 bitmap of the given size in which every pixel has the given
     * colour.
     */
    private static Bitmap filled(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    @Test
    public void imageIsScaledToItsShareOfTheWidthAtItsPosition() {
        Bitmap photo = filled(200, 100, Color.WHITE);
        // Half the width, aspect kept (20x10 -> 100x50), top-left at (0, 50%): the bottom-left quarter.
        WatermarkImage mark = new WatermarkImage(filled(20, 10, Color.RED), new WatermarkPosition(0, 0.5));
        // Full alpha keeps the drawn pixels exactly Color.RED, so plain equality checks can be
        // used.
        mark.setImageAlpha(255);
        mark.setSize(0.5);

        Bitmap out = WatermarkBuilder.create(RuntimeEnvironment.getApplication(), photo)
                .loadWatermarkImage(mark).getWatermark().getOutputImage();

        // The mark covers x 0 to 99 and y 50 to 99, so (10,60) and (95,95) lie inside it, (110,60)
        // lies to its right and (10,40) lies above it.
        assertEquals(Color.RED, out.getPixel(10, 60));
        assertEquals(Color.RED, out.getPixel(95, 95));
        assertEquals(Color.WHITE, out.getPixel(110, 60));
        assertEquals(Color.WHITE, out.getPixel(10, 40));
        // The output is a separate bitmap; the photo passed in keeps its white pixel.
        assertEquals(Color.WHITE, photo.getPixel(10, 60));
    }

    @Test
    public void textIsDrawnFromItsTopLeftCorner() {
        Bitmap photo = filled(200, 100, Color.WHITE);
        // On a 200x100 photo, positions 0.5 and 0.5 put the text's top-left corner at pixel
        // (100,50).
        WatermarkText text = new WatermarkText("WWWW").setPositionX(0.5).setPositionY(0.5)
                .setTextColor(Color.BLACK).setTextAlpha(255).setTextSize(20).setRotation(0);

        Bitmap out = WatermarkBuilder.create(RuntimeEnvironment.getApplication(), photo)
                .loadWatermarkTexts(Collections.singletonList(text)).getWatermark().getOutputImage();

        // Dark pixels are expected only in the lower-right quarter. The left half and rows 0 to 47
        // must stay white.
        assertTrue(dark(out, 100, 200, 50, 100) > 0);
        assertEquals(0, dark(out, 0, 100, 0, 100));
        assertEquals(0, dark(out, 0, 200, 0, 48));
    }

    /**
     * The count covers pixels in columns x0 to x1-1 and rows y0 to y1-1 whose red channel is below
     * 128. White background has red 255, so only drawn black text counts.
     */
    private static int dark(Bitmap b, int x0, int x1, int y0, int y1) {
        int n = 0;
        for (int x = x0; x < x1; x++) {
            for (int y = y0; y < y1; y++) {
                if (Color.red(b.getPixel(x, y)) < 128) {
                    n++;
                }
            }
        }
        return n;
    }
}
