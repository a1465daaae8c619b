/*
 * Creates or edits a water disinfection device, which is stored as three linked records: a point
 * holding the position, a device holding the name, description and photo, and a network record
 * holding the owning line and a superior line and point. onCreate loads these records or builds
 * new ones, then creates the views and attaches text watchers. onStart copies the records into the
 * views, and the watchers write any edits back into the same objects. The pickers and the camera
 * return through onActivityResult, which updates the network ids or the photo item. save writes
 * all three records to the local cache through RailwayPowerDataSource.
 */
package com.lib.railway.activitys;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WaterAddDisinfectionActivity extends BaseActivity {

    /**
     * Preference key holding the number of the line picked last; save writes it and initInputData
     * reads it back only for a new device.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Preference key holding the last saved device name, used to prefill the name of a new device.
     */
    public static String KEY_LAST_NAME = "last_water_disinfection_name";

    private PowerPoint powerPoint;//--->消毒设备是点设备
    private WaterDisinfectionDevice waterDisinfectionDevice;
    private PowerNetwork powerNetwork;//--->从基站表里取出的表，关联到线路表（归属）、上端点分表（上级)
    /**
     * Superior line resolved from powerNetwork's superior line id by initNetworkEntity; the
     * superior field shows its name.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    /**
     * Entity of the superior point as returned by getPointEntity, kept untyped; its display name
     * comes from PowerDaoEntityUtils.getName.
     */
    private Object networkSuperPointEntity;
    /**
     * Owning line; save refuses to run while this is null.
     */
    private PowerLine powerLine;

    TextView layoutStatusBarTitle, tvTansline, tvSuperHook;
    ImageView layoutStatusBarBack;
    EditText edtName, edtDesc, edtLocation;
    ImageView ivChooseTansline, ivChooseSuperHook;
    Button btnDelete, btnUpload;

    ExpandRecyclerView rcylPhotos, rcylLines;

    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * Photo slot that capturePhoto is filling, remembered so onActivityResult can store the
     * captured file name on it.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Request codes that onActivityResult uses to tell the camera, line picker and superior picker
     * results apart.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;//上级钩棒属性选择
    private ProgressMsgDialog progressMsgDialog;

    /**
     * Resolves the point, device and network records from the intent extras and the data source,
     * creating blank ones where nothing is found; a null intent leaves every record null.
     */
    private void initInputData(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // An id of 0, also the default when the extra is absent, means a new point, so no lookup
        // is made.
        long pointId = intent.getLongExtra("id", 0);
        if (pointId != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(pointId);
        }
        // When no stored point exists, a new one is built from the lat, lon, alt and accuracy
        // extras, each defaulting to 0, with its local time set to now.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(39);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // An unsaved point has id 0, so no device can reference it yet and the query is skipped.
        if (powerPoint.getId() != 0) {
            waterDisinfectionDevice = RailwayPowerDataSource.getInstance(getContext()).waterDisinfectionDeviceDao()
                    .selectByPointId(powerPoint.getId());
        }
        // A new device starts with the name saved by the previous save, so repeated captures keep
        // a common name.
        if (waterDisinfectionDevice == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterDisinfectionDevice = new WaterDisinfectionDevice();
            waterDisinfectionDevice.setLocalTime(System.currentTimeMillis());

            waterDisinfectionDevice.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        //--->查询从基站表里取出的表
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        // A missing network row is replaced by an empty one so later setters and getters never see
        // null.
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        initNetworkEntity();
        //--->如果是新建的设备，则读取上次选择的线路归属
        if (waterDisinfectionDevice.getId() == 0) {
            // If no line matches the stored number, powerLine keeps whatever initNetworkEntity
            // resolved, and the network line id is left unchanged.
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lastRegion = RailwayPowerDataSource.getInstance(getContext())
                    .getLineByNumber(lastRegionNumber);
            if (lastRegion != null) {
                this.powerLine = lastRegion;
                powerNetwork.setLineId(lastRegion.getId());
            }
        }
    }

    /**
     * Re-queries each cached entity only when it is missing or its id no longer matches the id
     * stored in powerNetwork; an id of 0 leaves the cached entity as it was.
     */
    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                powerLine = RailwayPowerDataSource.getInstance(getContext())
                        .powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext())
                        .powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext())
                        .getPointById(powerNetwork.getSuperPointId());
                // The superior point's typed entity is derived from the point just loaded, so both
                // are refreshed together.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext())
                        .getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // initInputData must run before initView, which reads the device id to choose edit or
        // capture mode, and before initPhotoData, which reads the device's stored image.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_disinfection);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();

        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected void onStart() {
        // Runs every time the screen becomes visible, including after returning from a picker or
        // the camera, so the views always reflect the current records; setting the text also fires
        // the watchers attached in onCreate.
        super.onStart();

        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);
        edtName = (EditText) findViewById(R.id.edt_number);
        rcylLines = findViewById(R.id.rcyl_lines);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);

        tvTansline = findViewById(R.id.tv_tansline);
        ivChooseTansline = findViewById(R.id.iv_choose_tansline);
        tvSuperHook = findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = findViewById(R.id.iv_choose_super_hook);
        btnUpload = findViewById(R.id.btnUpload);
    }

    private void initView() {
        // A stored device (id above 0) opens in edit mode with a delete button; a new one hides
        // it.
        if (waterDisinfectionDevice.getId() > 0) {
            layoutStatusBarTitle.setText("消毒设备编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("消毒设备采集");
            btnDelete.setVisibility(View.GONE);
        }

        // The upload button is hidden when the settings report the personal app.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseHookItem();
            }
        });
    }

    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Parses "lat,lon,alt" back into the point; an empty field leaves the point
                // unchanged.
                String rawLocationString = s.toString();
                if (TextUtils.isEmpty(rawLocationString)) {
                    return;
                }
                // Values parsed before a failure are kept and the rest stay 0, e.g. "30.5,114.2"
                // sets lat 30.5 and lon 114.2 but alt 0.
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] splitStrings = rawLocationString.split(",");
                    lat = Double.parseDouble(splitStrings[0].trim());
                    lon = Double.parseDouble(splitStrings[1].trim());
                    alt = Double.parseDouble(splitStrings[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterDisinfectionDevice.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterDisinfectionDevice.setName(s.toString());
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Photo slots are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts a capture; the name is required first because capturePhoto
                // builds the file name and watermark title from it.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterDisinfectionDevice.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    new android.app.AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息").setNegativeButton("查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String imgPath = entity.getImg();
                            // Stored images are bare file names, resolved against the
                            // GPSToolBox/site folder on external storage where capturePhoto saves
                            // them.
                            String filepath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + "/GPSToolBox/site", imgPath);
                            File file = new File(filepath);
                            // Paths starting with http are treated as remote and skip the local
                            // existence check.
                            if (imgPath != null && !imgPath.startsWith("http") && !file.exists()) {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The viewer receives every slot's full path and opens at the tapped
                            // position.
                            ArrayList<String> imgPaths = boxPhotoAdapter.getImgsFullPath();
                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", imgPaths);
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
     * Builds the single full-view slot from the device's stored image; save copies the image back
     * by matching this same slot name.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterDisinfectionDevice.getImageFull());
        boxPhotoAdapter.add(item);
    }

    void showPoleInfo() {
        edtName.setText(waterDisinfectionDevice.getName());
        edtDesc.setText(waterDisinfectionDevice.getDesc());
    }

    /**
     * Shows the owning line and the superior item; an id that is set but could not be resolved is
     * shown in red as its raw id so the user can see the link is broken.
     */
    private void showTransLineIAndSuperNetworkInfo() {
        if (powerLine == null) {
            if (this.powerNetwork == null || this.powerNetwork.getLineId() == 0) {
                tvTansline.setText(null);
            } else {
                tvTansline.setText(String.format(Locale.ROOT
                        , "未找到[%d]", this.powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }

        if (networkSuperLineEntity == null) {
            if (this.powerNetwork == null || this.powerNetwork.getSuperPointId() == 0) {
                tvSuperHook.setText(null);
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT
                        , "未找到[%d-%d]", this.powerNetwork.getSuperLineId(), this.powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            }
        } else {
            // When the superior line equals the owning line, e.g. both id 7, only the point name
            // is shown; otherwise the line name is prefixed.
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // 上级线路与归属线路相同时只显示上级点名称
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s"
                    , powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName()
                    , PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    /**
     * Latitude and longitude keep full precision via String.valueOf, but altitude is shown with
     * two decimals; since the location watcher parses this text back, the stored altitude is
     * rounded, e.g. 12.3456 becomes 12.35.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT
                , "%s,%s,%.2f"
                , String.valueOf(powerPoint.getLat())
                , String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * Overwrites the point with the latest fix from HighvoltageSettings; without a fix it does
     * nothing.
     */
    public void onClickFreshLocation(View view) {
        Location loc = HighvoltageSettings.getInstance().getLocation();
        if (loc == null) {
            return;
        }
        powerPoint.setLat(loc.getLatitude());
        powerPoint.setLon(loc.getLongitude());
        powerPoint.setAlt(loc.getAltitude());
        powerPoint.setAccuracy(loc.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * Confirms, then deletes the device record from the local data source and returns a result
     * with deleted set to true so the caller can refresh.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //---> delete
                        RailwayPowerDataSource.getInstance(getContext()).delete(waterDisinfectionDevice);

                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        //---> done
                        Intent intent = new Intent();
                        // The caller reads this flag to tell a deletion apart from an ordinary
                        // save.
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                }).show();
    }

    /**
     * Calls save with cache set to false.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    //--->先本地保存到缓存
    public void onClickSave(View view) {
        save(true);
    }

    //--->保存到本地数据库进入缓存队列中，不代表会进行即时上传
    void save(boolean cache) {

        // An owning line is required before anything is stored.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        //---> 保存最近一次选择
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        //---> 保存最近一次选择
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterDisinfectionDevice.getName());
        //--->照片
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            // Copies the photo slot's file name onto the device so checkUpdate sees photo changes.
            if ("全貌".equals(item.getName())) {
                waterDisinfectionDevice.setImageFull(item.getImg());
            }
        }
        // Exits without writing when none of the three records reports a change and, unless
        // caching, all three also have equal server and local times; e.g. opening a record and
        // pressing save with no edits just closes the screen.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterDisinfectionDevice)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                && (cache || powerPoint.getServerTime() == powerPoint.getLocalTime()
                && waterDisinfectionDevice.getLocalTime() == waterDisinfectionDevice.getServerTime()
                && powerNetwork.getLocalTime() == powerNetwork.getServerTime())) {
            //本地未更新值，否则再次缓存一次
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
        } else {
            // Caching stores all three records together through the data source, which reports
            // progress, error and finish through the callback.
            if (cache) {
                //---> 缓存本地
                Log.i("wgg", "缓存本地--->");
                RailwayPowerDataSource.getInstance(getContext()).cacheWaterDisinfectionDevice(powerPoint, waterDisinfectionDevice, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在保存..");
                    }

                    @Override
                    public void onError(String msg) {
                        progressMsgDialog.fail(msg);
                        // On failure the message stays visible for 3000 ms before the dialog
                        // closes, and the screen stays open so the user can retry.
                        progressMsgDialog.cancel(3 * 1000L);
                    }

                    @Override
                    public void onFinish() {
                        // On success the dialog closes and the screen finishes.
                        progressMsgDialog.cancel();
                        finish();
                    }
                });
            }
        }

    }

    /**
     * Opens the line list in pick mode with type 0; onActivityResult reads the picked line number
     * from the result.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Opens the data list with KEY_MODE 1; the result carries the superior line and point ids.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    //---> 拍摄照片并设置水印
    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        // Stored so onActivityResult knows which slot the returned photo belongs to.
        capturingPhoto = entity;
        // The watermark shows latitude and longitude with six decimals and altitude with two.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f"
                , powerPoint.getLat()
                , powerPoint.getLon()
                , powerPoint.getAlt());
        Date date = new Date();
        // One date is formatted twice: the shorter format goes into the file name and the full one
        // into the watermark time.
        String simpleDateTime1 = StringTools.sdf_ymdhm.format(date);
        String simpleDateTime2 = StringTools.sdf_full.format(date);
        //--->
        WatermarkConfig watermarkConfig = new WatermarkConfig();
        // The file name joins device name, slot name and time, passed through
        // StringUtils.transformName; it lands in the same folder the viewer reads from.
        String filename = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg",
                waterDisinfectionDevice.getName(), entity.getName(), simpleDateTime1));
        //--->
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s",
                waterDisinfectionDevice.getName(), entity.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(simpleDateTime2);
        watermarkConfig.setPath(
                Environment.getExternalStorageDirectory().getAbsolutePath() +
                        "/GPSToolBox/site"
                        + "/" + filename);
        // Starts the camera through HighvoltageSettings with the watermark settings; the result
        // returns under REQUEST_CODE_CAPTURE_PHOTO.
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO
                , watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns early and skips the call to super; results are shown again
        // when onStart runs.
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Only the file name after the last slash is kept, matching how slots store
                    // images; a null intent or path throws and is caught, leaving the slot
                    // unchanged.
                    String imgPath = data.getStringExtra("path");
                    String imgName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + imgPath + "   name=" + imgName);

                    capturingPhoto.setImg(imgName);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case REQUEST_CODE_PICK_TRANS_LINE_INFO://配变信息
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");
                    // The line is looked up locally by the returned number; if none is found the
                    // getId call throws and the exception is swallowed, so the network line id
                    // stays as before.
                    powerLine = RailwayPowerDataSource.getInstance(getContext())
                            .powerLineDao().selectByNumber(number);
                    // Setting the id before initNetworkEntity keeps powerLine's id equal to the
                    // network's, so it is not queried again.
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;

            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: //配变下级网络信息
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Missing extras default to 0, which initNetworkEntity treats as unset and
                    // skips.
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;
        }
        // Reached only when no case returned early.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
