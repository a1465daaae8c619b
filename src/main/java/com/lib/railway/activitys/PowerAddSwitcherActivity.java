/*
 * Creates or edits a switcher record tied to a map point, along with its network relation (owning
 * line, upstream line and hook point) and one full-view photo, and caches them locally. onCreate
 * loads or builds the point, switcher and network from intent extras and the data source, then
 * binds the views. onStart refills the location, name, description and line labels from those
 * objects each time the screen returns. Text watchers write edits straight back into powerPoint
 * and powerSwitcher. Picker results update powerNetwork, after which initNetworkEntity reloads the
 * related entities. save() requires an owning line, skips unchanged data and passes the three
 * objects to the data source's cache call.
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
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PowerAddSwitcherActivity extends BaseActivity {

    /**
     * Holds the photo slots; save() reads the image names back out of its items, so the adapter is
     * the only place a captured photo lives until then.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * Set by capturePhoto before the camera starts and read in onActivityResult to attach the
     * returned file name, so only one capture can be pending at a time.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto; // 保存该变量跟踪正在拍照的photo

    /**
     * Request codes that onActivityResult switches on; each must stay distinct from the other two.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;//拍照
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;// 选择关联的架空线路
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;// 选择关联的架空线路-挂点

    /**
     * Must be non-null before save() proceeds; it is filled from powerNetwork's line id, from the
     * last used region number, or from the line picker.
     */
    private PowerLine powerLine; //此点所属的线路

    /**
     * These three are kept so initNetworkEntity can skip a database lookup when the network's ids
     * still match the loaded entities.
     */
    private PowerLine networkSuperLineEntity; // 网络级 上级线路
    private PowerPoint networkSuperPoint; // 网络级 上级点位
    /**
     * Derived from networkSuperPoint by the data source and only used to build the hook label
     * text.
     */
    private Object networkSuperPointEntity; // 网络级 上级点位实体

    private ProgressMsgDialog progressMsgDialog; // 进度条提示
    private PowerNetwork powerNetwork; // 网络关系
    /**
     * Never null once initInputData has run with a non-null intent, because a new point is built
     * when none is found.
     */
    private PowerPoint powerPoint;
    private PowerSwitcher powerSwitcher;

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
     * SharedPreferences keys: the first prefills the name of a new switcher, the second is read to
     * choose a default owning line.
     */
    public static String KEY_LAST_NAME = "s_switcher";
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    /**
     * Resolves the point, switcher and network in that order, since each lookup keys on the one
     * before, and a missing record is replaced by a new object. With a null intent every field
     * stays null.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        long select_point_id = intent.getLongExtra("id", 0);//点位id
        if (select_point_id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(select_point_id);
        }
        // Example: with no "id" extra the id is 0, the lookup is skipped and a new type 6 point is
        // built at the lat/lon/alt/accuracy extras, each defaulting to 0.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + select_point_id);
            double latitude = intent.getDoubleExtra("lat", 0);
            double longitude = intent.getDoubleExtra("lon", 0);
            double altitude = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(6);
            powerPoint.setLat(latitude);
            powerPoint.setLon(longitude);
            powerPoint.setAlt(altitude);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A new point still has id 0, so the switcher lookup is skipped and a fresh switcher
        // carrying the last saved name is created.
        if (powerPoint.getId() != 0) {
            powerSwitcher = RailwayPowerDataSource.getInstance(getContext()).powerSwitcherDao().selectByPointId(powerPoint.getId());
        }
        if (powerSwitcher == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            powerSwitcher = new PowerSwitcher();
            powerSwitcher.setLocalTime(System.currentTimeMillis());
            powerSwitcher.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }

        // 从点位信息中获取网络关系
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        // A point without a stored relation gets an empty network, whose ids are all 0.
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // Runs after powerNetwork is assigned, because it reads that object's line, super line and
        // super point ids.
        initNetworkEntity();

        // Only for a switcher that has not been stored yet: the line whose number was last saved
        // becomes the default owner, and its id is copied into the network so the display and the
        // save check agree.
        if (powerSwitcher.getId() == 0) {
            //取上次
            String lastRegionNo = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lastLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNo);
            if (lastLine != null) {
                powerLine = lastLine;
                powerNetwork.setLineId(powerLine.getId());
            }
        }
    }

    /**
     * For each reference, reloads only when the cached entity is missing or its id differs from
     * the network's id, and only when that id is non-zero. An id of 0 therefore leaves any
     * previously loaded entity in place.
     */
    void initNetworkEntity() {
        // 初始化实体信息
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
                // The super point entity is fetched from the point just loaded, so both always
                // refer to the same super point id.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before the views are bound, since initView and initPhotoData read
        // powerSwitcher's id and image.
        initInputData(getIntent());

        setContentView(R.layout.railway_activity_power_add_switcher);

        // Shared by the cache callbacks in save() for progress, failure and dismissal.
        progressMsgDialog = new ProgressMsgDialog(getActivity());

        // Order matters: the views must be found before listeners are attached, and the adapter is
        // created in initPhotosRcylView before initPhotoData fills it.
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats on every return from the camera or a picker. Each setText fires the text
        // watchers, which write the same values back into the model.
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

    /**
     * An id above 0 means the switcher is stored, so the edit title and the delete button are
     * shown; otherwise the capture title is used and delete is hidden.
     */
    private void initView() {
        if (powerSwitcher.getId() > 0) {
            layoutStatusBarTitle.setText("断路器编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("断路器采集");
            btnDelete.setVisibility(View.GONE);
        }
        // In the personal app variant only local caching is offered.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) { // 个人版移除上传按钮
            btnUpload.setVisibility(View.GONE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivChooseTansline.setOnClickListener(new View.OnClickListener() {// 选择所属线路
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {// 选择上级线路挂点
            @Override
            public void onClick(View v) {
                onClickChooseHookItem();
            }
        });
    }

    /**
     * The location field is parsed on every change as "lat,lon,alt". Example: "30.5,114.2" sets
     * lat 30.5 and lon 114.2, then index 2 throws and alt stays 0.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Empty text leaves the point untouched instead of zeroing it.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                double latitude = 0;
                double longitude = 0;
                double altitude = 0;
                try {
                    String[] coordinates = text.split(",");
                    latitude = Double.parseDouble(coordinates[0].trim());
                    longitude = Double.parseDouble(coordinates[1].trim());
                    altitude = Double.parseDouble(coordinates[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // 未解析的部分保持为0
                }
                // Values parsed before a failure are kept and the rest stay 0. Since
                // showLocationData prints alt with two decimals, an altitude of 12.3456 becomes
                // 12.35 once onStart runs.
                powerPoint.setLat(latitude);
                powerPoint.setLon(longitude);
                powerPoint.setAlt(altitude);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Written on every keystroke, so save() and the photo file naming always see the
                // current text.
                powerSwitcher.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerSwitcher.setName(s.toString());
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four photo slots per row, laid out vertically.
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(manager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts a capture, but only once a name exists, because the name
                // forms both the image file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {// 无图
                    if (TextUtils.isEmpty(powerSwitcher.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                    return;
                }

                // A filled slot offers a choice between viewing the photo and retaking it.
                new AlertDialog.Builder(getActivity())
                        .setMessage("请选择您想要的操作")
                        .setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String imgName = entity.getImg();
                                String imgPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                                        + "/GPSToolBox/site";
                                String filePath = String.format("%s/%s", imgPath, imgName);
                                File file = new File(filePath);
                                // The stored value is only a file name, so the path is rebuilt
                                // under the same site directory that capturePhoto writes to. Names
                                // starting with http skip the local file check.
                                if (imgName != null && !imgName.startsWith("http") && !file.exists()) {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The browser receives every slot's full path plus the tapped
                                // position, so it opens on this photo.
                                ArrayList<String> imgsFullPath = boxPhotoAdapter.getImgsFullPath();
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imgsFullPath);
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
        });
    }

    /**
     * Seeds exactly one slot, named "全貌", from the stored full-view image. save() matches that
     * same name to copy the image back.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();

        SpecialPhotoRcylAdapter.PhotoItem item4 = new SpecialPhotoRcylAdapter.PhotoItem("全貌",
                powerSwitcher.getImageFull());
        boxPhotoAdapter.add(item4);
    }

    void showPoleInfo() {
        edtName.setText(powerSwitcher.getName());
        edtDesc.setText(powerSwitcher.getDesc());
    }

    private void showTransLineIAndSuperNetworkInfo() {
        // With no loaded line but a non-zero line id, the id is shown in red. Example: lineId 42
        // displays "未找到[42]".
        if (powerLine == null) {
            if (powerNetwork == null || powerNetwork.getLineId() == 0) {
                tvTansline.setText(null);
            } else {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }
        if (networkSuperLineEntity == null) {
            if (powerNetwork == null || powerNetwork.getSuperPointId() == 0) {
                tvSuperHook.setText(null);
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]",
                        powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // 上级线路与所属线路相同时只显示挂点名称
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(),
                    PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    /**
     * Latitude and longitude keep their full String.valueOf precision, while altitude is cut to
     * two decimals.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()
        ));
    }

    /**
     * Takes the last location held by HighvoltageSettings and does nothing when none is available.
     * Accuracy is updated even though the field does not display it.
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
        Toast.makeText(PowerAddSwitcherActivity.this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes only through the local data source, then returns RESULT_OK with deleted=true so the
     * caller can drop the record from its list.
     */
    public void onClickDelete(View view) { // 删除
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(powerSwitcher);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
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

    public void onClickUpload(View view) {// 上传并保存
        save(false);
    }

    public void onClickSave(View view) {// 保存
        save(true);
    }

    /**
     * The owning line is required in both modes. Photo names are copied into the switcher before
     * the change check, so a newly taken photo counts as an update.
     */
    void save(boolean isCache) {
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only new switchers store their name, which initInputData uses to prefill the next new
        // one.
        if (powerSwitcher.getId() == 0) { // 新建时记录下名称用于下次填充
            SPUtil.saveString(getContext(), KEY_LAST_NAME, powerSwitcher.getName());
        }

        // 收集本地缓存、上传 需要的参数
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            // Slots are matched by name, so renaming the "全貌" slot in initPhotoData would stop its
            // image from being saved.
            if ("全貌".equals(item.getName())) {
                powerSwitcher.setImageFull(item.getImg());
            }
        }


        //  三块都无更新，且为缓存或服务端同步时间与客户端一致时，无需更新
        if (
                !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                        && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerSwitcher)
                        && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                        && (isCache
                        || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                        && powerSwitcher.getLocalTime() == powerSwitcher.getServerTime()
                        && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))
        ) {
            // Reached when checkUpdate reports no change for the point, switcher and network, and
            // either this is a cache save or each object's local time equals its server time.
            // Example: an unchanged record whose switcher local time is newer than its server time
            // still goes on.
            Log.i("wgg", "无更新，直接退出！！！" + "    本次操作是缓存本地???--->" + isCache);
            finish();
            return;
        }

        // Only the cache branch stores data here; the callbacks drive the progress dialog and
        // close the screen on success.
        if (isCache) {
            Log.i("wgg", "缓存本地--->");
            // 缓存到本地
            RailwayPowerDataSource.getInstance(getContext()).cacheSwitcher(powerPoint, powerSwitcher,
                    powerNetwork,
                    new RailwayPowerDataSource.OnSaveCallback() {
                        @Override
                        public void onProgressing() {
                            progressMsgDialog.show("正在保存..");
                        }

                        @Override
                        public void onError(String msg) {
                            // On error the message is shown and the dialog closes after 3000 ms
                            // while the activity stays open, so the user can try again.
                            progressMsgDialog.fail(msg);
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
     * Opens the line list in pick mode with type 0; the result carries the chosen line's number.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Mode 1 lets the user pick an upstream line and point; the result returns both ids.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * 拍照
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;

        // Uses %f (six decimals) for the watermark, unlike the two decimal altitude in the
        // location field.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f",
                powerPoint.getLat(),
                powerPoint.getLon(),
                powerPoint.getAlt());

        // 计算拍照时间
        Date date = new Date();
        // The minute-precision time goes into the file name, and the full time goes into the
        // watermark.
        String perTime = StringTools.sdf_ymdhm.format(date);
        String sysTime = StringTools.sdf_full.format(date);

        WatermarkConfig watermarkConfig = new WatermarkConfig();
        // Example: switcher "K1" and slot "全貌" give "K1全貌_<time>.jpg", which
        // StringUtils.transformName then adjusts before use.
        String imageName = String.format(Locale.ROOT,
                "%s%s_%s.jpg",
                powerSwitcher.getName(),
                entity.getName(),
                perTime);
        imageName = StringUtils.transformName(imageName);

        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s", powerSwitcher.getName(), entity.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(sysTime);
        // Same directory that the view branch checks and the image browser reads from.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/GPSToolBox/site/" + imageName;
        watermarkConfig.setPath(path);

        // The camera result comes back to onActivityResult under REQUEST_CODE_CAPTURE_PHOTO with
        // the saved path in the "path" extra.
        HighvoltageSettings.getInstance() .startActivityCapturePhotoSystem(
                this,REQUEST_CODE_CAPTURE_PHOTO,watermarkConfig);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                // Non-OK results return before super.onActivityResult is reached.
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    // Only the part after the last slash is stored. Example:
                    // ".../GPSToolBox/site/K1.jpg" stores "K1.jpg", and viewing rebuilds the
                    // directory.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:// 选择所属线路
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");
                    // After this assignment powerLine's id equals the network's line id, so
                    // initNetworkEntity reloads only the upstream entities if their ids changed.
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    // 初始化实体信息
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Missing extras default to 0, and initNetworkEntity skips lookups for 0 ids.
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    // 初始化实体信息
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);

    }

}
