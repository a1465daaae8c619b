/*
 * Hands single camera frames to a GLThread for off-screen processing. onSurfaceCreated starts the
 * thread with the data size and the EGL context current on the caller. setInputSurfaceTexure
 * supplies the texture to send. startRead arms a capture that the next onDrawFrame performs and
 * then clears, and results come back through setReaderCallback.
 */
package com.lib.gas.camera.renderer.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.util.Log;

import com.lib.gas.gles.GLThread;

import javax.microedition.khronos.opengles.GL10;

public class PBufferDrawer implements Drawer {
    private boolean isSurfaceCreated  = false;

    private boolean read = false;

    @Override
    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    public void startRead() {
        read = true;
    }

    public void stopRead() {
        read = false;
    }

    /**
     * The GLThread config uses these 100x100 defaults if setDataSize has not run before
     * onSurfaceCreated.
     */
    private int mSurfaceWidth =100;
    private int mSurfaceHeight =100;


    private GLThread glThread  = new GLThread();

    @Override
    public void setDataSize(int dataW, int dataH) {
        this.mSurfaceWidth = dataW;
        this.mSurfaceHeight = dataH;
        Log.d("wgg","PBufferDrawer setDataSize()--->");
        // Exceptions from the thread are printed and swallowed, so a failed resize still leaves
        // the stored size updated.
        try {
            glThread.resize(dataW,dataH);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

     boolean offlineCreated = false;

    @Override
    public void onSurfaceCreated(GL10 gl) {
        isSurfaceCreated = true;
        Log.d("wgg","PBufferDrawer onSurfaceCreated()--->");
        // Guarded so a repeated onSurfaceCreated does not start the thread again; the config keeps
        // the first context it saw.
        if(!offlineCreated){
            offlineCreated = true;
            GLThread.GLConfig conf = new GLThread.GLConfig(mSurfaceWidth,
                mSurfaceHeight,
                EGL14.eglGetCurrentContext());
            glThread.start(conf);
        }

    }

    public void setInputSurfaceTexure(int inputTexureId,SurfaceTexture inputSurfaceTexture){
        this.inputTexureId = inputTexureId;
        this.inputSurfaceTexture = inputSurfaceTexture;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    /**
     * Stay 0 and null until setInputSurfaceTexure is called, and they are sent as they are.
     */
    int inputTexureId;
    SurfaceTexture inputSurfaceTexture;
    @Override
    public void onDrawFrame(GL10 gl) {
        if (!read)
            return;
        // Clearing read here makes each startRead capture exactly one frame.
        read = false;
        try {
            glThread.setTextureId(inputTexureId);
            glThread.frameAvailable(inputSurfaceTexture);
        }catch (Exception e){
            e.printStackTrace();
        }


    }


    private ReaderCallback readerCallback;

    /**
     * A null callback clears the GLThread's callback; otherwise an adapter forwards the pixels and
     * size unchanged.
     */
    public void setReaderCallback(final ReaderCallback callback) {
        readerCallback = callback;
        // The pixels are read on the GLThread, which hands them to this callback.
        glThread.setReaderCallback(callback == null ? null : new GLThread.ReaderCallback() {
            @Override
            public void onRead(int[] rgba, int width, int height) {
                callback.onRead(rgba, width, height);
            }
        });
    }

    public interface ReaderCallback {
        void onRead(int[] pixels, int width, int height);
    }

}
