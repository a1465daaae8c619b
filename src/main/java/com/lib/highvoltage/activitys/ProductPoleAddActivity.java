/*
 * Collects or edits one distribution pole: a LinePoint holding coordinates, owning line and
 * previous point, plus a ProductPole holding number, height, description, physical and virtual
 * type and three photo file names. onCreate must run initIntentData first, because findView,
 * initView, initData and initSpecialData all read linePoint and superLinePoint, which it fills
 * from the intent and database. The user picks the line and the previous pole through result
 * activities. Photos come from the camera into imgRootPath and are watermarked in ImageTaskNew1
 * when the settings ask for it. save parses the coordinate text, writes the point and then the
 * pole, and deletes photo files that were replaced. SharedPreferences carry the last pole number,
 * physical type index and line id over to the next new pole.
 */
package com.lib.highvoltage.activitys;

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
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.LinePoint;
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

public class ProductPoleAddActivity extends BaseActivity implements IMyLocationConsumer {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult to tell the line
     * picker, previous-pole picker and camera apart.
     */
    protected static final int REQUEST_CODE_SELECT_TRANSLINE = 213;
    protected static final int REQUEST_CODE_SELECT_SUPER_POINT = 215;
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 212;

    /**
     * Name of the one private preferences file that holds all four remembered values: pole number,
     * physical type index and line id.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";

    /**
     * Directory on external storage that holds every photo; PhotoItem stores only a file name
     * relative to it.
     */
    String imgRootPath;
    /**
     * Target file handed to the camera; it is also compared with the old photo path so a retake
     * that reuses the same file is not queued for deletion.
     */
    private File capturingSpecialPhotoFile;
    /**
     * Photo slot being filled by the pending capture; it is cleared once its new file name is set.
     */
    private SpecialPhotoRcylAdapter.PhotoItem capturingSpecialPhoto;
    /**
     * Old photo files of retaken slots, deleted only when save succeeds and dropped if the screen
     * is left without saving.
     */
    private final ArrayList<File> replacedSpecialPhotoFiles = new ArrayList<>();
    TextView layoutStatusBarTitle;
    EditText edtNumber;
    EditText edtHigh;
    EditText editLocation;

    ImageView ivFreshLocation;
    EditText editDesc;
    EditText editDesc2;
    EditText editDesc3;
    ImageView layoutStatusBarBack;

    EditText editSatelliteCount;
    EditText editAccuracy;
    LinearLayout layInfoMore;
    RecyclerView recyPhotos;
    LinearLayout llBottom;
    Button btnSave;
    Button btnDelete;
    /**
     * Set true only after a successful camera result, so only then does the back button ask for
     * confirmation; typing into fields leaves it false.
     */
    private boolean isSave = false;
    RadioButton radioType0;
    RadioButton radioType1;
    RadioGroup radioPoleType;
    Spinner spinner;
    TextView tvTansline;
    TextView tvLastPole;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    /**
     * Holds the three named photo slots whose file names save copies into the pole.
     */
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    Guideline toolbarTopGuideline;
    /**
     * Progress dialog shared with ImageTaskNew1, shown before the watermark work and dismissed
     * after it.
     */
    ProgressDialog pd;
    GpsMyLocationProvider myLocationProvider;
    /**
     * Most recent GPS fix from the provider callback; it stays null until the first fix arrives.
     */
    Location location;
    int markerStyle;

    TextView tvCopyright;
    /**
     * Tag used when logging a failed camera launch.
     */
    private static String logTag = "wgg";

    /**
     * Point being created or edited; initIntentData makes sure it is never null.
     */
    LinePoint linePoint;
    /**
     * Previous point in the line; a blank LinePoint with id 0 stands for none chosen.
     */
    LinePoint superLinePoint;
    /**
     * Filled by initSpecialData with the stored pole for linePoint, or with a new pole when none
     * exists.
     */
    ProductPole productPole = null;

    /**
     * Owning line; initSpecialData replaces null with a blank Line whose id 0 makes save refuse.
     */
    Line line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_pole_add);
        // The provider must exist before onStart, which starts it, and is destroyed in onDestroy.
        myLocationProvider = new GpsMyLocationProvider(this);
        // Loads linePoint and superLinePoint, which the view setup below reads, so this call has
        // to come first.
        initIntentData(getIntent());
        findView();
        initView();
        initData();

        // Runs after initView, because it adds the photo items to the adapter that initView
        // creates and sets the number text that the watcher there stores.
        initSpecialData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Updates arrive through onLocationChanged while the screen is visible.
        myLocationProvider.startLocationProvider(this);
        // initData also runs here. The location text is filled from linePoint's stored coordinates
        // only while it is empty, so a refreshed or edited location survives a return to this screen.
        initData();
    }

    @Override
    protected void onStop() {
        // Location updates stop before the activity stops, so no fix is stored while it is hidden.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The provider is released and the reference cleared so it is not used after the activity
        // is gone.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only stores the fix; the location field changes only when the user taps refresh.
        this.location = location;
    }

    void refreshLocation() {
        // Any value becomes 0 before the first fix, so a tap with no fix writes
        // "0.000000,0.000000,0.00" into the field.
        double lat = this.location == null ? 0 : this.location.getLatitude();
        double lon = this.location == null ? 0 : this.location.getLongitude();
        double alt = this.location == null ? 0 : this.location.getAltitude();
        setLocView(lat, lon, alt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, so a cancelled pick or capture leaves the fields and
        // photos as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_SELECT_SUPER_POINT:
                // An id of 0 means the picker returned no point, and nothing changes.
                long linePointId = data.getLongExtra("linePointId", 0);
                if (linePointId != 0) {
                    // A point missing from the database falls back to a blank point so later getId
                    // calls still work.
                    superLinePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePointId);
                    if (superLinePoint == null) {
                        superLinePoint = new LinePoint();
                    }
                    // The previous pole is looked up only so its number can be shown in
                    // freshSuperPointView.
                    superProductPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePointId);
                    // Only the point's superPointId is written here; save later sets it again from
                    // superLinePoint's id.
                    linePoint.setSuperPointId(linePointId);

                    freshSuperPointView();
                }
                break;
            case REQUEST_CODE_SELECT_TRANSLINE:
                long requestTranlineId = data.getLongExtra("lineId", 0);
                if (requestTranlineId != 0) {
                    // The chosen line is remembered in preferences so the next new point starts on
                    // it.
                    line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(requestTranlineId);
                    saveTransLineId(line.getId());
                    freshTransLineView();
                }
                break;
            case REQUEST_CODE_CAPTURE_SPECIAL_PHOTO:
                // With watermarking on, the slot is updated later in ImageTaskNew1.onPostExecute;
                // without it, the slot is updated right here.
                if(HighvoltageSettings.getInstance().needCameraWatermark()){

                    new ImageTaskNew1(waterMarkText, false, capturingSpecialPhotoFile).execute();
                }
                else {
                    if (capturingSpecialPhoto != null) {
                        try {
                            // The slot's current image is queued for deletion only if it exists
                            // and is a different file from the new capture.
                            File oldfile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                            if (oldfile.exists() && !oldfile.getPath().equals(capturingSpecialPhotoFile.getPath())) {
                                replacedSpecialPhotoFiles.add(oldfile);
                            }
                        } catch (Exception ex) {

                        }
                        // Only the file name is stored; imgRootPath is added back wherever the
                        // full path is needed.
                        capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());
                        capturingSpecialPhoto = null;
                        specialPhotoRcylAdapter.notifyDataSetChanged();
                    }
                }
                // Marks unsaved changes so the back button asks before leaving.
                isSave = true;
                break;
        }
    }

    private void initIntentData(Intent intent) {
        // The photo directory is created here if missing, before any capture writes into it.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File rootPath = new File(imgRootPath);
        if (!rootPath.exists()) {
            rootPath.mkdirs();
        }

        // Blank defaults keep the rest of the screen working when no stored point is found.
        linePoint = new LinePoint();
        superLinePoint = new LinePoint();
        long pointId = intent.getLongExtra("id", 0);
        Logger.d("initIntentData()--> id=%d", pointId);
        // A non-zero id in the intent means edit mode; otherwise a new point is started.
        if (pointId != 0) {
            linePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(pointId);
            Logger.d("initIntentData()--> id=%d  superId=%d", pointId,
                    linePoint == null ? 0L : linePoint.getSuperPointId());
            if (linePoint == null) {
                linePoint = new LinePoint();
            }
            // An unset previous point id finds no row, so the blank fallback below applies.
            superLinePoint = HighvoltageDatabase.getInstance(getContext()).linePointDao().selectById(linePoint.getSuperPointId());
            if (superLinePoint == null) {
                superLinePoint = new LinePoint();
            }
        } else {
            // A new point gets the last chosen line id from preferences and its coordinates from
            // the intent extras, each defaulting to 0.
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

        findViewById(R.id.iv_choose_tansline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductLineSelectActivity.class);
                // The current line id is passed along, and line is never null here because
                // initSpecialData sets it during onCreate.
                intent.putExtra("lineId", line.getId());
                startActivityForResult(intent, REQUEST_CODE_SELECT_TRANSLINE);
            }
        });


        findViewById(R.id.iv_choose_last_pole).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductLinePointSelectActivity.class);
                // Passes the line, the current previous point and this point's own id to the
                // picker.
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

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit prompt appears only when a photo was captured and not saved.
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
                // A point that was never saved has id 0 and nothing to delete.
                if (linePoint.getId() == 0) {
                    return;
                }

                final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).setMessage("确定要删除吗？").setTitle("提示信息");
                dialog.setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //这里是删除后的操作
                        HighvoltageDatabase.getInstance(getContext()).productChangerDao().deleteByLinePointId(linePoint.getId());
                        HighvoltageDatabase.getInstance(getContext()).linePointDao().deleteById(linePoint.getId());
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                dialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
            }
        });
    }

    private void initView() {
        // The title depends on whether the point is already stored: id 0 means a new collection,
        // otherwise editing.
        if (linePoint.getId() == 0) {
            layoutStatusBarTitle.setText("配电杆塔采集");
        } else {
            layoutStatusBarTitle.setText("编辑杆塔信息");
        }

        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        // Shows the photo slots in a three-column vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        recyPhotos.setLayoutManager(layoutManager);
        recyPhotos.setHasFixedSize(true);
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // A pole number is required before any photo, because the capture uses it in the
                // file name and the watermark text.
                if (!TextUtils.isEmpty(edtNumber.getText().toString())) {
                    // An empty slot goes straight to the camera; a filled slot offers a choice
                    // between viewing and retaking.
                    if (TextUtils.isEmpty(entity.getImg())) {
                        captureSpecialPhoto(entity);
                    } else {
                        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                                .setMessage("请选择您想要的操作").setTitle("提示信息");
                        dialog.setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String file = entity.getImg();
                                // Builds the full path from the same root as imgRootPath.
                                String filePath = String.format("%s/%s",
                                        Environment.getExternalStorageDirectory().getAbsolutePath() +
                                                "/GPSToolBox/site",
                                        file);
                                File mFile = new File(filePath);
                                // The browser opens for a null or http name or for an existing
                                // local file, showing every slot's full path from the tapped
                                // position; a missing local file only shows a toast.
                                if ((file == null || file.startsWith("http")) || mFile.exists()) {
                                    ArrayList<String> listFullPath = specialPhotoRcylAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", listFullPath);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        dialog.setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                captureSpecialPhoto(entity);
                            }
                        });
                        dialog.show();
                    }
                } else {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Every change to the number, including the setText in initSpecialData, is written to
        // preferences, so the next new pole starts with the last number typed.
        edtNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                savePoleNumber(edtNumber.getText().toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Fills the location only when the field is empty, so text already entered is kept.
        if (TextUtils.isEmpty(editLocation.getText())) {
            setLocView(linePoint.getLat(), linePoint.getLon(), linePoint.getAlt());
        }
        // Delete is shown only for a point that already exists in the database.
        if (linePoint.getId() == 0) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
        edtNumber.setSelectAllOnFocus(true);
    }


    void initSpecialData() {
        // A new point has id 0, and when no pole is found a fresh one takes the physical type last
        // chosen.
        productPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(linePoint.getId());
        if (productPole == null) {
            productPole = new ProductPole();
            productPole.setPhyType((int) getPhyTypeIndex());
        }
        editDesc.setText((productPole.getDesc()));
        // The height is shown with two decimals, for example 12.5 becomes "12.50".
        edtHigh.setText(String.format(Locale.ROOT, "%.2f", productPole.getHigh()));

        // Loads the previous point's pole so freshSuperPointView can show its number.
        superProductPole = HighvoltageDatabase.getInstance(getContext()).productPoleDao().selectByLinePointId(superLinePoint.getId());
        if (superProductPole == null) {
            superProductPole = new ProductPole();
            superProductPole.setPhyType((int) getPhyTypeIndex());
        }


        // A new pole starts with the last number typed; a stored pole shows its own.
        if (productPole.getId() == 0) {
            edtNumber.setText(getPoleNumber());
        }
        else {
            edtNumber.setText(productPole.getNumber());
        }
        // The three slots are added in the order full view, pole head, nameplate, each with its
        // stored file name.
        initSpecialPhotoData(productPole.getPhotoFull(), productPole.getPhotoPoleHead(), productPole.getPhotoNamePlate());

        // A missing line falls back to a blank Line, which shows as empty and blocks save until
        // one is chosen.
        line = HighvoltageDatabase.getInstance(getContext()).lineDao().selectById(linePoint.getLineId());
        if (line == null) {
            line = new Line();
        }
        // phyType is used directly as the spinner position, matching how save reads it back.
        spinner.setSelection(productPole.getPhyType());
        // Virtual type 1 checks the second radio button; every other value checks the first.
        if (productPole.getVirtualType() == 1) {
            radioType1.setChecked(true);
        } else {
            radioType0.setChecked(true);
        }
        freshTransLineView();
        freshSuperPointView();
    }

    /**
     * The slot names set here are the keys save uses to copy each file name into the pole, so they
     * must match those strings exactly.
     */
    void initSpecialPhotoData(String fullPath, String poleHeadPath, String namePlatePath) {
        String strName = "全貌";
        SpecialPhotoRcylAdapter.PhotoItem item1 = new SpecialPhotoRcylAdapter.PhotoItem(strName, fullPath);
        specialPhotoRcylAdapter.add(item1);

        SpecialPhotoRcylAdapter.PhotoItem item2 = new SpecialPhotoRcylAdapter.PhotoItem("杆头", poleHeadPath);
        specialPhotoRcylAdapter.add(item2);

        SpecialPhotoRcylAdapter.PhotoItem item3 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", namePlatePath);
        specialPhotoRcylAdapter.add(item3);
    }

    void freshTransLineView() {
        // A blank line with id 0 clears the label instead of showing its name.
        if (line != null && line.getId() != 0) {
            tvTansline.setText(String.format("%s", line.getName()));
        } else {
            tvTansline.setText(null);
        }
    }

    void freshSuperPointView() {
        // Shows the previous pole's number, or clears the label when there is no stored previous
        // pole.
        if (superProductPole != null && superProductPole.getId() != 0) {
            tvLastPole.setText(String.format("%s", superProductPole.getNumber()));

        } else {
            tvLastPole.setText(null);
        }
    }

    private void captureSpecialPhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // Asks for the camera permission alone; the callback runs once with the combined result.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            try {
                                // The slot is remembered before the camera starts so the result
                                // can be written back into it.
                                capturingSpecialPhoto = entity;
                                String slineName = line.getName();
                                String number = edtNumber.getText().toString();
                                String name = entity.getName();
                                Date datetime = new Date();
                                String dateFileName = StringTools.sdf_ymdhm.format(datetime);
                                String dateStamp = StringTools.sdf_full.format(datetime);
                                // The file name joins line name, pole number and slot name with a
                                // timestamp, for example line "L1", number "12" and timestamp T
                                // give "L112" plus the slot name plus "_T.jpg".
                                String filename = String.format("%s%s%s_%s.jpg", slineName, number, name, dateFileName);
                                String stampSline = String.format("线路：%s\n", slineName);
                                String stampNumber = String.format("杆号：%s\n", number);
                                String stampDatetime = String.format("时间：%s", dateStamp);
                                // Three-line watermark with line, pole number and full timestamp,
                                // kept in a field until the camera result arrives.
                                waterMarkText = stampSline + stampNumber + stampDatetime;

                                capturingSpecialPhotoFile = new File(imgRootPath, filename);
                                // The camera gets a content URI from this app's FileProvider,
                                // using the package name plus ".fileprovider" as the authority.
                                Uri outputFileUri = FileProvider.getUriForFile(getActivity(),
                                        String.format("%s.fileprovider", getPackageName()),
                                        capturingSpecialPhotoFile);
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                                startActivityForResult(intent, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                            } catch (Exception e) {
                                Log.e(logTag, "capture is error.", e);
                                Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                        } else {
                            PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                });
    }

    private void setLocView(double lat, double lon, double alt) {
        // Six decimals for latitude and longitude, two for altitude, for example 30.5, 114.3,
        // 20.456 becomes "30.500000,114.300000,20.46".
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lon, alt));
    }

    private void showtips() {
        // The negative button leaves without saving, and the positive button only closes the
        // dialog.
        new AlertDialog.Builder(this).setTitle("提示信息").setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    private void save() {
        // A line must be chosen first.
        if (line == null || line.getId() == 0) {
            Toast.makeText(getContext(), "抱歉，必须选择所属输电线路.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Spaces and double quotes are removed and full-width commas turned into ASCII commas, so
        // "30.5， 114.3" becomes "30.5,114.3".
        String coordStr = editLocation.getText().toString().replace(" ", "").replace("，", ",").replace("\"", "");
        if (coordStr.equals("")) {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A doubled comma between two values is collapsed before the parts are counted.
        coordStr = coordStr.replace(",,", ",");
        // Trailing empty parts are dropped by split, so "30.5,114.3," counts as two parts.
        String[] temp = coordStr.split(",");
        if (temp.length < 2) {
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }
        if (temp.length > 3) {
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing altitude defaults to 0, so "30.5,114.3" becomes "30.5,114.3,0".
        if (temp.length == 2) {
            coordStr += ",0";
        }
        coordStr = coordStr.replace(",,", ",");
        // A degree, minute or second mark or a colon switches to degrees-minutes-seconds parsing.
        if (coordStr.contains(":")
                || coordStr.contains("°")
                || coordStr.contains("′")
                || coordStr.contains("″")
                || coordStr.contains("：")) {
            //支持度分秒格式
            coordStr = coordStr.replace("°", ":");
            // Each mark becomes a colon and the seconds mark is dropped, the form Location.convert
            // parses; for example "30°30′36″" becomes "30:30:36", which gives 30.51.
            coordStr = coordStr.replace("。", ":");
            coordStr = coordStr.replace("′", ":");
            coordStr = coordStr.replace("'", ":");
            coordStr = coordStr.replace("″", "");
            coordStr = coordStr.replace("：", ":");
            try {
                String[] coords = coordStr.split(",");
                double lat = Location.convert(coords[0]);
                double lon = Location.convert(coords[1]);
                // Latitude and longitude are rewritten as decimals with eight places, and the
                // altitude part is kept as typed.
                coordStr = String.format(Locale.ROOT, "%.8f,%.8f,%s", lat, lon, coords[2]);
            } catch (Exception e) {
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        double lat = 0;
        double lon = 0;
        double alt = 0;
        // A field that fails to parse stops the save with a message.
        try {
            String[] latlon = coordStr.split(",");
            lat = Double.parseDouble(latlon[0].trim());
            lon = Double.parseDouble(latlon[1].trim());
            alt = Double.parseDouble(latlon[2].trim());
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Marks the point with type "1" and copies the chosen line, the previous point and the
        // parsed coordinates into it.
        linePoint.setType("1");
        linePoint.setLineId(line.getId());
        linePoint.setSuperPointId(superLinePoint.getId());
        linePoint.setLat(lat);
        linePoint.setLon(lon);
        linePoint.setAlt(alt);
        // Stamps the point with the current date and time.
        linePoint.setTime(DateUtils.getDateEN());

        // The point is saved before the pole, so the pole's linePointId is read from the point
        // after this save.
        HighvoltageDatabase.getInstance(getContext()).save(linePoint);
        double high = 0;
        // A height that does not parse is stored as 0 with no message.
        try {
            high = Double.parseDouble(edtHigh.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        productPole.setHigh(high);
        productPole.setNumber(edtNumber.getText().toString());
        // ASCII commas in the description are turned into full-width ones.
        String desc = editDesc.getText().toString().replace(",", "，");

        productPole.setDesc(desc);
        productPole.setLinePointId(linePoint.getId());
        // The spinner position is stored as the physical type and remembered as the default for
        // the next new pole.
        final int phyType = spinner.getSelectedItemPosition();
        productPole.setPhyType(phyType);
        savePhyTypeIndex(phyType);
        int virtualType = 0;
        // The first radio button gives virtual type 0; any other selection gives 1.
        if (radioPoleType.getCheckedRadioButtonId() == R.id.radio_type_0) {
            virtualType = 0;
        } else {
            virtualType = 1;
        }
        productPole.setVirtualType(virtualType);
        // Copies each slot's file name into the pole field that matches its name.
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
        // Replaced photos are deleted only after the pole is saved, then the queue is emptied.
        for (File replaced : replacedSpecialPhotoFiles) {
            replaced.delete();
        }
        replacedSpecialPhotoFiles.clear();

        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The saved point's id goes back to the caller.
        intent.putExtra("id", linePoint.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    //region 保存上次填写的配电杆编号
    private void savePoleNumber(String number)
    {
        // Stores the last typed pole number under a fixed key.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sp_key_default_product_pole_number", number);
        editor.apply();
    }
    private String getPoleNumber()
    {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        // Returns an empty string when no number has been stored yet.
        String number = sp.getString("sp_key_default_product_pole_number", "");
        return number;
    }
    //endregion

    //region 保存上次选择的物理类型
    private void savePhyTypeIndex(long index)
    {
        // The index is stored as a long and cast back to int by its readers.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("sp_key_default_phy_type_index", index);
        editor.apply();
    }
    private long getPhyTypeIndex()
    {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        // Defaults to the first spinner position when nothing is stored.
        long index = sp.getLong("sp_key_default_phy_type_index", 0);
        return index;
    }
    //endregion

    ProductPole superProductPole;

    private void saveTransLineId(long id)
    {
        // Remembers the chosen line id for new points.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("sp_key_default_transline_id", id);
        editor.apply();
    }

    private long getTransLineId()
    {
        // 0 means no line has been chosen yet, which leaves a new point without a line.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, Context.MODE_PRIVATE);
        long id = sp.getLong("sp_key_default_transline_id", 0);
        return id;
    }

    /**
     * Draws the watermark text into a bitmap through an off-screen TextView, lays it over the
     * lower left of the captured photo and overwrites the photo file with the result; the slot is
     * then updated on the UI thread.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {


        private File file;
        String text;
        TextView markView;

        int screenWidth;
        int screenHeight;
        private boolean isUserBill=false;
        public ImageTaskNew1(String text, boolean isUserBill, File file) {
            this.text = text;
            this.isUserBill=isUserBill;
            this.file = file;
            // The TextView is built in the constructor, which runs on the calling thread before
            // the background work.
            markView = new TextView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(layoutParams);
            // Screen size sets the text's wrap width and scales the mark to the photo.
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Activity mActivity = getActivity();

            // A non-cancelable spinner stays up until onPostExecute.
            pd = ProgressDialog.show(mActivity, null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // White 16sp text padded 30px on the left and bottom, wrapped to at most the
                // screen width.
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                markView.setPadding(30, 0, 0, 30);
                markView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markView.layout(0, 0, markView.getMeasuredWidth(),
                        markView.getMeasuredHeight());
                // The bitmap takes the measured size of the text view.
                Bitmap markBitmap = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(),
                        Bitmap.Config.ARGB_8888);//创建Bitmap并保存水印
                Canvas canvas = new Canvas(markBitmap);
                markView.draw(canvas);
                // Detaches the bitmap from the canvas once the text is drawn.
                canvas.setBitmap(null);
                int markBitmapWidth = markBitmap.getWidth();
                int markBitmapHeight = markBitmap.getHeight();
                Bitmap background = ImageUtil.getOriginBitmap(file.getAbsolutePath());//获取原图
                int backgroundHeight = background.getHeight();
                int backgroundWidth = background.getWidth();
                // Photo pixels per screen pixel, for example 3000/1080 ≈ 2.78, so a 150px-high
                // mark covers about 417px of the photo.
                float ratio = (float) backgroundWidth / (float) screenWidth;
                // The vertical position is a fraction of the photo height that puts the scaled
                // mark at the bottom edge, for example (4000 − 417) / 4000 ≈ 0.896.
                WatermarkPosition watermarkPosition = new WatermarkPosition(0, (backgroundHeight
                        - markBitmapHeight * ratio) / (float) backgroundHeight);
                WatermarkImage watermarkImage = new WatermarkImage(markBitmap, watermarkPosition);//设置水印属性
                watermarkImage.setImageAlpha(255);
                // The mark's share of screen width becomes its share of photo width, for example
                // 540/1080 = 0.5, half the photo.
                float screenhscale=(float) markBitmapWidth / (float) screenWidth;
                watermarkImage.setSize(screenhscale);
                //添加水印
                Bitmap addWaterMarkBitmap =
                        WatermarkBuilder
                                .create(getApplicationContext(), background)
                                .loadWatermarkImage(watermarkImage)
                                .getWatermark()
                                .getOutputImage();
                try {
                    // The watermarked image replaces the captured file as JPEG at quality 100.
                    FileOutputStream out = new FileOutputStream(file);
                    if (addWaterMarkBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        out.flush();
                        out.close();
                    }
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    markBitmap.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                try {
                    addWaterMarkBitmap.recycle();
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
            // If the captured file is missing, only a toast appears and the slot is not updated.
            if (!FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }
            // A failed watermark only shows a toast; the unmarked photo is still assigned to the
            // slot below.
            if (!result) {
                Toast.makeText(getBaseContext(),"添加水印失败.",Toast.LENGTH_SHORT).show();
            }

            // The old image is queued for deletion at save only when it is a different file from
            // the new one. The item then stores just the file name, relative to imgRootPath.
            if(capturingSpecialPhoto!=null) {
                try {
                    File oldfile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    if (oldfile.exists() && !oldfile.getPath().equals(capturingSpecialPhotoFile.getPath())) {
                        replacedSpecialPhotoFiles.add(oldfile);
                    }
                } catch (Exception ex) {

                }
                // The slot gets the new file's name, relative to imgRootPath.
                capturingSpecialPhoto.setImg(file.getName());
                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Set by captureSpecialPhoto and read when the camera result starts ImageTaskNew1.
     */
    String waterMarkText=null;
}
