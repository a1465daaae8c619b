/*
 * An Android screen that creates or edits a distributor record tied to a power point and that
 * point's network link, then caches it locally or commits it. initInputData loads the point,
 * distributor and network from the intent's "id" extra, and builds new objects when a lookup finds
 * nothing. initNetworkEntity then turns the network's line, superior-line and superior-point ids
 * into entities. onCreate binds the views and attaches text watchers that write each edit straight
 * back into the shared powerPoint and powerDistributor fields, while onStart refills the views
 * from those fields. Pickers started for a result change the network's ids, resolve them again and
 * redraw the labels. save copies the photo names into the distributor and then caches, commits or
 * just finishes.
 */
package com.lib.railway.activitys;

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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.SpecialPhotoRcylAdapter;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.utils.PowerDaoEntityUtils;
import com.lib.railway.utils.SimpleTextWatcher;
import com.lib.railway.utils.StringTools;
import com.lib.railway.view.ExpandRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PowerAddDistributorActivity extends BaseActivity {


    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    Button btnDelete;

    EditText edtName;
    EditText edtInputs;
    EditText edtOutputs;

    ExpandRecyclerView rcylLines;
    EditText edtLocation;
    EditText edtDesc;

    ExpandRecyclerView rcylPhotos;
    TextView tvTansline, tvSuperHook;
    ImageView ivChooseTansline, ivChooseSuperHook;
    Button btnUpload;

    private ProgressMsgDialog progressMsgDialog;
    /**
     * initInputData fills both fields when it is given an intent; the watchers, photo slots and
     * save all read and write these same objects in place.
     */
    private PowerPoint powerPoint;
    private PowerDistributor powerDistributor;

    SpecialPhotoRcylAdapter boxPhotoAdapter;

    /**
     * Comes from getPointEntity for networkSuperPoint and is only read through
     * PowerDaoEntityUtils.getName, so its concrete type is left open.
     */
    private Object networkSuperPointEntity;
    private PowerNetwork powerNetwork;
    /**
     * Cached lookups for the ids held in powerNetwork; initNetworkEntity refreshes each one only
     * when its id no longer matches.
     */
    private PowerPoint networkSuperPoint;
    private PowerLine powerLine;
    private PowerLine networkSuperLineEntity;
    /**
     * The slot whose photo is being taken; capturePhoto sets it and the capture result writes the
     * file name into it, so a result fills the slot that was tapped.
     */
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;


    private void initInputData(Intent intent) {
        if (intent == null) return;
        // A missing extra gives 0, which is treated as "no stored point".
        long id = intent.getLongExtra("id", 0);
        if (id != 0) {
            powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(id);
        }
        // Reached when there is no id or the lookup failed; a new point of type 4 is built from
        // the lat/lon/alt/accuracy extras, and each of these defaults to 0.
        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + id);

            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);

            powerPoint = new PowerPoint();
            powerPoint.setType(4);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);

            // Local time is later compared with server time in save to decide whether an upload is
            // still needed.
            powerPoint.setLocalTime(System.currentTimeMillis());
        }

        // Only a stored point (nonzero id) can have a stored distributor, so a new point always
        // gets a new distributor.
        if (powerPoint.getId() != 0) {
            powerDistributor = RailwayPowerDataSource.getInstance(getContext()).powerDistributorDao().selectByPointId(powerPoint.getId());
        }
        if (powerDistributor == null) {
            Log.w("wgg", "PowerDistributor 未发现 ,  point_id=" + powerPoint.getId());

            powerDistributor = new PowerDistributor();
            powerDistributor.setLocalTime(System.currentTimeMillis());
            // Prefills the name saved by the last successful pass through save.
            powerDistributor.setName(SPUtil.getStringValue(getContext(), KEY_LAST_NAME));
        }
        // Also runs for a new point (id 0); whatever the lookup gives, powerNetwork ends up
        // non-null.
        powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }
        initNetworkEntity();

        // Only a new distributor (id 0) gets the line last used, looked up by the number that save
        // stored, and only if that line still exists.
        if (powerDistributor.getId() == 0) {
            String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine powerLine = RailwayPowerDataSource.getInstance(getContext()).getLineByNumber(lastRegionNumber);
            if (powerLine != null) {
                this.powerLine = powerLine;
                powerNetwork.setLineId(powerLine.getId());//默认填充线路
            }
        }
    }

    /**
     * Each of the three lookups runs only when its id is nonzero and the cached entity is missing
     * or has another id. With line id 5 and a cached powerLine of id 5 no query runs. An id of 0
     * leaves the cached entity as it was.
     */
    void initNetworkEntity() {
        if ((powerLine == null || powerLine.getId() != powerNetwork.getLineId()) && powerNetwork.getLineId() != 0) {
            powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
        }

        if ((networkSuperLineEntity == null || networkSuperLineEntity.getId() != powerNetwork.getSuperLineId()) && powerNetwork.getSuperLineId() != 0) {
            networkSuperLineEntity = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getSuperLineId());
        }
        if ((networkSuperPoint == null || networkSuperPoint.getId() != powerNetwork.getSuperPointId()) && powerNetwork.getSuperPointId() != 0) {
            // The point and its entity are fetched together, so networkSuperPointEntity always
            // follows networkSuperPoint.
            networkSuperPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getSuperPointId());
            networkSuperPointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(networkSuperPoint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data must be loaded before the views are set up, because initView picks the title and
        // the delete button from the distributor's id.
        initInputData(getIntent());
        setContentView(R.layout.railway_activity_power_add_distributor);
        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();
        initView();
        initTextWatcher();
        initPhotosRcylView();

        // Builds the two photo slots from the image names already stored on the distributor.
        initPhotoData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // These run on every start, including a return from a picker or the camera. Setting the
        // text fires the watchers, which parse the shown values back into the model.
        showLocationData();
        showDistributorInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    void findView() {
        // Must run after setContentView; each id is cast to the widget type the layout is expected
        // to hold.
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
    }

    private void initView() {
        // An id above 0 means a stored distributor: the edit title is shown and delete is offered.
        // Otherwise the collect title is shown and delete is hidden.
        if (powerDistributor.getId() > 0) {
            layoutStatusBarTitle.setText("派接箱编辑");
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            layoutStatusBarTitle.setText("派接箱采集");
            btnDelete.setVisibility(View.GONE);
        }

        // Upload is hidden in this app mode, which leaves only local saving.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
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
                onClickChooseHookItem();
            }
        });

    }

    void initTextWatcher() {
        edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Expects "lat,lon,alt". Empty text returns early, so the point keeps its previous
                // coordinates.
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                double lat = 0.00,
                        lon = 0.00,
                        alt = 0.00;
                try {
                    // Parts are parsed in order and the first failure stops the rest: "30.5,114.2"
                    // gives lat 30.5, lon 114.2, and alt stays 0 because sArr[2] throws;
                    // "x,114.2,10" leaves all three at 0.
                    String[] sArr = text.split(",");
                    lat = Double.parseDouble(sArr[0].trim());
                    lon = Double.parseDouble(sArr[1].trim());
                    alt = Double.parseDouble(sArr[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                    // missing or unparsable parts keep 0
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
                // Empty or non-numeric text becomes 0, e.g. "" or "12a" both store 0 inputs.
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
    }

    private void initPhotosRcylView() {
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Four-column vertical grid for the photo slots.
        GridLayoutManager layoutManager = new GridLayoutManager(getBaseActivity(), 4, GridLayoutManager.VERTICAL, false);
        rcylPhotos.setLayoutManager(layoutManager);
        rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter();
        rcylPhotos.setAdapter(boxPhotoAdapter);
        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                // An empty slot starts a capture, but only once a name is set, because the name
                // goes into both the file name and the watermark title.
                if (TextUtils.isEmpty(entity.getImg())) {
                    if (TextUtils.isEmpty(powerDistributor.getName())) {
                        Toast.makeText(getBaseActivity(), "派接箱名字未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);

                } else {
                    // A filled slot offers viewing or retaking the photo.
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请选择您想要的操作")
                            .setTitle("提示信息")
                            .setNegativeButton("查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String img = entity.getImg();
                                    // Same directory that capturePhoto writes into; slots hold
                                    // only the file name, so the full path is rebuilt here.
                                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                                    String absPath = String.format("%s/%s", path, img);//外链+内部
                                    File file = new File(absPath);
                                    // Only a local name is checked on disk; a null image or an
                                    // http link goes straight to the browser.
                                    if (img != null && !img.startsWith("http") && !file.exists()) {
                                        Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The browser gets the full paths of every slot plus the
                                        // tapped position, so it opens on that photo.
                                        ArrayList<String> fullPath = boxPhotoAdapter.getImgsFullPath();
                                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                        intent.putStringArrayListExtra("imgs", fullPath);
                                        intent.putExtra("position", position);
                                        startActivity(intent);
                                    }

                                }
                            })
                            .setNeutralButton("重新拍照", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    capturePhoto(entity);

                                }
                            }).show();
                }
            }
        });
    }

    void initPhotoData() {
        boxPhotoAdapter.clear();
        // Slots are told apart only by these two labels, and save matches the same labels to copy
        // images back. Changing a label in just one place would stop that image from being saved.
        SpecialPhotoRcylAdapter.PhotoItem quanrong = new SpecialPhotoRcylAdapter.PhotoItem("全貌", powerDistributor.getImageFull());
        boxPhotoAdapter.add(quanrong);
        SpecialPhotoRcylAdapter.PhotoItem mingpai = new SpecialPhotoRcylAdapter.PhotoItem("铭牌", powerDistributor.getImageName());
        boxPhotoAdapter.add(mingpai);
    }


    void showDistributorInfo() {
        edtName.setText(powerDistributor.getName());
        // Locale.ROOT keeps plain ASCII digits; a count of 0 shows as "0", not blank.
        edtInputs.setText(String.format(Locale.ROOT, "%d", powerDistributor.getInputs()));
        edtOutputs.setText(String.format(Locale.ROOT, "%d", powerDistributor.getOutputs()));
        edtDesc.setText(powerDistributor.getDesc());
    }

    private void showTransLineIAndSuperNetworkInfo() {
        // Line label: blue name when the line is resolved, red "not found [id]" when an id is set
        // but no line was found, cleared when there is no id.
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
            // When the superior line is the distributor's own line, its name is dropped and only
            // the point's name is shown.
            tvSuperHook.setText(String.format(Locale.ROOT, "%s%s",
                    powerLine != null && powerLine.getId() == networkSuperLineEntity.getId() ? "" : networkSuperLineEntity.getName(),
                    PowerDaoEntityUtils.getName(networkSuperPointEntity)));
        }
    }

    void showLocationData() {
        // Latitude and longitude use their full String.valueOf form, while altitude is rounded to
        // two decimals. Because the watcher parses this text back, an altitude of 12.345 is stored
        // as 12.35.
        edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f", String.valueOf(powerPoint.getLat()), String.valueOf(powerPoint.getLon()), powerPoint.getAlt()));
    }

    /**
     * 获取最新坐标
     */
    public void onClickFreshLocation(View view) {
        // Without a current fix nothing changes and no message is shown.
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }
        powerPoint.setLat(location.getLatitude());
        powerPoint.setLon(location.getLongitude());
        powerPoint.setAlt(location.getAltitude());
        powerPoint.setAccuracy(location.getAccuracy());

        // Redisplaying fires the location watcher, which parses the new text back into the point.
        showLocationData();
        Toast.makeText(this, "已更新为当前坐标", Toast.LENGTH_SHORT).show();
    }


    public void onClickDelete(View view) {
        // The negative button performs the delete and the neutral one only closes the dialog; the
        // message says only the local copy is removed.
        new AlertDialog.Builder(getActivity())
                .setMessage("仅能删除本地缓存，确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RailwayPowerDataSource.getInstance(getContext())
                                .delete(powerDistributor);
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    public void onClickUpload(View view) {
        // Upload commits to the server (cache false); onClickSave below keeps the data locally
        // (cache true).
        save(false);
    }

    public void onClickSave(View view) {
        save(true);
    }

    void save(final boolean cache) {


        // A line is required; without one the screen stays open with a message and nothing is
        // stored.
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区（台变、给水所）/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored so the next new distributor is prefilled with this line and name in
        // initInputData.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, powerDistributor.getName());
        List<SpecialPhotoRcylAdapter.PhotoItem> photoItems = boxPhotoAdapter.getItems();
        // Copies each slot's file name back into the matching image field by label; a slot with
        // another label is ignored.
        for (SpecialPhotoRcylAdapter.PhotoItem photoItem : photoItems) {
            if ("全貌".equals(photoItem.getName())) {
                powerDistributor.setImageFull(photoItem.getImg());
            } else if ("铭牌".equals(photoItem.getName())) {
                powerDistributor.setImageName(photoItem.getImg());
            }
        }

        // Finishes without writing when checkUpdate is false for all three objects and either this
        // is a local save or all three local times equal their server times. An upload with no
        // edits whose local and server times differ still goes on to commit.
        if (!RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerPoint) && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerDistributor) && !RailwayPowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                && (cache || (powerPoint.getServerTime() == powerPoint.getLocalTime() && powerDistributor.getLocalTime() == powerDistributor.getServerTime() && powerNetwork.getLocalTime() == powerNetwork.getServerTime()))) {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
            return;
        }
        if (cache) {
            Log.i("wgg", "缓存本地--->");
            // Both paths use the same dialog handling: a progress message, then on error a failure
            // message that closes after 3000 ms while the screen stays open, and on finish the
            // dialog closes and the activity finishes.
            RailwayPowerDataSource.getInstance(getContext()).cacheDistributor(powerPoint, powerDistributor, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
                    progressMsgDialog.cancel();
                    finish();
                }
            });
        } else {
            Log.i("wgg", "提交云端--->");
            RailwayPowerDataSource.getInstance(getContext()).commitDistributor(powerPoint, powerDistributor, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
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
        // Opens the line list in pick mode with type 0; the chosen line's number comes back under
        // REQUEST_CODE_PICK_TRANS_LINE_INFO.
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        // The picked line and point ids come back under REQUEST_CODE_PICK_HOOK_ITEM_INFO.
        intent.putExtra("KEY_MODE", 1);//选择模式
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * 拍照
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        // Kept so the result in onActivityResult knows which slot to fill.
        this.capturingPhoto = entity;

        // Uses %f, six decimals, for the watermark, unlike the display format in showLocationData.
        String strLocation = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());

        Date now = new Date();
        String strDate = StringTools.sdf_ymdhm.format(now);
        String strSize = StringTools.sdf_full.format(now);
        WatermarkConfig config = new WatermarkConfig();
        // File name is distributor name, then slot label, then capture time, and is passed through
        // StringUtils.transformName before use. It lands in the same site directory that the
        // viewer reads from.
        String name = String.format(Locale.ROOT, "%s%s_%s.jpg",
                powerDistributor.getName(),
                entity.getName(), strDate);
        name = StringUtils.transformName(name);
        config.setTitle(String.format(Locale.ROOT, "%s-%s", powerDistributor.getName(), entity.getName()));
        config.setLocation(strLocation);
        config.setSysTime(strSize);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + name);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }


    /**
     * Request codes that tell apart the three results handled in onActivityResult.
     */
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    /**
     * Preference keys for the last line number and distributor name written by save.
     */
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    public static String KEY_LAST_NAME = "s_distributor_name";
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_PHOTO://拍照返回
                // A cancelled or failed capture leaves the slot unchanged.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                try {
                    String path = data.getStringExtra("path");
                    // Keeps only the part after the last slash, e.g. ".../GPSToolBox/site/a.jpg"
                    // gives "a.jpg", which matches how slots store names.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    capturingPhoto.setImg(name);
                    boxPhotoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_TRANS_LINE_INFO:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                try {
                    String poleNumber = data.getStringExtra("number");
                    String poleName = data.getStringExtra("name");
                    // The line is looked up again by its number. Any exception here is caught and
                    // printed, and the labels are not redrawn.
                    powerLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(poleNumber);
                    powerNetwork.setLineId(powerLine.getId());
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_PICK_HOOK_ITEM_INFO:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                try {
                    // Missing extras give 0, which initNetworkEntity skips, so the previously
                    // cached superior entities stay.
                    long lineId = data.getLongExtra("result_key_line_id", 0);//没有的话赋值默认为0
                    long pointId = data.getLongExtra("result_key_point_id", 0);
                    powerNetwork.setSuperLineId(lineId);
                    powerNetwork.setSuperPointId(pointId);
                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Reached after a handled OK result or an unknown request code; a non-OK result for the
        // three known codes returns before it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
