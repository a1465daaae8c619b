/*
 * Runs an offscreen EGL surface on its own looper thread and turns each frame of a texture into an
 * ARGB pixel array. Every public method posts a message to LocalHandler, which calls the matching
 * private handler on the worker thread, so all EGL and GL work stays on that one thread. start
 * must run first, because it creates the worker and handler that the other calls post to. Frames
 * also need onInit to have set up the surface and setTextureId to have named the texture. Each
 * frame is drawn offscreen, read back, converted and passed to the ReaderCallback.
 */
package com.lib.gas.gles;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lib.comm.logger.Logger;
import com.lib.comm.utils.DateUtils;
import com.lib.gas.gles.egl.EglCore;
import com.lib.gas.gles.egl.FullFrameRect;
import com.lib.gas.gles.egl.OffscreenSurface;
import com.lib.gas.gles.egl.Texture2dProgram;
import com.lib.gas.zxing.Worker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

public class GLThread {

    /**
     * Initial surface size, plus the EGL context the worker's EglCore is created with.
     */
    public static class GLConfig {
        EGLContext mEglContext;
        int mWidth;
        int mHeight;

        public GLConfig(int width, int height, EGLContext eglContext) {
            mWidth = width;
            mHeight = height;
            mEglContext = eglContext;
        }

    }

    /**
     * Receives the converted pixels on the worker thread, with row 0 at the top and width * height
     * entries.
     */
    public interface ReaderCallback {
        void onRead(int[] pixelArgb, int width, int height);
    }

    private ReaderCallback readerCallback;

    private Worker worker;
    private LocalHandler mHandler;
    /**
     * Guards start so a second call does not create another worker; it is never reset, so a
     * stopped instance cannot be started again.
     */
    private boolean threadStarted = false;
    private EGLContext sharedContext;
    int mTextureId;
    private EglCore mEglCore; //EGL上下文环境
    private OffscreenSurface offscreenSurface; //离屏buffer
    private FullFrameRect mFullScreen;
    private int width;
    private int height;

    /**
     * The config travels in the init message, so onInit runs on the worker thread before any
     * message posted after it.
     */
    public void start(GLConfig config) {

        if (threadStarted)
            return;
        threadStarted = true;

        worker = new Worker("gl-thread");
        mHandler = new LocalHandler(worker.getLooper(), this);
        Message msg = Message.obtain();
        msg.what = LocalHandler.MSG_ON_INIT;
        msg.obj = config;
        mHandler.sendMessage(msg);
        Log.d("wgg", "GLThread#  start()----> config is null?" + (config == null));
    }


    /**
     * Release runs after all messages queued before it; a call made before start finds no handler,
     * and the exception is only printed.
     */
    public void stop() {

        try {
            mHandler.sendEmptyMessage(LocalHandler.MSG_ON_RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width goes in arg1 and height in arg2; this needs start to have run first.
     */
    public void resize(int width, int height) {

        mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_RESIZE, width, height, null));
    }

    /**
     * With a null config nothing is set up and mEglCore stays null, so onResize then does nothing.
     * Making the offscreen surface current binds the context to this thread, and the later GL
     * calls in handleFrameAvailable rely on that.
     */
    private void onInit(GLConfig config) {

        if (config == null) {
            Log.e("wgg", "GLThread#  onInit()----> config is null ");
            Logger.printfStackTrace("wgg", 8);
            return;
        }

        sharedContext = config.mEglContext;
        width = config.mWidth;
        height = config.mHeight;

        mEglCore = new EglCore(config.mEglContext, 1);
        offscreenSurface = new OffscreenSurface(mEglCore, config.mWidth, config.mHeight);
        offscreenSurface.makeCurrent();
        mFullScreen = new FullFrameRect(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));

    }


    /**
     * The old EGL surface is released before a new one of the new size is made current; width and
     * height then size the viewport and the readback arrays.
     */
    private void onResize(int width, int height) {
        if (mEglCore == null) {
            return;
        }

        try {
            offscreenSurface.releaseEglSurface();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.width = width;
        this.height = height;
        offscreenSurface = new OffscreenSurface(mEglCore, width, height);
        offscreenSurface.makeCurrent();

    }

    /**
     * The surface is released before the EglCore it was made from. Quitting the worker comes last
     * so this message can finish, and messages posted afterwards are not handled.
     */
    private void onRelease() {

        if (offscreenSurface != null) {
            offscreenSurface.release();
            offscreenSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
        try {
            worker.quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateSharedContext(EGLContext sharedContext) {

        mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_UPDATE_SHARED_CONTEXT,
                sharedContext));
    }


    public void setTextureId(int id) {

        try {
            mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_SET_TEXTURE_ID, id, 0, null));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the transform matrix and timestamp of a new frame to the GL thread.
     * Frames with a zero timestamp are skipped.
     */
    public void frameAvailable(SurfaceTexture st) {

        // A new array is made for each frame, so each queued message carries its own matrix rather
        // than one that later frames overwrite.
        float[] transform = new float[16];
        st.getTransformMatrix(transform);
        long timestamp = st.getTimestamp();
        if (timestamp == 0) {
            Log.w("wgg", "HEY: got SurfaceTexture with timestamp of zero");
            return;
        }
        try {
            // Message args are ints, so the 64-bit timestamp is split into two: the high half goes
            // in arg1 and the low half in arg2.
            mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_FRAME_AVAILABLE,
                    (int) (timestamp >> 32), (int) timestamp, transform));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleSetTexture(int id) {
        mTextureId = id;
    }

    private IntBuffer rgbaBuff;
    private int[] rgba;
    private int[] argb;

    /**
     * Draws the current texture with the frame's transform into the offscreen surface, then reads
     * it back. The arrays are reallocated for each frame at width * height; for example, 640 x 480
     * gives 307,200 ints each.
     */
    private void handleFrameAvailable(float[] transform, long timestampNanos) {

        Log.i("wgg", "GLThread handleFrameAvailable()---->" + Thread.currentThread().getName());

        GLES20.glViewport(0, 0, width, height);
        mFullScreen.drawFrame(mTextureId, transform);
        rgba = new int[width * height];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[width * height];
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();
        //读出的像素存储在intBuffer中，格式是rgba
        //convert rgba to argb and invert vertical
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Each int is handled as 0xAABBGGRR. pb moves blue to the low byte, pr moves red
                // to bits 16 to 23, and the 0xff00ff00 mask keeps alpha and green, giving
                // 0xAARRGGBB, the order Bitmap ARGB_8888 uses.
                int pix = rgba[i * width + j];
                int pb = (pix >> 16) & 0xff;//将蓝色移到最低位
                int pr = (pix << 16) & 0xff0000;//将红色移到高位
                int pix1 = (pix & 0xff00ff00) | pr | pb;
                // GL returns rows from the bottom up, so row i is written to row height - i - 1;
                // with a height of 480, row 0 lands at 479.
                argb[(height - i - 1) * width + j] = pix1;//上下翻转
            }
        }

        // The callback may keep argb, since a new array is allocated for the next frame.
        if(readerCallback != null)
            readerCallback.onRead(argb, width, height);

//保存到本地测试
        String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "1" + File.separator + "相机";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, DateUtils.getDateEN() + "-FBO.jpg");
        BufferedOutputStream bos = null;

        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // The bitmap is built from argb, compressed at quality 100 and recycled; the stream is
            // closed in finally even if any step throws.
            Bitmap bmp = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bmp.recycle();//注意回收bitmap
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Log.i("wgg", "GLThread handleFrameAvailable()---->  finish");
    }

    public void setReaderCallback(ReaderCallback readerCallback) {
        this.readerCallback = readerCallback;
    }

    private void handleUpdateSharedContext(EGLContext newSharedContext) {
    }

    /**
     * A static nested class that holds the GLThread only through a weak reference, so queued
     * messages do not keep it reachable.
     */
    public static class LocalHandler extends Handler {

        public static final int MSG_ON_INIT = 1;
        public static final int MSG_ON_RELEASE = 2;
        public static final int MSG_RESIZE = 11;

        private static final int MSG_FRAME_AVAILABLE = 3;
        private static final int MSG_SET_TEXTURE_ID = 4;
        private static final int MSG_UPDATE_SHARED_CONTEXT = 5;
        private WeakReference<GLThread> mWeakEncoder;

        /**
         * Handles messages for the given GLThread on the given looper; the thread is
         * held weakly.
         */
        public LocalHandler(Looper looper, GLThread encoder) {
            super(looper);
            mWeakEncoder = new WeakReference<>(encoder);
        }

        @Override
        public void handleMessage(Message inputMessage) {

            int what = inputMessage.what;
            Object obj = inputMessage.obj;
            GLThread encoder = mWeakEncoder.get();
            if (encoder == null) {
                return;
            }
            switch (what) {

                case MSG_ON_INIT:
                    encoder.onInit((GLConfig) inputMessage.obj);
                    break;
                case MSG_ON_RELEASE:
                    encoder.onRelease();
                    break;
                case MSG_RESIZE:
                    encoder.onResize(inputMessage.arg1, inputMessage.arg2);
                    break;

                case MSG_SET_TEXTURE_ID:
                    encoder.handleSetTexture(inputMessage.arg1);
                    break;
                case MSG_FRAME_AVAILABLE:
                    // arg2 is masked to 32 bits before the OR. Otherwise a negative low half such
                    // as 0x80000000 would sign-extend, set all the high bits and wipe out arg1.
                    long timestamp = (((long) inputMessage.arg1) << 32) |
                            (((long) inputMessage.arg2) & 0xffffffffL);
                    encoder.handleFrameAvailable((float[]) obj, timestamp);
                    break;
                case MSG_UPDATE_SHARED_CONTEXT:
                    encoder.handleUpdateSharedContext((EGLContext) inputMessage.obj);
                    break;

            }


        }
    }
}
