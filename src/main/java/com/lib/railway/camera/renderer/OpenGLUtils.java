/*
 * Static OpenGL ES 2.0 helpers that create textures, build shader programs and read shader source
 * from assets. The texture methods generate one texture name, leave it bound, set its filtering
 * and wrapping, and optionally upload data. loadShader and createProgram compile and link, logging
 * and deleting objects on failure. All GL calls need a current GL context on the calling thread.
 * Failure is reported by returning 0, which GL never hands out as a texture, shader or program
 * name.
 */
package com.lib.railway.camera.renderer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.*;

public class OpenGLUtils {
    private static final String TAG = "OpenGLUtils";

    public static int getExternalOESTextureID() {
        int[] texture = new int[1];

        glGenTextures(1, texture, 0);
        // SurfaceTexture writes frames into external OES textures, which allow only CLAMP_TO_EDGE
        // wrapping and NEAREST or LINEAR filtering.
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, texture[0]);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER,
                GL_LINEAR);
        glTexParameterf(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER,
                GL_LINEAR);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S,
                GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T,
                GL_CLAMP_TO_EDGE);

        // The texture is still bound to GL_TEXTURE_EXTERNAL_OES when this returns.
        return texture[0];
    }

    public static int getExternalOESTextureID(Bitmap bmp) {
        // A null or recycled bitmap returns 0 without creating a GL object.
        if ( bmp == null || bmp.isRecycled() ){
            Log.e("wgg","getTexImage2DTextureID()--> bitmap is null");
            return 0;
        }

        int[] texture = new int[1];

        glGenTextures(1, texture, 0);
        // Creates a GL_TEXTURE_2D with clamped edges and uploads the bitmap at level 0; it differs
        // from getTexImage2DTextureID(Bitmap) only in its wrap mode.
        glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
        glTexParameterf(GLES20.GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER,
                GL_LINEAR);
        glTexParameterf(GLES20.GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER,
                GL_LINEAR);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GL_TEXTURE_WRAP_S,
                GL_CLAMP_TO_EDGE);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GL_TEXTURE_WRAP_T,
                GL_CLAMP_TO_EDGE);

        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);

        return texture[0];
    }

    public static int getTexImage2DTextureID(Bitmap bmp) {

        if ( bmp == null || bmp.isRecycled() ){
            Log.e("wgg","getTexImage2DTextureID()--> bitmap is null");
            return 0;
        }

        int[] texture = new int[1];
        glGenTextures(1, texture, 0);
        glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);

        // In OpenGL ES 2.0, REPEAT wrapping leaves the texture incomplete unless the bitmap's
        // width and height are powers of two or the device supports non-power-of-two repeat.
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // texImage2D takes its format and type from the bitmap, and GL keeps its own copy of the
        // pixels.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);

        return  texture[0];
    }

    public static int getTexImage2DTextureID(int width,int height) {

        // Non-positive sizes return 0 with no GL object created.
        if ( width <= 0 || height <= 0 )
            return 0;

        int[] texture = new int[1];
        glGenTextures(1, texture, 0);
        glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);


        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Null data allocates uninitialized RGBA storage at 4 bytes per pixel, so 1080x1920 takes
        // 8,294,400 bytes. Clamp wrapping with linear filtering keeps non-power-of-two sizes
        // complete in ES 2.0.
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);

        return  texture[0];
    }

    public static int loadShader(int type, String shaderCode) {
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 when creation fails, for example with no current context.
        if (shader == 0) {
            Log.e(TAG, "create shared failed! type: " + type);
            return 0;
        }

        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);

        // The info log is read before the shader is deleted, because the log goes away with the
        // object.
        if (compiled[0] == 0) {
            Log.e(TAG, "Error compiling shader. type: " + type + ":");
            Log.e(TAG, GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }

        return shader;
    }


    public static int createProgram(String vertexSource, String fragmentSource ) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER,vertexSource);
        if (vertexShader == 0) {
            Log.e(TAG, "load vertex shader failed! ");
            return 0;
        }

        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            Log.e(TAG, "load fragment shader failed! ");
            return 0;
        }

        int program = GLES20.glCreateProgram();
        if (program == 0) {
            Log.e(TAG, "create program failed! ");
            return 0;
        }

        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        // Deleting attached shaders only marks them; GL frees them when the program is deleted, so
        // linking still works.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        GLES20.glLinkProgram(program);

        int[] linked = new int[1];

        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // A failed link deletes the program and returns 0, so callers must check for 0 before
        // using the program.
        if (linked[0] == 0) {
            Log.e(TAG, "Error link program: ");
            Log.e(TAG, GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    public static String loadFromAssets(String name, Resources r) {
        String result = null;
        try {
            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8.
            InputStream is = r.getAssets().open(name);
            int length = is.available();
            byte[] data = new byte[length];
            is.read(data);
            is.close();
            result = new String(data, "UTF-8");
            result = result.replace("\\r\\n", "\\n");
        } catch (IOException ex) {
            // Any IOException is printed and null is returned, so callers must handle a null
            // source.
            ex.printStackTrace();
        }
        return result;
    }
}
