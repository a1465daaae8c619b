/*
 * Wraps the Android Camera2 API behind ICamera: it opens a camera by facing, shows a preview on a
 * SurfaceHolder or SurfaceTexture, and supports tap-to-focus, stepped digital zoom and a torch
 * toggle. openCamera opens the device asynchronously on a background handler thread. When the
 * device opens, onOpened calls startPreview if preview was requested; startPreview then builds a
 * capture session, and onConfigured calls startPreview again to start the repeating preview
 * request. The flags needResumePreviewing and needUpdatePreviewSurface carry intent across these
 * callbacks. mOpening, guarded by mOpenLock, lets closeCamera wait for an open that is still in
 * flight.
 */
package com.lib.highvoltage.camera;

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
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Device, session and handler callbacks run on mBackgroundHandler's thread, while public methods
 * run on the caller's thread; only mOpening is accessed under a lock.
 */
public class Camera2Impl implements ICamera {
    private static final String TAG = "wgg_Camera2Impl";
    private CameraCharacteristics mCameraCharacteristics;
    private CameraManager mCameraManager;
    private LocalCameraDeviceStateCallback mStateCallback;
    private CameraDevice mCameraDevice = null;
    private CameraCaptureSession mCaptureSession = null;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private int mDisplayOrientation = 0;
    private int mCameraOrientation = 0;
    /**
     * Applied only to a SurfaceTexture target, as its buffer size, when a session is created; a
     * SurfaceHolder surface keeps its own size.
     */
    private final CameraSize mPreviewSize = new CameraSize(1920,1080);
    /**
     * Set by startPreview and cleared by stopPreview or a failed repeating request; onOpened and
     * onConfigured read it to carry preview on after their asynchronous step completes.
     */
    private boolean needResumePreviewing = false;
    /**
     * Set whenever a new display target is given, so startPreview builds a new session instead of
     * reusing the old one; initSurface clears it.
     */
    private boolean needUpdatePreviewSurface = false;
    private Surface mPreviewSurface;
    private SurfaceTexture mPreviewSurfaceTexture;
    /**
     * Digital zoom factor, from 1.0 up to the device's maximum; initCameraSession resets it to 1.0
     * along with the request builder.
     */
    private float mZoom =1.0f;
    private CameraId mCameraId;
    private Handler mBackgroundHandler;
    private HandlerThread mBackgroundThread;
    private final Object mOpenLock = new Object();
    /**
     * True from just before the open request until a device callback or a synchronous failure
     * calls finishOpening; closeCamera blocks while it is true.
     */
    private boolean mOpening = false;
    private Context context;

    /**
     * Only fetches the camera service and creates the device callback; no camera is touched until
     * openCamera.
     */
    public Camera2Impl(Context context) {
        this.context = context;
        mCameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
        mStateCallback = new LocalCameraDeviceStateCallback();
    }

    @Override
    public void setPreviewSize(@NonNull CameraSize size) {
        // Copies into the existing final object, so the caller's CameraSize is not retained and
        // later edits to it have no effect.
        mPreviewSize.width = size.width;
        mPreviewSize.height = size.height;
    }

    @Override
    public void setDisplayOrientation(int angleDegrees ) {
        //surfaceView方向
        mDisplayOrientation = angleDegrees;
    }

    @Override
    public int getCameraOrientation() {
        // 0 before any openCamera, 90 if the device reports no sensor orientation.
        return mCameraOrientation;
    }

    @Override
    public boolean openCamera(CameraId cameraId) {
        mCameraId = cameraId;
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        Log.d(TAG, "openCamera()---->"+cameraId);
        // Started before the open so device callbacks have a handler to run on; an existing thread
        // is reused.
        startBackgroundThread();
        try {
            String which = getCameraId();
            if(which==null)return false;
            mCameraCharacteristics = mCameraManager.getCameraCharacteristics(which);
            Integer orientation = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            mCameraOrientation = (orientation == null) ? 90 : orientation;
            // Raised under the lock before the request, so a closeCamera on another thread sees
            // the pending open.
            synchronized (mOpenLock) {
                mOpening = true;
            }
            try {
                mCameraManager.openCamera(which, mStateCallback, mBackgroundHandler);
            } catch (CameraAccessException | RuntimeException e) {
                // No device callback follows a synchronous failure, so the flag must be cleared
                // here or closeCamera would wait forever; a rethrown CameraAccessException is then
                // caught below and turned into false.
                finishOpening();
                throw e;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    public void setPreviewDisplay(@NonNull SurfaceHolder surfaceHolder) {
        Log.d(TAG, "setPreviewDisplay()---->");
        mPreviewSurface = surfaceHolder.getSurface() ;
        mPreviewSurfaceTexture = null;
        needUpdatePreviewSurface = true;
    }

    @Override
    public void setPreviewTexture(@NonNull SurfaceTexture surfaceTexture) {
        Log.d(TAG, "setPreviewTexture()---->");
        mPreviewSurfaceTexture = surfaceTexture;
        mPreviewSurface = null;
        needUpdatePreviewSurface = true;
    }


    @Override
    public void startPreview() {
        needResumePreviewing = true;
        Log.d(TAG, String.format("startPreview()---->mDisplayOrientation=%d , mCameraOrientation=%d",mDisplayOrientation,mCameraOrientation));
        if (mCameraDevice == null) {
            return;
        }
        if(mCaptureSession!=null &&!needUpdatePreviewSurface){
            try {
                // The builder is null after each new session, so zoom, torch and focus regions
                // start from the template defaults.
                if(mPreviewRequestBuilder ==null){
                    initPreviewCaptureRequest();
                }
                // No capture callback here, so the focus-lock handling in localFocusCallback runs
                // only after focusOn.
                mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
            } catch (CameraAccessException e) {
                e.printStackTrace();
                // Clearing the flag stops later session callbacks from restarting preview.
                needResumePreviewing = false;
            }
        }else {
            initCameraSession();
        }
    }

    @Override
    public void focusOn(double x , double y, int width ,int height) {
        if (mCameraDevice == null || mPreviewRequestBuilder==null || mCaptureSession == null) return;
        //////////区域聚焦////////////
        double widthScale = x / width;
        double heightScale = y / height;
        try {
            // Rotations of 90, 180 and 270 remap the axes; any other value uses view coordinates as
            // they are. Example: at 90 a tap at (0.25, 0.75) of the view becomes (0.75, 0.75) of the
            // crop region.
            if (getRotation() == 90) {
                double temp = widthScale;
                widthScale = heightScale;
                heightScale = 1 - temp;
            } else if (getRotation() == 180) {
                widthScale = 1 - widthScale;
                heightScale = 1 - heightScale;
            } else if (getRotation() == 270) {
                double temp = widthScale;
                widthScale = 1 - heightScale;
                heightScale = temp;
            }
            // Reflects any zoom crop set by focusZoomIn or focusZoomOut; falls back to the full
            // active array before zoom is first applied.
            Rect rectAvailable = mPreviewRequestBuilder .get(CaptureRequest.SCALER_CROP_REGION);
            if (rectAvailable == null) {
                rectAvailable = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            }
            if (rectAvailable == null) return;
            Log.d(TAG, String.format("focusOn()--->取像区域: %s ",rectAvailable.toString()));
            // Example: region 4000×3000 at (0,0), fractions (0.95, 0.5) give centre (3800, 1500),
            // radius 750, and a raw rectangle 3050..4550 × 750..2250.
            final int centerX = (int) (widthScale * rectAvailable.width());
            final int centerY = (int) (heightScale * rectAvailable.height());
            // A quarter of the shorter edge, so the square's side is half that edge.
            final int _r = (int) (Math.min(rectAvailable.width(),rectAvailable.height()) / 4.0f);
            //聚焦区域必须在取像区域范围内
            int left = rectAvailable.left + centerX - _r;
            int top = rectAvailable.top + centerY - _r;
            int right = rectAvailable.left + centerX  + _r;
            int bottom = rectAvailable.top + centerY  + _r;

            // Clipping shrinks the square instead of moving it: the example above ends at
            // right=4000, leaving a 950-wide rectangle.
            left = Math.max(left,rectAvailable.left);
            top = Math.max(top,rectAvailable.top);
            right = Math.min(right,rectAvailable.right);
            bottom = Math.min(bottom,rectAvailable.bottom);
            Rect rect = new Rect();
            rect.left =left;
            rect.right = right;
            rect.top = top;
            rect.bottom = bottom;
            Log.d(TAG, String.format("focusOn()--->聚焦区域:%s ",rect.toString()));
            // Weight 600 within the MeteringRectangle range of 0 to 1000; the same rectangle
            // drives exposure metering.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{new MeteringRectangle(rect, 600)});
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{new MeteringRectangle(rect, 600)});

            // Triggers are sent once in a single capture and then reset to IDLE in the builder, so
            // later build() calls do not repeat them. localFocusCallback resumes continuous focus
            // once focus locks.
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,CameraMetadata.CONTROL_AF_TRIGGER_START);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);
            mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);

            // localFocusCallback stays attached until another setRepeatingRequest replaces this
            // request.
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), localFocusCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Angle from sensor to display, mirrored for the front camera. Back: sensor 90, display 0
     * gives 90. Front: sensor 270, display 0 gives (360-270)%360 = 90; display 90 gives 0.
     */
    private int getRotation() {
        return mCameraId ==CameraId.CAMERA_FACING_FRONT?((360 - (mCameraOrientation + mDisplayOrientation) % 360)%360):(mCameraOrientation - mDisplayOrientation + 360) % 360;
    }

    @Override
    public void focusZoomIn() {
        if (mCameraDevice == null || mCameraCharacteristics == null || mPreviewRequestBuilder==null) return;
        try {
            Float maxZoom = mCameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
            float max = (maxZoom == null) ? 1.0f : maxZoom;
            if(mZoom==max) return;
            Log.d(TAG, String.format("focusZoomIn()--> maxDigitalZoom=%f  zoom=%f",max,mZoom));
            mZoom +=0.1f;
            if(mZoom >max) mZoom = max;
            // Example: zoom 2.0 on a 4000×3000 active array yields the centred crop (1000, 750,
            // 3000, 2250).
            Rect rect= calcZoomCrop(mZoom);
            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION,rect);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void focusZoomOut() {
        if (mCameraDevice == null || mCameraCharacteristics == null || mPreviewRequestBuilder==null) return;
        try {
            float min = 1.0f;
            if(mZoom==min) return;
            Log.d(TAG, String.format("focusZoomOut()--> minDigitalZoom=%f  zoom=%f",min,mZoom));
            mZoom -=0.1f;
            if(mZoom <min) mZoom = min;
            Rect rect = calcZoomCrop(mZoom);
            mPreviewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION,rect);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void stopPreview() {
        Log.d(TAG, "stopPreview()---->");
        needResumePreviewing = false;
        if(mCaptureSession ==null) return;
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
            while (mOpening) {
                try {
                    mOpenLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (null != mCameraDevice) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        // Stopped last, after the device close has been requested; quitSafely lets messages
        // already due run, and join waits for the thread to end.
        stopBackgroundThread();
    }

    @Override
    public void switchFlash() {
        if (mCameraDevice == null || mCameraCharacteristics == null  || mPreviewRequestBuilder==null) return;
        // 切换闪光灯
        if (0 == mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE)) {
            Log.e(TAG,"开灯");
            turnOn(mPreviewRequestBuilder);
        } else if (CaptureRequest.FLASH_MODE_TORCH == mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE)) {
            Log.e(TAG,"关灯");
            turnOff(mPreviewRequestBuilder);
        }
    }

    /**
     * Puts the mode into the repeating request so the torch stays lit across frames; every
     * exception, including a missing session, is only logged.
     */
    private void turnOn(CaptureRequest.Builder builders) {
        try {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }
    /**
     * Counterpart of turnOn with FLASH_MODE_OFF, which also restores the state switchFlash checks
     * for.
     */
    private void turnOff(CaptureRequest.Builder builders) {
        try {
            mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
        } catch (Exception e) {
            Log.e(TAG, "异常：" + e);
        }
    }

    //启动相机线程
    private void startBackgroundThread() {
        // Created only when missing, so repeated openCamera calls share one thread until
        // closeCamera stops it.
        if (mBackgroundThread == null||mBackgroundHandler==null) {
            mBackgroundThread = new HandlerThread("CameraBackground");
            mBackgroundThread.start();
            mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        }
    }

    //关闭相机线程
    private void stopBackgroundThread() {
        if (mBackgroundThread == null) return;
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            // Cleared only after join returns; an interrupt leaves both references set.
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on each outcome of an open: synchronous failure, onOpened, onDisconnected and
     * onError. notifyAll wakes any closeCamera blocked in wait. When no open is pending it only
     * resets the flag.
     */
    private void finishOpening() {
        synchronized (mOpenLock) {
            mOpening = false;
            mOpenLock.notifyAll();
        }
    }

     //计算取像区域
    private Rect calcZoomCrop(float zoom) {
        Rect rectAvailable = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if(zoom==1.0f) return new Rect(rectAvailable);
        int cropwidth = (int) Math.floor(Math.abs(rectAvailable.width()) / zoom);
        int cropheight = (int) Math.floor(Math.abs(rectAvailable.height()) / zoom);

        int x = (int) Math.floor((Math.abs(rectAvailable.width()) - cropwidth)*1.0f/2.0f);
        int y = (int) Math.floor((Math.abs(rectAvailable.height()) - cropheight)*1.0f/2.0f);

        Rect rect = new Rect();
        rect.left = rectAvailable.left + x ;
        rect.top = rectAvailable.top + y ;
        rect.right = rect.left + cropwidth;
        rect.bottom = rect.top + cropheight;
        return rect;
    }

    /**
     *
     * 返回相机ID
     */
    private String getCameraId() throws CameraAccessException {
        int lensType = (mCameraId== CameraId.CAMERA_FACING_FRONT)? CameraCharacteristics.LENS_FACING_FRONT:CameraCharacteristics.LENS_FACING_BACK;
        for (String id : mCameraManager.getCameraIdList()) {
             CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(id);
             Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
             if (lensFacing != null && lensFacing == lensType) {
                 return id;
             }
        }
        return null;
    }


    //初始化相机通道
    private void initCameraSession() {
        Log.d(TAG, "initCameraSession()---->");
        if(mCaptureSession!=null){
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


    //初始化显示SURFACE
    private void initSurface() {
        Log.d(TAG, "initSurface()---->");
        if (((mPreviewSurface==null )|| needUpdatePreviewSurface) && mPreviewSurfaceTexture!=null) {
            mPreviewSurfaceTexture.setDefaultBufferSize(mPreviewSize.width,mPreviewSize.height);
            mPreviewSurface = new Surface(mPreviewSurfaceTexture);
        }
        needUpdatePreviewSurface = false;
    }


    //PreviewCaptureRequest
    private void initPreviewCaptureRequest() throws CameraAccessException {
        Log.d(TAG, "initPreviewCaptureRequest()---->");
        mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        mPreviewRequestBuilder.addTarget(mPreviewSurface);
        //设置闪光灯
        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        //设置自动对焦
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON);

    }

    /**
     * Attached only by focusOn. On each partial or full result it checks the AF state; on a lock,
     * focused or not, it sends one AF cancel, restores continuous AF, and switches AE to
     * ON_AUTO_FLASH. It then replaces the repeating request with one that has no callback, so it
     * acts only once per tap.
     */
    private final CameraCaptureSession.CaptureCallback localFocusCallback = new CameraCaptureSession.CaptureCallback() {

            @Override
            public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) {
                process(partialResult);
            }

            @Override
            public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
                process(result);
            }

            // 对焦锁定后恢复连续对焦预览
            private void process(CaptureResult result) {
                Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                if (afState == null) {
                    return;
                }
                if (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                        || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED) {
                    Log.d(TAG,"process: start normal preview");
                    // The cancel goes out in a single capture and is reset to IDLE before
                    // repeating, so frames do not keep cancelling.
                    mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
                    mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                    mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);
                    try {
                        mCaptureSession.capture(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
                        mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, mBackgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

        };

    /**
     * Receives device state on the background thread and keeps mCameraDevice and mOpening in step
     * with it.
     */
    public class LocalCameraDeviceStateCallback extends CameraDevice.StateCallback {
        /**
         * 相机已经打开
         * 注意: 相机打开后将处于“未配置”状态,需要创建捕获会话
         * @param camera 当前已打开的相机
         */
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Assigned before finishOpening, so a closeCamera waiting on the lock finds the device
            // and closes it; finally clears the flag even if startPreview throws.
            mCameraDevice = camera;
            try {
                if(needResumePreviewing){
                    startPreview();
                }
            } finally {
                finishOpening();
            }
        }

        /**
         * 相机已断开连接
         * 打开相机服务操作将不再使用这个相机，
         * 应用程序应该关闭相机并将其释放为其他应用程序使用
         * @param camera 当前已打开的相机
         */
        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Closes the device but leaves mCaptureSession set; releases any closeCamera waiting
            // on the open.
            camera.close();
            mCameraDevice = null;
            finishOpening();
        }

        /**
         * 相机已关闭
         * @param camera
         */
        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            // Also reached after closeCamera's close; it only drops the reference.
            mCameraDevice = null;
        }

        /**
         * 相机或系统发生错误
         * @param camera 发生错误的照相机
         * @param error 错误代码
         */
        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            // Handled like a disconnect; the error code is not inspected.
            camera.close();
            mCameraDevice = null;
            finishOpening();
        }
    }


    /**
     * onConfigured stores the session and re-enters startPreview, which now takes the reuse path
     * because initSurface cleared needUpdatePreviewSurface; after stopPreview the session is kept
     * but not started. On failure mCaptureSession stays null, so the next startPreview requests a
     * new session.
     */
    public class LocalCameraCaptureSessionStateCallback extends CameraCaptureSession.StateCallback{
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            mCaptureSession = session;
            if(needResumePreviewing){
                startPreview();
            }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
        }
    }


    /**
     * Time of the previous image in milliseconds, read and updated by the listener below to log
     * frame intervals.
     */
    long ts = 0;
    private class LocalImageReaderOnImageAvailableListener implements ImageReader.OnImageAvailableListener{
        @Override
        public void onImageAvailable(ImageReader reader) {
            long current = System.currentTimeMillis();
            Log.d("wgg",String.format("ImageReader()--->onImageAvailable:  %d" ,(current-ts)));
            ts = current;
            Image image = reader.acquireNextImage();
            image.close();
        }
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes() {
        List<CameraSize> cameraSizes = new ArrayList<>();
        if(mCameraCharacteristics ==null) return cameraSizes;
        StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if(map!=null){
            for (Size size : map.getOutputSizes(SurfaceTexture.class)) {
                cameraSizes.add(new CameraSize(size.getWidth(), size.getHeight()));
            }
        }
        return cameraSizes;
    }

    @Override
    public List<CameraSize> getSupportedPreviewSizes(int surfaceViewDisplayOrientation , float surfaceViewRatio) {
        List<CameraSize> cameraSizes = getSupportedPreviewSizes();
        if(cameraSizes.isEmpty())return cameraSizes;
        float ratio = surfaceViewRatio;
        // Folding by 180 maps 270 to 90 and 180 to 0, since only a quarter-turn swaps the axes.
        int rotate = (getCameraOrientation() - surfaceViewDisplayOrientation + 360) % 180;
        if(rotate==90){
            ratio = 1.0f/surfaceViewRatio;
        }
        List<CameraSize> sizeList = new ArrayList<>();
        for (CameraSize size:cameraSizes){
            if(ratio == size.getWidth()*1.0f/size.getHeight()){
                sizeList.add(size);
            }
        }
        return sizeList;
    }

    /**
     * Returns max for values above max, min for values below min, and x otherwise.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }
}
