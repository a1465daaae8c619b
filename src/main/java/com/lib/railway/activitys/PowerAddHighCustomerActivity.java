/*
 * Drives a form screen for adding or editing one high-voltage customer record: it loads or creates
 * the record from the launching intent, mirrors every text field into it as the user types, and
 * offers one photo slot. Tapping the empty slot launches a watermarking camera through
 * HighvoltageSettings, and the returned file name is written back into that slot in
 * onActivityResult. The shared state is the record held in powerAssetsOwner, the adapter, and
 * capturingPhoto, which links a capture request to its result across recreation. Save copies the
 * slot's image into the record and persists it, while Delete removes it by id.
 */
package com.lib.railway.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.power.beans.PowerAssetsOwner;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Methods named onClickFreshLocation, onClickDelete and onClickSave take a View, so they are
 * public for click handlers bound by name in the layout.
 */
public class PowerAddHighCustomerActivity extends BaseActivity {

    /**
     * Request code for the capture launched in capturePhoto; onActivityResult handles only this
     * code.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

    /**
     * Preference keys under which onClickSave remembers the name and number of a newly created
     * customer.
     */
    public static String KEY_HIGH_CUSTOMER_NAME = "s_high_customer_name";
    public static String KEY_HIGH_CUSTOMER_NUMBER = "s_high_customer_number";

    /**
     * Bundle key that holds the name of the slot being captured, so the pending capture survives
     * activity recreation.
     */
    private static final String STATE_CAPTURING_PHOTO = "capturing_photo_name";


    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    Button btnDelete;
    EditText edtNumber;
    EditText edtName;

    View rootView;

    SpecialPhotoRcylAdapter boxPhotoAdapter;

    /**
     * The record being edited; the text watchers, the photo slot and the save and delete handlers
     * all read and write this one object.
     */
    PowerAssetsOwner powerAssetsOwner;

    /**
     * Slot that receives the next capture result; set in capturePhoto and read in
     * onActivityResult.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Must run before initView, which decides between edit and add mode from the id of this
     * record.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // An id of 0 means the caller asked for a new record.
        long id = intent.getLongExtra("id", 0);

        if (id != 0) {
            powerAssetsOwner = RailwayPowerDataSource.getInstance(getContext()).powerAssetsOwnerDao().selectById(id);
        }
        // Also reached when an id was given but selectById found no row, so the screen falls back
        // to a new record at the passed coordinates.
        if (powerAssetsOwner == null) {
            double lat = intent.getDoubleExtra("lat", 0d);
            double lon = intent.getDoubleExtra("lon", 0d);
            double alt = intent.getDoubleExtra("alt", 0d);
            float accuracy = intent.getFloatExtra("accuracy", 0f);

            powerAssetsOwner = new PowerAssetsOwner();
            powerAssetsOwner.setLat(lat);
            powerAssetsOwner.setLon(lon);
            powerAssetsOwner.setAlt(alt);

            // New records are stamped with the creation time; loaded records keep their stored
            // time.
            powerAssetsOwner.setLocalTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The record is set up before the views are built, because initView and initPhotoData both
        // read it.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_high_customer);

        findView();

        initView();

        initTextWatcher();

        initPhotosRcylView();

        initPhotoData();

        // initPhotoData has already rebuilt the slots, so the saved slot name is matched against
        // fresh items to restore the capture target.
        if (savedInstanceState != null) {
            String capturingName = savedInstanceState.getString(STATE_CAPTURING_PHOTO);
            for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
                if (capturingName != null && capturingName.equals(item.getName())) {
                    capturingPhoto = item;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capturingPhoto != null) {
            outState.putString(STATE_CAPTURING_PHOTO, capturingPhoto.getName());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after the text watchers are attached, so filling the location field also parses the
        // text back into the record through its watcher.
        showLocationData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches not consumed by a child view reach here and hide the soft keyboard.
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        // A positive id means the record came from the database, so the title shows edit mode and
        // Delete is offered.
        if (powerAssetsOwner.getId() > 0) {
            layoutStatusBarTitle.setText("高压用户编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("新增高压用户");
            btnDelete.setVisibility(View.GONE);
        }


        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    void findView() {
        rootView = findViewById(R.id.rootView);

        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);


        edtLocation = findViewById(R.id.edt_location);
        edtDesc = findViewById(R.id.edt_desc);
        rcylPhotos = findViewById(R.id.rcyl_photos);
        edtName = findViewById(R.id.edt_name);
        edtNumber = findViewById(R.id.edt_number);
    }

    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String location = s.toString();
                // Clearing the field leaves the stored coordinates unchanged.
                if (TextUtils.isEmpty(location)) {
                    return;
                }
                // Parts that fail to parse stay 0 and are still written; for example "31.2,121.5"
                // parses lat 31.2 and lon 121.5, then index 2 throws, so alt becomes 0.
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] split = location.split(",");

                    lat = Double.parseDouble(split[0].trim());
                    lon = Double.parseDouble(split[1].trim());
                    alt = Double.parseDouble(split[2].trim());

                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
                }

                // Every parsed edit overwrites all three coordinates together.
                powerAssetsOwner.setLat(lat);
                powerAssetsOwner.setLon(lon);
                powerAssetsOwner.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerAssetsOwner.setDesc(s.toString());
            }
        });

        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                powerAssetsOwner.setName(editable.toString());
            }
        });

        edtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                powerAssetsOwner.setNumber(editable.toString());
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four photo thumbnails per row, laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);

        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts a capture; a filled one asks whether to view it or take it
                // again.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerAssetsOwner.getName())) {
                        Toast.makeText(getBaseActivity(), "客户名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(powerAssetsOwner.getNumber())) {
                        Toast.makeText(getBaseActivity(), "客户编号未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Name and number are checked first because both go into the photo file name
                    // and its watermark.
                    capturePhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    String img = entity.getImg();
                                    // Images are stored by bare file name relative to this
                                    // directory, as written in onActivityResult.
                                    String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                                    String path = String.format("%s/%s", root, img);
                                    boolean hasPic = true;
                                    File f = new File(path);
                                    // Only a local name whose file is missing is rejected; names
                                    // starting with "http" and a null image skip the file check.
                                    if (img != null && !img.startsWith("http") && !f.exists()) {
                                        hasPic = false;
                                    }
                                    if (!hasPic) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser receives every slot's full path plus the tapped
                                    // position so it can page between them.
                                    ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgs);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            capturePhoto(entity);
                        }
                    })
                            .show();
                }
            }

        });

    }


    void initPhotoData() {
        // The adapter always holds exactly one slot, filled with the record's stored nameplate
        // image, which may be empty.
        boxPhotoAdapter.clear();

        // The slot name passed here is the same literal onClickSave looks for when copying the
        // image back into the record.
        SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("用户点", powerAssetsOwner.getImageNameplate());
        boxPhotoAdapter.add(photoItem);
    }

    void showLocationData() {
        // Latitude and longitude print at full precision, altitude at two decimals, so lat 31.2,
        // lon 121.5, alt 8.456 shows "31.2,121.5,8.46" and the watcher then stores alt 8.46.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerAssetsOwner.getLat()), String.valueOf(powerAssetsOwner.getLon()), powerAssetsOwner.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        // Without a current fix from HighvoltageSettings, nothing changes and no toast appears.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }
        powerAssetsOwner.setLat(location.getLatitude());
        powerAssetsOwner.setLon(location.getLongitude());
        powerAssetsOwner.setAlt(location.getAltitude());

        showLocationData();

        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage("确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Delete is only shown in edit mode, so the id here refers to a stored
                        // row.
                        RailwayPowerDataSource.getInstance(getBaseContext()).powerAssetsOwnerDao().deleteById(powerAssetsOwner.getId());

                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();

                        Intent it = new Intent();
                        it.putExtra("deleted", true);
                        // The deleted flag lets the caller tell a deletion apart from a plain
                        // return.
                        setResult(RESULT_OK, it);

                        finish();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void onClickSave(View view) {
        // Only a brand-new record updates the remembered name and number.
        if (powerAssetsOwner.getId() == 0) {
            SPUtil.saveString(getContext(), KEY_HIGH_CUSTOMER_NAME, powerAssetsOwner.getName());
            SPUtil.saveString(getContext(), KEY_HIGH_CUSTOMER_NUMBER, powerAssetsOwner.getNumber());
        }

        // Copies the slot's current image, possibly empty, into the record just before saving.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("用户点".equals(item.getName())) {
                powerAssetsOwner.setImageNameplate(item.getImg());
            }
        }

        // The same save call handles both new and loaded records; the screen then closes without
        // setting a result.
        RailwayPowerDataSource.getInstance(getContext()).save(powerAssetsOwner);

        Toast.makeText(getContext(), "数据保存成功！", Toast.LENGTH_SHORT).show();


        finish();
    }

    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // Recorded before launching so onActivityResult knows which slot to fill.
        capturingPhoto = entity;
        // Uses %f, so coordinates appear with six decimals in the watermark, for example
        // 31.200000.
        String location = String
                .format(Locale.ROOT, "%f,%f,%.2f", powerAssetsOwner.getLat(), powerAssetsOwner.getLon(), powerAssetsOwner.getAlt());

        final Date time = new Date();
        String shortTime = StringTools.sdf_ymdhm.format(time);
        String fullTime = StringTools.sdf_full.format(time);

        WatermarkConfig config = new WatermarkConfig();

        // The name joins customer name, number, slot name and the minute timestamp before
        // StringUtils.transformName is applied to it.
        String fileName = StringUtils.transformName(String.format(Locale.ROOT, "%s-%s-%s_%s.jpg", powerAssetsOwner.getName(), powerAssetsOwner.getNumber(), entity.getName(), shortTime));

        config.addCustom(new WatermarkConfig.SubItem("户名", powerAssetsOwner.getName(), false, false));
        config.addCustom(new WatermarkConfig.SubItem("户号", powerAssetsOwner.getNumber(), false, false));
        config.setTitle(entity.getName());
        config.setLocation(location);
        config.setSysTime(fullTime);
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        config.setPath(root + "/" + fileName);

        // The resulting image path comes back in the "path" extra of the result intent.
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures leave the slot as it was.
        if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
            if (resultCode != RESULT_OK) {
                return;
            }
            try {
                String path = data.getStringExtra("path");
                // Keeps only the text after the last slash, so ".../site/a.jpg" is stored as
                // "a.jpg", the form the view handler rebuilds the path from.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                Log.d("wgg", "path=" + path + "   name=" + fileName);
                capturingPhoto.setImg(fileName);

                // Refreshes the grid so the slot shows the new image.
                boxPhotoAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception ex2) {
                }

            }
        }
        // Runs for every request code, including after a capture has been handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
