/*
 * Draws camera frames delivered through an external OES texture as a quad filling the viewport.
 * onSurfaceCreated creates that texture and the SurfaceTexture a producer writes into, compiles
 * the shader, builds the quad buffers and precomputes the MVP matrix. onDrawFrame latches the
 * newest frame, applies the SurfaceTexture's texture transform and draws the quad. setDataSize
 * must run before onSurfaceCreated because the SurfaceTexture buffer size is taken from it, and
 * the getters expose the texture id and SurfaceTexture pair.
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

import javax.microedition.khronos.opengles.GL10;

public class CameraDrawer implements Drawer{

    /**
     * Listed top-left, bottom-left, bottom-right, top-right, this winds counterclockwise:
     * (-1,1)->(-1,-1)->(1,-1) has a positive signed area. So the quad stays front-facing when
     * onDrawFrame enables face culling.
     */
    public static final float[] VERTEX_COORDINATE = {     //顶点坐标
            -1, 1,
            -1, -1,
            1, -1,
            1, 1
    };
    /**
     * Pairs one-to-one with VERTEX_COORDINATE, so the top-left corner samples (0,1); the vertex
     * shader applies the SurfaceTexture transform before sampling.
     */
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
    /**
     * The extension and samplerExternalOES are needed because the input is a
     * GL_TEXTURE_EXTERNAL_OES texture fed by a SurfaceTexture, not a regular 2D texture.
     */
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

    private final float[] mMVPMatrix = new float[16];
    private final float[] mTextureMatrix = new float[16];

    private FloatBuffer vertexCoordinateBuffer;
    private FloatBuffer textureCoordinateBuffer;

        private final int VERTEX_SIZE = 2;//每个顶点的属性值个数
        /**
         * Bytes per vertex: 2 floats x 4 bytes = 8; both attribute arrays are tightly packed with
         * this stride.
         */
        private final int VERTEX_STRIDE = VERTEX_SIZE * 4;

    private int mInputTextureId;
    //camera data to this
    private SurfaceTexture mInputSurfaceTexture;

    private int mSurfaceWidth;
    private int mSurfaceHeight;
    /**
     * Read only in onSurfaceCreated, so calling setDataSize later does not resize an existing
     * SurfaceTexture.
     */
    int dataW;
    int dataH;
    private boolean isSurfaceCreated = false;

    public int getInputTextureId(){
        return  mInputTextureId;
    }

    public SurfaceTexture getInputSurfaceTexture(){
        return  mInputSurfaceTexture;
    }

    public boolean isSurfaceCreated(){
        return  isSurfaceCreated;
    }

    @Override
    public void setDataSize(int w, int h) {
        dataW=w;
        dataH=h;
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        //this flowing is input from camera of OES Texture,set data size as input
        mInputTextureId = OpenGLUtils.getExternalOESTextureID();
        //set camera input texure
        mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
        // dataW and dataH are still 0 unless setDataSize ran first.
        mInputSurfaceTexture.setDefaultBufferSize(dataW, dataH);

            mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
            u_MVPMatrix = GLES20.glGetUniformLocation(mProgram, "u_MVPMatrix");
            u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
            a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
            a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
            u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

            //创建顶点坐标Buffer
            ByteBuffer vertexCoordinateBufferTemp = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4);
            vertexCoordinateBufferTemp.order(ByteOrder.nativeOrder());
            vertexCoordinateBuffer = vertexCoordinateBufferTemp.asFloatBuffer();
            vertexCoordinateBuffer.put(VERTEX_COORDINATE);
            vertexCoordinateBuffer.position(0);

            //创建纹理坐标Buffer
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
        // With the eye on +z looking at the origin and a -1..1 orthographic box, x and y pass
        // through unchanged, so the quad's corners land on the viewport corners.
        Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, near, far);

        // 计算变换矩阵 mMVPMatrix
        Matrix.multiplyMM(mMVPMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        isSurfaceCreated = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // updateTexImage must run on the thread that owns the GL context; the matrix fetched after
        // it belongs to the frame just latched.
        mInputSurfaceTexture.updateTexImage(); //surfacetexure
        mInputSurfaceTexture.getTransformMatrix(mTextureMatrix);

        GLES20.glUseProgram(mProgram);

        GLES20.glEnable(GLES20.GL_CULL_FACE);//启用剔除

        //设置投影矩阵，换个框
        GLES20.glUniformMatrix4fv(u_MVPMatrix, 1, false, mMVPMatrix, 0);
        //设置纹理坐标变换矩阵
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
        // Sampler value 0 matches the GL_TEXTURE0 unit selected above.
        GLES20.glUniform1i(u_texture, 0);

            GLES20.glVertexAttribPointer(a_position, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexCoordinateBuffer);
            GLES20.glEnableVertexAttribArray(a_position);

            GLES20.glVertexAttribPointer(a_textureCoordinate, 2, GLES20.GL_FLOAT, false, VERTEX_STRIDE, textureCoordinateBuffer);
            GLES20.glEnableVertexAttribArray(a_textureCoordinate);

            // As a triangle fan around vertex 0, the four vertices cover the quad with triangles
            // 0-1-2 and 0-2-3.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, VERTEX_COORDINATE.length / VERTEX_SIZE);

            // Disabling the arrays keeps these attribute slots from staying enabled with this
            // drawer's buffers for whatever draws next.
            GLES20.glDisableVertexAttribArray(a_position);
            GLES20.glDisableVertexAttribArray(a_textureCoordinate);

    }

}
