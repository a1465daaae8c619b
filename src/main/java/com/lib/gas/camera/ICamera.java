package com.lib.gas.camera;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * Implemented by Camera1Impl and Camera2Impl. CameraManager picks one based on the API and SDK
 * level.
 */
public interface ICamera {
    /**
     * The result becomes CameraManager's opened state, so false disables later calls.
     */
    boolean openCamera(CameraId cameraId);

    void setPreviewSize(CameraSize mCameraSize);

    List<CameraSize> getSupportedPreviewSizes();

    List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio);

    void startPreview();

    void stopPreview();

    void closeCamera();

    int getCameraOrientation();

    void setDisplayOrientation(int displayOrientation);

    void setPreviewTexture(SurfaceTexture surfaceTexture);

    void setPreviewDisplay(SurfaceHolder surfaceHolder);

    void focusOn(double x, double y, int width, int height);

    void focusZoomIn();

    void focusZoomOut();

    void switchFlash();
}
