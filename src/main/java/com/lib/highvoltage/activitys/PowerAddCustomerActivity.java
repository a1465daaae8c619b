/*
 * Edits one PowerCustomer record, either loaded by the "id" intent extra or created fresh with the
 * current time as its local time. Text watchers copy each field's text into the shared
 * powerCustomer object as the user types, so save and upload act on that object rather than on the
 * views. Save requires a non-empty name, customer number and meter number, then writes locally.
 * Upload applies the same checks, then runs an RxJava chain that shows a progress dialog, checks
 * the network, posts the record from an io thread, saves locally only on a 200 code and reports on
 * the main thread. An RxjavaCommitFlow object carries the broken and finished flags and the
 * message between the chain's steps.
 */
package com.lib.highvoltage.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import com.lib.comm.utils.NetCheckUtil;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.views.dialog.ProgressMsgDialog;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.RxjavaCommitFlow;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.req.SaveLowUserReq;
import com.lib.highvoltage.net.resp.SaveLowUserResp;
import com.lib.highvoltage.power.beans.PowerCustomer;
import com.lib.highvoltage.utils.SimpleTextWatcher;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PowerAddCustomerActivity extends BaseActivity {

    private EditText etName;//姓名
    private EditText etNumber;//用户编号
    private EditText etMeterNumber;//表号
    private EditText etAddress;//地址
    private EditText etTel;//手机号码
    private EditText etDesc;//备注
    /**
     * The record being edited. It is never null once initInputData has run with an intent, and the
     * text watchers change it directly.
     */
    private PowerCustomer powerCustomer;
    private TextView tvTitle;
    private ImageView ivBack;
    private Button btnSave;
    private Button btnDelete;
    Button btnUpload;
    /**
     * Created in onCreate; the upload chain shows it, then cancels it or shows a failure in it.
     */
    private ProgressMsgDialog progressMsgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before initView and initData, since both dereference powerCustomer.
        initInputData(getIntent());
        setContentView(R.layout.activity_power_add_customer);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initData();
        // Watchers are attached after initData fills the fields, so the initial setText calls do
        // not pass through them.
        initTextWatcher();
    }

    private void findView() {
        tvTitle = findViewById(R.id.layout_status_bar_title);
        ivBack = findViewById(R.id.layout_status_bar_back);
        btnUpload = findViewById(R.id.btnUpload);
        btnSave = findViewById(R.id.btnSave);
        btnDelete = findViewById(R.id.btnDelete);
        etName = findViewById(R.id.edt_name);
        etNumber = findViewById(R.id.edt_number);
        etMeterNumber = findViewById(R.id.editMeterNumber);
        etAddress = findViewById(R.id.editAddress);
        etTel = findViewById(R.id.editTel);
        etDesc = findViewById(R.id.edt_desc);
    }

    private void initInputData(Intent intent) {
        if (intent == null) {
            return;
        }
        // An id of 0 or a missing extra means a new record. An id that the data source cannot find
        // also falls back to a new record below.
        long id = intent.getLongExtra("id", 0);
        if (id != 0) {
            powerCustomer = PowerDataSource.getInstance(getContext()).getCustomerById(id);
        }
        if (powerCustomer == null) {
            powerCustomer = new PowerCustomer();
            powerCustomer.setLocalTime(System.currentTimeMillis());
        }
    }

    private void initView() {
        // An id above zero selects edit mode and shows the delete button; otherwise the screen is
        // in add mode.
        if (powerCustomer.getId() > 0) {
            tvTitle.setText(R.string.customer_edit_title);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.customer_add_title);
            btnDelete.setVisibility(View.GONE);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Upload is hidden when the GPS personal app setting is on, although its click listener is
        // still attached below.
        if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            btnUpload.setVisibility(View.GONE);
        }
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUpload();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks read the record, not the views, and show the field's hint as the
                // message, e.g. an empty name shows etName's hint.
                if (TextUtils.isEmpty(powerCustomer.getName())) {
                    ToastUtils.showToast(etName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(powerCustomer.getCustomerNumber())) {
                    ToastUtils.showToast(etNumber.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(powerCustomer.getMeterNumber())) {
                    ToastUtils.showToast(etMeterNumber.getHint().toString());
                    return;
                }
                // The local save runs on the main thread and closes the screen without a result.
                PowerDataSource.getInstance(getContext()).save(powerCustomer);
                ToastUtils.showToast("数据保存成功！");
                finish();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickDelete();
            }
        });
    }

    /**
     * Each watcher overwrites one field after every edit, so a cleared field stores an empty
     * string rather than keeping its old value.
     */
    void initTextWatcher() {
        etDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerCustomer.setDesc(s.toString());
            }
        });
        etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerCustomer.setName(s.toString());
            }
        });
        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerCustomer.setCustomerNumber(s.toString());
            }
        });
        etTel.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerCustomer.setMobile(s.toString());
            }
        });
        etAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerCustomer.setAddress(s.toString());
            }
        });
        etMeterNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                powerCustomer.setMeterNumber(s.toString());
            }
        });
    }

    private void initData() {
        etMeterNumber.setText(powerCustomer.getMeterNumber());
        etAddress.setText(powerCustomer.getAddress());
        etTel.setText(powerCustomer.getMobile());
        etNumber.setText(powerCustomer.getCustomerNumber());
        etName.setText(powerCustomer.getName());
        etDesc.setText(powerCustomer.getDesc());
    }

    /**
     * Confirming deletes the record by id and returns RESULT_OK with "deleted" set to true, which
     * tells the caller the record is gone. The neutral button only dismisses the dialog.
     */
    public void onClickDelete() {
        new AlertDialog.Builder(getActivity())
                .setMessage("确定要删除数据吗？")
                .setTitle("提示信息")
                .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For a new record this deletes by whatever id the default object holds,
                        // though the button is hidden in that case.
                        PowerDataSource.getInstance(getBaseContext()).powerCustomerDao().deleteById(powerCustomer.getId());
                        Toast.makeText(getContext(), "删除成功！", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("deleted", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * These checks repeat the save button's checks, so an upload cannot send a record that a local
     * save would refuse.
     */
    private void onClickUpload() {
        if (TextUtils.isEmpty(powerCustomer.getName())) {
            ToastUtils.showToast(etName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(powerCustomer.getCustomerNumber())) {
            ToastUtils.showToast(etNumber.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(powerCustomer.getMeterNumber())) {
            ToastUtils.showToast(etMeterNumber.getHint().toString());
            return;
        }
        RxjavaCommitFlow flow = new RxjavaCommitFlow();
        // The application context is stored because the flow is read on an io thread and outlives
        // no view.
        flow.setContext(getApplicationContext());
        // subscribeOn with the main thread makes the first step, which shows the dialog, run on
        // the UI thread. observeOn(io) then moves the network steps off it.
        Observable.just(flow).subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if (progressMsgDialog != null) {
                            progressMsgDialog.show("正在提交..");
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // A failed network check marks the flow broken, and the next step returns
                        // early on that flag.
                        if (!NetCheckUtil.checkNet(flow.getContext())) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网络异常，请检查手机网络");
                        }
                    }
                })
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        if (flow.isFlowBreaked()) {
                            return;
                        }
                        // Only name, customer number, meter number, address and mobile are sent;
                        // the description stays local.
                        SaveLowUserReq req = new SaveLowUserReq();
                        req.setName(powerCustomer.getName());
                        req.setCustomerNumber(powerCustomer.getCustomerNumber());
                        req.setMeterNumber(powerCustomer.getMeterNumber());
                        req.setAddress(powerCustomer.getAddress());
                        req.setMobile(powerCustomer.getMobile());
                        SaveLowUserResp resp;
                        try {
                            // execute() is a synchronous Retrofit call, allowed here because this
                            // step runs on the io scheduler. An IOException is treated the same as
                            // a null body.
                            resp = ApiManager.getInstance().getPowerServer().saveLowUserSync(req.buildHttpBody()).execute().body();
                        } catch (IOException e) {
                            resp = null;
                        }
                        if (resp == null) {
                            flow.setFlowBreaked(true);
                            flow.setMsg("网路异常，无法提交更新到服务器");
                            return;
                        }
                        // A non-200 code breaks the flow with the server's own message, so nothing
                        // is saved locally.
                        if (resp.getCode() != 200) {
                            flow.setFlowBreaked(true);
                            flow.setMsg(resp.getMsg());
                            return;
                        }
                        // The local save happens only after the server has accepted the record, so
                        // the local copy never gets ahead of a failed upload.
                        PowerDataSource.getInstance(getContext()).save(powerCustomer);
                        flow.setMsg(resp.getMsg());
                        flow.setFlowFinished(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<RxjavaCommitFlow>() {
                    @Override
                    public void accept(RxjavaCommitFlow flow) throws Exception {
                        // On success the dialog closes, the server message is shown and the screen
                        // finishes, all inside the dialog null check.
                        if (flow.isFlowFinished()) {
                            if (progressMsgDialog != null) {
                                progressMsgDialog.cancel();
                                ToastUtils.showToast(flow.getMsg());
                                finish();
                            }
                        } else if (flow.isFlowBreaked()) {
                            if (progressMsgDialog != null) {
                                progressMsgDialog.fail(flow.getMsg());
                                // On failure the message stays in the dialog for 3000 ms before it
                                // closes. The screen stays open so the user can correct the fields
                                // and retry.
                                progressMsgDialog.cancel(3000L);
                            }
                        }
                    }
                }).subscribe();
    }
}
