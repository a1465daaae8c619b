/*
 * Zooms and pans an image inside its ImageView using three matrices. mBaseMatrix fits the drawable
 * centred in the view, mSuppMatrix holds the user's zoom and pan, and mDrawMatrix is their
 * product, pushed to the view by applyMatrix. Each touch event goes through onTouch to both a
 * ScaleGestureDetector and a GestureDetector, and their callbacks change mSuppMatrix. update()
 * must run after the drawable or size changes to rebuild the base fit.
 */
package com.lib.highvoltage.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Fits the image into its ImageView and lets the user scale (1x to 3x), pan and double tap it.
 * A single tap on the image is reported with its position as a fraction of the image size.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    /**
     * These limits apply to the user scale in mSuppMatrix, relative to the fitted size, not to the
     * bitmap's pixel size.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * A scratch buffer reused by getScale to avoid allocating on every gesture event.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // This replaces any touch listener already set on the view.
        imageView.setOnTouchListener(this);
        // setImageMatrix only takes effect with ScaleType.MATRIX.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The factor is clamped so the result stays in range. For example, at scale 2.5 a
                // factor of 1.5 would give 3.75, so the factor becomes 3 / 2.5 = 1.2 and the scale
                // lands on 3.
                float scale = getScale();
                if (scale * factor < MIN_SCALE) {
                    factor = MIN_SCALE / scale;
                } else if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                // Scaling around the gesture focus keeps the point under the fingers fixed on
                // screen.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags only pan when zoomed in; at 1x they are consumed without moving the image.
                if (getScale() > MIN_SCALE) {
                    // distanceX/Y are the previous position minus the current one, so they are
                    // negated to move the image with the finger.
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    // This stops a parent such as a ViewPager from taking the drag as a page
                    // swipe. It assumes the view has a parent.
                    mImageView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between zoomed and fitted. Any zoom resets to fitted, and at
                // 1x the image is scaled 3x around the tapped point.
                if (getScale() > MIN_SCALE) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(MAX_SCALE, MAX_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    // The tap is reported as a fraction of the drawn image. For example, with
                    // rect.left 100 and width 400, a tap at x 300 gives 0.5. Taps outside the
                    // image are not reported.
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Fits a new drawable or view size again and resets the zoom.
     */
    public void update() {
        Drawable d = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // If the view has no size yet, or the drawable has no intrinsic size, the base matrix
        // stays identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        // This is applied even when no fit was computed, so the old zoom is still cleared from the
        // view.
        applyMatrix();
    }

    public float getScale() {
        mSuppMatrix.getValues(mValues);
        // Only MSCALE_X is read because scaling here is always uniform and panning does not change
        // it.
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Maps the drawable's bounds through the current draw matrix to find where the image appears
     * in the view. It returns null when there is no drawable.
     */
    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    private void applyMatrix() {
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies the user matrix after the fit, so it works in view coordinates. That
        // is why event focus points can be passed to it directly.
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        // The gesture detector is called before the ||, so it still receives every event even when
        // the scale detector has already handled it.
        handled = mGestureDetector.onTouchEvent(event) || handled;
        return handled;
    }
}
