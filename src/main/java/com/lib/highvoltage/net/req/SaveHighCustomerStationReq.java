/*
 * Sends one HighCustomerStationBody under the JSON key highCustomerStation; when it is null, Gson
 * drops the key and only user_id and token remain.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.HighCustomerStationBody;

public class SaveHighCustomerStationReq extends ReqBody {
    private HighCustomerStationBody highCustomerStation;

    public HighCustomerStationBody getHighCustomerStation() {
        return highCustomerStation;
    }

    public void setHighCustomerStation(HighCustomerStationBody highCustomerStation) {
        this.highCustomerStation = highCustomerStation;
    }
}
