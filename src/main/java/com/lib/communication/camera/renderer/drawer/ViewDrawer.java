/*
 * Draws whatever is posted into an external OES texture onto the current GL surface as one
 * textured quad. onSurfaceCreated must run first on the GL thread. It creates the texture and its
 * SurfaceTexture, compiles the shader program and fills the direct vertex, texture and index
 * buffers that onDrawFrame reads. onSurfaceChanged stores the surface size, and setVisibleRect
 * stores an optional target rectangle. onDrawFrame combines the two to narrow the viewport for the
 * draw, then restores it.
 */
package com.lib.communication.camera.renderer.drawer;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.lib.communication.camera.renderer.OpenGLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 绘制View.
 *
 */
public class ViewDrawer implements Drawer {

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
	 * Sampling needs samplerExternalOES and the OES extension because the texture behind the
	 * SurfaceTexture is bound as GL_TEXTURE_EXTERNAL_OES, not GL_TEXTURE_2D.
	 */
	private final String FRAGMENT_SHADER = "" +
			"#extension GL_OES_EGL_image_external : require\n" +
			"precision mediump float;" +
			"varying vec2 v_textureCoordinate;\n" +
			"uniform samplerExternalOES u_texture;\n" +
			"void main() {" +
			"  gl_FragColor = texture2D(u_texture, v_textureCoordinate);\n" +
			"}";

	private int mInputTextureId;
	private SurfaceTexture mInputSurfaceTexture;

	private int mProgram;  // glsl id
	private final float[] mMVPMatrix = new float[16];

	// 变换矩阵
	private final float[] mTextureMatrix = new float[16];
	private int u_matViewProjection;
	private int u_TexMatrix;
	private int u_texture;

	private FloatBuffer vertexCoordinateBuffer;
	private FloatBuffer textureCoordinateBuffer;
	private ShortBuffer indicesShortBuffer;
	private int a_position;

	private int a_textureCoordinate;
	/**
	 * Quad corners in clip space, in the order top-left, bottom-left, bottom-right, top-right; the
	 * index list below depends on this order.
	 */
	public static final float VERTEX_COORDINATE[] = {
			-1.0f, 1.0f,
			-1.0f, -1.0f,
			1.0f, -1.0f,
			1.0f, 1.0f
	};
	/**
	 * One texture coordinate per corner above: top-left (-1,1) gets (0,0) and bottom-left gets
	 * (0,1), so t grows downward on screen while clip-space y grows upward.
	 */
	public static final float TEXTURE_COORDINATE[] = {
			0.0f, 0.0f,
			0.0f, 1.0f,
			1.0f, 1.0f,
			1.0f, 0.0f
	};

	/**
	 * Two triangles, corners 0-1-2 and 2-3-0, cover the quad; every value fits in a short, which
	 * the index buffer needs.
	 */
	private int[] VERTEX_INDICES = new int[] { 0, 1, 2, 2, 3, 0 };
	private final int VERTEX_SIZE = 2; // 2维
	/**
	 * Bytes between successive vertices: 2 floats × (32/8) = 8. Positions and texture coordinates
	 * share this stride because both hold two floats per vertex.
	 */
	private final int VERTEX_STRIDE = VERTEX_SIZE * (Float.SIZE / Byte.SIZE); // Bytes, 4 bytes per float
	private int mSurfaceWidth;
	private int mSurfaceHeight;
	/**
	 * Target area in surface pixels with a top-left origin; null means the whole surface viewport
	 * is used.
	 */
	private Rect mVisibleRect;

	public int getInputTextureId() {
		return mInputTextureId;
	}

	public SurfaceTexture getInputSurfaceTexture() {
		return mInputSurfaceTexture;
	}

    @Override
    public void setDataSize(int dataWidth, int dataHeight) {

    }

	@Override
	public boolean isSurfaceCreated() {
		return false;
	}

	// 此 GL 线程, GL10 (EGL 环境): Render 线程里的 GL10
	@Override
	public void onSurfaceCreated(GL10 gl10) {
		// 创建纹理 id
		mInputTextureId = OpenGLUtils.getExternalOESTextureID();
		// Frames written into this SurfaceTexture are latched into mInputTextureId by each
		// onDrawFrame.
		mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);

		mProgram = OpenGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
		u_matViewProjection = GLES20.glGetUniformLocation(mProgram, "u_matViewProjection");
		u_TexMatrix = GLES20.glGetUniformLocation(mProgram, "u_TexMatrix");
		a_position = GLES20.glGetAttribLocation(mProgram, "a_position");
		a_textureCoordinate  = GLES20.glGetAttribLocation(mProgram, "a_textureCoordinate");
		u_texture = GLES20.glGetUniformLocation(mProgram, "u_texture");

		// GL reads client memory from direct buffers in native byte order; at 4 bytes per float,
		// the 8 floats take 32 bytes.
		ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(VERTEX_COORDINATE.length * 4);
		vertexByteBuffer.order(ByteOrder.nativeOrder());
		vertexCoordinateBuffer = vertexByteBuffer.asFloatBuffer();
		vertexCoordinateBuffer.put(VERTEX_COORDINATE);
		// put advances the position to the end, and GL reads from the current position, so it is
		// reset to 0.
		vertexCoordinateBuffer.position(0);

		ByteBuffer textureByteBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDINATE.length * 4);
		textureByteBuffer.order(ByteOrder.nativeOrder());
		textureCoordinateBuffer = textureByteBuffer.asFloatBuffer();
		textureCoordinateBuffer.put(TEXTURE_COORDINATE);
		textureCoordinateBuffer.position(0);

		// Core ES 2.0 only accepts unsigned byte or unsigned short indices for glDrawElements.
		ByteBuffer indicesShortByteBuffer = ByteBuffer.allocateDirect(VERTEX_INDICES.length * 2);
		indicesShortByteBuffer.order(ByteOrder.nativeOrder());
		indicesShortBuffer = indicesShortByteBuffer.asShortBuffer();
		// Converted one by one because the source array is int; the 6 indices take 12 bytes.
		for (int index : VERTEX_INDICES) {
			indicesShortBuffer.put((short) index);
		}
		indicesShortBuffer.position(0);

		// 单元矩阵
		Matrix.setIdentityM(mTextureMatrix, 0);

		Log.d("wgg", "waterMark init()--->");
	}

	// 此 GL 线程, width, height: 是 [viewWidth, viewHeight]
	@Override
	public void onSurfaceChanged(GL10 gl10, int width, int height) {
		// Kept for onDrawFrame, which flips the visible rectangle to GL's bottom-left origin and
		// restores the full viewport with these values.
		mSurfaceWidth = width;
		mSurfaceHeight = height;

		if (mVisibleRect != null) {
			Log.d("wgg", "onSurfaceChanged calcViewport()--->" + mVisibleRect.left + " ," + (mSurfaceHeight - mVisibleRect.bottom) + ", " + mVisibleRect.width() + ", " + mVisibleRect.height());
		}
	}

	/**
	 * Stored by reference and read on the GL thread at the next frame; the logged y uses the
	 * surface height at call time, which is 0 before onSurfaceChanged.
	 */
	public void setVisibleRect(Rect visibleRect) {
		mVisibleRect = visibleRect;
		Log.d("wgg", "setVisibleRect()--->" + visibleRect.toString());
		Log.d("wgg", "calcViewport()--->" + mVisibleRect.left + " ," + (mSurfaceHeight - mVisibleRect.bottom) + ", " + mVisibleRect.width() + ", " + mVisibleRect.height());
	}

	// 此 GL 线程, gl10: 是与 EGL,窗口交换图像有关的成员.
	@Override
	public void onDrawFrame(GL10 gl10) {
		// Must run on the GL thread with this context current; it copies the latest posted frame
		// into the external texture before sampling.
		mInputSurfaceTexture.updateTexImage();

		if (mVisibleRect != null) {
			// Converts the top-left based rectangle to GL's bottom-left origin. For example,
			// surface height 1920 and a rect with left 20, top 100, right 420, bottom 300 give
			// viewport (20, 1620, 400, 200).
			GLES20.glViewport(mVisibleRect.left, mSurfaceHeight - mVisibleRect.bottom, mVisibleRect.width(), mVisibleRect.height());
		}
		GLES20.glUseProgram(mProgram);
		GLES20.glUniformMatrix4fv(u_matViewProjection, 1, false, mMVPMatrix, 0);
		GLES20.glUniformMatrix4fv(u_TexMatrix, 1, false, mTextureMatrix, 0);
		// Texture unit 0 is bound here and u_texture is set to 0 just after, so the sampler reads
		// this unit.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, mInputTextureId);
		GLES20.glUniform1i(u_texture, 0);

		GLES20.glVertexAttribPointer(a_position, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, vertexCoordinateBuffer);
		GLES20.glEnableVertexAttribArray(a_position);
		GLES20.glVertexAttribPointer(a_textureCoordinate, VERTEX_SIZE, GLES20.GL_FLOAT, false, VERTEX_STRIDE, textureCoordinateBuffer);
		GLES20.glEnableVertexAttribArray(a_textureCoordinate);

		// Draws 6 indices as GL_UNSIGNED_SHORT, matching the short buffer built in
		// onSurfaceCreated.
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, VERTEX_INDICES.length, GLES20.GL_UNSIGNED_SHORT, indicesShortBuffer);
		// Disabling the arrays after the draw keeps them from staying enabled for later draws on
		// the same context.
		GLES20.glDisableVertexAttribArray(a_position);
		GLES20.glDisableVertexAttribArray(a_textureCoordinate);

		if (mVisibleRect != null) {
			// Only undone when it was changed above; this returns later drawing on this surface to
			// the full size.
			GLES20.glViewport(0, 0, mSurfaceWidth, mSurfaceHeight);
		}
	}
}
