/*
 * Draws camera frames on a CameraGLSurfaceView by passing each GL lifecycle callback to a list of
 * Drawer objects, in the order they were added. When its SurfaceTexture has a new frame, it asks
 * the stored view to render. It keeps the view reference that the GL callbacks hand in. It reports
 * surface creation and size change to an optional listener on the main thread through a Handler.
 */
package com.lib.highvoltage.camera.renderer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lib.highvoltage.camera.renderer.drawer.Drawer;
import com.lib.highvoltage.camera.view.CameraGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraGLRenderer implements CameraGLSurfaceView.GLRenderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Bound to the main looper, so listener callbacks run on the main thread rather than on the GL
     * thread that sends the messages.
     */
    private LocalHandler handler = new LocalHandler(Looper.getMainLooper());

    /**
     * Drawers run in insertion order each frame, so later ones draw over earlier ones, with alpha
     * blending.
     */
    private List<Drawer> mDrawerManager = new ArrayList<>();

    private CameraGLSurfaceView glSurfaceView;

    private int dataWidth;
    private int dataHeight;

    private CameraGLRenderer.OnRendererStatusListener onRendererStatusListener;

    public interface OnRendererStatusListener {
        void onSurfaceCreated();
        void onSurfaceChanged();
    }


    public class LocalHandler extends Handler {

        public static final int ON_INPUT_SURFACE_CREATED = 11;
        public static final int ON_SURFACE_UPDATE = 12;

        public LocalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_INPUT_SURFACE_CREATED:
                    if (onRendererStatusListener != null) {
                        onRendererStatusListener.onSurfaceCreated();
                    }
                    break;
                case ON_SURFACE_UPDATE:
                    if (onRendererStatusListener != null) {
                        onRendererStatusListener.onSurfaceChanged();
                    }
                    break;
            }
        }
    }


    /**
     * Reaches only drawers added so far; addDrawer does not pass the stored size to drawers added
     * later.
     */
    public void setDataSize(int width, int height) {
        this.dataWidth = width;
        this.dataHeight = height;
        for(Drawer d : mDrawerManager){
            d.setDataSize(width, height);
        }
    }

    public void addDrawer(Drawer drawer) {
        mDrawerManager.add(drawer);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surface) {
        // The view is null until onSurfaceCreated, so frames that arrive earlier trigger no
        // render.
        if(glSurfaceView != null){
            glSurfaceView.requestRender();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config, CameraGLSurfaceView view) {
        Log.d("wgg", "onSurfaceCreated()--->");
        this.glSurfaceView = view;

        // Standard alpha blending, so translucent output from one drawer shows what earlier
        // drawers drew.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA,
                GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Drawers added after this point miss their onSurfaceCreated setup.
        for (Drawer d : mDrawerManager) {
            d.onSurfaceCreated(gl);
        }
        handler.sendEmptyMessage(LocalHandler.ON_INPUT_SURFACE_CREATED);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height, CameraGLSurfaceView view) {
        Log.i("wgg", String.format("onSurfaceChanged()---> width=%d , height=%d", width, height));
        this.glSurfaceView = view;

        // The viewport covers the whole surface before the drawers learn the new size.
        GLES20.glViewport(0, 0, width, height);
        for (Drawer d : mDrawerManager) {
            d.onSurfaceChanged(gl, width, height);
        }
        handler.sendEmptyMessage(LocalHandler.ON_SURFACE_UPDATE);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clears to transparent black every frame before the drawers paint.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        for (Drawer d : mDrawerManager) {
            d.onDrawFrame(gl);
        }
    }

    public void setOnGLRenderStatusListener(CameraGLRenderer.OnRendererStatusListener rendererListener) {
        this.onRendererStatusListener = rendererListener;
    }
}
