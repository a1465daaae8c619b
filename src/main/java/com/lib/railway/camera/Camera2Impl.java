/*
 * Runs an Android camera2 preview behind the ICamera interface. openCamera picks the first camera
 * whose lens faces the requested way, reads its sensor orientation and opens it on a background
 * HandlerThread. startPreview builds a capture session for the SurfaceHolder or SurfaceTexture
 * target, and the session callback calls startPreview again to install a repeating preview
 * request. Focus, zoom and torch each change the one shared preview request builder and resubmit
 * it. needResumePreviewing lets startPreview be called before the device or session exists, and
 * closeCamera waits on mOpenLock until a pending open has reported back.
 */
package com.lib.railway.camera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class Camera2Impl implements ICamera {

    private static final String TAG = "wgg_Camera2Impl";
    /**
     * Requested facing, set by openCamera; it decides which camera getCameraId returns and which
     * formula getRotation uses.
     */
    private CameraId mCameraId;
    private Context context;
    private CameraManager mCameraManager;
    private LocalCameraDeviceStateCallback mStateCallback;
    private CameraDevice mCameraDevice = null; //一个摄像头设备类
    private CameraCaptureSession mCaptureSession = null; //会话类
    private CaptureRequest.Builder mPreviewRequestBuilder;
    /**
     * Display rotation in degrees; read only by getRotation and the startPreview log, so changing
     * it does not alter a running request.
     */
    private int mDisplayOrientation = 0;
    /**
     * Sensor orientation of the opened camera, 90 when the characteristic is absent; stays 0 until
     * openCamera has read it.
     */
    private int mCameraOrientation = 0;
    /**
     * Buffer size given to a SurfaceTexture target in initSurface; setPreviewSize copies into this
     * instance because the field is final.
     */
    private final CameraSize mPreviewSize = new CameraSize(1920, 1080);

    /**
     * Set by startPreview and cleared by stopPreview or a failed request; onOpened and
     * onConfigured call startPreview again only while it is true, so a preview asked for too early
     * starts once the camera is ready.
     */
    private boolean needResumePreviewing = false; //恢复预览
    /**
     * Forces startPreview to build a new session, since a camera2 session's outputs are fixed when
     * it is created.
     */
    private boolean needUpdatePreviewSurface = false; //SurfaceTexture或SurfaceHolder改变 更新Surface

    //SurfaceTexture
    private SurfaceTexture mPreviewSurfaceTexture;
    //SurfaceHolder
    private Surface mPreviewSurface;

    /**
     * Device callbacks, session callbacks and capture requests all use this handler; it exists
     * from startBackgroundThread until stopBackgroundThread.
     */
    private Handler mBackgroundHandler; //Cameara子线程
    private HandlerThread mBackgroundThread;

    private CameraCharacteristics mCameraCharacteristics;

    /**
     * Digital zoom factor, kept between 1.0 and the camera's maximum in steps of 0.1; reset to 1.0
     * whenever a new session is built.
     */
    private float mZoom = 1.0f;
    private final Object mOpenLock = new Object();
    /**
     * True from just before CameraManager.openCamera until onOpened, onDisconnected, onError or a
     * throwing open call ends the attempt; guarded by mOpenLock.
     */
    private boolean mOpening = false;

    public Camera2Impl(Context context) {
        this.context = context;
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mStateCallback = new LocalCameraDeviceStateCallback();
    }

    @Override
    public void setPreviewSize(CameraSize size) {
        // Takes effect only when initSurface next wraps a SurfaceTexture, that is when the session
        // is rebuilt.
        this.mPreviewSize.width = size.width;
        this.mPreviewSize.height = size.height;
    }

    @Override
    public void setDisplayOrientation(int angleDegrees) {
        this.mDisplayOrientation = angleDegrees;
    }

    @Override
    public int getCameraOrientation() {
        return mCameraOrientation;
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean openCamera(CameraId cameraId) {
        // Stored before the permission check, so getCameraId and getRotation use the new facing
        // even when this call fails.
        this.mCameraId = cameraId;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Log.d(TAG, "openCamera()---->" + cameraId);
        // The handler must exist before CameraManager.openCamera, which delivers device callbacks
        // on it; an already running thread is reused.
        startBackgroundThread();
        try {
            String cameraIdStr = getCameraId();
            // No camera reports the requested lens facing.
            if (cameraIdStr == null) {
                return false;
            }
            String cameraId2 = cameraIdStr;
            mCameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraId2);
            Integer integer = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // With a back camera reporting 90 and display orientation 0, getRotation then gives
            // 90.
            mCameraOrientation = (integer == null ? 90 : integer);
            // Set before the open call so a closeCamera on another thread blocks until the device
            // callback arrives.
            synchronized (mOpenLock) {
                mOpening = true;
            }
            try {
                mCameraManager.openCamera(cameraId2, mStateCallback, mBackgroundHandler);
            } catch (CameraAccessException | RuntimeException e) {
                // A throwing open call produces no callback, so mOpening is released here; a
                // CameraAccessException is rethrown to the outer catch and returns false, while a
                // RuntimeException reaches the caller.
                finishOpening();
                throw e;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return false;
        }
        // True only means the open was requested; the device is stored later in onOpened.
        return true;
    }

    /**
     * 使用SurfaceHolder的Surface作为预览目标
     */
    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        Log.d(TAG, "setPreviewDisplay()---->");
        // The holder's surface is used as is; clearing the texture keeps initSurface from
        // replacing it.
        mPreviewSurface = holder.getSurface();
        mPreviewSurfaceTexture = null;
        needUpdatePreviewSurface = true;
    }

    /**
     * 使用SurfaceTexture作为预览目标
     */
    @Override
    public void setPreviewTexture(SurfaceTexture surface) {
        Log.d(TAG, "setPreviewTexture()---->");
        // The Surface is built from this texture later in initSurface; clearing mPreviewSurface
        // makes that happen.
        mPreviewSurfaceTexture = surface;
        mPreviewSurface = null;
        needUpdatePreviewSurface = true;
    }

    @Override
    public void startPreview() {
        // Set before the device check so a call made while the camera is still opening is replayed
        // from onOpened.
        needResumePreviewing = true;
        Log.d(TAG, String.format("startPreview()---->mDisplayOrientation=%d , mCameraOrientation=%d", mDisplayOrientation, mCameraOrientation));
        if (mCameraDevice == null) {
            return;
        }
        // A session is built on first use or after the target changed; its onConfigured callback
        // re-enters this method, which then reaches the repeating request below.
        if (mCaptureSession == null || needUpdatePreviewSurface) {
            initCameraSession(); //callback--》startCapture
            return;
        }
        try {
            // initCameraSession drops the builder, so the first pass after a new session creates
            // one for the current surface.
            if (mPreviewRequestBuilder == null) {
                initPreviewCaptureRequest();
            }
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            // Clearing the flag stops the callbacks from retrying the preview.
            needResumePreviewing = false;
        }
    }

    @Override
    public void focusOn(double x, double y, int width, int height) {
        // Tap-to-focus needs a running preview session and its request builder.
        if (mCameraDevice == null || mPreviewRequestBuilder == null || mCaptureSession == null) {
            return;
        }

        // Normalizes the tap to 0..1 across the view, e.g. (540, 960) on a 1080 by 1920 view gives
        // (0.5, 0.5).
        double focusX = x / width;
        double focusY = y / height;

        try {
            // The view point (x, y) is turned into sensor coordinates: (y, 1 - x) at 90 degrees,
            // (1 - x, 1 - y) at 180 and (1 - y, x) at 270.
            if (getRotation() == 90) {
                double tmp;
                tmp = 1 - focusX;
                focusX = focusY;
                focusY = tmp;
            } else if (getRotation() == 180) {
                focusX = 1 - focusX;
                focusY = 1 - focusY;
            } else if (getRotation() == 270) {
                double tmp = focusX;
                focusX = 1 - focusY;
                focusY = tmp;
            }
            // The crop region reflects the current zoom, so the box lands inside the zoomed view;
            // the full active array is used when no crop has been set.
            Rect areaRect = mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if (areaRect == null) {
                areaRect = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            }
            if (areaRect == null) {
                return;
            }
            Log.d(TAG, String.format("focusOn()--->\u53d6\u50cf\u533a\u57df: %s ", areaRect.toString()));
            //获取聚焦点和测光区域
            int centerX = (int) (focusX * areaRect.width());
            int centerY = (int) (focusY * areaRect.height());
            // Half-side is a quarter of the shorter edge; for a 4000 by 3000 region and point
            // (0.5, 0.5), centerX 2000, centerY 1500 and rectR 750 give a box from (left+1250,
            // top+750) to (left+2750, top+2250).
            int rectR = (int) (Math.min(areaRect.width(), areaRect.height()) / 4.0f);
            int left = areaRect.left + centerX - rectR;
            int top = areaRect.top + centerY - rectR;
            int right = areaRect.left + centerX + rectR;
            int bottom = areaRect.top + centerY + rectR;
            // 处理边界
            left = Math.max(left, areaRect.left);
            top = Math.max(top, areaRect.top);
            right = Math.min(right, areaRect.right);
            bottom = Math.min(bottom, areaRect.bottom);
            // Near an edge the box is clipped rather than shifted, so it shrinks; a point at
            // focusX 0 gives a box rectR wide starting at areaRect.left.
            Rect focusRect = new Rect();
            focusRect.left = left;
            focusRect.right = right;
            focusRect.top = top;
            focusRect.bottom = bottom;

            Log.d(TAG, String.format("focusOn()--->\u805a\u7126\u533a\u57df:%s ", focusRect.toString()));
            // 设置聚焦和测光区域
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(focusRect, 600)});
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{new MeteringRectangle(focusRect, 600)});
            // The triggers are sent once, then returned to idle for the repeating request.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START); // 开始触发
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // The repeating request sent after this one-shot capture carries localFocusCallback,
            // which restores normal preview once AF reports a locked state.
            mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            // 提交预览以启动AF
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), localFocusCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Back camera: sensor 90 with display 270 gives (90 - 270 + 360) % 360 = 180. Front camera:
     * sensor 270 with display 0 gives (360 - 270) % 360 = 90.
     */
    private int getRotation() { // 获取预览旋转角度
        int rotation = 0;
        if (mCameraId == CameraId.CAMERA_FACING_FRONT) { // 前置摄像头 图像需要镜像
            rotation = (360 - (mCameraOrientation + mDisplayOrientation) % 360) % 360;
        } else { // 后置摄像头
            rotation = (mCameraOrientation - mDisplayOrientation + 360) % 360;
        }
        return rotation;
    }

    @Override
    public void focusZoomIn() {
        if (mCameraDevice == null || mCameraCharacteristics == null || mPreviewRequestBuilder == null) return;
        try {
            // A camera without this key is treated as having no zoom range, so the method returns
            // at once.
            Float maxZoomValue = mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            if (maxZoomValue == null) {
                maxZoomValue = 1.0f;
            }
            // Exact float comparison works because the last step clamps mZoom to this same value.
            if (mZoom == maxZoomValue) {
                return;
            }
            Log.d(TAG, String.format("focusZoomIn()--> maxDigitalZoom=%f  zoom=%f", maxZoomValue, mZoom));
            // Each call adds 0.1 and the step that would pass the maximum is clamped, e.g. 3.95
            // becomes 4.0 when the maximum is 4.0.
            mZoom += 0.1f;
            if (mZoom > maxZoomValue) {
                mZoom = maxZoomValue;
            }
            Rect rect = calcZoomCrop(mZoom); //计算裁切区域
            // mCaptureSession is not in the guard above; when it is null the next call throws a
            // NullPointerException, caught below, after this crop region is already stored in the
            // builder.
            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler); //更新预览
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void focusZoomOut() {
        if (mCameraDevice == null || mCameraCharacteristics == null || mPreviewRequestBuilder == null) return;
        try {
            float minZoomValue = 1.0f;
            // 1.0 is the floor; clamping makes this exact comparison hold, e.g. 1.05 minus 0.1 is
            // clamped to 1.0.
            if (mZoom == minZoomValue) {
                return;
            }
            Log.d(TAG, String.format("focusZoomOut()--> minDigitalZoom=%f  zoom=%f", minZoomValue, mZoom));
            mZoom -= 0.1f;
            if (mZoom < minZoomValue) {
                mZoom = minZoomValue;
            }
            Rect rect = calcZoomCrop(mZoom);
            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPreview() {
        Log.d(TAG, "stopPreview()---->");
        // Cleared first so later device or session callbacks do not restart preview; the session
        // and device stay open.
        needResumePreviewing = false;
        if (mCaptureSession == null) {
            return;
        }
        try {
            mCaptureSession.stopRepeating();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeCamera() {
        Log.d(TAG, "closeCamera()---->");
        // Waits for a pending open to finish, so its device is assigned and closed here.
        synchronized (mOpenLock) {
            // An interrupt ends the wait early, and closing continues without the pending device.
            while (mOpening) {
                try {
                    mOpenLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        // Session before device, then the handler thread; a later openCamera starts a fresh
        // thread.
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }

        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        stopBackgroundThread();
    }

    @Override
    public void switchFlash() {
        if (mCameraDevice == null || mCameraCharacteristics == null || mPreviewRequestBuilder == null)
            return;
        // Toggles only between OFF and TORCH; initPreviewCaptureRequest sets OFF, and any other
        // mode leaves the builder unchanged.
        if (mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE) == CaptureRequest.FLASH_MODE_OFF) {
            Log.e(TAG, "\u5f00\u706f");
            turnOn(mPreviewRequestBuilder);
        } else if (CaptureRequest.FLASH_MODE_TORCH == mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE)) {
            Log.e(TAG, "\u5173\u706f");
            turnOff(mPreviewRequestBuilder);
        }

    }

    // 开灯
    private void turnOn(CaptureRequest.Builder parameters) {
        try {
            // Failures, including a null session, are only logged; the torch mode stays in the
            // builder and applies to the next request built from it.
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "\u5f02\u5e38\uff1a" + e);
        }

    }

    // 关灯
    private void turnOff(CaptureRequest.Builder parameters) {
        try {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "\u5f02\u5e38\uff1a" + e);
        }
    }

    private void startBackgroundThread() {
        // Repeated openCamera calls without closeCamera share one thread.
        if (mBackgroundThread == null || mBackgroundHandler == null) {
            mBackgroundThread = new HandlerThread("CameraBackground");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
    }

    /**
     * Called on every path that ends an open attempt; notifyAll wakes any closeCamera waiting on
     * mOpenLock.
     */
    private void finishOpening() {
        synchronized (mOpenLock) {
            mOpening = false;
            mOpenLock.notifyAll();
        }
    }

    private void stopBackgroundThread() {
        if (mBackgroundThread == null) {
            return;
        }
        // quitSafely lets already queued messages run before the looper stops, and join blocks
        // until the thread ends; the fields are cleared only after join returns.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算裁剪区域
     */
    private Rect calcZoomCrop(float zoom) {
        Rect m = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Rect rect = null;
        // At zoom 1.0 the full active array is returned as a copy.
        if (zoom == 1.0f) {
            rect = new Rect(m);
            return rect;
        }
        // The crop is centered: a 4000 by 3000 array at (0, 0) with zoom 2.0 gives 2000 by 1500 at
        // offsets 1000 and 750, i.e. Rect(1000, 750, 3000, 2250).
        int cropWidth = (int) Math.floor(Math.abs(m.width()) / zoom);
        int cropHeight = (int) Math.floor(Math.abs(m.height()) / zoom);
        int cropX = (int) Math.floor((Math.abs(m.width()) - cropWidth) * 1.0f / 2f);
        int cropY = (int) Math.floor((Math.abs(m.height()) - cropHeight) * 1.0f / 2f);
        rect = new Rect();
        rect.left = m.left + cropX;
        rect.top = m.top + cropY;
        rect.right = rect.left + cropWidth;
        rect.bottom = rect.top + cropHeight;
        return rect;
    }

    /**
     * 根据摄像头正反面获取对应的摄像头
     */
    private String getCameraId() throws CameraAccessException {
        // The first match in getCameraIdList order wins; cameras without LENS_FACING are skipped,
        // and null means no match.
        int lensFacing = mCameraId == CameraId.CAMERA_FACING_FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        for (String cameraIdStr : mCameraManager.getCameraIdList()) {
            Integer facingType = mCameraManager.getCameraCharacteristics(cameraIdStr).get(CameraCharacteristics.LENS_FACING);
            if (facingType == null) continue;
            if (facingType == lensFacing) {
                return cameraIdStr;
            }
        }
        return null;
    }

    private void initCameraSession() {
        Log.d(TAG, "initCameraSession()---->");
        // The old session is closed and the builder dropped, since the builder targets the old
        // surface; zoom resets because the new builder carries no crop region.
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        mPreviewRequestBuilder = null;
        mZoom = 1.0f;
        try {
            initSurface();
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(mPreviewSurface);
            mCameraDevice.createCaptureSession(surfaces, new LocalCameraCaptureSessionStateCallback(), mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void initSurface() {
        Log.d(TAG, "initSurface()---->");
        // A SurfaceHolder target is already in mPreviewSurface and passes through; a
        // SurfaceTexture target gets the preview size as buffer size and a new Surface around it.
        if (mPreviewSurface == null || needUpdatePreviewSurface) { // 初始化图像数据接收Surface
            if (mPreviewSurfaceTexture != null) {
                mPreviewSurfaceTexture.setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height);
                mPreviewSurface = new Surface(mPreviewSurfaceTexture);
            }
        }
        // Cleared in every case, so later startPreview calls reuse the session.
        needUpdatePreviewSurface = false;
    }

    private void initPreviewCaptureRequest() throws CameraAccessException {
        Log.d(TAG, "initPreviewCaptureRequest()---->");
        // Needs the open device and mPreviewSurface; switchFlash depends on FLASH_MODE being set
        // here.
        mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        mPreviewRequestBuilder.addTarget(mPreviewSurface); //Surface add to Target
        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF); //默认闪光灯 关闭
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE); //自动聚焦
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON); //打开Camera自动曝光功能
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        List<CameraSize> result = new ArrayList<>();
        // Empty until openCamera has read the characteristics.
        if (mCameraCharacteristics == null) return result;
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {
            // Sizes the camera can stream to a SurfaceTexture, in the order the map returns them.
            Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
            for (Size size : outputSizes) {
                result.add(new CameraSize(size.getWidth(), size.getHeight()));
            }
        }
        return result;
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio) {
        List<CameraSize> supportedPreviewSizes = getSupportedPreviewSizes();
        if (supportedPreviewSizes.isEmpty()) {
            return supportedPreviewSizes;
        }
        // When sensor and display differ by 90 degrees the ratio is inverted, e.g. sensor 90 and
        // display 0 give 450 % 180 = 90; only sizes whose float width/height equals ratio exactly
        // are kept.
        ratio = ((getCameraOrientation() - displayOrientation + 360) % 180 == 90)
                ? 1.0f / ratio : ratio;
        List<CameraSize> result = new ArrayList<>();
        for(CameraSize size : supportedPreviewSizes) {
            if(ratio == ((size.getWidth() * 1.0f) / size.getHeight())) {
                result.add(size);
            }
        }
        return result;
    }

    private int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }

    /**
     * Runs on the background handler passed to CameraManager.openCamera.
     */
    public class LocalCameraDeviceStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {
            // Stored before startPreview so it passes the device check; the finally block releases
            // closeCamera even if startPreview throws.
            mCameraDevice = camera;
            try {
                if (needResumePreviewing) {
                    startPreview();
                }
            } finally {
                finishOpening();
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // The device is closed here and mOpening released, so a waiting closeCamera finds
            // nothing left to close.
            camera.close();
            mCameraDevice = null;
            finishOpening();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            mCameraDevice = null;
            finishOpening();
        }

        @Override
        public void onClosed(CameraDevice camera) {
            // Follows any close() call on the device.
            mCameraDevice = null;
        }
    }

    public class LocalCameraCaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // With the session stored and needUpdatePreviewSurface already cleared, startPreview
            // now builds the request and starts repeating.
            mCaptureSession = session;
            if (needResumePreviewing) {
                startPreview();
            }
        }

        /**
         * A failed configuration leaves mCaptureSession null, so the next startPreview tries to
         * build a session again.
         */
        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
        }
    }

    /**
     * Logs the milliseconds between successive images, with ts as the previous arrival; the first
     * log measures from zero.
     */
    private class LocalImageReaderOnImageAvailableListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            long ts1 = System.currentTimeMillis();
            Log.d("wgg", String.format("ImageReader()--->onImageAvailable:  %d", ts1 - ts));
            ts = ts1;
            reader.acquireNextImage().close(); // 取走Image，否则Surface堵塞没法处理新到来的图像
        }
    }

    /**
     * Arrival time in milliseconds of the last image, read and updated by the image listener.
     */
    long ts = 0;

    /**
     * Attached only to focusOn's repeating request; each partial and complete result goes through
     * process.
     */
    private final CameraCaptureSession.CaptureCallback localFocusCallback = new CameraCaptureSession.CaptureCallback() {
        private void process(CaptureResult result) {
            Integer state = result.get(CaptureResult.CONTROL_AF_STATE);
            if (state == null) {
                return;
            }
            // Either locked state ends the tap-to-focus cycle; while AF is still scanning nothing
            // is done.
            if (state == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                    || state == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                Log.d(TAG, "process: start normal preview");
                // 取消对焦触发，恢复正常的预览
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                // After this, the camera will go back to the normal state of preview.
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                // AE mode becomes ON_AUTO_FLASH here, unlike the ON set in
                // initPreviewCaptureRequest.
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                try {
                    mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                    mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                    // The new repeating request has no callback, so process stops running once
                    // focus locks; otherwise the lock would be cancelled again on every frame.
                    mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
            process(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            process(result);
        }
    };

}
