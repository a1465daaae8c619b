/*
 * Creates or edits a metering box and its location point, its grid of meter cells and its network
 * link to an owning line and an upstream point, then caches or uploads them through
 * RailwayPowerDataSource. onCreate loads or builds the entities from the intent and wires the
 * views, three adapters and the text watchers; watchers copy every field change into the entities,
 * and onStart copies entity values back into the fields. Scanner, camera and picker screens are
 * started with request codes, and onActivityResult writes their results into the entities or the
 * selected cell, using selectedRowCol and the capturing photo slots set before launch. save()
 * gathers the photo slots and the cells' items, and writes only when something changed or, for an
 * upload, when a record is not in sync with the server.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.PowerBoxRowColRcylAdapter;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 计量箱的新增和编辑操作
 */
public class PowerAddBoxActivity extends BaseActivity {
    private static final String LOG_TAG = "wgg";
    /**
     * Shared-preference key for the box name stored by save(); initInputData uses it as the
     * starting name of a new box.
     */
    public static String KEY_LAST_NAME = "s_power_box_name";
    /**
     * Shared-preference key for the line number stored by save(); a new box is preset to the line
     * that number resolves to.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Request codes sort results in onActivityResult; each one decides which entity or cell takes
     * the returned value.
     */
    public static final int REQUEST_CODE_CAPTURE_BOX_QR_CODE = 1000;
    public static final int REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE = 1001;
    public static final int REQUEST_CODE_CAPTURE_BOX_PHOTO = 1004;
    public static final int REQUEST_CODE_CAPTURE_BOX_ITEM_PHOTO = 1005;
    /**
     * Fast scan sends the whole grid to the scanner and receives the cell items back as one JSON
     * list.
     */
    public static final int REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE_FASTER = 1009;
    public static final int REQUEST_CODE_PICK_REGION_INFO = 10010;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    /**
     * Shown and closed by the save callbacks in save().
     */
    private ProgressMsgDialog progressMsgDialog;

    ConstraintLayout layoutStatusBarRoot;
    Guideline toolbarTopGuideline;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    TextView layoutStatusBarRightMenuTv;
    ImageView layoutStatusBarRightMenuIv;
    View layoutStatusBarBottomLine;
    Button btnSave;
    Button btnDelete;
    Button btnScanFaster;
    Button btnUpload;

    LinearLayout listFooter;
    LinearLayout llBoxInfo;

    EditText edtChangerRegionNumber;
    EditText edtChangerRegionName;
    EditText edtBoxName;
    TextView tv_super_hook;
    ImageView iv_choose_super_hook;//上级设备
    ImageView iv_choose_region_info;//台区
    EditText edtLocation;
    EditText edtDesc;
    TextView tvBoxInfoLable;
    EditText edtBoxQrcodeInfo;
    ImageView ivScanBoxQrcode;//箱表条码
    RecyclerView rcylBoxPhotos;//箱表相关照片
    EditText edtBoxRow;
    EditText edtBoxCol;
    LinearLayout llBoxRowCol;
    RecyclerView rcylBoxItems;
    TextView tvBoxItemIndexInfo;
    LinearLayout ll_box_item_info;
    EditText edtBoxItemQrcodeInfo;
    ImageView ivScanBoxUserQrcode;//电能表条码
    RecyclerView rcylBoxItemPhotos;
    TextView tvCopyright;

    RelativeLayout rootView;

    /**
     * Holds the four named box photo slots built in initBoxPhotoData; save() maps them back to box
     * fields by slot name.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * Grid of RowAndCol cells sized from the box's rows and cols; a cell's item is a PowerBoxItem
     * once a barcode or photo has been set for it.
     */
    PowerBoxRowColRcylAdapter boxRowColRcylAdapter;
    /**
     * Holds a single meter photo slot for the selected cell and is rebuilt by showBoxItemInfoPhoto
     * whenever the selection is shown.
     */
    SpecialPhotoRcylAdapter boxItemPhotoAdapter;

    /**
     * Set by initInputData, either loaded by the intent's id or built new from the intent's
     * coordinates.
     */
    private PowerPoint powerPoint;
    private PowerBox powerBox;
    private PowerNetwork powerNetwork;

    /**
     * The owning line; save() refuses to run while it is null.
     */
    private PowerLine powerLine;
    private PowerLine networkSuperLineEntity;

    /**
     * Selection cached by showBoxItemInfo; the barcode watcher, the scan and photo results and
     * capturePhotoBoxItem write into this cell, and it is null when no cell is selected.
     */
    PowerBoxRowColRcylAdapter.RowAndCol selectedRowCol;

    /**
     * Slot remembered before the camera starts, so the returned file name goes to the slot that
     * was tapped.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingBoxPhoto;
    SpecialPhotoRcylAdapter.PhotoItem capturingBoxItemPhoto;

    private PowerPoint networkSuperPoint;
    /**
     * Result of getPointEntity for the upstream point; used only to build the upstream label text.
     */
    private Object networkSuperPointEntity;

    /**
     * Builds the point, box and network for this screen; when the intent is null every entity
     * stays unset.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        double lat = 0;
        double lon = 0;
        double alt = 0;
        float accuracy = 0;
        // A missing or zero id extra skips the lookup, so a new point is built below.
        long point_id = intent.getLongExtra("id", 0);
        if (point_id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(this.getContext()).getPointById(point_id);
        }
        // Reached both when no id was passed and when the lookup found nothing; the new point
        // takes lat, lon, alt and accuracy from the extras, each 0 when absent, and is stamped
        // with the current time.
        if (powerPoint == null) {
            Log.w(LOG_TAG, "PowerPoint 未发现 ,  id=" + point_id);
            lat = intent.getDoubleExtra("lat", 0);
            lon = intent.getDoubleExtra("lon", 0);
            alt = intent.getDoubleExtra("alt", 0);
            accuracy = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(8);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A point built above has id 0, so no box lookup is done and a new box follows.
        if (powerPoint.getId() != 0) {
            powerBox = RailwayPowerDataSource.getInstance(this.getContext()).powerBoxDao().selectByPointId(powerPoint.getId());
        }
        // A new box starts as a 3x3 grid, which initBoxRowColItems uses to size the cell adapter,
        // and takes the name stored by the last save().
        if (powerBox == null) {
            Log.w(LOG_TAG, "PowerBox 未发现 ,  point_id=" + powerPoint.getId());
            powerBox = new PowerBox();
            powerBox.setRows(3);
            powerBox.setCols(3);
            powerBox.setName(SPUtil.getStringValue(this.getContext(), KEY_LAST_NAME));
        }
        // The network is looked up even for a new point; when nothing comes back a new
        // PowerNetwork is used so later calls can read its ids.
        powerNetwork = RailwayPowerDataSource.getInstance(this.getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // Must run after powerNetwork is set, because it resolves the cached entities from the
        // network's ids.
        initNetworkEntity();
        if (powerBox.getId() == 0) {//新增的专属于上一次操作。若是编辑模式，以编辑对象为准
            // The stored number is applied only when it still resolves to a line; powerLine is set
            // directly, and the line's name and number are copied onto the box.
            String region_number = SPUtil.getStringValue(this.getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine line = RailwayPowerDataSource.getInstance(this.getContext()).getLineByNumber(region_number);
            if (line != null) {
                powerLine = line;
                powerNetwork.setLineId(line.getId());
                powerBox.setChangerName(line.getName());
                powerBox.setChangerNumber(line.getNumber());
            }
        }
    }

    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                powerLine = RailwayPowerDataSource.getInstance(this.getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }

        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = RailwayPowerDataSource.getInstance(this.getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }

        // The point entity is derived from the point loaded on the line above, so both are
        // replaced together.
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = RailwayPowerDataSource.getInstance(this.getContext()).getPointById(powerNetwork.getSuperPointId());
                networkSuperPointEntity = RailwayPowerDataSource.getInstance(this.getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    /**
     * Order matters: entities must exist before initView reads the box id, and the adapters must
     * exist before initBoxPhotoData and initBoxRowColItems fill them. Text watchers are attached
     * here, before onStart puts values into the fields, so those setText calls also pass through
     * the watchers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_box);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initBoxPhotosRcylView();
        initBoxRowColsRcylView();
        initBoxItemPhotoRcylView();
        initBoxPhotoData();
        initBoxRowColItems(false);//初始化 rcylBoxRowCol
    }

    /**
     * Runs on every return to the screen, so fields are refilled from the entities; text typed
     * earlier survives only because the watchers already copied it into the entities. When a child
     * screen returns, onActivityResult comes after this, which is why each result case refreshes
     * its own views.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showLocationData();
        showBoxInfoData();
        showTransLineIAndSuperNetworkInfo();
        showBoxItemInfo();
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
     * Touches that no child view consumes reach the activity, so tapping empty space hides the
     * soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    /**
     * Four columns fit the four fixed box photo slots. Tapping an empty slot starts the camera,
     * while a filled slot offers viewing or retaking.
     */
    private void initBoxPhotosRcylView() {//箱表关系、全貌
        rcylBoxPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, RecyclerView.VERTICAL, false);
        rcylBoxPhotos.setLayoutManager(gridLayoutManager);
        rcylBoxPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylBoxPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                // Line name and box name are required first because capturePhotoBox puts both into
                // the file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerBox.getChangerName())) {
                        Toast.makeText(getBaseActivity(), "台区（台变、给水所）未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(powerBox.getName())) {
                        Toast.makeText(getBaseActivity(), "计量箱编号未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhotoBox(entity);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    String name = entity.getImg();
                                    // Stored image values are bare file names, since
                                    // onActivityResult keeps only the part after the last slash,
                                    // so the file is looked up in the site folder; names starting
                                    // with http skip the existence check.
                                    String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", name);
                                    File file = new File(path);
                                    if (name != null && !name.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The browser gets the adapter's full-path list and starts at
                                    // the tapped slot's position.
                                    ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgs);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Retaking reuses the same slot, so the new file name replaces
                                    // the old one when the camera returns.
                                    capturePhotoBox(entity);
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * One meter photo slot for the selected cell; it has the same view and retake choices as the
     * box photos.
     */
    private void initBoxItemPhotoRcylView() {//电能表照片
        rcylBoxItemPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        rcylBoxItemPhotos.setLayoutManager(gridLayoutManager);
        rcylBoxItemPhotos.setHasFixedSize(true);
        boxItemPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylBoxItemPhotos.setAdapter(boxItemPhotoAdapter);
        boxItemPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerBox.getChangerName())) {
                        Toast.makeText(getBaseActivity(), "台区（台变、给水所）未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(powerBox.getName())) {
                        Toast.makeText(getBaseActivity(), "计量箱编号未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The meter barcode is required because capturePhotoBoxItem puts it into the
                    // file name and a watermark line.
                    if (TextUtils.isEmpty(edtBoxItemQrcodeInfo.getText().toString())) {
                        Toast.makeText(getBaseActivity(), "电能表条码未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhotoBoxItem(entity);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    String name = entity.getImg();
                                    String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", name);
                                    File file = new File(path);
                                    if (name != null && !name.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    ArrayList<String> imgs = boxItemPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgs);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    capturePhotoBoxItem(entity);
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Cells are laid out in a vertical grid; selecting a cell refreshes the meter panel below
     * through showBoxItemInfo.
     */
    private void initBoxRowColsRcylView() {//电能表行列列表
        rcylBoxItems.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 3, RecyclerView.VERTICAL, false);
        rcylBoxItems.setLayoutManager(gridLayoutManager);
        rcylBoxItems.setHasFixedSize(true);
        boxRowColRcylAdapter = new PowerBoxRowColRcylAdapter(rcylBoxItems);
        rcylBoxItems.setAdapter(boxRowColRcylAdapter);
        boxRowColRcylAdapter.setOnItemSelectListener(new PowerBoxRowColRcylAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelectChanged() {
                showBoxItemInfo();//选中项状态变
            }
        });
    }

    /**
     * Must run after setContentView; edtBoxItemQrcodeInfo is bound to the edt_box_user_qrcode_info
     * view. Save, delete, upload, location refresh, grid refresh and scan buttons get no listener
     * here; their public onClick methods take a View, the form a layout onClick attribute
     * requires.
     */
    private void findView() {
        toolbarTopGuideline = (Guideline)findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView)findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView)findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView)findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView)findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout)findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnSave = (Button)findViewById(R.id.btnSave);
        btnDelete = (Button)findViewById(R.id.btnDelete);
        listFooter = (LinearLayout)findViewById(R.id.listFooter);
        edtChangerRegionNumber = (EditText) findViewById(R.id.edt_changer_region_number);
        edtChangerRegionName = (EditText) findViewById(R.id.edt_changer_region_name);
        edtBoxName = (EditText) findViewById(R.id.edt_box_name);
        tv_super_hook = (TextView) findViewById(R.id.tv_super_hook);
        iv_choose_super_hook = (ImageView) findViewById(R.id.iv_choose_super_hook);
        iv_choose_region_info = (ImageView) findViewById(R.id.iv_choose_region_info);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        tvBoxInfoLable = (TextView) findViewById(R.id.tv_box_info_lable);
        edtBoxQrcodeInfo = (EditText) findViewById(R.id.edt_box_qrcode_info);
        ivScanBoxQrcode = (ImageView) findViewById(R.id.iv_scan_box_qrcode);
        rcylBoxPhotos = (RecyclerView) findViewById(R.id.rcyl_box_photos);
        edtBoxRow = (EditText) findViewById(R.id.edt_box_row);
        edtBoxCol = (EditText) findViewById(R.id.edt_box_col);
        llBoxRowCol = (LinearLayout) findViewById(R.id.ll_box_row_col);
        rcylBoxItems = (RecyclerView) findViewById(R.id.rcyl_box_items);
        tvBoxItemIndexInfo = (TextView) findViewById(R.id.tv_box_item_index_info);
        ll_box_item_info = (LinearLayout) findViewById(R.id.ll_box_item_info);
        edtBoxItemQrcodeInfo = (EditText) findViewById(R.id.edt_box_user_qrcode_info);
        ivScanBoxUserQrcode = (ImageView) findViewById(R.id.iv_scan_box_user_qrcode);
        rcylBoxItemPhotos = (RecyclerView) findViewById(R.id.rcyl_box_item_photos);
        llBoxInfo = (LinearLayout) findViewById(R.id.ll_box_info);
        tvCopyright = (TextView) findViewById(R.id.tv_copyright);

        rootView = (RelativeLayout) findViewById(R.id.rootView);
        btnScanFaster = (Button) findViewById(R.id.btn_scan_faster);
        btnUpload = (Button) findViewById(R.id.btnUpload);
    }

    /**
     * A positive box id means an existing record, so the title reads as editing and delete is
     * offered; a new box hides delete.
     */
    void initView(){
        if (powerBox.getId() > 0) {
            layoutStatusBarTitle.setText("计量箱编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("计量箱采集");
            btnDelete.setVisibility(View.GONE);
        }

        // Upload is hidden when HighvoltageSettings reports the personal app mode; save still
        // works.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_choose_super_hook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseSuperHook();
            }
        });

        iv_choose_region_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseRegionInfo();
            }
        });
        btnScanFaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickScanBoxItemQRCodeFaster();
            }
        });
    }

    /**
     * Each watcher copies its field into an entity on every change, including programmatic
     * setText, so the entities mirror what the fields show.
     */
    void initTextWatcher() {
        // Expects "lat,lon,alt"; empty text leaves the point unchanged.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable edt) {
                String input = edt.toString();
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                double lat = 0;
                double lon = 0;
                double alt = 0;
                // values that cannot be parsed stay at 0
                try {
                    // Parsing stops at the first bad or missing part, so that part and all later
                    // ones stay 0: "30.5,abc,10" gives lat 30.5, lon 0, alt 0.
                    String[] latlonalt = input.split(",");
                    lat = Double.parseDouble(latlonalt[0].trim());
                    lon = Double.parseDouble(latlonalt[1].trim());
                    alt = Double.parseDouble(latlonalt[2].trim());
                } catch (NumberFormatException e) {

                } catch (NullPointerException e) {

                } catch (ArrayIndexOutOfBoundsException e) {

                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable edt) {
                powerBox.setDesc(edt.toString());
            }
        });
        // Line number and name fields feed the box's changer fields, which the photo checks and
        // file names read.
        edtChangerRegionNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerBox.setChangerNumber(s.toString());
            }
        });
        edtChangerRegionName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerBox.setChangerName(s.toString());
            }
        });
        edtBoxName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerBox.setName(s.toString());
            }
        });
        edtBoxQrcodeInfo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerBox.setNumber(s.toString());
            }
        });
        // Writes the barcode into the selected cell's item; with no selection the call on
        // selectedRowCol throws and the catch drops the text.
        edtBoxItemQrcodeInfo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Object hook = selectedRowCol.getItem();
                    if (hook instanceof PowerBoxItem) {
                        ((PowerBoxItem) hook).setNumber(s.toString());
                    } else {
                        // Empty text does not create an item, so showBoxItemInfo clearing the
                        // field for an empty cell leaves that cell empty.
                        if (TextUtils.isEmpty(s.toString())) {
                            return;
                        }
                        PowerBoxItem item = new PowerBoxItem();
                        item.setNumber(s.toString());
                        item.setRowIndex(selectedRowCol.getRowIndex());
                        item.setColIndex(selectedRowCol.getColIndex());
                        selectedRowCol.setItem(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the four slots in a fixed order from the box's stored file names; save() matches
     * slots by these exact labels, so the labels must stay the same in both places.
     */
    void initBoxPhotoData() {
        boxPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem item = null;
        item = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerBox.getImageFull());
        boxPhotoAdapter.add(item);
        item = new SpecialPhotoRcylAdapter.PhotoItem("箱表关系", powerBox.getImageItems());
        boxPhotoAdapter.add(item);
        item = new SpecialPhotoRcylAdapter.PhotoItem("条码", powerBox.getImageNumber());
        boxPhotoAdapter.add(item);
        item = new SpecialPhotoRcylAdapter.PhotoItem("上级设备", powerBox.getImageSuper());
        boxPhotoAdapter.add(item);
    }

    /**
     * Rebuilds the grid at the box's current size, then fills it either from the cells' previous
     * items (exchange) or, for a saved box, from the database.
     */
    void initBoxRowColItems(boolean exchangeMode) {//exchangeMode: 是否使用rclBoxItems中的原有数据填充行列数据
        // Read before init, which replaces the adapter's cells.
        List<Object> prevItems = boxRowColRcylAdapter.getAllHooks();
        boxRowColRcylAdapter.init(powerBox.getRows(), powerBox.getCols());
        // A new box has nothing stored, so outside exchange mode the grid stays empty.
        if (!exchangeMode && powerBox.getId() <= 0) {
            return;
        }
        List<PowerBoxItem> items = new ArrayList<>();
        if (exchangeMode) {
            for (Object hook : prevItems) {
                if (hook instanceof PowerBoxItem) {
                    items.add((PowerBoxItem)hook);
                }
            }
        } else {
            items = RailwayPowerDataSource.getInstance(getContext()).powerBoxItemDao().selectByBoxId(powerBox.getId());
        }
        // Each item goes back to the cell at its own row and column; items whose cell is not found
        // are skipped, so shrinking 3x3 to 2x2 loses those whose row or column no longer fits.
        for (PowerBoxItem item : items) {
            PowerBoxRowColRcylAdapter.RowAndCol rowAndCol = boxRowColRcylAdapter.getItem(item.getRowIndex(), item.getColIndex());
            if (rowAndCol == null) {
                continue;
            }
            rowAndCol.setItem(item);
        }
    }

    /**
     * Shows the owning line and the upstream device. These fields have live watchers, so whatever
     * is shown for the line, the not-found marker included, is copied into the box's changer
     * number and name.
     */
    private void showTransLineIAndSuperNetworkInfo() {
        if (powerLine == null) {
            // A nonzero line id without a loaded line shows the id in red, for example "未找到[12]";
            // the red colour is reset only when a line is found.
            if (powerNetwork != null && powerNetwork.getLineId() != 0) {
                edtChangerRegionName.setText(null);
                edtChangerRegionNumber.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                edtChangerRegionNumber.setTextColor(Color.RED);
            } else {
                edtChangerRegionName.setText(null);
                edtChangerRegionNumber.setText(null);
            }
        } else {
            edtChangerRegionNumber.setTextColor(getResources().getColor(R.color.text_blue));
            edtChangerRegionName.setText(powerLine.getName());
            edtChangerRegionNumber.setText(powerLine.getNumber());
        }
        // The upstream text depends on the loaded upstream line, while the not-found case is
        // chosen by the upstream point id; the marker shows both ids, for example "未找到[5-40]".
        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tv_super_hook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tv_super_hook.setTextColor(Color.RED);
            } else {
                tv_super_hook.setText(null);
            }
        } else {
            tv_super_hook.setTextColor(getResources().getColor(R.color.text_blue));
            tv_super_hook.setText(String.format(Locale.ROOT, "%s%s", powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    /**
     * Lat and lon keep full precision through String.valueOf, but alt is formatted to two
     * decimals, and the location watcher parses the text back, so alt 15.678 is stored as 15.68.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * Strips the "#计量箱" suffix that capture titles add, so the name field holds the bare name:
     * "A12#计量箱" becomes "A12". The setText calls below pass through the watchers and write the
     * same values back.
     */
    void showBoxInfoData() {
        if (powerBox.getName() != null && powerBox.getName().endsWith("#计量箱")) {
            powerBox.setName(powerBox.getName().replace("#计量箱", ""));
        }
        edtBoxName.setText(powerBox.getName());
        edtBoxQrcodeInfo.setText(powerBox.getNumber());
        edtBoxRow.setText(String.format(Locale.ROOT, "%d", powerBox.getRows()));
        edtBoxCol.setText(String.format(Locale.ROOT, "%d", powerBox.getCols()));
        edtDesc.setText(powerBox.getDesc());
    }

    void showBoxItemInfo() {
        // Refreshes the cached selection used by the barcode watcher, the result handlers and
        // capturePhotoBoxItem.
        selectedRowCol = boxRowColRcylAdapter.getSelectedItem();
        if (selectedRowCol == null) {
            tvBoxItemIndexInfo.setVisibility(View.GONE);
            ll_box_item_info.setVisibility(View.GONE);
        } else {
            tvBoxItemIndexInfo.setVisibility(View.VISIBLE);
            ll_box_item_info.setVisibility(View.VISIBLE);
            tvBoxItemIndexInfo.setText(String.format(Locale.ROOT, "电能表(%d-%d):",
                    selectedRowCol.getRowIndex(), selectedRowCol.getColIndex()));
            Object hook = selectedRowCol.getItem();
            if (hook instanceof PowerBoxItem) {
                PowerBoxItem item = (PowerBoxItem) hook;
                showBoxItemInfoQRcode(item.getNumber());
                showBoxItemInfoPhoto(item.getImageNumber());
            } else {
                showBoxItemInfoQRcode(null);
                showBoxItemInfoPhoto(null);
            }
        }
    }

    /**
     * This setText fires the barcode watcher, which writes the same value into the selected cell's
     * item.
     */
    void showBoxItemInfoQRcode(String qrcode) {
        edtBoxItemQrcodeInfo.setText(qrcode);
    }

    /**
     * Rebuilds the single slot so its label "电能表" is what capturePhotoBoxItem puts into the
     * watermark title.
     */
    void showBoxItemInfoPhoto(String photo) {
        boxItemPhotoAdapter.clear();
        SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem("电能表", photo);
        boxItemPhotoAdapter.add(item);
    }

    /**
     * Copies the current fix into the point; with no fix nothing changes.
     */
    public void onClickFreshLocation(View v) {
        Location loc = HighvoltageSettings.getInstance().getLocation();
        if (loc == null) {
            return;
        }
        powerPoint.setLat(loc.getLatitude());
        powerPoint.setLon(loc.getLongitude());
        powerPoint.setAlt(loc.getAltitude());
        // Accuracy is not part of the location text, so this is the only place after initInputData
        // where it is updated.
        powerPoint.setAccuracy(loc.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the requested grid size and rebuilds the grid while keeping current items where they
     * still fit.
     */
    public void onClickFreshBoxItemRowCols(View v) {
        int row = 0;
        int col = 0;
        // If parsing fails, row and col stay 0 and the size check below rejects them; a bad row
        // also leaves col unparsed and the keyboard open.
        try {
            row = Integer.parseInt(edtBoxRow.getText().toString());
            col = Integer.parseInt(edtBoxCol.getText().toString());
            KeyboardUtils.hideKeyboard(edtBoxRow);
            KeyboardUtils.hideKeyboard(edtBoxCol);
            edtBoxRow.clearFocus();
            edtBoxCol.clearFocus();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Accepted sizes are 1 to 9 in each direction.
        if (row < 1 || col < 1) {
            Toast.makeText(this, "请输入正确的行列数", Toast.LENGTH_LONG).show();
            return;
        } else if (row > 9 || col > 9) {
            Toast.makeText(this, "最多支持9行9列", Toast.LENGTH_LONG).show();
            return;
        }
        // The same size as the current grid changes nothing.
        if (row == boxRowColRcylAdapter.getRow() && col == boxRowColRcylAdapter.getCol()) {
            return;
        }
        // Confirmation is asked when some cell holds data and the row or the column count shrinks.
        // For example, 3x3 to 2x5 asks first, because row 3 no longer exists.
        if (!boxRowColRcylAdapter.isHookDataEmpty() && (row < boxRowColRcylAdapter.getRow() || col < boxRowColRcylAdapter.getCol())) {
            final int f_row = row;
            final int f_col = col;
            new AlertDialog.Builder(getBaseActivity())
                    .setTitle("提示信息").setMessage("缩减行列数可能会丢失数据，确定？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Exchange mode re-places the cells' current items, so only items
                            // outside the smaller grid are lost. Cancelling leaves the typed
                            // numbers in the fields while the grid keeps its old size.
                            powerBox.setRows(f_row);
                            powerBox.setCols(f_col);
                            initBoxRowColItems(true);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
            return;
        }
        // Growing the grid, or resizing one with no data, is applied without asking.
        powerBox.setRows(row);
        powerBox.setCols(col);
        initBoxRowColItems(true);
    }

    /**
     * Mode 0 is a single scan; the result becomes the box's barcode number.
     */
    public void onClickScanBoxQRcode(View v) {
        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 0);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_QR_CODE);
    }

    /**
     * Single scan with a minimum result length of 7; the result is stored on the selected cell.
     */
    public void onClickScanBoxItemQRcode(View v) {
        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 0);
        intent.putExtra("key_result_min_len", 7);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE);
    }

    /**
     * Starts a continuous scan over the grid and sends the existing items so the scanner knows
     * which cells are already filled.
     */
    public void onClickScanBoxItemQRCodeFaster() {
        List<PowerBoxRowColRcylAdapter.RowAndCol> list = boxRowColRcylAdapter.getItems();
        List<PowerBoxItem> items = new ArrayList<>();
        for (PowerBoxRowColRcylAdapter.RowAndCol rowAndCol : list) {
            Object hook = rowAndCol.getItem();
            if (hook instanceof PowerBoxItem) {
                items.add((PowerBoxItem)hook);
            }
        }
        // The returned list comes back under the same extra key and is read in onActivityResult.
        String json = new Gson().toJson(items);
        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 1);
        intent.putExtra("key_fast_mode_row", boxRowColRcylAdapter.getRow());
        intent.putExtra("key_fast_mode_col", boxRowColRcylAdapter.getCol());
        intent.putExtra("key_result_min_len", 7);
        // With no selection, scanning starts at cell 1-1, so the scanner's indexes start at 1.
        intent.putExtra("key_fast_mode_row_index", selectedRowCol == null ? 1 : selectedRowCol.getRowIndex());
        intent.putExtra("key_fast_mode_col_index", selectedRowCol == null ? 1 : selectedRowCol.getColIndex());
        intent.putExtra("key_fast_mode_ext_items", json);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE_FASTER);
    }

    /**
     * The picker returns the upstream line id and point id as long extras.
     */
    void onClickChooseSuperHook() {
        Intent i = new Intent(this.getContext(), PowerDatasActivity.class);
        i.putExtra("KEY_MODE", 1);
        startActivityForResult(i, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * The picker returns the chosen line's number and name.
     */
    void onClickChooseRegionInfo() {
        Intent intent = new Intent(this.getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_PICK_REGION_INFO);
    }

    /**
     * Asks before deleting; the delete action is on the negative button and cancel on the neutral
     * one.
     */
    public void onClickDelete(View v) {
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // After deleting, the result carries deleted=true so the caller can tell a
                        // delete from a normal close.
                        RailwayPowerDataSource.getInstance(getContext()).delete(powerBox);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent();
                        i.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, i);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                    }
                }).show();
    }

    /**
     * Upload runs save with cache mode off, so it goes to commitBox.
     */
    public void onClickUpload(View v) {
        save(false);
    }

    /**
     * Save runs with cache mode on, so it goes to cacheBox.
     */
    public void onClickSave(View v) {
        save(true);
    }

    /**
     * Requires an owning line; otherwise it shows a message and stays on the screen.
     */
    void save(boolean isCacheMode) {//是否缓存本地
        if (powerLine == null) {
            Toast.makeText(this.getContext(), "还未设置归属线路/台区（台变、给水所）", Toast.LENGTH_SHORT).show();
            return;
        }
        // The line number and box name are stored before the change check, so they preset the next
        // new box even when nothing is written.
        SPUtil.saveString(this.getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(this.getContext(), KEY_LAST_NAME, powerBox.getName());
        // Copies each slot's file name back to the box field matching the slot's label from
        // initBoxPhotoData.
        List<SpecialPhotoRcylAdapter.PhotoItem> photoList = boxPhotoAdapter.getItems();
        for (SpecialPhotoRcylAdapter.PhotoItem item : photoList) {
            if ("全貌".equals(item.getName())) {
                powerBox.setImageFull(item.getImg());
            } else if ("箱表关系".equals(item.getName())) {
                powerBox.setImageItems(item.getImg());
            } else if ("条码".equals(item.getName())) {
                powerBox.setImageNumber(item.getImg());
            } else if ("上级设备".equals(item.getName())) {
                powerBox.setImageSuper(item.getImg());
            }
        }
        // Only cells holding a PowerBoxItem are saved; empty cells are left out.
        List<PowerBoxItem> items = new ArrayList<>();
        for (PowerBoxRowColRcylAdapter.RowAndCol rowAndCol : boxRowColRcylAdapter.getItems()) {
            Object hook = rowAndCol.getItem();
            if (hook instanceof PowerBoxItem) {
                items.add((PowerBoxItem)hook);
            }
        }
        // Writes when any checkUpdate returns true; the checks are joined with ||, so later ones
        // are not called once one is true. An upload also goes ahead when any entity's local time
        // differs from its server time: an unchanged box with local time 1000 and server time 0 is
        // committed on upload, but a save just closes the screen.
        if (RailwayPowerDataSource.getInstance(this.getContext()).checkUpdate(powerPoint) || RailwayPowerDataSource.getInstance(this.getContext()).checkUpdate(powerBox, items) || RailwayPowerDataSource.getInstance(this.getContext()).checkUpdate(powerNetwork)
                || (!isCacheMode && (powerPoint.getServerTime() != powerPoint.getLocalTime() || powerBox.getLocalTime() != powerBox.getServerTime() || powerNetwork.getLocalTime() != powerNetwork.getServerTime()))) {
            if (isCacheMode) {
                Log.i(LOG_TAG, "缓存本地--->");
                RailwayPowerDataSource.getInstance(this.getContext()).cacheBox(powerPoint, powerBox, items, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在保存..");
                    }
                    @Override
                    public void onError(String errorMsg) {
                        // On error the dialog shows the message and closes after 3000 ms, leaving
                        // the screen open so the user can retry.
                        progressMsgDialog.fail(errorMsg);
                        progressMsgDialog.cancel(3000L);
                    }
                    @Override
                    public void onFinish() {
                        progressMsgDialog.cancel();
                        finish();
                    }
                });
            } else {
                Log.i(LOG_TAG, "提交云端--->");
                RailwayPowerDataSource.getInstance(this.getContext()).commitBox(powerPoint, powerBox, items, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在提交..");
                    }
                    @Override
                    public void onError(String errorMsg) {
                        progressMsgDialog.fail(errorMsg);
                        progressMsgDialog.cancel(3000L);
                    }
                    @Override
                    public void onFinish() {
                        progressMsgDialog.cancel();
                        finish();
                    }
                });
            }
        } else {
            Log.i(LOG_TAG, "无更新，直接退出！！！    本次操作是缓存本地???--->" + isCacheMode);
            finish();
        }
    }

    /**
     * Remembers the tapped slot and starts the camera with a watermark. The file name is line
     * name, box name with "#计量箱", slot label, "_" and a minute timestamp, passed through
     * transformName: line "T1", box "A12", slot 全貌 gives "T1A12#计量箱全貌_<time>.jpg" before the
     * transform.
     */
    public void capturePhotoBox(SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingBoxPhoto = entity;
        // Coordinates use six decimals in the watermark, unlike the two-decimal altitude.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String file_date = StringTools.sdf_ymdhm.format(now);
        String sys_time = StringTools.sdf_full.format(now);
        String title = powerBox.getName();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (!title.endsWith("#计量箱")) {
            title = title + "#计量箱";
        }
        // The line name is formatted as is; the click handler has already required it.
        String name = String.format("%s%s%s_%s.jpg", powerBox.getChangerName(), title, entity.getName(), file_date);
        name = StringUtils.transformName(name);
        WatermarkConfig config = new WatermarkConfig();
        config.setTitle(String.format(Locale.ROOT, "%s%s%s", powerBox.getChangerName(), title, entity.getName()));
        config.setLocation(location);
        config.setSysTime(sys_time);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_BOX_PHOTO, config);
    }

    /**
     * Like capturePhotoBox, but the file name also carries the cell's row and column and the meter
     * barcode: line "T1", box "A12", cell 2-3, barcode "1234567" gives
     * "T1A12#计量箱-2-3-1234567_<time>.jpg" before the transform.
     */
    public void capturePhotoBoxItem(SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingBoxItemPhoto = entity;
        String user_qrcode = edtBoxItemQrcodeInfo.getText().toString();
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String file_date = StringTools.sdf_ymdhm.format(now);
        String sys_time = StringTools.sdf_full.format(now);
        String title = powerBox.getName();
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (!title.endsWith("#计量箱")) {
            title = title + "#计量箱";
        }
        // Row and column come from the adapter's current selection here, but from selectedRowCol
        // in the custom lines below; they agree once showBoxItemInfo has refreshed the cache.
        String name = String.format(Locale.ROOT, "%s%s-%d-%d-%s_%s.jpg", powerBox.getChangerName(), title, boxRowColRcylAdapter.getSelectedItem().getRowIndex(), boxRowColRcylAdapter.getSelectedItem().getColIndex(), user_qrcode, file_date);
        name = StringUtils.transformName(name);
        WatermarkConfig config = new WatermarkConfig();
        config.setTitle(String.format(Locale.ROOT, "%s%s%d-%d%s", powerBox.getChangerName(), title, boxRowColRcylAdapter.getSelectedItem().getRowIndex(), boxRowColRcylAdapter.getSelectedItem().getColIndex(), entity.getName()));
        config.setLocation(location);
        config.setSysTime(sys_time);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name);
        // Adds the cell position and barcode as extra watermark lines.
        config.addCustom(new WatermarkConfig.SubItem("行列", String.format(Locale.ROOT, "%d-%d", selectedRowCol.getRowIndex(), selectedRowCol.getColIndex()), false, false));
        config.addCustom(new WatermarkConfig.SubItem("条码", user_qrcode, false, false));
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_BOX_ITEM_PHOTO, config);
    }

    /**
     * The whole switch is inside one try, so an exception in any case is logged and ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(LOG_TAG, "onActivityResult resultCode=" + resultCode + ", requestCode=" + requestCode);
        String result;
        String path;
        try {
            switch (requestCode) {
                // The scanned code becomes the box number, and showBoxItemInfo is not needed
                // because only box fields change.
                case REQUEST_CODE_CAPTURE_BOX_QR_CODE:
                    if (resultCode == Activity.RESULT_OK) {
                        result = data.getStringExtra("result");
                        powerBox.setNumber(result);
                        showBoxInfoData();
                    }
                    break;
                // Mirrors the barcode watcher, except that an item is created even for an empty
                // result.
                case REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE:
                    if (resultCode == Activity.RESULT_OK) {
                        result = data.getStringExtra("result");
                        Object hook = selectedRowCol.getItem();
                        if (hook instanceof PowerBoxItem) {
                            ((PowerBoxItem) hook).setNumber(result);
                        } else {
                            PowerBoxItem item = new PowerBoxItem();
                            item.setNumber(result);
                            item.setRowIndex(selectedRowCol.getRowIndex());
                            item.setColIndex(selectedRowCol.getColIndex());
                            selectedRowCol.setItem(item);
                        }
                        showBoxItemInfo();
                    }
                    break;
                // Each returned item replaces whatever its row and column cell holds; items with
                // no matching cell, and JSON that does not parse, are ignored.
                case REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE_FASTER:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    String json = data.getStringExtra("key_fast_mode_ext_items");
                    Log.d(LOG_TAG, "快速扫描:" + json);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            List<PowerBoxItem> items = new Gson().fromJson(json, new TypeToken<List<PowerBoxItem>>() {}.getType());
                            if (items != null) {
                                for (PowerBoxItem item : items) {
                                    PowerBoxRowColRcylAdapter.RowAndCol rowAndCol = boxRowColRcylAdapter.getItem(item.getRowIndex(), item.getColIndex());
                                    if (rowAndCol != null) {
                                        rowAndCol.setItem(item);
                                    }
                                }
                                // Cells were changed through setItem directly, so the adapter is
                                // told to redraw.
                                boxRowColRcylAdapter.notifyDataSetChanged();
                                showBoxItemInfo();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Only the file name after the last slash is kept: "/a/site/x.jpg" becomes
                // "x.jpg", which is what the view action looks up in the site folder. It goes to
                // the slot saved by capturePhotoBox.
                case REQUEST_CODE_CAPTURE_BOX_PHOTO:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    try {
                        path = data.getStringExtra("path");
                        result = path.substring(path.lastIndexOf("/") + 1);
                        Log.d(LOG_TAG, "path=" + path + "   name=" + result);
                        capturingBoxPhoto.setImg(result);
                        boxPhotoAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The file name becomes the selected cell's image, creating an item for an empty
                // cell; a missing path is logged and ignored.
                case REQUEST_CODE_CAPTURE_BOX_ITEM_PHOTO:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    try {
                        path = data.getStringExtra("path");
                        result = path.substring(path.lastIndexOf("/") + 1);
                        try {
                            Object hook = selectedRowCol.getItem();
                            if (hook instanceof PowerBoxItem) {
                                ((PowerBoxItem)hook).setImageNumber(result);
                            } else {
                                PowerBoxItem item = new PowerBoxItem();
                                item.setImageNumber(result);
                                item.setRowIndex(selectedRowCol.getRowIndex());
                                item.setColIndex(selectedRowCol.getColIndex());
                                selectedRowCol.setItem(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showBoxItemInfo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // The box takes the picked number and name, and the line is reloaded by number;
                // since powerLine is set before the network's line id, initNetworkEntity does not
                // load it again.
                case REQUEST_CODE_PICK_REGION_INFO:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    String changerRegionNumber = data.getStringExtra("number");
                    String changerRegionName = data.getStringExtra("name");
                    powerBox.setChangerNumber(changerRegionNumber);
                    powerBox.setChangerName(changerRegionName);
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(changerRegionNumber);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                    break;
                case REQUEST_CODE_PICK_HOOK_ITEM_INFO://上级钩
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    // Missing ids come back as 0; a nonzero id different from the cached one makes
                    // initNetworkEntity load the new upstream line and point.
                    long superPointLineId = data.getLongExtra("result_key_line_id", 0);
                    long superPointId = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(superPointLineId);
                    powerNetwork.setSuperPointId(superPointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                    break;
                default:
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "onActivityResult error.", e);
        }
        // Reached after every case that breaks out or fails, but the early returns for results
        // that are not OK skip it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
