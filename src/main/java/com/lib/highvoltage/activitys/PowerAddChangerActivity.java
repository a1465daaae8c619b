/*
 * Lets a user create or edit one transformer record. The record is a PowerPoint holding the
 * coordinates, a PowerChanger holding the device fields and photos, and a PowerNetwork linking it
 * to an owning line and an optional upstream line and point. initInputData loads these from
 * PowerDataSource by the intent's point id, or builds new ones prefilled from the last saved
 * region, before the layout is set. onStart copies the model into the views, and listeners and
 * text watchers write each edit straight back into the same objects. Picker screens return through
 * onActivityResult, which updates the model and the cached line and point entities through
 * initNetworkEntity. save either caches locally or commits to the server; delete removes the
 * server log first when there is one, then the local record.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.DeleteLogReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.highvoltage.utils.PowerDaoEntityUtils;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.highvoltage.utils.StringTools;
import com.lib.highvoltage.view.ExpandRecyclerView;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PowerAddChangerActivity extends BaseActivity {
    /**
     * Preference key, stored through SPUtil, for the region number written on every save.
     * initInputData looks up the line with this number to prefill a new changer's region, owner
     * and owning line.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Preference key for the JSON list of extra-photo labels written by save. initPhotoData reads
     * it so a record without stored extra images starts with the same labelled slots as the last
     * save.
     */
    public static String KEY_LAST_IMG_EXT_LABLE = "s_changer_img_ext_lable" ;

    /**
     * Intent extra keys read in initInputData; a missing extra falls back to MODE_VALUE_NONE and
     * TYPE_VALUE_PUBLIC.
     */
    public static final String KEY_MODE = "key_mode";
    public static final String KEY_TYPE = "key_type";
    public static final int MODE_VALUE_NONE = 0;
    /**
     * Simple mode hides the physical-parent and upstream-hook sections in initView and changes the
     * new-record title.
     */
    public static final int MODE_VALUE_SIMPLE = 1;

    public static final int TYPE_VALUE_PUBLIC = 0;
    /**
     * The private type makes a newly built changer private in initInputData; an existing changer
     * keeps its stored flag.
     */
    public static final int TYPE_VALUE_PRIVATE = 1;

    /**
     * Request codes let onActivityResult tell apart the camera result and the three line pickers
     * and the upstream picker.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;//拍照
    public static final int REQUEST_CODE_PICK_REGION_INFO = 10010; // 选择铭牌 （区域 namePlate）信息
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    public static final int REQUEST_CODE_PICK_ASSETS_OWNER_INFO = 10012;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    /**
     * Both are set once from the intent in initInputData and only read afterwards.
     */
    private int mode = MODE_VALUE_NONE;
    private int type = TYPE_VALUE_PUBLIC;

    boolean isSimpleMode() {
        return mode == MODE_VALUE_SIMPLE;
    }

    boolean isPrivateType() {
        return type == TYPE_VALUE_PRIVATE;
    }

    /**
     * Created in onCreate and reused by both save paths to show progress, an error message, or to
     * close.
     */
    private ProgressMsgDialog progressMsgDialog;
    View rootView;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;

    RadioGroup radioOwner;
    RadioButton radioOwner0;
    RadioButton radioOwner1;
    Button btnDelete;
    EditText edtChangerRegionNumber;
    EditText edtChangerRegionName;
    ImageView ivChooseOwnerInfo;
    ImageView ivChooseOwnerInfo1;
    RadioButton radioType0;
    RadioButton radioType1;

    RadioGroup radioType;
    EditText edtSwitchCount;
    LinearLayout llAssetsOwnerInfo;

    EditText edtAssetsOwnerNumber;
    EditText edtAssetsOwnerName;
    EditText edtLocation;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    ExpandRecyclerView rcylLines;

    TextView llChangerPhyPaentLable;
    LinearLayout llChangerPhyPaent;
    LinearLayout llSurperHookpointParent;
    RadioGroup radioSwitchType;
    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvSuperHook;
    ImageView ivChooseSuperHook;

    Button btnUpload;
    Button btnAddFlaw;

    CheckBox cbPillar;
    CheckBox cbFuse;
    CheckBox cbKnife;
    CheckBox cbOther;

    /**
     * The photo slot waiting for a camera or album result. It is set before the capture or album
     * screen starts and filled in onActivityResult; when it is null there, it is recovered through
     * onGetTempCapturingSpecialPhoto.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    /**
     * Holds the coordinates edited through edtLocation and the refresh button; its id links the
     * changer and the network.
     */
    private PowerPoint powerPoint;
    private PowerChanger powerChanger;
    private PowerNetwork powerNetwork;// 关联业务关系

    /**
     * Upstream node object returned by getPointEntity for networkSuperPoint; it is kept as Object
     * and used only to build the upstream label through PowerDaoEntityUtils.getName.
     */
    private Object networkSuperPointEntity; // 所属上级
    /**
     * networkSuperPoint and networkSuperLineEntity are caches for the ids in powerNetwork,
     * refreshed by initNetworkEntity only when missing or when their id no longer matches.
     */
    private PowerPoint networkSuperPoint;
    private PowerLine networkSuperLineEntity;
    /**
     * A null owning line blocks both save paths and the upstream picker; region, line and owner
     * picks all assign it.
     */
    private PowerLine powerLine;//所属路线活台区

    /**
     * Hands the slot waiting for a capture result to the base-class hook; onActivityResult reads
     * it back through onGetTempCapturingSpecialPhoto when capturingPhoto is null.
     */
    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        super.onSaveCapturingSpecialPhoto();
        return capturingPhoto;
    }

    /**
     * Returns the adapter's item list itself, cast to ArrayList; when the matching temp list comes
     * back non-empty, initPhotoData uses it instead of the stored record.
     */
    @Override
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        super.onSaveSpecialPhotoList();
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    /**
     * Returns the field itself, the same object this screen keeps editing; initInputData reads a
     * saved copy back through onGetSavedInstanceStateByPowerNetwork.
     */
    @Override
    protected PowerNetwork onGetPowerNetwork() {
        return powerNetwork;
    }


    /**
     * Every later step reads powerPoint, powerChanger and powerNetwork, so onCreate runs this
     * first. Apart from a null intent, which returns at once, all three end up non-null.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }

        mode = intent.getIntExtra(KEY_MODE, MODE_VALUE_NONE);
        type = intent.getIntExtra(KEY_TYPE, TYPE_VALUE_PUBLIC);

        // An id of 0 means no stored point, so the data source is queried only for nonzero ids.
        long pointId = intent.getLongExtra("id", 0);
        long logId = intent.getLongExtra("log_id", 0);
        if (pointId != 0) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(pointId);
        }

        // A point that is not found becomes a new one of type 1 at the passed coordinates, each
        // defaulting to 0; with no extras it is lat 0, lon 0, alt 0, accuracy 0, with localTime
        // set to now.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(1);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A new point still has id 0, so the changer lookup is skipped and a fresh changer is
        // built below.
        if (powerPoint.getId() != 0) {
            powerChanger = PowerDataSource.getInstance(getContext()).getChangerByPointId(powerPoint.getId());
        }

        // Only a fresh changer takes its private flag from the screen type; one loaded from
        // storage keeps its own.
        if (powerChanger == null) {
            Log.w("wgg", "powerChanger 未发现 ,  point_id=" + powerPoint.getId());

            powerChanger = new PowerChanger();
            if (isPrivateType()) {
                powerChanger.setAssetsPrivate(true);
            }
        }

        // The intent's log id overwrites the stored one, including 0 when the extra is absent.
        powerChanger.setLogId(logId);

        // The first network row for the point is used; when there is none, an empty network with
        // zero ids is created so the later setters never meet null.
        powerNetwork= PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if(powerNetwork==null) {
            powerNetwork = new PowerNetwork();
        }
        // Only a new changer (id 0) is prefilled: the region number from the last save selects a
        // line whose number and name become the changer's region.
        if (powerChanger.getId() == 0) {
            String number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine line = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
            if (line != null) {
                powerChanger.setNumber(line.getNumber());
                powerChanger.setName(line.getName());
                // Owner rule: a region line of type 2 is itself the owner; otherwise its hook line
                // is looked up and becomes the owner only when that line has type 2. With neither,
                // the private flag is left as set above.
                if (line.getType() == 2) {
                    powerChanger.setAssetsPrivate(true);
                    powerChanger.setAssetsOwnerNumber(line.getNumber());
                    powerChanger.setAssetsOwnerName(line.getName());
                } else {

                    PowerLine superLine =
                            PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(line.getHookLineNumber());
                    if (superLine != null) {
                        if (superLine.getType() == 2) {
                            powerChanger.setAssetsPrivate(true);
                            powerChanger.setAssetsOwnerNumber(superLine.getNumber());
                            powerChanger.setAssetsOwnerName(superLine.getName());
                        }
                    }

                }

                // The owning line is the region's hook line, not the region itself: a region R
                // whose hookLineNumber names line L sets powerNetwork.lineId to L's id, while R's
                // own id is used below as the upstream line.
                PowerLine superNetworkLine =
                        PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(line.getHookLineNumber());
                powerLine= superNetworkLine;
                if(powerLine!=null){
                    powerNetwork.setLineId(superNetworkLine.getId());
                    //获取上级超接
                    PowerPoint superPoint=PowerDataSource.getInstance(getContext())
                            .getPointById(getLastPointId());
                    // The upstream defaults to the point stored by the last successful local cache
                    // through saveLastPointId, paired with the region line; both ids stay 0 when
                    // that point no longer exists.
                    if(superPoint!=null){
                        powerNetwork.setSuperLineId(line.getId());
                        powerNetwork.setSuperPointId(superPoint.getId());
                    }

                }

            }
        }

        // Resolves the cached entities for whatever line and upstream ids are now in powerNetwork.
        initNetworkEntity();

        // A network saved before the activity was recreated overrides the line and upstream ids
        // and the owner rule is applied again to that line. If its line id no longer resolves, the
        // method returns before the second refresh, leaving powerLine null so save is refused.
        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();
        if (restorePowerNetwork!= null) {
             powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());
            powerNetwork.setLineId(restorePowerNetwork.getLineId());
            powerNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            powerNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(restorePowerNetwork)
                    + " powerLine = " + JsonPrinter.printf(powerLine));

            if (powerLine == null) {
                Log.d(TAG, "initInputData restorePowerNetwork powerLine == null, so return. ");
                return;
            }

            // Same owner rule as for the prefilled region; when neither the line nor its hook line
            // has type 2, the private flag and owner fields are left as they were.
            if (powerLine.getType() == 2) {
                powerChanger.setAssetsPrivate(true);
                powerChanger.setAssetsOwnerNumber(powerLine.getNumber());
                powerChanger.setAssetsOwnerName(powerLine.getName());

            } else {

                PowerLine superLine =
                        PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getHookLineNumber());
                if (superLine != null) {
                    if (superLine.getType() == 2) {
                        powerChanger.setAssetsPrivate(true);
                        powerChanger.setAssetsOwnerNumber(superLine.getNumber());
                        powerChanger.setAssetsOwnerName(superLine.getName());
                    }
                }

            }

            // Refreshes the cached entities again, since the ids were replaced by the restored
            // ones.
            initNetworkEntity();
        }

    }

    /**
     * Keeps powerLine, networkSuperLineEntity and networkSuperPoint in step with the ids in
     * powerNetwork. Each is reloaded only when null or when its id differs, and only if the new id
     * is nonzero; an id of 0 leaves the old entity in place, which is why clearSuperHook nulls the
     * entities before calling this.
     */
    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0)
                powerLine = PowerDataSource.getInstance(getContext()).powerLineDao()
                        .selectById(powerNetwork.getLineId());
        }

        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0)
                networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao()
                        .selectById(powerNetwork.getSuperLineId());
        }

        // The upstream node object is refreshed together with networkSuperPoint, so the two always
        // describe the same point id.
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }

    }

    /**
     * Order matters: the model is built before the layout, views are looked up before listeners
     * are attached, and the photo adapter is created in initPhotosRcylView before initPhotoData
     * fills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_changer);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
    }

    /**
     * Views are refilled from the model each time the screen becomes visible, including on return
     * from pickers and the camera. The setText calls fire the text watchers, which write the same
     * values back.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
     * Touches that reach the activity instead of a child view hide the soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(rootView);

        return super.onTouchEvent(event);
    }

    /**
     * A stored changer (id above 0) gets the edit title and a visible delete button; a new one
     * gets a title built from the screen type and mode.
     */
    private void initView() {
        if (powerChanger.getId() > 0) {
            layoutStatusBarTitle.setText("变压器编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            String ownerType = isPrivateType() ? "专变采集" : "公变采集";
            String modeType = isSimpleMode() ? "简易模式" : "专业模式";
            layoutStatusBarTitle.setText(String.format(Locale.ROOT, "%s·%s", ownerType, modeType));
            btnDelete.setVisibility(View.GONE);
        }
        // The GPS personal app hides upload, leaving only the local save.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }

        btnAddFlaw.setVisibility(View.GONE);

        // Simple mode hides the physical-parent rows and the upstream hook row.
        if (isSimpleMode()) {
            llChangerPhyPaentLable.setVisibility(View.GONE);
            llChangerPhyPaent.setVisibility(View.GONE);
            llSurperHookpointParent.setVisibility(View.GONE);
        }

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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

        // showChangerInfo's programmatic setChecked also fires this listener, so the private flag
        // and the owner panel stay consistent whether the user or the code changes the selection.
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
                powerChanger.setType(checkedId == radioType1.getId() ? 1 : 0);
            }
        });

        // Only the four listed ids set a switcher type; any other checked id leaves the current
        // value unchanged.
        radioSwitchType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_switch_0) {
                    powerChanger.setSwitcherType(0);
                } else if (checkedId == R.id.radio_switch_1) {
                    powerChanger.setSwitcherType(1);
                } else if (checkedId == R.id.radio_switch_2) {
                    powerChanger.setSwitcherType(2);
                } else if (checkedId == R.id.radio_switch_3) {
                    powerChanger.setSwitcherType(3);
                }
            }
        });

        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });

        // The upstream picker is offered only once an owning line is set, so the upstream is
        // always chosen under a known line.
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(powerLine==null){
                    ToastUtils.showToast("请先选择所属线路或用户");
                    return;
                }
                onClickChooseHookItem();
            }
        });

        // The isPressed check lets only taps write to the model; without it the setChecked calls
        // in showChangerInfo would also reach these setters.
        cbPillar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;

                powerChanger.setContainPillar(isChecked);
            }
        });

        cbFuse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;

                powerChanger.setContainFuse(isChecked);
            }
        });

        cbKnife.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;

                powerChanger.setContainKnife(isChecked);
            }
        });

        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;

                powerChanger.setContainOther(isChecked);
            }
        });

        // Tapping a non-empty upstream label asks for confirmation and then clears the upstream
        // link; an empty label does nothing.
        tvSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(tvSuperHook.getText().toString())){
                    return;
                }
                HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(),
                        "操作提示", "是否清除上级节点？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clearSuperHook();
                            }
                        });
            }
        });
    }

    /**
     * Clears both upstream ids and all three cached upstream entities, then redraws; the owning
     * line is left as it is.
     */
    private void clearSuperHook() {
        if(powerNetwork==null){
            Log.e(TAG,"clearSuperHook null");
            return;
        }

        powerNetwork.setSuperLineId(0);
        powerNetwork.setSuperPointId(0);
        networkSuperLineEntity=null;
        networkSuperPoint=null;
        networkSuperPointEntity=null;
        initNetworkEntity();
        showTransLineIAndSuperNetworkInfo();
    }

    void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        radioOwner = (RadioGroup) findViewById(R.id.radio_owner);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        edtChangerRegionNumber = (EditText) findViewById(R.id.edt_changer_region_number);
        edtChangerRegionName = (EditText) findViewById(R.id.edt_changer_region_name);
        radioType0 = (RadioButton) findViewById(R.id.radio_type_0);
        radioType1 = (RadioButton) findViewById(R.id.radio_type_1);
        radioType = (RadioGroup) findViewById(R.id.radio_type);
        edtSwitchCount = (EditText) findViewById(R.id.edt_switch_count);
        radioOwner0 = (RadioButton) findViewById(R.id.radio_owner_0);
        radioOwner1 = (RadioButton) findViewById(R.id.radio_owner_1);
        ivChooseOwnerInfo = (ImageView) findViewById(R.id.iv_choose_owner_info);
        ivChooseOwnerInfo1 = (ImageView) findViewById(R.id.iv_choose_owner_info1);
        radioOwner = (RadioGroup) findViewById(R.id.radio_owner);
        edtAssetsOwnerNumber = (EditText) findViewById(R.id.edt_assets_owner_number);
        edtAssetsOwnerName = (EditText) findViewById(R.id.edt_assets_owner_name);
        llAssetsOwnerInfo = (LinearLayout) findViewById(R.id.ll_assets_owner_info);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);
        rcylLines = (ExpandRecyclerView) findViewById(R.id.rcyl_lines);
        llChangerPhyPaentLable = (TextView) findViewById(R.id.ll_changer_phy_paent_lable);
        llChangerPhyPaent = (LinearLayout) findViewById(R.id.ll_changer_phy_paent);
        llSurperHookpointParent = (LinearLayout) findViewById(R.id.ll_surper_hookpoint_parent);
        radioSwitchType = (RadioGroup) findViewById(R.id.radio_switch_type);
        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);
        tvSuperHook = (TextView) findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = (ImageView) findViewById(R.id.iv_choose_super_hook);
        btnUpload = (Button) findViewById(R.id.btnUpload);
        btnAddFlaw = (Button) findViewById(R.id.btnAddFlaw);

        cbPillar = (CheckBox) findViewById(R.id.cb_type_pillar);
        cbFuse = (CheckBox) findViewById(R.id.cb_type_fuse);
        cbKnife = (CheckBox) findViewById(R.id.cb_type_knife);
        cbOther = (CheckBox) findViewById(R.id.cb_type_other);
    }


    /**
     * Each watcher pushes its field into the model as it changes; nothing is stored until save
     * runs.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                if (TextUtils.isEmpty(input)) {
                    return;
                }

                // Expects "lat,lon,alt". Values parsed before the first failure are kept and the
                // rest become 0: "30.5,120.1" sets lat 30.5, lon 120.1 and alt 0 because index 2
                // is out of range, and "abc" sets all three to 0. Empty text returns earlier and
                // leaves the point unchanged.
                String[] subStrings = null;
                double lat = 0, lon = 0, alt = 0;

                try {
                    subStrings = input.split(",");
                    lat = Double.parseDouble(subStrings[0].trim());
                    lon = Double.parseDouble(subStrings[1].trim());
                    alt = Double.parseDouble(subStrings[2].trim());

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
        // Text that does not parse as an integer, including an emptied field, stores 0; "12"
        // stores 12.
        edtSwitchCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int switchCount = 0;
                try {
                    switchCount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerChanger.setSwitcherCount(switchCount);
            }
        });
    }

    /**
     * Photos are shown in a four-column vertical grid; the adapter is created here and
     * initPhotoData fills it afterwards.
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter(this);
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            //拍照 查看 重拍 删除 哪儿里来
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts the camera. A public changer first needs a region name,
                // because the name goes into the photo's file name and watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {

                    if (!powerChanger.isAssetsPrivate()) {
                        if (TextUtils.isEmpty(powerChanger.getName())) {
                            Toast.makeText(getBaseActivity(), "台区未填写", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    capturePhoto(entity);

                } else {

                    // Four actions are passed in this order: browse all images from this position,
                    // retake, pick from the album, and delete.
                    showImageOptionDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imgName = entity.getImg();
                            String photoPath = String.format("%s/%s",
                                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
                            File img = new File(photoPath);
                            // Browsing proceeds when the name is null, starts with "http", or the
                            // file exists under GPSToolBox/site; only a missing local file shows
                            // the damaged-file toast.
                            if (!(imgName == null || imgName.startsWith("http") || img.exists())) {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            ArrayList<String> browseImageList = boxPhotoAdapter.getImgsFullPath();
                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", browseImageList);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            capturePhoto(entity);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The album path records the target slot in capturingPhoto before
                            // leaving, just as capturePhoto does for the camera.
                            capturingPhoto = entity;
                            ImageUtils.startPhotoAlbum(PowerAddChangerActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The file is removed through onDeletePhoto and the slot emptied, so a
                            // later tap on it starts a new capture.
                            onDeletePhoto(entity.getImg());
                            entity.setImg(null);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the photo slots: a restored temp list, or three fixed slots plus extra slots plus a
     * closing item.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();

        // A non-empty temp list replaces everything from the stored record, and nothing else is
        // added.
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> tempList = onGetTempSpecialPhotoList();
        if (tempList != null && tempList.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(tempList);
            return;
        }

        // The three fixed slots come first; save matches these exact names to write the images
        // back into imageFull, imageName and imageStation.
        SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerChanger.getImageFull());
        boxPhotoAdapter.add(photoItem);
        photoItem = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", powerChanger.getImageName());
        boxPhotoAdapter.add(photoItem);
        photoItem = new SpecialPhotoRcylAdapter.PhotoItem("站房", powerChanger.getImageStation());
        boxPhotoAdapter.add(photoItem);

        // Extra slots come from the record's imageExt JSON; failing that, from the labels of the
        // last save; failing that, two slots with the default label.
        final Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> lastLableArrayList = (List<String>) JsonPrinter.fromJson(SPUtil.getStringValue(getContext(), KEY_LAST_IMG_EXT_LABLE), type);

        final Type type2 = new TypeToken<List<PowerDevicePicture>>() {
        }.getType();

        List<PowerDevicePicture> imageExtList = (List<PowerDevicePicture>) JsonPrinter.fromJson(powerChanger.getImageExt(), type2);
        //恢复附图
        if (imageExtList != null && imageExtList.size() > 0) {
            for (PowerDevicePicture image : imageExtList) {
                photoItem = new SpecialPhotoRcylAdapter.PhotoItem(image);
                boxPhotoAdapter.add(photoItem);
            }
        } else if (lastLableArrayList != null && lastLableArrayList.size() > 0) {
            // This branch runs only when imageExtList is null or empty, so each stored label gets
            // a new PowerDevicePicture; three stored labels give three empty labelled slots.
            for (int i = 0; i < lastLableArrayList.size(); i++) {
                PowerDevicePicture powerDevicePicture;
                if (imageExtList != null && i < imageExtList.size()) {
                    powerDevicePicture = imageExtList.get(i);
                } else {
                    powerDevicePicture = new PowerDevicePicture();
                }
                powerDevicePicture.setLable(lastLableArrayList.get(i));
                photoItem = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture);
                boxPhotoAdapter.add(photoItem);
            }
        } else {
            //默认给两张
            PowerDevicePicture imageItem1 = new PowerDevicePicture();
            imageItem1.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            photoItem = new SpecialPhotoRcylAdapter.PhotoItem(imageItem1);
            boxPhotoAdapter.add(photoItem);

            PowerDevicePicture imageItem2 = new PowerDevicePicture();
            imageItem2.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            photoItem = new SpecialPhotoRcylAdapter.PhotoItem(imageItem2);
            boxPhotoAdapter.add(photoItem);
        }

        // The item built with -2 and null values is appended after all fixed and extra slots.
        photoItem = new SpecialPhotoRcylAdapter.PhotoItem(-2, null, null);
        boxPhotoAdapter.add(photoItem);
    }

    void showChangerAreaData() {
        edtChangerRegionNumber.setText(powerChanger.getNumber());
        edtChangerRegionName.setText(powerChanger.getName());
    }

    private void showChangerInfo() {

        // The count is written as plain digits, so a changer with no count shows "0".
        edtSwitchCount.setText(String.format(Locale.ROOT, "%d", powerChanger.getSwitcherCount()));
        edtDesc.setText(powerChanger.getDesc());

        if (powerChanger.getType() == 0) {
            radioType0.setChecked(true);
        } else {
            radioType1.setChecked(true);
        }

        if (powerChanger.isAssetsPrivate()) {
            radioOwner1.setChecked(true);
        } else {
            radioOwner0.setChecked(true);
        }

        cbPillar.setChecked(powerChanger.isContainPillar());
        cbFuse.setChecked(powerChanger.isContainFuse());
        cbKnife.setChecked(powerChanger.isContainKnife());
        cbOther.setChecked(powerChanger.isContainOther());

        // The child index is the switcher type plus one: type 0 checks child 1 and type 3 checks
        // child 4. An index with no child, or a child that is not a RadioButton, checks nothing.
        View radioButton = radioSwitchType.getChildAt(powerChanger.getSwitcherType() + 1);
        if (radioButton instanceof RadioButton) {
            ((RadioButton) radioButton).setChecked(true);
        }

        showOrHideChangerOwnerInfoView(powerChanger.isAssetsPrivate());
    }

    void showAssetsOwnerInfo() {
        edtAssetsOwnerNumber.setText(powerChanger.getAssetsOwnerNumber());
        edtAssetsOwnerName.setText(powerChanger.getAssetsOwnerName());
    }

    /**
     * Showing the owner panel also refills its two fields from the model.
     */
    void showOrHideChangerOwnerInfoView(boolean show) {
        if (show) {
            llAssetsOwnerInfo.setVisibility(View.VISIBLE);
            showAssetsOwnerInfo();
        } else {
            llAssetsOwnerInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Owning-line label: blank when the line id is 0, red "未找到[id]" when an id is set but no
     * entity was found, otherwise the line name in blue; lineId 12 with no matching row shows
     * 未找到[12].
     */
    private void showTransLineIAndSuperNetworkInfo() {
        if (powerLine == null) {
            if (powerNetwork == null || powerNetwork.getLineId() == 0) {
                tvTansline.setText(null);
            } else {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }

        // Upstream label: blank when the super point id is 0, red "未找到[line-point]" when ids are
        // set but no super line entity was loaded, otherwise the point's name, prefixed with the
        // super line's name unless that line is the owning line.
        if (networkSuperLineEntity == null) {
            if (powerNetwork == null || powerNetwork.getSuperPointId() == 0) {
                tvSuperHook.setText(null);
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            if (powerLine == null) {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                        networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                        powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(),
                        PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }
        }
    }

    /**
     * Latitude and longitude keep full String.valueOf precision while altitude is rounded: 30.1,
     * 120.2, 5.678 shows "30.1,120.2,5.68". The location watcher then parses this text back, so
     * the point's altitude becomes 5.68.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * With no location from HighvoltageSettings the method returns without a message and the point
     * is unchanged.
     */
    public void onClickFreshLocation(View view) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null)
            return;
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickSelectRegion(View view) {
        onClickChooseRegionInfo();
    }

    /**
     * PowerLinesActivity is opened in pick mode with type 2; its result returns a number and a
     * name handled under REQUEST_CODE_PICK_REGION_INFO.
     */
    void onClickChooseRegionInfo() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_PICK_REGION_INFO);
    }

    /**
     * Same picker with type 3, passing the current owner number along.
     */
    void onClickChooseAssetsOwnerInfo() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 3);
        intent.putExtra("number", powerChanger.getAssetsOwnerNumber());
        startActivityForResult(intent, REQUEST_CODE_PICK_ASSETS_OWNER_INFO);
    }

    /**
     * Same picker with type 1; the returned number is resolved to the new owning line.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * The upstream picker returns a line id and a point id under REQUEST_CODE_PICK_HOOK_ITEM_INFO.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * The log id is read again from the intent; a nonzero id deletes on the server first and then
     * locally, while 0 deletes only the local data.
     */
    public void onClickDelete(View view) {
        final long logId = getIntent().getLongExtra("log_id", 0);
        if (logId != 0) {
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
     * The blocking request runs on the network executor and each toast is posted to the main
     * thread. A null body shows the network error text, a code other than 200 shows the server's
     * message, and 200 goes on to the local delete; an IOException is only printed.
     */
    private void actionDeleteServerData(final long logId) {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final DeleteLogReq req = new DeleteLogReq();
                    req.addData(logId, 1);
                    final BaseResp resp = (BaseResp) ApiManager.getInstance().getPowerServer()
                            .delLogData(req.buildHttpBody()).execute().body();
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                    } else if (resp.getCode() != 200) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
                            }
                        });
                    } else {
                        actionDeleteLocalData();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the changer on the disk executor, then on the main thread shows a toast, returns
     * RESULT_OK with deleted=true, and closes the screen.
     */
    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PowerDataSource.getInstance(getContext()).delete(powerChanger);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The delete action sits on the negative button; the neutral cancel button only dismisses the
     * dialog.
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
                }).show();
    }

    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    /**
     * Shared by save (cache true) and upload (cache false): it copies the photo slots into the
     * changer, skips work when nothing changed, then caches or commits all three objects.
     */
    @Override
    protected void save(boolean cache) {
        // When Utils.isDoubleClick(1000) reports true the call ends, so a repeated tap does not
        // start a second save.
        if (Utils.isDoubleClick(1000)) {
            return;
        }

        // Both paths need an owning line; without one the user is told and nothing is stored.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置归属线路/台区", Toast.LENGTH_SHORT).show();
            return;
        }

        // The region number is remembered before saving completes, so it is kept even if the save
        // later fails.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerChanger.getNumber());

        List<SpecialPhotoRcylAdapter.PhotoItem> photoItemList = boxPhotoAdapter.getItems();

        final ArrayList<String> imageExtLableList = new ArrayList<>();
        final ArrayList<PowerDevicePicture> imageExtList = new ArrayList<>();
        // Fixed-name slots go into their own fields; extra slots are collected into a picture list
        // and a label list in adapter order.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : photoItemList) {
            if ("全貌".equals(photoItem.getName())) {
                powerChanger.setImageFull(photoItem.getImg());
                continue;
            }

            if ("铭牌".equals(photoItem.getName())) {
                powerChanger.setImageName(photoItem.getImg());
                continue;
            }

            if ("站房".equals(photoItem.getName())) {
                powerChanger.setImageStation(photoItem.getImg());
                continue;
            }

            if (photoItem.isExtImage()) {
                imageExtList.add(photoItem.getPowerDevicePicture());
                imageExtLableList.add(photoItem.getName());
            }
        }

        // The extra pictures are stored as JSON on the changer, and their labels become the
        // default slots for the next new record.
        powerChanger.setImageExt(JsonPrinter.toJson(imageExtList));
        SPUtil.saveString(getContext(), KEY_LAST_IMG_EXT_LABLE, JsonPrinter.toJson(imageExtLableList));


        // When checkUpdate reports no change for any of the three objects, a local save just
        // closes the screen; an upload also closes only if each object's local time equals its
        // server time, so an unchanged but unsynced record is still uploaded.
        if (!PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !PowerDataSource.getInstance(getContext()).checkUpdate(powerChanger)
                && !PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)) {
            if (cache || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                    && powerChanger.getLocalTime() == powerChanger.getServerTime()
                    && powerNetwork.getLocalTime() == powerNetwork.getServerTime())) {
                Log.i("wgg", "无更新，直接退出！！！    " + "本次操作是缓存本地???--->" + cache);
                finish();
                return;
            }
        }

        if (cache) {
            Log.i("wgg", "缓存本地--->");
            PowerDataSource.getInstance(getContext()).cacheChanger(powerPoint, powerChanger,powerNetwork, new PowerDataSource.OnSaveCallback() {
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
                    // A successful cache stores this point's id; initInputData uses it as the
                    // default upstream point for the next new changer.
                    saveLastPointId(powerPoint.getId());
                    progressMsgDialog.cancel();
                    // When the inherited isFlawSave flag is set it is cleared and onClickAddFlaw
                    // runs instead of closing the screen.
                    if (isFlawSave) {
                        isFlawSave = false;
                        onClickAddFlaw(null);
                    } else {
                        finish();
                    }
                }
            });
        } else {
            Log.i("wgg", "提交云端--->");
            PowerDataSource.getInstance(getContext()).commitChanger(powerPoint, powerChanger,powerNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在提交..");
                }

                @Override
                public void onError(String msg) {
                    // On failure the message is shown and the dialog closes after 3000 ms, leaving
                    // the screen open for another try.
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

    /**
     * Records the target slot, builds the file name and watermark from the current model, and
     * starts the capture screen under REQUEST_CODE_CAPTURE_PHOTO.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        this.capturingPhoto = entity;

        // Latitude and longitude use %f, six decimals, and altitude two decimals, unlike the
        // location field's text.
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date time = new Date();
        String time1 = StringTools.sdf_ymdhm.format(time);
        String time2 = StringTools.sdf_full.format(time);
        String type = null;
        // A changer of type 1 is labelled 箱变 in names and titles; every other type is labelled
        // 柱上变.
        if (powerChanger.getType() == 1)
        {
            type ="箱变";
        }
        else
        {
            type ="柱上变";
        }
        String path = null;

        WatermarkConfig watermarkConfig = new WatermarkConfig();
        // A private changer's file name is owner name, owner number, region name, type label and
        // slot name, then "_" and time1; a public one drops the owner parts. Region "A", type 0,
        // slot 全貌 gives "A柱上变全貌_" plus time1 plus ".jpg", passed through transformName.
        if (powerChanger.isAssetsPrivate()) {
            path = String.format(Locale.ROOT, "%s%s%s%s%s_%s.jpg",
                    powerChanger.getAssetsOwnerName(), powerChanger.getAssetsOwnerNumber(),powerChanger.getName(),type,entity.getName(), time1);
            watermarkConfig.addCustom(new WatermarkConfig.SubItem("客户名称", powerChanger.getAssetsOwnerName(), false, false));
            watermarkConfig.addCustom(new WatermarkConfig.SubItem("客户编号", powerChanger.getAssetsOwnerNumber(), false, false));
        } else {
            path = String.format(Locale.ROOT, "%s%s%s_%s.jpg", powerChanger.getName(),type,entity.getName(), time1);
        }

        path = StringUtils.transformName(path);

        // The watermark title omits the owner and the time, which go into the custom items and the
        // system time.
        watermarkConfig.setTitle(String.format(Locale.ROOT, "%s%s%s", powerChanger.getName(),type,entity.getName()));
        watermarkConfig.setLocation(location);
        watermarkConfig.setSysTime(time2);
        // The photo goes into the GPSToolBox/site directory, the same one the browse check and the
        // album copy use.
        watermarkConfig.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + path);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, watermarkConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }

                    // Only the last path segment is stored, so the image is looked up later by
                    // name inside the site directory.
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    // After the activity was recreated the field is empty, so the slot saved by
                    // the base class is used instead.
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }

                    // The previous image of this item is deleted before the new name replaces it,
                    // unless it has the same name as the new one.
                    if (!TextUtils.equals(capturingPhoto.getImg(), name)) {
                        onDeletePhoto(capturingPhoto.getImg());
                    }
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Request code 3333: the path comes from ImageUtils. An image outside the site
            // directory is copied there under its own file name and stored only if the copy
            // succeeds; one already inside has just its name stored.
            case 3333:
                try {
                    String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(),
                            requestCode, resultCode, data);
                    Log.d("wgg", " path =" + imagePath);
                    String imageDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(imagePath)) {
                        // The check is a substring match on the full directory path, so any path
                        // containing it counts as inside.
                        if (TextUtils.indexOf(imagePath, imageDirPath) == -1) {
                            //如果图片不是来自程序创建的目录，将图片复制到程序创建的目录。
                            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            String imageNewPath = imageDirPath + File.separator + name;
                            Log.d("wgg", "imagePath = " + imagePath + "   name = " + name);
                            boolean copyResult = FileUtils.copy(imagePath, imageNewPath);
                            Log.d("wgg", "imageNewPath = " + imageNewPath + "   name = " + name + " copyResult = " + copyResult);

                            if (copyResult) {
                                capturingPhoto.setImg(name);
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
                            //如果图片来自程序创建的目录，直接保存图片的名字
                            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            Log.d("wgg", "path = " + imagePath + "   name=" + name);
                            capturingPhoto.setImg(name);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_REGION_INFO:

                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }

                    // The picked region replaces the changer's region number and name before its
                    // line row is looked up.
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");

                    powerChanger.setNumber(number);
                    powerChanger.setName(name);
                    showChangerAreaData();

                    // The region's hook line becomes the owning line. A hook line of type 2 makes
                    // the changer private with that line as owner; any other type resets it to
                    // public and clears the owner, unlike the line pick below.
                    PowerLine region =
                            PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    if (region != null) {

                        PowerLine superNetworkLine =
                                PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(region.getHookLineNumber());
                        powerLine = superNetworkLine;
                        if (superNetworkLine!=null){
                            powerNetwork.setLineId(superNetworkLine.getId());
                            if (powerLine.getType() == 2) {
                                powerChanger.setAssetsPrivate(true);
                                powerChanger.setAssetsOwnerNumber(powerLine.getNumber());
                                powerChanger.setAssetsOwnerName(powerLine.getName());
                            } else {
                                powerChanger.setAssetsPrivate(false);
                                powerChanger.setAssetsOwnerNumber(null);
                                powerChanger.setAssetsOwnerName(null);
                            }
                            showOrHideChangerOwnerInfoView(powerChanger.isAssetsPrivate());

                        }

                        // Runs even when the hook line was not found, in which case powerLine is
                        // null and the owning-line label shows the old id or blank.
                        initNetworkEntity();
                        showTransLineIAndSuperNetworkInfo();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }

                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // powerLine takes the lookup result even when it is null, so a number with no
                    // row clears the owning line.
                    PowerLine powerlineSelect = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerLine= powerlineSelect;
                   if(powerLine!=null){
                       powerNetwork.setLineId(powerLine.getId());

                       // A line of type 2, or a hook line of type 2, makes the changer private
                       // with that line as owner; otherwise the private flag and owner fields stay
                       // as they were.
                       if (powerLine.getType() == 2) {
                           powerChanger.setAssetsPrivate(true);
                           powerChanger.setAssetsOwnerNumber(powerLine.getNumber());
                           powerChanger.setAssetsOwnerName(powerLine.getName());
                           showOrHideChangerOwnerInfoView(true);
                       } else {

                           PowerLine superLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(powerLine.getHookLineNumber());
                           if (superLine != null) {
                               if (superLine.getType() == 2) {
                                   powerChanger.setAssetsPrivate(true);
                                   powerChanger.setAssetsOwnerNumber(superLine.getNumber());
                                   powerChanger.setAssetsOwnerName(superLine.getName());
                                   showOrHideChangerOwnerInfoView(true);
                               }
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
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    // The returned number and name become the owner even when no line row matches
                    // them.
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");

                    powerChanger.setAssetsOwnerNumber(number);
                    powerChanger.setAssetsOwnerName(name);
                    showAssetsOwnerInfo();

                    PowerLine assetsOwner =
                            PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    // Only a matching row of type 2 also becomes the owning line, replacing any
                    // earlier line choice.
                    if (assetsOwner != null && assetsOwner.getType() == 2) {
                        powerChanger.setAssetsPrivate(true);
                        powerChanger.setAssetsOwnerNumber(assetsOwner.getNumber());
                        powerChanger.setAssetsOwnerName(assetsOwner.getName());
                        showOrHideChangerOwnerInfoView(powerChanger.isAssetsPrivate());

                        // 所属线路切换为所选专变用户
                        powerLine=assetsOwner;
                        powerNetwork.setLineId(powerLine.getId());

                        initNetworkEntity();
                        showTransLineIAndSuperNetworkInfo();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if(resultCode!= RESULT_OK){
                   return;
                }
                try{
                    // A missing extra gives 0 for either id, and an id of 0 leaves the matching
                    // cached entity untouched in initNetworkEntity.
                    long superLineId= data.getLongExtra("result_key_line_id",0);
                    long superPointId=data.getLongExtra("result_key_point_id",0);
                    powerNetwork.setSuperLineId(superLineId);
                    powerNetwork.setSuperPointId(superPointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                }catch (Exception e){
                    e.printStackTrace();
                }
            default:
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
