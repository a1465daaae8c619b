/*
 * Selects the back or front lens; Camera2Impl compares these constants directly, not their type
 * values.
 */
package com.lib.railway.camera;

public enum CameraId {

    /**
     * 后置摄像头
     */
    CAMERA_FACING_BACK(0),

    /**
     * 前置摄像头
     */
    CAMERA_FACING_FRONT(1);

    private final int type;

    CameraId(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
