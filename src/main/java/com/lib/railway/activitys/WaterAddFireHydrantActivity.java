/*
 * Lets the user create or edit a fire hydrant record made of three linked entities: a PowerPoint
 * for position, a WaterFireHydrant for name, description and photo, and a PowerNetwork for the
 * owning line plus an optional upper line and point. onCreate loads or builds these from the
 * intent before any view exists, then wires the views, text watchers and photo grid. onStart
 * copies the model into the views each time the screen becomes visible. Text watchers write edits
 * straight back into the entities, pickers and the camera report back through onActivityResult,
 * and save checks for changes before caching all three entities through RailwayPowerDataSource.
 */
package com.lib.railway.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

// 添加消防栓
public class WaterAddFireHydrantActivity extends BaseActivity {
    /**
     * Preference key for the number of the line used in the last save; a new hydrant starts out
     * attached to that line.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Preference key for the last saved hydrant name, used to prefill a new hydrant's name.
     */
    public static String KEY_LAST_NAME = "last_water_fire_hydrant_name";
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;

    EditText edtName;
    ExpandRecyclerView rcylLines;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvSuperHook;
    ImageView ivChooseSuperHook;

    Button btnUpload;

    SpecialPhotoRcylAdapter boxPhotoAdapter;




    /**
     * The four model objects below are built in initInputData and edited in place by the watchers
     * and result handlers; save persists whichever of them changed.
     */
    private PowerPoint powerPoint;
    private WaterFireHydrant waterFireHydrant;
    private PowerLine powerLine;
    private PowerNetwork powerNetwork;

    /**
     * Cached lookups for the network's upper line and point, kept in step with powerNetwork's ids
     * by initNetworkEntity.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    /**
     * Held as Object because getPointEntity may return one of several entity classes; it is only
     * read through PowerDaoEntityUtils.getName.
     */
    private Object networkSuperPointEntity;

    private ProgressMsgDialog progressMsgDialog;

    /**
     * Request codes that onActivityResult uses to tell the camera, line picker and upper-point
     * picker results apart.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;


    /**
     * 1、可能是新建，需要新建PowerPoint、WaterFireHydrant
     * 2、可能是编辑的已存在的
     */
    private void initInputData(Intent intent) {
        // Without an intent nothing is built, and the later view setup, which reads
        // waterFireHydrant, cannot work.
        if (intent == null) return;
        // An id of 0, the default when the extra is absent, means no stored point is looked up and
        // a new one is made.
        long pointId = intent.getLongExtra("id", 0);
        if (pointId != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(pointId);
        }
        // Also reached when a nonzero id matches no stored point; the new point then takes its
        // position from the lat, lon, alt and accuracy extras, each 0 when absent.
        if (powerPoint == null) {
            // 以下提供powerPoint 的构造函数
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            // A new point gets type code 40 and is stamped with the current time as its local
            // time.
            powerPoint.setType(40);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // An unsaved point has id 0, so no hydrant can be attached to it and the lookup is
        // skipped.
        if (powerPoint.getId() != 0) {
            waterFireHydrant = RailwayPowerDataSource.getInstance(getContext()).waterFireHydrantDao().selectByPointId(powerPoint.getId());
        }
        if (waterFireHydrant == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            // A new hydrant is prefilled with the name stored by the last save under
            // KEY_LAST_NAME.
            waterFireHydrant = new WaterFireHydrant();
            waterFireHydrant.setLocalTime(System.currentTimeMillis());
            waterFireHydrant.setName( SPUtil.getStringValue(getContext(), KEY_LAST_NAME));

        }
        // For a new point the id passed here is 0; a null result falls back to an empty network
        // whose ids are all 0.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // Resolves the line and upper point the network already refers to, before any default line
        // is applied.
        initNetworkEntity();
        // Only a hydrant that has never been stored (id 0) takes the last used line; an edited
        // record keeps its own.
        if (waterFireHydrant.getId() == 0) {

            String lastRegionNumber =  SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lastRegion = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (lastRegion != null) {
                powerLine = lastRegion;
                // Both powerLine and the network's line id are set, so the next initNetworkEntity
                // sees matching ids and does not reload.
                powerNetwork.setLineId(lastRegion.getId());
            }
        }
    }

    /**
     * Reloads each cached entity only when it is missing or its id differs from the id now in
     * powerNetwork. A zero id in the network skips the lookup, so the cached entity keeps its old
     * value.
     */
    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The typed entity is fetched from the just-loaded point so its display name can
                // be shown next to the upper line's name.
                networkSuperPointEntity =   RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and the other setup below, since they read the entities it
        // creates.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_fire_hydrant);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();
        initView();

        // Watchers are attached before onStart fills the fields, so the setText calls there flow
        // back through them into the model.
        initTextWatcher();

        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, such as after the camera or a picker closes,
        // redrawing fields from the model; edits are not lost because the watchers have already
        // written them into the model.
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    void findView() {
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);

        edtName = findViewById(R.id.edt_number);
        rcylLines = findViewById(R.id.rcyl_lines);
        edtLocation = findViewById(R.id.edt_location);
        edtDesc = findViewById(R.id.edt_desc);
        rcylPhotos = findViewById(R.id.rcyl_photos);
        tvTansline = findViewById(R.id.tv_tansline);
        ivChooseTansline = findViewById(R.id.iv_choose_tansline);
        tvSuperHook = findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = findViewById(R.id.iv_choose_super_hook);

        btnUpload = findViewById(R.id.btnUpload);
    }

    private void initView() {
        // A stored hydrant has a positive id, which switches the title to editing and makes
        // deletion available.
        if (waterFireHydrant.getId() > 0) {
            layoutStatusBarTitle.setText("消防栓编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("消防栓采集");
            btnDelete.setVisibility(View.GONE);
        }

        // In the GPS personal app variant the upload button is hidden and only local saving is
        // offered.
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
    /**
     * Keeps the model in step with the three text fields on every change, including changes made
     * by setText in onStart.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                String location = s.toString();
                // An emptied field leaves the last coordinates in the point unchanged.
                if (TextUtils.isEmpty(location)) return;
                // Parsing stops at the first bad or missing part and the rest stay 0; for example
                // "30.5,114.2" sets lat 30.5 and lon 114.2, then arr[2] throws and alt is set to
                // 0.
                double lat = 0d, lon = 0d, alt = 0d;
                try {
                    String[] arr = location.split(",");
                    lat = Double.parseDouble(arr[0].trim());
                    lon = Double.parseDouble(arr[1].trim());
                    alt = Double.parseDouble(arr[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {    }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterFireHydrant.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterFireHydrant.setName(s.toString());
            }
        });
    }

    /**
     * Four-column grid of named photo slots.
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {


                // An empty slot goes straight to the camera, but only once a name exists, because
                // the name is part of the image file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterFireHydrant.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Stored image values are file names resolved under
                                    // GPSToolBox/site on external storage, the same folder
                                    // capturePhoto writes to; values starting with "http" skip the
                                    // local file check.
                                    String imgName = entity.getImg();
                                    String localPath = String.format("%s/%s",
                                            android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site",
                                            imgName);
                                    File file = new File(localPath);
                                    if (imgName != null && !imgName.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The browser gets every slot's full path and opens at the
                                        // tapped position.
                                        ArrayList<String> urls = boxPhotoAdapter.getImgsFullPath();
                                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                        intent.putStringArrayListExtra("imgs", urls);
                                        intent.putExtra("position", position);
                                        startActivity(intent);
                                    }
                                }
                            }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            capturePhoto(entity);
                        }
                    })
                            .show();
                }

            }
        });
    }
    /**
     * Builds the single photo slot, labelled "全貌", from the hydrant's stored full view image; save
     * copies it back by matching that same label.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();

        SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterFireHydrant.getImageFull());
        boxPhotoAdapter.add(entity);

    }

    void showPoleInfo() {
        // setText on a null value shows empty text, and the watcher then stores an empty string
        // back into the hydrant.
        edtName.setText(waterFireHydrant.getName());
        edtDesc.setText(waterFireHydrant.getDesc());
    }

    private void showTransLineIAndSuperNetworkInfo() {
        if (powerLine == null) {
            if (powerNetwork != null && powerNetwork.getLineId() != 0) {
                // A nonzero line id with no matching line is shown in red as "未找到[id]"; for line
                // id 57 it reads "未找到[57]".
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            } else {
                tvTansline.setText(null);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }

        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // 上级线路与本线路相同时只显示上级点名称
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }
    /**
     * Latitude and longitude keep their full string form while altitude is rounded to two
     * decimals; lat 30.5, lon 114.25, alt 12.3 gives "30.5,114.25,12.30". The watcher then parses
     * this text back into the point.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()));
    }


    /**
     * Overwrites position and accuracy with the current fix from HighvoltageSettings; with no fix
     * yet nothing changes.
     */
    public void onClickFreshLocation(View v) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) return;
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for confirmation, deletes the hydrant through the data source, then returns RESULT_OK
     * with "deleted" set to true so the caller can react.
     */
    public void onClickDelete(View v) {
        new AlertDialog.Builder(getActivity()).setMessage("仅能删除本地缓存，确定要删除数据吗？").setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        RailwayPowerDataSource.getInstance(getContext())
                                .delete(waterFireHydrant);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing.
                    }
                }).show();
    }
    public void onClickUpload(View v) {
        save(false);
    }
    public void onClickSave(View v) {
        save(true);
    }

    /**
     * cached is true for a local save from onClickSave and false for onClickUpload.
     */
    void save(boolean cached) {

        // A line is required before saving; without one a toast is shown and nothing is stored.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        // Remembers this line and name so the next new hydrant starts with them (see
        // initInputData).
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterFireHydrant.getName());
        // Copies the captured image name from the "全貌" slot into the hydrant before the change
        // check, so a new photo counts as a change.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                waterFireHydrant.setImageFull(item.getImg());
            }
        }
        // Leaves without writing when none of the three entities reports an update and either this
        // is a local save or every entity's local time equals its server time.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterFireHydrant)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                 && (cached || (powerPoint.getServerTime() == powerPoint.getLocalTime() && waterFireHydrant.getLocalTime() == waterFireHydrant.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))

        ) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cached);
            finish();
            return;
        }
        if (cached) {
            Log.i("wgg", "缓存本地--->");
            // The callback drives the progress dialog: it is shown while saving, shows the error
            // and is cancelled with a 3000 delay on failure, and is closed on success along with
            // the activity.
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterFireHydrant(powerPoint, waterFireHydrant, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String err) {
                    progressMsgDialog.fail(err);
                    progressMsgDialog.cancel(3000);
                }

                @Override
                public void onFinish() {
                    progressMsgDialog.cancel();
                    finish();
                }
            });
        }
    }


    /**
     * Opens the line list in pick mode with type 0; the chosen line's number comes back to
     * onActivityResult.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Opens the data list in mode 1 to pick an upper line and point, which come back as ids.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }


    /**
     * Slot whose photo is being taken; onActivityResult writes the returned file name into it.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {

        capturingPhoto = entity;

        // The watermark shows lat and lon with six decimals and altitude with two.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String nowStr = StringTools.sdf_ymdhm.format(now);
        String sysTime = StringTools.sdf_full.format(now);

        WatermarkConfig watermarkConfig = new WatermarkConfig();

        // The file name joins hydrant name, slot label and a minute timestamp, then passes through
        // StringUtils.transformName.
        String imgName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", waterFireHydrant.getName(), entity.getName(), nowStr));
        String path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site" + "/" + imgName;
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s", waterFireHydrant.getName(), entity.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(sysTime);
        watermarkConfig.setPath(path);

        // The watermark settings, including the target path, are handed to HighvoltageSettings,
        // which starts the capture and reports back with REQUEST_CODE_CAPTURE_PHOTO.
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAPTURE_PHOTO){
            if (resultCode != Activity.RESULT_OK) return;
            try {
                String imgPath = data.getStringExtra("path");
                // Only the part after the last "/" is kept, so ".../GPSToolBox/site/a.jpg" stores
                // "a.jpg"; the view dialog rebuilds the full path from it.
                String imgName = imgPath.substring(imgPath.lastIndexOf("/") + 1);
                Log.d("wgg", "path=" + imgPath + "   name=" + imgName);

                capturingPhoto.setImg(imgName);
                boxPhotoAdapter.notifyDataSetChanged();

            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception ignored) {
                }
            }
        }

        else if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
            if (resultCode != Activity.RESULT_OK) return;
            try {
                String number = data.getStringExtra("number");
                data.getStringExtra("name");
                // If no line has this number, powerLine becomes null and the next line throws; the
                // exception is swallowed, so the network keeps its old line id.
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                powerNetwork.setLineId(powerLine.getId());
                // Refreshes the cached entities against the new id, then redraws the line and
                // upper point labels.
                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();

            } catch (Exception ignored) {
            }
        }
        else if (requestCode == REQUEST_CODE_PICK_HOOK_ITEM_INFO) {
            if (resultCode != Activity.RESULT_OK) return;
            try {
                long lineId = data.getLongExtra("result_key_line_id", 0);
                long pointId = data.getLongExtra("result_key_point_id", 0);

                // Both ids default to 0 when the extras are missing; initNetworkEntity then keeps
                // its existing cached entities.
                powerNetwork.setSuperLineId(lineId);
                powerNetwork.setSuperPointId(pointId);
                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();

            } catch (Exception ignored) {
            }
        }

        // Reached for every request code, including ones this class does not handle.
        super.onActivityResult(requestCode, resultCode, data);

    }

}
