/*
 * Lets a user create or edit a lighthouse record tied to a map point: its name, light count, light
 * capacity, coordinates, description, two photos, the line it belongs to and the upstream hook
 * that feeds it. onCreate loads or builds the point, lighthouse and network entities from the
 * intent extras and then wires the views. onStart copies those entities into the fields each time
 * the screen starts. Text watchers, the location refresh, the pickers and the camera result write
 * back into the same three entities, and save caches all three together through
 * RailwayPowerDataSource.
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
import com.lib.railway.power.beans.PowerLighthouse;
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

public class PowerAddLighthouseActivity extends BaseActivity {
    /**
     * The three request codes differ, so onActivityResult can tell the camera result from the two
     * picker results.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    Button btnDelete;
    EditText edtName;
    EditText edtLightCount;
    EditText edtLightCapacity;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;

    SpecialPhotoRcylAdapter boxPhotoAdapter;
    TextView tvTansline;//配属线路
    ImageView ivChooseTansline;
    TextView tvSuperHook;//供电跳线
    ImageView ivChooseSuperHook;

    Button btnUpload;

    /**
     * The lighthouse id is 0 until the record is stored. initInputData tests for 0 and initView
     * tests for a value above 0 to choose between create and edit mode.
     */
    private PowerLighthouse lighthouse;
    private PowerPoint powerPoint;
    private PowerLine powerLine;//当前线路
    private PowerNetwork powerNetwork;//配属关系
    private PowerLine networkSuperLineEntity;//配属上级线路
    private PowerPoint networkSuperPoint;//配属上级点
    /**
     * Resolved from networkSuperPoint by getPointEntity, and refreshed only together with it.
     * PowerDaoEntityUtils.getName on this object gives the point part of the hook label.
     */
    private Object networkSuperPointEntity;//配属上级点的详情

    /**
     * The photo slot waiting for the camera result. capturePhoto sets it and onActivityResult
     * fills its image, so only one capture can be pending at a time.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;


    /**
     * Keys stored through SPUtil. save writes the chosen line number under the first key, and
     * initInputData reads it back as the default line for a new lighthouse.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    public static String KEY_LAST_NAME = "s_break_point";

    /**
     * Builds the three entities in a fixed order: point, then the lighthouse found by point id,
     * then the network found by point id. A missing stored row is replaced by a fresh object, so
     * none of the three is null once this returns with an intent.
     */
    private void initInputData(Intent intent) {
        if (intent == null) return;
        // A missing or 0 id extra means no stored point, so the lookup is skipped.
        long id = intent.getLongExtra("id", 0);
        if (id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // Without a stored point, a new one is built from the lat, lon, alt and accuracy extras,
        // each defaulting to 0, and stamped with the current time as its local time.
        if (null == powerPoint) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0f);
            powerPoint = new PowerPoint();
            powerPoint.setType(21);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A point with id 0 has never been stored, so no lighthouse can reference it and the query
        // is skipped.
        if (powerPoint.getId() != 0) {
            lighthouse = RailwayPowerDataSource.getInstance(getContext()).powerLighthouseDao().selectByPointId(powerPoint.getId());
        }
        if (null == lighthouse) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            lighthouse = new PowerLighthouse();
            lighthouse.setLocalTime(System.currentTimeMillis());
        }
        // This lookup runs even when the point id is 0. A fresh PowerNetwork with all ids 0 is
        // used when nothing is returned.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (null == powerNetwork) powerNetwork = new PowerNetwork();
        // Resolves the line, the upstream line and the upstream point from the network ids loaded
        // above.
        initNetworkEntity();
        // Only a new lighthouse takes the remembered line. If the saved number still matches a
        // line, that line becomes both powerLine and the network line id; otherwise both stay as
        // they are.
        if (lighthouse.getId() == 0) {
            String lastRegionId = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine powerLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionId);
            if (powerLine != null) {
                this.powerLine = powerLine;
                powerNetwork.setLineId(powerLine.getId());
            }
        }
    }

    void initNetworkEntity() {
        if ((powerLine == null || powerLine.getId() != powerNetwork.getLineId()) && powerNetwork.getLineId() != 0) {//按需加载，省去某些情况下的重复查询
            powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
        }
        if ((networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) && powerNetwork.getSuperLineId() != 0) {//按需加载，省去某些情况下的重复查询
            networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
        }
        if ((networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) && powerNetwork.getSuperPointId() != 0) {//按需加载，省去某些情况下的重复查询
            networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
            networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entities must exist before the views are set up, because initView and initPhotoData read
        // the lighthouse.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_lighthouse);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();
        initView();
        // Watchers are added before onStart fills the fields. Each setText there therefore also
        // runs its watcher and writes the parsed value back into the entities.
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again whenever the screen returns, such as after the camera or a picker. Because
        // the watchers keep the entities in step with every edit, redrawing from the entities
        // keeps what the user typed.
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    void findView() {
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        edtName = (EditText) findViewById(R.id.edt_number);//用number输入框作为名称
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
    }

    /**
     * An already stored lighthouse gets the edit title and a visible delete button. The upload
     * button is hidden whenever HighvoltageSettings reports the personal GPS app.
     */
    private void initView() {
        //保存、删除
        if (lighthouse.getId() > 0) {
            layoutStatusBarTitle.setText("灯塔编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("灯塔采集");
            btnDelete.setVisibility(View.GONE);
        }
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) btnUpload.setVisibility(View.GONE);

        //事件
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       finish();
                                                   }
                                               }
        );
        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    onClickChooseTransline();
                                                }
                                            }
        );
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     onClickChooseHookItem();
                                                 }
                                             }
        );
    }

    void initTextWatcher() {
        // Parses "lat,lon,alt" text into powerPoint and leaves accuracy untouched. Empty text
        // changes nothing. If the first part is missing or not a number, all three coordinates
        // reset to 0. Later parts default to 0: "30.5,114.2" gives lat 30.5, lon 114.2 and alt 0.
        // With "30.5,abc,9", parsing stops at the bad lon, so both lon and alt stay 0.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                if (TextUtils.isEmpty(txt)) return;
                String[] arr;
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    arr = txt.split(",");
                    lat = Double.parseDouble(arr[0].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    powerPoint.setLat(lat);
                    powerPoint.setLon(lon);
                    powerPoint.setAlt(alt);
                    return;
                }
                try {
                    lon = Double.parseDouble(arr[1].trim());
                    alt = Double.parseDouble(arr[2].trim());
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
                lighthouse.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                lighthouse.setName(s.toString());
            }
        });
        // Empty or non-integer text stores 0. For example, "3.5" fails integer parsing and stores
        // 0.
        edtLightCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int lightCount = 0;
                try {
                    lightCount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                lighthouse.setLightCount(lightCount);
            }
        });
        // Empty or unparsable text stores 0.0, while "2.5" stores 2.5.
        edtLightCapacity.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                double lightCount = 0;
                try {
                    lightCount = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                lighthouse.setLightCapacity(lightCount);
            }
        });

    }

    /**
     * Lays the photo slots out four to a row. Clicking an empty slot starts a capture, but only
     * once a name is set, because the name goes into the photo file name and watermark. Clicking a
     * filled slot offers a choice between viewing it and taking it again.
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(lighthouse.getName())) {
                        Toast.makeText(getBaseActivity(), "灯塔名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    new AlertDialog.Builder(PowerAddLighthouseActivity.this.getActivity()).setMessage("请选择您想要的操作").setTitle("提示信息").setNegativeButton("查看", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String img = entity.getImg();
                            // Stored images are file names relative to GPSToolBox/site on external
                            // storage, the same folder capturePhoto writes to. A value starting
                            // with http is opened without checking for a local file.
                            String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                            String path = String.format("%s/%s", basePath, img);
                            File file = new File(path);
                            if (img == null || (img.startsWith("http") || file.exists())) {
                                // The browser receives the adapter's full paths for every slot,
                                // plus the clicked position, so it opens on that photo.
                                ArrayList<String> paths = boxPhotoAdapter.getImgsFullPath();
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", paths);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            capturePhoto(entity);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Fills two fixed slots in this order, using the lighthouse's stored images. The same labels
     * select which lighthouse field each image is copied into in save. They also form part of the
     * file name and watermark title in capturePhoto, so a label changed here must change there
     * too.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem photoItem_fullface = new SpecialPhotoRcylAdapter.PhotoItem("全貌", lighthouse.getImageFull());
        boxPhotoAdapter.add(photoItem_fullface);
        SpecialPhotoRcylAdapter.PhotoItem photoItem_spot = new SpecialPhotoRcylAdapter.PhotoItem("投光灯", lighthouse.getImageSpot());
        boxPhotoAdapter.add(photoItem_spot);
    }

    /**
     * A light count or capacity of 0 or less leaves its field untouched, so a new record shows
     * empty fields rather than 0.
     */
    void showPoleInfo() {
        edtName.setText(lighthouse.getName());
        edtDesc.setText(lighthouse.getDesc());
        if (lighthouse.getLightCount() > 0) {
            edtLightCount.setText(String.valueOf(lighthouse.getLightCount()));
        }
        if (lighthouse.getLightCapacity() > 0) {
            edtLightCapacity.setText(String.valueOf(lighthouse.getLightCapacity()));
        }
    }

    /**
     * A line id that is set but has no loaded line shows in red as the not-found text with that
     * id. An unset id clears the label. A found line shows its name in blue.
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
        // The hook label reports not found, listing both ids (for example [3-15]), when a point id
        // is set but no upstream line is loaded. The upstream line name is left out when it is the
        // lighthouse's own line, so only the point name shows.
        if (null == networkSuperLineEntity) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            String superLineName = powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName();
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", superLineName, PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    /**
     * Lat and lon keep String.valueOf precision, while altitude is cut to two decimals. Because
     * setText runs the location watcher, the stored altitude becomes the rounded value; for
     * example, 12.347 becomes 12.35.
     */
    void showLocationData() {
        String location = String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()), powerPoint.getAlt());
        edtLocation.setText(location);
    }

    //事件
    public void onClickFreshLocation(View view) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (null == location) return;
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * On confirmation, deletes the lighthouse through RailwayPowerDataSource. It then finishes
     * with RESULT_OK and a "deleted" extra set to true. Cancel only closes the dialog.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity()).setMessage("仅能删除本地缓存，确定要删除数据吗？").setTitle("提示信息").setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RailwayPowerDataSource.getInstance(getContext()).delete(lighthouse);
                Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("deleted", true);
                setResult(RESULT_OK, intent);
                PowerAddLighthouseActivity.this.finish();
            }
        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Calls save with cache set to false. onClickSave below calls it with true.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    /**
     * Needs a line, so a missing line stops here with a toast. It then remembers the line number
     * and the lighthouse name, and copies each slot's image into the lighthouse field matched by
     * its label.
     */
    void save(boolean cache) {
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, lighthouse.getName());
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName()))
                lighthouse.setImageFull(item.getImg());
            else if ("投光灯".equals(item.getName()))
                lighthouse.setImageSpot(item.getImg());
        }

        // Exits without writing when checkUpdate reports no change for all three entities and
        // either this is a local save or each entity's local time equals its server time. For
        // example, an unchanged local save finishes at once. An unchanged upload still goes on
        // when the point's local and server times differ.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(lighthouse)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                && (cache
                || (powerPoint.getServerTime() == powerPoint.getLocalTime() && lighthouse.getLocalTime() == lighthouse.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))
        ) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
            return;
        }
        if (cache) {
            Log.i("wgg", "缓存本地--->");
            // cacheLighthouse takes all three entities together. The screen closes only from
            // onFinish. On error, the dialog shows the message and the activity stays open.
            RailwayPowerDataSource.getInstance(getContext()).cacheLighthouse(powerPoint, lighthouse, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
        }
    }

    /**
     * Opens PowerLinesActivity with pick set to true and type 0. The result comes back under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO carrying the line number.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * The chosen upstream line and point ids come back under REQUEST_CODE_PICK_HOOK_ITEM_INFO.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Names the photo from the lighthouse name, the slot label and a minute timestamp, passed
     * through StringUtils.transformName, under GPSToolBox/site. The watermark gets the same title,
     * the coordinates with six-decimal lat and lon, and the full system time.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        this.capturingPhoto = entity;
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String today = StringTools.sdf_ymdhm.format(date);
        String sysTime = StringTools.sdf_full.format(date);

        WatermarkConfig watermarkConfig = new WatermarkConfig();
        String name = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", lighthouse.getName(), entity.getName(), today));
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s", lighthouse.getName(), entity.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(sysTime);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name;
        watermarkConfig.setPath(path);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    /**
     * Routes each result by request code and then hands it to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK) return;
                try {
                    // Only the part after the last slash is kept, because the view and capture
                    // code both rebuild the full path from the site folder. For example,
                    // ".../GPSToolBox/site/a.jpg" stores "a.jpg". A missing path or slot is caught
                    // and only logged.
                    String path = data.getStringExtra("path");
                    int index = path.lastIndexOf("/");
                    String name = path.substring(index + 1);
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
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                try {
                    if (resultCode != RESULT_OK) return;
                    // The line is looked up by the returned number. Setting the network line id
                    // before initNetworkEntity lets that call load only what changed before the
                    // labels are redrawn. Any exception here is swallowed without a message.
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {

                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                try {
                    if (resultCode != RESULT_OK) return;
                    // Absent extras default to 0, and initNetworkEntity then leaves the cached
                    // upstream objects as they were.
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
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Created in onCreate. Only the cacheLighthouse callbacks in save use it, to show progress and
     * failure.
     */
    private ProgressMsgDialog progressMsgDialog;
}
