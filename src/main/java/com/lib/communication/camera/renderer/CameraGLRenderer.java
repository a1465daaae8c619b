/*
 * Draws camera frames through a list of Drawers: each GL surface callback and each frame is passed
 * to every Drawer in the order they were added. A new frame on the camera SurfaceTexture requests
 * a render from the view captured in the surface callbacks. Surface created and changed events are
 * posted to a main-thread Handler, so the status listener runs there rather than on the GL thread.
 * Drawers added after the surface is created miss onSurfaceCreated, so add them first.
 */
package com.lib.communication.camera.renderer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lib.communication.camera.renderer.drawer.Drawer;
import com.lib.communication.camera.view.CameraGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraGLRenderer implements CameraGLSurfaceView.GLRenderer, SurfaceTexture.OnFrameAvailableListener {

    /**
     * Bound to the main looper, so listener callbacks run on the main thread rather than the GL
     * thread.
     */
    private LocalHandler handler = new LocalHandler(Looper.getMainLooper());
    private CameraGLSurfaceView glSurfaceView;
    private int dataWidth, dataHeight;
    private List<Drawer> mDrawerManager = new ArrayList<>();
    private OnRendererStatusListener onRendererStatusListener;

    public class LocalHandler extends Handler {

        public static final int ON_INPUT_SURFACE_CREATED = 11;

        public static final int ON_SURFACE_UPDATE = 12;

        public LocalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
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

    public void setDataSize(int dataWidth, int dataHeight) {
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        // Only drawers already added get the size; one added afterwards does not receive it here.
        for (Drawer drawer : mDrawerManager) {
            drawer.setDataSize(dataWidth, dataHeight);
        }
    }

    public void addDrawer(Drawer drawer) {
        mDrawerManager.add(drawer);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Frames that arrive before onSurfaceCreated has stored the view are dropped without a
        // render request.
        if (glSurfaceView != null) {
            glSurfaceView.requestRender();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig config, CameraGLSurfaceView view) {
        Log.d("wgg", "onSurfaceCreated()--->");
        glSurfaceView = view;
        // Standard alpha blending, so a later Drawer's translucent pixels mix over what earlier
        // ones drew.
        GLES20.glEnable(GLES20.GL_BLEND);// 开启混合模式
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        for (Drawer drawer : mDrawerManager) {
            drawer.onSurfaceCreated(gl10);
        }
        // Sent only after every drawer has been set up, so the listener sees a ready pipeline.
        handler.sendEmptyMessage(LocalHandler.ON_INPUT_SURFACE_CREATED);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height, CameraGLSurfaceView view) {
        Log.i("wgg", String.format("onSurfaceChanged()---> width=%d , height=%d", width, height));
        glSurfaceView = view;
        // The viewport covers the whole surface for all drawers.
        GLES20.glViewport(0, 0, width, height);

        for (Drawer drawer : mDrawerManager) {
            drawer.onSurfaceChanged(gl10, width, height);
        }
        handler.sendEmptyMessage(LocalHandler.ON_SURFACE_UPDATE);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Clears to transparent black each frame; drawers then paint in list order, later ones on
        // top.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        for (Drawer drawer : mDrawerManager) {
            drawer.onDrawFrame(gl10);
        }
    }

    public interface OnRendererStatusListener {

        // 开始加入新的Drawer
        public void onSurfaceCreated();

        // SurfaceView大小有更新 可以重新修改数据、回调等
        public void onSurfaceChanged();

    }

    public void setOnGLRenderStatusListener(OnRendererStatusListener mListener) {
        onRendererStatusListener = mListener;
    }

}
