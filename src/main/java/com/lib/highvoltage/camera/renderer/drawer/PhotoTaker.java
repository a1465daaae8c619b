/*
 * Captures camera frames as ARGB int arrays by rendering an external OES texture into an offscreen
 * framebuffer at the data size and reading it back. setInputSurfaceTexture supplies the texture,
 * and setDataSize sizes the target and the pixel arrays. onSurfaceCreated builds the framebuffer,
 * target texture and shader program. While startRead is in effect, every onDrawFrame renders,
 * reads, converts and passes the pixels to the TakerCallback, then restores the surface viewport
 * and the default framebuffer.
 */
package com.lib.highvoltage.camera.renderer.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.lib.highvoltage.camera.renderer.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PhotoTaker implements Drawer {

    private SurfaceTexture mInputSurfaceTexture;

    private int mInputTextureId, mFrameBufferId, mFrameBufferTextureId;
    private int mSurfaceWidth, mSurfaceHeight;
    /**
     * This sets the size of the offscreen target and the readback, independent of the display
     * surface size.
     */
    private int mDataWidth, mDataHeight;

    private final float[] mMVPMatrix = new float[16];
    private final float[] mTextureMatrix = new float[16];

    private final String VERTEX_SHADER = "" +
            "uniform mat4 u_MVPMatrix;\n" +
            "uniform mat4 u_TexMatrix;\n" +
            "attribute vec4 a_position;" +
            "attribute vec4 a_textureCoordinate;" +
            "varying vec2 v_textureCoordinate;" +
            "void main(){" +
            "    gl_Position = u_MVPMatrix * a_position;\n" +
            "    v_textureCoordinate = (u_TexMatrix * a_textureCoordinate).xy;\n" +
            "}";
    private final String FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 v_textureCoordinate;\n" +
            "uniform samplerExternalOES u_texture;\n" +
            "void main() {" +
            "  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n" +
            "}";

    private int mProgram;
    private int u_MVPMatrix, u_TexMatrix, a_position, a_textureCoordinate, u_texture;

    public static final float VERTEX_COORDINATE[] = {
            -1f, 1f,
            -1f, -1f,
            1f, -1f,
            1f, 1f,
    };

    public static final float TEXTURE_COORDINATE[] = {
            0f, 1f,
            0f, 0f,
            1f, 0f,
            1f, 1f,
    };

    private FloatBuffer vertexCoordinateBuffer, textureCoordinateBuffer;

    private final int VERTEX_SIZE = 2;
    private final int VERTEX_STRIDE = VERTEX_SIZE * Float.BYTES;

    public PhotoTaker() {
    }

    public void setInputSurfaceTexture(int textureId, SurfaceTexture surfaceTexture) {
        this.mInputTextureId = textureId;
        this.mInputSurfaceTexture = surfaceTexture;
    }

    /**
     * read stays set until stopRead, so capture repeats on every frame.
     */
    private boolean isSurfaceCreated = false, read = false;
    /**
     * setDataSize sets this only once the surface exists. It tells onDrawFrame to reallocate the
     * target texture where a GL context is current.
     */
    private boolean mDataSizeChanged = false;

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
        // The framebuffer is created once. Its color texture is attached in onDrawFrame on every
        // capture, so a recreated texture is picked up.
        int[] fb = new int[1];
        GLES20.glGenFramebuffers(1, fb, 0);
        mFrameBufferId = fb[0];
        mDataSizeChanged = false;
        // If setDataSize has not run yet, this texture is 0x0. A later setDataSize then sets
        // mDataSizeChanged, so onDrawFrame rebuilds the texture at the right size.
        mFrameBufferTextureId = OpenGLUtils.getTexImage2DTextureID(mDataWidth, mDataHeight);

        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_MVPMatrix = GLES20.glGetUniformLocation(mProgram, "u_MVPMatrix");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        ByteBuffer vbb = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * Float.BYTES);
        vbb.order(ByteOrder.nativeOrder());
        vertexCoordinateBuffer = vbb.asFloatBuffer();
        vertexCoordinateBuffer.put(VERTEX_COORDINATE);
        vertexCoordinateBuffer.position(0);

        ByteBuffer tbb = ByteBuffer.allocateDirect(TEXTURE_COORDINATE.length * Float.BYTES);
        tbb.order(ByteOrder.nativeOrder());
        textureCoordinateBuffer = tbb.asFloatBuffer();
        textureCoordinateBuffer.put(TEXTURE_COORDINATE);
        textureCoordinateBuffer.position(0);

        Matrix.setIdentityM(mMVPMatrix, 0);
        float[] viewMatrix = new float[16];
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 3, 0, 0, 0, 0, 1, 0);
        float[] projectMatrix = new float[16];

        Matrix.orthoM(projectMatrix, 0, -1, 1, -1, 1, 1, 3);
        Matrix.multiplyMM(mMVPMatrix, 0, projectMatrix, 0, viewMatrix, 0);

        isSurfaceCreated = true;
    }

    @Override
    public void setDataSize(int w, int h) {
        mDataWidth = w;
        mDataHeight = h;
        // Each array holds one int per pixel. For example, 1280x720 gives 921600 ints each.
        rgba = new int[w * h];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[w * h];
        // Recreating the texture needs the GL context, so it is deferred to onDrawFrame. Before
        // the surface exists, no flag is needed because onSurfaceCreated already uses the new
        // size.
        mDataSizeChanged = isSurfaceCreated;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    private int[] rgba, argb;
    private IntBuffer rgbaBuff;

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!read) return;
        if (mDataSizeChanged) {
            mDataSizeChanged = false;
            // This replaces the target with a texture of the new data size, which is attached to
            // the framebuffer just below.
            GLES20.glDeleteTextures(1, new int[]{mFrameBufferTextureId}, 0);
            mFrameBufferTextureId = OpenGLUtils.getTexImage2DTextureID(mDataWidth, mDataHeight);
        }

        // The viewport matches the target, so the quad fills the whole texture rather than the
        // display area.
        GLES20.glViewport(0, 0, mDataWidth, mDataHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mFrameBufferTextureId, 0);

        onDraw(gl);

        int h = mDataHeight, w = mDataWidth;
        // This reads from the bound offscreen framebuffer. The rewind keeps the buffer at position
        // 0 for the next frame.
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();

        // Swap R and B channels and flip rows vertically
        int t = 0;
        for (int i = 0; i < h; i++, t++) {
            for (int j = 0; j < w; j++) {
                int k = rgba[i * w + j];
                // On a little-endian device, an opaque red pixel (bytes R,G,B,A) reads as k =
                // 0xFF0000FF. The expression moves blue to the low byte and red to bits 16-23,
                // giving 0xFFFF0000 in Android's ARGB layout. GL rows start at the bottom, so row
                // i goes to row h-1-i; t always equals i.
                argb[(h - t - 1) * w + j] = ((k >> 16) & 0xff) | (k << 16 & 0x00FF0000) | (k & 0xFF00FF00);
            }
        }

        // argb is overwritten on the next capture, so the callback must copy it to keep the data
        // past the call.
        if (takerCallback != null) takerCallback.onTake(argb, w, h);

        // Restoring the display viewport and the default framebuffer lets later drawers in the
        // same frame render to the screen.
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    private void onDraw(GL10 gl) {
        // This only reads the transform matrix. The sampled image is whatever the owning
        // SurfaceTexture last latched, because updateTexImage is never called here.
        mInputSurfaceTexture.getTransformMatrix(mTextureMatrix);

        GLES20.glUseProgram(mProgram);

        GLES20.glEnable(GLES20.GL_CULL_FACE);

        GLES20.glUniformMatrix4fv(u_MVPMatrix, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
        GLES20.glUniform1i(u_texture, 0);

        GLES20.glVertexAttribPointer(a_position, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_position);
        GLES20.glVertexAttribPointer(a_textureCoordinate, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, textureCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_textureCoordinate);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, VERTEX_COORDINATE.length / VERTEX_SIZE);
        GLES20.glDisableVertexAttribArray(a_position);
        GLES20.glDisableVertexAttribArray(a_textureCoordinate);
    }

    private TakerCallback takerCallback;

    public void setTakerCallback(TakerCallback takerCallback) {
        this.takerCallback = takerCallback;
    }

    public interface TakerCallback {
        void onTake(int[] data, int w, int h);
    }
}
