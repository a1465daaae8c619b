/*
 * Takes a photo with the system camera into the path named by the incoming WatermarkConfig, stamps
 * the config's title, time and custom pairs onto it, and writes it back to that file. capture
 * launches the camera with a FileProvider URI, and onActivityResult previews the shot and calls
 * saveWaterMark. That pipeline builds and lays out a TextView on the main thread, renders and
 * merges it on an IO thread, then reports the result on the main thread and finishes. markView and
 * the screen size fields carry state between those stages.
 */
package com.zaldalio.gpstoolbox;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.lib.comm.utils.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.map.utils.WatermarkConfig;
import com.lib.railway.utils.ImageUtil;
import com.lib.railway.view.photoview.PhotoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 系统拍照添加地点标注
 */
public class CameraSysWaterMarkActivity extends BaseActivity {
    /**
     * Request code matched in onActivityResult to recognise the camera's reply.
     */
    public static final int REQUEST_CODE_SYSTEM_IMAGE_CAPTURE = 212;
    PhotoView ivPhotoPreview;
    Button btnComplete, btnRedo;
    LinearLayout llBottomMenus;
    /**
     * Read only from the "entity" extra. It supplies the photo path and stamp text, and is
     * returned in the result on success.
     */
    private WatermarkConfig watermarkEntity;
    private ProgressMsgDialog progressMsgDialog;
    /**
     * Camera output target and preview source; it names the same file as watermarkEntity's path.
     */
    Uri photoURI;

    private void initInputIntent(Intent data) {
        this.watermarkEntity = data.getParcelableExtra("entity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputIntent(getIntent());
        setContentView(R.layout.activity_camera_sys_water_mark);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        // The camera is started only on a fresh creation, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            capture();
        }
    }

    private void capture() {
        //开始启动系统拍照
        String path = watermarkEntity.getPath();
        File file = new File(path);
        FileUtils.createFile(path, false);
        // FileProvider throws IllegalArgumentException unless a provider with the authority
        // package name plus ".fileprovider" is declared and covers the file's directory.
        photoURI = FileProvider.getUriForFile(getActivity(),
                String.format("%s.fileprovider", getPackageName()), file);
        Log.i("wgg", "系统拍照:" + photoURI.toString() + "   file=" + file.getPath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to photoURI instead of returning it
        // in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, REQUEST_CODE_SYSTEM_IMAGE_CAPTURE);
    }

    private void findView() {
        ivPhotoPreview = findViewById(R.id.iv_photo_preview);
        btnComplete = findViewById(R.id.btn_complete);
        btnRedo = findViewById(R.id.btn_redo);
        llBottomMenus = findViewById(R.id.ll_bottom_menus);
    }

    private void initView() {
        llBottomMenus.setVisibility(View.GONE);
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redo captures again into the same path and URI, so a later OK result replaces
                // the earlier photo.
                capture();
            }
        });
    }

    private void saveWaterMark() {
        progressMsgDialog.show("正在添加水印..");
        Observable.just(watermarkEntity)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<WatermarkConfig>() {//预处理主线程操作
                    @Override
                    public void accept(WatermarkConfig watermarkConfig) throws Exception {
                        // For title "A", time "T" and one pair k=v the text is "名称：A\n时间：T\nk：v";
                        // empty or missing parts are skipped.
                        StringBuilder sb = new StringBuilder();
                        if (!TextUtils.isEmpty(watermarkConfig.getTitle())) {
                            sb.append(String.format("名称：%s\n", watermarkConfig.getTitle()));
                        }
                        if (!TextUtils.isEmpty(watermarkConfig.getSysTime())) {
                            sb.append(String.format("时间：%s", watermarkConfig.getSysTime()));
                        }
                        if (watermarkConfig.getCustoms() != null && !watermarkConfig.getCustoms().isEmpty()) {
                            for (WatermarkConfig.SubItem subItem : watermarkConfig.getCustoms()) {
                                sb.append(String.format("\n%s：%s", subItem.getKey(), subItem.getValue()));
                            }
                        }
                        String markText = sb.toString();

                        markView = new TextView(getContext());
                        //为创建出来的水印view添加LayoutParams属性
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        markView.setLayoutParams(lp);

                        //获取屏幕的宽高
                        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
                        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
                        markView.setTextColor(Color.WHITE);
                        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        markView.setText(markText);
                        // Adds 30 px on the left and bottom, so the laid-out view is the text size
                        // plus 30 in each of those directions.
                        markView.setPadding(30, 0, 0, 30);

                        //为创建出来的水印view设置大小
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        markView.measure(widthSpec, heightSpec);
                        markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                    }
                })
                .observeOn(Schedulers.io())//切换到io线程执行生成图片操作
                .map(new Function<WatermarkConfig, Boolean>() {
                    @Override
                    public Boolean apply(WatermarkConfig watermarkConfig) throws Exception {
                        try {
                            // createBitmap throws on zero width or height; like any exception in
                            // this block, that becomes false through the outer catch.
                            Bitmap waterMark = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(waterMark);
                            markView.draw(canvas);
                            canvas.setBitmap(null);
                            //读取拍摄的原始照片
                            File file = new File(watermarkConfig.getPath());
                            Bitmap photoCameraBitmap = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                            // An undecodable or missing photo yields false without touching the
                            // file.
                            if (photoCameraBitmap == null) {
                                return false;
                            }
                            //保存标注信息到本地照片
                            com.zaldalio.gpstoolbox.utils.ImageUtil.addWatermark(waterMark, photoCameraBitmap, getContext(),
                                    255, 0, 0, true);
                            //保存照片到本地

                            try {
                                // Overwrites the original file as JPEG at quality 100. IO errors
                                // are only printed, and the step still returns true.
                                FileOutputStream fos = new FileOutputStream(file);
                                if (photoCameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                    fos.flush();
                                    fos.close();
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            //回收bitmap
                            try {
                                waterMark.recycle();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            try {
                                photoCameraBitmap.recycle();
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {//生成图片完成处理结果
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        progressMsgDialog.cancel();
                        if (isSuccess) {
                            Intent data = new Intent();
                            data.putExtra("entity", watermarkEntity);
                            data.putExtra("path", watermarkEntity.getPath());
                            // Success returns RESULT_OK with the entity and its path under "path".
                            setResult(RESULT_OK, data);
                        } else {
                            String imgPath = watermarkEntity.getPath();
                            File imgFile = new File(imgPath);
                            // On failure a toast appears only when the image file is missing;
                            // either way the activity then closes.
                            if (!com.lib.commui.nova.util.FileUtils.isFileExists(imgFile)) {
                                ToastUtils.showToastByImagePath();
                            }
                        }
                        finish();
                    }
                })
                .subscribe();
    }

    /**
     * Written on the main thread by the first pipeline step and read on the IO thread by the map;
     * screenWidth bounds the stamp width.
     */
    TextView markView;
    int screenWidth, screenHeight;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SYSTEM_IMAGE_CAPTURE: {
                // A cancelled or failed capture closes the activity, with a toast only when no
                // file exists at the target path.
                if (resultCode != RESULT_OK) {
                    Log.e("wgg", "系统拍照: resultCode != Activity.RESULT_OK");
                    String imgPath = watermarkEntity.getPath();
                    File imgFile = new File(imgPath);
                    if (!com.lib.commui.nova.util.FileUtils.isFileExists(imgFile)) {
                        ToastUtils.showToastByImagePath();
                    }
                    finish();
                    return;
                }
                // data is only logged; the photo itself is read from the file behind photoURI.
                if (data != null) {
                    Log.i("wgg", "系统拍照:" + data.toString());
                }
                ivPhotoPreview.setImageURI(photoURI);
                saveWaterMark();
                break;
            }
        }
    }
}
