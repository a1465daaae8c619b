/*
 * Scans barcodes from a camera preview drawn through OpenGL and hands the decoded text back to the
 * calling activity. The camera writes frames into the camera drawer's SurfaceTexture, and each new
 * frame requests a render. The pixel reader then passes the rendered pixels, together with the
 * scan rectangle as a crop, to a decode handler on the worker's looper. Decode callbacks resume
 * reading when a frame fails or gives too short a text. In normal mode the first accepted result
 * closes the activity, while in faster mode each result fills the selected cell of a row/column
 * grid and the complete button returns all filled cells as JSON.
 */
package com.lib.railway.activitys;

import android.animation.ObjectAnimator;
import android.content.Intent;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.lib.railway.R;
import com.lib.railway.adapters.PowerBoxRowColRcylAdapter;
import com.lib.railway.camera.CameraManager;
import com.lib.railway.camera.CameraSize;
import com.lib.railway.camera.renderer.CameraGLRenderer;
import com.lib.railway.camera.renderer.drawer.CameraDrawer;
import com.lib.railway.camera.renderer.drawer.PixelsReader;
import com.lib.railway.camera.view.CameraGLSurfaceView;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.zxing.BeepManager;
import com.lib.railway.zxing.DecodeHandler;
import com.lib.railway.zxing.Worker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered with decodeHandler as its callback, so every decode outcome comes back through the
 * three callback methods below.
 */
public class ScannerActivity extends BaseActivity implements DecodeHandler.OnDecodeCallback {

    /**
     * Built on the worker's looper in onCreate; it receives frames from the pixel reader callback
     * and reports through onDecodeSuccess or onDecodeFailed.
     */
    private DecodeHandler decodeHandler;

    CameraGLSurfaceView glSurfaceView;
    /**
     * Set only in onSurfaceCreated; startPreviewCamera returns at once while this is false, so a
     * call from onResume before the GL surface exists does nothing.
     */
    private boolean surfaceCreated = false;
    private CameraGLRenderer renderer;
    CameraDrawer cameraDrawer;
    PixelsReader pixelsReader;
    private CameraManager cameraManager;
    /**
     * Taken from cameraDrawer once the GL surface exists; the camera writes into it, and its frame
     * listener triggers each render.
     */
    SurfaceTexture camerInputSurfaceTexture;


    View vScanRect;
    ImageView ivSwitchLight;
    TextView tvFastTitle;
    TextView tvFastQrcode;
    RecyclerView rcylBoxItems;
    Button btnFastComplete;

    private BeepManager beepManager;
    View framePreviewContainer;
    /**
     * Decoded texts shorter than this are dropped and reading resumes; it defaults to 0, so any
     * non-empty text is accepted.
     */
    private int minLen;
    private Worker worker;

    /**
     * Intent extra keys shared with the caller; KEY_MODE and KEY_FAST_MODE_EXT_ITEMS are also
     * written into the result intent.
     */
    public static final String KEY_FAST_MODE_INDEX = "key_fast_mode_index";
    public static final String KEY_FAST_MODE_ROW = "key_fast_mode_row";
    public static final String KEY_FAST_MODE_COL = "key_fast_mode_col";
    public static final String KEY_FAST_MODE_ROW_INDEX = "key_fast_mode_row_index";
    public static final String KEY_FAST_MODE_COL_INDEX = "key_fast_mode_col_index";
    public static final String KEY_FAST_MODE_EXT_ITEMS = "key_fast_mode_ext_items";
    public static final String KEY_MODE = "key_mode";
    public static final String KEY_RESULT_MIN_LEN = "key_result_min_len";
    public static final int MODE_NORMAL = 0;
    public static final int MODE_FASTER = 1;
    /**
     * Read from KEY_MODE; any value other than MODE_FASTER takes the normal-mode paths.
     */
    private int mode = 0;
    /**
     * Tracks only which icon is shown; switchFlash is called on every tap whatever this holds.
     */
    private boolean lightChecked = false;
    private int row;
    private int col;
    private int rowIndex;
    private int colIndex;
    PowerBoxRowColRcylAdapter boxRowColRcylAdapter;
    /**
     * The grid cell that faster-mode results are written into; it stays null until the user picks
     * a cell, and showBoxItemInfo hides the info texts while it is null.
     */
    PowerBoxRowColRcylAdapter.RowAndCol selectedRowCol;
    /**
     * Created lazily in startScanAnimTrans and reset to null by stopAnim, so the next start builds
     * a new animator from the current rectangle width.
     */
    ObjectAnimator objectAnimatorX = null;
    /**
     * Parsed from the intent JSON; it stays null when the extra is empty or fails to parse.
     */
    private List<PowerBoxItem> boxItems;
    View scanLine;

    private boolean isFasterMode() {
        return mode == MODE_FASTER;
    }

    @Override
    public void onStartDecode() {

    }

    @Override
    public void onDecodeSuccess(DecodeHandler.ImageFrame frame, final Result result) {
        // A null result, an empty text or a text shorter than minLen resumes reading so scanning
        // continues; with minLen 10, a decoded "12345" is discarded.
        if (result != null) {
            if (TextUtils.isEmpty(result.getText()) || result.getText().length() < minLen) {
                pixelsReader.startRead();
                return;
            }
            beepManager.playBeepSoundAndVibrate();// 播放声音、震动
            // Faster mode updates the selected cell's existing item or creates one carrying the
            // cell's indices; reading is not resumed here, so scanning pauses until another cell
            // is selected.
            if (isFasterMode()) {
                Log.i("wgg", "onDecodeSuccess()-->" + result.getText());
                Object item = selectedRowCol.getItem();
                if (item instanceof PowerBoxItem) {
                    ((PowerBoxItem) item).setNumber(result.getText());
                } else {
                    PowerBoxItem boxItem = new PowerBoxItem();
                    boxItem.setNumber(result.getText());
                    boxItem.setRowIndex(selectedRowCol.getRowIndex());
                    boxItem.setColIndex(selectedRowCol.getColIndex());
                    selectedRowCol.setItem(boxItem);
                }
                // 显示出来，更新UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showBoxItemInfo();
                        stopAnim();
                    }
                });

            } else {
                // Normal mode returns the text under "result" with MODE_NORMAL and finishes after
                // the first accepted result.
                Intent intent = new Intent();
                intent.putExtra(KEY_MODE, MODE_NORMAL);
                intent.putExtra("result", result.getText());
                setResult(RESULT_OK, intent);
                finish();
            }

        } else {
            pixelsReader.startRead();
        }
    }


    @Override
    public void onDecodeFailed() {
        // Resumes reading so that a later rendered frame gets decoded.
        pixelsReader.startRead();
    }


    /**
     * Row and column counts default to 1; a JSON syntax error is only printed and leaves boxItems
     * null, so the grid then starts empty.
     */
    private void initInputData(Intent intent) {
        mode = intent.getIntExtra(KEY_MODE, MODE_NORMAL);
        this.minLen = intent.getIntExtra(KEY_RESULT_MIN_LEN, 0);
        if (mode == MODE_FASTER) {
            row = intent.getIntExtra(KEY_FAST_MODE_ROW, 1);
            col = intent.getIntExtra(KEY_FAST_MODE_COL, 1);
            rowIndex = intent.getIntExtra(KEY_FAST_MODE_ROW_INDEX, 1);
            colIndex = intent.getIntExtra(KEY_FAST_MODE_COL_INDEX, 1);
            String listJson = intent.getStringExtra(KEY_FAST_MODE_EXT_ITEMS);
            Log.d("wgg", "快速扫描:" + listJson);
            if (!TextUtils.isEmpty(listJson)) {
                Gson gson = new Gson();
                try {
                    // The TypeToken keeps the element type, so Gson builds PowerBoxItem objects
                    // instead of generic maps.
                    this.boxItems = gson.fromJson(listJson, new TypeToken<List<PowerBoxItem>>() {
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
        Intent intent = getIntent();
        // Runs before the view setup because initView and the faster-mode branch below both branch
        // on mode.
        initInputData(intent);
        setContentView(R.layout.railway_activity_scanner);
        findView();
        initView();
        beepManager = new BeepManager(this);
        cameraManager = new CameraManager(getApplicationContext());
        worker = new Worker("qr-decode");
        // Messages sent to decodeHandler are handled on the looper supplied by worker.
        decodeHandler = new DecodeHandler(worker.getLooper(), 768);
        decodeHandler.setOnDecodeCallback(this);

        // The grid exists only in faster mode; in normal mode boxRowColRcylAdapter stays null and
        // the complete button is hidden.
        if (isFasterMode()) {
            initBoxRowColsRcylView();
            initBoxRowColItems();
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


        // 1、创建Renderer
        renderer = new CameraGLRenderer();

        // 3、配置GLSurfaceView
        glSurfaceView.setEGLContextClientVersion(2);
        glSurfaceView.setRenderer(renderer);
        // In this mode a frame is drawn only when requestRender is called, which the
        // frame-available listener does for each camera frame.
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        // 4、创建并添加CameraPreviewDrawer
        cameraDrawer = new CameraDrawer();
        renderer.addDrawer(cameraDrawer);

        // 5、创建并添加PixelsReader
        pixelsReader = new PixelsReader();
        renderer.addDrawer(pixelsReader);

        // 6. 打开关闭闪光灯
        ivSwitchLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lightChecked) {
                    lightChecked = false;
                    ivSwitchLight.setImageResource(R.drawable.friend_dtselected);
                } else {
                    lightChecked = true;
                    ivSwitchLight.setImageResource(R.drawable.friend_highlighted);
                }
                cameraManager.switchFlash();// 打开手电筒
            }
        });

        // 7. 监听Renderer状态
        renderer.setOnGLRenderStatusListener(new CameraGLRenderer.OnRendererStatusListener() {
            @Override
            public void onSurfaceCreated() {
                // Marks the surface ready, wires the frame listener and then starts the preview,
                // which covers the case where onResume ran before the surface existed.
                surfaceCreated = true;
                // surface create完毕,初始化 Camera Texture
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

        // 8. 点击聚焦
        glSurfaceView.setOnGestureEventListener(new CameraGLSurfaceView.OnGestureEventListener() {
            @Override
            public void onTouchPoint(float x, float y, int width, int height) {
                cameraManager.focusOn(x, y, width, height);
            }

            @Override
            public void onGestureZoomIn(float size) {
                cameraManager.focusZoomIn();
            }

            @Override
            public void onGestureZoomOut(float size) {
                cameraManager.focusZoomOut();
            }
        });

        // 9. 接收PixelsReader回调
        pixelsReader.setReaderCallback(new PixelsReader.ReaderCallback() {
            @Override
            public void onRead(int[] pixels, int width, int height) {
                // While a decode is in progress the frame is dropped and reading stays on, so a
                // later frame is tried.
                if (decodeHandler.isBusy()) {
                    return;
                }
                // Reading stops until a decode callback calls startRead again, so only one frame
                // is handed over per decode.
                pixelsReader.stopRead();// 停止读取画面，等解码结果返回再读取
                // The copy gives the decoder its own array, separate from the buffer the reader
                // passed in.
                int[] _pixels = new int[pixels.length];
                System.arraycopy(pixels, 0, _pixels, 0, pixels.length);
                DecodeHandler.ImageFrame frame = new DecodeHandler.ImageFrame(_pixels, width, height);
                // The crop is the scan rectangle's offset within the GL view, so only the framed
                // area is decoded.
                frame.setRect(getCropRect());
                Message message = Message.obtain();
                message.what = 1;
                message.obj = frame;
                decodeHandler.sendMessage(message);
            }
        });

        // 10. 完成
        btnFastComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Only cells holding a PowerBoxItem are returned and empty cells are skipped; a
                // 2x3 grid with 4 scanned cells gives 4 items in adapter order.
                List<PowerBoxRowColRcylAdapter.RowAndCol> datas = boxRowColRcylAdapter.getItems();
                List<PowerBoxItem> boxItems = new ArrayList<>();
                for (PowerBoxRowColRcylAdapter.RowAndCol data : datas) {
                    Object col = data.getItem();
                    if (col instanceof PowerBoxItem) {
                        boxItems.add((PowerBoxItem) col);
                    }
                }
                Gson gson = new Gson();
                String json = gson.toJson(boxItems);
                intent.putExtra(KEY_MODE, MODE_FASTER);
                intent.putExtra(KEY_FAST_MODE_EXT_ITEMS, json);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        cameraManager.openCamera();
        showBoxItemInfo();
        if (!isFasterMode()) {
            pixelsReader.startRead();// 开始解码
            startScanAnimTrans();
        } else if (objectAnimatorX != null) {
            objectAnimatorX.start();
        }
    }


    @Override
    protected void onPause() {
        // Stopping the preview here is matched by startPreviewCamera in onResume.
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
        // The animator is cancelled but kept, so onStart can start it again; the camera, reading
        // and beep manager are released.
        cameraManager.closeCamera();
        pixelsReader.stopRead();
        if (objectAnimatorX != null) {
            objectAnimatorX.cancel();
        }
        beepManager.close();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ends the looper that decodeHandler runs on.
        worker.quit();
        super.onDestroy();
    }

    private void startScanAnimTrans() {

        // Posted so that vScanRect has been laid out and getWidth returns its real size.
        vScanRect.post(new Runnable() {
            @Override
            public void run() {
                scanLine.setVisibility(View.VISIBLE);
                float rectWidth = vScanRect.getWidth();
                if (objectAnimatorX == null) {
                    // Moves the scan line from 0 to the rectangle width over 2000 ms, reversing
                    // forever; an existing animator is reused with the width it was built with.
                    objectAnimatorX = ObjectAnimator.ofFloat(scanLine,
                            "translationX", 0, rectWidth);
                    objectAnimatorX.setDuration(2000);
                    objectAnimatorX.setRepeatMode(ObjectAnimator.REVERSE);
                    objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
                }
                objectAnimatorX.start();
                Log.d("wgg", "startScanAnimTrans");
            }
        });
    }

    private void stopAnim() {
        Log.d("wgg", "stopAnim");
        // Nulling the animator makes the next startScanAnimTrans build a new one.
        if (objectAnimatorX != null) {
            objectAnimatorX.cancel();
            objectAnimatorX = null;
        }
        scanLine.setVisibility(View.GONE);
    }

    /**
     * 初始化电表行列列表
     */
    private void initBoxRowColsRcylView() {
        rcylBoxItems.setItemAnimator(new DefaultItemAnimator());
        // Three cells per row, laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcylBoxItems.setLayoutManager(gridLayoutManager);
        rcylBoxItems.setHasFixedSize(true);
        boxRowColRcylAdapter = new PowerBoxRowColRcylAdapter(rcylBoxItems);
        rcylBoxItems.setAdapter(boxRowColRcylAdapter);

        boxRowColRcylAdapter.setOnItemSelectListener(new PowerBoxRowColRcylAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelectChanged() {
                Log.d("wgg", "onItemSelectChanged()--->");
                // Selecting a cell is the only place faster-mode reading starts: it updates the
                // selection and its texts, then resumes reading and the animation.
                selectedRowCol = boxRowColRcylAdapter.getSelectedItem();
                showBoxItemInfo();
                pixelsReader.startRead();// 开始解码
                startScanAnimTrans();
            }
        });
    }

    void initBoxRowColItems() {
        // Builds row x col cells, then places each incoming item by its row and column index.
        boxRowColRcylAdapter.init(row, col);
        if (boxItems != null) {
            for (PowerBoxItem boxItem : boxItems) {
                PowerBoxRowColRcylAdapter.RowAndCol rowAndCol = boxRowColRcylAdapter.getItem(boxItem.getRowIndex(), boxItem.getColIndex());
                // Items whose indices match no cell are skipped, and a later item with the same
                // indices replaces an earlier one.
                if (rowAndCol != null) {
                    rowAndCol.setItem(boxItem);
                }
            }
        }
    }


    /**
     * 扫描到条码后更新当前行列信息
     */
    void showBoxItemInfo() {
        Log.d("wgg", "showBoxItemInfo()--->");
        if (selectedRowCol == null) {
            tvFastTitle.setVisibility(View.GONE);
            tvFastQrcode.setVisibility(View.GONE);
            return;
        }
        tvFastTitle.setVisibility(View.VISIBLE);
        tvFastQrcode.setVisibility(View.VISIBLE);
        // For the cell at row 2, column 3 this shows "2-3" below the label; the barcode text is
        // shown if the cell has an item and cleared otherwise.
        tvFastTitle.setText(String.format(Locale.ROOT, "当前表位\n\n%d-%d",
                selectedRowCol.getRowIndex(), selectedRowCol.getColIndex()));
        Object item = selectedRowCol.getItem();
        if (item instanceof PowerBoxItem) {
            tvFastQrcode.setText(String.format(Locale.ROOT, "条码\n%s", ((PowerBoxItem) item).getNumber()));
        } else {
            tvFastQrcode.setText(null);
        }
    }


    void reziseViewDrawerLocation() {

    }

    /**
     * 开始预览，需要在 GLSurfaceView.Renderer的"surface create完毕"之后执行
     */
    void startPreviewCamera() {
        if (!surfaceCreated) {
            return;
        }
        // 1. 确定相机预览方向
        int rotation = getWindowManager().getDefaultDisplay().getRotation();// 当前Activity的getRotation
        int degrees = 0;
        // Maps the display rotation constant to degrees, which the camera and the resize step use.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        // 2. 选择一个合适的预览尺寸
        List<CameraSize> previewSizes = cameraManager.getSupportedPreviewSizes(degrees, 0.75f);

        CameraSize previewSize = cameraManager.getSuitableSizeExpectHeight(previewSizes, 9999);
        // 3. 配置相机（在Renderer和Controller中同时应用）
        resizeSurfaceView(degrees, previewSize);// 重设Surface大小（根据比例）
        cameraManager.setPreviewSize(degrees, previewSize);// 设置相机预览角度和尺寸
        cameraManager.setPreviewTexture(camerInputSurfaceTexture);// 送显Surface
        renderer.setDataSize(previewSize.width, previewSize.height);// 设置纹理大小、顶点大小（用于重建）
        // 4. 开始预览
        cameraManager.startPreview();
    }

    /**
     * 根据比例，重设surfaceView大小
     */
    void resizeSurfaceView(int degrees, CameraSize previewSize) {
        ViewGroup.LayoutParams layoutParams = framePreviewContainer.getLayoutParams();
        int w, h;
        // At 90 or 270 degrees the height is the screen height and the width is scaled by w/h; a
        // 1280x720 preview on a 2000-pixel-high screen gives a width of 3555. Otherwise the width
        // is the screen width, and 1080 gives a height of 1080*1280/720 = 1920.
        if (degrees % 180 == 90) {
            // 屏幕旋转一半时，预览宽度取的是高度，预览高度取的是宽度
            w = previewSize.width;
            h = previewSize.height;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
            layoutParams.width = (int) (layoutParams.height * (w * 1.0f / h));
        } else {
            h = previewSize.height;
            w = previewSize.width;
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = (int) (layoutParams.width * (w * 1.0f / h));
        }
        framePreviewContainer.setLayoutParams(layoutParams);
    }

    Rect getCropRect() {
        int[] preview = new int[2];
        glSurfaceView.getLocationOnScreen(preview);
        int[] scan = new int[2];
        vScanRect.getLocationOnScreen(scan);
        // Both positions are on-screen, so their difference is the offset within the GL view; a
        // view at (0,100) with a 600x600 scan rectangle at (200,400) gives Rect(200,300,800,900).
        int diffX = scan[0] - preview[0];
        int diffY = scan[1] - preview[1];
        Rect cropRect = new Rect(diffX, diffY, diffX + vScanRect.getWidth(), diffY + vScanRect.getHeight());
        return cropRect;
    }
}
