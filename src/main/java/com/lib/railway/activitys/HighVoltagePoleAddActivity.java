/*
 * Creates, edits or deletes a high-voltage pole record, which is a map point plus a pole row
 * holding a pole number, a customer id and three photo file names. onCreate either loads the point
 * by the intent's nonzero "id" or builds it from intent extras, then fills the views, the pole and
 * the customer. A GPS provider runs between onStart and onStop, but its fix reaches the location
 * field only when the refresh icon is tapped. Photo capture keeps the target item and file in
 * fields until onActivityResult or ImageTaskNew1 attaches the file. save() writes the point, then
 * the pole, and returns the point id to the caller.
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
import com.lib.railway.db.HighvoltagePole;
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

public class HighVoltagePoleAddActivity extends BaseActivity implements IMyLocationConsumer {

    /**
     * Request code for the camera intent; onActivityResult checks it to route the result to photo
     * handling.
     */
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 212;
    /**
     * Request code for the customer picker; its result must carry a "customerId" extra, where 0
     * means nothing was picked.
     */
    protected static final int REQUEST_CODE_SELECT_CUSTOMER = 213;
    /**
     * Preferences file that holds the default pole number and default customer id for new poles.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";
    private static String TAG = "wgg";
    /**
     * Set to true after a photo is taken, so the back arrow asks for confirmation instead of
     * closing at once.
     */
    private boolean isSave = false;
    GpsMyLocationProvider myLocationProvider;
    /**
     * Latest fix from the GPS provider; null until the first callback, in which case
     * refreshLocation shows zeros.
     */
    Location location;
    TextView tvCopyright;
    EditText editAccuracy;
    EditText editSatelliteCount;
    ImageView ivFreshLocation;
    EditText editLocation;
    EditText editDesc;
    EditText editDesc2;
    EditText editDesc3;
    RadioButton radio0;
    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioButton radio4;
    RadioGroup radioGroup1;
    EditText edtNumber;
    TextView tvCustomer;
    ImageView ivScanCustomer;
    TextView tvCustomerLable;
    Button btnSave;
    Button btnDelete;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    LinearLayout llBottom;
    LinearLayout layInfoMore;
    RecyclerView recyPhotos;
    /**
     * Folder under external storage where photos are written and where stored photo names are
     * resolved.
     */
    String imgRootPath;
    /**
     * Marker style 0 to 4, mapped to and from the radio buttons radio0 to radio4.
     */
    int markerStyle;
    private int id2;
    /**
     * Point being edited; id 0 means it has not been stored yet, which hides the delete button and
     * disables deletion.
     */
    Point site;
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    HighvoltageCustomer highvoltageCustomer;
    /**
     * File the camera is asked to write to; set in captureSpecialPhoto and read when the result
     * arrives.
     */
    private File capturingSpecialPhotoFile;
    /**
     * Photo slot waiting for the capture result; cleared once the new file name is assigned, so a
     * later result without a pending slot changes no item.
     */
    private SpecialPhotoRcylAdapter.PhotoItem capturingSpecialPhoto;
    /**
     * Progress dialog shown while a photo is watermarked; shared with ImageTaskNew1, which
     * dismisses it.
     */
    ProgressDialog pd;
    /**
     * Four-line text (customer name, customer number, pole number, time) built at capture time and
     * drawn onto the photo when watermarking is on.
     */
    String waterMarkText = null;

    /**
     * Pole row linked to site; a new one is made when none exists for the site id, and save()
     * fills it after the point is saved.
     */
    HighvoltagePole highvoltagePole = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent data must be read before findView and initData, because initData fills the
        // views from site, and initCustomerData needs site's id.
        super.onCreate(savedInstanceState); //调用父类的onCreate方法
        setContentView(R.layout.railway_activity_high_voltage_pole_add); //将界面资源文件设置成当前显示的内容
        // The provider is created here but started only in onStart, so no fixes arrive before the
        // screen is visible.
        myLocationProvider = new GpsMyLocationProvider(this);
        initIntentData(getIntent());
        findView();
        initView();
        initData();
        initCustomerData();
    }

    /**
     * initData runs once in onCreate, so the fields keep their current values whenever the
     * screen becomes visible again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // This activity is the consumer, so each fix lands in onLocationChanged.
        myLocationProvider.startLocationProvider(this);
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop so no fixes arrive while the screen is hidden.
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        myLocationProvider.destroy();
        // Cleared after destroy so no later lifecycle call reuses the destroyed provider.
        myLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location, IMyLocationProvider source) {
        // Only stores the fix; the location text changes only through refreshLocation.
        this.location = location;
    }

    /**
     * Copies the last stored fix into the location field; with no fix yet it shows
     * "0.000000,0.000000,0.00".
     */
    void refreshLocation() {
        double alt = 0;
        double lat = location == null ? 0 : location.getLatitude();
        double lon = location == null ? 0 : location.getLongitude();
        alt = location == null ? 0 : location.getAltitude();
        setLocView(lat, lon, alt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or picker results are ignored, so the pending photo slot and file stay
        // set until the next capture replaces them.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_SPECIAL_PHOTO:
                if (HighvoltageSettings.getInstance().needCameraWatermark()) {
                    // Watermarking runs off the UI thread; the slot update then happens in
                    // ImageTaskNew1.onPostExecute instead of here.
                    new ImageTaskNew1(waterMarkText, false, capturingSpecialPhotoFile)
                            .execute();
                } else {
                    if (capturingSpecialPhoto != null) {
                        try {
                            // The slot's previous image is removed from disk so a retake leaves no
                            // orphan file.
                            File oldImg = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                            // The names carry only minute precision, so a retake within the same
                            // minute gets the same file; the equals check keeps the new photo from
                            // being deleted.
                            if (oldImg.exists() && !oldImg.equals(capturingSpecialPhotoFile))
                                oldImg.delete();
                        } catch (Exception ex) {
                        }
                        capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());
                        capturingSpecialPhoto = null;
                        specialPhotoRcylAdapter.notifyDataSetChanged();
                    }
                }
                isSave = true;
                break;
            case REQUEST_CODE_SELECT_CUSTOMER:
                // 0 is the "no customer" value; only a real id replaces the current customer.
                long customerId = data.getLongExtra("customerId", 0);
                if (customerId != 0) {
                    highvoltageCustomer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(customerId);
                    // The chosen customer also becomes the default for the next new pole, read
                    // back by getCustomerId.
                    saveCustomerId(highvoltageCustomer.getId());
                    freshCustomerData();
                }
                break;
        }
    }

    private void initIntentData(Intent intent) {
        // Photos for every pole share this single folder; it is created if missing before any
        // capture.
        this.imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File dir = new File(this.imgRootPath);
        if (!dir.exists())
            dir.mkdirs();
        this.site = new Point();
        final long id = intent.getLongExtra("id", 0);
        // A nonzero id means editing a stored point; otherwise each field comes from the caller's
        // extras with 0 or null defaults.
        if (id != 0) {
            site = HighvoltageDatabase.getInstance(getContext()).pointDao().selectById(id);
        } else {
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
            public void onClick(View view) {
                // The current customer id is passed so the picker can start from it; for a
                // placeholder customer it is 0.
                Intent intent = new Intent(getContext(), HighvoltageCustomerListSelectActivity.class);
                intent.putExtra("customerId", highvoltageCustomer.getId());
                startActivityForResult(intent, REQUEST_CODE_SELECT_CUSTOMER);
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
            public void onClick(View view) {
                // isSave is true only after a photo was taken, and save() finishes the activity
                // itself, so this prompt appears only for unsaved photos.
                if (isSave) {
                    showtips();
                } else {
                    capturingSpecialPhotoFile = null;
                    finish();
                }

            }
        });

        btnDelete = findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsaved points have nothing stored to delete; the button is also hidden for them
                // in initData.
                if (site.getId() == 0) return;
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Pole rows for the site are removed before the point itself, so
                                // no pole is left pointing at a deleted point.
                                HighvoltageDatabase.getInstance(getContext()).highvoltagePoleDao().deleteBySiteId(site.getId());
                                HighvoltageDatabase.getInstance(getContext()).pointDao().deleteById(site.getId());
                                Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // The "deleted" flag lets the caller tell a deletion apart from a
                                // save, which returns an "id" extra instead.
                                intent.putExtra("deleted", true);
                                setResult(RESULT_OK, intent);
                                HighVoltagePoleAddActivity.this.finish();
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            }
        });
    }

    private void initView() {
        layoutStatusBarTitle.setText("高压杆塔");
        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        // Three-column grid; initCustomerSpecialPhotoData fills it with exactly three photo slots.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        recyPhotos.setLayoutManager(gridLayoutManager);
        recyPhotos.setHasFixedSize(true);
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // The pole number goes into the photo's file name and watermark, so capture is
                // blocked until it is entered.
                if (TextUtils.isEmpty(edtNumber.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty slot goes straight to the camera; a filled one offers viewing or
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
                                    String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
                                    File imgFile = new File(path);
                                    // Names starting with "http" are treated as remote and skip
                                    // the local existence check; other names must exist under the
                                    // photo folder.
                                    if ((imgName != null && !imgName.startsWith("http"))
                                            && !imgFile.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser receives every slot's full path with the tapped
                                    // index, so it opens on this photo and can page through the
                                    // rest.
                                    ArrayList<String> imgs = specialPhotoRcylAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgs);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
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
                // Every edit is saved as the default pole number, which a new pole picks up in
                // initCustomerData; the setText there also fires this listener.
                savePoleNumber(edtNumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    private void initData() {
        // The coordinates are shown in the same text form that save() parses back.
        setLocView(site.getLat(), site.getLon(), site.getAlt());
        if (site.getId() == 0) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
        editDesc.setText(site.getDesc());
        editAccuracy.setText(site.getAccuracy() + "");
        editSatelliteCount.setText(site.getSateliteCount() + "");
        markerStyle = site.getMarkerStyle();
        // Styles outside 0 to 4 leave radio0 checked, so saving such a point stores style 0.
        int radioId = R.id.radio0;
        switch (markerStyle) {
            case 0:
                radioId = R.id.radio0;
                break;
            case 1:
                radioId = R.id.radio1;
                break;
            case 2:
                radioId = R.id.radio2;
                break;
            case 3:
                radioId = R.id.radio3;
                break;
            case 4:
                radioId = R.id.radio4;
                break;
        }
        radioGroup1.check(radioId);

        // Selecting all on focus lets the carried-over default number be overwritten with one
        // entry.
        edtNumber.setSelectAllOnFocus(true);
    }

    private void setLocView(double lat, double lon, double alt) {
        // Locale.ROOT keeps a dot as the decimal separator so save() can parse the text; e.g.
        // 30.5, 114.25, 12.3 gives "30.500000,114.250000,12.30".
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lon, alt));
    }

    void initCustomerData() {
        // A new point has id 0 here, so the lookup normally finds no pole and a fresh one is made.
        highvoltagePole = HighvoltageDatabase.getInstance(getContext()).highvoltagePoleDao().selectBySiteId(site.getId());
        if (highvoltagePole == null) {
            highvoltagePole = new HighvoltagePole();
            // A new pole starts with the customer last picked on this screen, stored in
            // preferences.
            highvoltagePole.setCustomerId(getCustomerId());
        }
        highvoltageCustomer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectById(highvoltagePole.getCustomerId());
        // A missing customer becomes an empty placeholder, so later getName and getId calls have
        // an object to work on; freshCustomerData treats id 0 as no customer.
        if (highvoltageCustomer == null) {
            highvoltageCustomer = new HighvoltageCustomer();
        }

        // A new pole starts with the last typed number from preferences; a stored one shows its
        // own number.
        if (highvoltagePole.getId() == 0) {
            edtNumber.setText(getPoleNumber());
        } else {
            edtNumber.setText(highvoltagePole.getNumber());
        }

        initCustomerSpecialPhotoData(highvoltagePole.getPhotoFull(), highvoltagePole.getPhotoPoleHead(), highvoltagePole.getPhotoNamePlate());
        freshCustomerData();
    }

    /**
     * Slot order is full view, pole head, nameplate; the Chinese names given here must match the
     * ones save() compares against.
     */
    void initCustomerSpecialPhotoData(String bill, String homeFull, String koushou) {
        SpecialPhotoRcylAdapter.PhotoItem item1 = new SpecialPhotoRcylAdapter.PhotoItem("全貌", bill);
        specialPhotoRcylAdapter.add(item1);

        SpecialPhotoRcylAdapter.PhotoItem item2 = new SpecialPhotoRcylAdapter.PhotoItem("杆头", homeFull);
        specialPhotoRcylAdapter.add(item2);

        SpecialPhotoRcylAdapter.PhotoItem item3 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", koushou);
        specialPhotoRcylAdapter.add(item3);
    }

    void freshCustomerData() {
        // Id 0 marks the placeholder customer, so the label is cleared instead of showing empty
        // name and number.
        if (highvoltageCustomer == null || highvoltageCustomer.getId() == 0) {
            tvCustomer.setText(null);
        } else {
            tvCustomer.setText(String.format("%s\n编号:%s", highvoltageCustomer.getName(), highvoltageCustomer.getCustomerNumber()));
        }
    }

    private void captureSpecialPhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // requestEachCombined reports a single combined result for the camera permission.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Throwable {
                if (permission.granted) {
                    try {
                        // Recorded before the camera starts, so onActivityResult knows which slot
                        // the photo belongs to.
                        capturingSpecialPhoto = entity;
                        String customerName = highvoltageCustomer.getName();
                        String customerNumber = highvoltageCustomer.getCustomerNumber();
                        String number = edtNumber.getText().toString();
                        String typeName = entity.getName();
                        Date now = new Date();
                        String yyyymmddhm = StringTools.sdf_ymdhm.format(now);
                        String yyyymmddhms = StringTools.sdf_full.format(now);
                        // The name joins customer name, customer number, pole number, slot name
                        // and a minute timestamp, e.g. "A-100-12-全貌_" followed by the formatted
                        // time plus ".jpg".
                        String fileName = String.format("%s-%s-%s-%s_%s.jpg", customerName, customerNumber, number, typeName, yyyymmddhm);
                        String n1 = String.format("户名：%s\n", customerName);
                        String n2 = String.format("户号：%s\n", customerNumber);
                        String n3 = String.format("杆号：%s\n", number);
                        String n4 = String.format("时间：%s", yyyymmddhms);
                        waterMarkText = n1+n2+n3+n4;

                        capturingSpecialPhotoFile = new File(imgRootPath, fileName);
                        Log.d(TAG, "imgFile=" + capturingSpecialPhotoFile.getAbsolutePath());
                        // A media row whose DATA column is the target path yields a content Uri;
                        // the camera writes through it into capturingSpecialPhotoFile.
                        ContentValues contentValues = new ContentValues(1);
                        contentValues.put(MediaStore.Images.Media.DATA, capturingSpecialPhotoFile.getAbsolutePath());
                        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        Log.d(TAG, "uri=" + uri);
                        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(openCameraIntent, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                    } catch (Exception ex) {
                        Log.e(TAG, "capture is error.", ex);
                        Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                } else {
                    PermissionUtils.openSettingActivity(getActivity(), "拍照需要授权相机权限");
                }
            }
        });
    }

    /**
     * Renders waterMarkText into a bitmap, stamps it onto the captured photo, writes the result
     * over the same file, and then attaches that file to the pending slot on the UI thread.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {
        String text;
        private boolean isUserBill = false;
        private File file;
        TextView markView;
        int screenWidth, screenHeight;

        /**
         * Built on the UI thread, where the TextView is created and the screen size read; the task
         * keeps the text and file it is given.
         */
        public ImageTaskNew1(String text, boolean isUserBill, File file) {
            this.text = text;
            this.isUserBill = isUserBill;
            this.file = file;
            this.markView = new TextView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(layoutParams);
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable by the user; onPostExecute dismisses it.
            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Any exception or out-of-memory error ends the task with false; the photo on disk
            // then stays as the camera wrote it.
            try {
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                markView.setText(text);
                markView.setPadding(30, 0, 0, 30);
                // Width is capped at the screen width and height is left free, so long lines wrap
                // and the label grows downward.
                markView.measure(
                        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                // The label is drawn into an ARGB bitmap of its measured size; the 30 px left and
                // bottom padding keeps the text off the photo edge.
                Bitmap bitmap = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                markView.draw(canvas);
                canvas.setBitmap(null);
                int bw = bitmap.getWidth();
                int bh = bitmap.getHeight();
                Bitmap bitmapt = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                // sw takes the photo's height and sh its width; the placement below reads them by
                // these names.
                int sw = bitmapt.getHeight();
                int sh = bitmapt.getWidth();

                double x = 0D;
                float tw = bw * 1f;
                float sw2 = screenWidth * 1f;
                float ba = sh * 1f;
                // bl is photo pixels per screen pixel, so sw3 is the label height scaled to the
                // photo.
                float bl = ba / sw2;
                float sw3 = bh * bl;
                // y is the share of the photo height above that band; e.g. a 3000 wide, 4000 high
                // photo, 1000 px screen and 200 px label give a 600 band and y = 3400 / 4000 =
                // 0.85.
                float by = (sw - sw3) / sw;
                double y = by;
                WatermarkPosition watermarkPosition = new WatermarkPosition(x, y);
                WatermarkImage pocImage = new WatermarkImage(bitmap, watermarkPosition);
                pocImage.setImageAlpha(255);
                // The size passed is the label's width as a share of the screen width, e.g. 400 /
                // 1000 = 0.4.
                pocImage.setSize(tw / sw2);
                Bitmap bt3 = WatermarkBuilder
                        .create(getApplicationContext(), bitmapt)
                        .loadWatermarkImage(pocImage)
                        .getWatermark()
                        .getOutputImage();
                FileOutputStream fos = null;
                try {
                    // JPEG at quality 100 replaces the original file, so the watermark cannot be
                    // removed later.
                    fos = new FileOutputStream(file);
                    if (bt3.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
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
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                try {
                    bt3.recycle();
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
                // Success is reported even if writing the file failed, since those exceptions are
                // caught and only printed above.
                return true;
            } catch (Exception | OutOfMemoryError ex) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (pd != null) {
                pd.dismiss();
            }
            // When the file is missing, only a toast appears and the slot keeps its old image.
            if (!FileUtils.isFileExists(file)) {
                ToastUtils.showToastByImagePath();
                return;
            }
            // On failure the unmarked photo is still attached to the slot below, with a toast
            // saying the watermark failed.
            if (!result) {
                Toast.makeText(getBaseContext(), "添加水印失败.", Toast.LENGTH_SHORT).show();
            }
            if (capturingSpecialPhoto != null) {
                try {
                    File oldImg = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    // The same-name check as in onActivityResult keeps a same-minute retake from
                    // deleting the new file.
                    if (oldImg.exists() && !oldImg.equals(this.file))
                        oldImg.delete();
                } catch (Exception ex) {
                }
                capturingSpecialPhoto.setImg(this.file.getName());
                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Only the "continue exit" button finishes the activity; the other closes the dialog and
     * leaves any photos unsaved in the record.
     */
    private void showtips() {
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        finish();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
        return;
    }

    private void save() {
        // Accepts "lat,lon" or "lat,lon,alt" in decimal or degree-minute-second form, with
        // full-width commas, spaces and quotes tolerated.
        String loc = editLocation.getText().toString();
        loc = loc.replace(" ", "");
        loc = loc.replace("，", ",");
        loc = loc.replace("\"", "");//去掉经纬度的引号

        // Checked after stripping spaces, so a field of blanks only is rejected too.
        if (loc.equals("")) {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A doubled comma between two values is collapsed before the parts are counted.
        loc = loc.replace(",,", ",");
        String[] locs = loc.split(",");
        // Fewer than two parts means latitude or longitude is missing; more than three cannot be
        // read as lat, lon, alt.
        if (locs.length < 2) {
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }
        if (locs.length > 3) {
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing altitude defaults to 0, e.g. "30.5，114.2" becomes "30.5,114.2,0".
        if (locs.length == 2) {
            loc += ",0";
        }

        // A two-part entry that ended in a comma now reads "lat,lon,,0"; this turns it into
        // "lat,lon,0". A doubled comma between values was already collapsed before the length
        // checks above.
        loc = loc.replace(",,", ",");

        // Any degree, minute, second or colon mark switches to sexagesimal parsing with
        // Location.convert.
        if (loc.contains(":")
                || loc.contains("°")
                || loc.contains("′")
                || loc.contains("″")
                || loc.contains("：")
            //去掉经纬度度分秒分割
        ) {
            Log.d(TAG, "用户输入为度分标格式,进行替换");
            loc = loc.replace("°", ":");
            loc = loc.replace("。", ":");
            loc = loc.replace("′", ":");
            loc = loc.replace("'", ":");
            loc = loc.replace("″", "");//注意替换顺序
            loc = loc.replace("：", ":");
            try {
                locs = loc.split(",");
                // Location.convert reads "degrees:minutes:seconds"; e.g. "30°30′0″,114°15′0″,5"
                // becomes "30:30:0,114:15:0,5" and then "30.50000000,114.25000000,5".
                double lat = Location.convert(locs[0]);
                double lon = Location.convert(locs[1]);
                String altStr = locs[2];
                loc = String.format(Locale.ROOT, "%.8f,%.8f,%s", lat, lon, altStr);
            } catch (Exception e) {
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        double lat = 0, lon = 0, alt = 0;
        // Locale-independent parsing matches the Locale.ROOT text written by setLocView and the
        // sexagesimal branch.
        try {
            locs = loc.split(",");
            lat = Double.parseDouble(locs[0].trim());
            lon = Double.parseDouble(locs[1].trim());
            alt = Double.parseDouble(locs[2].trim());
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        } catch (NullPointerException ex) {
        }

        // With no button checked the id matches none, and markerStyle keeps the value loaded in
        // initData.
        int id = radioGroup1.getCheckedRadioButtonId();
        if (id == R.id.radio0) markerStyle = 0;
        else if (id == R.id.radio1) markerStyle = 1;
        else if (id == R.id.radio2) markerStyle = 2;
        else if (id == R.id.radio3) markerStyle = 3;
        else if (id == R.id.radio4) markerStyle = 4;

        // Type 2 is set on every point saved from this screen.
        site.setType(2);

        site.setMarkerStyle(markerStyle);
        site.setLat(lat);
        site.setLon(lon);
        site.setAlt(alt);
        // The pole number doubles as the point's name.
        site.setName(edtNumber.getText().toString());
        site.setTime(DateUtils.getDateEN());
        String desc = editDesc.getText().toString();
        desc = desc.replace(",", "，");//去掉打点备注的半角逗号,替换为全角逗号
        site.setDesc(desc);
        // The point is saved before its id is copied to the pole, so the pole links to whatever id
        // the save leaves on site.
        HighvoltageDatabase.getInstance(getContext()).save(site);

        highvoltagePole.setSiteId(site.getId());
        highvoltagePole.setCustomerId(highvoltageCustomer.getId());
        highvoltagePole.setNumber(edtNumber.getText().toString());
        // Slots are matched by name, so order does not matter, but a renamed slot would no longer
        // be saved.
        for (SpecialPhotoRcylAdapter.PhotoItem item : specialPhotoRcylAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                highvoltagePole.setPhotoFull(item.getImg());
            } else if ("铭牌".equals(item.getName())) {
                highvoltagePole.setPhotoNamePlate(item.getImg());
            }else if ("杆头".equals(item.getName())) {
                highvoltagePole.setPhotoPoleHead(item.getImg());
            }
        }
        HighvoltageDatabase.getInstance(getContext()).save(highvoltagePole);

        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        // The caller gets the point id; deletion returns the "deleted" flag instead.
        intent.putExtra("id", site.getId());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * apply() writes in the background, so calling this on every keystroke does not block typing.
     */
    private void savePoleNumber(String info) {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sp_key_default_pole_number", info);
        editor.apply();
    }

    private String getPoleNumber() {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        // "" when no number has been typed yet, which leaves a new pole's number field empty.
        return sp.getString("sp_key_default_pole_number", "");
    }

    private void saveCustomerId(long id) {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("sp_key_default_customer_id", id);
        editor.apply();
    }

    private long getCustomerId() {
        SharedPreferences sp = getSharedPreferences(SP_CONFIG_FLIE, MODE_PRIVATE);
        // 0 when no customer has been picked yet, which resolves to the placeholder customer in
        // initCustomerData.
        return sp.getLong("sp_key_default_customer_id", 0);
    }

}
