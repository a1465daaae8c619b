/*
 * Names the two lens directions, each carrying the matching android.hardware.Camera facing
 * constant returned by getType.
 */
package com.lib.communication.camera;

import android.hardware.Camera;

public enum CameraId {
    CAMERA_FACING_BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    CAMERA_FACING_FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    private final int type;

    CameraId(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
