/*
 * Runs a barcode scanning screen. Camera frames reach the screen through a GL renderer, and a
 * pixel reader hands each rendered frame, cropped to the on-screen scan rectangle, to a decode
 * handler on its own worker thread. Its callbacks either return the text to the caller (normal
 * mode) or store it in the selected cell of a row-by-column grid (fast mode). Reading is stopped
 * as each frame is handed off, and it restarts when a result is rejected or fails, when the user
 * retries, or when a cell is selected. Camera open, preview and close follow the activity
 * lifecycle, and preview waits until the GL surface exists.
 */
package com.lib.highvoltage.activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerBoxRowColRcylAdapter;
import com.lib.highvoltage.camera.CameraManager;
import com.lib.highvoltage.camera.CameraSize;
import com.lib.highvoltage.camera.renderer.CameraGLRenderer;
import com.lib.highvoltage.camera.renderer.drawer.CameraDrawer;
import com.lib.highvoltage.camera.renderer.drawer.PixelsReader;
import com.lib.highvoltage.camera.view.CameraGLSurfaceView;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.zxing.BeepManager;
import com.lib.highvoltage.zxing.DecodeHandler;
import com.lib.highvoltage.zxing.Worker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ScannerActivity extends BaseActivity implements DecodeHandler.OnDecodeCallback {
    /**
     * Intent extra keys read by initInputData; KEY_MODE and KEY_FAST_MODE_EXT_ITEMS are also
     * written into the result intent, so a fast-mode result can be passed back in on the next
     * launch.
     */
    public static final String KEY_MODE = "key_mode";
    public static final String KEY_RESULT_MIN_LEN = "key_result_min_len";
    public static final String KEY_FAST_MODE_ROW = "key_fast_mode_row";
    public static final String KEY_FAST_MODE_COL = "key_fast_mode_col";
    public static final String KEY_FAST_MODE_INDEX = "key_fast_mode_index";
    public static final String KEY_FAST_MODE_EXT_ITEMS = "key_fast_mode_ext_items";
    public static final String KEY_FAST_MODE_ROW_INDEX = "key_fast_mode_row_index";
    public static final String KEY_FAST_MODE_COL_INDEX = "key_fast_mode_col_index";
    public static final int MODE_NORMAL = 0;//普通扫码模式
    public static final int MODE_FASTER = 1;// 快速扫码模式

    private Worker worker;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    private DecodeHandler decodeHandler;

    SurfaceTexture camerInputSurfaceTexture;
    CameraDrawer cameraDrawer;
    PixelsReader pixelsReader;
    CameraGLSurfaceView glSurfaceView;
    View framePreviewContainer;
    View vScanRect;
    ImageView ivSwitchLight;
    TextView tvFastTitle;
    TextView tvFastQrcode;
    RecyclerView rcylBoxItems;
    Button btnFastComplete;
    View scanLine;

    private boolean surfaceCreated = false;
    private CameraGLRenderer renderer;
    /**
     * Set from the launch intent in initInputData before any view is built, so every later
     * isFasterMode check sees the caller's choice.
     */
    private int mode = MODE_NORMAL;
    private boolean isWarrant = true;
    private boolean lightChecked = false;
    /**
     * Results shorter than this are discarded in onDecodeSuccess; the default of 0 accepts any
     * non-empty text.
     */
    private int minLen;

    //---------------------------仅用于快速扫码模式下---------------------------------------------------
    private int row;
    private int col;
    private int rowIndex;
    private int colIndex;
    /**
     * Stays null when the extra is missing, empty or not valid JSON, and the grid then starts with
     * no stored numbers.
     */
    private List<PowerBoxItem> boxItems;
    PowerBoxRowColRcylAdapter boxRowColRcylAdapter;
    /**
     * The grid cell that receives the next scanned number; null until the user picks a cell, and
     * saveBoxItemNumber reads it without a null check.
     */
    PowerBoxRowColRcylAdapter.RowAndCol selectedRowCol;

    private boolean isFasterMode() {
        return mode == MODE_FASTER;
    }

    @Override
    public void onDecodeSuccess(DecodeHandler.ImageFrame frame, final Result result) {
        // Rejected results restart reading so scanning continues; for example, with minLen 10 a
        // decoded "12345" (length 5) is ignored and the next frame is read.
        if (result == null || TextUtils.isEmpty(result.getText()) || result.getText().length() < minLen) {
            pixelsReader.startRead();
            return;
        }
        beepManager.playBeepSoundAndVibrate();
        if (isFasterMode()) {
            Log.i("wgg", "onDecodeSuccess()-->" + result.getText());
            final String number = result.getText();
            // A fast-mode code whose length is not 21 needs confirmation: "retry" restarts
            // reading, and "save" stores it anyway; until one is pressed, reading stays stopped.
            if (number.length() != 21) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("扫描的条码 " + number.length() + " 位，请确认是否保存？")
                        .setTitle("提示信息")
                        .setNegativeButton("重新扫码", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                pixelsReader.startRead();
                            }
                        })
                        .setNeutralButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveBoxItemNumber(number);
                            }
                        })
                        .show();
                return;
            }
            // A 21-character code is stored without asking.
            saveBoxItemNumber(number);
        } else {
            // Normal mode returns the text under the "result" extra together with the mode, then
            // closes the screen.
            Intent intent = new Intent();
            intent.putExtra(KEY_MODE, MODE_NORMAL);
            intent.putExtra("result", result.getText());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Overwrites the number of an item already in the cell, or creates one that carries the cell's
     * row and column so initBoxRowColItems can place it again next time. Reading is not restarted
     * here, so the next scan starts only when the user selects a cell.
     */
    private void saveBoxItemNumber(final String number) {
        Object item = selectedRowCol.getItem();
        if (item instanceof PowerBoxItem) {
            ((PowerBoxItem) item).setNumber(number);
        } else {
            PowerBoxItem powerBoxItem = new PowerBoxItem();
            powerBoxItem.setNumber(number);
            powerBoxItem.setRowIndex(selectedRowCol.getRowIndex());
            powerBoxItem.setColIndex(selectedRowCol.getColIndex());
            selectedRowCol.setItem(powerBoxItem);
        }
        // The label refresh and the hiding of the scan line are posted to the UI thread because
        // both touch views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showBoxItemInfo();
                stopAnim();
            }
        });
    }

    @Override
    public void onDecodeFailed() {
        // A failed decode just rearms the reader for the next frame.
        pixelsReader.startRead();
    }

    @Override
    public void onStartDecode() {
    }

    private void initInputData(Intent intent) {
        mode = intent.getIntExtra(KEY_MODE, MODE_NORMAL);
        minLen = intent.getIntExtra(KEY_RESULT_MIN_LEN, 0);
        if (mode == MODE_FASTER) {
            // Grid size and indexes default to 1 when the caller leaves them out.
            row = intent.getIntExtra(KEY_FAST_MODE_ROW, 1);
            col = intent.getIntExtra(KEY_FAST_MODE_COL, 1);
            rowIndex = intent.getIntExtra(KEY_FAST_MODE_ROW_INDEX, 1);
            colIndex = intent.getIntExtra(KEY_FAST_MODE_COL_INDEX, 1);
            String fastModeItems = intent.getStringExtra(KEY_FAST_MODE_EXT_ITEMS);
            Log.d("wgg", "快速扫描:" + fastModeItems);
            if (!TextUtils.isEmpty(fastModeItems)) {
                // Malformed JSON is logged and swallowed, leaving boxItems null instead of
                // aborting the screen.
                try {
                    boxItems = new Gson().fromJson(fastModeItems, new TypeToken<List<PowerBoxItem>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
            Log.d("wgg", "快速扫描: boxItems=" + (boxItems != null ? boxItems.size() : 0));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.activity_scanner);
        // Without the camera permission, the method returns before the views, camera, worker and
        // handler are created. isWarrant stays false, and every lifecycle method checks it so it
        // never touches those null fields. A grant in the prompt recreates the screen (see
        // onRequestPermissionsResult), which then takes the path below.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            isWarrant = false;
            ToastUtils.showToast("请打开相机权限");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        isWarrant = true;
        // findView must run before initView, which wires listeners onto those views; the camera
        // manager, worker and handler are created afterwards but are used only by callbacks that
        // fire later.
        findView();
        initView();
        beepManager = new BeepManager(this);
        cameraManager = new CameraManager(getApplicationContext());
        worker = new Worker("qr-decode");
        // The handler is bound to the worker's looper, so decoding runs on that thread rather than
        // the main thread.
        decodeHandler = new DecodeHandler(worker.getLooper(), 768);
        decodeHandler.setOnDecodeCallback(this);
        // The fast-mode grid is built and then filled with the items parsed from the intent.
        if (isFasterMode()) {
            initBoxRowColsRcylView();
            initBoxRowColItems();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 recreates the screen; a denial leaves it without camera
        // views.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    private void findView() {
        glSurfaceView = findViewById(R.id.glSurfaceView);
        framePreviewContainer = findViewById(R.id.rl_preview_container);
        vScanRect = findViewById(R.id.v_scan_rect);
        ivSwitchLight = findViewById(R.id.iv_switch_light);
        tvFastTitle = findViewById(R.id.tv_fast_title);
        tvFastQrcode = findViewById(R.id.tv_fast_qrcode);
        rcylBoxItems = findViewById(R.id.rcyl_box_items);
        btnFastComplete = findViewById(R.id.btn_fast_complete);
        scanLine = findViewById(R.id.scan_line);
    }

    private void initView() {
        // The fast-mode title, code label, grid and complete button are shown only in fast mode.
        if (isFasterMode()) {
            tvFastTitle.setVisibility(View.VISIBLE);
            tvFastQrcode.setVisibility(View.VISIBLE);
            rcylBoxItems.setVisibility(View.VISIBLE);
            btnFastComplete.setVisibility(View.VISIBLE);
        } else {
            tvFastTitle.setVisibility(View.GONE);
            tvFastQrcode.setVisibility(View.GONE);
            rcylBoxItems.setVisibility(View.GONE);
            btnFastComplete.setVisibility(View.GONE);
        }
        renderer = new CameraGLRenderer();
        // A GLES 2 context renders only on request; the frame-available listener set in
        // onSurfaceCreated calls requestRender for each camera frame. The camera drawer is added
        // before the pixel reader.
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(renderer);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        cameraDrawer = new CameraDrawer();
        renderer.addDrawer(cameraDrawer);
        pixelsReader = new PixelsReader();
        renderer.addDrawer(pixelsReader);

        ivSwitchLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon follows lightChecked, which flips on each tap alongside switchFlash.
                if (lightChecked) {
                    ivSwitchLight.setImageResource(R.drawable.friend_dtselected);
                    lightChecked = false;
                } else {
                    ivSwitchLight.setImageResource(R.drawable.friend_highlighted);
                    lightChecked = true;
                }
                cameraManager.switchFlash();
            }
        });
        renderer.setOnGLRenderStatusListener(new CameraGLRenderer.OnRendererStatusListener() {
            @Override
            public void onSurfaceCreated() {
                // surfaceCreated gates startPreviewCamera: onResume can run before the GL surface
                // exists, so the first preview start then happens here once the input texture is
                // available.
                surfaceCreated = true;
                camerInputSurfaceTexture = cameraDrawer.getInputSurfaceTexture();
                camerInputSurfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        glSurfaceView.requestRender();
                    }
                });
                startPreviewCamera();
                reziseViewDrawerLocation();
            }

            @Override
            public void onSurfaceChanged() {
                reziseViewDrawerLocation();
            }
        });
        glSurfaceView.setOnGestureEventListener(new CameraGLSurfaceView.OnGestureEventListener() {
            @Override
            public void onTouchPoint(float x, float y, int viewWidth, int viewHeight) {
                cameraManager.focusOn(x, y, viewWidth, viewHeight);
            }

            @Override
            public void onGestureZoomIn(float scale) {
                cameraManager.focusZoomIn();
            }

            @Override
            public void onGestureZoomOut(float scale) {
                cameraManager.focusZoomOut();
            }
        });
        pixelsReader.setReaderCallback(new PixelsReader.ReaderCallback() {
            @Override
            public void onRead(int[] pixel, int width, int height) {
                // Frames that arrive while the decoder is busy are dropped. Otherwise reading
                // stops, and the pixels are copied so the frame sent to the worker does not share
                // the array given to this callback.
                if (decodeHandler.isBusy()) {
                    return;
                }
                pixelsReader.stopRead();
                int[] p = new int[pixel.length];
                System.arraycopy(pixel, 0, p, 0, pixel.length);
                DecodeHandler.ImageFrame frame = new DecodeHandler.ImageFrame(p, width, height);
                // The crop rectangle is recomputed per frame from the current view positions, then
                // the frame is posted as a message with what 1.
                frame.setRect(getCropRect());
                Message message = Message.obtain();
                message.what = 1;
                message.obj = frame;
                decodeHandler.sendMessage(message);
            }
        });
        btnFastComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Only cells holding a PowerBoxItem are returned; empty cells are skipped, and a
                // grid with none yields the JSON "[]".
                List<PowerBoxRowColRcylAdapter.RowAndCol> rowAndColList = boxRowColRcylAdapter.getItems();
                List<PowerBoxItem> boxItems = new ArrayList<>();
                for (PowerBoxRowColRcylAdapter.RowAndCol rac : rowAndColList) {
                    Object item = rac.getItem();
                    if (item instanceof PowerBoxItem) {
                        boxItems.add((PowerBoxItem) item);
                    }
                }
                String content = new Gson().toJson(boxItems);
                intent.putExtra(KEY_MODE, MODE_FASTER);
                intent.putExtra(KEY_FAST_MODE_EXT_ITEMS, content);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Normal mode starts reading and the scan line at once. Fast mode waits for a cell
        // selection and only resumes an existing animator; after a save, stopAnim has cleared it,
        // so nothing resumes.
        if (isWarrant) {
            cameraManager.openCamera();
            showBoxItemInfo();
            if (!isFasterMode()) {
                pixelsReader.startRead();
                startScanAnimTrans();
            } else if (objectAnimatorX != null) {
                objectAnimatorX.start();
            }
        }
    }

    @Override
    protected void onPause() {
        if (isWarrant) {
            // Preview stops on pause; onResume restarts it through startPreviewCamera, which picks
            // the size again for the current rotation.
            cameraManager.stopPreview();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isWarrant) {
            startPreviewCamera();
        }
    }

    @Override
    protected void onStop() {
        if (isWarrant) {
            // Closing the camera, stopping reads and cancelling the animator here means nothing is
            // captured or animated while the screen is not visible.
            cameraManager.closeCamera();
            pixelsReader.stopRead();
            if (objectAnimatorX != null) {
                objectAnimatorX.cancel();
            }
            beepManager.close();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (isWarrant) {
            // Quitting the worker ends the decode thread that was created in onCreate.
            worker.quit();
        }
        super.onDestroy();
    }

    void reziseViewDrawerLocation() {
    }

    void startPreviewCamera() {
        if (!surfaceCreated) {
            return;
        }
        // Converts the display rotation to degrees (ROTATION_90 gives 90), picks a preview size
        // from the supported list, and sizes the container before setting the preview size and
        // texture. The renderer receives the data size before preview starts.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        int degree = 0;
        switch(rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        List<CameraSize> cameraSizeList = cameraManager.getSupportedPreviewSizes(degree, 0.75f);
        CameraSize size = cameraManager.getSuitableSizeExpectHeight(cameraSizeList, 9999);
        resizeSurfaceView(degree, size);
        cameraManager.setPreviewSize(degree, size);
        cameraManager.setPreviewTexture(camerInputSurfaceTexture);
        renderer.setDataSize(size.width, size.height);
        cameraManager.startPreview();
    }

    /**
     * 调整预览容器的大小
     */
    void resizeSurfaceView(int degree, CameraSize cameraSize) {
        ViewGroup.LayoutParams params = framePreviewContainer.getLayoutParams();
        int cWidth;
        int cHeight;
        // With a 90 or 270 degree rotation the container fills the screen height, and its width is
        // that height times the size's width/height. For example, 1280x960 on a 2000-pixel-high
        // screen gives a width of 2666.
        if ((degree % 180) == 90) {
            cWidth = cameraSize.width;
            cHeight = cameraSize.height;
            params.height = getResources().getDisplayMetrics().heightPixels;
            float whRatio = cWidth * 1.0f / cHeight;
            int measureWidth = (int) (params.height * whRatio);
            params.width = measureWidth;
        } else {
            cHeight = cameraSize.height;
            cWidth = cameraSize.width;
            // Otherwise it fills the screen width, and the height is that width times
            // width/height. For example, 1080 wide with 1280x960 gives 1440.
            params.width = getResources().getDisplayMetrics().widthPixels;
            float whRatio = cWidth * 1.0f / cHeight;
            int measureHeight = (int) (params.width * whRatio);
            params.height = measureHeight;
        }
        framePreviewContainer.setLayoutParams(params);
    }

    /**
     * Gives the scan rectangle in the GL view's own coordinates by subtracting the two on-screen
     * positions. For example, the GL view at (0,100) and an 800x800 scan rect at (140,400) give
     * (140,300,940,1100).
     */
    Rect getCropRect() {
        int[] glviewLoc = new int[2];
        glSurfaceView.getLocationOnScreen(glviewLoc);
        int[] vwLoc = new int[2];
        vScanRect.getLocationOnScreen(vwLoc);
        int left = vwLoc[0] - glviewLoc[0];
        int top = vwLoc[1] - glviewLoc[1];
        int right = left + vScanRect.getWidth();
        int bottom = top + vScanRect.getHeight();
        return new Rect(left, top, right, bottom);
    }

    private void startScanAnimTrans() {
        // Posted so it runs after layout, when the scan rect's width is known. The animator is
        // built once and then reused; it moves the line from 0 to that width in 2 seconds and
        // back, forever.
        vScanRect.post(new Runnable() {
            @Override
            public void run() {
                scanLine.setVisibility(View.VISIBLE);
                int width = vScanRect.getWidth();
                if (objectAnimatorX == null) {
                    float[] translate = new float[]{0, width};
                    objectAnimatorX = ObjectAnimator.ofFloat(scanLine, "translationX", translate);
                    objectAnimatorX.setDuration(2000);
                    // 顺逆反复
                    objectAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
                    // 无限重复
                    objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
                }
                objectAnimatorX.start(); // 开启动画
                Log.d("wgg", "startScanAnimTrans");
            }
        });
    }

    ObjectAnimator objectAnimatorX = null;

    /**
     * Clearing the animator makes the next startScanAnimTrans build a new one from the current
     * width.
     */
    private void stopAnim() {
        Log.d("wgg", "stopAnim");
        if (objectAnimatorX != null) {
            objectAnimatorX.cancel(); // 取消动画
            objectAnimatorX = null;
        }
        scanLine.setVisibility(View.GONE);
    }

    private void initBoxRowColsRcylView() {
        rcylBoxItems.setItemAnimator(new DefaultItemAnimator());
        //初始化布局管理器
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        rcylBoxItems.setLayoutManager(manager);
        rcylBoxItems.setHasFixedSize(true);
        //初始化适配器
        boxRowColRcylAdapter = new PowerBoxRowColRcylAdapter(rcylBoxItems);
        rcylBoxItems.setAdapter(boxRowColRcylAdapter);
        // Selecting a cell records it, refreshes the labels and restarts reading and the scan
        // line; this listener is the only place that starts reading in fast mode.
        boxRowColRcylAdapter.setOnItemSelectListener(new PowerBoxRowColRcylAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelectChanged() {
                Log.d("wgg", "onItemSelectChanged()--->");
                selectedRowCol = boxRowColRcylAdapter.getSelectedItem();
                showBoxItemInfo();
                pixelsReader.startRead();
                startScanAnimTrans();
            }
        });
    }

    void initBoxRowColItems() {
        // After the grid is built, each stored item is placed by its row and column indexes; items
        // whose position getItem does not find are dropped.
        boxRowColRcylAdapter.init(row, col);
        if (boxItems != null) {
            for (PowerBoxItem item : boxItems) {
                PowerBoxRowColRcylAdapter.RowAndCol rac = boxRowColRcylAdapter.getItem(item.getRowIndex(), item.getColIndex());
                if (rac != null) {
                    rac.setItem(item);
                }
            }
        }
    }

    void showBoxItemInfo() {
        Log.d("wgg", "showBoxItemInfo()--->");
        // With no selection both labels are hidden. Otherwise the title shows the cell as
        // row-column, such as "2-3"; Locale.ROOT keeps the digits ASCII.
        if (selectedRowCol == null) {
            tvFastTitle.setVisibility(View.GONE);
            tvFastQrcode.setVisibility(View.GONE);
        } else {
            tvFastTitle.setVisibility(View.VISIBLE);
            tvFastQrcode.setVisibility(View.VISIBLE);
            tvFastTitle.setText(String.format(Locale.ROOT, "当前表位\n\n%d-%d", selectedRowCol.getRowIndex(), selectedRowCol.getColIndex()));
            Object item = selectedRowCol.getItem();
            if (item instanceof PowerBoxItem) {
                PowerBoxItem boxItem = (PowerBoxItem) item;
                tvFastQrcode.setText(String.format(Locale.ROOT, "条码\n%s", boxItem.getNumber()));
            } else {
                // A selected cell with no stored item shows an empty code label.
                tvFastQrcode.setText(null);
            }
        }
    }
}
