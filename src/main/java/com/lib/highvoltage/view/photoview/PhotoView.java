/*
 * An ImageView that hands all zoom and touch handling to a PhotoViewAttacher. The attacher is
 * created in the three-argument constructor, which the other constructors chain into. Every image
 * setter and every change of frame calls update(), which refits the image and drops any zoom.
 */
package com.lib.highvoltage.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that can be zoomed with two fingers or a double tap; see PhotoViewAttacher.
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // The attacher sets the scale type to MATRIX and makes itself this view's touch listener.
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView super constructor can call setImageDrawable for an android:src attribute
        // before mAttacher is assigned, so the null check is needed.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Update only when the frame really changed, so layout passes at the same size keep the
        // user's zoom.
        if (changed && mAttacher != null) {
            mAttacher.update();
        }
        return changed;
    }
}
