/*
 * Captures frames from an external OES texture at the data size, independent of the screen size.
 * onSurfaceCreated builds a framebuffer, a 2D color texture of the data size, and the same shader
 * and quad that CameraDrawer uses. setDataSize allocates the pixel arrays and, once the surface
 * exists, marks the color texture for recreation. While read is set, onDrawFrame draws the input
 * into the framebuffer, reads it back as top-down ARGB ints, passes them to the TakerCallback, and
 * restores the default framebuffer and the surface viewport.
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
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class PhotoTaker implements Drawer {

    public static final float VERTEX_COORDINATE[] = {
            -1.0f, 1.0f,    //左上
            -1.0f, -1.0f,   //左下
            1.0f, -1.0f,    //右下
            1.0f, 1.0f      //右上
    };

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
    /**
     * Size of the offscreen texture and of the read-back arrays; only setDataSize sets it.
     */
    private int mDataWidth;
    private int mDataHeight;
    private int mFrameBufferId;
    private int mFrameBufferTextureId;

    /**
     * rgba receives glReadPixels output through rgbaBuff, which wraps it. argb holds the converted
     * pixels handed to the callback, and each capture overwrites it.
     */
    private int[] rgba;
    private int[] argb;

    private boolean isSurfaceCreated = false;
    private boolean read = false;
    /**
     * Set when setDataSize runs after onSurfaceCreated; it tells the next capture to rebuild the
     * color texture at the new size.
     */
    private boolean mDataSizeChanged = false;

    private TakerCallback takerCallback;


    public PhotoTaker() {

    }

    /**
     * The texture must be an external OES texture. It must be set before the first capture,
     * because onDraw reads the SurfaceTexture.
     */
    public void setInputSurfaceTexture(int textureId, SurfaceTexture surfaceTexture) {
        this.mInputTextureId = textureId;
        this.mInputSurfaceTexture = surfaceTexture;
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

    private IntBuffer rgbaBuff;

    @Override
    public void onSurfaceCreated(GL10 gl) {
        int[] frameBuffers = new int[1];
        GLES20.glGenFramebuffers(frameBuffers.length, frameBuffers, 0);
        mFrameBufferId = frameBuffers[0];
        // The texture below is made at the current data size, so no rebuild is pending.
        mDataSizeChanged = false;
        // Uses mDataWidth and mDataHeight, which stay 0 until setDataSize runs, so setDataSize
        // should come first.
        mFrameBufferTextureId = OpenGLUtils.getTexImage2DTextureID(mDataWidth, mDataHeight);

        mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        u_MVPMatrix = GLES20.glGetUniformLocation(mProgram, "u_MVPMatrix");
        u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
        a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
        a_textureCoordinate = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
        u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexCoordinateBuffer = byteBuffer.asFloatBuffer();
        vertexCoordinateBuffer.put(VERTEX_COORDINATE);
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
        Matrix.setLookAtM(mViewMatrix, 0, 0, 0, 3.0f, 0f, 0f, 0f, 0f, 1.0f, 0f);
        Matrix.orthoM(mProjectMatrix, 0, -1f, 1, -1, 1f, 1f, 3f);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectMatrix, 0, mViewMatrix, 0);

        isSurfaceCreated = true;
    }

    @Override
    public void setDataSize(int dataW, int dataH) {
        mDataWidth = dataW;
        mDataHeight = dataH;
        // A 640x480 frame needs 307200 ints in each array.
        rgba = new int[dataW * dataH];
        rgbaBuff = IntBuffer.wrap(rgba);
        argb = new int[dataW * dataH];
        // Before onSurfaceCreated there is no texture to replace, because onSurfaceCreated builds
        // it at the current size.
        mDataSizeChanged = isSurfaceCreated;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The flag is not cleared here, so capture repeats on every frame until stopRead.
        if (!read) {
            return;
        }
        if (mDataSizeChanged) {
            mDataSizeChanged = false;
            // The old color texture is freed before one of the new size is made, and the
            // attachment below picks up the new one.
            GLES20.glDeleteTextures(1, new int[]{mFrameBufferTextureId}, 0);
            mFrameBufferTextureId = OpenGLUtils.getTexImage2DTextureID(mDataWidth, mDataHeight);
        }
        //第1步：绘制到FBO
        //将显示区域大小调成跟被渲染纹理大小一致
        GLES20.glViewport(0, 0, mDataWidth, mDataHeight);
        //绑定FBO
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBufferId);
        // Reattached on every capture, so the framebuffer renders into the current texture,
        // including one just rebuilt.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mFrameBufferTextureId, 0);
        onDraw(gl);

        int mRealH = mDataHeight;
        int mRealW = mDataWidth;
        
        // Reads the bound framebuffer, bottom row first. On a little-endian device, each int holds
        // R, G, B, A from the lowest byte up, i.e. 0xAABBGGRR.
        GLES20.glReadPixels(0, 0, mRealW, mRealH, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgbaBuff);
        rgbaBuff.rewind();
        int k = 0;
        for (int i = 0; i < mRealH; i++) {
            for (int j = 0; j < mRealW; j++) {
                int pix = rgba[i * mRealW + j];
                // Swaps red and blue and keeps alpha and green, turning 0xAABBGGRR into
                // 0xAARRGGBB; for example, 0xFF332211 becomes 0xFF112233.
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                int pix1 = (pix & 0xff00ff00) | pr | pb;
                // k always equals i, so GL row i lands in row H-1-i and the image comes out
                // top-down; with H=480, row 0 becomes row 479.
                argb[(mRealH - k - 1) * mRealW + j] = pix1;
            }
            k++;
        }

        if (takerCallback != null) {
            // Called on the GL thread with the shared argb array, which the next capture
            // overwrites.
            takerCallback.onTake(argb, mRealW, mRealH);
        }

        //第3步：切换回默认的FrameBuffer
        GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

    }

    /**
     * Draws into whatever framebuffer and viewport are bound at the time of the call.
     */
    private void onDraw(GL10 gl) {
        // updateTexImage is not called here, so the matrix and the image belong to whatever frame
        // the SurfaceTexture last latched.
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

    public void setTakerCallback(TakerCallback takerCallback) {
        this.takerCallback = takerCallback;
    }

    public interface TakerCallback {
        void onTake(int[] buffer, int w, int h);
    }

}
