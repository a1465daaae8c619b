package com.zaldalio.gpstoolbox.newest.view.photoview;

import android.widget.ImageView;

/**
 * Zoom and tap handling of a PhotoView: the power module's attacher (and its OnPhotoTapListener).
 */
public class PhotoViewAttacher extends com.lib.highvoltage.view.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
