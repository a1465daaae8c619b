/*
 * Implements the camera interface on the legacy android.hardware.Camera API. The expected order is
 * openCamera, then setPreviewDisplay or setPreviewTexture, then startPreview, which applies
 * flash/focus defaults, display rotation and preview size before starting. focusOn, zoom and flash
 * calls adjust parameters on the open camera, stopPreview pauses, and closeCamera releases it.
 * Every public method checks mCamera for null, so calls before opening or after closing do
 * nothing. mCameraInfo, filled in openCamera, and mDisplayOrientation together decide the rotation
 * used both for the preview and for mapping touch points to focus areas.
 */
package com.lib.railway.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Camera1Impl implements Camera.AutoFocusCallback,ICamera{
    private static final String TAG = "wgg_Camera1Impl";
    private Camera mCamera;
    private Camera.CameraInfo mCameraInfo;
    private CameraId mCameraId;
    /**
     * Final object whose fields are overwritten by setPreviewSize; it is only pushed to the camera
     * when startPreview runs initPreviewSize.
     */
    private final CameraSize mPreviewSize;
    private int mDisplayOrientation;

    private Context context;

    public Camera1Impl(Context context) {
        mCameraInfo = new Camera.CameraInfo() ;
        // Default 1920x1080 preview until setPreviewSize is called.
        mPreviewSize = new CameraSize(1920, 1080);
        mDisplayOrientation = 0;
        this.context = context;
    }

    @Override
    public int getCameraOrientation() {
        return mCameraInfo.orientation;
    }

    @Override
    public void setDisplayOrientation(int displayOrientation) {
        this.mDisplayOrientation = displayOrientation;
    }

    @Override
    public void setPreviewSize(CameraSize previewSize) {
        mPreviewSize.width = previewSize.width;
        mPreviewSize.height = previewSize.height;
    }

    @Override
    public boolean openCamera(CameraId id) {
        this.mCameraId = id;
        try {
            if(CameraId.CAMERA_FACING_FRONT == id){
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, mCameraInfo); //保存相机信息
            }else {
                mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, mCameraInfo); //保存相机信息
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
        return !(mCamera == null);
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        if (mCamera != null){
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if(mCamera != null){
            try {
                mCamera.setPreviewTexture(texture);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startPreview() {
        if(mCamera != null){
            initConfig();
            //设置相机角度
            initCameraOrientation();
            //设置预览尺寸
            initPreviewSize();
            //开始预览
            mCamera.startPreview();
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {

    }

    @Override
    public void focusOn(double x, double y, int width, int height) {
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getMaxNumFocusAreas() <= 0) {
            return;
        }

        x /= (double) width;//获取位于预览界面的比例位置
        y /= (double) height;

        try {

            //若相机为竖屏，应使x、y坐标反转
            if (getRotation() == 90) {
                double i = x;
                x = y;
                y = 1 - i;
            }

            //AF的区域大小为预览界面的1/4
            int areaY = (int) (y *  2000) - 1000;
            int areaX = (int) (x *  2000) - 1000;
            int top = areaY - 500;
            int buttom = areaY + 500;
            int left = areaX - 500;
            int right = areaX + 500;

            //面积不能越界
            if (left < -1000) {
                left = -1000;
            }
            if (top < -1000) {
                top = -1000;
            }
            if (right > 1000) {
                right = 1000;
            }
            if (buttom > 1000) {
                buttom = 1000;
            }
            Log.d(TAG, "focus area (" + left + ", " + top + ", " + right + ", " + buttom + ")");

            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            Rect rect = new Rect(left, top, right, buttom);
            // Camera.Area weight must be within 1..1000; only one area is supplied here.
            Camera.Area area = new Camera.Area(rect, 600);
            areas.add(area);

            parameters.setFocusAreas(areas);
            // Cancelling first stops any running focus cycle before the new area is applied and a
            // fresh autoFocus is started with this object as callback.
            mCamera.cancelAutoFocus();
            mCamera.setParameters(parameters);
            mCamera.autoFocus(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void focusZoomIn() {
        if (mCamera == null) return;
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            int maxZoom = params.getMaxZoom();
            int zoom = params.getZoom();
            // Zoom moves one step at a time and stays within 0..getMaxZoom.
            if (zoom >= maxZoom) {
                return;
            }
            zoom++;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        } else {
            Log.w(TAG, "zoom not supported");
        }
    }

    @Override
    public void focusZoomOut() {
        if (mCamera == null) return;
        Camera.Parameters params = mCamera.getParameters();
        if (params.isZoomSupported()) {
            int zoom = params.getZoom();
            // Zoom never goes below 0, the unzoomed level.
            if (zoom <= 0) {
                return;
            }
            zoom--;
            params.setZoom(zoom);
            mCamera.setParameters(params);
        } else {
            Log.w(TAG, "zoom not supported");
        }
    }

    @Override
    public void stopPreview() {
        if(mCamera != null){
            mCamera.stopPreview();
        }
    }

    @Override
    public void closeCamera() {
        // The preview callback is cleared before release so no frame callback arrives on a
        // released camera; nulling mCamera makes every later call a no-op.
        if (mCamera!=null){
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release(); //相机使用后一定要释放
            mCamera = null;
        }
    }

    @Override
    public void switchFlash() {
        if (mCamera == null) return;
        Camera.Parameters params = mCamera.getParameters();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(params.getFlashMode())) { //关闭状态
            Log.e(TAG, "开灯");
            turnOn(params);

        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(params.getFlashMode())) { //开启状态
            Log.e(TAG, "关灯");
            turnOff(params);
        }
    }

    private void turnOn(Camera.Parameters params) {
        try {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(params);

        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    private void turnOff(Camera.Parameters params) {
        try {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(params);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    private void initConfig(){
        if(mCamera == null) return;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // 设置闪光灯是否自动 开启or关闭
            List<String> flashModes = parameters.getSupportedFlashModes();
            // Starting with the flash OFF lets switchFlash toggle it on the first press; each
            // setting is applied only if the device lists it as supported.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            // 设置聚焦
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        List<CameraSize> sizes = new ArrayList<>();
        if(mCamera == null) return sizes;
        List<Camera.Size> cameraSizes = mCamera.getParameters().getSupportedPreviewSizes();
        for (Camera.Size size : cameraSizes) {
            sizes.add(new CameraSize(size.width, size.height));
        }
        return sizes;
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes(int mDisplayRotation, float aspectRatio) {
        List<CameraSize> ls = new ArrayList<>();
        List<CameraSize> sizes = getSupportedPreviewSizes();
        if (sizes.isEmpty()) return sizes; //如果是空，就不做比例滤除了
        // For example a sensor at 90 and display rotation 0 give (90+360)%180 = 90, so a ratio of
        // 9/16 becomes 16/9 to match landscape-ordered sizes.
        if(((getCameraOrientation() - mDisplayRotation + 360)%180 == 90)) {
            aspectRatio = 1f/aspectRatio;
        }
        for (CameraSize size : sizes) {
            // The ratios are compared with exact float equality and no tolerance, so a size is
            // kept only if both computations give the same float.
            if (aspectRatio == (1.0f*size.width/size.height)){
                ls.add(size);
            }
        }
        return ls;
    }


    //设置预览尺寸
    private void initPreviewSize() {
        if (mCamera == null) return;
        try {
            Camera.Parameters parameters = mCamera.getParameters();

            //根据选择的预览设置参数
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);

            mCamera.setParameters(parameters);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置预览旋转角度
    private void initCameraOrientation() {
        if (mCamera == null) {
            return;
        }
        try {
            int rotation = getRotation();
            Log.d(TAG, String.format("initCameraOrientation()---> screenDegree=%d , 相机角度=%d ,最终需要旋转的角度=%d "
                    ,mDisplayOrientation,mCameraInfo.orientation,rotation));

            mCamera.setDisplayOrientation(rotation);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes the degrees passed to setDisplayOrientation; e.g. a back camera at 90 with display
     * 0 gives (90-0+360)%360 = 90.
     */
    private int getRotation(){

        int result;
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {  // 代表摄像头的方位，目前有定义值两个值分别为CAMERA_FACING_FRONT前置和CAMERA_FACING_BACK后置
            result = (mCameraInfo.orientation + mDisplayOrientation) % 360;
            // Front camera output is mirrored, so the sum is negated: orientation 270 with display
            // 0 gives 270, then (360-270)%360 = 90.
            result = (360 - result) % 360;  // compensate the mirror  前置需要做镜像处理
        } else {  // back-facing
            result = (mCameraInfo.orientation - mDisplayOrientation + 360) % 360;
        }
        return result;
    }
}
