/*
 * Passes input frames to a GLThread instead of drawing them on the caller's surface. The first
 * onSurfaceCreated starts that thread with the current size and the EGL context current on the
 * calling thread. setInputSurfaceTexure supplies the input. After each startRead, one later
 * onDrawFrame passes the texture id and the SurfaceTexture on to the thread.
 */
package com.lib.railway.camera.renderer.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.util.Log;

import com.lib.railway.gles.GLThread;

import javax.microedition.khronos.opengles.GL10;

public class PBufferDrawer implements Drawer {

    private boolean isSurfaceCreated = false;
    private ReaderCallback readerCallback;
    private boolean read = false;
    boolean offlineCreated = false;

    /**
     * Default size given to the GLThread when setDataSize has not run before the first
     * onSurfaceCreated.
     */
    private int mSurfaceWidth = 100;
    private int mSurfaceHeight = 100;

    private GLThread glThread = new GLThread();

    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    public void startRead() {
        read = true;
    }

    public void stopRead() {
        read = false;
    }

    @Override
    public void setDataSize(int dataW, int dataH) {

        this.mSurfaceWidth = dataW;
        this.mSurfaceHeight = dataH;
        Log.d("wgg", "PBufferDrawer setDataSize()--->");
        try {
            // Exceptions here are only printed, so the stored size changes even if the resize
            // throws.
            glThread.resize(dataW, dataH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        isSurfaceCreated = true;
        Log.d("wgg", "PBufferDrawer onSurfaceCreated()--->");
        // The thread starts once; when the surface is created again, it is not restarted with the
        // newer context.
        if (!offlineCreated) {
            offlineCreated = true;
            // eglGetCurrentContext returns the context current on the calling thread, so this must
            // run on the GL thread.
            GLThread.GLConfig config = new GLThread.GLConfig(mSurfaceWidth, mSurfaceHeight, EGL14.eglGetCurrentContext());
            glThread.start(config);
        }
    }

    int inputTexureId;
    SurfaceTexture inputSurfaceTexture;

    public void setInputSurfaceTexure(int id, SurfaceTexture inputSurfaceTexture) {
        inputTexureId = id;
        this.inputSurfaceTexture = inputSurfaceTexture;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!read) {
            return;
        }
        // Clearing the flag makes each startRead produce at most one hand-off to the thread.
        read = false;
        try {
            glThread.setTextureId(inputTexureId);
            glThread.frameAvailable(inputSurfaceTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setReaderCallback(final ReaderCallback readerCallback) {
        this.readerCallback = readerCallback;
        // The pixels are read on the GLThread, which hands them to this callback.
        glThread.setReaderCallback(readerCallback == null ? null : new GLThread.ReaderCallback() {
            @Override
            public void onRead(int[] rgba, int width, int height) {
                readerCallback.onRead(rgba, width, height);
            }
        });
    }

    public interface ReaderCallback {

        void onRead(int[] buffer, int w, int h);

    }

}
