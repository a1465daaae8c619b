package com.lib.gas.camera.renderer;

import android.opengl.GLES20;
import android.util.Log;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.GL_CLAMP_TO_EDGE;
import static android.opengl.GLES20.GL_LINEAR;
import static android.opengl.GLES20.GL_TEXTURE_2D;
import static android.opengl.GLES20.GL_TEXTURE_MAG_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_MIN_FILTER;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_S;
import static android.opengl.GLES20.GL_TEXTURE_WRAP_T;
import static android.opengl.GLES20.glBindTexture;
import static android.opengl.GLES20.glGenTextures;
import static android.opengl.GLES20.glTexImage2D;
import static android.opengl.GLES20.glTexParameterf;
import static android.opengl.GLES20.glTexParameteri;

/**
 * Every method here issues GL calls and needs a current GL context on the calling thread. A return
 * value of 0 means failure, since glGenTextures never returns 0 as a name.
 */
public class OpenGLUtils {
    private static final String TAG = "OpenGLUtils";


    /**
     * 使用GL_LINEAR线性差值
     */
    public static int getExternalOESTextureID() {
        // Creates a texture for use with a SurfaceTexture. External textures allow only
        // CLAMP_TO_EDGE wrapping and no mipmaps, so linear filtering is used.
        int[] textureID = new int[1];
        glGenTextures(1, textureID, 0);
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, textureID[0]);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        return textureID[0];
    }

    /**
     * 2D纹理（空的RGBA纹理）
     */
    public static int getTexImage2DTextureID(int w, int h) {
        // Non-positive sizes yield 0 without touching GL state.
        if (w <= 0 || h <= 0) {
            return 0;
        }
        // Generate textures
        int[] textureID = new int[1];
        glGenTextures(1, textureID, 0);
        glBindTexture(GL_TEXTURE_2D, textureID[0]);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // Null data allocates storage without filling it, for example as a render target. The size
        // is w*h*4 bytes: 1920x1080 takes 8,294,400 bytes.
        glTexImage2D(GL_TEXTURE_2D, 0, GLES20.GL_RGBA, w, h, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        return textureID[0];
    }


    /**
     * 加载shader
     */
    public static int loadShader(int type, String shaderCode) {
        // 创建一个 shader
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 on failure, so callers treat 0 as "no shader".
        if (shader == 0) {
            Log.e(TAG, "create shared failed! type: " + type);
            return 0;
        }
        // 装入代码然后编译
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        // 获取编译状态
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "Error compiling shader. type: " + type + ":");
            Log.e(TAG, GLES20.glGetShaderInfoLog(shader));
            // The failed shader is deleted so its handle does not leak, and 0 is returned.
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }


    public static int createProgram(String vertexShader, String fragmentShader) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        if (vertex == 0) {
            Log.e(TAG, "load vertex shader failed! ");
            return 0;
        }
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        if (fragment == 0) {
            Log.e(TAG, "load fragment shader failed! ");
            return 0;
        }
        int program = GLES20.glCreateProgram();
        if (program == 0) {
            Log.e(TAG, "create program failed! ");
            return 0;
        }
        // Add the vertex shader to program
        GLES20.glAttachShader(program, vertex);
        // Add the fragment shader to program
        GLES20.glAttachShader(program, fragment);
        // Delete shaders
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        // Create OpenGL program executables
        GLES20.glLinkProgram(program);
        // Get the link status
        final int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // If the link failed, delete the program
        if (linkStatus[0] == 0) {
            Log.e(TAG, "Error link program: ");
            Log.e(TAG, GLES20.glGetProgramInfoLog(program));
            // The program is deleted on link failure, so a non-zero return always means a linked
            // program.
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }
}
