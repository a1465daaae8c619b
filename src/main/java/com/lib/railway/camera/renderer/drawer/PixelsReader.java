/*
 * Reads back the pixels of the current surface at the size given by onSurfaceChanged and hands
 * them out as top-down ARGB ints. While read is set, every onDrawFrame reads the bound
 * framebuffer, swaps red and blue, flips the rows and calls the ReaderCallback. setDataSize has no
 * effect here.
 */
package com.lib.railway.camera.renderer.drawer;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PixelsReader implements Drawer {

    private boolean isSurfaceCreated = false;
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private IntBuffer rgbaBuff;
    private int rgba[];
    private int argb[];
    private ReaderCallback readerCallback;
    private boolean read = false;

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
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        isSurfaceCreated = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;
        // The arrays are allocated only here, so onSurfaceChanged must run before any read; a
        // 1080x1920 surface needs 2073600 ints in each.
        rgba = new int[mSurfaceWidth * mSurfaceHeight];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[mSurfaceWidth * mSurfaceHeight];
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!read) {
            return;
        }

        // Captures only what earlier draws in this frame have produced.
        GLES20.glReadPixels(0, 0, mSurfaceWidth, mSurfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();
        int k = 0;
        for (int i = 0; i < mSurfaceHeight; i++) {
            for (int j = 0; j < mSurfaceWidth; j++) {
                int pix = rgba[i * mSurfaceWidth + j];
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                int pix1 = (pix & 0xff00ff00) | pr | pb;
                // Same conversion as in PhotoTaker: red and blue are swapped, and row i is written
                // to row height-1-i.
                argb[(mSurfaceHeight - k - 1) * mSurfaceWidth + j] = pix1;
            }
            k++;
        }

        if (readerCallback != null) {
            readerCallback.onRead(argb, mSurfaceWidth, mSurfaceHeight);
        }

    }

    public void setReaderCallback(ReaderCallback readerCallback) {
        this.readerCallback = readerCallback;
    }

    public interface ReaderCallback {

        void onRead(int[] buffer, int w, int h);

    }

}
