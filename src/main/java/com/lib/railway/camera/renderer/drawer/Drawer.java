/*
 * Lifecycle shared by the drawers: surface creation, resize, per-frame draw, plus a data-size
 * setter.
 */
package com.lib.railway.camera.renderer.drawer;

import javax.microedition.khronos.opengles.GL10;

public interface Drawer {

    void onSurfaceCreated(GL10 gl);
    void onSurfaceChanged(GL10 gl, int width, int height);
    void onDrawFrame(GL10 gl);
    boolean isSurfaceCreated();
    void setDataSize(int dataW, int dataH);


}
