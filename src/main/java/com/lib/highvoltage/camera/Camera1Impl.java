/*
 * Wraps the legacy android.hardware.Camera API behind ICamera. openCamera opens the front or back
 * device and fills mCameraInfo. A surface is attached through setPreviewDisplay or
 * setPreviewTexture, and startPreview then applies flash, focus mode, rotation and the stored
 * preview size before the preview starts. setDisplayOrientation and setPreviewSize only store
 * values, so they must be called before startPreview to take effect. Tap focus, zoom steps and the
 * torch toggle each read the current Parameters, change them and write them back; closeCamera
 * releases the device and nulls it, which turns later calls into no-ops.
 */
package com.lib.highvoltage.camera;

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
    /**
     * Filled by openCamera. Before that its fields keep their defaults, where facing 0 equals
     * CAMERA_FACING_BACK and orientation is 0.
     */
    private Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();

    /**
     * Default size applied by initPreviewSize. setPreviewSize copies width and height into this
     * object rather than keeping the caller's reference.
     */
    private final CameraSize mPreviewSize = new CameraSize(1920, 1080);

    /**
     * Screen rotation in degrees, expected to be 0, 90, 180 or 270, read by getRotation.
     */
    private int mDisplayOrientation = 0;
    private CameraId mCameraId;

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
    public void setPreviewSize(CameraSize size) {
        mPreviewSize.width = size.width;
        mPreviewSize.height = size.height;
    }

    @Override
    public boolean openCamera(CameraId cameraId) {
        // Stored even when opening fails.
        mCameraId = cameraId;
        try {
            // Any id other than CAMERA_FACING_FRONT opens the back camera.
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
        // Reports false when open fails or returns null.
        return mCamera != null;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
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
            // Each init step does its own get/set of Parameters and swallows its exceptions, so
            // the preview still starts if, for example, the device rejects the preview size.
            initConfig();
            initCameraOrientation();
            initPreviewSize();
            mCamera.startPreview();
        }
    }

    /**
     * 焦点对焦
     *
     * @param width  控件宽度
     * @param height 控件高度
     */
    @Override
    public void focusOn(double x, double y, int width, int height) {
        if (mCamera == null)
            return;
        Camera.Parameters params = mCamera.getParameters();
        // Devices that report no focus areas return silently.
        if (params.getMaxNumFocusAreas() <= 0) {
            return;
        }
        // Normalises the tap to 0..1 within the view.
        double newX = x / width;
        double newY = y / height;
        try {
            int screenDegree = getRotation();
            // At 90 degrees the point is rotated into sensor space, (nx, ny) becomes (ny, 1 - nx).
            // A tap at (270, 480) in a 1080x1920 view gives (0.25, 0.25), which becomes (0.25,
            // 0.75).
            if (screenDegree == 90) {
                double temp = newX;
                newX = newY;
                newY = 1 - temp;
            }

            // Maps 0..1 onto the driver's -1000..1000 range. For the example, 0.25 gives -500 and
            // 0.75 gives 500.
            int centerX = (int) (newX * 2000) - 1000;
            int centerY = (int) (newY * 2000) - 1000;
            //这里设置为计算的坐标点,左上取-500,右下取+500,超出1000的设置为1000。
            int left = Math.max(centerX - 500, -1000);
            int top = Math.max(centerY - 500, -1000);
            int right = Math.min(centerX + 500, 1000);
            int bottom = Math.min(centerY + 500, 1000);

            Log.d(TAG, "focus area (" + left + ", " + top + ", " + right + ", " + bottom + ")");

            //Rect 的范围【-1000,-1000,1000,1000】
            List<Camera.Area> focusAreas = new ArrayList<>();
            // The weight of 600 lies within the API's 1..1000 range and only matters relative to
            // other areas.
            Camera.Area area = new Camera.Area(new Rect(left, top, right, bottom), 600);
            focusAreas.add(area);
            params.setFocusAreas(focusAreas);
            mCamera.cancelAutoFocus();  //先要取消掉进程中所有的聚焦功能
            // Parameters must be committed before autoFocus so the new area is used for this scan.
            mCamera.setParameters(params);
            mCamera.autoFocus(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //变焦  --放大
    @Override
    public void focusZoomIn() {
        if (mCamera == null)
            return;
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            // Zoom values are indices up to getMaxZoom, not ratios. Each call moves one step and
            // stops at the maximum.
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            if (zoom >= maxZoom) {
                return;
            }
            //渐变放大
            zoom++;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        } else {
            Log.w(TAG, "zoom not supported");
        }
    }

    //变焦  --缩小
    @Override
    public void focusZoomOut() {
        if (mCamera == null)
            return;
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            // Stops at index 0, the unzoomed level.
            int zoom = params.getZoom();
            if (zoom <= 0) {
                return;
            }
            //渐变缩小
            zoom--;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        } else {
            Log.w(TAG, "zoom not supported");
        }
    }

    @Override
    public void stopPreview() {
        if (mCamera != null) {
            // Keeps the device open, so startPreview can run again without reopening.
            mCamera.stopPreview();
        }
    }

    @Override
    public void closeCamera() {
        if (mCamera != null) {
            // Clears any preview callback before stopping and releasing. Nulling mCamera
            // afterwards makes every guarded method a no-op until openCamera runs again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    @Override
    public void switchFlash()  {
        if (mCamera == null) {
            return;
        }

        Camera.Parameters parameter = mCamera.getParameters();

        // Toggles only between OFF and TORCH. Any other mode, or null on devices without flash,
        // leaves the flash unchanged; comparing from the constant side avoids a null dereference.
        if (Camera.Parameters.FLASH_MODE_OFF.equals(parameter.getFlashMode())) {
           Log.e(TAG,"开灯");
           turnOn(parameter);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameter.getFlashMode())) {
            Log.e(TAG,"关灯");
            turnOff(parameter);
        }
    }

    //打开闪光灯模式
    private void turnOn(Camera.Parameters parameter){
        try {
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameter);
        }
        catch (Exception e){
            Log.e(TAG,"异常："+e);
        }
    }

    //关闭闪光灯模式
    private void turnOff(Camera.Parameters parameter){
        try {
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameter);
        }
        catch (Exception e){
            Log.e(TAG,"异常："+e);
        }
    }


    private void initConfig() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            List<String> flashList = params.getSupportedFlashModes();
            // Each mode is set only if the device lists it, and one setParameters call commits
            // both.
            boolean isFlash = flashList != null && flashList.contains(Camera.Parameters.FLASH_MODE_OFF);
            if (isFlash) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            List<String> focusList = params.getSupportedFocusModes();
            boolean isFocus = focusList != null && focusList.contains(Camera.Parameters
                    .FOCUS_MODE_CONTINUOUS_PICTURE);
            if (isFocus) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取全部预览尺寸
     *
     * @return 预览尺寸列表
     */
    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        List<CameraSize> supportedPreviewSizes = new ArrayList<>();
        // Returns an empty list when no camera is open.
        if (mCamera == null) {
            return supportedPreviewSizes;
        }
        Camera.Parameters params = mCamera.getParameters();
        List<Camera.Size> list = params.getSupportedPreviewSizes();
        for (Camera.Size item : list) {
            supportedPreviewSizes.add(new CameraSize(item.width, item.height));
        }
        return supportedPreviewSizes;
    }

    /**
     * 获取指定宽高比的预览尺寸
     *
     * @param orientation 屏幕方向
     * @param ratio       宽高比
     * @return 符合宽高比的尺寸列表
     */
    @Override
    public List<CameraSize> getSupportedPreviewSizes(int orientation, float ratio) {
        List<CameraSize> sizes = getSupportedPreviewSizes();
        if (sizes.isEmpty()) {
            return sizes;
        }
        // Angle between sensor and screen, folded to 0 or 90. A sensor at 90 with screen 0 gives
        // 90, so a portrait ratio such as 9/16 is inverted to match landscape sensor sizes like
        // 1920x1080.
        int correctDegree = (getCameraOrientation() - orientation + 360) % 180;
        float standardRatio = ratio;
        //如果 90 或者 270 度，则交换 width 和 height 的比例
        if (correctDegree == 90) {
            standardRatio = 1f / ratio;
        }

        List<CameraSize> list = new ArrayList<>();
        for (CameraSize item : sizes) {
            float itemRatio = ((float) item.width) / item.height;
            // Exact float equality, so only sizes whose width/height quotient equals standardRatio
            // bit for bit are kept.
            if (standardRatio == itemRatio) {
                list.add(item);
            }
        }

        return list;
    }

    /**
     * 设置相机尺寸
     */
    private void initPreviewSize() {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters params = mCamera.getParameters();
            // Uses whatever mPreviewSize holds. An unsupported size makes setParameters throw, and
            // the exception is logged here.
            params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            mCamera.setParameters(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置相机方向
     */
    private void initCameraOrientation() {
        if (mCamera == null) {
            return;
        }
        try {
            //接口文档--(用于调整预览图像的方向。这不会影响JPEG图像的方向)。
            //摄像头旋转角度
            int finalDegree = getRotation();
            Log.d(TAG, String.format("initCameraOrientation()---> screenDegree=%d , 相机角度=%d ,最终需要旋转的角度=%d ", mDisplayOrientation, mCameraInfo.orientation, finalDegree));
            // Rotates only the preview, not captured JPEGs.
            mCamera.setDisplayOrientation(finalDegree);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getRotation() {
        int finalDegree;
        // Front cameras add the display rotation and then negate it to undo the mirror. Sensor 270
        // with display 0 gives 270, then 90.
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//前置
            finalDegree = (mCameraInfo.orientation + mDisplayOrientation) % 360;
            finalDegree = (360 - finalDegree) % 360;  // compensate the mirror
        } else {  // 后置
            // Back cameras subtract the display rotation. Sensor 90 with display 0 gives 90, and
            // with display 90 gives 0.
            finalDegree = (mCameraInfo.orientation - mDisplayOrientation + 360) % 360;
        }
        return finalDegree;
    }

}
