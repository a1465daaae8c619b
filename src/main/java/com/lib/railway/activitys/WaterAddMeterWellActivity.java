/*
 * Lets a user create or edit a water meter well, stored as three linked entities: a PowerPoint
 * with the coordinates, a WaterMeterWell with name, description, icon type and photo, and a
 * PowerNetwork with the owning line and the upstream line and point. onCreate loads or builds
 * these from the launching intent before binding views, and onStart copies the entity values into
 * the views. Text watchers, radio buttons, pickers and the camera then write edits straight back
 * into the entities. save compares them with their stored copies and, for a local save, hands all
 * three to the data source, remembering the line number and name in preferences for the next new
 * record.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 水表井
 */
public class WaterAddMeterWellActivity extends BaseActivity {

    /**
     * Preference key for the last saved well name; save writes it and initInputData prefills a new
     * well's name from it.
     */
    public static String KEY_LAST_NAME = "last_water_meter_well_name";
    /**
     * Preference key for the number of the last used line; save stores powerLine's number here and
     * a new well looks the line up by it.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    /**
     * Request codes that onActivityResult switches on to tell the camera result from the two
     * picker results.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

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

    RadioGroup radio_group_meter_type;
    RadioButton radioBlue;
    RadioButton radioRed;
    RadioButton radioYellow;

    private ProgressMsgDialog progressMsgDialog;

    /**
     * Location entity of the well; never null once initInputData has run with an intent.
     */
    private PowerPoint powerPoint;
    private WaterMeterWell waterMeterWell;
    private PowerNetwork powerNetwork;

    /**
     * Line the well belongs to; save refuses to continue while this is null.
     */
    private PowerLine powerLine;

    /**
     * Cached upstream line, point and the point's type-specific entity, kept in step with the ids
     * in powerNetwork by initNetworkEntity.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;

    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * Photo slot the pending camera request will fill; onActivityResult writes the returned file
     * name into it.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Resolves the three entities in order: point first, then the well and network that hang off
     * the point's id, then the cached line entities, and finally a default line for a well that
     * was never stored.
     */
    private void initInputData(Intent intent) {
        if (intent == null) return;

        // A missing "id" extra reads as 0, which is treated as create mode.
        long id = intent.getLongExtra("id", 0);
        if (id != 0) {
            //编辑
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // Reached both when no id was given and when the id matched no stored point; either way a
        // fresh point is built from the lat, lon, alt and accuracy extras, each 0 when absent.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            //新建

            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(37);

            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);

            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A point that was never stored has id 0 and cannot have a stored well, so the lookup is
        // skipped.
        if (powerPoint.getId() != 0) {
            waterMeterWell = RailwayPowerDataSource.getInstance(getContext()).waterMeterWellDao().selectByPointId(powerPoint.getId());
        }
        if (waterMeterWell == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            //新建
            waterMeterWell = new WaterMeterWell();
            waterMeterWell.setLocalTime(System.currentTimeMillis());

            // A new well starts with the name saved by the previous save.
            waterMeterWell.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        // Falls back to an empty network so later code can read its ids without null checks; an id
        // of 0 there means unset.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }

        // Must run after powerNetwork is assigned, because it reads the network's line and point
        // ids.
        initNetworkEntity();

        // Only a well that was never stored (id 0) gets the last used line as its default; if that
        // number matches no line, powerLine stays null and save asks for one.
        if (waterMeterWell.getId() == 0) {
            String s_last_line_number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(s_last_line_number);
            if (line != null) {
                this.powerLine = line;
                powerNetwork.setLineId(line.getId());
            }
        }
    }

    /**
     * Reloads each cached entity only when it is missing or its id differs from the one in
     * powerNetwork, and only when that id is nonzero; a zero id leaves whatever is cached
     * untouched.
     */
    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                //更新
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0) {
                //更新
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                //更新
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // Type-specific entity of the upstream point, whose display name
                // showTransLineIAndSuperNetworkInfo shows.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the views are built because initView, showPoleInfo and initPhotoData all
        // read the entities it creates.
        initInputData(getIntent());

        setContentView(R.layout.railway_activity_water_add_meter_well);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();

        initView();

        initTextWatcher();

        initPhotosRcylView();

        // Depends on the adapter created by initPhotosRcylView just above.
        initPhotoData();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Refills the views every time the activity becomes visible, for example after returning
        // from the camera or a picker; setting the texts fires the text watchers, which write the
        // same values back into the entities.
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
        radio_group_meter_type = findViewById(R.id.radio_group_meter_type);
        radioBlue = findViewById(R.id.radio_blue);
        radioRed = findViewById(R.id.radio_red);
        radioYellow = findViewById(R.id.radio_yellow);

    }


    private void initView() {
        // A positive id means the well is already stored, so the screen shows as an edit and
        // offers deletion.
        if (waterMeterWell.getId() > 0) {
            layoutStatusBarTitle.setText("水表井编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("水表井采集");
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

        // Maps the radio choice to the icon type: red 1, yellow 2, anything else (blue) 0;
        // showPoleInfo applies the reverse mapping.
        radio_group_meter_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (radioRed.getId() == checkedId) {
                    waterMeterWell.setIconType(1);
                } else if (radioYellow.getId() == checkedId) {
                    waterMeterWell.setIconType(2);
                } else {
                    waterMeterWell.setIconType(0);
                }
            }
        });
    }

    /**
     * 增加输入框变化监听
     */
    void initTextWatcher() {
        // Parses "lat,lon,alt" from the field. Empty text is ignored and the previous coordinates
        // stay. Any other text is parsed field by field, and fields not reached stay 0. For
        // example, "30.5,120.1" sets lat 30.5 and lon 120.1, then index 2 throws, so alt becomes
        // 0.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String loc = s.toString();
                if (TextUtils.isEmpty(loc)) {
                    return;
                }
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] dumpxs = loc.split(",");
                    lat = Double.parseDouble(dumpxs[0].trim());
                    lon = Double.parseDouble(dumpxs[1].trim());
                    alt = Double.parseDouble(dumpxs[2].trim());
                } catch (NumberFormatException e) {
                } catch (NullPointerException e) {
                } catch (ArrayIndexOutOfBoundsException e) {
                }
                // These run even after a parse failure, so invalid text turns the unparsed
                // coordinates into zeros.
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit goes straight into the entity; save reads the entity, not the view.
                waterMeterWell.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                waterMeterWell.setName(s.toString());
            }
        });
    }

    private void initPhotosRcylView() {
        //RecyclerView
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Photo slots are laid out in a four-column vertical grid.
        GridLayoutManager st = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(st);
        rcylPhotos.setHasFixedSize(true);

        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot needs a name first, because capturePhoto puts the well name into
                // the photo file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    //没图片
                    String loc = waterMeterWell.getName();
                    if (TextUtils.isEmpty(loc)) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    //有图片
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String path = entity.getImg();
                                    // Slots store only the bare file name, so it is resolved
                                    // against the site folder on external storage, the same folder
                                    // capturePhoto writes to.
                                    String full_path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", path);
                                    File file = new File(full_path);
                                    if (!file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser receives every slot's full path and opens at the
                                    // tapped position.
                                    ArrayList<String> fullPathStrs = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", fullPathStrs);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //覆盖拍照
                                    capturePhoto(entity);
                                }
                            }).show();
                }
            }
        });
    }

    void initPhotoData() {
        boxPhotoAdapter.clear();
        // The single slot is labelled 全貌; save matches this same label to copy the file name back
        // into imageFull, so both places must use the same text.
        SpecialPhotoRcylAdapter.PhotoItem first = new SpecialPhotoRcylAdapter.PhotoItem("全貌", waterMeterWell.getImageFull());

        boxPhotoAdapter.add(first);
    }

    void showPoleInfo() {
        edtName.setText(waterMeterWell.getName());

        edtDesc.setText(waterMeterWell.getDesc());
        // Unknown icon types show as blue, and checking that radio fires the listener, so an icon
        // type of 5 is written back as 0.
        switch (waterMeterWell.getIconType()) {
            case 1:
                radioRed.setChecked(true);
                break;
            case 2:
                radioYellow.setChecked(true);
                break;
            case 0:
            default:
                radioBlue.setChecked(true);
                break;
        }
    }

    /**
     * Line label: the line name in blue when found; red "未找到[id]" when the network names a line id
     * that could not be loaded; blank when no line is set.
     */
    private void showTransLineIAndSuperNetworkInfo() {
        //线路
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

        //上级支线路-拐点
        if (networkSuperLineEntity == null) {
            // The red not-found text depends on the upstream point id, while the branch itself
            // depends on whether the upstream line entity loaded.
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The upstream line name is left out when it equals the well's own line, so only the
            // point name is shown.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    (powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName()),
                    PowerDaoEntityUtils.getName(networkSuperPointEntity)));

        }
    }

    /**
     * Lat and lon keep full precision through String.valueOf, but alt is rounded to two decimals;
     * the watcher parses this text back, so an alt of 12.3456 is stored as 12.35.
     */
    void showLocationData() {
        //赋值
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()));
    }

    /**
     * Takes the latest fix held by the settings and does nothing if there is none; accuracy is
     * updated only here, never through the location field.
     */
    public void onClickFreshLocation(View view) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) return;
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the local copy is removed; on confirmation the activity finishes with RESULT_OK and a
     * "deleted" flag in the result.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(waterMeterWell);

                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent data = new Intent();
                        data.putExtra("deleted", true);
                        setResult(RESULT_OK, data);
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
     * cacheLocalOnly is true for the save button and false for the upload button.
     */
    void save(boolean cacheLocalOnly) {
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // The preferences are written before change detection, so they update even when the method
        // then exits without saving.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, waterMeterWell.getName());

        // Copies the photo file name into the entity before checkUpdate, so a newly taken photo
        // counts as a change.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                waterMeterWell.setImageFull(item.getImg());
            }
        }

        // The checks short-circuit; evaluation stops at the first entity that reports a change.
        boolean havingChanges =
                RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                        || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(waterMeterWell)
                        || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork);
        // Exits without saving when nothing changed and either this is a local save or all three
        // entities already have equal local and server times.
        if (!havingChanges && (cacheLocalOnly || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                && waterMeterWell.getLocalTime() == waterMeterWell.getServerTime()
                && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cacheLocalOnly);
            finish();
            return;
        }

        if (cacheLocalOnly) {
            Log.i("wgg", "缓存本地--->");
            // The callback drives the progress dialog: it is shown while saving; on error it shows
            // the message and closes after 3000 ms, leaving the activity open; on finish it closes
            // and the activity finishes.
            RailwayPowerDataSource.getInstance(getContext()).cacheWaterMeterWell(powerPoint, waterMeterWell, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {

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
     * Opens the line list in pick mode; the chosen line comes back with a "number" extra under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * The picker returns the upstream line and point ids as "result_key_line_id" and
     * "result_key_point_id".
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Remembers the target slot, then builds the watermark: the title is the well name plus the
     * slot label, the location uses six-decimal lat and lon with a two-decimal alt, and the time
     * uses the full timestamp format. The file is written into the site folder.
     */
    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        this.capturingPhoto = entity;

        String locInfo = String.format(Locale.ROOT, "%f,%f,%.2f",
                powerPoint.getLat(),
                powerPoint.getLon(),
                powerPoint.getAlt()
        );
        Date now = new Date();
        String sMinFormat = StringTools.sdf_ymdhm.format(now);
        String sSecondFormat = StringTools.sdf_full.format(now);

        String waterMark_2 = locInfo;
        String waterMark_3 = sSecondFormat;

        WatermarkConfig wc = new WatermarkConfig();
        // The name uses the minute-level timestamp, so two captures of the same slot within one
        // minute produce the same file name. For a well "A1" and slot 全貌 the raw name is
        // "A1全貌_<minute>.jpg" before transformName.
        String photo_name = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", waterMeterWell.getName(), entity.getName(), sMinFormat));
        String title = String.format(Locale.ROOT, "%s%s", waterMeterWell.getName(), entity.getName());
        wc.setTitle(title);
        wc.setLocation(waterMark_2);
        wc.setSysTime(waterMark_3);
        wc.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + photo_name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, wc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO: {
                if (resultCode != RESULT_OK) return;
                try {
                    String path = data.getStringExtra("path");

                    // Only the part after the last slash is kept, so "/x/site/a.jpg" becomes
                    // "a.jpg"; the viewing code adds the site folder back. A missing intent or
                    // path throws here, and the catch below only prints the stack trace.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);

                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                    }
                }
            }
            break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {
                try {
                    if (resultCode != RESULT_OK) return;

                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");

                    // The looked-up line is assigned both to the local and to the field before its
                    // id is read.
                    PowerLine line = powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);

                    powerNetwork.setLineId(line.getId());
                    // Reloads the cached entities for the new id, then refreshes both labels.
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
            }
            break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {
                try {
                    if (resultCode != RESULT_OK) return;

                    // A missing extra reads as 0, which initNetworkEntity treats as unset and does
                    // not look up.
                    long line_id = data.getLongExtra("result_key_line_id", 0);
                    long point_id = data.getLongExtra("result_key_point_id", 0);

                    powerNetwork.setSuperLineId(line_id);
                    powerNetwork.setSuperPointId(point_id);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
            }
            break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
