/*
 * Shows a live camera preview through an OpenGL view, overlays a watermark layout rendered into
 * its own texture, and saves the combined frame as a JPEG. The renderer is given four drawers. Its
 * surface-created callback connects the camera drawer's SurfaceTexture to the camera and redraws
 * on each new camera frame. The lifecycle opens and closes the camera in onStart/onStop and starts
 * and stops preview in onResume/onPause, and a handler ticks the title clock once per second. A
 * capture click arms the readers; the photo taker's callback writes the pixels to disk on an IO
 * thread, then shows the saved file on the main thread.
 */
package com.lib.railway.activitys;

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
import com.lib.railway.R;
import com.lib.railway.camera.CameraManager;
import com.lib.railway.camera.CameraSize;
import com.lib.railway.camera.renderer.CameraGLRenderer;
import com.lib.railway.camera.renderer.drawer.CameraDrawer;
import com.lib.railway.camera.renderer.drawer.PhotoTaker;
import com.lib.railway.camera.renderer.drawer.PixelsReader;
import com.lib.railway.camera.renderer.drawer.ViewDrawer;
import com.lib.railway.camera.view.CameraGLSurfaceView;
import com.lib.railway.camera.view.WatermarkLayout;
import com.lib.railway.camera.view.WatermarkTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CameraActivity extends BaseActivity{
    private CameraManager cameraManager;
    private CameraGLRenderer renderer;
    private LocalHandler handler;

    CameraGLSurfaceView glSurfaceView;
    FrameLayout framePreviewContainer;
    ImageView ivPhotoPreview;
    TextView btnTakePicture;
    WatermarkTextView watermarkText;
    WatermarkLayout watermarkContainer;
    TextView tvTitle;

    CameraDrawer cameraDrawer;
    ViewDrawer viewDrawer;
    PixelsReader pixelsReader;
    PhotoTaker photoTaker;
    /**
     * Obtained from the camera drawer once the GL surface exists and null before that; camera
     * frames arrive here, and its frame-available listener triggers each redraw.
     */
    SurfaceTexture camerInputSurfaceTexture;
    /**
     * Guards startPreviewCamera: until this is true only the preview size is configured, because
     * the camera texture does not exist yet.
     */
    private boolean surfaceCreated = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_camera);
        findView();
        initView();
        cameraManager = new CameraManager(getApplicationContext());
        // Created on the main thread, so the no-argument Handler binds to the main looper and can
        // update tvTitle directly.
        handler =  new LocalHandler();
    }

    private void findView(){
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
        // The GLES 2 context version must be set before setRenderer, or the call has no effect.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(renderer);
        // In this mode nothing is drawn until requestRender, which the camera texture's frame
        // listener calls once per delivered frame.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // The renderer receives the drawers in this sequence: camera image, watermark view, pixel
        // reader, photo taker.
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
                // Set before starting preview so that startPreviewCamera, called just below and on
                // later resumes, gets past its surfaceCreated check and attaches the texture.
                surfaceCreated = true;

                camerInputSurfaceTexture = cameraDrawer.getInputSurfaceTexture();
                camerInputSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        glSurfaceView.requestRender();
                    }
                });
                // The photo taker gets the camera drawer's texture id and SurfaceTexture, so it
                // captures from the same camera input that is shown on screen.
                photoTaker.setInputSurfaceTexture(cameraDrawer.getInputTextureId(), camerInputSurfaceTexture);
                // Preview is started here as well as in onResume, because onResume can run before
                // the GL surface exists and then return without attaching a texture.
                startPreviewCamera();

                SurfaceTexture surfaceTexture = viewDrawer.getInputSurfaceTexture();
                // The watermark texture's buffer matches the container's pixel size, so the
                // layout's drawing fills it without scaling.
                surfaceTexture.setDefaultBufferSize(watermarkContainer.getWidth(), watermarkContainer.getHeight());
                watermarkContainer.setSurfaceTexture(surfaceTexture);
                // The container draws itself into this Surface, which feeds the view drawer's
                // texture; invalidate forces the first draw into it.
                Surface watermarkSurface = new Surface(surfaceTexture);
                watermarkContainer.setSurface(watermarkSurface);
                watermarkContainer.invalidate();
                reziseViewDrawerLocation();
            }

            @Override
            public void onSurfaceChanged() {
                // Recomputed on every surface change, since resizing the preview container can
                // move the GL view relative to the watermark.
                reziseViewDrawerLocation();
            }
        });

        glSurfaceView.setOnGestureEventListener(new CameraGLSurfaceView.OnGestureEventListener() {
            @Override
            public void onTouchPoint(float x, float y, int areaWidth, int areaHeight) {
                cameraManager.focusOn(x, y, areaWidth, areaHeight);
            }

            @Override
            public void onGestureZoomIn(float distance) {
                cameraManager.focusZoomIn();
            }

            @Override
            public void onGestureZoomOut(float distance) {
                cameraManager.focusZoomOut();
            }
        });

        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both readers are armed on each click; the photo taker's callback stops itself,
                // so one click yields one saved photo.
                photoTaker.startRead();
                pixelsReader.startRead();
            }
        });
        photoTaker.setTakerCallback(new PhotoTaker.TakerCallback() {

            @Override
            public void onTake(final int[] argb, final int w, final int h) {
                // Stopped first so the following frames do not fire this callback again while the
                // save is in progress.
                photoTaker.stopRead();
                int[] newArray = new int[argb.length];
                System.arraycopy(argb, 0, newArray, 0, argb.length);

                // The first step runs on an IO thread and the second on the main thread. If
                // writing throws, path stays null and the second step does nothing.
                Observable.just(new Flow(argb, w, h))
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new Consumer<Flow>() {
                            @Override
                            public void accept(Flow data) throws Exception {
                                File pictureDirecotry = new File(Environment.getExternalStorageDirectory().getPath()
                                        + File.separator + "1"+File.separator+"相机");
                                if(!pictureDirecotry.exists()){
                                    pictureDirecotry.mkdirs();
                                }
                                File pictureFile = new File(pictureDirecotry, DateUtils.getDateEN()+".jpg");
                                BufferedOutputStream bos = null;
                                try {
                                    bos = new BufferedOutputStream(new FileOutputStream(pictureFile));
                                    // createBitmap needs an array of at least w*h colours, e.g.
                                    // 1080x1440 needs 1,555,200 ints; quality 100 is the highest
                                    // JPEG setting, and recycle frees the pixels once they are
                                    // compressed.
                                    Bitmap bt = Bitmap.createBitmap(data.argb, data.w, data.h, Bitmap.Config.ARGB_8888);
                                    bt.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                    bt.recycle();
                                    // The path is recorded only after compression returned without
                                    // an exception, which marks the save as done for the next
                                    // step.
                                    data.setPath(pictureFile.getPath());
                                } catch (Exception e){
                                    e.printStackTrace();
                                } finally {
                                    if(bos != null){
                                        try{
                                            bos.close();
                                        }catch (IOException e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Flow>() {
                            @Override
                            public void accept(Flow data) throws Exception {
                                if(data.getPath() == null){
                                    return;
                                }
                                Glide.with(ivPhotoPreview).load(new File(data.getPath())).into(ivPhotoPreview);
                            }
                        })
                        .subscribe();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        cameraManager.openCamera();
        // Message 0 starts the title clock; LocalHandler reposts it every second until onStop
        // removes it.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onPause() {
        // Preview stops before the activity pauses; onResume calls startPreviewCamera again to
        // restart it.
        cameraManager.stopPreview();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPreviewCamera();
    }

    @Override
    protected void onStop() {
        // The camera is released and the pending clock tick removed, so no reposting continues
        // while stopped; onStart restarts both.
        cameraManager.closeCamera();
        handler.removeMessages(0);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    void startPreviewCamera(){
        // Converts the Surface.ROTATION_* constant into degrees; a value outside the four cases
        // leaves 0.
        int displayRotation = getWindowManager().getDefaultDisplay().getRotation();
        int viewRotation = 0;
        if(displayRotation == Surface.ROTATION_0){
            viewRotation = 0;
        }
        else if(displayRotation == Surface.ROTATION_90){
            viewRotation = 90;
        }
        else if(displayRotation == Surface.ROTATION_180){
            viewRotation = 180;
        }
        else if(displayRotation == Surface.ROTATION_270){
            viewRotation = 270;
        }

        // Only sizes matching the 3:4 ratio for this rotation are requested, then one is chosen
        // with the expected-height argument 9999.
        List<CameraSize> previewSizes = cameraManager.getSupportedPreviewSizes(viewRotation, (float)(3.0/4.0));
        CameraSize previewSize = cameraManager.getSuitableSizeExpectHeight(previewSizes, 9999);
        // The container is resized first, and the camera gets the same rotation and size.
        resizeSurfaceView(viewRotation, previewSize);

        cameraManager.setPreviewSize(viewRotation, previewSize);

        // Before the GL surface exists only the size is applied; onSurfaceCreated calls this
        // method again to attach the texture and start.
        if(!surfaceCreated){
            return;
        }
        cameraManager.setPreviewTexture(camerInputSurfaceTexture);
        cameraManager.startPreview();
    }

    /**
     * Scales the preview container to the camera size's aspect ratio. With rotation 90 or 270 the
     * height fills the screen, e.g. preview 1440x1080 on a 1080-pixel-high screen gives a width of
     * 1080*1440/1080 = 1440. Otherwise the width fills the screen, e.g. 1080 wide gives a height
     * of 1080*1440/1080 = 1440. In the second case the renderer gets the size swapped, since the
     * container's height now scales with previewSize.width.
     */
    void resizeSurfaceView(int viewRotation, CameraSize previewSize){

        ViewGroup.LayoutParams lp = framePreviewContainer.getLayoutParams();
        if(viewRotation % 180 == 90){
            int w = previewSize.width;
            int h = previewSize.height;
            lp.height = getResources().getDisplayMetrics().heightPixels;
            lp.width = (int) (lp.height * (w*1.0f/h));

            renderer.setDataSize(previewSize.width, previewSize.height);
        }
        else{
            int w = previewSize.width;
            int h = previewSize.height;
            lp.width =getResources().getDisplayMetrics().widthPixels;
            lp.height = (int) (lp.width * (w*1.0f/h));

            renderer.setDataSize(previewSize.height, previewSize.width);
        }
        framePreviewContainer.setLayoutParams(lp);
    }

    /**
     * Places the watermark in GL view coordinates by subtracting screen positions. E.g. GL view at
     * (0,100) and watermark at (20,900) sized 300x80 give Rect(20, 800, 320, 880).
     */
    void reziseViewDrawerLocation(){
        int[] surfaceViewLocationOnScreen = new int[2];
        glSurfaceView.getLocationOnScreen(surfaceViewLocationOnScreen);

        int[] watermarkViewLocationOnScreen = new int[2];
        watermarkContainer.getLocationOnScreen(watermarkViewLocationOnScreen);

        int left = watermarkViewLocationOnScreen[0] - surfaceViewLocationOnScreen[0];
        int top = watermarkViewLocationOnScreen[1] - surfaceViewLocationOnScreen[1];

        viewDrawer.setVisibleRect(new Rect(left, top, left+watermarkContainer.getWidth(), top+watermarkContainer.getHeight()));
    }

    /**
     * Carries a captured frame through the save chain; path stays null unless the JPEG was
     * written.
     */
    public static class Flow{
        int[] argb;
        int w, h;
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

    /**
     * Each message sets the title to the current date text from DateUtils and reposts itself one
     * second later, forming a clock that runs from onStart until onStop.
     */
    class LocalHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            tvTitle.setText(DateUtils.getDateEN());
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}
