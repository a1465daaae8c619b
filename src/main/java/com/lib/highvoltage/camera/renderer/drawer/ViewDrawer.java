/*
 * Draws the image arriving in an external OES texture as a quad that fills the viewport,
 * optionally limited to a visible rectangle. onSurfaceCreated must run first on the GL thread: it
 * creates the texture, the SurfaceTexture that producers write into, the shader program and the
 * vertex buffers. onSurfaceChanged records the surface size, which the visible rectangle needs to
 * convert its Y coordinate. Each onDrawFrame then latches the newest image and draws it.
 */
package com.lib.highvoltage.camera.renderer.drawer;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.lib.highvoltage.camera.renderer.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ViewDrawer implements Drawer {


    /**
     * Null until onSurfaceCreated, so calling onDrawFrame earlier throws a NullPointerException at
     * updateTexImage.
     */
    private SurfaceTexture mInputSurfaceTexture;
    private int mInputTextureId;
    private int mProgram;
    /**
     * Handles looked up once in onSurfaceCreated and reused on every frame.
     */
    private int u_matViewProjection;
    private int u_TexMatrix;
    private int a_position;
    private int a_textureCoordinate;
    private int u_texture;
    /**
     * Surface size from onSurfaceChanged; the height flips the rectangle's top-left origin to GL's
     * bottom-left origin, and the full size restores the viewport after drawing.
     */
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    /**
     * View-space rectangle with Y growing downward; when null, drawing uses whatever viewport is
     * already set.
     */
    private Rect mVisibleRect;

    public ViewDrawer() {

    }

    public int getInputTextureId() {
        return mInputTextureId;
    }

    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    @Override
    public void setDataSize(int width, int height) {

    }

    /**
     * Clip-space corners in the order top-left, bottom-left, bottom-right, top-right, which
     * GL_TRIANGLE_FAN joins into two triangles.
     */
    public static final float VERTEX_COORDINATE[] = {
            -1.0f, 1.0f,
            -1.0f, -1.0f,
            1.0f, -1.0f,
            1.0f, 1.0f,
    };

    /**
     * Paired by index with VERTEX_COORDINATE, so texture coordinate (0,0) lands on the top-left
     * corner.
     */
    public static final float TEXTURE_COORDINATE[] = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    };

    private FloatBuffer vertexCoordinateBuffer;
    private FloatBuffer textureCoordinateBuffer;

    private final float mMVPMatrix[] = new float[16];
    private final float mTextureMatrix[] = new float[16];
    private final int VERTEX_SIZE = 2;
    /**
     * Two floats per vertex at 4 bytes each gives a stride of 8 bytes.
     */
    private final int VERTEX_STRIDE = VERTEX_SIZE * 4;


    @Override
    public void onSurfaceCreated(GL10 gl) {
        // These GL calls need the context to be current on the calling thread, so this only works
        // inside the renderer callback.
        mInputTextureId = OpenGLUtils.getExternalOESTextureID();
        mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_matViewProjection = GLES20.glGetUniformLocation(mProgram, "u_matViewProjection");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        //顶点坐标
        ByteBuffer buffer = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        vertexCoordinateBuffer = buffer.asFloatBuffer();
        vertexCoordinateBuffer.put(VERTEX_COORDINATE);
        vertexCoordinateBuffer.position(0);

        //纹理坐标
        buffer = ByteBuffer.allocateDirect(TEXTURE_COORDINATE.length * 4);
        buffer.order(ByteOrder.nativeOrder());
        textureCoordinateBuffer = buffer.asFloatBuffer();
        textureCoordinateBuffer.put(TEXTURE_COORDINATE);
        textureCoordinateBuffer.position(0);

        // The texture matrix stays identity.
        Matrix.setIdentityM(mTextureMatrix, 0);
        Log.d("wgg", "waterMark init()--->");
    }

    /**
     * Passes position and texture coordinate through unchanged.
     */
    private final String VERTEX_SHADER = "" +
            "uniform mat4 u_matViewProjection;" +
            "uniform mat4 u_TexMatrix;\n" +
            "attribute vec4 a_position;" +
            "attribute vec2 a_textureCoordinate;" +
            "varying vec2 v_textureCoordinate;" +
            "void main()" +
            "{" +
            "gl_Position =  a_position;" +
            "v_textureCoordinate =  a_textureCoordinate;" +
            "}";
    /**
     * The extension directive is what allows the samplerExternalOES type, which an external
     * texture needs.
     */
    private final String FRAGMENT_SHADER = "" +
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;" +
            "varying vec2 v_textureCoordinate;\n" +
            "uniform samplerExternalOES u_texture;\n" +
            "void main() {" +
            "  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n" +
            "}";


    /**
     * Only stores the size; no viewport is set here.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        if (mVisibleRect != null) {
            Log.d("wgg", "onSurfaceChanged calcViewport()--->" + mVisibleRect.left + " ," + (mSurfaceHeight - mVisibleRect.bottom) + ", " + mVisibleRect.width() + ", " + mVisibleRect.height());
        }
    }

    /**
     * The rectangle is kept by reference. Passing null throws at toString, and before
     * onSurfaceChanged the logged Y uses a height of 0.
     */
    public void setVisibleRect(Rect visibleRect) {
        this.mVisibleRect = visibleRect;
        Log.d("wgg", "setVisibleRect()--->" + visibleRect.toString());
        Log.d("wgg", "calcViewport()--->" + mVisibleRect.left + " ," + (mSurfaceHeight - mVisibleRect.bottom) + ", " + mVisibleRect.width() + ", " + mVisibleRect.height());
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the most recent producer frame into mInputTextureId; it must be called on the
        // thread that owns the GL context.
        mInputSurfaceTexture.updateTexImage();

        if (mVisibleRect != null) {
            // Example: surface height 1920 and rect (0, 200, 1080, 1640) give a viewport of x 0, y
            // 1920 − 1640 = 280, 1080 wide and 1440 high.
            GLES20.glViewport(mVisibleRect.left, mSurfaceHeight - mVisibleRect.bottom, mVisibleRect.width(), mVisibleRect.height());
        }
        GLES20.glUseProgram(mProgram);

        GLES20.glUniformMatrix4fv(u_matViewProjection, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);

        // Binds the texture to unit 0 and points the sampler uniform at that same unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
        GLES20.glUniform1i(u_texture, 0);

        GLES20.glVertexAttribPointer(a_position, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_position);
        GLES20.glVertexAttribPointer(a_textureCoordinate, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, textureCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_textureCoordinate);

        // 8 floats / 2 per vertex = 4 vertices, which form two triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, VERTEX_COORDINATE.length / VERTEX_SIZE);


        // Disabling keeps later draws in the same context from reading these client arrays.
        GLES20.glDisableVertexAttribArray(a_position);
        GLES20.glDisableVertexAttribArray(a_textureCoordinate);

        if (mVisibleRect != null) {
            // Restores the full-surface viewport so that later drawing is not clipped to the
            // rectangle.
            GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        }

    }

    @Override
    public boolean isSurfaceCreated() {
        return false;
    }


}
