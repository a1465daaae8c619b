/*
 * Wraps one ICamera backend, picked by Android API level, and tracks whether it is open and
 * previewing. Each call uses those two flags to decide whether it reaches the backend, is ignored,
 * or returns 0 or an empty list. Camera id, display orientation and preview size are stored first.
 * applySettings pushes them to the backend, and startPreview calls it every time. Methods that
 * change settings or the preview target stop a running preview, make the change, then restart it.
 * openCamera must come before any preview or control call, and closeCamera stops preview before
 * releasing the backend.
 */
package com.lib.highvoltage.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

public class CameraManager {
    private static final String TAG = "wgg_CameraManager";

    /**
     * The application context is kept, not the Context passed to the constructor.
     */
    private Context context;

    public final static int API_1 = 1;
    public final static int API_2 = 2;

    /**
     * Created anew by each openCamera and set to null by closeCamera. Calls use it only after
     * checking state_opened.
     */
    private ICamera camera;

    /**
     * Defaults are the back camera, a 1920x1080 preview and orientation 0, until the setters
     * change them.
     */
    private CameraId mCameraId = CameraId.CAMERA_FACING_BACK;
    private CameraSize mPreviewSize = new CameraSize(1920, 1080);

    private int mDisplayOrientation = 0;

    /**
     * state_opened holds the result of the backend's openCamera. state_previewing is set by
     * startPreview and cleared by stopPreview. These flags, not the camera field, decide whether
     * calls reach the backend.
     */
    private boolean state_opened = false;
    private boolean state_previewing = false;

    public CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * 设置相机CameraID
     */
    public void setCameraId(CameraId cameraId) {
        // Read only by openCamera(int), so a new id set while open takes effect only after the
        // camera is reopened.
        this.mCameraId = cameraId;
    }

    /**
     * 获取相机CameraID
     */
    public CameraId getCameraId() {
        return mCameraId;
    }

    /**
     * 获取摄像头方向
     */
    public int getCameraOrientation() {
        // Returns 0 while closed, which looks the same as an orientation of 0 degrees.
        if (!state_opened) {
            return 0;
        }
        return camera.getCameraOrientation();
    }

    /**
     * 设置预览尺寸
     */
    public void setPreviewSize(int displayOrientation, CameraSize previewSize) {
        // Only stored here; the values reach the camera on the next applySettings or startPreview.
        this.mDisplayOrientation = displayOrientation;
        this.mPreviewSize = previewSize;
        Log.d(TAG, String.format("CameraManager setPreviewSize()---> " +
                "displayOrientation=%d , width=%d , height=%d ", displayOrientation, mPreviewSize.width, mPreviewSize.height));
    }

    /**
     * 获取所设置的预览尺寸
     */
    public CameraSize getPreviewSize() {
        return mPreviewSize;
    }


    /**
     * 开启相机（API自适应）
     */
    public void openCamera() {
        int api = API_1;
        // Devices below SDK 21 get API_1; newer ones get API_2.
        if (Build.VERSION.SDK_INT < 21) {
            api = API_1;
        } else {
            api = API_2;
        }
        openCamera(api);
    }

    /**
     * 开启相机
     */
    public void openCamera(int api) {
        // Reopening first closes the current backend, which also stops any preview, so only one
        // backend is held at a time.
        if(state_opened){
            closeCamera();
        }

        // The SDK check forces Camera1Impl below SDK 21 even when API_2 is asked for. On newer
        // devices any value other than API_1 selects Camera2Impl.
        if (api == API_1 || Build.VERSION.SDK_INT < 21) {
            camera = new Camera1Impl(context);
        } else {
            camera = new Camera2Impl(context);
        }
        // If the open fails, state_opened stays false, so later preview and control calls return
        // early.
        state_opened = camera.openCamera(mCameraId);
    }

    /**
     * 获取支持的预览尺寸列表
     */
    public List<CameraSize> getSupportedPreviewSizes() {
        // While closed, an empty new list is returned instead of null, so callers can iterate
        // without a null check.
        if (!state_opened) {
            return new ArrayList<>();
        }
        return camera.getSupportedPreviewSizes();
    }

    /**
     * 获取支持的预览尺寸列表
     */
    public List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio) {
        if (!state_opened) {
            return new ArrayList<>();
        }
        return camera.getSupportedPreviewSizes(displayOrientation, ratio);
    }

    /**
     * Scans the list for the size whose height is nearest expectHeight. For example, heights 720,
     * 1080 and 1440 with expectHeight 1000 give differences 280, 80 and 440, so the 1080 entry is
     * returned. The strict comparison keeps the first entry on a tie. Null or empty input returns
     * null.
     */
    public CameraSize getSuitableSizeExpectHeight(List<CameraSize> list, int expectHeight) {
        if (list == null || list.isEmpty()) {
            Log.e("wgg", "getSuitableSizeExpectHeight()# List<CameraSize> is null");
            return null;
        }
        int diff;
        int minDiff = Integer.MAX_VALUE;
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            diff = Math.abs(expectHeight - list.get(i).getHeight());
            if (minDiff > diff) {
                index = i;
                minDiff = diff;
            }
        }
        return list.get(index);
    }

    /**
     * Same search as the height version but compares widths; null or empty input returns null
     * without logging.
     */
    public CameraSize getSuitableSizeExpectWidth(List<CameraSize> list, int expectWidth) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        int diff;
        int minDiff = Integer.MAX_VALUE;
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            diff = Math.abs(expectWidth - list.get(i).getWidth());
            if (minDiff > diff) {
                index = i;
                minDiff = diff;
            }
        }
        return list.get(index);
    }


    /**
     * 应用设置（显示方向、预览尺寸）
     */
    public void applySettings() {
        if(!state_opened){
            return;
        }
        boolean restartPreview = false;
        // Orientation and size are changed only while preview is stopped. A preview that was
        // running is restarted afterwards, and that restart runs applySettings once more before
        // starting.
        if (state_previewing) {
            restartPreview = true;
            stopPreview();
        }
        camera.setDisplayOrientation(mDisplayOrientation);
        camera.setPreviewSize(mPreviewSize);

        if (restartPreview) {
            startPreview();
        }
    }

    /**
     * 设置预览背板
     */
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        if(!state_opened){
            return;
        }

        // The new texture is set with preview stopped. A preview that was running resumes through
        // startPreview, which applies the stored settings again.
        boolean restartPreview = false;
        if (state_previewing) {
            restartPreview = true;
            stopPreview();
        }
        camera.setPreviewTexture(surfaceTexture);

        if (restartPreview) {
            startPreview();
        }
    }

    /**
     * 设置预览背板
     */
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        if(!state_opened){
            return;
        }

        // Uses the same stop, set, restart order as setPreviewTexture.
        boolean restartPreview = false;
        if (state_previewing) {
            restartPreview = true;
            stopPreview();
        }
        camera.setPreviewDisplay(surfaceHolder);

        if (restartPreview) {
            startPreview();
        }
    }


    /**
     * 开始预览
     */
    public void startPreview() {
        if (!state_opened) {
            return;
        }
        // Stopping first clears state_previewing, so the applySettings call below neither stops
        // nor restarts the preview and never calls back into this method.
        if (state_previewing) {
            stopPreview();
        }
        applySettings();

        camera.startPreview();
        state_previewing = true;
    }

    /**
     * 触屏对焦
     */
    public void focusOn(double x, double y, int width, int height) {
        if (!state_opened) {
            return;
        }
        // Focus requests, like zoom and flash, are dropped unless the camera is open and
        // previewing.
        if (!state_previewing) {
            return;
        }
        camera.focusOn(x, y, width, height);
    }

    /**
     * 焦距+
     */
    public void focusZoomIn() {
        if (!state_opened) {
            return;
        }
        if(!state_previewing){
            return;
        }
        Log.d(TAG, String.format("focusZoomIn()---> "));
        camera.focusZoomIn();
    }

    /**
     * 焦距-
     */
    public void focusZoomOut() {
        if (!state_opened) {
            return;
        }
        if(!state_previewing){
            return;
        }
        Log.d(TAG, String.format("focusZoomOut()---> "));
        camera.focusZoomOut();
    }

    /**
     * 停止预览
     */
    public void stopPreview() {
        // Does nothing unless preview is running, so it can be called in any state, including from
        // closeCamera.
        if (state_previewing && camera != null) {
            camera.stopPreview();
            state_previewing = false;
        }
    }

    /**
     * 关闭相机
     */
    public void closeCamera() {
        // Preview is stopped before the backend is closed; after this, openCamera is needed again.
        stopPreview();
        if (state_opened && camera != null) {
            camera.closeCamera();
            camera = null;
            state_opened = false;
        }
    }

    /**
     * 开关闪光灯
     */
    public void switchFlash() {
        if (!state_opened) {
            return;
        }
        if(!state_previewing){
            return;
        }
        camera.switchFlash();
    }
}
