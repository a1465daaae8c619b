/*
 * Renders the camera's external OES texture as a full-screen quad. onSurfaceCreated creates the
 * input texture and its SurfaceTexture, compiles the shader program, and builds the vertex,
 * texture-coordinate and index buffers plus a fixed MVP matrix. onDrawFrame then latches the
 * newest image and draws it with that state. setDataSize must be called before onSurfaceCreated,
 * because the SurfaceTexture buffer size is read from it only once. Other drawers can reach the
 * same texture through getInputTextureId and getInputSurfaceTexture.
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
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * @description：显示用的OpenGL渲染类
 */

public class CameraDrawer implements Drawer {
    /**
     * Transforms each position by the MVP matrix and each texture coordinate by the SurfaceTexture
     * transform, keeping only xy for the fragment stage.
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

    /**
     * samplerExternalOES is only available once GL_OES_EGL_image_external is declared, so the
     * extension line must stay first.
     */
    private final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;"
            + "varying vec2 v_textureCoordinate;\n"
            + "uniform samplerExternalOES u_texture;\n"
            + "void main() {"
            + "  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n"
            + "}";

    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private int mInputTextureId;
    private SurfaceTexture mInputSurfaceTexture;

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

    /**
     * Corners run top-left, bottom-left, bottom-right, top-right. This counter-clockwise winding
     * keeps the quad front-facing, so GL_CULL_FACE with its default back-face culling does not
     * discard it.
     */
    public static final float[] VERTEX_COORDINATE = new float[]{
            -1f, 1f,
            -1f, -1f,
            1f, -1f,
            1f, 1f};

    /**
     * Paired one-to-one with VERTEX_COORDINATE, so v=1 lands on the top edge; for example, corner
     * (-1,1) samples (0,1).
     */
    public static final float[] TEXTURE_COORDINATE = new float[]{
            0f, 1f,
            0f, 0f,
            1f, 0f,
            1f, 1f,};


    int dataW;
    int dataH;

    /**
     * The fan is walked from vertex 0. The repeated 2 and the closing 0 only form zero-area
     * triangles, leaving (0,1,2) and (0,2,3) to cover the quad.
     */
    private int[] VERTEX_INDICES = {0, 1, 2, 2, 3, 0};
    private final int VERTEX_SIZE = 2;
    private final int VERTEX_STRIDE = VERTEX_SIZE * 4;
    private ShortBuffer indicesShortBuffer;

    public CameraDrawer() {

    }

    public int getInputTextureId() {
        return mInputTextureId;
    }

    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    /**
     * Set only at the end of onSurfaceCreated, so true means every GL handle and buffer below
     * exists.
     */
    private boolean                                                       isSurfaceCreated                  = false;

    @Override
    public boolean isSurfaceCreated(){
        return  isSurfaceCreated;
    }

    @Override
    public void setDataSize(int dataW, int dataH) {
        this.dataW = dataW;
        this.dataH = dataH;
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        mInputTextureId = OpenGLUtils.getExternalOESTextureID();
        mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
        // Takes dataW and dataH as they stand now; a later setDataSize does not resize this
        // SurfaceTexture.
        mInputSurfaceTexture.setDefaultBufferSize(dataW,dataH);


        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_MVPMatrix = GLES20.glGetUniformLocation(mProgram, "u_MVPMatrix");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");

        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        // Client-side vertex arrays need direct, native-order buffers, at 4 bytes per float and 2
        // per short index. position(0) rewinds after put so GL reads from the first element.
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

        indicesShortBuffer = ByteBuffer.allocateDirect(VERTEX_INDICES.length * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        for (int index : VERTEX_INDICES) {
            indicesShortBuffer.put((short) index);
        }
        indicesShortBuffer.position(0);

        Matrix.setIdentityM(mMVPMatrix, 0);

        float[] projectM = new float[16];
        float[] viewM = new float[16];
        float ratio = 1;
        // The camera sits at z=3 looking at the origin with y up. The orthographic box spans -1..1
        // in x and y and depths 1..3, so the quad at distance 3 maps onto the whole viewport
        // without scaling.
        Matrix.setLookAtM(viewM, 0, 0, 0, 3, 0, 0, 0, 0, 1, 0);
        Matrix.orthoM(projectM, 0, -ratio, ratio, -1, 1, 1, 3);
        Matrix.multiplyMM(mMVPMatrix, 0, projectM, 0, viewM, 0);
        isSurfaceCreated=true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        //数据更新
        mInputSurfaceTexture.updateTexImage();
        // Read after updateTexImage because the matrix belongs to the frame just latched; the
        // vertex shader uses it to correct the camera buffer's orientation and cropping.
        mInputSurfaceTexture.getTransformMatrix(mTextureMatrix);

        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glUniformMatrix4fv(u_MVPMatrix, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);

        // Binds texture unit 0 to the external target and points the sampler uniform at that unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
        GLES20.glUniform1i(u_texture, 0);

        GLES20.glVertexAttribPointer(a_position, 2, GLES20.GL_FLOAT, false, 2 * 4, vertexCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_position);

        GLES20.glVertexAttribPointer(a_textureCoordinate, 2, GLES20.GL_FLOAT, false, 2 * 4, textureCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_textureCoordinate);

        // GL_UNSIGNED_SHORT indices are core in GLES 2.0, so no extension is needed.
        GLES20.glDrawElements(GLES20.GL_TRIANGLE_FAN, VERTEX_INDICES.length, GLES20.GL_UNSIGNED_SHORT, indicesShortBuffer);

        // Disabling the arrays afterwards stops later draws in this context from reading these
        // client buffers.
        GLES20.glDisableVertexAttribArray(a_position);
        GLES20.glDisableVertexAttribArray(a_textureCoordinate);

    }




}
