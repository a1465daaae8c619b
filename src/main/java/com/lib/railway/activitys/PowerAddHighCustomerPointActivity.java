/*
 * Runs a form for capturing or editing one high customer point. initInputData loads or creates
 * three linked records from the intent extras and RailwayPowerDataSource: a PowerPoint holding the
 * location, a PowerHighCustomerPoint holding the name, description and photo, and a PowerNetwork
 * tying the point to its lines. Text watchers, the location refresh, the line picker and camera
 * results write straight into these in-memory objects, which the views display. save() needs a
 * belonging line, remembers that line's number in shared preferences as the default for the next
 * new record, copies the photo name into the record and passes all three objects to the data
 * source's cache call when something changed.
 */
package com.lib.railway.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 高压用户点
 *
 */
public class PowerAddHighCustomerPointActivity extends BaseActivity {
    /**
     * Passed to the camera launcher in capturePhoto; onActivityResult matches it to read back the
     * saved photo path.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    /**
     * Used when PowerLinesActivity is opened to pick the belonging line; onActivityResult matches
     * it to read the chosen line number.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    private LinearLayout llBelongBar;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    Button btnDelete;
    EditText edtName;
    EditText edtLocation;

    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    Button btnUpload;

    /**
     * Location record shared by the form: loaded by the "id" extra, or built with type 10 from the
     * coordinate extras when no stored point is found.
     */
    private PowerPoint powerPoint;
    /**
     * Detail record found by the point's id; the name and description watchers update it on every
     * keystroke.
     */
    private PowerHighCustomerPoint highCustomerPoint;
    /**
     * Link row whose line id, super line id and super point id drive the lookups in
     * initNetworkEntity.
     */
    private PowerNetwork belongNetwork;

    /**
     * Line chosen as the owner; while it is null, both save() and capturePhoto() stop with a
     * toast.
     */
    private PowerLine belongLine;
    /**
     * Cached results of initNetworkEntity; each is reloaded only when the matching id on
     * belongNetwork differs from the cached one.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;
    private ProgressMsgDialog progressMsgDialog;

    SpecialPhotoRcylAdapter boxPhotoAdapter;

    /**
     * Resolves the records in order: point, detail by point id, network by point id, then cached
     * line entities. With a null intent it returns and leaves every record unset.
     */
    private void initInputData(Intent data) {
        if (data == null) {
            return;
        }
        // A missing "id" extra reads as 0, which skips the lookup, so a new point is built from
        // the lat, lon, alt and accuracy extras (each defaulting to 0).
        long id = data.getLongExtra("id", 0);
        if (id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);
            double alt = data.getDoubleExtra("alt", 0);
            float accuracy = data.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(10);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A point with id 0 has never been stored, so no detail row is looked up and a new one is
        // made with the default name "用户点".
        if (powerPoint.getId() != 0) {
            highCustomerPoint = RailwayPowerDataSource.getInstance(getContext()).powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
        }
        if (highCustomerPoint == null) {
            Log.w("wgg", "PowerHighCustomerPoint 未发现 ,  point_id=" + powerPoint.getId());
            highCustomerPoint = new PowerHighCustomerPoint();
            highCustomerPoint.setLocalTime(System.currentTimeMillis());
            highCustomerPoint.setName("用户点");
        }
        // If no network row comes back, an empty PowerNetwork is used so that later setLineId
        // calls have a target.
        belongNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (belongNetwork == null) {
            belongNetwork = new PowerNetwork();
        }
        // Resolves belongLine from the stored network first, so an existing record keeps its own
        // line rather than the remembered default.
        initNetworkEntity();
        // Only a new detail record (id 0) takes the line whose number save() last stored. If no
        // line matches that number, belongLine keeps whatever was resolved above.
        if (highCustomerPoint.getId() == 0) { //新增记录
            String belongNumber = SPUtil.getStringValue(getContext(), "KEY_LAST_BELONG_NUMBER");
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(belongNumber);
            if (line != null) {
                belongLine = line;
                belongNetwork.setLineId(line.getId());
            }
        }
    }

    void initNetworkEntity() {
        if (belongLine == null || (belongLine.getId() != belongNetwork.getLineId())) {
            if (belongNetwork.getLineId() != 0)
                belongLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(belongNetwork.getLineId());
        }
        if (networkSuperLineEntity == null || (networkSuperLineEntity.getId() != belongNetwork.getSuperLineId())) {
            if (belongNetwork.getSuperLineId() != 0)
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(belongNetwork.getSuperLineId());
        }
        if (networkSuperPoint == null || (networkSuperPoint.getId() != belongNetwork.getSuperPointId())) {
            if (belongNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(belongNetwork.getSuperPointId());
                // Uses the point just loaded above to fetch its type-specific entity.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInputData runs before any view work, because initView, initPhotoData and
        // showPoleInfo read the records. showBelongInfo comes last since it needs the views found
        // by initBelongBarView inside initView.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_high_customer_point);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();

        showBelongInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen and refills the fields from memory. Each setText
        // fires the text watchers, which parse the values back into the records.
        showLocationData();
        showPoleInfo();
    }

    void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        edtName = (EditText) findViewById(R.id.edt_number);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);
        btnUpload = (Button) findViewById(R.id.btnUpload);
    }

    private void initView() {
        // An id above 0 means the detail record is stored, so the edit title is shown and deletion
        // is offered; new records hide the delete button.
        if (highCustomerPoint.getId() > 0) {
            layoutStatusBarTitle.setText("高压用户点编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("高压用户点采集");
            btnDelete.setVisibility(View.GONE);
        }
        // In the personal GPS app mode the upload button is hidden, leaving only the local save.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initBelongBarView();
    }

    /**
     * Mirrors each edit into the records immediately, so save() reads the objects rather than the
     * views.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty text returns early, so clearing the field keeps the previous coordinates
                // instead of zeroing them.
                String str = s.toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                // Parses "lat,lon,alt". Any part that fails stays 0, and a bad lon also skips alt.
                // For example, "30.5,114.2" gives alt 0 from the missing third part, and
                // "30.5,x,12" gives lon 0 and alt 0.
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] split = str.split(",");
                    lat = Double.parseDouble(split[0].trim());
                    try {
                        lon = Double.parseDouble(split[1].trim());
                        alt = Double.parseDouble(split[2].trim());
                    } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    }
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The description is stored as typed, including empty text.
                highCustomerPoint.setDesc(s.toString());
            }
        });

        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                highCustomerPoint.setName(s.toString());
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Shows photo slots in a four-column vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty image means the slot has no photo yet. Capture is allowed only once the
                // record has a name, because the name becomes the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(highCustomerPoint.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                    } else {
                        capturePhoto(entity);
                    }
                } else {
                    new AlertDialog
                            .Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String imgLocalName = entity.getImg();
                                    // Local photos are stored by file name under GPSToolBox/site
                                    // on external storage, the same directory capturePhoto writes
                                    // to.
                                    String currentFileDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                                    String fileFullPath = String.format("%s/%s", currentFileDirPath, imgLocalName);
                                    File file = new File(fileFullPath);

                                    // Null names and http URLs skip the existence check. A local
                                    // name whose file is gone shows a toast and stops before the
                                    // viewer opens.
                                    if (imgLocalName == null || imgLocalName.startsWith("http")) {
                                        //do nothing
                                    } else if (!file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The viewer gets every image path from the adapter plus the
                                    // tapped index, so it can open on the tapped photo.
                                    ArrayList<String> imgsFullPath = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgsFullPath);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            capturePhoto(entity);
                        }
                    }).show();
                }
            }
        });

    }

    /**
     * Builds the single photo slot, named "用户点", with the record's current image. save() and
     * onActivityResult find this slot by that same name, so the label must stay in step with them.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem("用户点", highCustomerPoint.getImageFull());
        boxPhotoAdapter.add(item);
    }

    void showPoleInfo() {
        edtName.setText(highCustomerPoint.getName());
        edtDesc.setText(highCustomerPoint.getDesc());
    }

    void showLocationData() {
        // Latitude and longitude keep full precision through String.valueOf, but altitude is
        // rounded to two decimals. After the watcher re-parses the text, an altitude of 12.3456 is
        // stored as 12.35.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * If the settings hold no location, the method returns silently and nothing changes. This is
     * the only path besides initInputData that sets accuracy.
     */
    public void onClickFreshLocation(View view) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * On confirmation, deletes the detail record through the data source and returns RESULT_OK
     * with "deleted" set to true, so the caller can refresh its list.
     */
    public void onClickDelete(View view) {
        new AlertDialog
                .Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(highCustomerPoint);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent data = new Intent();
                        data.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    /**
     * cacheOnly is true from the save button and false from the upload button.
     */
    void save(boolean cacheOnly) {
        if (belongLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // The line number is remembered before the change check, so even an unchanged save sets
        // the default line for the next new record.
        SPUtil.saveString(getContext(), "KEY_LAST_BELONG_NUMBER", belongLine.getNumber());

        // Copies the slot's image into the record before checkUpdate, so that a newly taken photo
        // counts as a change.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("用户点".equals(item.getName())) {
                highCustomerPoint.setImageFull(item.getImg());
            }
        }
        // The OR stops at the first object whose check reports a change.
        boolean needUpdate = RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(highCustomerPoint)
                || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(belongNetwork);
        if (!needUpdate) {
            // With no change, the screen closes when caching only, or when all three records have
            // local time equal to server time. Otherwise an upload still proceeds, for example for
            // a point whose local time differs from its server time.
            if (cacheOnly || (powerPoint.getServerTime() == powerPoint.getLocalTime() && highCustomerPoint.getLocalTime() == highCustomerPoint.getServerTime()
                    && belongNetwork.getLocalTime() == belongNetwork.getServerTime())) {
                Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cacheOnly);
                finish();
                return;
            }
        }
        if (cacheOnly) { //缓存本地
            Log.i("wgg", "缓存本地--->");
            // Saving shows progress. An error shows the message and closes the dialog after 3000
            // ms while keeping the screen open for another try. Success closes the dialog and the
            // screen.
            RailwayPowerDataSource.getInstance(getContext()).cacheHighCustomerPoint(powerPoint, highCustomerPoint, belongNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String err) {
                    progressMsgDialog.fail(err);
                    progressMsgDialog.cancel(3000L);
                }

                @Override
                public void onFinish() {
                    progressMsgDialog.cancel();
                    finish();
                }
            });
        } else {  //提交数据到云端
            Log.i("wgg", "提交云端--->");

        }
    }


    /**
     * Remembers which slot the camera is filling, because the result arrives later in
     * onActivityResult. It is null if no capture was started from this instance.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Requires a belonging line because the file name and watermark use its name and number. For
     * line name A, number 12 and slot 用户点, the name is "A-12-用户点_" plus the minute-level date and
     * ".jpg", passed through StringUtils.transformName.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        if (belongLine == null) {
            Toast.makeText(getBaseActivity(), "先选择高压用户", Toast.LENGTH_SHORT).show();
            return;
        }
        capturingPhoto = entity;
        // The watermark uses six decimals for latitude and longitude, unlike the full-precision
        // text in the location field.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        // One Date feeds both the file name and the watermark time, so the two agree.
        Date now = new Date();
        String nowDate = StringTools.sdf_ymdhm.format(now);
        String sysTime = StringTools.sdf_full.format(now);

        WatermarkConfig config = new WatermarkConfig();
        String fileName;

        fileName = StringUtils.transformName(String.format(Locale.ROOT, "%s-%s-%s_%s.jpg", belongLine.getName(), belongLine.getNumber(), entity.getName(), nowDate));
        config.addCustom(new WatermarkConfig.SubItem("户名", belongLine.getName(), false, false));
        config.addCustom(new WatermarkConfig.SubItem("户号", belongLine.getNumber(), false, false));
        config.setTitle(highCustomerPoint.getName());
        config.setLocation(location);
        config.setSysTime(sysTime);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fileName);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            try {
                // The picker returns the line number, which is used to look up the line and set
                // the network's line id. initNetworkEntity then reloads the cached entities before
                // the bar and fields are refreshed.
                String number = data.getStringExtra("number");
                data.getStringExtra("name");
                belongLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                belongNetwork.setLineId(belongLine.getId());
                initNetworkEntity();

                showBelongInfo();
                showPoleInfo();
            } catch (Exception e) {
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            try {
                String path = data.getStringExtra("path");
                // Keeps only the text after the last slash, because photos are resolved by name
                // against the site directory. For example, ".../GPSToolBox/site/a.jpg" is stored
                // as "a.jpg".
                String name = path.substring(path.lastIndexOf("/") + 1);
                Log.d("wgg", "path=" + path + "   name=" + name);
                // If no slot was remembered, the result goes to the slot named "用户点".
                if (capturingPhoto == null) {
                    for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
                        if ("用户点".equals(item.getName())) {
                            capturingPhoto = item;
                        }
                    }
                }
                capturingPhoto.setImg(name);
                boxPhotoAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Results for every request code are also passed to the superclass after they are handled
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private TextView tvBelongTitle;
    private TextView tvBelongNumberLabel;
    private EditText edtBelongNumber;
    private TextView tvBelongNameLabel;
    private EditText edtBelongName;

    /**
     * Called from initView; it binds the belonging-bar views that showBelongInfo fills.
     */
    private void initBelongBarView() {
        tvBelongTitle = (TextView) findViewById(R.id.tv_belong_title);
        tvBelongNumberLabel = (TextView) findViewById(R.id.tv_belong_number_label);
        edtBelongNumber = (EditText) findViewById(R.id.edt_belong_number);
        tvBelongNameLabel = (TextView) findViewById(R.id.tv_belong_name_label);
        edtBelongName = (EditText) findViewById(R.id.edt_belong_name);

        llBelongBar = (LinearLayout) findViewById(R.id.ll_belong_bar);
    }

    /**
     * Opens the line list in pick mode with type 3. The chosen number comes back under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    public void onClickSelectBelongInfo(View view) {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 3);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Has three cases. With no line and no line id, both fields are cleared. With an id but no
     * matching line, the number field shows "未找到[id]" in red, for example 未找到[42]. With a line,
     * its name and number are shown in blue.
     */
    private void showBelongInfo() {
        if (belongLine == null) {
            if (belongNetwork == null || belongNetwork.getLineId() == 0) {
                edtBelongNumber.setText(null);
                edtBelongName.setText(null);
            } else {
                edtBelongNumber.setText(String.format(Locale.ROOT, "未找到[%d]", belongNetwork.getLineId()));
                edtBelongNumber.setTextColor(Color.RED);
                edtBelongName.setText(null);
            }
        } else {
            edtBelongName.setTextColor(getResources().getColor(R.color.text_blue));
            edtBelongName.setText(belongLine.getName());
            edtBelongNumber.setTextColor(getResources().getColor(R.color.text_blue));
            edtBelongNumber.setText(belongLine.getNumber());
        }
    }
}
