/*
 * Hands single camera frames to a separate GLThread that reads pixels off-screen. The first
 * onSurfaceCreated starts that thread with the data size and the EGL context current on the
 * calling thread. Each startRead arms one hand-off. The next onDrawFrame then passes the texture
 * set by setInputSurfaceTexure to the thread, whose results reach the ReaderCallback.
 */
package com.lib.highvoltage.camera.renderer.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.util.Log;

import com.lib.highvoltage.gles.GLThread;

import javax.microedition.khronos.opengles.GL10;

public class PBufferDrawer implements Drawer {

    private boolean isSurfaceCreated = false;
    private boolean read =false;
    private ReaderCallback readerCallback; //实时读取回调
    public PBufferDrawer() {

    }

    @Override
    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    public void startRead() {
        read=true;
    }

    public void stopRead() {
        read=false;
    }

    @Override
    public void setDataSize(int w, int h) {
        // The size defaults to 100x100 if this is never called before onSurfaceCreated. Exceptions
        // from resize are printed and ignored, so the caller's GL callback carries on.
        mSurfaceWidth =w;
        mSurfaceHeight = h;
        Log.d("wgg","PBufferDrawer setDataSize()--->");
        try {
            glThread.resize(w,h);
        }catch (Exception e){e.printStackTrace();}
    }
    boolean offlineCreated=false;
    private int mSurfaceWidth =100, mSurfaceHeight=100;
    private GLThread glThread=new GLThread();
    @Override
    public void onSurfaceCreated(GL10 gl) {
        isSurfaceCreated =true;
        Log.d("wgg","PBufferDrawer onSurfaceCreated()--->");
        // The flag means a recreated surface never starts the thread a second time.
        if(!offlineCreated){
            offlineCreated=true;

            GLThread.GLConfig config=  new GLThread.GLConfig(
                    mSurfaceWidth
                    , mSurfaceHeight
                    , EGL14.eglGetCurrentContext());
                glThread.start(config);
            }
    }
    int inputTexureId;
    SurfaceTexture inputSurfaceTexture;
    public void setInputSurfaceTexure(int inputTextureId, SurfaceTexture inputSurfaceTexture) {
        this.inputTexureId = inputTextureId;
        this.inputSurfaceTexture = inputSurfaceTexture;
    }
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // read is cleared here, so each startRead yields one hand-off on the next frame. Call
        // startRead again for another frame.
        if (!read) return;
        read=false;
        try {
            glThread.setTextureId(inputTexureId);
            glThread.frameAvailable(inputSurfaceTexture);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * A null callback clears the thread's callback rather than wrapping null.
     */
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
        void onRead(int[] data, int w, int h);
    }
}
