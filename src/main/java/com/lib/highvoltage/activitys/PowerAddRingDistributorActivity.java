/*
 * Runs the screen for collecting or editing a ring distributor: its location point, name, input
 * and output counts, description, photos, owning line and upstream node. initInputData loads or
 * creates a PowerPoint, PowerRingDistributor and PowerNetwork from the intent ids and stored
 * preferences before any view exists. Text watchers then copy every edit straight into those
 * entities, and onStart copies entity values back into the views. Line, upstream-node, camera and
 * album choices go through startActivityForResult and come back in onActivityResult, which updates
 * powerNetwork or the pending photo slot and redraws the labels. save folds the photo slots into
 * the distributor, remembers defaults for the next new record, and caches or uploads through
 * PowerDataSource; delete removes server data first when a log id exists, then local data.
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
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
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
 * Overrides BaseActivity hooks so the base class can get the pending photo slot, the photo list
 * and the network. It reads them back through onGetTempSpecialPhotoList,
 * onGetTempCapturingSpecialPhoto and onGetSavedInstanceStateByPowerNetwork, treating null as
 * nothing to restore.
 */
public class PowerAddRingDistributorActivity extends BaseActivity {

    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    Button btnDelete;
    EditText edtLocation;
    EditText edtName;
    EditText edtInputs;
    EditText edtOutputs;
    ExpandRecyclerView rcylLines;
    EditText edtDesc;
    ExpandRecyclerView rcylPhotos;
    TextView tvTansline;
    ImageView ivChooseTansline;
    TextView tvSuperHook;
    ImageView ivChooseSuperHook;
    Button btnUpload;
    Button btnAddFlaw;


    /**
     * Request codes matched in onActivityResult; each must differ from the others and from the
     * album case handled there.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    /**
     * SPUtil keys. The first holds the extra photo labels as a JSON string list, the second the
     * name of the last new distributor, and the third the number of the last line saved.
     * initInputData and initPhotoData read them and save writes them.
     */
    public static String KEY_LAST_IMG_EXT_LABLE = "s_ring_distributor_img_ext_lable";
    public static String KEY_LAST_NAME = "s_ring_distributor";
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    /**
     * After initInputData runs with an intent, the point, network and distributor are non-null,
     * and the watchers and save rely on that; powerLine may stay null until a line is picked.
     */
    private PowerPoint powerPoint;
    private PowerNetwork powerNetwork;
    private PowerRingDistributor powerRingDistributor;
    private PowerLine powerLine;
    /**
     * Owns the photo slots; save and onSaveSpecialPhotoList read its items.
     */
    SpecialPhotoRcylAdapter boxPhotoAdapter;

    private ProgressMsgDialog progressMsgDialog;


    /**
     * Cached objects for powerNetwork's super line and super point ids, kept current by
     * initNetworkEntity. networkSuperPointEntity is what getPointEntity returns for
     * networkSuperPoint and is used only to build the upstream label.
     */
    private PowerLine networkSuperLineEntity;
    private PowerPoint networkSuperPoint;
    private Object networkSuperPointEntity;

    /**
     * The slot a pending camera or album request fills. It is set before either is launched; if it
     * is null when the result arrives, it is taken from onGetTempCapturingSpecialPhoto.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;


    /**
     * An "id" extra loads an existing point; otherwise a new point is built from the lat, lon, alt
     * and accuracy extras. The distributor is looked up by point id, and a new one starts with the
     * name remembered by the last save. log_id is always copied onto the distributor, so a missing
     * extra sets it to 0.
     */
    private void initInputData(Intent intentData) {
        if (intentData == null) return;
        long pointId = intentData.getLongExtra("id", 0);
        long log_id = intentData.getLongExtra("log_id", 0);

        if (pointId != 0) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(pointId);
        }

        // Reached both when no id was given and when the id matched no stored point; each missing
        // coordinate extra defaults to 0.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intentData.getDoubleExtra("lat", 0);
            double lon = intentData.getDoubleExtra("lon", 0);
            double alt = intentData.getDoubleExtra("alt", 0);
            float accuracy = intentData.getFloatExtra("accuracy", 0);
            powerPoint = new PowerPoint();
            powerPoint.setType(5);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // A new point still has id 0, so it can have no distributor and the query is skipped.
        if (powerPoint.getId() != 0) {
            powerRingDistributor = PowerDataSource.getInstance(getContext())
                    .powerRingDistributorDao()
                    .selectByPointId(powerPoint.getId());
        }

        if (powerRingDistributor == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            powerRingDistributor = new PowerRingDistributor();
            powerRingDistributor.setLocalTime(System.currentTimeMillis());
            powerRingDistributor.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        powerRingDistributor.setLogId(log_id);


        // Runs even for id 0; a null result is replaced by an empty PowerNetwork, so powerNetwork
        // is never null after this.
        powerNetwork = PowerDataSource.getInstance(getContext())
                .powerNetworkDao()
                .selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }

        // If the remembered number matches no line, powerLine stays null and no ids are set. The
        // super link is only filled when getLastPointId resolves to a point, and its line is then
        // always the same line.
        if (powerRingDistributor.getId() == 0) {
            //新增时取上次保存的线路作为默认线路，上一个点作为上级节点
            String lastNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine accordingLine = PowerDataSource.getInstance(getContext()).getLineByNumber(lastNumber);
            if (accordingLine != null) {
                powerLine = accordingLine;
                powerNetwork.setLineId(accordingLine.getId());

                PowerPoint superPoint = PowerDataSource.getInstance(getContext()).getPointById(getLastPointId());
                if (superPoint != null) {
                    powerNetwork.setSuperLineId(accordingLine.getId());
                    powerNetwork.setSuperPointId(superPoint.getId());
                }
            }
        }


        // Must run before the restore block so the caches match the defaults; the restore block
        // calls it again after replacing the ids.
        initNetworkEntity();


        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();//用于部分管理器数据恢复型引用相关对象
        if (restorePowerNetwork != null) {
            // The restored line id wins over any default line chosen above; powerLine is reloaded
            // here directly, and the second initNetworkEntity call refreshes the super caches.
            powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());
            powerNetwork.setLineId(restorePowerNetwork.getLineId());
            powerNetwork.setSuperLineId(restorePowerNetwork.getSuperLineId());
            powerNetwork.setSuperPointId(restorePowerNetwork.getSuperPointId());
            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(restorePowerNetwork) + " powerLine = " + JsonPrinter.printf(powerLine));
            initNetworkEntity();
        }
    }




    /**
     * Queries only when a cache is null or its id differs from powerNetwork. An id of 0 skips the
     * query but leaves the old cache in place, which is why clearSuperHook nulls the caches
     * itself.
     */
    void initNetworkEntity() {

        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {//同步数据的情况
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
                // networkSuperPointEntity is derived from whatever getPointById returned on the
                // line above.
                networkSuperPointEntity = PowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initInputData runs before setContentView and findView because initView branches on the
        // distributor id and initPhotoData reads its image fields. The watchers are attached here,
        // but the fields are only filled in onStart.
        super.onCreate(savedInstanceState);
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_ring_distributor);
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

    void findView() {
        layoutStatusBarTitle = ((TextView) findViewById(R.id.layout_status_bar_title));
        layoutStatusBarBack = ((ImageView) findViewById(R.id.layout_status_bar_back));
        btnDelete = ((Button) findViewById(R.id.btnDelete));
        // The name entry is the view with id edt_number.
        edtName = ((EditText) findViewById(R.id.edt_number));
        edtInputs = ((EditText) findViewById(R.id.edt_inputs));
        edtOutputs = ((EditText) findViewById(R.id.edt_outputs));
        rcylLines = ((ExpandRecyclerView) findViewById(R.id.rcyl_lines));
        edtLocation = ((EditText) findViewById(R.id.edt_location));
        edtDesc = ((EditText) findViewById(R.id.edt_desc));
        rcylPhotos = ((ExpandRecyclerView) findViewById(R.id.rcyl_photos));
        tvTansline = ((TextView) findViewById(R.id.tv_tansline));
        ivChooseTansline = ((ImageView) findViewById(R.id.iv_choose_tansline));
        tvSuperHook = ((TextView) findViewById(R.id.tv_super_hook));
        ivChooseSuperHook = ((ImageView) findViewById(R.id.iv_choose_super_hook));
        btnUpload = ((Button) findViewById(R.id.btnUpload));
        btnAddFlaw = ((Button) findViewById(R.id.btnAddFlaw));

    }

    private void initView() {
        // A database id above 0 means an existing record: the edit title and delete button are
        // shown. The upload button is hidden in the personal-app mode, and the add-flaw button is
        // always hidden here.
        if (powerRingDistributor.getId() > 0) {
            layoutStatusBarTitle.setText("环网柜编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("环网柜采集");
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
                // The hook picker opens only once a line is set; otherwise a toast asks the user
                // to choose a line or area first.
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
                // Tapping the upstream label asks for confirmation before clearing; an empty label
                // does nothing.
                if (TextUtils.isEmpty(tvSuperHook.getText().toString())) return;
                HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "是否清除上级节点？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        // Zeroing the ids alone would not clear the display.
        powerNetwork.setSuperLineId(0);
        powerNetwork.setSuperPointId(0);

        // initNetworkEntity skips id 0, so without these nulls the old upstream node would still
        // be shown.
        networkSuperLineEntity = null;
        networkSuperPoint = null;
        networkSuperPointEntity = null;
        initNetworkEntity();
        showTransLineIAndSuperNetworkInfo();
    }

    void initTextWatcher() {

        // Every watcher writes straight into the entities, so the entities hold what save stores,
        // not the views.
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String inputLocation = s.toString();
                // Empty text returns early and keeps the previous coordinates.
                if (TextUtils.isEmpty(inputLocation)) return;
                double tempLat = 0;
                double tempLon = 0;
                double tempAlt = 0;

                try {

                    // "30.5,114.2,20" gives lat 30.5, lon 114.2 and alt 20. A bad latitude leaves
                    // all three at 0, and a bad or missing longitude leaves lon and alt at 0.
                    // "30.5,114.2" keeps lat and lon, but alt stays 0 because index 2 is out of
                    // bounds. Partial typing such as "30." sets lat 30 and zeroes the rest until
                    // more is typed.
                    String[] split = inputLocation.split(",");
                    tempLat = Double.parseDouble(split[0].trim());

                    try {
                        tempLon = Double.parseDouble(split[1].trim());
                        tempAlt = Double.parseDouble(split[2].trim());
                    } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException exception) {

                    }

                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException exception) {
                }

                powerPoint.setLat(tempLat);
                powerPoint.setLon(tempLon);
                powerPoint.setAlt(tempAlt);


            }
        });

        edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerRingDistributor.setDesc(s.toString());
            }
        });
        edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerRingDistributor.setName(s.toString());
            }
        });
        edtInputs.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty, non-numeric or out-of-int-range text stores 0; for example "" gives 0 and
                // "12" gives 12.
                int inputs = 0;
                try {
                    inputs = Integer.parseInt(s.toString());
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
                powerRingDistributor.setInputs(inputs);
            }
        });
        edtOutputs.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Same parsing as inputs: anything Integer.parseInt rejects stores 0.
                int outputs = 0;
                try {
                    outputs = Integer.parseInt(s.toString());
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                }
                powerRingDistributor.setOutputs(outputs);
            }
        });
    }

    //region 图片列表设置
    private void initPhotosRcylView() {
        // A four-column grid of photo slots; clicks on a slot are handled by the listener below.
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(gridLayoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter(this);
        rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {//未拍摄
                    // An empty slot goes straight to the camera, but only once a name is entered,
                    // because capturePhoto builds the file name and watermark title from it.
                    if (TextUtils.isEmpty(powerRingDistributor.getName())) {
                        Toast.makeText(getBaseActivity(), "拐点名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                } else {
                    // The four listeners, in order, view, retake, pick from the album and delete
                    // the slot's image.
                    showImageOptionDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String fileName = entity.getImg();
                            // Images are stored as bare file names under GPSToolBox/site on
                            // external storage. Only local names are checked for existence; names
                            // starting with http skip the check. The browser gets every slot's
                            // full path plus this slot's position.
                            String fp = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", fileName);
                            File isF = new File(fp);
                            if (null != fileName && !fileName.startsWith("http")) {
                                if (!isF.exists()) {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            ArrayList<String> FullPaths = boxPhotoAdapter.getImgsFullPath();
                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", FullPaths);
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
                            // Remembered so the album result in onActivityResult fills this slot.
                            capturingPhoto = entity;
                            ImageUtils.startPhotoAlbum(PowerAddRingDistributorActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The stored image is removed through onDeletePhoto, then the slot is
                            // emptied so it shows as not taken.
                            onDeletePhoto(entity.getImg());
                            entity.setImg(null);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });

    }


    void initPhotoData() {

        // Cleared first so a repeated call does not duplicate slots.
        boxPhotoAdapter.clear();

        // A non-empty restored list is used as is and skips every step below, including the
        // trailing item.
        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> initImgEntities = onGetTempSpecialPhotoList();

        if (initImgEntities != null && initImgEntities.size() != 0) {//复原页面使用已有图片数据
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(initImgEntities);
            return;
        }

        // save matches these three slots back by these exact labels, so the label strings here and
        // in save must stay identical.
        SpecialPhotoRcylAdapter.PhotoItem itemFull = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerRingDistributor.getImageFull());
        boxPhotoAdapter.add(itemFull);
        SpecialPhotoRcylAdapter.PhotoItem itemName = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", powerRingDistributor.getImageName());
        boxPhotoAdapter.add(itemName);
        SpecialPhotoRcylAdapter.PhotoItem itemMarker = new SpecialPhotoRcylAdapter.PhotoItem("标识牌", powerRingDistributor.getImageMarker());
        boxPhotoAdapter.add(itemMarker);


        // Both parses are null-checked below, so a missing stored value falls through to the next
        // option.
        List<String> imageExtLables = JsonPrinter.fromJson(SPUtil.getStringValue(getContext(), KEY_LAST_IMG_EXT_LABLE), new TypeToken<List<String>>() {
        }.getType());
        List<PowerDevicePicture> imageExtDesc = JsonPrinter.fromJson(powerRingDistributor.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
        }.getType());

        // Saved extra pictures take priority. Otherwise the labels from the last save make blank
        // slots; for example, ["A","B"] gives two empty slots named A and B. With neither, two
        // slots with the default label are added.
        if (imageExtDesc != null && imageExtDesc.size() > 0) {
            for (PowerDevicePicture powerDevicePicture : imageExtDesc) {
                SpecialPhotoRcylAdapter.PhotoItem itemOther = new SpecialPhotoRcylAdapter.PhotoItem(powerDevicePicture);
                boxPhotoAdapter.add(itemOther);
            }
        } else {
            if (imageExtLables != null && imageExtLables.size() > 0) {
                for (int i = 0; i < imageExtLables.size(); i++) {
                    PowerDevicePicture picture;
                    if (imageExtDesc != null && i < imageExtDesc.size()) {
                        picture = imageExtDesc.get(i);
                    } else {
                        picture = new PowerDevicePicture();
                    }
                    picture.setLable(imageExtLables.get(i));

                    SpecialPhotoRcylAdapter.PhotoItem itemOther = new SpecialPhotoRcylAdapter.PhotoItem(picture);
                    boxPhotoAdapter.add(itemOther);
                }
            } else {
                PowerDevicePicture picture = new PowerDevicePicture();
                picture.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
                SpecialPhotoRcylAdapter.PhotoItem itemOther = new SpecialPhotoRcylAdapter.PhotoItem(picture);
                boxPhotoAdapter.add(itemOther);

                PowerDevicePicture picture2 = new PowerDevicePicture();
                picture2.setLable(StringUtils.getString(R.string.power_image_ext_label_default));
                SpecialPhotoRcylAdapter.PhotoItem itemOther2 = new SpecialPhotoRcylAdapter.PhotoItem(picture2);
                boxPhotoAdapter.add(itemOther2);
            }
        }


        // One last item built from (-2, null, null) always ends the list; it matches none of the
        // save branches, so it is never stored.
        SpecialPhotoRcylAdapter.PhotoItem itemOther = new SpecialPhotoRcylAdapter.PhotoItem(-2, null, null);
        boxPhotoAdapter.add(itemOther);
    }

    //endregion


    void showPoleInfo() {
        // Locale.ROOT keeps ASCII digits so the watchers' Integer.parseInt reads the counts back;
        // unset counts show as 0.
        edtName.setText(powerRingDistributor.getName());
        edtDesc.setText(powerRingDistributor.getDesc());
        edtInputs.setText(String.format(Locale.ROOT, "%d", powerRingDistributor.getInputs()));
        edtOutputs.setText(String.format(Locale.ROOT, "%d", powerRingDistributor.getOutputs()));

    }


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
                // When the upstream node is on the record's own line, only the point name is
                // shown; otherwise the line name comes first.
                tvSuperHook.setText(String.format(Locale.ROOT, "%s%s", powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(), PowerDaoEntityUtils.getName(networkSuperPointEntity)));
            }
        }
    }


    void showLocationData() {
        // Locale.ROOT keeps '.' as the separator so the location watcher can reparse the text. Lat
        // and lon use String.valueOf at full precision, but alt is rounded to two decimals, so
        // 12.346 becomes 12.35 on the point each time the screen starts.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));

    }


    /**
     * Matches the android:onClick signature. With no fix it does nothing; otherwise it overwrites
     * all four location fields, and accuracy is set only here and in initInputData.
     */
    public void onClickFreshLocation(final View view) {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) return;
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());

        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }


    public void onClickDelete(View view) {
        // A non-zero log_id from the launching intent triggers server deletion, followed by local
        // deletion on success; without one, only local data is deleted.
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


    private void actionDeleteServerData(long logId) {
        // The blocking execute() call runs on the network executor, and toasts are posted to the
        // main thread. A null body or a code other than 200 stops before anything local is
        // deleted. An IOException is only printed and the user gets no message.
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq deleteLogReq = new DeleteLogReq();
                    // Uses the same type value as the new points created in initInputData.
                    deleteLogReq.addData(logId, 5);

                    BaseResp bodyResp = (BaseResp) ApiManager.getInstance().getPowerServer()
                            .delLogData(deleteLogReq.buildHttpBody()).execute().body();
                    if (bodyResp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.tips_network_request_exeception);
                            }
                        });
                        return;
                    }
                    if (bodyResp.getCode() != 200) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(bodyResp.getMsg());
                            }
                        });

                        return;
                    }
                    // Called from this background thread; actionDeleteLocalData schedules its own
                    // disk and main-thread work.
                    actionDeleteLocalData();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        });


    }


    private void actionDeleteLocalData() {
        // Deletes on the disk executor, then on the main thread reports success and finishes with
        // RESULT_OK and the extra deleted=true.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PowerDataSource.getInstance(getContext()).delete(powerRingDistributor);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent d = new Intent();
                        d.putExtra("deleted", true);
                        setResult(RESULT_OK, d);
                        finish();
                    }
                });
            }
        });
    }


    private void showTipsDialog(String msg, final DialogInterface.OnClickListener negativeBtnClickListener) {
        // The delete action sits on the negative button; the neutral cancel button only dismisses
        // the dialog.
        new AlertDialog.Builder(getActivity()).setMessage(msg).setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (negativeBtnClickListener != null) {
                            negativeBtnClickListener.onClick(dialog, which);
                        }
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public PowerPoint getPowerPoint() {
        // Returns the live point, which the watchers and onClickFreshLocation keep changing.
        return powerPoint;
    }


    public void onClickUpload(final View view) {
        // Upload passes cache=false and commits to the server; onClickSave passes true and caches
        // locally.
        save(false);
    }

    public void onClickSave(final View view) {
        save(true);
    }

    @Override
    protected void save(boolean cache) {
        // Taps within 1000 ms of the previous one are ignored, and nothing is saved until a line
        // is set.
        if (Utils.isDoubleClick(1000)) return;
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }

        // Stored on every save, so the next new distributor starts on this line.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());//保存最后缓存的线路

        if (powerRingDistributor.getId() == 0) {
            // Only a new record updates the remembered name, so edits to existing ones do not
            // change the default.
            SPUtil.saveString(getContext(), KEY_LAST_NAME, powerRingDistributor.getName());//保存名称
        }

        List<String> exts = new ArrayList<>();
        List<PowerDevicePicture> extPowerDevicePictures = new ArrayList<>();
        // The fixed slots are matched by label and the extra slots by isExtImage; items matching
        // neither are skipped. The extra labels are saved even when their images are empty, so the
        // next new record offers the same slots.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                powerRingDistributor.setImageFull(item.getImg());
            } else if ("铭牌".equals(item.getName())) {
                powerRingDistributor.setImageName(item.getImg());
            } else if ("标识牌".equals(item.getName())) {
                powerRingDistributor.setImageMarker(item.getImg());
            } else if (item.isExtImage()) {
                extPowerDevicePictures.add(item.getPowerDevicePicture());
                exts.add(item.getName());
            }
        }
        powerRingDistributor.setImageExt(JsonPrinter.toJson(extPowerDevicePictures));
        SPUtil.saveString(getContext(), KEY_LAST_IMG_EXT_LABLE, JsonPrinter.toJson(exts));


        // Proceeds when checkUpdate reports a change on any entity. For an upload only, it also
        // proceeds when any entity's local time differs from its server time. For example, an
        // unchanged point with localTime 200 and serverTime 100 is still uploaded, while a local
        // save of it just finishes.
        if (PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) ||
                PowerDataSource.getInstance(getContext()).checkUpdate(powerRingDistributor) ||
                PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork) ||
                !(cache || (powerPoint.getServerTime() == powerPoint.getLocalTime() && powerRingDistributor.getLocalTime() == powerRingDistributor.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            if (cache) {
                Log.i("wgg", "缓存本地--->");
                PowerDataSource.getInstance(getContext()).cacheRingDistributor(powerPoint, powerRingDistributor, powerNetwork, new PowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在保存..");
                    }

                    @Override
                    public void onError(String error) {
                        progressMsgDialog.fail(error);
                        progressMsgDialog.cancel(3000);
                    }

                    @Override
                    public void onFinish() {
                        // Saves this point id through saveLastPointId; initInputData reads
                        // getLastPointId to preselect the upstream node of the next new record.
                        saveLastPointId(powerPoint.getId());
                        progressMsgDialog.cancel();
                        // When a flaw entry was requested before saving, the flag is reset and
                        // onClickAddFlaw runs instead of closing the screen.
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
                PowerDataSource.getInstance(getContext()).commitRingDistributor(powerPoint, powerRingDistributor, powerNetwork, new PowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在提交..");
                    }

                    @Override
                    public void onError(String error) {
                        progressMsgDialog.fail(error);
                        progressMsgDialog.cancel(3000);
                    }

                    @Override
                    public void onFinish() {
                        // Unlike the local path, a successful upload does not store the last point
                        // id.
                        progressMsgDialog.cancel();
                        finish();

                    }
                });
            }
        } else {
            // Nothing changed, so the screen closes without writing.
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
        }
    }


    void onClickChooseTransline() {
        // Opens the line list in pick mode with type 0; the returned number extra selects the
        // line.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        // Opens the data list with KEY_MODE 1; the result carries the chosen line id and point id.
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // The slot is recorded first so the result can be matched to it. The title is the
        // distributor name plus the slot label, and the file name adds a time stamp from sdf_ymdhm
        // before StringUtils.transformName is applied. The file goes under GPSToolBox/site, the
        // same directory the viewer check and the album copy use.
        capturingPhoto = entity;
        // %f always prints six decimals, so lat 30.5 appears as 30.500000 in the watermark, unlike
        // the text from showLocationData.
        String loc = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date date = new Date();
        String diffTime = StringTools.sdf_ymdhm.format(date);
        String sysTime = StringTools.sdf_full.format(date);
        WatermarkConfig config = new WatermarkConfig();
        String imgName = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", powerRingDistributor.getName(), entity.getName(), diffTime));
        config.setTitle(String.format(Locale.ROOT, "%s%s", powerRingDistributor.getName(), entity.getName()));
        config.setLocation(loc);
        config.setSysTime(sysTime);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + imgName);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handled cases break so super.onActivityResult runs, but a result other than OK in
        // the first three cases returns early and skips the super call.
        switch (requestCode) {
            case REQUEST_CODE_PICK_TRANS_LINE_INFO: {
                if (resultCode != RESULT_OK) return;
                try {
                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // Looks the line up by the returned number, points the network at it, then
                    // lets initNetworkEntity reload only the caches whose ids changed.
                    powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);

                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();

                    showTransLineIAndSuperNetworkInfo();


                } catch (Exception e) {
                }
                break;
            }
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {
                if (resultCode != RESULT_OK) return;
                try {
                    long lineId = data.getLongExtra("result_key_line_id", 0);
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    // Replaces both upstream ids from the picker's extras, then refreshes the
                    // caches and labels.
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);

                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();


                } catch (Exception e) {
                }
                break;
            }

            case REQUEST_CODE_CAPTURE_PHOTO: {
                if (resultCode != RESULT_OK) return;
                try {
                    String path = data.getStringExtra("path");
                    // Only the part after the last slash is stored; for example,
                    // ".../GPSToolBox/site/R1_x.jpg" becomes "R1_x.jpg", and full paths are
                    // rebuilt from that directory later.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();

                    }
                    // The old image is removed only when the new name differs, so a retake with
                    // the same name keeps the file just written.
                    if (!name.equals(capturingPhoto.getImg())) {
                        onDeletePhoto(capturingPhoto.getImg());
                    }
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            }

            // 相册选图结果
            case 3333: {

                // There is no resultCode check here; onActivityResultByGetPhotoPath gets both
                // codes, and an empty path skips the update.
                try {
                    String imagePath = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    Log.d("wgg", " path =" + imagePath);
                    if (capturingPhoto == null) {
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    String imageCopyPathDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(imagePath)) {
                        // Images outside GPSToolBox/site are copied there under their own file
                        // name so every slot can be resolved from that directory. A failed copy
                        // leaves the slot unchanged and shows a toast.
                        int resultIndexOf = TextUtils.indexOf(imagePath, imageCopyPathDir);
                        if (resultIndexOf == -1) {//需要先复制到工程位置
                            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            String imageNewPath = imageCopyPathDir + File.separator + name;
                            Log.d("wgg", "imagePath = " + imagePath + "   name = " + name);
                            boolean copyResult = FileUtils.copy(imagePath, imageNewPath);
                            Log.d("wgg", "imageNewPath = " + imageNewPath + "   name = " + name + " copyResult = " + copyResult);
                            if (copyResult) {
                                capturingPhoto.setImg(name);
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {//已处在复制路径
                            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                            Log.d("wgg", "path = " + imagePath + "   name=" + name);
                            capturingPhoto.setImg(name);
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (Exception e) {
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
