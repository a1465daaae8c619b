/*
 * Draws the image arriving on an external OES texture as a quad that fills the viewport,
 * optionally limited to a visible rectangle of the surface. onSurfaceCreated must run first on the
 * GL thread: it creates the texture and the SurfaceTexture that feeds it, builds the program,
 * looks up its locations and fills the coordinate buffers. onSurfaceChanged records the surface
 * size, and setVisibleRect stores a top-origin rectangle. onDrawFrame latches the newest image,
 * points the viewport at that rectangle, draws, and then restores the full-surface viewport.
 */
package com.lib.gas.camera.renderer.drawer;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.lib.gas.camera.renderer.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ViewDrawer implements Drawer {

    /**
     * Clip-space corners in the order top-left, bottom-left, bottom-right, top-right. Drawn as a
     * fan around vertex 0, they cover the quad with (0,1,2) and (0,2,3).
     */
    public static final float[] VERTEX_COORDINATE = new float[]{
            // positionX, positionY
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f,
    };
    /**
     * Each s,t pair lines up with the vertex at the same index in VERTEX_COORDINATE, so the top
     * corners sample t = 0 and the bottom corners t = 1.
     */
    public static final float[] TEXTURE_COORDINATE = new float[]{

            // s, t
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    };


    private final String VERTEX_SHADER =
            "uniform mat4 u_matViewProjection;" +
                    "uniform mat4 u_TexMatrix;\n" +
                    "attribute vec4 a_position;" +
                    "attribute vec2 a_textureCoordinate;" +
                    "varying vec2 v_textureCoordinate;" +
                    "void main(){" +
                    "gl_Position =  a_position;" +
                    "v_textureCoordinate =  a_textureCoordinate;" +
                    "}";

    private final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;" +
                    "varying vec2 v_textureCoordinate;\n" + //传入的纹理坐标
                    "uniform samplerExternalOES u_texture;\n" + //输入的图像纹理
                    "void main() {" +
                    "  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n" +
                    "}";

    private int mProgram;
    private int u_matViewProjection;
    private int u_TexMatrix;
    private int a_position;
    private int a_textureCoordinate;
    private int u_texture;
    private final float[] mMVPMatrix = new float[16];
    private final float[] mTextureMatrix = new float[16];
    private int mInputTextureId;
    private SurfaceTexture mInputSurfaceTexture;
    private FloatBuffer vertexCoordinateBuffer;
    private FloatBuffer textureCoordinateBuffer;

    private final int VERTEX_SIZE = 2;
    /**
     * Bytes between the starts of consecutive vertices: 2 floats of 4 bytes each gives 8.
     */
    private final int VERTEX_STRIDE = VERTEX_SIZE * 4;
    private Rect mVisibleRect;
    private int mSurfaceWidth;
    private int mSurfaceHeight;

    public int getInputTextureId() {
        return mInputTextureId;
    }

    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        mInputTextureId = OpenGLUtils.getExternalOESTextureID();
        mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_matViewProjection = GLES20.glGetUniformLocation(mProgram, "u_matViewProjection");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        // GL reads vertex data from native memory, so the buffer is direct and uses native byte
        // order; 8 floats times 4 bytes gives 32 bytes.
        ByteBuffer bb = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4);
        // use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder());
        // create a floating point buffer from the ByteBuffer
        vertexCoordinateBuffer = bb.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        vertexCoordinateBuffer.put(VERTEX_COORDINATE);
        // set the buffer to read the first coordinate
        vertexCoordinateBuffer.position(0);

        ByteBuffer textureBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDINATE.length * 4);
        textureBuffer.order(ByteOrder.nativeOrder());
        textureCoordinateBuffer = textureBuffer.asFloatBuffer();
        textureCoordinateBuffer.put(TEXTURE_COORDINATE);
        textureCoordinateBuffer.position(0);

        Matrix.setIdentityM(mTextureMatrix, 0);


        Log.d("wgg", "waterMark init()--->");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The height is kept so onDrawFrame can flip the rectangle's y axis, and both values are
        // kept so it can restore the full viewport.
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (mVisibleRect != null){
            Log.d("wgg", "onSurfaceChanged calcViewport()--->" + mVisibleRect.left + " ," + (mSurfaceHeight - mVisibleRect.bottom) + ", " + mVisibleRect.width() + ", " + mVisibleRect.height());
        }
    }


    public void setVisibleRect(Rect rect){
        // The rectangle is kept by reference and only applied in onDrawFrame, so it takes effect
        // from the next frame.
        mVisibleRect = rect;
        Log.d("wgg", "setVisibleRect()--->" + rect.toString());

        Log.d("wgg", "calcViewport()--->" + mVisibleRect.left + " ," + (mSurfaceHeight - mVisibleRect.bottom) + ", " + mVisibleRect.width() + ", " + mVisibleRect.height());
    }

    @Override
    public boolean isSurfaceCreated() {
        return false;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the most recent frame into mInputTextureId; this needs the GL context current,
        // and it throws if onSurfaceCreated has not run, because mInputSurfaceTexture is still
        // null.
        mInputSurfaceTexture.updateTexImage();

        if (mVisibleRect != null){
            // Rect counts y downward from the top, but GL viewports count from the bottom; with a
            // surface height of 1920 and a rect of (0, 200, 1080, 1640), this gives y = 1920 -
            // 1640 = 280 and a size of 1080 x 1440.
            GLES20.glViewport(mVisibleRect.left, mSurfaceHeight - mVisibleRect.bottom, mVisibleRect.width(), mVisibleRect.height());
        }
        GLES20.glUseProgram(mProgram);
        GLES20.glUniformMatrix4fv(u_matViewProjection, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);
        // The sampler uniform is set to 0 to match texture unit 0, where the OES texture is bound.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
        GLES20.glUniform1i(u_texture, 0);
        GLES20.glVertexAttribPointer(a_position, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_position);
        GLES20.glVertexAttribPointer(a_textureCoordinate, 2, GLES20.GL_FLOAT, false, 2 * 4, textureCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_textureCoordinate);

        // 8 floats divided by 2 per vertex gives 4 vertices, drawn as one fan.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, VERTEX_COORDINATE.length / VERTEX_SIZE);
        GLES20.glDisableVertexAttribArray(a_position);
        GLES20.glDisableVertexAttribArray(a_textureCoordinate);

        // The viewport goes back to the whole surface, so later drawing in the same frame is not
        // clipped to the visible rectangle.
        if (mVisibleRect != null) {
            GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        }
    }

    @Override
    public void setDataSize(int width, int height) {

    }
}
