/*
 * Wraps one pbuffer surface that EglCore creates at construction, so callers can make it current
 * for offscreen drawing and free it later. release and releaseEglSurface do the same work.
 */
package com.lib.highvoltage.gles.egl;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * A pbuffer surface of a fixed size, drawn into without a window.
 */
public class OffscreenSurface {
    private final EglCore mEglCore;
    private EGLSurface mEGLSurface = EGL14.EGL_NO_SURFACE;

    public OffscreenSurface(EglCore eglCore, int width, int height) {
        mEglCore = eglCore;
        mEGLSurface = eglCore.createOffscreenSurface(width, height);
    }

    public void makeCurrent() {
        mEglCore.makeCurrent(mEGLSurface);
    }

    public void releaseEglSurface() {
        mEglCore.releaseSurface(mEGLSurface);
        // Resetting the handle to EGL_NO_SURFACE means a later call passes EGL_NO_SURFACE rather
        // than the surface that was just freed.
        mEGLSurface = EGL14.EGL_NO_SURFACE;
    }

    public void release() {
        releaseEglSurface();
    }
}
