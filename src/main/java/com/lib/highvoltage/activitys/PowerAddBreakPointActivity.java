/*
 * Runs the screen that captures a new break point or edits an existing one. It builds three linked
 * records, a PowerPoint for position, a PowerBreakPoint for name, description and photos, and a
 * PowerNetwork for the owning line and the superior hook. These come from intent extras, database
 * lookups, shared preferences and saved instance state. Text watchers, picker results and camera
 * or album results write edits straight back into those objects. The ids in powerNetwork are the
 * source of truth, and initNetworkEntity re-resolves the cached line and point entities from them.
 * save() then either caches everything locally or commits it through PowerDataSource.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.lib.highvoltage.power.beans.PowerBreakPoint;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Besides driving its own views, it hands its capturing slot, photo list and network to
 * BaseActivity overrides so they survive recreation, and it reads them back through the base's
 * onGetTemp and onGetSavedInstanceState helpers.
 */
public class PowerAddBreakPointActivity extends BaseActivity {

    public static String KEY_MODE = "s_break_point";

    /**
     * Preference key holding the number of the line used in the last save; a new break point looks
     * this line up again so the line comes preselected.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    /**
     * Preference key for the last saved break point name, which is prefilled into every newly
     * created break point.
     */
    public static String KEY_LAST_NAME = "s_break_point";

    /**
     * Preference key holding a JSON list of the extra photo labels from the last save, used to
     * prebuild labelled photo slots for a record with no extra images.
     */
    public static String KEY_LAST_IMG_EXT_LABLE = "s_break_point_img_ext_lable";

    public static int VALUE_MODE_NORMAL = 0;
    public static int VALUE_MODE_HIGH_CUSTOMER = 1;

    /**
     * Request code for the camera launch in capturePhoto; its result carries the written file's
     * full path in the "path" extra.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

    /**
     * Request code for the line picker; its result carries the chosen line's "number" extra, which
     * is looked up in powerLineDao.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;

    /**
     * Request code for the hook picker; its result carries "result_key_line_id" and
     * "result_key_point_id", which become the superior line and point ids.
     */
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    /**
     * 当前拍照的虚拟结构
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;
    /**
     * Adapter holding the photo slots in a fixed order: the "全貌" slot, then the extra labelled
     * slots, then one trailing placeholder. save() reads it, and onSaveSpecialPhotoList hands its
     * list to the base class.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    /**
     * Created in onCreate, before any save can run, and shown, failed or cancelled by the save
     * callbacks.
     */
    private ProgressMsgDialog progressMsgDialog;
    /**
     * 输入进来的虚拟杆塔
     */
    private PowerPoint powerPoint;

    /**
     * 拐点信息
     */
    private PowerBreakPoint breakPoint;

    /**
     * Holds the owning line id plus the superior line and point ids. After initInputData runs with
     * an intent it is never null, because a blank PowerNetwork replaces a missing row.
     */
    private PowerNetwork powerNetwork;

    /**
     * 所属线路
     */
    private PowerLine powerLine;

    /**
     * Cached entities for the superior line and point, and the typed record behind that point.
     * They are kept in step with powerNetwork's ids only by initNetworkEntity and clearSuperHook,
     * and are used for display.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;

    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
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
    Button btnAddFlaw;
    /**
     * Resolution order: point by id or a fresh one from the location extras, then the break point
     * by point id or a fresh one, then the network by point id or a blank one. Next comes line
     * preselection for new records, and last the saved-state override. Each later step depends on
     * ids produced by the earlier ones.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }

        // Both extras default to 0, which the code treats as "no record"; a log id of 0 later
        // makes delete local-only.
        long id = intent.getLongExtra("id", 0L);
        long logId = intent.getLongExtra("log_id", 0L);

        if (id != 0) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // A missing id or an unknown point falls back to a new point of type 7. Its coordinates
        // come from the caller's extras, and its local time is now.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0.0d);
            double lon = intent.getDoubleExtra("lon", 0.0d);
            double alt = intent.getDoubleExtra("alt", 0.0d);
            float accuracy = intent.getFloatExtra("accuracy", 0.0f);
            powerPoint = new PowerPoint();
            powerPoint.setType(7);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A freshly built point still has id 0, so the break point lookup is skipped and a new one
        // is created below.
        if (powerPoint.getId() != 0) {
            breakPoint = PowerDataSource.getInstance(getContext()).powerBreakPointDao().selectByPointId(powerPoint.getId());
        }
        if (breakPoint == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            breakPoint = new PowerBreakPoint();
            breakPoint.setLocalTime(System.currentTimeMillis());
            // Only new break points get the remembered name. Existing ones keep their stored name.
            breakPoint.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        // The log id from the intent overwrites whatever the loaded break point had, including 0
        // when the extra is absent.
        breakPoint.setLogId(logId);

        powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }

        // Only for a new break point: reuse the line saved last time, and if the base still knows
        // the last saved point, hook to it on that same line. Example: the last save was on line L
        // with point 42. The new break point then gets lineId L, superLineId L and superPointId
        // 42.
        if (breakPoint.getId() == 0) {
            String lastNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lastRegionEntity = PowerDataSource.getInstance(getContext()).getLineByNumber(lastNumber);
            if (lastRegionEntity != null) {
                this.powerLine = lastRegionEntity;
                powerNetwork.setLineId(powerLine.getId());
                PowerPoint point = PowerDataSource.getInstance(getContext()).getPointById(getLastPointId());
                if (point != null) {
                    powerNetwork.setSuperLineId(powerLine.getId());
                    powerNetwork.setSuperPointId(point.getId());
                }
            }
        }

        // Resolves the entities for the ids set so far, so the screen can show names even when no
        // saved state exists.
        initNetworkEntity();



        //恢复保存的实例状态中的网络信息
        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();
        // After recreation, the saved network's three ids replace whatever was loaded or
        // preselected above, and powerLine is refetched directly. The second initNetworkEntity
        // call then only reloads the superior entities, because powerLine already matches lineId.
        if (restorePowerNetwork != null) {
            this.powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());

            powerNetwork.setLineId(restorePowerNetwork.getLineId());
            powerNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            powerNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(restorePowerNetwork) + " powerLine = " + JsonPrinter.printf(powerLine));
            initNetworkEntity();
        }

    }

    /**
     * Each cached entity is refetched only when it is null or its id differs from the matching id
     * in powerNetwork, and only when that id is nonzero. A zero id leaves the old entity in place,
     * which is why clearSuperHook nulls the fields itself before calling this.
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
                networkSuperPoint =  PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The typed record is derived from the just-loaded point and is used only to
                // produce the point's display name via PowerDaoEntityUtils.getName.
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Input data must exist before any view code runs, because initView and initPhotoData read
        // breakPoint directly.
        initInputData(intent);
        setContentView(R.layout.activity_power_add_break_point);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        // Views are bound before initView wires listeners, and the adapter must exist
        // (initPhotosRcylView) before initPhotoData fills it.
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        super.onSaveCapturingSpecialPhoto();
        return capturingPhoto;
    }

    @Override
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        super.onSaveSpecialPhotoList();
        // Returns the adapter's live item list for the base class to store. initPhotoData later
        // prefers it over rebuilding from the database.
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    @Override
    protected PowerNetwork onGetPowerNetwork() {
        // Lets the base class persist the network ids that initInputData restores through
        // onGetSavedInstanceStateByPowerNetwork.
        return powerNetwork;
    }

    @Override
    protected void onStart() {
        // Runs on every return to the screen, for example from a picker or the camera. Because the
        // text watchers are already attached, filling the fields also writes the values back into
        // powerPoint and breakPoint.
        super.onStart();
        // The round trip rounds altitude to two decimals: an alt of 12.3456 is shown as "12.35"
        // and parsed back as 12.35.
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
        btnAddFlaw = findViewById(R.id.btnAddFlaw);
    }

    /**
     * A positive break point id means an existing record. Only then does the screen show the edit
     * title and the delete button.
     */
    private void initView() {
        if (breakPoint.getId() > 0) {
            layoutStatusBarTitle.setText("拐点编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("拐点采集");
            btnDelete.setVisibility(View.GONE);
        }

        // In the personal app variant the upload button is hidden and only local saving remains.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            //个人版只有保存按钮
            btnUpload.setVisibility(View.GONE);
        }

        // The add-flaw button is always hidden here. save() can still continue into onClickAddFlaw
        // when the base's isFlawSave flag is set.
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

        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hook picker is blocked until an owning line is chosen. The display logic
                // compares the superior line against powerLine.
                if (powerLine == null) {
                    ToastUtils.showToast("请先选择所属线路或台区");
                    return;
                }
                onClickChooseHookItem();
            }
        });

        tvSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty hook label has nothing to clear. Otherwise the user must confirm before
                // the superior link is removed.
                if (TextUtils.isEmpty(tvSuperHook.getText().toString())) {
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
     * Zeroing the ids alone is not enough. initNetworkEntity ignores zero ids, so the cached
     * entities are nulled here explicitly so that the display goes blank instead of showing the
     * old hook.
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
        // Parses "lat,lon,alt" typed or filled into the field. Example: "30.5, 114.3" gives lat
        // 30.5 and lon 114.3. The missing third part throws, which is caught, so alt becomes 0.0.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String location = s.toString();
                // An empty field leaves the point's previous coordinates untouched.
                if (TextUtils.isEmpty(location)) {
                    return;
                }
                double lat;
                double lon = 0.0;
                double alt = 0.0;
                String[] latLngs;
                try {
                    latLngs = location.split(",");
                    lat = Double.parseDouble(latLngs[0].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // 纬度无法解析时坐标归零
                    powerPoint.setLat(0.0);
                    powerPoint.setLon(lon);
                    powerPoint.setAlt(alt);
                    return;
                }
                // lon is parsed before alt, so a valid lon survives a bad or missing alt. A bad
                // lon leaves both lon and alt at 0.0.
                try {
                    lon = Double.parseDouble(latLngs[1].trim());
                    alt = Double.parseDouble(latLngs[2].trim());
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
                // Description and name go straight into breakPoint on every change, so save()
                // needs no separate read of the fields.
                breakPoint.setDesc(s.toString());
            }
        });

        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                breakPoint.setName(s.toString());
            }
        });

    }

    /**
     * Photos are shown in a fixed-size four-column vertical grid.
     */
    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter(this);
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {


                // An empty slot goes straight to the camera. The break point name is required
                // first because capturePhoto builds both the file name and the watermark title
                // from it.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(breakPoint.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                    return;
                }

                // A filled slot opens an option dialog whose four listeners, in order, view all
                // images, retake, pick from the album and delete.
                showImageOptionDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imgName = entity.getImg();
                        // Only file names are stored, and they are resolved under GPSToolBox/site
                        // on external storage. Names starting with "http" skip the existence
                        // check.
                        File imageFile = new File(String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName));
                        if (imgName != null && !imgName.startsWith("http") &&!imageFile.exists()) {
                            Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ArrayList<String> list = boxPhotoAdapter.getImgsFullPath();
                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", list);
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
                        // The target slot must be recorded before leaving for the album, because
                        // the album result only carries a path.
                        capturingPhoto = entity;
                        ImageUtils.startPhotoAlbum(PowerAddBreakPointActivity.this);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The file is removed through the base's onDeletePhoto before the slot is
                        // cleared, while its name is still known.
                        onDeletePhoto(entity.getImg());
                        entity.setImg(null);
                        boxPhotoAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Slot source priority: the list saved across recreation, then the stored record. With no
     * stored extras it uses last save's labels, and with no saved labels it falls back to four
     * default-labelled slots. A placeholder item is always appended at the end.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> tempData = onGetTempSpecialPhotoList();
        // Returning early keeps photos taken before recreation that were not yet saved.
        if (tempData != null && tempData.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(tempData);
            return;
        }

        SpecialPhotoRcylAdapter.PhotoItem specialImage;

        specialImage = new SpecialPhotoRcylAdapter.PhotoItem("全貌", breakPoint.getImageFull());
        boxPhotoAdapter.add(specialImage);


        //历史采用的标签
        List<String> lastLable = (List<String>) JsonPrinter.fromJson(SPUtil.getStringValue(getContext(), KEY_LAST_IMG_EXT_LABLE),new TypeToken<List<String>>(){}.getType());
        //当前使用的图片
        List<PowerDevicePicture> imgs = (List<PowerDevicePicture>) JsonPrinter.fromJson(breakPoint.getImageExt(),new TypeToken<List<PowerDevicePicture>>(){}.getType());     //拐点图片
        // Stored extra images are shown with their own labels, and the remembered labels are
        // ignored.
        if (imgs != null && imgs.size() > 0) {
            for (PowerDevicePicture item : imgs) {
                specialImage = new SpecialPhotoRcylAdapter.PhotoItem(item);
                boxPhotoAdapter.add(specialImage);
            }
        } else if (lastLable != null && lastLable .size() > 0) {
            // Each remembered label gets a fresh empty picture, so a new record starts with the
            // slot names used last time.
            for (int i = 0; i < lastLable.size(); i++) {
                PowerDevicePicture pic;
                if (imgs != null && i < imgs.size()) {
                    pic = imgs.get(i);
                } else {
                    pic = new PowerDevicePicture();
                }
                pic.setLable(lastLable.get(i));
                specialImage = new SpecialPhotoRcylAdapter.PhotoItem(pic);
                boxPhotoAdapter.add(specialImage);
            }
        } else {
            PowerDevicePicture pic;
            pic = new PowerDevicePicture();
            pic.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            specialImage = new SpecialPhotoRcylAdapter.PhotoItem(pic );
            boxPhotoAdapter.add(specialImage);

            pic = new PowerDevicePicture();
            pic.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            specialImage = new SpecialPhotoRcylAdapter.PhotoItem(pic);
            boxPhotoAdapter.add(specialImage);

            pic = new PowerDevicePicture();
            pic.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            specialImage = new SpecialPhotoRcylAdapter.PhotoItem(pic);
            boxPhotoAdapter.add(specialImage);

            pic = new PowerDevicePicture();
            pic.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            specialImage = new SpecialPhotoRcylAdapter.PhotoItem(pic);
            boxPhotoAdapter.add(specialImage);
        }

        //添加一个空格
        specialImage = new SpecialPhotoRcylAdapter.PhotoItem(-2, null, null);
        // Added last so it always follows every labelled slot. It is built with type -2 and no
        // name or image.
        boxPhotoAdapter.add(specialImage);
    }

    void showPoleInfo() {
        // Setting the text here also fires the watchers attached earlier, which write the same
        // values back into breakPoint.
        edtName.setText(breakPoint.getName());
        edtDesc.setText(breakPoint.getDesc());
    }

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

        if (networkSuperLineEntity == null) {
            // The hook label is blank only when there is no superior point id. A point id without
            // a resolved superior line shows "未找到[line-point]" in red.
            if (powerNetwork == null || powerNetwork.getSuperPointId() == 0) {
                tvSuperHook.setText(null);
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            // The superior line's name is prefixed only when it differs from the owning line, so a
            // hook on the same line shows just the point's name.
            if (powerLine == null) {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }
        }


    }

    void showLocationData() {
        // Latitude and longitude keep full double precision via String.valueOf. Only altitude is
        // formatted to two decimals.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        // With no current fix nothing changes. Otherwise all four location values are replaced,
        // and refreshing the field re-runs the location watcher.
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

    public void onClickDelete(View view) {

        // A nonzero log id means the record also exists on the server, so the server copy is
        // deleted first. Otherwise only local data is removed.
        final long logId = getIntent().getLongExtra("log_id",0);
        if (logId  != 0) {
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
     * Runs on the network executor. A null body or a code other than 200 shows a toast on the main
     * thread and leaves local data in place. An IOException is only printed.
     */
    private void actionDeleteServerData(final long logId) {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq req = new DeleteLogReq();
                    // The 7 passed with the log id matches the point type that initInputData
                    // assigns to new break points.
                    req.addData(logId, 7);

                    final BaseResp resp = ApiManager.getInstance().getPowerServer().delLogData(req.buildHttpBody()).execute().body();
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                        return;
                    } else if (resp.getCode() != 200) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
                            }
                        });
                        return;
                    }

                    // Local deletion happens only after the server confirms. It hops onto the disk
                    // executor itself.
                    actionDeleteLocalData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // The delete runs off the main thread. The result intent with "deleted"=true and
                // RESULT_OK is set on the main thread before finishing, so the caller can drop the
                // record.
                PowerDataSource.getInstance(getContext()).delete(breakPoint);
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
     * The destructive action sits on the negative button labelled "删除". The neutral "取消" button
     * just dismisses.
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

    @Override
    protected void save(boolean isSaveLocalDataBase) {

        // Taps within 1000 ms of the previous one are dropped, so save cannot start twice.
        if (Utils.isDoubleClick(1000)) {
            return;
        }

        // A line is mandatory: without it nothing is saved and nothing is remembered.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // These values feed initInputData and capture for the next new break point. They are
        // stored even if nothing below turns out to change.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, breakPoint.getName());

        List<String> imgCustomerLabels = new ArrayList<>();
        List<PowerDevicePicture> imgExt = new ArrayList<>();
        // The "全貌" slot becomes imageFull. Each ext-image slot contributes its picture to the
        // imageExt JSON and its name to the remembered label list. Other items, such as the
        // trailing placeholder when not an ext image, are skipped.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                breakPoint.setImageFull(item.getImg());
                continue;
            }
            if (!item.isExtImage()) {
                continue;
            }
            imgExt.add(item.getPowerDevicePicture());
            imgCustomerLabels.add(item.getName());
        }
        breakPoint.setImageExt(JsonPrinter.toJson(imgExt));
        SPUtil.saveString(getContext(), KEY_LAST_IMG_EXT_LABLE, JsonPrinter.toJson(imgCustomerLabels));


        // When PowerDataSource reports no change in any of the three records, a local save just
        // finishes. An upload also finishes only when all three records' server times already
        // equal their local times. Because && binds tighter than ||, unchanged but unsynced data
        // still goes on to commit.
        if (!PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) &&
                !PowerDataSource.getInstance(getContext()).checkUpdate(breakPoint) &&
                !PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork) ) {
            if (isSaveLocalDataBase  || powerPoint.getServerTime() == powerPoint.getLocalTime() &&
                    breakPoint.getLocalTime() == breakPoint.getServerTime() &&
                    powerNetwork.getLocalTime() == powerNetwork.getServerTime()
            ) {
                Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isSaveLocalDataBase);
                finish();
                return;
            }
        }

        if (isSaveLocalDataBase) {
            Log.i("wgg", "缓存本地--->");
            // Caches all three records locally, with progress and errors reported through the
            // dialog. An error dialog closes itself after 3000 ms.
            PowerDataSource.getInstance(getContext()).cacheBreakPoint(powerPoint, breakPoint, powerNetwork, new PowerDataSource.OnSaveCallback() {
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
                    // Remembering the saved point id lets the next new break point hook to it in
                    // initInputData.
                    saveLastPointId(powerPoint.getId());
                    progressMsgDialog.cancel();
                    /**
                     * 如果是保存完成后需要采集缺陷
                     */
                    if (isFlawSave) {
                        isFlawSave = false;
                        onClickAddFlaw(null);
                        return;
                    }
                    finish();
                }
            });

        } else {
            Log.i("wgg", "提交云端--->");
            // Sends the three records to the server. On success the dialog closes and the screen
            // finishes, with no flaw follow-up on this path.
            PowerDataSource.getInstance(getContext()).commitBreakPoint(powerPoint, breakPoint, powerNetwork, new PowerDataSource.OnSaveCallback() {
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

    void onClickChooseTransline() {
        // Opens the line list in pick mode with type 0. The chosen line comes back under
        // REQUEST_CODE_PICK_TRANS_LINE_INFO.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Stores the target slot, then builds a file path under GPSToolBox/site from the break point
     * name, the slot name and a minute-level timestamp, passed through StringUtils.transformName.
     * The watermark carries the same title, the coordinates with six decimals for lat and lon, and
     * the full timestamp.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String date1 = StringTools.sdf_ymdhm.format(now);
        String date2 = StringTools.sdf_full.format(now);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", breakPoint.getName(), entity.getName(), date1));
        WatermarkConfig config = new WatermarkConfig();
        config.setTitle(String.format(Locale.ROOT, "%s%s", breakPoint.getName(), entity.getName()));
        config.setLocation(location);
        config.setSysTime(date2);
        config.setPath(path);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path ;
        String name;

        long lineId;
        long lineNodeId;
        switch (requestCode) {
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    String number = data.getStringExtra("number");
                    data.getStringExtra("name");
                    // If no line matches the number, powerLine becomes null and the next getId
                    // throws. The empty catch absorbs this, and the network keeps its previous
                    // line id.
                    powerLine =  PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());

                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if (resultCode != RESULT_OK ) {
                    return ;
                }
                try {
                    // Missing extras read as 0. They are stored as-is, and initNetworkEntity then
                    // leaves any earlier cached superior entities unchanged.
                    lineId = data.getLongExtra("result_key_line_id", 0);
                    lineNodeId = data.getLongExtra("result_key_point_id", 0);

                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(lineNodeId);

                    initNetworkEntity();

                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                }
                break;

            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    path = data.getStringExtra("path");
                    // Only the file name after the last "/" is stored. Slots are always resolved
                    // relative to GPSToolBox/site.
                    name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    // After recreation the field may be null, so the slot is recovered from the
                    // base class's saved copy.
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    // The old file of the slot is deleted before the new name is stored, unless it
                    // has the same name as the new file.
                    if (!name.equals(capturingPhoto.getImg())) {
                        onDeletePhoto(capturingPhoto.getImg());
                    }
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                    }
                }
                break;

            // 相册选图
            case 3333:
                // The album result is turned into a file path. A file outside GPSToolBox/site is
                // copied there under its own name first, so every slot's name resolves in that
                // folder. A failed copy leaves the slot unchanged and shows a toast.
                try {
                    String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(),requestCode, resultCode, data);
                    Log.d("wgg"," path ="+imagePath);

                    String imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(imagePath)) {
                        // An index of -1 means the site folder path does not occur in the picked
                        // path.
                        if (TextUtils.indexOf(imagePath, imgPath) == -1) {
                            String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            String imageNewPath = imgPath + File.separator + imageName;
                            Log.d("wgg","imagePath = " + imagePath + "   name = " + imageName);
                            boolean copyResult = FileUtils.copy(imagePath, imageNewPath);
                            Log.d("wgg","imageNewPath = " + imageNewPath + "   name = " + imageName + " copyResult = " + copyResult);
                            if (copyResult) {
                                capturingPhoto.setImg(imageName);
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
                            String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            Log.d("wgg","path = " + imagePath + "   name=" + imageName);
                            // A file already inside the site folder is referenced by name without
                            // copying.
                            capturingPhoto.setImg(imageName);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }


        // Forwards the result to the base class after local handling, except on the early returns
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
