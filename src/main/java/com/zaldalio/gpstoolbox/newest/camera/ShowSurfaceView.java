/*
 * Tracks whether the SurfaceView's drawing surface exists: the view registers itself as its
 * holder's callback, sets ready when the surface is created and clears it when it is destroyed,
 * and isReady reports that flag.
 */
package com.zaldalio.gpstoolbox.newest.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The surface the camera preview is drawn on; ready once its surface exists.
 */
public class ShowSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private boolean ready;

    public ShowSurfaceView(Context context) {
        this(context, null);
    }

    public ShowSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor reaches this registration through the two-argument one.
        getHolder().addCallback(this);
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ready = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ready = false;
    }
}
