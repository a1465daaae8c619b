/*
 * Ties the camera to the surface's lifecycle: surfaceCreated and onResume open it on the surface,
 * and onPause and surfaceDestroyed release it. openCamera releases any held camera first, so one
 * Camera is held at a time. The watermark list is rebuilt from the service's last location and the
 * current time on create, on refresh and before each shot. The shutter's JPEG callback rotates the
 * frame, draws the rendered list onto it, writes the file and restarts the preview. The saved
 * paths collect in photos for the image browser.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.WatermarkTextAdapter;
import com.zaldalio.gpstoolbox.newest.camera.AutoTextureView;
import com.zaldalio.gpstoolbox.newest.camera.ShowSurfaceView;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.service.GpsService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A plain camera with a location and time watermark: the preview on the surface, the shutter
 * saves a JPEG with the watermark drawn in its lower left corner into the site photo folder.
 */
public class CameraEditActivity extends BaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.sfv_camera)
    ShowSurfaceView sfvCamera;
    @BindView(R.id.textureView_g)
    AutoTextureView mTextureView;
    @BindView(R.id.ib_back)
    ImageView ibBack;
    @BindView(R.id.ib_camera)
    ImageButton ibCamera;
    @BindView(R.id.ib_setting)
    ImageButton ibSetting;
    @BindView(R.id.ib_switch)
    ImageButton ibSwitch;
    @BindView(R.id.iv_fresh)
    ImageView ibFresh;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.riv_img)
    RoundedImageView ivImg;
    @BindView(R.id.ll_watermark)
    LinearLayout llWatermark;
    @BindView(R.id.rl_mark)
    RelativeLayout rlMark;
    @BindView(R.id.rv_watermark)
    RecyclerView rvWatermark;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.cb_res)
    CheckBox cbRes;
    @BindView(R.id.cb_scale)
    CheckBox cbScale;
    @BindView(R.id.vBg)
    View vBg;

    /**
     * Null whenever no camera is open, including after a failed open; the shutter checks it.
     */
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private WatermarkTextAdapter watermarkTextAdapter;
    /**
     * Paths saved by this activity instance, oldest first.
     */
    private final ArrayList<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_edit_activity);
        ButterKnife.bind(this);
        // Only the surface view shows the preview; the texture view and the focus mark stay
        // hidden.
        mTextureView.setVisibility(View.GONE);
        ivFocus.setVisibility(View.GONE);
        sfvCamera.getHolder().addCallback(this);
        watermarkTextAdapter = new WatermarkTextAdapter(this, null, null);
        rvWatermark.setLayoutManager(new LinearLayoutManager(this));
        rvWatermark.setAdapter(watermarkTextAdapter);
        freshWatermark();
    }

    /**
     * Location (the last fix) and time.
     */
    private void freshWatermark() {
        // Clears before adding, so each call rebuilds the rows as longitude, latitude, then time;
        // without a fix only the time row remains.
        watermarkTextAdapter.clear();
        if (GpsService.location != null) {
            watermarkTextAdapter.add(getString(R.string.lon_title), GPSFormatUtil.formatGPS(GpsService.location.getLongitude()), "gps");
            watermarkTextAdapter.add(getString(R.string.lat_title), GPSFormatUtil.formatGPS(GpsService.location.getLatitude()), "gps");
        }
        watermarkTextAdapter.add(getString(R.string.time_title), DateUtils.getDateEN(), "time");
        watermarkTextAdapter.hideEditIcon();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause released the camera, so it is reopened here when the surface reports ready;
        // otherwise surfaceCreated opens it once the surface exists.
        if (sfvCamera.isReady()) {
            openCamera(sfvCamera.getHolder());
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        super.onPause();
    }

    private void openCamera(SurfaceHolder holder) {
        // Releasing first lets this serve both the first open and the camera switch; Camera.open
        // throws while the camera is still held.
        releaseCamera();
        try {
            camera = Camera.open(cameraId);
            // The preview is turned a fixed 90 degrees whatever the device rotation or camera.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            // After a failed open, camera is null, so the shutter does nothing until a later open
            // succeeds.
            tvScene.setText(R.string.camera_open_fail_newest);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and camera is then nulled so that a second
            // call does nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @OnClick({R.id.ib_switch, R.id.iv_fresh, R.id.ib_camera, R.id.ib_back, R.id.ib_setting, R.id.riv_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_switch:
                // Flips between the back and front cameras and reopens on the same surface.
                cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                        ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                openCamera(sfvCamera.getHolder());
                break;
            case R.id.iv_fresh:
                freshWatermark();
                break;
            case R.id.ib_setting:
                startActivity(new Intent(this, WatermarkEditActivity.class));
                break;
            case R.id.ib_camera:
                if (!UIUtils.isDoubleClick() && camera != null) {
                    // Rebuilt before the shot so that the panel drawn into the photo shows the
                    // current fix and time.
                    freshWatermark();
                    camera.takePicture(null, null, (data, cam) -> {
                        savePhoto(data);
                        // The preview stops after takePicture, so it is restarted once the photo
                        // is saved.
                        cam.startPreview();
                    });
                }
                break;
            case R.id.riv_img:
                if (!photos.isEmpty()) {
                    Intent intent = new Intent(this, ImageBrowserActivity.class);
                    intent.putStringArrayListExtra("imgs", photos);
                    // Opens the browser at the newest photo.
                    intent.putExtra("position", photos.size() - 1);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Draws the watermark panel into the photo's lower left corner and saves it.
     */
    private void savePhoto(byte[] data) {
        Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        // Turns the frame by the sensor orientation; e.g. 90 degrees makes a 4000×3000 frame
        // 3000×4000.
        matrix.postRotate(info.orientation);
        Bitmap rotated = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
        // A mutable copy is needed so a Canvas can draw on it. createBitmap may return the source
        // itself when no rotation applies, hence the check before recycling.
        Bitmap out = rotated.copy(Bitmap.Config.ARGB_8888, true);
        if (rotated != photo) {
            rotated.recycle();
        }
        photo.recycle();
        // Skipped while the list has no size yet, since a bitmap of zero width or height cannot be
        // created.
        if (rvWatermark.getWidth() > 0 && rvWatermark.getHeight() > 0) {
            Bitmap mark = Bitmap.createBitmap(rvWatermark.getWidth(), rvWatermark.getHeight(), Bitmap.Config.ARGB_8888);
            rvWatermark.draw(new Canvas(mark));
            // Shrinks the panel to at most 70% of the photo's width and never enlarges it. A
            // 1080-pixel panel keeps scale 1 on a 3000-pixel photo, and gets 504/1080 ≈ 0.47 on a
            // 720-pixel one.
            float scale = Math.min(1f, out.getWidth() * 0.7f / mark.getWidth());
            Bitmap scaled = Bitmap.createScaledBitmap(mark, (int) (mark.getWidth() * scale), (int) (mark.getHeight() * scale), true);
            // Drawn at the left edge, with its bottom aligned to the photo's bottom.
            new Canvas(out).drawBitmap(scaled, 0, out.getHeight() - scaled.getHeight(), null);
        }
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Named by the current time in milliseconds; the folder is created on first use.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG quality 90; the path is recorded and the thumbnail set only if the file could
            // be opened.
            out.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            photos.add(file.getPath());
            // The thumbnail is 120 pixels wide and keeps the photo's aspect, so a 3000×4000 photo
            // gives 120×160. max(1, …) keeps a zero width from dividing by zero.
            ivImg.setImageBitmap(Bitmap.createScaledBitmap(out, 120, 120 * out.getHeight() / Math.max(1, out.getWidth()), true));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The full bitmap is freed whether or not the save worked; the thumbnail is a separate
            // bitmap.
            out.recycle();
        }
    }
}
