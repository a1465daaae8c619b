/*
 * Runs OpenGL ES work on one worker thread and reads each rendered frame back into memory. Public
 * methods only post messages; LocalHandler, bound to the worker's looper, calls the private
 * handlers there, so every EGL and GL call runs on that thread in queue order. start must run
 * first, since it creates the worker and mHandler and queues the setup that makes an offscreen
 * surface current; other public methods called earlier hit a null mHandler. For each frame,
 * setTextureId and then frameAvailable lead to handleFrameAvailable, which draws the texture,
 * reads the pixels back, passes them to the ReaderCallback and saves a JPEG, while stop queues the
 * teardown that releases EGL and quits the worker.
 */
package com.lib.railway.gles;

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
import com.lib.railway.gles.egl.EglCore;
import com.lib.railway.gles.egl.FullFrameRect;
import com.lib.railway.gles.egl.OffscreenSurface;
import com.lib.railway.gles.egl.Texture2dProgram;
import com.lib.railway.zxing.Worker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

/**
 * GL
 */
public class GLThread {

    /**
     * Texture drawn for each frame; it is written only on the worker thread through
     * MSG_SET_TEXTURE_ID, so a frame posted after setTextureId uses the new id.
     */
    int mTextureId;

    private EGLContext sharedContext;
    private int width;
    private int height;
    private EglCore mEglCore;
    private OffscreenSurface offscreenSurface;
    private FullFrameRect mFullScreen;

    private Worker worker;
    private LocalHandler mHandler;
    private ReaderCallback readerCallback;

    /**
     * Set by the first start and never cleared, so every later call to start returns at once,
     * including calls made after stop.
     */
    private boolean threadStarted = false;

    /**
     * Read-back buffers are allocated anew for every frame at width * height ints, so an array
     * already handed to the callback is not overwritten by the next frame.
     */
    private IntBuffer rgbaBuff;
    private int[] rgba;
    private int[] argb;

    public void start(GLConfig config) {
        if (threadStarted) {
            return;
        }
        threadStarted = true;
        worker = new Worker("gl-thread");
        // The handler's looper is the worker's, so handleMessage and each private handler below
        // run on that thread and not on the caller's.
        mHandler = new LocalHandler(worker.getLooper(), this);
        Message message = Message.obtain();
        message.what = LocalHandler.MSG_ON_INIT;
        // The config travels in message.obj; onInit stops early when it is null, which leaves
        // mEglCore null so later resizes are ignored.
        message.obj = config;
        mHandler.sendMessage(message);

        Log.d("wgg", "GLThread#  start()----> config is null?" + (config == null));
    }

    public void stop() {
        try {
            // The release message queues behind any frames already posted, so those are drawn and
            // read before EGL is torn down.
            mHandler.sendEmptyMessage(LocalHandler.MSG_ON_RELEASE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resize(int width, int height) {
        // Width and height travel in arg1 and arg2, so the message carries no object.
        mHandler.sendMessage(
                mHandler.obtainMessage(
                        LocalHandler.MSG_RESIZE, width, height, null
                )
        );
    }

    private void onInit(GLConfig config) {
        if (config == null) {
            Log.e("wgg", "GLThread#  onInit()----> config is null ");
            Logger.printfStackTrace("wgg", 8);
            return;
        }
        sharedContext = config.mEglContext;
        width = config.mWidth;
        height = config.mHeight;

        mEglCore = new EglCore(sharedContext, 1);
        offscreenSurface = new OffscreenSurface(mEglCore, config.mWidth, config.mHeight);
        // The surface is made current before the Texture2dProgram is built, because compiling and
        // linking shaders needs a current GL context on this thread.
        offscreenSurface.makeCurrent();

        mFullScreen = new FullFrameRect(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
    }

    private void onResize(int width, int height) {
        // Ignored until onInit has created the EGL core. A failure releasing the old surface is
        // only logged so the replacement is still created and made current, and later frames use
        // the new width and height for the viewport and read-back.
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

    private void onRelease() {
        // The surface is released before the EGL core it was made from, and both fields are nulled
        // so a repeated release skips them.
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

    public void updateSharedContext(EGLContext newSharedContext) {
        mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_UPDATE_SHARED_CONTEXT, newSharedContext));
    }

    public void setTextureId(int textureId) {
        try {
            mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_SET_TEXTURE_ID, textureId, 0, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void frameAvailable(SurfaceTexture st) {
        // A fresh array is used on each call because the message keeps a reference to it until the
        // worker handles it.
        float[] transform = new float[16];
        st.getTransformMatrix(transform);
        long timestamp = st.getTimestamp();
        // Frames whose timestamp is zero are dropped without posting anything.
        if (timestamp == 0) {
            Log.w("wgg", "HEY: got SurfaceTexture with timestamp of zero");
            return;
        }
        try {
            // The 64-bit timestamp is split into high and low ints for arg1 and arg2: 0x180000000
            // gives arg1 = 1 and arg2 = 0x80000000, which as an int is negative; handleMessage
            // rebuilds it.
            mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_FRAME_AVAILABLE,
                    (int) (timestamp >> 32), (int) timestamp, transform));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleSetTexture(int id) {
        mTextureId = id;
    }

    private void handleFrameAvailable(float[] transform, long timestampNanos) {

        Log.i("wgg", "GLThread handleFrameAvailable()---->" + Thread.currentThread().getName());
        // The viewport follows the latest resize so drawing covers exactly the width * height area
        // read back below.
        GLES20.glViewport(0, 0, width, height);

        mFullScreen.drawFrame(mTextureId, transform);
        rgba = new int[width * height];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[width * height];
        // glReadPixels returns rows from the bottom of the framebuffer upward, which is why the
        // loop below flips the rows.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();
        int row, col;
        int pix, pixLast;
        // RGBA 转 ARGB，并上下翻转
        for (row = 0; row < height; ++row) {
            for (col = 0; col < width; ++col) {
                pix = rgba[row * width + col];
                // Alpha and green stay in place (mask 0xff00ff00) while the low byte and the byte
                // at bits 16-23 swap, so 0x80332211 becomes 0x80112233; source row r lands in row
                // height - r - 1, e.g. row 0 of 480 goes to row 479. The right shift sign-extends,
                // but the 0xff mask drops those bits.
                argb[(height - row - 1) * width + col] =
                        (pix & 0xff00ff00) | ((pix << 16) & 0x00ff0000) | ((pix >> 16) & 0x000000ff);
            }
        }

        // The field is read once so the null check and the call see the same callback even if
        // setReaderCallback runs on another thread in between.
        ReaderCallback r = this.readerCallback;
        if (r != null) {
            r.onRead(argb, width, height);
        }

        // 保存帧到文件
        File externalPicDir = new File(Environment.getExternalStorageDirectory().getPath()
                + File.separator + 1 + File.separator + "相机");

        // Every frame is saved as a quality-100 JPEG under a fixed folder on external storage,
        // named from DateUtils.getDateEN() plus "-FBO.jpg"; if the folder cannot be made, opening
        // the stream throws and the catch below logs it.
        if (!externalPicDir.exists()) {
            externalPicDir.mkdirs();
        }
        File tempPic = new File(externalPicDir, DateUtils.getDateEN() + "-FBO.jpg");
        BufferedOutputStream bufOs = null;
        try {
            bufOs = new BufferedOutputStream(new FileOutputStream(tempPic));
            // createBitmap reads the ints as packed ARGB colors, the order the loop above
            // produces; the bitmap is recycled right after compressing to free its pixels.
            Bitmap bt = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
            bt.compress(Bitmap.CompressFormat.JPEG, 100, bufOs);
            bt.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally so the file handle is freed even when compress throws; a
            // close error is only logged.
            if (bufOs != null) {
                try {
                    bufOs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("wgg", "GLThread handleFrameAvailable()---->  finish" );
    }

    private void handleUpdateSharedContext(EGLContext newSharedContext) {
    }

    public void setReaderCallback(ReaderCallback readerCallback) {
        // May be called from any thread; the worker reads the field once per frame.
        this.readerCallback = readerCallback;
    }

    public interface ReaderCallback {
        /**
         * Receives the converted, top-down ARGB array of width * height ints in row-major order,
         * called on the worker thread.
         */
        void onRead(int[] rgba, int width, int height);
    }

    /**
     * Holds GLThread through a WeakReference so queued messages do not keep it alive; once it has
     * been collected, incoming messages are dropped.
     */
    public static class LocalHandler extends Handler {
        public static final int MSG_ON_INIT = 1;
        public static final int MSG_ON_RELEASE = 2;
        private static final int MSG_FRAME_AVAILABLE = 3;
        private static final int MSG_SET_TEXTURE_ID = 4;
        private static final int MSG_UPDATE_SHARED_CONTEXT = 5;
        public static final int MSG_RESIZE = 11;
        private WeakReference<GLThread> mWeakEncoder;

        public LocalHandler(Looper looper, GLThread encoder) {
            super(looper);
            mWeakEncoder = new WeakReference<>(encoder);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;

            GLThread glThread = mWeakEncoder.get();
            if (glThread == null) {
                return;
            }

            switch (what) {
                case MSG_ON_INIT:
                    glThread.onInit((GLConfig) obj);
                    break;
                case MSG_ON_RELEASE:
                    glThread.onRelease();
                    break;
                case MSG_FRAME_AVAILABLE:
                    // arg2 is masked with 0xffffffffL so a negative low half such as 0x80000000
                    // does not sign-extend over the high bits taken from arg1.
                    long timestamp = (((long) inputMessage.arg1) << 32) | (((long) inputMessage.arg2) & 0xffffffffL);
                    glThread.handleFrameAvailable((float[]) obj, timestamp);
                    break;
                case MSG_SET_TEXTURE_ID:
                    glThread.handleSetTexture(inputMessage.arg1);
                    break;
                case MSG_UPDATE_SHARED_CONTEXT:
                    glThread.handleUpdateSharedContext((EGLContext) inputMessage.obj);
                    break;
                case MSG_RESIZE:
                    // After the resize, control falls into default, whose break ends the switch.
                    glThread.onResize(inputMessage.arg1, inputMessage.arg2);
                default:
                    break;
            }
        }
    }

    /**
     * Parameters for onInit, sent as the MSG_ON_INIT message object; the fields are
     * package-private and read on the worker thread.
     */
    public static class GLConfig {
        EGLContext mEglContext;
        int mWidth;
        int mHeight;

        public GLConfig(int width, int height, EGLContext eglContext) {
            this.mWidth = width;
            this.mHeight = height;
            this.mEglContext = eglContext;
        }
    }

}
