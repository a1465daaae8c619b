/*
 * Collects or edits one pole record and its photos. The record is made of a point, a pole, a
 * physical-pole record with its own point, and a network link to a line and an upstream hook
 * point. initInputData loads these from PowerDataSource by the intent's ids, or builds new ones
 * seeded from SharedPreferences. The widget listeners and text watchers then write every edit
 * straight into those objects, and onStart pushes the objects back into the widgets. Picker
 * activities return through onActivityResult to change the line, owner, hook or photos. save
 * either caches locally or commits to the server.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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
import com.lib.highvoltage.adapters.PolePictureRcylAdapter;
import com.lib.highvoltage.constants.Constants;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.DeleteLogReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.highvoltage.utils.PowerDaoEntityUtils;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.highvoltage.utils.StringTools;
import com.lib.highvoltage.view.ExpandRecyclerView;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 杆塔采集与编辑
 */
public class PowerAddPoleActivity extends BaseActivity {

    private static final String TAG = "PowerAddPoleActivity";
    /**
     * Values for KEY_MODE. MODE_VALUE_SIMPLE hides the non-simple and hook sections in initView
     * and gives a new pole the simple-mode title.
     */
    public static final int MODE_VALUE_NONE = 0, MODE_VALUE_SIMPLE = 1;
    /**
     * KEY_MODE_SIMPLE_B is the same string as KEY_MODE, so both constants read the same extra.
     */
    public static final String KEY_MODE = "key_mode", KEY_MODE_SIMPLE_B = KEY_MODE;
    private int mode = MODE_VALUE_NONE;
    /**
     * Values for KEY_TYPE. TYPE_VALUE_PRIVATE only marks a freshly built physical pole as
     * privately owned in initInputData; a stored one keeps its own ownership.
     */
    public static final int TYPE_VALUE_PUBLIC = 0, TYPE_VALUE_PRIVATE = 1;
    /**
     * Request codes that onActivityResult switches on. The album result is handled there under a
     * separate case.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004, REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011, REQUEST_CODE_PICK_ASSETS_OWNER_INFO = 10012, REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    private int type = TYPE_VALUE_PUBLIC;
    boolean isSimpleMode() {
        return mode == MODE_VALUE_SIMPLE;
    }
    boolean isPrivateType() {
        return type == TYPE_VALUE_PRIVATE;
    }
    public static final String KEY_TYPE = "key_type";
    /**
     * The pole's own point. Its coordinates come from the intent, the location field or the
     * refresh button, and save copies them onto phyPoint.
     */
    private PowerPoint powerPoint;
    /**
     * Point of the physical pole. When none is stored, it is built from the same intent
     * coordinates as powerPoint.
     */
    private PowerPoint phyPoint;
    private PowerPole powerPole;
    /**
     * Physical attributes edited by most widgets. A new one is seeded from the last saved phy
     * type, line type and line model.
     */
    private PowerPhyPole powerPhyPole;
    /**
     * Links the pole to its line (lineId) and to an upstream hook (superLineId, superPointId).
     * powerLine and the three super fields below cache the rows for these ids.
     */
    private PowerNetwork powerNetwork;

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    LinearLayout llNotSimpleParent, llSurperHookpointParent;
    EditText edtNumber, edtHigh, edtLocation, edtDesc, edtAssetsOwnerNumber, edtAssetsOwnerName, edtDistance, edtCorss, edtStay;

    Spinner spinnerPhyType;
    Spinner spinnerLineModel;

    TextView tvTansline, tvSuperHook;
    ImageView ivChooseTansline, ivChooseSuperHook;

    Spinner spinnerNatureType;
    RadioGroup radioGroupOnePoleManyLine;
    RadioButton radioManyLineType0, radioManyLineType1,radioManyLineType2;
    RadioGroup rgLineType;
    RadioButton radioOwner0, radioOwner1;
    RadioGroup radioOwner;
    ExpandRecyclerView rcylPhotos;
    PolePictureRcylAdapter boxPhotoAdapter;
    LinearLayout llAssetsOwnerInfo;
    Button btnUpload, btnAddFlaw;
    /**
     * Adapter index of the slot being photographed, so only that item is refreshed when the camera
     * returns.
     */
    private int picturePosition;
    /**
     * One box per equipment type. Each box writes its own contain flag on powerPhyPole and redraws
     * the marker icon.
     */
    CheckBox cbPillar, cbFuse, cbKnife, cbArrester, cbGroundRing, cbOther, cbFault, cbExpel, cbTtu, cbFtu;
    ImageView ivIconMark;
    // 上级Hook相关信息
    private PowerLine powerLine;
    /**
     * Cached rows for powerNetwork's super ids, refreshed by initNetworkEntity and shown by
     * showTransLineIAndSuperNetworkInfo. networkSuperPointEntity holds whatever getPointEntity
     * returns and is only passed to PowerDaoEntityUtils.getName.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;
    LinearLayout llDistance;

    /**
     * SharedPreferences keys. save writes them and initInputData reads them to prefill the next
     * new pole, for example the last number that autoAddOne increments.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number", KEY_LAST_NAME = "s_pole_number", KEY_LAST_PHY = "s_pole_phy", KEY_LAST_PHY_LINE_TYPE = "s_pole_phy_line_type", KEY_LAST_PHY_LINE_MODEL = "s_pole_phy_line_model";

    private ProgressMsgDialog progressMsgDialog;
    /**
     * Photo slot waiting for a camera or album result. It is handed to the base class through
     * onSaveCapturingPowerPicture.
     */
    PowerPicture capturingPhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model objects are built before any view exists, because initView, changeIconMarkView
        // and initPhotoData read them.
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_pole);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        // Watchers are attached before onStart fills the fields. Each setText in showPoleInfo is
        // therefore parsed and written back into the same model field.
        initTextWatcher();
        // The adapter must exist before initPhotoData adds slots to it.
        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected PowerNetwork onGetPowerNetwork() {
        return powerNetwork;
    }

    @Override
    protected PowerPicture onSaveCapturingPowerPicture() {
        super.onSaveCapturingPowerPicture();
        return capturingPhoto;
    }

    @Override
    protected ArrayList<PowerPicture> onSavePowerPictureList() {
        super.onSavePowerPictureList();
        // Returns the adapter's own list rather than a new one, so saved state holds the current
        // slots with their urls.
        return (ArrayList<PowerPicture>) boxPhotoAdapter.getItems();
    }

    /**
     * Missing extras read as 0. An id of 0 means a new point is built, and a log_id of 0 is stored
     * on the pole as is.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        mode = intent.getIntExtra(KEY_MODE, MODE_VALUE_NONE);
        type = intent.getIntExtra(KEY_TYPE, TYPE_VALUE_PUBLIC);
        long id = intent.getLongExtra("id", 0);
        long logId = intent.getLongExtra("log_id", 0);
        // 1.点位相关信息
        if (id != 0) {
            // A stored point is looked up only for a nonzero id.
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // With no stored point, a new one is placed at the intent's lat, lon and alt. Each value
        // defaults to 0 when absent, and the point is stamped with the current local time.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0d);
            double lon = intent.getDoubleExtra("lon", 0d);
            double alt = intent.getDoubleExtra("alt", 0d);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(3);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // 2.杆塔相关信息
        if (powerPoint.getId() != 0) {
            // The pole is looked up by point id only when the point already exists in storage.
            powerPole = PowerDataSource.getInstance(getContext()).powerPoleDao().selectByPointId(powerPoint.getId());
        }
        if (powerPole == null) {
            Log.w("wgg", "PowerPole 未发现 ,  point_id=" + powerPoint.getId());
            // The suggested number is derived by StringUtils.autoAddOne from the number saved
            // under KEY_LAST_NAME by the previous save.
            powerPole = new PowerPole();
            // 默认将上次输入的名称带出来，自动+1
            powerPole.setNumber(StringUtils.autoAddOne(SPUtil.getStringValue(getContext(), KEY_LAST_NAME)));
        }
        // The intent's log id always overwrites the stored one, including 0 when the extra is
        // absent.
        powerPole.setLogId(logId);
        // 3.杆塔属性相关信息
        if (powerPole.getPhyPoleId() != 0) {
            powerPhyPole = PowerDataSource.getInstance(getContext()).powerPhyPoleDao().selectById(powerPole.getPhyPoleId());
        }
        if (powerPhyPole == null) {
            powerPhyPole = new PowerPhyPole();
            int lastPhyType = SPUtil.getIntValue(getContext(), KEY_LAST_PHY);
            // A negative stored phy type falls back to 3. Any stored value of 0 or more is reused
            // as is.
            powerPhyPole.setPhyType(lastPhyType >= 0 ? lastPhyType : 3);
            powerPhyPole.setLineType(SPUtil.getIntValue(getContext(), KEY_LAST_PHY_LINE_TYPE, 0));
            powerPhyPole.setLineModel(SPUtil.getStringValue(getContext(), KEY_LAST_PHY_LINE_MODEL));
            if (isPrivateType()) {
                powerPhyPole.setAssetsPrivate(true);
            }
        }
        // The physical pole's point is loaded only when its point id is nonzero. Otherwise the
        // fallback below builds it from the intent coordinates.
        if (powerPhyPole.getPointId() != 0) {
            phyPoint = PowerDataSource.getInstance(getContext()).getPointById(powerPhyPole.getPointId());
        }
        if (phyPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0d);
            double lon = intent.getDoubleExtra("lon", 0d);
            double alt = intent.getDoubleExtra("alt", 0d);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            phyPoint = new PowerPoint();
            phyPoint.setType(2);
            phyPoint.setLat(lat);
            phyPoint.setLon(lon);
            phyPoint.setAlt(alt);
            phyPoint.setAccuracy(accuracy);
            phyPoint.setLocalTime(System.currentTimeMillis());
        }

        // 4.点位关联信息
        powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        // With no stored link, the upstream hook is guessed from the previous session. The first
        // attempt uses the last saved point id together with the line saved under
        // KEY_LAST_REGION_NUMBER.
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
            PowerPole lastPowerPole = null;
            // lastLine is needed by both branches below. Without it, neither branch sets a hook.
            PowerLine lastLine = PowerDataSource.getInstance(getContext()).getLineByNumber(SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER));
            PowerPoint lastPoint = PowerDataSource.getInstance(getContext()).getPointById(getLastPointId());
            // When the last point resolves, the hook is set only if the line also resolves. The
            // pole-number search below is then skipped either way.
            if (lastPoint != null) {
                if (lastLine != null) {
                    powerNetwork.setSuperLineId(lastLine.getId());
                    powerNetwork.setSuperPointId(lastPoint.getId());
                }
            } else {
                // 发现下级支线=》如果有多跟 && 录入的最近有在关联表找到记录=》显示
                List<PowerPole> list = PowerDataSource.getInstance(getContext()).powerPoleDao().selectByAllNumber(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
                // Otherwise, poles whose number equals the last saved number are searched. A
                // single match is taken directly. With several matches, the loop does not stop
                // early, so it keeps the last pole that has a network row on the last line.
                if (list.size() == 1) {
                    lastPowerPole = list.get(0);
                } else if (list.size() > 1) {
                    if (lastLine != null) {
                        for (PowerPole item : list) {
                            if (PowerDataSource.getInstance(getContext()).powerNetworkDao().selectBy(lastLine.getId(), item.getPointId()) != null) {
                                lastPowerPole = item;
                            }
                        }
                    }
                }
                Log.d(TAG, "initInputData lastPowerPole " + JsonPrinter.printf(lastPowerPole) + " lastLine = " + JsonPrinter.printf(lastLine));
                // Example: two poles numbered 12, where only the second has a network row on the
                // last line, give that pole's point id as superPointId.
                if (lastPowerPole != null && lastLine != null) {
                    powerNetwork.setSuperLineId(lastLine.getId());
                    powerNetwork.setSuperPointId(lastPowerPole.getPointId());
                }
            }
        }
        // Loads the line, super line and super point rows for the ids chosen so far.
        initNetworkEntity();

        // 5.新建杆塔默认使用上次的台区/线路
        if (powerPole.getId() == 0) {
            // Only a new pole (id 0) takes the last-used line.
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lastPowerLine = PowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            // A type 2 line makes the pole private, with the line's number and name as owner.
            // Otherwise, the line named by hookLineNumber is checked for type 2 and supplies the
            // owner instead.
            if (lastPowerLine != null) {
                this.powerLine = lastPowerLine;
                powerNetwork.setLineId(lastPowerLine.getId());
                if(this.powerLine.getType() == 2) {
                    powerPhyPole.setAssetsPrivate(true);
                    powerPhyPole.setAssetsOwnerNumber(this.powerLine.getNumber());
                    powerPhyPole.setAssetsOwnerName(this.powerLine.getName());
                } else {
                    PowerLine transPowerLine =
                            PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(this.powerLine.getHookLineNumber());
                    if(transPowerLine != null && transPowerLine.getType() == 2) {
                        powerPhyPole.setAssetsPrivate(true);
                        powerPhyPole.setAssetsOwnerNumber(transPowerLine.getNumber());
                        powerPhyPole.setAssetsOwnerName(transPowerLine.getName());
                    }
                }

            }
        }

        // 恢复保存的关联数据
        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();
        // Values from saved state override everything above, replacing the line id and both hook
        // ids.
        if (restorePowerNetwork != null) {
            this.powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());
            powerNetwork.setLineId(restorePowerNetwork.getLineId());
            powerNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            powerNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(restorePowerNetwork) + " powerLine = " + JsonPrinter.printf(this.powerLine));
            // If the saved line id no longer resolves, the method stops here. The owner defaults
            // and the entity refresh below are skipped, and the line label later shows the red
            // not-found text.
            if (this.powerLine == null) {
                Log.d(TAG, "initInputData restorePowerNetwork powerLine == null, so return. ");
                return;
            }
            if(this.powerLine.getType() == 2) {
                powerPhyPole.setAssetsPrivate(true);
                powerPhyPole.setAssetsOwnerNumber(this.powerLine.getNumber());
                powerPhyPole.setAssetsOwnerName(this.powerLine.getName());
            } else {
                PowerLine transPowerLine =
                        PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(this.powerLine.getHookLineNumber());
                if(transPowerLine != null && transPowerLine.getType() == 2) {
                    powerPhyPole.setAssetsPrivate(true);
                    powerPhyPole.setAssetsOwnerNumber(transPowerLine.getNumber());
                    powerPhyPole.setAssetsOwnerName(transPowerLine.getName());
                }
            }

            // Refreshes the cached rows for the restored ids.
            initNetworkEntity();
        }
    }

    @Override
    protected void onStart() {
        // Runs each time the activity becomes visible, so every field is redrawn from the model.
        // The text watchers then write the same values back.
        super.onStart();
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
        // Distance is recomputed only when both hook ids are set. It overwrites any typed distance
        // with the straight-line meters.
        if (powerNetwork != null && powerNetwork.getSuperPointId() != 0 && powerNetwork.getSuperLineId() != 0) {
            calDistance(powerNetwork.getSuperPointId());
        }
    }

    /**
     * Each cached row is reloaded only when it is missing or its id differs from powerNetwork, and
     * only for a nonzero id. A zero id leaves the old cache untouched, which is why clearSuperHook
     * nulls the caches itself.
     */
    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The entity is fetched for the point just loaded, and its name is what the hook
                // label shows.
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    /**
     * Runs after the user confirms the dialog opened from tvSuperHook. lineId is left as it is.
     */
    private void clearSuperHook() {
        if (powerNetwork == null) {
            Log.e(TAG, "clearSuperHook null");
            return;
        }
        // Both super ids drop to 0, which initNetworkEntity treats as nothing to load.
        powerNetwork.setSuperLineId(0l);
        powerNetwork.setSuperPointId(0l);
        networkSuperLineEntity = null;
        networkSuperPoint = null;
        networkSuperPointEntity = null;
        initNetworkEntity();
        showTransLineIAndSuperNetworkInfo();
    }

    /**
     * Must run before initView and the watchers, which use every field assigned here.
     */
    void findView() {
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        btnDelete = findViewById(R.id.btnDelete);
        edtNumber = findViewById(R.id.edt_number);
        edtHigh = findViewById(R.id.edt_high);
        spinnerPhyType = findViewById(R.id.spinner_phy_type);
        spinnerNatureType = findViewById(R.id.spinner_nature_type);
        radioManyLineType0 = findViewById(R.id.radio_many_line_type_0);
        radioManyLineType1 = findViewById(R.id.radio_many_line_type_1);
        radioManyLineType2 = findViewById(R.id.radio_many_line_type_2);
        rgLineType = findViewById(R.id.radioGroup_line_type);
        radioGroupOnePoleManyLine = findViewById(R.id.radioGroup_one_pole_many_line);
        rcylLines = findViewById(R.id.rcyl_lines);
        edtLocation = findViewById(R.id.edt_location);
        edtDesc = findViewById(R.id.edt_desc);
        rcylPhotos = findViewById(R.id.rcyl_photos);
        radioOwner0 = findViewById(R.id.radio_owner_0);
        radioOwner1 = findViewById(R.id.radio_owner_1);
        radioOwner = findViewById(R.id.radio_owner);
        edtAssetsOwnerNumber = findViewById(R.id.edt_assets_owner_number);
        edtAssetsOwnerName = findViewById(R.id.edt_assets_owner_name);
        llAssetsOwnerInfo = findViewById(R.id.ll_assets_owner_info);
        llNotSimpleParent = findViewById(R.id.ll_not_simple_parent);
        llSurperHookpointParent = findViewById(R.id.ll_surper_hookpoint_parent);
        tvTansline = findViewById(R.id.tv_tansline);
        ivChooseTansline = findViewById(R.id.iv_choose_tansline);
        tvSuperHook = findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = findViewById(R.id.iv_choose_super_hook);
        edtDistance = findViewById(R.id.edt_distance);
        llDistance = findViewById(R.id.ll_distance);
        edtCorss = findViewById(R.id.edt_corss);
        edtStay = findViewById(R.id.edt_stay);
        btnUpload = findViewById(R.id.btnUpload);
        btnAddFlaw = findViewById(R.id.btnAddFlaw);
        cbPillar = findViewById(R.id.cb_type_pillar);
        cbFuse = findViewById(R.id.cb_type_fuse);
        cbKnife = findViewById(R.id.cb_type_knife);
        cbOther = findViewById(R.id.cb_type_other);
        cbArrester = findViewById(R.id.cb_type_arrester);
        cbGroundRing = findViewById(R.id.cb_type_ground_ring);
        spinnerLineModel = findViewById(R.id.spinner_line_model);
        cbExpel = findViewById(R.id.cb_type_expel);
        cbFault = findViewById(R.id.cb_type_fault);
        cbTtu = findViewById(R.id.cb_type_ttu);
        cbFtu = findViewById(R.id.cb_type_ftu);
        ivIconMark = findViewById(R.id.iv_icon_mark);
    }

    /**
     * An existing pole (id > 0) gets the edit title and a visible delete button. A new pole gets a
     * mode-specific title and no delete button.
     */
    private void initView() {
        if (powerPole.getId() > 0) {
            layoutStatusBarTitle.setText("杆塔编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            if (isSimpleMode()) {
                layoutStatusBarTitle.setText("杆塔采集·简易模式");
            } else {
                layoutStatusBarTitle.setText("杆塔采集·专业模式");
            }
            btnDelete.setVisibility(View.GONE);
        }
        if (isSimpleMode()) {
            // 简单模式
            llNotSimpleParent.setVisibility(View.GONE);
            // The hook row is hidden as well, so simple mode saves whatever hook initInputData
            // guessed.
            llSurperHookpointParent.setVisibility(View.GONE);
        }
        if(HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            // 个人版隐藏上传
            btnUpload.setVisibility(View.GONE);
        }
        // The add-flaw button is hidden here in every mode.
        btnAddFlaw.setVisibility(View.GONE);
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PowerAddPoleActivity.this.finish();
            }
        });
        radioOwner.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking radioOwner1 makes the pole private and shows the owner panel. Any other
                // id makes it public and hides the panel.
                powerPhyPole.setAssetsPrivate(checkedId == radioOwner1.getId());
                showOrHideChangerOwnerInfoView(powerPhyPole.isAssetsPrivate());
            }
        });
        radioGroupOnePoleManyLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only radioManyLineType1 counts as many-line. radioManyLineType0 and
                // radioManyLineType2 both store false.
                powerPhyPole.setManyLine(checkedId == radioManyLineType1.getId());
            }
        });
        spinnerPhyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner shows display names, so the key is found by matching the name
                // against POLE_PHY_TYPE_MAP values. With no match, phyType keeps its previous
                // value and a warning is logged.
                String selectedItemName = (String) spinnerPhyType.getSelectedItem();
                Set<Map.Entry<Integer, String>> entries = Constants.POLE_PHY_TYPE_MAP.entrySet();
                for (Map.Entry<Integer, String> entry : entries) {
                    if (TextUtils.equals(entry.getValue(), selectedItemName)) {
                        powerPhyPole.setPhyType(entry.getKey());
                        Log.d(TAG, "spinnerPhyType onItemSelected find selectedItemName = " + selectedItemName + " key = " + entry.getKey());
                        return;
                    }
                }
                Log.w(TAG, "spinnerPhyType onItemSelected not find selectedItemName = " + selectedItemName + " position = " + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spinnerNatureType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItemName = (String) spinnerNatureType.getSelectedItem();
                // The nature type is stored as the spinner position, so the order of the spinner
                // items is the stored encoding. showPoleInfo selects by the same number.
                powerPhyPole.setNatureType(position);
                Log.d(TAG, "spinnerNatureType onItemSelected selectedItemName = " + selectedItemName + " position = " + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        rgLineType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The three known ids map to 0, 1 and 2, and any other id leaves the line type
                // unchanged. showPoleInfo reads the value back as child lineType + 1 of the group.
                if (checkedId == R.id.radio_line_type_0) {
                    powerPhyPole.setLineType(0);
                } else if (checkedId == R.id.radio_line_type_1) {
                    powerPhyPole.setLineType(1);
                } else if (checkedId == R.id.radio_line_type_2) {
                    powerPhyPole.setLineType(2);
                }
            }
        });
        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
        // 清除上级
        tvSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty label means no hook is set, so there is nothing to clear.
                if (TextUtils.isEmpty(tvSuperHook.getText().toString())) {
                    return;
                }
                HighvoltageSettings.getInstance().showOperationDialog(PowerAddPoleActivity.this.getSupportFragmentManager(), "操作提示", "是否清除上级节点？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearSuperHook();
                    }
                });
            }
        });
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hook can only be picked after a line has been chosen.
                if (powerLine == null) {
                    ToastUtils.showToast("请先选择所属线路或台区");
                    return;
                }
                onClickChooseHookItem();
            }
        });
        cbPillar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user taps pass this check. The setChecked calls in showPoleInfo do not, so
                // redrawing the form neither rewrites the flag nor redraws the marker. The same
                // guard is used on every box below.
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainPillar(isChecked);
                changeIconMarkView();
            }
        });
        cbFuse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainFuse(isChecked);
                changeIconMarkView();
            }
        });
        cbKnife.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainKnife(isChecked);
                changeIconMarkView();
            }
        });
        cbArrester.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainArrester(isChecked);
                changeIconMarkView();
            }
        });
        cbGroundRing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainGroundRing(isChecked);
                changeIconMarkView();
            }
        });
        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainOther(isChecked);
                changeIconMarkView();
            }
        });
        cbFault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainFault(isChecked);
                changeIconMarkView();
            }
        });
        cbExpel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainExpel(isChecked);
                changeIconMarkView();
            }
        });
        cbTtu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainTtu(isChecked);
                changeIconMarkView();
            }
        });
        cbFtu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                powerPhyPole.setContainFtu(isChecked);
                changeIconMarkView();
            }
        });

        // Draws the marker once for the loaded flags.
        changeIconMarkView();
    }

    /**
     * Picks a colored marker when exactly one of pillar, fuse or ground ring is checked and knife,
     * arrester and other are also off. Fault, expel, ttu and ftu are not consulted. Example:
     * pillar plus ttu gives yellow, while pillar plus fuse gives the default marker.
     */
    private void changeIconMarkView() {
        int result = R.drawable.marker_pole_low;
        if (powerPhyPole.isContainPillar() && !powerPhyPole.isContainFuse() && !powerPhyPole.isContainKnife() && !powerPhyPole.isContainArrester() && !powerPhyPole.isContainGroundRing() && !powerPhyPole.isContainOther()) {
            result = R.drawable.marker_pole_low_yellow;
        } else if (powerPhyPole.isContainFuse() && !powerPhyPole.isContainPillar() && !powerPhyPole.isContainKnife() && !powerPhyPole.isContainArrester() && !powerPhyPole.isContainGroundRing() && !powerPhyPole.isContainOther()) {
            result = R.drawable.marker_pole_low_red;
        } else if (powerPhyPole.isContainGroundRing() && !powerPhyPole.isContainPillar() && !powerPhyPole.isContainFuse() && !powerPhyPole.isContainKnife() && !powerPhyPole.isContainArrester() && !powerPhyPole.isContainOther()) {
            result = R.drawable.marker_pole_low_green;
        }
        ivIconMark.setImageResource(result);
    }

    ExpandRecyclerView rcylLines;

    void initTextWatcher() {
        // Parses "lat,lon,alt", whether typed by the user or set by showLocationData. "30.5,
        // 114.2, 20" gives all three values. "30.5" gives lat 30.5 with lon and alt 0. "30.5,x,20"
        // stops at lon, so lon and alt are 0. An unparsable lat leaves all three 0. An empty field
        // changes nothing.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputLocation = s.toString();
                if (TextUtils.isEmpty(inputLocation)) {
                    return;
                }
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] split = inputLocation.split(",");
                    lat = Double.parseDouble(split[0].trim());
                    // The inner try keeps a valid lat when lon or alt is missing or malformed.
                    try {
                        lon = Double.parseDouble(split[1].trim());
                        alt = Double.parseDouble(split[2].trim());
                    } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ignore) {
                    }
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ignore) {
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerPole.setDesc(s.toString());
            }
        });
        edtNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The number is also read by capturePhoto for names and by the empty-number check
                // before capture.
                powerPole.setNumber(s.toString());
            }
        });
        edtHigh.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text that is not an integer, including an empty field, stores 0. The same rule
                // holds for the distance, cross and stay fields below.
                int high = 0;
                try {
                    high = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerPhyPole.setHigh(high);
            }
        });
        edtAssetsOwnerNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerPhyPole.setAssetsOwnerNumber(s.toString());
            }
        });
        edtAssetsOwnerName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerPhyPole.setAssetsOwnerName(s.toString());
            }
        });
        edtDistance.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int distance = 0;
                try {
                    distance = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerPhyPole.setDistance(distance);
            }
        });
        edtCorss.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int corss = 0;
                try {
                    corss = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerPhyPole.setCorssCount(corss);
            }
        });
        edtStay.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int stay = 0;
                try {
                    stay = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerPhyPole.setStayCount(stay);
            }
        });
    }

    /**
     * Shows the photo slots in a four-column vertical grid.
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        final GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new PolePictureRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new PolePictureRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final PowerPicture entity) {
                // An empty slot goes straight to the camera, but only once a pole number exists,
                // since capturePhoto builds the file name and watermark title from it.
                if (TextUtils.isEmpty(entity.getUrl())) {
                    if (TextUtils.isEmpty(powerPole.getNumber())) {
                        Toast.makeText(getBaseActivity(), "杆号未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 拍照
                    picturePosition = position;
                    // picturePosition is set first so the camera result refreshes this slot.
                    capturePhoto(entity);
                } else {
                    // A slot that already has a photo offers preview, retake, album and delete, in
                    // that listener order.
                    showImageOptionDialog(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // 预览
                                                  String photoUrl = entity.getUrl();
                                                  // Urls are bare file names resolved under
                                                  // GPSToolBox/site on external storage. For "a.jpg"
                                                  // the path is <storage root>/GPSToolBox/site/a.jpg.
                                                  String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", photoUrl);
                                                  File fileExist = new File(path);
                                                  // Only local names are checked on disk. An http url
                                                  // goes straight to the browser.
                                                  if (photoUrl != null && !photoUrl.startsWith("http") && !fileExist.exists()) {
                                                      Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                                      return;
                                                  }
                                                  // The browser gets every slot's full path and opens
                                                  // at this slot's position.
                                                  ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();
                                                  Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                                  intent.putStringArrayListExtra("imgs", imgs);
                                                  intent.putExtra("position", position);
                                                  startActivity(intent);
                                              }
                                          }, new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // 拍照
                                                  picturePosition = position;
                                                  capturePhoto(entity);
                                              }
                                          }, new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // 相册选择
                                                  capturingPhoto = entity;
                                                  // The slot is stored before the album opens, because
                                                  // the album result arrives without a position and
                                                  // writes into capturingPhoto.
                                                  ImageUtils.startPhotoAlbum(PowerAddPoleActivity.this);
                                              }
                                          }, new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  // 删除
                                                  onDeletePhoto(entity.getUrl());
                                                  // The file is removed through onDeletePhoto before
                                                  // the url is cleared, leaving an empty slot that
                                                  // keeps its label.
                                                  entity.setUrl(null);
                                                  boxPhotoAdapter.notifyDataSetChanged();
                                              }
                                          }
                    );
                }

            }
        });
    }

    /**
     * Pictures from onGetTempPowerPictureList take precedence over the database whenever that list
     * is non-empty.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        // 数据库内照片
        List<PowerPicture> listDb = PowerDataSource.getInstance(getContext()).powerPictureDao().selectByPoleId(powerPole.getId());
        List<PowerPicture> listTemp = onGetTempPowerPictureList();
        List<PowerPicture> listAll;
        if (listTemp == null || listTemp.size() == 0) {
            listAll = listDb;
        } else {
            listAll = listTemp;
            Log.d(TAG, "initPhotoData use onGetTempPowerPictureList data");
        }

        // Adds six labeled placeholders when neither source has any picture.
        if (listAll.isEmpty()) {
            // 全没有
            PowerPicture powerPicture;
            powerPicture = new PowerPicture();
            powerPicture.setLable("全貌");
            boxPhotoAdapter.add(powerPicture);
            powerPicture = new PowerPicture();
            powerPicture.setLable("杆头");
            boxPhotoAdapter.add(powerPicture);
            powerPicture = new PowerPicture();
            powerPicture.setLable("铭牌");
            boxPhotoAdapter.add(powerPicture);
            powerPicture = new PowerPicture();
            powerPicture.setLable("大号侧");
            boxPhotoAdapter.add(powerPicture);
            powerPicture = new PowerPicture();
            powerPicture.setLable("小号侧");
            boxPhotoAdapter.add(powerPicture);
            powerPicture = new PowerPicture();
            powerPicture.setLable("杆身");
            boxPhotoAdapter.add(powerPicture);
        } else {
            // Builds the same six slots in fixed order, filling each with the first picture whose
            // label matches. Example: stored 铭牌 and 杆身 give placeholders at positions 0, 1, 3 and
            // 4 and the stored pictures at 2 and 5. A picture with any other label is not shown.
            String[] names = new String[]{"全貌", "杆头", "铭牌", "大号侧", "小号侧", "杆身",};
            outter:
            for (String name : names) {
                for (PowerPicture entity : listAll) {
                    if (name.equals(entity.getLable())) {
                        boxPhotoAdapter.add(entity);
                        continue outter;
                    }
                }
                PowerPicture temp = new PowerPicture();
                temp.setLable(name);
                boxPhotoAdapter.add(temp);
            }
        }
    }

    /**
     * Copies the model into every widget. The radio listeners fire on these programmatic changes
     * and store the same values again.
     */
    void showPoleInfo() {
        edtNumber.setText(powerPole.getNumber());
        edtDesc.setText(powerPole.getDesc());
        // The line model is selected by matching its text in pole_line_mode. No match, or an empty
        // model, leaves the position at -1.
        int lineModelPosition = -1;
        if (!TextUtils.isEmpty(powerPhyPole.getLineModel())) {
            String[] lineModelArray = getResources().getStringArray(R.array.pole_line_mode);
            for (int i = 0; i < lineModelArray.length; i++) {
                if (TextUtils.equals(lineModelArray[i], powerPhyPole.getLineModel())) {
                    lineModelPosition = i;
                    break;
                }
            }
        }
        spinnerLineModel.setSelection(lineModelPosition);
        Log.d(TAG, "showPoleInfo lineModel = " + powerPhyPole.getLineModel() + " position = " + lineModelPosition);
        spinnerLineModel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String lineMode = (String) spinnerLineModel.getSelectedItem();
                Log.d(TAG, "spinnerLineModel onItemSelected value = " + lineMode + " position = " + position);
                // Position 0 is never stored, so choosing the first item keeps the previous line
                // model.
                if (position == 0) {
                    Log.d(TAG, "spinnerLineModel onItemSelected position == 0 ignore.");
                    return;
                }
                powerPhyPole.setLineModel(lineMode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The height is written as a plain integer with Locale.ROOT, so the watcher's
        // Integer.parseInt reads it back unchanged.
        edtHigh.setText(String.format(Locale.ROOT, "%d", powerPhyPole.getHigh()));
        // The phy type goes from key to display name through POLE_PHY_TYPE_MAP, then to an index
        // in pole_phy_types. A key missing from the map gives -1.
        String phyTypeName = Constants.POLE_PHY_TYPE_MAP.get(powerPhyPole.getPhyType());
        int polePhyTypePosition = -1;
        if (!TextUtils.isEmpty(phyTypeName)) {
            String[] expelTypeArray = getResources().getStringArray(R.array.pole_phy_types);
            for (int i = 0; i < expelTypeArray.length; i++) {
                if (TextUtils.equals(expelTypeArray[i], phyTypeName)) {
                    polePhyTypePosition = i;
                    break;
                }
            }
        }
        spinnerPhyType.setSelection(polePhyTypePosition);
        Log.d(TAG, "showPoleInfo phyTypeName = " + phyTypeName + " powerPhyPole.getPhyType() = " + powerPhyPole.getPhyType() + " polePhyTypePosition = "  + polePhyTypePosition);

        edtDistance.setText(String.valueOf(powerPhyPole.getDistance()));
        edtCorss.setText(String.valueOf(powerPhyPole.getCorssCount()));
        edtStay.setText(String.valueOf(powerPhyPole.getStayCount()));
        spinnerNatureType.setSelection(powerPhyPole.getNatureType());
        cbPillar.setChecked(powerPhyPole.isContainPillar());
        cbFuse.setChecked(powerPhyPole.isContainFuse());
        cbKnife.setChecked(powerPhyPole.isContainKnife());
        cbOther.setChecked(powerPhyPole.isContainOther());
        cbArrester.setChecked(powerPhyPole.isContainArrester());
        cbGroundRing.setChecked(powerPhyPole.isContainGroundRing());
        cbFtu.setChecked(powerPhyPole.isContainFtu());
        cbTtu.setChecked(powerPhyPole.isContainTtu());
        cbExpel.setChecked(powerPhyPole.isContainExpel());
        cbFault.setChecked(powerPhyPole.isContainFault());
        if (powerPhyPole.isManyLine()) {
            radioManyLineType1.setChecked(true);
        } else {
            radioManyLineType0.setChecked(true);
        }
        if (powerPhyPole.isAssetsPrivate()) {
            radioOwner1.setChecked(true);
        } else {
            radioOwner0.setChecked(true);
        }
        // Line type n is shown by checking child n + 1 of rgLineType. If that child is not a
        // RadioButton, nothing is checked.
        View btn = rgLineType.getChildAt(powerPhyPole.getLineType() + 1);
        if (btn instanceof RadioButton) {
            ((RadioButton) btn).setChecked(true);
        }
        showOrHideChangerOwnerInfoView(powerPhyPole.isAssetsPrivate());
    }

    void showAssetsOwnerInfo() {
        edtAssetsOwnerNumber.setText(powerPhyPole.getAssetsOwnerNumber());
        edtAssetsOwnerName.setText(powerPhyPole.getAssetsOwnerName());
    }

    /**
     * The owner panel is filled from the model every time it is shown, so picker and line results
     * appear at once.
     */
    void showOrHideChangerOwnerInfoView(boolean isAssetsPrivate) {
        if (isAssetsPrivate) {
            llAssetsOwnerInfo.setVisibility(View.VISIBLE);
            showAssetsOwnerInfo();
        } else {
            llAssetsOwnerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The line label shows the blue name when the line row is loaded. It shows red "未找到[id]" when
     * powerNetwork names a line that did not resolve (id 42 gives 未找到[42]), and is empty
     * otherwise.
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
        // The hook label follows the same pattern. The distance row is visible only when the super
        // line row is loaded.
        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
                llDistance.setVisibility(View.GONE);
            } else {
                llDistance.setVisibility(View.GONE);
                tvSuperHook.setText(null);
            }
        } else {
            llDistance.setVisibility(View.VISIBLE);
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            if (powerLine == null) {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            } else {
                // When the hook is on the pole's own line, the line name is dropped and only the
                // point name shows.
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }
        }
    }

    /**
     * Lat and lon are written at full precision but alt with two decimals, so the watcher's round
     * trip rounds alt. For example, 20.125 becomes 20.13.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * Overwrites the point, including accuracy, with the latest fix from HighvoltageSettings. With
     * no fix, it returns silently and keeps the old coordinates.
     */
    public void onClickFreshLocation(View view) {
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
     * Opens PowerLinesActivity as a picker with type 3 and the current owner number. The chosen
     * number and name arrive under REQUEST_CODE_PICK_ASSETS_OWNER_INFO.
     */
    public void onClickChooseAssetsOwnerInfo(View view) {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 3);
        intent.putExtra("number", powerPhyPole.getAssetsOwnerNumber());
        startActivityForResult(intent, REQUEST_CODE_PICK_ASSETS_OWNER_INFO);
    }

    /**
     * A nonzero log_id leads, after confirmation, to server deletion followed by local deletion.
     * Otherwise, only local data is deleted.
     */
    public void onClickDelete(View view) {
        final long logId = getIntent().getLongExtra("log_id", 0L);
        if(logId != 0L) {
            showTipsDialog(StringUtils.getString(R.string.tips_delete_server_and_local_data), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    actionDeleteServerData(logId);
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
     * Runs the request on the network executor. A null body or a non-200 code shows a toast on the
     * main thread and keeps the record.
     */
    private void actionDeleteServerData(final long logId) {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq req = new DeleteLogReq();
                    req.addData(logId, 3);
                    // execute() blocks until the response arrives, which is why the call runs off
                    // the main thread.
                    final BaseResp resp = (BaseResp) ApiManager.getInstance().getPowerServer().delLogData(req.buildHttpBody()).execute().body();
                    // A null body is reported as a network exception.
                    if(resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                    } else if(resp.getCode() != 200) {
                        // Any code other than 200 shows the server's message.
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
                            }
                        });
                    } else {
                        // 服务器删除成功，本地删除
                        actionDeleteLocalData();
                    }
                } catch (IOException e) {
                    // An IOException is only logged, with no message shown to the user.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the pole through PowerDataSource on the disk executor. It then returns RESULT_OK
     * with deleted=true on the main thread and closes the screen.
     */
    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PowerDataSource.getInstance(getContext()).delete(powerPole);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        PowerAddPoleActivity.this.setResult(RESULT_OK, intent);
                        PowerAddPoleActivity.this.finish();
                    }
                });
            }
        });
    }

    /**
     * Only the negative button, labeled 删除, runs the callback. The neutral 取消 button just closes
     * the dialog.
     */
    private void showTipsDialog(String msg, final DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(getActivity()).setMessage(msg).setTitle("提示信息").setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (onClickListener != null) {
                    onClickListener.onClick(dialogInterface, i);
                }
            }
        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).show();
    }

    @Override
    public PowerPoint getPowerPoint() {
        return powerPoint;
    }

    /**
     * Commits to the server; onClickSave only caches locally.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    @Override
    protected void save(boolean cache) {
        // Calls within 1000 ms of the previous one are ignored.
        if (Utils.isDoubleClick(1000)) {
            return;
        }
        // A line is required. Without it, nothing is saved and the last-used values are not
        // updated.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // Remembers this pole's line, number and physical attributes so the next new pole in
        // initInputData starts from them. This happens even when no change is found below.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, powerPole.getNumber());
        SPUtil.saveInt(getContext(), KEY_LAST_PHY, powerPhyPole.getPhyType());
        SPUtil.saveInt(getContext(), KEY_LAST_PHY_LINE_TYPE, powerPhyPole.getLineType());
        SPUtil.saveString(getContext(), KEY_LAST_PHY_LINE_MODEL, powerPhyPole.getLineModel());

        List<PowerPicture> picList = boxPhotoAdapter.getItems();
        // Stamps each slot with the current pole id before the change check and the save.
        for (PowerPicture item : picList) {
            item.setPoleId(powerPole.getId());
        }

        // 有改动，或要上传且尚有未同步到云端的数据
        boolean result = PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) ||
                PowerDataSource.getInstance(getContext()).checkUpdate(phyPoint) ||
                PowerDataSource.getInstance(getContext()).checkUpdate(powerPhyPole) ||
                PowerDataSource.getInstance(getContext()).checkUpdate(powerPole, picList) ||
                PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork) ||
                !cache && !(powerPoint.getServerTime() == powerPoint.getLocalTime() && phyPoint.getServerTime() == phyPoint.getLocalTime() &&
                        powerPole.getLocalTime() == powerPole.getServerTime() && powerPhyPole.getLocalTime() == powerPhyPole.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime());
        // On upload, the save also proceeds without edits when any of the five records has a
        // localTime that differs from its serverTime. A cached but never uploaded pole therefore
        // passes on upload, while a plain save of it exits here.
        if (!result) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
        } else {
            // The physical pole's point takes the pole point's coordinates, so edtLocation and the
            // refresh button control both points.
            if(powerPoint != null && phyPoint != null) {
                phyPoint.setLat(powerPoint.getLat());
                phyPoint.setLon(powerPoint.getLon());
                phyPoint.setAlt(powerPoint.getAlt());
            }
            if (cache) {
                // 仅保存
                Log.i("wgg", "缓存本地--->");
                // cachePole reports through the callback. Progress shows a dialog, and an error
                // shows the message for 3000 ms while the screen stays open.
                PowerDataSource.getInstance(getContext()).cachePole(powerPoint, powerPole, phyPoint, powerPhyPole, picList, powerNetwork, new PowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在保存..");
                    }

                    @Override
                    public void onError(String errMsg) {
                        progressMsgDialog.fail(errMsg);
                        progressMsgDialog.cancel(3000L);
                    }

                    @Override
                    public void onFinish() {
                        progressMsgDialog.cancel();
                        // The saved point id becomes getLastPointId for the next new pole's hook
                        // guess in initInputData. Only the cache path records it.
                        saveLastPointId(powerPoint.getId());
                        // When isFlawSave is set, it is reset and the flaw screen opens instead of
                        // the screen closing.
                        if (isFlawSave) {
                            isFlawSave = false;
                            onClickAddFlaw(null);
                        } else {
                            finish();
                        }
                    }
                });
            } else {
                // 保存提交
                Log.i("wgg", "提交云端--->");
                // commitPole uses the same callback shape but finishes without recording the last
                // point id.
                PowerDataSource.getInstance(getContext()).commitPole(powerPoint, powerPole, phyPoint, powerPhyPole, picList, powerNetwork, new PowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在提交..");
                    }

                    @Override
                    public void onError(String errMsg) {
                        progressMsgDialog.fail(errMsg);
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
     * Opens the line picker with type 0. Its result is a line number resolved under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Picks an upstream line and point from PowerDatasActivity. They are returned as
     * result_key_line_id and result_key_point_id.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Builds the watermark and target path for the system camera. Public example: line 线路A, number
     * 12 and label 杆头 give the title 线路A12#杆杆头 and the file 线路A12#杆杆头_<time>.jpg, then passed
     * through StringUtils.transformName. Private poles use owner name, owner number, pole number
     * and label, and add owner fields to the watermark.
     */
    public void capturePhoto(PowerPicture entity) {
        capturingPhoto = entity;
        String locationString = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String sdf_ymdhm = StringTools.sdf_ymdhm.format(date);
        String sysTimeString = StringTools.sdf_full.format(date);
        WatermarkConfig config = new WatermarkConfig();
        String originalName = String.format("%s%s#杆", powerLine == null ? "" : powerLine.getName(), powerPole.getNumber());
        String fileName;
        if (powerPhyPole.isAssetsPrivate()) {
            fileName = String.format(Locale.ROOT, "%s%s%s%s_%s.jpg", powerPhyPole.getAssetsOwnerName(), powerPhyPole.getAssetsOwnerNumber(), powerPole.getNumber(), entity.getLable(), sdf_ymdhm);
            config.addCustom(new WatermarkConfig.SubItem("客户名称", powerPhyPole.getAssetsOwnerName(), false, false));
            config.addCustom(new WatermarkConfig.SubItem("客户编号", powerPhyPole.getAssetsOwnerNumber(), false, false));
        } else {
            fileName = String.format(Locale.ROOT, "%s%s_%s.jpg", originalName, entity.getLable(), sdf_ymdhm);
        }
        String name = StringUtils.transformName(fileName);
        String title = String.format(Locale.ROOT, "%s%s", originalName, entity.getLable());
        config.setTitle(title);
        config.setLocation(locationString);
        config.setSysTime(sysTimeString);

        // The file is written to the same GPSToolBox/site folder that preview and album copies
        // use. Only its name is stored as the url.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name;
        config.setPath(path);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK) return;
                try {
                    String path = data.getStringExtra("path");
                    // Only the file name after the last slash is kept, so /…/site/a.jpg stores
                    // a.jpg.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    // When the field is empty, the slot comes from onGetTempCapturingPowerPicture.
                    if(capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingPowerPicture();
                    }
                    // The old file is deleted before the url is replaced, so retaking a slot does
                    // not leave its previous image behind. A file with the same name is the new one.
                    if (!TextUtils.equals(capturingPhoto.getUrl(), name)) {
                        onDeletePhoto(capturingPhoto.getUrl()); // 删除旧的
                    }
                    capturingPhoto.setUrl(name); // 保存新的
                    capturingPhoto.setLocalTime(System.currentTimeMillis());
                    // Refreshes only the slot at picturePosition, which was set when the capture
                    // started.
                    boxPhotoAdapter.notifyItemChanged(picturePosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != RESULT_OK) return;
                try {
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // A number that does not resolve sets powerLine to null. initNetworkEntity
                    // then reloads the previous line from the unchanged lineId.
                    powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    if (powerLine != null) {
                        powerNetwork.setLineId(powerLine.getId());
                        // Uses the same owner rule as initInputData: a type 2 line, or a type 2
                        // hook line, makes the pole private and fills the owner fields and panel.
                        // Other lines leave ownership as it was.
                        if(powerLine.getType() == 2) {
                            powerPhyPole.setAssetsPrivate(true);
                            powerPhyPole.setAssetsOwnerNumber(powerLine.getNumber());
                            powerPhyPole.setAssetsOwnerName(powerLine.getName());
                            showOrHideChangerOwnerInfoView(true);
                        } else {
                            PowerLine powerLineParent =
                                    PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getHookLineNumber());
                            if(powerLineParent != null && powerLineParent.getType() == 2) {
                                powerPhyPole.setAssetsPrivate(true);
                                powerPhyPole.setAssetsOwnerNumber(powerLineParent.getNumber());
                                powerPhyPole.setAssetsOwnerName(powerLineParent.getName());
                                showOrHideChangerOwnerInfoView(true);
                            }
                        }
                    }
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_ASSETS_OWNER_INFO:
                if (resultCode != RESULT_OK) return;
                try {
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // The owner values are stored as returned.
                    powerPhyPole.setAssetsOwnerNumber(number);
                    powerPhyPole.setAssetsOwnerName(name);
                    showAssetsOwnerInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if (resultCode != RESULT_OK) return;
                try {
                    long lineId = data.getLongExtra("result_key_line_id", 0l);
                    long pointId = data.getLongExtra("result_key_point_id", 0l);
                    // A missing extra becomes 0, which clears that part of the hook.
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                    // The distance to the new hook point is filled in right away.
                    calDistance(pointId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3333:
                // 相册选择结果
                try {
                    // The image path comes from ImageUtils. An empty path leaves the slot as it
                    // was.
                    String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    Log.d("wgg", " path =" + imagePath);
                    if(capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingPowerPicture();
                    }
                    // This is the same folder used by capturePhoto and by preview.
                    String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(imagePath)) {
                        int indexOf = TextUtils.indexOf(imagePath, rootPath);
                        // Images outside the site folder are copied in under the same file name,
                        // so the bare-name url resolves later. A failed copy keeps the old url and
                        // shows a toast.
                        if (indexOf == -1) {
                            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            String imageNewPath = rootPath + File.separator + name;
                            Log.d("wgg", "imagePath = " + imagePath + "   name = " + name);
                            // 需要复制到sd卡
                            boolean copyResult = FileUtils.copy(imagePath, imageNewPath);
                            Log.d("wgg", "imageNewPath = " + imageNewPath + "   name = " + name + " copyResult = " + copyResult);
                            if(copyResult) {
                                capturingPhoto.setUrl(name); // 保存新的
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
                            // Images already inside the folder are used in place.
                            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            Log.d("wgg", "path = " + imagePath + "   name=" + name);
                            capturingPhoto.setUrl(name); // 保存新的
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Non-OK results in the first four cases return before reaching this call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Computes the straight-line distance from this pole's point to the given point with
     * Location.distanceBetween, whose results[0] is in meters. The int cast truncates, so 123.9 m
     * stores 123. An unknown point id changes nothing.
     */
    private void calDistance(long pointId) {
        PowerPoint targePoint = PowerDataSource.getInstance(getContext()).getPointById(pointId);
        if (targePoint != null) {
            float[] results = new float[2];
            Location.distanceBetween(powerPoint.getLat(), powerPoint.getLon(), targePoint.getLat(), targePoint.getLon(), results);
            double distace = results[0];
            int intDistace = (int) distace;
            powerPhyPole.setDistance(intDistace);
            edtDistance.setText(String.valueOf(intDistace));
            llDistance.setVisibility(View.VISIBLE);
        }
    }
}
