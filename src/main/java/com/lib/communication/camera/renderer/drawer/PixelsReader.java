/*
 * Reads back whatever the current framebuffer holds, at surface size, on every frame while
 * startRead has armed it. It converts the pixels to top-down ARGB rows and hands them to a
 * ReaderCallback. The arrays are sized in onSurfaceChanged, so a surface size must exist before
 * reading; setDataSize is ignored.
 */
package com.lib.communication.camera.renderer.drawer;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PixelsReader implements Drawer {

    private ReaderCallback readerCallback;

    private boolean isSurfaceCreated = false;
    private  boolean read = false;
    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    public void startRead(){
        read = true;
    }
    public void stopRead(){
        read = false;
    }

    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private int[] rgba;
    private int[] argb;
    private IntBuffer rgbaBuff;

    @Override
    public void onSurfaceCreated(GL10 gl) {
        isSurfaceCreated = true;
    }

    @Override
    public void setDataSize(int w, int h) {

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth  = width;
        mSurfaceHeight= height;
        // These arrays are reallocated on every size change at width*height ints, e.g. 1080x1920
        // gives 2073600. rgbaBuff wraps rgba so glReadPixels fills the array directly.
        rgba = new int[mSurfaceWidth*mSurfaceHeight];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[mSurfaceWidth*mSurfaceHeight];
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The flag stays set, so every frame is read until stopRead.
        if(!read) return;

        GLES20.glReadPixels(0,0, mSurfaceWidth, mSurfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();
        // swap red and blue channels and flip rows vertically
        for (int i = 0, k = 0; i < mSurfaceHeight; i++, k++) {
            for (int j = 0; j < mSurfaceWidth; j++) {
                argb[(mSurfaceHeight - k - 1) * mSurfaceWidth+j]
                        = (rgba[i * mSurfaceWidth + j] & 0xff00ff00)
                        | ((rgba[i * mSurfaceWidth + j] << 16) & 0x00ff0000)
                        | ((rgba[i * mSurfaceWidth + j] >> 16) & 0x000000ff);
            }
        }
        // The same argb array is passed on every read and is overwritten by the next one.
        if (readerCallback != null) {
            readerCallback.onRead(argb, mSurfaceWidth, mSurfaceHeight);
        }
    }


    public void setReaderCallback(ReaderCallback readerCallback) {
        this.readerCallback = readerCallback;
    }

    public interface ReaderCallback {
        void onRead(int argb[], int w, int h);
    }
}
