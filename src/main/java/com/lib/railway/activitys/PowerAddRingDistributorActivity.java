/*
 * Collects or edits one ring distributor record (named as a circuit breaker in its own comment)
 * through a form screen. onCreate loads or creates three linked entities: the located point, the
 * distributor, and its network link. It then builds the form, and every onStart copies those
 * entities back into the fields. Text watchers write edits straight back into the same shared
 * entity objects. The line picker, the connection picker and the camera each report through
 * onActivityResult, which updates the network link or the photo slot. save() checks for changes
 * and writes a local draft through RailwayPowerDataSource.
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
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 断路器
 */
public class PowerAddRingDistributorActivity extends BaseActivity {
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

    /**
     * Shows save progress and errors for the asynchronous draft write started in save().
     */
    private ProgressMsgDialog progressMsgDialog;
    private PowerPoint powerPoint;
    /**
     * Shared by the form watchers, the photo slot and save(); an id of 0 means the record has not
     * been stored yet.
     */
    private PowerRingDistributor powerRingDistributor;//断路器
    /**
     * Holds the line id and the upstream line and point ids; the picker results write into it and
     * initNetworkEntity() reads it.
     */
    private PowerNetwork powerNetwork;//网络关系
    private PowerLine powerLine;//线路

    /**
     * Resolved from networkSuperPoint by getPointEntity(); only its display name is used, through
     * PowerDaoEntityUtils.getName().
     */
    private Object networkSuperPointEntity;//所接电杆
    private PowerLine networkSuperLineEntity;// 超级线路
    private PowerPoint networkSuperPoint;//超级电杆

    SpecialPhotoRcylAdapter boxPhotoAdapter;


    /**
     * SharedPreferences key. save() stores the name of a new record under it, and initInputData()
     * pre-fills the next new record with it.
     */
    public static String KEY_LAST_NAME = "s_ring_distributor";
    /**
     * Read in initInputData() to preselect a line for a new record; nothing in this class writes
     * it.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";


    @Override
    protected void onStart() {
        super.onStart();
        // Each setText here fires the matching text watcher, which writes the value back into the
        // entities. This refresh therefore also re-normalises the stored values, for example the
        // altitude to two decimals.
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    /**
     * Resolves the point from the "id" extra, or builds a new type-5 point from the
     * lat/lon/alt/accuracy extras. It then loads that point's distributor and network link,
     * creating empty ones when none exist. A null intent leaves every entity null, and the later
     * view setup depends on them.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        long id = intent.getLongExtra("id", 0);
        // The default of 0 marks a new capture, so the point database is queried only for a real
        // id.
        if (id != 0) {//加载本地
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0D);
            double lon = intent.getDoubleExtra("lon", 0D);
            double alt = intent.getDoubleExtra("alt", 0D);
            float accuracy = intent.getFloatExtra("accuracy", 0f);
            powerPoint = new PowerPoint();
            powerPoint.setType(5);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A freshly built point has id 0, so the distributor lookup is skipped and a new
        // distributor is created below.
        if (powerPoint.getId() != 0) {
            powerRingDistributor = RailwayPowerDataSource.getInstance(getContext()).powerRingDistributorDao().selectByPointId(powerPoint.getId());
        }
        if (powerRingDistributor == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            powerRingDistributor = new PowerRingDistributor();
            powerRingDistributor.setLocalTime(System.currentTimeMillis());
            powerRingDistributor.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        // The query also runs for point id 0. When it finds nothing, an empty network link is
        // used, whose line and upstream ids are presumably 0.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        initNetworkEntity();

        // Only a record that has never been stored gets the remembered line. An edited record
        // keeps the line resolved from its own network link.
        if (powerRingDistributor.getId() == 0) {
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine selectedLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (selectedLine != null) {
                powerLine = selectedLine;
                powerNetwork.setLineId(powerLine.getId());
            }
        }

    }

    /**
     * Re-resolves the cached line, upstream line and upstream point whenever the held entity is
     * missing or its id no longer matches the network link. When the link id is 0, nothing is
     * loaded and the entity already held stays as it is.
     */
    void initNetworkEntity() {//加载关联对象实体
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
                // The entity lookup depends on the point just loaded, so these two calls must stay
                // in this order.
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInputData() must run before the view setup, because initView() and initPhotoData()
        // read powerRingDistributor. The adapter must exist before initPhotoData() fills it.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_ring_distributor);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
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
        // A positive id means the record is already stored, so the screen switches to edit mode
        // and offers deletion.
        if (powerRingDistributor.getId() > 0) {
            layoutStatusBarTitle.setText("断路器编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("断路器采集");
            btnDelete.setVisibility(View.GONE);
        }
        // In the personal-app configuration, only the local draft path stays available.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Expects "lat,lon,alt". For example, "30.5,114.2" sets lat 30.5 and lon 114.2,
                // and strs[2] throws so alt becomes 0. An empty field returns before this point
                // and leaves the point untouched.
                String locationStr = s.toString();
                if (TextUtils.isEmpty(locationStr)) {
                    return;
                }
                String[] strs = null;
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    strs = locationStr.split(",");
                    lat = Double.parseDouble(strs[0].trim());
                    lon = Double.parseDouble(strs[1].trim());
                    alt = Double.parseDouble(strs[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
                    // incomplete or invalid input: the remaining values stay 0
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerRingDistributor.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerRingDistributor.setName(s.toString());
            }
        });

    }


    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four photo tiles per row, laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty tile starts a capture. The name is required first because
                // capturePhoto() builds the file name and watermark title from it.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerRingDistributor.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String imgName = entity.getImg();
                                    // Stored images hold only a file name, relative to the same
                                    // GPSToolBox/site directory that capturePhoto() writes into.
                                    String imgFullPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
                                    File imageFile = new File(imgFullPath);
                                    // Names starting with "http" are treated as remote and skip
                                    // the file-exists check. A local name whose file is gone only
                                    // shows a toast.
                                    if (imgName != null && !imgName.startsWith("http") && !imageFile.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The browser gets every tile's full path plus the clicked
                                        // position, so it can page through all photos.
                                        ArrayList<String> pathList = boxPhotoAdapter.getImgsFullPath();
                                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                        intent.putStringArrayListExtra("imgs", pathList);
                                        intent.putExtra("position", position);
                                        startActivity(intent);
                                    }

                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    capturePhoto(entity);
                                }
                            }).show();
                }

            }
        });
    }

    void initPhotoData() {
        boxPhotoAdapter.clear();
        // The only photo slot. save() finds it again by the label "全貌", so the label here and
        // there must stay identical.
        SpecialPhotoRcylAdapter.PhotoItem fullPhotoEntity = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerRingDistributor.getImageFull());
        boxPhotoAdapter.add(fullPhotoEntity);
    }

    void showPoleInfo() {
        edtName.setText(powerRingDistributor.getName());
        edtDesc.setText(powerRingDistributor.getDesc());
    }

    private void showTransLineIAndSuperNetworkInfo() {
        //线路
        if (powerLine == null) {
            if (powerNetwork != null && powerNetwork.getLineId() != 0) {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(0xffff0000);
            } else {
                tvTansline.setText(null);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }
        //网络
        if (networkSuperLineEntity == null) {
            // This branch keys on the upstream point id. An unresolved pair is shown as
            // "未找到[lineId-pointId]".
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(0xffff0000);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The upstream line name is left out when it is the record's own line. For example, if
            // both have id 7, only the upstream point's name is shown.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    void showLocationData() {
        // Latitude and longitude keep full double precision through String.valueOf, but altitude
        // is cut to two decimals. The location watcher then parses it back, so 12.3456 is stored
        // as 12.35.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {//重新获取当前坐标
        // Without a current fix, the method returns silently and the point keeps its coordinates.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        // Besides refreshing the field, this fires the location watcher, which parses the text
        // back into the point.
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View v) {//删除数据
        new AlertDialog.Builder(getActivity())
                .setMessage("确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the distributor is passed to delete(); what that does to the point
                        // and network link is up to the data source.
                        RailwayPowerDataSource.getInstance(getContext()).delete(powerRingDistributor);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        // The "deleted" extra tells the calling screen that the record is gone
                        // rather than merely saved.
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public void onClickUpload(View v) {
        save(false);
    }

    public void onClickSave(View v) {//存草稿
        save(true);
    }

    void save(boolean cache) {
        // A line is mandatory; without one, nothing is written and the screen stays open.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a new record's name is remembered, so editing an old record does not change the
        // default for the next capture.
        if (powerRingDistributor.getId() == 0) {
            SPUtil.saveString(getContext(), KEY_LAST_NAME, powerRingDistributor.getName());
        }
        //  处理重新拍照后图片更新
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(photoItem.getName())) {
                powerRingDistributor.setImageFull(photoItem.getImg());
            }
        }
        // Closes without writing when checkUpdate() reports no change on all three entities, and
        // either this is a draft or each entity's local time equals its server time.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerRingDistributor)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                && (cache
                || (powerPoint.getServerTime() == powerPoint.getLocalTime() && powerRingDistributor.getLocalTime() == powerRingDistributor.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime())
        )) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
            return;
        }
        if (cache) {
            Log.i("wgg", "缓存本地--->");
            // The point, distributor and network link are handed over together. The callback
            // drives the progress dialog and closes the screen only on success.
            RailwayPowerDataSource.getInstance(getContext()).cacheRingDistributor(powerPoint, powerRingDistributor, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String msg) {
                    progressMsgDialog.fail(msg);
                    // The error stays visible for 3000 ms before the dialog is dismissed, and the
                    // screen stays open.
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


    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        // Opens the line list in pick mode with type 0. The picked line's "number" comes back
        // under REQUEST_CODE_PICK_TRANS_LINE_INFO.
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        // The picked upstream line and point ids come back as longs under
        // REQUEST_CODE_PICK_HOOK_ITEM_INFO.
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Remembers which tile started the camera, so the result can be written into that same tile.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * 拍摄照片
     *
     * @param photoItem 指定
     */
    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem photoItem) {
        capturingPhoto = photoItem;
        // Lat and lon use %f, six decimals, for the watermark, unlike the full-precision location
        // field.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String datestr = StringTools.sdf_ymdhm.format(date);
        String sys_time = StringTools.sdf_full.format(date);
        WatermarkConfig config = new WatermarkConfig();
        // The file name is the distributor name plus the tile label plus a timestamp, passed
        // through StringUtils.transformName(). For a record "A1", it starts from "A1全貌_" followed
        // by the timestamp and ".jpg".
        String photoFileName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", powerRingDistributor.getName(), photoItem.getName(), datestr));//文件名
        config.setTitle(String.format(Locale.ROOT, "%s%s", powerRingDistributor.getName(), photoItem.getName()));
        config.setLocation(location);
        config.setSysTime(sys_time);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + photoFileName);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }


    /**
     * The three request codes are distinct so that onActivityResult() can route each result.
     */
    public final static int REQUEST_CODE_CAPTURE_PHOTO = 1004;


    public final static int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public final static int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that is not RESULT_OK returns before super.onActivityResult() is reached.
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:// 拍照返回数据
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    // Only the part after the last "/" is kept, for example "A1.jpg" from
                    // ".../site/A1.jpg", matching the relative names the viewer expects.
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + fileName);
                    capturingPhoto.setImg(fileName);
                    // A null data or path throws and is caught here, leaving the tile unchanged.
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO://选择线路
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");
                    // The line is resolved by number from the local line table; the returned
                    // "name" extra is not used.
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();//加载关联对象实体
                    showTransLineIAndSuperNetworkInfo();//刷新显示
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO://选择连接对象
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Missing extras default to 0, which clears the upstream link ids.
                    long line_id = data.getLongExtra("result_key_line_id", 0);
                    long point_id = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(line_id);
                    powerNetwork.setSuperPointId(point_id);
                    // The entities are re-resolved before the refresh, so the shown text matches
                    // the newly picked ids.
                    initNetworkEntity();//加载关联对象实体
                    showTransLineIAndSuperNetworkInfo();//刷新显示
                } catch (Exception e) {
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
