/*
 * Hosts the shared form for capturing or editing one communication device attached to a map point.
 * On creation it resolves the point, the device and the network links (own line, upper line, upper
 * point) from the launch intent, the database, saved preferences and any saved instance state,
 * then binds them to views. Text watchers write edits straight back into the point and device
 * objects. Picker screens started for a result update the network links, and camera or album
 * results update the photo adapter. Saving records the last name and region in preferences and
 * copies photo names into the device. It then exits when nothing changed, or hands the point and
 * network to a subclass to cache locally or commit to the server.
 */
package com.lib.communication.activitys;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.communication.R;
import com.lib.communication.adapters.SpecialPhotoRcylAdapter;
import com.lib.communication.beans.SuperDeviceInfo;
import com.lib.communication.model.CommDaoEntityUtils;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.utils.JsonPrinter;
import com.lib.communication.utils.SimpleTextWatcher;
import com.lib.communication.utils.StringTools;
import com.lib.communication.view.ExpandRecyclerView;
import com.lib.map.utils.CommunicationSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Subclasses supply the layout, device type, database lookups, change check and persistence.
 * onGetDeviceType, onDBSelectByPointId and onCreateDeviceObject run inside initInputData before
 * setContentView, so they must not touch views.
 */
public abstract class DeviceAddBaseActivity extends BaseActivity {

    /**
     * Kept so that onGetTempSpecialPhotoList and onGetSavedInstanceStateByCommNetwork, which run
     * during onCreate, can read the restored bundle; it is null on a fresh start.
     */
    public Bundle mSavedInstanceState;

    View rootView;

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    TextView tvDeviceInfoHead;
    ImageView ivDeviceIcon;
    TextView tvDeviceDesc;
    EditText edtDeviceName;
    EditText edtLocation;
    LinearLayout layInfoMore;
    Button btnInfoMore;
    EditText edtDesc;
    EditText edtDesc2;
    EditText edtDesc3;
    ExpandRecyclerView rcylPhotos;
    LinearLayout llSurperHookpointParent;
    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvSuperHook;
    ImageView ivChooseSuperHook;
    Button btnUpload;

    /*  逻辑数据变量  */

    private ProgressMsgDialog progressMsgDialog;

    /**
     * Region line the device belongs to. save refuses to continue while it is null, and the
     * upper-node picker is blocked until it is set.
     */
    private CommLine commLine;

    /**
     * Device being edited. An id of 0 marks a record not yet stored, which selects the capture
     * title, hides the delete button and enables the remembered name and region defaults.
     */
    private DeviceBaseInfo mDevice;

    /**
     * Map point of the device, loaded by the intent's point id or built from the intent's
     * coordinates; the location text watcher and onClickFreshLocation write into it.
     */
    private CommPoint commPoint;

    /**
     * Holds the line id, upper line id and upper point id; a value of 0 means that link is unset,
     * and the matching cached entity fields are loaded from these ids.
     */
    private CommNetwork commNetwork;

    /**
     * Typed entity behind the upper point, passed to CommDaoEntityUtils.getName to build the
     * upper-node label.
     */
    private  Object networkSuperPointEntity;

    /**
     * Cached upper point; initNetworkEntity reloads it only when its id no longer matches the
     * network's upper point id.
     */
    private CommPoint networkSuperPoint;

    /**
     * Cached upper line; compared with commLine so the label can omit the line name when both are
     * the same line.
     */
    private CommLine networkSuperLineEntity;
    /**
     * Its item list is the single source for photos copied into the device on save and written
     * into the saved instance state.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;



    /**
     * Layout resource inflated in onCreate after the input data is resolved.
     */
    protected abstract int onGetLayoutId();

    /**
     * Runs last in onCreate, after views, photos and the capturing photo index are restored, so
     * overrides can rely on all of them.
     */
    protected void onInitExtendView() {
    }


    /**
     * Used as the new point's type, for the type name in the titles, and inside the remembered
     * upper device info.
     */
    protected abstract int onGetDeviceType();

    /**
     * Also writes the info header text as a side effect, so it needs findView and initInputData to
     * have run. A device with id 0 gets the capture title (type name plus "采集"); any other device
     * gets the edit title (type name plus "编辑").
     */
    protected String onGetPageTitleName() {
        String typeName = CommDaoEntityUtils.getApparatusTypeName(onGetDeviceType());
        tvDeviceInfoHead.setText(typeName + "信息");
        if (mDevice.getId() == 0) {
            return typeName + "采集";
        }
        return typeName + "编辑";
    }

    /**
     * An empty description uses INVISIBLE rather than GONE, so the row keeps its space; otherwise
     * the text is wrapped in parentheses, e.g. "main" shows as "(main)".
     */
    public void updateDeviceInfoHeadIcon(@DrawableRes int resId, String description) {
        ivDeviceIcon.setImageResource(resId);
        if (TextUtils.isEmpty(description)) {
            tvDeviceDesc.setVisibility(View.INVISIBLE);
        } else {
            tvDeviceDesc.setText("(" + description + ")");
            tvDeviceDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called only when no stored device is found for the point; the result then gets a local time
     * and a remembered name.
     */
    protected abstract DeviceBaseInfo onCreateDeviceObject();


    /**
     * A null result makes initInputData fall back to onCreateDeviceObject.
     */
    protected abstract DeviceBaseInfo onDBSelectByPointId(long point_id);

    /**
     * Resolves state in a fixed order: point, then device by point id, then network by point id,
     * then remembered defaults for new records, and finally ids restored after recreation, which
     * override the defaults. A null intent leaves every field unset.
     */
    private void initInputData(Intent intent) {

        if (intent == null) {
            return;
        }

        // A point id of 0 means the screen was opened to capture a new point.
        long point_id = intent.getLongExtra("id", 0);


        // Stored on the device here and read again from the intent by onClickDelete to choose
        // between server and local deletion.
        long log_id = intent.getLongExtra("log_id", 0);


        if (point_id != 0) {
            commPoint = ModuleDataSource.getInstance(getContext()).getPointById(point_id);
        }

        // Either no id was passed or no point has that id; each missing coordinate extra defaults
        // to 0.
        if (commPoint == null) {
            Log.w(TAG, "initInputData commPoint == null ,  id=" + point_id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            commPoint = new CommPoint();
            commPoint.setType(onGetDeviceType());
            commPoint.setLat(lat);
            commPoint.setLon(lon);
            commPoint.setAlt(alt);
            commPoint.setAccuracy(accuracy);

            // save compares this local time with the server time when deciding whether an upload
            // is needed.
            commPoint.setLocalTime(System.currentTimeMillis());
        }

        // The device is looked up only for a point with a stored id.
        if (commPoint.getId() != 0) {
            mDevice = onDBSelectByPointId(commPoint.getId());
        }


        if (mDevice == null) {
            Log.w(TAG, "initInputData mDevice == null ,  point_id=" + commPoint.getId());

            mDevice = onCreateDeviceObject();
            mDevice.setLocalTime(System.currentTimeMillis());
            // The default name is the last name saved under this subclass's key, passed through
            // StringUtils.autoAddOne.
            mDevice.setName(StringUtils.autoAddOne(SPUtil.getStringValue(getContext(), onGetKeyBySaveDeviceLastName())));
        }
        // Applied to both loaded and newly created devices.
        mDevice.setLogId(log_id);

        commNetwork = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByPointIdLimit(commPoint.getId());

        if (commNetwork == null) {
            commNetwork = new CommNetwork();

            // Remembered upper-node defaults come from the last saved device JSON and the last
            // saved region number, both written by save.
            if (onHasSuperNode()) {
                //  set super device info
                String lastSuperDeviceNameInfoJson = SPUtil.getStringValue(getContext(), KEY_LAST_DEVICE_NAME);
                SuperDeviceInfo superDeviceInfo = JsonPrinter.fromJson(lastSuperDeviceNameInfoJson, SuperDeviceInfo.class);

                long superPointId = ModuleDataSource.getInstance(getContext()).getPointId(superDeviceInfo);

                String lastCommunicationRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);

                CommLine superLine = ModuleDataSource.getInstance(getContext()).getLineByNumber(lastCommunicationRegionNumber);
                Log.d(TAG, "initInputData superDeviceInfo " + JsonPrinter.printf(superDeviceInfo) + " superPointId = " + superPointId + " superLine = " + JsonPrinter.printf(superLine));

                // The upper link is set only when both the point and the line resolve, so a
                // half-filled upper link is never defaulted.
                if (superPointId != 0 && superLine != null) {
                    commNetwork.setSuperLineId(superLine.getId());
                    commNetwork.setSuperPointId(superPointId);
                }

            }
        }
        // Loads the entities for whichever ids were set above.
        initNetworkEntity();

        // Only a new device inherits the last saved region as its own line.
        if (mDevice.getId() == 0) {
            String lastCommunicationRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            CommLine line = ModuleDataSource.getInstance(getContext()).getLineByNumber(lastCommunicationRegionNumber);
            if (line != null) {
                commLine = line;
                commNetwork.setLineId(line.getId());
            }
        }

        // After recreation the three saved ids replace whatever was resolved above, including the
        // remembered defaults.
        CommNetwork restoreCommNetwork = onGetSavedInstanceStateByCommNetwork();
        if (restoreCommNetwork != null) {
            long lineId = restoreCommNetwork.getLineId();

            commLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(lineId);

            commNetwork.setLineId(lineId);
            commNetwork.setSuperLineId(restoreCommNetwork.getSuperLineId());
            commNetwork.setSuperPointId(restoreCommNetwork.getSuperPointId());

            // When the restored line id finds no line, the method stops here without the second
            // initNetworkEntity call.
            if (commLine == null) {
                Log.d(TAG, "initInputData restoreCommNetwork commLine == null, so return. ");
                return;
            }

            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(restoreCommNetwork) + " powerLine = " + JsonPrinter.printf(commLine));
            initNetworkEntity();
        }
    }

    void initNetworkEntity() {
        if ((commLine == null || commLine.getId() != commNetwork.getLineId()) && commNetwork.getLineId() != 0) {
            commLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(commNetwork.getLineId());
        }
        if ((networkSuperLineEntity == null || networkSuperLineEntity.getId() != commNetwork.getSuperLineId()) && commNetwork.getSuperLineId() != 0) {
            networkSuperLineEntity = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(commNetwork.getSuperLineId());
        }
        if ((networkSuperPoint == null || networkSuperPoint.getId() != commNetwork.getSuperPointId()) && commNetwork.getSuperPointId() != 0) {
            networkSuperPoint = ModuleDataSource.getInstance(getContext()).getPointById(commNetwork.getSuperPointId());
            // The typed entity is looked up from the point just loaded, so both fields change
            // together.
            networkSuperPointEntity = ModuleDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
        }
    }


    /**
     * Order matters: data is resolved before the layout because initView reads mDevice for the
     * title. The adapter must exist before initPhotoData fills it and before the saved capturing
     * index is applied.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate savedInstanceState = " + savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;
        Intent intent = getIntent();
        initInputData(intent);

        setContentView(onGetLayoutId());
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
        if (savedInstanceState != null) {
            // The saved index is -1 when no photo was being captured; the bounds check ignores any
            // index outside the restored list.
            int capturingIndex = savedInstanceState.getInt("capturingPhotoIndex", -1);
            if (capturingIndex >= 0 && capturingIndex < boxPhotoAdapter.getItems().size()) {
                capturingPhoto = boxPhotoAdapter.getItems().get(capturingIndex);
            }
        }
        onInitExtendView();
    }

    /**
     * Stores the three network ids, the photo list and the capturing photo index, all read back
     * during the next onCreate.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState outState = " + outState);

        // Returning here also skips saving the photo list and the capturing index.
        if (commNetwork == null) {
            Log.d(TAG, "onSaveInstanceState commNetwork == null");
            return;
        }

        long lineId = commNetwork.getLineId();
        long superLineId = commNetwork.getSuperLineId();
        long superPointId = commNetwork.getSuperPointId();

        Log.d(TAG, "onSaveInstanceState lineId = " + lineId + " superLineId = " + superLineId + " superPointId = " + superPointId);

        outState.putLong("lineId", lineId);
        outState.putLong("superLineId", superLineId);
        outState.putLong("superPointId", superPointId);

        outState.putParcelableArrayList("specialPhotoList", onSaveSpecialPhotoList());
        // indexOf yields -1 when capturingPhoto is null or not in the list, which onCreate treats
        // as no capture in progress.
        outState.putInt("capturingPhotoIndex", boxPhotoAdapter.getItems().indexOf(capturingPhoto));
    }

    private ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        Log.d(TAG, "onSaveSpecialPhotoList ");
        // The cast requires the adapter's item list to be an ArrayList; the list itself, not a
        // copy made here, goes into the bundle.
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    private @Nullable
    ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onGetTempSpecialPhotoList() {
        Log.d(TAG, "onGetTempSpecialPhotoList mSavedInstanceState = " + mSavedInstanceState);
        if (mSavedInstanceState != null) {
            // Returns whatever was saved, including the placeholder item, so initPhotoData uses it
            // as-is.
            ArrayList<SpecialPhotoRcylAdapter.PhotoItem> specialPhotoList = mSavedInstanceState.getParcelableArrayList("specialPhotoList");
            Log.d(TAG, "onGetTempSpecialPhotoList specialPhotoList = " + specialPhotoList);
            return specialPhotoList;
        }
        return null;
    }

    /**
     * Rebuilds a network object carrying only the three ids. Keys absent from the bundle read as
     * 0, which the callers treat as unset.
     */
    public @Nullable
    CommNetwork onGetSavedInstanceStateByCommNetwork() {
        Log.d(TAG, "onGetSavedInstanceStateByCommNetwork mSavedInstanceState = " + mSavedInstanceState);
        if (mSavedInstanceState != null) {
            long lineId = mSavedInstanceState.getLong("lineId");

            long superLineId = mSavedInstanceState.getLong("superLineId");
            long superPointId = mSavedInstanceState.getLong("superPointId");

            Log.d(TAG, "onFixRotationScreenPowerLineAndNetworkData lineId = " + lineId + " superLineId = " + superLineId + " superPointId = " + superPointId);

            CommNetwork commNetwork = new CommNetwork();
            commNetwork.setLineId(lineId);
            commNetwork.setSuperLineId(superLineId);
            commNetwork.setSuperPointId(superPointId);

            return commNetwork;
        } else {
            return null;
        }
    }


    /**
     * Refills the form each time the screen becomes visible, for example after returning from a
     * picker. The values shown come from commPoint and mDevice, which the watchers keep current.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showLocationData();
        showInfoVIew();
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
     * Touches that reach the activity, outside any consuming view, hide the soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }


    private void initView() {
        // Both branches set the same title; only the delete button differs, shown just for devices
        // already stored.
        if (mDevice.getId() > 0) {
            layoutStatusBarTitle.setText(onGetPageTitleName());
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText(onGetPageTitleName());
            btnDelete.setVisibility(View.GONE);
        }

        // The upload button is hidden in the personal-app mode reported by CommunicationSettings.
        if (CommunicationSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }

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
                // The upper node must be chosen after the region line.
                if (commLine == null) {
                    ToastUtils.showToast("请先选择所属片区");
                    return;
                }
                onClickChooseHookItem();
            }
        });
        tvSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an empty upper-node label does nothing; a filled one asks before
                // clearing it.
                if (TextUtils.isEmpty(tvSuperHook.getText().toString())) {
                    return;
                }

                CommunicationSettings.getInstance().showOperationDialog(
                        getSupportFragmentManager(), "操作提示", "是否清除上级节点？",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clearSuperHook();
                            }
                        }
                );

            }
        });
    }

    void findView() {
        rootView = findViewById(R.id.rootView);
        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        tvDeviceInfoHead = (TextView) findViewById(R.id.tv_device_info_head);
        ivDeviceIcon = (ImageView) findViewById(R.id.iv_device_icon);
        tvDeviceDesc = (TextView) findViewById(R.id.tv_device_desc);
        edtDeviceName = (EditText) findViewById(R.id.edt_device_name);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        layInfoMore = (LinearLayout) findViewById(R.id.layInfoMore);
        btnInfoMore = (Button) findViewById(R.id.btnInfoMore);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        edtDesc2 = (EditText) findViewById(R.id.edt_desc2);
        edtDesc3 = (EditText) findViewById(R.id.edt_desc3);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);
        llSurperHookpointParent = (LinearLayout) findViewById(R.id.ll_surper_hookpoint_parent);
        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);
        tvSuperHook = (TextView) findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = (ImageView) findViewById(R.id.iv_choose_super_hook);
        btnUpload = (Button) findViewById(R.id.btnUpload);
    }

    /**
     * The watchers are attached before onStart fills the fields, so those setText calls also pass
     * through them and write the same values back into the model.
     */
    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Expects "lat,lon,alt". For example, "30.5, 114.3" gives lat 30.5, lon 114.3, alt
                // 0. A bad field stops parsing there: "30.5,abc,10" gives lat 30.5, lon 0, alt 0.
                // Empty text leaves the point unchanged.
                String locationText = s.toString();
                if (TextUtils.isEmpty(locationText)) {
                    return;
                }
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    String[] args = locationText.split(",");
                    lat = args.length > 0 ? Double.parseDouble(args[0].trim()) : 0;
                    lon = args.length > 1 ? Double.parseDouble(args[1].trim()) : 0;
                    alt = args.length > 2 ? Double.parseDouble(args[2].trim()) : 0;
                } catch (NumberFormatException | NullPointerException ignored) {
                }
                commPoint.setLat(lat);
                commPoint.setLon(lon);
                commPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mDevice.setDesc(s.toString());
            }
        });
        edtDesc2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mDevice.setDesc2(s.toString());
            }
        });
        edtDesc3.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mDevice.setDesc3(s.toString());
            }
        });
        edtDeviceName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mDevice.setName(s.toString());
            }
        });

        // The expanded or collapsed state of the extra description section is restored from the
        // preference that onClickInfoMore writes.
        if (SPUtil.getBooleanValue(getContext(), P_SITE_SHOW_MORE_INFO)) {
            layInfoMore.setVisibility(View.VISIBLE);
            btnInfoMore.setText("△收起");
        } else {
            layInfoMore.setVisibility(View.GONE);
            btnInfoMore.setText("▽更多");
        }
    }

    /**
     * Toggles the extra section and persists the new state, so the next form opens the same way.
     */
    public void onClickInfoMore(View view) {
        boolean isMoreVisible = false;
        if (layInfoMore.getVisibility() == View.VISIBLE) {
            layInfoMore.setVisibility(View.GONE);
            btnInfoMore.setText("▽更多");
        } else {
            layInfoMore.setVisibility(View.VISIBLE);
            btnInfoMore.setText("△收起");
            isMoreVisible = true;
        }
        SPUtil.saveBoolean(getContext(), P_SITE_SHOW_MORE_INFO, isMoreVisible);
    }

    /**
     * Sets up the photo list and the click behaviour for empty and filled items.
     */
    private void initPhotosRcylView() {

        rcylPhotos.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());

        rcylPhotos.setLayoutManager(linearLayoutManager);

        rcylPhotos.setHasFixedSize(true);

        boxPhotoAdapter = new SpecialPhotoRcylAdapter();

        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An item without an image is the empty slot for a new photo. A name is required
                // first because capturePhoto uses it in the file name and the watermark.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(mDevice.getName())) {
                        ToastUtils.showToast("名称未填写");
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    // A filled item offers three actions: replace from the album, view, or retake
                    // with the camera.
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setPositiveButton("相册", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Set before opening the album so the album result knows which
                                    // item to update.
                                    capturingPhoto = entity;
                                    ImageUtils.startPhotoAlbum(DeviceAddBaseActivity.this);
                                }
                            })
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String img = entity.getImg();
                                    // Local images live in the site folder under external storage.
                                    // Names starting with "http" skip the existence check.
                                    String path = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                    File file = new File(path);
                                    if (img != null && !img.startsWith("http") && !file.exists()) {
                                        ToastUtils.showToast("文件已损坏");
                                        return;
                                    }

                                    // The browser receives every image's full path plus the tapped
                                    // position.
                                    ArrayList<String> imgs = boxPhotoAdapter.getImgsFullPath();
                                    Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                    intent.putStringArrayListExtra("imgs", imgs);
                                    intent.putExtra("position", position);
                                    startActivity(intent);
                                }
                            }).setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            capturePhoto(entity);
                        }
                    }).show();
                }
            }
        });
    }


    /**
     * Prefers the photo list restored after recreation, which already contains its empty slot.
     * Otherwise it adds each stored image name through addToFirst and then one empty item through
     * add, which the click handler treats as the slot for a new photo.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();


        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> specialPhotoList = onGetTempSpecialPhotoList();
        if (specialPhotoList != null && specialPhotoList.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(specialPhotoList);
        } else {
            String[] imageArray = mDevice.getImageArray();
            if (imageArray != null) {
                for (String s : imageArray) {
                    SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem(s);
                    boxPhotoAdapter.addToFirst(entity);
                }
            }
            boxPhotoAdapter.add(new SpecialPhotoRcylAdapter.PhotoItem(null));
        }
    }


    /**
     * Fields are filled from the model; the watchers then write the same values back.
     */
    private void showInfoVIew() {

        edtDeviceName.setText(mDevice.getName());
        edtDesc.setText(mDevice.getDesc());
        edtDesc2.setText(mDevice.getDesc2());
        edtDesc3.setText(mDevice.getDesc3());
    }

    private void showTransLineIAndSuperNetworkInfo() {
        if (commLine == null) {
            if (commNetwork != null && commNetwork.getLineId() != 0) {
                tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", commNetwork.getLineId()));
                tvTansline.setTextColor(Color.RED);
            } else {
                tvTansline.setText(null);
            }
        } else {
            tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            tvTansline.setText(commLine.getName());
        }


        if (networkSuperLineEntity == null) {
            if (commNetwork != null && commNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", commNetwork.getSuperLineId(), commNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            String superLineInfo;
            if (commLine != null && commLine.getId() == networkSuperLineEntity.getId()) {
                superLineInfo = "";
            } else {
                superLineInfo = networkSuperLineEntity.getName();
            }
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", superLineInfo, CommDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    /**
     * Zeroes the ids and nulls the caches directly, since initNetworkEntity never clears a cache
     * for an id of 0.
     */
    private void clearSuperHook() {
        if (commNetwork == null) {
            Log.e(TAG, "clearSuperHook null");
            return;
        }
        commNetwork.setSuperLineId(0);
        commNetwork.setSuperPointId(0);
        networkSuperLineEntity = null;
        networkSuperPoint = null;
        networkSuperPointEntity = null;
        initNetworkEntity();
        showTransLineIAndSuperNetworkInfo();
    }


    void showLocationData() {
        // Lat and lon keep full String.valueOf precision while alt gets two decimals, e.g. alt
        // 12.3 shows as "12.30". The location watcher re-parses this text, so the point's altitude
        // is written back rounded to two decimals.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(commPoint.getLat()), String.valueOf(commPoint.getLon()), commPoint.getAlt()));
    }

    /**
     * When no current location is available, the point and the form stay unchanged.
     */
    public void onClickFreshLocation(View view) {
        Location location = CommunicationSettings.getInstance()
                .getLocation();
        if (location == null) {
            return;
        }

        commPoint.setLat(location.getLatitude());
        commPoint.setLon(location.getLongitude());
        commPoint.setAlt(location.getAltitude());
        commPoint.setAccuracy(location.getAccuracy());

        showLocationData();

        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }

    public void onClickSelectRegion(View view) {
        onClickChooseRegionInfo();
    }


    /**
     * Opens the same picker with the same extras as onClickChooseTransline; onActivityResult
     * handles both request codes identically.
     */
    void onClickChooseRegionInfo() {
        Intent intent = new Intent(getContext(), CommunicationLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_PICK_REGION_INFO);
    }

    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), CommunicationLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 2);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);

    }

    /**
     * Upper-node picker in mode 1; its result carries the picked line id and point id.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), CommDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    public void onClickDelete(View view) {

        // The same log id stored on the device decides whether the server or the local deletion
        // prompt is shown.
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

    private void actionDeleteServerData(final long logId) {
        ToastUtils.showToast("暂不支持");
    }

    /**
     * The database delete runs on the disk executor and the UI work is posted back to the main
     * thread. The caller receives RESULT_OK with "deleted" set to true.
     */
    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                onDeleteDeviceByDB();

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
     * Invoked on the disk IO executor, not the main thread.
     */
    protected abstract void onDeleteDeviceByDB();

    /**
     * Only the delete button runs the given listener; cancel just closes the dialog.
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


    /**
     * Upload path: save(false) also skips when the point, device and network all have equal local
     * and server times.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    /**
     * Local cache path: save(true) exits whenever the change checks report nothing new.
     */
    public void onClickSave(View view) {
        save(true);
    }

    /**
     * Requires a region line. The name and region number saved here become the defaults that
     * initInputData applies to the next new device.
     */
    void save(boolean isSaveCache) {
        if (commLine == null) {
            ToastUtils.showToast("还未设置归属片区");
            return;
        }
        //  save name  --key:  onGetKeyBySaveDeviceLastName()
        // save commLine number -- key : KEY_LAST_REGION_NUMBER
        SPUtil.saveString(getContext(), onGetKeyBySaveDeviceLastName(), mDevice.getName());
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, commLine.getNumber());

        // For a new device with upper-node support, its type and name are remembered. The next new
        // device's initInputData then resolves this device's point as its default upper node.
        if (mDevice.getId() == 0 && onHasSuperNode()) {
            //  新增时保存最后一次 name 、上级节点
            SuperDeviceInfo superDeviceInfo = new SuperDeviceInfo(onGetDeviceType(), mDevice.getName());
            String superDeviceInfoJson = JsonPrinter.toJson(superDeviceInfo);
            SPUtil.saveString(getContext(), KEY_LAST_DEVICE_NAME, superDeviceInfoJson);
        }

        // Image names from the adapter are added to the device; the empty slot is skipped.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if (!TextUtils.isEmpty(item.getImg())) {
                mDevice.addImage(item.getImg());
            }
        }


        // Exits without saving when the point, device (onCheckUpdate) and network report no
        // change, and either this is a cache save or all three are already in sync. For example,
        // an unchanged upload whose point local time differs from its server time still goes on to
        // commit.
        if (!ModuleDataSource.getInstance(getContext()).checkUpdate(commPoint)
                && !onCheckUpdate()
                && !ModuleDataSource.getInstance(getContext()).checkUpdate(commNetwork)
                && (isSaveCache || commPoint.getServerTime() == commPoint.getLocalTime() && mDevice.getLocalTime() == mDevice.getServerTime() && commNetwork.getLocalTime() == commNetwork.getServerTime())) {

            Log.i(TAG, "save 无更新，直接退出！！！    本次操作是缓存本地???--->" + isSaveCache);
            finish();
            return;
        }

        if (isSaveCache) {
            Log.i(TAG, "save onCacheDeviceToDB");
            // Both callbacks show progress, show the error and close the dialog after 3000 ms, or
            // close the dialog and the screen when finished.
            onCacheDeviceToDB(commPoint, commNetwork, new ModuleDataSource.OnSaveCallback() {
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
        } else {
            Log.i(TAG, "save onCommitDeviceToServer");
            onCommitDeviceToServer(commPoint, commNetwork, new ModuleDataSource.OnSaveCallback() {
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


    /**
     * Returns true when the subclass's device has changes still to save.
     */
    protected abstract boolean onCheckUpdate();

    protected abstract void onCommitDeviceToServer(CommPoint commPoint, CommNetwork commNetwork, ModuleDataSource.OnSaveCallback saveCallback);

    protected abstract void onCacheDeviceToDB(CommPoint commPoint, CommNetwork commNetwork, ModuleDataSource.OnSaveCallback saveCallback);

    /**
     * Preference key for the last device name; each subclass supplies its own, so remembered names
     * do not mix across device types.
     */
    abstract protected String onGetKeyBySaveDeviceLastName();


    /**
     * Photo item that the next camera or album result fills. It is set by capturePhoto and the
     * album button, and restored from the saved index after recreation.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;


    /**
     * The watermark carries the device name, the location with six decimals for lat and lon, and
     * the full time. The file name "name_time.jpg" passes through StringUtils.transformName and
     * goes into the site folder.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;

        String location = String.format(Locale.ROOT, "%f,%f,%.2f", commPoint.getLat(), commPoint.getLon(), commPoint.getAlt());

        Date date = new Date();
        String time = StringTools.sdf_ymdhm.format(date);
        String sysTime = StringTools.sdf_full.format(date);

        WatermarkConfig config = new WatermarkConfig();
        String fileName = StringUtils.transformName(String.format(Locale.ROOT, "%s_%s.jpg", mDevice.getName(), time));


        config.setTitle(mDevice.getName());
        config.setLocation(location);
        config.setSysTime(sysTime);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fileName);
        //  系统拍照
        CommunicationSettings.getInstance()
                .startActivityCapturePhotoSystem(this
                        , REQUEST_CODE_CAPTURE_PHOTO
                        , config);
    }


    /**
     * Preference keys written by save and read by initInputData for new-device defaults.
     */
    public static final String KEY_LAST_DEVICE_NAME = "last_device_name_by_communication";
    public static final String KEY_LAST_REGION_NUMBER = "last_region_number_by_communication";

    /**
     * Request code matched in onActivityResult for the camera result started by capturePhoto.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;

    /**
     * Region and line picks share one branch in onActivityResult.
     */
    public static final int REQUEST_CODE_PICK_REGION_INFO = 10010;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    /**
     * Preference key for whether the extra description section starts expanded.
     */
    public static final String P_SITE_SHOW_MORE_INFO = "P_SITE_SHOW_MORE_INFO";

    /**
     * Subclasses returning false skip both the remembered upper-node default and the saving of the
     * last device info.
     */
    public boolean onHasSuperNode() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handled case that sees a non-OK result returns early, so that path skips the super
        // call at the end.
        switch (requestCode) {
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    Log.d(TAG, "onActivityResult REQUEST_CODE_PICK_HOOK_ITEM_INFO");
                    // Missing extras read as 0, which leaves the corresponding link unset.
                    long line_id = data.getLongExtra("result_key_line_id", 0);
                    long point_id = data.getLongExtra("result_key_point_id", 0);
                    commNetwork.setSuperLineId(line_id);
                    commNetwork.setSuperPointId(point_id);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_REGION_INFO:
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    Log.d(TAG, "onActivityResult REQUEST_CODE_PICK_TRANS_LINE_INFO");

                    String child_number = data.getStringExtra("number");
                    data.getStringExtra("name");

                    // The picked line is resolved by its number, and its id becomes the network's
                    // own line id.
                    commLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByNumber(child_number);

                    commNetwork.setLineId(commLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_CAPTURE_PHOTO:
                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    // Only the file name after the last "/" is kept, e.g. ".../site/p_1.jpg" gives
                    // "p_1.jpg".
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d(TAG, "onActivityResult REQUEST_CODE_CAPTURE_PHOTO path=" + path + "   name=" + name);
                    // An empty capturing item is the add slot, so a new item is created through
                    // addToFirst; otherwise the existing item's image is replaced in place.
                    if (TextUtils.isEmpty(capturingPhoto.getImg())) {
                        SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem(mDevice.getName(), name);
                        boxPhotoAdapter.addToFirst(entity);
                    } else {
                        capturingPhoto.setImg(name);
                        boxPhotoAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // photo picked from the album opened by ImageUtils.startPhotoAlbum
            case 3333:
                try {
                    // Images outside the site folder are copied into it under the same file name,
                    // e.g. "/DCIM/a.jpg" becomes "<site>/a.jpg". Images already inside it are
                    // referenced by name directly.
                    String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);

                    Log.d(TAG, "onActivityResult REQUEST_CODE_GET_PHOTO path =" + imagePath);
                    String toDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (TextUtils.isEmpty(imagePath)) {
                        break;
                    }
                    // TextUtils.indexOf returns -1 when the picked path does not contain the site
                    // folder path.
                    if (TextUtils.indexOf(imagePath, toDir) == -1) {
                        String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                        String imageNewPath = toDir + File.separator + name;
                        Log.d(TAG, "onActivityResult REQUEST_CODE_GET_PHOTO imagePath = " + imagePath + "   name = " + name);
                        boolean copyResult = FileUtils.copy(imagePath, imageNewPath);
                        Log.d(TAG, "onActivityResult REQUEST_CODE_GET_PHOTO imageNewPath = " + imageNewPath + "   name = " + name + " copyResult = " + copyResult);
                        // The item changes only after a successful copy; a failed copy shows a
                        // toast and leaves it as it was.
                        if (copyResult) {
                            capturingPhoto.setImg(name);
                            boxPhotoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast("照片复制失败，请稍后再试");
                        }
                    } else {
                        String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                        Log.d(TAG, "onActivityResult REQUEST_CODE_GET_PHOTO path = " + imagePath + "   name=" + name);
                        capturingPhoto.setImg(name);
                        boxPhotoAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Runs after the handled cases, except the early returns for non-OK results.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
