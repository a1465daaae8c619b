/*
 * Drives the capture or editing of a high-voltage customer point, which is made of three records:
 * a PowerPoint for the coordinates, a PowerHighCustomerPoint for the name, description and photo,
 * and a PowerNetwork that links the point to a PowerLine. initInputData loads these from
 * PowerDataSource by the intent ids, or creates new ones, before any view exists. Text watchers
 * then write every edit straight back into the records. Photos sit in a grid adapter, and each
 * camera, album or picker result comes back through onActivityResult to the slot held in
 * capturingPhoto. save either caches locally or commits through PowerDataSource, and it exits
 * early when nothing changed. Delete removes the server log first when a log id was passed, then
 * the local data.
 */
package com.lib.highvoltage.activitys;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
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

/**
 * 采集  高压用户点
 */
public class PowerAddHighCustomerPointActivity extends BaseActivity {


    /**
     * Set by initInputData, either loaded by the "id" extra or built from the lat/lon/alt/accuracy
     * extras. The location watcher and the refresh button write into it.
     */
    private PowerPoint powerPoint;

    /**
     * Loaded by the point's id or created with a default name and the current local time. An id
     * above 0 puts initView into edit mode.
     */
    private PowerHighCustomerPoint highCustomerPoint;

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;


    /**
     * Holds the photo slots shown in the grid. save reads the slot whose name matches the one
     * created in initPhotoData.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * The slot that the next camera or album result fills. It is assigned before either is
     * launched and can be null after recreation, which is why the camera result falls back to
     * onGetTempCapturingSpecialPhoto.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;///< 正在拍照的照片项

    EditText edtName, edtLocation, edtDesc;
    ExpandRecyclerView rcylPhotos;

    /**
     * Request codes matched in onActivityResult; the album result is matched there by the literal
     * 3333 instead.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    Button btnUpload;
    /**
     * Shown, failed and cancelled only through the save callbacks.
     */
    private ProgressMsgDialog progressMsgDialog;

    private TextView tvBelongTitle;
    private TextView tvBelongNumberLabel;
    private EditText edtBelongNumber;
    private TextView tvBelongNameLabel;
    private EditText edtBelongName;
    private LinearLayout llBelongBar;
    /**
     * Never null after initInputData. Its line id decides which belongLine initNetworkEntity
     * resolves, and its super line and super point ids decide the other two cached entities.
     */
    private PowerNetwork belongNetwork;

    /**
     * The line the point belongs to. save and capturePhoto refuse to go on while it is null, and
     * its name and number go into photo names and watermarks.
     */
    private PowerLine belongLine;
    /**
     * These three are caches that initNetworkEntity fills from belongNetwork's super ids; the
     * point entity's type depends on what getPointEntity returns.
     */
    private PowerPoint networkSuperPoint;
    private PowerLine networkSuperLineEntity;
    private Object networkSuperPointEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInputData runs before setContentView because initView and initPhotoData read the
        // records it creates. showBelongInfo runs last because it needs the fields bound by
        // initBelongBarView.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_high_customer_point);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
        showBelongInfo();
    }


    /**
     * Hands belongNetwork to the base class; initInputData reads a restored copy back through
     * onGetSavedInstanceStateByPowerNetwork.
     */
    @Override
    protected PowerNetwork onGetPowerNetwork() {
        return belongNetwork;
    }

    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        // Exposes the pending slot to the base class so it can be recovered through
        // onGetTempCapturingSpecialPhoto.
        super.onSaveCapturingSpecialPhoto();
        return capturingPhoto;
    }

    @Override
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        super.onSaveSpecialPhotoList();
        // The cast assumes the adapter's item list is an ArrayList. The base class hands this list
        // back through onGetTempSpecialPhotoList in initPhotoData.
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    @Override
    protected void onStart() {
        // Refreshes the fields each time the screen becomes visible again, for example after the
        // camera or picker returns. Setting the text fires the watchers, which write the values
        // back, so a displayed altitude of 12.3456 is stored as 12.35.
        super.onStart();
        showLocationData();
        showPoleInfo();
    }

    void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);
        edtName = (EditText) findViewById(R.id.edt_number);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);
        btnUpload = (Button) findViewById(R.id.btnUpload);
    }

    private void initView() {
        // An id above 0 means a stored record, so the title switches to edit mode and delete is
        // offered.
        if (highCustomerPoint.getId() > 0) {
            layoutStatusBarTitle.setText("高压用户点编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("高压用户点采集");
            btnDelete.setVisibility(View.GONE);
        }
        // Upload is hidden in the personal GPS app variant, which leaves only local saving.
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

    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Parses "lat,lon,alt". For "30.5,120.1" the latitude and longitude are parsed,
                // the missing third part throws, and the altitude stays 0.
                String coord = s.toString();
                // Empty text leaves the previous coordinates unchanged.
                if (TextUtils.isEmpty(coord))
                    return;

                String[] split;
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    split = coord.split(",");
                    lat = Double.parseDouble(split[0].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ignored) {
                    powerPoint.setLat(lat);
                    powerPoint.setLon(lon);
                    powerPoint.setAlt(alt);
                    return;
                }
                // Longitude and altitude share one try block, so a bad longitude also leaves the
                // altitude at 0. A bad altitude keeps the longitude already parsed.
                try {
                    lon = Double.parseDouble(split[1].trim());
                    alt = Double.parseDouble(split[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ignored) {
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Edits go straight into the record, so save and the checkUpdate comparison see
                // what is on screen.
                highCustomerPoint.setDesc(s.toString());
            }
        });

        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                highCustomerPoint.setName(s.toString());
            }
        });
    }


    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four photo slots per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts a capture, but only after the customer point has a name,
                // because the name becomes the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {

                    if (TextUtils.isEmpty(highCustomerPoint.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    capturePhoto(entity);
                } else {
                    // A filled slot offers four actions in this order: view, recapture, pick from
                    // album, and delete.
                    showImageOptionDialog(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View arg0) {
                                                  String img = entity.getImg();
                                                  // Local images are stored as bare file names under
                                                  // GPSToolBox/site on external storage. Names
                                                  // starting with "http" skip the existence check.
                                                  String f = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                                  File file = new File(f);
                                                  if (null != img && !img.startsWith("http")) {
                                                      if (!file.exists()) {
                                                          Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT)
                                                                  .show();
                                                          return;
                                                      }
                                                  }
                                                  // The browser receives every slot's full path and
                                                  // opens at the tapped position.
                                                  ArrayList<String> imgs = boxPhotoAdapter
                                                          .getImgsFullPath();
                                                  Intent intent = new Intent(getBaseContext(),
                                                          ImageBrowserActivity.class);
                                                  intent.putStringArrayListExtra("imgs", imgs);
                                                  intent.putExtra("position", position);
                                                  startActivity(intent);
                                              }
                                          },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    capturePhoto(entity);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The slot is remembered before the album opens so the result
                                    // handled in onActivityResult knows where to put the image.
                                    capturingPhoto = entity;
                                    ImageUtils.startPhotoAlbum(PowerAddHighCustomerPointActivity.this);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Deletes the image file through the base class, then empties
                                    // the slot so it can be captured again.
                                    onDeletePhoto(entity.getImg());
                                    entity.setImg(null);
                                    boxPhotoAdapter.notifyDataSetChanged();
                                }
                            });
                }
            }
        });
    }


    void initPhotoData() {
        // Clears first so a second call does not duplicate slots.
        boxPhotoAdapter.clear();

        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> photoItems = onGetTempSpecialPhotoList();
        // Restored temp slots take priority. Otherwise a single slot is seeded from the stored
        // full image, and its name is the one save matches.
        if (photoItems == null || photoItems.size() == 0) {
            SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("用户点", highCustomerPoint.getImageFull());
            boxPhotoAdapter.add(photoItem);
        } else {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(photoItems);
        }
    }

    /**
     * 从highCustomerPoint里初始化个数据，方便查看修改
     */
    void showPoleInfo() {
        edtName.setText(highCustomerPoint.getName());
        edtDesc.setText(highCustomerPoint.getDesc());
    }

    /**
     * 显示坐标信息
     */
    void showLocationData() {
        // Locale.ROOT keeps a dot as the decimal separator, so the comma split in the watcher
        // still works. Latitude and longitude keep full precision, while the altitude is rounded
        // to two decimals.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        Location lastLocation = HighvoltageSettings.getInstance().getLocation();
        // Does nothing when no fix is available yet, leaving the coordinates unchanged.
        if (lastLocation == null) {
            return;
        }
        powerPoint.setLat(lastLocation.getLatitude());
        powerPoint.setLon(lastLocation.getLongitude());
        powerPoint.setAlt(lastLocation.getAltitude());
        powerPoint.setAccuracy(lastLocation.getAccuracy());
        showLocationData();

        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        // A nonzero "log_id" extra means the record also exists on the server, so it is deleted
        // there before the local copy.
        long logId = getIntent().getLongExtra("log_id", 0);
        if (logId != 0) {
            showTipsDialog(StringUtils.getString(R.string.tips_delete_server_and_local_data), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    actionDeleteServerData(logId);
                }
            });
        } else {
            showTipsDialog(StringUtils.getString(R.string.tips_delete_local_data), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    actionDeleteLocalData();
                }
            });
        }
    }

    private void actionDeleteServerData(final long logId) {
        // Runs on the network executor because execute() blocks; every toast is posted back to the
        // main thread.
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq req = new DeleteLogReq();
                    req.addData(logId, 10);
                    final BaseResp resp = (BaseResp) ApiManager.getInstance()
                            .getPowerServer()
                            .delLogData(req.buildHttpBody())
                            .execute()
                            .body();
                    // A null body shows the generic network error, a code other than 200 shows the
                    // server's message, and only 200 goes on to the local delete. An IOException
                    // is only printed.
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                    } else {
                        if (resp.getCode() != 200) {
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(resp.getMsg());
                                }
                            });
                        } else {
                            // Safe to call from the network thread because actionDeleteLocalData
                            // posts its own work to the disk executor.
                            actionDeleteLocalData();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Deletes on the disk executor, then returns RESULT_OK with "deleted" set to true
                // so the caller can drop the entry.
                PowerDataSource.getInstance(getContext()).delete(highCustomerPoint);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent data = new Intent();
                        data.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                });
            }
        });
    }

    private void showTipsDialog(String message, final DialogInterface.OnClickListener negativeBtnClickListener) {
        // The delete action sits on the negative button; the neutral button only dismisses the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (negativeBtnClickListener != null) {
                            negativeBtnClickListener.onClick(dialogInterface, i);
                        }
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }


    /**
     * Upload commits to the server through save(false), while the save button below only caches.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    @Override
    protected void save(boolean isOnlyCache) {
        // Ignores a repeat tap within 1000 ms so one record is not saved twice.
        if (Utils.isDoubleClick(1000)) {
            return;
        }

        // A line is required before saving, because belongNetwork ties the point to it.
        if (belongLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }


        // Remembers the line number so initInputData can preselect it for the next new point.
        SPUtil.saveString(getContext(), "KEY_LAST_BELONG_NUMBER", belongLine.getNumber());

        // Copies the seeded slot's image file name into the record before the change checks run.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : boxPhotoAdapter.getItems()) {
            if ("用户点".equals(photoItem.getName()))
                highCustomerPoint.setImageFull(photoItem.getImg());
        }


        //无更新，不提交
        boolean update1 = PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint);
        boolean update2 = PowerDataSource.getInstance(getContext()).checkUpdate(highCustomerPoint);
        boolean update3 = PowerDataSource.getInstance(getContext()).checkUpdate(belongNetwork);
        // Exits without saving only when none of the three records changed and either this is a
        // local cache or every record already has a server time equal to its local time. An
        // unchanged record with local time 5000 and server time 0 is still uploaded.
        if (!update1 && !update2 && !update3
                && (isOnlyCache
                || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                && highCustomerPoint.getLocalTime() == highCustomerPoint.getServerTime()
                && belongNetwork.getLocalTime() == belongNetwork.getServerTime()))) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isOnlyCache);
            finish();
            return;
        }
        // Caching keeps the three records locally without uploading them.
        if (isOnlyCache) {
            Log.i("wgg", "缓存本地--->");
            //将记录保存到本地
            PowerDataSource.getInstance(getContext()).cacheHighCustomerPoint(powerPoint, highCustomerPoint, belongNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String msg) {
                    progressMsgDialog.fail(msg);
                    // On error the message stays visible for 3000 ms and the screen stays open so
                    // the user can retry.
                    progressMsgDialog.cancel(3000);
                }

                @Override
                public void onFinish() {
                    progressMsgDialog.cancel();
                    finish();
                }
            });
        } else {

            //提交数据
            Log.i("wgg", "提交云端--->");
            // Uploads the same three records; the callbacks behave the same way as the caching
            // branch.
            PowerDataSource.getInstance(getContext()).commitHighCustomerPoint(powerPoint, highCustomerPoint, belongNetwork, new PowerDataSource.OnSaveCallback() {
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


    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {

        // A line is required because its name and number go into the photo name and the watermark.
        if (belongLine == null) {
            Toast.makeText(getBaseActivity(), "先选择高压用户", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // Set only after the check passes, so a refused capture leaves the previous slot pending.
        capturingPhoto = entity;

        // Uses %f here, which gives six decimals, unlike the shorter form shown in the location
        // field.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f",
                powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String time = StringTools.sdf_ymdhm.format(date);
        String localTime = StringTools.sdf_full.format(date);
        WatermarkConfig watermarkConfig = new WatermarkConfig();
        // The name combines the line name, line number, slot name and a minute-resolution time,
        // and StringUtils.transformName is applied to the result.
        String photoName = StringUtils.transformName(String.format(Locale.ROOT,
                "%s-%s-%s_%s.jpg", belongLine.getName(), belongLine.getNumber(), entity.getName(), time));
        watermarkConfig.addCustom(new WatermarkConfig.SubItem("户名", belongLine.getName(), false, false));
        watermarkConfig.addCustom(new WatermarkConfig.SubItem("户号", belongLine.getNumber(), false, false));
        watermarkConfig.setTitle(highCustomerPoint.getName());
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(localTime);
        // The photo is written into the same site folder that the slot image paths are resolved
        // against.
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + photoName);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The picker returns the line number, and the line is looked up locally by that
            // number. After that the network's line id and the cached entities are refreshed
            // before the bar is redrawn.
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                try {
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");
                    belongLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    belongNetwork.setLineId(belongLine.getId());
                    initNetworkEntity();
                    showBelongInfo();

                    showPoleInfo();
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                try {
                    // Only the last path segment is kept, because slots store file names relative
                    // to the site folder.
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    // The old image of the slot is deleted before the new one replaces it, unless
                    // both have the same file name. Only the file name is stored, and the folder
                    // is implied by the site directory.
                    if (!name.equals(capturingPhoto.getImg())) {
                        onDeletePhoto(capturingPhoto.getImg());
                    }
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Album result: the path is resolved by ImageUtils. An empty path is ignored.
            case 3333:
                try {
                    String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    Log.d("wgg", " path =" + path);
                    String outputDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(path)) {
                        // A file outside the site folder is copied in under the same name, so
                        // "/sdcard/a.jpg" becomes ".../GPSToolBox/site/a.jpg" and the slot stores
                        // "a.jpg". A failed copy leaves the slot unchanged.
                        if (TextUtils.indexOf(path, outputDir) == -1) {
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            String imageNewPath = outputDir + File.separator + name;
                            Log.d("wgg", "imagePath = " + path + "   name = " + name);
                            boolean copyResult = FileUtils.copy(path, imageNewPath);
                            Log.d("wgg", "imageNewPath = " + imageNewPath + "   name = " + name + " copyResult = " + copyResult);
                            if (copyResult) {
                                capturingPhoto.setImg(name);
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
                            // A file already inside the site folder is used as it is, without
                            // copying.
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            Log.d("wgg", "path = " + path + "   name=" + name);
                            capturingPhoto.setImg(name);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                }

                break;
        }

        // Results that reach this point, including album ones, are also passed to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initBelongBarView() {
        // Binds the belong bar views; showBelongInfo writes only to the number and name fields.
        tvBelongTitle = (TextView) findViewById(R.id.tv_belong_title);
        tvBelongNumberLabel = (TextView) findViewById(R.id.tv_belong_number_label);
        edtBelongNumber = (EditText) findViewById(R.id.edt_belong_number);
        tvBelongNameLabel = (TextView) findViewById(R.id.tv_belong_name_label);
        edtBelongName = (EditText) findViewById(R.id.edt_belong_name);
        llBelongBar = (LinearLayout) findViewById(R.id.ll_belong_bar);
    }

    public void onClickSelectBelongInfo(View view) {
        // Opens the line list in pick mode with type 3. Its result arrives under
        // REQUEST_CODE_PICK_TRANS_LINE_INFO with a "number" extra.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 3);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }


    private void showBelongInfo() {
        // Three cases. A resolved line is shown in blue. A nonzero line id with no matching line
        // shows the id in red, so line id 42 reads "未找到[42]". Anything else clears both fields.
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

    private void initInputData(Intent intent) {
        // Each step below depends on the one before it: the point, then the customer point by the
        // point's id, then the network, and then the line overrides.
        if (intent == null) {
            return;
        }

        long pointId = intent.getLongExtra("id", 0);
        long logId = intent.getLongExtra("log_id", 0);
        if (pointId != 0)
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(pointId);
        // A missing id or an unknown point creates a new point from the coordinate extras, with
        // type 10 and the current local time.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(10);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A new point has id 0, so no customer point is looked up and a fresh one is created with
        // a default name.
        if (powerPoint.getId() != 0)
            highCustomerPoint = PowerDataSource.getInstance(getContext()).powerHighCustomerPointDao().selectByPointId(powerPoint.getId());
        if (highCustomerPoint == null) {
            Log.w("wgg", "PowerHighCustomerPoint 未发现 ,  point_id=" + powerPoint.getId());
            highCustomerPoint = new PowerHighCustomerPoint();
            highCustomerPoint.setLocalTime(System.currentTimeMillis());
            highCustomerPoint.setName("用户点");
        }
        // The log id is always taken from the intent, overwriting the stored value, and
        // onClickDelete reads the same extra.
        highCustomerPoint.setLogId(logId);
        // Looked up by the point's id, which can be 0 for a new point. An empty network is created
        // when nothing is found.
        belongNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (belongNetwork == null) {
            belongNetwork = new PowerNetwork();
        }

        initNetworkEntity();

        // A new customer point preselects the last used line, if that number still matches a
        // stored line.
        if (highCustomerPoint.getId() == 0) {
            String lastNumber = SPUtil.getStringValue(getContext(), "KEY_LAST_BELONG_NUMBER");
            PowerLine line = PowerDataSource.getInstance(getContext()).getLineByNumber(lastNumber);
            if (line != null) {
                belongLine = line;
                belongNetwork.setLineId(belongLine.getId());
            }
        }
        {
            // State restored by the base class wins over both the database and the last used line,
            // because it is applied last.
            PowerNetwork powerNetwork = onGetSavedInstanceStateByPowerNetwork();
            if (powerNetwork != null) {
                belongLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
                belongNetwork.setLineId(powerNetwork.getLineId());
                belongNetwork.setSuperLineId(powerNetwork.getSuperLineId());
                belongNetwork.setSuperPointId(powerNetwork.getSuperPointId());
                Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(powerNetwork) + " powerLine = " + JsonPrinter.printf(belongLine));

                initNetworkEntity();
            }
        }
    }

    void initNetworkEntity() {
        if (belongLine == null || belongLine.getId() != belongNetwork.getLineId()) {
            if (belongNetwork.getLineId() != 0) {
                belongLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(belongNetwork.getLineId());
            }
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != belongNetwork.getSuperLineId()) {
            if (belongNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(belongNetwork.getSuperLineId());
            }
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != belongNetwork.getSuperPointId()) {
            if (belongNetwork.getSuperPointId() != 0) {
                networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(belongNetwork.getSuperPointId());
                // Resolves the type-specific entity for the super point; its runtime type depends
                // on what getPointEntity returns.
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }
}
