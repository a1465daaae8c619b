/*
 * Creates or edits one LinePoint record together with its linked ProductChanger record, shown
 * under the title "配电变压器采集" for a new record. The "id" intent extra loads an existing point;
 * otherwise a new point is built from lat/lon/alt extras. Two selection activities let the user
 * pick the owning line and the upstream point. Three named photo slots are filled through the
 * camera, optionally watermarked on a background task. On save the typed coordinate text is
 * validated, the LinePoint is written first and then the ProductChanger with that point's id, and
 * the id goes back to the caller. A private SharedPreferences file keeps the last typed name and
 * line id between sessions.
 */
package com.lib.highvoltage.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.logger.Logger;
import com.lib.comm.utils.DateUtils;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.LinePoint;
import com.lib.highvoltage.db.ProductChanger;
import com.lib.highvoltage.db.ProductPole;
import com.lib.highvoltage.utils.ImageUtil;
import com.lib.highvoltage.utils.PermissionUtils;
import com.lib.highvoltage.utils.StringTools;
import com.lib.map.utils.HighvoltageSettings;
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
 * Implements IMyLocationConsumer so the osmdroid GPS provider can push fixes into the location
 * field; the form only shows them when the refresh icon is tapped.
 */
public class ProductChangerAddActivity extends BaseActivity implements IMyLocationConsumer {

    /**
     * Tag for the Log calls in the capture path and in the degree-format coordinate branch of
     * save().
     */
    private static String logTag = "wgg";

    /**
     * Owning line. It is resolved from linePoint's lineId in initSpecialData and replaced when the
     * line picker returns. save() refuses to run while it is null or has id 0.
     */
    Line line;

    /**
     * The point being edited; id 0 means it has not been stored yet, which hides the delete button
     * and selects the "new" title.
     */
    LinePoint linePoint;

    // 上一节点信息
    LinePoint superLinePoint;

    /**
     * Loaded by linePoint's id in initSpecialData, or a blank instance when none exists; a blank
     * one (id 0) makes the name field start from the remembered default.
     */
    ProductChanger productChanger = null;

    // 杆塔信息 - 上一节点
    ProductPole hookProductPole = null;

    /**
     * Request codes that route results in onActivityResult; each startActivityForResult call in
     * this class uses one of them.
     */
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 212;

    protected static final int REQUEST_CODE_SELECT_TRANSLINE = 213;

    protected static final int REQUEST_CODE_SELECT_SUPER_POINT = 215;

    /**
     * Name of the private preferences file shared by all six helpers at the end of the class.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";


    /**
     * View references bound once in findView; every later method assumes findView has already run.
     */
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    Button btnSave;
    Button btnDelete;
    LinearLayout llBottom;
    EditText edtNumber;
    ImageView ivFreshLocation;
    EditText editLocation;
    EditText editDesc;

    EditText editDesc2;

    EditText editDesc3;

    EditText editSatelliteCount;

    EditText editAccuracy;

    LinearLayout layInfoMore;

    RecyclerView recyPhotos;
    TextView tvCopyright;
    RadioButton radioType0;
    RadioButton radioType1;
    RadioGroup radioPoleType;
    TextView tvTansline;
    TextView tvLastPole;

    /**
     * Created in onCreate, started in onStart, stopped in onStop, destroyed and nulled in
     * onDestroy, so it only delivers fixes while the activity is visible.
     */
    GpsMyLocationProvider myLocationProvider;

    /**
     * Holds the three photo slots in the order initSpecialPhotoData adds them. save() reads them
     * back by slot name, not by position.
     */
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    // 正在拍摄
    private SpecialPhotoRcylAdapter.PhotoItem capturingSpecialPhoto;

    // 照片
    private File capturingSpecialPhotoFile;

    //图片存储路径
    String imgRootPath;

    /**
     * Shared between ImageTaskNew1's onPreExecute, which shows it, and onPostExecute, which
     * dismisses it.
     */
    ProgressDialog pd;


    /**
     * Becomes true after any successful camera result. While it is true, the back icon asks for
     * confirmation instead of closing.
     */
    private boolean isSave = false;

    // 水印文本
    String waterMarkText = null;


    int markerStyle;
    /**
     * Latest fix from the provider, or null before the first one arrives.
     */
    Location location;


    /**
     * The order matters: initIntentData must run before the view setup because initView, initData
     * and initSpecialData all read linePoint and superLinePoint.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_changer_add);
        myLocationProvider = new GpsMyLocationProvider(this);
        initIntentData(getIntent());
        findView();
        initView();
        initData();
        initSpecialData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start receiving fixes each time the activity becomes visible; onStop pairs with this.
        myLocationProvider.startLocationProvider(this);
        // This runs on every start, not only on creation. The location field is filled from
        // linePoint's stored coordinates only while it is still empty.
        initData();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop so no fix arrives once the activity is hidden.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Nulled after destroy so the provider is not reused after teardown.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    // 实时更新位置
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only stores the fix; nothing on screen changes until refreshLocation copies it into the
        // form.
        this.location = location;
    }

    /**
     * With no fix yet, all three values fall back to 0, so the field reads
     * "0.000000,0.000000,0.00".
     */
    void refreshLocation() {
        double lat = (location == null) ? 0 : location.getLatitude();
        double lon = (location == null) ? 0 : location.getLongitude();
        double alt = (location == null) ? 0 : location.getAltitude();
        setLocView(lat, lon, alt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or picker leaves every field untouched, including
        // capturingSpecialPhoto.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_SPECIAL_PHOTO:
                // In the watermark branch the slot is updated later, in
                // ImageTaskNew1.onPostExecute, after the photo file has been rewritten.
                if (HighvoltageSettings.getInstance().needCameraWatermark()) {
                    new ImageTaskNew1(waterMarkText, false, capturingSpecialPhotoFile).execute();
                } else {
                    if (capturingSpecialPhoto != null) {
                        try {
                            File oldImg = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                            // The name check keeps the new shot from deleting itself. The file
                            // name is built from the line name, entity name, slot name and a
                            // minute-level timestamp, so a retake of the same slot in the same
                            // minute produces the same name as the old file.
                            if (oldImg.exists() && !capturingSpecialPhotoFile.getName().equals(capturingSpecialPhoto.getImg())) {
                                oldImg.delete();
                            }
                        } catch (Exception e) {
                        }
                        // Only the bare file name is stored in the slot; full paths are rebuilt
                        // from imgRootPath when needed.
                        capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());
                        capturingSpecialPhoto = null;
                        specialPhotoRcylAdapter.notifyDataSetChanged();
                    }
                }
                // Set before any watermark task finishes, so the back confirmation applies from
                // this point on.
                isSave = true;
                break;
            case REQUEST_CODE_SELECT_TRANSLINE:
                // An id of 0 means the picker returned no line.
                long temp_id1 = data.getLongExtra("lineId", 0);
                if (temp_id1 != 0) {
                    line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(temp_id1);
                    // The chosen line id is also stored as the default, so the next new point (see
                    // initIntentData) starts on this line.
                    this.saveTransLineId(line.getId());
                    freshTransLineView();
                }
                break;
            case REQUEST_CODE_SELECT_SUPER_POINT:
                long temp_id2 = data.getLongExtra("linePointId", 0);
                if (temp_id2 != 0) {
                    // A failed lookup falls back to a blank LinePoint, so save() never
                    // dereferences null here.
                    superLinePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(temp_id2);
                    if (superLinePoint == null) {
                        superLinePoint = new LinePoint();
                    }
                    // May be null when the chosen point has no pole record; freshSuperPointView
                    // then clears the label.
                    hookProductPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(temp_id2);
                    // save() overwrites superPointId with superLinePoint.getId(), so the value set
                    // here is only what the picker sees until then.
                    linePoint.setSuperPointId(temp_id2);
                    freshSuperPointView();
                }
                break;
            default:
                break;
        }
    }

    private void initIntentData(Intent intent) {
        // Base directory for every photo file. The "查看" handler rebuilds this same path on its
        // own.
        imgRootPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File dir = new File(imgRootPath);
        // Created up front so the camera output file and the watermark rewrite have a parent
        // directory.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        linePoint = new LinePoint();
        superLinePoint = new LinePoint();
        // An id of 0 means "create new"; any other value is looked up in the database.
        long id = intent.getLongExtra("id", 0);
        Logger.d("initIntentData()--> id=%d", id);
        if (id != 0) {
            linePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(id);
            // A missing row falls back to a blank point, which then behaves like a new record.
            if (linePoint == null) {
                linePoint = new LinePoint();
            }
            Logger.d("initIntentData()--> id=%d  superId=%d", id, linePoint.getSuperPointId());
            // 上一节点
            superLinePoint = HighvoltageDatabase.getInstance(getContext())
                    .linePointDao().selectById(linePoint.getSuperPointId());
            if (superLinePoint == null) {
                superLinePoint = new LinePoint();
            }
        } else {
            // A new point takes the remembered line id and the coordinates passed by the caller,
            // each defaulting to 0 when the extra is absent.
            linePoint.setLineId(this.getTransLineId());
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
        // The line picker gets the current line's id. line is non-null here because
        // initSpecialData always assigns it before the user can tap.
        findViewById(R.id.iv_choose_tansline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProductLineSelectActivity.class);
                intent.putExtra("lineId", line.getId());
                startActivityForResult(intent, REQUEST_CODE_SELECT_TRANSLINE);
            }
        });
        findViewById(R.id.iv_choose_last_pole).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The point picker receives the current line, the currently stored upstream id and
                // this point's own id.
                Intent intent = new Intent(getContext(), ProductLinePointSelectActivity.class);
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

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // Without unsaved photo changes the activity closes at once and returns no result.
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSave) {
                    showtips();
                } else {
                    capturingSpecialPhotoFile = null;
                    finish();
                }
            }
        });
        btnDelete = (Button) findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A point that was never stored has nothing to delete.
                if (linePoint.getId() == 0) return;
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The ProductChanger rows tied to the point are removed before the
                                // point itself.
                                HighvoltageDatabase.getInstance(getContext())
                                        .productChangerDao()
                                        .deleteByLinePointId(linePoint.getId());
                                HighvoltageDatabase.getInstance(getContext())
                                        .linePointDao()
                                        .deleteById(linePoint.getId());
                                Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("deleted", true);
                                // The caller sees deleted=true instead of an id.
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .show();
            }
        });
    }

    private void initView() {
        if (linePoint.getId() == 0) {
            layoutStatusBarTitle.setText("配电变压器采集");
        } else {
            layoutStatusBarTitle.setText("编辑变压器信息");
        }
        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        // Three columns, so the three photo slots sit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3, LinearLayoutManager.VERTICAL, false);
        recyPhotos.setLayoutManager(gridLayoutManager);
        recyPhotos.setHasFixedSize(true);//使RecyclerView保持固定的大小
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // A name is required first because the photo file name and the watermark text both
                // include it.
                if (TextUtils.isEmpty(edtNumber.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty slot goes straight to the camera; a filled slot offers viewing or
                // retaking.
                if (TextUtils.isEmpty(entity.getImg())) {
                    captureSpecialPhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String imgName = entity.getImg();
                                    String fileImageSrc = String.format("%s/%s", android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
                                    // A slot whose file has gone missing shows a message instead
                                    // of opening the browser.
                                    if (!new File(fileImageSrc).exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // The browser receives the full paths of all slots plus the
                                    // tapped position, so it opens on that photo.
                                    ArrayList<String> urls = specialPhotoRcylAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", urls);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    captureSpecialPhoto(entity);
                                }
                            })
                            .show();
                }
            }
        });
        // Every edit is stored as the default name for the next new record. This also fires when
        // initSpecialData sets the text in code.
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

    private void initData() {
        if (editLocation.getText().length() == 0) {
            setLocView(linePoint.getLat(), linePoint.getLon(), linePoint.getAlt());
        }
        // Delete is offered only for points that already exist in the database.
        if (linePoint.getId() == 0) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
        edtNumber.setSelectAllOnFocus(true);


    }

    void initSpecialData() {
        // Called once from onCreate; it assumes superLinePoint and linePoint are already non-null
        // (see initIntentData).
        productChanger = HighvoltageDatabase.getInstance(getContext()).productChangerDao().selectByLinePointId(linePoint.getId());
        if (productChanger == null) {
            productChanger = new ProductChanger();
        }
        editDesc.setText(productChanger.getDesc());
        // 电杆信息 - 上一节点
        hookProductPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(superLinePoint.getId());
        if (hookProductPole == null) {
            hookProductPole = new ProductPole();
            hookProductPole.setPhyType((int) getPhyTypeIndex());
        }
        // A new record starts from the last name typed in this form, or "" if none was ever
        // stored.
        if (productChanger.getId() == 0) {
            edtNumber.setText(getPoleNumber());
        } else {
            edtNumber.setText(productChanger.getName());
        }
        // Adds the three slots once; calling this again would append duplicates to the adapter.
        initSpecialPhotoData(productChanger.getPhotoFull(), productChanger.getPhotoNamePlate(), productChanger.getPhotoStation());
        // A blank Line keeps later calls such as line.getId() and line.getName() from hitting
        // null.
        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(linePoint.getLineId());
        if (line == null) {
            line = new Line();
        }
        // Type 1 checks the second button; any other stored value, including 0, checks the first.
        if (productChanger.getType() == 1) {
            radioType1.setChecked(true);
        } else {
            radioType0.setChecked(true);
        }
        // The labels are refreshed last, after both line and hookProductPole have been assigned.
        freshTransLineView();
        freshSuperPointView();
    }

    /**
     * photoFull[全貌] photoNamePlate[铭牌] photoStation[站房]
     */
    void initSpecialPhotoData(String photoFull, String photoNamePlate, String photoStation) {

        // The slot names "全貌", "铭牌" and "站房" are also the keys save() matches on, so renaming one
        // here requires the same change there.
        SpecialPhotoRcylAdapter.PhotoItem photoItem0 = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        specialPhotoRcylAdapter.add(photoItem0);

        SpecialPhotoRcylAdapter.PhotoItem photoItem1 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        specialPhotoRcylAdapter.add(photoItem1);

        SpecialPhotoRcylAdapter.PhotoItem photoItem2 = new SpecialPhotoRcylAdapter.PhotoItem("站房", photoStation);
        specialPhotoRcylAdapter.add(photoItem2);
    }


    void freshTransLineView() {
        // Both a missing line and a blank one (id 0) leave the label empty.
        if (null == line || line.getId() == 0) {
            tvTansline.setText(null);
        } else {
            tvTansline.setText(String.format("%s", line.getName()));
        }
    }

    void freshSuperPointView() {
        // Same rule for the upstream pole: no record or id 0 clears the label.
        if (null == hookProductPole || hookProductPole.getId() == 0) {
            tvLastPole.setText(null);
        } else {
            tvLastPole.setText(String.format("%s", hookProductPole.getNumber()));
        }
    }

    // 拍照
    private void captureSpecialPhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {

        // requestEachCombined emits a single Permission that summarises the CAMERA request.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(
                        new io.reactivex.rxjava3.functions.Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Throwable {
                                if (permission.granted) {
                                    try {
                                        // 正在拍的是特殊照片
                                        capturingSpecialPhoto = entity;
                                        String name_tranline = line.getName();
                                        String name_pole = edtNumber.getText().toString();
                                        String name_special = entity.getName();
                                        Date date = new Date();
                                        // The minute-level key goes into the file name and the
                                        // full-precision key into the watermark. With line "L1",
                                        // name "T3" and slot "全貌", the name is "L1T3全貌_" followed
                                        // by the key and ".jpg".
                                        String key = StringTools.sdf_ymdhm.format(date);
                                        String key_full = StringTools.sdf_full.format(date);
                                        String imgName = String.format("%s%s%s_%s.jpg", name_tranline, name_pole, name_special, key);
                                        String waterMarkTextItem1 = String.format("线路：%s\n", name_tranline);
                                        String waterMarkTextItem2 = String.format("名称：%s\n", name_pole);
                                        String waterMarkTextItem3 = String.format("时间：%s", key_full);
                                        // Three watermark lines: line name, entity name and time.
                                        // The text is kept in a field because the result arrives
                                        // in a later callback.
                                        waterMarkText = waterMarkTextItem1 + waterMarkTextItem2 + waterMarkTextItem3;
                                        capturingSpecialPhotoFile = new File(imgRootPath, imgName);
                                        Log.d(logTag, "imgFile=" + capturingSpecialPhotoFile.getAbsolutePath());
                                        // Registers the target path with MediaStore and passes the
                                        // returned Uri as EXTRA_OUTPUT, so the camera writes the
                                        // full image to capturingSpecialPhotoFile.
                                        ContentValues contentValues = new ContentValues(1);
                                        contentValues.put(MediaStore.Images.Media.DATA, capturingSpecialPhotoFile.getAbsolutePath());
                                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                        Log.d(logTag, "uri=" + uri);
                                        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                        startActivityForResult(it, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                                    } catch (Exception ex) {
                                        Log.e(logTag, "capture is error.", ex);
                                        Toast.makeText(getContext(),
                                                "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Both denial cases lead to the settings screen with the same
                                    // message.
                                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                                } else {
                                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                                }
                            }
                        },
                        new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                            }
                        }
                );
    }

    private void setLocView(double lat, double lng, double alt) {
        // Locale.ROOT keeps "." as the decimal mark so save() can split on ",". For example, 30.1,
        // 120.2 and 15.456 become "30.100000,120.200000,15.46".
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lng, alt));
    }

    private void showtips() {
        // Leaving closes without setting a result; cancelling keeps the form open.
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private void save() {
        // Every check returns early with a message and writes nothing to the database.
        if (null == line || line.getId() == 0) {
            Toast.makeText(getContext(), "抱歉，必须选择所属输电线路.", Toast.LENGTH_SHORT).show();
            return;
        }
        // 地址信息
        String loc = editLocation.getText().toString();
        // Normalises input: spaces and double quotes are removed and full-width commas become
        // ASCII, so "30.1， 120.2" becomes "30.1,120.2".
        loc = loc.replace(" ", "").replace("，", ",").replace("\"", "");
        if (loc.equals("")) {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Collapses one doubled comma, so "30.1,,120.2" becomes "30.1,120.2" before the parts are
        // counted.
        loc = loc.replace(",,", ",");
        String[] pos = loc.split(",");
        // String.split drops trailing empty parts, so a dangling comma does not count as a third
        // value.
        if (pos.length < 2) {
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }
        if (pos.length > 3) {
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }
        // With only latitude and longitude, an altitude of 0 is appended so the parse below always
        // finds three parts.
        if (pos.length == 2) {
            loc = loc + ",0";
        }
        // "30.1,120.2," became "30.1,120.2,,0" above, and this turns it into "30.1,120.2,0".
        loc = loc.replace(",,", ",");
        // Degree, minute and second marks are turned into the "D:M:S" form that Location.convert
        // accepts. For example, "30°15′30″,120°10′0″,5" becomes "30:15:30,120:10:0,5", then
        // "30.25833333,120.16666667,5".
        if (loc.contains(":") || loc.contains("°") || loc.contains("′") || loc.contains("″") || loc.contains("：")) {
            Log.d(logTag, "用户输入为度分标格式,进行替换");
            loc = loc.replace("°", ":");
            loc = loc.replace("。", ":");
            loc = loc.replace("′", ":");
            loc = loc.replace("'", ":");
            loc = loc.replace("″", "");
            loc = loc.replace("：", ":");
            try {

                String[] positions = loc.split(",");
                double lat = Location.convert(positions[0]);
                double lng = Location.convert(positions[1]);
                loc = String.format(Locale.ROOT, "%.8f,%.8f,%s", lat, lng, positions[2]);
            } catch (Exception e) {

                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // A value that fails to parse stops the save with a message.
        double lat = 0, lng = 0, alt = 0;
        // Any value that fails to parse, including a missing third part, stops the save with a
        // message.
        try {
            String[] positions = loc.split(",");
            lat = Double.parseDouble(positions[0].trim());
            lng = Double.parseDouble(positions[1].trim());
            alt = Double.parseDouble(positions[2].trim());
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        }

        // 先保存LinePoint
        linePoint.setType("2");
        linePoint.setLineId(this.line.getId());
        // The upstream id comes from superLinePoint, which reflects the last picker result or the
        // value loaded at start.
        linePoint.setSuperPointId(this.superLinePoint.getId());
        linePoint.setLat(lat);
        linePoint.setLon(lng);
        linePoint.setAlt(alt);
        linePoint.setTime(DateUtils.getDateEN());
        HighvoltageDatabase.getInstance(getContext()).save(linePoint);

        // 再保存productChanger
        productChanger.setName(this.edtNumber.getText().toString());
        String desc = this.editDesc.getText().toString();
        // The stored description never contains an ASCII comma; ASCII commas become full-width
        // ones.
        desc = desc.replace(",", "，");
        productChanger.setLinePointId(linePoint.getId());
        productChanger.setDesc(desc);

        // Any state other than the first button checked, including no selection, stores type 1.
        int poleType = 0;
        if (radioPoleType.getCheckedRadioButtonId() == R.id.radio_type_0) {
            poleType = 0;
        } else {
            poleType = 1;
        }
        productChanger.setType(poleType);
        // 拍照信息
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : specialPhotoRcylAdapter.getItems()) {
            if ("全貌".equals(photoItem.getName())) {
                productChanger.setPhotoFull(photoItem.getImg());
            } else if ("铭牌".equals(photoItem.getName())) {
                productChanger.setPhotoNamePlate(photoItem.getImg());
            } else if ("站房".equals(photoItem.getName())) {
                productChanger.setPhotoStation(photoItem.getImg());
            }
        }

        // Saved after the point. The caller receives the point's id in the "id" extra.
        HighvoltageDatabase.getInstance(getContext()).save(productChanger);

        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("id", linePoint.getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Renders the watermark text with an off-screen TextView, stamps it along the bottom of the
     * captured photo and writes the result back over the same file. onPostExecute then attaches
     * that file to the slot being captured.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {
        private boolean isUserBill;
        TextView markView;
        String text;
        private File file;
        int screenWidth;
        int screenHeight;

        /**
         * Runs on the main thread, so the TextView is created and the screen size read before the
         * background step.
         */
        public ImageTaskNew1(String text, boolean isBoxUser, File file) {
            this.text = text;
            this.isUserBill = isBoxUser;
            this.file = file;
            markView = new TextView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            markView.setLayoutParams(layoutParams);
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog stays up until onPostExecute, whatever the outcome.
            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                markView.setPadding(30, 0, 0, 30);
                // The width is limited to the screen so long lines wrap; the height is unlimited
                // so all three lines fit.
                markView.measure(
                        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                // Layout gives the view a real width and height, which createBitmap needs as
                // non-zero sizes.
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                Bitmap bitmap = Bitmap.createBitmap(markView.getWidth(),
                        markView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                markView.draw(canvas);
                canvas.setBitmap(null);

                int contentBitmapWidth = bitmap.getWidth();
                int contentBitmapHeight = bitmap.getHeight();

                //原图
                Bitmap srcBitmap = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                int originImageHeight = srcBitmap.getHeight();
                int originImageWidth = srcBitmap.getWidth();
                // Relates screen pixels to photo pixels. A 1080-pixel screen and a 4000-pixel-wide
                // photo give a scale of 0.27.
                float scale = screenWidth * 1.0f / originImageWidth;
                // 水印贴在原图底部
                double offsetHeight = (originImageHeight * 1.0f - contentBitmapHeight * 1.0f / scale) / originImageHeight * 1.0f;
                WatermarkPosition watermarkPosition = new WatermarkPosition(0d, offsetHeight);
                WatermarkImage watermarkImage = new WatermarkImage(bitmap, watermarkPosition);
                watermarkImage.setImageAlpha(255);
                // The size is the text bitmap's share of the screen width. A 540-pixel text on a
                // 1080-pixel screen gives 0.5 of the photo's width.
                watermarkImage.setSize(contentBitmapWidth * 1.0f / screenWidth);

                //添加水印后的图片
                Bitmap bitmapWithWatermark = WatermarkBuilder.create(getApplicationContext(), srcBitmap)
                        .loadWatermarkImage(watermarkImage)
                        .getWatermark()
                        .getOutputImage();

                try {
                    // The output overwrites the camera's file in place, at JPEG quality 100.
                    FileOutputStream fos = new FileOutputStream(file);
                    if (bitmapWithWatermark.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        fos.flush();
                        fos.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bitmap.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                try {
                    bitmapWithWatermark.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (Exception | OutOfMemoryError e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (pd != null) {
                pd.dismiss();
            }
            // Without a file there is nothing to attach, so the slot keeps its previous photo.
            if (!FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }
            // A watermark failure is reported, but the photo is still attached below.
            if (!result) {
                Toast.makeText(getBaseContext(), "添加水印失败.", Toast.LENGTH_SHORT).show();
            }

            if (capturingSpecialPhoto != null) {
                try {
                    File oldImg = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    // Same rule as the non-watermark path: the old file is removed only when its
                    // name differs from the new one.
                    if (oldImg.exists() && !file.getName().equals(capturingSpecialPhoto.getImg())) {
                        oldImg.delete();
                    }
                } catch (Exception e) {
                }

                capturingSpecialPhoto.setImg(file.getName());
                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }

    }

    private void savePoleNumber(String info) {
        // Stores the default name read back by getPoleNumber; apply() writes asynchronously.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sp_key_default_product_pole_number", info);
        editor.apply();
    }

    private String getPoleNumber() {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        // Returns "" when nothing was stored, which leaves the name field empty on a new record.
        return sp.getString("sp_key_default_product_pole_number", "");
    }

    private void savePhyTypeIndex(long info) {
        // Stores the index that getPhyTypeIndex reads for a blank upstream pole.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("sp_key_default_phy_type_index", info);
        editor.apply();
    }

    private long getPhyTypeIndex() {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing was stored.
        return sp.getLong("sp_key_default_phy_type_index", 0);
    }

    private void saveTransLineId(long info) {
        // Written whenever the line picker returns a line.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("sp_key_default_transline_id", info);
        editor.apply();
    }

    private long getTransLineId() {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        // 0 means no remembered line; a new point then starts with lineId 0, and initSpecialData
        // falls back to a blank Line.
        return sp.getLong("sp_key_default_transline_id", 0);
    }
}
