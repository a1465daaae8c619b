/*
 * Renders frames from an external texture into an offscreen EGL surface, reads them back as ARGB
 * pixels for a ReaderCallback, and also saves each frame as a JPEG. The public methods only post
 * messages to LocalHandler. All EGL and GL work runs in that handler on the Worker's looper, so
 * the GL fields are touched from that one thread only. start() must come first because it creates
 * the handler the other methods post to. MSG_ON_INIT then sets up EGL before any frame is drawn,
 * and stop() releases EGL and quits the worker.
 */
package com.lib.highvoltage.gles;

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
import com.lib.highvoltage.gles.egl.EglCore;
import com.lib.highvoltage.gles.egl.FullFrameRect;
import com.lib.highvoltage.gles.egl.OffscreenSurface;
import com.lib.highvoltage.gles.egl.Texture2dProgram;
import com.lib.highvoltage.zxing.Worker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

public class GLThread {

    /**
     * Called on the worker thread. rgba holds w*h ints in 0xAARRGGBB order, with row 0 at the top
     * of the image.
     */
    public interface ReaderCallback{
        public void onRead(int[] rgba,int w,int h);
    }

    private Worker worker;
    private LocalHandler mHandler;

    private EglCore mEglCore;
    private FullFrameRect mFullScreen;
    private OffscreenSurface offscreenSurface;
    private int width,height;
    private EGLContext sharedContext;
    private ReaderCallback readerCallback;


    private boolean threadStarted = false;
    private IntBuffer    rgbaBuff;
    private int[] rgba,argb;
    /**
     * Texture drawn for each frame; it is written only by MSG_SET_TEXTURE_ID, so it changes on the
     * worker thread.
     */
    int mTextureId;

    /**
     * Carries the surface size and the context to share with; it reaches onInit as the obj of
     * MSG_ON_INIT.
     */
    public static class GLConfig{
        int mWidth;
        int mHeight;
        EGLContext mEglContext;

        public GLConfig(int mWidth, int mHeight, EGLContext mEglContext) {
            this.mWidth = mWidth;
            this.mHeight = mHeight;
            this.mEglContext = mEglContext;
        }
    }

    /**
     * Later calls return early because threadStarted stays true, and onRelease never clears it, so
     * a stopped instance cannot be started again.
     */
    public void start(GLConfig glConfig){
       if (threadStarted){
           return;
       }
        threadStarted = true;
        this.worker = new Worker("gl-thread");
        // Binding LocalHandler to the Worker's looper is what moves every posted message onto that
        // thread.
        mHandler = new LocalHandler(worker.getLooper(),this);
        Message message = Message.obtain();
        message.what = LocalHandler.MSG_ON_INIT;
        message.obj = glConfig;
        mHandler.sendMessage(message);

        Log.d("wgg","GLThread#  start()----> config is null?"+(glConfig == null));
    }

    /**
     * This only queues the release, so frames already queued are still drawn before EGL is torn
     * down.
     */
    public void stop(){
          try {
              mHandler.sendEmptyMessage(LocalHandler.MSG_ON_RELEASE);
          }catch (Exception e){
             e.printStackTrace();
          }
    }

    /**
     * Unlike stop(), this posts without a try block, so start() must already have created
     * mHandler.
     */
    public void resize(int w,int h){
        mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_RESIZE,w,h,null));
    }

    private void onInit(GLThread.GLConfig glConfig){
        if (glConfig == null){
            Log.e("wgg","GLThread#  onInit()----> config is null ");
            Logger.printfStackTrace("wgg", 8);
            return;
        }
        sharedContext = glConfig.mEglContext;
        width = glConfig.mWidth;
        height = glConfig.mHeight;
        // Building EglCore on the caller's context lets textures made there, such as mTextureId,
        // be sampled in this context.
        mEglCore = new EglCore(glConfig.mEglContext, 1);
        offscreenSurface = new OffscreenSurface(mEglCore,glConfig.mWidth,glConfig.mHeight);
        // makeCurrent binds the context to this thread and the pbuffer, so later GL calls in the
        // handler draw into it.
        offscreenSurface.makeCurrent();

        // The TEXTURE_EXT program samples an external texture, the kind a SurfaceTexture fills.
        mFullScreen = new FullFrameRect(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
    }

    /**
     * Returns early if onInit never built EGL. Otherwise it replaces the pbuffer with one of the
     * new size and keeps the context and mFullScreen.
     */
    private void onResize(int width,int height){
        if (mEglCore == null){
            return;
        }
        try{
            offscreenSurface.releaseEglSurface();
        }catch (Exception e){
            e.printStackTrace();;
        }
        this.width = width;
        this.height = height;
        offscreenSurface = new OffscreenSurface(mEglCore,width,height);
        offscreenSurface.makeCurrent();
    }

    /**
     * Frees the surface before the EGL core it was made from, then quits the worker so no later
     * message is handled.
     */
    private void onRelease(){
        if (offscreenSurface != null){
            offscreenSurface.release();
            offscreenSurface = null;
        }
        if (mEglCore != null){
            mEglCore.release();
            mEglCore = null;
        }
        try {
            worker.quit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateSharedContext(android.opengl.EGLContext sharedContext) {
        mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_UPDATE_SHARED_CONTEXT, sharedContext));
    }


    public void setTextureId(int id) {
        try {
            mHandler.
                    sendMessage(mHandler.obtainMessage(LocalHandler.MSG_SET_TEXTURE_ID, id, 0, null));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on the caller's thread. The matrix and timestamp are read now, and a new array is made
     * for each call so the queued message owns its own copy.
     */
    public void frameAvailable(SurfaceTexture st) {
        float[] mTmpMatrix = new float[16];
        st.getTransformMatrix(mTmpMatrix);
        long timestamp = st.getTimestamp();
        if (timestamp == 0) {
            // Frames with a zero timestamp are ignored.
            Log.w("wgg", "HEY: got SurfaceTexture with timestamp of zero");
            return;
        }

        try {
            // A long does not fit in a message's int args, so the timestamp is split: the high 32
            // bits go in arg1 and the low 32 bits in arg2.
            mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_FRAME_AVAILABLE,
                    (int) (timestamp >> 32), (int) timestamp, mTmpMatrix));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handleSetTexture(int id) {
        mTextureId = id;
    }

    private void handleFrameAvailable(float[] transform, long timestampNanos) {
        Log.i("wgg","GLThread handleFrameAvailable()---->"+Thread.currentThread().getName());
        // The viewport follows the current pbuffer size, which onResize may have changed.
        GLES20.glViewport(0, 0, width, height);
        mFullScreen.drawFrame(mTextureId, transform);

//        硬件读取数据
        rgba = new int [width * height];
        rgbaBuff = IntBuffer.wrap(rgba);
        // New arrays are allocated for every frame; at 640x480 each one holds 307200 ints.
        argb = new int[width * height];
        // glReadPixels fills rows from the bottom of the surface upward, four bytes per pixel in
        // R, G, B, A order.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();

        // Swap the red and blue channels and flip the rows vertically
        for (int i = 0, k = 0; i < height; i++, k++) {
            for (int j = 0; j < width; j++) {
                int pix = rgba[i*width+j];
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                // Bits 0–7 and 16–23 trade places while alpha and green stay put; for example,
                // 0xFF112233 becomes 0xFF332211.
                int pix1 = (pix & 0xff00ff00) | pr | pb;

                // k always equals i, so with height 480, row 0 lands in row 479, which puts the
                // top of the image first as Bitmap expects.
                argb[(height - k - 1)*width+j] = pix1;

            }
        }


        // The callback receives the argb field itself; the next frame replaces that field with a
        // new array instead of overwriting this one.
        if (readerCallback != null){
            readerCallback.onRead(argb,width,height);
        }




        // Every frame is also written as a quality-100 JPEG into a directory under external
        // storage, created on first use, and named from DateUtils.getDateEN().
        File file1 = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "1" + File.separator + "相机");
        if (!file1.exists()) {
            file1.mkdirs();
        }
        File    imageFile = new File(file1, DateUtils.getDateEN() + "-FBO.jpg");
        BufferedOutputStream bos = null;
        // Errors while encoding or writing are printed, and the stream is still closed in finally.
        try {
            bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            Bitmap bmp = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
            bmp.compress(Bitmap.CompressFormat.JPEG,100,bos);
            bmp.recycle();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.i("wgg","GLThread handleFrameAvailable()---->  finish" );
    }

    private void handleUpdateSharedContext(android.opengl.EGLContext newSharedContext) {
    }


    public void setReaderCallback(ReaderCallback readerCallback) {
        this.readerCallback = readerCallback;
    }

    /**
     * Runs on the worker looper and routes each message code to the matching GLThread method.
     */
    public static class LocalHandler extends Handler {
        public static final int MSG_ON_INIT = 1;
        public static final int MSG_ON_RELEASE = 2;
        public static final int MSG_RESIZE =11;

        private static final int MSG_SET_TEXTURE_ID = 4;
        private static final int MSG_FRAME_AVAILABLE = 3;//有新帧
        private static final int MSG_UPDATE_SHARED_CONTEXT = 5;

        /**
         * A weak reference keeps queued messages from holding the GLThread reachable; once it is
         * collected, handleMessage drops every message.
         */
        private WeakReference<GLThread> mWeakEncoder;

        public LocalHandler(Looper looper, GLThread encoder) {
            super(looper);
            mWeakEncoder = new WeakReference<GLThread>(encoder);
        }

        @Override  // runs on the gl thread
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;
            GLThread encoder = mWeakEncoder.get();
            if (encoder == null) {
                return;
            }

            switch (what) {
                case MSG_SET_TEXTURE_ID:
                    encoder.handleSetTexture(inputMessage.arg1);
                    break;
                case MSG_FRAME_AVAILABLE:
                    // Masking arg2 stops sign extension. For timestamp 0x180000000, arg1 is 1 and
                    // arg2 is 0x80000000, which is negative, so without the mask the OR would set
                    // all of the upper 32 bits.
                    long timestamp = (((long) inputMessage.arg1) << 32) |
                            (((long) inputMessage.arg2) & 0xffffffffL);
                    encoder.handleFrameAvailable((float[]) obj, timestamp);
                    break;
                case MSG_UPDATE_SHARED_CONTEXT:
                    encoder.handleUpdateSharedContext((EGLContext) inputMessage.obj);
                    break;
                case MSG_ON_INIT:
                    encoder.onInit((GLConfig) obj);
                    break;
                case MSG_ON_RELEASE:
                    encoder.onRelease();
                    break;
                case MSG_RESIZE:{
                    encoder.onResize(inputMessage.arg1,inputMessage.arg2);
                }break;
                default:
                    break;
            }
        }
    }
}
