/*
 * Add-device screen for customer devices. It overrides the DeviceAddBaseActivity hooks that supply
 * the layout, a device type code, and the load, create, delete, update-check and save steps. Both
 * onDBSelectByPointId and onCreateDeviceObject assign commCustomer, so whichever one runs provides
 * the record that the other hooks and the text watchers use. Edits in the four customer fields are
 * written straight into that record as the user types.
 */
package com.lib.communication.activitys;

import android.text.Editable;
import android.widget.EditText;

import com.lib.communication.MarkerIconManger;
import com.lib.communication.R;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.utils.SimpleTextWatcher;

/**
 * 通信模块添加客户端设备
 */
public class CommAddCustomerActivity extends DeviceAddBaseActivity {

    //上次保存设备的名称
    private final static String KEY_LAST_NAME = "last_name_by_customer";

    private CommCustomer commCustomer;

    private EditText editPassword;
    private EditText etAddress;
    private EditText etTel;
    private EditText etNumber;

    @Override
    protected int onGetLayoutId() {
        return R.layout.activity_comm_add_customer;
    }

    @Override
    protected int onGetDeviceType() {
        // The same code is passed to MarkerIconManger.getIcon for the header icon.
        return 11;
    }

    @Override
    protected DeviceBaseInfo onDBSelectByPointId(long pointId) {
        // Assigns the field as well as returning it, so later hooks and watchers work on the
        // loaded record.
        return commCustomer = ModuleDataSource.getInstance(getContext()).commCustomerDao().selectByPointId(pointId);
    }


    @Override
    protected DeviceBaseInfo onCreateDeviceObject() {
        // Like the selection hook, this sets commCustomer. One of the two must run before
        // initTextWatcher, which reads the field without a null check.
        return commCustomer = new CommCustomer();
    }

    @Override
    protected String onGetKeyBySaveDeviceLastName() {
        return KEY_LAST_NAME;
    }

    @Override
    protected void onDeleteDeviceByDB() {
        // Deletes whatever record commCustomer holds at the time of the call.
        ModuleDataSource.getInstance(getContext()).delete(commCustomer);
    }

    @Override
    protected boolean onCheckUpdate() {
        return ModuleDataSource.getInstance(getContext()).checkUpdate(commCustomer);
    }

    @Override
    protected void onCacheDeviceToDB(CommPoint commPoint, CommNetwork commNetwork, ModuleDataSource.OnSaveCallback callback) {
        // The point and network come from the caller; the customer record is this activity's own
        // field.
        ModuleDataSource.getInstance(getContext()).commitDeviceToDB(commPoint, commCustomer, commNetwork, callback);
    }

    @Override
    protected void onCommitDeviceToServer(CommPoint commPoint, CommNetwork commNetwork, ModuleDataSource.OnSaveCallback callback) {
        ModuleDataSource.getInstance(getContext()).commitDeviceToServer(commPoint, commCustomer, commNetwork, callback);
    }

    /**
     * 初始化输入框，并设置监听。
     * 重写父级方法，需要调用父级方法，进行基本信息的初始化。
     */
    @Override
    void initTextWatcher() {
        super.initTextWatcher();

        etNumber = findViewById(R.id.edt_number);
        editPassword = findViewById(R.id.editPassword);
        etAddress = findViewById(R.id.editAddress);
        etTel = findViewById(R.id.editTel);

        // Fields are filled before the listeners are attached, so setting the initial text does
        // not write back into the record.
        editPassword.setText(commCustomer.getPassword());
        etAddress.setText(commCustomer.getAddress());
        etTel.setText(commCustomer.getMobile());
        etNumber.setText(commCustomer.getCustomerNumber());

        //输入框事件监听
        etNumber.addTextChangedListener(new SimpleTextWatcher() {
            // Each watcher copies the whole field text into the record after every change, so the
            // record always matches what is on screen.
            @Override
            public void afterTextChanged(Editable s) {
                commCustomer.setCustomerNumber(s.toString());
            }
        });
        etTel.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                commCustomer.setMobile(s.toString());
            }
        });
        etAddress.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                commCustomer.setAddress(s.toString());
            }
        });

        editPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                commCustomer.setPassword(s.toString());
            }
        });

        //更新设备图标
        updateDeviceInfoHeadIcon(MarkerIconManger.getIcon(onGetDeviceType(), commCustomer), null);

    }

    /**
     * Customer devices report that they have no super node.
     */
    @Override
    public boolean onHasSuperNode() {
        return false;
    }

}
