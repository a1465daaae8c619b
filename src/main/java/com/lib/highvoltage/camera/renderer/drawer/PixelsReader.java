/*
 * Reads the currently bound framebuffer back into ARGB ints at the surface size on every frame
 * while startRead is in effect, passing them to the ReaderCallback. onSurfaceChanged must run
 * before any read because it allocates the buffers. setDataSize does nothing here.
 */
package com.lib.highvoltage.camera.renderer.drawer;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PixelsReader implements Drawer {
    //读取回调
    public interface ReaderCallback {
        void onRead(int[] data, int w, int h);
    }

    private int mSurfaceWidth, mSurfaceHeight;

    private boolean isSurfaceCreated = false, read = false;

    public PixelsReader() {
    }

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

    @Override
    public void onSurfaceCreated(GL10 gl) {
        isSurfaceCreated = true;
    }

    @Override
    public void setDataSize(int w, int h) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        // The buffers follow the surface size, not the data size. For example, 1080x1920 gives
        // 2073600 ints each.
        rgba = new int[width * height];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[width * height];
    }

    private int[] rgba, argb;
    private IntBuffer rgbaBuff;

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!read) return;

        int h = mSurfaceHeight, w = mSurfaceWidth;
        // This reads whatever framebuffer is bound at this point. The rows come bottom-up, hence
        // the flip below.
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();

        // Swap R and B channels and flip rows vertically
        int t = 0;
        for (int i = 0; i < h; i++, t++) {
            for (int j = 0; j < w; j++) {
                int k = rgba[i * w + j];
                argb[(h - t - 1) * w + j] = ((k >> 16) & 0xff) | (k << 16 & 0x00FF0000) | (k & 0xFF00FF00);
            }
        }

        // argb is overwritten on the next frame, so the callback must copy it to keep it.
        if (readerCallback != null) readerCallback.onRead(argb, w, h);
    }

    private ReaderCallback readerCallback; //实时读取回调

    public void setReaderCallback(ReaderCallback readerCallback) {
        this.readerCallback = readerCallback;
    }
}
