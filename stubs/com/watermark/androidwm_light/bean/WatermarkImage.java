// Stand-in for androidwm-light's image watermark: a bitmap, where it goes, its width as a
// fraction of the background's width (height keeps the aspect ratio) and its alpha (0..255).
package com.watermark.androidwm_light.bean;

import android.graphics.Bitmap;

public class WatermarkImage {
    private final Bitmap image;
    private final WatermarkPosition position;
    private double size = 0.2;
    private int alpha = 255;

    public WatermarkImage(Bitmap image, WatermarkPosition position) {
        this.image = image;
        this.position = position;
    }

    public WatermarkImage setSize(double size) {
        this.size = size;
        return this;
    }

    public WatermarkImage setImageAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public Bitmap getImage() {
        return image;
    }

    public WatermarkPosition getPosition() {
        return position;
    }

    public double getSize() {
        return size;
    }

    public int getAlpha() {
        return alpha;
    }
}
