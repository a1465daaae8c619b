/*
 * Lets the user create or edit a locally cached water pump console record that is tied to a map
 * point, an owning line and an upstream hook point, with one overall photo. initInputData loads or
 * builds the point, console and network entities from the launching intent before the layout is
 * inflated. onCreate then wires the views, and onStart pushes the shared entity state into the
 * fields each time the screen returns. Text watchers and the picker and camera results write back
 * into those same entities, and save asks the data source whether anything changed before caching
 * and finishing. initNetworkEntity must run after any change to the network's line or upstream ids
 * so that the displayed lookups match them.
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
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class WaterAddPumpConsoleActivity extends BaseActivity {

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
     * Record being edited: either loaded by its point's id, or a new instance whose name is
     * prefilled from the name saved by the previous save.
     */
    private WaterPumpConsole waterPumpConsole;
    private PowerLine powerLine;
    /**
     * Upstream line, looked up from powerNetwork's super line id; it is kept apart from powerLine
     * so the label can tell whether the two are the same line.
     */
    private PowerLine networkSuperLineEntity;
    private PowerNetwork powerNetwork;
    private PowerPoint networkSuperPoint;
    /**
     * Type-specific entity resolved from networkSuperPoint by the data source; it is held as
     * Object and only passed to PowerDaoEntityUtils.getName for the upstream label.
     */
    private Object networkSuperPointEntity;
    /**
     * Map point of the console; when no stored point is found, a new one gets type 31 and the
     * intent's coordinates.
     */
    private PowerPoint powerPoint;


    /**
     * Lookup order matters: the point is resolved first because the console and network rows are
     * found by the point's id.
     */
    private void initInputData(Intent intent) {
        if (intent == null) return;
        // An absent "id" extra yields 0, which means no stored point; the lat, lon, alt and
        // accuracy extras then seed a new point, each defaulting to 0.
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
            powerPoint.setType(31);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A new point has id 0, so no console lookup is tried and the null branch below creates
        // the console.
        if (powerPoint.getId() != 0) {
            waterPumpConsole = RailwayPowerDataSource.getInstance(getContext()).waterPumpConsoleDao().selectByPointId(powerPoint.getId());
        }
        if (waterPumpConsole == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            waterPumpConsole = new WaterPumpConsole();
            waterPumpConsole.setLocalTime(System.currentTimeMillis());
            waterPumpConsole.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        // The network row is queried even for point id 0; a null result gives an empty network
        // whose line and upstream ids are 0.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }

        initNetworkEntity();

        // Only a new console is preselected with the line remembered from the last save; setting
        // the network's line id keeps a later initNetworkEntity from reloading it.
        if (waterPumpConsole.getId() == 0) {
            String s_region_number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lineByNumber = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(s_region_number);
            if (lineByNumber != null) {
                powerLine = lineByNumber;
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

        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The entity is derived from the point just loaded, so the two are refreshed
                // together.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }

    }

    /**
     * initInputData runs before the view setup because initView and initPhotoData read the
     * console's id, name and image; the progress dialog is created before any save can use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_water_add_pump_console);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();

        initPhotoData();
    }


    /**
     * Refills the location, name and description fields and both line labels each time the
     * activity becomes visible, so returning from a picker or the camera shows current entity
     * values. Setting the text also fires the watchers, which write the same values back into the
     * entities.
     */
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
        btnDelete = (Button) findViewById(R.id.btnDelete);
        edtName = (EditText) findViewById(R.id.edt_number);
        rcylLines = (ExpandRecyclerView) findViewById(R.id.rcyl_lines);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);
        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);
        tvSuperHook = (TextView) findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = (ImageView) findViewById(R.id.iv_choose_super_hook);
        btnUpload = (Button) findViewById(R.id.btnUpload);
    }

    /**
     * A positive console id marks an existing record, which gets the edit title and a visible
     * delete button; otherwise the capture title is shown and delete is hidden.
     */
    private void initView() {
        if (waterPumpConsole.getId() > 0) {
            layoutStatusBarTitle.setText("控制柜编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("控制柜采集");
            btnDelete.setVisibility(View.GONE);
        }

        // In the personal GPS app mode reported by HighvoltageSettings, upload is not offered, so
        // only the cache save remains.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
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
        // The location field is expected as "lat,lon,alt" and is parsed back into the point on
        // every edit.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String location = s.toString();
                // Clearing the field leaves the point unchanged.
                if (TextUtils.isEmpty(location)) return;
                double lat = 0, lon = 0, alt = 0;
                // Parts are parsed in order and the first failure stops parsing, so later values
                // stay 0. For example "30.5,abc" gives lat 30.5, lon 0, alt 0, and a missing third
                // part does the same for alt only.
                try {
                    String[] split = location.split(",");
                    lat = Double.parseDouble(split[0].trim());
                    lon = Double.parseDouble(split[1].trim());
                    alt = Double.parseDouble(split[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {

                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterPumpConsole.setDesc(s.toString());
            }
        });
        // The name is written back at once because capturePhoto uses it for the file name and
        // watermark title, and save stores it as the next default.
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterPumpConsole.setName(s.toString());
            }
        });

    }

    SpecialPhotoRcylAdapter boxPhotoAdapter;

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four-column vertical grid of photo slots.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty image means no photo has been taken yet. A name is required first
                // because capturePhoto builds the file name from it; a slot that already has a
                // photo instead opens a view-or-retake dialog.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(waterPumpConsole.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作").setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String img = entity.getImg();
                                    // Items hold only a file name, so the full path is rebuilt
                                    // under the same external GPSToolBox/site folder that
                                    // capturePhoto writes to.
                                    File file = new File(String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img));
                                    if (!file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser receives every adapter path plus the tapped
                                    // position, so it opens on this photo.
                                    ArrayList<String> arrayList = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", arrayList);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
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
     * Builds the single photo slot from the console's stored image. Its label is the key that save
     * matches when copying the image back into imageFull, so both places must use the same text.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem item;

        item = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterPumpConsole.getImageFull());
        boxPhotoAdapter.add(item);
    }

    void showPoleInfo() {
        edtName.setText(waterPumpConsole.getName());
        edtDesc.setText(waterPumpConsole.getDesc());
    }

    /**
     * When no line object is loaded but the network holds a nonzero line id, the label shows that
     * id in red, e.g. id 42 gives "[42]" after the prefix; with no id it is cleared.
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

        // The upstream label turns red when the upstream line is not loaded but an upstream point
        // id is set, e.g. ids 3 and 88 show "[3-88]". When the upstream line is the console's own
        // line, its name is left out and only the point name remains.
        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }


    /**
     * Lat and lon go through String.valueOf to keep full double precision, while alt is rounded to
     * two decimals. Because the watcher parses the text back, an altitude of 12.3456 is stored as
     * 12.35 after this call.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * Does nothing when no location fix is available; otherwise it overwrites the point's
     * coordinates and accuracy, then reformats the field, which reruns the watcher.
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
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes only the local record through the data source; the result intent carries "deleted"
     * true so the caller can react.
     */
    public void onClickDelete(View view) {

        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？").setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(waterPumpConsole);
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

    /**
     * Upload path: save with isCache false.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    /**
     * Local-save path: save with isCache true.
     */
    public void onClickSave(View view) {
        save(true);
    }

    /**
     * A line is required. Its number and the console name are stored as defaults that
     * initInputData reads for the next new console.
     */
    void save(boolean isCache) {

        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterPumpConsole.getName());

        // The photo slot's image is copied into the console before the change check, so a new
        // photo alone counts as a change.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                waterPumpConsole.setImageFull(item.getImg());
            }
        }

        // Proceeds when checkUpdate reports that any of the three entities differs from stored
        // data, or, for upload only, when any entity's local and server times differ. For example,
        // localTime 1000 with serverTime 900 passes on upload even with no edits. Otherwise the
        // screen just closes.
        if (RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterPumpConsole)
                || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                || (!isCache && (powerPoint.getServerTime() != powerPoint.getLocalTime()
                || waterPumpConsole.getLocalTime() != waterPumpConsole.getServerTime()
                || powerNetwork.getLocalTime() != powerNetwork.getServerTime()))) {
            if (isCache) {
                Log.i("wgg", "缓存本地--->");
                // On error the dialog shows the message and closes after 3000 ms while the
                // activity stays open for another try; on finish the activity closes.
                RailwayPowerDataSource.getInstance(getContext()).cacheWaterPumpConsole(powerPoint, waterPumpConsole, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
        } else {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isCache);
            finish();
        }
    }


    /**
     * Opens the line list in pick mode with type 0; the result returns the chosen line's "number"
     * extra.
     */
    void onClickChooseTransline() {
        Intent i = new Intent(getContext(), PowerLinesActivity.class);
        i.putExtra("pick", true);
        i.putExtra("type", 0);
        startActivityForResult(i, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Opens the data list in mode 1; the result returns the chosen line and point ids.
     */
    void onClickChooseHookItem() {
        Intent i = new Intent(getContext(), PowerDatasActivity.class);
        i.putExtra("KEY_MODE", 1);
        startActivityForResult(i, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * 拍照
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    /**
     * Slot being captured, remembered so that onActivityResult knows which item receives the new
     * file name; only one capture is tracked at a time.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Builds the watermark and target file. The title is console name plus slot label; the
     * location uses six-decimal lat and lon and two-decimal alt. The file name is name, label, "_"
     * and a minute timestamp plus ".jpg", passed through StringUtils.transformName, and it is
     * saved in the folder the viewer reads from.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        this.capturingPhoto = entity;
        final String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date widthTime = new Date();
        String format1 = StringTools.sdf_ymdhm.format(widthTime);
        String format2 = StringTools.sdf_full.format(widthTime);

        WatermarkConfig imageConfig = new WatermarkConfig();
        String name = String.format(Locale.ROOT, "%s%s_%s.jpg", waterPumpConsole.getName(), entity.getName(), format1);
        name = StringUtils.transformName(name);

        imageConfig.setTitle(String.format(Locale.ROOT, "%s%s", waterPumpConsole.getName(), entity.getName()));
        imageConfig.setLocation(location);
        imageConfig.setSysTime(format2);
        imageConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, imageConfig);
    }


    private ProgressMsgDialog progressMsgDialog;

    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    /**
     * Each branch returns early on a non-OK result, which also skips the super call. Exceptions
     * such as a null data intent are caught, and the screen keeps its previous labels.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                try {
                    if (resultCode != RESULT_OK) return;
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");

                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    // The network's id is set to the line just picked, so initNetworkEntity sees a
                    // match and does not reload it.
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();

                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                try {
                    if (resultCode != RESULT_OK) return;
                    long line_id = data.getLongExtra("result_key_line_id", 0);
                    long point_id = data.getLongExtra("result_key_point_id", 0);

                    // Absent extras give 0 for both ids, and initNetworkEntity then keeps the
                    // previous upstream lookups.
                    powerNetwork.setSuperLineId(line_id);
                    powerNetwork.setSuperPointId(point_id);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e1) {
                }
                break;
            case REQUEST_CODE_CAPTURE_PHOTO:
                try {
                    if (resultCode != RESULT_OK) return;
                    String path = data.getStringExtra("path");
                    // Only the part after the last slash is kept, e.g. ".../GPSToolBox/site/a.jpg"
                    // becomes "a.jpg"; the viewer rebuilds the folder.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Preference keys for the defaults written by save and read by initInputData; the region key
     * stores a line number.
     */
    public static String KEY_LAST_NAME = "last_water_pump_console_name";
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

}
