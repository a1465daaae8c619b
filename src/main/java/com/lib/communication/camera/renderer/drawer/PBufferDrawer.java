/*
 * Hands camera frames to a separate GLThread for offscreen reading, one frame per request.
 * onSurfaceCreated starts that thread with the current size and the current EGL14 context, and
 * setDataSize resizes it. Each time startRead has armed it, onDrawFrame passes on the texture id
 * and SurfaceTexture stored by setInputSurfaceTexure. Pixels come back through the registered
 * ReaderCallback.
 */
package com.lib.communication.camera.renderer.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.util.Log;

import com.lib.communication.gles.GLThread;

import javax.microedition.khronos.opengles.GL10;

//=============================================================================
//离屏缓存Drawer
//=============================================================================
public class PBufferDrawer implements Drawer {
    private boolean isSurfaceCreated = false;
    private boolean read = false;

    private ReaderCallback readerCallback;

    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    public void startRead() {
        read = true;
    }

    public void stopRead() {
        read = false;
    }


    int inputTexureId;
    SurfaceTexture inputSurfaceTexture;
    private GLThread glThread = new GLThread();
    /**
     * This offscreen size is used if setDataSize has not run before onSurfaceCreated starts the
     * thread.
     */
    private int mSurfaceWidth = 100;
    private int mSurfaceHeight = 100;

    @Override
    public void setDataSize(int w, int h) {
        mSurfaceWidth = w;
        mSurfaceHeight = h;
        Log.d("wgg", "PBufferDrawer setDataSize()--->");
        try {
            // Any exception from resize is printed and swallowed, while the stored size stays
            // changed.
            glThread.resize(mSurfaceWidth, mSurfaceHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        isSurfaceCreated = true;
        Log.d("wgg", "PBufferDrawer onSurfaceCreated()--->");

        // the offscreen thread is started only once, sharing the current EGL context
        if (offlineCreated) return;
        offlineCreated = true;

        GLThread.GLConfig glConfig = new GLThread.GLConfig(mSurfaceWidth, mSurfaceHeight, EGL14.eglGetCurrentContext());
        glThread.start(glConfig);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    public void setInputSurfaceTexure(int inputTexureId, SurfaceTexture inputSurfaceTexture) {
        this.inputTexureId = inputTexureId;
        this.inputSurfaceTexture = inputSurfaceTexture;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The flag is cleared before forwarding, so each startRead sends at most one frame. If
        // setInputSurfaceTexure was never called, the id and texture are still 0 and null.
        if (!read) return;
        read = false;
        try {
            glThread.setTextureId(inputTexureId);
            glThread.frameAvailable(inputSurfaceTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean offlineCreated = false;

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
        void onRead(int argb[], int w, int h);
    }
}
