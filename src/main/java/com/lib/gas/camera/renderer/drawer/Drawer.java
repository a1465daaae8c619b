/*
 * Lifecycle contract for GL drawers: set data size, create on surface, resize, then draw frames.
 */
package com.lib.gas.camera.renderer.drawer;

import javax.microedition.khronos.opengles.GL10;

public interface Drawer {

    void setDataSize(int dataW, int dataH);

    boolean isSurfaceCreated();

    void onSurfaceCreated(GL10 gl);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onDrawFrame(GL10 gl);

}
