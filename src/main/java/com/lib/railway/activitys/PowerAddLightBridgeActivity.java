/*
 * Lets the user collect or edit a light bridge record made of three beans: a PowerPoint holding
 * the location, a PowerLightBridge holding name, counts, photos and description, and a
 * PowerNetwork linking the point to a line and an upper hook point. onCreate loads or creates all
 * three from the intent's id before any view is bound, and initNetworkEntity turns the network's
 * ids into cached line and point entities. Text watchers write every edit straight into the beans,
 * while the pickers and the camera return through onActivityResult, which updates the beans and
 * redraws. save copies the photo names into the bridge, skips work when nothing changed, and
 * otherwise hands all three beans to cacheLightBridge.
 */
package com.lib.railway.activitys;

import android.app.Activity;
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
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

//灯桥采集 编辑 界面
public class PowerAddLightBridgeActivity extends BaseActivity {

    /**
     * Location record for the bridge; initInputData leaves it non-null, creating a fresh one when
     * the id is missing or not found.
     */
    private PowerPoint powerPoint;
    /**
     * Bridge details keyed by the point id; an id of 0 means it has not been stored yet, which
     * initView uses to choose between the collect and edit titles.
     */
    private PowerLightBridge lightBridge;
    /**
     * Its lineId, superLineId and superPointId are the links that count; the three entity fields
     * below are caches resolved from these ids by initNetworkEntity.
     */
    private PowerNetwork powerNetwork;
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    /**
     * Typed entity for the upper hook point, derived from networkSuperPoint and used only to
     * produce the display name.
     */
    private Object networkSuperPointEntity;

    /**
     * Line the bridge belongs to, resolved from powerNetwork's lineId; save refuses to run while
     * it is null.
     */
    private PowerLine powerLine;

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    EditText edtName, edtLocation, edtDesc;
    ExpandRecyclerView rcylPhotos;
    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvSuperHook;
    ImageView ivChooseSuperHook;
    Button btnUpload;
    EditText edtLightCount, edtLightCapacity, edtLength;

    SpecialPhotoRcylAdapter boxPhotoAdapter;

    /**
     * 保留上一次操作的台区
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Preference key under which save stores the bridge name on each save.
     */
    public static String KEY_LAST_NAME = "s_break_point";


    /**
     * Builds the three beans in order, point then bridge then network, because the bridge and the
     * network are both looked up by the point's id.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // An id of 0 means the intent names no stored point, so the lookup is skipped.
        long id = intent.getLongExtra("id", 0);
        //编辑/补录
        if (id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // Reached both when no id was passed and when the id matched no stored point; the new
        // point takes its coordinates from the intent extras, each defaulting to 0 when absent.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);

            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(22);

            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A point that has not been stored has id 0 and cannot own a bridge yet, so the lookup is
        // skipped.
        if (powerPoint.getId() != 0) {
            lightBridge = RailwayPowerDataSource.getInstance(getContext()).powerLightBridgeDao().selectByPointId(powerPoint.getId());
        }
        if (lightBridge == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            lightBridge = new PowerLightBridge();
            lightBridge.setLocalTime(System.currentTimeMillis());
        }

        // 电力网络表
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        initNetworkEntity();

        // For a bridge not yet stored, the line number kept by the last save preselects the line;
        // if that number matches no line, powerLine and the network's lineId stay as they were.
        if (lightBridge.getId() == 0) {
            //如果没有采集过 且上次采集了台区 则使用上次的台区
            String last_region_number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(last_region_number);
            if (line != null) {
                powerLine = line;
                powerNetwork.setLineId(powerLine.getId());
            }
        }
    }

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
                // The point is fetched first because the typed entity is derived from it.
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }


    private ProgressMsgDialog progressMsgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the views are bound, since initView and showPoleInfo read lightBridge.
        initInputData(this.getIntent());

        this.setContentView(R.layout.railway_activity_power_add_light_bridge);

        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        // Creates the adapter that initPhotoData fills, so the two calls must stay in this order.
        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected void onStart() {
        // The fields are filled here rather than in onCreate, so they are redrawn every time the
        // screen becomes visible again, including after returning from a picker or the camera.
        super.onStart();

        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }


    void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        edtName = (EditText) findViewById(R.id.edt_number);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);
        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);
        tvSuperHook = (TextView) findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = (ImageView) findViewById(R.id.iv_choose_super_hook);
        btnUpload = (Button) findViewById(R.id.btnUpload);

        edtLightCount = (EditText) findViewById(R.id.edt_light_count);
        edtLightCapacity = (EditText) findViewById(R.id.edt_light_capacity);
        edtLength = (EditText) findViewById(R.id.edt_length);
    }

    /**
     * An existing bridge gets the edit title and a visible delete button; a new one gets the
     * collect title with delete hidden.
     */
    private void initView() {
        if (lightBridge.getId() > 0) {
            layoutStatusBarTitle.setText("灯桥编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("灯桥采集");
            btnDelete.setVisibility(View.GONE);
        }
        // In the personal app mode the upload button is hidden, so only local saving is available.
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
     * Every field writes into its bean on each change, so the beans always match the screen and
     * save needs no extra reading step; setText calls in the show methods also fire these
     * watchers.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Expects "lat,lon,alt". An empty field returns early and keeps the last
                // coordinates.
                String value = s.toString();
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                double lat = 0, lon = 0, alt = 0;
                String[] array;
                // Parts that fail to parse stay 0. Example: "30.5,120.1" sets lat 30.5 and lon
                // 120.1, then the missing third part throws and alt stays 0.
                try {
                    array = value.split(",");
                    lat = Double.parseDouble(array[0].trim());
                    lon = Double.parseDouble(array[1].trim());
                    alt = Double.parseDouble(array[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // 未能解析的部分保持为 0
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                lightBridge.setDesc(s.toString());
            }
        });

        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                lightBridge.setName(s.toString());
            }
        });
        edtLength.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-integer text stores 0, for example "12.5" gives 0; showPoleInfo in
                // turn leaves a field blank when its value is 0.
                int length = 0;
                try {
                    length = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                lightBridge.setLength(length);
            }
        });
        edtLightCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int value = 0;
                try {
                    value = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                lightBridge.setLightCount(value);
            }
        });
        edtLightCapacity.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the integer fields: text that does not parse as a double stores 0.
                double value = 0;
                try {
                    value = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                lightBridge.setLightCapacity(value);
            }
        });
    }


    /**
     * 设置照片显示控件
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four photo cells per row, laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);//改变显示ui，网格 list
        rcylPhotos.setHasFixedSize(true);

        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {

                //未拍摄
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(lightBridge.getName())) {
                        Toast.makeText(getBaseActivity(), "灯桥名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                    return;
                }

                new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息").setNegativeButton("查看", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        String imgName = entity.getImg();
                        // Stored images are bare file names resolved under the external storage
                        // site folder; names starting with "http" are remote and skip the
                        // existence check.
                        String imgPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
                        File file = new File(imgPath);

                        if (imgName != null && !imgName.startsWith("http") && !file.exists()) {
                            Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The browser gets every slot's full path plus the tapped position, so it
                        // can page through all photos.
                        ArrayList<String> imgList = boxPhotoAdapter.getImgsFullPath();

                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", imgList);
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Retaking reuses the same slot, so the new file name replaces the old one
                        // when the camera returns.
                        PowerAddLightBridgeActivity.this.capturePhoto(entity);

                    }
                }).show();

            }
        });

    }

    /**
     * Creates the two fixed slots. save maps them back to the bridge by these exact labels, so any
     * change to a label must also be made there.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();

        SpecialPhotoRcylAdapter.PhotoItem fullItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", this.lightBridge.getImageFull());
        boxPhotoAdapter.add(fullItem);

        SpecialPhotoRcylAdapter.PhotoItem spotItem = new SpecialPhotoRcylAdapter.PhotoItem("投光灯", this.lightBridge.getImageSpot());
        boxPhotoAdapter.add(spotItem);
    }


    /**
     * Counts, capacity and length are shown only when above 0, so unset values leave the fields
     * empty rather than showing 0.
     */
    void showPoleInfo() {
        edtName.setText(lightBridge.getName());
        edtDesc.setText(lightBridge.getDesc());

        if (lightBridge.getLightCount() > 0) {
            edtLightCount.setText(String.valueOf(lightBridge.getLightCount()));
        }
        if (lightBridge.getLightCapacity() > 0) {
            edtLightCapacity.setText(String.valueOf(lightBridge.getLightCapacity()));
        }
        if (lightBridge.getLength() > 0) {
            edtLength.setText(String.valueOf(lightBridge.getLength()));
        }
    }

    /**
     * Each label has three states: red "未找到[…]" when an id is set but no entity was resolved,
     * empty when there is no id, and the name in blue when the entity was found.
     */
    private void showTransLineIAndSuperNetworkInfo() {
        //台区名称
        if (powerLine == null) {
            //1）有线路id 根据线路id找不到对应的线路
            if (powerNetwork != null && powerNetwork.getLineId() != 0) {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            } else {//2）没有线路id
                tvTansline.setText(null);
            }
        } else {
            //3）找到线路
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }

        //上级挂载点
        if (networkSuperLineEntity == null) {
            //1）有上级id 根据id找不到对应的杆塔id
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {//2）没有上级
                tvSuperHook.setText(null);
            }
        } else {
            //3）找到上级
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(),//如果不属于同一路线 则显示 电缆名称
                    PowerDaoEntityUtils.getName(networkSuperPointEntity))
            );
        }
    }

    /**
     * 显示位置数据
     */
    void showLocationData() {
        // Latitude and longitude keep full precision via String.valueOf, but altitude is rounded
        // to two decimals; because the location watcher re-parses this text, an altitude of
        // 12.3456 is stored back as 12.35.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()
        ));
    }

    /**
     * Does nothing when no location fix is available; accuracy is updated too, although it is not
     * shown in the field.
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
     * Only the cancel button leaves the data untouched; on delete the caller receives RESULT_OK
     * with "deleted" set to true.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        RailwayPowerDataSource.getInstance(getContext()).delete(lightBridge);

                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        PowerAddLightBridgeActivity.this.setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    /**
     * Passing false disables the cacheLocal path inside save.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    /**
     * cacheLocal is true for local saving; a line must be chosen before anything is stored.
     */
    void save(boolean cacheLocal) {

        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        //保存本次的台区与名称
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, lightBridge.getName());

        //处理照片名称
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                lightBridge.setImageFull(item.getImg());
            } else if ("投光灯".equals(item.getName())) {
                lightBridge.setImageSpot(item.getImg());
            }
        }
        //未发现 对象的更改 ，则退出
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(lightBridge)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                && (cacheLocal || (powerPoint.getServerTime() == powerPoint.getLocalTime() && lightBridge.getLocalTime() == lightBridge.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))
        ) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cacheLocal);
            finish();
            return;
        }

        // 保存本地
        if (cacheLocal) {
            Log.i("wgg", "缓存本地--->");

            // onError keeps the screen open and closes the dialog after 3000 ms so the message can
            // be read; only onFinish closes the screen.
            RailwayPowerDataSource.getInstance(getContext()).cacheLightBridge(powerPoint, lightBridge, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
        } else {
            Log.i("wgg", "提交云端--->");
        }

    }


    /**
     * The picker returns the chosen line's "number" and "name", which onActivityResult reads.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * The picker returns "result_key_line_id" and "result_key_point_id", which become the
     * network's upper links.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }


    /**
     * Slot waiting for the camera result; onActivityResult writes the returned file name into it.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * The file name combines bridge name, slot label and the time to the minute, passed through
     * transformName; the watermark shows coordinates with six decimals for lat and lon and the
     * full timestamp.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {

        capturingPhoto = entity;

        //坐标信息
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();//系统时间
        String sysTime = StringTools.sdf_ymdhm.format(date);
        String sysTime2 = StringTools.sdf_full.format(date);
        WatermarkConfig config = new WatermarkConfig();
        String pathName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", lightBridge.getName(), entity.getName(), sysTime));
        config.setTitle(String.format(Locale.ROOT, "%s%s", lightBridge.getName(), entity.getName()));
        config.setLocation(location);
        config.setSysTime(sysTime2);
        // The camera saves to this full path, in the same folder the viewer resolves bare names
        // against.
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + pathName);//参数使用  用于保存的全路径

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                try {
                    if (resultCode != Activity.RESULT_OK) return;
                    String path = data.getStringExtra("path");
                    // Only the part after the last slash is kept. Example: ".../site/a.jpg"
                    // becomes "a.jpg", matching how names are stored and resolved.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    // Redraws the grid so the slot shows its new image.
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                //选择 台区/线路
                try {
                    if (resultCode != Activity.RESULT_OK) return;
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");

                    // The line is reloaded by its number so the network receives the stored line's
                    // id.
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);

                    powerNetwork.setLineId(powerLine.getId());

                    // Resolves and redraws at once, before onStart redraws all fields again.
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    // 忽略
                }
                break;

            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                try {
                    if (resultCode != Activity.RESULT_OK) return;
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    // Ids missing from the result default to 0, which initNetworkEntity treats as
                    // no link.
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);

                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    // 忽略
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
