/*
 * Reads back the currently bound framebuffer at surface size, flips it top-down and swaps red and
 * blue, then passes the ARGB array to a ReaderCallback. onSurfaceChanged sizes the buffers and
 * must run before any read, while setDataSize is ignored. Capture continues every frame between
 * startRead and stopRead.
 */
package com.lib.gas.camera.renderer.drawer;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PixelsReader implements Drawer {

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

    private int mSurfaceWidth;
    private int mSurfaceHeight;

    private IntBuffer rgbaBuff;
    private int[] rgba;
    private int[] argb;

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
        // Readback arrays follow the surface size; for example, 1080x1920 gives 2073600 ints each.
        // rgbaBuff wraps rgba so glReadPixels fills it directly.
        rgba = new int[mSurfaceWidth * mSurfaceHeight];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[mSurfaceWidth * mSurfaceHeight];

    }

    @Override
    public void onDrawFrame(GL10 gl) {

        if (!read)
            return;
        //读取当前画面数据.
        int mHeight = this.mSurfaceHeight;
        int mwidth = this.mSurfaceWidth;
        // Reads from the framebuffer's lower-left origin, so array row 0 is the bottom row on
        // screen.
        GLES20.glReadPixels(0, 0, mwidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();

        int q = 0;
        // 上下翻转并交换R、B通道
        for (int i = 0; i < mHeight; i++) {
            for (int j = 0; j < mwidth; j++) {
                int rgb =  rgba[i * mwidth + j];
                q = (mHeight - i - 1) * mwidth + j;
                // Bottom-up row i moves to row height-1-i, and each 0xAABBGGRR int becomes
                // 0xAARRGGBB through the same masks and shifts.
                argb[q] = 0xff00ff00 & rgb | ((0x000000ff & rgb) << 16) | ((0x00ff0000 & rgb) >> 16);
            }

        }

        // argb is reused for every frame, so the receiver sees its contents overwritten on the
        // next read.
        if(readerCallback!=null){
            readerCallback.onRead(argb,mwidth,mHeight);
        }


    }


    private ReaderCallback readerCallback;
    public void setReaderCallback(ReaderCallback callback){
        readerCallback  = callback;
    }
    public interface ReaderCallback {
        void onRead(int[] photo, int width, int height);
    }

}
