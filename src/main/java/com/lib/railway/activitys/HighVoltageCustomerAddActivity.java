/*
 * Lets a user record or edit a high-voltage customer point: a location with a name, customer
 * number, marker style, description and one photo, stored as a Point plus a linked
 * HighvoltageCustomer in HighvoltageDatabase. onCreate loads the point from the intent (by
 * database id, or from extras for a new one), binds the views, fills the fields, then loads the
 * customer row by the point's id. A GPS provider runs between onStart and onStop and only caches
 * the latest fix until the refresh icon copies it into the location field. Starting the camera
 * stores the target photo item and file in fields that onActivityResult, or the watermark task it
 * starts, reads later. save parses the typed coordinates, writes both rows and returns the id and
 * location to the caller.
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
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.db.HighvoltageCustomer;
import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Point;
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
 * 功能: 高压用户点采集
 */
public class HighVoltageCustomerAddActivity extends BaseActivity implements IMyLocationConsumer {


    /*****************start data**********************************/
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 212;
    /**
     * Preferences file that keeps the last typed customer name and number, offered as defaults for
     * the next new customer.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";
    private static String logTag = "wgg";

    //地点的属性，分别是序号，地点类型，坐标，名称和备注信息
    Point site;
    /**
     * Latest fix pushed by the GPS provider; stays null until the first update, and is only shown
     * when the user taps the refresh icon.
     */
    Location location;
    GpsMyLocationProvider myLocationProvider;
    String imgRootPath;
    /**
     * Photo slot and target file of the camera request in flight; set before the camera starts and
     * read when the result comes back, so only one capture can be pending at a time.
     */
    private SpecialPhotoRcylAdapter.PhotoItem capturingSpecialPhoto;
    private File capturingSpecialPhotoFile;
    int markerStyle;
    /**
     * Set once a photo has been taken; the back arrow then asks for confirmation instead of
     * closing at once.
     */
    private boolean isSave = false;
    ProgressDialog pd;
    /**
     * Watermark text built in captureSpecialPhoto from the name, number and time, drawn onto the
     * photo when watermarking is enabled.
     */
    String waterMarkText=null;
    /**
     * Customer row linked to site through its site id; a fresh object with id 0 stands for a
     * customer not yet stored.
     */
    HighvoltageCustomer highvoltageCustomer = null;

    /*****************end data*************************************/

    /*****************start control**********************************/
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    Button btnSave;
    Button btnDelete;
    LinearLayout llBottom;
    EditText editName;
    EditText edtNumber;
    RadioButton radio0;
    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioButton radio4;
    RadioGroup radioGroup1;
    ImageView ivFreshLocation;
    Guideline toolbarTopGuideline;
    EditText editLocation;
    EditText editDesc;
    EditText editDesc2;
    EditText editDesc3;
    EditText editSatelliteCount;
    EditText editAccuracy;
    LinearLayout layInfoMore;
    RecyclerView recyPhotos;
    TextView tvCopyright;

    /*****************end control**********************************/


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initIntentData must set site before initData reads it, and findView
        // must bind the views before initView, initData and initCustomerData use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.railway_activity_high_voltage_customer_add);
        myLocationProvider = new GpsMyLocationProvider(this);

        //由Intent获取所需的数据
        initIntentData(getIntent());

        findView();
        initView();
        initData();

        // Runs after initData so the customer name and number, stored or remembered, overwrite the
        // name field last.
        initCustomerData();
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Fixes arrive through onLocationChanged while the screen is visible; the provider is
        // stopped in onStop and destroyed in onDestroy.
        myLocationProvider.startLocationProvider(this);
        // Fields are filled from site only once, in onCreate, so edits survive a return from the
        // camera.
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

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only caches the fix; the location field changes only through refreshLocation.
        this.location = location;
    }

    /**
     * Copies the cached fix into the location field; with no fix yet all three values become 0, so
     * the field reads 0.000000,0.000000,0.00.
     */
    void refreshLocation() {
        //刷新当前位置控件
        double lat = location == null ? 0 : location.getLatitude();
        double lon = location == null ? 0 : location.getLongitude();
        double alt = location == null ? 0 : location.getAltitude();

        setLocView(lat, lon, alt);
        return;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera leaves the photo item unchanged; the empty MediaStore entry and the
        // pending capture fields are left as they are.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //检查图片
            case REQUEST_CODE_CAPTURE_SPECIAL_PHOTO:
                // With watermarking on, the background task stamps the file and then attaches it
                // to the item; otherwise the file is attached here at once.
                if (HighvoltageSettings.getInstance().needCameraWatermark()) {
                    ImageTaskNew1 task = new ImageTaskNew1(waterMarkText,false,capturingSpecialPhotoFile);
                    task.execute();
                } else {
                    if (capturingSpecialPhoto != null) {
                        try {
                            // The item stores only a file name under imgRootPath; an older photo
                            // with a different name is deleted so retakes do not pile up on
                            // storage.
                            File prevFile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                            if (prevFile.exists() && !prevFile.equals(capturingSpecialPhotoFile)) {
                                prevFile.delete();
                            }
                        } catch (Exception e1) {
                        }
                        // Points the item at the new file and clears the pending slot, then
                        // redraws the grid so the thumbnail shows.
                        capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());
                        capturingSpecialPhoto = null;
                        specialPhotoRcylAdapter.notifyDataSetChanged();
                    }
                }
                // Marks unsaved changes even though the photo name reaches the database only when
                // save runs.
                isSave = true;
                break;
        }
    }

    /**
     * 功能: 由Intent获取所需的数据
     *
     * @param intent 新的Intent
     */
    private void initIntentData(Intent intent) {
        // Every photo is written to and read from this folder on external storage, created here if
        // it does not exist yet.
        imgRootPath = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File imgPathFile = new File(imgRootPath);
        if (!imgPathFile.exists()) {
            imgPathFile.mkdirs();
        }


        site = new Point();
        // A non-zero id opens an existing point from the database; id 0 builds a new point from
        // the coordinates and fields passed as extras.
        long id = intent.getLongExtra("id", 0);
        if (id != 0) {
            site = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(id);
        } else {
            // Missing extras fall back to 0, or to null for the strings.
            site.setLat(intent.getDoubleExtra("lat", 0));
            site.setLon(intent.getDoubleExtra("lon", 0));
            site.setAlt(intent.getDoubleExtra("alt", 0));
            site.setSateliteCount(intent.getIntExtra("satelliteCount", 0));
            site.setAccuracy(intent.getFloatExtra("accuracy", 0));
            site.setName(intent.getStringExtra("name"));
            site.setDesc(intent.getStringExtra("desc"));
            site.setImgs(intent.getStringExtra("imgPath"));
            site.setMarkerStyle(intent.getIntExtra("markerStyle", 0));
        }
    }

    /**
     * 功能: 获取控件
     */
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

        editName = findViewById(R.id.editName);

        edtNumber = findViewById(R.id.edt_number);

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

        tvCopyright = findViewById(R.id.tv_copyright);

        recyPhotos = findViewById(R.id.recy_photos);




        // The refresh icon is the only path that writes the live GPS fix into the location field.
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

        // With a photo taken but not saved, a dialog asks before leaving; otherwise the screen
        // closes without setting a result.
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSave) {
                    showtips();
                } else {
                    capturingSpecialPhotoFile = null;
                    HighVoltageCustomerAddActivity.this.finish();
                }
            }
        });

        btnDelete = (Button) findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new point (id 0) has nothing stored; the button is also hidden for it in
                // initData.
                if (site.getId() == 0) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage("确定要删除吗？").setTitle("提示信息");

                builder.setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The customer rows that reference the point are removed first, then the
                        // point itself, both keyed by the point id.
                        HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().deleteBySiteId(site.getId());
                        HighvoltageDatabase.getInstance(getContext()).pointDao().deleteById(site.getId());
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // The caller receives RESULT_OK with deleted=true and no id, telling it
                        // apart from a save.
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.show();
            }
        });

    }

    /**
     * 功能: 初始化View
     */
    private void initView() {

        layoutStatusBarTitle.setText("高压用户点采集");

        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        // Photos are laid out three per row in a vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        recyPhotos.setLayoutManager(gridLayoutManager);
        recyPhotos.setHasFixedSize(true);
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // Name and number are required before any capture because both go into the photo
                // file name and the watermark.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(edtNumber.getText().toString())){
                    Toast.makeText(getBaseActivity(), "先填写编号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty slot goes straight to the camera; a filled one offers viewing or
                // retaking.
                if (TextUtils.isEmpty(entity.getImg())) {
                    captureSpecialPhoto(entity);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息");
                    builder.setNegativeButton("查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String img = entity.getImg();
                            // Builds the same path as imgRootPath plus the stored name; names
                            // starting with http are treated as remote and skip the existence
                            // check.
                            String img1 = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                            File f = new File(img1);
                            if (img != null && !img.startsWith("http") && !f.exists()) {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The browser gets every photo path of the adapter and opens at the
                            // tapped position.
                            ArrayList<String> allImg = specialPhotoRcylAdapter.getImgsFullPath();
                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", allImg);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });
                    builder.setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            captureSpecialPhoto(entity);
                        }
                    });

                    builder.show();

                }
            }
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the current name in preferences, so the next new customer
                // starts with the last name typed, including the one loaded in initCustomerData.
                saveCustomerName(editName.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same as the name watcher, for the customer number.
                saveCustomerNumber(edtNumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 功能: 初始化数据
     */
    private void initData() {
        // Shows the stored or passed coordinates; the live GPS fix replaces them only on refresh.
        setLocView(site.getLat(), site.getLon(), site.getAlt());

        if (site.getId() == 0) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }

        editDesc.setText(site.getDesc());
        // Numbers are shown through string concatenation, so a new point without extras shows 0.0
        // and 0.
        editAccuracy.setText("" + site.getAccuracy());
        editSatelliteCount.setText("" + site.getSateliteCount());

        // Marker style 1 to 4 checks the matching radio button; 0 or any other value falls back to
        // radio0.
        markerStyle = site.getMarkerStyle();
        int id = R.id.radio0;
        switch (markerStyle) {
            case 1:
                id = R.id.radio1;
                break;
            case 2:
                id = R.id.radio2;
                break;
            case 3:
                id = R.id.radio3;
                break;
            case 4:
                id = R.id.radio4;
                break;
        }
        radioGroup1.check(id);
        editName.setSelectAllOnFocus(true);
    }

    void initCustomerData(){
        // Looks up the customer by the point id; a new point has id 0, and when nothing is found
        // an empty customer with id 0 is used.
        highvoltageCustomer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectBySiteId(site.getId());
        if (highvoltageCustomer == null) {
            highvoltageCustomer = new HighvoltageCustomer();
        }

        // A customer not yet stored takes the name and number remembered in preferences, or empty
        // text if none were saved.
        if (highvoltageCustomer.getId() == 0) {
            //默认名称
            editName.setText(getCustomerName());
            edtNumber.setText(getCustomerNumber());
        }else{
            editName.setText(highvoltageCustomer.getName());
            edtNumber.setText(highvoltageCustomer.getCustomerNumber());
        }
        // Adds the single photo slot, with the stored file name or null when there is none.
        initCustomerSpecialPhotoData(highvoltageCustomer.getPhotoCustomer());

    }

    void initCustomerSpecialPhotoData(String img){
        // The label must match the name that save searches for when it copies the file name back
        // into the customer.
        SpecialPhotoRcylAdapter.PhotoItem customerImg = new SpecialPhotoRcylAdapter.PhotoItem("用户点",img);
        specialPhotoRcylAdapter.add(customerImg);
    }

    /**
     * 功能: 更新位置信息
     *
     * @param lat 纬度
     * @param lon 经度
     * @param alt 海拔高度
     */
    private void setLocView(double lat, double lon, double alt) {
        // Latitude and longitude get six decimals and altitude two, with dots as separators
        // whatever the device locale, in the comma-separated form save parses back.
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lon, alt));
    }

    /**
     * 功能: 特殊照片拍照
     *
     * @param entity 实体类
     */
    private void captureSpecialPhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // The camera starts only after the CAMERA permission is granted; a denial opens the app
        // settings with a hint.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Throwable {
                if (permission.granted) {
                    try {
                        // The pending slot and file are stored before the camera starts, because
                        // onActivityResult needs them to attach the result.
                        capturingSpecialPhoto = entity;
                        String curName = editName.getText().toString();
                        String number = edtNumber.getText().toString();
                        String projectName = entity.getName();
                        Date curDate = new Date();
                        String myfile = StringTools.sdf_ymdhm.format(curDate);
                        String datetime = StringTools.sdf_full.format(curDate);
                        // The file name joins name, number, slot label and capture time, so a name
                        // Li, number 123, slot 用户点 gives Li-123-用户点_ followed by the time
                        // formatted by StringTools.sdf_ymdhm and .jpg.
                        String imgName = String.format("%s-%s-%s_%s.jpg", curName,number, projectName, myfile);
                        String markTitle1 = String.format("户名：%s\n", curName);
                        String markTitle2 = String.format("户号：%s\n",number);
                        String markTitle4 = String.format("时间：%s", datetime);
                        // Three lines: name, number and full capture time, drawn later by the
                        // watermark task.
                        waterMarkText = markTitle1 + markTitle2 + markTitle4;
                        capturingSpecialPhotoFile = new File(imgRootPath, imgName);
                        Log.d(logTag, "imgFile=" + capturingSpecialPhotoFile.getAbsolutePath());
                        // Registers the target path in MediaStore and hands the returned content
                        // URI to the camera as EXTRA_OUTPUT, so the camera writes the full-size
                        // image to that file.
                        ContentValues contentValues = new ContentValues(1);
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
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //权限请求被拒绝
                    //此处简单弹窗跳转到应用详情设置权限.
                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                } else {
                    //权限请求被拒绝且点击了不再询问,此处跳转到应用详情设置权限.
                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                }
            }
        });
    }

    /**
     * 退出时提示用户是否保存的提示
     */
    private void showtips() {
        // Continue exits without a result; cancel only closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示信息")
                .setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        HighVoltageCustomerAddActivity.this.finish();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }


    /**
     * 功能: 点击保存事件
     */
    private void save() {
        // Normalises typed input: spaces and quotes are removed and the full-width comma becomes
        // an ASCII comma before the parts are split.
        String loc = editLocation.getText().toString();
        loc = loc.replace(" ", "");
        loc = loc.replace("，", ",");
        //新增特别处理:去掉引号
        loc = loc.replace("\"", "");
        if (loc.equals("")) {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }

        // A doubled comma between two values is collapsed before the parts are counted.
        loc = loc.replace(",,", ",");
        // Two parts mean latitude and longitude, three add altitude; anything else stops with a
        // message.
        String[] locArr = loc.split(",");
        if (locArr.length < 2) {
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }
        if (locArr.length > 3) {
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }

        // With only two parts, altitude 0 is appended so later steps can always read a third part.
        if (locArr.length == 2) {
            loc += ",0";
        }
        loc = loc.replace(",,", ",");

        //两种结果,1为度分标格式,2为普通十进制格式
        //如果是度分标格式
        if (loc.contains(":") || loc.contains("°") || loc.contains("′") || loc.contains("″") || loc.contains("：")) {
            Log.d(logTag, "用户输入为度分标格式,进行替换");
            loc = loc.replace("°", ":");
            loc = loc.replace("。", ":");
            loc = loc.replace("′", ":");
            loc = loc.replace("'", ":");
            loc = loc.replace("″", "");
            loc = loc.replace("：", ":");
            try {
                locArr = loc.split(",");
                // For example 30°15′30″ becomes 30:15:30, which Location.convert reads as 30 +
                // 15/60 + 30/3600 = 30.258333; the result is written back with eight decimals and
                // the altitude part kept as typed.
                double dLat = Location.convert(locArr[0]);
                double dLon = Location.convert(locArr[1]);
                loc = String.format(Locale.ROOT, "%.8f,%.8f,%s", dLat, dLon, locArr[2]);
            } catch (Exception ex) {
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Start at 0 so an altitude that does not parse is stored as 0.
        double lat = 0;
        double lon = 0;
        double alt = 0;


        // If latitude or longitude does not parse, the save stops with a message. A bad or
        // missing altitude keeps the two coordinates.
        try {
            // The string is split again here because the degree branch may have rewritten loc.
            locArr = loc.split(",");
            lat = Double.parseDouble(locArr[0].trim());
            lon = Double.parseDouble(locArr[1].trim());
            try {
                alt = Double.parseDouble(locArr[2].trim());
            } catch (NumberFormatException nfex) {

            } catch (NullPointerException npex) {

            } catch (ArrayIndexOutOfBoundsException aioex) {

            }

        } catch (NumberFormatException nfex) {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        } catch (NullPointerException npex) {

        }


        // If no radio button is checked, markerStyle keeps the value read from site in initData.
        int checkId = radioGroup1.getCheckedRadioButtonId();
        if (checkId == R.id.radio0) {
            markerStyle = 0;
        } else if (checkId == R.id.radio1) {
            markerStyle = 1;
        } else if (checkId == R.id.radio2) {
            markerStyle = 2;
        } else if (checkId == R.id.radio3) {
            markerStyle = 3;
        } else if (checkId == R.id.radio4) {
            markerStyle = 4;
        }
        // Every point saved from this screen gets type 1 and the current time.
        site.setType(1);
        site.setName(editName.getText().toString());
        site.setMarkerStyle(markerStyle);
        site.setLat(lat);
        site.setLon(lon);
        site.setAlt(alt);
        site.setName(editName.getText().toString());
        site.setTime(DateUtils.getDateEN());
        String desc = editDesc.getText().toString();
        // ASCII commas in the description become full-width ones, so the stored description
        // contains no ASCII comma.
        desc = desc.replace(",", "，");
        site.setDesc(desc);

        // The point is saved first; the customer row below is linked through site.getId() read
        // after this call.
        HighvoltageDatabase.getInstance(getContext()).save(site);

        // initCustomerData always sets this field, so the check only matters if save ran without
        // it.
        if(highvoltageCustomer==null){
            highvoltageCustomer = new HighvoltageCustomer();

        }
        highvoltageCustomer.setSiteId(site.getId());
        highvoltageCustomer.setName(site.getName());
        String number = edtNumber.getText().toString();
        highvoltageCustomer.setCustomerNumber(number);

        // Copies the file name of the photo slot into the customer row, or null if no photo was
        // taken.
        for (SpecialPhotoRcylAdapter.PhotoItem item : specialPhotoRcylAdapter.getItems()) {
            if("用户点".equals(item.getName())){
                highvoltageCustomer.setPhotoCustomer(item.getImg());
                break;
            }
        }
        HighvoltageDatabase.getInstance(getContext()).save(highvoltageCustomer);


        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();

        // The caller receives the name, the normalised location string in decimal form, the point
        // id and the marker style.
        Intent intent = new Intent();
        intent.putExtra("name", editName.getText().toString());
        intent.putExtra("sloc", loc);
        intent.putExtra("id", site.getId());
        intent.putExtra("markerStyle", markerStyle);
        setResult(RESULT_OK, intent);

        finish();

    }



    /**
     * Saves the typed name, overwriting the last one; getCustomerName returns an empty string when
     * none has been saved.
     */
    private void saveCustomerName(String name) {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_default_customer_name", name);
        editor.apply();
    }

    private String getCustomerName() {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        String saveName = sharedPreferences.getString("sp_key_default_customer_name", "");
        return saveName;
    }

    private void saveCustomerNumber(String name) {

        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_default_customer_number", name);
        editor.apply();
    }

    /**
     * Returns the remembered number, or an empty string when none has been saved.
     */
    private String getCustomerNumber() {

        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        String saveNumber = sharedPreferences.getString("sp_key_default_customer_number", "");
        return saveNumber;
    }


    /*******************start asnyctask***************************/
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {

        /**
         * Watermark text, and the captured file that is read, stamped and overwritten in place.
         */
        String text;
        private File file;
        TextView markView;
        private boolean isUserBill = false;
        int screenWidth;
        int screenHeight;

        /**
         * The TextView used to render the watermark is created here on the UI thread; it is
         * measured and drawn later in doInBackground.
         */
        public ImageTaskNew1(String text,boolean isBoxUser,File file) {

            this.text = text;
            this.isUserBill=isBoxUser;
            this.file = file;

            markView = new TextView(getContext());
            ViewGroup.LayoutParams fl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(fl);
            // Screen size in pixels is the reference the watermark is measured against and later
            // scaled from to the photo.
            screenWidth=getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight=getContext().getResources().getDisplayMetrics().heightPixels;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A spinner blocks the screen until onPostExecute dismisses it.
            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                markView.setPadding(30, 0, 0, 30);
                // Width is capped at the screen width and height is left free, so long lines wrap
                // and the bitmap fits the text, its 30 px left padding and 30 px bottom padding.
                markView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                //截取当前View
                Bitmap mTextBitmap = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(mTextBitmap);
                markView.draw(canvas1);
                canvas1.setBitmap(null);
                // The rendered watermark size in screen pixels, used to place and scale it on the
                // photo.
                int markBitmapWidth = mTextBitmap.getWidth();
                int markBitmapHeight = mTextBitmap.getHeight();

                /** 获取传递过来的图片： */
                Bitmap bitmap = null;
                bitmap = ImageUtil.getOriginBitmap(file.getAbsolutePath());

                int bW = bitmap.getWidth();
                int bH = bitmap.getHeight();
                // Photo pixels per screen pixel: a 4320 px wide photo on a 1080 px screen gives fx
                // = 4.
                float fx = 1.0f * bW / screenWidth;
                double gravityX = 0;
                // Vertical position as a fraction of photo height that puts the scaled watermark
                // on the bottom edge: with bH 3240, a 150 px mark and fx 4, the mark is 600 px
                // high and gravityY = (3240 - 600) / 3240 ≈ 0.815.
                double gravityY = (bH - markBitmapHeight * fx) / bH;
                WatermarkPosition watermarkGravity = new WatermarkPosition(gravityX, gravityY);

                WatermarkImage watermark = new WatermarkImage(mTextBitmap, watermarkGravity);
                watermark.setImageAlpha(255);//透明图层 0-255
                // Watermark width as a fraction of photo width equals its share of the screen
                // width: a 540 px mark on a 1080 px screen covers half the photo.
                watermark.setSize(1.0f * markBitmapWidth / screenWidth);
                WatermarkBuilder wmBuilder = WatermarkBuilder.create(getApplicationContext(), bitmap).loadWatermarkImage(watermark);
                Bitmap outputImg = wmBuilder.getWatermark().getOutputImage();
                try {
                    // The stamped image overwrites the captured file at JPEG quality 100, so the
                    // slot keeps the same file name.
                    FileOutputStream fos = new FileOutputStream(file);
                    if (outputImg.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        fos.flush();
                        fos.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //释放Bitmap
                try {
                    // Both bitmaps are released once written; the recycle calls are wrapped
                    // against a null result.
                    mTextBitmap.recycle();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                try {
                    outputImg.recycle();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            } catch (Exception | OutOfMemoryError oomError) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // The spinner is dismissed first so a missing file or a failure never leaves the
            // screen blocked.
            if (pd != null) {
                pd.dismiss();
            }
            // If the captured file is missing, a message is shown and the photo slot stays as it
            // was.
            if (!FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }
            // A failed watermark only shows a message; the file is still attached below so the
            // photo is not lost.
            if (!result) {
                Toast.makeText(getBaseContext(), "添加水印失败.", Toast.LENGTH_SHORT).show();
            }
            // Same as the path without a watermark in onActivityResult: delete the older file of
            // the slot, attach this one, clear the pending slot and redraw.
            if (capturingSpecialPhoto != null) {
                try {
                    File prevFile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    if (prevFile.exists() && !prevFile.equals(file)) {
                        prevFile.delete();
                    }
                } catch (Exception e1) {
                }
                capturingSpecialPhoto.setImg(file.getName());
                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }
    }

    /*******************end asnyctask***************************/

}
