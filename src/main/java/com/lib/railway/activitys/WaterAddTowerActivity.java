/*
 * Collects a new water tower or edits a stored one, tied to a map point and to the line and
 * upstream item it hangs from. onCreate loads or builds a PowerPoint, WaterTower and PowerNetwork
 * from the intent extras and the data source, and onStart copies them into the form. Text watchers
 * write edits straight back into these entities. Pick screens started for result set the network's
 * line and upstream ids, after which initNetworkEntity reloads the linked entities and the labels
 * are redrawn. The single photo slot stores the captured file name, and save copies it into the
 * tower before the change check and the local cache write.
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
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 采集 - 给水塔
 */
public class WaterAddTowerActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on to tell the three result-returning screens
     * apart, so each value must differ from the others.
     */
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 2000 + 4;
    /**
     * Preference keys. save writes the chosen line's number and the tower name under them, and a
     * new tower starts with these as defaults.
     */
    public static String KEY_LAST_NAME = "last_water_tower_name";
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    /**
     * powerNetwork holds the line and upstream ids. powerLine, networkSuperLineEntity,
     * networkSuperPoint and networkSuperPointEntity are the entities loaded for those ids by
     * initNetworkEntity, and save requires powerLine to be set.
     */
    private PowerNetwork powerNetwork;
    private PowerLine powerLine;
    private PowerPoint powerPoint;
    private WaterTower waterTower;
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;

    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * Slot whose photo is being taken. capturePhoto sets it, and the camera result fills in its
     * image name.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Resolves the point, then the tower, then the network, each lookup keyed by the id found in
     * the step before. Anything not found is created fresh, so once an intent is given all three
     * fields end up non-null.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        long pointId = intent.getLongExtra("id", 0);
        // An id of 0, which is also the default when the extra is absent, means a new point, so no
        // lookup is made.
        if (pointId != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(pointId);
        }
        // A missing or unknown point becomes a new one at the passed coordinates, each defaulting
        // to 0 when its extra is absent.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0f);
            powerPoint = new PowerPoint();
            powerPoint.setType(35);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // Only a stored point, with a non-zero id, can have a tower, so a new point skips the
        // query.
        if (powerPoint.getId() != 0) {
            waterTower = RailwayPowerDataSource.getInstance(getContext()).waterTowerDao().selectByPointId(powerPoint.getId());
        }
        if (waterTower == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterTower = new WaterTower();
            waterTower.setLocalTime(System.currentTimeMillis());
            // A new tower is pre-filled with the name remembered by the last save, which may be
            // empty.
            waterTower.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }

        // This query runs even for point id 0. A null result is replaced by an empty network whose
        // ids are all 0.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // Loads the entities for whatever line and upstream ids the network already holds.
        initNetworkEntity();
        // For a new tower, the line number remembered by the last save is looked up. If it is
        // found, it overrides powerLine and becomes the network's line id, so a new record
        // defaults to the previous line.
        if (waterTower.getId() == 0) {
            String number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine powerLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(number);
            if (powerLine != null) {
                this.powerLine = powerLine;
                powerNetwork.setLineId(powerLine.getId());
            }
        }
    }

    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                this.powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0) {
                this.networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                this.networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The typed entity is resolved from the point loaded just above.
                // PowerDaoEntityUtils.getName formats it for the upstream label.
                this.networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;

    Button btnDelete;
    Button btnUpload;

    EditText edtName;
    EditText edtLocation;
    EditText edtDesc;

    ExpandRecyclerView rcylLines;
    ExpandRecyclerView rcylPhotos;

    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvSuperHook;
    ImageView ivChooseSuperHook;

    private ProgressMsgDialog progressMsgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Data must be loaded before the views are set up, because initView and initPhotoData read
        // waterTower.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_tower);

        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        // The adapter must exist before initPhotoData adds its slot to it.
        initPhotosRcylView();

        initPhotoData();
    }

    @Override
    protected void onStart() {
        // The form is refilled from the entities each time the screen becomes visible, including
        // on return from pick screens and the camera. Setting the text fires the watchers, which
        // write the same values back.
        super.onStart();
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
     * A stored tower (id above 0) gets the edit title and a visible delete button. A new tower
     * gets the collect title and no delete button.
     */
    private void initView() {
        if (waterTower.getId() > 0) {
            layoutStatusBarTitle.setText("水塔编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("水塔采集");
            btnDelete.setVisibility(View.GONE);
        }

        // Personal-app mode hides the upload button.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            //个人使用，没有“上传”按钮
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
            public void onClick(View view) {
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
     * The watchers keep the entities in step with the fields, so save reads the entities and never
     * the views.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The location text is expected as "lat,lon,alt", the same form showLocationData
                // writes.
                String dmsString = editable.toString();
                // Clearing the field returns early, so the point keeps its previous coordinates.
                if (TextUtils.isEmpty(dmsString)) {
                    return;
                }
                double lat = 0;
                double lon = 0;
                double alt = 0;
                // Parsing stops at the first bad or missing token. Values parsed before it are
                // kept and the rest stay 0. Example: "30.5,abc" gives lat 30.5, then "abc" throws,
                // leaving lon 0 and alt 0.
                try {
                    String[] tokens = dmsString.split(",");
                    lat = Double.parseDouble(tokens[0].trim());
                    lon = Double.parseDouble(tokens[1].trim());
                    alt = Double.parseDouble(tokens[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    //未能解析的部分保持为0
                } finally {
                    // Runs even after a parse failure, so partly readable text still overwrites
                    // all three coordinates.
                    powerPoint.setLat(lat);
                    powerPoint.setLon(lon);
                    powerPoint.setAlt(alt);
                }
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                waterTower.setDesc(editable.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                waterTower.setName(editable.toString());
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Photos are laid out in a vertical grid of four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts the camera directly, but only once a name is entered,
                // because the name goes into the photo's file name and watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterTower.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    // A slot that already has an image offers a choice between viewing it and
                    // retaking it.
                    new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息").setNegativeButton("查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String filepath = entity.getImg();
                            // The stored image value is a file name relative to the
                            // GPSToolBox/site folder on external storage. Values starting with
                            // "http" skip the existence check.
                            String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", filepath);
                            File file = new File(path);
                            if (filepath != null && !filepath.startsWith("http") && !file.exists()) {
                                //本地文件已经损坏
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The browser gets every image path from the adapter plus the tapped
                            // position to open first.
                            ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();
                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", imgs);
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
     * Seeds the one slot, labelled 全貌, with the tower's stored full image. save looks for this
     * same label when copying the image back, so the two labels must match.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem entityTower = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterTower.getImageFull());
        boxPhotoAdapter.add(entityTower);
    }

    void showPoleInfo() {
        edtName.setText(waterTower.getName());
        edtDesc.setText(waterTower.getDesc());
    }

    /**
     * Each label has three states. A loaded entity is shown in blue. An id whose entity was not
     * found is shown in red with the id in brackets. No id set leaves the label empty.
     */
    private void showTransLineIAndSuperNetworkInfo() {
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

        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The line name is left out when the upstream line is the tower's own line, so only
            // the point's name shows.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    void showLocationData() {
        // Latitude and longitude keep full precision through String.valueOf, while altitude gets
        // two decimals. The text watcher reparses this, so the point's altitude becomes the
        // rounded value, e.g. 12.3456 becomes 12.35.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View v) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        // With no current fix, the point and the field stay unchanged.
        if (location == null) {
            return;
        }
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        //fresh to 输入框
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * After confirmation, deletes the tower through the data source and returns RESULT_OK with
     * "deleted" set to true, so the caller can drop its entry.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity()).setMessage("仅能删除本地缓存，确定要删除数据吗？").setTitle("提示信息").setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RailwayPowerDataSource.getInstance(getContext()).delete(WaterAddTowerActivity.this.waterTower);
                Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("deleted", true);
                setResult(RESULT_OK, intent);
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

    void save(boolean isCache) {
        //[check]
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        //记住本次的台区编号和名称，作为下次新增的默认值
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterTower.getName());

        // Copies the full-view slot's image name into the tower, so the change check below sees a
        // new photo.
        for (SpecialPhotoRcylAdapter.PhotoItem entity : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(entity.getName())) {
                waterTower.setImageFull(entity.getImg());
            }
        }

        // The screen only closes without writing when the data source reports none of the three
        // entities as changed, and either this is a cache save or each entity's local time equals
        // its server time.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterTower)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)) {

            if (isCache || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                    && waterTower.getLocalTime() == waterTower.getServerTime()
                    && powerNetwork.getLocalTime() == powerNetwork.getServerTime())) {
                //[如果无改变，直接退出！！]
                Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isCache);
                finish();
                return;
            }
        }

        // Only the cache path writes anything here. Its callback shows the dialog while saving,
        // shows an error for 3000 ms, and closes the dialog and the screen on finish.
        if (isCache) {
            Log.i("wgg", "缓存本地--->");
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterTower(powerPoint, waterTower, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String errorMsg) {
                    progressMsgDialog.fail(errorMsg);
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
     * Opens the line list in pick mode. Its result carries the line's number, which
     * onActivityResult looks up.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Opens the data list in mode 1. Its result carries the upstream line and point ids.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Remembers the slot, then builds the watermark with tower name plus slot label as title, the
     * current coordinates and the time. The file name adds a minute timestamp and passes through
     * StringUtils.transformName, and the path sits in the same site folder the viewer checks.
     */
    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        this.capturingPhoto = entity;
        String coordinate = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String suffix = StringTools.sdf_ymdhm.format(date);
        String datetime = StringTools.sdf_full.format(date);
        WatermarkConfig config = new WatermarkConfig();
        String name = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", waterTower.getName(), entity.getName(), suffix));
        config.setTitle(String.format(Locale.ROOT, "%s%s", waterTower.getName(), entity.getName()));
        config.setLocation(coordinate);
        config.setSysTime(datetime);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Only the part after the last slash is kept, matching the relative names the
                    // viewer resolves. Example: ".../site/a.jpg" gives "a.jpg".
                    String path = intent.getStringExtra("path");
                    int start = path.lastIndexOf("/");
                    String name = path.substring(start + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The picked line is read back by number and its id is stored in the network, then the
            // links are reloaded and the labels redrawn. Any exception ends this case with no
            // further steps.
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    String transLineNumber = intent.getStringExtra("number");
                    intent.getStringExtra("name");
                    this.powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(transLineNumber);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    // Both ids default to 0 when absent. They are stored in the network before the
                    // links are reloaded and the labels redrawn.
                    long networkSuperLineId = intent.getLongExtra("result_key_line_id", 0);
                    long networkSuperPointId = intent.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(networkSuperLineId);
                    powerNetwork.setSuperPointId(networkSuperPointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;
        }
        // The early returns on a non-OK result skip this call.
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
