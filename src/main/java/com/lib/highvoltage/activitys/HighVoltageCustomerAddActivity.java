/*
 * Collects and edits one high-voltage customer point, which is a map point with coordinates, a
 * marker style and a description, plus a linked customer record holding a name, a number and one
 * photo. onCreate loads the point from the database by the "id" extra or builds it from the other
 * extras, fills the form, then loads the linked customer record and its photo slot. Taking a photo
 * asks for camera permission and sends a capture intent aimed at a file in the image folder. On
 * return, the file is either watermarked in a background task or its name is recorded in the slot
 * directly. Saving parses the coordinate text, stores the point and then the customer record keyed
 * by the point's id, and returns the values to the caller. GPS fixes arrive while the activity is
 * started, but they reach the coordinate field only when the refresh icon is tapped.
 */
package com.lib.highvoltage.activitys;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.utils.DateUtils;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter.PhotoItem;
import com.lib.highvoltage.db.HighvoltageCustomer;
import com.lib.highvoltage.db.HighvoltageDatabase;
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

public class HighVoltageCustomerAddActivity extends BaseActivity implements IMyLocationConsumer {

    private static String logTag = "wgg";

    /**
     * Name of the private SharedPreferences file that keeps the last typed customer name and
     * number, which prefill the form when no customer record is stored.
     */
    public static final String SP_CONFIG_FLIE = "sp_config_file";

    /**
     * Request code that onActivityResult matches to recognise a camera result for the photo slot.
     */
    protected static final int REQUEST_CODE_CAPTURE_SPECIAL_PHOTO = 0xD4;
    /**
     * Target file of the capture in progress: set just before the camera intent is sent, then read
     * when the result comes back or the watermark task runs.
     */
    private File capturingSpecialPhotoFile;
    /**
     * Photo slot being filled by the capture in progress; cleared once its file name has been
     * updated, so a later result cannot overwrite it.
     */
    private PhotoItem capturingSpecialPhoto;

    RadioButton radio0, radio1, radio2, radio3, radio4;
    RadioGroup radioGroup1;
    /**
     * Marker style index 0 to 4, matching radio0 to radio4; initData reads it from the point and
     * save reads it from the checked button.
     */
    int markerStyle;
    Button btnSave, btnDelete;
    LinearLayout llBottom, layInfoMore;
    EditText editName, edtNumber, editDesc, editDesc2, editDesc3, editLocation, editSatelliteCount, editAccuracy;
    ImageView ivFreshLocation;
    TextView tvCopyright;
    RecyclerView recyPhotos;
    /**
     * Latest fix from the location provider; null until the first callback, in which case
     * refreshLocation shows zeros.
     */
    Location location;
    /**
     * Progress dialog shared with the watermark task, which shows it before work starts and
     * dismisses it afterwards.
     */
    ProgressDialog pd;
    GpsMyLocationProvider myLocationProvider;
    SpecialPhotoRcylAdapter specialPhotoRcylAdapter;
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;

    /**
     * The point being edited, either loaded by id or built from the intent extras, and written
     * back by save.
     */
    Point site;//竭标点
    /**
     * 是否有未保存的修改
     */
    private boolean isSave = false;
    /**
     * Text for the current capture, holding the customer name, number and full time on three
     * lines; the watermark task draws it onto the photo.
     */
    String waterMarkText = null;
    /**
     * Photo slots store only a file name, which is resolved against this folder.
     */
    String imgRootPath;//图片根目录

    /**
     * Customer record linked to site by the site id; null until initCustomerData runs, then either
     * the stored record or a new one.
     */
    HighvoltageCustomer highvoltageCustomer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_voltage_customer_add);
        // The provider is created here, but it delivers fixes only between onStart and onStop.
        myLocationProvider = new GpsMyLocationProvider(this);
        // Order matters: site must exist before initData fills the widgets from it, and
        // initCustomerData needs both site's id and the adapter created in initView.
        initIntentData(getIntent());
        findView();
        initView();
        initData();
        initCustomerData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity as the consumer, so onLocationChanged receives each new fix.
        myLocationProvider.startLocationProvider(this);
        // Location, description, accuracy, satellite count and marker style are filled from site
        // only in onCreate, so edits are kept when the activity returns from the camera.
    }

    @Override
    protected void onStop() {
        myLocationProvider.stopLocationProvider();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the provider after onStop has already stopped it, and drops the reference.
        myLocationProvider.destroy();
        myLocationProvider = null;
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(@Nullable Location location, @Nullable IMyLocationProvider source) {
        // Only stores the fix; the coordinate field changes only when the user taps the refresh
        // icon.
        this.location = location;
    }

    void refreshLocation() {
        // With no fix yet, all three values become 0, so the field shows "0.000000,0.000000,0.00".
        double lat = location == null ? 0 : location.getLatitude();
        double lon = location == null ? 0 : location.getLongitude();
        double alt = location == null ? 0 : location.getAltitude();
        setLocView(lat, lon, alt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns here, leaving the slot and isSave unchanged;
        // capturingSpecialPhoto stays set until the next capture replaces it.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAPTURE_SPECIAL_PHOTO) {
            // With watermarking on, the task rewrites the captured file and updates the slot in
            // onPostExecute; otherwise the slot is updated here directly.
            if (HighvoltageSettings.getInstance().needCameraWatermark()) {
                new ImageTaskNew1(waterMarkText, false, capturingSpecialPhotoFile).execute();
            } else {
                if (capturingSpecialPhoto != null) {
                    try {
                        // The slot's previous photo is deleted unless it is the same file as the
                        // new capture. A slot with no image yet gives a path ending in "/null".
                        // Any error while deleting is ignored, so the slot is still updated.
                        File targetFile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                        if (targetFile.exists() && !targetFile.equals(capturingSpecialPhotoFile)) {
                            targetFile.delete();
                        }
                    } catch (Exception ex) {

                    }
                    capturingSpecialPhoto.setImg(capturingSpecialPhotoFile.getName());//仅仅更新文件名
                    capturingSpecialPhoto = null;
                    specialPhotoRcylAdapter.notifyDataSetChanged();
                }
            }


            // Set as soon as the result arrives, even before a watermark task finishes; the back
            // icon then asks for confirmation before leaving.
            isSave = true;
        }
    }

    private void initIntentData(@NonNull Intent intent) {
        // Created on first use if missing; photo file names anywhere in this screen are relative
        // to this folder.
        imgRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";

        File imgRootDir = new File(imgRootPath);
        if (!imgRootDir.exists()) {
            imgRootDir.mkdirs();
        }
        site = new Point();
        // An id of 0, or no id extra, means a new point built from the other extras; any other id
        // loads the stored point and ignores those extras.
        long id = intent.getLongExtra("id", 0);
        if (id != 0) {// 更新竭标点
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
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSave is set only after a camera result, so a screen with no new photo closes
                // at once, even if text fields were edited.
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
            public void onClick(View view) {

                // A new point has id 0 and nothing stored to delete; initData also hides this
                // button in that case.
                if (site.getId() == 0) {
                    return;
                }
                new AlertDialog.Builder(getActivity()).setMessage("确定要删除吗？").setTitle("提示信息")
                        .setNegativeButton("删除", new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The customer record is deleted before the point, both by the
                                // point's id, and the caller gets "deleted" true instead of the
                                // saved values.
                                HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().deleteBySiteId(site.getId());
                                HighvoltageDatabase.getInstance(getContext()).pointDao().deleteById(site.getId());
                                Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                                Intent name = new Intent();
                                name.putExtra("deleted", true);
                                setResult(RESULT_OK, name);
                                finish();
                            }
                        }).setNeutralButton("取消", new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        });
    }

    private void initView() {
        layoutStatusBarTitle.setText("高压用户点采集");

        recyPhotos.setItemAnimator(new DefaultItemAnimator());
        // Photo slots are laid out in a three-column vertical grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        recyPhotos.setLayoutManager(mLayoutManager);
        recyPhotos.setHasFixedSize(true);
        specialPhotoRcylAdapter = new SpecialPhotoRcylAdapter();
        recyPhotos.setAdapter(specialPhotoRcylAdapter);
        specialPhotoRcylAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final PhotoItem entity) {
                // Name and number must be filled first because captureSpecialPhoto puts both into
                // the file name and the watermark text.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写名称", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(edtNumber.getText().toString())) {
                    Toast.makeText(getBaseActivity(), "先填写编号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty slot goes straight to the camera; a filled slot offers the choice to
                // view it or retake it.
                if (TextUtils.isEmpty(entity.getImg())) {
                    captureSpecialPhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new AlertDialog.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    String s = entity.getImg();
                                    // Built from the same external storage expression as
                                    // imgRootPath, so it points into the same folder.
                                    String fullPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", s);
                                    File file = new File(fullPath);
                                    // Names starting with "http" skip the existence check, as does
                                    // a null name; both open the browser.
                                    if (s != null && !s.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The browser gets the adapter's list of full paths and
                                        // starts at the tapped position.
                                        ArrayList<String> imgs = specialPhotoRcylAdapter.getImgsFullPath();
                                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                        intent.putStringArrayListExtra("imgs", imgs);
                                        intent.putExtra("position", position);
                                        startActivity(intent);
                                    }
                                }
                            }).setNeutralButton("重新拍照", new AlertDialog.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            captureSpecialPhoto(entity);
                        }
                    }).show();
                }
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change stores the current name as the default for the next new customer.
                // Because this watcher is registered before initCustomerData fills the field,
                // opening a stored record also makes its name the default.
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
                // Same as the name watcher, but for the customer number key, including the
                // overwrite when a stored record is loaded.
                saveCustomerNumber(edtNumber.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Shows the point's stored coordinates; the live fix replaces them only through the
        // refresh icon.
        setLocView(site.getLat(), site.getLon(), site.getAlt());
        if (site.getId() == 0) {
            btnDelete.setVisibility(View.GONE);
        } else {
            btnDelete.setVisibility(View.VISIBLE);
        }
        editDesc.setText(site.getDesc());
        // Joining with an empty string turns the number into text, so an accuracy of 5.0 shows as
        // "5.0".
        editAccuracy.setText("" + site.getAccuracy());
        editSatelliteCount.setText("" + site.getSateliteCount());
        markerStyle = site.getMarkerStyle();
        int id = R.id.radio0;
        // Styles outside 0 to 4 check the first button, so save then stores 0 unless the user
        // picks another button.
        switch (markerStyle) {
            case 0:
                id = R.id.radio0;
                break;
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
            default:
                id = R.id.radio0;
        }
        radioGroup1.check(id);
        editName.setSelectAllOnFocus(true);
    }

    void initCustomerData() {
        // For a new point the id is 0. A missing record is replaced by a new one whose id is 0,
        // which leads to the prefilled branch below.
        highvoltageCustomer = HighvoltageDatabase.getInstance(getContext()).highvoltageCustomerDao().selectBySiteId(site.getId());
        if (highvoltageCustomer == null) {
            highvoltageCustomer = new HighvoltageCustomer();
        }

        // An id of 0 means the record is not stored yet, so the last typed name and number from
        // SharedPreferences are shown; a stored record shows its own values.
        if (highvoltageCustomer.getId() == 0) {
            editName.setText(getCustomerName());
            edtNumber.setText(getCustomerNumber());
        } else {
            editName.setText(highvoltageCustomer.getName());
            edtNumber.setText(highvoltageCustomer.getCustomerNumber());
        }

        initCustomerSpecialPhotoData(highvoltageCustomer.getPhotoCustomer());
    }

    void initCustomerSpecialPhotoData(String photoCustomer) {
        // This label is the one save matches to copy the slot's file name back into the record.
        PhotoItem item1 = new PhotoItem("用户点", photoCustomer);
        specialPhotoRcylAdapter.add(item1);
    }

    private void setLocView(double lat, double lng, double alt) {
        // Locale.ROOT keeps a dot as the decimal separator, so save can split on commas; 30.5,
        // 120.2, 15 becomes "30.500000,120.200000,15.00".
        editLocation.setText(String.format(Locale.ROOT, "%f,%f,%.2f", lat, lng, alt));
    }


    private void captureSpecialPhoto(final PhotoItem entity) {
        // requestEachCombined emits one combined Permission for the request, so the branches below
        // run once per tap.
        getRxPermissions().requestEachCombined(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        if (permission.granted) {
                            try {
                                // The slot is remembered before the camera starts, so the result
                                // handler knows which slot to update.
                                capturingSpecialPhoto = entity;
                                String name = editName.getText().toString();
                                String phone = edtNumber.getText().toString();
                                String photoType = entity.getName();//照片类型

                                Date now = new Date();
                                String postFix = StringTools.sdf_ymdhm.format(now);
                                String ymdhm1 = StringTools.sdf_full.format(now);

                                // Name and number go into the file name as typed, followed by the
                                // slot label and a time stamp from StringTools.sdf_ymdhm.
                                String fileName = String.format("%s-%s-%s_%s.jpg", name, phone, photoType, postFix);

                                String line1 = String.format("户名：%s\n", name);
                                String line2 = String.format("户号：%s\n", phone);
                                String line3 = String.format("时间：%s", ymdhm1);
                                // Fixed at this moment and passed to the watermark task later, so
                                // edits made while the camera is open do not change it.
                                waterMarkText = line1 + line2 + line3;

                                capturingSpecialPhotoFile = new File(imgRootPath, fileName);
                                Log.d(logTag, "imgFile=" + capturingSpecialPhotoFile.getAbsolutePath());

                                // The file's absolute path is registered with MediaStore through
                                // the DATA column. The returned content Uri is handed to the
                                // camera as the output target, so the image lands in
                                // capturingSpecialPhotoFile.
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.DATA, capturingSpecialPhotoFile.getAbsolutePath());
                                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                Log.d(logTag, "uri=" + uri);

                                Intent mediaCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                mediaCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                // The result comes back in onActivityResult under
                                // REQUEST_CODE_CAPTURE_SPECIAL_PHOTO.
                                startActivityForResult(mediaCaptureIntent, REQUEST_CODE_CAPTURE_SPECIAL_PHOTO);
                            } catch (Exception ex) {
                                // Any failure here, such as the MediaStore insert or starting the
                                // camera activity, shows a message and leaves
                                // capturingSpecialPhoto set to this slot.
                                Log.e(logTag, "capture is error.", ex);
                                Toast.makeText(getContext(), "对不起，拍照功能异常.请检查SD卡或系统权限.", Toast.LENGTH_SHORT).show();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // A denial sends the user to the settings screen with the same
                            // message, whether or not a rationale should be shown.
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


    /**
     * Draws the watermark text into a bitmap laid out against the screen width, scales it to the
     * photo width and places it along the bottom of the captured photo, then writes the result
     * over the same file as a JPEG. onPreExecute shows the shared progress dialog. onPostExecute
     * dismisses it and records the file name in the pending slot, whether or not watermarking
     * succeeded.
     */
    private class ImageTaskNew1 extends AsyncTask<Void, Void, Boolean> {
        /**
         * Screen size in pixels, read on the calling thread; the width is the reference for laying
         * out and scaling the watermark.
         */
        int screenHeight;
        int screenWidth;
        String text;
        TextView markView;
        private File file;
        private boolean isUserBill = false;

        /**
         * The TextView is created here with a wrap-content size; doInBackground measures and draws
         * it later.
         */
        public ImageTaskNew1(String text, boolean b, File file) {
            this.text = text;
            this.isUserBill = b;
            this.file = file;
            markView = new TextView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            markView.setLayoutParams(layoutParams);
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable; onPostExecute dismisses it.
            pd = ProgressDialog.show(getActivity(), null, "正在处理照片，请稍后...", true);
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                markView.setTextColor(Color.WHITE);
                markView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                markView.setText(text);
                markView.setPadding(30, 0, 0, 30);
                // Width is capped at the screen width so long lines wrap as they would on screen,
                // while height is unconstrained so all three lines fit.
                markView.measure(
                        View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // layout gives the view its measured size, which getWidth and getHeight then
                // return for the bitmap below.
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                Bitmap destBitmap = Bitmap.createBitmap(markView.getWidth(), markView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(destBitmap);
                markView.draw(canvas);
                // Detaches the bitmap from the canvas once the text is drawn.
                canvas.setBitmap(null);
                int orgWidth = destBitmap.getWidth();
                int orgHeight = destBitmap.getHeight();

                Bitmap basicBitmap = ImageUtil.getOriginBitmap(file.getAbsolutePath());
                int realPhotoHeight = basicBitmap.getHeight();
                int realPhotoWidth = basicBitmap.getWidth();

                // 水印按屏幕宽度排版，再按照片宽度缩放，放在照片底部
                float heightScale = realPhotoWidth * 1.0f / screenWidth;
                // Example: a screen 1080 px wide, a photo 4320 px wide and a text bitmap 150 px
                // high give a scale of 4.0 and a watermark 600 px high on the photo.
                float scaledRealDestHeight = orgHeight * heightScale;

                // top is a fraction of the photo height. With a photo 3240 px high and a watermark
                // 600 px high it is (3240 - 600) / 3240, about 0.815, so the watermark's bottom
                // edge meets the photo's bottom edge.
                float top = (realPhotoHeight - scaledRealDestHeight) / realPhotoHeight;

                WatermarkPosition position = new WatermarkPosition(0.0, top);
                WatermarkImage watermarkImage = new WatermarkImage(destBitmap, position);
                watermarkImage.setImageAlpha(255);
                // Gives the watermark width as a share of the screen width, so it keeps the same
                // share of the photo width; 540 px of 1080 px gives 0.5.
                watermarkImage.setSize(orgWidth * 1.0f / screenWidth);

                // Produces a new bitmap with the watermark drawn over the photo; the original file
                // is overwritten with it below.
                Bitmap outputBitmap = WatermarkBuilder.create(getApplicationContext(), basicBitmap)
                        .loadWatermarkImage(watermarkImage)
                        .getWatermark()
                        .getOutputImage();


                FileOutputStream osOpenPagedPdf = null;
                try {
                    osOpenPagedPdf = new FileOutputStream(file);
                    // Quality 100 keeps the re-encoded JPEG as close as possible to the decoded
                    // photo.
                    if (outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, osOpenPagedPdf)) {
                        osOpenPagedPdf.flush();
                        osOpenPagedPdf.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    // Both bitmaps are recycled to free their pixel memory before the task ends.
                    destBitmap.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                try {
                    outputBitmap.recycle();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            } catch (Exception | OutOfMemoryError ex) {
                // Any exception or out-of-memory error while decoding, drawing or scaling makes
                // the task report false instead of crashing.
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
            // On failure only a message is shown; the slot below still takes the file name, so the
            // photo as it stands in the file is kept.
            if (!aBoolean) {
                Toast.makeText(getBaseContext(), "添加水印失败.", Toast.LENGTH_SHORT).show();
            }

            // Same slot update as the non-watermark path in onActivityResult: the old file is
            // removed unless it is the new one, then only the name is stored.
            if (capturingSpecialPhoto != null) {
                try {
                    File targetFile = new File(imgRootPath + "/" + capturingSpecialPhoto.getImg());
                    if (targetFile.exists() && !targetFile.equals(file)) {
                        targetFile.delete();
                    }
                } catch (Exception ex) {

                }
                capturingSpecialPhoto.setImg(file.getName());

                capturingSpecialPhoto = null;
                specialPhotoRcylAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Asks whether to leave without saving. The leave button finishes without setting a result,
     * and the other button only closes the dialog.
     */
    private void showtips() {
        new AlertDialog.Builder(this).setTitle("提示信息").setMessage("您还没有保存,是否继续退出?")
                .setNegativeButton("继续退出",
                        new AlertDialog.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                finish();
                            }
                        })
                .setPositiveButton("取消", new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Normalizes and checks the coordinate text, accepts decimal or degree-minute-second input,
     * then stores the point and its customer record and finishes with the saved values as the
     * result. Example: "30.5，120.2" becomes "30.5,120.2,0" and is stored as latitude 30.5,
     * longitude 120.2, altitude 0.
     */
    private void save() {
        //转字符串
        String locationValue = editLocation.getText().toString().replace(" ", "").replace("，", ",").replace("\"", "");

        // Spaces and double quotes were stripped above, so input made only of those also counts as
        // empty.
        if (locationValue.equals("")) {
            Toast.makeText(getContext(), "抱歉，坐标位置不能为空.", Toast.LENGTH_SHORT).show();
            return;
        }

        // This runs before the part count is checked, so a doubled comma is not counted as an
        // empty part.
        locationValue = locationValue.replace(",,", ",");

        // String.split drops trailing empty parts, so "30.5,120.2," yields two parts and is
        // handled like "30.5,120.2".
        String[] arr = locationValue.split(",");

        if (arr.length < 2) {
            Toast.makeText(getContext(), "抱歉，坐标输入不完整(至少包含纬度,经度).", Toast.LENGTH_SHORT).show();
            return;
        }

        // Four or more parts, such as "1,2,3,4", are rejected before any conversion.
        if (arr.length > 3) {
            Toast.makeText(getContext(), "抱歉，坐标输入不合法(格式：纬度,经度,高度).", Toast.LENGTH_SHORT).show();
            return;
        }

        if (arr.length == 2) {
            locationValue += ",0";
        }
        // "30.5,120.2," became "30.5,120.2,,0" above, and this turns it into "30.5,120.2,0".
        locationValue = locationValue.replace(",,", ",");

        //认为是度分秒格式
        if (locationValue.contains(":") || locationValue.contains("°") || locationValue.contains("′")
                || locationValue.contains("″") || locationValue.contains("：")) {
            Log.d(logTag, "用户输入为度分标格式,进行替换");
            // Degree, minute and second marks become the colon separators that Location.convert
            // accepts, and the second mark is dropped; 30°30′0″ becomes "30:30:0", which converts
            // to 30.5.
            locationValue = locationValue.replace("°", ":").replace("。", ":").replace("′", ":").replace("'", ":").replace("″", "").replace("：", ":");
            try {
                String[] arr1 = locationValue.split(",");
                double lat = Location.convert(arr1[0]);
                double lng = Location.convert(arr1[1]);
                // The result is written back in decimal form with eight places, and the altitude
                // text is kept as is, so the parsing below handles both input styles; arr1[2]
                // exists because two-part input had ",0" appended.
                locationValue = String.format(Locale.ROOT, "%.8f,%.8f,%s", lat, lng, arr1[2]);
            } catch (Exception e) {
                Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //转数字
        double lat = 0, lng = 0, alt = 0;
        try {
            // Split again because the degree conversion may have rewritten the text.
            arr = locationValue.split(",");
            // If the latitude or longitude does not parse, the save stops with a message.
            lat = Double.parseDouble(arr[0].trim());
            lng = Double.parseDouble(arr[1].trim());
            //高度解析失败时保留经纬度
            try {
                alt = Double.parseDouble(arr[2].trim());
            } catch (NumberFormatException e) {
            } catch (NullPointerException e) {
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "抱歉，坐标格式输入有误.", Toast.LENGTH_SHORT).show();
            return;
        } catch (NullPointerException e) {
        }

        // If no button is checked, markerStyle keeps the value initData loaded from the point.
        int id = radioGroup1.getCheckedRadioButtonId();
        if (id == R.id.radio0) {
            markerStyle = 0;
        } else if (id == R.id.radio1) {
            markerStyle = 1;
        } else if (id == R.id.radio2) {
            markerStyle = 2;
        } else if (id == R.id.radio3) {
            markerStyle = 3;
        } else if (id == R.id.radio4) {
            markerStyle = 4;
        }
        site.setType(1);//高压用户点
        site.setName(editName.getText().toString());
        site.setMarkerStyle(markerStyle);
        site.setLat(lat);
        site.setLon(lng);
        site.setAlt(alt);

        site.setName(editName.getText().toString());
        site.setTime(DateUtils.getDateEN());
        // Half-width commas in the description are replaced with full-width ones before storing,
        // so "a,b" is stored as "a，b".
        String desc = editDesc.getText().toString().replace(",", "，");
        site.setDesc(desc);//备注，从edt获取

        // The point is stored before the customer record, which is linked to it through
        // site.getId() read after this call.
        HighvoltageDatabase.getInstance(getContext()).save(site);

        if (highvoltageCustomer == null) {
            highvoltageCustomer = new HighvoltageCustomer();
        }
        highvoltageCustomer.setSiteId(site.getId());
        highvoltageCustomer.setName(site.getName());
        String customerNumber = edtNumber.getText().toString();
        highvoltageCustomer.setCustomerNumber(customerNumber);

        // Copies whatever the slot with the matching label holds, including no name when no photo
        // was taken.
        for (PhotoItem item : specialPhotoRcylAdapter.getItems()) {
            if ("用户点".equals(item.getName())) {
                highvoltageCustomer.setPhotoCustomer(item.getImg());
                break;
            }
        }

        HighvoltageDatabase.getInstance(getContext()).save(highvoltageCustomer);

        Toast.makeText(getContext(), "位置保存成功！", Toast.LENGTH_SHORT).show();

        // The caller receives the name, the normalized coordinate text, the point id and the
        // marker style; "sloc" is in decimal form even when degree input was given.
        Intent name = new Intent();
        name.putExtra("name", editName.getText().toString());
        name.putExtra("sloc", locationValue);
        name.putExtra("id", site.getId());
        name.putExtra("markerStyle", markerStyle);
        setResult(RESULT_OK, name);
        finish();
    }

    /**
     * Stores the default customer name in the private preferences file; apply writes it without
     * blocking, which matters because this runs on every keystroke.
     */
    private void saveCustomerName(String info) {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_default_customer_name", info);
        editor.apply();
    }

    /**
     * Returns the stored default name, or an empty string if none has been stored yet.
     */
    private String getCustomerName() {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE,
                Context.MODE_PRIVATE);

        return sharedPreferences.getString("sp_key_default_customer_name", "");
    }

    /**
     * Same as saveCustomerName, but for the customer number key.
     */
    private void saveCustomerNumber(String info) {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE,
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("sp_key_default_customer_number", info);
        editor.apply();
    }

    /**
     * Returns the stored default number, or an empty string if none has been stored yet.
     */
    private String getCustomerNumber() {
        SharedPreferences sharedPreferences = getSharedPreferences(SP_CONFIG_FLIE,
                Context.MODE_PRIVATE);

        return sharedPreferences.getString("sp_key_default_customer_number", "");
    }
}
