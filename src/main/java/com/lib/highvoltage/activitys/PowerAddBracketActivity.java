/*
 * Edits a wall-bracket record together with the point it sits on and the network link that names
 * its line and upstream node, and lets the user save it locally, commit it, or delete it.
 * initInputData loads or creates the PowerPoint, PowerBracket and PowerNetwork from the intent ids
 * and fills new records from values remembered in preferences. initNetworkEntity then resolves the
 * linked line and upstream entities that showTransLineIAndSuperNetworkInfo displays. Text watchers
 * write field edits straight back into powerPoint and bracket, and onStart refills those fields,
 * so the watchers also fire on each refill. Photo slots live in boxPhotoAdapter, onActivityResult
 * fills them from camera and album results, and save folds them back into the bracket's image
 * fields.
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
import com.lib.highvoltage.power.beans.PowerBracket;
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

import retrofit2.Response;

public class PowerAddBracketActivity extends BaseActivity {


    /**
     * Preference keys read and written through SPUtil. save stores the last bracket name, the last
     * line number and the last extra-photo labels, and initInputData and initPhotoData read them
     * back to prefill a new bracket.
     */
    public static String KEY_LAST_NAME = "s_bracket_point";
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    public static String KEY_LAST_IMG_EXT_LABLE = "s_bracket_point_img_ext_lable";

    /**
     * Request codes matched in onActivityResult; each picker or camera launch in this class passes
     * one of them.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;


    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    /**
     * The line the bracket belongs to. save refuses to proceed while it is null, and the
     * upstream-node picker requires it too.
     */
    private PowerLine powerLine;
    /**
     * Link record holding lineId, superLineId and superPointId; the entity fields below are caches
     * that initNetworkEntity resolves from these ids.
     */
    private PowerNetwork powerNetwork;

    private PowerLine networkSuperLineEntity;

    private PowerPoint networkSuperPoint;

    /**
     * The entity that getPointEntity returns for networkSuperPoint, kept only so
     * PowerDaoEntityUtils.getName can label the upstream node.
     */
    private Object networkSuperPointEntity;
    private PowerPoint powerPoint;

    /**
     * The bracket being edited. An id of 0 means it is not yet stored, which makes initView use
     * the create title and hide the delete button.
     */
    private PowerBracket bracket;
    private ProgressMsgDialog progressMsgDialog;

    /**
     * The point is resolved first because both the bracket and the network are looked up by its
     * id.
     */
    private void initInputData(Intent intent) {
        if (intent == null) return;

        // Missing extras default to 0. An id of 0 skips the point lookup, and a log_id of 0 is
        // stored on the bracket as is.
        long id = intent.getLongExtra("id", 0);
        long logId = intent.getLongExtra("log_id", 0);

        if (id != 0) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // Lat, lon, alt and accuracy come from the intent only for a new point; an existing point
        // keeps its stored coordinates.
        if (powerPoint == null) {
            //新增模式

            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(9);  //9--墙支架
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        if (powerPoint.getId() != 0) {
            bracket = PowerDataSource.getInstance(getContext()).powerBracketDao().selectByPointId(powerPoint.getId());
        }
        if (bracket == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            bracket = new PowerBracket();
            bracket.setLocalTime(System.currentTimeMillis());
            // save writes KEY_LAST_NAME, so a new bracket's default name is derived by
            // StringUtils.autoAddOne from the name of the previously saved bracket.
            bracket.setName(StringUtils.autoAddOne(SPUtil.getStringValue(getContext(), KEY_LAST_NAME)));
        }

        // This is set for existing and new brackets alike, so the log id from this launch replaces
        // whatever was stored.
        bracket.setLogId(logId);

        powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        // Only a new bracket is prefilled. The line is the one whose number save stored last, and
        // the upstream node is the point from getLastPointId, which the local-save path records
        // through saveLastPointId. Example: last save on line "L1" at point 57 gives a new bracket
        // with lineId and superLineId set to that line's id and superPointId 57.
        if (bracket.getId() == 0) {
            String lineNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine lastLine = PowerDataSource.getInstance(getContext()).getLineByNumber(lineNumber);
            if (lastLine != null) {
                powerLine = lastLine;
                powerNetwork.setLineId(lastLine.getId());

                PowerPoint lastPointEntity = PowerDataSource.getInstance(getContext()).getPointById(getLastPointId());
                if (lastPointEntity != null) {
                    powerNetwork.setSuperLineId(lastLine.getId());
                    powerNetwork.setSuperPointId(lastPointEntity.getId());
                }
            }
        }
        initNetworkEntity();


        // A non-null value from onGetSavedInstanceStateByPowerNetwork overrides the ids chosen
        // above, so earlier picks win over the defaults. initNetworkEntity then runs again to
        // resolve them.
        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();

        if (restorePowerNetwork != null) {
            powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());

            powerNetwork.setLineId(restorePowerNetwork.getLineId());
            powerNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            powerNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
            Log.d(TAG, "initInputData restorePowerNetwork = "
                    + JsonPrinter.printf(restorePowerNetwork)
                    + " powerLine = " + JsonPrinter.printf(powerLine));
            initNetworkEntity();
        }

    }

    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0)
                powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
        }
        if (networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) {
            if (powerNetwork.getSuperLineId() != 0)
                networkSuperLineEntity = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
        }
        if (networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) {
            if (powerNetwork.getSuperPointId() != 0) {
                networkSuperPoint = PowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
                // The point entity is derived from the point just fetched, so the two are
                // refreshed together.
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInputData runs before setContentView and the view setup because initView and the
        // watchers read bracket and powerPoint. initPhotosRcylView must come before initPhotoData,
        // which fills the adapter it creates.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());

        setContentView(R.layout.activity_power_add_bracket);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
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
        return (ArrayList<SpecialPhotoRcylAdapter.PhotoItem>) boxPhotoAdapter.getItems();
    }

    @Override
    protected PowerNetwork onGetPowerNetwork() {
        return powerNetwork;
    }

    @Override
    protected void onStart() {
        super.onStart();

        showLocationData();
        showPoleInfo();

        showTransLineIAndSuperNetworkInfo();
    }

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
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
     * A positive bracket id means an existing record and shows the edit title with delete visible.
     * Upload is hidden when isGPSPersonalApp is true, leaving only the local save. The add-flaw
     * button is hidden in every case.
     */
    private void initView() {
        if (bracket.getId() > 0) {
            layoutStatusBarTitle.setText("墙支架编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("墙支架采集");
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

        ivChooseTansline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChooseTransline();
            }
        });
        ivChooseSuperHook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an upstream node requires a line first; the toast asks the user to
                // choose the line or district.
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
                // Tapping an empty upstream label does nothing; otherwise it asks for confirmation
                // before clearSuperHook.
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
     * The cached entities are nulled before initNetworkEntity because that method skips lookups
     * for zero ids. Without this, the stale upstream entity would still be displayed.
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
        // Parses "lat,lon,alt" from the location field. Values are assigned left to right, so
        // partial input keeps what parsed before the failure: "30.5, 120.1" sets lat 30.5 and lon
        // 120.1, then index 2 throws and alt stays 0. An unparsable first part leaves all three at
        // 0, which then overwrite the point; an empty field returns early and changes nothing.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                String value = s.toString();
                if (TextUtils.isEmpty(value)) return;
                double lat = 0, lng = 0, alt = 0;

                try {

                    String[] latlngs = value.split(",");
                    lat = Double.parseDouble(latlngs[0].trim());
                    lng = Double.parseDouble(latlngs[1].trim());
                    alt = Double.parseDouble(latlngs[2].trim());
                } catch (NumberFormatException e) {

                } catch (NullPointerException e) {

                } catch (ArrayIndexOutOfBoundsException e) {
                    // missing parts keep their default of 0
                }

                powerPoint.setLat(lat);
                powerPoint.setLon(lng);
                powerPoint.setAlt(alt);
            }
        });
        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Edits go straight into bracket, so save and capturePhoto see the current text
                // without reading the views.
                bracket.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                bracket.setName(s.toString());
            }
        });
    }


    /**
     * Holds one PhotoItem per photo slot; save reads its items back into the bracket's image
     * fields.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;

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
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(bracket.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    capturePhoto(entity);

                    return;
                }


                showImageOptionDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imgName = entity.getImg();
                        String pathFormat = "%s/%s";
                        // Local image names are resolved against the GPSToolBox/site folder under
                        // external storage, the same folder capturePhoto writes to; names starting
                        // with "http" skip the existence check.
                        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                        String imgPath = String.format(pathFormat, dir, imgName);
                        File file = new File(imgPath);
                        if (imgName != null && !imgName.startsWith("http")) {
                            if (!file.exists()) {
                                Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }


                        ArrayList<String> imgsPathList = boxPhotoAdapter.getImgsFullPath();
                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", imgsPathList);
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
                        // The slot is remembered so the album result in onActivityResult knows
                        // which item gets the chosen file name.
                        capturingPhoto = entity;
                        ImageUtils.startPhotoAlbum(PowerAddBracketActivity.this);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onDeletePhoto gets the old name before the slot is cleared; then the
                        // grid redraws the now empty slot.
                        onDeletePhoto(entity.getImg());
                        entity.setImg(null);
                        boxPhotoAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

    }

    void initPhotoData() {
        boxPhotoAdapter.clear();

        // A non-empty list from onGetTempSpecialPhotoList replaces the whole build, including the
        // trailing item appended at the end.
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> tempPhotoList = onGetTempSpecialPhotoList();
        if (tempPhotoList != null && tempPhotoList.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(tempPhotoList);
            return;
        }


        {

            // save finds this slot by its "全貌" name and writes its image to imageFull, so both
            // names must stay equal.
            SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem("全貌", bracket.getImageFull());
            boxPhotoAdapter.add(entity);

        }

        // Extra slots come from, in order of preference: pictures stored in the bracket's imageExt
        // JSON; otherwise the labels that the last save stored under KEY_LAST_IMG_EXT_LABLE, as
        // empty slots; otherwise four slots with the default label.
        List<String> lastExtImageLables = JsonPrinter.fromJson(SPUtil.getStringValue(getContext(), KEY_LAST_IMG_EXT_LABLE), new TypeToken<List<String>>() {
        }.getType());

        List<PowerDevicePicture> imageList = JsonPrinter.fromJson(bracket.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
        }.getType());
        if (imageList != null && imageList.size() > 0) { //如果已有照片列表
            for (int i = 0; i < imageList.size(); i++) {
                PowerDevicePicture powerDevicePicture = imageList.get(i);
                SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture);
                boxPhotoAdapter.add(entity);
            }
        } else if (lastExtImageLables != null && lastExtImageLables.size() > 0) { //如果上一个杆的附属照片,则采样它的名称
            for (int i = 0; i < lastExtImageLables.size(); i++) {
                PowerDevicePicture entity = null;
                // In this branch imageList is null or empty, so each label gets a fresh
                // PowerDevicePicture with no image.
                if(imageList!=null && i < imageList.size()){
                    entity = imageList.get(i);
                }else {
                    entity =  new PowerDevicePicture();
                }

                entity.setLable(lastExtImageLables.get(i));
                SpecialPhotoRcylAdapter.PhotoItem powerPhoto = new SpecialPhotoRcylAdapter.PhotoItem(entity);
                boxPhotoAdapter.add(powerPhoto);
            }

        } else { //否则,默认添加四个


            {
                PowerDevicePicture entity = new PowerDevicePicture();
                entity.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
                SpecialPhotoRcylAdapter.PhotoItem powerPhoto = new SpecialPhotoRcylAdapter.PhotoItem(entity);
                boxPhotoAdapter.add(powerPhoto);
            }


            {
                PowerDevicePicture entity = new PowerDevicePicture();
                entity.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
                SpecialPhotoRcylAdapter.PhotoItem powerPhoto = new SpecialPhotoRcylAdapter.PhotoItem(entity);
                boxPhotoAdapter.add(powerPhoto);
            }
            {
                PowerDevicePicture entity = new PowerDevicePicture();
                entity.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
                SpecialPhotoRcylAdapter.PhotoItem powerPhoto = new SpecialPhotoRcylAdapter.PhotoItem(entity);
                boxPhotoAdapter.add(powerPhoto);
            }
            {
                PowerDevicePicture entity = new PowerDevicePicture();
                entity.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
                SpecialPhotoRcylAdapter.PhotoItem powerPhoto = new SpecialPhotoRcylAdapter.PhotoItem(entity);
                boxPhotoAdapter.add(powerPhoto);
            }
        }


        // Appended after the photo slots in all three branches; the early return above skips it.
        SpecialPhotoRcylAdapter.PhotoItem addItem = new SpecialPhotoRcylAdapter.PhotoItem(-2, null, null);
        boxPhotoAdapter.add(addItem);


    }


    void showPoleInfo() {
        edtName.setText(bracket.getName());
        edtDesc.setText(bracket.getDesc());

    }

    /**
     * An id with no resolved entity is shown in red as "未找到[...]". For example, lineId 42 with no
     * line gives "未找到[42]", and superLineId 3 with superPointId 7 gives "未找到[3-7]". When the
     * upstream line is the bracket's own line, its name is left out and only the point name shows.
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
            if (powerNetwork != null && powerNetwork.getSuperPointId() != 0) {
                tvSuperHook.setText(String.format(Locale.ROOT, "未找到[%d-%d]", powerNetwork.getSuperLineId(), powerNetwork.getSuperPointId()));
                tvSuperHook.setTextColor(Color.RED);
            } else {
                tvSuperHook.setText(null);
            }
        } else {
            tvSuperHook.setTextColor(getResources().getColor(R.color.text_blue));
            if (powerLine == null) {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            } else {
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }
        }
    }


    /**
     * Lat and lon keep full precision through String.valueOf, while altitude is rounded to two
     * decimals. Because the location watcher re-parses this text, an altitude of 12.3456 is stored
     * back as 12.35.
     */
    void showLocationData() {
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }


    //刷新经纬度坐标
    public void onClickFreshLocation(View view) {
        // A null location leaves the point unchanged and shows no toast. Accuracy is set only here
        // and from the intent, since the edit field carries no accuracy.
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
        // log_id is read again from the intent. A non-zero id sends the server delete first, and
        // the local record is removed only after the server confirms.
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
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq req = new DeleteLogReq();
                    // The 9 is the same value initInputData sets as the type of a new point.
                    req.addData(logId, 9);
                    // execute() is a blocking Retrofit call, which is why this runs on the
                    // networkIO executor; toasts are posted back to the main thread.
                    Response<BaseResp<Void>> response = ApiManager.getInstance().getPowerServer().delLogData(req.buildHttpBody()).execute();

                    BaseResp resp = response.body();
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                        return;
                    }
                    // Any code other than 200 shows the server message and keeps the local record.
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

    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Deletion runs on diskIO, then the toast, result and finish run on the main
                // thread; the "deleted" extra tells the caller the record is gone.
                PowerDataSource.getInstance(getContext()).delete(bracket);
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
     * The negative button, labeled delete, runs the given action; the neutral cancel button only
     * dismisses the dialog.
     */
    private void showTipsDialog(String tips, final DialogInterface.OnClickListener negativeBtnClickListener) {

        new AlertDialog.Builder(getActivity()).setMessage(tips).setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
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
     * Upload calls save with usingCache false, which commits to the server; onClickSave passes
     * true and stores locally.
     */
    public void onClickUpload(View view) {
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    @Override
    protected void save(boolean usingCache) {
        // Clicks within 1000 ms of the previous one are ignored. The last line number and bracket
        // name are written before the change check, so even an exit without saving updates them.
        if (Utils.isDoubleClick(1000)) {
            return;
        }
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }


        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());


        SPUtil.saveString(getContext(), KEY_LAST_NAME, bracket.getName());
        List<String> lastExtLabels = new ArrayList<>();
        List<PowerDevicePicture> imageList = new ArrayList<>();

        // The "全貌" slot fills imageFull. Slots where isExtImage is true become the imageExt JSON
        // list, and their names are kept as labels for the next new bracket.
        List<SpecialPhotoRcylAdapter.PhotoItem> photoItems = boxPhotoAdapter.getItems();
        for (SpecialPhotoRcylAdapter.PhotoItem powerPhoto : photoItems) {
            if ("全貌".equals(powerPhoto.getName())) {
                bracket.setImageFull(powerPhoto.getImg());
                continue;
            }
            if (powerPhoto.isExtImage()) {
                imageList.add(powerPhoto.getPowerDevicePicture());
                lastExtLabels.add(powerPhoto.getName());
            }
        }

        bracket.setImageExt(JsonPrinter.toJson(imageList));

        SPUtil.saveString(getContext(), KEY_LAST_IMG_EXT_LABLE, JsonPrinter.toJson(lastExtLabels));

        // The method exits without saving when checkUpdate reports no update for all three records
        // and either this is a local save or each record's server time equals its local time.
        // Example: nothing was edited and upload is pressed, but bracket localTime differs from
        // serverTime; the inner condition fails, so the bracket is still committed.
        if (!PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) && !PowerDataSource.getInstance(
                getContext()).checkUpdate(bracket) && !PowerDataSource.getInstance(getContext()).checkUpdate(
                powerNetwork)) {
            if (usingCache || (powerPoint.getServerTime() == powerPoint.getLocalTime()
                    && bracket.getLocalTime() == bracket.getServerTime()
                    && powerNetwork.getLocalTime() == powerNetwork.getServerTime())) {
                Log.i("wgg",  "无更新，直接退出！！！    本次操作是缓存本地???--->" +usingCache);
                finish();
                return;
            }

        }

        if (usingCache) {
            Log.i("wgg",  "缓存本地--->");
            PowerDataSource.getInstance(getContext()).cacheBracket(powerPoint, bracket, powerNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在保存..");
                }

                @Override
                public void onError(String tips) {
                    // On failure the dialog shows the message and closes after 3000 ms; the
                    // activity stays open so the user can retry.
                    progressMsgDialog.fail(tips);
                    progressMsgDialog.cancel(3000);
                }

                @Override
                public void onFinish() {
                    // Recording the point id here is what lets initInputData, through
                    // getLastPointId, preset the upstream node of the next new bracket. isFlawSave
                    // is cleared before onClickAddFlaw so a later save finishes normally.
                    saveLastPointId(powerPoint.getId());

                    progressMsgDialog.cancel();

                    if (isFlawSave) {
                        isFlawSave = false;
                        onClickAddFlaw(null);
                    } else finish();
                }
            });
        } else {
            Log.i("wgg",  "提交云端--->");
            PowerDataSource.getInstance(getContext()).commitBracket(powerPoint, bracket, powerNetwork, new PowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    progressMsgDialog.show("正在提交..");
                }

                @Override
                public void onError(String tips) {
                    progressMsgDialog.fail(tips);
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
        // Opens the line list in pick mode; the result carries the chosen line's number and is
        // handled under REQUEST_CODE_PICK_TRANS_LINE_INFO.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        // The picker returns result_key_line_id and result_key_point_id, which onActivityResult
        // stores as the upstream ids.
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;

    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem powerPhoto) {
        // capturingPhoto marks the slot that the camera result fills. Example: bracket "B12" and
        // slot "全貌" give "B12全貌_" plus dateStr and ".jpg", then StringUtils.transformName is
        // applied. The watermark carries the same title, the point's coordinates and fulldateStr.
        capturingPhoto = powerPhoto;

        String location = String.format(Locale.ROOT, "%f,%f,%.2f",powerPoint.getLat(), powerPoint.getLon(),
                powerPoint.getAlt());
        Date date = new Date();
        String dateStr = StringTools.sdf_ymdhm.format(date);
        String fulldateStr = StringTools.sdf_full.format(date);

        WatermarkConfig config = new WatermarkConfig();

        String fileName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg",
                bracket.getName(), powerPhoto.getName(), dateStr));

        config.setTitle(String.format(Locale.ROOT, "%s%s", bracket.getName(), powerPhoto.getName()));
        config.setLocation(location);
        config.setSysTime(fulldateStr);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + fileName);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {
                try {
                    if (resultCode != RESULT_OK) {

                        return;
                    }
                    // Only the number is used; the line is looked up by it, and its id goes into
                    // powerNetwork before the labels refresh.
                    String lineNumber = data.getStringExtra("number");
                    String lineName = data.getStringExtra("name");
                    PowerLine line = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(lineNumber);
                    powerLine = line;
                    powerNetwork.setLineId(line.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {

                }
            }
            break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {
                try {
                    if (resultCode != RESULT_OK) {

                        return;
                    }
                    // Missing extras default to 0, which initNetworkEntity treats as no upstream
                    // and does not look up.
                    long superLineId = data.getLongExtra("result_key_line_id", 0);
                    long superPointId = data.getLongExtra("result_key_point_id", 0);

                    powerNetwork.setSuperLineId(superLineId);
                    powerNetwork.setSuperPointId(superPointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();

                } catch (Exception e) {

                }
            }
            break;

            case REQUEST_CODE_CAPTURE_PHOTO: {
                try {
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    String path = data.getStringExtra("path");
                    // Only the file name is kept: ".../GPSToolBox/site/B12_a.jpg" stores
                    // "B12_a.jpg", and viewing rebuilds the full path from the site folder.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);

                    // When capturingPhoto is null, the slot comes from
                    // onGetTempCapturingSpecialPhoto instead.
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }

                    // The previous file is deleted only when the new name differs, so a retake
                    // with the same name keeps the new file.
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

            // photo picked from the album
            case 3333:
                try {
                    String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode,
                            data);
                    Log.d("wgg", " path =" + path);

                    // Slots store bare names resolved against the site folder, so a picked file
                    // outside it is first copied in under the same name. Example: "/DCIM/a.jpg" is
                    // copied to site/a.jpg, and the slot gets "a.jpg". A file already inside is
                    // used in place, and an empty path changes nothing.
                    String filePrex = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(path)) {
                        if (TextUtils.indexOf(path, filePrex) == -1) {
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            String imageNewPath = filePrex + File.separator + name;
                            Log.d("wgg", "imagePath = " + path + "   name = " + name);
                            boolean copyResult = FileUtils.copy(path, imageNewPath);
                            Log.d("wgg", "imageNewPath = " + imageNewPath + "   name = " + name
                                    + " copyResult = " + copyResult);
                            if (copyResult) {
                                capturingPhoto.setImg(name);
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {

                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            Log.d("wgg", "path = " + path + "   name=" + name);
                            capturingPhoto.setImg(name);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                }
                break;
        }
        // Reached for every request code after the switch, except when a non-OK result returns
        // early inside one of the first three cases.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
