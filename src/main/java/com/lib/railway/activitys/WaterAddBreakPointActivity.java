/*
 * Edits or creates one drain turning point: it loads or builds three linked records (a PowerPoint
 * with coordinates, a WaterBreakPoint with name, description and photo, and a PowerNetwork with
 * the owning line and upstream line/device ids), binds them to the form, and writes them back
 * through RailwayPowerDataSource. Text watchers copy edits straight into the records, so the
 * records, not the views, hold the state. The owning line and upstream device are chosen in other
 * activities and come back through onActivityResult, which reloads the cached entities via
 * initNetworkEntity and redraws the labels. Saving remembers the chosen line number and the name
 * so the next new capture starts with them.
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
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WaterAddBreakPointActivity extends BaseActivity {

    /**
     * Stores the line number under this key on save; initInputData reads it to preselect the
     * owning line for a new turning point.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";//上次拐点采集所选中的线路的番号
    /**
     * Stores the last saved name under this key; a new turning point starts with this name so the
     * user only edits a suffix or number.
     */
    public static String KEY_LAST_NAME="s_water_break_point";//保存上次水沟拐点的名称
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    EditText edtName;
    ExpandRecyclerView rcylLines;
    EditText edtLocation,edtDesc;
    ExpandRecyclerView rcylPhotos;

    /**
     * Holds the loaded owning line; save refuses to run while it is null, and its id should match
     * powerNetwork's line id.
     */
    private PowerLine powerLine;//隶属线路
    private PowerNetwork powerNetwork;//网络
    private PowerPoint powerPoint;
    private WaterBreakPoint waterBreakPoint;
    /**
     * Cached entities for powerNetwork's superLineId and superPointId, refreshed by
     * initNetworkEntity only when missing or when their id no longer matches the network's id.
     */
    private PowerLine networkSuperLineEntity;//上级线路
    private PowerPoint networkSuperPoint;//上级设备
    /**
     * Holds the device-specific record for networkSuperPoint as returned by getPointEntity; it is
     * typed Object and only passed to PowerDaoEntityUtils.getName for display.
     */
    private Object networkSuperPointEntity;//上级设备实体

    private ProgressMsgDialog progressMsgDialog;
    SpecialPhotoRcylAdapter boxPhotoAdapter;

    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvSuperHook;

    ImageView ivChooseSuperHook;

    Button btnUpload;

    /**
     * Request codes that onActivityResult switches on; each must stay distinct from the others.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;//拍照
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;//选择台区线路
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;//上级挂接设备
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_break_point);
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

    void findView(){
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

    /**
     * An id above 0 means the break point was loaded from storage, so the title shows edit mode
     * and delete is offered; a new record gets the capture title and no delete button.
     */
    private void initView() {
        if (waterBreakPoint.getId() > 0) {
            layoutStatusBarTitle.setText("拐点编辑");
            btnDelete.setVisibility(View.VISIBLE);
        }else{
            layoutStatusBarTitle.setText("拐点采集");
            btnDelete.setVisibility(View.GONE);

        }
        // In the GPS personal app variant only the local save path is offered.
        if(HighvoltageSettings.getInstance().isGPSPersonalApp()){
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
     * Binds the three editable fields to the records so every keystroke updates them, and save
     * later reads the records rather than the views.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Expects "lat,lon,alt"; an empty field returns early and leaves the previous
                // coordinates untouched.
                String txt = s.toString();
                if (TextUtils.isEmpty(txt)) {
                    return;
                }
                double lat = 0;
                double lon = 0;
                double alt = 0;
                // Parsing stops at the first bad or missing part and every later part stays 0; for
                // example "30.5" sets lat 30.5, then sArr[1] throws, so lon and alt are written as
                // 0, and "30.5,abc,3" gives lat 30.5, lon 0, alt 0.
                try {
                    String[] sArr = txt.split(",");
                    lat = Double.parseDouble(sArr[0].trim());
                    lon = Double.parseDouble(sArr[1].trim());
                    alt = Double.parseDouble(sArr[2].trim());
                } catch (NumberFormatException ignored) {

                } catch (NullPointerException ignored) {
                } catch (ArrayIndexOutOfBoundsException ignored) {
                    // 输入未完整（缺少经度或高程）
                }
                // Runs after any parse failure too, so a partly typed value immediately replaces
                // the stored coordinates.
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterBreakPoint.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterBreakPoint.setName(s.toString());
            }
        });

    }

    /**
     * Shows the photo slots in a four-column grid; each slot is a PhotoItem whose img is empty
     * until a photo is taken.
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                String imgName = entity.getImg();
                // An empty slot starts the camera directly, but only once a name exists, because
                // capturePhoto builds the file name and watermark title from it.
                if (TextUtils.isEmpty(imgName)) {

                    if(TextUtils.isEmpty(waterBreakPoint.getName())){
                        Toast.makeText(getBaseActivity(),"拐点名称未填写",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    String imgName = entity.getImg();
                                    // Local photos are looked up by bare file name in the same
                                    // external-storage folder that capturePhoto writes to; names
                                    // starting with "http" skip the existence check.
                                    String filePath = String.format("%s/%s", new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site").getAbsolutePath(), imgName);
                                    File photoFile = new File(filePath);
                                    if (imgName != null && !imgName.startsWith("http") && !photoFile.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Passes every slot's full path plus the tapped position so
                                    // the browser opens on the tapped photo and can page through
                                    // the others.
                                    final ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgs);
                                    intent.putExtra("position", position);
                                    startActivity(intent);

                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    capturePhoto(entity);
                                }
                            })
                            .show();
                }
            }
        });
    }
    /**
     * Rebuilds the adapter with a single "全貌" slot seeded from the stored imageFull name; save
     * copies that slot back by matching the same name string.
     */
    void initPhotoData(){
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem item1 = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterBreakPoint.getImageFull());
        boxPhotoAdapter.add(item1);
    }
    /**
     * Resolves the records in order point, break point, network, line, because each lookup is
     * keyed by the previous record's id; a null intent returns early and leaves them all null.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        //选中拐点
        long breakPointId = intent.getLongExtra("id", 0);
        // An id extra of 0 (or absent) means a new capture; a nonzero id that is not found also
        // falls through to the new-point branch below.
        if (breakPointId != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(breakPointId);
        }
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + breakPointId);
            //新采集的拐点，使用传入的坐标
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float acc = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(38);//水沟拐点
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(acc);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        //初始化拐点实体
        if (powerPoint.getId() != 0) {
            waterBreakPoint = RailwayPowerDataSource.getInstance(getContext()).waterBreakPointDao().selectByPointId(powerPoint.getId());
        }
        if (waterBreakPoint == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterBreakPoint = new WaterBreakPoint();
            waterBreakPoint.setLocalTime(System.currentTimeMillis());
            waterBreakPoint.setName(SPUtil.getStringValue(getContext(),KEY_LAST_NAME));
        }
        //初始化网络实体
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        //初始化实体异常的内容项((台区、支线、上级拓扑设备...))
        initNetworkEntity();
        //初始化隶属线路
        if (waterBreakPoint.getId() == 0) {
            String lineNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lineNumber);
            if (line != null) {
                powerLine = line;
                powerNetwork.setLineId(line.getId());
            }
        }
    }

    /**
     * 初始化实体异常的内容项
     */
    void initNetworkEntity() {
        // Each block reloads its entity only when the cache is empty or points to a different id,
        // and only when the network's id is nonzero; a zero id leaves the current field as it is.
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            //台区（支线/.../台变设备）
            if (powerNetwork.getLineId() != 0) {
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            //上级线路
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            //上级设备
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The device-specific record is derived from the generic point, so it is reloaded
                // together with networkSuperPoint.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }


    void showPoleInfo() {
        edtName.setText(waterBreakPoint.getName());
        edtDesc.setText(waterBreakPoint.getDesc());
    }

    /**
     * 显示台区支线信息
     */
    private void showTransLineIAndSuperNetworkInfo() {
        // With no loaded line, a nonzero line id is shown in red as not found with its id (e.g.
        // "未找到[12]"), while id 0 just clears the label.
        if (powerLine == null) {
            if (powerNetwork == null || powerNetwork.getLineId() == 0) {
                tvTansline.setText(null);
            } else {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(0xffff0000);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }
        if (networkSuperLineEntity == null) {
            // Example: owning line id 5 and upstream line id 5 show only the device name, while
            // upstream line id 7 named "X" shows "X" followed by the device name.
            if (powerNetwork == null || powerNetwork.getSuperPointId() == 0) {
                tvSuperHook.setText(null);
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(0xffff0000);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    void showLocationData() {
        // Latitude and longitude keep full precision through String.valueOf, but altitude is
        // rounded to two decimals, so after the watcher reparses the field an altitude of 12.3456
        // is stored as 12.35.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        // Uses the last fix held by HighvoltageSettings and does nothing when none is available;
        // accuracy is only set here and on creation because the text field does not carry it.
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
     * Deletes only the break point record through the data source and returns RESULT_OK with
     * "deleted" set to true so the caller can drop it from its list.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity()).setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(waterBreakPoint);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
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
     * cacheLocalBtn is true for the local save button and false for upload; both paths require an
     * owning line and first update the remembered line number and name.
     */
    void save(boolean cacheLocalBtn) {
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterBreakPoint.getName());
        // Copies the photo slot back by its fixed name "全貌", the same label initPhotoData uses, so
        // renaming one label without the other would lose the photo.
        for (SpecialPhotoRcylAdapter.PhotoItem item:boxPhotoAdapter.getItems()){
            if("全貌".equals(item.getName())){
                waterBreakPoint.setImageFull(item.getImg());
            }
        }
        // checkUpdate is asked for each record in turn and the OR stops at the first one reporting
        // a change.
        boolean isModify = RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterBreakPoint) || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork);
        //无更新，直接退出
        if (!isModify && (cacheLocalBtn || (powerPoint.getServerTime() == powerPoint.getLocalTime() && waterBreakPoint.getLocalTime() == waterBreakPoint.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cacheLocalBtn);
            finish();
            return;
        }
        if(cacheLocalBtn){
            Log.i("wgg", "缓存本地--->");

            // The callback drives the progress dialog: an error shows the message and closes the
            // dialog after 3000 ms with the screen kept open, and success closes the dialog and
            // finishes the activity.
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterBreakPoint(powerPoint, waterBreakPoint,powerNetwork,new RailwayPowerDataSource.OnSaveCallback() {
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
     * Opens the line list in pick mode; the selected line number comes back under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Opens the data list in mode 1; the chosen upstream line and point ids come back under
     * REQUEST_CODE_PICK_HOOK_ITEM_INFO.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }


    /**
     * Remembers which slot the camera was started for, because the capture result carries only a
     * path and must be written back to this item.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Builds a watermark config whose title is the break point name plus the slot name and whose
     * location is "lat,lon,alt" with six decimals for the coordinates, then starts the capture
     * through HighvoltageSettings.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem photoEntity) {
        capturingPhoto = photoEntity;

        String loc = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String sysTime = StringTools.sdf_ymdhm.format(date);
        String sysTimef = StringTools.sdf_full.format(date);
        //生成水印照片配置
        WatermarkConfig waterMark = new WatermarkConfig();
        // The file name combines break point name, slot name and a minute-level timestamp, so two
        // shots of the same slot within one minute produce the same name.
        String destImg = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", waterBreakPoint.getName(), photoEntity.getName(), sysTime));
        waterMark.setTitle(String.format(Locale.ROOT, "%s%s", waterBreakPoint.getName(), photoEntity.getName()));
        waterMark.setLocation(loc);
        waterMark.setSysTime(sysTimef);
        // Written into the same folder that the view action in initPhotosRcylView reads from.
        waterMark.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + destImg);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, waterMark);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String filePath = data.getStringExtra("path");
                    // Keeps only the part after the last slash, e.g.
                    // "/sdcard/GPSToolBox/site/A全貌_t.jpg" becomes "A全貌_t.jpg", matching the bare
                    // names the viewer expects.
                    String name = filePath.substring(filePath.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + filePath + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // The returned line is looked up again by its number; the name extra is read
                    // but its value is not used.
                    String lineNumber = data.getStringExtra("number");
                    data.getStringExtra("name");
                    PowerLine line = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(lineNumber);
                    powerLine = line;
                    powerNetwork.setLineId(line.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
            }
            break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    //设备
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
            }
            break;

        }
        // Runs after every handled code that reached break; the early returns on a non-OK result
        // skip it.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
