/*
 * Shows a live image stream by drawing an external OES texture as a quad that fills the viewport.
 * setDataSize must run before onSurfaceCreated. onSurfaceCreated creates the texture and its
 * SurfaceTexture at that size, compiles the shader pair, and builds the vertex buffers and the MVP
 * matrix. After that, each onDrawFrame latches the newest frame and draws it. The getters expose
 * the texture id and SurfaceTexture, so a producer can be attached and other drawers can sample
 * the same texture.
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

import javax.microedition.khronos.opengles.GL10;

public class CameraDrawer implements Drawer {

    private int mInputTextureId;
    private SurfaceTexture mInputSurfaceTexture;

    private int mSurfaceWidth, mSurfaceHeight;

    /**
     * The combined projection-times-view matrix is built once in onSurfaceCreated. The texture
     * matrix below is refreshed from the SurfaceTexture on every frame.
     */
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
    /**
     * External textures can only be sampled through samplerExternalOES, which needs the extension
     * directive on the first line.
     */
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

    /**
     * The corners run top-left, bottom-left, bottom-right, top-right. That order is
     * counter-clockwise, so the face is front-facing and survives the back-face culling enabled in
     * onDrawFrame.
     */
    public static final float VERTEX_COORDINATE[] = {
            -1f, 1f,
            -1f, -1f,
            1f, -1f,
            1f, 1f,
    };

    /**
     * Each texture corner pairs with the vertex at the same index, so (-1,1) samples (0,1). The
     * SurfaceTexture transform matrix then corrects orientation and cropping.
     */
    public static final float TEXTURE_COORDINATE[] = {
            0f, 1f,
            0f, 0f,
            1f, 0f,
            1f, 1f,
    };

    private FloatBuffer vertexCoordinateBuffer, textureCoordinateBuffer;

    private final int VERTEX_SIZE = 2;
    /**
     * Each vertex is two floats, so consecutive vertices sit 8 bytes apart in both buffers.
     */
    private final int VERTEX_STRIDE = VERTEX_SIZE * Float.BYTES;

    /**
     * This is the buffer size for the SurfaceTexture. It is only read in onSurfaceCreated, so a
     * later change has no effect until the surface is created again.
     */
    int dataW,dataH;
    public CameraDrawer() {
    }

    public int getInputTextureId() {
        return mInputTextureId;
    }

    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    private boolean isSurfaceCreated = false;

    @Override
    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    @Override
    public void setDataSize(int w, int h) {
        dataW=w;
        dataH=h;
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        // The external texture must exist before the SurfaceTexture, which delivers its frames
        // into this id.
        mInputTextureId = OpenGLUtils.getExternalOESTextureID();
        mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
        mInputSurfaceTexture.setDefaultBufferSize(dataW, dataH);

        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_MVPMatrix = GLES20.glGetUniformLocation(mProgram, "u_MVPMatrix");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        // GL reads vertex data from direct buffers in native byte order. position(0) rewinds after
        // put so the attribute pointer starts at the first vertex.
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
        // An eye at z=3 looking at the origin with y up only shifts z. The ortho box spans -1..1
        // in x and y, so x and y pass through unchanged and the quad fills the viewport.
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 3, 0, 0, 0, 0, 1, 0);
        float[] projectMatrix = new float[16];

        Matrix.orthoM(projectMatrix, 0, -1, 1, -1, 1, 1, 3);
        Matrix.multiplyMM(mMVPMatrix, 0, projectMatrix, 0, viewMatrix, 0);

        isSurfaceCreated = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // This latches the newest frame into the texture, and must run on the thread whose GL
        // context owns it. If onSurfaceCreated has not run, mInputSurfaceTexture is null and this
        // throws.
        mInputSurfaceTexture.updateTexImage();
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

        // Four vertices drawn as a fan form two triangles covering the quad. The attributes are
        // disabled afterwards so later draws with other programs do not find them enabled.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, VERTEX_COORDINATE.length / VERTEX_SIZE);
        GLES20.glDisableVertexAttribArray(a_position);
        GLES20.glDisableVertexAttribArray(a_textureCoordinate);
    }
}
