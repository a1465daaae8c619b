/*
 * Adds or edits a distribution-transformer record that hangs off a LinePoint, and shows a form for
 * its line, parent point, name, type, description, coordinates and three named photos. onCreate
 * first loads the point and its parent point from HighvoltageDatabase. It then builds the views,
 * and only after that fills them from the stored ProductChanger and the parent point's
 * ProductPole, because initSpecialData writes into the views and the photo adapter. Pickers and
 * the camera return through onActivityResult, and a captured photo may be watermarked on an
 * AsyncTask before its adapter item is updated. save() validates and normalises the coordinate
 * text, writes the LinePoint, then the ProductChanger, and returns the point id. The default name
 * and line id are kept in the "sp_config_file" SharedPreferences.
 */
package com.lib.railway.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.logger.Logger;
import com.lib.comm.utils.DateUtils;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Line;
import com.lib.railway.db.LinePoint;
import com.lib.railway.db.ProductChanger;
import com.lib.railway.db.ProductPole;
import com.lib.railway.utils.ImageUtil;
import com.lib.railway.utils.PermissionUtils;
import com.lib.railway.utils.StringTools;
import com.tbruyelle.rxpermissions3.Permission;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkPosition;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationConsumer;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * Implements IMyLocationConsumer so the GPS provider can push each new fix into onLocationChanged
 * while the screen is started.
 */
public class ProductChangerAddActivity extends BaseActivity implements IMyLocationConsumer {
    private static String logTag = "ProductChangerAdd";
    /**
     * These request codes are the only cases onActivityResult acts on; any other code falls to the
     * default branch and is ignored.
     */
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 212;
    protected static final int REQUEST_CODE_SELECT_TRANSLINE = 213;
    protected static final int REQUEST_CODE_SELECT_SUPER_POINT = 215;

    /**
     * Target file handed to the camera. It is set in captureSpecialPhoto and read when the capture
     * result arrives, either directly or by the watermark task.
     */
    private File capturingSpecialPhotoFile;
    /**
     * Adapter slot whose image is being taken. It is reset to null once the new file name is
     * stored, so a later result with no pending slot leaves the list untouched.
     */
    private SpecialPhotoRcylAdapter.PhotoItem capturingSpecialPhoto;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    RadioButton radioType0;
    RadioButton radioType1;
    RadioGroup radioPoleType;
    TextView tvTansline;
    TextView tvLastPole;
    EditText editLocation;
    EditText editDesc;
    EditText editDesc2;
    EditText editDesc3;
    EditText editSatelliteCount;
    EditText editAccuracy;
    LinearLayout layInfoMore;
    RecyclerView recyPhotos;
    LinearLayout llBottom;
    EditText edtNumber;
    ImageView ivFreshLocation;
    TextView tvCopyright;
    Button btnSave;

    Button btnDelete;

    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    int markerStyle;
    public static final String SP_CONFIG_FLIE = "sp_config_file";
    /**
     * Set after every successful camera result, so the back button asks for confirmation instead
     * of closing at once.
     */
    private boolean isSave = false; // 是否有未保存的照片
    /**
     * Rebuilt on every capture as three lines: line name, name field, and full timestamp. The
     * watermark task draws it onto the photo.
     */
    String waterMarkText = null;
    /**
     * Shared between the watermark task's onPreExecute, which shows it, and onPostExecute, which
     * dismisses it.
     */
    ProgressDialog pd;
    /**
     * Directory that holds every photo; adapter items and ProductChanger photo fields store only
     * file names relative to it.
     */
    String imgRootPath;
    Line line;
    LinePoint linePoint;
    /**
     * Parent point of linePoint. It is never null after initIntentData, and its id is what save()
     * writes as the point's superPointId.
     */
    LinePoint superLinePoint;
    /**
     * ProductPole stored for the parent point; its number is shown as the parent label, and a
     * blank one clears that label.
     */
    ProductPole hookProductPole;
    ProductChanger productChanger = null;
    private int secondaryId;
    /**
     * Created in onCreate, started in onStart, stopped in onStop, then destroyed and nulled in
     * onDestroy.
     */
    GpsMyLocationProvider myLocationProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_product_changer_add);
        myLocationProvider = new GpsMyLocationProvider(this);
        // Runs before the views are built because initView picks the title from linePoint's id,
        // and initSpecialData looks up rows by linePoint and superLinePoint.
        initIntentData(getIntent());
        findView();
        initView();
        initData();
        initSpecialData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        myLocationProvider.startLocationProvider(this);
        // This runs on every return to the foreground, including after the camera or a picker
        // closes. The location field is filled from linePoint's stored coordinates only while it
        // is still empty.
        initData();
    }

    @Override
    protected void onStop() {
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    /**
     * Latest fix from the provider; it stays null until the first fix arrives.
     */
    Location location;

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        this.location = location;
    }

    /**
     * Copies the latest fix into the location field. With no fix yet it writes zeros, giving
     * "0.000000,0.000000,0.00".
     */
    void refreshLocation() {
        double lat = location == null ? 0 : location.getLatitude();
        double lon = location == null ? 0 : location.getLongitude();
        double alt = location == null ? 0 : location.getAltitude();
        setLocView(lat, lon, alt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped; after a cancelled capture, capturingSpecialPhoto stays
        // set until the next capture overwrites it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_SPECIAL_PHOTO: {
                    // With watermarking on, the slot is updated later in
                    // ImageTaskNew1.onPostExecute, after the file has been rewritten; otherwise it
                    // is updated here.
                    if (HighvoltageSettings.getInstance().needCameraWatermark()) {
                        new ImageTaskNew1(waterMarkText, false, capturingSpecialPhotoFile).execute();
                    } else {
                        if (capturingSpecialPhoto != null) {
                            try {
                                // The slot's previous image is removed from disk unless it is the
                                // very file just written, so a retake does not leave the old photo
                                // behind.
                                File file = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                                if (file.exists() && !file.equals(capturingSpecialPhotoFile)) {
                                    file.delete();
                                }
                            } catch (Exception exception) {
                            }
                            capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());
                            capturingSpecialPhoto = null;
                            specialPhotoRcylAdapter.notifyDataSetChanged();
                        }
                    }
                    // Marked unsaved even while the watermark task is still running.
                    isSave = true;
                    break;
                }
                case REQUEST_CODE_SELECT_TRANSLINE: {
                    // A line id of 0 means the picker returned no selection.
                    long lineId = data.getLongExtra("lineId", 0L);
                    if (0 != lineId) {
                        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(lineId);
                        // Remembers the chosen line so a new point opened later starts on it
                        // through getTransLineId.
                        saveTransLineId(line.getId());
                        freshTransLineView();
                    }
                    break;
                }
                case REQUEST_CODE_SELECT_SUPER_POINT: {
                    long linePointId = data.getLongExtra("linePointId", 0L);
                    if (0 != linePointId) {
                        // 父点
                        superLinePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePointId);
                        // An id that is not found falls back to an empty LinePoint. save() then
                        // writes superPointId 0, because it takes the id from superLinePoint
                        // rather than the value set on linePoint below.
                        if (superLinePoint == null) {
                            superLinePoint = new LinePoint();
                        }
                        // May be null when the parent has no pole row; freshSuperPointView then
                        // clears the label.
                        hookProductPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePointId);
                        linePoint.setSuperPointId(linePointId);
                        freshSuperPointView();
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * A nonzero "id" extra means edit: the point and its parent are loaded, each replaced by an
     * empty LinePoint when missing. Zero means add: a new point is seeded from the "lat", "lon",
     * "alt" extras and the remembered line id.
     */
    private void initIntentData(Intent intent) {
        //获取上个页面传递的id
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File imgRoot = new File(imgRootPath);
        // Created up front so both the camera and the watermark task can write photos into it.
        if (!imgRoot.exists()) {
            imgRoot.mkdirs();
        }

        linePoint = new LinePoint();
        superLinePoint = new LinePoint();

        long id = intent.getLongExtra("id", 0);
        Logger.d("initIntentData()--> id=%d", id);
        if (id != 0) {
            linePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(id);

            if (linePoint == null) {
                linePoint = new LinePoint();
            }

            Logger.d("initIntentData()--> id=%d  superId=%d", id, linePoint.getSuperPointId());

            // 父点
            superLinePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePoint.getSuperPointId());
            if (superLinePoint == null) {
                superLinePoint = new LinePoint();
            }

        } else {
            //初始化数据
            linePoint.setLineId(getTransLineId());
            linePoint.setLat(intent.getDoubleExtra("lat", 0));
            linePoint.setLon(intent.getDoubleExtra("lon", 0));
            linePoint.setAlt(intent.getDoubleExtra("alt", 0));
        }
    }

    private void findView() {
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnSave = (Button) findViewById(R.id.btnSave);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        edtNumber = (EditText) findViewById(R.id.edt_number);
        ivFreshLocation = (ImageView) findViewById(R.id.iv_fresh_location);
        editLocation = (EditText) findViewById(R.id.editLocation);
        editDesc = (EditText) findViewById(R.id.editDesc);
        editDesc2 = (EditText) findViewById(R.id.editDesc2);
        editDesc3 = (EditText) findViewById(R.id.editDesc3);
        editSatelliteCount = (EditText) findViewById(R.id.editSatelliteCount);
        editAccuracy = (EditText) findViewById(R.id.editAccuracy);
        layInfoMore = (LinearLayout) findViewById(R.id.layInfoMore);
        recyPhotos = (RecyclerView) findViewById(R.id.recy_photos);
        tvCopyright = (TextView) findViewById(R.id.tv_copyright);
        radioType0 = (RadioButton) findViewById(R.id.radio_type_0);
        radioType1 = (RadioButton) findViewById(R.id.radio_type_1);
        radioPoleType = (RadioGroup) findViewById(R.id.radio_pole_type);
        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        tvLastPole = (TextView) findViewById(R.id.tv_last_pole);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        // Wires every button. Only delete and the two pickers touch the database or other screens;
        // back and location refresh stay local.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unsaved photos trigger the confirm dialog; otherwise the pending camera file is
                // dropped and the screen closes without a result.
                if (isSave) {
                    showtips();
                } else {
                    capturingSpecialPhotoFile = null;
                    finish();
                }
            }
        });

        findViewById(R.id.iv_choose_tansline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductLineSelectActivity.class);
                // line is filled by initSpecialData during onCreate, so it is non-null by the time
                // this can be clicked.
                intent.putExtra("lineId", line.getId());
                startActivityForResult(intent, REQUEST_CODE_SELECT_TRANSLINE);
            }
        });

        findViewById(R.id.iv_choose_last_pole).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductLinePointSelectActivity.class);
                // Sends the current line, the current parent id and this point's own id to the
                // parent-point picker.
                intent.putExtra("lineId", line.getId());
                intent.putExtra("linePointId", linePoint.getSuperPointId());
                intent.putExtra("myPointId", linePoint.getId());
                startActivityForResult(intent, REQUEST_CODE_SELECT_SUPER_POINT);
            }
        });

        ivFreshLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLocation();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A point that was never stored has nothing to delete, so the click does nothing.
                if (linePoint.getId() == 0) {
                    return;
                }

                new AlertDialog.Builder(getActivity()).setMessage("确定要删除吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the changer row before its point. It then returns
                                // RESULT_OK with "deleted" true, so the caller can tell this from
                                // a save, which returns "id".
                                HighvoltageDatabase.getInstance(getContext()).productChangerDao()
                                        .deleteByLinePointId(linePoint.getId());

                                HighvoltageDatabase.getInstance(getContext()).linePointDao()
                                        .deleteById(linePoint.getId());
                                Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("deleted", true);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });
    }

    /**
     * Picks the add or edit title from whether linePoint has an id, then sets up the three-column
     * photo grid and its tap handling.
     */
    private void initView() {
        //设置是否是新增
        if (linePoint.getId() == 0) {
            layoutStatusBarTitle.setText("配电变压器采集");
        } else {
            layoutStatusBarTitle.setText("编辑变压器信息");
        }

        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyPhotos.setLayoutManager(gridLayoutManager);
        recyPhotos.setHasFixedSize(true);

        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // A name is required before any photo because it is part of both the file name and
                // the watermark text.
                if (TextUtils.isEmpty(edtNumber.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(entity.getImg())) {
                    captureSpecialPhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    String img = entity.getImg();
                                    // Builds the same folder as imgRootPath. Values starting with
                                    // "http" skip the existence check and go straight to the
                                    // browser.
                                    String fullPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                    File file = new File(fullPath);
                                    if (img != null && !img.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    } else {
                                        ArrayList<String> result = specialPhotoRcylAdapter.getImgsFullPath();
                                        Intent imgBrowserIntent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                        imgBrowserIntent.putStringArrayListExtra("imgs", result);
                                        imgBrowserIntent.putExtra("position", position);
                                        startActivity(imgBrowserIntent);
                                    }
                                }
                            }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            captureSpecialPhoto(entity);
                        }
                    }).show();
                }
            }
        });

        // Every change to the name, including the setText in initSpecialData, is stored as the
        // default name for the next new changer.
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                savePoleNumber(edtNumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called from both onCreate and onStart, so it must stay safe to repeat. The delete button
     * shows only for a point that already has an id.
     */
    private void initData() {
        //获取上个页面传递的id
        long id = linePoint.getId();
        double lat = linePoint.getLat();
        double lon = linePoint.getLon();
        double alt = linePoint.getAlt();

        //经纬高
        if (editLocation.getText().length() == 0) {
            setLocView(lat, lon, alt);
        }

        //设置是否是新增
        if (id == 0) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
        edtNumber.setSelectAllOnFocus(true);
    }

    /**
     * Loads the changer by linePoint's id and the hook pole by the parent's id; for a new point
     * both lookups use id 0. Missing rows become empty objects, so later code never sees null
     * here.
     */
    void initSpecialData() {
        //获取上个页面传递的id
        long id = linePoint.getId();
        productChanger = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(id);
        if (productChanger == null) {
            productChanger = new ProductChanger();
        }
        editDesc.setText(productChanger.getDesc());

        // 数据--专用
        hookProductPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(superLinePoint.getId());
        if (hookProductPole == null) {
            hookProductPole = new ProductPole();
            // A new hook pole takes its physical type from the remembered index, which defaults to
            // 0.
            hookProductPole.setPhyType((int) getPhyTypeIndex());
        }

        // A changer without an id starts with the last name typed on this screen; a stored one
        // shows its own name.
        if (productChanger.getId() == 0) {
            edtNumber.setText(getPoleNumber()); // 新增专用
        } else {
            edtNumber.setText(productChanger.getName());
        }
        // Must run once only: each call appends three more slots to the adapter.
        initSpecialPhotoData(productChanger.getPhotoFull(), productChanger.getPhotoNamePlate(), productChanger.getPhotoStation());

        // For a new point this is the remembered default line; an unknown id gives an empty Line,
        // which save() rejects.
        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(linePoint.getLineId());
        if (line == null) {
            line = new Line();
        }

        // Type 1 checks the second radio button; any other stored value checks the first.
        if (productChanger.getType() == 1) {
            radioType1.setChecked(true);
        } else {
            radioType0.setChecked(true);
        }

        freshTransLineView();

        freshSuperPointView();
    }

    /**
     * Adds the three slots in a fixed order. The labels must match the ones save() compares when
     * it maps items back to the photo fields; a null or empty image marks an empty slot.
     */
    void initSpecialPhotoData(String photoFull, String photoNamePlate, String photoStation) {
        SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        specialPhotoRcylAdapter.add(photoItem);

        photoItem = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        specialPhotoRcylAdapter.add(photoItem);

        photoItem = new SpecialPhotoRcylAdapter.PhotoItem("站房", photoStation);
        specialPhotoRcylAdapter.add(photoItem);
    }

    /**
     * A line with id 0 counts as none and clears the label.
     */
    void freshTransLineView() {
        if (line == null || line.getId() == 0) {
            tvTansline.setText(null);
        } else {
            tvTansline.setText(String.format("%s", line.getName()));
        }
    }

    void freshSuperPointView() {
        if (hookProductPole == null || hookProductPole.getId() == 0) {
            tvLastPole.setText(null);
        } else {
            tvLastPole.setText(String.format("%s", hookProductPole.getNumber()));
        }
    }

    /**
     * Asks for CAMERA. When granted, it names the file from line name, name field, slot label and
     * a minute timestamp, registers that path in MediaStore, and starts the camera with the
     * returned URI as output. Refusal opens the settings prompt whether or not a rationale would
     * be shown.
     */
    private void captureSpecialPhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {// 用户已经同意该权限
                            try {
                                capturingSpecialPhoto = entity;
                                String lineName = line.getName();
                                String poleId = edtNumber.getText().toString();
                                String photoType = entity.getName();
                                Date date = new Date();
                                String dateString = StringTools.sdf_ymdhm.format(date);
                                String fullDateString = StringTools.sdf_full.format(date);
                                // For example, line "L1", name "T5" and a slot label give "L1T5" +
                                // label + "_" + timestamp + ".jpg".
                                String imgFileName = String.format("%s%s%s_%s.%s", lineName, poleId, photoType, dateString, "jpg");
                                StringBuilder textBuilder = new StringBuilder();
                                textBuilder.append(String.format("线路：%s\n", lineName));
                                textBuilder.append(String.format("名称：%s\n", poleId));
                                textBuilder.append(String.format("时间：%s", fullDateString));
                                waterMarkText = textBuilder.toString();

                                capturingSpecialPhotoFile = new File(imgRootPath, imgFileName);

                                Log.d(logTag, "imgFile=" + capturingSpecialPhotoFile.getAbsolutePath());

                                ContentValues contentValues = new ContentValues(1);
                                // The DATA column points the new MediaStore row at the file under
                                // imgRootPath, so the camera writes the picture there.
                                contentValues.put(MediaStore.Images.Media.DATA, capturingSpecialPhotoFile.getAbsolutePath());
                                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                Log.d(logTag, "uri=" + uri);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(intent, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                            } catch (Exception e) {
                                Log.e(logTag, "capture is error.", e);
                                Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』
                                PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                            } else {// 用户拒绝了该权限，并且选中『不再询问』
                                PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                            }
                        }

                    }
                });
    }

    /**
     * 设置经纬度，
     */
    private void setLocView(double lat, double lon, double alt) {
        // Locale.ROOT keeps '.' as the decimal mark so save() can split the text on commas; for
        // example 30.5, 114.25, 12.3 gives "30.500000,114.250000,12.30".
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lon, alt));
    }


    /**
     * Only "continue exit" closes the screen, and it closes without setting a result; cancel keeps
     * the form open.
     */
    private void showtips() {
        new AlertDialog.Builder(this).setTitle("提示信息")
                .setMessage("您还没有保存,是否继续退出?").setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Checks for a line, then normalises and parses the coordinate text. It writes linePoint first
     * and productChanger second, because the changer's linePointId is read from linePoint after
     * that write.
     */
    private void save() {
        if (line == null || line.getId() == 0) {
            Toast.makeText(getContext(), "抱歉，必须选择所属输电线路.", Toast.LENGTH_SHORT).show();
            return;
        }


        // Drops spaces and double quotes and turns full-width commas into ASCII, so "30.5， 114.2"
        // becomes "30.5,114.2".
        String locStatus = editLocation.getText().toString().replace(" ", "").replace("，", ",").replace("\"", "");
        if (locStatus.equals("")) {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A doubled comma between two values is collapsed before the parts are counted.
        locStatus = locStatus.replace(",,", ",");
        String[] coordSplit = locStatus.split(",");
        // split drops trailing empty parts, so "30.5," yields one part and is rejected here.
        if (coordSplit.length < 2) {
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }

        if (coordSplit.length > 3) {
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }

        // Two parts get an altitude of 0: "30.5,114.2" becomes "30.5,114.2,0". From here on the
        // text always has a third part.
        if (coordSplit.length == 2) {
            locStatus += ",0";
        }

        locStatus = locStatus.replace(",,", ",");
        // Degree, minute or second marks, or an ASCII or full-width colon, switch to
        // degree-minute-second parsing. The marks are turned into colons for Location.convert, so
        // "30°30′0″" becomes "30:30:0", which is 30.5.
        if (locStatus.contains(":") ||
                locStatus.contains("°") || locStatus.contains("′")
                || locStatus.contains("″")
                || locStatus.contains("：")) {
            Log.d(logTag, "用户输入为度分标格式,进行替换");
            locStatus = locStatus.replace("°", ":");
            locStatus = locStatus.replace("。", ":");
            locStatus = locStatus.replace("′", ":");
            locStatus = locStatus.replace("'", ":");
            locStatus = locStatus.replace("″", "");
            locStatus = locStatus.replace("：", ":");

            try {

                coordSplit = locStatus.split(",");
                double lat = Location.convert(coordSplit[0]);
                double lon = Location.convert(coordSplit[1]);
                // Rewrites lat and lon as decimal degrees with eight places and keeps the third
                // part as typed, so the parse below handles both input styles the same way.
                locStatus = String.format(Locale.ROOT, "%.8f,%.8f,%s", lat, lon, coordSplit[2]);
            } catch (Exception ex) {
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        double lat = 0;
        double lon = 0;
        double alt = 0;
        // A lat or lon that fails to parse stops the save with a message. An alt that fails or
        // is missing leaves only alt at 0.
        try {
            coordSplit = locStatus.split(",");
            lat = Double.parseDouble(coordSplit[0].trim());
            lon = Double.parseDouble(coordSplit[1].trim());
            try {
                alt = Double.parseDouble(coordSplit[2].trim());
            } catch (NumberFormatException ex1) {
            } catch (NullPointerException ex2) {
            } catch (ArrayIndexOutOfBoundsException ex3) {
            }
        } catch (NumberFormatException ex1) {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        } catch (NullPointerException ex2) {
        }

        // Every save from this screen sets the point type to "2" and links it to the chosen line
        // and the current parent.
        linePoint.setType("2");
        linePoint.setLineId(line.getId());
        linePoint.setSuperPointId(superLinePoint.getId());
        linePoint.setLat(lat);
        linePoint.setLon(lon);
        linePoint.setAlt(alt);
        // The point's time is refreshed on every save, edits included.
        linePoint.setTime(DateUtils.getDateEN());

        //更新到数据库
        HighvoltageDatabase.getInstance(getContext()).save(linePoint);

        productChanger.setName(edtNumber.getText().toString());
        String desc = editDesc.getText().toString();
        // ASCII commas become full-width ones, so the stored description contains none.
        desc = desc.replace(",", "，");
        productChanger.setLinePointId(linePoint.getId());
        productChanger.setDesc(desc);
        // Any checked button other than the first, or none at all, counts as type 1.
        int checkPoleId = (radioPoleType.getCheckedRadioButtonId() == R.id.radio_type_0) ? 0 : 1;
        productChanger.setType(checkPoleId);
        // Slots are matched to photo fields by label; an empty slot writes its empty value over
        // the field.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : specialPhotoRcylAdapter.getItems()) {
            if ("全貌".equals(photoItem.getName())) {
                productChanger.setPhotoFull(photoItem.getImg());
            } else if ("铭牌".equals(photoItem.getName())) {
                productChanger.setPhotoNamePlate(photoItem.getImg());
            } else if ("站房".equals(photoItem.getName())) {
                productChanger.setPhotoStation(photoItem.getImg());
            }
        }

        //更新到数据库
        HighvoltageDatabase.getInstance(getContext()).save(productChanger);

        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // Returns the point id so the caller can locate the saved point.
        intent.putExtra("id", linePoint.getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Draws the watermark text into a bitmap through an off-screen TextView, overlays it at the
     * bottom-left of the captured photo, and rewrites the same file as JPEG at quality 100. The
     * slot update runs on the main thread afterwards.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {
        TextView markView;
        String text;
        private File file;
        private boolean isUserBill = false;

        int screenWidth;
        int screenHeight;

        public ImageTaskNew1(String text, boolean isBoxUser, File file) {
            this.text = text;
            this.isUserBill = isBoxUser;
            this.file = file;
            //初始化水印TextView
            markView = new TextView(getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(params);

            // Screen size lets the watermark keep the proportions it would have on the screen,
            // whatever the photo's resolution.
            this.screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            this.screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Bitmap out;
            try {
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                markView.setPadding(30, 0, 0, 30);

                // Width is capped at the screen width and height is unbounded, so all three text
                // lines are measured in full.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                markView.measure(widthMeasureSpec, heightMeasureSpec);
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                Bitmap b = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                markView.draw(c);
                c.setBitmap(null);

                int markImgWidth = b.getWidth();
                int markImgHeight = b.getHeight();

                Bitmap originBitmap = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                int originBitmapHeight = originBitmap.getHeight();
                int originBitmapWidth = originBitmap.getWidth();
                // Scales the mark height by photo width over screen width. Photo 4000 wide, screen
                // 1000, mark 150 high gives 600; on a 3000-high photo the y position is
                // (3000-600)/3000 = 0.8, so the mark ends at the bottom edge.
                float displayWaterHeight = (originBitmapWidth * 1.0f / this.screenWidth) * markImgHeight;
                WatermarkPosition watermarkPosition = new WatermarkPosition(0.0, (originBitmapHeight - displayWaterHeight) / originBitmapHeight);

                WatermarkImage watermark = new WatermarkImage(b, watermarkPosition);
                watermark.setImageAlpha(255);
                // The mark's share of the screen width is used as its size on the photo; a
                // 500-pixel mark on a 1000-pixel screen gives 0.5.
                float imgRatio = markImgWidth * 1.0f / this.screenWidth;
                watermark.setSize(imgRatio);

                out = WatermarkBuilder.create(getApplicationContext(), originBitmap).loadWatermarkImage(watermark).getWatermark().getOutputImage();
                try {
                    // Overwrites the camera's file in place. The stream is closed only when
                    // compress reports success.
                    FileOutputStream fos = new FileOutputStream(this.file);
                    boolean saved = out.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    if (saved) {
                        fos.flush();
                        fos.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    b.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                try {
                    out.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (Exception | OutOfMemoryError e) {
                return false;
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (pd != null) {
                pd.dismiss();
            }

            if (!FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }

            if (!aBoolean) {
                Toast.makeText(getBaseContext(), "添加水印失败.", Toast.LENGTH_SHORT).show();
            }

            // Same replacement as the no-watermark branch in onActivityResult: delete the slot's
            // old file unless it is this one, store the new name, and clear the pending slot.
            if (capturingSpecialPhoto != null) {
                try {
                    File file = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    if (file.exists() && !file.equals(this.file)) {
                        file.delete();
                    }
                } catch (Exception exception) {
                }
                capturingSpecialPhoto.setImg(file.getName());
                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * These helpers all use the same "sp_config_file" preferences: name defaults to "" and ids
     * default to 0. apply() writes asynchronously, so a read straight after still sees the
     * in-memory value.
     */
    private void savePoleNumber(String tag) {
        SharedPreferences sharedPreferences = getSharedPreferences("sp_config_file", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_default_product_pole_number", tag);
        editor.apply();
    }

    private String getPoleNumber() {
        SharedPreferences sharedPreferences = getSharedPreferences("sp_config_file", MODE_PRIVATE);
        return sharedPreferences.getString("sp_key_default_product_pole_number", "");
    }

    private void savePhyTypeIndex(long id) {
        SharedPreferences sharedPreferences = getSharedPreferences("sp_config_file", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("sp_key_default_phy_type_index", id);
        editor.apply();
    }

    private long getPhyTypeIndex() {
        SharedPreferences sharedPreferences = getSharedPreferences("sp_config_file", MODE_PRIVATE);
        return sharedPreferences.getLong("sp_key_default_phy_type_index", 0);
    }

    private void saveTransLineId(long tag) {
        SharedPreferences sharedPreferences = getSharedPreferences("sp_config_file", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("sp_key_default_transline_id", tag);
        editor.apply();
    }

    private long getTransLineId() {
        SharedPreferences sharedPreferences = getSharedPreferences("sp_config_file", MODE_PRIVATE);
        return sharedPreferences.getLong("sp_key_default_transline_id", 0);
    }
}
