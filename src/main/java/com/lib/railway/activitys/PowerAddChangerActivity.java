/*
 * Edits or creates one transformer record bound to a map point, along with the network record that
 * links it to a hook line and a superior line and point. initInputData loads or builds the point,
 * changer and network before the layout is inflated. onCreate then wires the views, and onStart
 * copies the model into them. Text watchers, radio listeners and picker results write user edits
 * back into the same shared objects. initNetworkEntity keeps the cached line and point entities
 * matched to the network's ids. save either caches the three objects locally or commits them
 * through RailwayPowerDataSource, and skips both when nothing has changed.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.power.beans.PowerChanger;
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

public class PowerAddChangerActivity extends BaseActivity {
    /**
     * Intent extra key carrying one of the three MODE_ values below; a missing extra falls back to
     * MODE_FULL.
     */
    public static final String KEY_MODE_SIMPLE_B = "key_mode";
    public static final int MODE_FULL = 0;
    public static final int MODE_SIMPLE_PUBLIC = 1;
    public static final int MODE_SIMPLE_PRIVATE = 2;

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;

    EditText edtChangerRegionNumber;
    EditText edtChangerRegionName;
    ImageView ivChooseRegionInfo;

    RadioButton radioType0;
    RadioButton radioType1;
    EditText edtSwitchCount;
    EditText edtDesc;
    RadioGroup radioType;

    EditText edtAssetsOwnerNumber;
    EditText edtAssetsOwnerName;
    RadioButton radioOwner0;
    RadioButton radioOwner1;
    RadioGroup radioOwner;
    ImageView ivChooseOwnerInfo;
    ImageView ivChooseOwnerInfo1;

    EditText edtLocation;
    Button btnDelete;
    Button btnUpload;

    LinearLayout llAssetsOwnerInfo;
    ExpandRecyclerView rcylPhotos;
    ExpandRecyclerView rcylLines;
    LinearLayout llChangerPhyPaent;
    LinearLayout llSurperHookpointParent;
    ImageView ivChooseTansline;
    ImageView ivChooseSuperHook;
    TextView tvTansline;
    TextView tvSuperHook;
    TextView llChangerPhyPaentLable;
    View rootView;


    private PowerChanger powerChanger;

    private PowerNetwork powerNetwork;
    private PowerLine powerLine;
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;
    private PowerPoint powerPoint;

    private ProgressMsgDialog progressMsgDialog;
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Request codes routed by onActivityResult; the three pick codes are consecutive offsets from
     * 10010, so they run 10010 to 10013.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_REGION_INFO = 10010;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = REQUEST_CODE_PICK_REGION_INFO + 1;
    public static final int REQUEST_CODE_PICK_ASSETS_OWNER_INFO = REQUEST_CODE_PICK_REGION_INFO + 2;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = REQUEST_CODE_PICK_REGION_INFO + 3;
    /**
     * Read from the intent in initInputData and fixed for the activity's life; it decides the
     * title, the hidden sections and the default ownership of a new changer.
     */
    private int mode = MODE_FULL;

    /**
     * Both simple modes count here; only MODE_FULL returns false.
     */
    boolean isSimpleMode(){
        return mode == MODE_SIMPLE_PRIVATE || mode == MODE_SIMPLE_PUBLIC;
    }

    /**
     * Runs before setContentView, so every model field is non-null by the time any view or
     * listener reads it; a null intent leaves all of them null.
     */
    private void initInputData(Intent intent){
        if (null == intent){
            return;
        }
        mode = intent.getIntExtra(KEY_MODE_SIMPLE_B,MODE_FULL);
        long id = intent.getLongExtra("id", 0);
        // An id of 0 means no stored point is requested, and powerPoint stays null.
        if (id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // Also reached when a nonzero id matches no stored point. The new point takes its
        // coordinates from the intent extras, each defaulting to 0, and is stamped with the
        // current time as its local time.
        if (null == powerPoint) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy",0);
            powerPoint = new PowerPoint();
            powerPoint.setType(1);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A freshly built point still has id 0, so no changer lookup is tried and a new changer is
        // always created for it.
        if (powerPoint .getId() != 0) {
            powerChanger = RailwayPowerDataSource.getInstance(getContext()).getChangerByPointId(powerPoint .getId());
        }
        if (null == powerChanger) {
            Log.w("wgg", "powerChanger 未发现 ,  point_id=" + powerPoint.getId());
            powerChanger = new PowerChanger();
            // Only the private simple mode presets ownership; a changer that was loaded keeps its
            // stored flag.
            if (mode == MODE_SIMPLE_PRIVATE){
                powerChanger.setAssetsPrivate(true);
            }
        }

        // Queried even when the point id is 0; any miss is replaced by an empty network whose ids
        // are all 0.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint .getId());
        if (null == powerNetwork) powerNetwork = new PowerNetwork();

        initNetworkEntity();

        // A new changer is prefilled from the region number remembered by the last save. That
        // region's line is looked up by number, and its hook line number then resolves powerLine.
        // For example, a stored number whose line hooks to line X sets powerLine to X and the
        // network's line id to X's id.
        if (powerChanger.getId() == 0 ){
            String lastNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lastLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(lastNumber);
            if (null != lastLine){
                powerChanger.setNumber(lastLine.getNumber());
                powerChanger.setName(lastLine.getName());
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(lastLine.getHookLineNumber());
                if (null != powerLine ){
                    powerNetwork.setLineId(powerLine.getId());
                }
            }
        }


    }
    /**
     * Refreshes each cached entity only when it is missing or its id no longer matches the
     * network's id, so repeat calls cost no queries. When a network id is 0, the cached entity is
     * left unchanged rather than cleared.
     */
    void initNetworkEntity(){
        if (null == powerLine || powerLine.getId() != powerNetwork.getLineId()){
            if (powerNetwork.getLineId() != 0) {
                powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }

        if (null == networkSuperLineEntity || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()){
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (null == networkSuperPoint || networkSuperPoint.getId() != powerNetwork.getSuperPointId()){
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The point entity is resolved from the point just loaded, and the hook display
                // reads its name through PowerDaoEntityUtils.
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede findView and the show methods, which dereference powerChanger, powerPoint
        // and powerNetwork.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_changer);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        // Watchers are attached here, before onStart, so the setText calls in onStart also pass
        // through them and write the displayed values back into the model.
        initTextWatcher();
        // Creates boxPhotoAdapter, which initPhotoData needs next.
        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the camera or a picker, so the fields are
        // rewritten from the model each time. Any edit not yet copied into the model would be
        // overwritten here.
        showLocationData();
        showChangerAreaData();
        showChangerInfo();
        showAssetsOwnerInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 触摸屏幕隐藏键盘
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void initView() {
        // Only a stored changer has a positive id; it gets the edit title and the delete button. A
        // new one gets a title chosen by mode.
        if (powerChanger.getId() > 0){
            layoutStatusBarTitle.setText("变压器编辑");
            btnDelete.setVisibility(View.VISIBLE);
        }else{
            if (mode == MODE_SIMPLE_PRIVATE){
                layoutStatusBarTitle.setText("专变采集·简易模式");
            }else if (mode == MODE_SIMPLE_PUBLIC){
                layoutStatusBarTitle.setText("公变采集·简易模式");
            }else {
                layoutStatusBarTitle.setText("变压器采集·专业模式");
            }
            btnDelete.setVisibility(View.GONE);
        }
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()){
            btnUpload.setVisibility(View.GONE);
        }
        // Simple modes hide the physical-parent row and the superior hook row. The network ids
        // behind them are still saved unchanged.
        if (isSimpleMode()){
            llChangerPhyPaentLable.setVisibility(View.GONE);
            llChangerPhyPaent.setVisibility(View.GONE);
            llSurperHookpointParent.setVisibility(View.GONE);
        }
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerAddChangerActivity.this.finish();
            }
        });
        ivChooseRegionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseRegionInfo();
            }
        });
        ivChooseOwnerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseAssetsOwnerInfo();
            }
        });
        ivChooseOwnerInfo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseAssetsOwnerInfo();
            }
        });

        // Checking the second owner button marks the changer as private and shows the owner
        // fields; any other id marks it public and hides them. showChangerInfo fires this listener
        // too when it sets the radios.
        radioOwner.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                powerChanger.setAssetsPrivate(checkedId == radioOwner1.getId());
                showOrHideChangerOwnerInfoView(powerChanger.isAssetsPrivate());
            }
        });
        radioType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The second type button maps to type 1 and the first to 0; capturePhoto uses this
                // value to choose the type label in file names.
                powerChanger.setType(checkedId == radioType1.getId() ? 1 : 0);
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

    void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        radioOwner = findViewById(R.id.radio_owner);
        btnDelete = findViewById(R.id.btnDelete);

        edtChangerRegionNumber = this.findViewById(R.id.edt_changer_region_number);
        edtChangerRegionName = this.findViewById(R.id.edt_changer_region_name);

        radioType0 = this.findViewById(R.id.radio_type_0);
        radioType1 = this.findViewById(R.id.radio_type_1);
        radioType = this.findViewById(R.id.radio_type);

        edtSwitchCount = this.findViewById(R.id.edt_switch_count);

        radioOwner0 = this.findViewById(R.id.radio_owner_0);
        radioOwner1 = this.findViewById(R.id.radio_owner_1);

        ivChooseOwnerInfo = this.findViewById(R.id.iv_choose_owner_info);
        ivChooseOwnerInfo1 = this.findViewById(R.id.iv_choose_owner_info1);
        // radio_owner was already bound above; this binds the same view again.
        radioOwner = this.findViewById(R.id.radio_owner);
        edtAssetsOwnerNumber = this.findViewById(R.id.edt_assets_owner_number);
        edtAssetsOwnerName = this.findViewById(R.id.edt_assets_owner_name);
        llAssetsOwnerInfo = this.findViewById(R.id.ll_assets_owner_info);
        edtLocation = this.findViewById(R.id.edt_location);
        edtDesc = this.findViewById(R.id.edt_desc);

        rcylPhotos = this.findViewById(R.id.rcyl_photos);
        rcylLines = this.findViewById(R.id.rcyl_lines);
        ivChooseRegionInfo = findViewById(R.id.iv_choose_region_info);
        llChangerPhyPaentLable = findViewById(R.id.ll_changer_phy_paent_lable);
        llChangerPhyPaent = findViewById(R.id.ll_changer_phy_paent);
        llSurperHookpointParent = findViewById(R.id.ll_surper_hookpoint_parent);
        tvTansline = this.findViewById(R.id.tv_tansline);
        ivChooseTansline = this.findViewById(R.id.iv_choose_tansline);
        tvSuperHook = this.findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = this.findViewById(R.id.iv_choose_super_hook);
        btnUpload = this.findViewById(R.id.btnUpload);

    }

    void initTextWatcher() {
        // Parses the field as "lat,lon,alt". Any part left unparsed stays 0, so "30.1,120.2" sets
        // lat 30.1 and lon 120.2 but alt 0, and text with no commas sets only lat. Empty text
        // returns early and leaves the point unchanged.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] ss = text.split(",");
                    lat = Double.parseDouble(ss[0].trim());
                    lon = Double.parseDouble(ss[1].trim());
                    alt = Double.parseDouble(ss[2].trim());
                } catch (NumberFormatException ignored) {
                } catch (NullPointerException ignored) {
                } catch (ArrayIndexOutOfBoundsException ignored) {
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);

            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerChanger.setDesc(s.toString());
            }
        });
        edtChangerRegionNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerChanger.setNumber(s.toString());
            }
        });
        edtChangerRegionName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerChanger.setName(s.toString());
            }
        });
        edtAssetsOwnerNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerChanger.setAssetsOwnerNumber(s.toString());
            }
        });
        edtAssetsOwnerName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerChanger.setAssetsOwnerName(s.toString());
            }
        });
        // Empty or non-numeric text, including text too large for an int, stores 0, so clearing
        // the field sets the count to 0.
        edtSwitchCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int count;
                try {
                    count = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    count = 0;
                }
                powerChanger.setSwitcherCount(count);
            }
        });
    }

    SpecialPhotoRcylAdapter boxPhotoAdapter;

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four columns, filled vertically; with the three fixed slots, all photos fit on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, LinearLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts a capture, but only once the changer has a name, because
                // that name goes into the photo's file name and its watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerChanger.getName())) {
                        Toast.makeText(getBaseActivity(), "台区（台变、给水所）未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作").setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String img = entity.getImg();
                                    // Stored image values are bare file names under the
                                    // external-storage directory that capturePhoto writes into. A
                                    // value starting with "http" is treated as remote and skips
                                    // the file-exists check.
                                    String filePathLocal = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                    File file = new File(filePathLocal);
                                    if (img != null && (!img.startsWith("http") && !file.exists())) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser receives the full path of every slot and opens
                                    // at the tapped position.
                                    ArrayList<String> imgsFullPath =  boxPhotoAdapter.getImgsFullPath();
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
                            });
                    builder.show();
                }
            }
        });
    }

    /**
     * Builds exactly three slots in a fixed order from the changer's stored image names. save maps
     * them back by these same label strings, so a label changed here must also be changed there.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();

        SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerChanger.getImageFull());
        boxPhotoAdapter.add(item);
        SpecialPhotoRcylAdapter.PhotoItem item1 = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", powerChanger.getImageName());
        boxPhotoAdapter.add(item1);
        SpecialPhotoRcylAdapter.PhotoItem item2 = new SpecialPhotoRcylAdapter.PhotoItem("站房", powerChanger.getImageStation());
        boxPhotoAdapter.add(item2);

    }

    void showChangerAreaData() {
        edtChangerRegionNumber.setText(powerChanger.getNumber());
        edtChangerRegionName.setText(powerChanger.getName());
    }
    private void showChangerInfo() {
        // Locale.ROOT keeps the count in ASCII digits so the watcher's Integer.parseInt can read
        // it back.
        edtSwitchCount.setText(String.format(Locale.ROOT, "%d", powerChanger.getSwitcherCount()));
        edtDesc.setText(powerChanger.getDesc());
        if (powerChanger.getType() == 0) {
            radioType0.setChecked(true);
        } else {
            radioType1.setChecked(true);
        }
        // Setting the radio fires the owner listener, which also toggles the owner panel; the
        // explicit call below covers the case where the button was already checked and no change
        // event fires.
        if (powerChanger.isAssetsPrivate()) {
            radioOwner1.setChecked(true);
        } else {
            radioOwner0.setChecked(true);
        }
        showOrHideChangerOwnerInfoView(powerChanger.isAssetsPrivate());

    }
    void showAssetsOwnerInfo() {
        edtAssetsOwnerNumber.setText(powerChanger.getAssetsOwnerNumber());
        edtAssetsOwnerName.setText(powerChanger.getAssetsOwnerName());
    }

    /**
     * Showing the panel also refreshes the owner fields from the model.
     */
    void showOrHideChangerOwnerInfoView(boolean isShow){
        if (isShow){
            llAssetsOwnerInfo.setVisibility(View.VISIBLE);
            showAssetsOwnerInfo();
        }else{
            llAssetsOwnerInfo.setVisibility(View.GONE);
        }
    }



    /**
     * Each row has three states. A resolved entity is shown as a blue name. An id with no matching
     * entity is shown in red with the id, for example "未找到[42]" for line id 42. Otherwise the row
     * is cleared.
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
        if (networkSuperLineEntity == null) {
            // This branch tests the super point id, so a super line id with a zero point id clears
            // the row.
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The super line's name is left out when it is the same line as powerLine. With both
            // ids equal to 5, for example, only the point's name is shown.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    void showLocationData() {
        // Lat and lon use String.valueOf to keep full precision, while alt is rounded to two
        // decimals. Because the location watcher reparses this text, showing 12.3456 stores 12.35
        // back into the point.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }
    /*
     * 重置位置
     * */
    public void onClickFreshLocation(View v) {
        // Returns silently when the settings singleton has no fix; accuracy is updated here but is
        // not part of the displayed text.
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
     * The owner and hook pickers return their choice through onActivityResult under the matching
     * request code.
     */
    void onClickChooseRegionInfo() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        this.startActivityForResult(intent, REQUEST_CODE_PICK_REGION_INFO);
    }
    void onClickChooseAssetsOwnerInfo() {
        Intent intent = new Intent(getContext(), PowerHighCustomersActivity.class);
        intent.putExtra("pick", true);
        // Passes the current owner number to the owner picker.
        intent.putExtra("number", powerChanger.getAssetsOwnerNumber());
        this.startActivityForResult(intent, REQUEST_CODE_PICK_ASSETS_OWNER_INFO);
    }
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 1);
        this.startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        this.startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Removes only the local copy of the changer. The caller receives RESULT_OK with "deleted" set
     * to true; cancelling does nothing.
     */
    public void onClickDelete(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？").setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext()).delete(powerChanger);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        PowerAddChangerActivity.this.setResult(Activity.RESULT_OK, intent);
                        PowerAddChangerActivity.this.finish();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }
    public void onClickUpload(View view) {
        save(false);
    }
    public void onClickSave(View view) {
        save(true);
    }
    /**
     * Cache mode stores locally and upload mode commits. Both require a resolved powerLine, and
     * neither runs save logic past the toast without one.
     */
    void save(boolean cache) {
        if (powerLine == null){
            Toast.makeText(getContext(), "还未设置归属线路/台区（台变、给水所）", Toast.LENGTH_SHORT).show();
            return;
        }
        // Written before any change check, so even a save that finds nothing to store updates the
        // number that initInputData prefills into the next new changer.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerChanger.getNumber());

        // Slots are matched by label, and any label other than the three is ignored.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem: boxPhotoAdapter.getItems()) {
            if ("全貌".equals(photoItem.getName())) {
                powerChanger.setImageFull(photoItem.getImg());
            } else if ("铭牌".equals(photoItem.getName())) {
                powerChanger.setImageName(photoItem.getImg());
            } else if ("站房".equals(photoItem.getName())) {
                powerChanger.setImageStation(photoItem.getImg());
            }
        }


        // Exits without storing only when checkUpdate reports no change on any of the three
        // objects, and, for an upload, every local time also equals its server time. For example,
        // an upload of unchanged data with point local time 100 and server time 0 still commits.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerChanger)
                && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork) && (cache || (
                powerPoint.getServerTime() == powerPoint.getLocalTime() &&
                        powerChanger.getLocalTime() == powerChanger.getServerTime() &&
                        powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
        } else {
            if (cache) {
                Log.i("wgg", "缓存本地--->");
                RailwayPowerDataSource.getInstance(getContext()).cacheChanger(powerPoint, powerChanger, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在保存..");
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the dialog shows the message and closes after 3000 ms, and
                        // the activity stays open so the user can retry.
                        progressMsgDialog.fail(msg);
                        progressMsgDialog.cancel(3000L);
                    }

                    @Override
                    public void onFinish() {
                        // The activity closes only after a successful save or commit.
                        progressMsgDialog.cancel();
                        finish();
                    }
                });
            } else {
                Log.i("wgg", "提交云端--->");
                RailwayPowerDataSource.getInstance(getContext()).commitChanger(powerPoint, powerChanger, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
    }

    /**
     * Remembers which slot is being filled so onActivityResult can store the returned file name
     * there. Only one capture can be pending at a time.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        this.capturingPhoto = entity;
        // Uses %f here, so lat and lon get six decimals in the watermark, unlike the display
        // field.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String timePicture = StringTools.sdf_ymdhm.format(date);
        String time = StringTools.sdf_full.format(date);
        String type = powerChanger.getType() == 1 ? "箱变" : "柱上变";
        String fileName;
        WatermarkConfig watermarkConfig = new WatermarkConfig();
        // Private changers prefix the owner name and number to the file name and add both as
        // custom watermark lines. Public ones use only name, type label and slot label, followed
        // by the minute-resolution timestamp.
        if (powerChanger.isAssetsPrivate()) {
            fileName = String.format(Locale.ROOT, "%s%s%s%s%s_%s.jpg",
                    powerChanger.getAssetsOwnerName(),
                    powerChanger.getAssetsOwnerNumber(), powerChanger.getName(), type, entity.getName(), timePicture);
            watermarkConfig.addCustom(new WatermarkConfig.SubItem("客户名称", powerChanger.getAssetsOwnerName(), false, false));
            watermarkConfig.addCustom(new WatermarkConfig.SubItem("客户编号", powerChanger.getAssetsOwnerNumber(), false, false));
        } else {
            fileName = String.format(Locale.ROOT, "%s%s%s_%s.jpg", powerChanger.getName(), type, entity.getName(), timePicture);
        }

        // The composed name is passed through StringUtils.transformName before it is used in both
        // the watermark path and the stored slot value.
        fileName = StringUtils.transformName(fileName);
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s%s", powerChanger.getName(), type, entity.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(time);
        // Same directory that the photo viewer checks when a stored name is not remote.
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fileName);


        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String number, name;
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                // A non-OK result returns before super.onActivityResult is called; this holds for
                // every case below.
                if (resultCode != RESULT_OK) return;
                try {
                    String path = data.getStringExtra("path");
                    // Only the part after the last slash is kept, so ".../site/a.jpg" stores
                    // "a.jpg", matching how the viewer rebuilds the path. A null data or path is
                    // caught and leaves the slot unchanged.
                    String fileName = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + fileName);
                    capturingPhoto.setImg(fileName);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            break;
            case REQUEST_CODE_PICK_REGION_INFO:
                if (resultCode != RESULT_OK) return;
                try {
                    number = data.getStringExtra("number");
                    name = data.getStringExtra("name");
                    powerChanger.setNumber(number);
                    powerChanger.setName(name);
                    // Displaying the new values runs the watchers, which set the same number and
                    // name again.
                    showChangerAreaData();
                    PowerLine lastLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    // An unknown region number leaves powerLine and the network untouched. A known
                    // one whose hook line is missing sets powerLine to null but keeps the old
                    // network line id.
                    if (lastLine != null){
                        powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(lastLine.getHookLineNumber());
                        if (null != powerLine ){
                            powerNetwork.setLineId(powerLine.getId());
                        }
                        initNetworkEntity();
                        showTransLineIAndSuperNetworkInfo();
                    }
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_PICK_ASSETS_OWNER_INFO:
                if (resultCode != RESULT_OK) return;
                try {
                    number = data.getStringExtra("number");
                    name = data.getStringExtra("name");
                    powerChanger.setAssetsOwnerNumber(number);
                    powerChanger.setAssetsOwnerName(name);
                    showAssetsOwnerInfo();
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != RESULT_OK) return;
                try {
                    number = data.getStringExtra("number");
                    name = data.getStringExtra("name");
                    // An unknown number leaves powerLine null while the network keeps its previous
                    // line id, so the row then shows that id in red.
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    if (null != powerLine ){
                        powerNetwork.setLineId(powerLine.getId());
                    }
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;

            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if (resultCode != RESULT_OK) return;
                try {
                    // Missing extras default to 0; initNetworkEntity does not reload an entity for
                    // a 0 id.
                    long superLineId = data.getLongExtra("result_key_line_id", 0);
                    long superPointId = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(superLineId);
                    powerNetwork.setSuperPointId(superPointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;


        }

        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Shared-preference key linking save, which writes the changer's number, to initInputData,
     * which reads it to prefill the next new changer.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";




}
