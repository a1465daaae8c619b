package com.zaldalio.gpstoolbox.electricpower;

import com.lib.highvoltage.PowerDataSource;

/**
 * Imports regions (transformer areas, power lines of type 1) from an Excel file, as
 * AddLineActivity does for lines.
 */
public class AddRegionActivity extends AddLineActivity {

    @Override
    protected String getTitleText() {
        return "导入台区";
    }

    @Override
    protected String getHintText() {
        return "Excel第一行为表头，从第二行起每行一个台区：A列台区名称，B列台区编号。";
    }

    @Override
    protected boolean saveRow(PowerDataSource db, String[] cells) {
        return saveLine(db, cells, 1);
    }
}
