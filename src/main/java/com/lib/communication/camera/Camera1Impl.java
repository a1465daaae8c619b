/*
 * Wraps the legacy android.hardware.Camera API behind ICamera. openCamera picks the front or back
 * device and caches its CameraInfo, and the caller then attaches a SurfaceHolder or
 * SurfaceTexture. startPreview applies flash-off and continuous-focus defaults, then the display
 * rotation, then the stored preview size, and only then starts frames. mCamera, mCameraInfo,
 * mDisplayOrientation and mPreviewSize are shared state, so setDisplayOrientation and
 * setPreviewSize take effect only at the next startPreview. Tap focus, zoom steps and torch
 * toggling each read the current Parameters, change one setting and write them back; after
 * closeCamera nulls mCamera, the camera-guarded methods return early.
 */
package com.lib.communication.camera;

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
     * Filled by Camera.getCameraInfo in openCamera; before a successful open its facing and
     * orientation hold defaults, so getRotation and getCameraOrientation give meaningful values
     * only after opening.
     */
    private Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();

    //定义预览尺寸
    private final CameraSize mPreviewSize = new CameraSize(1920, 1080);
    //手机屏幕旋转角度
    private int mDisplayOrientation = 0;

    public Camera1Impl(Context context) {
        this.context = context;
    }

    @Override
    public int getCameraOrientation() {
        return mCameraInfo.orientation;
    }

    @Override
    public void setDisplayOrientation(int degree) {
        this.mDisplayOrientation = degree;
    }

    /**
     * 设置预览尺寸
     */
    @Override
    public void setPreviewSize(CameraSize size) {
        mPreviewSize.width = size.width;
        mPreviewSize.height = size.height;
    }

    /**
     * 打开相机
     */
    @Override
    public boolean openCamera(CameraId cameraId) {
        // Stored before the open attempt, so it holds the requested id even when opening fails.
        mCameraId = cameraId;
        // Camera.open and getCameraInfo throw RuntimeException when the device is busy or
        // unavailable; that case returns false and mCamera keeps its previous value.
        try {
            if (CameraId.CAMERA_FACING_FRONT == cameraId) {//前置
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
        return mCamera != null;
    }

    /**
     * 设置预览画面
     */
    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置预览画面，适配新的TextureView
     */
    @Override
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始预览
     */
    @Override
    public void startPreview() {
        if (mCamera == null) {
            return;
        }
        // Each init step does its own getParameters and setParameters round trip, and all run
        // before startPreview so the first frame already uses them.
        initConfig();
        initCameraOrientation();
        initPreviewSize();
        mCamera.startPreview();
    }

    /**
     * 定点聚焦
     */
    @Override
    public void focusOn(double x, double y, int viewWidth, int viewHeight) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (!(params.getMaxNumFocusAreas() > 0)) {
            return;
        }
        // 转换为相对于预览区域的比例坐标
        x /= viewWidth;
        y /= viewHeight;
        try {
            // 旋转90度时交换坐标轴
            if (getRotation() == 90) {
                double temX = x;
                x = y;
                y = 1 - temX;
            }
            // Maps 0..1 onto the Camera.Area range -1000..1000: x=0.25 gives centerX=-500 and
            // y=0.5 gives centerY=0.
            int centerX = (int) (x * 2000) - 1000;
            int centerY = (int) (y * 2000) - 1000;
            // 聚焦区域的大小
            int left = centerX - 500;
            int top = centerY - 500;
            int right = centerX + 500;
            int bottom = centerY + 500;
            if (left < -1000) {
                left = -1000;
            }
            if (top < -1000) {
                top = -1000;
            }
            if (right > 1000) {
                right = 1000;
            }
            if (bottom > 1000) {
                bottom = 1000;
            }
            Log.d(TAG, "focus area (" + left + ", " + top + ", " + right + ", " + bottom + ")");
            // 设置聚焦的区域
            List<Camera.Area> areas = new ArrayList<>();
            // Weight must lie in 1..1000; with a single area it has nothing to be weighed against.
            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 600));
            params.setFocusAreas(areas);
            // 取消之前的聚焦任务
            mCamera.cancelAutoFocus();
            mCamera.setParameters(params);
            /**设置聚焦后的回调函数 */
            mCamera.autoFocus(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    /**
     * 放大
     */
    @Override
    public void focusZoomIn() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            // Zoom is an index from 0 to getMaxZoom, changed one step per call.
            if (zoom >= maxZoom) {//达到上限
                return;
            }
            zoom++;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        } else {
            Log.w(TAG, "zoom not supported");
        }
    }

    /**
     * 缩小
     */
    @Override
    public void focusZoomOut() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            int zoom = params.getZoom();
            // Index 0 is no zoom, the lower bound.
            if (zoom <= 0) {//达到下限
                return;
            }
            zoom--;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        } else {
            Log.w(TAG, "zoom not supported");
        }
    }

    /**
     * 停止预览
     */
    @Override
    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * 关闭
     */
    @Override
    public void closeCamera() {
        if (mCamera != null) {
            // The preview callback is cleared before stopping and releasing so no frame is
            // delivered to a released camera; nulling mCamera makes later calls no-ops and allows
            // openCamera again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 开灯/关灯
     */
    @Override
    public void switchFlash() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        String flashMode = params.getFlashMode();
        // Only OFF and TORCH are toggled; any other mode, or null on a device without flash,
        // leaves the flash unchanged.
        if (Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
            Log.e(TAG, "开灯");
            turnOn(params);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)) {
            Log.e(TAG, "关灯");
            turnOff(params);
        }
    }

    /**
     * Writes the switchFlash Parameters back with torch mode; a rejected mode is logged, not
     * rethrown.
     */
    private void turnOn(Camera.Parameters mParameters) {
        try {
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    private void turnOff(Camera.Parameters mParameters) {
        try {
            mParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParameters);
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
            // 设置闪光灯
            List<String> flashModes = parameters.getSupportedFlashModes();
            // getSupportedFlashModes can return null on devices without flash, hence the null
            // check.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            // 设置聚焦模式
            List<String> aMode = parameters.getSupportedFocusModes();
            // Falls back to the device's default focus mode when continuous-picture focus is
            // absent.
            if (aMode != null && aMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查看支持的预览尺寸
     */
    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        List<CameraSize> result = new ArrayList<>();
        if (mCamera == null) {
            return result;
        }
        // Copies each Camera.Size into CameraSize in the driver's order.
        List<Camera.Size> supportedPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size size : supportedPreviewSizes) {
            result.add(new CameraSize(size.width, size.height));
        }
        return result;
    }

    /**
     * 选择合适的预览尺寸，
     *
     * @param screenOrientationDegrees 屏幕当前的方向角度
     * @param screenRatio              屏幕当前的宽高比
     */
    @Override
    public List<CameraSize> getSupportedPreviewSizes(int screenOrientationDegrees, float screenRatio) {
        List<CameraSize> sizes = getSupportedPreviewSizes();
        if (sizes.isEmpty()) {
            return sizes;
        }
        //横屏手机的宽高比和竖屏手机的宽高比正好相反，我们需要求取倒数。把他们统一起来。
        if ((getCameraOrientation() - screenOrientationDegrees + 360) % 180 == 90) {
            screenRatio = 1.0f / screenRatio;
        }
        List<CameraSize> result = new ArrayList<>();
        for (CameraSize size : sizes) {
            float previewRatio = size.width * 1.0f / size.height;
            // Exact float comparison: 1920x1080 gives 1.7777778, and any size whose ratio differs
            // in the last bit is dropped, so the result may be empty.
            if (screenRatio == previewRatio) {//最佳适配宽高比
                result.add(size);
            }
        }
        return result;
    }

    /**
     * 设置预览尺寸
     */
    private void initPreviewSize() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            mCamera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置相机的角度，适配预览画面，如果相机的角度不对，预览画面就是反的。
     */
    private void initCameraOrientation() {
        if (mCamera == null) {
            return;
        }
        try {
            // Logs the inputs and the result of the rotation calculation.
            int rotation = getRotation();
            Log.d(TAG, String.format("initCameraOrientation()---> screenDegree=%d , 相机角度=%d ,最终需要旋转的角度=%d ", mDisplayOrientation, mCameraInfo.orientation, rotation));
            mCamera.setDisplayOrientation(rotation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据相机角度和屏幕旋转角度计算预览需要旋转的角度
     */
    private int getRotation() {
        //前置摄像头
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front preview is mirrored, so the sum is negated: orientation 270 with display 0
            // gives (360 - 270) % 360 = 90; with display 90 the sum is 360, giving 0.
            return (360 - (mCameraInfo.orientation + mDisplayOrientation) % 360) % 360;
        } else {//后置摄像头
            // Back camera subtracts the screen rotation: orientation 90 with display 0 gives 90,
            // with display 90 gives 0.
            return (mCameraInfo.orientation - mDisplayOrientation + 360) % 360;
        }
    }
}
