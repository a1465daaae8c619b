/*
 * Defines the calls each camera backend provides, so CameraManager can drive the older or newer
 * platform camera API the same way. A backend opens by facing id, takes orientation, size and an
 * output surface, then starts preview, controls it, stops it and closes.
 */
package com.lib.highvoltage.camera;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import java.util.List;

public interface ICamera {
    /**
     * 开启相机
     */
    boolean openCamera(CameraId cameraId);

    int getCameraOrientation();

    void setDisplayOrientation(int displayOrientation);
    void setPreviewSize(CameraSize previewSize);

    void setPreviewTexture(SurfaceTexture surfaceTexture);
    void setPreviewDisplay(SurfaceHolder surfaceHolder);

    List<CameraSize> getSupportedPreviewSizes();
    List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio);

    void startPreview();

    void focusOn(double x, double y, int width, int height);

    void focusZoomIn();

    void focusZoomOut();


    void stopPreview();

    void closeCamera();

    void switchFlash();
}
