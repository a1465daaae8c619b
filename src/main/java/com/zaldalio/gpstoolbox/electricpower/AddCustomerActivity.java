package com.zaldalio.gpstoolbox.electricpower;

import android.text.TextUtils;

import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.power.beans.PowerCustomer;

/**
 * Imports customers from an Excel file: column A name, B customer number, C meter number,
 * D address, E mobile; the first row is a header. Rows without a name are skipped.
 */
public class AddCustomerActivity extends AddLineActivity {

    @Override
    protected String getTitleText() {
        return "导入用户";
    }

    @Override
    protected String getHintText() {
        return "Excel第一行为表头，从第二行起每行一个用户：A列用户名称，B列户号，C列表号，D列地址，E列手机。";
    }

    @Override
    protected boolean saveRow(PowerDataSource db, String[] cells) {
        if (TextUtils.isEmpty(cells[0])) {
            return false;
        }
        PowerCustomer customer = new PowerCustomer();
        customer.setName(cells[0]);
        customer.setCustomerNumber(cells[1]);
        customer.setMeterNumber(cells[2]);
        customer.setAddress(cells[3]);
        customer.setMobile(cells[4]);
        customer.setLocalTime(System.currentTimeMillis());
        db.save(customer);
        return true;
    }
}
