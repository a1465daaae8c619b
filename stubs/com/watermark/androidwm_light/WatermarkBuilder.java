// Stand-in for androidwm-light's WatermarkBuilder: collects the image and text watermarks for one
// background bitmap; getWatermark draws them (see Watermark).
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;

import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

public class WatermarkBuilder {
    private final Context context;
    private final Bitmap background;
    private final List<WatermarkImage> images = new ArrayList<>();
    private final List<WatermarkText> texts = new ArrayList<>();

    private WatermarkBuilder(Context context, Bitmap background) {
        this.context = context;
        this.background = background;
    }

    public static WatermarkBuilder create(Context context, Bitmap background) {
        return new WatermarkBuilder(context, background);
    }

    public WatermarkBuilder loadWatermarkImage(WatermarkImage image) {
        images.add(image);
        return this;
    }


    public WatermarkBuilder loadWatermarkTexts(List<WatermarkText> list) {
        texts.addAll(list);
        return this;
    }

    public Watermark getWatermark() {
        return new Watermark(context, background, images, texts);
    }
}
