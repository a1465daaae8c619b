/*
 * Captures camera frames as pixel arrays. It renders the external OES texture into an off-screen
 * framebuffer sized to the data size, reads the result back and converts it to top-down ARGB.
 * setDataSize must come before onSurfaceCreated, which creates the framebuffer, its colour
 * texture, the program and the buffers; setInputSurfaceTexture supplies the camera texture. While
 * read is set, each onDrawFrame renders, reads, converts and passes the result to the
 * TakerCallback, then restores the default framebuffer and surface viewport.
 */
package com.lib.gas.camera.renderer.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.lib.gas.camera.renderer.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * @description：照相狂
 */

public class PhotoTaker implements Drawer {

    /**
     * Pass-through shaders: the position goes through the MVP matrix and the texture coordinate
     * through the SurfaceTexture transform.
     */
    private final String VERTEX_SHADER = "uniform mat4 u_MVPMatrix;\n"
            + "uniform mat4 u_TexMatrix;\n"
            + "attribute vec4 a_position;"
            + "attribute vec4 a_textureCoordinate;"
            + "varying vec2 v_textureCoordinate;"
            + "void main(){"
            + "    gl_Position = u_MVPMatrix * a_position;\n"
            + "    v_textureCoordinate = (u_TexMatrix * a_textureCoordinate).xy;\n"
            + "}";

    private final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;"
            + "varying vec2 v_textureCoordinate;\n"
            + "uniform samplerExternalOES u_texture;\n"
            + "void main() {"
            + "  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n"
            + "}";

    private int mSurfaceWidth;
    private int mSurfaceHeight;



    private final float[] mMVPMatrix = new float[16];
    private final float[] mTextureMatrix = new float[16];

    private int mProgram;

    private int u_TexMatrix;
    private int u_MVPMatrix;
    private int a_position;
    private int a_textureCoordinate;
    private int u_texture;

    private FloatBuffer vertexCoordinateBuffer;
    private FloatBuffer textureCoordinateBuffer;

    public static final float[] VERTEX_COORDINATE = new float[]{
            -1f, 1f,
            -1f, -1f,
            1f, -1f,
            1f, 1f};

    public static final float[] TEXTURE_COORDINATE = new float[]{
            0f, 1f,
            0f, 0f,
            1f, 0f,
            1f, 1f,};
    /**
     * Size of the off-screen render and of every readback array, set by setDataSize.
     */
    private int mDataWidth;
    private int mDataHeight;

    private final int VERTEX_SIZE = 2;
    private final int VERTEX_STRIDE = VERTEX_SIZE * 4;

    private int mFrameBufferId;
    private int mFrameBufferTextureId;

    /**
     * rgbaBuff wraps rgba so glReadPixels writes straight into the array; argb receives the
     * flipped, channel-swapped copy handed to the callback.
     */
    private IntBuffer rgbaBuff;
    private int[] rgba;
    private int[] argb;

    private int mInputTextureId;
    private SurfaceTexture mInputSurfaceTexture;

    public PhotoTaker() {

    }

    public void setInputSurfaceTexture(int tId, SurfaceTexture surface) {
        mInputTextureId = tId;
        mInputSurfaceTexture = surface;
    }

    private boolean isSurfaceCreated = false;
    @Override
    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    /**
     * read stays set across frames, so every frame between startRead and stopRead is captured.
     * mDataSizeChanged tells onDrawFrame to rebuild the framebuffer texture.
     */
    private boolean read = false;
    private boolean mDataSizeChanged = false;

    public void startRead() {
        read = true;
    }

    public void stopRead() {
        read = false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        int[] array = new int[1];
        GLES20.glGenFramebuffers(1, array, 0);
        mFrameBufferId = array[0];
        mDataSizeChanged = false;
        // The FBO colour texture is sized from the data size, so setDataSize must run first. A
        // later setDataSize rebuilds this texture in onDrawFrame.
        mFrameBufferTextureId = OpenGLUtils.getTexImage2DTextureID(mDataWidth, mDataHeight);

        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_MVPMatrix = GLES20.glGetUniformLocation(mProgram, "u_MVPMatrix");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");

        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        vertexCoordinateBuffer = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(VERTEX_COORDINATE);
        vertexCoordinateBuffer.position(0);

        textureCoordinateBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDINATE.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(TEXTURE_COORDINATE);
        textureCoordinateBuffer.position(0);

        Matrix.setIdentityM(mMVPMatrix, 0);

        float[] projectM = new float[16];
        float[] viewM = new float[16];
        float ratio = 1;
        Matrix.setLookAtM(viewM, 0, 0, 0, 3, 0, 0, 0, 0, 1, 0);
        Matrix.orthoM(projectM, 0, -ratio, ratio, -1, 1, 1, 3);
        Matrix.multiplyMM(mMVPMatrix, 0, projectM, 0, viewM, 0);
        isSurfaceCreated = true;
    }

    @Override
    public void setDataSize(int dataW, int dataH) {
        this.mDataWidth = dataW;
        this.mDataHeight = dataH;
        // Arrays are reallocated at the new size; for example, 640x480 gives 307200 ints each.
        rgba = new int[mDataWidth * mDataHeight];
        rgbaBuff = IntBuffer.wrap(rgba);

        argb = new int[mDataWidth * mDataHeight];
        // Flagged only when the GL objects already exist; before onSurfaceCreated, the texture is
        // simply created at this size.
        mDataSizeChanged = isSurfaceCreated;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        if (!read)
            return;
        // Deletes the old colour texture and creates one at the current data size. Because the
        // texture is re-attached to the framebuffer below on every capture, the new one takes
        // effect immediately.
        if (mDataSizeChanged) {
            mDataSizeChanged = false;
            GLES20.glDeleteTextures(1, new int[]{mFrameBufferTextureId}, 0);
            mFrameBufferTextureId = OpenGLUtils.getTexImage2DTextureID(mDataWidth, mDataHeight);
        }
        // Sets the viewport to the data size so the quad fills the whole off-screen texture.
        GLES20.glViewport(0, 0, this.mDataWidth, this.mDataHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mFrameBufferTextureId, 0);
        onDraw(gl);
        //读取当前画面数据.
        int mHeight = this.mDataHeight;
        int mwidth = this.mDataWidth;
        // Rows come back bottom-up with four bytes R,G,B,A per pixel, so on a little-endian device
        // each int reads as 0xAABBGGRR.
        GLES20.glReadPixels(0, 0, mwidth, mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();

        int q = 0;

        // 上下翻转并交换R、B通道
        for (int i = 0; i < mHeight; i++) {
            for (int j = 0; j < mwidth; j++) {
                int rgb =  rgba[i * mwidth + j];
                q = (mHeight - i - 1) * mwidth + j;
                // Row i lands in row height-1-i; with height 480, row 0 becomes row 479. The mask
                // keeps alpha and green, moves the low byte (red) up 16 bits and moves bits 16..23
                // (blue) down, turning 0xAABBGGRR into 0xAARRGGBB. Masking before >> keeps the
                // sign bit out.
                argb[q] = 0xff00ff00 & rgb | ((0x000000ff & rgb) << 16) | ((0x00ff0000 & rgb) >> 16);
            }

        }

        // The same argb array is refilled on every capture, so a receiver holding it past this
        // call sees later frames.
        if(takerCallback!=null){
            takerCallback.onTake(argb,mwidth,mHeight);
        }
        // 切换到0号FrameBuffer,进行最终绘制
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

    }

    /**
     * Draws the camera texture as a full-screen quad into whatever framebuffer is bound. It does
     * not call updateTexImage, so it samples the image already latched on mInputSurfaceTexture.
     */
    private void onDraw(GL10 gl) {
        mInputSurfaceTexture.getTransformMatrix(mTextureMatrix);
        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glUniformMatrix4fv(u_MVPMatrix, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
        GLES20.glUniform1i(u_texture, 0);

        GLES20.glVertexAttribPointer(a_position, 2, GLES20.GL_FLOAT, false, 2 * 4, vertexCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_position);

        GLES20.glVertexAttribPointer(a_textureCoordinate, 2, GLES20.GL_FLOAT, false, 2 * 4, textureCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_textureCoordinate);

        // Eight floats at two per vertex give four vertices, which as a fan form two triangles
        // covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, VERTEX_COORDINATE.length / VERTEX_SIZE);

        GLES20.glDisableVertexAttribArray(a_position);
        GLES20.glDisableVertexAttribArray(a_textureCoordinate);
    }

    private TakerCallback takerCallback;
    public void setTakerCallback(TakerCallback callback){
        takerCallback  = callback;
    }
    public interface TakerCallback {
        void onTake(int[] photo, int width, int height);
    }

}
