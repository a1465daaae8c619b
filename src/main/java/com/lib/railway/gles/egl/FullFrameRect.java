package com.lib.railway.gles.egl;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole viewport with one Texture2dProgram.
 */
public class FullFrameRect {
    private static final float[] RECT_COORDS = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    private static final float[] RECT_TEX_COORDS = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    private final FloatBuffer mVertexBuffer = createFloatBuffer(RECT_COORDS);
    private final FloatBuffer mTexBuffer = createFloatBuffer(RECT_TEX_COORDS);
    private final float[] mIdentity = new float[16];
    private final Texture2dProgram mProgram;

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
        Matrix.setIdentityM(mIdentity, 0);
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        mProgram.draw(mIdentity, mVertexBuffer, 4, 2, texMatrix, mTexBuffer, textureId);
    }

    private static FloatBuffer createFloatBuffer(float[] coords) {
        FloatBuffer fb = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }
}
