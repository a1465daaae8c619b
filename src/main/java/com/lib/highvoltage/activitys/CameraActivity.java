/*
 * Shows a live camera preview through an OpenGL surface with a watermark view drawn over it, saves
 * a captured frame as a JPEG, and keeps the title showing a clock. initView registers four drawers
 * with one renderer, in this order: camera, watermark view, pixel reader and photo taker. When the
 * renderer reports its surface, the camera drawer's SurfaceTexture is wired to the camera and to
 * the photo taker, and the view drawer's SurfaceTexture receives the watermark layout's drawing.
 * The camera is opened in onStart and preview is started from onResume and from surface creation,
 * because startPreviewCamera skips starting until the surface exists. A capture arms the readers,
 * and the photo callback writes the file on an IO thread and then shows it in the thumbnail on the
 * main thread.
 */
package com.lib.highvoltage.activitys;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lib.comm.utils.DateUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.camera.CameraManager;
import com.lib.highvoltage.camera.CameraSize;
import com.lib.highvoltage.camera.renderer.CameraGLRenderer;
import com.lib.highvoltage.camera.renderer.drawer.CameraDrawer;
import com.lib.highvoltage.camera.renderer.drawer.PhotoTaker;
import com.lib.highvoltage.camera.renderer.drawer.PixelsReader;
import com.lib.highvoltage.camera.renderer.drawer.ViewDrawer;
import com.lib.highvoltage.camera.view.CameraGLSurfaceView;
import com.lib.highvoltage.camera.view.WatermarkLayout;
import com.lib.highvoltage.camera.view.WatermarkTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraActivity extends BaseActivity {
    FrameLayout framePreviewContainer;
    CameraGLSurfaceView glSurfaceView;
    ImageView ivPhotoPreview;
    TextView btnTakePicture;
    WatermarkTextView watermarkText;
    WatermarkLayout watermarkContainer;
    TextView tvTitle;

    CameraDrawer cameraDrawer;
    ViewDrawer viewDrawer;
    PixelsReader pixelsReader;
    PhotoTaker photoTaker;

    private CameraManager cameraManager;
    private CameraGLRenderer renderer;
    private LocalHandler handler;

    /**
     * Set true once the renderer reports its surface; startPreviewCamera checks it so the camera
     * is not given a texture before one exists.
     */
    private boolean surfaceCreated = false;
    /**
     * Holds the camera drawer's input texture and stays null until onSurfaceCreated fills it; the
     * camera, the frame listener and the photo taker all use this same object.
     */
    SurfaceTexture camerInputSurfaceTexture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        findView();
        initView();
        cameraManager = new CameraManager(getApplicationContext());
        handler = new LocalHandler();
    }

    private void findView() {
        glSurfaceView = findViewById(R.id.glSurfaceView);
        framePreviewContainer = findViewById(R.id.frame_preview_container);
        ivPhotoPreview = findViewById(R.id.iv_photo_preview);
        btnTakePicture = findViewById(R.id.btn_take_picture);
        watermarkText = findViewById(R.id.watermark_text);
        watermarkContainer = findViewById(R.id.watermark_container);
        tvTitle = findViewById(R.id.tv_title);
    }

    private void initView() {

        renderer = new CameraGLRenderer();
        // The GLES 2 context version has to be set before setRenderer. With RENDERMODE_WHEN_DIRTY
        // nothing is drawn unless requestRender is called.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(renderer);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        cameraDrawer = new CameraDrawer();
        renderer.addDrawer(cameraDrawer);

        viewDrawer = new ViewDrawer();
        renderer.addDrawer(viewDrawer);

        pixelsReader = new PixelsReader();
        renderer.addDrawer(pixelsReader);

        photoTaker = new PhotoTaker();
        renderer.addDrawer(photoTaker);

        renderer.setOnGLRenderStatusListener(new CameraGLRenderer.OnRendererStatusListener() {
            @Override
            public void onSurfaceCreated() {
                surfaceCreated = true;
                camerInputSurfaceTexture = cameraDrawer.getInputSurfaceTexture();
                // Because rendering is on demand, each new camera frame has to request exactly one
                // redraw, or the preview would freeze.
                camerInputSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture st) {
                        glSurfaceView.requestRender();
                    }
                });
                // The photo taker gets the camera's own texture id and SurfaceTexture so that it
                // captures from the same frames the preview shows.
                photoTaker.setInputSurfaceTexture(
                        cameraDrawer.getInputTextureId(),
                        camerInputSurfaceTexture);
                // Covers the case where onResume ran before the surface existed; that earlier call
                // only set the preview size.
                startPreviewCamera();

                SurfaceTexture surfaceTexture=viewDrawer.getInputSurfaceTexture();
                // The watermark buffer is sized to the container's current pixel size, so it
                // matches the area the container covers on screen.
                surfaceTexture.setDefaultBufferSize(
                        watermarkContainer.getWidth(),
                        watermarkContainer.getHeight());
                watermarkContainer.setSurfaceTexture(
                        surfaceTexture);
                // The watermark layout draws into this Surface, which feeds the view drawer's
                // texture; invalidate forces a first draw so the overlay shows before anything
                // changes.
                Surface surface=new Surface(surfaceTexture);
                watermarkContainer.setSurface(surface);
                watermarkContainer.invalidate();
                reziseViewDrawerLocation();
            }

            @Override
            public void onSurfaceChanged() {
                reziseViewDrawerLocation();
            }
        });
        glSurfaceView.setOnGestureEventListener(new CameraGLSurfaceView.OnGestureEventListener() {
            @Override
            public void onTouchPoint(float rawX, float rawY, int glWidth, int glHeight) {
                // Both the tap position and the GL view size are passed so the manager can map the
                // touch onto the preview for focusing.
                cameraManager.focusOn(rawX, rawY, glWidth, glHeight);
            }

            @Override
            public void onGestureZoomIn(float curSpan) {
                cameraManager.focusZoomIn();
            }

            @Override
            public void onGestureZoomOut(float curSpan) {
                cameraManager.focusZoomOut();
            }
        });

        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arms both readers on the next rendered frame. Only the photo taker's result is
                // handled here, through onTake.
                photoTaker.startRead();
                pixelsReader.startRead();
            }
        });
        photoTaker.setTakerCallback(new PhotoTaker.TakerCallback() {
            @Override
            public void onTake(final int[] argb, final int w, final int h) {
                // The taker is disarmed first so that later frames do not start more captures.
                photoTaker.stopRead();
                int[] argb_=new int[argb.length];
                System.arraycopy(argb,0,argb_,0,argb.length);
                // Flow carries the pixels and size through the chain. subscribeOn(io) runs the
                // file-writing step off the main thread, and observeOn moves the preview step back
                // to it.
                Observable
                        .just(new Flow(argb,w,h))
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new Consumer<Flow>() {
                            @Override
                            public void accept(Flow flow) throws Exception {
                                File file = null;
                                BufferedOutputStream outputStream = null;
                                File photoFile = null;
                                // A fixed subfolder of the external storage root is used, and it
                                // is created when missing.
                                file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "1" + File.separator + "相机");
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                                // The file is named from DateUtils.getDateEN(), so a capture whose
                                // date string matches an earlier one replaces that file.
                                photoFile = new File(file, DateUtils.getDateEN() + ".jpg");
                                try {
                                    outputStream = new BufferedOutputStream(new FileOutputStream(photoFile));
                                    // The bitmap is built from the ARGB array with the given width
                                    // and height, written at JPEG quality 100, and recycled
                                    // straight after compressing.
                                    Bitmap bitmap=Bitmap.createBitmap(flow.argb,flow.w,flow.h, Bitmap.Config.ARGB_8888);
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    bitmap.recycle();
                                    // The path is set only when the write succeeds; the next step
                                    // reads a null path as a failed save and shows nothing.
                                    flow.setPath(photoFile.getPath());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (outputStream != null) {
                                            outputStream.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Flow>() {
                            @Override
                            public void accept(Flow flow) throws Exception {
                                if (flow.getPath() == null) {
                                    return;
                                }
                                Glide.with(ivPhotoPreview)
                                        .load(new File(flow.getPath()))
                                        .into(ivPhotoPreview);
                            }
                        })
                        .subscribe();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is held from onStart to onStop. Message 0 starts the once-a-second title
        // clock, and onStop removes it.
        this.cameraManager.openCamera();
        this.handler.sendEmptyMessage(0);
    }

    @Override
    protected void onPause() {
        // Preview stops in onPause and restarts in onResume through startPreviewCamera.
        this.cameraManager.stopPreview();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreviewCamera();
    }

    @Override
    protected void onStop() {
        this.cameraManager.closeCamera();
        this.handler.removeMessages(0);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Converts the display rotation to degrees, for example ROTATION_90 to 90. It then picks a
     * preview size from the 3:4 list, resizes the preview container and sets the camera's preview
     * size. The texture binding and preview start are skipped until surfaceCreated is true.
     */
    void startPreviewCamera() {
        int orientation = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                orientation = 0;
                break;
            case Surface.ROTATION_90:
                orientation = 90;
                break;
            case Surface.ROTATION_180:
                orientation = 180;
                break;
            case Surface.ROTATION_270:
                orientation = 270;
                break;
        }
        List<CameraSize> cameraSizeList = cameraManager.getSupportedPreviewSizes(orientation, 3.0f / 4.0f);
        CameraSize selectedCameraSize = cameraManager.getSuitableSizeExpectHeight(cameraSizeList, 9999);
        resizeSurfaceView(orientation, selectedCameraSize);
        cameraManager.setPreviewSize(orientation, selectedCameraSize);
        if (!surfaceCreated) return;
        cameraManager.setPreviewTexture(camerInputSurfaceTexture);
        cameraManager.startPreview();
    }

    /**
     * Scales the container to the camera size's aspect ratio and tells the renderer the data size,
     * with width and height swapped in the non-90/270 branch.
     */
    void resizeSurfaceView(int orientation, CameraSize selectedSize) {
        ViewGroup.LayoutParams params = framePreviewContainer.getLayoutParams();
        // Orientations 90 and 270 fill the screen height. For a 1440x1080 size on a
        // 2000-pixel-tall screen, the width becomes 2000*1440/1080 = 2666. Otherwise, on a
        // 1080-wide screen the height becomes 1080*1440/1080 = 1440, and the renderer gets (1080,
        // 1440).
        if (orientation % 180 == 90) {
            int w = selectedSize.width;
            int h = selectedSize.height;
            params.height = getResources().getDisplayMetrics().heightPixels;
            params.width = (int) (params.height * (1f * w / h));
            renderer.setDataSize(selectedSize.width, selectedSize.height);
        } else {
            int w = selectedSize.width;
            int h = selectedSize.height;
            params.width =  getResources().getDisplayMetrics().widthPixels;
            params.height = (int) (params.width * (1f * w / h));
            renderer.setDataSize(selectedSize.height, selectedSize.width);
        }
        framePreviewContainer.setLayoutParams(params);
    }

    /**
     * Finds the watermark container's rectangle relative to the GL view by subtracting screen
     * positions. Example: GL view at (0,100), watermark at (20,300), size 200x50 gives
     * Rect(20,200,220,250). It runs on surface creation and on every surface change.
     */
    void reziseViewDrawerLocation(){
        int[] glLocation=new int[2];
        glSurfaceView.getLocationOnScreen(glLocation);
        int[] wmLocation=new int[2];
        watermarkContainer.getLocationOnScreen(wmLocation);
        int wmAtGlLeft=wmLocation[0]-glLocation[0];
        int wmAtGlTop=wmLocation[1]-glLocation[1];
        viewDrawer.setVisibleRect(new Rect(
                wmAtGlLeft,
                wmAtGlTop,
                wmAtGlLeft+watermarkContainer.getWidth(),
                wmAtGlTop+watermarkContainer.getHeight()
        ));
    }

    /**
     * Each message sets the title to the current date string and re-posts itself after 1000 ms, so
     * the loop runs until onStop removes message 0. The handler is created in onCreate, so it uses
     * that thread's looper.
     */
    class LocalHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            tvTitle.setText(DateUtils.getDateEN());
            sendEmptyMessageDelayed(0, 1000);
        }
    }
    /**
     * Holds one capture as it passes through the Rx chain; path stays null unless the JPEG was
     * written.
     */
    public static class Flow{
        int[] argb;
        int w;
        int h;
        String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public Flow(int[] argb, int w, int h) {
            this.argb = argb;
            this.w = w;
            this.h = h;
        }
    }
}
