/*
 * Captures or edits one PowerTrans record together with its located point, its check-device items,
 * four fixed photo slots plus labelled extra photos, and a PowerNetwork link to an owning line and
 * an upstream hook point. onCreate loads or creates the point, record and network from the intent
 * and the data source, restoring unsaved network and photo state through the base activity, then
 * builds the views; onStart refills the form fields from the model each time the screen shows.
 * Each text field's watcher copies edits straight back into powerPoint or powerTrans, so save
 * reads only the model and the adapters. Pickers, scanner, camera and album are started for a
 * result and merged back in onActivityResult, where capturingPhoto and currentScanCheckData name
 * the slot or item the result belongs to. Saving needs a line, stores the line number, name, photo
 * labels and last point id in preferences as defaults for the next new capture, and then either
 * caches locally or commits.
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
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerCheckItemAdapter;
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter;
import com.lib.highvoltage.databinding.ActivityPowerAddTransBinding;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.DeleteLogReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.power.beans.PowerCheckItem;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerTrans;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.highvoltage.utils.PowerDaoEntityUtils;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.highvoltage.utils.StringTools;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PowerAddTransActivity extends BaseActivity {

    /**
     * Preference key for the name of the last saved record; initInputData passes it through
     * StringUtils.autoAddOne to prefill a new record's name, and save overwrites it.
     */
    public static String KEY_LAST_NAME = "s_trans_point";
    /**
     * Preference key for the number of the line chosen at the last save; a new record looks the
     * line up by this number to preselect it.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * Preference key for a JSON list of the extra photo labels from the last save, used to offer
     * the same labelled slots on a new record that has no extra photos of its own.
     */
    public static String KEY_LAST_IMG_EXT_LABLE = "s_trans_point_img_ext_lable";
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;///< 拍照
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;///< 供电线路
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;///< 父挂接设备
    /**
     * Both scan codes are started only through onClickScan; onActivityResult sends the comm result
     * into edtCommNumber and the check result into currentScanCheckData.
     */
    private final int REQUEST_CODE_COMM_NUMBER = 10999;///< 通信地址条码号
    private final int REQUEST_CODE_CHECK_NUMBER = 10998;///< 刻钟设备条码号

    private ActivityPowerAddTransBinding binding;
    private SpecialPhotoRcylAdapter boxPhotoAdapter;
    private PowerCheckItemAdapter checkItemAdapter;
    private PowerTrans powerTrans;
    /**
     * Check item whose scan is in progress; set by the adapter callback before the scanner starts
     * and written in onActivityResult.
     */
    private PowerCheckItem currentScanCheckData;
    /**
     * Line the record belongs to; save refuses to run while it is null, and its id is mirrored in
     * powerNetwork's line id.
     */
    private PowerLine powerLine;
    /**
     * Cached line and point for powerNetwork's super line and super point ids, loaded by
     * initNetworkEntity and used to render the hook label.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    /**
     * Typed entity behind networkSuperPoint, fetched through getPointEntity and named through
     * PowerDaoEntityUtils.getName.
     */
    private Object networkSuperPointEntity;
    private PowerPoint powerPoint;
    private PowerNetwork powerNetwork;
    private ProgressMsgDialog progressMsgDialog;

    /**
     * Hands the slot awaiting a camera or album result to the base class so it survives recreation
     * and comes back through onGetTempCapturingSpecialPhoto.
     */
    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        super.onSaveCapturingSpecialPhoto();
        return capturingPhoto;
    }

    /**
     * Gives the base class the current photo slots with their images, so initPhotoData can restore
     * them instead of rebuilding from the stored record.
     */
    @Override
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        super.onSaveSpecialPhotoList();
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    /**
     * Lets the base class keep the in-progress network link; initInputData reads it back through
     * onGetSavedInstanceStateByPowerNetwork.
     */
    @Override
    protected PowerNetwork onGetPowerNetwork() {
        return powerNetwork;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Model data is loaded before inflation because initView and initPhotoData read
        // powerTrans; the photo and check adapters are created before their data is filled in.
        initInputData(getIntent());

        binding = ActivityPowerAddTransBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        initStatusBar();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
        initCheckItemRecycleView();
        initCheckItemData();

    }

    /**
     * Runs on every return to the screen, including after each picker or camera result, so fields
     * are rewritten from the model; setting the texts fires the watchers, which write the same
     * values back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showLocationData();
        showPoleInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    /**
     * Resolves point, record and network in that order because each lookup keys on the previous
     * id. Example: with no id extra, a new point of type 12 is built from the lat, lon, alt and
     * accuracy extras; its id is 0, so no record is queried and a new one is named from the saved
     * last name.
     */
    private void initInputData(Intent intent) {
        if (intent==null){
            return;
        }
        long id = intent.getLongExtra("id", 0);
        long log_id = intent.getLongExtra("log_id", 0);
        if (id != 0) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(id);
        }
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0.0f);

            powerPoint = new PowerPoint();
            powerPoint.setType(12);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        if (powerPoint.getId() != 0) {
            powerTrans = PowerDataSource.getInstance(getContext()).powerTransDao().selectByPointId(powerPoint.getId());
        }
        if (powerTrans == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            powerTrans = new PowerTrans();
            powerTrans.setLocalTime(System.currentTimeMillis());
            powerTrans.setName(StringUtils.autoAddOne(SPUtil.getStringValue(getContext(), KEY_LAST_NAME)));
        }

        // The intent's log id replaces whatever the stored record carried, and is 0 when the extra
        // is absent.
        powerTrans.setLogId(log_id);
        // Queried even for a new point whose id is 0; a fresh, unlinked network is used when
        // nothing is found.
        powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }

        if (powerTrans.getId() == 0) {//如果新增点位，寻找上次点位
            // For a new record the line chosen at the last save is preselected and, when the last
            // saved point still exists, it becomes the upstream hook on that same line, so
            // consecutive captures chain to one another.
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine powerLine = PowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (powerLine != null) {
                this.powerLine = powerLine;
                powerNetwork.setLineId(powerLine.getId());
                PowerPoint lastPoint = PowerDataSource.getInstance(getContext()).getPointById(getLastPointId());
                if (lastPoint != null) {
                    powerNetwork.setSuperLineId(powerLine.getId());
                    powerNetwork.setSuperPointId(lastPoint.getId());
                }
            }
        }
        // Loads the line and hook entities for whatever ids the network now holds.
        initNetworkEntity();

        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();//恢复临时修改
        //是否存在数据恢复？
        if (restorePowerNetwork != null) {
            // Restored ids win over both the stored network and the last-save defaults;
            // initNetworkEntity runs again so the cached entities match them.
            this.powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());
            this.powerNetwork.setLineId(restorePowerNetwork.getLineId());
            this.powerNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            this.powerNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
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
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The typed entity is refetched together with the point so the hook label is built
                // from the same point.
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    /**
     * A stored record (id above 0) gets the edit title and a delete button; a new one gets the
     * capture title and no delete.
     */
    private void initView() {
        if (powerTrans.getId() > 0) {
            binding.includeStatusBar.layoutStatusBarTitle.setText("透明化编辑");
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            binding.includeStatusBar.layoutStatusBarTitle.setText("透明化采集");
            binding.btnDelete.setVisibility(View.GONE);
        }
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            binding.btnUpload.setVisibility(View.GONE);
        }
        binding.includeStatusBar.layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
        binding.ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (powerLine == null) {
                    ToastUtils.showToast("请先选择所属线路或台区");
                    return;
                }
                onClickChooseHookItem();
            }
        });
        binding.btnRefreshCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sizes the check item list to the count typed in edtCheckCount, which its watcher
                // has already stored in the record.
                checkItemAdapter.refreshItemCount(powerTrans.getCheckCount());
            }
        });
        // Keeps the terminal flag and its detail panel in step; showPoleInfo checks the matching
        // radio on each onStart, which fires this listener again.
        binding.radioGroupTerminal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == binding.radioTerminalYes.getId()) {
                    powerTrans.setTerminalState(true);
                    binding.llTerminal.setVisibility(View.VISIBLE);
                } else {
                    binding.llTerminal.setVisibility(View.GONE);
                    powerTrans.setTerminalState(false);
                }
            }
        });
        binding.ivScanCommNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan result lands in edtCommNumber, whose watcher stores it in the record.
                onClickScan(REQUEST_CODE_COMM_NUMBER);
            }
        });
    }

    void initTextWatcher() {
        binding.edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (TextUtils.isEmpty(str)) return;
                // Parses "lat,lon,alt" into the point. Example: "30.1,120.2" sets lat 30.1 and lon
                // 120.2, then the missing third part throws and alt stays 0; "abc" fails on the
                // first parse and all three are 0. An empty field returned above and left the
                // point as it was.
                double lat = 0, lon = 0, alt = 0;
                try {
                    String[] lls = str.split(",");
                    lat = Double.parseDouble(lls[0].trim());
                    // The inner try keeps a valid latitude and any longitude parsed before a later
                    // failure; the outer one covers a bad first part.
                    try {
                        lon = Double.parseDouble(lls[1].trim());
                        alt = Double.parseDouble(lls[2].trim());
                    } catch (NumberFormatException e) {
                    } catch (NullPointerException e) {
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }
                } catch (NumberFormatException e) {
                } catch (NullPointerException e) {
                } catch (ArrayIndexOutOfBoundsException e) {
                }
                // Written even after a failure, so the point follows whatever the field last
                // parsed to; because showLocationData prints altitude with two decimals, the
                // altitude in the model is rounded to two decimals after each onStart.
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        binding.edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerTrans.setDesc(s.toString());
            }
        });
        binding.edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerTrans.setName(s.toString());
            }
        });

        binding.edtTerminalDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerTrans.setTerminalDesc(s.toString());
            }
        });
        binding.edtTransLineCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Blank or non-numeric input stores 0, and showPoleInfo does not write a count of
                // 0 back into the field.
                int count = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        count = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                    }
                }
                powerTrans.setLineCount(count);
            }
        });
        binding.edtTransSwitchCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int count = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        count = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                    }
                }
                powerTrans.setSwitchCount(count);
            }
        });

        binding.edtCommNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerTrans.setCommNumber(s.toString());
            }
        });
        binding.edtCheckCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int count = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        count = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                    }
                }
                // This count also drives btnRefreshCount, which sizes the check item list to it.
                powerTrans.setCheckCount(count);
            }
        });
    }

    /**
     * Slot the next camera or album result is written into; set before either is launched and
     * recovered from the base class if the activity was recreated meanwhile.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    private void initPhotosRcylView() {
        binding.rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Photo slots are laid out four per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        binding.rcylPhotos.setLayoutManager(layoutManager);
        binding.rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter(this);
        binding.rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot goes straight to the camera, but only once a name is filled in,
                // since capturePhoto builds the file name and watermark title from it.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerTrans.getName())) {
                        Toast.makeText(getBaseActivity(), "透明化名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    // A filled slot offers four actions in this order: view, retake, pick from the
                    // album, and delete.
                    showImageOptionDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String imgUrl = entity.getImg();
                            // Slot images are bare file names resolved against the site folder in
                            // external storage; a value starting with http skips the existence
                            // check.
                            String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgUrl);
                            File file = new File(path);
                            if (imgUrl != null && !imgUrl.startsWith("http") && file.exists() == false) {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The browser receives every slot's full path and opens at the tapped
                            // position.
                            ArrayList<String> pathList = boxPhotoAdapter.getImgsFullPath();
                            Intent it = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            it.putStringArrayListExtra("imgs", pathList);
                            it.putExtra("position", position);
                            startActivity(it);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            capturePhoto(entity);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Recorded first so the album result, matched on request code 3333 in
                            // onActivityResult, knows which slot to fill.
                            capturingPhoto = entity;
                            ImageUtils.startPhotoAlbum(PowerAddTransActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The file is removed through the base class and the slot is cleared
                            // while keeping its label, so it can be shot again.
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
     * Temporary slots kept by the base class take priority; otherwise the four fixed slots are
     * built from the record and extra slots follow, taken from the record's own picture JSON when
     * it has any and from the labels remembered at the last save otherwise.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> items = onGetTempSpecialPhotoList();
        if (items != null && items.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(items);
            return;
        }

        SpecialPhotoRcylAdapter.PhotoItem photoFull = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerTrans.getImageFull());
        boxPhotoAdapter.add(photoFull);
        SpecialPhotoRcylAdapter.PhotoItem photoBefore = new SpecialPhotoRcylAdapter.PhotoItem("施工前", powerTrans.getImageConstructionBefore());
        boxPhotoAdapter.add(photoBefore);
        SpecialPhotoRcylAdapter.PhotoItem photoConstruction = new SpecialPhotoRcylAdapter.PhotoItem("施工中", powerTrans.getImageConstruction());
        boxPhotoAdapter.add(photoConstruction);
        SpecialPhotoRcylAdapter.PhotoItem photoAfter = new SpecialPhotoRcylAdapter.PhotoItem("施工后", powerTrans.getImageConstructionAfter());
        boxPhotoAdapter.add(photoAfter);

        //自定义类型
        Type labels_type = new TypeToken<List<String>>() {
        }.getType();
        List<String> labels = (List<String>) JsonPrinter.fromJson(SPUtil.getStringValue(getContext(), KEY_LAST_IMG_EXT_LABLE), labels_type);
        Type p_type = new TypeToken<List<PowerDevicePicture>>() {
        }.getType();
        List<PowerDevicePicture> lablePicture = (List<PowerDevicePicture>) JsonPrinter.fromJson(powerTrans.getImageExt(), p_type);
        if (lablePicture != null && lablePicture.size() > 0) {
            for (PowerDevicePicture entity :
                    lablePicture) {
                SpecialPhotoRcylAdapter.PhotoItem photoExt = new SpecialPhotoRcylAdapter.PhotoItem(entity);
                boxPhotoAdapter.add(photoExt);
            }
        } else if (labels != null && labels.size() > 0) {
            // Here the record has no extra pictures, so each remembered label gets a new empty
            // picture. Example: remembered labels ["A","B"] add two empty slots named A and B
            // after the four fixed ones.
            for (int i = 0; i < labels.size(); i++) {
                PowerDevicePicture entity;
                if (lablePicture != null && i < lablePicture.size()) {
                    entity = lablePicture.get(i);
                } else {
                    entity = new PowerDevicePicture();
                }
                entity.setLable(labels.get(i));
                SpecialPhotoRcylAdapter.PhotoItem photoExt = new SpecialPhotoRcylAdapter.PhotoItem(entity);
                boxPhotoAdapter.add(photoExt);
            }
        }
    }

    private void initCheckItemRecycleView() {
        binding.rcylCheck.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rcylCheck.setLayoutManager(layoutManager);
        binding.rcylCheck.setHasFixedSize(true);
        checkItemAdapter = new PowerCheckItemAdapter();
        binding.rcylCheck.setAdapter(checkItemAdapter);
        // Tapping a check item records it and opens the scanner; the scanned number is written
        // back in onActivityResult.
        checkItemAdapter.setListener(new ResultListener<PowerCheckItem>() {
            @Override
            public void onCallback(int position, PowerCheckItem data) {
                currentScanCheckData = data;
                onClickScan(REQUEST_CODE_CHECK_NUMBER);
            }
        });
    }

    private void initCheckItemData() {
        checkItemAdapter.clear();
        // Check items are loaded only for a stored record; a new one starts with an empty list.
        if (powerTrans.getId() > 0) {
            List<PowerCheckItem> items = PowerDataSource.getInstance(Utils.getContext()).powerCheckDao().selectByTransId(powerTrans.getId());
            if (items != null && items.size() > 0) {
                checkItemAdapter.setItemList(items);
            }
        }
    }


    void showPoleInfo() {
        binding.edtName.setText(powerTrans.getName());
        binding.edtDesc.setText(powerTrans.getDesc());
        binding.edtTerminalDesc.setText(powerTrans.getTerminalDesc());
        if (powerTrans.hasTerminal()) {
            binding.radioTerminalYes.setChecked(true);
            binding.llTerminal.setVisibility(View.VISIBLE);
        } else {
            binding.radioTerminalNo.setChecked(true);
            binding.llTerminal.setVisibility(View.GONE);
        }

        // Counts of 0 are not written, so the field keeps its current text instead of showing 0.
        if (powerTrans.getLineCount() > 0) {
            binding.edtTransLineCount.setText(String.valueOf(powerTrans.getLineCount()));
        }
        if (powerTrans.getSwitchCount() > 0) {
            binding.edtTransSwitchCount.setText(String.valueOf(powerTrans.getSwitchCount()));
        }

        binding.edtCommNumber.setText(powerTrans.getCommNumber());
        if (powerTrans.getCheckCount() > 0) {
            binding.edtCheckCount.setText(String.valueOf(powerTrans.getCheckCount()));
        }
    }

    private void showTransLineIAndSuperNetworkInfo() {
        //供电线路
        if (powerLine == null) {
            if (powerNetwork != null && powerNetwork.getLineId() != 0) {
                binding.tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                binding.tvTansline.setTextColor(Color.RED);
            } else {
                binding.tvTansline.setText(null);
            }
        } else {
            binding.tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            binding.tvTansline.setText(powerLine.getName());
        }


        // The hook label tests the super line entity but the super point id; with ids 5 and 9 and
        // no entity found it shows [5-9] in red, and with a super point id of 0 it is cleared.
        if (networkSuperLineEntity == null) {
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                binding.tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]",
                        powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                binding.tvSuperHook.setTextColor(Color.RED);
            } else {
                binding.tvSuperHook.setText(null);
            }
        } else {
            binding.tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            if (powerLine == null) {
                binding.tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            } else {
                // The hook's line name is left out when it equals the owning line, so a hook on
                // the same line shows just the point name.
                binding.tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }
        }

    }

    /**
     * Latitude and longitude keep full precision through String.valueOf while altitude gets two
     * decimals, e.g. 8.0 shows as 8.00; the location watcher then parses this text back into the
     * point.
     */
    void showLocationData() {
        binding.edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View view) {
        // Uses the last fix kept by HighvoltageSettings; with none, nothing changes and no toast
        // appears.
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
        // A record opened with a log id is deleted on the server first and only then locally;
        // without one only local data is removed. Both paths ask for confirmation first.
        final long logId = getIntent().getLongExtra("log_id", 0);
        if (logId != 0) {
            showTipsDialog(StringUtils.getString(R.string.tips_delete_server_and_local_data),
                    new DialogInterface.OnClickListener() {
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
     * 删除云端
     */
    private void actionDeleteServerData(final long logId) {
        // The request runs synchronously on the network executor, and each user message is posted
        // to the main thread.
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq deleteLogReq = new DeleteLogReq();
                    // The entry is tagged with the same type code 12 that initInputData gives new
                    // points.
                    deleteLogReq.addData(logId, 12);
                    final BaseResp resp = ApiManager.getInstance().getPowerServer().delLogData(deleteLogReq.buildHttpBody()).execute().body();
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                        return;
                    }
                    // Any code other than 200 shows the server's message and keeps the local data.
                    if (resp.getCode() != 200) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
                            }
                        });
                        return;
                    }
                    //云端成功
                    actionDeleteLocalData();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除本地数据
     */
    private void actionDeleteLocalData() {
        // The delete runs on the disk executor; the result with deleted set to true is returned
        // and the screen closed on the main thread afterwards.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PowerDataSource.getInstance(getContext()).delete(powerTrans);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent it = new Intent();
                        it.putExtra("deleted", true);
                        setResult(RESULT_OK, it);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The delete action sits on the negative button and cancel on the neutral one; a null listener
     * makes delete do nothing.
     */
    private void showTipsDialog(String msg, final DialogInterface.OnClickListener negativeBtnClickListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(msg).setTitle("提示信息")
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
        ToastUtils.showToast("暂时无法保存云端");
    }

    public void onClickSave(View view) {
        // The save button caches locally; the commit branch in save runs only when a caller passes
        // false.
        save(true);
    }

    @Override
    protected void save(boolean isCache) {
        // Repeated taps within 1000 ms are ignored.
        if (Utils.isDoubleClick(1000)) return;

        if (powerLine == null) {//不允许没有所属线路
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // These preferences are written before the change check, so even a save with no changes
        // updates the defaults for the next new record.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, powerTrans.getName());

        // Fixed slots are matched by label and written into the record's own fields; every other
        // slot marked as extra goes into the picture JSON, and its label is remembered for the
        // next new record.
        List<String> labels = new ArrayList<>();
        List<PowerDevicePicture> pictures = new ArrayList<>();
        for (SpecialPhotoRcylAdapter.PhotoItem item :
                boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                powerTrans.setImageFull(item.getImg());
            } else if ("施工中".equals(item.getName())) {
                powerTrans.setImageConstruction(item.getImg());
            } else if ("施工后".equals(item.getName())) {
                powerTrans.setImageConstructionAfter(item.getImg());
            } else if ("施工前".equals(item.getName())) {
                powerTrans.setImageConstructionBefore(item.getImg());
            } else if (item.isExtImage()) {
                pictures.add(item.getPowerDevicePicture());
                labels.add(item.getName());
            }
        }
        powerTrans.setImageExt(JsonPrinter.toJson(pictures));
        SPUtil.saveString(getContext(), KEY_LAST_IMG_EXT_LABLE, JsonPrinter.toJson(labels));
        //刻钟采集装置
        final List<PowerCheckItem> items = checkItemAdapter.getItems();
        //检查更新：无更新，直接退出
        if (PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) == false
                && PowerDataSource.getInstance(getContext()).checkUpdate(powerTrans, items) == false
                && PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork) == false) {
            //无更新isCache==true || （无修改MARK）
            if (isCache ||
                    (powerPoint.getServerTime() == powerPoint.getLocalTime()
                            && powerTrans.getLocalTime() == powerTrans.getServerTime()
                            && powerNetwork.getLocalTime() == powerNetwork.getServerTime())
            ) {
                // Reached only when point, record with its items and network all report no change,
                // and either this is a cache save or each local time equals its server time; a
                // commit of unchanged data whose times differ falls through and is committed.
                Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isCache);
                finish();
                return;
            }
        }

        // Both branches hand the same four objects to the data source; they differ in the dialog
        // text and in that only caching stores the saved point id, which initInputData later uses
        // as the default hook.
        if (isCache) {//缓存本地
            Log.i("wgg", "缓存本地--->");
            PowerDataSource.getInstance(getContext()).cacheTrans(powerPoint, powerTrans, items, powerNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String tips) {
                    progressMsgDialog.fail(tips);
                    // A failure shows the tip, dismisses the dialog after 3000 ms and leaves the
                    // screen open with its edits.
                    progressMsgDialog.cancel(3000L);
                }

                @Override
                public void onFinish() {
                    saveLastPointId(powerPoint.getId());
                    progressMsgDialog.cancel();
                    finish();
                }
            });
        } else {//提交云端
            Log.i("wgg", "提交云端--->");
            PowerDataSource.getInstance(getContext()).commitTrans(powerPoint, powerTrans, items, powerNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在提交..");
                }

                @Override
                public void onError(String tips) {
                    progressMsgDialog.fail(tips);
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

    void onClickChooseTransline() {
        // Opens the line list in pick mode; the result carries a line number that onActivityResult
        // resolves to the line.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        // The picker answers with a line id and a point id that become the upstream hook.
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * 扫描二维码、一维码
     */
    public void onClickScan(int request_code) {
        // Passes a minimum result length of 7 to the scanner; the request code decides where
        // onActivityResult puts the result.
        Intent intent = new Intent(getContext(), ScannerActivity.class);
        intent.putExtra("key_mode", 0);
        intent.putExtra("key_result_min_len", 7);
        startActivityForResult(intent, request_code);
    }

    /**
     * 拍照
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // Remembers the slot before launching, then names the file from record name, slot label
        // and minute stamp, e.g. record T1 and slot label L give T1L_<minute>.jpg before
        // transformName; the watermark gets that title, the GPS text with six decimals for lat and
        // lon and two for altitude, and the full time.
        capturingPhoto = entity;
        String gps = String.format(Locale.ROOT, "%f,%f,%.2f",
                powerPoint.getLat(),
                powerPoint.getLon(),
                powerPoint.getAlt());
        Date d = new Date();
        final String ymdhm = StringTools.sdf_ymdhm.format(d);
        final String fullTime = StringTools.sdf_full.format(d);
        WatermarkConfig config = new WatermarkConfig();
        String imgName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg",
                powerTrans.getName(),
                entity.getName(),
                ymdhm));
        config.setTitle(String.format(Locale.ROOT, "%s%s",
                powerTrans.getName(),
                entity.getName()));

        config.setLocation(gps);
        config.setSysTime(fullTime);
        // The photo is written straight into the site folder that slot images are resolved
        // against.
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + imgName);//照片输出路径
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception in the dispatch is swallowed; branches that return early for a non-OK
        // result also skip the super call at the end.
        try {
            if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    // Only the file name is kept, matching how slots store images relative to the
                    // site folder.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    // After recreation the field is null and the slot is recovered from the base
                    // class.
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    // The previous image of the slot is deleted before it is replaced, unless the
                    // new file has the same name.
                    if (!name.equals(capturingPhoto.getImg())) {
                        onDeletePhoto(capturingPhoto.getImg());
                    }
                    capturingPhoto.setImg(name);

                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == REQUEST_CODE_PICK_TRANS_LINE_INFO) {
                if (resultCode != RESULT_OK) return;

                // The line is resolved from the returned number; the network's line id follows it,
                // then the cached entities and labels refresh.
                String number = data.getStringExtra("number");
                String name = data.getStringExtra("name");

                powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                powerNetwork.setLineId(powerLine.getId());

                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();
            } else if (requestCode == REQUEST_CODE_PICK_HOOK_ITEM_INFO) {
                if (resultCode != RESULT_OK) return;
                // Missing extras give 0, which initNetworkEntity skips and the hook label treats
                // as no hook.
                long superLineId = data.getLongExtra("result_key_line_id", 0);
                long superPointId = data.getLongExtra("result_key_point_id", 0);
                powerNetwork.setSuperLineId(superLineId);
                powerNetwork.setSuperPointId(superPointId);


                initNetworkEntity();
                showTransLineIAndSuperNetworkInfo();
            } else if (requestCode == REQUEST_CODE_CHECK_NUMBER) {
                if (resultCode != RESULT_OK) return;
                String result = data.getStringExtra("result");
                // Writes into the item tapped before the scan started.
                currentScanCheckData.setNumber(result);
                checkItemAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_CODE_COMM_NUMBER) {
                if (resultCode != RESULT_OK) return;
                String result = data.getStringExtra("result");
                // Setting the text lets the comm number watcher store the value in the record.
                binding.edtCommNumber.setText(result);
            } else if (requestCode == 3333) {//相册
                // Only results with request code 3333 reach here; the path helper resolves the
                // chosen image, and an empty path changes nothing.
                String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);

                Log.d("wgg", " path =" + imagePath);
                String imageSiteHome = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                if (!TextUtils.isEmpty(imagePath)) {
                    //图片是否不在网优宝路径？
                    if (TextUtils.indexOf(imagePath, imageSiteHome) == -1) {
                        //如果相册图片不在网优宝路径，拷贝到网优宝路径
                        String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                        // An image outside the site folder is copied in under its own name so the
                        // slot can keep just that name; a failed copy leaves the slot unchanged.
                        String imageNewPath = imageSiteHome + File.separator + name;
                        Log.d("wgg", "imagePath = " + imagePath + "   name = " + name);
                        boolean copyResult = FileUtils.copy(imagePath, imageNewPath);
                        Log.d("wgg", "imageNewPath = " + imageNewPath + "   name = " + name + " copyResult = " + copyResult);
                        if (copyResult) {
                            //复制成功
                            capturingPhoto.setImg(name);
                            boxPhotoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast("照片复制失败，请稍后再试");
                        }
                    } else {
                        // An image already inside the site folder is used in place without
                        // copying.
                        String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                        Log.d("wgg", "path = " + imagePath + "   name=" + name);
                        capturingPhoto.setImg(name);
                        boxPhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception e) {
            // ignored
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
