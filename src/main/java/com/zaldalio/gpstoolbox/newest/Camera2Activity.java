/*
 * Runs a full-screen camera screen that captures a JPEG with the CameraView library, writes it to
 * external storage, and stamps it with a watermark built from location, time, angle, remark and
 * custom rows. initData turns preferences and watermarkEntity into rows in a WatermarkTextAdapter
 * shown over the preview. After capture, a background job writes the raw JPEG and posts the file
 * to mHandle, which renders the on-screen watermark views into the image on the main thread. In
 * single-shot mode the saved path is returned as the activity result; in continuous mode each
 * photo is kept, recorded as a Site in the database, and the watermark is rebuilt for the next
 * shot. Preview and picture sizes come from getSize, driven by the HD and 16:9 toggles stored in
 * shared preferences.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.CompassActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.databinding.ActivityCamera2Binding;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.adapters.WatermarkTextAdapter;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkCustomsEntity;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.camera.WatermarkColorEnum;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.OrientationListener;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.worker.ThreadPool;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Camera2Activity extends BaseActivity {

    private final String TAG = Camera2Activity.class.getSimpleName();
    private ActivityCamera2Binding binding;

    private OrientationListener orientationListener;

    private WatermarkTextAdapter watermarkTextAdapter;
    /**
     * Watermark data for the current shot, taken from saved state or the launching intent and
     * replaceable by onExceptionEvent; it feeds the rows, the file name and the continuous-mode
     * database record.
     */
    private WatermarkEntity watermarkEntity;
    /**
     * Set to true by initRecyclerView; until then the orientation listener leaves the adapter
     * alone, because no rows exist yet.
     */
    private boolean isInitWatermark;

    private SharedPreferences settings;

    private String imgRootPath;

    //----- pic -----
    private boolean isHD = true;
    /**
     * True selects the 16:9 size band and label, false the 4:3 band; taken from the entity when a
     * custom mark is in use, otherwise from SET_CAMERA_SCALE.
     */
    private boolean isScale16 = false;
    /**
     * When true, the capture job copies the unmarked photo to the artwork folder before the
     * watermark is drawn.
     */
    private boolean isArtwork = false;
    /**
     * Cycles through 0, 1 and 2, which updateFresh maps to flash off, torch and auto.
     */
    private int flashType = 0;
    /**
     * Timestamp set on every initData run and placed in generated file names, so each rebuild in
     * continuous mode produces a new name.
     */
    private String time;
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; encoded captures larger than this are re-encoded at JPEG
     * quality 95 instead of 100.
     */
    private final int MAX_IMAGE_SIZE = 5 * 1024 * 1024;
    private String fileName;
    /**
     * Target of the next photo; reassigned by initData, createImageFile and the MSG_WATERMARK
     * handler, so the capture job copies it before going off-thread.
     */
    private File mFile;

    /**
     * Mirrors watermarkEntity.isNeedOpen() from the last initData run and decides whether
     * MSG_WATERMARK draws the overlay or only re-encodes.
     */
    private boolean isOpen;
    /**
     * Watermark layout from SET_IMG_MARK_DIR: 0 is a list aligned left, 1 a list aligned right, 2
     * a two-column grid.
     */
    private int dir;

    //----- camera -----
    private boolean isContinuous = false;
    /**
     * Read from SET_IMG_MARK_SCENE and forced to false when the watermark is off, so the scene
     * layer is only drawn on marked photos.
     */
    private boolean isShowScene;

    /**
     * Absolute paths of photos saved in continuous mode during this session; handed to
     * ImageBrowserActivity with the newest one selected.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private boolean initCamera = true;
    /**
     * True when the activity was rebuilt from saved state; onCameraOpened uses it once to reopen
     * the camera in landscape.
     */
    private boolean isRotate;
    /**
     * When true, saved history values are merged into the entity and the custom-mark lock on the
     * scale toggle does not apply.
     */
    private boolean isUseLocalHistoryEntity;
    public static final String USE_LOCAL_HISTORY_WATERMARK = "USE_LOCAL_HISTORY_WATERMARK";//是否使用本地历史设置

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG,"onSaveInstanceState outState = " + outState);
        // Stores the entity and both mode flags under the same keys onCreate reads back, so a
        // recreated activity resumes with the same watermark and mode.
        outState.putParcelable("entity",watermarkEntity);
        outState.putBoolean(USE_LOCAL_HISTORY_WATERMARK,isUseLocalHistoryEntity);
        outState.putBoolean("continuous",isContinuous);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Appended to row titles in the adapter and stripped again before a title is compared with the
     * entity's remark titles.
     */
    private static final String TITLE_SPLIT = "：";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivityCamera2Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        initCamera = true;
        // Saved state takes precedence over the intent; when restoring, isRotate is raised so the
        // camera can be reopened once after the first open.
        if (savedInstanceState != null) {
            isRotate = true;
            watermarkEntity = savedInstanceState.getParcelable("entity");
            isContinuous = savedInstanceState.getBoolean("continuous", false);
            isUseLocalHistoryEntity = savedInstanceState.getBoolean(USE_LOCAL_HISTORY_WATERMARK);
        } else {
            isRotate = false;
            watermarkEntity = getIntent().getParcelableExtra("entity");
            isContinuous = getIntent().getBooleanExtra("continuous", false);
            // Unlike the saved-state read, the intent read defaults the history flag to true when
            // the extra is absent.
            isUseLocalHistoryEntity = getIntent().getBooleanExtra(USE_LOCAL_HISTORY_WATERMARK,true);//是否使用本地历史设置
        }

        // The order matters: initView reads the restored flags and creates settings and the
        // adapter, initData needs both, and initCamera registers the camera listener before
        // onResume opens the camera.
        initView();
        initData();
        initCamera();
        intiButtonClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Selectors are installed right after open; getSize reads the current isHD, isScale16 and
        // orientation each time the camera asks for sizes.
        binding.cameraView.open();
        setPictureSize();

        orientationListener.registerListener();
    }

    @Override
    protected void onPause() {
        super.onPause();

        binding.cameraView.close();
        orientationListener.unregisterListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages, including the self-rescheduling MSG_UPDATE_LOCATION loop, so no
        // handler work runs after the views are torn down.
        mHandle.removeCallbacksAndMessages(null);
        binding.cameraView.destroy();
    }

    private void initView() {
        // Photos with generated names go under GPSToolBox/site on external storage; the folder is
        // created on first use.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File imgRootDir = new File(imgRootPath);
        if (!imgRootDir.exists()) {
            imgRootDir.mkdirs();
        }

        WatermarkEntity entity = AppPreferences.getImgWatermarkInfo();
        // The merge runs only in history mode with both entities present: the time format and the
        // three remark titles are always overwritten, while a remark value is filled in only when
        // the entity's own value is empty.
        if (isUseLocalHistoryEntity && entity!= null && watermarkEntity != null) {
            watermarkEntity.setTimeFormat(entity.getTimeFormat());
            watermarkEntity.setRemarkTitle1(entity.getRemarkTitle1());
            watermarkEntity.setRemarkTitle2(entity.getRemarkTitle2());
            watermarkEntity.setRemarkTitle3(entity.getRemarkTitle3());
            if (TextUtils.isEmpty(watermarkEntity.getRemark1())) {
                watermarkEntity.setRemark1(entity.getRemark1());
            }
            if (TextUtils.isEmpty(watermarkEntity.getRemark2())) {
                watermarkEntity.setRemark2(entity.getRemark2());
            }
            if (TextUtils.isEmpty(watermarkEntity.getRemark3())) {
                watermarkEntity.setRemark3(entity.getRemark3());
            }
        }

        settings = PreferenceManager.getDefaultSharedPreferences(this);
        isHD = settings.getBoolean("SET_CAMERA_HD", true);
        // In custom-mark mode the entity fixes the aspect ratio; isUseCustomMarkWatermark reads
        // watermarkEntity, so the entity has to be set by this point.
        if (isUseCustomMarkWatermark()) {
            this.isScale16 = watermarkEntity.isScale16();
        } else {
            this.isScale16 = settings.getBoolean("SET_CAMERA_SCALE", false);
        }

        // In continuous mode the first location refresh fires after 5 s; the handler then repeats
        // it every 3 s.
        if (isContinuous) {
            mHandle.removeMessages(MSG_UPDATE_LOCATION);
            mHandle.sendEmptyMessageDelayed(MSG_UPDATE_LOCATION, 5000);
        }

        // These checked states are set before intiButtonClick registers the listeners, so they
        // neither write preferences nor reopen the camera.
        binding.cbRes.setChecked(isHD);
        binding.cbScale.setChecked(isScale16);

        if (isHD) {
            binding.cbRes.setText(R.string.img_hd);
        } else {
            binding.cbRes.setText(R.string.img_standard);
        }

        changeTextureViewRatio();

        binding.llWatermark.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after every layout pass; for the list layouts (dir 0 or 1) the watermark
                // width is capped, while the grid layout keeps its own width.
                if (dir < 2) {
                    setWatermarkWidth(1);
                }
            }
        });

        orientationListener = new OrientationListener(this);
        orientationListener.setOnOrientationListener(new OrientationListener.OnOrientationListener(){
            @Override
            public void onOrientationChanged(float azimuth, float pitch, float roll) {
                // Live angle updates run only after the rows exist and when the entity asks for
                // bearing or pitch; calls that UIUtils.isIntervalTime(500) rejects are skipped.
                // Rows are located by title through replace.
                if(isInitWatermark && watermarkEntity !=null && (watermarkEntity.isNeedSysBearingAngle() || watermarkEntity.isNeedSysPitchAngle())){
                    if (!UIUtils.isIntervalTime(500)) {
                        return;
                    }
                    if(watermarkEntity.isNeedSysBearingAngle()){
                        float azimuth2 = (float)StringTools.round4(azimuth,1);
                        watermarkEntity.setSysBearingAngle(azimuth2);
                        // The entity keeps the numeric azimuth, while the row shows the text that
                        // CompassActivity.getFx gives for it.
                        watermarkTextAdapter.replace(getString(R.string.bearing_title),String.valueOf(getBearingAngleText(azimuth2)));
                    }
                    if(watermarkEntity.isNeedSysPitchAngle()){
                        float pitch2 = (float)StringTools.round4(pitch,1);
                        watermarkEntity.setSysPitchAngle(pitch2);
                        watermarkTextAdapter.replace(getString(R.string.pit_title),""+pitch2);
                    }
                    watermarkTextAdapter.notifyDataSetChanged();
                }
            }
        });

        // The first listener handles taps on a row title (renaming a remark), the second taps on
        // row content (editing a value).
        watermarkTextAdapter = new WatermarkTextAdapter(getContext(), new ResultListener<String>() {
            @Override
            public void onCallback(int itemPosition,String itemTitle) {
                // Strips TITLE_SPLIT so the plain title can be matched against remarkTitle1 to
                // remarkTitle3.
                String tempTitle = itemTitle.replace(TITLE_SPLIT, "");
                mDialog.showEditRemarkDialog(StringUtils.getString(R.string.edit_title), tempTitle,
                        new ResultListener<String>() {
                            @Override
                            public void onCallback(int position,String data) {
                                // Checked in order 1, 2, 3, so if two remark titles are equal only
                                // the first is renamed; a title that matches none is still renamed
                                // in the adapter but leaves the entity unchanged.
                                if (TextUtils.equals(tempTitle, watermarkEntity.getRemarkTitle1())) {
                                    watermarkEntity.setRemarkTitle1(data);
                                } else if (TextUtils.equals(tempTitle, watermarkEntity.getRemarkTitle2())) {
                                    watermarkEntity.setRemarkTitle2(data);
                                } else if (TextUtils.equals(tempTitle, watermarkEntity.getRemarkTitle3())) {
                                    watermarkEntity.setRemarkTitle3(data);
                                }
                                watermarkTextAdapter.replaceTitle(itemTitle, data + TITLE_SPLIT);
                                watermarkTextAdapter.notifyItemChanged(itemPosition);

                                // Persisting lets the next session in history mode merge the new
                                // titles back in.
                                AppPreferences.saveImgWatermarkInfo(watermarkEntity);
                            }
                        });
            }
        }, new ResultListener<String>() {
            @Override
            public void onCallback(int itemPosition,String itemContent) {
                // The adapter title at this position is used twice: stripped for the remark match,
                // and unstripped for the comparison with R.string.name_title.
                String title = watermarkTextAdapter.getItemTitle(itemPosition);
                final String tempTitle = title.replace(TITLE_SPLIT, "");
                mDialog.showEditRemarkDialog(""+tempTitle, itemContent,
                        new ResultListener<String>() {
                            @Override
                            public void onCallback(int position,String data) {
                                if (TextUtils.equals(tempTitle, watermarkEntity.getRemarkTitle1())) {
                                    watermarkEntity.setRemark1(data);
                                } else if (TextUtils.equals(tempTitle, watermarkEntity.getRemarkTitle2())) {
                                    watermarkEntity.setRemark2(data);
                                } else if (TextUtils.equals(tempTitle, watermarkEntity.getRemarkTitle3())) {
                                    watermarkEntity.setRemark3(data);
                                } else if (TextUtils.equals(title, getString(R.string.name_title))) {
                                    // Changing the name also rebuilds mFile, so the next photo's
                                    // file name carries the new title.
                                    watermarkEntity.setTitle(data);
                                    createImageFile();
                                }
                                watermarkTextAdapter.replace(title, data);

                                watermarkTextAdapter.notifyItemChanged(itemPosition);

                                //将修改后的保存到本地
                                AppPreferences.saveImgWatermarkInfo(watermarkEntity);
                            }
                        });
            }
        });
    }

    private void intiButtonClick() {
        binding.ibCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are ignored so one press cannot start two captures.
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // Edit icons are hidden before capture because llWatermark is later rendered into
                // the photo; resetEditIcon restores them after compositing or on a camera error.
                watermarkTextAdapter.hideEditIcon();
                binding.cameraView.takePicture();
                // The loading view is dismissed by the MSG_WATERMARK handler or by onCameraError.
                showLoadingView(getString(R.string.edit_photo_ing));
            }
        });

        binding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.cbScale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Locked in custom-mark mode; the return comes before the preference write, so
                // isScale16 and SET_CAMERA_SCALE stay as they were.
                if (isUseCustomMarkWatermark()) {
                    ToastUtils.showToast(R.string.custom_mark_has_set_cannot_modify);
                    return;
                }
                settings.edit().putBoolean("SET_CAMERA_SCALE", isChecked).apply();
                isScale16 = isChecked;

                changeTextureViewRatio();

                // Closing and reopening makes the camera run its size selectors again, now with
                // the new isScale16.
                binding.cameraView.close();
                binding.cameraView.open();
            }
        });

        binding.cbRes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The new value is stored and the camera reopened so getSize picks from the HD or
                // the standard height limit.
                isHD = isChecked;
                settings.edit().putBoolean("SET_CAMERA_HD", isChecked).apply();
                if (isHD) {
                    binding.cbRes.setText(R.string.img_hd);
                } else {
                    binding.cbRes.setText(R.string.img_standard);
                }

                binding.cameraView.close();
                binding.cameraView.open();
            }
        });

        //切换前后摄像头
        binding.ibSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // Any facing other than BACK switches to BACK, so the toggle always settles on one
                // of the two.
                if (binding.cameraView.getFacing() == Facing.BACK) {
                    binding.cameraView.setFacing(Facing.FRONT);
                } else {
                    binding.cameraView.setFacing(Facing.BACK);
                }
            }
        });

        binding.ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: from 2 the increment gives 3, which wraps to 0, so taps go off, torch,
                // auto, off; each choice is saved under SET_CAMERA_FLASH.
                flashType++;
                if (flashType > 2) {
                    flashType = 0;
                }

                updateFresh();

                saveSharedPreferences("SET_CAMERA_FLASH", flashType);
            }
        });

        binding.rivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens until at least one photo has been saved in continuous mode;
                // position size - 1 selects the newest.
                if (pathList.size() > 0) {
                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);

                    intent.putStringArrayListExtra("imgs", pathList);
                    intent.putExtra("position", pathList.size() - 1);
                    startActivity(intent);
                }
            }
        });

        binding.ibSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity is handed over through the LargeLocalDataSelectHelper singleton
                // rather than as an intent extra; the history flag goes as an extra, with request
                // code 103.
                LargeLocalDataSelectHelper.getInstance(Utils.getContext()).setWatermarkEntity(watermarkEntity);
                Intent intent = new Intent(Camera2Activity.this,WatermarkEditActivity.class);
                intent.putExtra(USE_LOCAL_HISTORY_WATERMARK,isUseLocalHistoryEntity);
                startActivityForResult(intent,103);
            }
        });
    }

    private void initCamera() {
        // JPEG output means result.getData() holds encoded bytes, whose length the capture job
        // compares with MAX_IMAGE_SIZE.
        binding.cameraView.setPictureFormat(PictureFormat.JPEG);
        binding.cameraView.addCameraListener(new CameraListener() {

            @Override
            public void onCameraOpened(CameraOptions options) {
                LogUtils.i(TAG, "-onCameraOpened-> " + initCamera);

                // Selectors are reinstalled on every open, so toggles applied through close and
                // open take effect.
                setPictureSize();

                // After a restore in landscape the camera is reopened once; isRotate is cleared
                // first so the second open does not reopen again.
                if (isOrientationLandscape() && isRotate) {
                    isRotate = false;
                    binding.cameraView.close();
                    binding.cameraView.open();
                }
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);

                // On error the message is shown, the loading view cleared and the edit icons
                // restored, since no MSG_WATERMARK will follow.
                ToastUtils.showToast(exception.getMessage());
                dismissLoadingView();
                watermarkTextAdapter.resetEditIcon();
            }

            @Override
            public void onPictureTaken(final PictureResult result) {
                super.onPictureTaken(result);

                result.toBitmap(new BitmapCallback() {
                    @Override
                    public void onBitmapReady(final Bitmap bitmap) {
                        // mFile is copied into a local before the background job starts, so a
                        // rename or initData run during the job cannot redirect the write.
                        final File file = mFile;
                        ThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                // A null bitmap ends the job without writing or posting
                                // MSG_WATERMARK.
                                if (bitmap == null)
                                    return;

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // The choice uses the size of the encoded capture, but the
                                // re-encode works from the decoded bitmap. Example: 6,000,000
                                // bytes exceeds 5,242,880, so quality 95 is used; 4,000,000 bytes
                                // uses 100.
                                int imageSize = result.getData().length;
                                LogUtils.i(TAG, "--image size-->" + imageSize);
                                if (imageSize > MAX_IMAGE_SIZE) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos);
                                    LogUtils.i(TAG, "--image zoom-->");
                                } else {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                }

                                byte[] bytes = baos.toByteArray();
                                LogUtils.i(TAG, "--image zoom-->" + bytes.length);

                                // Write failures are only printed; the job still registers the
                                // file and posts MSG_WATERMARK, where decoding the file will fail
                                // instead.
                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(file);
                                    fos.write(bytes);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    try {
                                        if (fos != null) {
                                            fos.close();
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The copy is taken before watermarking, so the artwork folder
                                // holds the unmarked image under the same file name.
                                if (isArtwork) {
                                    String artworkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/artwork/" + file.getName();
                                    StringTools.copy(file.getAbsolutePath(), artworkPath);
                                }

                                try {
                                    // Registers the file with MediaStore by absolute path and
                                    // broadcasts a scan request for the returned uri; any
                                    // exception is swallowed so watermarking still goes ahead.
                                    ContentValues values = new ContentValues(1);
                                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());

                                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                    ContentResolver resolver = getContentResolver();
                                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                                    sendBroadcast(intent);
                                } catch (Exception ignored) {
                                }

                                // Compositing is handed to the main-looper handler because it
                                // renders views into bitmaps.
                                mHandle.obtainMessage(MSG_WATERMARK, file).sendToTarget();
                            }
                        });
                    }
                });
            }

            @Override
            public void onAutoFocusStart(@NonNull PointF point) {
                super.onAutoFocusStart(point);

                // Centres the focus indicator on the touch point, which is relative to cameraView.
                // Example: width 80 gives 40; point (300, 500) with the view at (0, 120) places it
                // at (260, 580).
                int topY = (int) binding.cameraView.getY();
                int left = (int) binding.cameraView.getX();

                int focusWidth = binding.ivFocus.getWidth();
                binding.ivFocus.setX(point.x + left - Math.abs(focusWidth / 2));
                binding.ivFocus.setY(point.y + topY - Math.abs(focusWidth / 2));
                binding.ivFocus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAutoFocusEnd(boolean successful, @NonNull PointF point) {
                super.onAutoFocusEnd(successful, point);

                binding.ivFocus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets the scale checkbox label and picks the orientation-matching ratio (landscape 16:9 or
     * 4:3, portrait 9:16 or 3:4), which is written to the log.
     */
    private void changeTextureViewRatio() {
        LogUtils.d(TAG,"changeTextureViewRatio isScale16 = " + isScale16);
        // 获取屏幕宽
        UIUtils.getScreenWidthPix(getContext());
        AspectRatio ratio;
        if (isScale16) {
            binding.cbScale.setText("16:9");
            if (isOrientationLandscape()) {
                ratio = AspectRatio.of(16, 9);
            } else {
                ratio = AspectRatio.of(9, 16);
            }
        } else {
            binding.cbScale.setText("4:3");
            if (isOrientationLandscape()) {
                ratio = AspectRatio.of(4, 3);
            } else {
                ratio = AspectRatio.of(3, 4);
            }
        }
        LogUtils.d(TAG,"-x:y->" + ratio.toString());
    }

    /**
     * Clears initCamera, then returns early on null options; otherwise getSize picks from the
     * supported picture sizes and the picture size is restricted to exactly that aspect ratio,
     * with tolerance 0.
     */
    private void updatePictureSize(CameraOptions options) {
        initCamera = false;
        if (options == null) {
            return;
        }

        Collection<Size> sizeCollection = options.getSupportedPictureSizes();
        Size largest = getSize(new ArrayList<Size>(sizeCollection));

        LogUtils.i(TAG, "--updatePictureSize-w->" + largest.getWidth() + "-h->" + largest.getHeight());

        SizeSelector largestSelect = SizeSelectors.or(SizeSelectors.aspectRatio(AspectRatio.of(largest.getWidth(), largest.getHeight()), 0));

        binding.cameraView.setPictureSize(largestSelect);
    }

    /**
     * Both selectors return a one-element list from getSize, so preview and picture follow the
     * same rule, each applied to its own list of candidates.
     */
    private void setPictureSize() {
        binding.cameraView.setPreviewStreamSize(new SizeSelector() {
            @Override
            public List<Size> select(List<Size> source) {
                return Collections.singletonList(getSize(source));
            }
        });

        binding.cameraView.setPictureSize(new SizeSelector() {
            @Override
            public List<Size> select(List<Size> source) {
                return Collections.singletonList(getSize(source));
            }
        });
    }

    /**
     * 按清晰度和画幅比例选取尺寸，找不到时退回最大或最小尺寸
     */
    private Size getSize(List<Size> sizes) {
        // Expects a non-empty list, because the fallback reads largest4, which stays null when
        // there is nothing to iterate.
        Size largest = null;
        Size largest4 = null;
        Size smallest = null;
        // Math.round(75) / 100 gives 0.75 and Math.round(56.25f) / 100 gives 0.56; the 16:9 band
        // is ratio <= 0.56 and the 4:3 band is 0.56 < ratio <= 0.75.
        float ratio43 = (float) Math.round(75) / 100;
        float ratio169 = (float) Math.round(56.25f) / 100;
        for (Size size : sizes) {
            // The bands assume width is the short side, so in landscape each size is flipped
            // before testing and the winner is flipped back at the end.
            if (isOrientationLandscape()) {
                size = size.flip();
            }

            // Width over height rounded to two decimals. Example: 3000x4000 gives 0.75 (4:3), and
            // 1080x1920 gives 0.5625, then 56.25 rounded to 56, so 0.56 (16:9).
            float ratioT = (float) Math.round((float) size.getWidth() / size.getHeight() * 100.0f) / 100;
            // HD allows heights up to 4000 and standard up to 1280; among sizes in the chosen band
            // the tallest wins, for example 960x1280 in standard 4:3.
            if (isHD) {
                if (isScale16) {
                    if (size.getHeight() <= 4000 && ratioT <= ratio169 && (largest == null || largest.getHeight() < size.getHeight())) {//16:9
                        largest = size;
                    }
                } else {
                    if (size.getHeight() <= 4000 && ratio169 < ratioT && ratioT <= ratio43 && (largest == null || largest.getHeight() < size.getHeight())) {//4:3
                        largest = size;
                    }
                }
            } else {
                if (isScale16) {
                    if (size.getHeight() <= 1280 && ratioT <= ratio169 && (largest == null || largest.getHeight() < size.getHeight())) {//16:9
                        largest = size;
                    }
                } else {
                    if (size.getHeight() <= 1280 && ratioT <= ratio43 && ratioT > ratio169 && (largest == null || largest.getHeight() < size.getHeight())) {//4:3
                        largest = size;
                    }
                }
            }
            // Tallest and shortest overall are tracked for every size, whatever its ratio, for use
            // by the fallback.
            if (largest4 == null || largest4.getHeight() < size.getHeight()) {
                largest4 = size;
            }
            if (smallest == null || smallest.getHeight() > size.getHeight()) {
                smallest = size;
            }
        }
        // Fallback when nothing fits the band: HD takes the tallest. Standard takes the shortest
        // when the tallest is over 1280 high and 960 wide, otherwise a copy of the tallest.
        // Example: standard 16:9 with only 3000x4000 and 480x640 matches nothing and returns
        // 480x640.
        if (largest == null) {
            if (isHD) {
                largest = largest4;
            } else {
                if (largest4.getHeight() > 1280 && largest4.getWidth() > 960) {
                    largest = smallest;
                } else {
                    largest = new Size(largest4.getWidth(), largest4.getHeight());
                }
            }
        }

        LogUtils.i(TAG, "--largest-w2->" + largest.getWidth() + " -h->" + largest.getHeight());
        if (isOrientationLandscape()) {
            largest = largest.flip();
        }

        return largest;
    }

    /**
     * Maps flashType to both the camera flash mode and the button icon; values outside 0 to 2
     * leave both unchanged.
     */
    private void updateFresh() {
        switch (flashType) {
            case 0:
                binding.cameraView.setFlash(Flash.OFF);
                binding.ivFlash.setImageResource(R.drawable.fresh_close);
                break;
            case 1:
                binding.cameraView.setFlash(Flash.TORCH);
                binding.ivFlash.setImageResource(R.drawable.fresh_open);
                break;
            case 2:
                binding.cameraView.setFlash(Flash.AUTO);
                binding.ivFlash.setImageResource(R.drawable.fresh_auto);
                break;
            default:
                break;
        }
    }

    private boolean isOrientationLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Rebuilds the rows, overlay styling and target file from preferences and watermarkEntity;
     * runs from onCreate and again on every MSG_RESET, which is why the adapter is cleared before
     * rows are added.
     */
    protected void initData() {
        isArtwork = settings.getBoolean("SET_IMG_ARTWORK", false);

        boolean local = settings.getBoolean("SET_IMG_MARK_LOCATION", false);
        boolean altitude = settings.getBoolean("SET_IMG_MARK_ALT", false);
        boolean desc1 = settings.getBoolean("SET_IMG_MARK_DESC1", false);
        boolean desc2 = settings.getBoolean("SET_IMG_MARK_DESC2", false);
        boolean desc3 = settings.getBoolean("SET_IMG_MARK_DESC3", false);
        boolean title = settings.getBoolean("SET_IMG_MARK_NAME", true);
        boolean place = settings.getBoolean("SET_IMG_MARK_PLACE", true);
        boolean weaher = settings.getBoolean("SET_IMG_MARK_WEATHER", false);
        int size2 = settings.getInt("SET_IMG_MARK_SIZE", 14);
        int color2 = settings.getInt("SET_IMG_MARK_COLOR", WatermarkColorEnum.WHITE.getId());
        int bgColor = settings.getInt("SET_IMG_MARK_BG", WatermarkColorEnum.BLACK.getId());
        float tran = settings.getFloat("SET_IMG_MARK_TRAN", 0.5f);
        dir = settings.getInt("SET_IMG_MARK_DIR", 0);
        float textTran = settings.getFloat("SET_IMG_TEXT_TRAN", 0.9f);
        float sceneTran = settings.getFloat("SET_IMG_SCENE_TRAN", 0.5f);

        boolean isDms = settings.getBoolean("P_IS_DMS", false);
        boolean xy = settings.getBoolean("SET_IMG_MARK_XY", false);
        boolean week = settings.getBoolean("SET_IMG_WEEK", false);
        isShowScene = settings.getBoolean("SET_IMG_MARK_SCENE", false);//是否显示场景图
        // A fresh timestamp on each run keeps continuous-mode file names distinct.
        time = DateUtils.getDateMillisecondEN();

        int inColor;
        int color;
        // Only the text colour id is range-checked: an id beyond the enum count falls back to
        // white text on black, otherwise text and background colours are resolved separately.
        if (color2 > WatermarkColorEnum.values().length) {
            inColor = WatermarkColorEnum.WHITE.getValue();
            color = WatermarkColorEnum.BLACK.getValue();
        } else {
            inColor = WatermarkColorEnum.getWatermarkColorRes(color2);
            color = WatermarkColorEnum.getWatermarkColorRes(bgColor);
        }

        if (watermarkEntity != null) {
            boolean time2 = watermarkEntity.isNeedSysTime();
            boolean bearingAngle = watermarkEntity.isNeedSysBearingAngle();
            boolean pitchAngle = watermarkEntity.isNeedSysPitchAngle();
            boolean accuracy = watermarkEntity.isNeedSysAccuracy();
            boolean cLocation = watermarkEntity.isNeedSysLocation();
            isOpen = watermarkEntity.isNeedOpen();
            if (isOpen) {
                binding.llWatermark.setVisibility(View.VISIBLE);
                binding.vBg.setVisibility(View.VISIBLE);
                // The place text is refreshed from GpsService on every rebuild.
                watermarkEntity.setPlace(getPlace());
                watermarkTextAdapter.setTextStyle(inColor, size2);
                watermarkTextAdapter.clear();
                if (isShowScene) {
                    binding.tvScene.setVisibility(View.VISIBLE);
                    binding.tvScene.setAlpha(sceneTran);
                } else {
                    binding.tvScene.setVisibility(View.GONE);
                }

                // sysLocation holds "lat,lon[,alt]". The rows appear when either the entity or
                // SET_IMG_MARK_LOCATION asks for them, and the preference also sets the entity
                // flag; longitude is added before latitude.
                if (!TextUtils.isEmpty(watermarkEntity.getSysLocation())) {
                    String[] arr = watermarkEntity.getSysLocation().split(",");
                    try {
                        if ((cLocation || local)) {
                            watermarkEntity.setNeedSysLocation(true);
                            double lati = Double.parseDouble(arr[0]);
                            double lon = Double.parseDouble(arr[1]);
                            if (!isDms) {
                                watermarkTextAdapter.add(getString(R.string.lon_title), arr[1], "gps");
                                watermarkTextAdapter.add(getString(R.string.lat_title), arr[0], "gps");
                            } else {
                                watermarkTextAdapter.add(getString(R.string.lon_title), StringTools.convertDMS(lon), "gps");
                                watermarkTextAdapter.add(getString(R.string.lat_title), StringTools.convertDMS(lati), "gps");
                            }

                            // Projected X and Y, plus Z when three values come back, share the
                            // "gps" key so sorting keeps them with the coordinate rows.
                            if (xy && CoordinateParamUtils.getInstance().getCoordinateType() > 0) {//启用经纬度转换坐标
                                String[] xys = CoordinateParamUtils.getInstance().transformCoordinate(lon, lati);
                                if (xys != null) {
                                    watermarkTextAdapter.add("X：", xys[0], "gps");
                                    watermarkTextAdapter.add("Y：", xys[1], "gps");
                                    if (xys.length > 2) {
                                        watermarkTextAdapter.add("Z：", xys[2], "gps");
                                    }
                                }
                            }
                        }
                        // Altitude is shown as the raw third field; a parse failure above jumps to
                        // the catch and skips this row as well.
                        if (altitude && arr.length > 2) {
                            watermarkTextAdapter.add(getString(R.string.alt_title), arr[2], "alt");
                        }
                    } catch (Exception e) {
                        // 坐标解析失败时跳过其余定位项
                    }
                }
                if (accuracy) {
                    // Accuracy comes from GpsService.location, 0 when there is no fix, rounded to
                    // two decimals and stored on the entity.
                    double accuracyF = StringTools.nround(GpsService.location == null ? 0 : GpsService.location.getAccuracy(), 2);
                    watermarkEntity.setSysAccuracy((float) (accuracyF));
                    watermarkTextAdapter.add(getString(R.string.accuracy_title), "" + accuracyF, "accuracy");
                }
                if (weaher) {
                    // Shows a placeholder text until MainFrmtActivity.weather has a value.
                    if (TextUtils.isEmpty(MainFrmtActivity.weather)) {
                        watermarkTextAdapter.add(getString(R.string.weather_title), getString(R.string.request_weather), "weather");
                    } else {
                        watermarkTextAdapter.add(getString(R.string.weather_title), MainFrmtActivity.weather, "weather");
                    }
                }
                if (desc1) {
                    // Remark titles get TITLE_SPLIT appended, which the title-tap handler strips
                    // off again to find the matching remark.
                    watermarkTextAdapter.add(watermarkEntity.getRemarkTitle1() + TITLE_SPLIT, watermarkEntity.getRemark1(), true, "desc1");
                }
                if (desc2) {
                    watermarkTextAdapter.add(watermarkEntity.getRemarkTitle2() + TITLE_SPLIT, watermarkEntity.getRemark2(), true, "desc2");
                }
                if (desc3) {
                    watermarkTextAdapter.add(watermarkEntity.getRemarkTitle3() + TITLE_SPLIT, watermarkEntity.getRemark3(), true, "desc3");
                }
                if (title) {
                    // Name and place rows are added only when their text is non-empty.
                    if (!TextUtils.isEmpty(watermarkEntity.getTitle())) {
                        watermarkTextAdapter.add(getString(R.string.name_title), watermarkEntity.getTitle(), "title");
                    }
                }
                if (place) {
                    if (!TextUtils.isEmpty(watermarkEntity.getPlace())) {
                        watermarkTextAdapter.add(getString(R.string.place_title), watermarkEntity.getPlace(), "place");
                    }
                }

                if (time2) {
                    if (!TextUtils.isEmpty(watermarkEntity.getSysTime())) {
                        // Formatted with the entity's time format, which the history merge in
                        // initView may have replaced.
                        watermarkTextAdapter.add(getString(R.string.time_title), DateUtils.getDateEN(watermarkEntity.getSysTime(), watermarkEntity.getTimeFormat()), "time");
                    }
                }
                if (week) {
                    watermarkTextAdapter.add(getString(R.string.week_title), DateUtils.getCurrentWeek(), "week");
                }
                if (bearingAngle) {
                    watermarkTextAdapter.add(getString(R.string.bearing_title), "" + getBearingAngleText(watermarkEntity.getSysBearingAngle()), "azimuth");
                }
                if (pitchAngle) {
                    watermarkTextAdapter.add(getString(R.string.pit_title), "" + watermarkEntity.getSysPitchAngle(), "pitch");
                }
                // Custom rows with an empty key are skipped; every custom row shares the "custom"
                // key, so all of them keep their list order within the sort.
                if (watermarkEntity.getCustoms() != null) {
                    for (WatermarkCustomsEntity entity : watermarkEntity.getCustoms()) {
                        if (TextUtils.isEmpty(entity.getKey())) {
                            continue;
                        } else {
                            watermarkTextAdapter.add(entity.getKey() + TITLE_SPLIT, entity.getValue(), "custom");
                        }
                    }
                }
                // The recycler is set up first; watermarkSort then replaces the adapter list with
                // the ordered one.
                initRecyclerView();
                watermarkSort();
                binding.vBg.setBackgroundColor(getResources().getColor(color));
                binding.vBg.setAlpha(tran);
                binding.llWatermark.setAlpha(textTran);

                // Without a stored path the name is title_location_time.jpg under imgRootPath,
                // with commas turned into dashes and the result passed through transformName.
                // Example: title A and location 30.1,114.2,20 give A_30.1-114.2-20_ followed by
                // the timestamp and .jpg.
                if (TextUtils.isEmpty(watermarkEntity.getPath())) {
                    if (TextUtils.isEmpty(watermarkEntity.getSysLocation())) {
                        fileName = watermarkEntity.getTitle() + "_" + time + ".jpg";
                    } else {
                        fileName = watermarkEntity.getTitle() + "_" + watermarkEntity.getSysLocation().replace(",", "-") + "_" + time + ".jpg";
                    }
                    fileName = FileTools.transformName(fileName);
                    mFile = new File(imgRootPath, fileName);
                } else {
                    // With a stored path, the path is normalised, its parent directory created,
                    // and the file used as given.
                    String path = FileTools.transformPath(watermarkEntity.getPath());
                    String dirPath = path.substring(0, path.lastIndexOf("/"));
                    File dir = new File(dirPath);
                    if(!dir.exists()){
                        dir.mkdirs();
                    }
                    mFile = new File(path);
                }
            } else {
                // With the watermark off, the overlay is hidden and the scene disabled, so
                // MSG_WATERMARK only re-encodes the photo; the name still follows the location
                // when one is known.
                binding.tvScene.setVisibility(View.GONE);
                isShowScene = false;
                binding.llWatermark.setVisibility(View.GONE);
                binding.vBg.setVisibility(View.GONE);
                if (watermarkEntity != null) {
                    watermarkEntity.setPlace(getPlace());
                    if (!TextUtils.isEmpty(watermarkEntity.getSysLocation())) {
                        if (TextUtils.isEmpty(watermarkEntity.getSysLocation())) {
                            fileName = watermarkEntity.getTitle() + "_" + time + ".jpg";
                        } else {
                            fileName = watermarkEntity.getTitle() + "_" + watermarkEntity.getSysLocation().replace(",", "-") + "_" + time + ".jpg";
                        }
                        fileName = FileTools.transformName(fileName);
                    } else {
                        fileName = System.currentTimeMillis() + ".jpg";
                    }
                    mFile = new File(imgRootPath, fileName);
                } else {
                    fileName = System.currentTimeMillis() + ".jpg";
                    mFile = new File(imgRootPath, fileName);

                    binding.llWatermark.setVisibility(View.GONE);
                    binding.vBg.setVisibility(View.GONE);
                }
            }
        } else {
            // Without an entity the photo gets a millisecond-timestamp name and no overlay.
            fileName = System.currentTimeMillis() + ".jpg";
            mFile = new File(imgRootPath, fileName);

            binding.llWatermark.setVisibility(View.GONE);
            binding.vBg.setVisibility(View.GONE);
        }

        // The resolution checkbox is resynced on every rebuild.
        binding.cbRes.setChecked(isHD);
        if (isHD) {
            binding.cbRes.setText(R.string.img_hd);
        } else {
            binding.cbRes.setText(R.string.img_standard);
        }
    }

    private String getBearingAngleText(float ar) {
        return CompassActivity.getFx(ar);
    }

    /**
     * Orders rows by the "!"-separated key list from AppPreferences. Example: "title!gps!time"
     * becomes "title!gps!time!week" and yields the name row, then every gps row in adapter order,
     * then time, then week.
     */
    private void watermarkSort() {
        List<WatermarkTextAdapter.Entity> list = new ArrayList<>();
        String sort = AppPreferences.getWatermarkSort();
        // Appends week so its row is kept for sort strings saved without it.
        if (!sort.contains("week")) {
            sort = sort + "!" + "week";
        }
        String[] sorts = sort.split("!");
        List<WatermarkTextAdapter.Entity> dataList = watermarkTextAdapter.getDataList();
        for (String s : sorts) {
            if (dataList != null) {
                for (WatermarkTextAdapter.Entity entity : dataList) {
                    // Rows with an empty title, or whose key is absent from the sort string, are
                    // dropped; a key listed twice would add its rows twice.
                    if (TextUtils.isEmpty(entity.getTitle())) {
                        continue;
                    } else {
                        if (s.equals(entity.getKey())) {
                            list.add(entity);
                        }
                    }
                }
            }
        }

        watermarkTextAdapter.setDataList(list);
    }

    private void initRecyclerView() {
        binding.rvWatermark.setHasFixedSize(true);

        RelativeLayout.LayoutParams rlMarkLP = (RelativeLayout.LayoutParams) binding.rlMark.getLayoutParams();
        // Clearing both parent-alignment rules first keeps repeated calls from MSG_RESET from
        // stacking conflicting rules.
        rlMarkLP.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlMarkLP.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The grid adds no alignment rule; the lists align to the camera view in landscape and to
        // the parent in portrait.
        if (2 == dir) {//网格
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            binding.rvWatermark.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.rvWatermark.setLayoutManager(manager);

            if (dir == 0) {
                if (isOrientationLandscape()) {
                    rlMarkLP.addRule(RelativeLayout.ALIGN_LEFT, R.id.cameraView);
                } else {
                    rlMarkLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                }
            } else {
                if (isOrientationLandscape()) {
                    rlMarkLP.addRule(RelativeLayout.ALIGN_RIGHT, R.id.cameraView);
                } else {
                    rlMarkLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }
            }
        }
        binding.rlMark.setLayoutParams(rlMarkLP);
        binding.rvWatermark.setAdapter(watermarkTextAdapter);
        // Enables live angle updates from the orientation listener.
        isInitWatermark = true;
    }

    /**
     * Type 0 makes the overlay full width; any other type only shrinks it when its measured width
     * is over 70% of the screen. Example: a 1080 px screen caps it at 756 px.
     */
    private void setWatermarkWidth(int type) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llWatermark.getLayoutParams();
        if (type == 0) {
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            binding.llWatermark.setLayoutParams(layoutParams);
            return;
        }

        int width = binding.llWatermark.getMeasuredWidth();
        int widthPixels = (int) (UIUtils.getScreenWidthPix(this) * 0.7);//水印显示最大为屏幕70%宽度
        if (width > widthPixels) {
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = widthPixels;
            binding.llWatermark.setLayoutParams(layoutParams);
        }
    }

    /**
     * Uses the same naming as initData but always under imgRootPath, ignoring any stored entity
     * path; it reuses time, so a rename keeps the same timestamp.
     */
    private void createImageFile() {
        if (watermarkEntity != null) {
            if (!TextUtils.isEmpty(watermarkEntity.getSysLocation())) {
                if (TextUtils.isEmpty(watermarkEntity.getSysLocation())) {
                    fileName = watermarkEntity.getTitle() + "_" + time + ".jpg";
                } else {
                    fileName = watermarkEntity.getTitle() + "_" + watermarkEntity.getSysLocation().replace(",", "-") + "_" + time + ".jpg";
                }
                fileName = FileTools.transformName(fileName);
            } else {
                fileName = System.currentTimeMillis() + ".jpg";
            }
        } else {
            fileName = System.currentTimeMillis() + ".jpg";
        }

        mFile = new File(imgRootPath, fileName);
    }

    /**
     * Returns "" without an address. With a city, String.split treats it as a regular expression
     * and the result is the city plus the text after its first occurrence. Example: "Prov CityX
     * Road 5" with city CityX gives "CityX Road 5". A city missing from the address throws on
     * data[1]; the error is logged and the full address returned.
     */
    private String getPlace() {
        String city2 = GpsService.city;
        String address = GpsService.locAddress;
        if (TextUtils.isEmpty(address)) {
            return "";
        }

        try {
            if (!TextUtils.isEmpty(city2)) {
                String[] data = address.split(city2);
                address = city2 + data[1];
            } else {
                // Without a city, everything up to and including the first marker character is
                // dropped.
                if (address.contains("省")) {
                    address = address.substring(address.indexOf("省") + 1);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "-->" + e.getMessage());
        }
        return address;
    }

    /**
     * Message codes: MSG_RESET rebuilds the watermark, MSG_WATERMARK composites a captured file,
     * and MSG_UPDATE_LOCATION refreshes location and time.
     */
    final int MSG_RESET = 0x001;
    final int MSG_WATERMARK = 0x002;
    final int MSG_UPDATE_LOCATION = 0x003;
    /**
     * Bound to the main looper, so all three messages run on the UI thread, where views may be
     * touched and rendered.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (MSG_RESET == msg.what) {
                initData();
            } else if (MSG_WATERMARK == msg.what) {//照片加水印
                // The file posted by the capture job becomes mFile, so the result path, EXIF and
                // database record all point at the file that was written.
                mFile = (File) msg.obj;
                LogUtils.d(TAG,"handleMessage what=" + MSG_WATERMARK+ ", isOpen = " + isOpen);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // ARGB_8888, and copy with mutable set to true, give a bitmap that the overlays
                // can be drawn onto.
                opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

                if (isOpen) {
                    try {
                        // Settings are read again at save time; here the text and scene
                        // transparency default to 1.
                        int dir = settings.getInt("SET_IMG_MARK_DIR", 0);
                        float tran = settings.getFloat("SET_IMG_MARK_TRAN", 0.5f);
                        float textTran = settings.getFloat("SET_IMG_TEXT_TRAN", 1);
                        float sceneTran = settings.getFloat("SET_IMG_SCENE_TRAN", 1);
                        Bitmap destBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), opts).copy(Bitmap.Config.ARGB_8888, true);
                        if (isShowScene) {
                            // Scene alpha is 255 times its transparency; for example 0.5 gives
                            // 127.
                            destBitmap = ImageUtil.drawScene(getContext(), destBitmap, (int) (255 * sceneTran));
                        }
                        Bitmap bitmap_bg = null;
                        Bitmap bitmap_text = null;
                        // Each layer is drawn only when its transparency is above 0, background
                        // first so the text sits on top. Example: 0.5 gives (int) 127.5 = 127, and
                        // Math.min caps values above 1 at 255.
                        if (tran > 0) {
                            bitmap_bg = ImageUtil.convertViewToBitmap(binding.vBg);
                            ImageUtil.addWatermark(bitmap_bg, destBitmap, getContext(), Math.min((int) (255 * tran), 255), 0, 0, dir == 0);
                        }
                        if (textTran > 0) {
                            bitmap_text = ImageUtil.convertViewToBitmap(binding.llWatermark);
                            ImageUtil.addWatermark(bitmap_text, destBitmap, getContext(), Math.min((int) (255 * textTran), 255), 0, 0, dir == 0);
                        }

                        // Overwrites the same file with the composited image at quality 100.
                        FileOutputStream out = new FileOutputStream(mFile);
                        if (destBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            out.flush();
                            out.close();
                        }

                        // Each recycle has its own try block because bitmap_bg or bitmap_text
                        // stays null when its transparency is 0; catching that
                        // NullPointerException lets the remaining bitmaps still be recycled.
                        try {
                            destBitmap.recycle();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        try {
                            bitmap_text.recycle();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        try {
                            bitmap_bg.recycle();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // A missing file gets the image-path toast; otherwise the failure text
                        // with the exception message is shown.
                        if (!FileUtils.isFileExists(mFile)) {
                            ToastUtils.showToastByImagePath();
                        } else {
                            ToastUtils.showToast(getString(R.string.add_water_image_fail) + e.getMessage());
                        }
                    }
                    watermarkTextAdapter.resetEditIcon();
                } else {
                    try {
                        // With the watermark off, the photo is decoded and re-encoded at quality
                        // 100; errors are only printed.
                        Bitmap originalBitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), opts).copy(Bitmap.Config.ARGB_8888, true);
                        FileOutputStream out = new FileOutputStream(mFile);
                        if (originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            out.flush();
                            out.close();
                        }

                        originalBitmap.recycle();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                dismissLoadingView();

                // Single-shot mode stores the path on the entity, returns it as the "path" extra
                // with RESULT_OK, and finishes.
                if (!isContinuous) {
                    watermarkEntity.setPath(mFile.getAbsolutePath());
                    Intent intent = new Intent();
                    intent.putExtra("path", mFile.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Continuous mode keeps the path, shows a thumbnail, writes EXIF from the
                    // location and title, and saves a Site record in the default folder named by
                    // R.string.gps_camera.
                    pathList.add(mFile.getAbsolutePath());
                    binding.rivImg.setVisibility(View.VISIBLE);
                    ImageUtil.writeExif(watermarkEntity.getSysLocation(), watermarkEntity.getTitle(), mFile.getAbsolutePath());
                    Glide.with(getActivity()).load(mFile.getAbsoluteFile()).placeholder(R.drawable.image32).into(binding.rivImg);

                    //保存到数据库
                    Site site = new Site();
                    site.setName(watermarkEntity.getTitle());
                    site.setMemo(mFile.getName());
                    site.setLocation(getFullLocation(watermarkEntity.getSysLocation()));
                    site.setSaveTime(watermarkEntity.getSysTime());
                    site.setFolderUUid(FolderManager.getInstance().getDefaultFolder(getString(R.string.gps_camera)).getUuid());
                    site.setDesc(getString(R.string.gps_photo));
                    new DBHelper(getContext()).save(site);

                    // A new time plus MSG_RESET give the next shot fresh rows and a new file name;
                    // location is refreshed separately by MSG_UPDATE_LOCATION.
                    watermarkEntity.setSysTime(DateUtils.getDateEN());
                    mHandle.sendEmptyMessage(MSG_RESET);
                }
            } else if(MSG_UPDATE_LOCATION == msg.what){
                if(watermarkEntity != null){
                    // Formats the location as lat,lon,alt, the same layout that initData and
                    // getFullLocation split on commas.
                    watermarkEntity.setSysLocation(String.format("%s,%s,%s", MainFrmtActivity.latitude,MainFrmtActivity.longitude,MainFrmtActivity.altitude));
                    watermarkEntity.setSysTime(DateUtils.getDateEN());
                    mHandle.sendEmptyMessage(MSG_RESET);
                }
                // Rescheduled every 3 s even when the entity is null; the loop only stops when
                // onDestroy clears the handler.
                mHandle.sendEmptyMessageDelayed(MSG_UPDATE_LOCATION,3000);
            }
        }
    };

    /**
     * Delivered on the main thread; a non-null entity replaces the current one and triggers a full
     * rebuild through MSG_RESET.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExceptionEvent(WatermarkEntity entity){
        if(entity != null){
            this.watermarkEntity = entity;
            mHandle.sendEmptyMessage(MSG_RESET);
        }
    }

    /**
     * Normalises "lat,lon[,alt]" to eight, eight and two decimals. Example: "30.5,114.3" gives
     * 30.50000000,114.30000000,0.00. A bad latitude returns all zeros, while a bad longitude or
     * altitude keeps the values parsed before it.
     */
    String getFullLocation(String location) {
        double lati = 0;
        double longi = 0;
        double alti = 0;
        String[] data = location.split(",");
        try {
            lati = Double.parseDouble(data[0]);
        } catch (Exception ignored) {
            return String.format("%.8f,%.8f,%.2f", lati, longi, alti);
        }
        try {
            longi = Double.parseDouble(data[1]);
            if (data.length > 2) {
                alti = Double.parseDouble(data[2]);
            }
        } catch (Exception ignored) {

        }

        return String.format("%.8f,%.8f,%.2f", lati, longi, alti);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys act as the shutter through performClick, so the double-click guard still
        // applies, and the key event is consumed.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            binding.ibCamera.performClick();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存偏好设置
     */
    private void saveSharedPreferences(String k, Object v) {
        // Only String, Integer and Boolean values are written; a value of any other type is
        // dropped without a write.
        if (v instanceof String) {
            settings.edit().putString(k, (String) v).apply();
        } else if (v instanceof Integer) {
            settings.edit().putInt(k, (Integer) v).apply();
        } else if (v instanceof Boolean) {
            settings.edit().putBoolean(k, (Boolean) v).apply();
        }
    }

    /** 是否使用定制水印 */
    private boolean isUseCustomMarkWatermark() {
        // True when history mode is off and the entity has the watermark open; watermarkEntity
        // must be non-null here.
        boolean isUseCustomMarkWater = !isUseLocalHistoryEntity && watermarkEntity.isNeedOpen();
        LogUtils.d(TAG,"isUseCustomMarkWatermark "+ isUseCustomMarkWater);
        return isUseCustomMarkWater;
    }
}
