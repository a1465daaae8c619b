/*
 * Creates or edits one water source well record, which is tied to a map point and to a network
 * entry linking it to a line and a super point. onCreate loads or builds the PowerPoint,
 * WaterSourceWell and PowerNetwork objects from the launching intent, then builds the views.
 * onStart copies the model values into the views, and the text watchers write each edit back into
 * the same objects. Line picks, super-point picks and photo capture all return through
 * onActivityResult, which updates powerNetwork or the pending photo item and refreshes the labels.
 * save checks for pending changes and caches all three objects through RailwayPowerDataSource.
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
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WaterAddSourceWellActivity extends BaseActivity {
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 0x03EC;//拍照
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;// 选择线路
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;//    选择超级杆塔

    /**
     * The well record being edited; it has id 0 until it is stored.
     */
    private WaterSourceWell waterSourceWell;
    /**
     * The map point that holds the well's coordinates; the location watcher and
     * onClickFreshLocation overwrite its lat/lon/alt.
     */
    private PowerPoint powerPoint;


    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    Button btnDelete;
    EditText edtName;
    ExpandRecyclerView rcylLines;
    ImageView ivChooseTansline;
    TextView tvTansline;
    ImageView ivChooseSuperHook;
    TextView tvSuperHook;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    Button btnUpload;

    /**
     * Preference keys: save writes both, and initInputData reads them back to prefill the next new
     * well.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    public static String KEY_LAST_NAME = "last_water_source_well_name";
    /**
     * Resolved line for powerNetwork's line id. save refuses to run while it is null.
     */
    private PowerLine powerLine;
    private PowerNetwork powerNetwork;
    /**
     * Line, point and point entity resolved from powerNetwork's super line and super point ids by
     * initNetworkEntity.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;
    private ProgressMsgDialog progressMsgDialog;

    /**
     * Resolves the three model objects in order: point, then well by point id, then network by
     * point id. Each falls back to a new object when lookup fails, so none of the three is null
     * after this call with a non-null intent.
     */
    private void initInputData(Intent intent) {
        if (intent == null) return;

        // An id extra of 0, or a missing one, skips the lookup and goes straight to building a new
        // point from the lat/lon/alt/accuracy extras.
        long point_id = intent.getLongExtra("id", 0);
        if (point_id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(point_id);
        }
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + point_id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(34);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A new, unsaved point has id 0, so no well lookup is attempted and a fresh well is
        // created.
        if (powerPoint.getId() != 0) {
            waterSourceWell = RailwayPowerDataSource.getInstance(getContext()).waterSourceWellDao().selectByPointId(powerPoint.getId());
        }
        if (waterSourceWell == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterSourceWell = new WaterSourceWell();
            waterSourceWell.setLocalTime(System.currentTimeMillis());
            // A new well is prefilled with the name last stored by save under KEY_LAST_NAME.
            waterSourceWell.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }

        // The lookup runs even for point id 0; a null result is replaced with an empty network
        // whose ids are all 0.
        this.powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (this.powerNetwork == null) {
            this.powerNetwork = new PowerNetwork();
        }
        initNetworkEntity();
        // Only a new well defaults its line. The line number saved by the previous save is looked
        // up, and its id goes into powerNetwork so the two stay consistent.
        if (waterSourceWell.getId() == 0) {
            //新增，默认设置
            String last_region_number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);

            //默认电站
            {
                PowerLine lastPowerLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(last_region_number);
                if (lastPowerLine != null) {
                    this.powerLine = lastPowerLine;
                    powerNetwork.setLineId(powerLine.getId());
                }
            }
        }

    }

    void initNetworkEntity() {
        if (this.powerLine == null || this.powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() == 0) {
            } else {
                this.powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }

        if (this.networkSuperLineEntity == null || this.networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() == 0) {
            } else {
                this.networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }

        if (this.networkSuperPoint == null || this.networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() == 0) {
            } else {
                this.networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The point entity comes from the freshly loaded networkSuperPoint and is used by
                // showTransLineIAndSuperNetworkInfo to build the display name.
                this.networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the views are built, because initView and initPhotoData read
        // waterSourceWell.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_source_well);
        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();
        initView();
        // Watchers are attached before onStart fills the fields, so those setText calls pass back
        // through them into the model.
        initTextWatcher();
        initPhotosRcylView();
        // Needs the adapter created by initPhotosRcylView just above.
        initPhotoData();

    }

    /**
     * Runs again after every return from a picker or the camera, refreshing all fields from the
     * model. Since the watchers already mirror edits into the model, typed values survive.
     */
    @Override
    protected void onStart() {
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

    private void initView() {
        // A positive id means an existing well. Only then is the title switched to edit mode and
        // the delete button shown.
        if (waterSourceWell.getId() > 0) {
            layoutStatusBarTitle.setText("水源井编辑");
            btnDelete.setVisibility(View.VISIBLE);//编辑才可删除
        } else {
            layoutStatusBarTitle.setText("水源井采集");
            btnDelete.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);//gps个人版
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaterAddSourceWellActivity.this.finish();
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
        // Parses "lat,lon,alt" into powerPoint. Parsing stops at the first part that fails, and
        // every part not reached stays 0. For example, "30.5,114.3" sets lat 30.5, lon 114.3 and
        // alt 0, while "30.5,abc,1" sets lat 30.5, lon 0 and alt 0. Empty text leaves the point
        // unchanged.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                double lat = 0, lon = 0, height = 0;

                try {
                    String[] text_split = text.split(",");
                    lat = Double.parseDouble(text_split[0].trim());
                    lon = Double.parseDouble(text_split[1].trim());
                    height = Double.parseDouble(text_split[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                }

                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(height);
            }
        });


        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String v = s.toString();
                waterSourceWell.setDesc(v);
            }
        });

        // Keeps waterSourceWell's name current, which capturePhoto uses for the file name and the
        // watermark title.
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String v = s.toString();
                waterSourceWell.setName(v);
            }
        });

    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four columns, vertical.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);

        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An item without an image starts a capture, but only once the well has a name,
                // because capturePhoto builds the file name from it. An item with an image offers
                // view or retake.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterSourceWell.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                    } else {
                        capturePhoto(entity);
                    }
                } else {
                    new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String name = entity.getImg();
                                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                    // Only a bare file name is stored on the item, so the full
                                    // path is rebuilt under the external storage GPSToolBox/site
                                    // directory where capturePhoto writes.
                                    String format = String.format("%s/%s", absolutePath + "/GPSToolBox/site", name);
                                    File file = new File(format);

                                    // Names starting with "http" skip the existence check. A local
                                    // name whose file is gone shows a toast and does not open the
                                    // viewer.
                                    if (name != null && !name.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The viewer receives the whole photo list plus the tapped
                                    // position, not just this image.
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
            }
        });
    }

    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * The item waiting for a camera result; onActivityResult writes the returned file name into
     * it.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Builds a single photo slot named "全貌" that is bound to the well's full-view image. save
     * copies it back by matching that same name.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterSourceWell.getImageFull());
        boxPhotoAdapter.add(photoItem);
    }


    void showPoleInfo() {
        // Also triggers the name and description watchers, which write the same values back.
        edtName.setText(waterSourceWell.getName());
        edtDesc.setText(waterSourceWell.getDesc());
    }

    /**
     * Shows the line and super-point labels in blue when resolved. A nonzero id whose entity was
     * not found is shown in red as "未找到[id]", and a zero id clears the label.
     */
    private void showTransLineIAndSuperNetworkInfo() {
        if (this.powerLine == null) {
            if (this.powerNetwork != null && this.powerNetwork.getLineId() != 0) {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", this.powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            } else {
                tvTansline.setText(null);//填充占位
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(this.powerLine.getName());
        }

        if (this.networkSuperLineEntity == null) {
            // This branch tests the super point id, although the label is keyed on the super line
            // entity being resolved.
            if (this.powerNetwork != null && this.powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", this.powerNetwork.getSuperLineId(), this.powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);//填充占位
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(),
                    PowerDaoEntityUtils.getName(this.networkSuperPointEntity)));
        }
    }

    /**
     * Latitude and longitude use String.valueOf at full precision, but altitude is rounded to two
     * decimals. Because the location watcher re-parses this text, 12.347 is stored back as 12.35.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * Does nothing when HighvoltageSettings has no location yet. Otherwise it copies all four
     * fields, including accuracy, which the text field cannot carry.
     */
    public void onClickFreshLocation(View view) {
        Location amapLocation = HighvoltageSettings.getInstance().getLocation();
        if (amapLocation == null) {
            return;
        }
        powerPoint.setLat(amapLocation.getLatitude());
        powerPoint.setLon(amapLocation.getLongitude());
        powerPoint.setAlt(amapLocation.getAltitude());
        powerPoint.setAccuracy(amapLocation.getAccuracy());

        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        // Only waterSourceWell is passed to delete. The caller learns of the removal through
        // RESULT_OK with the extra deleted=true.
        new AlertDialog.Builder(getActivity()).setMessage("仅能删除本地缓存，确定要删除数据吗？").setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(waterSourceWell);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent result = new Intent();
                        result.putExtra("deleted", true);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    /**
     * With cache true, stores all three objects locally. Both modes first require a line, record
     * the line number and name for the next new well, and copy the photo back into the well.
     */
    void save(boolean cache) {
        if (this.powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // These values feed the defaults that initInputData applies to the next new well.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterSourceWell.getName());


        List<SpecialPhotoRcylAdapter.PhotoItem> photoItemList = boxPhotoAdapter.getItems();
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : photoItemList) {
            if ("全貌".equals(photoItem.getName())) {
                waterSourceWell.setImageFull(photoItem.getImg());
            }
        }

        // When checkUpdate reports no pending change on any of the three objects, the screen
        // closes without storing. For a cache save this happens unconditionally. Otherwise it
        // happens only when every object's server time equals its local time.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterSourceWell)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)) {
            if (cache || (powerPoint.getServerTime() == powerPoint.getLocalTime() &&
                    waterSourceWell.getLocalTime() == waterSourceWell.getServerTime() &&
                    powerNetwork.getLocalTime() == powerNetwork.getServerTime())) {
                Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
                finish();
                return;
            }
        }

        if (cache) {
            Log.i("wgg", "缓存本地--->");
            // The callback drives the progress dialog. An error shows the message and cancels the
            // dialog after a delay of 3000, keeping the screen open, and only onFinish closes the
            // activity.
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterSourceWell(powerPoint, waterSourceWell, powerNetwork,
                    new RailwayPowerDataSource.OnSaveCallback() {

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
        }

    }


    /**
     * Opens the line list in pick mode. The chosen line's number comes back under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent it = new Intent(getContext(), PowerLinesActivity.class);
        it.putExtra("pick", true);
        it.putExtra("type", 0);
        startActivityForResult(it, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * The chosen line id and point id come back as result_key_line_id and result_key_point_id.
     */
    void onClickChooseHookItem() {
        Intent it = new Intent(getContext(), PowerDatasActivity.class);
        it.putExtra("KEY_MODE", 1);
        startActivityForResult(it, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Builds the watermark and the target path for a new photo, then hands off to the camera. Only
     * the file name of the result is kept later.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        this.capturingPhoto = entity;

        // %f gives six decimals here, unlike the full-precision text in showLocationData.
        String gps = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());//经纬度
        Date now = new Date();
        String fileName = StringTools.sdf_ymdhm.format(now);//附加文件名称
        String sysTime = StringTools.sdf_full.format(now);//水印时间
        WatermarkConfig watermarkConfig = new WatermarkConfig();
        // The file name is well name + item name + "_" + timestamp, for example
        // "井1全貌_<stamp>.jpg", before StringUtils.transformName adjusts it.
        String fullFileName = String.format(Locale.ROOT, "%s%s_%s.jpg", waterSourceWell.getName(), entity.getName(), fileName);
        fullFileName = StringUtils.transformName(fullFileName);
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s", waterSourceWell.getName(), entity.getName()));
        watermarkConfig.setLocation(gps);
        watermarkConfig.setSysTime(sysTime);
        // This directory must match the one the view handler rebuilds from the stored file name.
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fullFileName);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(WaterAddSourceWellActivity.this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result in any case returns before super.onActivityResult is reached.
        switch (requestCode) {
            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // The line is looked up by the returned number. A failed lookup makes the next
                    // line throw, the exception is caught, and powerNetwork keeps its previous
                    // line id.
                    this.powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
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
                    long result_key_line_id = data.getLongExtra("result_key_line_id", 0);
                    long result_key_point_id = data.getLongExtra("result_key_point_id", 0);

                    // The ids are stored as returned, including 0 when an extra is missing.
                    // initNetworkEntity then resolves the entities only for nonzero ids.
                    powerNetwork.setSuperLineId(result_key_line_id);
                    powerNetwork.setSuperPointId(result_key_point_id);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
            }
            break;

            case REQUEST_CODE_CAPTURE_PHOTO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    // Keeps only the part after the last "/". For example, ".../site/a.jpg"
                    // becomes "a.jpg", and the view handler later joins it back onto the site
                    // directory.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
