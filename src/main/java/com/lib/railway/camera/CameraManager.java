/*
 * Wraps one ICamera implementation and tracks it with two flags, state_opened and
 * state_previewing, which gate the calls sent to it. openCamera picks Camera1Impl or Camera2Impl
 * from the API level and the requested type. The camera id, display orientation and preview size
 * are only stored in fields. Orientation and size reach the camera when applySettings runs, which
 * startPreview always does, so they take effect on the next start. The expected order is:
 * setCameraId, openCamera, setPreviewSize, setPreviewTexture or setPreviewDisplay, then
 * startPreview; closeCamera stops the preview first.
 */
package com.lib.railway.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

public class CameraManager {
    private static final String TAG = "wgg_CameraManager";
    private Context context;

    public static final int API_1 = 1;
    public static final int API_2 = 2;

    /**
     * Read only by openCamera, so changing it while a camera is open has no effect until the next
     * open.
     */
    private CameraId mCameraId = CameraId.CAMERA_FACING_BACK;

    /**
     * Defaults to 1920x1080 with orientation 0; these values are pushed to the camera only by
     * applySettings.
     */
    private CameraSize mPreviewSize = new CameraSize(1920, 1080);

    private int mDisplayOrientation = 0;
    private ICamera camera;

    /**
     * state_opened holds the boolean returned by the implementation's openCamera; state_previewing
     * is set by startPreview and cleared by stopPreview; camera is null before the first open and
     * after closeCamera.
     */
    private boolean state_opened = false;
    private boolean state_previewing = false;

    public CameraManager(Context context) {
        // Holds the application context rather than the caller's context.
        this.context = context.getApplicationContext();
    }

    /**
     * # 设置需要打开的摄像头Id
     * @param mCameraId
     */
    public void setCameraId(CameraId mCameraId) {
        this.mCameraId = mCameraId;
    }

    public CameraId getCameraId() {
        return mCameraId;
    }

    /**
     * 获取摄像头旋转角度
     * @return
     */
    public int getCameraOrientation() {
        // Returns 0 when no camera is open instead of asking the implementation.
        if (!state_opened ) return 0;
        return camera.getCameraOrientation();
    }

    /**
     * # 设置预览参数（旋转角度、预览尺寸）
     * @param displayOrientation
     * @param previewSize
     */
    public void setPreviewSize(int displayOrientation, CameraSize previewSize) {
        // Only records the values; applySettings or startPreview must run before an open camera
        // sees them.
        this.mDisplayOrientation = displayOrientation;
        this.mPreviewSize = previewSize;
        Log.d("wgg_CameraManager",String.format("CameraManager setPreviewSize()---> displayOrientation=%d , width=%d , height=%d ",displayOrientation,mPreviewSize.width,mPreviewSize.height));
    }

    /**
     * 获取摄像头预览尺寸设置
     * @return
     */
    public CameraSize getPreviewSize() {
        return mPreviewSize;
    }

    public void openCamera() {
        // Lollipop is API 21: older devices take the API_1 path and newer ones the API_2 path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            openCamera(API_1);
        }else{
            openCamera(API_2);
        }
    }

    /**
     * API2 使用说明（openCamera，setPreviewSize，setDisplayOrientation，setPreviewTexture，startPreview）
     * # 打开指定摄像头
     * @param type_apiT
     */
    public void openCamera(int type_apiT) {
        // Reopening first closes the current camera, stopping its preview, so only one
        // implementation is held at a time.
        if (state_opened) closeCamera();
        // API_1, or any pre-Lollipop device, selects Camera1Impl; any other value on API 21+
        // selects Camera2Impl, so passing 3 still gives Camera2Impl.
        if (type_apiT == API_1 || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            camera = new Camera1Impl(context);
        } else {
            camera = new Camera2Impl(context);
        }

        // If the implementation reports failure the flag stays false, and the later guarded calls
        // return early even though camera is set.
        state_opened = camera.openCamera(mCameraId);
    }

    /**
     * # 获取支持的预览分辨率
     * @return
     */
    public List<CameraSize> getSupportedPreviewSizes() {
        // Returns an empty list, not null, when no camera is open.
        if (!state_opened) return new ArrayList<>();
        return camera.getSupportedPreviewSizes();
    }

    /**
     * # 根据显示方向获取宽高比例相近的“不带缩放”的分辨率大小
     * @param displayOrientation
     * @param ratio
     * @return
     */
    public List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio) {
        if (!state_opened) return new ArrayList<>();
        return camera.getSupportedPreviewSizes(displayOrientation, ratio);
    }

    public CameraSize getSuitableSizeExpectHeight(List<CameraSize> sizes, int expectHeight) {

        // A null or empty list returns null, so callers must check the result.
        if (null == sizes || sizes.isEmpty()) {
            Log.e("wgg", "getSuitableSizeExpectHeight()# List<CameraSize> is null");
            return null;
        }

        int position = 0;
        int minDifference = Integer.MAX_VALUE;
        int differenceOfHeight = 0;
        //寻找与期望高度差最小的尺寸大小
        for (int i = 0; i < sizes.size(); i++) {
            differenceOfHeight = Math.abs(expectHeight - sizes.get(i).getHeight());
            // The strict comparison keeps the first of equally close sizes. Example: heights 720,
            // 1080 and 1200 with expectHeight 1000 give differences 280, 80 and 200, so the 1080
            // entry wins.
            if (minDifference > differenceOfHeight) {
                minDifference = differenceOfHeight;
                position = i;
            }
        }

        return sizes.get(position);
    }

    public CameraSize getSuitableSizeExpectWidth(List<CameraSize> sizes, int expectWidth) {

        // Same scan as getSuitableSizeExpectHeight but on width; null or empty input returns null.
        if (null == sizes || sizes.isEmpty()) return null;

        int position = 0;
        int minDifference = Integer.MAX_VALUE;
        int differenceOfWidth = 0;
        //寻找与期望宽度差最小的尺寸大小
        for (int i = 0; i < sizes.size(); i++) {
            differenceOfWidth = Math.abs(expectWidth - sizes.get(i).getWidth());
            // Ties keep the earlier entry: widths 1280 and 1920 with expectWidth 1600 both differ
            // by 320, so 1280 is returned.
            if (minDifference > differenceOfWidth) {
                minDifference = differenceOfWidth;
                position = i;
            }
        }

        return sizes.get(position);
    }

    /**
     * 应用设置
     */
    public void applySettings() {
        if (!state_opened ) return;
        boolean previewing = false;
        // Settings are applied with the preview stopped, and the preview is restarted afterwards
        // only if it was running.
        if (state_previewing) {
            stopPreview();
            previewing = true;
        }

        camera.setDisplayOrientation(mDisplayOrientation);
        camera.setPreviewSize(mPreviewSize);

        // startPreview calls applySettings again, but state_previewing is false by then, so that
        // inner call only reapplies the settings and does not recurse.
        if (previewing) startPreview();
    }

    /**
     * # 设置预览对象
     * @param texture
     */
    public void setPreviewTexture(SurfaceTexture texture) {
        if (!state_opened ) return;
        // A running preview is stopped around the target change and restarted after it, which also
        // reapplies the stored orientation and size.
        boolean previewing = false;
        if (state_previewing) {
            stopPreview();
            previewing = true;
        }
        camera.setPreviewTexture(texture);

        if (previewing) startPreview();
    }

    /**
     * # 设置预览对象
     * @param holder
     */
    public void setPreviewDisplay(SurfaceHolder holder) {
        if (!state_opened ) return;
        boolean previewing = false;
        if (state_previewing) {
            stopPreview();
            previewing = true;
        }
        camera.setPreviewDisplay(holder);

        if (previewing) startPreview();
    }

    /**
     * # 开始预览
     */
    public void startPreview() {
        if (!state_opened ) return;

        if (state_previewing) stopPreview();

        // Pushes the stored orientation and size here, so a setPreviewSize made before
        // startPreview needs no separate applySettings call.
        applySettings();

        camera.startPreview();
        state_previewing = true;
    }

    /**
     * 聚焦
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public void focusOn(double x, double y, int width, int height ) {
        if (!state_opened ) return;
        // Focus, zoom and flash require a running preview; otherwise they return without effect.
        if (!state_previewing) return;
        camera.focusOn(x, y, width, height );
    }

    /**
     * 放大
     */
    public void focusZoomIn() {
        if (!state_opened ) return;
        if (!state_previewing) return;
        Log.d("wgg_CameraManager",String.format("focusZoomIn()---> "));
        camera.focusZoomIn();
    }

    /**
     * 缩小
     */
    public void focusZoomOut() {
        if (!state_opened ) return;
        if (!state_previewing) return;
        Log.d("wgg_CameraManager",String.format("focusZoomOut()---> "));
        camera.focusZoomOut();
    }

    /**
     * # 停止预览
     */
    public void stopPreview() {
        if (state_previewing) {
            // The previewing flag is cleared only when a camera object is present.
            if (camera != null) {
                camera.stopPreview();
                state_previewing = false;
            }
        }
    }

    /**
     * # 关闭摄像头
     */
    public void closeCamera() {
        // The preview is stopped before the implementation is closed.
        stopPreview();
        if (state_opened) {
            if (camera != null) {
                camera.closeCamera();
                // Dropping the reference makes the next openCamera build a fresh implementation.
                camera = null;
                state_opened = false;
            }
        }
    }

    /**
     * 闪光灯开关
     */
    public void switchFlash() {
        if (!state_opened ) return;
        if (!state_previewing) return;
        camera.switchFlash();
    }
}
