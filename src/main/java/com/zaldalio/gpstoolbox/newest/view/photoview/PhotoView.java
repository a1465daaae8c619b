package com.zaldalio.gpstoolbox.newest.view.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image of the image browser: the power module's PhotoView.
 */
public class PhotoView extends com.lib.highvoltage.view.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
