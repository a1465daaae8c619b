/*
 * Screen for creating or editing one meter box: a PowerPoint location, a PowerBox with a grid of
 * PowerBoxItem meter slots, and a PowerNetwork link to an owning line and an optional upstream
 * point. initInputData loads these from PowerDataSource or builds new ones. Text watchers copy
 * every edit into the models, and the show* methods, run in onStart, push model values back into
 * the views. Scanners, the camera, the album and pickers return through onActivityResult into the
 * box, the network or the selected slot. save then caches locally or commits the whole set.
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
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerBoxRowColRcylAdapter;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.DeleteLogReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.highvoltage.utils.PowerDaoEntityUtils;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.highvoltage.utils.StringTools;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Extends BaseActivity and overrides its hooks. The onSave* methods return the current photo lists
 * and capture targets, onGetPowerNetwork and getPowerPoint expose the live models, and save is the
 * override that both the save and the upload buttons route to.
 */
public class PowerAddBoxActivity extends BaseActivity {
    private static final String LOG_TAG = "jdoe";

    /**
     * Request codes passed to startActivityForResult. Each one selects one case in
     * onActivityResult, so a new picker or scanner needs both a constant here and a matching case
     * there; album picks arrive under the literal case 3333 instead.
     */
    public static final int REQUEST_CODE_PICK_REGION_INFO = 10010;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    public static final int REQUEST_CODE_CAPTURE_BOX_QR_CODE = 1000;
    public static final int REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE = 1001;
    public static final int REQUEST_CODE_CAPTURE_BOX_SWITCH_QR_CODE = 1002;
    public static final int REQUEST_CODE_CAPTURE_BOX_PHOTO = 1004;
    public static final int REQUEST_CODE_CAPTURE_BOX_ITEM_PHOTO = 1005;
    public static final int REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE_FASTER = 1009;
    /**
     * Expected length of a scanned box, switch or meter bar code. A scan of any other length, for
     * example 20 characters, is not stored directly; it opens a dialog that offers a rescan or
     * keeping the value anyway.
     */
    public static final int NORMAL_LENGTH_FOR_BOX_BAR_CODE = 21;
    /**
     * SPUtil keys written on every save and read in initInputData, so a new box starts with the
     * last used line and a name derived from the last saved box name.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    public static String KEY_LAST_NAME = "s_power_box_name";

    ConstraintLayout layoutStatusBarRoot;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarRightMenuIv;
    TextView layoutStatusBarRightMenuTv;
    View layoutStatusBarBottomLine;
    Guideline toolbarTopGuideline;
    Button btnSave, btnDelete,btnAddFlaw;
    LinearLayout listFooter;
    EditText edtChangerRegionNumber;
    EditText edtChangerRegionName;
    EditText edtBoxName;
    TextView tv_super_hook;
    ImageView iv_choose_super_hook, iv_choose_region_info;
    EditText edtLocation;
    EditText edtDistance;
    EditText edtDesc;
    TextView tvBoxInfoLable;
    EditText edtBoxQrcodeInfo;
    EditText edtBoxSwitchQrcodeInfo;
    RecyclerView rcylBoxPhotos;
    EditText edtBoxRow;
    EditText edtBoxCol;
    RecyclerView rcylBoxItems;
    TextView tvBoxItemIndexInfo;
    LinearLayout ll_box_item_info;
    EditText edtBoxItemQrcodeInfo;
    ImageView ivScanBoxUserQrcode;
    RecyclerView rcylBoxItemPhotos;
    LinearLayout llDistance;
    LinearLayout llBoxRowCol;

    LinearLayout llBoxInfo;
    Button btnUpload;

    TextView tvCopyright;
    RelativeLayout rootView;
    Button btnScanFaster;
    Button btnDeleteBoxItem;

    /**
     * Grid adapter of meter slots. A RowAndCol counts as filled only when its item is a
     * PowerBoxItem; saving, fast scanning and state saving all gather just those items.
     */
    PowerBoxRowColRcylAdapter boxRowColRcylAdapter;
    /**
     * Slot whose meter details are shown under the grid. showBoxItemInfo refreshes it from the
     * adapter's selection, and the meter photo result restores it from the saved row and column
     * when the activity was recreated.
     */
    PowerBoxRowColRcylAdapter.RowAndCol selectedRowCol;

    private PowerPoint powerPoint;
    private PowerBox powerBox;
    private PowerNetwork powerNetwork;


    /**
     * Line the box belongs to. save refuses to run while it is null, and its number is remembered
     * under KEY_LAST_REGION_NUMBER.
     */
    private PowerLine powerLine;

    /**
     * Cached entities for powerNetwork's upstream line and point. initNetworkEntity keeps them
     * matched to the network's ids, and showTransLineIAndSuperNetworkInfo displays them in
     * tv_super_hook.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;

    /**
     * Shown while PowerDataSource caches or commits; created in onCreate before any save can run.
     */
    private ProgressMsgDialog progressMsgDialog;

    /**
     * Photo slots that a pending camera or album result will be written into. They are set just
     * before the capture starts, because the result carries only a file path and not the slot it
     * belongs to.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingBoxPhoto;
    SpecialPhotoRcylAdapter.PhotoItem capturingBoxItemPhoto;
    /**
     * boxPhotoAdapter holds the four fixed box photo slots. boxItemPhotoAdapter holds the three
     * photo slots of the selected meter and is rebuilt whenever the selection changes.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    SpecialPhotoRcylAdapter boxItemPhotoAdapter;

    /**
     * Routes an album pick in case 3333. True sends the chosen file to capturingBoxPhoto; false
     * sends it to the selected meter slot through updateRowColImage.
     */
    private boolean isEditBoxPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The models are loaded before the layout so initView can read
        // powerBox's id, and the adapters exist before the photo and slot data fill them. The
        // watchers are attached before onStart sets the field text, so those setText calls also
        // write back through the watchers.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_box);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initBoxPhotosRcylView();
        initBoxRowColsRcylView();
        initBoxItemPhotoRcylView();
        initBoxPhotoData();
        // false keeps stored or temporarily kept slot items, instead of re-placing the items
        // currently in the grid as a resize does.
        initBoxRowColItems(false);
    }

    /**
     * Builds the three models from the launching intent. An "id" extra of 0, or an unknown id,
     * yields a new point of type 8 at the extras' coordinates. A box is looked up only when the
     * point has a nonzero id; otherwise a new 3 by 3 box is made. A network with no match becomes
     * a new empty one.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        long id = intent.getLongExtra("id", 0);
        long log_id = intent.getLongExtra("log_id", 0);

        if (id != 0) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(id);
        }
        if (powerPoint == null) {
            Log.w(LOG_TAG, "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(8);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);

            // A new point gets the current time as its local time. save compares local and server
            // times when deciding whether an unchanged upload can be skipped.
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        if (powerPoint.getId() != 0) {
            powerBox = PowerDataSource.getInstance(getContext()).powerBoxDao().selectByPointId(powerPoint.getId());
        }
        if (powerBox == null) {
            Log.w(LOG_TAG, "PowerBox 未发现 ,  point_id=" + powerPoint.getId());

            powerBox = new PowerBox();
            powerBox.setRows(3);
            powerBox.setCols(3);
            // The default name comes from StringUtils.autoAddOne applied to the name stored under
            // KEY_LAST_NAME at the previous save.
            powerBox.setName(StringUtils.autoAddOne(SPUtil.getStringValue(getContext(),KEY_LAST_NAME)));
        }
        // Set on stored and new boxes alike; a missing extra gives 0.
        powerBox.setLogId(log_id);

        // Looked up even for a new point, whose id is 0.
        powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // Only a box not yet stored is preset from the last used line, so an existing box keeps
        // its own network values.
        if (powerBox.getId() == 0){
            String region_number = SPUtil.getStringValue(getContext(),KEY_LAST_REGION_NUMBER);
            PowerLine lastLine = PowerDataSource.getInstance(getContext()).getLineByNumber(region_number);
            if (lastLine != null){
                powerLine = lastLine;
                powerNetwork.setLineId(powerLine.getId());
                powerBox.setChangerName(powerLine.getName());
                powerBox.setChangerNumber(powerLine.getNumber());

                //查找上级节点
                PowerPoint powerPoint = PowerDataSource.getInstance(getContext()).getPointById(getLastPointId());
               // The point found just above is a local variable that shadows the powerPoint field,
               // so the box's own point is untouched. It only supplies the upstream point id, and
               // the upstream line is set to the box's own line.
               if (powerPoint != null){
                   powerNetwork.setSuperLineId(powerLine.getId());
                   powerNetwork.setSuperPointId(powerPoint.getId());
               }
            }
        }
        // Resolves the line and upstream entities for the ids chosen so far, before any kept state
        // is applied.
        initNetworkEntity();

        // A network kept across recreation overrides the line and upstream ids chosen above. If
        // its line id no longer resolves, the method returns early: the box's changer fields stay
        // as they were, and the upstream entities stay as the first initNetworkEntity call loaded
        // them.
        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();
        if (restorePowerNetwork != null) {
            this.powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());
            powerNetwork.setLineId(restorePowerNetwork.getLineId());
            powerNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            powerNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
            if (powerLine == null) {
                Log.d(TAG, "initInputData restorePowerNetwork powerLine == null, so return. ");
                return;
            }
            powerBox.setChangerName(powerLine.getName());
            powerBox.setChangerNumber(powerLine.getNumber());
            Log.d(TAG, "initInputData restorePowerNetwork = "
                    + JsonPrinter.printf(restorePowerNetwork)
                    + " powerLine = " + JsonPrinter.printf(powerLine));
            initNetworkEntity();
        }
    }

    /**
     * Reloads each cached entity only when it is missing or its id differs from the matching id in
     * powerNetwork, and only when that id is nonzero. A zero id leaves the old entity in place,
     * which is why clearSuperHook nulls the fields before calling this. Example: superPointId 57
     * while networkSuperPoint has id 12 loads point 57; superPointId 0 keeps point 12.
     */
    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if(powerNetwork.getLineId()!=0)
            powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if(powerNetwork.getSuperLineId()!=0)
                networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if(powerNetwork.getSuperPointId() != 0){
                networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }

        }
    }

    /**
     * Returns every filled slot's PowerBoxItem in the adapter's slot order and skips empty slots.
     * initBoxRowColItems later places such items back by their own row and column indices, not by
     * list position.
     */
    @Override
    protected ArrayList<PowerBoxItem> onSaveBoxPhotoList() {
        super.onSaveBoxPhotoList();
        ArrayList<PowerBoxItem> photoList = new ArrayList<>();
        List<PowerBoxRowColRcylAdapter.RowAndCol> rowAndCols = boxRowColRcylAdapter.getItems();
        for (PowerBoxRowColRcylAdapter.RowAndCol rowAndCol : rowAndCols) {

            Object rowAndColItem = rowAndCol.getItem();
            if (rowAndColItem instanceof PowerBoxItem) {
                photoList.add((PowerBoxItem) rowAndColItem);
            }
        }
        return photoList;
    }

    /**
     * Returns the box photo slot awaiting a camera or album result; it is null when no capture was
     * started.
     */
    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        super.onSaveCapturingSpecialPhoto();
        return capturingBoxPhoto;
    }

    /**
     * Returns capturingBoxItemPhoto, the meter photo slot awaiting a result. The meter photo case
     * calls onGetTempCapturingBoxPhoto when that field is null.
     */
    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingBoxPhoto() {
        super.onSaveCapturingBoxPhoto();
        return capturingBoxItemPhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selected slot, which a meter photo being taken is attached to after a recreation.
        if (selectedRowCol != null) {
            outState.putInt("selectedRow", selectedRowCol.getRowIndex());
            outState.putInt("selectedCol", selectedRowCol.getColIndex());
        }
    }

    /**
     * The cast requires the adapter's getItems to return an ArrayList; any other List type fails
     * here with ClassCastException.
     */
    @Override
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        super.onSaveSpecialPhotoList();
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    @Override
    protected PowerNetwork onGetPowerNetwork() {
        return powerNetwork;
    }

    /**
     * Runs on every return to the screen, including coming back from the scanner, camera and
     * pickers, so the views are rebuilt from the models. The watchers have already copied each
     * edit into the models, so typed text survives this refresh.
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
     * Reached for touches that no child view consumed; these hide the soft keyboard before the
     * default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent the) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(the);
    }


    private void initBoxPhotosRcylView() {
        rcylBoxPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four columns, matching the four fixed box photo slots built in initBoxPhotoData.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylBoxPhotos.setLayoutManager(linearLayoutManager);
        rcylBoxPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylBoxPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts a capture, but only once both the line name and the box
                // name are set, because both go into the photo file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerBox.getChangerName())){
                        Toast.makeText(getBaseActivity(),"台区未填写",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(powerBox.getName())){
                        Toast.makeText(getBaseActivity(),"计量箱编号未填写",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhotoBox(entity);
                } else {
                    showImageOptionDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Stored images are bare file names resolved under GPSToolBox/site
                                // on external storage. The browser opens only if the name is null,
                                // an http URL, or an existing local file; for example a.jpg with
                                // no such file shows the damaged-file toast instead.
                                String imageName = entity.getImg();

                                String path0 = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imageName);
                                File file = new File(path0);
                                if (!(imageName == null || imageName.startsWith("http") || file.exists())) {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                // The browser gets the full paths of all slots and starts at the
                                // tapped position.
                                ArrayList<String> imagesArray = boxPhotoAdapter.getImgsFullPath();
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imagesArray);
                                intent.putExtra("position", position);
                                startActivity(intent);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            capturePhotoBox(entity);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Marks the album result as belonging to a box photo slot before the
                            // picker opens; case 3333 in onActivityResult reads this flag.
                            isEditBoxPhoto = true;
                            capturingBoxPhoto = entity;
                            ImageUtils.startPhotoAlbum(PowerAddBoxActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The old file is removed while its name is still known; after
                            // setImg(null) the slot no longer holds the name.
                            onDeletePhoto(entity.getImg());
                            entity.setImg(null);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    });


                }
            }
        });
    }

    private void initBoxItemPhotoRcylView() {
        rcylBoxItemPhotos.setItemAnimator(new DefaultItemAnimator());
        // Three columns, one for each meter photo slot built in showBoxItemInfoPhoto.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        rcylBoxItemPhotos.setLayoutManager(linearLayoutManager);
        rcylBoxItemPhotos.setHasFixedSize(true);
        boxItemPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylBoxItemPhotos.setAdapter(boxItemPhotoAdapter);

        boxItemPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerBox.getChangerName())){
                        Toast.makeText(getBaseActivity(),"台区未填写",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(powerBox.getName())){
                        Toast.makeText(getBaseActivity(),"计量箱编号未填写",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Meter photos also need a bar code in the meter field, because
                    // capturePhotoBoxItem puts it into the file name and the watermark.
                    String  edtBoxItemCodeInfo = edtBoxItemQrcodeInfo.getText().toString();
                    if (TextUtils.isEmpty(edtBoxItemCodeInfo)){
                        Toast.makeText(getBaseActivity(),"电能表条码未填写",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    capturePhotoBoxItem(entity);
                } else {

                    showImageOptionDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                String imageName = entity.getImg();

                                String path0 = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imageName);
                                File file = new File(path0);
                                if (!(imageName == null || imageName.startsWith("http") || file.exists())) {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                ArrayList<String> imagesArray = boxItemPhotoAdapter.getImgsFullPath();
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imagesArray);
                                intent.putExtra("position", position);
                                startActivity(intent);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            capturePhotoBoxItem(entity);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // false routes the album result to the selected meter slot through
                            // updateRowColImage.
                            isEditBoxPhoto = false;
                            capturingBoxItemPhoto = entity;
                            ImageUtils.startPhotoAlbum(PowerAddBoxActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onDeletePhoto(entity.getImg());
                            entity.setImg(null);
                            // updateRowColImage picks the PowerBoxItem field by this photo slot's
                            // name, so it must point at the cleared slot before the null name is
                            // written.
                            capturingBoxItemPhoto = entity;
                            updateRowColImage(null);
                        }
                    });


                }
            }
        });
    }

    private void initBoxRowColsRcylView() {
        rcylBoxItems.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getBaseActivity(), 3, GridLayoutManager.VERTICAL, false);
        rcylBoxItems.setLayoutManager(linearLayoutManager);
        rcylBoxItems.setHasFixedSize(true);
        // The adapter receives the RecyclerView itself. Selection changes call showBoxItemInfo,
        // which refreshes the meter detail panel and selectedRowCol.
        boxRowColRcylAdapter = new PowerBoxRowColRcylAdapter(rcylBoxItems);
        rcylBoxItems.setAdapter(boxRowColRcylAdapter);

        boxRowColRcylAdapter.setOnItemSelectListener(new PowerBoxRowColRcylAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelectChanged() {
                showBoxItemInfo();
            }
        });
    }

    /**
     * Binds every view field by id. It must run after setContentView and before any init method
     * touches a view.
     */
    private void findView() {
        toolbarTopGuideline = (Guideline) findViewById(R.id.toolbar_top_guideline);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = (TextView) findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuIv = (ImageView) findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = (ConstraintLayout) findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);
        btnSave = (Button) findViewById(R.id.btnSave);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        listFooter = (LinearLayout) findViewById(R.id.listFooter);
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
        edtBoxSwitchQrcodeInfo = (EditText) findViewById(R.id.edt_box_switch_qrcode_info);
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
        btnAddFlaw= (Button) findViewById(R.id.btnAddFlaw);
        btnDeleteBoxItem = (Button) findViewById(R.id.btn_delete_box_item);

        edtDistance = (EditText) findViewById(R.id.edt_distance);
        llDistance = (LinearLayout) findViewById(R.id.ll_distance);
    }

    /**
     * A box with a stored id is treated as an edit and shows the delete button; a new box hides
     * it. Upload is hidden when HighvoltageSettings reports the personal app, and the flaw button
     * is always hidden here.
     */
    void initView() {

        if (powerBox.getId() > 0) {
            layoutStatusBarTitle.setText("计量箱编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("计量箱采集");
            btnDelete.setVisibility(View.GONE);
        }
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }
        btnAddFlaw.setVisibility(View.GONE);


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

        tv_super_hook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an empty upstream label does nothing. Otherwise a confirmation dialog
                // leads to clearSuperHook.
                if(TextUtils.isEmpty(tv_super_hook.getText().toString())){
                    return;
                }

                HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "是否清除上级节点？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        clearSuperHook();
                    }
                });
            }
        });
    }

    /**
     * Zeroes both upstream ids and drops the cached upstream entities. The fields must be nulled
     * here because initNetworkEntity skips reloading when an id is 0. The box's own line is kept,
     * and the refresh then shows an empty upstream label and hides the distance row.
     */
    private void clearSuperHook(){
        if(powerNetwork == null){
            Log.e(TAG,"clearSuperHook null");
            return;
        }
        powerNetwork.setSuperLineId(0);
        powerNetwork.setSuperPointId(0);

        networkSuperPointEntity = null;
        networkSuperLineEntity = null;
        networkSuperPoint = null;
        initNetworkEntity();
        showTransLineIAndSuperNetworkInfo();
    }

    void initTextWatcher() {

        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                if (TextUtils.isEmpty(txt)) {
                    return;
                }
                // The text is read as lat,lon,alt. Parsing stops at the first failure and leaves
                // every later value at 0: "30.5,120.1" gives lat 30.5, lon 120.1 and alt 0, while
                // "x,120.1,5" gives all three 0.
                String[] arr = txt.split(",");
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    lat = Double.parseDouble(arr[0].trim());
                    lon = Double.parseDouble(arr[1].trim());
                    alt = Double.parseDouble(arr[2].trim());
                } catch (NumberFormatException e) {

                } catch (NullPointerException e) {

                } catch (ArrayIndexOutOfBoundsException e) {
                    // fewer than three comma separated parts: the missing ones stay 0
                }
                // The values are written even when parsing stopped early. Only an entirely empty
                // field, caught above, leaves the point's coordinates unchanged.
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        // This watcher and the ones after it copy each field into powerBox on every change, so
        // powerBox always matches the screen and save needs no further read of the fields.
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerBox.setDesc(s.toString());
            }
        });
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

        edtBoxSwitchQrcodeInfo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerBox.setSwitchNumber(s.toString());
            }
        });

        // Writes the meter bar code into the selected slot. An existing PowerBoxItem is updated;
        // an empty slot gets a new item only for non-empty text, so setText(null) from
        // showBoxItemInfo on an empty slot creates nothing. With no selected slot, the resulting
        // exception is caught and printed here.
        edtBoxItemQrcodeInfo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    Object rowColItem = selectedRowCol.getItem();
                    if (rowColItem instanceof PowerBoxItem) {
                        ((PowerBoxItem) rowColItem).setNumber(s.toString());
                    } else {
                        if (TextUtils.isEmpty(s.toString())) {
                            return;
                        }
                        PowerBoxItem hookItem = new PowerBoxItem();
                        hookItem.setNumber(s.toString());
                        hookItem.setRowIndex(selectedRowCol.getRowIndex());
                        hookItem.setColIndex(selectedRowCol.getColIndex());
                        selectedRowCol.setItem(hookItem);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Empty or non-integer text stores a distance of 0; for example "12.5" fails
        // Integer.parseInt and becomes 0.
        edtDistance.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int distance = 0;
                try {
                    distance = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerBox.setDistance(distance);
            }
        });
    }

    /**
     * Temporarily kept photo slots take precedence when the list is non-empty. Otherwise four
     * slots are built from the box's stored image names. Their names are the keys save uses to
     * copy images back into powerBox, so renaming a slot here needs the same change there.
     */
    void initBoxPhotoData() {
        boxPhotoAdapter.clear();
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> saveSpecialPhotoList =  onGetTempSpecialPhotoList();
        if (saveSpecialPhotoList != null && saveSpecialPhotoList.size() != 0) {
            Log.d(TAG, "initBoxPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(saveSpecialPhotoList);
            return;
        }
        SpecialPhotoRcylAdapter.PhotoItem full = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerBox.getImageFull());
        boxPhotoAdapter.add(full);

        SpecialPhotoRcylAdapter.PhotoItem items = new SpecialPhotoRcylAdapter.PhotoItem("箱表关系", powerBox.getImageItems());
        boxPhotoAdapter.add(items);

        SpecialPhotoRcylAdapter.PhotoItem number = new SpecialPhotoRcylAdapter.PhotoItem("条码", powerBox.getImageNumber());
        boxPhotoAdapter.add(number);

        SpecialPhotoRcylAdapter.PhotoItem superp = new SpecialPhotoRcylAdapter.PhotoItem("上级设备", powerBox.getImageSuper());
        boxPhotoAdapter.add(superp);
    }

    /**
     * Rebuilds the grid at the box's rows and columns, then refills it. With isFresh true, the
     * items from before the rebuild are put back by their own indices. With isFresh false, a new
     * box uses only the kept temporary items, and a stored box uses its stored items unless kept
     * temporary items exist. Items whose slot lookup returns null are dropped.
     */
    void initBoxRowColItems(boolean isFresh)  {
        // Collected before init runs, so a resize can put these items back afterwards.
        List<Object> saveHooksUserQrCodeInfo = boxRowColRcylAdapter.getAllHooks();

        boxRowColRcylAdapter.init(powerBox.getRows(), powerBox.getCols());

        if (!isFresh && powerBox.getId() <= 0) {
            Log.d(TAG, "initBoxRowColItems isFresh = " + isFresh + " powerBox.getId() <= 0");
            ArrayList<PowerBoxItem> saveBoxPhotoList = onGetTempBoxPhotoList ();

            if (saveBoxPhotoList != null && saveBoxPhotoList.size() != 0) {
                Log.d(TAG, "initBoxRowColItems use onSaveBoxPhotoList data");
                for (PowerBoxItem item : saveBoxPhotoList) {
                    PowerBoxRowColRcylAdapter.RowAndCol rowAndCol = boxRowColRcylAdapter.getItem(item.getRowIndex(), item.getColIndex());
                    if (rowAndCol != null) {
                        rowAndCol.setItem(item);
                    }
                }
            }
        } else {
            List<PowerBoxItem> items = new ArrayList<>();
            if (isFresh){
                for (Object node:saveHooksUserQrCodeInfo){
                    if (node instanceof PowerBoxItem){
                        items.add((PowerBoxItem)node);
                    }
                }
            }else{
                items = PowerDataSource.getInstance(getContext()).powerBoxItemDao().selectByBoxId(powerBox.getId());
                ArrayList<PowerBoxItem> saveBoxPhotoList = onGetTempBoxPhotoList ();
                if (saveBoxPhotoList != null && saveBoxPhotoList.size() != 0) {
                    Log.d(TAG, "initBoxRowColItems use onSaveBoxPhotoList data");
                    items = saveBoxPhotoList;
                }
            }
            for (PowerBoxItem item : items) {
                PowerBoxRowColRcylAdapter.RowAndCol rowAndCol = boxRowColRcylAdapter.getItem(item.getRowIndex(), item.getColIndex());
                if (rowAndCol != null) {
                    rowAndCol.setItem(item);
                }
            }
        }
    }

    /**
     * Line part: a resolved line shows its name and number in blue. An unresolved nonzero line id
     * shows 未找到[id] in red, for example 未找到[42]. Upstream part: with no resolved upstream line the
     * distance row is hidden, and a nonzero upstream point id shows both ids in red, for example
     * 未找到[42-7].
     */
    private void showTransLineIAndSuperNetworkInfo() {
        if (powerLine == null) {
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
        if (networkSuperLineEntity == null) {
            llDistance.setVisibility(View.GONE);
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tv_super_hook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tv_super_hook.setTextColor(Color.RED);
            } else {
                tv_super_hook.setText(null);
            }
        } else {
            llDistance.setVisibility(View.VISIBLE);
            tv_super_hook.setTextColor(getResources().getColor(R.color.text_blue));
            // The upstream line's name is left out when it is the box's own line, so only the
            // point name shows. With no box line, the upstream line's name is always the prefix.
            if (powerLine == null) {
                tv_super_hook.setText(String.format(Locale.ROOT, "%s%s",
                        networkSuperLineEntity.getName(),
                        PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            } else {
                tv_super_hook.setText(String.format(Locale.ROOT, "%s%s",
                        powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(),
                        PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }

        }
    }

    void showLocationData() {
        // Latitude and longitude keep the full String.valueOf precision, while altitude gets two
        // decimals: 30.5, 120.1 and 12.347 show as 30.5,120.1,12.35. The location watcher parses
        // this text straight back, so the stored altitude becomes 12.35.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    void showBoxInfoData() {
        // The #计量箱 suffix is stripped for display and storage, and the capture methods append it
        // once again for file names and titles; for example 12#计量箱 becomes 12.
        if (this.powerBox.getName() != null && this.powerBox.getName().endsWith("#计量箱")) {
            this.powerBox.setName(this.powerBox.getName().replace("#计量箱", ""));
        }
        edtBoxName.setText(this.powerBox.getName());
        edtBoxQrcodeInfo.setText(this.powerBox.getNumber());
        edtBoxSwitchQrcodeInfo.setText(this.powerBox.getSwitchNumber());
        // Rows and columns are only displayed here. They change powerBox only when
        // onClickFreshBoxItemRowCols applies them, because these two fields have no watcher.
        edtBoxRow.setText(String.format(Locale.ROOT, "%d", this.powerBox.getRows()));
        edtBoxCol.setText(String.format(Locale.ROOT, "%d", this.powerBox.getCols()));
        edtDesc.setText(this.powerBox.getDesc());
        edtDistance.setText(String.valueOf(this.powerBox.getDistance()));

    }

    /**
     * Takes the adapter's current selection as selectedRowCol and shows or hides the meter panel.
     * A filled slot shows its bar code, its three photos and the remove button; an empty slot
     * shows blanks and hides the button. The bar code setText passes through the meter watcher,
     * which rewrites the same value, or does nothing for an empty slot.
     */
    void showBoxItemInfo() {
        selectedRowCol = boxRowColRcylAdapter.getSelectedItem();

        if (selectedRowCol == null) {
            tvBoxItemIndexInfo.setVisibility(View.GONE);
            ll_box_item_info.setVisibility(View.GONE);
        } else {
            tvBoxItemIndexInfo.setVisibility(View.VISIBLE);
            ll_box_item_info.setVisibility(View.VISIBLE);

            tvBoxItemIndexInfo.setText(String.format(Locale.ROOT, "电能表(%d-%d):", selectedRowCol.getRowIndex(), selectedRowCol.getColIndex()));
            Object rowColItem = selectedRowCol.getItem();
            String number = null;
            String photoCode = null;
            String photoSuper = null;
            String photoNumber = null;
            if (rowColItem instanceof PowerBoxItem) {
                PowerBoxItem userInfo = (PowerBoxItem) rowColItem;
                number = userInfo.getNumber();
                photoCode=userInfo.getImageCode();
                photoSuper=userInfo.getImageSuper();
                photoNumber=userInfo.getImageNumber();
                showBoxItemInfoQRcode(number);
                // The arguments map to photo slots in order: image number to 全貌, image code to
                // 电表条码, image super to 连接关系. updateRowColImage uses the same mapping when it
                // writes them.
                showBoxItemInfoPhoto(photoNumber,photoCode,photoSuper);
                btnDeleteBoxItem.setVisibility(View.VISIBLE);
            } else {
                showBoxItemInfoQRcode(null);
                showBoxItemInfoPhoto(null,null,null);
                btnDeleteBoxItem.setVisibility(View.GONE);
            }


        }
    }
    void showBoxItemInfoQRcode(String str) {
        edtBoxItemQrcodeInfo.setText(str);
    }

    /**
     * Builds three new photo slot objects each time. A capturingBoxItemPhoto taken from an earlier
     * selection is therefore no longer one of the adapter's items.
     */
    void showBoxItemInfoPhoto(String str,String str1,String str2) {
        boxItemPhotoAdapter.clear();

        Log.i("xxx","-path->"+str+"-path2->"+str1+"-path3->"+str2);

        SpecialPhotoRcylAdapter.PhotoItem full = new SpecialPhotoRcylAdapter.PhotoItem("全貌", str);
        boxItemPhotoAdapter.add(full);

        SpecialPhotoRcylAdapter.PhotoItem items = new SpecialPhotoRcylAdapter.PhotoItem("电表条码", str1);
        boxItemPhotoAdapter.add(items);

        SpecialPhotoRcylAdapter.PhotoItem number = new SpecialPhotoRcylAdapter.PhotoItem("连接关系", str2);
        boxItemPhotoAdapter.add(number);
    }

    /**
     * 使用当前坐标
     *
     * @param v
     */
    public void onClickFreshLocation(View v) {
        // Does nothing when HighvoltageSettings has no location. Otherwise it replaces the point's
        // coordinates and accuracy and refreshes the location field.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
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
     * Applies the typed grid size, which must be 1 to 9 in each direction. An unchanged size does
     * nothing. Shrinking either side while any slot holds data asks for confirmation first, and
     * only the confirmed path updates the box. Growing the grid, or shrinking an empty one,
     * applies at once: 3x3 with data to 3x2 asks, while 3x3 to 4x3 rebuilds directly.
     */
    public void onClickFreshBoxItemRowCols(View v) {
        int row = 0;
        int col = 0;
        try {
            // If col fails to parse, row already holds its value but col stays 0, so the range
            // check below still rejects the input.
            row = Integer.parseInt(edtBoxRow.getText().toString());
            col = Integer.parseInt(edtBoxCol.getText().toString());

            KeyboardUtils.hideKeyboard(edtBoxRow);
            KeyboardUtils.hideKeyboard(edtBoxCol);

            edtBoxRow.clearFocus();
            edtBoxCol.clearFocus();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (row < 1 || col < 1) {
            Toast.makeText(this, "请输入正确的行列数", Toast.LENGTH_LONG).show();
            return;
        }
        if (row > 9 || col > 9) {
            Toast.makeText(this, "最多支持9行9列", Toast.LENGTH_LONG).show();
            return;
        }
        if (row == boxRowColRcylAdapter.getRow()
                && col == boxRowColRcylAdapter.getCol()) {
            //无变化
            return;
        }
        //缩减行列数可能会丢失数据，需确认
        if (!boxRowColRcylAdapter.isHookDataEmpty() && (row < boxRowColRcylAdapter.getRow() || col < boxRowColRcylAdapter.getCol())) {
            final int f_row = row;
            final int f_col = col;
            new AlertDialog.Builder(getBaseActivity())
                    .setTitle("提示信息")
                    .setMessage("缩减行列数可能会丢失数据，确定？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            powerBox.setRows(f_row);
                            powerBox.setCols(f_col);
                            initBoxRowColItems(true);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
            return;
        }
        this.powerBox.setRows(row);
        this.powerBox.setCols(col);
        initBoxRowColItems(true);
    }

    public void onClickScanBoxSwitchQRcode(View v) {
        final Intent intent = new Intent(getContext(), ScannerActivity.class);
        // key_mode 0 is used for each single bar code scan and 1 for the grid scan. A single scan
        // returns its text in the "result" extra, which onActivityResult reads.
        intent.putExtra("key_mode", 0);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_SWITCH_QR_CODE);
    }

    public void onClickScanBoxQRcode(View v) {
        final Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 0);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_QR_CODE);
    }

    public void onClickScanBoxItemQRcode(View v) {
        final Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 0);
        intent.putExtra("key_result_min_len", 7);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE);
    }

    /**
     * Sends all filled slots as a JSON list together with the grid size and a start slot. The
     * start slot is the selected one, or 1-1 when nothing is selected. The result returns as the
     * same kind of JSON list under key_fast_mode_ext_items and is placed slot by slot.
     */
    public void onClickScanBoxItemQRCodeFaster() {
        List<PowerBoxRowColRcylAdapter.RowAndCol> rowAndCols = boxRowColRcylAdapter.getItems();
        List<PowerBoxItem> hooks = new ArrayList<>();
        for (PowerBoxRowColRcylAdapter.RowAndCol rowAndCol : rowAndCols) {
            Object rowColItem = rowAndCol.getItem();
            if (rowColItem instanceof PowerBoxItem) {
                hooks.add((PowerBoxItem) rowColItem);
            }

        }
        String json = new Gson().toJson(hooks);
        final Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 1);

        intent.putExtra("key_fast_mode_row", boxRowColRcylAdapter.getRow());
        intent.putExtra("key_fast_mode_col", boxRowColRcylAdapter.getCol());
        intent.putExtra("key_result_min_len", 7);
        intent.putExtra("key_fast_mode_row_index", selectedRowCol == null ? 1 : selectedRowCol.getRowIndex());
        intent.putExtra("key_fast_mode_col_index", selectedRowCol == null ? 1 : selectedRowCol.getColIndex());
        intent.putExtra("key_fast_mode_ext_items", json);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE_FASTER);
    }

    void onClickChooseSuperHook() {
        final Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        // KEY_MODE 1 goes out with the request. The reply is read back through result_key_line_id
        // and result_key_point_id in the REQUEST_CODE_PICK_HOOK_ITEM_INFO case.
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    void onClickChooseRegionInfo() {
        final Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        // Requests a pick of type 2. The reply carries a number and a name, and onActivityResult
        // then looks the line up by that number.
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_PICK_REGION_INFO);
    }

    /**
     * With a nonzero log_id extra, the confirmed action deletes on the server and then locally.
     * Without one, it deletes only the local data.
     */
    public void onClickDelete(View v) {

        long log_id = getIntent().getLongExtra("log_id", 0);
        if (log_id != 0) {
            showTipsDialog(StringUtils.getString(R.string.tips_delete_server_and_local_data), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    actionDeleteServerData(log_id);
                }
            });
        } else {
            showTipsDialog(StringUtils.getString(R.string.tips_delete_local_data), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    actionDeleteLocalData();
                }
            });
        }
    }

    /**
     * Runs the request synchronously on the network executor. A null body shows the network error
     * toast, and a code other than 200 shows the server message; both are posted to the main
     * thread. Only a 200 goes on to the local delete. An IOException only prints its stack trace,
     * so the screen stays open.
     */
    private void actionDeleteServerData(final long log_id) {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq req = new DeleteLogReq();
                    // 8 is the same value that initInputData sets as the type of newly created
                    // points.
                    req.addData(log_id, 8);
                    BaseResp resp = ApiManager.getInstance().getPowerServer().
                            delLogData(req.buildHttpBody()).execute().body();
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                        return;
                    }
                    if (resp.getCode() != 200) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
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
     * Deletes the box on the disk executor. It then returns RESULT_OK on the main thread with a
     * deleted extra set to true, and closes the screen.
     */
    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PowerDataSource.getInstance(getContext()).delete(powerBox);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });

            }
        });
    }

    /**
     * The confirm action sits on the negative button labelled 删除, and cancel sits on the neutral
     * button. The callback runs only when one was given.
     */
    private void showTipsDialog(String msg, final DialogInterface.OnClickListener negativeBtnClickListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (negativeBtnClickListener != null) {
                            negativeBtnClickListener.onClick(dialog, which);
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
     * After confirmation, only the selected slot is emptied in memory. The stored items change on
     * the next save, which gathers only filled slots.
     */
    public void onClickDeleteBoxItem(View v) {
        if (selectedRowCol == null) {
            return;
        }
        if (!(selectedRowCol.getItem() instanceof PowerBoxItem)) {
            return;
        }
        PowerBoxItem userntity = (PowerBoxItem) selectedRowCol.getItem();
        String msg = String.format(Locale.ROOT, "确定拆除表位:%d-%d吗？", userntity.getRowIndex(), selectedRowCol.getColIndex());
        new AlertDialog.Builder(getActivity())
                .setMessage(msg)
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedRowCol.setItem(null);
                        showBoxItemInfo();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public PowerPoint getPowerPoint() {
        return powerPoint;
    }

    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }
    /**
     * Shared by save, with true for caching, and upload, with false for committing. Steps in
     * order: double-click guard, required line, remember the line number and box name, copy box
     * photo names back by slot name, gather the filled slots, then either skip or write.
     */
    @Override
    protected void save(boolean isSaveCache) {

        // A second call within the 1000 window passed to Utils.isDoubleClick is ignored.
        if (Utils.isDoubleClick(1000)) {
            return;
        }
        if (powerLine == null){
            Toast.makeText(getContext(),"还未设置归属线路/台区",Toast.LENGTH_SHORT).show();
            return;
        }
        // Written before the change check, so the remembered line and name update even when
        // nothing else is saved.
        SPUtil.saveString(getContext(),KEY_LAST_REGION_NUMBER,powerLine.getNumber());
        SPUtil.saveString(getContext(),KEY_LAST_NAME,powerBox.getName());
        List<SpecialPhotoRcylAdapter.PhotoItem> specialPhotos = boxPhotoAdapter.getItems();
        for (SpecialPhotoRcylAdapter.PhotoItem entity : specialPhotos) {
            if ("全貌".equals(entity.getName())) {
                powerBox.setImageFull(entity.getImg());
            } else if ("箱表关系".equals(entity.getName())) {
                powerBox.setImageItems(entity.getImg());
            } else if ("条码".equals(entity.getName())) {
                powerBox.setImageNumber(entity.getImg());
            } else if ("上级设备".equals(entity.getName())) {
                powerBox.setImageSuper(entity.getImg());
            }
        }
        List<PowerBoxItem> powerBoxItems = new ArrayList<>();
        List<PowerBoxRowColRcylAdapter.RowAndCol> rowAndCols = boxRowColRcylAdapter.getItems();
        for (PowerBoxRowColRcylAdapter.RowAndCol rowAndCol : rowAndCols) {
            Object rowColItem = rowAndCol.getItem();
            if (rowColItem instanceof PowerBoxItem) {
                powerBoxItems.add((PowerBoxItem) rowColItem);
            }
        }
        // Applies when none of the three checkUpdate calls reports a change. A cache save then
        // just closes the screen. An upload also just closes, but only if point, box and network
        // each have equal local and server times; otherwise the unchanged record still goes on to
        // commit.
        if(!(PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                || PowerDataSource.getInstance(getContext()).checkUpdate(powerBox, powerBoxItems)
                || PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork))) {
            if(isSaveCache || (powerPoint.getServerTime() == powerPoint.getLocalTime() && powerBox.getLocalTime() == powerBox.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime())) {
                Log.i(LOG_TAG, "无更新，直接退出！！！    本次操作是缓存本地???--->"+isSaveCache);
                finish();
                return;
            }
        }

        if (isSaveCache) {
            Log.i(LOG_TAG, "缓存本地--->");
            // The callbacks drive the progress dialog. An error shows its message, leaves the
            // screen open and closes the dialog through cancel(3_000).
            PowerDataSource.getInstance(getContext()).cacheBox(powerPoint, powerBox, powerBoxItems, powerNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String msg) {
                    progressMsgDialog.fail(msg);
                    progressMsgDialog.cancel(3_000);
                }

                @Override
                public void onFinish() {
                    progressMsgDialog.cancel();
                    // A finished cache save with isFlawSave set clears the flag first, then opens
                    // the flaw screen instead of closing.
                    if(isFlawSave) {
                        isFlawSave = false;
                        onClickAddFlaw(null);
                    } else {
                        finish();
                    }
                }
            });
        } else {
            Log.i(LOG_TAG, "提交云端--->");
            // A finished commit always closes the screen; isFlawSave is not read on this path.
            PowerDataSource.getInstance(getContext()).commitBox(powerPoint, powerBox, powerBoxItems, powerNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在提交..");
                }

                @Override
                public void onError(String msg) {
                    progressMsgDialog.fail(msg);
                    progressMsgDialog.cancel(3_000);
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
     * Records the target slot, then builds the file name and watermark from the line name, the box
     * name with #计量箱 appended once, the slot name and the capture time. Example: line A, box 12,
     * slot 全貌 gives A12#计量箱全貌_<yMdHm>.jpg before StringUtils.transformName, and the title
     * A12#计量箱全貌. The file goes under GPSToolBox/site, where viewing and album import also look.
     */
    public void capturePhotoBox(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingBoxPhoto = entity;
        // Latitude and longitude use %f here, six decimals, unlike the full precision shown in the
        // location field.
        String locationInfo = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String yMdHm = StringTools.sdf_ymdhm.format(date);
        String systemTime = StringTools.sdf_full.format(date);

        String boxNumber = powerBox.getName();
        if (TextUtils.isEmpty(boxNumber)) {
            boxNumber = "";
        }
        if (!boxNumber.endsWith("#计量箱")) {
            boxNumber += "#计量箱";
        }
        String fileName = String.format("%s%s%s_%s.jpg", powerBox.getChangerName(), boxNumber, entity.getName(), yMdHm);
        fileName = StringUtils.transformName(fileName);

        WatermarkConfig config = new WatermarkConfig();
        config.setTitle(String.format(Locale.ROOT, "%s%s%s", powerBox.getChangerName(), boxNumber, entity.getName()));
        config.setLocation(locationInfo);
        config.setSysTime(systemTime);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fileName);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this,
                REQUEST_CODE_CAPTURE_BOX_PHOTO,
                config);
    }

    /**
     * Same naming scheme for a meter slot, adding the selected row and column and the typed bar
     * code. Example: line A, box 12, slot 2-3, bar code 123 gives A12#计量箱-2-3-123_<yMdHm>.jpg, the
     * title A12#计量箱2-3电能表, and watermark rows 行列 2-3 and 条码 123. It reads the adapter's selection
     * directly.
     */
    public void capturePhotoBoxItem(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingBoxItemPhoto = entity;
        String boxItemNumber = edtBoxItemQrcodeInfo.getText().toString();

        String locationInfo = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String yMdHm = StringTools.sdf_ymdhm.format(date);
        String systemTime = StringTools.sdf_full.format(date);

        String boxNumber = powerBox.getName();
        if (TextUtils.isEmpty(boxNumber)) {
            boxNumber = "";
        }
        if (!boxNumber.endsWith("#计量箱")) {
            boxNumber += "#计量箱";
        }
        String fileName = String.format(Locale.ROOT, "%s%s-%d-%d-%s_%s.jpg",
                powerBox.getChangerName(),
                boxNumber,
                boxRowColRcylAdapter.getSelectedItem().getRowIndex(), boxRowColRcylAdapter.getSelectedItem().getColIndex(),
                boxItemNumber,
                yMdHm);
        fileName = StringUtils.transformName(fileName);

        WatermarkConfig config = new WatermarkConfig();
        config.setTitle(String.format(Locale.ROOT, "%s%s%d-%d%s",
                powerBox.getChangerName(),
                boxNumber,
                boxRowColRcylAdapter.getSelectedItem().getRowIndex(), boxRowColRcylAdapter.getSelectedItem().getColIndex(),
                "电能表"));
        config.setLocation(locationInfo);
        config.setSysTime(systemTime);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fileName);
        //加水印行列字段
        config.addCustom(new WatermarkConfig.SubItem("行列", String.format(Locale.ROOT, "%d-%d",
                selectedRowCol.getRowIndex(), selectedRowCol.getColIndex()
        ), false, false));
        config.addCustom(new WatermarkConfig.SubItem("条码", boxItemNumber, false, false));


        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this,
                REQUEST_CODE_CAPTURE_BOX_ITEM_PHOTO,
                config);
    }

    /**
     * Dispatches each result by request code inside one try that logs any exception. Cases that
     * return on a non-OK result skip the final super call. The bar code cases break instead and
     * still reach it, so check which applies when adding a case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(LOG_TAG, "onActivityResult " + "resultCode=" + resultCode + ", requestCode=" + requestCode);
        try {
            switch (requestCode) {
                case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    // Sets the upstream ids from the picker, reloads and shows the entities, then
                    // fills the distance from the chosen point.
                    long line_id = intent.getLongExtra("result_key_line_id", 0);
                    long point_id = intent.getLongExtra("result_key_point_id", 0);

                    powerNetwork.setSuperLineId(line_id);
                    powerNetwork.setSuperPointId(point_id);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                    calDistance(point_id);
                    break;
                case REQUEST_CODE_PICK_REGION_INFO:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    String region_number = intent.getStringExtra("number");
                    String region_name = intent.getStringExtra("name");
                    // The box keeps the returned number and name as given. powerLine is looked up
                    // by that number, and the network's line id follows the looked-up line.
                    powerBox.setChangerNumber(region_number);
                    powerBox.setChangerName(region_name);
                    PowerLine region = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(region_number);
                    powerLine = region;
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                    break;
                case REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE_FASTER:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    // Each returned item replaces whatever its slot held, found by the item's own
                    // indices. Items whose slot lookup returns null are ignored, and malformed
                    // JSON only prints a stack trace.
                    String  qrcodeFaster = intent.getStringExtra("key_fast_mode_ext_items");
                    Log.d(LOG_TAG,"快速扫描:"+qrcodeFaster);
                    if(!TextUtils.isEmpty(qrcodeFaster)) {
                        try {
                            List<PowerBoxItem> userlist = new Gson().fromJson(qrcodeFaster, new TypeToken<List<PowerBoxItem>>() {
                            }.getType());
                            if(userlist != null) {
                                for(PowerBoxItem user : userlist) {
                                    PowerBoxRowColRcylAdapter.RowAndCol rowAndCol = boxRowColRcylAdapter.getItem(user.getRowIndex(), user.getColIndex());
                                    if (rowAndCol != null) {
                                        rowAndCol.setItem(user);
                                    }
                                }
                                boxRowColRcylAdapter.notifyDataSetChanged();
                                showBoxItemInfo();

                            }

                        } catch(JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }


                    break;
                case REQUEST_CODE_CAPTURE_BOX_QR_CODE:
                    if (resultCode != Activity.RESULT_OK) {
                        break;
                    }
                    // The box bar code is stored directly only at exactly 21 characters. Otherwise
                    // the dialog lets the user rescan, which starts the same request again, or
                    // keep the scanned value anyway.
                    String qrCodeInfo = intent.getStringExtra("result");
                    if (qrCodeInfo.length() != NORMAL_LENGTH_FOR_BOX_BAR_CODE) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("扫描的条码 " + qrCodeInfo.length() + " 位，请确认是否保存？")
                                .setTitle("提示信息")
                                .setNegativeButton("重新扫码", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        onClickScanBoxQRcode(null);
                                    }
                                })
                                .setNeutralButton("保存", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        powerBox.setNumber(qrCodeInfo);
                                        showBoxInfoData();
                                    }
                                })
                                .show();
                        break;
                    }
                    powerBox.setNumber(qrCodeInfo);
                    showBoxInfoData();
                    break;

                case REQUEST_CODE_CAPTURE_BOX_SWITCH_QR_CODE:
                    if (resultCode != Activity.RESULT_OK) {
                        break;
                    }
                    // Same length rule as the box bar code, applied to the switch bar code.
                    String qrCodeInfo1 = intent.getStringExtra("result");
                    if (qrCodeInfo1.length() != NORMAL_LENGTH_FOR_BOX_BAR_CODE) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("扫描的条码 " + qrCodeInfo1.length() + " 位，请确认是否保存？")
                                .setTitle("提示信息")
                                .setNegativeButton("重新扫码", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        onClickScanBoxSwitchQRcode(null);
                                    }
                                })
                                .setNeutralButton("保存", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        powerBox.setSwitchNumber(qrCodeInfo1);
                                        showBoxInfoData();
                                    }
                                })
                                .show();
                        break;
                    }
                    powerBox.setSwitchNumber(qrCodeInfo1);
                    showBoxInfoData();
                    break;
                case REQUEST_CODE_CAPTURE_BOX_ITEM_QR_CODE:
                    if (resultCode != Activity.RESULT_OK) {
                        break;
                    }
                    // A meter bar code goes into the selected slot: its PowerBoxItem is updated,
                    // or a new one is created at the slot's indices. In the dialog's keep path, a
                    // missing selection is checked first and shown as a toast.
                    String boxItemInfo = intent.getStringExtra("result");
                    if (boxItemInfo.length() != NORMAL_LENGTH_FOR_BOX_BAR_CODE) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("扫描的条码 " + boxItemInfo.length() + " 位，请确认是否保存？")
                                .setTitle("提示信息")
                                .setNegativeButton("重新扫码", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        onClickScanBoxItemQRcode(null);
                                    }
                                })
                                .setNeutralButton("保存", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (selectedRowCol == null) {
                                            ToastUtils.showToast("请先选择表位");
                                            return;
                                        }

                                        Object rowColItem = selectedRowCol.getItem();
                                        if (rowColItem instanceof PowerBoxItem) {
                                            ((PowerBoxItem) rowColItem).setNumber(boxItemInfo);
                                        } else {
                                            PowerBoxItem hookItem = new PowerBoxItem();
                                            hookItem.setNumber(boxItemInfo);
                                            hookItem.setRowIndex(selectedRowCol.getRowIndex());
                                            hookItem.setColIndex(selectedRowCol.getColIndex());
                                            selectedRowCol.setItem(hookItem);
                                        }
                                        showBoxItemInfo();
                                    }
                                })
                                .show();
                        break;
                    }
                    Object rowColItem = selectedRowCol.getItem();
                    if (rowColItem instanceof PowerBoxItem) {
                        ((PowerBoxItem) rowColItem).setNumber(boxItemInfo);
                    } else {
                        PowerBoxItem hookItem = new PowerBoxItem();
                        hookItem.setNumber(boxItemInfo);
                        hookItem.setRowIndex(selectedRowCol.getRowIndex());
                        hookItem.setColIndex(selectedRowCol.getColIndex());
                        selectedRowCol.setItem(hookItem);
                    }
                    showBoxItemInfo();
                    break;
                case REQUEST_CODE_CAPTURE_BOX_PHOTO:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    try {
                        // The path extra is cut to its file name, so /x/GPSToolBox/site/a.jpg
                        // becomes a.jpg, because slots store bare names resolved under the site
                        // directory.
                        String path_capture_full = intent.getStringExtra("path");
                        String captureFileName_full = path_capture_full.substring(path_capture_full.lastIndexOf("/") + 1);
                        Log.d(LOG_TAG, "path=" + path_capture_full + "   name=" + captureFileName_full);
                        // After recreation the field is null, and the slot object comes from
                        // onGetTempCapturingSpecialPhoto.
                        if (capturingBoxPhoto == null) {
                            capturingBoxPhoto = onGetTempCapturingSpecialPhoto();
                        }
                        // A retake with a new name deletes the replaced file. A retake with the
                        // same name keeps the file, so the picture just written is not removed.
                        if (!captureFileName_full.equals(capturingBoxPhoto.getImg())) {
                            onDeletePhoto(capturingBoxPhoto.getImg());
                        }
                        capturingBoxPhoto.setImg(captureFileName_full);
                        boxPhotoAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case REQUEST_CODE_CAPTURE_BOX_ITEM_PHOTO:
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    try {
                        String path = intent.getStringExtra("path");
                        String captureFileName = path.substring(path.lastIndexOf("/") + 1);
                        // After the activity is recreated, both the photo slot and the selected
                        // meter slot are null. They are taken from the saved state.
                        if (capturingBoxItemPhoto == null) {
                            capturingBoxItemPhoto = onGetTempCapturingBoxPhoto();
                            selectedRowCol = boxRowColRcylAdapter.getItem(mSavedInstanceState.getInt("selectedRow"), mSavedInstanceState.getInt("selectedCol"));
                        }
                        if (!captureFileName.equals(capturingBoxItemPhoto .getImg())) {
                            onDeletePhoto(capturingBoxItemPhoto .getImg());
                        }
                        // updateRowColImage writes the name into both the slot's PowerBoxItem
                        // field and the photo slot.
                        updateRowColImage(captureFileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                //从相册里选择图片结果返回
                case 3333:
                    // ImageUtils turns the album intent into a file path; an empty path changes
                    // nothing.
                    String path_album_full = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, intent);
                    Log.d(LOG_TAG," path ="+path_album_full);
                    String boxImagePath =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if(!TextUtils.isEmpty(path_album_full)) {
                        // A picture outside the site directory is copied into it under its own
                        // file name, so it resolves like a camera photo; one already inside is
                        // used in place. Example: /DCIM/a.jpg is copied to GPSToolBox/site/a.jpg
                        // on external storage and stored as a.jpg. A failed copy changes nothing
                        // and shows a toast.
                        if (TextUtils.indexOf(path_album_full,boxImagePath) == -1){
                            String fileName = path_album_full.substring(path_album_full.lastIndexOf("/") + 1);
                            String newPath = boxImagePath + File.separator + fileName;
                            Log.d(LOG_TAG,"imagePath = "+path_album_full+"   name = "+fileName);
                            boolean copyResult = FileUtils.copy(path_album_full,newPath);
                            Log.d(LOG_TAG,"imageNewPath = "+newPath+"   name = "+fileName+" copyResult = "+copyResult);
                            if(copyResult){
                                // isEditBoxPhoto, set when the album was opened, decides whether a
                                // box photo slot or the selected meter slot receives the name.
                                if(isEditBoxPhoto){
                                    capturingBoxPhoto.setImg(fileName);
                                    boxPhotoAdapter.notifyDataSetChanged();
                                }else {
                                    updateRowColImage(fileName);
                                }
                            }else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        }else {
                            String fileName = path_album_full.substring(path_album_full.lastIndexOf("/") + 1);
                            Log.d(LOG_TAG,"path = "+path_album_full+"   name="+fileName);
                            if(isEditBoxPhoto){
                                capturingBoxPhoto.setImg(fileName);
                                boxPhotoAdapter.notifyDataSetChanged();
                            }else {
                                updateRowColImage(fileName);
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "onActivityResult error.", e);
        }
        // Reached after every case that breaks, and after a caught exception.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Writes a meter photo name into the selected slot, choosing the field by
     * capturingBoxItemPhoto's name: 电表条码 to image code, 连接关系 to image super, and anything else,
     * which is 全貌, to image number. An empty slot gets a new PowerBoxItem at its indices holding
     * only that image. A null path clears the field. Exceptions are printed, and the photo list
     * refreshes regardless.
     */
    private void updateRowColImage(String path) {
        try {
            Object rowColItem = selectedRowCol.getItem();
            if (rowColItem instanceof PowerBoxItem) {
                Log.i("xxx","--img-1->"+path);
                if(capturingBoxItemPhoto.getName().equals("电表条码")){
                    ((PowerBoxItem) rowColItem).setImageCode(path);
                }else if(capturingBoxItemPhoto.getName().equals("连接关系")){
                    ((PowerBoxItem) rowColItem).setImageSuper(path);
                }else {
                    ((PowerBoxItem) rowColItem).setImageNumber(path);
                }
            } else {
                Log.i("xxx","--img-2->"+path);
                PowerBoxItem hookItem = new PowerBoxItem();
                if(capturingBoxItemPhoto.getName().equals("电表条码")){
                    hookItem.setImageCode(path);
                }else if(capturingBoxItemPhoto.getName().equals("连接关系")){
                    hookItem.setImageSuper(path);
                }else {
                    hookItem.setImageNumber(path);
                }
                hookItem.setRowIndex(selectedRowCol.getRowIndex());
                hookItem.setColIndex(selectedRowCol.getColIndex());
                selectedRowCol.setItem(hookItem);
            }
            // The photo slot shows the same name at once, without rebuilding the list from the
            // item.
            capturingBoxItemPhoto.setImg(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boxItemPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Straight-line distance from the box's point to the picked upstream point through
     * Location.distanceBetween, whose first result is in meters. It is truncated to an int, so
     * 12.9 becomes 12, then stored on the box, shown in the field, and the distance row is made
     * visible. An unknown point id leaves the distance as it was.
     */
    private void calDistance(long point_id) {
        PowerPoint entity1 = PowerDataSource.getInstance(getContext()).getPointById(point_id);
        if (entity1 != null) {
            float[] distance = new float[2];
            Location.distanceBetween(powerPoint.getLat(), powerPoint.getLon(), entity1.getLat(), entity1.getLon(), distance);
            int distance_int = (int) distance[0];
            powerBox.setDistance(distance_int);
            edtDistance.setText(String.valueOf(distance_int));
            llDistance.setVisibility(View.VISIBLE);
        }
    }
}
