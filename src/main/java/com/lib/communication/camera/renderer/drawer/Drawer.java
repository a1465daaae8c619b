/*
 * Common GL lifecycle for the drawers: data size, surface creation and resize, per-frame draw,
 * creation flag.
 */
package com.lib.communication.camera.renderer.drawer;

import javax.microedition.khronos.opengles.GL10;

public interface Drawer {
    boolean isSurfaceCreated();

    void setDataSize(int width, int height);

    void onSurfaceCreated(GL10 gl);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onDrawFrame(GL10 gl);
}
