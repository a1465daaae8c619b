/*
 * Provides the form for creating or editing a high-voltage pole: a Point row (location, marker
 * style, description) plus a HighvoltagePole row that links it to a customer, a pole number and
 * three special photos. onCreate loads the site from the database when an "id" extra is given, or
 * builds it from the other intent extras. It then fills the form and loads the pole row and its
 * customer. A GPS provider runs between onStart and onStop, but its latest fix only reaches the
 * location field when the refresh icon is tapped. Photos are taken through the camera into files
 * under imgRootPath and can be watermarked by ImageTaskNew1 before the adapter item points at
 * them. save() parses the coordinate text, stores the site first so its id can become the pole's
 * siteId, then stores the pole and deletes replaced photo files.
 */
package com.lib.highvoltage.activitys;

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

import com.lib.comm.utils.DateUtils;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.db.HighvoltageCustomer;
import com.lib.highvoltage.db.HighvoltageDatabase;
import com.lib.highvoltage.db.HighvoltagePole;
import com.lib.highvoltage.db.Point;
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
 * 高压杆塔
 */
public class HighVoltagePoleAddActivity extends BaseActivity implements IMyLocationConsumer {
    /**
     * Name of the private SharedPreferences file that holds the remembered pole number and
     * customer id read as defaults for the next new pole.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";
    /**
     * Both request codes are told apart in onActivityResult; either result is ignored unless it is
     * RESULT_OK.
     */
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 212;
    protected static final int REQUEST_CODE_SELECT_CUSTOMER = 213;

    private static String logTag = "wgg";
    /**
     * Becomes true when a camera result returns RESULT_OK, and is never reset. From then on the
     * back arrow asks for confirmation instead of finishing at once; picking a customer does not
     * set it.
     */
    private boolean isSave = false;
    /**
     * Built in captureSpecialPhoto for the pending shot and handed to ImageTaskNew1 when the
     * camera returns.
     */
    String waterMarkText = null;

    /**
     * Latest fix from the provider; null until the first callback, and then refreshLocation writes
     * zeros.
     */
    Location location;
    /**
     * Values 0 to 4 map one to one onto radio0 to radio4, in both initData and save.
     */
    int markerStyle;
    /**
     * The Point being edited; an id of 0 means it is not yet stored, which hides the delete button
     * and makes delete a no-op.
     */
    Point site;
    /**
     * Set by initCustomerData and never null after it, because a new pole is created when none is
     * stored for the site.
     */
    HighvoltagePole highvoltagePole = null;
    /**
     * Directory that every photo name in the adapter and in the pole row is relative to.
     */
    String imgRootPath;

    GpsMyLocationProvider myLocationProvider;
    ConstraintLayout layoutStatusBarRoot;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    View layoutStatusBarBottomLine;

    Guideline toolbarTopGuideline;
    Button btnSave, btnDelete;
    LinearLayout layInfoMore, llBottom;
    EditText editLocation, editDesc;
    EditText editDesc2, editDesc3, editSatelliteCount, editAccuracy;
    RadioGroup radioGroup1;
    RadioButton radio0, radio1, radio2, radio3, radio4;

    EditText edtNumber;
    TextView tvCustomerLable;
    TextView tvCustomer;
    ImageView ivScanCustomer;
    /**
     * Non-null after initCustomerData; a placeholder with id 0 stands for "no customer chosen".
     */
    HighvoltageCustomer highvoltageCustomer;
    ImageView ivFreshLocation;
    RecyclerView recyPhotos;
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    TextView tvCopyright;
    /**
     * Shared with ImageTaskNew1, which shows it before watermarking and dismisses it afterwards.
     */
    ProgressDialog pd;
    /**
     * The adapter item that the pending camera shot will replace; cleared once its image name has
     * been swapped.
     */
    private SpecialPhotoRcylAdapter.PhotoItem capturingSpecialPhoto;
    /**
     * Target file for the pending shot; its name becomes the item's img once the camera returns.
     */
    private File capturingSpecialPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_voltage_pole_add);

        // Created before the form is built because onStart starts it and onDestroy releases it and
        // drops the reference.
        myLocationProvider = new GpsMyLocationProvider(this);
        // Order matters: site must be loaded before initData reads it, and initView must create
        // the adapter before initCustomerData adds the three photo items to it.
        initIntentData(getIntent());
        findView();
        initView();
        initData();
        initCustomerData();
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Fixes arrive in onLocationChanged only while the activity is started; onStop stops them
        // again.
        myLocationProvider.startLocationProvider(this);

        // The fields are filled from site once, in onCreate, so edits survive the return from the
        // camera or the customer picker.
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

    /****************************************************************************************实时获取位置开始*/
    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only the fix is stored; the location field changes when refreshLocation runs from the
        // refresh icon.
        this.location = location; // 定位信息 对象
    }
    /**
     * Copies the stored fix into the location field. Without a fix all three values are 0, so the
     * field reads "0.000000,0.000000,0.00".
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
        if(resultCode != RESULT_OK) return;
        switch (requestCode){
            case REQUEST_CODE_SELECT_CUSTOMER:
                // A missing extra yields 0, which leaves the current customer unchanged.
                long customerId = data.getLongExtra("customerId", 0);
                if (customerId != 0) {
                    highvoltageCustomer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(customerId);
                    // Also remembered in preferences, so the next new pole starts with this
                    // customer.
                    saveCustomerId(highvoltageCustomer.getId());
                    freshCustomerData();
                }
                break;
            case REQUEST_CODE_CAPTURE_SPECIAL_PHOTO:
                // With watermarking on, ImageTaskNew1 swaps the item's file in onPostExecute.
                // Otherwise the swap happens right here. Both paths delete the item's previous
                // file, unless it is the new file or still stored for the pole, before pointing
                // the item at the new file name.
                if (HighvoltageSettings.getInstance().needCameraWatermark()) {
                    new ImageTaskNew1(waterMarkText, false, capturingSpecialPhotoFile).execute();
                } else {
                    if (capturingSpecialPhoto != null) {
                        try {
                            File file = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                            if(file.exists() && !isKeptPhoto(capturingSpecialPhoto.getImg(), capturingSpecialPhotoFile.getName())){
                                file.delete();
                            }
                        } catch (Exception e) {

                        }
                        capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());
                        capturingSpecialPhoto = null;
                        specialPhotoRcylAdapter.notifyDataSetChanged();
                    }
                }
                // Marks the form as changed, so the back arrow now asks before leaving.
                isSave = true;
                break;
        }
    }

    /***************************************************************************************初始化控件*/
    private void initIntentData(Intent intent){
        // Created when missing, so the camera has a directory to write into.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File siteDir = new File(imgRootPath);
        if(!siteDir.exists()){//判断文件目录是否存在
            siteDir.mkdirs();
        }
        // Without an "id" extra the site is built from the extras with defaults 0 or null and
        // keeps id 0 until save stores it.
        site = new Point();
        long id = intent.getLongExtra("id", 0);
        if (id != 0){
            site = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(id);
        }else{
            site.setLat(intent.getDoubleExtra("lat", 0));
            site.setLon(intent.getDoubleExtra("lon", 0));
            site.setAlt(intent.getDoubleExtra("alt", 0));
            site.setSateliteCount(intent.getIntExtra("satelliteCount", 0));
            site.setAccuracy(intent.getFloatExtra("accuracy", 0));
            site.setName(intent.getStringExtra("name"));
            site.setDesc(intent.getStringExtra("desc"));
            site.setImgs(intent.getStringExtra("imgPath"));
            site.setMarkerStyle(intent.getIntExtra("markerStyle",0));
        }
    }

    private void findView() {
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnSave = findViewById(R.id.btnSave);
        llBottom = findViewById(R.id.ll_bottom);

        edtNumber = findViewById(R.id.edt_number);
        tvCustomerLable = findViewById(R.id.tv_customer_lable);
        tvCustomer = findViewById(R.id.tv_customer);
        ivScanCustomer = findViewById(R.id.iv_scan_customer);
        radio0 = findViewById(R.id.radio0);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);
        radio4 = findViewById(R.id.radio4);
        radioGroup1 = findViewById(R.id.radioGroup1);

        ivFreshLocation = findViewById(R.id.iv_fresh_location);
        editLocation = findViewById(R.id.editLocation);
        editDesc = findViewById(R.id.editDesc);
        editDesc2 = findViewById(R.id.editDesc2);
        editDesc3 = findViewById(R.id.editDesc3);
        editSatelliteCount = findViewById(R.id.editSatelliteCount);
        editAccuracy = findViewById(R.id.editAccuracy);
        layInfoMore = findViewById(R.id.layInfoMore);
        recyPhotos = findViewById(R.id.recy_photos);
        tvCopyright = findViewById(R.id.tv_copyright);

        findViewById(R.id.iv_scan_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the current customer id, which is 0 when none is chosen yet.
                Intent intent = new Intent(getContext(), HighvoltageCustomerListSelectActivity.class);
                intent.putExtra("customerId",highvoltageCustomer.getId());
                startActivityForResult(intent, REQUEST_CODE_SELECT_CUSTOMER);
            }
        });

        ivFreshLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLocation();
            }
        });
        // 【保存】鍵
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Toolbar 上返回键的监听
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a photo was taken, leaving goes through the confirmation dialog in
                // showtips; otherwise the activity closes directly.
                if(isSave){
                    showtips();
                } else{
                    capturingSpecialPhotoFile = null;
                    finish();
                }
            }
        });
        btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A site that was never stored has nothing to delete.
                if(site.getId() == 0){
                    return;
                }
                new AlertDialog.Builder(getActivity()).setMessage("确定要删除吗？").setTitle("提示信息")
                        .setNegativeButton("删除",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Pole rows for the site are removed before the point itself. The
                                // caller gets RESULT_OK with "deleted" set to true.
                                HighvoltageDatabase.getInstance(getContext()).highvoltagePoleDao().deleteBySiteId(site.getId());
                                HighvoltageDatabase.getInstance(getContext()).pointDao().deleteById(site.getId());
                                Toast.makeText(getContext(), "删除成功！" , Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("deleted",true);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });
    }

    private void initView(){
        layoutStatusBarTitle.setText("高压杆塔");
        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        // Three columns, one for each special photo item added in initCustomerSpecialPhotoData.
        int gridSize = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), gridSize, GridLayoutManager.VERTICAL, false);
        recyPhotos.setLayoutManager(gridLayoutManager);
        recyPhotos.setHasFixedSize(true);
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // A pole number is needed first because it goes into both the photo file name and
                // the watermark text.
                if (TextUtils.isEmpty(edtNumber.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An item without a photo goes straight to the camera; one with a photo offers
                // viewing or retaking.
                if (TextUtils.isEmpty(entity.getImg())) {
                    captureSpecialPhoto(entity);
                    return;
                }
                new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息")
                        .setNegativeButton("查看",new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String img = entity.getImg();
                                String imgPath = String.format("%s/%s"
                                        , Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                File imgFile = new File(imgPath);
                                // Names starting with "http" skip the file check; a missing local
                                // file stops the viewer with a message.
                                if(img != null && !img.startsWith("http") && !imgFile.exists()){
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                //图片浏览器
                                ArrayList<String> imgs = specialPhotoRcylAdapter.getImgsFullPath();
                                Intent imgBrowserIntent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                imgBrowserIntent.putStringArrayListExtra("imgs", imgs);
                                imgBrowserIntent.putExtra("position", position);
                                startActivity(imgBrowserIntent);
                            }
                        }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        captureSpecialPhoto(entity);
                    }
                }).show();
            }
        });
        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke writes the number to preferences, so getPoleNumber can offer it
                // as the default for the next new pole.
                savePoleNumber(edtNumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 用站点信息初始化界面控件
    private void initData() {
        // Shows the stored or passed-in coordinates, not the live fix.
        setLocView(site.getLat(), site.getLon(), site.getAlt());
        if(site.getId() == 0){
            btnDelete.setVisibility(View.GONE);
        } else{
            btnDelete.setVisibility(View.VISIBLE);
        }
        editDesc.setText(site.getDesc()); // 描述


        // Concatenation with "" turns the numbers into text for the fields.
        editAccuracy.setText("" + site.getAccuracy());
        editSatelliteCount.setText("" + site.getSateliteCount());

        markerStyle = site.getMarkerStyle();
        // Stays radio0 when the stored style is outside 0 to 4.
        int checked = R.id.radio0;
        switch (markerStyle) {
            case 0:
                checked = R.id.radio0;
                break;
            case 1:
                checked = R.id.radio1;
                break;
            case 2:
                checked = R.id.radio2;
                break;
            case 3:
                checked = R.id.radio3;
                break;
            case 4:
                checked = R.id.radio4;
                break;
        }
        radioGroup1.check(checked);
        edtNumber.setSelectAllOnFocus(true);
    }

    // 设置坐标位置到TextView
    private void setLocView(double lat, double lon, double alt) {
        // 要显示的东西
        String str = String.format(Locale.ROOT, "%f,%f,%.2f", lat, lon, alt);
        // Locale.ROOT keeps "." as the decimal mark, so the only commas are the separators that
        // save() splits on; for example 31.2, 121.5, 4.567 shows as "31.200000,121.500000,4.57".
        editLocation.setText(str);
    }

    void initCustomerData(){
        // For a new site the lookup uses id 0.
        highvoltagePole = HighvoltageDatabase.getInstance(getContext()).highvoltagePoleDao().selectBySiteId(site.getId());
        if(highvoltagePole == null) {
            highvoltagePole = new HighvoltagePole();
            // A new pole starts with the customer remembered from the last selection.
            highvoltagePole.setCustomerId(getCustomerId());
        }
        highvoltageCustomer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(highvoltagePole.getCustomerId());
        // When no customer is found, a placeholder is used so later getName and getId calls have
        // an object.
        if(highvoltageCustomer == null) highvoltageCustomer = new HighvoltageCustomer();
        // setText fires the TextWatcher added in initView, so loading a stored pole also makes its
        // number the remembered default.
        if(highvoltagePole.getId() == 0){
            edtNumber.setText(getPoleNumber());
        } else{
            edtNumber.setText(highvoltagePole.getNumber());
        }
        // Item order is 全貌, 杆头, 铭牌; the browser's position indexes this order.
        initCustomerSpecialPhotoData(highvoltagePole.getPhotoFull(), highvoltagePole.getPhotoPoleHead(),highvoltagePole.getPhotoNamePlate());

        freshCustomerData();
    }
    void initCustomerSpecialPhotoData(String photoFull, String photoPoleHead, String photoNamePlate) {
        SpecialPhotoRcylAdapter.PhotoItem item1 = new SpecialPhotoRcylAdapter.PhotoItem("全貌", photoFull);
        specialPhotoRcylAdapter.add(item1);
        SpecialPhotoRcylAdapter.PhotoItem item2 = new SpecialPhotoRcylAdapter.PhotoItem("杆头", photoPoleHead);
        specialPhotoRcylAdapter.add(item2);
        SpecialPhotoRcylAdapter.PhotoItem item3 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", photoNamePlate);
        specialPhotoRcylAdapter.add(item3);
    }

    void freshCustomerData(){
        // Id 0 marks the placeholder customer, so the field is cleared.
        if(highvoltageCustomer == null || highvoltageCustomer.getId() == 0){
            tvCustomer.setText(null);
            return;
        }
        tvCustomer.setText(String.format("%s\n编号:%s", highvoltageCustomer.getName(), highvoltageCustomer.getCustomerNumber()));
    }
    // 对特殊照片进行拍照
    private void captureSpecialPhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // requestEachCombined reports a single combined Permission for the camera request.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Throwable {
                if (permission.granted) {
                    try {
                        // Set before the camera starts so onActivityResult or ImageTaskNew1 knows
                        // which item to update.
                        capturingSpecialPhoto = entity;
                        String customerName = highvoltageCustomer.getName();
                        String customerNumber = highvoltageCustomer.getCustomerNumber();
                        String poleNumber = edtNumber.getText().toString();
                        String photoName = entity.getName();
                        Date date = new Date();
                        String strFileNameTime = StringTools.sdf_ymdhm.format(date);
                        String strWaterMarkTime = StringTools.sdf_full.format(date);

                        // The name joins customer name, customer number, pole number, photo label
                        // and time, for example "A-1001-P7-杆头_<time>.jpg". A retake with the same
                        // formatted time gets the same name, which isKeptPhoto treats as kept, so
                        // the file is overwritten rather than deleted.
                        String photoFileRelativeName = String.format("%s-%s-%s-%s_%s.jpg", customerName, customerNumber, poleNumber, photoName, strFileNameTime);
                        String strCustomer = String.format("户名：%s\n", customerName);
                        String strCustomerNumber = String.format("户号：%s\n", customerNumber);
                        String strPoleNumber = String.format("杆号：%s\n", poleNumber);
                        String strTime = String.format("时间：%s", strWaterMarkTime);
                        // Four lines: customer name, customer number, pole number and full time.
                        waterMarkText = strCustomer + strCustomerNumber + strPoleNumber + strTime;
                        capturingSpecialPhotoFile = new File(imgRootPath, photoFileRelativeName);
                        Log.d(logTag, "imgFile=" + capturingSpecialPhotoFile.getAbsolutePath());
                        // Inserting a MediaStore row with the DATA column set to the target path
                        // yields a content Uri; passed as EXTRA_OUTPUT, it makes the camera write
                        // to that file.
                        ContentValues valu = new ContentValues(1);
                        valu.put(MediaStore.Images.ImageColumns.DATA, capturingSpecialPhotoFile.getAbsolutePath());
                        Uri uri = HighVoltagePoleAddActivity.this.getContentResolver().
                                insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, valu);
                        Log.d(logTag, "uri=" + uri);
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);//当调用照相机程序后来指定目标文件路径
                        startActivityForResult(cameraIntent, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                    } catch (Exception e) {
                        Log.e(logTag, "capture is error.", e);
                        Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                    }

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Both denial cases lead to the same settings prompt.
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

    //操作提示
    private void showtips(){
        // Exit confirmation; the negative button finishes without saving and the positive one only
        // closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示信息").setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
         .setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }


    // 保存【位置】
    private void save() {
        // 位置信息检查
        String strCoord = editLocation.getText().toString().replace(" ", "").replace("，", ",").replace("\"", "");
        // The text has already been normalised: spaces and quotes removed and full-width commas
        // turned into ",". An empty result stops the save.
        if (strCoord.equals("")) {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A doubled comma between two values is collapsed before the parts are counted.
        strCoord = strCoord.replace(",,",",");
        String[] coordArray = strCoord.split(",");
        // At least latitude and longitude are required.
        if (coordArray.length < 2){
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }
        // More than three parts cannot be latitude, longitude and altitude.
        if (coordArray.length > 3){
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }
        if(coordArray.length == 2){
            // A missing altitude defaults to 0. For "31.2,121.5," split drops the trailing empty
            // part, giving two parts, so the text becomes "31.2,121.5,,0".
            strCoord += ",0";
        }
        // Collapses the doubled comma that the append can produce, so the example becomes
        // "31.2,121.5,0".
        strCoord = strCoord.replace(",,",",");
        // Degree, minute and second marks are turned into ":" so Location.convert accepts
        // "deg:min:sec". For example 31°12′30″ becomes "31:12:30", and 31 + 12/60 + 30/3600 gives
        // 31.208333.
        if(strCoord.contains(":") || strCoord.contains("°") || strCoord.contains("′") || strCoord.contains("″") || strCoord.contains("：")){
            Log.d(logTag, "用户输入为度分标格式,进行替换");
            strCoord = strCoord.replace("°",":").replace("。",":").replace("′",":").replace("'",":").replace("″","").replace("：",":");
            // 试着格式转换
            try{
                String[] parts = strCoord.split(",");
                double lat = Location.convert(parts[0]);
                double lon = Location.convert(parts[1]);
                // Latitude and longitude are rewritten as decimal degrees with 8 places, and the
                // altitude text is kept as typed.
                strCoord = String.format(Locale.ROOT, "%.8f,%.8f,%s" , lat, lon, parts[2]);
            } catch (Exception e){
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // 初始默认值
        double lat = 0, lon = 0, alt = 0;
        // 数据转换
        try {
            // A part that fails to parse stops the save with a message.
            String[] latArry = strCoord.split(",");
            // The three-part guarantee above makes index 2 present; any part that fails to parse
            // ends in the toast below.
            lat = Double.parseDouble(latArry[0].trim());
            lon = Double.parseDouble(latArry[1].trim());
            alt = Double.parseDouble(latArry[2].trim());
        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ignored) {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        }

        // If no listed button matches, markerStyle keeps the value set in initData.
        int checked = radioGroup1.getCheckedRadioButtonId();
        if (checked == R.id.radio0) {
            markerStyle = 0;
        } else if (checked == R.id.radio1) {
            markerStyle = 1;
        } else if (checked == R.id.radio2) {
            markerStyle = 2;
        } else if (checked == R.id.radio3) {
            markerStyle = 3;
        } else if (checked == R.id.radio4) {
            markerStyle = 4;
        }

        site.setType(2);
        site.setMarkerStyle(markerStyle);
        // 位置纬度
        site.setLat(lat);
        // 位置经度
        site.setLon(lon);
        // 位置海拔
        site.setAlt(alt);
        // 位置名称
        site.setName(edtNumber.getText().toString());
        // 位置时间
        String time = DateUtils.getDateEN();
        // The site's time is refreshed on every save, not only on creation.
        site.setTime(time);
        // 位置描述
        String desc = editDesc.getText().toString().replace(",", "，");
        // ASCII commas in the description become full-width commas, so the stored text holds none.
        site.setDesc(desc);
        // The site is stored first; its id is read right after as the pole's siteId.
        HighvoltageDatabase.getInstance(getContext()).save(site);

        highvoltagePole.setSiteId(site.getId());
        highvoltagePole.setCustomerId(highvoltageCustomer.getId());
        highvoltagePole.setNumber(edtNumber.getText().toString());
        // Items are matched by label. Each stored photo that differs from the item's new name has
        // its file deleted before the new name is written to the pole.
        for(SpecialPhotoRcylAdapter.PhotoItem item : specialPhotoRcylAdapter.getItems()){
            if("全貌".equals(item.getName())){
                deleteReplacedPhoto(highvoltagePole.getPhotoFull(), item.getImg());
                highvoltagePole.setPhotoFull(item.getImg());
            } else if("铭牌".equals(item.getName())){
                deleteReplacedPhoto(highvoltagePole.getPhotoNamePlate(), item.getImg());
                highvoltagePole.setPhotoNamePlate(item.getImg());
            } else if("杆头".equals(item.getName())){
                deleteReplacedPhoto(highvoltagePole.getPhotoPoleHead(), item.getImg());
                highvoltagePole.setPhotoPoleHead(item.getImg());
            }
        }
        // The pole is stored only after the site, with the customer id of the current selection,
        // which may be 0.
        HighvoltageDatabase.getInstance(getContext()).save(highvoltagePole);

        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The caller receives the stored site id.
        intent.putExtra("id",  site.getId());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * Draws the watermark text into a bitmap, stamps it onto the bottom left of the captured photo
     * and rewrites the file in place. It then updates the pending adapter item on the UI thread.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {
        String text;
        TextView markView;
        int screenWidth, screenHeight;
        private boolean isUserBill = false;
        private File file;

        public ImageTaskNew1(String text, boolean isBoxUser, File file) {
            // isBoxUser is stored in isUserBill, which the shown code does not read.
            this.text = text;
            this.isUserBill = isBoxUser;
            this.file = file;
            // The label view is built in the constructor, which runs on the calling thread, and is
            // only measured and drawn later in doInBackground.
            markView = new TextView(getContext());
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(param);
            // Screen width is the reference for scaling the label onto the photo.
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                markView.setPadding(30,0,0,30);

                // Width may be at most the screen width and height is unbounded; layout to the
                // measured size gives getWidth and getHeight the bitmap dimensions.
                int w = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                markView.measure(w, h);
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                Bitmap bitmapText = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvasText = new Canvas(bitmapText);
                markView.draw(canvasText);
                canvasText.setBitmap(null);//canvasText设置一个空白bitmap 避免上一个bitmap被锁定
                int widthText = bitmapText.getWidth();
                int heightText = bitmapText.getHeight();
                // Reloads the photo the camera just wrote.
                Bitmap bitmap = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                int hs = bitmap.getHeight();
                int ws = bitmap.getWidth();
                // The label height is scaled by photo width over screen width, and y puts the
                // label's bottom on the photo's bottom. For a 4000x3000 photo, a 1080 px screen
                // and a 216 px label: 216*4000/1080 = 800, and (3000-800)/3000 ≈ 0.733.
                WatermarkPosition position = new WatermarkPosition(0, (hs -  heightText * (ws * 1F / screenWidth)) *1F / hs);
                WatermarkImage watermarkImage = new WatermarkImage(bitmapText, position);
                watermarkImage.setImageAlpha(255); // 不透明，0为透明
                // The label takes the same share of the photo width as of the screen, for example
                // 540/1080 gives 0.5.
                watermarkImage.setSize(widthText * 1F / screenWidth);//0～1

                Bitmap output = WatermarkBuilder
                        .create(getApplicationContext(), bitmap) // 背景图bitmap
                        .loadWatermarkImage(watermarkImage) // 水印的张贴背景图
                        .getWatermark().getOutputImage();
                try {
                    // Overwrites the captured file with a quality-100 JPEG; the stream is closed
                    // only when compress reports success.
                    FileOutputStream out = new FileOutputStream(file);
                    if (output.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        out.flush();
                        out.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bitmapText.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                try {
                    output.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (Exception | OutOfMemoryError e) {
                // Any exception or running out of memory reports failure; onPostExecute still
                // attaches the file if it exists.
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
            // When the file is missing, the item keeps its previous photo and
            // capturingSpecialPhoto is not cleared.
            if (!FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }
            if(!result){
                // Failure only warns; the file is attached without the watermark.
                Toast.makeText(getBaseContext(), "添加水印失败.", Toast.LENGTH_SHORT).show();
            }

            if (capturingSpecialPhoto != null) {
                try {
                    File oldFile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    // The old file is deleted only when it is neither the new file nor one of the
                    // pole's stored photos, which save() handles through deleteReplacedPhoto.
                    if(oldFile.exists() && !isKeptPhoto(capturingSpecialPhoto.getImg(), file.getName())){
                        oldFile.delete();
                    }
                } catch (Exception e) {

                }
                capturingSpecialPhoto.setImg(file.getName());
                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called on every change of the pole number field; apply() writes asynchronously.
     */
    private void savePoleNumber(String poleNumber){
        SharedPreferences.Editor editor = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE).edit();
        editor.putString("sp_key_default_pole_number",poleNumber);
        editor.apply();
    }

    /**
     * Returns "" when nothing was remembered, so a new pole starts with an empty number.
     */
    private String getPoleNumber(){
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        String poleNumber = sp.getString("sp_key_default_pole_number", "");
        return poleNumber;
    }

    /**
     * Stores the customer picked last, read by getCustomerId when a site has no pole row yet.
     */
    private void saveCustomerId(long customerId){
        SharedPreferences.Editor editor = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE).edit();
        editor.putLong("sp_key_default_customer_id",customerId);
        editor.apply();
    }

    /**
     * Returns 0 when nothing was remembered, which matches the "no customer" id.
     */
    private long getCustomerId(){
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        long customerId = sp.getLong("sp_key_default_customer_id", 0);
        return customerId;
    }

    /**
     * True when img is the new file's name or any photo name stored in the pole row. Retaking a
     * shot before saving therefore never deletes a stored photo; for example, with a stored full
     * view "a.jpg" retaken as "b.jpg", "a.jpg" stays until save().
     */
    private boolean isKeptPhoto(String img, String newImg) {
        return TextUtils.equals(img, newImg) || TextUtils.equals(img, highvoltagePole.getPhotoFull())
                || TextUtils.equals(img, highvoltagePole.getPhotoPoleHead())
                || TextUtils.equals(img, highvoltagePole.getPhotoNamePlate());
    }

    private void deleteReplacedPhoto(String oldImg, String newImg) {
        // Nothing is deleted for an empty old name or an unchanged one, so resaving without
        // retakes keeps every file.
        if (!TextUtils.isEmpty(oldImg) && !oldImg.equals(newImg)) {
            new File(imgRootPath + "/" + oldImg).delete();
        }
    }

}
