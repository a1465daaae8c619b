/*
 * Android screen for recording or editing a flaw tied to a map point, with its position, text
 * fields, owning line, device and photos. initInputData builds the shared point, flaw and network
 * entities from Intent extras, the database, SPUtil defaults and restored state. After that,
 * listeners and text watchers write each edit straight into those entities, and onStart copies
 * them back into the views. Pickers, the camera and the photo dialog report through
 * onActivityResult. save checks the entities and passes them to PowerDataSource.cacheFlaw; delete
 * goes to the server first when a log id was given.
 */
package com.lib.highvoltage.activitys;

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
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lib.highvoltage.databinding.ActivityPowerAddFlawBinding;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.DeleteLogReq;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.highvoltage.utils.PowerDaoEntityUtils;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.highvoltage.utils.StringTools;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.WatermarkConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PowerAddFlawActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult switches on: the line picker, the device picker and the
     * camera each return under their own code.
     */
    public static final int REQUEST_CODE_PICK_TRANS_LINE_INFO = 10011;
    public static final int REQUEST_CODE_PICK_HOOK_ITEM_INFO = 10013;
    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1004;
    private ActivityPowerAddFlawBinding binding;

    private PowerLine powerLine; // 关联的线路信息
    /**
     * Record linking the point to its line. Its lineId decides which PowerLine is loaded, and a
     * blank instance stands in when the point has none, so it is not null after initInputData.
     */
    private PowerNetwork powerNetwork;

    /**
     * The flaw being edited; every watcher and listener writes into it, and save passes it on. An
     * id of 0 means it is not stored yet, which picks the title and hides the delete button.
     */
    private PowerFlaw powerFlaw;
    /**
     * Point carrying the flaw's coordinates. It is loaded by the id extra, or built from the
     * position extras when that lookup finds nothing.
     */
    private PowerPoint powerPoint;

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

    // 拍摄 中的 照片
    SpecialPhotoRcylAdapter.PhotoItem capturingPhoto;


    /**
     * SPUtil keys. The last saved flaw name seeds the next new flaw's name, the JSON list of
     * extension photo labels seeds the next photo grid, and the last line number presets the line
     * for a new flaw.
     */
    public static String KEY_LAST_NAME = "s_trans_point";
    public static String KEY_LAST_IMG_EXT_LABLE = "s_trans_point_img_ext_lable";
    public static String KEY_LAST_REGION_NUMBER = "s_last_region_number";

    private ProgressMsgDialog progressMsgDialog;
    private SpecialPhotoRcylAdapter boxPhotoAdapter;


    /**
     * Builds the three entities in a fixed order because each step keys on the one before: the
     * point decides which flaw and network are loaded, and the flaw's id decides whether the last
     * used line is preset. With a null Intent all of them stay null.
     */
    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }

        long pointId = intent.getLongExtra("id", 0L);
        long logId = intent.getLongExtra("log_id", 0L);

        // An id of 0, the extra's default, skips the lookup and goes straight to a new point.
        if (pointId != 0L) {
            powerPoint = PowerDataSource.getInstance(getContext()).getPointById(pointId);
        }

        if (powerPoint == null) {
            Log.w("wgg", "PowerPoint 未发现 ,  id=" + pointId);
            double lat = intent.getDoubleExtra("lat", 0);
            double lon = intent.getDoubleExtra("lon", 0);
            double alt = intent.getDoubleExtra("alt", 0);
            float accuracy = intent.getFloatExtra("accuracy", 0);
            // A new point takes the position passed by the caller; each missing extra gives 0. The
            // type is fixed, and the local time is now.
            powerPoint = new PowerPoint(); // 新建
            powerPoint.setType(13);
            powerPoint.setLat(lat);
            powerPoint.setLon(lon);
            powerPoint.setAlt(alt);
            powerPoint.setAccuracy(accuracy);
            powerPoint.setLocalTime(System.currentTimeMillis());
        }
        // A new point has id 0, so no stored flaw can belong to it and a new flaw is made below.
        if (powerPoint.getId() != 0L) {
            // 已入库的点位，从DB中查询对应的隐患
            powerFlaw = PowerDataSource.getInstance(getContext()).powerFlawDao().selectByPointId(powerPoint.getId());
        }

        // A new flaw takes its device from the deviceId extra. That is 0 when the extra is absent,
        // and save rejects 0 until a device is picked.
        if (powerFlaw == null) {
            Log.w("wgg", "PowerCableBreakPoint 未发现 ,  point_id=" + powerPoint.getId());
            long distribId = intent.getLongExtra("deviceId", 0);
            powerFlaw = new PowerFlaw(); // 新建
            powerFlaw.setLocalTime(System.currentTimeMillis());
            powerFlaw.setDeviceId(distribId);
            // The default name is derived from the last saved name through StringUtils.autoAddOne;
            // save stores each name under KEY_LAST_NAME for this.
            powerFlaw.setName(StringUtils.autoAddOne(SPUtil.getStringValue(getContext(), KEY_LAST_NAME)));
        }
        // The log id is set in both cases, and is 0 when the extra is absent.
        powerFlaw.setLogId(logId);

        // 通过点ID 获取 线路信息
        powerNetwork = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(powerPoint.getId());
        // A point without a network record gets a blank one, so the code below can use
        // powerNetwork without null checks.
        if (powerNetwork == null) {
            powerNetwork = new PowerNetwork();
        }

        // Only a flaw that is not stored yet gets the preset line, so editing a stored flaw keeps
        // its own link. If the saved number matches no line, the network keeps the lineId it had.
        if (powerFlaw.getId() == 0L) {
            // 处理预设线路的处理
            String lastLineNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
            PowerLine tempLine = PowerDataSource.getInstance(getContext()).getLineByNumber(lastLineNumber);
            if (tempLine != null) {
                powerLine = tempLine;
                powerNetwork.setLineId(tempLine.getId());
            }
        }

        // Loads powerLine from the network's lineId when the preset above did not already supply
        // it.
        initNetworkEntity();

        // A network restored by the base class takes precedence over everything above. Its lineId
        // replaces the current one, the line is reloaded by that id, and initNetworkEntity runs
        // again.
        PowerNetwork restorePowerNetwork = onGetSavedInstanceStateByPowerNetwork();
        if (restorePowerNetwork != null) {
            // 恢复保存状态中的线路
            powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(restorePowerNetwork.getLineId());
            powerNetwork.setLineId(restorePowerNetwork.getLineId());

            Log.d(TAG, "initInputData restorePowerNetwork = " + JsonPrinter.printf(restorePowerNetwork)
                    + " powerLine = " + JsonPrinter.printf(powerLine));
            initNetworkEntity();
        }

    }

    void initNetworkEntity() {
        if (powerLine == null || powerLine.getId() != powerNetwork.getLineId()) {
            if (powerNetwork.getLineId() != 0L) {
                powerLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initInputData(getIntent());

        binding = ActivityPowerAddFlawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        initStatusBar();

        initView();
        initTextWatcher();
        initPhotosRcylView();
        initPhotoData();
    }

    @Override
    protected void onStart() {
        super.onStart();

        showLocationData();
        showFlawInfo();
        showTransLineIAndSuperNetworkInfo();
    }

    /**
     * Picks the title and the delete button by whether the flaw is stored. It then wires the
     * controls so that each change updates powerFlaw at once rather than at save time.
     */
    private void initView() {
        if (powerFlaw.getId() > 0L) {
            binding.includeStatusBar.layoutStatusBarTitle.setText("隐患编辑");
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            binding.includeStatusBar.layoutStatusBarTitle.setText("隐患采集");
            binding.btnDelete.setVisibility(View.GONE);
        }

        // 个人版应用隐藏上传按钮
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
                // The device picker needs a line first; save checks both again.
                if (powerLine == null) {
                    ToastUtils.showToast("请先选择所属线路或台区");
                    return;
                }

                onClickChooseHookItem();
            }
        });
        binding.radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The repair title and field are shown only while the yes button is checked, and
                // the stored status follows that same button.
                powerFlaw.setFlawStatus(checkedId == binding.radioYes.getId());
                if (checkedId == binding.radioYes.getId()) {
                    binding.tvTitleRepair.setVisibility(View.VISIBLE);
                    binding.edtDescRepair.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTitleRepair.setVisibility(View.GONE);
                    binding.edtDescRepair.setVisibility(View.GONE);
                }
            }
        });

        // The chosen type is kept on powerFlaw, so showFlawInfo in onStart shows it again after a
        // return from the camera or a picker.
        binding.acsType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                powerFlaw.setFlawType(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.radioGroupDegree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Maps the first two buttons to degrees 0 and 1. Any other checked id gives 2,
                // including -1 when the group is cleared.
                if (checkedId == binding.radioOne.getId()) {
                    powerFlaw.setFlawDegree(0);
                } else if (checkedId == binding.radioTwo.getId()) {
                    powerFlaw.setFlawDegree(1);
                } else {
                    powerFlaw.setFlawDegree(2);
                }

            }
        });


    }


    /**
     * Each watcher copies its field into an entity on every edit, so save needs no read-back for
     * the text fields.
     */
    void initTextWatcher() {
        binding.edtLocation.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // An emptied field leaves the point's coordinates unchanged.
                if (TextUtils.isEmpty(text)) {
                    return;
                }

                double lat = 0;
                double lon = 0;
                double alt = 0;
                // Expects lat, lon and alt separated by commas, with spaces allowed. Values parsed
                // before a failure are kept and the rest are written as 0. For example, "30.5,
                // 114.3" sets lat 30.5 and lon 114.3, then index 2 throws and alt becomes 0; "abc"
                // writes 0 for all three.
                try {
                    String[] temps = text.split(",");
                    lat = Double.parseDouble(temps[0].trim());
                    lon = Double.parseDouble(temps[1].trim());
                    alt = Double.parseDouble(temps[2].trim());
                } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException ignored) {
                }

                powerPoint.setLat(lat);
                powerPoint.setLon(lon);
                powerPoint.setAlt(alt);
            }
        });

        binding.edtDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                powerFlaw.setDesc(editable.toString());
            }
        });
        binding.edtName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                powerFlaw.setName(editable.toString());
            }
        });
        binding.edtDescRepair.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                powerFlaw.setDescRepair(editable.toString());
            }
        });

        binding.edtDetail.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                powerFlaw.setDetail(editable.toString());
            }
        });

    }

    /**
     * Lat and lon are printed in full with String.valueOf; alt gets two decimals in the root
     * locale, so the separator is a dot and the location watcher can parse the text back. That
     * round trip rounds the stored altitude: 20.126 shows as 20.13, and the watcher then stores
     * 20.13.
     */
    void showLocationData() {
        binding.edtLocation.setText(String.format(Locale.ROOT, "%s,%s,%.2f",
                String.valueOf(powerPoint.getLat()),
                String.valueOf(powerPoint.getLon()),
                powerPoint.getAlt()
        ));
    }

    /**
     * Replaces the point's position and accuracy with the current fix from HighvoltageSettings.
     * With no fix it returns without any message.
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
     * Copies the flaw into the views. The device label is looked up by deviceId and then through
     * getPointEntity. A deviceId of 0 leaves the label as it was, and an id that matches no point
     * shows the unknown text.
     */
    void showFlawInfo() {
        binding.edtName.setText(powerFlaw.getName());
        binding.edtDesc.setText(powerFlaw.getDesc());
        binding.edtDescRepair.setText(powerFlaw.getDescRepair());
        binding.edtDetail.setText(powerFlaw.getDetail());

        if (powerFlaw.isFlawSolve()) {
            binding.radioYes.setChecked(true);
        } else {
            binding.radioNo.setChecked(true);
        }

        if (powerFlaw.getDeviceId() > 0L) {
            PowerPoint powerPoint = PowerDataSource.getInstance(Utils.getContext()).getPointById(powerFlaw.getDeviceId());
            if (powerPoint != null) {
                String name = PowerDaoEntityUtils.getName(PowerDataSource.getInstance(Utils.getContext()).getPointEntity(powerPoint));
                binding.tvSuperHook.setText(name);
            } else {
                binding.tvSuperHook.setText("未知");
            }
        }

        // The selection is applied only when the stored index is below the spinner's item count.
        if (powerFlaw.getFlawType() < binding.acsType.getCount()) {
            binding.acsType.setSelection(powerFlaw.getFlawType());
        }

        // Degrees 1 and 2 check the second and third buttons. Any other value, such as 0 or 5,
        // checks the first; if that changes the check, its listener then stores 0.
        if (powerFlaw.getFlawDegree() == 1) {
            binding.radioTwo.setChecked(true);
        } else if (powerFlaw.getFlawDegree() == 2) {
            binding.radioThree.setChecked(true);
        } else {
            binding.radioOne.setChecked(true);
        }

    }

    /**
     * Shows the owning line's name in blue. When no line is loaded but a lineId is set, the id
     * appears in red inside the not-found text, so lineId 42 shows [42]. With neither, the label
     * is cleared.
     */
    private void showTransLineIAndSuperNetworkInfo() {
        if (powerLine == null) {
            if (powerNetwork != null && powerNetwork.getLineId() != 0L) {
                binding.tvTansline.setText(String.format(Locale.ROOT, "未找到[%d]", powerNetwork.getLineId()));
                binding.tvTansline.setTextColor(Color.RED);
            } else {
                binding.tvTansline.setText(null);
            }

        } else {
            binding.tvTansline.setTextColor(getResources().getColor(R.color.text_blue));
            binding.tvTansline.setText(powerLine.getName());
        }
    }

    /**
     * The log id is read from the Intent rather than from powerFlaw. A nonzero id means the record
     * also exists on the server, so both the confirmation text and the action differ.
     */
    public void onClickDelete(View view) {
        // 有logId时先删除服务器的数据，再删除本地数据
        final long logId = getIntent().getLongExtra("log_id", 0L);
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
     * Sends the request synchronously on the network executor. A null body, or a code other than
     * 200, shows a toast on the main thread and keeps the local data. Only 200 goes on to the
     * local delete, and an IOException is only printed.
     */
    private void actionDeleteServerData(final long logId) {
        // 删除服务器数据，成功后再删除本地数据
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeleteLogReq req = new DeleteLogReq();
                    req.addData(logId, 12);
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
                        // Called from the network thread. actionDeleteLocalData posts its own work
                        // to the disk executor, so the calling thread does not matter.
                        actionDeleteLocalData();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes the flaw on the disk executor. Then, on the main thread, it shows a toast, sets
     * RESULT_OK with the deleted extra set to true, and closes the screen.
     */
    private void actionDeleteLocalData() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                PowerDataSource.getInstance(getContext()).delete(powerFlaw);
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("删除成功！");
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });

    }


    /**
     * Confirmation dialog whose delete action is on the negative button; the neutral button only
     * dismisses. When the listener is null, the delete button also just dismisses.
     */
    private void showTipsDialog(String message, final DialogInterface.OnClickListener negativeBtnClickListener) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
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
                })
                .show();
    }

    public void onClickUpload(View view) {
        ToastUtils.showToast("暂时无法保存云端");
    }

    /**
     * Click entry for the save button; it always saves with cache set to true.
     */
    public void onClickSave(View view) {
        save(true);
    }

    @Override
    protected void save(boolean cache) {
        if (powerLine == null) {
            Toast.makeText(getContext(), "还未设置台区/线路归属", Toast.LENGTH_SHORT).show();
            return;
        }
        if (powerFlaw.getDeviceId() == 0) {
            ToastUtils.showToast("未选择隐患设备");
            return;
        }

        // These values seed the next new flaw: initInputData presets the line from this number and
        // derives the next name from this one. They are written before the change check, so they
        // are kept even when nothing else is saved.
        SPUtil.saveString(getContext(), KEY_LAST_REGION_NUMBER, powerLine.getNumber());
        SPUtil.saveString(getContext(), KEY_LAST_NAME, powerFlaw.getName());
        // Type and status are read from the widgets again here, replacing whatever the listeners
        // last stored.
        int selectIdx = binding.acsType.getSelectedItemPosition();
        powerFlaw.setFlawType(selectIdx);

        if (binding.radioNo.isChecked()) {
            powerFlaw.setFlawStatus(false);
        } else {
            powerFlaw.setFlawStatus(true);

        }


        List<String> lables = new ArrayList<>();
        List<PowerDevicePicture> extPowerDevicePictures = new ArrayList<>();
        // The three fixed labels fill the flaw's own image fields. Other items count only when
        // they are extension images; their pictures go into one JSON list, in the same order as
        // their labels.
        for (SpecialPhotoRcylAdapter.PhotoItem item : boxPhotoAdapter.getItems()) {
            if ("全貌".equals(item.getName())) {
                powerFlaw.setImageFull(item.getImg());
            } else if ("处理前".equals(item.getName())) {
                powerFlaw.setImageFlaw(item.getImg());
            } else if ("处理后".equals(item.getName())) {
                powerFlaw.setImageRepair(item.getImg());
            } else {  //扩展图片
                if (item.isExtImage()) {
                    extPowerDevicePictures.add(item.getPowerDevicePicture());
                    lables.add(item.getName());
                }
            }
        }

        powerFlaw.setImageExt(JsonPrinter.toJson(extPowerDevicePictures));
        // The label list is kept so that the next flaw without stored pictures starts with the
        // same extension slots (see initPhotoData).
        SPUtil.saveString(getContext(), KEY_LAST_IMG_EXT_LABLE, JsonPrinter.toJson(lables));

        // Writes only when PowerDataSource reports a change in any of the three entities. With
        // cache true, as from onClickSave, the time comparison part is skipped. When nothing
        // changed, the screen just closes.
        if (PowerDataSource.getInstance(getContext()).checkUpdate(powerPoint)
                || PowerDataSource.getInstance(getContext()).checkUpdate(powerFlaw)
                || PowerDataSource.getInstance(getContext()).checkUpdate(powerNetwork)
                || (!cache
                && (powerPoint.getServerTime() != powerPoint.getLocalTime()
                || powerFlaw.getLocalTime() != powerFlaw.getServerTime()
                || powerNetwork.getLocalTime() != powerNetwork.getServerTime()))) {
            if (cache) {
                Log.i("wgg", "缓存本地--->");
                // cacheFlaw reports through the callback. Progress opens the dialog. An error
                // shows the message and closes the dialog after 3000 ms while the screen stays
                // open. Finish records the point id with saveLastPointId and closes the screen.
                PowerDataSource.getInstance(getContext()).cacheFlaw(powerPoint, powerFlaw, powerNetwork, new PowerDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        progressMsgDialog.show("正在保存..");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        progressMsgDialog.fail(errorMsg);
                        progressMsgDialog.cancel(3000L);
                    }

                    @Override
                    public void onFinish() {
                        saveLastPointId(powerPoint.getId());
                        progressMsgDialog.cancel();
                        finish();
                    }
                });
            } else {
                Log.i("wgg", "提交云端--->");
            }

        } else {
            Log.i("wgg", "无更新，直接退出！！！    本次操作是缓存本地???--->" + cache);
            finish();
        }
    }

    /**
     * Opens PowerLinesActivity in pick mode. The chosen line comes back under
     * REQUEST_CODE_PICK_TRANS_LINE_INFO as a line number.
     */
    void onClickChooseTransline() {
        Intent intent = new Intent(getContext(), PowerLinesActivity.class);
        intent.putExtra("pick", true);
        intent.putExtra("type", 0);
        startActivityForResult(intent, REQUEST_CODE_PICK_TRANS_LINE_INFO);
    }

    /**
     * Opens PowerDatasActivity with KEY_MODE 1. The chosen point's id comes back under
     * REQUEST_CODE_PICK_HOOK_ITEM_INFO and becomes the flaw's device.
     */
    void onClickChooseHookItem() {
        Intent intent = new Intent(getContext(), PowerDatasActivity.class);
        intent.putExtra("KEY_MODE", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK_HOOK_ITEM_INFO);
    }

    /**
     * Sets up the four-column photo grid and its clicks. An empty slot goes straight to the
     * camera; a filled one opens the option dialog, whose actions view, retake, pick from the
     * album or delete the image.
     */
    private void initPhotosRcylView() {
        binding.rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 4, RecyclerView.VERTICAL, false);
        binding.rcylPhotos.setLayoutManager(manager);
        binding.rcylPhotos.setHasFixedSize(true);
        boxPhotoAdapter = new SpecialPhotoRcylAdapter(this);
        binding.rcylPhotos.setAdapter(boxPhotoAdapter);

        boxPhotoAdapter.setOnClickItemListener(new SpecialPhotoRcylAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(final int position, final SpecialPhotoRcylAdapter.PhotoItem entity) {
                if (TextUtils.isEmpty(entity.getImg())) {
                    // Capture needs the flaw name because capturePhoto builds both the file name
                    // and the watermark title from it.
                    if (TextUtils.isEmpty(powerFlaw.getName())) {
                        Toast.makeText(getBaseActivity(), "隐患名称未填写", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    capturePhoto(entity);
                    return;
                }
                showImageOptionDialog(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String img = entity.getImg();
                                // Items hold only a file name, resolved under the site folder on
                                // external storage. Images starting with http skip the existence
                                // check, and so does a null img.
                                String imgPath = String.format("%s/%s", Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", img);
                                File file = new File(imgPath);
                                if (img != null && !img.startsWith("http") && !file.exists()) {
                                    Toast.makeText(getBaseActivity(), "文件已损坏", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The browser receives every image path in the adapter and opens
                                // at the clicked position.
                                ArrayList<String> imgsPath = boxPhotoAdapter.getImgsFullPath();
                                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                                intent.putStringArrayListExtra("imgs", imgsPath);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                capturePhoto(entity);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stored before the album opens, because the result carries only a
                                // path and onActivityResult must know which slot to fill.
                                capturingPhoto = entity;
                                ImageUtils.startPhotoAlbum(PowerAddFlawActivity.this);
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The file name goes to onDeletePhoto and the slot is cleared, so
                                // the next click on it opens the camera again.
                                onDeletePhoto(entity.getImg());
                                entity.setImg(null);
                                boxPhotoAdapter.notifyDataSetChanged();
                            }
                        }
                );
            }

        });
    }

    /**
     * Fills the photo grid. Items kept by the base class take precedence. Otherwise three fixed
     * slots come from the flaw's image fields, followed by the extension slots.
     */
    void initPhotoData() {
        boxPhotoAdapter.clear();

        ArrayList<SpecialPhotoRcylAdapter.PhotoItem> list = onGetTempSpecialPhotoList();
        if (list != null && list.size() != 0) {
            Log.d(TAG, "initPhotoData use onGetTempSpecialPhotoList data");
            boxPhotoAdapter.addAll(list);
        } else {
            String defName;
            String defImg;

            defName = "全貌";
            defImg = powerFlaw.getImageFull();
            SpecialPhotoRcylAdapter.PhotoItem entity = new SpecialPhotoRcylAdapter.PhotoItem(defName, defImg);
            boxPhotoAdapter.add(entity);

            defName = "处理前";
            defImg = powerFlaw.getImageFlaw();
            entity = new SpecialPhotoRcylAdapter.PhotoItem(defName, defImg);
            boxPhotoAdapter.add(entity);

            defName = "处理后";
            defImg = powerFlaw.getImageRepair();
            entity = new SpecialPhotoRcylAdapter.PhotoItem(defName, defImg);
            boxPhotoAdapter.add(entity);

            // 处理最基础的扩展照片
            String labelsJson = SPUtil.getStringValue(getContext(), KEY_LAST_IMG_EXT_LABLE);
            List<String> lables = (List<String>) JsonPrinter.fromJson(labelsJson, new TypeToken<List<String>>() {
            }.getType());
            List<PowerDevicePicture> ps = (List<PowerDevicePicture>) JsonPrinter.fromJson(powerFlaw.getImageExt(), new TypeToken<List<PowerDevicePicture>>() {
            }.getType());
            // Stored extension pictures come first. Only a flaw with no stored pictures gets one
            // slot per label remembered from the last save. Because ps is then null or empty, each
            // of those slots starts with a new PowerDevicePicture carrying just its label.
            if (ps != null && ps.size() > 0) {
                for (PowerDevicePicture p : ps) {
                    SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem(p);
                    boxPhotoAdapter.add(photoItem);
                }
            } else if (lables != null && lables.size() > 0) {
                for (int i = 0; i < lables.size(); ++i) {
                    PowerDevicePicture p;
                    if (ps != null && i < ps.size()) {
                        p = ps.get(i);
                    } else {
                        p = new PowerDevicePicture();
                    }
                    p.setLable(lables.get(i));
                    SpecialPhotoRcylAdapter.PhotoItem photoItem = new SpecialPhotoRcylAdapter.PhotoItem(p);
                    boxPhotoAdapter.add(photoItem);
                }
            }


        }

    }

    /**
     * Starts the system camera through HighvoltageSettings with a watermark config. The file name
     * joins flaw name, slot label, an underscore, the time from StringTools.sdf_ymdhm and .jpg,
     * all passed through StringUtils.transformName. The location uses %f, so 30.5 prints as
     * 30.500000, and alt gets two decimals.
     */
    public void capturePhoto(final SpecialPhotoRcylAdapter.PhotoItem entity) {
        capturingPhoto = entity;

        String location = String.format(Locale.ROOT, "%f,%f,%.2f", powerPoint.getLat(), powerPoint.getLon(), powerPoint.getAlt());
        Date now = new Date();
        String sysTime_ymdhm = StringTools.sdf_ymdhm.format(now);
        String sysTime_full = StringTools.sdf_full.format(now);
        WatermarkConfig config = new WatermarkConfig();
        String file = StringUtils.transformName(String.format(Locale.ROOT, "%s%s_%s.jpg", powerFlaw.getName(), entity.getName(), sysTime_ymdhm));
        config.setTitle(String.format(Locale.ROOT, "%s%s", powerFlaw.getName(), entity.getName()));
        config.setLocation(location);
        config.setSysTime(sysTime_full);
        config.setPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site/" + file);
        HighvoltageSettings.getInstance().startActivityCapturePhotoSystem(this, REQUEST_CODE_CAPTURE_PHOTO, config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case REQUEST_CODE_CAPTURE_PHOTO: {
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }

                    // Keeps only the file name after the last slash, so a path ending in
                    // /site/F1_a.jpg stores F1_a.jpg. This matches how the view action rebuilds
                    // the full path.
                    String path = data.getStringExtra("path");
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.d("wgg", "path=" + path + "   name=" + name);
                    // When capturingPhoto is null, the slot kept by the base class is used.
                    if (capturingPhoto == null) { // 恢复保存的拍摄项
                        capturingPhoto = onGetTempCapturingSpecialPhoto();
                    }
                    // A retake that produces a new name passes the previous name to onDeletePhoto;
                    // when the name is the same, nothing is deleted.
                    if (!name.equals(capturingPhoto.getImg())) {
                        onDeletePhoto(capturingPhoto.getImg());  //删除原有临时图片
                    }
                    capturingPhoto.setImg(name);  // 更新成本地所拍摄的照片
                    boxPhotoAdapter.notifyDataSetChanged();
                }
                break;
                case 3333: {
                    // The path comes from ImageUtils for this request code; an empty path leaves
                    // the slot unchanged.
                    String path = ImageUtils.onActivityResultByGetPhotoPath(getContext(), requestCode, resultCode, data);
                    Log.d("wgg", " path =" + path);

                    String directoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                    if (!TextUtils.isEmpty(path)) {
                        // Images outside the site folder are copied into it under the same file
                        // name, because items store names relative to that folder. A failed copy
                        // keeps the old image and shows a toast.
                        if (TextUtils.indexOf(path, directoryPath) == -1) {
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            String imageNewPath = directoryPath + File.separator + name;
                            Log.d("wgg", "imagePath = " + path + "   name = " + name);
                            boolean flag = FileUtils.copy(path, imageNewPath);
                            Log.d("wgg", "imageNewPath = " + imageNewPath + "   name = " + name + " copyResult = " + flag);
                            if (flag) {
                                capturingPhoto.setImg(name);  // 更新为相册所选照片
                                boxPhotoAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast("照片复制失败，请稍后再试");
                            }
                        } else {
                            String name = path.substring(path.lastIndexOf("/") + 1);
                            Log.d("wgg", "path = " + path + "   name=" + name);
                            capturingPhoto.setImg(name);  // 更新为相册所选照片
                            boxPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
                case REQUEST_CODE_PICK_TRANS_LINE_INFO: {
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }

                    String number = data.getStringExtra("number");
                    String name = data.getStringExtra("name");
                    // Finds the line by the returned number and points the network at it.
                    // initNetworkEntity then sees equal ids and keeps the line just set.
                    PowerLine temLine = PowerDataSource.getInstance(getContext()).powerLineDao().selectByNumber(number);
                    powerLine = temLine;
                    powerNetwork.setLineId(temLine.getId());

                    initNetworkEntity();
                    showTransLineIAndSuperNetworkInfo();
                }
                break;
                case REQUEST_CODE_PICK_HOOK_ITEM_INFO: {
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                    // The picked point's id becomes the flaw's device; it is 0 when the extra is
                    // missing, which save rejects.
                    long superHookItemId = data.getLongExtra("result_key_point_id", 0L);
                    //隐患设备
                    powerFlaw.setDeviceId(superHookItemId);

                    showTransLineIAndSuperNetworkInfo();
                }
                break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


}
