/*
 * Captures a new water pool record, or edits a stored one, together with its map point and its
 * network link. initInputData loads the point, pool and network from RailwayPowerDataSource by the
 * intent's id, or builds new ones seeded from intent extras and saved preferences. onStart copies
 * these shared model objects into the views, and text watchers write edits straight back into
 * them. The pickers return through onActivityResult, which updates the ids in powerNetwork and
 * re-resolves the linked entities with initNetworkEntity. save needs a resolved line, and it
 * caches all three objects locally only when something changed.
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
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen state is held in the three model fields powerPoint, waterHouse and powerNetwork, which
 * every handler reads and writes in place.
 */
public class WaterAddPoolActivity extends BaseActivity {
    /**
     * Preference key for the number of the line used at the last save; initInputData reads it to
     * preselect that line for a new pool.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Preference key for the pool name used at the last save; a new pool starts with this name.
     */
    public static String KEY_LAST_NAME = "last_water_pool_name";

    EditText edtName;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;

    Button btnDelete;
    EditText edtLocation;
    EditText edtDesc;

    ExpandRecyclerView rcylPhotos;
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    ExpandRecyclerView rcylLines;

    /**
     * Holds the coordinates of the record; initInputData always leaves it non-null, loading it by
     * id or creating it from the intent.
     */
    private PowerPoint powerPoint;
    private PowerLine powerLine;
    /**
     * Edited pool; its id decides between edit mode and capture mode, and its name is needed
     * before a photo can be taken.
     */
    private WaterPool waterHouse;
    /**
     * Link record that stores the line id, super line id and super point id; the matching entity
     * fields below are resolved from these ids.
     */
    private PowerNetwork powerNetwork;
    /**
     * Typed entity of the super point, produced by getPointEntity and used only to build the super
     * hook label through PowerDaoEntityUtils.getName.
     */
    private Object networkSuperPointEntity;
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;

    TextView tvTansline;
    ImageView ivChooseTansline;

    TextView tvSuperHook;
    ImageView ivChooseSuperHook;

    /**
     * Photo slot awaiting a camera result; set in capturePhoto and filled in onActivityResult.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;
    /**
     * Request codes that let onActivityResult tell apart camera, line picker and hook picker
     * results.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    private ProgressMsgDialog progressMsgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView and initPhotoData, which read waterHouse and would fail while
        // it is still null.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_pool);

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
        // Runs again each time the screen returns to the foreground, so the fields show the model
        // after a picker or the camera. Setting the text also fires the watchers, so the location
        // watcher re-parses the text and the altitude is rounded to two decimals: 12.3456 is shown
        // as 12.35 and stored back as 12.35.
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

        // The upload button is looked up here although its field is declared further down.
        btnUpload = findViewById(R.id.btnUpload);

    }


    private void initView() {
        // A positive id means the pool is already stored, so the screen shows the edit title and
        // offers delete. A new pool gets the capture title instead.
        if (waterHouse.getId() > 0) {
            layoutStatusBarTitle.setText("清水池编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("清水池采集");
            btnDelete.setVisibility(View.GONE);
        }
        // The GPS personal app build hides the upload button, so only local save is offered there.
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
                String content = s.toString();
                // Clearing the field leaves the point's coordinates as they were, rather than
                // resetting them to 0.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // "lat,lon,alt"; values that cannot be parsed fall back to 0
                String[] ss = null;
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    ss = content.split(",");
                    lat = Double.parseDouble(ss[0].trim());
                    lon = Double.parseDouble(ss[1].trim());
                    alt = Double.parseDouble(ss[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
                } finally {
                    powerPoint.setLat(lat);
                    powerPoint.setLon(lon);
                    powerPoint.setAlt(alt);
                }
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Description and name edits go straight into waterHouse, so save and capturePhoto
                // always see the current text.
                waterHouse.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterHouse.setName(s.toString());
            }
        });

    }


    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Lays out the photo slots as a vertical grid four cells wide.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot opens the camera at once. The pool name is required first because
                // it becomes part of the photo file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterHouse.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                    return;
                }

                new AlertDialog.Builder(getActivity())
                        .setMessage("请选择您想要的操作")
                        .setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String url = entity.getImg();
                                // Relative image names are resolved under GPSToolBox/site on
                                // external storage, the folder capturePhoto writes to. Names
                                // starting with http skip the existence check, so only a missing
                                // local file is reported as damaged.
                                String thumbnailPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", url);
                                File file = new File(thumbnailPath);
                                if (url != null && !url.startsWith("http")) {
                                    if (!file.exists() ) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                                // The browser receives every slot's full path plus the tapped
                                // position, so it can open at that photo.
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
        });
    }

    void initPhotoData() {
        // Clears the adapter and rebuilds its single 全貌 slot from the pool's stored image name, or
        // from no name for a new pool.
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem itemQuanmao = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterHouse.getImageFull());
        boxPhotoAdapter.add(itemQuanmao);
    }

    void showPoleInfo() {
        edtName.setText(waterHouse.getName());
        edtDesc.setText(waterHouse.getDesc());
    }

    /**
     * For each label, a resolved entity shows its name in blue. If an id is set but could not be
     * resolved, the label turns red and shows the id, for example line id 57 with no matching line
     * gives 未找到[57]. With no id set, the label is cleared.
     */
    private void showTransLineIAndSuperNetworkInfo() {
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
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The super line name is left out when it is the pool's own line. For example, own
            // line id 3 and super line id 3 show only the point name, while super line id 4 shows
            // the line name followed by the point name.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    ((powerLine != null && powerLine.getId() == networkSuperLineEntity.getId()) ? "" : networkSuperLineEntity.getName()),
                    PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    void showLocationData() {
        // Latitude and longitude keep their full String.valueOf precision, but the altitude is cut
        // to two decimals.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        // Without a current fix the stored coordinates are kept and no message is shown.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        // Accuracy is updated only here and in initInputData; the location text watcher never
        // changes it.
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();

        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        // Deletes only the local copy of the pool, then returns RESULT_OK with deleted=true so the
        // caller can refresh its data.
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(waterHouse);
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

    Button btnUpload;

    public void onClickUpload(View view) {
        // Calls save with isTemp false.
        save(false);
    }

    public void onClickSave(View view) {
        // Calls save with isTemp true, which caches the record locally.
        save(true);
    }

    void save(boolean isTemp) {
        // A line is required; without it nothing is stored and the screen stays open.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both preferences are written before the change check, so they are remembered even when
        // nothing else is saved.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterHouse.getName());

        List<SpecialPhotoRcylAdapter.PhotoItem> photoItems = boxPhotoAdapter.getItems();
        // Copies the image name of the 全貌 slot back into the pool; the adapter is the only place a
        // new capture is recorded until this point.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : photoItems) {
            if ("全貌".equals(photoItem.getName())) {
                waterHouse.setImageFull(photoItem.getImg());
            }
        }

        // When checkUpdate reports none of the three objects as changed, a local save closes the
        // screen without writing anything. Any other save also closes without writing if each
        // object's local time equals its server time. powerNetwork is never null here, because
        // initInputData creates it when none is stored.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterHouse)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)) {
            if (isTemp
                    || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                    && waterHouse.getLocalTime() == waterHouse.getServerTime()
                    && powerNetwork.getLocalTime() == powerNetwork.getServerTime())) {
                Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isTemp);
                finish();
                return;
            }
        }
        if (isTemp) {
            Log.i("wgg", "缓存本地--->");
            // The cache runs through callbacks. onProgressing shows the dialog, onError shows the
            // message and closes the dialog after 3000 ms while the screen stays open, and
            // onFinish closes both the dialog and the screen.
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterPool(powerPoint, waterHouse, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String msg) {
                    progressMsgDialog.fail(msg);
                    progressMsgDialog.cancel(3000);
                }

                @Override
                public void onFinish() {
                    progressMsgDialog.cancel();
                    finish();
                }
            });
            return;
        }
    }


    void onClickChooseTransline() {
        // Opens the line list in pick mode with type 0; the result carries the chosen line's
        // number and name.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);//选择模式参数
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        // Opens the data list with KEY_MODE 1; the result carries the chosen line id and point id.
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);//选择模式参数
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;
        // The watermark uses six decimals for latitude and longitude, while the location field
        // uses String.valueOf.
        String photoLonLat = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date currentData = new Date();
        String currentDateString = StringTools.sdf_ymdhm.format(currentData);
        String currentDateStringFull = StringTools.sdf_full.format(currentData);
        WatermarkConfig config = new WatermarkConfig();
        // The file name joins the pool name, slot name and a minute timestamp, then passes through
        // transformName. For example, pool A1 and slot 全貌 give A1全貌_<time>.jpg before that
        // transform.
        String photoName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", waterHouse.getName(), entity.getName(), currentDateString));
        config.setTitle(String.format(Locale.ROOT, "%s%s", waterHouse.getName(), entity.getName()));
        config.setLocation(photoLonLat);
        config.setSysTime(currentDateStringFull);
        // This is the same folder that the view action and the image paths resolve relative names
        // against.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + photoName;
        config.setPath(path);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO: {
                // A cancelled or failed result returns at once, so super.onActivityResult is not
                // reached for these codes.
                if (RESULT_OK != resultCode) return;
                try {
                    String path = data.getStringExtra("path");
                    // Only the text after the last slash is kept: .../GPSToolBox/site/x.jpg
                    // becomes x.jpg, the relative form that save and the view action expect.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    // A null intent or a missing path throws inside the try; the exception is
                    // printed and the slot stays unchanged.
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {
                if (RESULT_OK != resultCode) return;
                try {
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // If no line has this number, powerLine becomes null and the getId call
                    // throws. The catch swallows this, the labels are not refreshed, and save
                    // refuses until a valid line is picked.
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    // ignored
                }
            }
            break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {
                if (RESULT_OK != resultCode) return;
                try {
                    // Missing extras default to 0, and 0 is treated as unset by initNetworkEntity
                    // and by the labels.
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long id = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(id);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    // ignored
                }
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves each cached entity from its id in powerNetwork. Each one is reloaded only when it
     * is absent or its id differs, and only for a non-zero id. An id with no stored match leaves
     * the field null, which the labels show in red.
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
                // Turns the generic point into its typed entity so that its name can be shown in
                // the super hook label.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }

    }

    private void initInputData(Intent intent) {
        if (intent == null) return;
        long id = intent.getLongExtra("id", 0);
        // An id of 0 means there is no stored point, and a fresh one is built below.
        if (id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            // A new point takes its coordinates and accuracy from the intent extras, defaulting to
            // 0, and its local time is set to now.
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(33);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A pool can only be stored for a point that has an id, so new points always get a new
        // pool.
        if (powerPoint.getId() != 0) {
            waterHouse = RailwayPowerDataSource.getInstance(getContext()).waterPoolDao().selectByPointId(powerPoint.getId());
        }
        if (waterHouse == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterHouse = new WaterPool();
            waterHouse.setLocalTime(System.currentTimeMillis());
            // The new pool starts with the last saved name, which lets repeated captures reuse it.
            waterHouse.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }

        // The network is looked up by point id, which is 0 for a new point. When none is found an
        // empty one is used, so powerNetwork is never null afterwards.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // Resolves the stored links first. For a new pool the block below can then replace the
        // line with the last used one.
        initNetworkEntity();
        // For a new pool, the line from the last save is preselected if it still exists, and the
        // network's line id follows it. For example, saved number T-01 with stored line id 9 gives
        // lineId 9.
        if (waterHouse.getId() == 0) {//新增
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine tmpPowerLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (tmpPowerLine != null) {
                powerLine = tmpPowerLine;
                powerNetwork.setLineId(powerLine.getId());
            }
        }

    }

}
