/*
 * Wraps the Android camera2 API behind the ICamera interface: it opens a front or back camera,
 * runs a preview into a caller-supplied Surface or SurfaceTexture, and adjusts tap-to-focus,
 * digital zoom and torch on a single reusable preview request. Opening and session creation are
 * asynchronous. openCamera and initCameraSession only submit requests, and the device and session
 * callbacks store the results and call startPreview again while needResumePreviewing is set. A
 * one-permit semaphore is held from openCamera until the open callback returns, so closeCamera
 * waits for a pending open. All camera callbacks run on a private HandlerThread that openCamera
 * starts and closeCamera stops.
 */
package com.lib.gas.camera;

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
import java.util.concurrent.Semaphore;

public class Camera2Impl implements ICamera {

    private static final String TAG = "wgg_Camera2Impl";
    private final android.hardware.camera2.CameraManager mCameraManager;
    private CameraDevice mCameraDevice = null;
    private CameraCaptureSession mCaptureSession = null;
    private CameraId mCameraId;
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    /**
     * Screen rotation in degrees, as given by the caller. It is combined with the sensor
     * orientation in getRotation when mapping touch points.
     */
    private int mDisplayOrientation = 0;
    private int mCameraOrientation = 0;
    private CameraCharacteristics mCameraCharacteristics;
    /**
     * Buffer size applied to a SurfaceTexture when initSurface wraps it. setPreviewSize overwrites
     * the fields of this one object, so a new size only takes effect at the next session creation.
     */
    private final CameraSize mPreviewSize = new CameraSize(1920, 1080);
    private Surface mPreviewSurface;
    private SurfaceTexture mPreviewSurfaceTexture;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    /**
     * Records that the caller wants a running preview. onOpened and onConfigured call startPreview
     * again only while this is true, and stopPreview clears it.
     */
    private boolean needResumePreviewing = false;
    /**
     * Set when the caller supplies a new display target; it forces startPreview to tear down and
     * rebuild the capture session.
     */
    private boolean needUpdatePreviewSurface = false;
    /**
     * Current digital zoom factor, where 1 means the full active sensor array. It is reset to 1
     * whenever a new session is built.
     */
    private float mZoom = 1;
    /**
     * Single permit held from the moment an open is requested until a device callback reports the
     * outcome, so closeCamera cannot run between the request and its result.
     */
    private final Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * Ensures the open permit is released once, whether the open fails synchronously or a device
     * callback fires.
     */
    private boolean mOpenPending = false;

    private final LocalCameraDeviceStateCallback mStateCallback;
    private Context context;

    /**
     * Only stores the context and looks up the system camera service; no camera is touched until
     * openCamera.
     */
    public Camera2Impl(Context context) {
        this.context = context;
        mCameraManager = (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        mStateCallback = new LocalCameraDeviceStateCallback();
    }

    /**
     * Copies the size into mPreviewSize rather than keeping the caller's object, so later changes
     * to the argument do not leak in.
     */
    @Override
    public void setPreviewSize(CameraSize cameraSize) {
        this.mPreviewSize.width = cameraSize.width;
        this.mPreviewSize.height = cameraSize.height;
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        mDisplayOrientation = degrees;
    }

    @Override
    public int getCameraOrientation() {
        return mCameraOrientation;
    }

    /**
     * 根据CameraId开启对应的Camera
     *
     * @param id
     * @return
     */
    @Override
    public boolean openCamera(CameraId id) {
        // Stored before the permission check because getCameraId reads this field to choose the
        // lens facing.
        mCameraId = id;

        // Without the CAMERA permission it returns false before any thread or device is created.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Log.d(TAG, "openCamera()---->" + id);

        //开启子线程
        startBackgroundThread();
        try {
            // Returns null when no camera with the requested facing exists, for example a device
            // with no front lens.
            String cameraId = getCameraId();
            if (cameraId == null) {
                return false;
            }
            //获得%id摄像头的属性
            mCameraCharacteristics = mCameraManager.getCameraCharacteristics(cameraId);
            //判断该摄像头的（摄像头传感器）和屏幕的旋转角度
            // 前置摄像头就是270度 ， 后置摄像头就是90度
            Integer cameraOri = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // Falls back to 90 degrees when the sensor reports no orientation, which is the usual
            // value for back cameras.
            mCameraOrientation = cameraOri == null ? 90 : cameraOri;
            //前后摄像头打开 -----》 回调赋值 mStateCallback -》 mCameraDevice mCameraId
            mCameraOpenCloseLock.acquireUninterruptibly();
            // The permit was just taken, and this flag lets releaseOpenLock know it must give it
            // back. A second openCamera made while one is still pending blocks at the acquire
            // until the first callback releases.
            mOpenPending = true;
            // Asynchronous: the result arrives on mBackgroundHandler through
            // LocalCameraDeviceStateCallback, which stores mCameraDevice and releases the permit.
            mCameraManager.openCamera(cameraId, mStateCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            // The open request never reached the camera service, so no callback will release the
            // permit; it is released here instead.
            releaseOpenLock();
            return false;
        }
        // True means the open request was submitted, not that the device is ready; mCameraDevice
        // stays null until onOpened.
        return true;
    }

    @Override
    public void setPreviewDisplay(SurfaceHolder holder) {
        Log.d(TAG, "setPreviewDisplay()---->");
        //获得SurfaceView holder的Surface  ---》用于展示
        mPreviewSurface = holder.getSurface();
        // Clearing the texture makes initSurface keep the holder's Surface instead of wrapping a
        // texture. The holder and texture targets are mutually exclusive.
        mPreviewSurfaceTexture = null;
        //外面直接set就更新了， 不需要开启提示
        needUpdatePreviewSurface = true;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture surface) {
        Log.d(TAG, "setPreviewTexture()---->");
        //用于展示Surface
        mPreviewSurfaceTexture = surface;

        // Dropping the old Surface together with the flag makes initSurface build a fresh Surface
        // from this texture on the next session.
        mPreviewSurface = null;
        needUpdatePreviewSurface = true;
    }


    /**
     * 开启预览：
     * <p>
     * 相机尚未打开时只记录需要预览，等 onOpened 回调再次调用；
     * <p>
     * 没有会话或预览Surface需要更新时 --》 调用 initCameraSession 重新创建会话；
     * <p>
     * 否则直接提交重复的预览请求
     */
    @Override
    public void startPreview() {
        //表示当前正在预览
        needResumePreviewing = true;
        // Called up to three times per start. The caller's call finds no device and returns;
        // onOpened calls it and it creates a session; onConfigured calls it and it finally submits
        // the repeating request.
        Log.d(TAG, String.format("startPreview()---->mDisplayOrientation=%d , mCameraOrientation=%d", mDisplayOrientation, mCameraOrientation));

        //相机尚未打开 ---》 等待回调
        if (mCameraDevice == null) {
            return;
        }
        //如果当前没有预览状态  或者 needUpdatePreviewSurface -》开启预览
        if (mCaptureSession == null || needUpdatePreviewSurface) {
            // Session creation is asynchronous.
            // LocalCameraCaptureSessionStateCallback.onConfigured stores the session and calls
            // back here, and that call takes the else branch.
            initCameraSession();
        } else {
            try {
                // The builder is created once per session and reused, so focus, zoom and flash
                // settings made on it carry into every later request on that session.
                if (mPreviewRequestBuilder == null) {
                    initPreviewCaptureRequest();
                }
                //画面一直开启
                mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
            } catch (CameraAccessException e) {
                // Keeps going without rethrowing, so a preview that failed to start leaves the
                // session and builder in place.
                e.printStackTrace();
                //反正此时没有开启
                needResumePreviewing = false;
            }
        }
    }

    @Override
    public void focusOn(double xP, double yP, int width, int height) {
        // Needs an open device, a configured session and the preview builder; before the first
        // repeating request is sent the tap is ignored.
        if (mCameraDevice == null || mPreviewRequestBuilder == null || mCaptureSession == null) {
            return;
        }
        //计算坐标的百分比 范围[0,1]
        double xPercent = xP / width;
        // Normalised tap position within the view, where (0,0) is the top-left and (1,1) is the
        // bottom-right.
        double yPercent = yP / height;
        try {
            //前后置的问题---》 旋转
            int rotation = getRotation();
            // Rotates the normalised point from view space into sensor space. For example, at
            // rotation 90 a tap at (0.25, 0.75) becomes (0.75, 0.75).
            if (rotation == 90) {
                double temp = xPercent;
                // 逆时针转90 [x,y] 转化 [y,1-x]
                xPercent = yPercent;
                yPercent = 1.0 - temp;
            } else if (rotation == 180) {
                xPercent = 1.0 - xPercent;
                yPercent = 1.0 - yPercent;
            } else if (rotation == 270) {
                double temp = xPercent;
                xPercent = 1.0 - yPercent;
                yPercent = temp;
            }

            // The current crop region is used first so the focus area lands inside the zoomed
            // view. The full active array is used only before any zoom has been set on the
            // builder.
            Rect activeRect = mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if (activeRect == null) {
                activeRect = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            }
            if (activeRect == null) {
                return;
            }
            Log.d(TAG, String.format("focusOn()--->取像区域: %s ", activeRect.toString()));

            // 获取实际的点击区域（不同方向、前后摄像头等等都计算好了）
            int centerX = (int) (xPercent * activeRect.width());
            int centerY = (int) (yPercent * activeRect.height());

            // 根据取像最短边来取得一个正方形对焦区域
            int squareLen = (int) (Math.min(activeRect.width(), activeRect.height()) / 4.0f);

            //加上偏移的原因  left top  --》上下左右
            int left = activeRect.left + centerX - squareLen;
            // Builds a square with half-side squareLen around the tap point. With a 4000x3000
            // active array at origin and the point (0.75, 0.75): centre (3000, 2250), squareLen
            // 750, giving left 2250, top 1500, right 3750, bottom 3000.
            int top = activeRect.top + centerY - squareLen;
            int right = activeRect.left + centerX + squareLen;
            int bottom = activeRect.top + centerY + squareLen;
            // 矫正为不超过取像区域
            left = Math.max(left, activeRect.left);
            // Clamps the square to the active rectangle, so taps near an edge give a smaller,
            // non-square region; in the example above, bottom 3000 is already at the edge.
            top = Math.max(top, activeRect.top);
            right = Math.min(right, activeRect.right);
            bottom = Math.min(bottom, activeRect.bottom);

            //测光区域----》
            Rect focusRect = new Rect();
            focusRect.left = left;
            focusRect.right = right;
            focusRect.top = top;
            focusRect.bottom = bottom;
            Log.d(TAG, String.format("focusOn()--->聚焦区域:%s ", focusRect.toString()));

            //加入对焦区域
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(focusRect, 600)});
            //曝光区域
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{new MeteringRectangle(focusRect, 600)});
            //触发     AF AE
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            // A single capture carries the AF and AE START triggers, so the camera begins one
            // focus and metering cycle on the new region.
            mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
            // Triggers are reset to IDLE before the repeating request, because repeating START on
            // every frame would restart the focus scan each frame.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
            // The repeating request reports to localFocusCallback, which watches for the focus
            // lock and then restores continuous autofocus.
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), localFocusCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Angle between sensor and display used by focusOn. For a back sensor at 90 with display 0 it
     * gives 90, and with display 90 it gives 0. For a front sensor at 270 with display 0 it gives
     * (360 - 270) % 360 = 90, mirroring the direction.
     */
    private int getRotation() {
        if (mCameraId == CameraId.CAMERA_FACING_FRONT) {
            return (360 - (mCameraOrientation + mDisplayOrientation) % 360) % 360;
        } else {
            return (mCameraOrientation - mDisplayOrientation + 360) % 360;
        }
    }

    /**
     * 变焦
     */
    @Override
    public void focusZoomIn() {
        // Raises digital zoom by 0.1 per call up to the camera's maximum. It needs the builder, so
        // it does nothing until the preview request exists.
        if (mCameraDevice == null) {
            return;
        }
        if (mCameraCharacteristics == null) {
            return;
        }
        if (mPreviewRequestBuilder == null) {
            return;
        }
        try {
            //不需要处理点击区域  只是改变摄像头变焦系数
            // 获取摄像头Camera设备的取值范围
            Float maxZoom = mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            // A camera that reports no maximum is treated as unzoomable: with a maximum of 1 the
            // factor is clamped back to 1.
            maxZoom = maxZoom == null ? 1 : maxZoom;


            // 防止放超了
            if (mZoom == maxZoom) {
                return;
            }
            Log.d(TAG, String.format("focusZoomIn()--> maxDigitalZoom=%f  zoom=%f", maxZoom, mZoom));
            // 变焦系数增量设定为0.1
            mZoom += 0.1f;
            // Caps the step at the maximum. For example, with a maximum of 4.0 and a current 3.95,
            // the sum 4.05 becomes 4.0.
            if (mZoom > maxZoom) {
                mZoom = maxZoom;
            }

            //裁剪的Rect---》重新改变  获得裁剪之后的区域 ---》 裁剪区域进行放大
            Rect rect = calcZoomCrop(mZoom);
            //重新设置CaptureRequest.SCALER_CROP_REGION属性
            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
            //设置一系列参数之后（对焦 变焦）——————》重新提交预览
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);//null不是UI线程
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void focusZoomOut() {
        // Mirror of focusZoomIn: lowers zoom by 0.1 per call, never below 1, which is the full
        // active array.
        if (mCameraDevice == null || mCameraCharacteristics == null) {
            return;
        }
        if (mPreviewRequestBuilder == null) {
            return;
        }
        try {

            float minZoom = 1.0f;
            // 防止缩超了
            if (mZoom == minZoom) {
                return;
            }

            Log.d(TAG, String.format("focusZoomOut()--> minDigitalZoom=%f  zoom=%f", minZoom, mZoom));
            // 变焦系数增量设定为0.1
            mZoom -= 0.1f;
            // Clamps at 1, for example 1.05 - 0.1 = 0.95 becomes 1, and calcZoomCrop then returns
            // the uncropped array.
            if (mZoom < minZoom) {
                mZoom = minZoom;
            }

            //裁剪的Rect---》重新改变  获得裁剪之后的区域
            Rect rect = calcZoomCrop(mZoom);

            //重新设置CaptureRequest.SCALER_CROP_REGION属性
            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect);
            //设置一系列参数之后（对焦 变焦）——————》重新提交预览
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);//null不是UI线程
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void stopPreview() {
        Log.d(TAG, "stopPreview()---->");
        //有一个开关
        needResumePreviewing = false;
        // The flag is cleared before the null check, so a session still being configured will not
        // auto-start when onConfigured fires.
        if (mCaptureSession == null) {
            return;
        }
        try {
            //不会再让他提交
            mCaptureSession.stopRepeating();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeCamera() {
        Log.d(TAG, "closeCamera()---->");
        // Waits for any pending open to report back first, so the device it closes is the one that
        // open produced.
        mCameraOpenCloseLock.acquireUninterruptibly();
        try {
            // The session is closed before its device, and both fields are nulled so startPreview
            // and the focus, zoom and flash methods become no-ops.
            if (null != mCaptureSession) {
                //需要手动关闭Session
                mCaptureSession.close();
                mCaptureSession = null;
            }
            if (null != mCameraDevice) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
        } finally {
            mCameraOpenCloseLock.release();
        }
        // Runs after the permit is released; stopBackgroundThread joins the handler thread, which
        // could deadlock if a callback there were waiting for the permit.
        stopBackgroundThread();
    }


    /**
     * 在闪光灯关闭和常亮（TORCH）之间切换
     */
    @Override
    public void switchFlash() {
        // Toggles between OFF and TORCH only; any other flash mode present on the builder leaves
        // it unchanged.
        if (mCameraDevice == null) {
            return;
        }
        if (mCameraCharacteristics == null) {
            return;
        }
        if (mPreviewRequestBuilder == null) {
            return;
        }

        // The builder starts with FLASH_MODE_OFF from initPreviewCaptureRequest, so the first call
        // turns the torch on.
        if (mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE) == CaptureRequest.FLASH_MODE_OFF) {
            Log.e(TAG, "开灯");
            turnOn(mPreviewRequestBuilder);
        } else if (CaptureRequest.FLASH_MODE_TORCH == mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE)) {
            Log.e(TAG, "关灯");
            turnOff(mPreviewRequestBuilder);
        }
    }

    /**
     * Writes to the shared preview builder, so the torch setting persists into every later request
     * of the session.
     */
    private void turnOn(CaptureRequest.Builder previewRequestBuilder) {
        try {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    private void turnOff(CaptureRequest.Builder previewRequestBuilder) {
        try {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    private void startBackgroundThread() {

        // Reuses an existing thread, so repeated openCamera calls without closeCamera share one
        // handler thread.
        if ((mBackgroundThread == null) || (mBackgroundHandler == null)) {
            mBackgroundThread = new HandlerThread("CameraBackground");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
    }

    private void releaseOpenLock() {
        // Releases only while an open is outstanding. Both the exception path and the device
        // callbacks call this, and the flag keeps the permit from being released twice.
        if (mOpenPending) {
            mOpenPending = false;
            mCameraOpenCloseLock.release();
        }
    }

    private void stopBackgroundThread() {
        // 相机未打开过时没有子线程
        if (mBackgroundThread == null) {
            return;
        }
        // quitSafely lets already queued callbacks run before the looper stops, and join waits
        // until the thread has ended.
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
     * Used only on the repeating request sent after a tap-to-focus. Once autofocus reports a
     * locked state, it switches back to continuous autofocus.
     */
    private final CameraCaptureSession.CaptureCallback localFocusCallback =
            new CameraCaptureSession.CaptureCallback() {
                private void process(CaptureResult result) {
                    // 获取聚焦状态
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    if (afState == null) {
                        return;
                    }
                    // 判断是否已经lock住
                    if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                        // Both a successful and a failed lock end the tap-focus cycle; scanning
                        // states are ignored until one of these arrives.
                        Log.d(TAG, "process: start normal preview");
                        // 处理完毕,则将AE和AF模式设置会自动,这样其他地方就会保持自动模式了
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                        // The CaptureResult constants are used as request values here, so the mode
                        // values taken from the result keys go into the request builder.
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureResult.CONTROL_AE_MODE_ON_AUTO_FLASH);
                        // 回到预览模式
                        try {
                            // A one-shot capture delivers the CANCEL trigger that releases the
                            // focus lock.
                            mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
                            // Re-submitted with a null callback, so process stops running after
                            // this point until the next focusOn.
                            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onCaptureProgressed(
                        CameraCaptureSession session,
                        CaptureRequest request,
                        CaptureResult partialResult) {
                    // Partial results are checked too, so the lock can be detected before the full
                    // frame result arrives.
                    process(partialResult);
                }

                @Override
                public void onCaptureCompleted(
                        CameraCaptureSession session,
                        CaptureRequest request,
                        TotalCaptureResult result) {
                    process(result);
                }
            };

    //计算Crop   裁剪  zoom = 1
    private Rect calcZoomCrop(float zoom) {
        //获取  取像区域
        Rect activeRect = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // At a factor of 1 it returns a copy of the full active array, so the builder never shares
        // the Rect held by the characteristics.
        if (zoom == 1.0f) {
            return new Rect(activeRect);
        }
        // 取中心区域

        //zoom！= 1
        //活动区的宽高按照 zoom的变化  实际的宽高 / zoom的倍数 ---》  就是在原来的活动区域中  截取了一部分
        int cropWidth = (int) Math.floor(Math.abs(activeRect.width()) / zoom);
        // Crop size is the active size divided by the zoom factor. For a 4000x3000 array at zoom
        // 2.0 this gives 2000x1500.
        int cropHeight = (int) Math.floor(Math.abs(activeRect.height()) / zoom);
        //裁剪区域超出宽高 / 2 ----》    活动区域  -  裁剪的宽高
        int cropLeft = (int) Math.floor((Math.abs(activeRect.width()) - cropWidth) * 1.0f / 2);
        int cropTop = (int) Math.floor((Math.abs(activeRect.height()) - cropHeight) * 1.0f / 2);
        Rect cropRegion = new Rect();
        // The offset centres the crop: (4000 - 2000) / 2 = 1000 and (3000 - 1500) / 2 = 750,
        // giving Rect(1000, 750, 3000, 2250) when the array starts at the origin.
        cropRegion.left = activeRect.left + cropLeft;  //偏移  然后左右上下剩余距离相等
        cropRegion.top = activeRect.top + cropTop;
        cropRegion.right = cropRegion.left + cropWidth;
        cropRegion.bottom = cropRegion.top + cropHeight;
        return cropRegion;
    }

    private int clamp(int a, int min, int max) {
        return a > max ? max : (a < min ? min : a);
    }

    private String getCameraId() throws CameraAccessException {
        String cameraId = null;
        //判断是前置还是后置
        int whichCamera = mCameraId == CameraId.CAMERA_FACING_FRONT ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;

        // Takes the first camera id whose LENS_FACING matches; cameras reporting no facing, or an
        // external facing, never match.
        for (String id : mCameraManager.getCameraIdList()) {
            CameraCharacteristics cameraCharacteristics = mCameraManager.getCameraCharacteristics(id);
            Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == whichCamera) {
                cameraId = id;
                break;
            }
        }

        // Null tells openCamera that no matching camera exists.
        return cameraId;
    }

    private void initCameraSession() {
        Log.d(TAG, "initCameraSession()---->");
        // Closes any old session first, because the new session binds a different output Surface.
        if (mCaptureSession != null) {
            //已经开启了，需要更新预览的Surface时先关闭旧会话
            mCaptureSession.close();
            mCaptureSession = null;
        }
        // Dropping the builder makes startPreview build a fresh request aimed at the new Surface.
        // Zoom is reset to match that request's default uncropped view.
        mPreviewRequestBuilder = null;
        mZoom = 1;
        try {
            // Must run before the surface list is built, because it may replace mPreviewSurface
            // with a new Surface made from the texture.
            initSurface();
            List<Surface> listSurface = new ArrayList<>();
            listSurface.add(mPreviewSurface);

            //创造相机的会话
            mCameraDevice.createCaptureSession(listSurface, new LocalCameraCaptureSessionStateCallback(), mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void initSurface() {
        Log.d(TAG, "initSurface()---->");
        //传进来的Preview的Surface 给我用
        if (mPreviewSurface == null || needUpdatePreviewSurface) {
            //如果当前的预览Surface为空
            if (mPreviewSurfaceTexture != null) {
                //设置预览的大小
                mPreviewSurfaceTexture.setDefaultBufferSize(mPreviewSize.width, mPreviewSize.height);
                //创建预览的Surface
                mPreviewSurface = new Surface(mPreviewSurfaceTexture);
            }
        }
        // Cleared even when no new Surface was made, which is the case for the holder path, so the
        // next startPreview reuses the session.
        needUpdatePreviewSurface = false;
    }

    private void initPreviewCaptureRequest() throws CameraAccessException {
        // Builds the one request builder that is reused for the session, aimed at the preview
        // Surface. Focus, zoom and flash later change this same builder.
        Log.d(TAG, "initPreviewCaptureRequest()---->");
        //如果请求类型为TEMPLATE_PREVIEW 需要surface至少为一个（用于预览）
        mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        //加入预览的Surface
        mPreviewRequestBuilder.addTarget(mPreviewSurface);
        //关闭闪光灯
        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        //自动对焦 CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE   自动曝光 CaptureRequest.CONTROL_AE_MODE_ON
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        // Defaults: torch off, continuous-picture autofocus and automatic exposure without flash.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        // Returns an empty list before openCamera has loaded the characteristics, or when the
        // stream map is missing.
        ArrayList<CameraSize> resultList = new ArrayList<>();

        //相机的特征
        if (mCameraCharacteristics == null) {
            return resultList;
        }

        // 相机所支持的输出格式和尺寸的支持
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map == null) {
            return resultList;
        }

        // These are the sizes the camera can output to a SurfaceTexture, which is the same kind of
        // target initSurface sets up.
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);

        for (Size size : sizes) {
            CameraSize cameraSize = new CameraSize(size.getWidth(), size.getHeight());
            resultList.add(cameraSize);
        }
        return resultList;
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes(int displayOrientation, float ratio) {
        // Filters the sizes down to those matching the requested aspect ratio, adjusted for
        // rotation.
        List<CameraSize> previewSizes = getSupportedPreviewSizes();
        if (previewSizes.isEmpty()) {
            return previewSizes;
        }

        // 传感器与屏幕相差90度时  宽高比取倒数
        if ((getCameraOrientation() - displayOrientation + 360) % 180 == 90) {
            // When sensor and screen differ by 90 degrees, the ratio is inverted. For sensor 90
            // and display 0, (90 - 0 + 360) % 180 = 90, so a portrait 9:16 request matches
            // landscape 16:9 sensor sizes.
            ratio = 1.0f / ratio;
        }

        List<CameraSize> resultList = new ArrayList<>();
        for (CameraSize size : previewSizes) {
            // Exact float equality with no tolerance, so only sizes whose width / height quotient
            // equals the ratio bit for bit are kept.
            if (ratio == size.getWidth() * 1.0f / size.getHeight()) {
                resultList.add(size);
            }
        }

        return resultList;
    }

    /**
     * Receives the outcome of mCameraManager.openCamera on the background thread. Success and
     * failure paths each release the open permit.
     */
    public class LocalCameraDeviceStateCallback extends CameraDevice.StateCallback {

        @Override
        public void onOpened(CameraDevice camera) {

            // The device is stored before startPreview runs, because startPreview returns early
            // while mCameraDevice is null.
            mCameraDevice = camera;
            //传递  赋值给 全局变量
            try {
                if (needResumePreviewing) {
                    startPreview();
                }
            } finally {
                // Released in finally so an exception thrown by startPreview cannot leave
                // closeCamera blocked on the permit.
                releaseOpenLock();
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // The device is closed and dropped on disconnect, so later calls see no camera until
            // openCamera runs again.
            camera.close();
            mCameraDevice = null;
            releaseOpenLock();
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Log.e(TAG, "onError()---->" + error);
            // The error code is only logged; the device is closed and the permit released, the
            // same as on disconnect.
            camera.close();
            mCameraDevice = null;
            releaseOpenLock();
        }

        @Override
        public void onClosed(CameraDevice camera) {
            // Fires after close; it only clears the field and takes no permit action, because
            // closeCamera holds the permit itself.
            mCameraDevice = null;
        }
    }

    /**
     * Receives the result of createCaptureSession from initCameraSession.
     */
    public class LocalCameraCaptureSessionStateCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // The session is stored before startPreview, so that call takes the branch that
            // submits the repeating request instead of rebuilding the session.
            mCaptureSession = session;
            if (needResumePreviewing) {
                //显示预览情况
                startPreview();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {

        }
    }


    long ts = 0;

    private class LocalImageReaderOnImageAvailableListener implements ImageReader.OnImageAvailableListener {

        @Override
        public void onImageAvailable(ImageReader reader) {

            long ts2 = System.currentTimeMillis();
            Log.d("wgg", String.format("ImageReader()--->onImageAvailable:  %d", ts2 - ts));
            ts = ts2;
            //处理图像的帧
            reader.acquireNextImage().close();

        }
    }

}
