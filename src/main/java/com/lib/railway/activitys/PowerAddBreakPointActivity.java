/*
 * Builds the screen that creates or edits one break point, which is held as a PowerPoint for
 * location, a PowerBreakPoint for name, description and photo, and a PowerNetwork for line and
 * parent links. initInputData loads these three objects from the intent and
 * RailwayPowerDataSource, or makes new ones. Text watchers and picker results write user edits
 * back into the same shared objects. onStart redraws the views from them. save reads them once
 * more and either caches them locally or commits them through the data source, then finishes the
 * activity.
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
import com.lib.railway.power.beans.PowerBreakPoint;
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

public class PowerAddBreakPointActivity extends BaseActivity {

    /**
     * Request codes are matched in onActivityResult to tell the camera result apart from the two
     * picker results.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    /**
     * save writes these keys through SPUtil and initInputData reads them back, so a new record
     * starts with the last used line number and name.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    public static String KEY_LAST_NAME = "s_break_point";
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    Button btnDelete;
    EditText edtName;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    // 线路
    ImageView ivChooseTansline;
    TextView tvTansline;
    // 父网络
    ImageView ivChooseSuperHook;
    TextView tvSuperHook;
    Button btnUpload;

    // input
    private PowerPoint powerPoint;
    private PowerBreakPoint breakPoint;
    private PowerNetwork powerNetwork;
    private PowerLine powerLine;
    /**
     * The parent line and parent point resolved from the network's super ids. initNetworkEntity
     * keeps them in step with powerNetwork.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    /**
     * Holds whatever getPointEntity returns for networkSuperPoint. It is only passed to
     * PowerDaoEntityUtils.getName to build the parent label.
     */
    private Object networkSuperPointEntity;
    private ProgressMsgDialog progressMsgDialog;

    ExpandRecyclerView rcylLines;
    // adapter
    SpecialPhotoRcylAdapter boxPhotoAdapter;


    /**
     * Resolves the point first, then the break point by point id, then the network by point id.
     * Each one is created fresh when the lookup misses. A null intent leaves all fields null.
     */
    private void initInputData(Intent data) {
        if (null == data) {
            return;
        }
        // An id of 0, which is also the default when the extra is absent, means there is no stored
        // point, so the lookup is skipped.
        long point_id = data.getLongExtra("id", 0);
        if (point_id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(point_id);
        }
        // This branch is also taken when a non-zero id finds nothing. The point is then rebuilt
        // from the lat/lon/alt/accuracy extras, which default to 0.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 , " + " id=" + point_id);
            double lat = data.getDoubleExtra("lat", 0F);
            double lon = data.getDoubleExtra("lon", 0F);
            double alt = data.getDoubleExtra("alt", 0F);
            float accuracy = data.getFloatExtra("accuracy", 0F);
            powerPoint = new PowerPoint();
            powerPoint.setType(7);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // 加载拐点， 不存在则创建新的
        if (powerPoint.getId() != 0) {
            breakPoint = RailwayPowerDataSource.getInstance(getContext()).powerBreakPointDao().selectByPointId(powerPoint.getId());
        }
        if (breakPoint == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 , " + " point_id=" + powerPoint.getId());
            breakPoint = new PowerBreakPoint();
            breakPoint.setLocalTime(System.currentTimeMillis());
            // A new break point is prefilled with the last saved name rather than left empty.
            String last_region_name = SPUtil.getStringValue(getContext(), KEY_LAST_NAME);
            breakPoint.setName(last_region_name);
        }

        // 加载网络信息, 不存在则创建新的
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao()
                .selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // This must run after powerNetwork is made non-null, because initNetworkEntity reads its
        // ids without a null check.
        initNetworkEntity();

        // 新增时设置默认值
        if (breakPoint.getId() == 0) {
            String last_region_number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(last_region_number);
            if (line != null) {
                powerLine = line;
                powerNetwork.setLineId(line.getId());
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
                // The parent point's entity is taken from the freshly loaded point. It is used
                // only for the display name.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The input data must be loaded before the views are set up, because initView and
        // initPhotoData read breakPoint. The views are filled in onStart, after the watchers are
        // attached, so those setText calls also run the watchers. These write the same values
        // back, except that the altitude comes back rounded to two decimals: 12.3456 returns as
        // 12.35.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_break_point);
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
        // 线路
        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);
        // 父网络
        tvSuperHook = (TextView) findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = (ImageView) findViewById(R.id.iv_choose_super_hook);
        btnUpload = (Button) findViewById(R.id.btnUpload);
    }

    /**
     * A break point that already has a positive id is treated as an edit, which shows the edit
     * title and the delete button. The upload button is hidden when isGPSPersonalApp is true.
     */
    private void initView() {
        if (breakPoint.getId() > 0) {
            layoutStatusBarTitle.setText("拐点编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("拐点采集");
            btnDelete.setVisibility(View.GONE);
        }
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
            public void onClick(View view) {
                onClickChooseTransline();
            }
        });

        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickChooseHookItem();
            }
        });
    }

    /**
     * Each watcher copies text into the shared objects on every change. save therefore needs no
     * separate step to read the fields.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is expected as "lat,lon,alt". Empty text leaves the point unchanged.
                // Values parsed before a failure are kept and the rest stay 0, so "30.5,120.1"
                // sets lat 30.5, lon 120.1 and alt 0. A bad first field zeroes all three.
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                double lat = 0d, lon = 0d, alt = 0d;
                try {
                    String[] arr = content.split(",");
                    lat = Double.parseDouble(arr[0].trim());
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
                breakPoint.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The name must be non-empty before a photo can be taken, because it becomes part
                // of the file name and the watermark title.
                breakPoint.setName(s.toString());
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // The photos are laid out as a vertical grid with four columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(mLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot opens the camera. A filled slot offers the choice of viewing or
                // retaking the photo.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(breakPoint.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                    } else {
                        capturePhoto(entity);
                    }
                } else {
                    // 显示选项
                    new android.app.AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    final String img = entity.getImg();
                                    // This folder matches the path that capturePhoto writes to, so
                                    // a bare file name resolves to the captured image.
                                    String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                                    String full_path = String.format("%s/%s", folder, img);
                                    File file = new File(full_path);

                                    // Remote URLs are opened without a local check. A local name
                                    // whose file is missing shows an error instead of the viewer.
                                    if (img == null || img.startsWith("http") || file.exists()) {
                                        ArrayList<String> strings = boxPhotoAdapter.getImgsFullPath();
                                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                        intent.putStringArrayListExtra("imgs", strings);
                                        // The position indexes into the list returned by
                                        // getImgsFullPath, which follows the adapter's item order.
                                        intent.putExtra("position", position);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int id) {
                            capturePhoto(entity);
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * The adapter is reset to exactly one item labelled "全貌", seeded from the stored full image.
     * save finds that item again by the same label.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem("全貌", breakPoint.getImageFull());
        boxPhotoAdapter.add(item);
    }

    /**
     * Setting the text here runs the name and description watchers, which write the same values
     * back into breakPoint.
     */
    void showPoleInfo() {
        edtName.setText(breakPoint.getName());
        edtDesc.setText(breakPoint.getDesc());
    }

    /**
     * A resolved line shows its name in blue. An id that is set but unresolved shows it in red as
     * "未找到[id]", and no id clears the label.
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
        // 上级网络
        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // When the parent line is the same line as this record's own line, only the point name
            // is shown. Otherwise the line name is placed before the point name.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    (powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName()),
                    PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    /**
     * Latitude and longitude keep full precision through String.valueOf, while altitude is cut to
     * two decimals. That rounded text is then parsed back by the location watcher.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * The current location from HighvoltageSettings replaces the point's coordinates and accuracy.
     * A null location leaves everything as it was. The accuracy is set only on the object, because
     * the text field does not carry it.
     */
    public void onClickFreshLocation(View view) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (null == location) {
            return;
        }
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();
        Toast.makeText(PowerAddBreakPointActivity.this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only breakPoint is passed to delete. The caller receives RESULT_OK with "deleted" set to
     * true.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(breakPoint);
                        Toast.makeText(PowerAddBreakPointActivity.this.getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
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

    /**
     * Upload commits to the server path (isCache false). Save, below, takes the local cache path.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }


    /**
     * A line must be chosen first, or nothing is saved. The line number and the name are
     * remembered before the change check, so they are stored even when the screen then closes
     * without writing.
     */
    void save(boolean isCache) {
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, breakPoint.getName());
        // The photo grid is not tied to breakPoint, so the image name of the "全貌" item is copied
        // over here.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                breakPoint.setImageFull(item.getImg());
            }
        }

        // 无更新则直接退出
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(breakPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                && (isCache
                || powerPoint.getServerTime() == powerPoint.getLocalTime()
                && breakPoint.getLocalTime() == breakPoint.getServerTime()
                && powerNetwork.getLocalTime() == powerNetwork.getServerTime())) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" +isCache);
            finish();
            return;
        }

        // Both paths share the callback pattern. Progress opens the dialog, an error shows for
        // 3000 ms and keeps the screen open, and finish closes the dialog and the activity.
        if (isCache) {
            Log.i("wgg", "缓存本地--->");
            RailwayPowerDataSource.getInstance(getContext()).cacheBreakPoint(powerPoint, breakPoint, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String error) {
                    progressMsgDialog.fail(error);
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
            RailwayPowerDataSource.getInstance(getContext()).commitBreakPoint(powerPoint, breakPoint, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在提交..");
                }

                @Override
                public void onError(String error) {
                    progressMsgDialog.fail(error);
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

    void onClickChooseTransline() {
        // The picked line comes back in onActivityResult as a "number" extra.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);// 台区线路
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        // The picker returns a line id and a point id, which become the network's parent ids.
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * The item is remembered so that the camera result can fill its image. The file name joins the
     * break point name, the item label and a short timestamp, then passes through
     * StringUtils.transformName. The file is written into the same folder that the viewer checks.
     */
    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        // 拍照
        this.capturingPhoto = entity;

        // 水印数据
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String shortSysTime = StringTools.sdf_ymdhm.format(now);
        String fullSysTime = StringTools.sdf_full.format(now);
        WatermarkConfig watermarkConfig = new WatermarkConfig();
        String newImgName = String.format(Locale.ROOT, "%s%s_%s.jpg", breakPoint.getName(), entity.getName(), shortSysTime);
        newImgName = StringUtils.transformName(newImgName);
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s", breakPoint.getName(), entity.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(fullSysTime);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + newImgName;
        watermarkConfig.setPath(path);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    /**
     * The slot waiting for a camera result. It is set in capturePhoto and read in
     * onActivityResult.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Any exception, such as one from a missing extra, is caught and printed rather than crashing
     * the screen. The early returns for results other than RESULT_OK skip the super call at the
     * end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                String path = data.getStringExtra("path");
                // Only the file name after the last slash is stored, for example
                // "/x/GPSToolBox/site/a.jpg" becomes "a.jpg". The viewer later joins it back onto
                // the folder.
                String img = path.substring(path.lastIndexOf("/") + 1);
                Log.d("wgg", "path=" + path + "   name=" + img);
                capturingPhoto.setImg(img);
                boxPhotoAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
                // 台区线路
                if (resultCode != RESULT_OK) {
                    return;
                }
                String number = data.getStringExtra("number");
                String name = data.getStringExtra("name");
                // After the line id is copied into the network, initNetworkEntity finds powerLine
                // already matching and reloads only the parent entities that are out of step.
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                powerNetwork.setLineId(powerLine.getId());
                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();
            } else if (requestCode == REQUEST_CODE_PICK_HOOK_ITEM_INFO) {
                // 父网络拐点
                if (resultCode != RESULT_OK) {
                    return;
                }
                // Missing extras give 0. With a 0 id, initNetworkEntity keeps the previously
                // resolved parent entities.
                long line_id = data.getLongExtra("result_key_line_id", 0);
                long point_id = data.getLongExtra("result_key_point_id", 0);
                powerNetwork.setSuperLineId(line_id);
                powerNetwork.setSuperPointId(point_id);
                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
