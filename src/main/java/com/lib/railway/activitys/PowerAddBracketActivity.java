/*
 * Collects or edits one bracket record tied to a power point and to that point's network link (its
 * line plus an upstream line and point), then stores all three locally or submits them. onCreate
 * resolves the point, bracket and network from the intent and the data source, creating fresh
 * objects when nothing is stored. initNetworkEntity then turns the network's ids into loaded line
 * and point objects. onStart copies those objects into the form, and text watchers write edits
 * straight back into the same objects. Line and upstream pickers and the camera return through
 * onActivityResult, which updates the network ids or the photo item. save checks whether anything
 * changed and then either caches or commits the point, bracket and network together before
 * finishing.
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
import com.lib.railway.power.beans.PowerBracket;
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

public class PowerAddBracketActivity extends BaseActivity {
    /**
     * Preference keys. save stores the bracket name and the line number under them, and
     * initInputData reads them back as defaults for the next new bracket.
     */
    public static String KEY_LAST_NAME = "s_bracket_point";
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    /**
     * Request codes that onActivityResult switches on to tell the camera, line picker and upstream
     * picker results apart.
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

    SpecialPhotoRcylAdapter boxPhotoAdapter ;

    private ProgressMsgDialog progressMsgDialog;

    /**
     * The working objects that the form edits in place. save hands the point, bracket and network
     * to the data source as one unit.
     */
    private PowerBracket bracket;
    private PowerPoint powerPoint;
    private PowerLine powerLine;
    private PowerNetwork powerNetwork;
    /**
     * Filled from getPointEntity for the upstream point and used only to build its display name
     * through PowerDaoEntityUtils.getName.
     */
    private Object networkSuperPointEntity;
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInputData must run before the views are set up, because initView reads the bracket
        // id to choose the title and whether delete is shown. The adapter is created in
        // initPhotosRcylView, so initPhotoData has to follow it.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_bracket);
        progressMsgDialog = new ProgressMsgDialog(PowerAddBracketActivity.this.getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected void onStart() {
        // The form is refilled every time the screen becomes visible, including on return from a
        // picker or the camera. Setting the texts fires the watchers, which write the same values
        // back into the objects.
        super.onStart();
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    /**
     * Binds the view fields; it must run before initView and the watchers, which use them.
     */
    void findView(){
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

    private void initView(){
        // A positive id means the bracket is already stored, so the screen opens in edit mode and
        // offers delete.
        if (bracket.getId() > 0){
            layoutStatusBarTitle.setText("中间头编辑");
            btnDelete.setVisibility(View.VISIBLE);
        }else {
            layoutStatusBarTitle.setText("中间头采集");
            btnDelete.setVisibility(View.GONE);
        }

        // GPS个人版隐藏上传按钮
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            btnUpload.setVisibility(View.GONE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerAddBracketActivity.this.finish();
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

    /**
     * Resolves the point, then the bracket by point id, then the network by point id, falling back
     * to a new object at each step. For a bracket with no id yet, it also defaults the line to the
     * last one used.
     */
    private void initInputData(Intent intent){
        if (intent == null){
            return;
        }

        // An id of 0 means no existing point was passed, so no lookup is made.
        long pointId = intent.getLongExtra("id", 0);
        if (pointId != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(pointId);
        }

        if (powerPoint == null){
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat",0);
            double lon = intent.getDoubleExtra("lon",0);
            double alt = intent.getDoubleExtra("alt",0);
            float accuracy = intent.getFloatExtra("accuracy",0F);

            // A new point takes its coordinates from the lat, lon, alt and accuracy extras, each
            // defaulting to 0, and is given type 9 and the current time.
            powerPoint = new PowerPoint();
            powerPoint.setType(9);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A new point has id 0, so a bracket can only be found for a point that is already stored.
        if (powerPoint.getId() != 0) {
            bracket = RailwayPowerDataSource.getInstance(getContext()).powerBracketDao().selectByPointId(powerPoint.getId());
        }

        if (bracket == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            bracket = new PowerBracket();
            bracket.setLocalTime(System.currentTimeMillis());
            // A new bracket starts with the name saved by the last save, so numbering can continue
            // from it.
            bracket.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }

        // Runs even for id 0 and falls back to an empty network. Its line and upstream ids are
        // then 0, so nothing is resolved yet.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null){
            powerNetwork = new PowerNetwork();
        }

        initNetworkEntity();

        // 编辑模式不沿用上次的台区、馈线
        if (bracket.getId() != 0){
            return;
        }

        // 如果未指定台区、馈线，则沿用上次输入的
        String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
        // The remembered line number is looked up again, and it is applied only when the network
        // has no line yet (line id 0).
        PowerLine lastTransLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
        if (lastTransLine != null && powerNetwork.getLineId() == 0) {
            powerLine = lastTransLine;
            powerNetwork.setLineId(lastTransLine.getId());
        }
    }

    /**
     * Each of the three references is reloaded only when it is missing or its id differs from the
     * matching id on the network, and a network id of 0 leaves the current reference as it is. For
     * example, with a line id of 5 and a loaded line with id 5, no query runs; after the picker
     * sets 7, the line is fetched again.
     */
    void initNetworkEntity(){
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0){
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }

        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0){
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }

        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The upstream point's entity is derived from the point just loaded, so both
                // change together.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    void initTextWatcher(){
        // Parses the field as "lat,lon,alt". For "30.5,114.3" the third index throws, so lat and
        // lon keep their parsed values and alt is set to 0. Empty text returns early, so clearing
        // the field leaves the point's coordinates unchanged.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (TextUtils.isEmpty(str)){
                    return;
                }
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    String[] arr = str.split(",");
                    lat = Double.parseDouble(arr[0].trim());
                    lon = Double.parseDouble(arr[1].trim());
                    alt = Double.parseDouble(arr[2].trim());
                }catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e){
                    // 未解析的分量保持为0
                }

                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The description and name watchers keep the bracket current as the user types.
                // capturePhoto and the photo click handler read the bracket name from here.
                bracket.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bracket.setName(s.toString());
            }
        });
    }

    private void initPhotosRcylView(){
        // 使用默认动画效果
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // 四列网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        // 非动态，则开启可提升效率
        rcylPhotos.setHasFixedSize(true);
        // 配置Adapter
         boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot goes straight to the camera. A name is required first, because the
                // photo file name and the watermark title are both built from it.
                if (TextUtils.isEmpty(entity.getImg())){
                    if (TextUtils.isEmpty(bracket.getName())){
                        Toast.makeText(PowerAddBracketActivity.this.getBaseActivity(), "中间头名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    PowerAddBracketActivity.this.capturePhoto(entity);
                    return;
                }
                // A slot that already has a photo offers two choices: view it, or take it again,
                // which replaces it through the same capture path.
                new AlertDialog.Builder(PowerAddBracketActivity.this.getActivity())
                        .setMessage("请选择您想要的操作")
                        .setTitle("提示信息")
                        .setNegativeButton("查看", new DialogInterface.OnClickListener(){
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String relativePath = entity.getImg();
                                // The item stores only a file name, so the full path is rebuilt
                                // under the same external-storage folder that capturePhoto writes
                                // to. A missing file stops here with a message.
                                String fullPath = String.format("%s/%s",
                                        Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site",
                                        relativePath);
                                File photoFile = new File(fullPath);
                                if(!photoFile.exists()){
                                    Toast.makeText(PowerAddBracketActivity.this.getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The browser receives every photo path plus the tapped index, so
                                // it opens at that photo.
                                ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();
                                Intent intent = new Intent(PowerAddBracketActivity.this.getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imgs);
                                intent.putExtra("position", position);
                                PowerAddBracketActivity.this.startActivity(intent);
                            }
                        }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PowerAddBracketActivity.this.capturePhoto(entity);
                    }
                }).show();
            }
        });
    }

    void initPhotoData(){
        boxPhotoAdapter.clear();
        // The single slot's label is also the key that save matches on to copy the file name back
        // into the bracket's full-view image.
        SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", bracket.getImageFull());
        boxPhotoAdapter.add(photoItem);
    }

    void showPoleInfo(){
        edtName.setText(bracket.getName());
        edtDesc.setText(bracket.getDesc());
    }

    /**
     * Each line has three display states. If it is resolved, its name is shown in blue. If an id
     * is set but no line was found, the text is red with the raw id. If there is no id, the field
     * is blank.
     */
    private void showTransLineIAndSuperNetworkInfo(){
        // 台区、线路信息
        if (powerLine == null){
            if (powerNetwork != null && powerNetwork.getLineId() != 0) {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            }else {
                tvTansline.setText(null);
            }
        }else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }

        // 上级线路、杆号信息
        if (networkSuperLineEntity == null){
            // The red text appears only when an upstream point id is set and shows both ids, for
            // example "[3-42]".
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0){
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            }else {
                tvSuperHook.setText(null);
            }
        }else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    powerLine != null && powerLine.getId() == networkSuperLineEntity.getId()? "" : networkSuperLineEntity.getName(),
                    PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }
    
    void showLocationData(){
        // Latitude and longitude keep full precision through String.valueOf, but altitude is cut
        // to two decimals. Because the watcher parses the text again, an altitude of 12.345 is
        // stored back as 12.35.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        // Takes the last fix held by HighvoltageSettings. With no fix, nothing changes and no
        // message is shown.
        Location losc = HighvoltageSettings.getInstance().getLocation();
        if (losc == null){
            return;
        }
        powerPoint.setLat(losc.getLatitude());
        powerPoint.setLon(losc.getLongitude());
        powerPoint.setAlt(losc.getAltitude());
        powerPoint.setAccuracy(losc.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickDelete(View view) {
        new AlertDialog.Builder(PowerAddBracketActivity.this.getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the bracket through the data source, then returns RESULT_OK with
                        // deleted=true so the calling screen can react.
                        RailwayPowerDataSource.getInstance(getContext()).delete(bracket);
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
     * onlySave is true for a local cache and false for an upload. Both need a line, because its
     * number is remembered for the next bracket.
     */
    void save(boolean onlySave){
        if (powerLine == null){
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        // 记住输入内容
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        // The defaults are remembered before the change check, so they are stored even when save
        // exits without writing anything.
        SPUtil.saveString(getContext(), KEY_LAST_NAME, bracket.getName());

        // Copies the captured file name from the matching slot into the bracket, so checkUpdate
        // sees a new photo as a change.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : boxPhotoAdapter.getItems()){
            if ("全貌".equals(photoItem.getName())){
                bracket.setImageFull(photoItem.getImg());
            }
        }

        // Exits early when checkUpdate reports no change for all three objects and either this is
        // a local save or all three already have matching local and server times. An upload of
        // unchanged data that has never been synced therefore still commits.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) &&
                !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(bracket) &&
                !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork) &&
                (onlySave ||
                        (powerPoint.getServerTime() == powerPoint.getLocalTime() &&
                                bracket.getLocalTime() == bracket.getServerTime() &&
                                powerNetwork.getLocalTime() == powerNetwork.getServerTime())
                )){
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + onlySave);
            finish();
            return;
        }

        if (onlySave){
            Log.i("wgg", "缓存本地--->");
            // Both paths share the same callback shape. An error shows the message, dismisses the
            // dialog after 3000 ms and keeps the screen open. Finishing closes the dialog and the
            // activity.
            RailwayPowerDataSource.getInstance(getContext()).cacheBracket(powerPoint, bracket, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
        }else{
            Log.i("wgg", "提交云端--->");
            RailwayPowerDataSource.getInstance(getContext()).commitBracket(powerPoint, bracket, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在提交..");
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

    void onClickChooseTransline(){
        // Opens the line list in pick mode with type 0. Its result returns a line number, which
        // onActivityResult uses to load the line.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem(){
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        // Opens the data list with mode 1. Its result returns the upstream line id and point id.
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * The slot being photographed. It is set before the camera starts and read when the result
     * arrives, so the file name lands in the right slot.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem photoItem) {
        capturingPhoto = photoItem;
        // Latitude and longitude are formatted with six decimals and altitude with two, for the
        // watermark text.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String dateTimeStr = StringTools.sdf_ymdhm.format(now);
        String systemTime = StringTools.sdf_full.format(now);
        WatermarkConfig watermarkConfig = new WatermarkConfig();

        String name;
        // The file name joins the bracket name, the slot label and a minute timestamp.
        // StringUtils.transformName then adjusts it, and the result is saved in the same folder
        // that the view action reads from.
        name = String.format(Locale.ROOT, "%s%s_%s.jpg", bracket.getName(), photoItem.getName(), dateTimeStr);
        name = StringUtils.transformName(name);
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s", bracket.getName(), photoItem.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(systemTime);
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO,
                watermarkConfig);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode){
                case REQUEST_CODE_CAPTURE_PHOTO:{
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    String path = data.getStringExtra("path");
                    // Only the part after the last slash is kept. For example, "/a/b/x.jpg"
                    // becomes "x.jpg", matching the relative names that the slot and the view
                    // action use.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                }
                break;
                case REQUEST_CODE_PICK_TRANS_LINE_INFO:{
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");
                    // The picked number is resolved to a line and its id is written to the
                    // network. initNetworkEntity and the display refresh then pick up the change.
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                }
                    break;
                case REQUEST_CODE_PICK_HOOK_ITEM_INFO:{
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    // Both upstream ids are replaced, and initNetworkEntity reloads the line and
                    // point that no longer match.
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                }
                    break;
            }
        } catch (Exception e) {
            if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
