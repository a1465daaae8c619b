/*
 * Creates or edits one car hydrant record that is tied to a map point and a network link, then
 * caches all three objects locally. onCreate loads or builds the point, the hydrant and the
 * network from the launching intent, binds the views, and attaches text watchers that write user
 * edits straight into those model objects. onStart redraws the fields from the model. The camera
 * and the two picker screens report back through onActivityResult, which updates the network's ids
 * and re-resolves their entities via initNetworkEntity. Saving requires a line, remembers the line
 * number and name as defaults for the next new record, and hands the objects to the data source
 * only when something changed.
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
import androidx.recyclerview.widget.RecyclerView;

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
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WaterAddCarHydrantActivity extends BaseActivity {

    /**
     * Shared-preferences key for the number of the line used at the last save. initInputData
     * preassigns that line to a new record whose hydrant id is 0.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Shared-preferences key for the last saved name, used as the default name of a newly built
     * hydrant.
     */
    public static String KEY_LAST_NAME = "last_water_car_hydrant_name";

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    EditText edtName;
    ExpandRecyclerView rcylLines;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;

    Button btnUpload;
    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvSuperHook;
    ImageView ivChooseSuperHook;

    /**
     * These request codes route onActivityResult to its camera, line-picker or super-item-picker
     * branch.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    /**
     * Holds the photo slot being captured. capturePhoto sets it, and it must survive until the
     * camera result fills it with the returned file name.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;


    SpecialPhotoRcylAdapter boxPhotoAdapter;

    private WaterCarHydrant waterCarHydrant;
    private PowerPoint powerPoint;
    private PowerLine powerLine;
    /**
     * These three are resolved by initNetworkEntity from the network's super line and super point
     * ids, and stay null while those ids are 0.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;
    private PowerNetwork powerNetwork;

    /**
     * Looks up the point by the "id" extra. If that extra is 0 or no point is found, it builds a
     * type-41 point from the lat, lon, alt and accuracy extras, each of which defaults to 0.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }

        long point_id = intent.getLongExtra("id", 0L);
        if (point_id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(point_id);
        }
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + point_id);

            double lat = intent.getDoubleExtra("lat", 0.0D);
            double lon = intent.getDoubleExtra("lon", 0.0D);
            double alt = intent.getDoubleExtra("alt", 0.0D);
            float accuracy = intent.getFloatExtra("accuracy", 0.0F);

            powerPoint = new PowerPoint();
            powerPoint.setType(41);

            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A freshly built point has id 0, so the hydrant lookup is skipped and a new hydrant is
        // created below.
        if (powerPoint.getId() != 0) {
            waterCarHydrant = RailwayPowerDataSource.getInstance(getContext()).waterCarHydrantDao().selectByPointId(powerPoint.getId());
        }
        if (waterCarHydrant == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());

            waterCarHydrant = new WaterCarHydrant();
            waterCarHydrant.setLocalTime(System.currentTimeMillis());
            // A new hydrant starts with the name from the last save so that repeated captures need
            // less typing.
            String s_last_name = SPUtil.getStringValue(getContext(), KEY_LAST_NAME);
            waterCarHydrant.setName(s_last_name);
        }

        // A null result falls back to an empty network, so powerNetwork is never null once this
        // method returns.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        initNetworkEntity();

        // Only a new hydrant gets the remembered line. Its id is copied into the network so the
        // line check in save passes. If the number matches no line, powerLine keeps whatever
        // initNetworkEntity resolved.
        if (waterCarHydrant.getId() == 0L) {
            String s_last_region_number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine region = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(s_last_region_number);
            if (region != null) {
                this.powerLine = region;
                powerNetwork.setLineId(region.getId());
            }
        }
    }

    /**
     * Each entity is reloaded only when its id is nonzero in the network and the cached entity is
     * missing or has a different id. A zero id leaves the old entity in place. For example,
     * network lineId 12 and a cached powerLine with id 7 cause a reload by id 12.
     */
    void initNetworkEntity() {
        if ((powerLine == null || powerLine.getId() != powerNetwork.getLineId()) && powerNetwork.getLineId() != 0) {
            powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
        }
        if ((networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) && powerNetwork.getSuperLineId() != 0) {
            networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
        }
        if ((networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) && powerNetwork.getSuperPointId() != 0) {
            networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
            // The entity is derived from the point just loaded, so the two always change together.
            networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
        }
    }

    private ProgressMsgDialog progressMsgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Model loading must come before the view setup, because initView and initPhotoData read
        // waterCarHydrant.
        initInputData(getIntent());

        setContentView(R.layout.railway_activity_water_add_car_hydrant);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();

        initView();

        initTextWatcher();

        initPhotosRcylView();

        // This runs after initPhotosRcylView, which creates the boxPhotoAdapter that it fills.
        initPhotoData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The views are refilled from the model each time the screen becomes visible, including
        // after returning from the camera or a picker. The setText calls fire the text watchers,
        // which write the same values back.
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    // =============== view ===============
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
        // A positive id means a stored record, so the edit title and the delete button are shown.
        // Otherwise the capture title is shown and delete is hidden.
        if (waterCarHydrant.getId() > 0) {
            layoutStatusBarTitle.setText("客车栓编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("客车栓采集");
            btnDelete.setVisibility(View.GONE);
        }
        // The upload button is hidden when the settings report the personal app mode.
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
            public void afterTextChanged(Editable editable) {
                // Expects "lat,lon,alt" text. For example, "30.5,114.2,20" gives 30.5, 114.2 and
                // 20. "30.5,114.2" gives alt 0. "30.5,abc" gives lon and alt 0. "abc" gives all
                // three 0. Empty text returns early and leaves the point unchanged.
                String inputStr = editable.toString();
                if (TextUtils.isEmpty(inputStr)) {
                    return;
                }

                // "lat,lon,alt"; unparsable parts fall back to 0
                double lat = 0.0d, lon = 0.0d, alt = 0.0d;
                try {
                    String[] arr = inputStr.split(",");
                    lat = Double.parseDouble(arr[0].trim());

                    // The inner try keeps lat when lon or alt is missing or malformed. Because lon
                    // is assigned before alt is parsed, a failure in alt alone keeps lon.
                    try {
                        lon = Double.parseDouble(arr[1].trim());
                        alt = Double.parseDouble(arr[2].trim());
                    } catch (NumberFormatException xe){

                    } catch (NullPointerException xe){

                    } catch (ArrayIndexOutOfBoundsException xe){

                    }
                } catch (NumberFormatException e) {

                } catch (NullPointerException e) {

                } catch (ArrayIndexOutOfBoundsException e) {

                }
                // Every non-empty edit overwrites all three coordinates, so a partial entry zeroes
                // the parts that are missing.
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Text is copied into the hydrant on every change, with no separate commit step.
                // save reads the model directly.
                waterCarHydrant.setDesc(editable.toString());
            }
        });

        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                waterCarHydrant.setName(editable.toString());
            }
        });

    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // The grid has four columns, laid out vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, RecyclerView.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot needs a name first, because capturePhoto builds the file name and
                // the watermark title from it.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterCarHydrant.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String img = entity.getImg();
                                    // Local images are stored as bare names under GPSToolBox/site
                                    // on external storage. Values starting with http skip the
                                    // existence check.
                                    String fullPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                    File file = new File(fullPath);
                                    if (img != null && !img.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    // The browser receives every image and opens at the slot that
                                    // was tapped.
                                    ArrayList<String> imgPathList = boxPhotoAdapter.getImgsFullPath();

                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgPathList);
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

        // There is a single full-view slot. save finds it by this same label to copy the image
        // back into the hydrant, so the two strings must stay identical.
        SpecialPhotoRcylAdapter.PhotoItem PhotoItemFull = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterCarHydrant.getImageFull());
        boxPhotoAdapter.add(PhotoItemFull);
    }

    void showPoleInfo() {
        // These setText calls fire the name and description watchers, which store the same text
        // back.
        edtName.setText(waterCarHydrant.getName());
        edtDesc.setText(waterCarHydrant.getDesc());
    }

    private void showTransLineIAndSuperNetworkInfo() {
        // The line label shows the name in blue when the line is resolved. It shows a red "not
        // found [id]" when the network has a line id but no entity, and it is empty when there is
        // no id.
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
            // The super line's name is prefixed only when it differs from the record's own line.
            // For example, if powerLine and networkSuperLineEntity both have id 5, only the point
            // entity's name is shown.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? ""
                    : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    void showLocationData() {
        // Lat and lon are printed at full precision through String.valueOf, but alt is printed
        // with two decimals. The watcher reparses this text, so an alt of 10.126 is stored back as
        // 10.13.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()));
    }

    /**
     * Does nothing when the settings have no location fix. Otherwise it overwrites the coordinates
     * and accuracy. showLocationData then triggers the watcher, which reparses the shown text.
     */
    public void onClickFreshLocation(View view) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null)
            return;
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity()).setMessage("仅能删除本地缓存，确定要删除数据吗？").setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // After deletion, the caller receives RESULT_OK with "deleted" set to
                        // true. The cancel button only dismisses the dialog.
                        RailwayPowerDataSource.getInstance(getContext()).delete(waterCarHydrant);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, intent);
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

    /**
     * isCache is true from the save action and false from the upload action. The preferences are
     * written before the change check, so even a save that exits without changes updates the
     * defaults for the next record.
     */
    void save(final boolean isCache) {
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());

        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterCarHydrant.getName());

        // Copies the full-view slot's image name back into the hydrant, because the adapter holds
        // the current value.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                waterCarHydrant.setImageFull(item.getImg());
            }
        }

        // The || operator stops at the first object that reports a change.
        boolean hasUpdate = RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterCarHydrant)
                || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork);
        // Finishes without saving when nothing changed and either this is a cache request or all
        // three objects have a server time equal to their local time.
        if (!hasUpdate && (isCache
                || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                        && waterCarHydrant.getLocalTime() == waterCarHydrant.getServerTime()
                        && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isCache);
            finish();
            return;
        }
        if (isCache) {
            Log.i("wgg", "缓存本地--->");
            // Callbacks drive the progress dialog. On error the message is shown and the dialog
            // closes after 3000 ms while the screen stays open. On finish the dialog closes and
            // the activity ends.
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterCarHydrant(powerPoint, waterCarHydrant, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
     * Opens the line list in pick mode with type 0. The returned "number" extra is handled in
     * onActivityResult.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }


    /**
     * Opens the data list in mode 1. It returns line and point ids under the result_key extras.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;

        // Lat and lon are formatted with %f, which gives six decimals, and alt with two decimals
        // for the watermark.
        final String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        final String date_ymdhm = StringTools.sdf_ymdhm.format(date);
        final String date_string = StringTools.sdf_full.format(date);

        final WatermarkConfig config = new WatermarkConfig();
        // The file name is hydrant name, slot label and minute timestamp, passed through
        // transformName. The file is written to the same GPSToolBox/site directory that the view
        // action resolves against.
        String name = String.format(Locale.ROOT, "%s%s_%s.jpg", waterCarHydrant.getName(), entity.getName(), date_ymdhm);
        name = StringUtils.transformName(name);
        config.setTitle(String.format(Locale.ROOT, "%s%s", waterCarHydrant.getName(), entity.getName()));
        config.setLocation(location);
        config.setSysTime(date_string);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            try {

                // Only the part after the last "/" is stored, matching the bare names the view
                // action expects. Any exception, such as missing data, is caught and logged.
                String lastPath = data.getStringExtra("path");
                String name = lastPath.substring(lastPath.lastIndexOf("/") + 1);
                Log.d("wgg", "path=" + lastPath + "   name=" + name);

                capturingPhoto.setImg(name);
                boxPhotoAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            try {

                String number = data.getStringExtra("number");
                data.getStringExtra("name");

                // The line is resolved by the returned number. The network takes its id before
                // entities are re-resolved and the labels are redrawn.
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);

                powerNetwork.setLineId(powerLine.getId());
                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();

            } catch (Exception e) {

            }
        } else if (requestCode == REQUEST_CODE_PICK_HOOK_ITEM_INFO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            try {
                // Missing extras read as 0. Both ids are written to the network before
                // initNetworkEntity re-resolves the entities and the labels are redrawn.
                long line_id = data.getLongExtra("result_key_line_id", 0);
                long point_id = data.getLongExtra("result_key_point_id", 0);
                powerNetwork.setSuperLineId(line_id);
                powerNetwork.setSuperPointId(point_id);
                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();
            } catch (Exception e) {

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
