/*
 * Draws the newest image from an external OES texture, fed through a SurfaceTexture, as a quad
 * that fills the viewport. onSurfaceCreated must run first on the GL thread: it creates the
 * texture, the SurfaceTexture, the shader program and the vertex buffers, and it fixes the MVP
 * matrix. Each onDrawFrame then latches the newest frame, loads that frame's transform into
 * u_TexMatrix and draws four vertices as a triangle fan. The texture id and the SurfaceTexture are
 * exposed so other code can fill or sample the same input.
 */
package com.lib.railway.camera.renderer.drawer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.lib.railway.camera.renderer.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class CameraDrawer implements Drawer {

    /**
     * Corners in clip space, listed top-left, bottom-left, bottom-right, top-right. Drawn as a
     * fan, they make two triangles that cover the viewport. The order is counterclockwise, so the
     * quad survives GL_CULL_FACE under the default GL_CCW front face and GL_BACK cull mode.
     */
    public static final float VERTEX_COORDINATE[] = {
            -1.0f, 1.0f,    //左上
            -1.0f, -1.0f,   //左下
            1.0f, -1.0f,    //右下
            1.0f, 1.0f      //右上
    };

    /**
     * Each pair matches the vertex at the same index, with (0,0) at the bottom-left corner and
     * (1,1) at the top-right, before u_TexMatrix adjusts them.
     */
    public static final float TEXTURE_COORDINATE[] = {
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
            1.0f, 1.0f
    };

    private final String VERTEX_SHADER =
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
     * The external-image extension and samplerExternalOES are needed to sample a
     * GL_TEXTURE_EXTERNAL_OES texture such as the one behind the SurfaceTexture.
     */
    private final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
                    "precision mediump float;" +
                    "varying vec2 v_textureCoordinate;\n" +
                    "uniform samplerExternalOES u_texture;\n" +
                    "void main() {" +
                    "  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n" +
                    "}";

    private final float[] mMVPMatrix = new float[16];
    private final float[] mTextureMatrix = new float[16];

    private final int VERTEX_SIZE = 2;
    /**
     * Bytes per vertex: two floats of four bytes each, so 8.
     */
    private final int VERTEX_STRIDE = VERTEX_SIZE * 4;

    private int mInputTextureId;
    private SurfaceTexture mInputSurfaceTexture;
    private FloatBuffer vertexCoordinateBuffer;
    private FloatBuffer textureCoordinateBuffer;
    private int mProgram;

    private int a_position;
    private int a_textureCoordinate;
    private int u_texture;
    private int u_MVPMatrix;
    private int u_TexMatrix;

    private int mSurfaceWidth;
    private int mSurfaceHeight;
    int dataW;
    int dataH;

    private boolean isSurfaceCreated = false;

    /**
     * Both getters return 0 or null until onSurfaceCreated has run.
     */
    public int getInputTextureId() {
        return mInputTextureId;
    }

    public SurfaceTexture getInputSurfaceTexture() {
        return mInputSurfaceTexture;
    }

    public boolean isSurfaceCreated() {
        return isSurfaceCreated;
    }

    public void setDataSize(int dataW, int dataH) {
        this.dataW = dataW;
        this.dataH = dataH;
    }

    @Override
    public void onSurfaceCreated(GL10 gl) {
        mInputTextureId = OpenGLUtils.getExternalOESTextureID();
        mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
        // Only this call sizes the SurfaceTexture buffers, so setDataSize must run before
        // onSurfaceCreated for dataW and dataH to apply; later setDataSize calls do not resize it.
        mInputSurfaceTexture.setDefaultBufferSize(dataW, dataH);
        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_MVPMatrix = GLES20.glGetUniformLocation(mProgram, "u_MVPMatrix");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        // Vertex data is read from native memory, so the buffer is direct and in native byte
        // order; 8 floats take 32 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexCoordinateBuffer = byteBuffer.asFloatBuffer();
        vertexCoordinateBuffer.put(VERTEX_COORDINATE);
        // put moved the position to the end, and GL reads from the current position, so it is
        // reset to 0.
        vertexCoordinateBuffer.position(0);

        ByteBuffer byteBuffer1 = ByteBuffer.allocateDirect(TEXTURE_COORDINATE.length * 4);
        byteBuffer1.order(ByteOrder.nativeOrder());
        textureCoordinateBuffer = byteBuffer1.asFloatBuffer();
        textureCoordinateBuffer.put(TEXTURE_COORDINATE);
        textureCoordinateBuffer.position(0);

        //初始化矩阵
        Matrix.setIdentityM(mMVPMatrix, 0);

        float[] mViewMatrix = new float[16];
        float[] mProjectMatrix = new float[16];
        // The eye sits at z=3 and looks at the origin with y up, which puts the quad at z=0 three
        // units in front of it.
        Matrix.setLookAtM(mViewMatrix, 0, 0, 0, 3.0f, 0f, 0f, 0f, 0f, 1.0f, 0f);
        // The orthographic box spans [-1,1] in x and y and depth 1 to 3. x and y therefore pass
        // through unchanged, and the quad at distance 3 maps to depth 1, the far edge of the clip
        // volume.
        Matrix.orthoM(mProjectMatrix, 0, -1f, 1, -1, 1f, 1f, 3f);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectMatrix, 0, mViewMatrix, 0);

        isSurfaceCreated = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.mSurfaceWidth = width;
        this.mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest frame into mInputTextureId. It must run on the thread holding the GL
        // context, and after onSurfaceCreated, because mInputSurfaceTexture is null until then.
        mInputSurfaceTexture.updateTexImage();
        // The transform belongs to the frame just latched, so it is read after updateTexImage.
        mInputSurfaceTexture.getTransformMatrix(mTextureMatrix);
        GLES20.glUseProgram(mProgram);
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glUniformMatrix4fv(u_MVPMatrix, 1, false, mMVPMatrix, 0);
        GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
        // Points the sampler at texture unit 0, the unit activated above.
        GLES20.glUniform1i(u_texture, 0);

        GLES20.glVertexAttribPointer(a_position, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_position);
        GLES20.glVertexAttribPointer(a_textureCoordinate, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, textureCoordinateBuffer);
        GLES20.glEnableVertexAttribArray(a_textureCoordinate);

        // 8 coordinates divided by 2 per vertex gives 4 vertices, which the fan turns into two
        // triangles.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, VERTEX_COORDINATE.length / VERTEX_SIZE);
        // Disabling the arrays keeps them from carrying over into a later draw that uses another
        // program.
        GLES20.glDisableVertexAttribArray(a_position);
        GLES20.glDisableVertexAttribArray(a_textureCoordinate);
    }
}
