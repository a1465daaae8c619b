/*
 * Collects or edits a water house record that hangs off a location point, plus a network record
 * linking it to an owning line and an upstream hook point. initInputData loads the point, house
 * and network by the ids in the launching intent, or builds new ones from the passed coordinates
 * and remembered preferences. onCreate then builds the views, watchers and photo grid, and onStart
 * copies the model into the fields. Text watchers write edits straight back into powerPoint and
 * waterHouse, and picker results change powerNetwork ids, which initNetworkEntity turns back into
 * entities. save requires a line, skips writing when nothing changed, and caches all three records
 * through the data source.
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
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WaterAddHouseActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on to tell the camera result apart from the two
     * picker results.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    /**
     * Preference key for the last saved house name: save writes it, and initInputData uses it to
     * prefill the name of a new house.
     */
    public static String KEY_LAST_NAME = "last_water_house_name";
    /**
     * Preference key for the number of the last chosen line: save writes it, and initInputData
     * uses it to preselect a line for a new house.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    Button btnDelete;
    Button btnUpload;
    ImageView layoutStatusBarBack;
    ImageView ivChooseTansline;
    ImageView ivChooseSuperHook;
    ExpandRecyclerView rcylPhotos;
    ExpandRecyclerView rcylLines;
    EditText edtName;
    EditText edtDesc;
    EditText edtLocation;
    TextView layoutStatusBarTitle;
    TextView tvSuperHook;
    TextView tvTansline;
    SpecialPhotoRcylAdapter boxPhotoAdapter;

    private WaterHouse waterHouse;
    private PowerNetwork powerNetwork;

    private PowerPoint powerPoint;
    private PowerLine powerLine;
    private PowerPoint networkSuperPoint;
    private PowerLine networkSuperLineEntity;
    /**
     * Held as Object because it comes from getPointEntity; the screen only reads its display name,
     * through PowerDaoEntityUtils.getName.
     */
    private Object networkSuperPointEntity;
    private ProgressMsgDialog progressMsgDialog;


    /**
     * Photo item the camera was last launched for; onActivityResult writes the captured file name
     * into it, and it stays null until the first capture.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Must run before any view setup, because initView, initPhotoData and the show methods all
     * dereference waterHouse, powerPoint and powerNetwork without null checks.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }

        // An id of 0, including a missing extra, means there is no stored point, so the database
        // is not queried.
        long id = intent.getLongExtra("id", 0);

        if (id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }

        // When no stored point is found, a new one is built from the coordinate extras, each of
        // which defaults to 0 if absent.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(30);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // The house is looked up only for a point with a nonzero id.
        if (powerPoint.getId() != 0) {
            waterHouse = RailwayPowerDataSource.getInstance(getContext()).waterHouseDao().selectByPointId(powerPoint.getId());
        }

        if (waterHouse == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterHouse = new WaterHouse();
            waterHouse.setLocalTime(System.currentTimeMillis());
            // A new house starts with the last saved name, so consecutive captures reuse it until
            // the user edits it.
            waterHouse.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }

        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());

        // A null result is replaced by an empty network so that later code can call its getters
        // without checks.
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }

        // Resolves the line and upstream entities from the stored network ids before the region
        // default below can override the line.
        initNetworkEntity();

        // Only a house not yet stored (id 0) takes the last used line. If that number matches no
        // line, powerLine keeps whatever initNetworkEntity loaded, and save refuses until a line
        // is picked.
        if (waterHouse.getId() == 0) {
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine regionEntity = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (regionEntity != null) {
                powerLine = regionEntity;
                powerNetwork.setLineId(powerLine.getId());
            }
        }
    }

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

        // The upstream point and its typed entity are fetched together, so the display name always
        // comes from the point that was just loaded.
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data is loaded before setContentView, so the model already exists when the views are
        // bound below.
        initInputData(getIntent());

        setContentView(R.layout.railway_activity_water_add_house);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        // findView must come before the other init calls, since they all use the view fields it
        // assigns.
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
     * An id above 0 marks an existing house: it gets the edit title and a visible delete button,
     * while a new one gets the capture title and no delete button.
     */
    private void initView() {

        if (waterHouse.getId() > 0) {
            layoutStatusBarTitle.setText("给水所编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("给水所采集");
            btnDelete.setVisibility(View.GONE);
        }

        // In the personal GPS app mode the upload button is hidden, which leaves only the save
        // path.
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
        // Expects the text as "lat,lon,alt" in the order showLocationData writes it. Parsing stops
        // at the first failure, and the values not yet parsed stay 0; for example "30.5,114.2"
        // gives lat 30.5, lon 114.2 and alt 0, because arr[2] throws.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Empty text returns early, so clearing the field leaves the point's coordinates
                // unchanged rather than zeroing them.
                if (TextUtils.isEmpty(str)) {
                    return;
                }

                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    String arr[] = str.split(",");
                    lat = Double.parseDouble(arr[0].trim());
                    lon = Double.parseDouble(arr[1].trim());
                    alt = Double.parseDouble(arr[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                }
                // These run even after a caught failure, so bad input overwrites the point with
                // the partially parsed or zero values.
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Stored untrimmed; every keystroke updates the model directly, and the same holds
                // for the name below.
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
        // Four photo tiles per row, laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);

        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty image means the slot has no photo yet. A name is required first,
                // because capturePhoto builds both the file name and the watermark title from it.
                if (TextUtils.isEmpty(entity.getImg())) {//未拍照
                    if (TextUtils.isEmpty(waterHouse.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    capturePhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作")
                            .setTitle("提示信息").setNegativeButton("查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            String img = entity.getImg();
                            // Rebuilds the absolute path from the bare file name stored in the
                            // item, using the same GPSToolBox/site folder that capturePhoto writes
                            // into, so that a deleted file is reported instead of opened.
                            String imgAbsolutePath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                            if (!new File(imgAbsolutePath).exists()) {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // All photo paths are passed, and the viewer opens at the tapped
                            // position.
                            ArrayList<String> imgsFullPath = boxPhotoAdapter.getImgsFullPath();

                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", imgsFullPath);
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

    void initPhotoData() {
        boxPhotoAdapter.clear();
        // The single slot is named "全貌". save matches this exact name to copy the photo back into
        // imageFull, so the two strings must stay the same.
        boxPhotoAdapter.add(new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterHouse.getImageFull()));
    }

    void showPoleInfo() {
        edtName.setText(waterHouse.getName());
        edtDesc.setText(waterHouse.getDesc());
    }

    /**
     * Shows the line name in blue, or, when the network holds a line id that did not resolve to a
     * line, the id in red inside "未找到[...]".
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

        // The upstream text is cleared only when the upstream point id is 0; otherwise a missing
        // line entity shows both ids in red. When the upstream line is the house's own line, its
        // name is left out: with powerLine id 5 and upstream line id 5, only the point name is
        // shown.
        if (networkSuperLineEntity == null) {
            if (powerNetwork == null || powerNetwork.getSuperPointId() == 0) {
                tvSuperHook.setText(null);
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(),
                    PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    void showLocationData() {
        // Latitude and longitude keep full double precision through String.valueOf, while altitude
        // is cut to two decimals; the comma order matches what the location watcher parses.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * Takes the last known fix from HighvoltageSettings and does nothing if there is none. It is
     * the only place on this screen that updates accuracy after creation, since the text watcher
     * sets only lat, lon and alt.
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
        Toast.makeText(WaterAddHouseActivity.this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }


    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity()).setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息").setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the house is passed to the data source here. The result extra "deleted"
                // tells the caller the record is gone before this activity finishes.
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

    public void onClickUpload(View view) {
        // Passes false, so save's early exit for unchanged data applies only when the local and
        // server times of all three records match.
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    void save(boolean isCache) {

        // A line is mandatory: without one the user gets a toast and nothing is saved or
        // remembered.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        // The preferences are written before the change check, so they are updated even when save
        // then exits without writing.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterHouse.getName());

        List<SpecialPhotoRcylAdapter.PhotoItem> list = boxPhotoAdapter.getItems();

        // Copies the photo file name from the named slot back into the house, so a new or retaken
        // photo counts as a change in checkUpdate.
        for (SpecialPhotoRcylAdapter.PhotoItem item : list) {
            if ("全貌".equals(item.getName())) {
                waterHouse.setImageFull(item.getImg());
            }
        }

        // Reached only when none of the three records reports a pending update. A local save then
        // just closes; an upload also closes, but only if every local time equals its server time.
        if(!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterHouse)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)){
            if(isCache
                    || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                    && waterHouse.getLocalTime() == waterHouse.getServerTime()
                    && powerNetwork.getLocalTime() == powerNetwork.getServerTime())){
                Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isCache);
                finish();
                return;
            }
        }

        if (isCache) {
            Log.i("wgg", "缓存本地--->");

            // On error, the failure message stays visible for 3000 ms and the screen stays open so
            // the user can retry; only onFinish closes both the dialog and the activity.
            RailwayPowerDataSource.OnSaveCallback onSaveCallback = new RailwayPowerDataSource.OnSaveCallback() {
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
            };
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterHouse(powerPoint, waterHouse, powerNetwork,
                    onSaveCallback);
        }
    }

    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        // Opens the line list in pick mode with type 0; its result carries the chosen line's
        // "number" and "name".
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        // Mode 1 opens the data list as a picker, and its result carries the chosen line and point
        // ids.
        intent.putExtra("KEY_MODE", 1);

        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        // Remembered so that onActivityResult knows which slot the returned photo belongs to.
        this.capturingPhoto = entity;

        // The watermark shows latitude and longitude with six decimals through %f, which is fewer
        // than the location field shows.
        String strLoc = String.format(Locale.ROOT, "%f,%f,%.2f",
                powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());

        Date date = new Date();
        String fileBase = StringTools.sdf_ymdhm.format(date);
        String sysTime = StringTools.sdf_full.format(date);

        WatermarkConfig waterconfig = new WatermarkConfig();

        // The file is named from the house name, the slot name and a minute-level timestamp, then
        // passed through StringUtils.transformName before it is used as the path under
        // GPSToolBox/site.
        String photoFileName = String.format(Locale.ROOT, "%s%s_%s" + ".jpg", waterHouse.getName(), entity.getName(), fileBase);
        photoFileName = StringUtils.transformName(photoFileName);
        waterconfig.setTitle(String.format(Locale.ROOT, "%s%s", waterHouse.getName(), entity.getName()));
        waterconfig.setLocation(strLoc);
        waterconfig.setSysTime(sysTime);
        waterconfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + photoFileName);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this,
                REQUEST_CODE_CAPTURE_PHOTO, waterconfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only the part after the last slash of the returned "path" is stored, because the
            // viewer rebuilds the folder itself. Null data, a null path or a null capturingPhoto
            // ends in the catch and leaves the slot unchanged.
            case REQUEST_CODE_CAPTURE_PHOTO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // The line is looked up again by its number. If no line matches, powerLine is set to
            // null, the getId call throws, the catch swallows it, and the network keeps its
            // previous line id.
            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {//选取线路信息

                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {

                }
                break;
            }
            // Stores the picked upstream ids in the network, then resolves and shows them; missing
            // extras arrive as 0.
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {//选取拐点信息

                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {

                }
                break;
            }
        }

        // A result that is not RESULT_OK for one of the three codes returns early above, so it
        // skips this call; all other results pass through to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
