package com.lib;

import java.util.ArrayList;
import java.util.List;

/** Records what a module's save, commit or load reports back: every module's data and cloud sources report the same three things. */
public class SaveEvents implements com.lib.highvoltage.PowerDataSource.OnSaveCallback, com.lib.highvoltage.NetDataSource.OnSaveCallback,
        com.lib.railway.RailwayPowerDataSource.OnSaveCallback, com.lib.railway.NetDataSource.OnSaveCallback,
        com.lib.gas.model.ModuleDataSource.OnSaveCallback, com.lib.gas.model.NetDataSource.OnSaveCallback,
        com.lib.communication.model.ModuleDataSource.OnSaveCallback, com.lib.communication.model.NetDataSource.OnSaveCallback {
    public final List<String> events = new ArrayList<>();

    @Override
    public void onProgressing() {
        events.add("progressing");
    }

    @Override
    public void onFinish() {
        events.add("finish");
    }

    @Override
    public void onError(String msg) {
        events.add("error:" + msg);
    }
}
