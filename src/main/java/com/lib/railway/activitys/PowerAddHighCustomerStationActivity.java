/*
 * Lets the user capture or edit a high-voltage customer station: its point coordinates, name,
 * description, one photo, and the power line it belongs to through a network record. initInputData
 * loads or creates the point, station and network before any view exists, and onCreate then binds
 * and fills the views. Text watchers, the location refresh, the photo camera result and the line
 * picker all write straight into the shared fields powerPoint, highCustomerStation, belongNetwork
 * and belongLine. save() reads those same fields, and with isAutoCache true it hands all three
 * records to cacheHighCustomerStation.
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
import android.widget.LinearLayout;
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
import com.lib.railway.power.beans.PowerHighCustomerStation;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PowerAddHighCustomerStationActivity extends BaseActivity {
    /**
     * Request code for the line picker opened by onClickSelectBelongInfo; onActivityResult matches
     * its result on this value.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    private PowerHighCustomerStation highCustomerStation;
    private PowerPoint powerPoint;
    /**
     * Built by getPointEntity from networkSuperPoint; like the two fields around it, it is filled
     * only by initNetworkEntity.
     */
    private Object networkSuperPointEntity;
    private PowerPoint networkSuperPoint;
    private PowerNetwork belongNetwork;
    private PowerLine belongLine;
    private PowerLine networkSuperLineEntity;

    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    Button btnDelete;

    EditText edtName;
    EditText edtLocation;
    EditText edtDesc;
    Button btnUpload;
    ExpandRecyclerView rcylPhotos;

    SpecialPhotoRcylAdapter boxPhotoAdapter;

    private ProgressMsgDialog progressMsgDialog;


    /**
     * Builds the three records from the intent extras. A missing id (0), or an id with no stored
     * point, gives a new point of type 11 with lat, lon, alt and accuracy from the extras, each
     * defaulting to 0. A station is looked up only for a point id other than 0; otherwise a new
     * one gets the default name that also labels the photo slot. The network is queried by point
     * id and replaced by an empty one when none is found. This must run before initView and
     * showPoleInfo, which read highCustomerStation.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        long id = intent.getLongExtra("id", 0);
        if (id != 0)
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(11);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }


        if (powerPoint.getId() != 0)
            highCustomerStation = RailwayPowerDataSource.getInstance(getContext())
                    .powerHighCustomerStationDao().selectByPointId(powerPoint.getId());
        if (highCustomerStation == null) {
            Log.w("wgg", "PowerHighCustomerStation 未发现 ,  point_id=" + powerPoint.getId());
            highCustomerStation = new PowerHighCustomerStation();
            highCustomerStation.setLocalTime(System.currentTimeMillis());
            highCustomerStation.setName("站房");
        }


        belongNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (belongNetwork == null) {
            belongNetwork = new PowerNetwork();
        }
        initNetworkEntity();
        // Only a station not yet stored takes the line last saved through save(). For example,
        // after saving under line number N, the next new station opens with line N preselected and
        // its network's line id set to match. This runs after initNetworkEntity, so it replaces
        // any line that was loaded there.
        if (highCustomerStation.getId() == 0) {
            String belongNumber = SPUtil.getStringValue(getContext(), "KEY_LAST_BELONG_NUMBER");
            PowerLine powerLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(belongNumber);
            if (powerLine != null) {
                belongLine = powerLine;
                belongNetwork.setLineId(belongLine.getId());
            }
        }

    }

    /**
     * Keeps three cached entities in step with the ids held by belongNetwork. Each one is reloaded
     * only when it is missing or its id differs from the network's id, and only when that network
     * id is not 0; a zero id leaves the previous object in place. Each inner if has no braces and
     * belongs to the outer if above it.
     */
    void initNetworkEntity() {
        if (belongLine == null || belongLine.getId() != belongNetwork.getLineId())
            if (belongNetwork.getLineId() != 0)
                belongLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(belongNetwork.getLineId());

        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != belongNetwork.getSuperLineId())
            if (belongNetwork.getSuperLineId() != 0)
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(belongNetwork.getSuperLineId());

        if (networkSuperPoint == null || networkSuperPoint.getId() != belongNetwork.getSuperPointId())
            if (belongNetwork.getSuperPointId() != 0) {
                // The point entity is derived from the point loaded here, so the two are only ever
                // refreshed together.
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(belongNetwork.getSuperPointId());
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because it touches no views, and the view setup after it
        // depends on the records it creates.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_high_customer_station);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        // Order matters: findView binds the fields that initView and initTextWatcher use, initView
        // also binds the belong bar that showBelongInfo fills, and initPhotosRcylView creates the
        // adapter that initPhotoData fills.
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
        showBelongInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refills the fields every time the screen becomes visible, for example on return from the
        // camera or the line picker. Setting the text fires the watchers, which write the values
        // back into powerPoint and highCustomerStation.
        showLocationData();
        showPoleInfo();
    }

    void findView() {
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);
        // The station name is edited in the view with id edt_number.
        edtName = findViewById(R.id.edt_number);
        edtLocation = findViewById(R.id.edt_location);
        edtDesc = findViewById(R.id.edt_desc);
        rcylPhotos = findViewById(R.id.rcyl_photos);
        btnUpload = findViewById(R.id.btnUpload);
    }

    /**
     * A stored station has an id above 0 and gets the edit title and a visible delete button; a
     * new one gets the capture title with delete hidden. The upload button is hidden when
     * HighvoltageSettings reports a personal GPS app.
     */
    private void initView() {
        if (highCustomerStation.getId() > 0) {
            layoutStatusBarTitle.setText("高压站房编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("高压站房采集");
            btnDelete.setVisibility(View.GONE);
        }
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            btnUpload.setVisibility(View.GONE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initBelongBarView();
    }

    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String loc = s.toString();
                // Clearing the field leaves the point's coordinates unchanged.
                if (TextUtils.isEmpty(loc))
                    return;
                // "lat,lon,alt"; missing or invalid lon/alt fall back to 0
                try {
                    String[] strings = loc.split(",");
                    double lat = Double.parseDouble(strings[0].trim());
                    double lon = 0;
                    double alt = 0;
                    // lon is assigned before alt is parsed, so "30.5,114.2" gives lat 30.5, lon
                    // 114.2 and alt 0. "30.5,abc,10" throws on lon, so both lon and alt stay 0.
                    try {
                        lon = Double.parseDouble(strings[1].trim());
                        alt = Double.parseDouble(strings[2].trim());
                    } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    }

                    powerPoint.setLat(lat);
                    powerPoint.setLon(lon);
                    powerPoint.setAlt(alt);

                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // Reached when lat itself cannot be parsed, for example for "abc": all three
                    // coordinates reset to 0.
                    powerPoint.setLat(0);
                    powerPoint.setLon(0);
                    powerPoint.setAlt(0);
                }
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                highCustomerStation.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                highCustomerStation.setName(s.toString());
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four photo columns in a vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts a capture, but only once the station name is filled in. A
                // slot that already has an image opens a dialog to view it or take it again.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(highCustomerStation.getName())) {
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
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                String img = entity.getImg();
                                // Local images are stored by file name under GPSToolBox/site on
                                // external storage, the same folder capturePhoto writes to.
                                String filePath = String.format(
                                        "%s/%s",
                                        Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site",
                                        img
                                );
                                File file = new File(filePath);
                                // Only local names are checked on disk. Names starting with "http"
                                // and null names go straight to the browser.
                                if (img != null && !img.startsWith("http")
                                && !file.exists()) {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The browser gets every slot's full path plus the position that
                                // was tapped, so it opens on that photo.
                                ArrayList<String> imgsList = boxPhotoAdapter.getImgsFullPath();
                                Intent browserPhotoIntent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                browserPhotoIntent.putStringArrayListExtra("imgs", imgsList);
                                browserPhotoIntent.putExtra("position", position);
                                startActivity(browserPhotoIntent);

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

    void initPhotoData() {
        // Clearing first keeps repeated calls from adding a second slot. The slot name must match
        // the name save() looks for when it copies the image back.
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem pro = new SpecialPhotoRcylAdapter.PhotoItem("站房", highCustomerStation.getImageFull());
        boxPhotoAdapter.add(pro);
    }

    void showPoleInfo() {
        edtName.setText(highCustomerStation.getName());
        edtDesc.setText(highCustomerStation.getDesc());
    }

    void showLocationData() {
        // Locale.ROOT keeps '.' as the decimal mark, which the comma-split watcher depends on. Lat
        // and lon keep full double precision, but alt is shown with two decimals, so an alt of
        // 12.3 appears as "12.30". Because the watcher parses this text back, the stored alt ends
        // up rounded to two decimals.
        edtLocation.setText(String.format(Locale.ROOT,
                "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()));
    }

    /**
     * Takes the latest fix from HighvoltageSettings and does nothing when there is none. Accuracy
     * can only be updated here, because the text field carries no accuracy.
     */
    public void onClickFreshLocation(View view) {
        Location pos = HighvoltageSettings.getInstance().getLocation();
        if (pos == null)
            return;

        powerPoint.setLat(pos.getLatitude());
        powerPoint.setLon(pos.getLongitude());
        powerPoint.setAlt(pos.getAltitude());
        powerPoint.setAccuracy(pos.getAccuracy());
        showLocationData();
        Toast.makeText(PowerAddHighCustomerStationActivity.this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes only the local record, then returns deleted=true with RESULT_OK
                        // so the caller can drop it too.
                        RailwayPowerDataSource.getInstance(getContext()).delete(highCustomerStation);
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
     * A belonging line is required. Its number is stored so that initInputData can preselect it
     * for the next new station.
     */
    void save(boolean isAutoCache) {
        if (belongLine == null){
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        SPUtil.saveString(getContext(), "KEY_LAST_BELONG_NUMBER", belongLine.getNumber());

        // Copies the slot image back into the station, since the adapter item, not the station,
        // was updated by the camera result.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("站房".equals(item.getName()))
                highCustomerStation.setImageFull(item.getImg());
        }
        // The screen closes without writing when checkUpdate reports none of the three records
        // changed and either this is a local cache or every record's local time equals its server
        // time. && binds tighter than ||, so the parenthesised part reads as isAutoCache || (all
        // three times equal).
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(highCustomerStation)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(belongNetwork)
                && (isAutoCache
                || powerPoint.getServerTime() == powerPoint.getLocalTime()
                && highCustomerStation.getLocalTime() == highCustomerStation.getServerTime()
                && this.belongNetwork.getLocalTime() == belongNetwork.getServerTime())) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isAutoCache);
            finish();
            return;
        }
        if (isAutoCache) {
            Log.i("wgg", "缓存本地--->");
            RailwayPowerDataSource.getInstance(getContext()).cacheHighCustomerStation(powerPoint, highCustomerStation, belongNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                // On error the dialog shows the message and closes after 3000 ms, leaving the
                // activity open so the user can retry.
                @Override
                public void onError(String info) {
                    progressMsgDialog.fail(info);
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
     * The adapter item that the next camera result is written into. It is set just before the
     * camera starts and read in onActivityResult.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

    /**
     * Needs the belonging line because the file name and the watermark both use its name and
     * number. The file name is line name, number, slot name and formatted time, for example
     * "A-100-站房_<time>.jpg" before transformName. The watermark location uses %f, which gives six
     * decimals for lat and lon, not the full precision shown in the location field.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        if (belongLine == null) {
            Toast.makeText(getBaseActivity(), "先选择高压用户", Toast.LENGTH_SHORT).show();
            return;
        }
        capturingPhoto = entity;

        String latlonalt = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String time = StringTools.sdf_ymdhm.format(now);
        String syst = StringTools.sdf_full.format(now);
        WatermarkConfig watermarkConfig = new WatermarkConfig();

        String fileName = StringUtils.transformName(
                String.format(Locale.ROOT, "%s-%s-%s_%s.jpg",
                        belongLine.getName(), belongLine.getNumber(),
                        entity.getName(),
                        time));

        watermarkConfig.addCustom(new WatermarkConfig.SubItem("户名", belongLine.getName(), false, false));
        watermarkConfig.addCustom(new WatermarkConfig.SubItem("户号", belongLine.getNumber(), false, false));
        watermarkConfig.setTitle(highCustomerStation.getName());
        watermarkConfig.setLocation(latlonalt);
        watermarkConfig.setSysTime(syst);

        // Saved in the same folder that the view action and getImgsFullPath resolve file names
        // against.
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fileName);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK)
                    return;
                try {
                    // Only the file name after the last '/' is kept on the item. Any failure here,
                    // such as a missing data intent or path, is caught and logged, and the slot is
                    // left unchanged.
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);

                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");
                    // The picker returns a line number, which is resolved to a line here. The
                    // network, cached entities and the belong bar are then refreshed from it.
                    PowerLine subLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    belongLine = subLine;
                    belongNetwork.setLineId(belongLine.getId());

                    initNetworkEntity();
                    showBelongInfo();
                    showPoleInfo();
                } catch (Exception e) {
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    private LinearLayout llBelongBar;
    private TextView tvBelongTitle;
    private TextView tvBelongNumberLabel;
    private EditText edtBelongNumber;
    private TextView tvBelongNameLabel;
    private EditText edtBelongName;
    /**
     * Binds the belong bar views that showBelongInfo fills; initView calls it.
     */
    private void initBelongBarView() {
        tvBelongTitle = findViewById(R.id.tv_belong_title);
        tvBelongNumberLabel = findViewById(R.id.tv_belong_number_label);
        edtBelongNumber = findViewById(R.id.edt_belong_number);
        tvBelongNameLabel = findViewById(R.id.tv_belong_name_label);
        edtBelongName = findViewById(R.id.edt_belong_name);
        llBelongBar = findViewById(R.id.ll_belong_bar);
    }
    public void onClickSelectBelongInfo(View view) {
        // Opens the line list in pick mode with type 3; the chosen number comes back under
        // REQUEST_CODE_PICK_TRANS_LINE_INFO.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 3);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }
    /**
     * Covers three cases. With no line and no line id, both fields are cleared. A line id whose
     * line was not found is shown in red as "未找到[id]". A loaded line shows its name and number in
     * blue.
     */
    private void showBelongInfo() {

        if (belongLine == null) {
            if (belongNetwork == null || belongNetwork.getLineId() == 0) {

                edtBelongNumber.setText(null);
                edtBelongName.setText(null);
            } else {

                edtBelongNumber.setText(String.format(Locale.ROOT, "未找到[%d]", belongNetwork.getLineId()));
                edtBelongNumber.setTextColor(Color.RED);
                edtBelongName.setText(null);
            }
            return;
        }

        edtBelongName.setTextColor(getResources().getColor(R.color.text_blue));
        edtBelongName.setText(belongLine.getName());
        edtBelongNumber.setTextColor(getResources().getColor(R.color.text_blue));
        edtBelongNumber.setText(belongLine.getNumber());
    }
}
