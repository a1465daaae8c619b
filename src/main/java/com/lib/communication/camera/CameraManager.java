/*
 * Keeps one ICamera and two flags, opened and previewing, and passes the app's calls to that
 * camera only when the flags allow it. Camera id, preview size and display orientation are held in
 * fields. Size and orientation reach the camera only through applySettings, which startPreview
 * runs each time, so they can be set before or after opening. The usual order is setCameraId,
 * openCamera, setPreviewTexture or setPreviewDisplay, setPreviewSize, startPreview, then
 * stopPreview and closeCamera. Most calls return quietly while the camera is not open, and focus,
 * zoom and flash also need a running preview.
 */
package com.lib.communication.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

public class CameraManager {

    private static final String TAG = "wgg_CameraManager";
    public static final int API_1 = 1;
    public static final int API_2 = 2;
    private Context context;
    private ICamera camera;
    /**
     * Read only by openCamera, so a change takes effect at the next open.
     */
    private CameraId mCameraId = CameraId.CAMERA_FACING_BACK;
    /**
     * Pushed to the camera by applySettings; this default is used until setPreviewSize is called.
     */
    private CameraSize mPreviewSize = new CameraSize(1920, 1080);
    private int mDisplayOrientation = 0;

    /**
     * Set from the boolean the implementation returns when opening; cleared only by closeCamera.
     */
    private boolean state_opened = false;
    /**
     * Set by startPreview and cleared by stopPreview; the settings and surface methods read it to
     * restart a preview they interrupted.
     */
    private boolean state_previewing = false;

    public CameraManager(Context context) {
        // Keeps the application context so the manager does not hold on to a shorter-lived caller
        // such as an Activity.
        this.context = context.getApplicationContext();
    }

    public void setCameraId(CameraId cameraId) {
        mCameraId = cameraId;
    }

    public CameraId getCameraId() {
        return mCameraId;
    }

    /**
     * Returns 0 while the camera is not open, so callers cannot tell that apart from a real
     * orientation of 0.
     */
    public int getCameraOrientation() {
        if (!state_opened) {
            return 0;
        }
        return camera.getCameraOrientation();
    }

    /**
     * Only stores the values; they reach the camera at the next applySettings or startPreview.
     */
    public void setPreviewSize(int displayOrientation, CameraSize mPreviewSize) {
        this.mDisplayOrientation = displayOrientation;
        this.mPreviewSize = mPreviewSize;
        Log.d(TAG, String.format("CameraManager setPreviewSize()---> " +
                "displayOrientation=%d , width=%d , height=%d ",
                displayOrientation, this.mPreviewSize.getWidth(), this.mPreviewSize.getHeight())
        );
    }

    public CameraSize getPreviewSize() {
        return mPreviewSize;
    }

    public void openCamera() {
        // Picks API_1 below Lollipop and API_2 from Lollipop on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            openCamera(API_1);
        } else {
            openCamera(API_2);
        }
    }

    public void openCamera(int api) {
        // Reopening closes the current camera first, which also stops its preview.
        if (state_opened) {
            closeCamera();
        }
        // API_2 is honoured only from Lollipop on; below it the request falls back to Camera1Impl.
        if ((api == API_1) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)) {
            camera = new Camera1Impl(context);
        } else {
            camera = new Camera2Impl(context);
        }
        // If opening fails the flag stays false, so every guarded method below does nothing.
        state_opened = camera.openCamera(mCameraId);
    }

    public List<CameraSize> getSupportedPreviewSizes() {
        if (!state_opened) {
            // Returns a new empty list rather than null while not open.
            return new ArrayList<>();
        }
        return camera.getSupportedPreviewSizes();
    }

    public List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio) {
        if (!state_opened) {
            return new ArrayList<>();
        }
        return camera.getSupportedPreviewSizes(displayOrientation, ratio);
    }

    /**
     * Finds the size whose height is nearest expectHeight; on a tie the earlier size wins because
     * the test is strict. Example: heights 720, 1080 and 480 with expectHeight 1000 give distances
     * 280, 80 and 520, so the 1080 size is returned. Returns null for a null or empty list.
     */
    public CameraSize getSuitableSizeExpectHeight(List<CameraSize> sizes,
                                                  int expectHeight) {
        if (sizes == null || sizes.isEmpty()) {
            Log.e("wgg", "getSuitableSizeExpectHeight()# List<CameraSize> is null");
            return null;
        }
        int index = 0;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < sizes.size(); i++) {
            int temp = sizes.get(i).getHeight();//分辨率（高）
            int tempDistance = Math.abs(expectHeight - temp);
            if (distance > tempDistance) {
                distance = tempDistance;
                index = i;
            }
        }
        return sizes.get(index);
    }

    /**
     * Same nearest match as getSuitableSizeExpectHeight but on width, and without logging on empty
     * input.
     */
    public CameraSize getSuitableSizeExpectWidth(List<CameraSize> sizes, int expectWidth) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int index = 0;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < sizes.size(); i++) {
            int temp = sizes.get(i).getWidth();//分辨率（宽）
            int tempDistance = Math.abs(expectWidth - temp);
            if (distance > tempDistance) {
                distance = tempDistance;
                index = i;
            }
        }
        return sizes.get(index);
    }

    /**
     * A running preview is stopped around the update and restarted afterwards; when not previewing
     * the values are only pushed to the camera.
     */
    public void applySettings() {
        if (!state_opened) {
            return;
        }
        boolean b = false;
        if (state_previewing) {
            b = true;
            stopPreview();
        }
        camera.setDisplayOrientation(mDisplayOrientation);
        camera.setPreviewSize(mPreviewSize);
        if (b) {
            startPreview();
        }
    }

    /**
     * Same stop, set and restart pattern as applySettings, for a texture target.
     */
    public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        if (!state_opened) {
            return;
        }
        boolean b = false;
        if (state_previewing) {
            b = true;
            stopPreview();
        }
        camera.setPreviewTexture(surfaceTexture);
        if (b) {
            startPreview();
        }
    }

    /**
     * Same stop, set and restart pattern, for a SurfaceHolder target.
     */
    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        if (!state_opened) {
            return;
        }
        boolean b = false;
        if (state_previewing) {
            b = true;
            stopPreview();
        }
        camera.setPreviewDisplay(surfaceHolder);
        if (b) {
            startPreview();
        }
    }

    public void startPreview() {
        if (!state_opened) {
            return;
        }
        if (state_previewing) {
            // Stopping first means applySettings sees no running preview and so does not start one
            // itself before camera.startPreview below.
            stopPreview();
        }
        applySettings();
        camera.startPreview();
        state_previewing = true;
    }

    /**
     * Ignored unless a preview is running; the arguments are passed through unchanged.
     */
    public void focusOn(double x, double y, int width, int height) {
        if (!state_opened) {
            return;
        }
        if (!state_previewing){
            return;
        }
        camera.focusOn(x, y, width, height);
    }

    public void focusZoomIn() {
        if (!state_opened) {
            return;
        }
        if (!state_previewing){
            return;
        }
        Log.d(TAG, String.format("focusZoomIn()---> "));
        camera.focusZoomIn();
    }

    public void focusZoomOut() {
        if (!state_opened) {
            return;
        }
        if (!state_previewing){
            return;
        }
        Log.d(TAG, String.format("focusZoomOut()---> "));
        camera.focusZoomOut();
    }

    public void stopPreview() {
        // The flag is cleared only when a camera exists.
        if (state_previewing) {
            if (camera != null) {
                camera.stopPreview();
                state_previewing = false;
            }
        }
    }

    public void closeCamera() {
        // The preview is stopped before the camera is closed, then the reference is cleared and
        // the opened flag reset.
        stopPreview();
        if (state_opened) {
            if (camera != null) {
                camera.closeCamera();
                camera = null;
                state_opened = false;
            }
        }
    }

    /**
     * Like focus and zoom, this works only while previewing.
     */
    public void switchFlash() {
        if (!state_opened) {
            return;
        }
        if (!state_previewing) {
            return;
        }
        camera.switchFlash();
    }
}
