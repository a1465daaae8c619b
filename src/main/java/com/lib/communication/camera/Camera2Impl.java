/*
 * Drives a single camera through the Android camera2 API: it picks a device by lens facing, opens
 * it on a background handler thread, and streams a repeating preview request to one output
 * surface. Control runs from openCamera through the device state callback into startPreview, which
 * builds a capture session and then a preview request builder; focus, zoom and flash later change
 * that shared builder and resend it. startPreview may be called before the device or session
 * exists, so needResumePreviewing records the request and the onOpened and onConfigured callbacks
 * call it again. closeCamera waits on mOpenLock until any open in flight has reported back, then
 * closes session, device and thread.
 */
package com.lib.communication.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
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
    private final static String TAG = "wgg_Camera2Impl";
    private Context context;
    private android.hardware.camera2.CameraManager mCameraManager;
    private CameraDevice mCameraDevice = null;
    private CameraCaptureSession mCaptureSession = null;
    private LocalCameraDeviceStateCallback mStateCallback;
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private CameraCharacteristics mCameraCharacteristics;
    /**
     * Degrees supplied by the caller; getRotation combines it with the sensor orientation.
     */
    private int mDisplayOrientation = 0;
    /**
     * Sensor orientation read in openCamera, or 90 when the characteristic is absent.
     */
    private int mCameraOrientation = 0;
    private CameraId mCameraId;
    /**
     * Final object changed in place by setPreviewSize; it is only applied as the default buffer
     * size when initSurface wraps a SurfaceTexture.
     */
    private final CameraSize mPreviewSize = new CameraSize(1920, 1080);
    private Surface mPreviewSurface;
    private SurfaceTexture mPreviewSurfaceTexture;
    /**
     * Set by startPreview and cleared by stopPreview or a failed repeating request; the device and
     * session callbacks read it to restart preview once they become ready.
     */
    private boolean needResumePreviewing = false;
    /**
     * Set whenever a new preview target is supplied; it makes startPreview rebuild the session and
     * initSurface rewrap the texture.
     */
    private boolean needUpdatePreviewSurface = false;
    /**
     * Digital zoom factor, stepped by 0.1 and reset to 1 whenever a session is rebuilt.
     */
    private float mZoom = 1.0f;
    private final Object mOpenLock = new Object();
    /**
     * True from just before CameraManager.openCamera until a device callback or a thrown exception
     * calls finishOpening; read and written only under mOpenLock.
     */
    private boolean mOpening = false;

    public Camera2Impl(Context context) {
        this.context = context;
        mCameraManager = (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mStateCallback = new LocalCameraDeviceStateCallback();
    }

    @Override
    public void setPreviewSize(CameraSize size) {
        // Copies into the existing object so initSurface picks up the new values.
        mPreviewSize.width = size.width;
        mPreviewSize.height = size.height;
    }

    @Override
    public void setDisplayOrientation(int angleDegrees) {
        this.mDisplayOrientation = angleDegrees;

    }

    /*
     * 旋转到绘制方向需要的角度
     */
    @Override
    public int getCameraOrientation() {
        return mCameraOrientation;
    }

    @Override
    public boolean openCamera(CameraId cameraId) {
        // Stored before the permission check, so getCameraId and getRotation use it even when this
        // returns false.
        mCameraId = cameraId;
        //noinspection ResourceType
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Log.d(TAG, "openCamera()----" + "->" + cameraId);
        // The open result and all session callbacks are delivered on mBackgroundHandler, so the
        // thread must exist before the open request.
        startBackgroundThread();
        try {
            String cid = getCameraId();
            if (cid == null)// 没有对应类型的camera
                return false;
            mCameraCharacteristics = mCameraManager.getCameraCharacteristics(cid);
            final Integer sensorOrientation = mCameraCharacteristics
                    .get(CameraCharacteristics.SENSOR_ORIENTATION);
            mCameraOrientation = sensorOrientation == null ? 90 : sensorOrientation;
            // Raised before the asynchronous open so a closeCamera on another thread waits for the
            // device callback instead of missing the device.
            synchronized (mOpenLock) {
                mOpening = true;
            }
            try {
                mCameraManager.openCamera(cid, mStateCallback, mBackgroundHandler);
            } catch (CameraAccessException | RuntimeException e) {
                // When openCamera throws, no callback will arrive, so waiters are released here; a
                // CameraAccessException then reaches the outer catch and returns false, while a
                // RuntimeException propagates.
                finishOpening();
                throw e;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return false;
        }
        // True only means the open was requested; the device arrives later in onOpened.
        return true;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        Log.d(TAG, "setPreviewDisplay()----" + "->" );
        // A holder surface is used directly; clearing the texture keeps initSurface from replacing
        // it.
        mPreviewSurface = holder.getSurface();
        mPreviewSurfaceTexture = null;
        needUpdatePreviewSurface = true;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surface) {
        Log.d(TAG, "setPreviewTexture()----" + "->" );
        // The texture is wrapped into a Surface later, in initSurface, at mPreviewSize.
        mPreviewSurfaceTexture = surface;
        mPreviewSurface = null;
        needUpdatePreviewSurface = true;
    }

    @Override
    public void startPreview() {
        // Set first so that a request made before the device opens is carried out from onOpened.
        needResumePreviewing = true;
        Log.d(TAG, String.format("startPreview()----" + "->" + "mDisplayOrientation=%d , mCameraOrientation=%d",
                mDisplayOrientation,mCameraOrientation));
        if (null == mCameraDevice) {
            return;
        }
        // Session creation is asynchronous: onConfigured calls startPreview again, which then
        // takes the else branch because initSurface has cleared needUpdatePreviewSurface.
        if (null == mCaptureSession || needUpdatePreviewSurface) {
            initCameraSession();
        } else {
            try {
                // initCameraSession nulls the builder, so the first pass after each new session
                // creates it against the current surface.
                if (null == mPreviewRequestBuilder)
                    initPreviewCaptureRequest();
                mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                        null, mBackgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                needResumePreviewing = false;
            }
        }
    }

    /**
     * Time of the previous frame, shared with the listener below to log the gap between frames in
     * milliseconds.
     */
    long ts = 0;
    private class LocalImageReaderOnImageAvailableListener implements ImageReader.OnImageAvailableListener {
        @Override
        public void onImageAvailable(ImageReader reader) {
            long now = System.currentTimeMillis();
            Log.d("wgg", String.format("ImageReader()--->onImageAvailable:  %d", now - ts));
            ts = now;
            // Each image is closed straight away so the reader's buffers are returned and new
            // frames can keep arriving.
            Image image = reader.acquireNextImage();
            image.close();
        }
    }

    /**
     * Maps a tap at (x, y) in a view of width by height to a square metering region on the sensor,
     * then fires one AF and AE precapture trigger and watches the result in localFocusCallback.
     */
    @Override
    public void focusOn(double x, double y, int width, int height) {
        if (null == mCameraDevice) return;
        if (null == mPreviewRequestBuilder) return;
        if (null == mCaptureSession) return;
        double X;
        double Y;
        try {
            // Example: rotation 90, tap (100, 300) in a 1080x1920 view gives X = 300/1920 ≈ 0.156
            // and Y = 1 - 100/1080 ≈ 0.907.
            if (this.getRotation() == 90) {
                X = y / height;
                Y = 1 - x / width;
            } else if (this.getRotation() == 180) {
                X = 1 - x / width;
                Y = 1 - y / height;
            } else if (this.getRotation() == 270) {
                X = 1 - y / height;
                Y = x / width;
            } else {
                X = x / width;
                Y = y / height;
            }
            // The current crop is used so the region follows the zoomed view; without a crop the
            // full active array is used.
            Rect cropRect =
                    mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if (cropRect == null) {
                cropRect = mCameraCharacteristics.get(
                        CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            }
            if (null == cropRect) return;
            Log.d(TAG, String.format("focusOn()--->取像区域: %s ", cropRect.toString()));

            // 取像区域内真正的对焦区域
            int cX = (int) (X * cropRect.width());
            int cY = (int) (Y * cropRect.height());
            // h is half the square's side, a quarter of the shorter crop edge; for a 4000x3000
            // crop at (0,0) with X = Y = 0.5, cX = 2000, cY = 1500, h = 750, giving (1250, 750,
            // 2750, 2250).
            int h = (int) (Math.min(cropRect.width(), cropRect.height()) / 4.f);
            int left = cropRect.left + cX - h;
            int top = cropRect.top + cY - h;
            int right = cropRect.left + cX + h;
            int bottom = cropRect.top + cY + h;
            // 保证聚焦区域在裁剪区域内
            left = Math.max(left, cropRect.left);
            top = Math.max(top, cropRect.top);
            right = Math.min(right, cropRect.right);
            bottom = Math.min(bottom, cropRect.bottom);
            Rect rect = new Rect();
            rect.left = left;
            rect.right = right;
            rect.top = top;
            rect.bottom = bottom;
            Log.d(TAG, String.format("focusOn()--->聚焦区域:%s ", rect.toString()));

            // 设置聚焦参数
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[] {
                    new MeteringRectangle(rect, 600)
            });
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{
                    new MeteringRectangle(rect, 600)
            });
            // The triggers are sent once, then returned to idle for the repeating request.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CameraCharacteristics.CONTROL_AF_TRIGGER_START);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // One-shot capture that carries the START triggers.
            mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            // The repeating request reports through localFocusCallback, so AF state results drive
            // process() until the lock is released.
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                    localFocusCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Angle between sensor and display, in degrees. Back lens: sensor 90, display 0 gives 90.
     * Front lens: the sum is taken and negated modulo 360, so sensor 270, display 0 gives 270 then
     * 90.
     */
    private int getRotation() {
        int r = 0;
        if (mCameraId == CameraId.CAMERA_FACING_FRONT) {
            r = (mCameraOrientation + mDisplayOrientation) % 360;
            r = (360 - r) % 360;
        } else {
            r = (mCameraOrientation - mDisplayOrientation + 360) % 360;
        }
        return r;
    }


    @Override
    public void focusZoomIn() {
        if ((null == mCameraDevice) || (null == mCameraCharacteristics)
                || (null == mPreviewRequestBuilder)) return;
        float maxDZoom = 1.0f;
        try {
            Float z = mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            if (null != z) maxDZoom = z;
            // Exits once an earlier call has clamped zoom to the maximum; with max 4.0 and zoom
            // 3.95 the next step gives 4.05, clamped to 4.0, and the call after that returns here.
            if(mZoom == maxDZoom) return;
            Log.d(TAG, String.format("focusZoomIn()--> maxDigitalZoom=%f  zoom=%f",
                    maxDZoom, mZoom));
            mZoom += 0.1f;
            if (mZoom > maxDZoom) mZoom = maxDZoom;

            Rect cropRegion = calcZoomCrop(mZoom);
            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                    null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void focusZoomOut() {
        if ((null == mCameraDevice) || (null == mCameraCharacteristics)
                || (null == mPreviewRequestBuilder)) return;
        try {
            float minDZoom = 1;
            if(mZoom == minDZoom) return;
            Log.d(TAG, String.format("focusZoomOut()--> minDigitalZoom=%f  zoom=%f",
                    minDZoom, mZoom));
            mZoom -= 0.1f;
            if (mZoom < minDZoom) mZoom = minDZoom;

            Rect cropRegion = calcZoomCrop(mZoom);
            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                    null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPreview() {
        Log.d(TAG, "stopPreview()----" + "->" );
        // Clearing the flag keeps the device and session callbacks from restarting preview;
        // session and device stay open.
        needResumePreviewing = false;
        if (null == mCaptureSession) {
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
        Log.d(TAG, "closeCamera()----" + "->" );
        // Waits for a pending open to finish, so its device is assigned and closed here.
        synchronized (mOpenLock) {
            while (mOpening) {
                try {
                    mOpenLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt stops the wait and closes whatever is already assigned.
                    break;
                }
            }
        }
        if (null != mCaptureSession) {
            // The session is closed before the device it belongs to.
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (null != mCameraDevice) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        // Stopped last because callbacks from the closes above run on this thread.
        stopBackgroundThread();
    }

    @Override
    public void switchFlash() {
        if (null == mCameraDevice) {
            return;
        }
        if (null == mCameraCharacteristics) {
            return;
        }
        if (null == mPreviewRequestBuilder) {
            return;
        }
        // The builder starts at 0, FLASH_MODE_OFF, from initPreviewCaptureRequest.
        int mFlashMode = mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE);
        if (0 == mFlashMode) {
            Log.e(TAG, "开灯");
            turnOn(mPreviewRequestBuilder);
        } else if (CaptureRequest.FLASH_MODE_TORCH == mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE)) {
            Log.e(TAG, "关灯");
            turnOff(mPreviewRequestBuilder);
        }
    }


    /**
     * Sets torch mode on the shared builder and resends the repeating request; any exception,
     * including one from a null session, is only logged.
     */
    private void turnOn(CaptureRequest.Builder parameters) {
        try {
            // 闪光灯
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                    null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    /**
     * Same as turnOn but sets flash off.
     */
    private void turnOff(CaptureRequest.Builder parameters) {
        try {
            // 闪光灯
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                    null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    /**
     * 用来处理对焦及点击事件
     */
    private final CameraCaptureSession.CaptureCallback localFocusCallback
            = new CameraCaptureSession.CaptureCallback() {
        // Once AF reports a lock, focused or not, sends one capture with CANCEL to release it,
        // restores continuous AF and switches AE to auto flash; the repeating request is then
        // resent without a callback, so process stops running.
        private void process(CaptureResult result) {
            Integer aState = result.get(CaptureResult.CONTROL_AF_STATE);
            if (aState == null) return;
            switch (aState) {
                case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                    // 当AF焦点锁定完成时则恢复正常的普通预览状态
                    Log.d(TAG, "process: start normal preview");
                    mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                            CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                    mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                            CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
                    try {
                        mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                                CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                        mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                                null, mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
                                        CaptureResult partialResult) {
            // Partial results are checked as well, so the lock can be handled before the full
            // result arrives.
            process(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                       TotalCaptureResult result) {
            process(result);
        }
    };

    public class LocalCameraDeviceStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {//当相机开启时创建camera设备
            // Assigned before finishOpening so a waiting closeCamera sees the device and closes
            // it.
            mCameraDevice = camera;
            try {
                if (needResumePreviewing) startPreview();
            } finally {
                // Waiters are released even if startPreview throws.
                finishOpening();
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {//相机设备已断开连接
            // The device is closed here and waiters released, so a pending closeCamera does not
            // block.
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
            // Clears the reference once the device reports it has closed.
            mCameraDevice = null;
        }
    }

    /**
     * quitSafely lets queued messages run, then join blocks until the thread ends; on interrupt
     * the fields stay set and startBackgroundThread reuses them.
     */
    private void stopBackgroundThread() {
        if (mBackgroundThread == null) {
            return;
        }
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
     * Called once per open attempt from whichever path ends it, waking every thread blocked in
     * closeCamera.
     */
    private void finishOpening() {
        synchronized (mOpenLock) {
            mOpening = false;
            mOpenLock.notifyAll();
        }
    }

    /**
     * A new thread is made only when the thread or its handler is null; otherwise the existing one
     * is reused.
     */
    private void startBackgroundThread() {
        if (mBackgroundThread == null || mBackgroundHandler == null) {
            mBackgroundThread = new HandlerThread("CameraBackground");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }

    }

    /**
     * Bounds x to the range min to max.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }


    /**
     * Centered crop of the active array scaled by 1/zoom. Example: a 4000x3000 array at (0,0) with
     * zoom 2 gives 2000x1500 at offsets 1000 and 750, so (1000, 750, 3000, 2250); zoom 1 returns a
     * copy of the full array.
     */
    private Rect calcZoomCrop(float zoom) {
        Rect activeRegion = mCameraCharacteristics.get(
                CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (zoom == 1.0f) return new Rect(activeRegion);
        int cropWidth = (int) (Math.floor((double) (Math.abs(activeRegion.width()) / zoom)));
        int cropHeight = (int) (Math.floor((double) (Math.abs(activeRegion.height()) / zoom)));
        int xlen = (int) (Math
                .floor(1f * (Math.abs(activeRegion.width()) - cropWidth) / 2.0));
        int ylen = (int) (Math.floor(1f * (Math.abs(activeRegion.height()) - cropHeight) / 2.0));

        Rect rect = new Rect();
        rect.left = activeRegion.left + xlen;
        rect.top = activeRegion.top + ylen;
        rect.right = rect.left + cropWidth;
        rect.bottom = rect.top + cropHeight;
        return rect;
    }

    /**
     * Maps the enum to a lens facing constant, anything other than front meaning back, and returns
     * the first matching camera id, or null when none match.
     */
    private String getCameraId() throws CameraAccessException {
        int id = mCameraId == CameraId.CAMERA_FACING_FRONT ? CameraCharacteristics.LENS_FACING_FRONT :
                CameraCharacteristics.LENS_FACING_BACK;
        String[] ids = mCameraManager.getCameraIdList();
        for (String cid : ids) {
            CameraCharacteristics c = mCameraManager.getCameraCharacteristics(cid);
            Integer lensFacing = c.get(CameraCharacteristics.LENS_FACING);
            if (lensFacing != null && lensFacing == id) {
                return cid;
            }
        }
        return null;
    }

    /**
     * Closing the old session and nulling the builder drops earlier focus, zoom and flash
     * settings; the new session has only the preview surface and reports through
     * LocalCameraCaptureSessionStateCallback.
     */
    private void initCameraSession() {
        Log.d(TAG, "initCameraSession()----" + "->" );
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        mPreviewRequestBuilder = null;
        mZoom = 1.0f;
        try {
            initSurface();
            List<Surface> surfaces = new ArrayList<Surface>();
            surfaces.add(mPreviewSurface);
            mCameraDevice.createCaptureSession(surfaces, new LocalCameraCaptureSessionStateCallback(),
                    mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the texture in a new Surface at mPreviewSize when none exists or the target changed; a
     * holder surface is kept as given.
     */
    private void initSurface() {
        Log.d(TAG, "initSurface()----" + "->" );
        if (mPreviewSurface == null || needUpdatePreviewSurface) {
            if (mPreviewSurfaceTexture != null) {
                mPreviewSurfaceTexture.setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height);
                mPreviewSurface = new Surface(mPreviewSurfaceTexture);
            }
        }
        needUpdatePreviewSurface = false;
    }

    /**
     * Targets the same surface the session was created with; flash starts off (0), AF continuous
     * picture, AE on.
     */
    private void initPreviewCaptureRequest() throws CameraAccessException {
        Log.d(TAG, "initPreviewCaptureRequest()----" + "->" );
        mPreviewRequestBuilder
                = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        mPreviewRequestBuilder.addTarget(mPreviewSurface);

        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, 0);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);//连续对焦
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON);

    }

    /**
     * onConfigured stores the session and restarts preview if requested; a failed configuration
     * leaves mCaptureSession null, so a later startPreview tries again.
     */
    public class LocalCameraCaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            mCaptureSession = session;
            if (needResumePreviewing) startPreview();
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
        }

    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        List<CameraSize> r = new ArrayList<>();
        if (mCameraCharacteristics == null) return r;
        StreamConfigurationMap map =
                mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {
            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            for (Size s : sizes) {
                r.add(new CameraSize(s.getWidth(), s.getHeight()));
            }
        }
        return r;
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio) {
        List<CameraSize> sizes = getSupportedPreviewSizes();
        if (sizes.isEmpty()) return sizes;
        if ((getCameraOrientation() - displayOrientation + 360) % 180 == 90) {
            ratio = 1.f / ratio;
        }
        List<CameraSize> r = new ArrayList<>();
        for (CameraSize s : sizes) {
            // 只保留宽高比完全一致的尺寸
            if (ratio == s.getWidth() * 1.f / s.getHeight()) {
                r.add(s);
            }
        }
        return r;
    }
}
