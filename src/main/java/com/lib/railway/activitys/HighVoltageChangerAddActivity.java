/*
 * Lets a user record or edit a transformer point: a map point with coordinates, marker style and
 * description, plus a linked transformer record holding name, line station, type, customer and
 * three labeled photos. onCreate loads the point by id or builds it from intent extras, binds the
 * views, fills the form, then loads the transformer and customer tied to that point. Each photo is
 * captured into a named file under a fixed external-storage folder, optionally watermarked on a
 * background task, and its file name is then put into the matching slot. save parses the typed
 * coordinates, writes the point and then the transformer, and returns the result to the caller.
 * The typed name, the typed station and the last chosen customer are kept in shared preferences as
 * defaults for the next new record.
 */
package com.lib.railway.activitys;

import android.Manifest;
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

import com.lib.comm.utils.DateUtils;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.db.HighvoltageChanger;
import com.lib.railway.db.HighvoltageCustomer;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Point;
import com.lib.railway.utils.ImageUtil;
import com.lib.railway.utils.PermissionUtils;
import com.lib.railway.utils.StringTools;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkImage;
import com.watermark.androidwm_light.bean.WatermarkPosition;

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
 * Receives GPS fixes as an IMyLocationConsumer, but each fix is only cached; the location field
 * changes only when the user taps the refresh icon.
 */
public class HighVoltageChangerAddActivity extends BaseActivity implements IMyLocationConsumer {

    /**
     * Shared-preferences file name used by every default-value getter and setter at the bottom of
     * the class.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";

    private static String TAG = "wgg";
    /**
     * Customer linked to the transformer; initCustomerData replaces a missing customer with an
     * empty instance, so the later name, number and id reads have an object to work on.
     */
    HighvoltageCustomer highvoltageCustomer;
    /**
     * Point being edited: loaded from the database when the intent carries a nonzero id, otherwise
     * built from extras with id 0, which the delete button and its click handler treat as not yet
     * stored.
     */
    Point site;//传进来
    /**
     * Marker style 0 to 4, mapped to radio0 to radio4; initData reads it from the point and save
     * reads it back from the radio group.
     */
    int markerStyle;
    /**
     * Latest fix from the provider; null until the first fix arrives, in which case
     * refreshLocation writes zeros.
     */
    Location location;//当前的位置
    EditText editName;
    EditText edtTransLine;
    RadioButton radio0;
    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioButton radio4;
    
    RadioButton radioType0;
    RadioButton radioType1;
    TextView tvCopyright;
    RadioGroup radioGroupType;
    RadioGroup radioGroup1;
    EditText editLocation;
    EditText editDesc;
    EditText editDesc2;
    EditText editDesc3;
    EditText editSatelliteCount;
    EditText editAccuracy;
    LinearLayout llBottom;
    RecyclerView recyPhotos;
    ImageView ivScanCustomer;
    TextView tvCustomer;
    TextView tvCustomerLable;
    ImageView ivFreshLocation;
    Button btnSave;
    Button btnDelete;
    /**
     * Set true after a successful photo capture; while true, the back arrow asks for confirmation
     * instead of finishing.
     */
    private boolean isSave = false;
    LinearLayout layInfoMore;
    /**
     * Created in onCreate, started in onStart, stopped in onStop, and destroyed and nulled in
     * onDestroy, so fixes arrive only while the activity is visible.
     */
    GpsMyLocationProvider myLocationProvider;
    /**
     * Progress dialog shown by ImageTaskNew1 while a photo is watermarked and dismissed in its
     * onPostExecute.
     */
    ProgressDialog pd;
    /**
     * Holds the three photo slots in the order initCustomerSpecialPhotoData adds them; save reads
     * them back by label.
     */
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    private int siteId;

    /**
     * Target file of the capture in progress, set in captureSpecialPhoto before the camera starts
     * and read when the result comes back.
     */
    private File capturingSpecialPhotoFile;
    
    /**
     * Slot waiting for the capture; it is cleared once its image name is replaced, so null means
     * no slot will be updated.
     */
    private SpecialPhotoRcylAdapter.PhotoItem capturingSpecialPhoto;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_high_voltage_changer_add);
        // Created before onStart, which starts it with this activity as consumer.
        myLocationProvider = new GpsMyLocationProvider(this);

        // Must run first: it sets imgRootPath and site, which initData, initCustomerData and photo
        // capture all read.
        initIntentData(getIntent());    //获取点位信息
        // Binds every view field and click listener; initView and initData dereference these
        // fields.
        findView();
        initView();
        initData();
        // Runs after initView because it adds the photo slots to the adapter created there, and
        // after initData so its setText calls fill the name field last.
        initCustomerData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity as the consumer, so fixes start arriving in onLocationChanged.
        myLocationProvider.startLocationProvider(this);
    }

    @Override
    protected void onStop() {
        // The provider is stopped before super.onStop so no fixes are handled while the activity
        // is stopped.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider iMyLocationProvider) {
        // Only caches the fix; the form is not touched until refreshLocation runs.
        this.location = location;
    }

    /**
     * Falls back to 0 for each value when no fix has arrived, so the field then reads
     * "0.000000,0.000000,0.00".
     */
    void refreshLocation() {
        double latitude = this.location == null ? 0 : this.location.getLatitude();
        double longitude = this.location == null ? 0 : this.location.getLongitude();
        double altitude = this.location == null ? 0 : this.location.getAltitude();
        setLocView(latitude, longitude, altitude);
    }

    TextView layoutStatusBarTitle;
    ConstraintLayout layoutStatusBarRoot;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    View layoutStatusBarBottomLine;
    Guideline toolbarTopGuideline;

    /**
     * Set in initIntentData; photo files are created in this folder, and slots store only file
     * names relative to it.
     */
    String imgRootPath;
    /**
     * Built in captureSpecialPhoto when the camera is launched, then handed to ImageTaskNew1 when
     * the result arrives.
     */
    String waterMarkText = null;


    /**
     * Request codes that let onActivityResult tell the camera result from the customer-picker
     * result.
     */
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 212;
    protected static final int REQUEST_CODE_SELECT_CUSTOMER = 213;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or picker returns here, so the slot image and the customer stay as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_SPECIAL_PHOTO:
                // The watermark setting is read when the result arrives, not when the capture
                // started.
                if (HighvoltageSettings.getInstance().needCameraWatermark()) {
                    // 添加水印开关为打开
                    // 需要在子线程里面 等照片变更后才能进行后续操作
                    new ImageTaskNew1(waterMarkText, false,
                            capturingSpecialPhotoFile).execute();
                } else {
                    // 添加水印开关为关闭
                    // 马上更新UI,并销毁原有照片
                    if (capturingSpecialPhoto != null) {
                        // 原始图片文件，尝试删除旧的照片
                        try {
                            // Slots hold bare file names, so the old photo's path is rebuilt from
                            // imgRootPath.
                            String oldSpecialPhotoPath = String.format("%s/%s",
                                    imgRootPath, capturingSpecialPhoto.getImg());
                            File oldSpecialPhotoFile = new File(oldSpecialPhotoPath);

                            // The old file is deleted only when its name differs from the new one;
                            // equal names mean the camera already wrote over that same path, and
                            // deleting it would remove the new photo.
                            if (oldSpecialPhotoFile.exists()
                                    && !capturingSpecialPhotoFile.getName().equals(capturingSpecialPhoto.getImg())) {
                                oldSpecialPhotoFile.delete();
                            }
                        } catch (Exception ignored) {
                            // 销毁失败就算了，不影响
                        }

                        // 修改当前的
                        capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());

                        // Clearing the slot marks the capture as consumed.
                        capturingSpecialPhoto = null;
                        // Redraws the grid so the slot shows its new image.
                        specialPhotoRcylAdapter.notifyDataSetChanged();
                    }
                }
                // Any successful capture, with or without a watermark, makes the back arrow ask
                // before leaving.
                isSave = true;
                break;
            case REQUEST_CODE_SELECT_CUSTOMER:
                // The picker returns the chosen id under "customerId"; 0 means nothing was chosen,
                // and the current customer stays.
                long customerId = data.getLongExtra("customerId", 0L);
                if (customerId != 0L) {
                    highvoltageCustomer = HighvoltageDatabase.getInstance(getContext())
                            .highvoltageCustomerDao()
                            .selectById(customerId);
                    // Remembered as the default customer for the next new transformer, which
                    // initCustomerData reads through getCustomerId.
                    saveCustomerId(highvoltageCustomer.getId());
                    freshCustomerData();
                }
                break;
            default:
                break;
        }
    }

    private void initIntentData(Intent intent) {
        // The photo folder is created up front so the camera has a directory to write into.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File imgRootPathFile = new File(imgRootPath);
        if (!imgRootPathFile.exists()) {
            imgRootPathFile.mkdirs();
        }

        // A new Point has id 0, which later code treats as not yet stored.
        site = new Point();
        long id = intent.getLongExtra("id", 0L);
        if (id != 0L) {
            // With a nonzero id the stored point is used, and every other extra is ignored.
            site = HighvoltageDatabase.getInstance(getContext())
                    .pointDao().selectById(id);
        } else {
            site.setLat(intent.getDoubleExtra("lat", 0));
            site.setLon(intent.getDoubleExtra("lon", 0));
            site.setAlt(intent.getDoubleExtra("alt", 0));
            site.setSateliteCount(intent.getIntExtra("satelliteCount", 0));
            site.setAccuracy(intent.getFloatExtra("accuracy", 0));
            site.setName(intent.getStringExtra("name"));
            site.setDesc(intent.getStringExtra("desc"));
            // The "imgPath" extra is stored as the point's imgs value.
            site.setImgs(intent.getStringExtra("imgPath"));
            site.setMarkerStyle(intent.getIntExtra("markerStyle", 0));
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
        editName = (EditText) findViewById(R.id.editName);
        edtTransLine = (EditText) findViewById(R.id.edt_trans_line);
        radioType0 = (RadioButton) findViewById(R.id.radio_type_0);
        radioType1 = (RadioButton) findViewById(R.id.radio_type_1);
        radioGroupType = (RadioGroup) findViewById(R.id.radio_group_type);
        tvCustomerLable = (TextView) findViewById(R.id.tv_customer_lable);
        tvCustomer = (TextView) findViewById(R.id.tv_customer);
        ivScanCustomer = (ImageView) findViewById(R.id.iv_scan_customer);
        radio0 = (RadioButton) findViewById(R.id.radio0);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio3 = (RadioButton) findViewById(R.id.radio3);
        radio4 = (RadioButton) findViewById(R.id.radio4);
        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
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

        // Passes the current customer id so the picker knows the current choice, or 0 when there
        // is none.
        findViewById(R.id.iv_scan_customer).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HighvoltageCustomerListSelectActivity.class);
            intent.putExtra("customerId", highvoltageCustomer == null ?
                    0L : highvoltageCustomer.getId());
            startActivityForResult(intent, REQUEST_CODE_SELECT_CUSTOMER);
        });

        btnSave.setOnClickListener(v -> {
            save();
        });
        ivFreshLocation.setOnClickListener(v -> {
            refreshLocation();
        });
        layoutStatusBarBack.setOnClickListener(v -> {
            // With an unsaved capture, showtips asks first; otherwise the pending capture file is
            // dropped and the screen closes.
            if (isSave) {
                showtips();
            } else {
                capturingSpecialPhotoFile = null;
                finish();
            }
        });

        btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(v -> {
            // A point that was never stored has nothing to delete, so the click does nothing.
            if (site.getId() == 0L) {
                return;
            }
            // Deletion runs from the negative button, labelled "删除"; the neutral button, "取消",
            // only closes the dialog.
            new AlertDialog.Builder(getActivity()).setMessage("确定要删除吗？")
                    .setTitle("提示信息")
                    .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 删除变压器
                            HighvoltageDatabase.getInstance(getContext())
                                    .highvoltageChangerDao()
                                    .deleteBySiteId(site.getId());

                            // Transformer rows are removed by site id before the point itself is
                            // removed by id.
                            HighvoltageDatabase.getInstance(getContext())
                                    .pointDao()
                                    .deleteById(site.getId());

                            Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            // The "deleted" extra lets the caller tell a deletion from a save,
                            // which returns name, location, id and marker style instead.
                            intent.putExtra("deleted", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    })
                    .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .show();
        });
    }

    private void initView() {
        layoutStatusBarTitle.setText("变压器采集");
        recyPhotos.setItemAnimator(new DefaultItemAnimator());

        // 初始化 RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        // Three-column vertical grid, one cell per photo slot.
        recyPhotos.setLayoutManager(layoutManager);
        recyPhotos.setHasFixedSize(true);

        // 设置适配器，用于PhotoItem展示
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);

        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // A name is required before any photo action because the capture puts it into the
                // file name and the watermark.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty slot goes straight to the camera; a filled slot offers a choice between
                // viewing and retaking.
                if (TextUtils.isEmpty(entity.getImg())) {
                    // 图片为空，直接进行拍照
                    captureSpecialPhoto(entity);
                    return;
                }
                new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作")
                        .setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String img = entity.getImg();
                                String path = String.format("%s/%s",
                                        Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                File file = new File(path);
                                // Only local names are checked for a file on disk; names starting
                                // with "http" pass through, and so does a null name.
                                if (img != null && !img.startsWith("http") && !file.exists()) {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // 查看当前的图片，按照逻辑，可能存在多张的情况
                                ArrayList<String> imageStrings = specialPhotoRcylAdapter.getImgsFullPath();
                                // The browser gets the list from getImgsFullPath and the clicked
                                // position as its starting index.
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imageStrings);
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
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit stores the name as the default for the next new transformer; the
                // setText in initCustomerData also fires this listener, so loading a stored record
                // writes its name here too.
                saveChangerName(editName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });

        edtTransLine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the name listener: every edit, including the one made while loading,
                // becomes the default station.
                saveChangerStation(edtTransLine.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Fills the location field from the point, using the same format as refreshLocation.
        setLocView(site.getLat(), site.getLon(), site.getAlt());
        // The delete button is shown only for a point that already has a database id.
        if (site.getId() == 0L) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
        // Default choice for style 0 or any value outside 1 to 4.
        int markerStyleId = R.id.radio0;
        editDesc.setText(site.getDesc());
        // Accuracy and satellite count are display only; save never reads these two fields back.
        editAccuracy.setText(site.getAccuracy() + "");
        editSatelliteCount.setText(site.getSateliteCount() + "");

        markerStyle = site.getMarkerStyle();
        // For example, style 3 checks radio3, while 7 falls through and leaves radio0 checked.
        switch (markerStyle) {
            case 1:
                markerStyleId = R.id.radio1;
                break;
            case 2:
                markerStyleId = R.id.radio2;
                break;
            case 3:
                markerStyleId = R.id.radio3;
                break;
            case 4:
                markerStyleId = R.id.radio4;
                break;
            case 0:
            default:
        }
        radioGroup1.check(markerStyleId);
        editName.setSelectAllOnFocus(true);
    }

    private void setLocView(double lat, double lon, double height) {
        // Locale.ROOT keeps '.' as the decimal mark so save can split on commas; 30.5, 121, 12.345
        // becomes "30.500000,121.000000,12.35".
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lon, height));
    }

    /**
     * Loaded or created in initCustomerData, then filled from the form and written in save.
     */
    HighvoltageChanger highvoltageChanger = null;

    void freshCustomerData(){
        // An id of 0 marks the empty placeholder customer, so the label is cleared.
        if (highvoltageCustomer == null || highvoltageCustomer.getId() == 0L){
            tvCustomer.setText(null);
            return;
        }
        // Shows the customer name and number on two lines.
        tvCustomer.setText(String.format("%s\n编号:%s", highvoltageCustomer.getName(), 
                highvoltageCustomer.getCustomerNumber()));
    }

    void initCustomerData() {
        // 先获取变压器
        highvoltageChanger = HighvoltageDatabase.getInstance(getContext()).highvoltageChangerDao()
                .selectBySiteId(site.getId());
        // When the point has no transformer, a new one starts with the last customer id stored in
        // preferences.
        if (highvoltageChanger == null){
            highvoltageChanger = new HighvoltageChanger();
            highvoltageChanger.setCustomerId(getCustomerId());
        }
        // 再获取客户
        highvoltageCustomer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao()
                .selectById(highvoltageChanger.getCustomerId());

        // An unknown customer id gives an empty customer, so later code reading its name and id
        // still has an object.
        if (highvoltageCustomer == null){
            highvoltageCustomer = new HighvoltageCustomer();
        }
        
        // 变压器信息
        if(highvoltageChanger.getId() == 0L) {
            // A new transformer is prefilled with the remembered name and station; a stored one
            // uses its own values.
            editName.setText(getChangerName());
            edtTransLine.setText(getChangerStation());   
        } else {
            editName.setText(highvoltageChanger.getName());
            edtTransLine.setText(highvoltageChanger.getLineStation());
        }
        // Type 1 checks radioType1; any other value checks radioType0.
        if (highvoltageChanger.getType() == 1){
            radioType1.setChecked(true);
        } else {
            radioType0.setChecked(true);
        }

        // 照片信息
        initCustomerSpecialPhotoData(highvoltageChanger.getPhotoFull(),
                highvoltageChanger.getPhotoNamePlate(),
                highvoltageChanger.getPhotoStation());

        // Runs last so the label reflects the customer settled above.
        freshCustomerData();
    }
    
    /**
     * Three slots in fixed order; save matches them back by these exact labels, so a label change
     * here must also be made in save's loop.
     */
    void initCustomerSpecialPhotoData(String photoFull, String photoNamePlate, String photoStation){
        // 全貌
        SpecialPhotoRcylAdapter.PhotoItem photoItem1 = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        specialPhotoRcylAdapter.add(photoItem1);

        // 铭牌
        SpecialPhotoRcylAdapter.PhotoItem photoItem2 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        specialPhotoRcylAdapter.add(photoItem2);

        // 站房
        SpecialPhotoRcylAdapter.PhotoItem photoItem3 = new SpecialPhotoRcylAdapter.PhotoItem("站房", photoStation);
        specialPhotoRcylAdapter.add(photoItem3);
    }

    /**
     * 拍摄现场照片
     */
    private void captureSpecialPhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // 判断权限
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(permission -> {
            // The camera is launched only after the CAMERA permission is granted.
            if (permission.granted) {
                try {
                    // The slot is remembered before the camera starts so onActivityResult or
                    // ImageTaskNew1 can update it.
                    capturingSpecialPhoto = entity;
                    String customerName = highvoltageCustomer.getName(); // 客户姓名
                    String customerNumber = highvoltageCustomer.getCustomerNumber(); // 客户编号
                    String changerName = editName.getText().toString(); // 变压器名称
                    String changerType;
                    // The type text comes from the radio group: radio_type_1 gives "箱变", and
                    // anything else gives "柱上变".
                    if (radioGroupType.getCheckedRadioButtonId() == R.id.radio_type_1) {
                        changerType = "箱变";
                    } else {
                        changerType = "柱上变";
                    }
                    
                    String photoName = entity.getName();
                    Date now = new Date();
                    // One instant is formatted twice, once for the file name and once for the
                    // watermark, so both carry the same time.
                    String photoTime = StringTools.sdf_ymdhm.format(now);
                    String waterMarkTime = StringTools.sdf_full.format(now);

                    // 生成文件名
                    String fileName = String.format("%s-%s-%s-%s-%s_%s.jpg",
                            customerName, customerNumber,
                            changerName, changerType,
                            photoName, photoTime);

                    // Builds a five-line watermark: customer name, customer number, transformer,
                    // type and time, each after its label.
                    String watermarkCustomerName = String.format("户名：%s\n", customerName);
                    String watermarkCustomerNumber = String.format("户号：%s\n", customerNumber);
                    String watermarkChangerName = String.format("变压器：%s\n", changerName);
                    String watermarkType = String.format("类型：%s\n", changerType);
                    String watermarkTime = String.format("时间：%s", waterMarkTime);
                    // Kept in a field because the watermark is applied later, when the camera
                    // result arrives.
                    waterMarkText = 
                            watermarkCustomerName + 
                            watermarkCustomerNumber +
                            watermarkChangerName +
                            watermarkType +
                            watermarkTime;
                    // For example, customer "A", number "01", name "T1" and the full-view slot
                    // give "A-01-T1-柱上变-全貌_<time>.jpg" inside imgRootPath.
                    capturingSpecialPhotoFile = new File(imgRootPath, fileName);
                    // 设置图片路径
                    ContentValues values = new ContentValues(1);
                    // The new MediaStore row's DATA column points at the target file, and the Uri
                    // returned for that row is handed to the camera as EXTRA_OUTPUT.
                    values.put(MediaStore.Images.Media.DATA, capturingSpecialPhotoFile.getAbsolutePath());
                    Uri targetFileUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, targetFileUri);

                    startActivityForResult(intent, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                } catch (Exception e) {
                    // Any exception while preparing the capture shows this toast, and the camera
                    // is not launched.
                    Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                }
            } else {
                // 只要有一个权限被拒绝，就会执行
                if (permission.shouldShowRequestPermissionRationale) { // 用户拒绝了该权限，没有选中『不再询问』，app也有可能第一次使用，不确定是哪种情况，所以....
                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                } else { // 用户拒绝了该权限，并且选中『不再询问』(将该权限select 选择为false)
                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                }
            }
        });
    }

    private void showtips() {
        // "继续退出" finishes without saving; "取消" only closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示信息").setMessage("您还没有保存,是否继续退出?").setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    private void save() {
        // Normalises the input: spaces and double quotes are removed, and full-width commas become
        // ASCII commas.
        String sLocation = editLocation.getText().toString().replace(" ", "")
                .replace("，", ",").replace("\"", "");
        if (sLocation.equals("")){
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A doubled comma between two values is collapsed before the parts are counted.
        sLocation = sLocation.replace(",,", ",");
        String[] sLocationArray = sLocation.split(",");
        // split drops trailing empty parts, so "30.5,121," counts as two parts, while "30.5" alone
        // is rejected here.
        if (sLocationArray.length < 2){
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }
        // More than three parts, as in "1,2,3,4", are rejected.
        if (sLocationArray.length > 3){
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }
        // Two parts get a zero height, turning "30.5,121" into "30.5,121,0", so the third part
        // always exists below.
        if (sLocationArray.length == 2) {
            sLocation = sLocation + ",0";
        }
        // 替换连续的2个逗号，为了避免高度为人为的不填写
        sLocation = sLocation.replace(",,", ",");
        // Degree, minute and second marks are turned into ':' for Location.convert; for example
        // 30°30′0″ becomes "30:30:0", which converts to 30.5, and the result is rewritten with 8
        // decimals, keeping the height text as typed.
        if (sLocation.contains(":") || sLocation.contains("°") || sLocation.contains("′") || sLocation.contains("″") || sLocation.contains("：")) {
            sLocation = sLocation.replace("°", ":").replace("。", ":").replace("′", ":").replace("'", ":").replace("″", "").replace("：", ":");
            try {
                String[] sLocations = sLocation.split(",");
                double slat = Location.convert(sLocations[0]);
                double slon = Location.convert(sLocations[1]);
                sLocation = String.format(Locale.ROOT, "%.8f,%.8f,%s", slat, slon, sLocations[2]);
            } catch (Exception e) {
                // Location.convert throws on malformed parts, and the save stops with this toast.
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        double lat = 0;
        double lon = 0;
        double height = 0;

        // 纬度或经度解析失败时，提示并停止保存
        // If lat or lon fails to parse, the save stops with a toast. In "30.5,121.0,x", lon keeps
        // 121.0 and height stays 0.
        String[] sLocations = sLocation.split(",");
        try {
            lat = Double.parseDouble(sLocations[0].trim());
            lon = Double.parseDouble(sLocations[1].trim());
        } catch (NumberFormatException | NullPointerException eLat) {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A missing or unparsable height leaves height at 0 and the save continues.
            height = Double.parseDouble(sLocations[2].trim());
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException eLon) {
            // 保留已解析的值
        }

        // Maps the checked radio to a style; when none matches, the value set in initData is kept.
        int checkedId = radioGroup1.getCheckedRadioButtonId();
        if (checkedId == R.id.radio0) {
            markerStyle = 0;
        } else if (checkedId == R.id.radio1) {
            markerStyle = 1;
        } else if (checkedId == R.id.radio2) {
            markerStyle = 2;
        } else if (checkedId == R.id.radio3) {
            markerStyle = 3;
        } else if (checkedId == R.id.radio4) {
            markerStyle = 4;
        }
        // Every point saved here is stored with type 3.
        site.setType(3);
        site.setMarkerStyle(markerStyle);
        
        site.setLat(lat);
        site.setLon(lon);
        site.setAlt(height);
        site.setName(editName.getText().toString());
        // The save time is stamped on every save.
        site.setTime(DateUtils.getDateEN());
        
        // ASCII commas in the description are stored as full-width commas, so "a,b" becomes "a，b".
        String sDesc = editDesc.getText().toString().replace(",", "，");
        site.setDesc(sDesc);
        // The point is written first; the next step reads site.getId() for the transformer's site
        // id.
        HighvoltageDatabase.getInstance(getContext()).save(site);

        // 保存变压器信息
        highvoltageChanger.setSiteId(site.getId());

        // 客户ID
        highvoltageChanger.setCustomerId(highvoltageCustomer.getId());

        // 接线站房
        highvoltageChanger.setLineStation(edtTransLine.getText().toString());
        
        // 名称
        highvoltageChanger.setName(site.getName());

        // 照片名称
        for (SpecialPhotoRcylAdapter.PhotoItem item : specialPhotoRcylAdapter.getItems()) {
            // Slots are matched by label, and each slot's file name goes into the transformer's
            // matching photo field.
            if ("全貌".equals(item.getName())) {
                highvoltageChanger.setPhotoFull(item.getImg());
                continue;
            }
            if ("铭牌".equals(item.getName())) {
                highvoltageChanger.setPhotoNamePlate(item.getImg());
                continue;
            }
            if ("站房".equals(item.getName())) {
                highvoltageChanger.setPhotoStation(item.getImg());
                continue;
            }
        }

        // The transformer is written after the point, carrying the point id read above.
        HighvoltageDatabase.getInstance(getContext()).save(highvoltageChanger);
        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("name", editName.getText().toString());
        // Returns the normalised location text, such as "30.5,121,0" for the input "30.5,121", or
        // decimal degrees when minutes and seconds were typed.
        intent.putExtra("sloc", sLocation);
        intent.putExtra("id", site.getId());
        intent.putExtra("markerStyle", markerStyle);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    private void saveChangerName(String changerName){
        // Stores the default name; apply writes the change in the background.
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sp_key_default_changer_name", changerName);
        editor.apply();
    }
    
    private String getChangerName(){
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        // Returns "" when no name was ever stored.
        return sp.getString("sp_key_default_changer_name", "");
    }

    private void saveChangerStation(String changerStation){
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sp_key_default_changer_station", changerStation);
        editor.apply();
    }

    /**
     * Returns "" when no station was ever stored.
     */
    private String getChangerStation(){
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        return sp.getString("sp_key_default_changer_station", "");
    }

    private void saveCustomerId(long customerId){
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("sp_key_default_customer_id", customerId);
        editor.apply();
    }

    private long getCustomerId(){
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        // Returns 0 when no customer was ever chosen.
        return sp.getLong("sp_key_default_customer_id", 0L);
    }
    
    /**
     * Renders the watermark text into a bitmap through an off-screen TextView, places it at the
     * bottom-left of the captured photo, and overwrites the file; onPostExecute then updates the
     * slot the same way as the no-watermark branch.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {

        private boolean isUserBill = false;
        String text;
        private File file;
        TextView markView;
        int screenWidth;
        int screenHeight;

        public ImageTaskNew1(String text, boolean isUserBill, File file) {
            this.text = text;
            this.isUserBill = isUserBill;
            this.file = file;
            // Built in the constructor, which runs on the thread that calls new, here
            // onActivityResult.
            markView = new TextView(getContext());

            ViewGroup.LayoutParams tvParam = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(tvParam);
            // Screen size is the reference that the text is measured against and then scaled from.
            screenWidth = getContext().getResources()
                    .getDisplayMetrics().widthPixels;
            screenHeight = getContext().getResources()
                    .getDisplayMetrics().heightPixels;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate dialog shown before the background work starts.
            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // 使用新的添加水印方式
            try {
                //文字
                String markStr = text;
                //设置TextView字体颜色和大小
                markView.setTextColor(Color.WHITE);

                int watermarkTextSpValue = 16;
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, watermarkTextSpValue);
                markView.setText(markStr);
                // 30 px of padding on the left and bottom keeps the text off the photo edge.
                markView.setPadding(30, 0, 0, 30);

                // Width is capped at the screen width and height is unbounded, so long lines wrap
                // and the view grows to fit all five lines; layout then gives the view the size
                // that createBitmap reads.
                markView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                                screenWidth,
                                View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED));
                markView.layout(0, 0,
                        markView.getMeasuredWidth(),
                        markView.getMeasuredHeight());
                // The bitmap is exactly the size of the laid-out text.
                Bitmap b1 = Bitmap.createBitmap(
                        markView.getWidth(),
                        markView.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas c1 = new Canvas(b1);
                markView.draw(c1);
                // Detaches the canvas from the bitmap once the text is drawn.
                c1.setBitmap(null);
                //图片宽高
                int b1_width = b1.getWidth();
                int b1_height = b1.getHeight();

                //尝试获取原始图片
                Bitmap b0 = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                int originHeight = b0.getHeight();
                int originWidth = b0.getWidth();
                
                //计算水印的大小比例
                float wh_ratio = originWidth * 1.0f / screenWidth;
                // Width of the text bitmap as a fraction of the screen width, such as 540 / 1080 =
                // 0.5, passed to setSize below.
                float sizeRatio = b1_width * 1.0f / screenWidth;
                // x is 0, the left edge; y is the top of the scaled text as a fraction of photo
                // height: for a 3000 px tall photo and 200 px of text, (3000 - 740.74) / 3000 ≈
                // 0.753, which places the text at the bottom.
                WatermarkPosition watermarkPos = new WatermarkPosition(0, (originHeight - b1_height * wh_ratio) / originHeight);
                WatermarkImage watermarkImage = new WatermarkImage(b1, watermarkPos);
                // Alpha 255 draws the watermark fully opaque.
                watermarkImage.setImageAlpha(255);
                watermarkImage.setSize(sizeRatio);
                WatermarkBuilder watermarkBuilder = WatermarkBuilder.create(getApplicationContext(), b0);
                //使用库提供的方法添加水印
                watermarkBuilder.loadWatermarkImage(watermarkImage);
                Bitmap b2 = watermarkBuilder.getWatermark().getOutputImage();
                // 输出到文件
                try {
                    // Writes over the file the camera produced, so the slot keeps the same file
                    // name.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The stream is flushed and closed only when compress reports success.
                    if (b2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    b1.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                try {
                    b2.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (Exception | OutOfMemoryError e) {
                // Any exception or out-of-memory error ends the task with false; onPostExecute
                // still uses the file if it exists.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);
            if (pd != null) {
                pd.dismiss();
            }
            // A missing file shows the image-path toast and leaves the slot unchanged.
            if (!FileUtils.isFileExists(file)) {
                // 图片不存在
                ToastUtils.showToastByImagePath();
                return;
            }
            // A watermark failure only adds a toast; the slot is still updated with the file.
            if (!isSuccess) {
                Toast.makeText(getBaseContext(),
                        "添加水印失败.", Toast.LENGTH_SHORT).show();
            }
            
            // Same steps as the no-watermark branch in onActivityResult: delete the old file only
            // when its name differs, set the new name, clear the slot, and redraw the grid.
            if (capturingSpecialPhoto != null) {
                // 原始图片文件，尝试删除旧的照片
                try {
                    String oldSpecialPhotoPath = String.format("%s/%s",
                            imgRootPath, capturingSpecialPhoto.getImg());
                    File oldSpecialPhotoFile = new File(oldSpecialPhotoPath);

                    if (oldSpecialPhotoFile.exists()
                            && !file.getName().equals(capturingSpecialPhoto.getImg())) {
                        oldSpecialPhotoFile.delete();
                    }
                } catch (Exception ignored) {
                    // 销毁失败就算了，不影响
                }

                // 修改当前的
                capturingSpecialPhoto.setImg(file.getName());

                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }
    }
}
