package com.lib.highvoltage.camera;

/**
 * Selects the lens facing Camera2Impl looks for; its getType number is not consulted there.
 */
public enum CameraId {
    CAMERA_FACING_BACK(0), /** The facing of the camera is opposite to that of the screen. */
    CAMERA_FACING_FRONT(1), /** The facing of the camera is the same as that of the screen. */
    ;
    private final int type;

    CameraId(int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
