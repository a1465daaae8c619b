/*
 * Collects or edits a water valve well record that sits on a map point and has a network record
 * linking it to a line and an upstream hook point. initInputData loads these three records from
 * the data source, or builds new ones from intent extras and saved preferences, and it runs before
 * the layout is set because initView reads the well id. Text watchers copy each edit from the
 * screen back into the records. onStart redraws the screen from the same fields. Picker screens
 * and the camera return through onActivityResult, which changes the network ids or the photo slot,
 * re-resolves the linked entities with initNetworkEntity and redraws the labels. save stores the
 * chosen line number and the name in preferences and copies the photo name into the well. It then
 * either closes without writing or, when cacheOnly is set, caches all three records locally.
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.lib.railway.power.water.WaterValveWell;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 给水所阀门井
 */
public class WaterAddValveWellActivity extends BaseActivity {
    /**
     * Request code for the system camera; capturePhoto passes it and onActivityResult matches on
     * it to fill capturingPhoto.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;  //选择所属台区、线路
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013; //选择挂接点
    /**
     * Preference key for the number of the last line used; save writes it and initInputData reads
     * it to preselect a line for a new well.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Preference key for the last name saved; a new well starts with this name.
     */
    public static String KEY_LAST_NAME = "last_water_valve_well_name";      //上次的名称


    /**
     * Map point holding the coordinates; when no stored point matches the intent id, initInputData
     * builds a new one from the intent extras.
     */
    private PowerPoint powerPoint;
    private WaterValveWell waterValveWell;
    private PowerNetwork powerNetwork;
    private PowerLine powerLine;

    /**
     * These three are resolved by initNetworkEntity from the super line and super point ids in
     * powerNetwork, and are reused while those ids stay the same.
     */
    private PowerPoint networkSuperPoint;    //上级挂接点
    private Object networkSuperPointEntity;         //上级挂接点对应的实体
    private PowerLine networkSuperLineEntity;         //上级挂接点所在线路

    /**
     * Holds a single "全貌" slot; save finds the slot by that label to copy its image name into the
     * well.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;  //相机回来的时候再来刷数据
    /**
     * The camera is an external activity, so the slot being shot is kept here until
     * onActivityResult receives the file path.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto; //由于打开相机需要一定时间，这里存储 捕获哪一张照片

    // UI
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    EditText edtName;
    ExpandRecyclerView rcylLines;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    TextView tvTansline;            //所属台区
    ImageView ivChooseTansline;           //选择所属台区
    TextView tvSuperHook;            //档案-所在挂接点（分支挂接）
    ImageView ivChooseSuperHook;           //选择挂接点
    Button btnUpload; //提交到服务器

    private ProgressMsgDialog progressMsgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_valve_well);

        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }


    void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);   //删除
        edtName = findViewById(R.id.edt_number);
        rcylLines = findViewById(R.id.rcyl_lines);
        edtLocation = findViewById(R.id.edt_location);
        edtDesc = findViewById(R.id.edt_desc);
        rcylPhotos = findViewById(R.id.rcyl_photos);
        tvTansline = findViewById(R.id.tv_tansline);
        ivChooseTansline = findViewById(R.id.iv_choose_tansline);
        tvSuperHook = findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = findViewById(R.id.iv_choose_super_hook);
        btnUpload = findViewById(R.id.btnUpload);  //提交
    }

    private void initView() {
        // A stored well has a positive id, so the delete button is shown only when editing.
        if (waterValveWell.getId() > 0)    //已保存的数据为编辑，否则为采集
        {
            layoutStatusBarTitle.setText("阀门井编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("阀门井采集");
            btnDelete.setVisibility(View.GONE);
        }
        // The personal variant can only save locally, so the upload button is hidden.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp())    //个人用精简版
        {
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
                // Expects "lat,lon,alt"; empty text returns early and leaves the point unchanged.
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // Parsing stops at the first failure and keeps what was parsed: "30.5,114.2" sets
                // lat 30.5 and lon 114.2, then ss[2] throws and alt stays 0; "abc,1,2" fails at
                // once and leaves all three 0.
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] ss = text.split(",");
                    lat = Double.parseDouble(ss[0].trim());
                    lon = Double.parseDouble(ss[1].trim());
                    alt = Double.parseDouble(ss[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ignored) {
                }
                // These run even after a failed parse, so bad text writes zeros into the point.
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the well in step with the field, so showPoleInfo in onStart shows the edit
                // again rather than losing it.
                waterValveWell.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterValveWell.setName(s.toString());
            }
        });
    }

    //初始化图片列表
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four-column vertical grid; there is only one slot for now.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, LinearLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot goes straight to the camera; the name is required first because
                // capturePhoto builds the file name and watermark title from it.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterValveWell.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    // 选择操作，查看或者重新拍照
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String filePath = entity.getImg();
                                    // Stored image names are relative and resolve under
                                    // GPSToolBox/site on external storage, the same folder
                                    // capturePhoto writes to.
                                    String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", filePath);
                                    File file = new File(path);
                                    // Values that start with http are not checked on disk, and a
                                    // null name skips the check too.
                                    if (filePath != null && !filePath.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    //浏览全部图片，定位到所点击的那张
                                    ArrayList<String> imgPaths = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgPaths);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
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
        // Clearing first keeps exactly one slot if this runs again.
        boxPhotoAdapter.clear();
        // The "全貌" label is the key save matches on, so renaming it here would stop the image
        // being saved.
        SpecialPhotoRcylAdapter.PhotoItem specialPhotoItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterValveWell.getImageFull());
        boxPhotoAdapter.add(specialPhotoItem);
    }

    //显示名称、描述
    void showPoleInfo() {
        // setText fires the name and description watchers, which set the same values back on the
        // well.
        edtName.setText(waterValveWell.getName());
        edtDesc.setText(waterValveWell.getDesc());
    }

    //显示相关台区、线路信息
    private void showTransLineIAndSuperNetworkInfo() {
        // Line label: blue line name when resolved; red "未找到[id]" when the network holds a line id
        // that no row matched; blank when no id is set.
        if (powerLine == null) {
            if (powerNetwork != null && powerNetwork.getLineId() != 0) {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            } else {
                tvTansline.setText(null);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }
        // The hook label keys off the resolved super line; if that is missing but a super point id
        // is set, it shows both ids in red.
        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);  // 没有上送的挂接点
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The line name is left out when the hook is on the well's own line; with both line
            // ids 7 only the point name shows, otherwise the line name comes first.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    //显示定位坐标精度信息
    void showLocationData() {
        // Lat and lon keep full precision, but alt is rounded to two places; alt 12.345 shows
        // "12.35", and the watcher then stores 12.35 back into the point.
        String location = String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt());
        edtLocation.setText(location);
    }

    //根据传入的数据初始化
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // An id of 0 means no stored point was passed in.
        long id = intent.getLongExtra("id", 0);
        if (id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // Fallback for a new point: coordinates and accuracy come from the extras, defaulting to
        // 0, and the local time is stamped now.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(36);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // Only a stored point with a nonzero id can have a stored well.
        if (powerPoint.getId() != 0) {
            waterValveWell = RailwayPowerDataSource.getInstance(getContext()).waterValveWellDao().selectByPointId(powerPoint.getId());
        }
        if (waterValveWell == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterValveWell = new WaterValveWell();
            waterValveWell.setLocalTime(System.currentTimeMillis());
            // A new well is prefilled with the last saved name, so consecutive captures start from
            // the same name.
            waterValveWell.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }

        //台区数据初始化
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        // With no stored network, a blank one with zero ids is used; initNetworkEntity then skips
        // every lookup.
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // Resolves the line, super line, super point and its entity from the ids just loaded.
        initNetworkEntity(); //上送的实体信息（挂接点、上级设备、所在台区、线路、情况部件（上级的挂接点实体数据））

        // Only new wells are preselected with the last line; the network gets that line id, so the
        // line label shows it.
        if (waterValveWell.getId() == 0)  //新增数据
        {
            //查找上一次选择的台区
            String lastLineNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            // Looks the line up by the number saved in preferences by the last save.
            PowerLine dbLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastLineNumber);
            if (dbLine != null) {
                powerLine = dbLine; //最近填写的台区-线路
                powerNetwork.setLineId(powerLine.getId());
            }
        }
    }

    void initNetworkEntity() {
        // Re-queries only when nothing is cached or the cached id differs. A zero id skips the
        // query, and whatever was cached stays.
        if (this.powerLine == null || this.powerLine.getId() != this.powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
        if (this.networkSuperLineEntity == null || this.networkSuperLineEntity.getId() != this.powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        // Loads the super point and the entity behind it together, so the label built from
        // PowerDaoEntityUtils.getName matches the point.
        if (this.networkSuperPoint == null || this.networkSuperPoint.getId() != this.powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(this.powerNetwork.getSuperPointId());
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case returns on a cancelled result, before the super call at the end.
        switch (requestCode) {
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:        //选择台区、线路
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");
                    // The line is looked up by the returned number. If none matches, powerLine
                    // becomes null, getId throws, the catch ends the case and nothing is redrawn.
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();    // 缓存逻辑也要主动更新
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception ex) {
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:     //选择挂接点
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Both ids default to 0 when the extras are missing.
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    // The cached entities must be refreshed before redrawing, or the labels would
                    // show the old hook.
                    initNetworkEntity();    // 缓存逻辑也要主动更新
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception ex) {
                }
                break;
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    // Only the file name after the last slash is stored; a path ending in "/a.jpg"
                    // stores "a.jpg", which the viewer resolves under the site folder again.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    // capturingPhoto is set by capturePhoto before the camera opens; any failure
                    // here is printed and the slot is left unchanged.
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }//end switch
        super.onActivityResult(requestCode, resultCode, data);
    }


    //--------------------- 事件
    public void onClickFreshLocation(View view) {
        // Uses the latest fix held by the settings; with no fix yet nothing changes.
        Location gpslocation = HighvoltageSettings.getInstance().getLocation();
        if (gpslocation == null) {
            return;
        }
        powerPoint.setLat(gpslocation.getLatitude());
        powerPoint.setLon(gpslocation.getLongitude());
        powerPoint.setAlt(gpslocation.getAltitude());
        // Accuracy is only updated here, since the location text carries just lat, lon and alt.
        powerPoint.setAccuracy(gpslocation.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After the delete, the "deleted" extra lets the caller tell deletion
                        // apart from a save.
                        RailwayPowerDataSource.getInstance(getContext()).delete(waterValveWell);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent data = new Intent();
                        data.putExtra("deleted", true);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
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


    void save(boolean cacheOnly) {
        // A line is required; without one nothing is saved and the screen stays open.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the change check, so the next new well gets this line and name even if
        // nothing is written now.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterValveWell.getName());

        // Copies the image name from the "全貌" slot into the well.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(photoItem.getName())) {
                waterValveWell.setImageFull(photoItem.getImg());
            }
        }
        // When checkUpdate returns false for all three records, and either cacheOnly is set or
        // each record's local time equals its server time, the screen closes without writing.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterValveWell) && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)) {
            if (cacheOnly || (powerPoint.getServerTime() == powerPoint.getLocalTime() && waterValveWell.getLocalTime() == waterValveWell.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))  //项目无增加 也无修改状态
            {
                Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cacheOnly);
                finish();
                return;
            }
        }
        // Local caching: the dialog shows progress, an error message stays for 3000 ms, and
        // success closes the screen.
        if (cacheOnly)   //离线保存数据、且仅保存数据
        {
            Log.i("wgg", "缓存本地--->");
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterValveWell(powerPoint, waterValveWell, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String msg) {
                    progressMsgDialog.fail(msg);
                    progressMsgDialog.cancel(3000L);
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
     * Opens the line list in pick mode with type 0; it returns the line "number" under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Opens the data list in KEY_MODE 1; it returns result_key_line_id and result_key_point_id,
     * which become the network's super ids.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * The slot is remembered for onActivityResult. The file name is the well name, slot label and
     * a minute timestamp, passed through StringUtils.transformName. The watermark gets a title,
     * the coordinates in six-decimal %f form with alt to two places, the full time, and a path in
     * the same site folder the viewer reads.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String orderSdf = StringTools.sdf_ymdhm.format(now);
        String sysTime = StringTools.sdf_full.format(now);
        WatermarkConfig watermarkConfig = new WatermarkConfig();
        String photoName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", waterValveWell.getName(), entity.getName(), orderSdf));
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s", waterValveWell.getName(), entity.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(sysTime);
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + photoName);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }


}
