/*
 * Runs OpenGL ES work on a dedicated worker looper. Callers post messages through LocalHandler,
 * which dispatches the init, resize, texture, frame and release calls onto the thread where the
 * EGL context is current. start must come first; it leads to an EGL core that shares the caller's
 * context and to an offscreen surface of the given size. Each frame draws the chosen external
 * texture, reads the pixels back, converts them to a top-down ARGB array for the ReaderCallback
 * and writes a JPEG file. stop posts a release that frees the EGL objects and quits the worker.
 */
package com.lib.communication.gles;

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
import com.lib.communication.gles.egl.EglCore;
import com.lib.communication.gles.egl.FullFrameRect;
import com.lib.communication.gles.egl.OffscreenSurface;
import com.lib.communication.gles.egl.Texture2dProgram;
import com.lib.communication.zxing.Worker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

public class GLThread {
    private Worker worker;
    private LocalHandler mHandler;
    private boolean threadStarted = false;

    private EGLContext sharedContext;
    private EglCore mEglCore;
    private OffscreenSurface offscreenSurface;

    /**
     * Read only on the worker thread; it is set through setTextureId, so it changes in order with
     * the queued frame messages.
     */
    int mTextureId;

    private IntBuffer rgbaBuff;
    private int[] rgba;
    private  int[] argb;

    private FullFrameRect mFullScreen;
    private int width;
    private int height;

    private ReaderCallback readerCallback;

    public GLThread(){
    }

    /**
     * Only the first call takes effect. The config reaches onInit on the worker thread, and a null
     * config leaves the EGL objects unset.
     */
    public void start(GLConfig config) {
        if( threadStarted ) return;

        threadStarted = true;
        worker = new Worker("gl-thread");
        mHandler = new LocalHandler(worker.getLooper(),this);
        Message msg = Message.obtain();
        msg.what = LocalHandler.MSG_ON_INIT;
        msg.obj = config;
        mHandler.sendMessage(msg);

        Log.d("wgg","GLThread#  start()----> config is null?" + (config == null)) ;
    }

    /**
     * The release runs after any messages already queued; called before start, the resulting
     * exception is caught and logged.
     */
    public void stop() {
        try{
            mHandler.sendEmptyMessage(LocalHandler.MSG_ON_RELEASE);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Width and height travel in arg1 and arg2; the new surface is built on the worker thread in
     * onResize.
     */
    public void resize(int width, int height){
        mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_RESIZE,width,height,null));
    }

    /**
     * Making the offscreen surface current on the worker thread is what every later GL call there
     * relies on. The external texture program suits a texture fed by a SurfaceTexture.
     */
    private void onInit(GLConfig config) {
        if( config == null ){
            Log.e("wgg","GLThread#  onInit()----> config is null ");
            Logger.printfStackTrace("wgg", 8);
            return;
        }

        this.sharedContext = config.mEglContext;

        this.width = config.mWidth;
        this.height = config.mHeight;

        mEglCore = new EglCore( config.mEglContext, 1);
        offscreenSurface = new OffscreenSurface(mEglCore, config.mWidth, config.mHeight);
        offscreenSurface.makeCurrent();

        mFullScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
    }

    /**
     * Ignored until onInit has built the EGL core. The old surface is released first, and the new
     * one is made current so that later draws target the resized buffer.
     */
    private void onResize( int width, int height ){
        if( mEglCore == null ) return;

        try{
            offscreenSurface.releaseEglSurface();
        }catch (Exception e) {
            e.printStackTrace();
        }

        this.width = width;
        this.height = height;
        offscreenSurface = new OffscreenSurface(mEglCore, width, height);
        offscreenSurface.makeCurrent();
    }

    /**
     * Releases the surface before the EGL core that owns it, then quits the worker looper so no
     * further messages run.
     */
    private void onRelease() {
        if( offscreenSurface != null ){
            offscreenSurface.release();
            offscreenSurface = null;
        }

        if( mEglCore != null ){
            mEglCore.release();
            mEglCore = null;
        }

        try{
            worker.quit();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateSharedContext(EGLContext sharedContext) {
        mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_UPDATE_SHARED_CONTEXT,sharedContext));
    }

    private void handleUpdateSharedContext(EGLContext sharedContext) {
    }

    public void setTextureId(int id) {
        try{
            mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_SET_TEXTURE_ID, id, 0, null));
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the caller's thread. The 64-bit timestamp is split into high and low 32-bit halves
     * to fit the message's int arguments, and handleMessage rebuilds it.
     */
    public void frameAvailable(SurfaceTexture st){
        // A fresh matrix is made for each frame, so a queued message never shares its array with
        // the next frame.
        float[] transform = new float[16];
        st.getTransformMatrix(transform);
        long timestamp = st.getTimestamp();
        if (timestamp == 0) {
            // Frames with a zero timestamp are skipped.
            Log.w("wgg", "HEY: got SurfaceTexture with timestamp of zero");
            return;
        }

        try{
            mHandler.sendMessage(mHandler.obtainMessage(LocalHandler.MSG_FRAME_AVAILABLE,
                    (int) (timestamp >> 32), (int) timestamp, transform));
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleSetTexture(int id) {
        mTextureId = id;
    }

    private void handleFrameAvailable(float[] transform, long timestampNanos){
        Log.i("wgg","GLThread handleFrameAvailable()---->" + Thread.currentThread().getName());

        GLES20.glViewport(0, 0, this.width, this.height);
        mFullScreen.drawFrame(mTextureId, transform);

        // The buffers are reallocated every frame at width*height ints each; for example, 1280x720
        // gives 921,600 ints per array.
        rgba = new int[width * height];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[width * height];
        // glReadPixels returns rows from the bottom up as R,G,B,A bytes, which a little-endian
        // device reads as 0xAABBGGRR ints.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();
        // Swap red and blue channels and flip the rows vertically
        int count = 0;
        for (int i = 0; i < height; i++)
        {
            for (int k = 0; k < width; k++)
            {
                // Example: pix 0xFF112233 keeps its 0xFF00FF00 bits, moves 0x11 to the low byte
                // and 0x33 to bits 16-23, giving 0xFF332211.
                int pix = rgba[i * width + k];
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0xff0000;
                int pix1 = (pix & 0xff00ff00) | pr | pb;
                // count always equals i, so source row i lands in row height-1-i; with height 720,
                // row 0 becomes row 719.
                argb[(height - count - 1) * width + k] = pix1;
            }
            count++;
        }

        // The callback runs on the worker thread and receives the same argb array that the JPEG
        // below is built from.
        if (this.readerCallback != null) {
            this.readerCallback.onRead(argb, width, height);
        }

        // Every frame also writes a full-quality JPEG to a fixed folder on external storage, named
        // by the current date string; failures are only logged.
        String path = Environment.getExternalStorageDirectory()
                .getPath()
                + File.separator
                + "1";
        File mFileTemp = new File(path + File.separator + "相机");
        if (!mFileTemp.exists()) {
            mFileTemp.mkdirs();
        }

        mFileTemp = new File(mFileTemp,DateUtils.getDateEN()+"-FBO"+".jpg");
        BufferedOutputStream bos = null;
        try {

            bos = new BufferedOutputStream(new FileOutputStream(mFileTemp));
            Bitmap bmp = Bitmap.createBitmap(argb, width,
                    height, Bitmap.Config.ARGB_8888);
            bmp.compress( Bitmap.CompressFormat.JPEG, 100, bos);
            bmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if( bos != null ){
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        Log.i("wgg","GLThread handleFrameAvailable()---->" + " " + " finish");
    }

    public void setReaderCallback(ReaderCallback readerCallback) {
        this.readerCallback = readerCallback;
    }

    /**
     * Called on the worker thread with top-down ARGB pixels, width*height entries long.
     */
    public static interface ReaderCallback {
        void    onRead(int[] rgb, int width, int height);
    }

    /**
     * Carries what onInit needs: the offscreen surface size and the EGL context to share.
     */
    public static class GLConfig {
        int mWidth;
        int mHeight;
        EGLContext mEglContext;

        public GLConfig(int width, int height, EGLContext eglContext) {
            this.mWidth = width;
            this.mHeight = height;
            this.mEglContext = eglContext;
        }
    }

    /**
     * Holds the GLThread weakly, so once it has been collected, queued messages are dropped
     * without effect.
     */
    public static class LocalHandler extends Handler {
        private final static int MSG_SET_TEXTURE_ID = 4;
        private final static int MSG_FRAME_AVAILABLE = 3;
        private final static int MSG_UPDATE_SHARED_CONTEXT = 5;

        public final static int MSG_ON_INIT = 1;
        public final static int MSG_ON_RELEASE = 2;
        public final static int MSG_RESIZE = 11;

        private WeakReference<GLThread> mWeakEncoder;

        public LocalHandler(Looper looper, GLThread encoder) {
            super(looper);
            mWeakEncoder = new WeakReference<>(encoder);
        }

        @Override  // runs on the gl-thread looper
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;
            GLThread encoder = mWeakEncoder.get();
            if (encoder == null) {
                return;
            }

            switch (what) {
                case MSG_ON_INIT:
                    encoder.onInit((GLConfig) obj);
                    break;
                case MSG_ON_RELEASE:
                    encoder.onRelease();
                    break;
                case MSG_SET_TEXTURE_ID:
                    encoder.handleSetTexture(inputMessage.arg1);
                    break;
                case MSG_FRAME_AVAILABLE:
                    // Recombines the two halves. Masking arg2 stops sign extension of the low
                    // word; without the mask, a low word of 0x80000000 would fill the high 32 bits
                    // with ones.
                    long timestamp = (((long) inputMessage.arg1) << 32) |
                            (((long) inputMessage.arg2) & 0xffffffffL);
                    encoder.handleFrameAvailable((float[]) obj, timestamp);
                    break;
                case MSG_UPDATE_SHARED_CONTEXT:
                    encoder.handleUpdateSharedContext((EGLContext) inputMessage.obj);
                    break;
                case MSG_RESIZE:
                    encoder.onResize(inputMessage.arg1,inputMessage.arg2);
                    break;
                default:
                    break;
            }
        }
    }
}
