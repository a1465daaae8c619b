/*
 * Exposes an external OES texture with its SurfaceTexture so other code can draw into it, then
 * each frame copies the latest image onto a full-screen quad. onSurfaceCreated must run first on
 * the GL thread: it builds the texture, program, attribute locations and vertex buffers that
 * onDrawFrame uses. onSurfaceChanged records the surface size, and setVisibleRect picks a
 * sub-rectangle. When a rectangle is set, drawing is limited to it and the full viewport is
 * restored afterwards.
 */
package com.lib.railway.camera.renderer.drawer;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.lib.railway.camera.renderer.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 处理水印渲染
 */

public class ViewDrawer implements Drawer {


    private SurfaceTexture mInputSurfaceTexture;                                                // 水印 SurfaceTexture
    private int mInputTextureId;                                                                // 水印 纹理 ID
    private int mProgram;
    /**
     * Locations looked up once in onSurfaceCreated and reused every frame; they are only valid for
     * mProgram.
     */
    private int u_matViewProjection;
    private int u_TexMatrix;
    private int a_position;
    private int a_textureCoordinate;
    private int u_texture;
    /**
     * Starts as all zeros and is uploaded unchanged on every draw.
     */
    private final float[] mMVPMatrix = new float[16];
    /**
     * Set to identity in onSurfaceCreated before its first upload.
     */
    private final float[] mTextureMatrix = new float[16];
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private Rect mVisibleRect;

    private final String VERTEX_SHADER = "uniform mat4 u_matViewProjection;" +
            "uniform mat4 u_TexMatrix;\n" +
            "attribute vec4 a_position;" +
            "attribute vec2 a_textureCoordinate;" +
            "varying vec2 v_textureCoordinate;" +
            "void main()" +
            "{" +
            "gl_Position =  a_position;" +
            "v_textureCoordinate =  a_textureCoordinate;" +
            "}";
    private final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 v_textureCoordinate;\n" +
            "uniform samplerExternalOES u_texture;\n" +
            "void main() {" +
            "  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n" +
            "}";


    /**
     * Quad corners in clip space in fan order: top-left, bottom-left, bottom-right, top-right.
     */
    public static final float[] VERTEX_COORDINATE = {
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f
    };
    /**
     * Paired one-to-one with VERTEX_COORDINATE and flipped vertically, so the top-left vertex (-1,
     * 1) samples texel (0, 0).
     */
    public static final float[] TEXTURE_COORDINATE = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    };
    private final int VERTEX_SIZE = 2;
    /**
     * Bytes per vertex: 2 floats of 4 bytes each, so 8.
     */
    private final int VERTEX_STRIDE = VERTEX_SIZE * 4;
    private FloatBuffer vertexCoordinateBuffer;
    private FloatBuffer textureCoordinateBuffer;


    /**
     * @param dataWidth  用不到
     * @param dataHeight 用不到
     */
    @Override
    public void setDataSize(int dataWidth, int dataHeight) {

    }

    /**
     * Creates the input texture with its SurfaceTexture, the shader program and the vertex buffers.
     */
    @Override
    public void onSurfaceCreated(GL10 gl) {
        mInputTextureId = OpenGLUtils.getExternalOESTextureID();
        // The SurfaceTexture wraps the texture just created, so images posted to it land in
        // mInputTextureId.
        mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_matViewProjection = GLES20.glGetUniformLocation(mProgram, "u_matViewProjection");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        // GL reads vertex data from native memory, so the buffer is direct, 4 bytes per float, and
        // in the platform byte order.
        ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4);
        vertexByteBuffer.order(ByteOrder.nativeOrder());
        vertexCoordinateBuffer = vertexByteBuffer.asFloatBuffer();
        vertexCoordinateBuffer.put(VERTEX_COORDINATE);
        // put advances the position to the end; rewinding to 0 makes glVertexAttribPointer read
        // from the first coordinate.
        vertexCoordinateBuffer.position(0);

        ByteBuffer textureByteBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDINATE.length * 4);
        textureByteBuffer.order(ByteOrder.nativeOrder());
        textureCoordinateBuffer = textureByteBuffer.asFloatBuffer();
        textureCoordinateBuffer.put(TEXTURE_COORDINATE);
        textureCoordinateBuffer.position(0);

        Matrix.setIdentityM(mTextureMatrix, 0);


        Log.d("wgg", "waterMark init()--->");
    }

    @Override
    public boolean isSurfaceCreated() {
        return false;
    }

    /**
     * Stores the surface size used to restore the viewport after drawing.
     *
     * @param width
     * @param height
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept so the viewport can be restored after a clipped draw and so a Rect's bottom edge
        // can be flipped into GL coordinates.
        mSurfaceWidth = width;
        mSurfaceHeight = height;

        if (mVisibleRect != null) {
            Log.d("wgg", "onSurfaceChanged calcViewport()--->" + mVisibleRect.left + " ,"
                    + (mSurfaceHeight - mVisibleRect.bottom) + ", "
                    + mVisibleRect.width() + ", " + mVisibleRect.height());
        }

    }

    /**
     * The Rect has a top-left origin while glViewport uses bottom-left, so its y is computed as
     * surface height minus bottom. Example: height 1920 and bottom 1800 gives y = 120.
     */
    public void setVisibleRect(Rect visibleRect) {
        mVisibleRect = visibleRect;

        Log.d("wgg", "setVisibleRect()--->" + visibleRect.toString());
        Log.d("wgg", "calcViewport()--->" + mVisibleRect.left + " ," +
                (mSurfaceHeight - mVisibleRect.bottom) + ", "
                + mVisibleRect.width() + ", " + mVisibleRect.height());
    }

    public int getInputTextureId() {
        return mInputTextureId;
    }


    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    /**
     * Draws updated surface texture with GL.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest image posted to the SurfaceTexture into the texture; this must happen
        // on the GL thread before sampling.
        mInputSurfaceTexture.updateTexImage();
        if (mVisibleRect != null)
            GLES20.glViewport(mVisibleRect.left, mSurfaceHeight - mVisibleRect.bottom, mVisibleRect.width(), mVisibleRect.height());

        GLES20.glUseProgram(mProgram);

        GLES20.glUniformMatrix4fv(u_matViewProjection, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId); // 关联到sampler
        // Points the sampler at texture unit 0, the unit the texture was just bound to.
        GLES20.glUniform1i(u_texture, 0);

        GLES20.glVertexAttribPointer(a_position, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_position);
        GLES20.glVertexAttribPointer(a_textureCoordinate, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, textureCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_textureCoordinate);

        // Four vertices (8 floats / 2 per vertex) drawn as a triangle fan cover the viewport with
        // two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, VERTEX_COORDINATE.length / VERTEX_SIZE);

        // Disabling the arrays after the draw leaves them off for whatever else draws with this
        // context next.
        GLES20.glDisableVertexAttribArray(a_position);
        GLES20.glDisableVertexAttribArray(a_textureCoordinate);
        // Returns the viewport to the full surface so later draws are not clipped to the visible
        // rectangle.
        if (mVisibleRect != null)
            GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
    }

}
