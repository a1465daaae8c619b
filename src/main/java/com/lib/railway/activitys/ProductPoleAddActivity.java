/*
 * Collects or edits one pole: a LinePoint row (coordinates, owning line, previous point) and a
 * ProductPole row (number, height, description, physical and virtual type, three photo slots).
 * onCreate loads the LinePoint named by the "id" extra, or starts a new one from the lat/lon/alt
 * extras and the remembered line id, and then loads the ProductPole linked to it. GPS fixes from
 * the osmdroid provider are only cached, and they reach the coordinate field when the refresh icon
 * is pressed. Photo capture, line choice and previous-point choice each start a sub-activity, and
 * onActivityResult applies the result. Replaced photo files are deleted only when the record is
 * saved. save parses the coordinate text, writes both rows and returns the point id, while
 * SharedPreferences keep the last pole number, physical type and line id as defaults for the next
 * entry.
 */
package com.lib.railway.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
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
 * Receives GPS fixes through onLocationChanged only between onStart, which starts the provider,
 * and onStop, which stops it.
 */
public class ProductPoleAddActivity extends BaseActivity implements IMyLocationConsumer {
    private static String logTag = "wgg";
    /**
     * The three request codes tell onActivityResult which sub-activity returned: camera, line
     * selector or previous-point selector.
     */
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 212;
    protected static final int REQUEST_CODE_SELECT_TRANSLINE = 213;
    protected static final int REQUEST_CODE_SELECT_SUPER_POINT = 215;
    /**
     * Preferences file shared by the six get/save helpers at the end of the class.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";

    int markerStyle;
    GpsMyLocationProvider myLocationProvider;
    /**
     * Latest fix from the provider. It stays null until the first fix arrives, and refreshLocation
     * then writes zeros.
     */
    Location location;
    /**
     * Set to true once a photo result arrives. The back arrow then asks before leaving. Edits to
     * text fields alone never set it.
     */
    private boolean isSave = false;
    /**
     * Held in a field so the async watermark task can show it in onPreExecute and dismiss it in
     * onPostExecute.
     */
    ProgressDialog pd;
    /**
     * Directory where captured photos are written. Slot entries store only the file name, which is
     * resolved against this path.
     */
    String imgRootPath;
    /**
     * Built in captureSpecialPhoto before the camera starts and read by ImageTaskNew1 after the
     * camera returns.
     */
    String waterMarkText = null;
    /**
     * Point being edited. An id of 0 means a new point that has not been written yet.
     */
    LinePoint linePoint;
    Line line;

    /**
     * Detail record linked to linePoint through linePointId. A fresh object is used when none
     * exists.
     */
    ProductPole productPole = null;
    /**
     * Pole record of the chosen previous point. Only its number is displayed.
     */
    ProductPole superProductPole = null;
    /**
     * Previous point. save copies its id into linePoint.superPointId, so an empty object stands
     * for no previous point.
     */
    LinePoint superLinePoint;

    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    Button btnSave;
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
    EditText edtHigh;
    Spinner spinner;
    RadioButton radioType0;
    RadioButton radioType1;
    RadioGroup radioPoleType;

    TextView tvTansline;
    TextView tvLastPole;

    Button btnDelete;
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    /**
     * Target file handed to the camera. It must stay set until the result is handled, because the
     * camera writes to it directly.
     */
    private File capturingSpecialPhotoFile;
    /**
     * Photo slot waiting for the camera. It is set before launch and cleared once the result has
     * been applied to it.
     */
    private SpecialPhotoRcylAdapter.PhotoItem capturingSpecialPhoto;
    /**
     * Old photo files that were replaced by retakes. They are deleted only after productPole is
     * stored, so leaving without saving keeps the files the stored record still names.
     */
    private final ArrayList<File> replacedSpecialPhotoFiles = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_product_pole_add);
        // Created before the views are set up, so onStart, which follows onCreate, can start it
        // right away.
        myLocationProvider = new GpsMyLocationProvider(this);

        // Order matters. The intent data decides the title in initView, the adapter created in
        // initView is filled by initSpecialData, and initData writes into views found by findView.
        initIntentData(getIntent());
        findView();
        initView();
        initData();
        initSpecialData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fixes arrive only while the activity is started. This includes the time the camera app
        // is in front, when none are delivered.
        myLocationProvider.startLocationProvider(this);
        // Runs again on every restart, including the return from the camera. The location field is
        // filled from the stored coordinates of linePoint only while it is empty.
        initData();
    }

    @Override
    protected void onStop() {
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Nulled after destroy so the released provider is not reused.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only caches the fix. The coordinate field changes only through refreshLocation.
        this.location = location;
    }

    void refreshLocation() {
        // Without a fix all three values are 0, so the field shows "0.000000,0.000000,0.00".
        double lat = (this.location == null ? 0 : this.location.getLatitude());
        double lon = (this.location == null ? 0 : this.location.getLongitude());
        double alt = (this.location == null ? 0 : this.location.getAltitude());
        setLocView(lat, lon, alt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or selector leaves every field unchanged. capturingSpecialPhoto stays
        // set until the next capture overwrites it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAPTURE_SPECIAL_PHOTO) {

            // With watermarking on, updating the slot is left to the async task's onPostExecute.
            // Without it, the slot is updated here at once.
            if (HighvoltageSettings.getInstance().needCameraWatermark() == true) {
                new ImageTaskNew1(waterMarkText, false, capturingSpecialPhotoFile).execute();
            } else {
                if (capturingSpecialPhoto != null) {
                    try {
                        File file = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                        // Queue the slot's previous photo for deletion at save only when its path
                        // differs from the new capture. The file name has minute resolution, so a
                        // retake within the same minute has the same path, and deleting it would
                        // remove the photo just taken.
                        if (file.exists() && !file.getPath().equals(capturingSpecialPhotoFile.getPath())) {
                            replacedSpecialPhotoFiles.add(file);
                        }
                    } catch (Exception e) {

                    }
                    capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());
                    capturingSpecialPhoto = null;
                    specialPhotoRcylAdapter.notifyDataSetChanged();
                }
            }
            // Set in both branches, even before watermarking has finished.
            isSave = true;

        } else if (requestCode == REQUEST_CODE_SELECT_TRANSLINE) {
            // An id of 0 means the selector returned no line.
            long id = data.getLongExtra("lineId", 0);
            if (id != 0) {
                Line line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(id);
                this.line = line;
                // Remembered as the default line that initIntentData gives to the next new point.
                saveTransLineId(line.getId());
                freshTransLineView();
            }
        } else if (requestCode == REQUEST_CODE_SELECT_SUPER_POINT) {
            long id = data.getLongExtra("linePointId", 0);
            if (id != 0) {
                // Falls back to an empty LinePoint, so save writes a previous-point id of 0 when
                // the lookup finds nothing.
                superLinePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(id);
                if (superLinePoint == null) {
                    superLinePoint = new LinePoint();
                }
                superProductPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(id);
                // save later overwrites this with superLinePoint.getId(). That is the same id when
                // the lookup succeeded, and 0 when it did not.
                linePoint.setSuperPointId(id);
                // Shows the number of superProductPole, or clears the text when the previous point
                // has no pole record.
                freshSuperPointView();
            }
        }
    }

    private void initIntentData(@Nullable Intent intent) {
        // All photo paths in this class resolve under this external-storage folder, which is
        // created when it is absent.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        //检查文件夹是否存在
        File file = new File(imgRootPath);
        if (!file.exists()) {
            //文件夹不存在，则创建它
            file.mkdirs();
        }

        linePoint = new LinePoint();
        superLinePoint = new LinePoint();
        // An id of 0 means a new point. Any other value loads an existing point for editing.
        long id = intent.getLongExtra("id", 0);
        Logger.d("initIntentData()--> id=%d", id);
        if (id != 0) {
            linePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(id);
            if (linePoint == null) {
                linePoint = new LinePoint();
            }
            Logger.d("initIntentData()--> id=%d  superId=%d", id, linePoint.getSuperPointId());
            // After both fallbacks, linePoint and superLinePoint are never null, which the rest of
            // the class relies on.
            superLinePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePoint.getSuperPointId());
            if (superLinePoint == null) {
                superLinePoint = new LinePoint();
            }
        } else {
            // A new point starts on the last chosen line, with coordinates from the extras. Each
            // coordinate is 0 when its extra is absent.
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
        edtHigh = (EditText) findViewById(R.id.edt_high);
        spinner = (Spinner) findViewById(R.id.spinner);
        radioType0 = (RadioButton) findViewById(R.id.radio_type_0);
        radioType1 = (RadioButton) findViewById(R.id.radio_type_1);
        radioPoleType = (RadioGroup) findViewById(R.id.radio_pole_type);

        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        tvLastPole = (TextView) findViewById(R.id.tv_last_pole);

        // Opens the line selector with the current line preselected. The choice comes back under
        // REQUEST_CODE_SELECT_TRANSLINE.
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
                // Passes the current line, the current previous point and this point's own id to
                // the point selector.
                Intent intent = new Intent(getContext(), ProductLinePointSelectActivity.class);
                intent.putExtra("lineId", line.getId());
                intent.putExtra("linePointId", linePoint.getSuperPointId());
                intent.putExtra("myPointId", linePoint.getId());
                startActivityForResult(intent, REQUEST_CODE_SELECT_SUPER_POINT);
            }
        });

        ivFreshLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLocation();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        // Asks for confirmation only after a photo was taken and not yet saved. Otherwise it
        // leaves at once, without a result.
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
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
                // A point that was never written has nothing to delete. The button is also hidden
                // in that case by initData.
                if (linePoint.getId() == 0) {
                    return;
                }
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除吗？")
                        .setTitle("提示信息")
                        .setNegativeButton(
                                "删除",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {

                                        // Rows keyed by the point id in productChangerDao are
                                        // removed first, then the point itself.
                                        HighvoltageDatabase.getInstance(getContext()).productChangerDao().deleteByLinePointId(linePoint.getId());
                                        HighvoltageDatabase.getInstance(getContext()).linePointDao().deleteById(linePoint.getId());

                                        Toast.makeText(getContext(), "删除成功！",
                                                Toast.LENGTH_SHORT).show();

                                        // The "deleted" extra lets the caller tell a deletion from
                                        // a save, which returns "id" instead.
                                        Intent intent = new Intent();
                                        intent.putExtra("deleted", true);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                })
                        .setNeutralButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                    }
                                }).show();
            }
        });
    }

    private void initView() {
        // The title depends on whether an existing point was loaded.
        if (linePoint.getId() == 0) {
            layoutStatusBarTitle.setText("配电杆塔采集");
        } else {
            layoutStatusBarTitle.setText("编辑杆塔信息");
        }

        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        // Three columns hold the three fixed photo slots in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        recyPhotos.setLayoutManager(gridLayoutManager);
        recyPhotos.setHasFixedSize(true);
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                // A pole name is required first because the pole number goes into both the photo
                // file name and the watermark text.
                if (TextUtils.isEmpty(edtNumber.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty slot goes straight to the camera. A filled slot offers viewing or
                // retaking.
                if (TextUtils.isEmpty(entity.getImg())) {
                    captureSpecialPhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton(
                                    "查看",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            String imgName = entity.getImg();
                                            // Builds the same folder path as imgRootPath. The
                                            // check stops the browser from opening a file that no
                                            // longer exists.
                                            String filePath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
                                            File file = new File(filePath);
                                            if (!file.exists()) {
                                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                            // The browser receives the adapter's full-path list
                                            // and starts at the clicked slot's position.
                                            ArrayList<String> paths = specialPhotoRcylAdapter.getImgsFullPath();
                                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                            intent.putStringArrayListExtra("imgs", paths);
                                            intent.putExtra("position", position);
                                            startActivity(intent);
                                        }
                                    })
                            .setNeutralButton("重新拍照",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            captureSpecialPhoto(entity);
                                        }
                                    }).show();
                }
            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change, including the setText calls in initSpecialData, stores the current
                // text as the default number for the next new pole.
                savePoleNumber(edtNumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This runs from both onCreate and onStart. The empty check keeps coordinates that were typed
     * or refreshed from being reset to the stored ones on return.
     */
    private void initData() {
        if (TextUtils.isEmpty(editLocation.getText())) {
            setLocView(linePoint.getLat(), linePoint.getLon(), linePoint.getAlt());
        }

        if (linePoint.getId() == 0) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
        edtNumber.setSelectAllOnFocus(true);
    }

    void initSpecialData() {

        // For a new point the id is 0 and the lookup is expected to find nothing. A fresh record
        // is then created.
        productPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId());
        if (productPole == null) {
            productPole = new ProductPole();
            // A new record starts with the physical type used in the last save.
            productPole.setPhyType((int) getPhyTypeIndex());
        }
        editDesc.setText(productPole.getDesc());
        edtHigh.setText(String.format(Locale.ROOT, "%.2f", productPole.getHigh()));

        // superLinePoint may be an empty object with id 0, and then the same empty-record fallback
        // applies.
        superProductPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(superLinePoint.getId());
        if (superProductPole == null) {
            superProductPole = new ProductPole();
            superProductPole.setPhyType((int) getPhyTypeIndex());
        }

        // A new pole is prefilled with the last typed number. An existing pole shows its own
        // number.
        if (productPole.getId() == 0) {
            edtNumber.setText(getPoleNumber());
        } else {
            edtNumber.setText(productPole.getNumber());
        }

        // Slot order is full view, pole head, nameplate. Each slot holds a file name or an empty
        // value.
        initSpecialPhotoData(productPole.getPhotoFull(), productPole.getPhotoPoleHead(), productPole.getPhotoNamePlate());

        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(linePoint.getLineId());
        if (line == null) {
            line = new Line();
        }

        // The physical type is stored as the spinner position, so the spinner's item order defines
        // its meaning.
        spinner.setSelection(productPole.getPhyType());
        // A virtualType of 1 checks the second radio button. Any other value checks the first.
        if (productPole.getVirtualType() == 1) {
            radioType1.setChecked(true);
        } else {
            radioType0.setChecked(true);
        }

        freshTransLineView();
        freshSuperPointView();
    }

    void initSpecialPhotoData(String photoFull, String photoPoleHead, String photoNamePlate) {
        // save maps slots back to columns by these labels, so any change to a label must also be
        // made in save.
        SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        specialPhotoRcylAdapter.add(photoItem);

        photoItem = new SpecialPhotoRcylAdapter.PhotoItem("杆头", photoPoleHead);
        specialPhotoRcylAdapter.add(photoItem);

        photoItem = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        specialPhotoRcylAdapter.add(photoItem);
    }

    void freshTransLineView() {
        // A line with id 0 counts as unset, the same rule save uses to reject saving.
        if (line == null || line.getId() == 0) {
            tvTansline.setText(null);
        } else {
            tvTansline.setText(String.format("%s", line.getName()));
        }
    }

    void freshSuperPointView() {
        // No pole record, or one never written (id 0), clears the previous-pole text.
        if (superProductPole == null || superProductPole.getId() == 0) {
            tvLastPole.setText(null);
        } else {
            tvLastPole.setText(String.format("%s", superProductPole.getNumber()));
        }
    }

    private void captureSpecialPhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        // requestEachCombined emits one combined Permission result for the CAMERA request.
        getRxPermissions().requestEachCombined(
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            try {
                                // Recorded before the camera starts, so the result handler knows
                                // which slot to fill.
                                capturingSpecialPhoto = entity;

                                String lineName = line.getName();
                                String number = edtNumber.getText().toString();
                                String type = entity.getName();
                                Date date = new Date();
                                String nameDate = StringTools.sdf_ymdhm.format(date);
                                String contentDate = StringTools.sdf_full.format(date);
                                // Line name, pole number, slot label and minute stamp are joined.
                                // Line "A" and number "7" give "A7" plus the label, then "_", the
                                // minute stamp and ".jpg".
                                String fileName = String.format("%s%s%s_%s.jpg", lineName, number, type, nameDate);
                                String contentLineName = String.format("线路：%s\n", lineName);
                                String contentNumber = String.format("杆号：%s\n", number);
                                String contentTime = String.format("时间：%s", contentDate);
                                // The watermark has three lines: line name, pole number and full
                                // timestamp.
                                waterMarkText = contentLineName + contentNumber + contentTime;
                                capturingSpecialPhotoFile = new File(imgRootPath, fileName);
                                Log.d(logTag, "imgFile=" + capturingSpecialPhotoFile.getAbsolutePath());

                                // The camera app gets a content URI under the authority
                                // "<package>.fp" for writing the photo. getUriForFile throws if no
                                // provider with that authority covers the file, and that case
                                // lands in the catch below.
                                Uri uri = FileProvider.getUriForFile(getActivity(), String.format("%s.fp", getPackageName()), capturingSpecialPhotoFile);
                                Log.d(logTag, "uri=" + uri);
                                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                startActivityForResult(openCameraIntent, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                            } catch (Exception e) {
                                Log.e(logTag, "capture is error.", e);
                                Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Both kinds of denial open the settings screen with the same prompt.
                            if (permission.shouldShowRequestPermissionRationale) {
                                PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                            } else {
                                PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                            }
                        }
                    }
                });
    }

    private void setLocView(double lat, double lon, double alt) {
        // Latitude 30.5, longitude 114.25 and altitude 20 give "30.500000,114.250000,20.00".
        // Locale.ROOT keeps '.' as the decimal mark, which save can parse.
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lon, alt));
    }

    private void showtips() {
        // "Continue exit" finishes without saving or setting a result. The other button only
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示信息").setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                finish();
                            }
                        })
                .setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        }).show();
    }

    private void save() {
        // A point cannot be saved without a line. An id of 0 is treated as no line.
        if (line == null || line.getId() == 0) {
            Toast.makeText(getContext(), "抱歉，必须选择所属输电线路.", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        String loc = editLocation.getText().toString();
        // Removes spaces and double quotes and turns full-width commas into ASCII commas before
        // the text is split.
        loc = loc.replace(" ", "");
        loc = loc.replace("，", ",");
        loc = loc.replace("\"", "");
        if (loc.equals("")) {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // A doubled comma between two values is collapsed first. Then fewer than two parts
        // (latitude, longitude) or more than three (plus altitude) is rejected. Exactly two gets
        // altitude 0.
        loc = loc.replace(",,", ",");
        String[] geoArray = loc.split(",");
        if (geoArray.length < 2) {
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (geoArray.length > 3) {
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (geoArray.length == 2) {
            loc = loc + ",0";
        }
        // The append can create a new doubled comma. For "30,114," the split yields two parts, the
        // append gives "30,114,,0", and this collapse turns it into "30,114,0".
        loc = loc.replace(",,", ",");
        // Degree-minute-second input is detected by ':', '°', '′', '″' or '：'.
        // "30°30′0″,114°15′0″,20" becomes "30:30:0,114:15:0,20", which Location.convert turns into
        // 30.5 and 114.25.
        if (loc.contains(":") || loc.contains("°") || loc.contains("′") || loc.contains("″") || loc.contains("：")) {
            Log.d(logTag, "用户输入为度分标格式,进行替换");
            loc = loc.replace("°", ":");
            loc = loc.replace("。", ":");
            loc = loc.replace("′", ":");
            loc = loc.replace("'", ":");
            loc = loc.replace("″", "");
            loc = loc.replace("：", ":");
            try {
                String[] dms = loc.split(",");
                double lat = Location.convert(dms[0]);
                double lon = Location.convert(dms[1]);
                // Eight decimals are kept for the converted degrees. The third part, altitude, is
                // copied unchanged.
                loc = String.format(Locale.ROOT, "%.8f,%.8f,%s", lat, lon, dms[2]);
            } catch (Exception e) {
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }

        double lat = 0d;
        double lon = 0d;
        double alt = 0d;

        // altitude is only parsed when latitude and longitude were parsed
        try {
            geoArray = loc.split(",");
            lat = Double.parseDouble(geoArray[0].trim());
            lon = Double.parseDouble(geoArray[1].trim());

            try {
                // An altitude that is missing or cannot be parsed leaves alt at 0 and does not
                // stop the save.
                alt = Double.parseDouble(geoArray[2].trim());
            } catch (NumberFormatException nfe) {

            } catch (NullPointerException npe) {

            } catch (ArrayIndexOutOfBoundsException aioobe) {

            }
        } catch (NumberFormatException nfe) {
            // A latitude or longitude that cannot be parsed aborts before anything is written.
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT)
                    .show();
            return;
        } catch (NullPointerException npe) {

        }

        // Every point saved from this screen gets type "1".
        linePoint.setType("1");
        linePoint.setLineId(line.getId());
        // The id of an empty superLinePoint is 0, which records that there is no previous point.
        linePoint.setSuperPointId(superLinePoint.getId());
        linePoint.setLat(lat);
        linePoint.setLon(lon);
        linePoint.setAlt(alt);
        linePoint.setTime(DateUtils.getDateEN());

        // The point is written first because productPole links to linePoint.getId() below, which
        // for a new point must be the id it was just given.
        HighvoltageDatabase.getInstance(getContext()).save(linePoint);

        double high = 0;
        try {
            String strHigh = edtHigh.getText().toString();
            // An empty or invalid height is stored as 0.
            high = Double.parseDouble(strHigh);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        productPole.setHigh(high);
        productPole.setNumber(edtNumber.getText().toString());
        String desc = editDesc.getText().toString();
        // ASCII commas in the description are replaced by full-width commas before storing.
        desc = desc.replace(",", "，");
        productPole.setDesc(desc);
        productPole.setLinePointId(linePoint.getId());
        int phyType = spinner.getSelectedItemPosition();
        productPole.setPhyType(phyType);
        // Remembered as the physical type that the next new pole starts with.
        savePhyTypeIndex(phyType);

        // Any checked button other than radio_type_0 gives virtual type 1.
        int virtualType = radioPoleType.getCheckedRadioButtonId() == R.id.radio_type_0 ? 0 : 1;
        productPole.setVirtualType(virtualType);

        // Slot labels are matched back to their photo columns. Labels other than these three are
        // ignored.
        for (SpecialPhotoRcylAdapter.PhotoItem item : specialPhotoRcylAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                productPole.setPhotoFull(item.getImg());
            } else if ("铭牌".equals(item.getName())) {
                productPole.setPhotoNamePlate(item.getImg());
            } else if ("杆头".equals(item.getName())) {
                productPole.setPhotoPoleHead(item.getImg());
            }
        }

        HighvoltageDatabase.getInstance(getContext()).save(productPole);
        // Replaced photos are deleted only after both rows are written. An exit before this point
        // keeps the old files.
        for (File replaced : replacedSpecialPhotoFiles) {
            replaced.delete();
        }
        replacedSpecialPhotoFiles.clear();

        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The caller receives the saved point's id. A deletion returns "deleted" instead.
        intent.putExtra("id", linePoint.getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void savePoleNumber(String info) {
        // Stores the raw text on each change, empty text included.
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_default_product_pole_number", info); //键：值
        editor.apply();
    }

    private String getPoleNumber() {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        // Returns "" when nothing is stored, so the first new pole starts without a number.
        String info = sharedPreferences.getString("sp_key_default_product_pole_number", ""); //默认值
        return info;
    }

    private void savePhyTypeIndex(long index) {
        // Stored as a long. Callers narrow it to int for setPhyType.
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("sp_key_default_phy_type_index", index); //键：值
        editor.apply();
    }

    private long getPhyTypeIndex() {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        long info = sharedPreferences.getLong("sp_key_default_phy_type_index", 0); //默认值
        return info;
    }

    private void saveTransLineId(long id) {
        // Written each time a line is chosen in the selector.
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("sp_key_default_transline_id", id); //键：值
        editor.apply();
    }

    private long getTransLineId() {
        // The default of 0 means no line, so a new point then has to get a line before save
        // accepts it.
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        long id = sharedPreferences.getLong("sp_key_default_transline_id", 0); //默认值
        return id;
    }

    /**
     * Renders the watermark text into a bitmap, overlays it at the lower left of the captured
     * photo and overwrites the file in place. It then applies the file to the waiting slot.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {
        private File file;
        private boolean isUserBill = false;
        TextView markView;
        String text;
        /**
         * Screen size is used to scale the on-screen text bitmap to the photo's resolution.
         */
        int screenWidth;
        int screenHeight;

        /**
         * Runs on the UI thread, so the TextView is created here and not in doInBackground.
         */
        public ImageTaskNew1(String text, boolean isBoxUser, File file) {
            this.text = text;
            isUserBill = isBoxUser;
            this.file = file;
            markView = new TextView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(layoutParams);

            screenWidth = getContext()
                    .getResources().getDisplayMetrics().widthPixels;
            screenHeight = getContext()
                    .getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows an indeterminate progress dialog while the photo is processed.
            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...",
                    true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                // Padding is 30 px on the left and bottom, which keeps the text off the photo
                // edges.
                markView.setPadding(30, 0, 0, 30);
                // Width may grow up to the screen width, and height is unbounded. Layout must
                // follow, so getWidth and getHeight are non-zero for createBitmap.
                markView.measure(
                        View.MeasureSpec.makeMeasureSpec(screenWidth,
                                View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED));
                markView.layout(0, 0, markView.getMeasuredWidth(),
                        markView.getMeasuredHeight());
                Bitmap bitmap = Bitmap.createBitmap(markView.getWidth(),
                        markView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                markView.draw(canvas);
                // Detaches the canvas from the bitmap, which is still needed as the watermark
                // image.
                canvas.setBitmap(null);

                int textWidth = bitmap.getWidth();
                int textHeight = bitmap.getHeight();
                Bitmap b = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                // x is 0. y is a fraction of the photo height, chosen so the scaled mark ends at
                // the bottom edge. For a 4000x3000 photo, a screen 1080 wide and text 120 high,
                // the scale is about 3.70, the scaled height about 444, and y about
                // (3000-444)/3000 = 0.852.
                WatermarkPosition wp = new WatermarkPosition(
                        0,
                        (b.getHeight() - textHeight
                                * (b.getWidth() * 1.0f / screenWidth))
                                / b.getHeight());
                WatermarkImage watermarkImage = new WatermarkImage(bitmap, wp);
                watermarkImage.setImageAlpha(255);
                // The mark covers the same share of the photo width as of the screen. Text 540 px
                // wide on a 1080 px screen gives 0.5.
                watermarkImage.setSize(textWidth * 1.0f / screenWidth);
                Bitmap outputImage = WatermarkBuilder.create(getApplicationContext(),
                        b).loadWatermarkImage(watermarkImage).getWatermark().getOutputImage();

                try {
                    // Overwrites the camera's file with the watermarked JPEG at quality 100, so
                    // the file name stored in the slot stays the same.
                    FileOutputStream fos = new FileOutputStream(file);
                    if (outputImage.compress(Bitmap.CompressFormat.JPEG, 100,
                            fos)) {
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
                    outputImage.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            } catch (Exception | OutOfMemoryError e) {
                // Any exception or OutOfMemoryError returns false. onPostExecute reports it but
                // still fills the slot when the file exists.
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

            // When the camera wrote no file, only a toast is shown and the slot keeps its previous
            // photo.
            if (!FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }

            // A failed watermark is only reported. The photo is kept as the camera produced it.
            if (!result) {
                Toast.makeText(getBaseContext(), "添加水印失败.", Toast.LENGTH_SHORT).show();
            }

            if (capturingSpecialPhoto != null) {
                try {
                    File file = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    // Same rule as the non-watermark branch. The old file of the slot is queued
                    // for removal at save unless it is the file just written.
                    if (file.exists() && !file.getPath().equals(capturingSpecialPhotoFile.getPath())) {
                        replacedSpecialPhotoFiles.add(file);
                    }
                } catch (Exception e) {

                }

                // this.file is the capturingSpecialPhotoFile passed at construction, so the slot
                // now names the new capture.
                capturingSpecialPhoto.setImg(this.file.getName());
                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }
    }
}
