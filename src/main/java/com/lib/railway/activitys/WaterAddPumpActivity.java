/*
 * Lets the user create or edit a water pump record, made of a map point, the pump's own data and a
 * network row that ties the point to a line and an optional upstream hook point. onCreate loads
 * these three entities from the launching Intent and the data source, creating blank ones where
 * none exist, and only then builds and wires the views. onStart copies entity values into the
 * fields, and text watchers write every edit straight back into the same entities. Picker screens
 * and the camera return through onActivityResult, which updates network ids, re-resolves linked
 * entities with initNetworkEntity and refreshes the labels. Saving needs a line, records the last
 * line number and pump name in preferences, copies the photo slot into the pump, and caches the
 * three entities locally only when something changed.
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
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WaterAddPumpActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the line picker and the hook picker apart;
     * the camera uses REQUEST_CODE_CAPTURE_PHOTO.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    private ProgressMsgDialog progressMsgDialog;
    /**
     * Preference key for the number of the line used in the last save; initInputData reads it to
     * preselect a line for pumps that are not stored yet.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Preference key for the last saved pump name, which becomes the starting name of every new
     * pump.
     */
    public static String KEY_LAST_NAME = "last_water_pump_name";
    /**
     * Line the network belongs to. save refuses to run while this is null, and initNetworkEntity
     * resolves it from the network's line id.
     */
    private PowerLine powerLine;
    /**
     * Never null after initInputData: a blank network is created when none is found, so pickers
     * can set ids on it directly.
     */
    private PowerNetwork powerNetwork;
    private PowerPoint powerPoint;
    /**
     * Upstream line, upstream point and the entity behind that point. They are kept in step with
     * the network's super ids and used only to build the hook label.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;
    private WaterPump waterPump;

    /**
     * Resolves the point from the "id" extra, then the pump by point id, then the network by point
     * id. Each step falls back to a new object, so later code can dereference all three.
     */
    private void initInputData(Intent intent) {
        if (intent == null) return;
        long id = intent.getLongExtra("id", 0);
        if (id != 0)
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        // Reached both when no id was passed and when the lookup found nothing; either way a new
        // point is built from the lat, lon, alt and accuracy extras, each defaulting to 0.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(32);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A point id of 0 skips the lookup, so a point built here always gets a fresh pump.
        if (powerPoint.getId() != 0)
            waterPump = RailwayPowerDataSource.getInstance(getContext()).waterPumpDao().selectByPointId(powerPoint.getId());
        if (waterPump == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterPump = new WaterPump();
            waterPump.setLocalTime(System.currentTimeMillis());
            waterPump.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null)
            powerNetwork = new PowerNetwork();
        // Must run after powerNetwork is set, because it reads the line and super ids stored on
        // it.
        initNetworkEntity();
        // Overrides any line resolved from the network with the last saved one. If that number
        // matches no line, the resolved line stays.
        if (waterPump.getId() == 0) {//新建数据时沿用上次的台区
            String number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(number);
            if (line != null) {
                this.powerLine = line;
                this.powerNetwork.setLineId(powerLine.getId());
            }
        }
    }

    /**
     * Reloads each cached entity only when it is missing or its id differs from the network's id,
     * and only when that network id is nonzero. A zero id leaves the previously cached entity in
     * place.
     */
    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0)
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
        }

        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0)
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                // The point entity is derived from the point just loaded, so both are refreshed
                // together.
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and findView because initView reads waterPump's id to choose
        // the title.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_pump);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        // The adapter is created here, so this must come before initPhotoData, which fills it.
        initPhotosRcylView();
        initPhotoData();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from a picker or the camera, so fields are
        // rewritten from the entities. setText fires the watchers, which write the same values
        // back; for altitude, 12.346 is shown as "12.35" and stored back as 12.35.
        showLocationData();//位置定位信息
        showPoleInfo();//名称及描述
        showTransLineIAndSuperNetworkInfo();//所属线路及上级挂点信息

    }

    //region views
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
    //endregion

    private void initView() {
        // A positive id means the pump is already stored, so the screen shows the edit title and
        // allows deletion.
        if (this.waterPump.getId() > 0) {
            layoutStatusBarTitle.setText("泵编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("泵采集");
            btnDelete.setVisibility(View.GONE);
        }
        // In personal-app mode the upload button is hidden and only local saving stays available.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });//设置返回事件
        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });//设置台变所属
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickChooseHookItem();
            }
        });//设置电线路杆（上一级）
    }

    void initTextWatcher() {
        // Parses "lat,lon,alt". The finally block writes all three even when parsing stops early,
        // so unparsed parts become 0: "30.5,abc" gives lat 30.5, lon 0 and alt 0. Empty text
        // returns before parsing and leaves the point unchanged.
        this.edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String locStr = s.toString();
                if (TextUtils.isEmpty(locStr)) return;
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] locArr = locStr.split(",");
                    lat = Double.parseDouble(locArr[0].trim());
                    lon = Double.parseDouble(locArr[1].trim());
                    alt = Double.parseDouble(locArr[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // 无法解析的部分按 0 处理
                } finally {
                    powerPoint.setLat(lat);
                    powerPoint.setLon(lon);
                    powerPoint.setAlt(alt);
                }
            }
        });
        this.edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Writes straight into the pump, so save and capturePhoto always see the current
                // text.
                waterPump.setDesc(s.toString());
            }
        });
        this.edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterPump.setName(s.toString());
            }
        });
    }

    SpecialPhotoRcylAdapter boxPhotoAdapter;

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Photo slots are laid out four to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty image means the slot has no photo yet. The pump name is required first
                // because it becomes part of the photo file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterPump.getName())) {
                        Toast.makeText(WaterAddPumpActivity.this.getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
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
                                    String name = entity.getImg();
                                    // Stored image names are relative to the site folder on
                                    // external storage; the same folder is used by capturePhoto.
                                    String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", name);
                                    File file = new File(path);
                                    // Names starting with "http" are treated as remote and skip
                                    // the local existence check.
                                    if (name != null && !name.startsWith("http") && !file.exists()) {
                                        Toast.makeText(WaterAddPumpActivity.this.getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser receives every slot's full path plus the tapped
                                    // position, so it can open on the chosen photo.
                                    ArrayList<String> paths = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", paths);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    capturePhoto(entity);
                                }
                            }).show();
                }
            }
        });
    }

    void initPhotoData() {
        boxPhotoAdapter.clear();
        // A single "全貌" slot is seeded from the pump's stored image; save matches the same label
        // to copy the image back.
        SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterPump.getImageFull());
        boxPhotoAdapter.add(photoItem);
    }

    void showPoleInfo() {
        edtName.setText(waterPump.getName());
        edtDesc.setText(waterPump.getDesc());
    }

    private void showTransLineIAndSuperNetworkInfo() {
        // When a line id is set but no line was found, the raw id is shown in red so the broken
        // link is visible.
        if (powerLine == null) {
            if (powerNetwork != null && powerNetwork.getLineId() != 0) {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%s]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            } else {
                tvTansline.setText(null);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }
        // The red "not found" text appears when the upstream line is unresolved and a super point
        // id is set, and shows both super ids.
        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%s-%s]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The line name is omitted when the upstream line is the pump's own line: with both
            // ids at 5, only the point's name is shown.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }

    }

    void showLocationData() {
        // Latitude and longitude keep full precision through String.valueOf, while altitude is
        // rounded to two decimals. Locale.ROOT keeps the dot decimal separator that the location
        // watcher parses.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f"
                , String.valueOf(powerPoint.getLat())
                , String.valueOf(powerPoint.getLon())
                , powerPoint.getAlt()));
    }

    /**
     * 更新位置
     */
    public void onClickFreshLocation(View view) {
        // Returns silently when no fix is available, leaving the current coordinates untouched.
        Location loc = HighvoltageSettings.getInstance().getLocation();
        if (loc == null) return;
        powerPoint.setLat(loc.getLatitude());
        powerPoint.setLon(loc.getLongitude());
        powerPoint.setAlt(loc.getAltitude());
        powerPoint.setAccuracy(loc.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        new AlertDialog.Builder(this.getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Removes the pump through the data source and reports "deleted" = true to
                        // the caller before closing.
                        RailwayPowerDataSource.getInstance(WaterAddPumpActivity.this.getContext()).delete(waterPump);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
    }

    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    void save(boolean cacheLocal) {
        // A line is required because its number is saved as the default for the next new pump.
        if (this.powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        //保存归属台区编号
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, this.powerLine.getNumber());

        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterPump.getName());

        // Copies the captured photo name into the pump so the change check below sees it.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(photoItem.getName()))
                waterPump.setImageFull(photoItem.getImg());
        }

        // Exits without saving when none of the three entities reports an update and, unless
        // saving locally, every local time equals its server time. For example, with cacheLocal
        // false and a pump whose localTime is 100 and serverTime is 90, the screen does not close
        // here.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(this.powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterPump)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                && (cacheLocal || (!(powerPoint.getServerTime() != powerPoint.getLocalTime()
                || waterPump.getLocalTime() != waterPump.getServerTime()
                || powerNetwork.getLocalTime() != powerNetwork.getServerTime())))
        ) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cacheLocal);
            finish();
            return;
        }

        if (cacheLocal) {
            Log.i("wgg", "缓存本地--->");
            // The callback drives the progress dialog. On error the message stays for 3000 ms and
            // the screen stays open; on finish the dialog closes and the activity ends.
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterPump(powerPoint, waterPump, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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

    void onClickChooseTransline() {
        // Opens the line list in pick mode; its result arrives under
        // REQUEST_CODE_PICK_TRANS_LINE_INFO with the chosen line's "number".
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        // Its result arrives under REQUEST_CODE_PICK_HOOK_ITEM_INFO with the chosen line id and
        // point id.
        Intent intent = new Intent(this.getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    //region 拍照

    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;


    /**
     * 当前拍照的项
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Builds a watermark config from the point's coordinates, the pump name, the slot label and
     * the current time, then starts capture through HighvoltageSettings.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        this.capturingPhoto = entity;
        // %f prints six decimals for latitude and longitude, and altitude keeps two.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", this.powerPoint.getLat(), this.powerPoint.getLon(), this.powerPoint.getAlt());
        Date date = new Date();
        String dateStr = StringTools.sdf_ymdhm.format(date);
        String sysTime = StringTools.sdf_full.format(date);

        WatermarkConfig config = new WatermarkConfig();
        // The file name combines pump name, slot label and a minute timestamp, passed through
        // transformName before use.
        String name = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", this.waterPump.getName(), entity.getName(), dateStr));
        config.setTitle(String.format(Locale.ROOT, "%s%s", this.waterPump.getName(), entity.getName()));
        config.setLocation(location);
        config.setSysTime(sysTime);
        // The full path points into the site folder so that the viewer in initPhotosRcylView can
        // find the file by name.
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 拍照
         */
        if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
            // A cancelled capture leaves the slot unchanged.
            if (resultCode != RESULT_OK) return;
            try {
                String path = data.getStringExtra("path");
                // Only the file name after the last "/" is kept, for example ".../site/a_b.jpg"
                // becomes "a_b.jpg"; the folder is rebuilt when the photo is viewed.
                String img = path.substring(path.lastIndexOf("/") + 1);
                Log.d("wgg", "path=" + path + "   name=" + img);
                capturingPhoto.setImg(img);
                boxPhotoAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Missing data or path throws into this catch, and the slot then stays unchanged.
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
            try {
                if (resultCode != RESULT_OK) return;
                /**
                 * 选择台区了台变
                 */
                String number = data.getStringExtra("number");
                String name = data.getStringExtra("name");
                // The line is looked up again by the returned number and becomes the network's
                // line, then the linked entities and labels are refreshed.
                PowerLine newLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                this.powerLine = newLine;
                powerNetwork.setLineId(newLine.getId());
                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();
            } catch (Exception e) {
                // 忽略无效的返回数据
            }
        } else if (requestCode == REQUEST_CODE_PICK_HOOK_ITEM_INFO) {
            try {
                if (resultCode != RESULT_OK) return;
                /**
                 * 选择台区了超级挂点
                 */
                long newSuperLineId = data.getLongExtra("result_key_line_id", 0);
                long newSuperPointId = data.getLongExtra("result_key_point_id", 0);
                powerNetwork.setSuperLineId(newSuperLineId);
                powerNetwork.setSuperPointId(newSuperPointId);
                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();
            } catch (Exception e) {
                // 忽略无效的返回数据
            }
        }
        // The superclass receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
    //endregion


}
