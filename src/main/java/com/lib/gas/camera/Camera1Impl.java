/*
 * Implements ICamera on top of the android.hardware.Camera API, holding one opened Camera and its
 * CameraInfo. The expected order is openCamera, then setPreviewDisplay or setPreviewTexture, with
 * setDisplayOrientation and setPreviewSize only storing values that startPreview later applies
 * before it starts the preview. Focus, zoom and flash calls each read the current Parameters,
 * change one setting and write them back. closeCamera releases and clears the camera, and the
 * methods that use it return early once it is cleared.
 */
package com.lib.gas.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Camera1Impl implements ICamera, Camera.AutoFocusCallback {
    private static final String TAG = "wgg_Camera1Impl";
    private Context context;
    private Camera mCamera;
    private CameraId mCameraId;
    /**
     * Filled in by openCamera; getCameraOrientation and getRotation read it.
     */
    private Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
    /**
     * Defaults to 1920x1080 until setPreviewSize copies new values in; startPreview applies it.
     */
    private final CameraSize mPreviewSize = new CameraSize(1920, 1080);
    /**
     * Display rotation in degrees, used only by getRotation.
     */
    private int mDisplayOrientation = 0;

    public Camera1Impl(Context context) {
        this.context = context;
    }

    @Override
    public int getCameraOrientation() {
        return mCameraInfo.orientation;
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        mDisplayOrientation = degrees;
    }

    @Override
    public void setPreviewSize(CameraSize previewSize) {
        // Copies the values, so later changes to the caller's object have no effect.
        mPreviewSize.width = previewSize.width;
        mPreviewSize.height = previewSize.height;
    }

    @Override
    public boolean openCamera(CameraId cameraId) {
        mCameraId = cameraId;
        // Camera.open throws a RuntimeException when the camera is in use or can't be connected;
        // that case returns false.
        try {
            if (CameraId.CAMERA_FACING_FRONT == cameraId) {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, mCameraInfo);
            } else {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, mCameraInfo);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
        return mCamera == null ? false : true;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        if (mCamera != null) {
            try {
                mCamera.setPreviewTexture(surfaceTexture);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startPreview() {
        if (mCamera != null) {
            // Each step reads fresh Parameters and writes them back, and all of them finish before
            // the preview starts, because the preview size must be set while the preview is
            // stopped.
            initConfig();
            initCameraOrientation();
            initPreviewSize();
            mCamera.startPreview();
        }
    }

    @Override
    public void focusOn(double x, double y, int w, int h) {
        if (mCamera == null) {
            return;
        }

        Camera.Parameters params = mCamera.getParameters();
        if (params.getMaxNumFocusAreas() <= 0) {
            return;
        }

        // Converts the tap position to fractions of the view, in the range 0 to 1.
        double taX = x / w;
        double taY = y / h;
        try {
            // Only a 90-degree rotation remaps the axes; for a tap at 270,480 on a 1080x1920 view,
            // the fractions 0.25,0.25 become 0.25,0.75.
            if (getRotation() == 90) {
                double temp = taX;
                taX = taY;
                taY = 1 - temp;
            }
            // Maps the fractions to the -1000..1000 focus space; 0.25,0.75 gives a centre at
            // -500,500.
            int centerX = (int) (taX * 2000) - 1000;
            int centerY = (int) (taY * 2000) - 1000;
            // A box of 1000 units around the centre is clamped to the focus space, so it shrinks
            // near the edges; for the centre -500,500 it becomes -1000,0,0,1000.
            int left = Math.max(centerX - 500, -1000);
            int top = Math.max(centerY - 500, -1000);
            int right = Math.min(centerX + 500, 1000);
            int bottom = Math.min(centerY + 500, 1000);
            Log.d(TAG, "focus area (" + left + ", " + top + ", " + right + ", " + bottom + ")");

            List<Camera.Area> areas = new ArrayList<>();
            // A weight of 600 lies within the allowed range of 1 to 1000.
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 600));
            params.setFocusAreas(areas);

            // Any running autofocus is cancelled before the new area is applied, and then focusing
            // restarts; onAutoFocus ignores the result.
            mCamera.cancelAutoFocus();
            mCamera.setParameters(params);
            mCamera.autoFocus(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void focusZoomIn() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            // Each call moves one zoom index, stopping at getMaxZoom.
            if (zoom >= maxZoom) {
                return;
            }
            zoom += 1;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        } else {
            Log.w(TAG, "zoom not supported");
        }
    }

    @Override
    public void focusZoomOut() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            int zoom = params.getZoom();
            // Zooming out stops at index 0.
            if (zoom <= 0) {
                return;
            }
            zoom -= 1;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        } else {
            Log.w(TAG, "zoom not supported");
        }
    }

    @Override
    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void closeCamera() {
        if (mCamera != null) {
            // The preview callback is cleared before release, and the field is set to null so that
            // later calls do nothing until openCamera runs again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void switchFlash() {
        if (mCamera == null){
            return;
        }
        Camera.Parameters param = mCamera.getParameters();
        // Toggles only between off and torch; any other flash mode, or none, is left unchanged.
        if (Camera.Parameters.FLASH_MODE_OFF.equals(param.getFlashMode())) {// 关闭状态
            Log.e(TAG, "开灯");
            turnOn(param);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(param.getFlashMode())) {// 开启状态
            Log.e(TAG, "关灯");
            turnOff(param);
        }
    }

    private void turnOn(Camera.Parameters param) {
        try {
            // The literal is the same string as FLASH_MODE_TORCH.
            param.setFlashMode("torch");
            mCamera.setParameters(param);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    private void turnOff(Camera.Parameters param) {
        try {
            param.setFlashMode("off");
            mCamera.setParameters(param);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    private void initConfig() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();

            List<String> lstFlashModes = parameters.getSupportedFlashModes();
            // Flash and focus modes are set only when the device lists them; a failure is printed
            // and startPreview still goes on.
            if (lstFlashModes != null && lstFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }

            List<String> lstFocusModes = parameters.getSupportedFocusModes();
            if (lstFocusModes != null && lstFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }

            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        List<CameraSize> sizeList = new ArrayList<>();
        if (mCamera == null) {
            // With no camera open, an empty list is returned.
            return sizeList;
        }

        Camera.Parameters params = mCamera.getParameters();
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        for (Camera.Size s : sizes) {
            sizeList.add(new CameraSize(s.width, s.height));
        }
        return sizeList;
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio) {
        List<CameraSize> sizeList = getSupportedPreviewSizes();
        if (sizeList.isEmpty())
            return sizeList;

        int cameraOrientation = getCameraOrientation();
        // Gives 0 or 90 for right-angle orientations; for example, camera 90 and display 0 give
        // 90, so a 9:16 view ratio of 0.5625 becomes 1.7778 to match landscape sensor sizes.
        int diff = (cameraOrientation - displayOrientation + 360) % 180;
        if (diff == 90) {// 预览区域宽高反转
            ratio = 1 / ratio;
        }

        List<CameraSize> lstResult = new ArrayList<>();
        for (CameraSize size : sizeList) {
            float r = size.width * 1.0f / size.height;
            // Uses exact float equality with no tolerance; if no size matches, an empty list is
            // returned.
            if (ratio == r) {
                lstResult.add(size);
            }
        }
        return lstResult;
    }

    private void initPreviewSize() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getRotation() {
        // front-facing
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera's image is mirrored, so the sum is negated; for example,
            // orientation 270 with display 0 gives 90.
            int rotation = (360 - (mCameraInfo.orientation + mDisplayOrientation) % 360) % 360;// compensate the mirror
            return rotation;
        } else {// back-facing
            // For the back camera, orientation 90 with display 0 gives 90.
            int rotation = (mCameraInfo.orientation - mDisplayOrientation + 360) % 360;
            return rotation;
        }
    }

    private void initCameraOrientation() {
        if (mCamera == null) {
            return;
        }
        try {
            int displayOrientation = getRotation();
            Log.d(TAG, String.format("initCameraOrientation()---> screenDegree=%d , 相机角度=%d ,最终需要旋转的角度=%d ",
                    mDisplayOrientation,
                    mCameraInfo.orientation,
                    displayOrientation));
            mCamera.setDisplayOrientation(displayOrientation);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }
}
