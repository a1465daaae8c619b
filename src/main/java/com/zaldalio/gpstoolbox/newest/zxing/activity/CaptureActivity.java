/*
 * Shows a camera preview on a SurfaceView and decodes its frames as QR and bar codes in the six
 * formats set in onCreate. onResume starts a decode thread, and the camera opens once the surface
 * exists. A frame is handed to that thread only while no other frame is being decoded, which the
 * volatile decoding flag tracks. The first frame that decodes ends the activity with its text.
 * onPause and surfaceDestroyed release the camera, and onPause also stops the decode thread.
 */
package com.zaldalio.gpstoolbox.newest.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zaldalio.gpstoolbox.R;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Scans a QR code or bar code with the camera and returns its text as the "result" extra
 * (RESULT_OK). Preview frames are decoded one at a time on a background thread.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private SurfaceView surfaceView;
    private TextView tvHint;
    /**
     * A single reader is reused for every frame; its hints are set once, and decode resets it
     * after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Set when a frame is posted and cleared from the decode thread after a failed attempt;
     * volatile because two threads touch it.
     */
    private volatile boolean decoding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_capture);
        surfaceView = findViewById(R.id.sv_capture_preview);
        tvHint = findViewById(R.id.tv_capture_hint);
        findViewById(R.id.iv_capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the formats keeps the reader from trying every format on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.DATA_MATRIX));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        decodeThread = new HandlerThread("qr_decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // Cleared so that a frame left pending at the last pause does not block decoding after the
        // return.
        decoding = false;
        SurfaceHolder holder = surfaceView.getHolder();
        // A surface that survived the pause gets no new surfaceCreated call, so the camera is
        // opened here. The null check avoids opening it twice.
        if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
            surfaceCreated(holder);
        }
    }

    @Override
    protected void onPause() {
        releaseCamera();
        if (decodeThread != null) {
            // quit drops decode tasks that are queued but have not started.
            decodeThread.quit();
            decodeThread = null;
        }
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // Rotates only the on-screen preview for a portrait screen; the frame bytes passed to
            // decode stay unrotated.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            // Continuous focus is set only where it is supported, because setting an unsupported
            // mode would make setParameters throw.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, such as a busy or missing camera, the camera is released and the
            // hint shows the failure text.
            releaseCamera();
            tvHint.setText(R.string.camera_open_fail_newest);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so that no frame arrives for a camera being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        // Frames that arrive during a decode are dropped, not queued, so the decode thread never
        // falls behind the preview.
        if (decoding || decodeHandler == null || cam == null) {
            return;
        }
        // The preview size is read here, before posting, because the camera may already be
        // released when the decode task runs.
        final Camera.Size size = cam.getParameters().getPreviewSize();
        decoding = true;
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, size.width, size.height);
                if (text != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent();
                            intent.putExtra("result", text);
                            // The flag stays true after a success, so no further frames are taken
                            // while the activity finishes.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    // The flag is cleared only after a failed decode, which lets the next frame
                    // in.
                    decoding = false;
                }
            }
        });
    }

    /**
     * The text of the code in a YUV preview frame, null when there is none.
     */
    String decode(byte[] yuv, int width, int height) {
        // Reads the first width×height bytes of the frame (its luminance plane) as grey levels,
        // over the whole uncropped and unmirrored frame. A 1280×720 preview reads 921600 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            // The reset in finally clears the reader's state after every attempt, whether it
            // succeeded or not.
            reader.reset();
        }
    }
}
