/*
 * Collects or edits one switcher record made of three linked entities: a PowerPoint holding the
 * location, a PowerSwitcher holding name, description, count, component flags and photos, and a
 * PowerNetwork tying the record to a line and an optional upstream hook point. initInputData loads
 * these by the intent's point id, or builds new ones from the intent's coordinates and from values
 * remembered at the last save. initNetworkEntity turns the network ids into cached line and point
 * entities. onStart copies the entities into the views, while text watchers, checkbox listeners
 * and picker results write edits straight back into the same objects. save caches locally or
 * commits through PowerDataSource, and delete removes the record locally, going to the server
 * first when a log id was passed.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.google.gson.reflect.TypeToken;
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
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerSwitcher;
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

/**
 * Leans on BaseActivity for saved-state restore (onGetSavedInstanceStateByPowerNetwork,
 * onGetTempSpecialPhotoList, onGetTempCapturingSpecialPhoto), for photo deletion and for the last
 * saved point id. The onSave... overrides below hand that base class the state it should keep.
 */
public class PowerAddSwitcherActivity extends BaseActivity {


    /**
     * SPUtil key for a JSON list of the extra photo labels used at the last save. save writes it,
     * and initPhotoData reads it to prefill the slots of a record that has no extra pictures.
     */
    public static String KEY_LAST_IMG_EXT_LABLE = "s_switcher_img_ext_lable";
    /**
     * SPUtil key for the name of the last newly created switcher, used as the default name of the
     * next new one.
     */
    public static String KEY_LAST_NAME = "s_switcher";
    /**
     * SPUtil key for the number of the line used at the last save, used to preselect the line for
     * a new switcher.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    /**
     * The three request codes are matched in onActivityResult to tell a camera result from a line
     * pick or a hook pick.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    EditText edtName;//编号
    ExpandRecyclerView rcylLines;
    EditText edtLocation;//经纬度
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    TextView tvTansline;//  所在台区
    ImageView ivChooseTansline;//  选择台区
    TextView tvSuperHook;//  上级挂接点
    ImageView ivChooseSuperHook;//  选择挂接点
    EditText etCount;   //份数
    CheckBox cbPillar;
    CheckBox cbFuse;
    CheckBox cbKnife;
    CheckBox cbOther;

    Button btnUpload;
    Button btnAddFlaw;

    /**
     * The three entities below are edited in place by the views and passed together to
     * cacheSwitcher or commitSwitcher.
     */
    private PowerSwitcher powerSwitcher;
    private PowerPoint powerPoint;
    private PowerNetwork powerNetwork;
    private ProgressMsgDialog progressMsgDialog;

    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * Photo slot that receives the next camera or album result; it is set before either is
     * launched and is restored from saved state if the activity was recreated in between.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;
    private PowerLine powerLine;
    /**
     * Caches for the upstream hook, kept in step with powerNetwork's super ids by
     * initNetworkEntity; networkSuperPointEntity is whatever getPointEntity returns for the hook
     * point.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;

    /**
     * Resolution order: point by id, else a new point from the intent's coordinates; switcher by
     * point id, else a new one named after the last new switcher; network by point id, else empty.
     * An id of 0 skips the point and switcher lookups, so a call with no "id" extra always starts
     * from new objects.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }

        long pointId = intent.getLongExtra("id", 0);
        long logId = intent.getLongExtra("log_id", 0);
        if (pointId != 0) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(pointId);
        }

        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现" + " ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(6);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // Only a stored point (non-zero id) can own an existing switcher.
        if (powerPoint.getId() != 0) {
            powerSwitcher = PowerDataSource.getInstance(getContext()).powerSwitcherDao().selectByPointId(powerPoint.getId());
        }
        if (powerSwitcher == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现" + " ,  point_id=" + powerPoint.getId());
            powerSwitcher = new PowerSwitcher();
            powerSwitcher.setLocalTime(System.currentTimeMillis());
            String last_name = SPUtil.getStringValue(getContext(), KEY_LAST_NAME);
            powerSwitcher.setName(last_name);
        }
        // The log id from the intent is written onto every switcher, even as 0 when the extra is
        // absent.
        powerSwitcher.setLogId(logId);
        powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }

        // Only for a switcher not yet stored: preselect the line last saved against and hook onto
        // the point last saved, with that same line as the upstream line.
        if (powerSwitcher.getId() == 0) {
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lastPowerLine = PowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (lastPowerLine != null) {
                this.powerLine = lastPowerLine;
                powerNetwork.setLineId(powerLine.getId());
                //挂接点
                PowerPoint lastLinePoint = PowerDataSource.getInstance(getContext()).getPointById(getLastPointId());
                if (lastLinePoint != null) {
                    powerNetwork.setSuperLineId(powerLine.getId());
                    powerNetwork.setSuperPointId(lastLinePoint.getId());
                }
            }
        }

        // Resolve the ids chosen so far before any saved state is applied.
        initNetworkEntity();

        // State kept across recreation overrides the line and hook ids chosen above, and the
        // entities are then resolved again.
        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();
        if (restorePowerNetwork != null) {
            powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());
            powerNetwork.setLineId(restorePowerNetwork.getLineId());
            powerNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            powerNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(restorePowerNetwork) + " powerLine = " + JsonPrinter.printf(powerLine));
            initNetworkEntity();
        }
    }

    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }

        }

        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            //上级线路数据库实体
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }

        //上级线路---挂接点
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                //挂接点
                networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                //挂接点数据库实体
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }

    }


    /**
     * Data is loaded before setContentView because initView reads the switcher id. The adapter is
     * created in initPhotosRcylView before initPhotoData fills it. Views are bound later, in
     * onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_switcher);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();

    }

    /**
     * Hands BaseActivity the slot awaiting a photo so it can come back through
     * onGetTempCapturingSpecialPhoto after recreation.
     */
    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        super.onSaveCapturingSpecialPhoto();
        return capturingPhoto;
    }

    /**
     * The cast needs getItems to return an ArrayList instance; any other List type would throw
     * ClassCastException here.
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
     * Runs on every return to the screen, camera and pickers included, so the views show the
     * current in-memory entities. Setting text here fires the watchers, which write the same
     * values back.
     */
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
        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);
        tvSuperHook = (TextView) findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = (ImageView) findViewById(R.id.iv_choose_super_hook);
        etCount = findViewById(R.id.edt_count);
        cbPillar = (CheckBox) findViewById(R.id.cb_type_pillar);
        cbFuse = (CheckBox) findViewById(R.id.cb_type_fuse);
        cbKnife = (CheckBox) findViewById(R.id.cb_type_knife);
        cbOther = (CheckBox) findViewById(R.id.cb_type_other);
        btnUpload = (Button) findViewById(R.id.btnUpload);

        btnAddFlaw = (Button) findViewById(R.id.btnAddFlaw);
    }


    /**
     * A stored switcher (id > 0) gets the edit title and a visible delete button; a new one gets
     * the capture title and no delete.
     */
    private void initView() {
        if (powerSwitcher.getId() > 0) {
            layoutStatusBarTitle.setText("断路器编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("断路器采集");
            btnDelete.setVisibility(View.GONE);
        }
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }
        // 屏蔽添加缺陷入口
        btnAddFlaw.setVisibility(View.GONE);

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
        // Picking a hook point needs a line first; the same check guards save.
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (powerLine == null) {
                    ToastUtils.showToast("请先选择所属线路或台区");
                    return;
                }
                onClickChooseHookItem();
            }
        });

        // setChecked in showPoleInfo also fires these listeners; the isPressed check keeps those
        // programmatic calls from writing into the switcher, so only touches change the flags.
        cbPillar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //  这个判断必须要有
                if (!buttonView.isPressed()) {
                    return;
                }
                powerSwitcher.setContainPillar(isChecked);
            }
        });

        cbFuse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //  这个判断必须要有
                if (!buttonView.isPressed()) {
                    return;
                }
                powerSwitcher.setContainFuse(isChecked);
            }
        });

        cbKnife.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //  这个判断必须要有
                if (!buttonView.isPressed()) {
                    return;
                }
                powerSwitcher.setContainKnife(isChecked);
            }
        });

        cbOther.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //  这个判断必须要有
                if (!buttonView.isPressed()) {
                    return;
                }
                powerSwitcher.setContainOther(isChecked);
            }
        });

        // Clicking a filled hook label asks for confirmation and then clears the hook; an empty
        // label does nothing.
        tvSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(tvSuperHook.getText().toString())) {
                    return;
                }
                HighvoltageSettings.getInstance().showOperationDialog(
                        getSupportFragmentManager(),
                        "操作提示",
                        "是否清除上级节点？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clearSuperHook();
                            }
                        });
            }
        });

    }

    /**
     * Ids are zeroed and the caches nulled together, because initNetworkEntity skips lookups for
     * id 0 and would otherwise keep the old hook entities and show them.
     */
    private void clearSuperHook() {
        if (powerNetwork == null) {
            Log.e(TAG, "clearSuperHook null");
            return;
        }
        powerNetwork.setSuperLineId(0);
        powerNetwork.setSuperPointId(0);

        networkSuperLineEntity = null;
        networkSuperPoint = null;
        networkSuperPointEntity = null;
        initNetworkEntity();
        showTransLineIAndSuperNetworkInfo();
    }

    void initTextWatcher() {

        // Parses "lat,lon,alt" back into the point. Examples: "30.5, 114.3, 20" sets all three;
        // "30.5,114.3" keeps lon 114.3 and sets alt 0; "30.5,abc" sets lon and alt 0; "abc" zeroes
        // all three. Empty text leaves the point unchanged.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                if (TextUtils.isEmpty(txt)) {
                    return;
                }
                String[] strs;
                double lat;
                double lon = 0.0;
                double alt = 0.0;
                try {
                    strs = txt.split(",");
                    lat = Double.parseDouble(strs[0].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {
                    powerPoint.setLat(0.00);
                    powerPoint.setLon(0.00);
                    powerPoint.setAlt(0.00);
                    return;
                }
                // 经度或高度缺失、无法解析时保留已解析的值，其余按 0 处理
                try {
                    lon = Double.parseDouble(strs[1].trim());
                    alt = Double.parseDouble(strs[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ex) {

                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerSwitcher.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerSwitcher.setName(s.toString());
            }
        });
        // Empty or non-integer text, for example "" or "12a", stores a count of 0.
        etCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int num = 0;
                try {
                    num = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerSwitcher.setCount(num);
            }
        });

    }

    /**
     * Four-column grid of photo slots. Tapping an empty slot starts a capture. Tapping a filled
     * slot offers, in order, view, recapture, pick from album and delete.
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 4, OrientationHelper.VERTICAL, false);
        rcylPhotos.setLayoutManager(manager);
        rcylPhotos.setHasFixedSize(true);

        boxPhotoAdapter = new SpecialPhotoRcylAdapter(this);
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    // The switcher name is part of the photo file name and watermark title built
                    // in capturePhoto, so a capture without one is refused.
                    if (TextUtils.isEmpty(powerSwitcher.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {

                    showImageOptionDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String name = entity.getImg();
                            // Images live as bare file names under GPSToolBox/site in external
                            // storage; names starting with "http" skip the local file check.
                            File outFile = new File(String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", name));
                            if (name != null && !name.startsWith("http") && !outFile.exists()) {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            ArrayList<String> imgsFullPath = boxPhotoAdapter.getImgsFullPath();
                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", imgsFullPath);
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
                            // Remembers the slot before the album opens, so the result handled
                            // under 3333 knows where the picked image goes.
                            capturingPhoto = entity;
                            ImageUtils.startPhotoAlbum(PowerAddSwitcherActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The file is handed to onDeletePhoto before the slot's name is
                            // cleared; once cleared, the name would no longer be known.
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
     * Photo slots from saved state take priority. Otherwise the list is the "全貌" slot, then one
     * slot per stored extra picture, else one per label remembered from the last save, else four
     * default-labelled slots, and finally a trailing item built with -2 and nulls. Example: no
     * stored pictures and remembered labels ["A","B"] give 全貌, A, B, trailing item.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();

        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> photoItems = onGetTempSpecialPhotoList();
        if (photoItems != null && photoItems.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(photoItems);
            return;
        }
        // save finds this slot by the exact label "全貌", so the two strings must stay equal.
        boxPhotoAdapter.add(new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerSwitcher.getImageFull()));

        List<String> preImageExtLabels = (List<String>) JsonPrinter.fromJson(SPUtil.getStringValue(getContext(), KEY_LAST_IMG_EXT_LABLE), new TypeToken<List<String>>() {
        }.getType());
        List<PowerDevicePicture> powerDevicePictureList = (List<PowerDevicePicture>) JsonPrinter.fromJson(powerSwitcher.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
        }.getType());
        if (powerDevicePictureList != null && powerDevicePictureList.size() > 0) {
            for(PowerDevicePicture powerDevicePicture : powerDevicePictureList) {
                SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture);
                boxPhotoAdapter.add(item);
            }
        }else if (preImageExtLabels != null && preImageExtLabels.size() > 0) {
            for (int i = 0 ; i < preImageExtLabels.size(); i++) {
                String lable = preImageExtLabels.get(i);
                PowerDevicePicture powerDevicePicture;
                if(powerDevicePictureList != null && i < powerDevicePictureList.size()){
                    powerDevicePicture = powerDevicePictureList.get(i);
                }else{
                    powerDevicePicture = new PowerDevicePicture();
                }
                powerDevicePicture.setLable(lable);
                SpecialPhotoRcylAdapter.PhotoItem item = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture);
                boxPhotoAdapter.add(item);
            }
        } else {
            PowerDevicePicture powerDevicePicture1 = new PowerDevicePicture();
            powerDevicePicture1.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            SpecialPhotoRcylAdapter.PhotoItem item1 = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture1);
            boxPhotoAdapter.add(item1);

            PowerDevicePicture powerDevicePicture2 = new PowerDevicePicture();
            powerDevicePicture2.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            SpecialPhotoRcylAdapter.PhotoItem item2 = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture2);
            boxPhotoAdapter.add(item2);

            PowerDevicePicture powerDevicePicture3 = new PowerDevicePicture();
            powerDevicePicture3.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            SpecialPhotoRcylAdapter.PhotoItem item3 = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture3);
            boxPhotoAdapter.add(item3);

            PowerDevicePicture powerDevicePicture4 = new PowerDevicePicture();
            powerDevicePicture4.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            SpecialPhotoRcylAdapter.PhotoItem item4 = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture4);
            boxPhotoAdapter.add(item4);

        }
        SpecialPhotoRcylAdapter.PhotoItem additem = new SpecialPhotoRcylAdapter.PhotoItem(-2, null, null);
        boxPhotoAdapter.add(additem);
    }

    /**
     * 绑定断路器数据到视图
     */

    void showPoleInfo() {
        // The count is shown as text, so a new switcher shows "0".
        edtName.setText(powerSwitcher.getName());

        edtDesc.setText(powerSwitcher.getDesc());

        etCount.setText(String.valueOf(powerSwitcher.getCount()));

        cbPillar.setChecked(powerSwitcher.isContainPillar());
        cbFuse.setChecked(powerSwitcher.isContainFuse());
        cbKnife.setChecked(powerSwitcher.isContainKnife());
        cbOther.setChecked(powerSwitcher.isContainOther());
    }

    /**
     * A missing line with a non-zero line id shows in red, for example "未找到[7]"; a line id of 0
     * leaves the label empty.
     */
    private void showTransLineIAndSuperNetworkInfo() {
        if (powerLine == null) {
            String tips = null;
            if (powerNetwork != null) {
                if (powerNetwork.getLineId() != 0) {
                    tips = String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId());
                    tvTansline.setTextColor(Color.RED);
                }
            }
            tvTansline.setText(tips);
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(powerLine.getName());
        }

        // A missing upstream line with a non-zero hook point id shows both ids in red, for example
        // "未找到[3-42]". An empty label also disables the clear-hook tap.
        if (networkSuperLineEntity == null) {
            String tips = null;
            if (powerNetwork != null) {
                if (powerNetwork.getSuperPointId() != 0) {
                    tips = String.format(Locale.ROOT, "未找到[%d-%d]",
                            powerNetwork.getSuperLineId(),
                            powerNetwork.getSuperPointId());
                    tvSuperHook.setTextColor(Color.RED);
                }
            }
            tvSuperHook.setText(tips);
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            if (powerLine == null) {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", networkSuperLineEntity.getName(),
                        PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            } else {
                // When the upstream line is this record's own line, only the hook point name is
                // shown; otherwise the upstream line name is put in front of it.
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(),
                        PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }

        }
    }

    /**
     * Locale.ROOT keeps "." as the decimal point, so the comma split in the location watcher still
     * works. Latitude and longitude keep full precision, but altitude is rounded to two places, so
     * 12.3456 comes back through the watcher as 12.35.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()));
    }

    /**
     * Does nothing when no location is available. The refreshed text passes through the location
     * watcher again, which parses it back into the point.
     */
    public void onClickFreshLocation(View view) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        double alt = location.getAltitude();
        float accuracy = location.getAccuracy();
        powerPoint.setLat(lat);
        powerPoint.setLon(lon);
        powerPoint.setAlt(alt);
        powerPoint.setAccuracy(accuracy);
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    /**
     * A non-zero log id from the intent means the record also exists on the server, so the server
     * copy is deleted first and the local copy follows only on success.
     */
    public void onClickDelete(View view) {
        long logId = getIntent().getLongExtra("log_id", 0);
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
     * Runs on the network executor, so every toast is posted to the main thread. A null body, a
     * code other than 200, or an IOException (logged only) keeps the local record. Only a 200 goes
     * on to the local delete.
     */
    private void actionDeleteServerData(final long logId) {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq req = new DeleteLogReq();
                    req.addData(logId, 6);
                    final BaseResp resp = (BaseResp) ApiManager.getInstance().getPowerServer().delLogData(req.buildHttpBody()).execute().body();
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                    } else {
                        if (resp.getCode() != 200) {
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(resp.getMsg());
                                }
                            });
                        } else {
                            actionDeleteLocalData();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes on the disk executor, then on the main thread returns RESULT_OK with "deleted" true
     * so the caller can drop the record from its list.
     */
    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PowerDataSource.getInstance(getContext()).delete(powerSwitcher);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent data = new Intent();
                        data.putExtra("deleted", true);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The negative button is the one that deletes; the neutral button only closes the dialog.
     */
    private void showTipsDialog(String msg, final DialogInterface.OnClickListener negativeBtnClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg).setTitle("提示信息").setNegativeButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (negativeBtnClickListener != null) {
                    negativeBtnClickListener.onClick(dialog, which);
                }
            }
        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public PowerPoint getPowerPoint() {
        return powerPoint;
    }

    /**
     * Upload commits to the server (cache false); save keeps the data locally (cache true).
     */
    public void onClickUpload(View view) {
        save(false);

    }

    public void onClickSave(View view) {
        save(true);
    }

    /**
     * Steps: ignore rapid repeats, require a line, remember the name (new switcher only) and the
     * line number, fold the photo slots into the switcher, exit early if nothing needs saving,
     * then cache or commit. On error the dialog shows the message and the activity stays open so
     * the user can retry.
     */
    @Override
    protected void save(final boolean cache) {
        if (Utils.isDoubleClick(1000)) {
            return;
        }
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        if (powerSwitcher.getId() == 0) {
            SPUtil.saveString(getContext(), KEY_LAST_NAME, powerSwitcher.getName());
        }
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());

        // Photo fields are written onto powerSwitcher before the update check, so that check works
        // on the current photos. The extra labels are stored for prefilling the next new record.
        List<String> imageExtLables = new ArrayList<>();
        List<PowerDevicePicture> powerDevicePictures = new ArrayList<>();
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                powerSwitcher.setImageFull(item.getImg());
            } else if (item.isExtImage()) {
                powerDevicePictures.add(item.getPowerDevicePicture());
                imageExtLables.add(item.getName());
            }
        }
        powerSwitcher.setImageExt(JsonPrinter.toJson(powerDevicePictures));
        SPUtil.saveString(getContext(), KEY_LAST_IMG_EXT_LABLE, JsonPrinter.toJson(imageExtLables));

        // Exits without saving when checkUpdate reports none of the three entities changed and
        // either this is a local save or every entity's local time equals its server time.
        // Example: an unchanged upload with local time 1000 and server time 0 still commits.
        if (!PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                && !PowerDataSource.getInstance(getContext()).checkUpdate(powerSwitcher)
                && !PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                && (cache ||
                (powerPoint.getServerTime() == powerPoint.getLocalTime()
                        && powerSwitcher.getLocalTime() == powerSwitcher.getServerTime()
                        && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {

            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
            return;
        }

        if (cache) {
            Log.i("wgg", "缓存本地--->");
            PowerDataSource.getInstance(getContext()).cacheSwitcher(powerPoint, powerSwitcher, powerNetwork, new PowerDataSource.OnSaveCallback() {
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
                    // Recording the saved point lets initInputData, through getLastPointId,
                    // preselect it as the hook point of the next new switcher.
                    saveLastPointId(powerPoint.getId());
                    progressMsgDialog.cancel();
                    // isFlawSave (kept by BaseActivity) sends a completed save on to adding a flaw
                    // instead of closing; it is reset first so that happens only once.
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
            PowerDataSource.getInstance(getContext()).commitSwitcher(powerPoint, powerSwitcher, powerNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在提交..");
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
        }
    }

    /**
     * The chosen line's "number" comes back under REQUEST_CODE_PICK_TRANS_LINE_INFO.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * The picker returns the upstream line and point ids under REQUEST_CODE_PICK_HOOK_ITEM_INFO.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Builds the watermark and target path for the system camera: title is name plus slot label,
     * location has six decimals for lat and lon and two for alt, and the file name is name, label
     * and minute timestamp passed through StringUtils.transformName. The target folder is the same
     * GPSToolBox/site directory that the view check and album copy use.
     */
    public void capturePhoto(SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;

        String gps = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());

        Date now = new Date();
        String format = StringTools.sdf_ymdhm.format(now);
        String format_full = StringTools.sdf_full.format(now);
        WatermarkConfig config = new WatermarkConfig();
        String name_picture_source = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", powerSwitcher.getName(), entity.getName(), format));
        String title = String.format(Locale.ROOT, "%s%s", powerSwitcher.getName(), entity.getName());
        config.setTitle(title);
        config.setLocation(gps);
        config.setSysTime(format_full);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        config.setPath(path + "/GPSToolBox/site/" + name_picture_source);

        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Only the last path segment is stored, for example
                    // ".../GPSToolBox/site/X全貌_t.jpg" becomes "X全貌_t.jpg"; the folder is rebuilt
                    // from the site directory wherever the image is used.
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    // A capture under a new file name replaces the slot's image, so the old file
                    // is handed to onDeletePhoto; the same name leaves the file alone.
                    if (!name.equals(capturingPhoto.getImg())) {
                        onDeletePhoto(capturingPhoto.getImg());
                    }
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Album results arrive under 3333. They rely on capturingPhoto having been set by the
            // album option before the picker was launched.
            case 3333://选择照片返回
                try {
                    String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    Log.d("wgg", " path =" + imagePath);
                    String existPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(imagePath)) {
                        // A picked image outside the site folder is copied in and stored by file
                        // name, so "/sdcard/DCIM/a.jpg" becomes site/a.jpg and the slot holds
                        // "a.jpg". If the copy fails, the slot keeps its old image.
                        if (TextUtils.indexOf(imagePath, existPath) == -1) {//如果图片不在固定目录，则复制图片到固定目录
                            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            File file = new File(existPath + File.separator + name);

                            Log.d("wgg", "imagePath = " + imagePath + "   name = " + name);
                            boolean copyResult = FileUtils.copy(imagePath, file.getAbsolutePath());
                            Log.d("wgg", "imageNewPath = " + file.getAbsolutePath() + "   name = " + name + " copyResult = " + copyResult);
                            if (copyResult) {
                                capturingPhoto.setImg(name);
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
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
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");

                    // The line is looked up by the returned number, its id goes into the network,
                    // and the caches and labels are then refreshed.
                    powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    // Missing extras read as 0, which clears that part of the hook. The upstream
                    // line may differ from this record's own line.
                    long nodeParentLineId = data.getLongExtra("result_key_line_id", 0);
                    long nodeParentPointId = data.getLongExtra("result_key_point_id", 0);

                    powerNetwork.setSuperLineId(nodeParentLineId);
                    powerNetwork.setSuperPointId(nodeParentPointId);

                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
        // Non-OK results for the camera, line and hook codes return above, before this call is
        // reached.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
