/*
 * Lets the user create or edit one high-voltage customer station record (a PowerPoint of type 11,
 * its PowerHighCustomerStation and a PowerNetwork that links it to a line), then cache it locally,
 * upload it, or delete it. initInputData loads or builds the three model objects from intent
 * extras, saved preferences and restored state before any view is set up. Text watchers, photo
 * results and line-pick results then write straight into those shared objects. save() reads them
 * back and hands all three to PowerDataSource. A belonging line (belongLine) must be chosen before
 * the user can save or take a watermarked photo.
 */
package com.lib.highvoltage.activitys;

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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.DeleteLogReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.highvoltage.utils.StringTools;
import com.lib.highvoltage.view.ExpandRecyclerView;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

/**
 * Overrides of the base activity's hooks pass it the capturing photo item, the photo list and
 * belongNetwork, and later read the same kinds of data back through onGetTemp* and
 * onGetSavedInstanceStateByPowerNetwork when the screen is rebuilt.
 */
public class PowerAddHighCustomerStationActivity extends BaseActivity {

    /**
     * Passed to the system capture screen in capturePhoto and matched in onActivityResult to take
     * the new file name.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    /**
     * Used when PowerLinesActivity is opened in pick mode; the result carries the chosen line's
     * "number".
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    Button btnDelete;
    EditText edtName;//站房名称
    EditText edtLocation;//经纬度高度
    EditText edtDesc;//描述

    ExpandRecyclerView rcylPhotos;
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    Button btnUpload;
    /**
     * Looked up by the point's id, so a point that is not yet saved (id 0) always gets a fresh
     * station.
     */
    private PowerHighCustomerStation highCustomerStation;
    private PowerPoint powerPoint;
    /**
     * Filled together with networkSuperPoint from getPointEntity, so the two change together.
     */
    private Object networkSuperPointEntity;//上级电网对象
    private PowerLine networkSuperLineEntity;//上级电网的线路对象
    private PowerPoint networkSuperPoint;//上级电网的站对象
    /**
     * Resolved from belongNetwork's line id; null means no line is set, which blocks save() and
     * capturePhoto().
     */
    private PowerLine belongLine;
    private PowerNetwork belongNetwork;
    private ProgressMsgDialog progressMsgDialog;


    /**
     * Order matters here: point first, then station by point id, then network by point id, then
     * autofill, and restored state last, so a rebuilt screen overrides the autofilled line.
     * Example: extras id=0, lat=30.5 gives a new type-11 point at 30.5, a new station named "站房"
     * and, when the saved last line number still exists, belongLine preset to that line.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra reads as 0, and 0 is treated as "no record" for both the point id and
        // the log id.
        long id = intent.getLongExtra("id", 0);
        long logId = intent.getLongExtra("log_id", 0);
        if (id != 0) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(id);
        }

        // 如果是新增数据，则需要创建新的对象
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0d);
            double lon = intent.getDoubleExtra("lon", 0d);
            double alt = intent.getDoubleExtra("alt", 0d);
            float accuracy = intent.getFloatExtra("accuracy", 0f);

            powerPoint = new PowerPoint();
            // The same type code 11 is sent with the server delete request in
            // actionDeleteServerData.
            powerPoint.setType(11);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // New points keep id 0, so the station lookup is skipped and the null branch below builds
        // one.
        if (powerPoint.getId() != 0) {

            highCustomerStation = PowerDataSource.getInstance(getContext()).powerHighCustomerStationDao().selectByPointId(powerPoint.getId());

        }
        if (highCustomerStation == null) {
            Log.w("wgg", "PowerHighCustomerStation 未发现 ,  point_id=" + powerPoint.getId());
            highCustomerStation = new PowerHighCustomerStation();
            highCustomerStation.setLocalTime(System.currentTimeMillis());
            highCustomerStation.setName("站房");
        }
        // Set even on a loaded station, so its log id always follows the current intent, and
        // becomes 0 when the extra is absent.
        highCustomerStation.setLogId(logId);

        // Runs for new points too, with id 0; a fresh PowerNetwork with zero ids is used when
        // nothing is found.
        belongNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (belongNetwork == null) {
            belongNetwork = new PowerNetwork();
        }

        initNetworkEntity();

        //自动填充
        if (highCustomerStation.getId() == 0) {
            // Only new stations (id 0) are prefilled, from the line number that save() stores
            // under the same key.
            String lastBelongLineNumber = SPUtil.getStringValue(getContext(), "KEY_LAST_BELONG_NUMBER");
            PowerLine lastBelongLine = PowerDataSource.getInstance(getContext()).getLineByNumber(lastBelongLineNumber);
            if (lastBelongLine != null) {

                belongLine = lastBelongLine;
                belongNetwork.setLineId(lastBelongLine.getId());
            }

        }
        // Copies only the three link ids from the restored network, then reloads the entities
        // those ids point to.
        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();
        if (restorePowerNetwork != null) {
            belongLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());
            belongNetwork.setLineId(restorePowerNetwork.getLineId());
            belongNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            belongNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(restorePowerNetwork) + " powerLine = " + JsonPrinter.printf(belongLine));
            initNetworkEntity();
        }
    }

    void initNetworkEntity() {
        //所属台区
        if ((belongLine == null || belongLine.getId() != belongNetwork.getLineId()) && belongNetwork.getLineId() != 0) {
            belongLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(belongNetwork.getLineId());
        }
        // 上级电网
        if ((networkSuperLineEntity == null || networkSuperLineEntity.getId() != belongNetwork.getSuperLineId()) &&
                belongNetwork.getSuperLineId() != 0) {
            networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(belongNetwork.getSuperLineId());
        }
        if ((networkSuperPoint == null || networkSuperPoint.getId() != belongNetwork.getSuperPointId()) &&
                belongNetwork.getSuperPointId() != 0) {
            networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(belongNetwork.getSuperPointId());
            networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView and initPhotoData, which read highCustomerStation's id and
        // image.
        this.initInputData(getIntent());
        setContentView(R.layout.activity_power_add_high_customer_station);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        // Views are bound first because initView, initTextWatcher and the photo setup all use
        // these fields.
        findView();
        initView();

        initTextWatcher();
        // Creates boxPhotoAdapter, which initPhotoData fills next.
        initPhotosRcylView();
        initPhotoData();
        showBelongInfo();

    }

    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        // The base result is ignored; the item in capture right now is returned instead, and may
        // be null.
        super.onSaveCapturingSpecialPhoto();
        return capturingPhoto;
    }

    @Override
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        super.onSaveSpecialPhotoList();
        // Returns the adapter's own list, cast to ArrayList, so later edits to the adapter show in
        // what the base class holds.
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    @Override
    protected PowerNetwork onGetPowerNetwork() {

        return belongNetwork;
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLocationData();
        showPoleInfo();
    }

    void findView() {
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);
        // The name editor is bound to the edt_number view id.
        edtName = findViewById(R.id.edt_number);
        edtLocation = findViewById(R.id.edt_location);
        edtDesc = findViewById(R.id.edt_desc);
        rcylPhotos = findViewById(R.id.rcyl_photos);
        btnUpload = findViewById(R.id.btnUpload);
    }

    private void initView() {
        // A saved station (id above 0) opens in edit mode with the delete button shown; a new one
        // hides it.
        if (highCustomerStation.getId() > 0) {
            layoutStatusBarTitle.setText("高压站房编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("高压站房采集");
            btnDelete.setVisibility(View.GONE);
        }
        // Uploading is not offered in the personal GPS app mode; only local saving is left.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initBelongBarView();
    }

    /**
     * Location text is "lat,lon,alt". Example: "30.5,120.1" sets lat 30.5 and lon 120.1, then
     * index 2 throws, so alt becomes 0 on the point. Empty text returns early and leaves the point
     * unchanged.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String txtLocation = s.toString();
                if (TextUtils.isEmpty(txtLocation)) {
                    return;
                }
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    String[] txtLatLonAlt = txtLocation.split(",");
                    lat = Double.parseDouble(txtLatLonAlt[0].trim());
                    lon = Double.parseDouble(txtLatLonAlt[1].trim());
                    alt = Double.parseDouble(txtLatLonAlt[2].trim());

                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // 输入不完整时保留已解析的值，其余为 0
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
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

    /**
     * Photos show in a four-column vertical grid; the adapter's click listener below drives
     * capture, album pick, preview and delete.
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, RecyclerView.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot goes straight to capture, but only once the station name is
                // filled, because capturePhoto uses it as the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(highCustomerStation.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    showImageOptionDialog(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  String img = entity.getImg();
                                                  // Stored images are bare file names, resolved under
                                                  // /GPSToolBox/site on external storage. The
                                                  // existence check is skipped for http URLs and null
                                                  // names.
                                                  String imagePath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                                  File imageFile = new File(imagePath);
                                                  if (img != null && !img.startsWith("http") && !imageFile.exists()) {
                                                      Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                                      return;
                                                  }

                                                  // The browser gets every image path from the adapter
                                                  // plus the tapped index, so it opens on the tapped
                                                  // photo.
                                                  ArrayList<String> imgList = boxPhotoAdapter.getImgsFullPath();
                                                  Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                                  intent.putStringArrayListExtra("imgs", imgList);
                                                  intent.putExtra("position", position);
                                                  startActivity(intent);
                                              }
                                          },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 拍照
                                    capturePhoto(entity);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Stored before the album opens so the result handler knows
                                    // which slot to fill.
                                    capturingPhoto = entity;
                                    ImageUtils.startPhotoAlbum(PowerAddHighCustomerStationActivity.this);
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The old file goes to the base delete hook before the slot is
                                    // cleared and the grid redrawn.
                                    onDeletePhoto(entity.getImg());
                                    entity.setImg(null);
                                    boxPhotoAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });
    }

    /**
     * Uses the base class's temporary photo list when it is non-empty. Otherwise it builds one
     * slot named "站房" from the station's stored image, and save() matches that same name to copy
     * the image back.
     */
    void initPhotoData() {

        boxPhotoAdapter.clear();
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> tempPhotos = onGetTempSpecialPhotoList();
        if (tempPhotos == null || tempPhotos.size() == 0) {
            // 构建站房默认照片
            SpecialPhotoRcylAdapter.PhotoItem photo_box = new SpecialPhotoRcylAdapter.PhotoItem("站房", highCustomerStation.getImageFull());
            boxPhotoAdapter.add(photo_box);
        } else {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(tempPhotos);
        }
    }

    /**
     * setText fires the name and desc watchers, which write the same text back into the station.
     */
    void showPoleInfo() {
        edtName.setText(highCustomerStation.getName());
        edtDesc.setText(highCustomerStation.getDesc());
    }

    /**
     * Lat and lon keep full precision through String.valueOf, while alt is rounded to 2 decimals.
     * The watcher parses the text back, so altitude 12.3456 is stored as 12.35. Locale.ROOT keeps
     * '.' as the decimal sign so parseDouble succeeds.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat())
                , String.valueOf(powerPoint.getLon())
                , powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        // With no current fix, nothing happens and no message is shown.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();
        Toast.makeText(PowerAddHighCustomerStationActivity.this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }


    public void onClickDelete(View view) {
        // A non-zero log id means the record also exists on the server, so the server delete runs
        // first and the local delete follows on success.
        long logdId = getIntent().getLongExtra("log_id",0);
        if(logdId!=0){
            showTipsDialog(StringUtils.getString(R.string.tips_delete_server_and_local_data), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    actionDeleteServerData(logdId);
                }
            });
        }else{
            showTipsDialog(StringUtils.getString(R.string.tips_delete_local_data), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    actionDeleteLocalData();
                }
            });
        }
    }

    /**
     * Runs the blocking Retrofit call on the network executor. A null body or a code other than
     * 200 shows a toast on the main thread and stops, so local data stays. An IOException is only
     * printed and the screen stays open.
     */
    private void actionDeleteServerData(long logdId) {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq deleteLogReq = new DeleteLogReq();
                    deleteLogReq.addData(logdId, 11);
                    Response<BaseResp<Void>> execute = ApiManager.getInstance().getPowerServer().delLogData(deleteLogReq.buildHttpBody()).execute();
                    BaseResp body = execute.body();
                    if (body == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // 弹出错误提示信息
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                        return;
                    }
                    if (body.getCode() != 200) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // 弹出错误提示信息
                                ToastUtils.showToast(body.getMsg());
                            }
                        });
                        return;
                    }
                    actionDeleteLocalData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes on the disk executor, then returns on the main thread with extra "deleted"=true and
     * RESULT_OK so the caller can refresh.
     */
    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PowerDataSource.getInstance(getContext()).delete(highCustomerStation);

                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent data = new Intent();
                        data.putExtra("deleted", true);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Only the negative button, labelled "删除", runs the given action; the neutral "取消" button just
     * closes the dialog.
     */
    private void showTipsDialog(String msg, DialogInterface.OnClickListener negativeBtnClickListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (negativeBtnClickListener != null) {
                            negativeBtnClickListener.onClick(dialogInterface, i);
                        }
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // 空实现
            }
        }).show();
    }

    public void onClickUpload(View view) {
        // false means commit to the server; onClickSave passes true to cache locally.
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    @Override
    protected void save(boolean cache) {

        if (Utils.isDoubleClick(1000)) {
            return;
        }

        if (belongLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the change check, so even an exit with no changes updates the autofill
        // line.
        SPUtil.saveString(getContext(), "KEY_LAST_BELONG_NUMBER",
                belongLine.getNumber());
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> photoItems = (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
        // Only the slot named "站房" feeds imageFull; if it is empty, null is written.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : photoItems) {
            if ("站房".equals(photoItem.getName())) {
                highCustomerStation.setImageFull(photoItem.getImg());
            }
        }

        if (PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                || PowerDataSource.getInstance(getContext()).checkUpdate(highCustomerStation)
                || PowerDataSource.getInstance(getContext()).checkUpdate(belongNetwork)
                || (!cache
                &&
                (powerPoint.getServerTime() != powerPoint.getLocalTime()
                        || highCustomerStation.getLocalTime() != highCustomerStation.getServerTime()
                        || belongNetwork.getLocalTime() != belongNetwork.getServerTime()))) {

        } else {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
            return;
        }

        if (cache) {
            Log.i("wgg", "缓存本地--->");
            // The dialog closes and the screen finishes only in onFinish; on error it shows the
            // message and closes with a delay, leaving the screen open for another try.
            PowerDataSource.getInstance(getContext()).cacheHighCustomerStation(powerPoint, highCustomerStation, belongNetwork,
                    new PowerDataSource.OnSaveCallback() {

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

        } else {
            Log.i("wgg", "提交云端--->");
            PowerDataSource.getInstance(getContext()).commitHighCustomerStation(powerPoint, highCustomerStation, belongNetwork,
                    new PowerDataSource.OnSaveCallback() {

                        @Override
                        public void onProgressing() {
                            progressMsgDialog.show("正在提交..");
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
     * Shared by the photo click, the album pick and onActivityResult. It is null after the
     * activity is rebuilt, so the result handler falls back to the base class's temporary item.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * The file name joins line name, line number, slot name and a minute timestamp, passed through
     * transformName. The watermark carries the line as "户名"/"户号", the station name as title, and
     * the coordinates with %f, so 30.5 prints as 30.500000.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        if (belongLine == null) {
            Toast.makeText(getBaseActivity(), "先选择高压用户", Toast.LENGTH_SHORT).show();
            return;
        }
        capturingPhoto = entity;

        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String minuteStr = StringTools.sdf_ymdhm.format(date);
        String dateStr = StringTools.sdf_full.format(date);

        WatermarkConfig watermarkConfig = new WatermarkConfig();
        String fileName = StringUtils.transformName(String.format(Locale.ROOT, "%s-%s-%s_%s.jpg", belongLine.getName(), belongLine.getNumber(), entity.getName(), minuteStr));
        watermarkConfig.addCustom(new WatermarkConfig.SubItem("户名", belongLine.getName(), false, false));
        watermarkConfig.addCustom(new WatermarkConfig.SubItem("户号", belongLine.getNumber(), false, false));
        watermarkConfig.setTitle(highCustomerStation.getName());
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(dateStr);
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fileName);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String newImage = data.getStringExtra("path");
                    String fileName = newImage.substring(newImage.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + newImage + "   name=" + fileName);
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    if (!fileName.equals(capturingPhoto.getImg())) {
                        onDeletePhoto(capturingPhoto.getImg());
                    }
                    capturingPhoto.setImg(fileName);

                    boxPhotoAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Resolves the picked path through ImageUtils. A file outside the site folder is
            // copied in and only its name is stored; if the copy fails, the slot stays as it was.
            // A file already inside stores its name directly, and an empty path changes nothing.
            case 3333:
                try {
                    String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    Log.d("wgg", " path =" + path);
                    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(path)) {
                        if (TextUtils.indexOf(path, savePath) == -1) {
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            String newPath = savePath + File.separator + name;
                            Log.d("wgg", "imagePath = " + path + "   name = " + name);
                            boolean copySuccess = FileUtils.copy(path, newPath);
                            Log.d("wgg", "imageNewPath = " + newPath + "   name = " + name + " copyResult = " + copySuccess);
                            if (copySuccess) {
                                capturingPhoto.setImg(name);
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            Log.d("wgg", "path = " + path + "   name=" + name);
                            capturingPhoto.setImg(name);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // The line is looked up by its returned number, and its id is then written
                    // into belongNetwork before the related entities and fields are refreshed.
                    String lineNumber = data.getStringExtra("number");
                    String lineName = data.getStringExtra("name");
                    belongLine = PowerDataSource.getInstance(getContext())
                            .powerLineDao().selectByNumber(lineNumber);
                    belongNetwork.setLineId(belongLine.getId());
                    initNetworkEntity();
                    showBelongInfo();
                    showPoleInfo();
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
        // Reached for every request code, except the non-OK early returns in the capture and pick
        // branches.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Belong-bar views, bound in initBelongBarView from initView and filled by showBelongInfo.
     */
    private TextView tvBelongTitle;
    private TextView tvBelongNumberLabel;
    private EditText edtBelongNumber;
    private TextView tvBelongNameLabel;
    private EditText edtBelongName;
    private LinearLayout llBelongBar;

    private void initBelongBarView() {
        tvBelongTitle = findViewById(R.id.tv_belong_title);
        tvBelongNumberLabel = findViewById(R.id.tv_belong_number_label);
        edtBelongNumber = findViewById(R.id.edt_belong_number);
        tvBelongNameLabel = findViewById(R.id.tv_belong_name_label);
        edtBelongName = findViewById(R.id.edt_belong_name);
        llBelongBar = findViewById(R.id.ll_belong_bar);
    }

    public void onClickSelectBelongInfo(View view) {
        // Opens the line list in pick mode with type 3; the choice comes back under
        // REQUEST_CODE_PICK_TRANS_LINE_INFO.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 3);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Three states: a found line shows its name and number in blue, a set but unknown id shows
     * e.g. "未找到[42]" in red, and no id clears both fields.
     */
    private void showBelongInfo() {
        if (belongLine == null) {
            if (belongNetwork != null && belongNetwork.getLineId() != 0) {
                edtBelongNumber.setText(String.format(Locale.ROOT, "未找到[%d]", belongNetwork.getLineId()));
                edtBelongNumber.setTextColor(Color.RED);
                edtBelongName.setText(null);
            } else {
                edtBelongNumber.setText(null);
                edtBelongName.setText(null);

            }
        } else {
            edtBelongName.setTextColor(getResources().getColor(R.color.text_blue));
            edtBelongName.setText(belongLine.getName());
            edtBelongNumber.setTextColor(getResources().getColor(R.color.text_blue));
            edtBelongNumber.setText(belongLine.getNumber());
        }
    }
}
