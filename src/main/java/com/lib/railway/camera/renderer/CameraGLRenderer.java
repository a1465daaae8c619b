/*
 * Renders the camera preview on a CameraGLSurfaceView by passing each GL callback to a list of
 * Drawer objects in the order they were added. Each new SurfaceTexture frame calls requestRender
 * on the view stored by onSurfaceCreated or onSurfaceChanged. Each draw clears to transparent
 * black before the drawers paint with alpha blending. Surface creation and size changes are
 * relayed through a main-looper Handler to an optional OnRendererStatusListener.
 */
package com.lib.railway.camera.renderer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lib.railway.camera.renderer.drawer.Drawer;
import com.lib.railway.camera.view.CameraGLSurfaceView;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraGLRenderer implements CameraGLSurfaceView.GLRenderer,SurfaceTexture.OnFrameAvailableListener {
    private int dataWidth ,dataHeight;


    private CameraGLSurfaceView glSurfaceView;

    private LocalHandler handler = new LocalHandler(Looper.getMainLooper());

    private List<Drawer> mDrawerManager = new ArrayList<>();

    /**
     * Stores the size and forwards it only to drawers already in the list; drawers added later do
     * not get it from this call.
     */
    public void setDataSize(int dataWidth, int dataHeight) {
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        for (Drawer drawer : mDrawerManager){
            drawer.setDataSize(dataWidth,dataHeight);
        }
    }

    public void addDrawer(Drawer drawer){
        mDrawerManager.add(drawer);
    }
    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // No render is requested until a surface callback has stored the view.
        if ( glSurfaceView != null)
            glSurfaceView.requestRender();

    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config, CameraGLSurfaceView surfaceView) {
        Log.d("wgg","onSurfaceCreated()--->");
        glSurfaceView = surfaceView;

        //启用混合
        GLES20.glEnable ( GLES20.GL_BLEND ) ;
        // Source-alpha blending lets a drawer's partly transparent output composite over what
        // earlier drawers painted.
        GLES20.glBlendFunc ( GLES20.GL_SRC_ALPHA , GLES20.GL_ONE_MINUS_SRC_ALPHA ) ;

        for (Drawer drawer : mDrawerManager){
            drawer.onSurfaceCreated(gl);
        }
        // The listener is notified through the handler, after every drawer has done its surface
        // setup.
        handler.sendEmptyMessage(LocalHandler.ON_INPUT_SURFACE_CREATED);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height, CameraGLSurfaceView surfaceView) {
        Log.i("wgg",String.format("onSurfaceChanged()---> width=%d , height=%d",width,height));
        this.glSurfaceView = surfaceView;

        GLES20.glViewport(0, 0, width, height);

        for (Drawer drawer : mDrawerManager){
            drawer.onSurfaceChanged(gl,width,height);
        }
        handler.sendEmptyMessage(LocalHandler.ON_SURFACE_UPDATE);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        for (Drawer drawer : mDrawerManager){
            drawer.onDrawFrame(gl);
        }
    }

    /**
     * Messages sent from the GL callbacks are handled on the main looper. The listener field is
     * read at handling time, so a listener set between send and handling still receives the event.
     */
    public class LocalHandler extends Handler {
        public static final int ON_INPUT_SURFACE_CREATED    = 11;
        public static final int ON_SURFACE_UPDATE           = 12;

        public LocalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ON_INPUT_SURFACE_CREATED:
                    if (onRendererStatusListener != null) onRendererStatusListener.onSurfaceCreated();
                    break;
                case ON_SURFACE_UPDATE:
                    if (onRendererStatusListener != null) onRendererStatusListener.onSurfaceChanged();
                    break;
            }
        }
    }

    public interface OnRendererStatusListener{
        void onSurfaceCreated();
        void onSurfaceChanged();
    }

    private OnRendererStatusListener onRendererStatusListener;

    public void setOnGLRenderStatusListener(OnRendererStatusListener listener){
        this.onRendererStatusListener = listener;
    }
}
