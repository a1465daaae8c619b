package com.zaldalio.gpstoolbox.newest.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of the image browser: the power module's PhotoViewPager, which ignores the touch
 * errors that zoomed images cause.
 */
public class PhotoViewPager extends com.lib.highvoltage.view.PhotoViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
