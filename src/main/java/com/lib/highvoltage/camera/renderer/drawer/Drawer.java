/*
 * Shared lifecycle for drawers: data size, GL surface creation and resize, then per-frame drawing.
 */
package com.lib.highvoltage.camera.renderer.drawer;

import javax.microedition.khronos.opengles.GL10;

public interface Drawer {
    void setDataSize(int width, int height);
    boolean isSurfaceCreated();
    void onSurfaceCreated(GL10 gl);
    void onSurfaceChanged(GL10 gl, int width, int height);
    void onDrawFrame(GL10 gl);
}
