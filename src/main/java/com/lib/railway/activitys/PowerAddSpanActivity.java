/*
 * Collects or edits one crossing-point span record (交跨点) together with its map point and its
 * network link to a line and a parent point. initInputData loads the point by the intent's "id" or
 * builds a new type-20 point from the intent's coordinates, then loads or creates the span and
 * network records. initNetworkEntity turns the ids held by the network record into the line and
 * parent objects. Watchers copy edits in the location, name and description fields and the type
 * radio group straight into the shared powerPoint and span, so the field refill in onStart also
 * writes the shown values back into them. The photo slots, the line picker and the parent-point
 * picker return through onActivityResult, and save hands the point, span and network to
 * RailwayPowerDataSource.cacheSpan when caching locally.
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
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PowerAddSpanActivity extends BaseActivity {

    /**
     * Holds the number of the line chosen at the last save; initInputData reads it back for a new
     * span (id 0) and looks the line up with getLineByNumber, so a fresh capture starts with the
     * previous line preselected.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";//记忆区域-上次的区域-编码
    /**
     * Written by save with the current span name each time the line check passes.
     */
    public static String KEY_LAST_NAME = "s_break_point";//记忆区域-上次  断点-名称

    Button btnUpload;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;

    ImageView ivChooseSuperHook; //选择
    ImageView ivChooseTansline; //选择


    Button btnDelete;
    ExpandRecyclerView rcylLines;
    /**
     * The line (台区) the span belongs to; save stops with a toast while this is null, and
     * powerNetwork's lineId is set to its id whenever it is assigned.
     */
    private PowerLine powerLine;

    RadioGroup radioType;
    EditText edtName;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    TextView tvTansline;
    TextView tvSuperHook;

    //适配器
    SpecialPhotoRcylAdapter boxPhotoAdapter;

    //选中
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    //关联参数

    private PowerSpan span;

    /**
     * Network link record for the point; its lineId, superLineId and superPointId are the ids
     * initNetworkEntity resolves into powerLine, networkSuperLineEntity and networkSuperPoint.
     */
    private PowerNetwork powerNetwork;//关联网络信息

    private PowerPoint powerPoint;

    private PowerLine networkSuperLineEntity;//上一级线路-对象

    /**
     * Typed record behind the parent point, obtained from getPointEntity and used to build the
     * parent's display name through PowerDaoEntityUtils.getName.
     */
    private Object networkSuperPointEntity;//上一级点位-对象
    private PowerPoint networkSuperPoint;


    /**
     * Request codes matched in onActivityResult: photo capture, line pick and parent-point pick.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;//选择-所属台区
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;//选择-所属钩点



    private ProgressMsgDialog progressMsgDialog;


    /**
     * Builds the three model objects before any view exists. Lookup order: the point by the
     * intent's "id", else a new point from the lat/lon/alt/accuracy extras; the span by point id
     * when the point is stored, else a new span; the network by point id, else an empty one. A
     * null intent returns early and leaves the models unset.
     */
    private void initInputData(Intent intent) {
        if (null == intent) {
            return;
        }
        // An id of 0, or a missing extra, skips the lookup and falls through to building a new
        // point.
        long pointId = intent.getLongExtra("id", 0);
        if (pointId != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(pointId);
        }

        if (null == powerPoint) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            // Type 20 marks the new point as a crossing point; its local time is stamped now, and
            // missing coordinate extras default to 0.
            powerPoint = new PowerPoint();  // 20  交跨点
           
            powerPoint.setType(20);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A new point still has id 0, so no stored span is looked up and one is created below.
        if(powerPoint.getId()!=0){
            span = RailwayPowerDataSource.getInstance(getContext()).powerSpanDao().selectByPointId(powerPoint.getId());
        }

        if (null == span) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            span = new PowerSpan();
            span.setLocalTime(System.currentTimeMillis());
        }

        // Queried with the point id even when it is 0; a null result is replaced with an empty
        // network whose ids are 0.
        powerNetwork= RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if(null==powerNetwork){
            powerNetwork=new PowerNetwork();
        }


        // Must run after powerNetwork is set, since it reads its line and parent ids.
        initNetworkEntity();

        // Only a new span (id 0) inherits the last used line; a stored span keeps the line from
        // its network. Setting both powerLine and the network's lineId here keeps them matched
        // without another initNetworkEntity call.
        if (span.getId() == 0) {
            //读取上次填写的信息，防止重复输入
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine powerLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (null != powerLine) {
                this.powerLine = powerLine;
                powerNetwork.setLineId(powerLine.getId());
            }
        }

    }

    /**
     * Reloads each related object only when it is missing or its id differs from the id now in
     * powerNetwork, and queries only when that id is non-zero; a zero id leaves the current object
     * in place. Example: after the picker sets superPointId to 57 while networkSuperPoint has id
     * 12, point 57 and its typed entity are loaded.
     */
    void initNetworkEntity() {

        //所属台区
        if (null == powerLine || powerLine.getId() != powerNetwork.getLineId()) {
            if (0 != powerNetwork.getLineId()) {
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
        //所属钩点
        if (null == networkSuperLineEntity || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (0 != powerNetwork.getSuperLineId()) {
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (null == networkSuperPoint || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (0 != powerNetwork.getSuperPointId()) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The typed entity is derived from the point just loaded, so both are replaced
                // together.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The models are loaded before the layout so initView can pick the title and delete-button
        // visibility from span.getId().
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_span);
        progressMsgDialog = new ProgressMsgDialog(this.getActivity());
        findView();
        initView();
        // Watchers are attached before onStart fills the fields, so each setText in onStart also
        // passes through them and writes the shown text back into powerPoint and span.
        initTextWatcher();
        initPhotosRcylView();

        //数据展示初始化
        initPhotoData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //数据展示初始化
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
        tvTansline= (TextView) findViewById(R.id.tv_tansline);
        ivChooseTansline= (ImageView) findViewById(R.id.iv_choose_tansline);

        tvSuperHook= (TextView) findViewById(R.id.tv_super_hook);
        ivChooseSuperHook= (ImageView) findViewById(R.id.iv_choose_super_hook);

        btnUpload = (Button) findViewById(R.id.btnUpload);
        radioType = (RadioGroup) findViewById(R.id.radio_type);

    }


    private void initView() {
        //设置标题
        if (span.getId() > 0) {
            // An id above 0 means a stored span: edit title and a visible delete button; otherwise
            // the capture title and no delete button.
            layoutStatusBarTitle.setText("交跨点编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("交跨点采集");
            btnDelete.setVisibility(View.GONE);
        }

        //判断是否需要隐藏上传
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            // When HighvoltageSettings reports the personal GPS app, the upload button is hidden
            // and only saving remains.
            btnUpload.setVisibility(View.GONE);
        }



        //返回
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //所属台区
        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });


        //所属钩点
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseHookItem();
            }
        });


    }

    /**
     * Connects inputs to the models: location text is parsed into powerPoint, name and description
     * go into span, and the radio choice sets the span type.
     */
    void initTextWatcher() {


        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Expected text is "lat,lon,alt". Empty text is ignored and keeps the previous
                // coordinates.
                String str = editable.toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                double lat;
                double lon = 0;
                double alt = 0;
                String[] array;
                // A latitude that cannot be parsed, or a null array element, resets all three
                // coordinates to 0.
                try {
                    array = str.split(",");
                    lat = Double.parseDouble(array[0].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    powerPoint.setLat(0);
                    powerPoint.setLon(0);
                    powerPoint.setAlt(0);
                    return;
                }
                // 经度、高程解析失败时保留已解析的部分
                try {
                    // Parsing stops at the first failure. Example: "30.5,114.3" sets lon to 114.3,
                    // then array[2] is out of bounds so alt stays 0; "30.5,abc" gives lat 30.5
                    // with lon and alt 0.
                    lon = Double.parseDouble(array[1].trim());
                    alt = Double.parseDouble(array[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                span.setDesc(editable.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                span.setName(editable.toString());
            }
        });
        radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than radio_type_0 maps to type 1.
                if (checkedId == R.id.radio_type_0) {
                    span.setType(0);
                } else {
                    span.setType(1);
                }
            }
        });


    }

    /**
     * Four-column grid of photo slots; clicking an empty slot starts a capture, clicking a filled
     * slot offers view or retake.
     */
    private void initPhotosRcylView() {

        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager mLayoutManager = new GridLayoutManager(this.getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(mLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    // The span name is required first because capturePhoto builds the file name
                    // and watermark title from it.
                    if (TextUtils.isEmpty(span.getName())) {
                        Toast.makeText(getBaseActivity(), "交跨点名称未填写", Toast.LENGTH_SHORT).show();
                    } else {
                        capturePhoto(entity);
                    }
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String photoFileName = entity.getImg();
                                    // Looks in the same external-storage directory capturePhoto
                                    // writes to; a missing file stops here with a toast instead of
                                    // opening the browser.
                                    String picPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", photoFileName);
                                    File file = new File(picPath);
                                    if (!file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser receives every slot's full path and opens at the
                                    // clicked position.
                                    ArrayList<String> imgsFullPath = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgsFullPath);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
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
            }
        });
    }

    /**
     * Rebuilds exactly three slots, labelled 全貌, 杆号 and 产权, from the span's stored image names;
     * save maps images back by these same labels, so a label change has to be made in both places.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        {
            SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem("全貌", span.getImageFull());
            boxPhotoAdapter.add(entity);
        }
        {
            SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem("杆号", span.getImagePoleNumber());
            boxPhotoAdapter.add(entity);
        }
        {
            SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem("产权", span.getImageProperty());
            boxPhotoAdapter.add(entity);
        }
    }

    /**
     * Filling the fields passes through the watchers, so the span name and description are
     * rewritten with the same values. The radio group is set only for a stored span; for a new
     * span it keeps whatever it already shows.
     */
    void showPoleInfo() {
        edtName.setText(span.getName());
        edtDesc.setText(span.getDesc());
        if (span.getId() != 0) {
            radioType.check(span.getType() == 0 ? R.id.radio_type_0 : R.id.radio_type_1);
        }
    }
    /**
     * Shows the line name in blue, a red "未找到[id]" when the network holds a line id that did not
     * resolve, or nothing when no line id is set. The parent label below follows the same pattern
     * using the parent ids.
     */
    private void showTransLineIAndSuperNetworkInfo() {

        //本台区
        if (null == powerLine) {
            if (null != powerNetwork && 0 != powerNetwork.getLineId()) {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            } else {
                tvTansline.setText(null);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }

        //上级点
        {
            if (null == networkSuperLineEntity) {
                if (null != powerNetwork && 0 != powerNetwork.getSuperPointId()) {
                    // Red text here needs a non-zero superPointId while the parent line object is
                    // null; e.g. ids 5 and 9 display "未找到[5-9]".
                    tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                    tvSuperHook.setTextColor(Color.RED);
                } else {
                    tvSuperHook.setText(null);
                }

            } else {
                tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
                // The parent line name is left out when it is the same line as powerLine, so only
                // the parent point's name shows.
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                        null != powerLine && powerLine.getId()==networkSuperLineEntity.getId()?"":networkSuperLineEntity.getName(),PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }
        }

    }

    /**
     * Lat and lon are written with String.valueOf at full precision but alt is rounded to two
     * decimals; the location watcher parses this text back, so e.g. alt 25.456 becomes 25.46 in
     * powerPoint.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        // With no current location nothing changes; otherwise all four values are copied, and the
        // text refill also passes lat, lon and alt through the watcher.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (null == location) {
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
     * Confirming passes the span to RailwayPowerDataSource.delete, then returns RESULT_OK with
     * "deleted" true so the caller can refresh.
     */
    public void onClickDelete(View view) {
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(span);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        //通知主页 刷新数据
                        Intent data = new Intent();
                        data.putExtra("deleted", true);
                        setResult(RESULT_OK, data);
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
     * Both buttons share save; upload passes false, save passes true for a local cache.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    /**
     * Checks that a line is set, remembers the line number and span name for the next capture,
     * copies slot image names into span, then exits early when nothing changed; when justCache is
     * true the data goes to cacheSpan.
     */
    void save(boolean justCache) {

        if (null == powerLine) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        //记忆当前填写的所属台区
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        //记忆当前填写名称-》主要方便重复填写到名称困难的应用
        SPUtil.saveString(getContext(), KEY_LAST_NAME, span.getName());
        //遍历出图片名称
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : boxPhotoAdapter.getItems()) {
            // Matching is by slot label; a slot with any other label is not copied into span.
            if ("全貌".equals(photoItem.getName())) {
                span.setImageFull(photoItem.getImg());
            } else if ("杆号".equals(photoItem.getName())) {
                span.setImagePoleNumber(photoItem.getImg());
            } else if ("产权".equals(photoItem.getName())) {
                span.setImageProperty(photoItem.getImg());
            }
        }


        // The || chain stops at the first checkUpdate that returns true, so the later objects are
        // not checked once one change is found.
        boolean hasUpdate = false;
        hasUpdate = hasUpdate || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint);
        hasUpdate = hasUpdate || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(span);
        hasUpdate = hasUpdate || RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork);
        // Leaving without saving needs no detected change plus either a local cache request or
        // equal local and server times on all three objects. Example: unchanged data with a point
        // local time of 1000 and server time of 900 exits at once when caching, but goes on when
        // uploading.
        if (!hasUpdate && (justCache || (powerPoint.getServerTime() == powerPoint.getLocalTime() && span.getLocalTime() == span.getServerTime()
                && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + justCache);
            finish();
            return;
        }


        if (justCache) {
            Log.i("wgg", "缓存本地--->");
            // The dialog shows progress; on error it shows the message and calls cancel(3000)
            // while the screen stays open; on finish the dialog closes and the activity finishes.
            RailwayPowerDataSource.getInstance(getContext()).cacheSpan(powerPoint, span,powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
            return;
        }

        Log.i("wgg", "提交云端--->");


    }



    /**
     * Opens PowerLinesActivity in pick mode with type 0; the result comes back under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO carrying the line's number.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(this.getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * KEY_MODE 1 opens the data list for picking a point; the result returns line and point ids.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(this.getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1); //1 选点
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    //拍照
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // Remembered so onActivityResult knows which slot receives the photo name.
        capturingPhoto = entity;
        // The watermark writes lat and lon with %f (six decimals), unlike the location field,
        // which uses String.valueOf.
        String positionStr = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String timeStr1 = StringTools.sdf_ymdhm.format(date);
        String timeStr2 = StringTools.sdf_full.format(date);

        WatermarkConfig waterConfig = new WatermarkConfig();// 生成水印配置数据
        // The name joins span name, slot label and a minute-level timestamp, so two captures of
        // the same slot within the same minute give the same file name.
        String photoFileName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", span.getName(), entity.getName(), timeStr1));
        waterConfig.setTitle(String.format(Locale.ROOT, "%s%s", span.getName(), entity.getName()));  //生成标题字段
        waterConfig.setLocation(positionStr);
        waterConfig.setSysTime(timeStr2);

        String picPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + photoFileName;
        waterConfig.setPath(picPath);

        // Capture goes through HighvoltageSettings with the watermark config; the result returns
        // under REQUEST_CODE_CAPTURE_PHOTO with a "path" extra.
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, waterConfig);//单点拍照入口

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only the file name after the last "/" is stored, e.g.
            // ".../GPSToolBox/site/A全貌_x.jpg" yields "A全貌_x.jpg"; the view action rebuilds the
            // full path from the fixed directory. Exceptions, such as a missing path extra, are
            // printed and the slot stays unchanged.
            case REQUEST_CODE_CAPTURE_PHOTO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    int index = path.lastIndexOf("/");
                    String name = path.substring(index + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {//选择所属台区
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // The picker returns the line number; powerLine is looked up by it and its id
                    // written into the network before the related objects are resolved again and
                    // the labels redrawn. Exceptions in this block are ignored.
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");

                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
            }
            break;

            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Absent extras default to 0; both ids replace the network's parent ids, and
                    // initNetworkEntity reloads the parent objects before the labels are redrawn.
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);

                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
            }
            break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
