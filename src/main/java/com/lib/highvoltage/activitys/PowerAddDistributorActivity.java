/*
 * Screen for creating or editing a distributor record, built from three linked entities: a
 * PowerPoint holding the location, a PowerDistributor holding name, port counts, distance and
 * photos, and a PowerNetwork linking the point to its own line and to a superior line and point.
 * initInputData loads these through PowerDataSource, or creates them from Intent extras and
 * last-used values kept in SPUtil. Text watchers then write every edit straight back into the
 * entities, and onStart renders them. Picker, camera and album results come back through
 * onActivityResult and update powerNetwork or the photo adapter. save folds the photo slots back
 * into the distributor and either caches or commits all three entities, while the delete path
 * removes the server log and/or the local row.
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
import android.widget.LinearLayout;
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
import com.lib.highvoltage.adapters.SpecialPhotoRcylAdapter.PhotoItem;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.DeleteLogReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerDistributor;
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
 * 新增分接箱
 */
public class PowerAddDistributorActivity extends BaseActivity {

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;

    /**
     * Bound in findView. initTextWatcher and initView dereference these, so findView must run
     * before either of them.
     */
    EditText edtName;
    EditText edtInputs;
    EditText edtOutputs;
    Button btnDelete;
    TextView tvTansline;
    ImageView ivChooseTansline;
    ExpandRecyclerView rcylLines;
    EditText edtLocation;
    EditText edtDesc;
    TextView tvSuperHook;
    ExpandRecyclerView rcylPhotos;
    ImageView ivChooseSuperHook;
    Button btnUpload;
    LinearLayout llDistance;
    EditText edtDistance;
    Button btnAddFlaw;

    /**
     * Codes dispatched in onActivityResult. The album result is matched there by the literal case
     * 3333 instead of by a constant.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;


    /**
     * Cached superior point, resolved by initNetworkEntity. Its id is compared with powerNetwork's
     * superPointId to decide whether a reload is needed.
     */
    private PowerPoint networkSuperPoint;
    private PowerLine powerLine; // 所属线路
    private PowerNetwork powerNetwork;
    /**
     * Once initInputData has run with an intent, powerPoint, powerDistributor and powerNetwork are
     * all non-null. powerLine may still be null when no line is set or found.
     */
    private PowerPoint powerPoint;
    private PowerDistributor powerDistributor;

    /**
     * boxPhotoAdapter holds every photo slot plus a trailing operation placeholder. capturingPhoto
     * is the slot that the next camera or album result is written into.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;


    /**
     * Keys for last-used values that save writes and initInputData and initPhotoData read back.
     * The label key stores a JSON list of extra-photo labels, and the region key stores a line
     * number, not a line id.
     */
    public static String KEY_LAST_NAME = "s_distributor_name";
    public static String KEY_LAST_IMG_EXT_LABLE = "s_distributor_img_ext_lable";
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    /**
     * 初始化输入数据，有可能是新建的数据
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // Both extras default to 0, which means no stored point and no server log respectively.
        // onClickDelete reads log_id again to choose between server and local deletion.
        long pointId = intent.getLongExtra("id", 0);
        long log_id = intent.getLongExtra("log_id", 0);
        if (pointId != 0) {
            // 对应点位数据
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(pointId);
        }
        // A new point takes its coordinates and accuracy from extras, each defaulting to 0. Its
        // type is fixed at 4 and its local time is set to now.
        if (powerPoint == null) {
            // 新建
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);

            double lat = intent.getDoubleExtra("lat", 0.0d);
            double lon = intent.getDoubleExtra("lon", 0.0d);
            double alt = intent.getDoubleExtra("alt", 0.0d);
            float accuracy = intent.getFloatExtra("accuracy", 0.0f);
            powerPoint = new PowerPoint();
            powerPoint.setType(4);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // Only a stored point, one with a non-zero id, can have a stored distributor, so a freshly
        // built point skips the lookup.
        if (powerPoint.getId() != 0) {
            powerDistributor = PowerDataSource.getInstance(getContext()).powerDistributorDao().selectByPointId(powerPoint.getId());
        }

        if (powerDistributor == null) {
            // A new distributor is prefilled with the last saved name, so consecutive entries
            // start from the same text.
            Log.w("wgg", "PowerDistributor 未发现 ,  point_id=" + powerPoint.getId());
            powerDistributor = new PowerDistributor();
            powerDistributor.setLocalTime(System.currentTimeMillis());
            powerDistributor.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        // The log id is overwritten even for a loaded distributor, so it always mirrors the
        // launching intent, and it is 0 when the extra is absent.
        powerDistributor.setLogId(log_id);

        powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            // 网络为空
            powerNetwork = new PowerNetwork();
        }
        // Defaults apply only to a distributor not yet stored. The line is looked up by the last
        // saved number; if the last point still exists, it becomes the superior point on that same
        // line. Example: last save on line number N, after caching point 57 → lineId = id of N,
        // superLineId = same id, superPointId = 57.
        if (powerDistributor.getId() == 0) {
            // 新增分接箱，默认为上次线路，上级节点默认为上次点位
            String number = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lineByNumber = PowerDataSource.getInstance(getContext()).getLineByNumber(number);
            if (lineByNumber != null) {
                powerLine = lineByNumber;
                powerNetwork.setLineId(powerLine.getId());

                PowerPoint pointPre = PowerDataSource.getInstance(getContext()).getPointById(getLastPointId());
                if (pointPre != null) { // 上次点位存在时作为上级连接节点

                    powerNetwork.setSuperLineId(lineByNumber.getId());
                    powerNetwork.setSuperPointId(pointPre.getId());
                }

            }
        }
        // Ids are first resolved to entities. Any network state saved for recreation then
        // overrides the line and superior ids, and they are resolved a second time.
        initNetworkEntity();
        PowerNetwork tempNetwork = onGetSavedInstanceStateByPowerNetwork();
        if (tempNetwork != null) {
            // powerLine is read directly from the restored line id and becomes null if that id no
            // longer exists.
            powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(tempNetwork.getLineId());
            powerNetwork.setLineId(tempNetwork.getLineId());
            powerNetwork.setSuperLineId(tempNetwork.getSuperLineId());
            powerNetwork.setSuperPointId(tempNetwork.getSuperPointId());

            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(tempNetwork) + " powerLine = " + JsonPrinter.printf(powerLine));
            initNetworkEntity();
        }


    }

    private PowerLine networkSuperLineEntity;
    private Object networkSuperPointEntity;

    /**
     * Resolves the three ids in powerNetwork into cached entities, and reloads only when a cache
     * is empty or holds a different id. An id of 0 never clears a cache, which is why
     * clearSuperHook nulls the caches itself before calling this.
     */
    void initNetworkEntity() {
        // With lineId 0 the current powerLine is kept even if it no longer matches.
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0) {
                // 本线路
                powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());

            }
        }

        // 上级线路
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0) {
                networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
            }
        }

        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The point entity is the device-specific record behind the superior point and
                // supplies the name shown in tvSuperHook.
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    private ProgressMsgDialog progressMsgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Entities must exist before initView reads powerDistributor's id. The adapter must be
        // created in initPhotosRcylView before initPhotoData fills it.
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_distributor);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
    }

    /**
     * Returns the slot awaiting a result so it can be handed back by
     * onGetTempCapturingSpecialPhoto after recreation. The super result is ignored.
     */
    @Override
    protected SpecialPhotoRcylAdapter.PhotoItem onSaveCapturingSpecialPhoto() {
        super.onSaveCapturingSpecialPhoto();
        return capturingPhoto;
    }

    @Override
    protected ArrayList<SpecialPhotoRcylAdapter.PhotoItem> onSaveSpecialPhotoList() {
        super.onSaveSpecialPhotoList();
        // The cast requires the adapter's getItems to return an ArrayList.
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    @Override
    protected PowerNetwork onGetPowerNetwork() {
        return powerNetwork;
    }

    /**
     * Runs on every return to the screen, including after pickers. The watchers are already
     * attached, so each setText here feeds the same value back into the entities.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showLocationData();
        showDistributorInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    void findView() {

        layoutStatusBarTitle = (TextView) findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = (ImageView) findViewById(R.id.layout_status_bar_back);
        btnDelete = (Button) findViewById(R.id.btnDelete);
        edtName = (EditText) findViewById(R.id.edt_name);
        edtInputs = (EditText) findViewById(R.id.edt_inputs);
        edtOutputs = (EditText) findViewById(R.id.edt_outputs);
        rcylLines = (ExpandRecyclerView) findViewById(R.id.rcyl_lines);
        edtLocation = (EditText) findViewById(R.id.edt_location);
        edtDesc = (EditText) findViewById(R.id.edt_desc);
        rcylPhotos = (ExpandRecyclerView) findViewById(R.id.rcyl_photos);
        tvTansline = (TextView) findViewById(R.id.tv_tansline);
        ivChooseTansline = (ImageView) findViewById(R.id.iv_choose_tansline);
        tvSuperHook = (TextView) findViewById(R.id.tv_super_hook);
        ivChooseSuperHook = (ImageView) findViewById(R.id.iv_choose_super_hook);
        btnUpload = (Button) findViewById(R.id.btnUpload);
        edtDistance = (EditText) findViewById(R.id.edt_distance);
        llDistance = (LinearLayout) findViewById(R.id.ll_distance);
        btnAddFlaw = (Button) findViewById(R.id.btnAddFlaw);

    }


    private void initView() {
        // Edit mode is chosen only when the distributor has a positive id, and only edit mode
        // offers deletion.
        if (powerDistributor.getId() > 0) {
            layoutStatusBarTitle.setText("分接箱编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("分接箱采集");
            btnDelete.setVisibility(View.GONE);
        }

        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }
        // The flaw button is always hidden on this screen. save still calls onClickAddFlaw when
        // the inherited isFlawSave flag is set.
        btnAddFlaw.setVisibility(View.GONE);

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PowerAddDistributorActivity.this.finish();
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
                // Superior nodes are picked in the context of a line, so the picker stays closed
                // until powerLine is set.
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
                // Any non-empty label counts, including the red "not found" text. This lets
                // unresolved superior ids be cleared too.
                if (TextUtils.isEmpty(tvSuperHook.getText().toString())) {
                    return;
                }

                HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "是否清除上级节点？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearSuperHook();
                    }
                });

            }
        });
    }

    private void clearSuperHook() {
        if (powerNetwork == null) {
            Log.e(TAG, "clearSuperHook null");
            return;
        }

        // Both ids and all three caches are reset. initNetworkEntity skips id 0, so without the
        // manual nulls the old superior entities would still be shown. The stored distance is left
        // as it was.
        powerNetwork.setSuperLineId(0); // 上级线路id
        powerNetwork.setSuperPointId(0); // 上级点位
        networkSuperLineEntity = null;
        networkSuperPoint = null;
        networkSuperPointEntity = null;
        initNetworkEntity();
        showTransLineIAndSuperNetworkInfo();
    }

    void initTextWatcher() {
        // point
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                // 37.011212,117.94892,237.00 UI解析

                double lat = 0.0d;
                double lon = 0.0d;
                double alt = 0.0d;

                String[] ss = str.split(",");
                try {

                    lat = Double.parseDouble(ss[0].trim());
                    lon = Double.parseDouble(ss[1].trim());
                    alt = Double.parseDouble(ss[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException nfe) {
                }
                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerDistributor.setDesc(s.toString());
            }
        });

        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerDistributor.setName(s.toString());
            }
        });

        edtInputs.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric input stores 0. For example, clearing the field sets inputs
                // to 0 in the entity.
                int inputs = 0;
                try {
                    inputs = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerDistributor.setInputs(inputs);
            }
        });

        edtOutputs.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int outputs = 0;
                try {
                    outputs = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerDistributor.setOutputs(outputs);
            }
        });

        // calDistance also writes this field through setText, which re-enters this watcher with
        // the same integer.
        edtDistance.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                int distance = 0;
                try {
                    distance = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                powerDistributor.setDistance(distance);
            }
        });
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four-column grid. Item positions are passed through to the click listener and then to
        // the image browser.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter(PowerAddDistributorActivity.this);
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot goes straight to the camera, but only once a name exists, because
                // capturePhoto uses the name in both the file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerDistributor.getName())) {
                        Toast.makeText(getBaseActivity(), "分接箱名字未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //拍摄
                    capturePhoto(entity);
                } else {

                    PowerAddDistributorActivity.this.showImageOptionDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 预览
                            String imgs = entity.getImg();
                            // img holds either a bare file name inside the site folder or an http
                            // URL. Preview is refused only for a local name whose file is missing.
                            String location = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgs);
                            File file = new File(location);
                            if (imgs != null && !imgs.startsWith("http") && !file.exists()) {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                            } else {

                                ArrayList<String> imgList = boxPhotoAdapter.getImgsFullPath();


                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imgList);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 拍摄
                            capturePhoto(entity);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //相册

                            capturingPhoto = entity;
                            ImageUtils.startPhotoAlbum(PowerAddDistributorActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 删除
                            PowerAddDistributorActivity.this.onDeletePhoto(entity.getImg());
                            entity.setImg(null);
                            boxPhotoAdapter.notifyDataSetChanged();

                        }
                    });

                }
            }
        });
    }

    void initPhotoData() {
        // Photo slots saved for recreation take priority and skip the rebuild entirely.
        boxPhotoAdapter.clear();

        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> imgsList = onGetTempSpecialPhotoList();
        if (imgsList != null && imgsList.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(imgsList);
            return;
        }


        // Three fixed slots map onto dedicated distributor columns. save matches them back by
        // these exact label strings, so the labels must stay identical in both places.
        PhotoItem item = new PhotoItem("全貌", powerDistributor.getImageFull());
        boxPhotoAdapter.add(item);
        PhotoItem item2 = new PhotoItem("铭牌", powerDistributor.getImageName());
        boxPhotoAdapter.add(item2);
        PhotoItem item3 = new PhotoItem("标识牌", powerDistributor.getImageMarker());
        boxPhotoAdapter.add(item3);
        String ImageExtLables = SPUtil.getStringValue(getContext(), KEY_LAST_IMG_EXT_LABLE);


        // Labels from the last save and the distributor's stored extra pictures are both JSON.
        // Either may parse to null.
        List<String> ext_lable_list = JsonPrinter.fromJson(ImageExtLables, new TypeToken<List<String>>() {
        }.getType());

        // 扩展照片具体内容
        List<PowerDevicePicture> imgs = JsonPrinter.fromJson(powerDistributor.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
        }.getType());

        // Stored extra pictures mean editing, and they are shown as saved. Otherwise the last
        // labels are reused as empty slots: last labels [A, B, C] give three empty extra slots
        // labelled A, B, C. In that branch imgs is null or empty, so every slot gets a new
        // PowerDevicePicture.
        if (imgs != null && imgs.size() > 0) {
            // 编辑动作
            for (PowerDevicePicture img : imgs) {
                PhotoItem photoItem = new PhotoItem(img);
                boxPhotoAdapter.add(photoItem);
            }
        } else if (ext_lable_list != null && ext_lable_list.size() > 0) {
            // 新增动作，按上次lable进行
            for (int index = 0; index < ext_lable_list.size(); index++) {
                PowerDevicePicture powerDevicePicture;
                if (imgs == null || index >= imgs.size()) {
                    powerDevicePicture = new PowerDevicePicture();
                } else {
                    powerDevicePicture = imgs.get(index);
                }
                powerDevicePicture.setLable(ext_lable_list.get(index));
                PhotoItem photoItem = new PhotoItem(powerDevicePicture);
                boxPhotoAdapter.add(photoItem);
            }
        } else {
            // With no history, two extra slots carrying the default label are offered.
            PowerDevicePicture powerDevicePicture;
            // 默认加入两个扩展照片
            powerDevicePicture = new PowerDevicePicture();
            powerDevicePicture.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            PhotoItem photoItem1 = new PhotoItem(powerDevicePicture);
            boxPhotoAdapter.add(photoItem1);


            powerDevicePicture = new PowerDevicePicture();
            powerDevicePicture.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
            PhotoItem photoItem2 = new PhotoItem(powerDevicePicture);
            boxPhotoAdapter.add(photoItem2);


        }

        // 加一个操作按钮占位
        PhotoItem opItem = new PhotoItem(-2, null, null);
        boxPhotoAdapter.add(opItem);


    }

    void showDistributorInfo() {
        edtName.setText(powerDistributor.getName());
        // Locale.ROOT keeps the digits ASCII so the watchers' Integer.parseInt can read them back.
        edtInputs.setText(String.format(Locale.ROOT, "%d", powerDistributor.getInputs()));
        edtOutputs.setText(String.format(Locale.ROOT, "%d", powerDistributor.getOutputs()));
        edtDesc.setText(powerDistributor.getDesc());
        edtDistance.setText(String.valueOf(powerDistributor.getDistance()));

    }

    /**
     * Shows the line name in blue, or red "未找到[id]" when an id is set but unresolved (lineId 12
     * missing → "未找到[12]"). The distance row is shown only while a superior line entity is
     * resolved.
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
            llDistance.setVisibility(View.GONE);
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            llDistance.setVisibility(View.VISIBLE);
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            if (powerLine == null) {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            } else {
                // The superior line name is dropped when it equals the own line. A superior point
                // on the same line therefore shows just the point name.
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }
        }
    }


    void showLocationData() {
        // Lat and lon use String.valueOf for full precision, while alt is cut to two decimals. The
        // watcher re-parses this text, so an alt of 237.456 is stored back as 237.46.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()));
    }

    public void onClickFreshLocation(View v) {
        // Without a current location the point is left unchanged. Accuracy is updated only here
        // and in initInputData, because the text watcher never touches it.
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
        // log_id non-zero means the record exists on the server, which is deleted first and then
        // locally. Otherwise only the local data is removed.
        final long logId = getIntent().getLongExtra("log_id", 0);
        if (logId != 0) {
            showTipsDialog(StringUtils.getString(R.string.tips_delete_server_and_local_data), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    actionDeleteServerData(logId);
                }
            });
            return;

        }
        showTipsDialog(StringUtils.getString(R.string.tips_delete_local_data), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                actionDeleteLocalData();
            }
        });

    }

    /**
     * Runs the blocking call on the network executor. A null body or a code other than 200 shows a
     * toast and keeps the local data. An IOException is only printed, with no message to the user.
     */
    private void actionDeleteServerData(final long logId) {
        AppExecutors.getInstance()
                .networkIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DeleteLogReq req = new DeleteLogReq();
                            req.addData(logId, 4);
                            final BaseResp resp = (BaseResp) ApiManager.getInstance().getPowerServer().delLogData(req.buildHttpBody()).execute().body();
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
                            // Local deletion happens only after a 200 response, and it moves to
                            // the disk executor.
                            actionDeleteLocalData();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Deletes on the disk executor, then returns RESULT_OK with "deleted" set to true on the main
     * thread so the caller can tell a deletion apart from a save.
     */
    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        PowerDataSource.getInstance(getContext())
                                .delete(powerDistributor);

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
     * The destructive action sits on the negative button. The neutral button only dismisses the
     * dialog.
     */
    private void showTipsDialog(String msg, final DialogInterface.OnClickListener negativeBtnClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (negativeBtnClickListener != null) {

                            negativeBtnClickListener.onClick(dialog, id);
                        }

                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .show();

    }


    @Override
    public PowerPoint getPowerPoint() {
        return powerPoint;
    }

    public void onClickUpload(View v) {
        save(false);
    }

    public void onClickSave(View v) {
        save(true);
    }


    @Override
    protected void save(boolean isCache) {
        // Taps within 1000 ms of the previous one are ignored, so one tap cannot start two saves.
        if (Utils.isDoubleClick(1000)) {
            return;
        }


        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // Last-used line number and name are stored before the change check, so they persist even
        // when the screen exits without saving.
        String pref_value = powerLine.getNumber();

        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, pref_value);
        SPUtil.saveString(getContext(), KEY_LAST_NAME, powerDistributor.getName());

        List<String> lable_image_list = new ArrayList<>();
        List<PowerDevicePicture> imgsList = new ArrayList<>();
        List<SpecialPhotoRcylAdapter.PhotoItem> items = boxPhotoAdapter.getItems();
        // Slots are folded back by label. Extra slots are collected in order both as pictures and
        // as labels, and that label list seeds the next new distributor's extra slots.
        for (SpecialPhotoRcylAdapter.PhotoItem item : items) {
            if ("全貌".equals(item.getName())) {
                powerDistributor.setImageFull(item.getImg());

            } else if ("铭牌".equals(item.getName())) {
                powerDistributor.setImageName(item.getImg());

            } else if ("标识牌".equals(item.getName())) {
                powerDistributor.setImageMarker(item.getImg());

            } else if (item.isExtImage()) {
                imgsList.add(item.getPowerDevicePicture());
                lable_image_list.add(item.getName());
            }
        }
        powerDistributor.setImageExt(JsonPrinter.toJson(imgsList));
        SPUtil.saveString(getContext(), KEY_LAST_IMG_EXT_LABLE, JsonPrinter.toJson(lable_image_list));


        // Exits without work only if all three entities pass checkUpdate unchanged and either this
        // is a cache save or all three local times equal their server times. An unchanged but
        // unsynced record can therefore still be uploaded.
        if (!PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) &&
                !PowerDataSource.getInstance(getContext()).checkUpdate(powerDistributor) &&
                !PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork) &&
                (isCache || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                        && powerDistributor.getLocalTime() == powerDistributor.getServerTime()
                        && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            // 无变化，直接退出
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + isCache);
            finish();
            return;
        }


        if (isCache) {
            Log.i("wgg", "缓存本地--->");
            PowerDataSource.getInstance(getContext()).cacheDistributor(powerPoint, powerDistributor, powerNetwork, new PowerDataSource.OnSaveCallback() {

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
                    // The cached point becomes the default superior point for the next new
                    // distributor through getLastPointId in initInputData. The commit path does
                    // not record it.
                    saveLastPointId(powerPoint.getId());
                    progressMsgDialog.cancel();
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
            // Committing always finishes the screen on success, with no flaw follow-up.
            PowerDataSource.getInstance(getContext()).commitDistributor(powerPoint, powerDistributor, powerNetwork, new PowerDataSource.OnSaveCallback() {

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
     * Opens the line list in pick mode. The chosen line's number comes back in onActivityResult
     * and is looked up again by number.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * The picker returns a line id and point id under the result_key extras read in
     * onActivityResult.
     */
    void onClickChooseHookItem() {

        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * The file name joins the distributor name, slot label and a minute timestamp through
     * transformName. The file goes under the site folder, where preview and save resolve bare
     * names, and the watermark carries the title, the coordinates and a full timestamp.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;
        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String prefix_name = StringTools.sdf_ymdhm.format(date);
        String prefix_name_ex = StringTools.sdf_full.format(date);
        WatermarkConfig config = new WatermarkConfig();
        String img_name = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", powerDistributor.getName(), entity.getName(), prefix_name));
        config.setTitle(String.format(Locale.ROOT, "%s-%s", powerDistributor.getName(), entity.getName()));
        config.setLocation(location);
        config.setSysTime(prefix_name_ex);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + img_name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Non-OK results in the picker and camera branches return early, so super.onActivityResult
        // is not reached for them.
        switch (requestCode) {

            case 3333: //照片
                try {

                    String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    Log.d("wgg", " path =" + path);
                    String siteImgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    // An empty path changes nothing. A file outside the site folder is copied in
                    // under its bare name, so every slot refers to a file in one place:
                    // "/sdcard/DCIM/a.jpg" → site/a.jpg, and the slot stores "a.jpg".
                    if (!TextUtils.isEmpty(path)) { // 用户选取了照片，不需考虑相机拍照路径
                        if (TextUtils.indexOf(path, siteImgPath) == -1) { // 选取的图片不在 site 文件夹路径下 ,需复制到该文件夹下，然后加入到提交列表中
                            String imgName = path.substring(path.lastIndexOf("/") + 1);
                            String imagePath = path;
                            String imageNewPath = siteImgPath + File.separator + imgName;
                            Log.d("wgg", "imagePath = " + imagePath + "   name = " + imgName);
                            boolean copy = FileUtils.copy(imagePath, imageNewPath);
                            Log.d("wgg", "imageNewPath = " + imageNewPath + "   name = " + imgName + " copyResult = " + copy);
                            if (copy) {
                                capturingPhoto.setImg(imgName);
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
                            String imgName = path.substring(path.lastIndexOf("/") + 1);
                            Log.d("wgg", "path = " + path + "   name=" + imgName);
                            capturingPhoto.setImg(imgName);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {
                if (resultCode != RESULT_OK) {
                    return;
                }

                try {

                    // Missing extras default to 0. The distance is then recomputed from the new
                    // superior point.
                    long superLineId = data.getLongExtra("result_key_line_id", 0);
                    long superPointId = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(superLineId);
                    powerNetwork.setSuperPointId(superPointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                    calDistance(superPointId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }


            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {
                try {

                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // If no line has this number, powerLine becomes null and getId throws. The
                    // catch then leaves lineId unchanged and skips the refresh. Changing the line
                    // does not touch the superior ids.
                    powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case REQUEST_CODE_CAPTURE_PHOTO: {


                if (resultCode != RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    // After recreation capturingPhoto is null, so the slot saved through
                    // onSaveCapturingSpecialPhoto is used. A new file name replaces the old one,
                    // and the old file is deleted first.
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    if (!name.equals(capturingPhoto.getImg())) {
                        onDeletePhoto(capturingPhoto.getImg());
                    }
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
            break;
            default:
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Location.distanceBetween writes the distance in metres into results[0], which is truncated
     * to int: 123.8 m → 123. If the superior point is not found, the stored distance is left
     * unchanged.
     */
    private void calDistance(long superPointId) {
        PowerPoint superPoint = PowerDataSource.getInstance(getContext()).getPointById(superPointId);
        if (superPoint != null) {
            float[] results = new float[2];
            Location.distanceBetween(powerPoint.getLat(),
                    powerPoint.getLon(),
                    superPoint.getLat(),
                    superPoint.getLon(),
                    results);
            int distance = (int) results[0];
            powerDistributor.setDistance(distance);
            edtDistance.setText(String.valueOf(distance));
            llDistance.setVisibility(View.VISIBLE);
        }


    }
}
