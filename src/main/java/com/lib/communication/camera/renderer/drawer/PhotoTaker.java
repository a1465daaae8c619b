/*
 * Captures the camera image as an ARGB pixel array at the data size by drawing the external OES
 * input into an offscreen framebuffer and reading it back. onSurfaceCreated builds the
 * framebuffer, its 2D target texture, the shader and the quad buffers. setDataSize allocates the
 * pixel arrays and flags a texture rebuild. While startRead has armed it, each onDrawFrame renders
 * into the framebuffer, reads and converts the pixels, hands them to the TakerCallback, then
 * restores the screen framebuffer and viewport.
 */
package com.lib.communication.camera.renderer.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.lib.communication.camera.renderer.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PhotoTaker implements Drawer {
    public static final float[] VERTEX_COORDINATE = {     //顶点坐标
            -1, 1,
            -1, -1,
            1, -1,
            1, 1
    };
    public static final float[] TEXTURE_COORDINATE = {
            0, 1, //左上
            0, 0, //左下
            1, 0, //右下
            1, 1, //右上
    };

    private final String VERTEX_SHADER =
            "uniform mat4 u_MVPMatrix;\n" +
                    "uniform mat4 u_TexMatrix;\n" +
                    "attribute vec4 a_position;" +
                    "attribute vec4 a_textureCoordinate;" +
                    "varying vec2 v_textureCoordinate;" +
                    "void main()" +
                    "{" +
                    "    gl_Position = u_MVPMatrix * a_position;\n" +
                    "    v_textureCoordinate = (u_TexMatrix * a_textureCoordinate).xy;\n" +
                    "}";
    private final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;" +
                    "varying vec2 v_textureCoordinate;\n" +
                    "uniform samplerExternalOES u_texture;\n" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n" +
                    "}";

    private int mProgram;

    private int u_MVPMatrix;
    private int u_TexMatrix;
    private int a_position;
    private int a_textureCoordinate;
    private int u_texture;

    /**
     * Projection times view, computed once in onSurfaceCreated. With a -1..1 orthographic box the
     * quad covers the whole render target.
     */
    private final float[] mMVPMatrix = new float[16];
    private final float[] mTextureMatrix = new float[16];

    private FloatBuffer vertexCoordinateBuffer;
    private FloatBuffer textureCoordinateBuffer;

    private final int VERTEX_SIZE = 2;//每个顶点的属性值个数
    private final int VERTEX_STRIDE = VERTEX_SIZE * 4;

    /**
     * The framebuffer object is kept for the drawer's life; its color texture is recreated when
     * the data size changes.
     */
    private int mFrameBufferId;
    private int mFrameBufferTextureId;
    private int mInputTextureId;
    // screen data to this
    private SurfaceTexture mInputSurfaceTexture;

    private int mSurfaceWidth;
    private int mSurfaceHeight;

    private int mDataWidth;
    private int mDataHeight;

    private boolean isSurfaceCreated = false;
    private boolean read = false;
    private boolean mDataSizeChanged = false;

    public void setInputSurfaceTexture(int inputTextureId, SurfaceTexture inputSurfaceTexture) {
        this.mInputTextureId = inputTextureId;
        this.mInputSurfaceTexture = inputSurfaceTexture;
    }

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
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        mFrameBufferId = ids[0];
        // Sized from mDataWidth/mDataHeight; a later setDataSize rebuilds it in onDrawFrame.
        mDataSizeChanged = false;
        mFrameBufferTextureId = OpenGLUtils.getTexImage2DTextureID(mDataWidth, mDataHeight);

        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_MVPMatrix = GLES20.glGetUniformLocation(mProgram, "u_MVPMatrix");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        //create vertex coord buffer
        ByteBuffer vertexCoordinateBufferTemp = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4);
        vertexCoordinateBufferTemp.order(ByteOrder.nativeOrder());
        vertexCoordinateBuffer = vertexCoordinateBufferTemp.asFloatBuffer();
        vertexCoordinateBuffer.put(VERTEX_COORDINATE);
        vertexCoordinateBuffer.position(0);

        //create texture Coord Buffer
        ByteBuffer textureCoordinateBufferTemp = ByteBuffer.allocateDirect(TEXTURE_COORDINATE.length * 4);
        textureCoordinateBufferTemp.order(ByteOrder.nativeOrder());
        textureCoordinateBuffer = textureCoordinateBufferTemp.asFloatBuffer();
        textureCoordinateBuffer.put(TEXTURE_COORDINATE);
        textureCoordinateBuffer.position(0);

        //初始矩阵
        Matrix.setIdentityM(mMVPMatrix, 0);

        //设置视图矩阵
        final float[] viewMatrix = new float[16];
        final float eyeX = 0.0f;
        final float eyeY = 0.0f;
        final float eyeZ = 3.0f;

        final float lookX = 0.0f;
        final float lookY = 0.0f;
        final float lookZ = 0.0f;

        final float upX = 0.0f;
        final float upY = 1.0f;
        final float upZ = 0.0f;

        Matrix.setLookAtM(viewMatrix, 0, eyeX, eyeY, eyeZ, lookX, lookY, lookZ, upX, upY, upZ);

        final float[] projectionMatrix = new float[16];
        final float left = -1.0f;
        final float right = 1.0f;
        final float bottom = -1.0f;
        final float top = 1.0f;
        final float near = 1.0f;
        final float far = 3.0f;
        Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, near, far);

        // 计算变换矩阵 mMVPMatrix
        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        isSurfaceCreated = true;

    }

    private int[] rgba;
    private int[] argb;
    private IntBuffer rgbaBuff;

    @Override
    public void setDataSize(int w, int h) {
        this.mDataWidth = w;
        this.mDataHeight = h;
        // The pixel arrays are allocated only here, so setDataSize must run before the first read.
        // Each holds width*height ints, e.g. 640x480 gives 307200. rgbaBuff wraps rgba so
        // glReadPixels writes straight into the array.
        rgba = new int[mDataWidth * mDataHeight];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[mDataWidth * mDataHeight];
        // Before the surface exists there is no texture to rebuild, since onSurfaceCreated sizes
        // it from these values. Afterwards, the next read deletes the texture and recreates it.
        mDataSizeChanged = isSurfaceCreated;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The flag is not cleared here, unlike in PBufferDrawer, so a frame is captured on every
        // draw until stopRead.
        if (!read) return;

        if (mDataSizeChanged) {
            mDataSizeChanged = false;
            // The attachment below is redone every frame, so the new texture is picked up without
            // touching mFrameBufferId.
            GLES20.glDeleteTextures(1, new int[]{mFrameBufferTextureId}, 0);
            mFrameBufferTextureId = OpenGLUtils.getTexImage2DTextureID(mDataWidth, mDataHeight);
        }

        // --------------------------render into the frame buffer at data size
        GLES20.glViewport(0, 0, mDataWidth, mDataHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mFrameBufferTextureId, 0);
        //---------------------------------------

        onDraw(gl);

        //read pixels from frame buff
        GLES20.glReadPixels(0, 0, mDataWidth, mDataHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();
        // swap red and blue channels and flip rows vertically
        for (int i = 0, k = 0; i < mDataHeight; i++, k++) {
            for (int j = 0; j < mDataWidth; j++) {
                argb[(mDataHeight - k - 1) * mDataWidth + j]
                        = (rgba[i * mDataWidth + j] & 0xff00ff00)
                        | ((rgba[i * mDataWidth + j] << 16) & 0x00ff0000)
                        | ((rgba[i * mDataWidth + j] >> 16) & 0x000000ff);
            }
        }

        // argb is reused, so the callback gets the same array every time and the next read
        // overwrites it. The callback runs synchronously inside onDrawFrame.
        if (takerCallback != null) {
            takerCallback.onTake(argb, mDataWidth, mDataHeight);
        }

        // -------------------------change pass to surface
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        //---------------------------
    }

    private void onDraw(GL10 gl) {
        // There is no updateTexImage call here, so this samples the image last latched on the
        // shared SurfaceTexture. Its owner must latch frames before this draw.
        mInputSurfaceTexture.getTransformMatrix(mTextureMatrix);

        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_CULL_FACE);//启用剔除
        //设置投影矩阵，换个框
        GLES20.glUniformMatrix4fv(u_MVPMatrix, 1, false, mMVPMatrix, 0);
        //设置纹理坐标变换矩阵
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
        GLES20.glUniform1i(u_texture, 0);

        GLES20.glVertexAttribPointer(a_position, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_position);

        GLES20.glVertexAttribPointer(a_textureCoordinate, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, textureCoordinateBuffer);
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
        void onTake(int argb[], int w, int h);
    }
}
