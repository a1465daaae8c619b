package com.lib.gas.camera;

/**
 * Requested lens facing; getType returns 0 for back and 1 for front.
 */
public enum CameraId {
    /**
     * Camera facing the back.
     */
    CAMERA_FACING_BACK(0),
    /**
     * Camera facing the front.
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
