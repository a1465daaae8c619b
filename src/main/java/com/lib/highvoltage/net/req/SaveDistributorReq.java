/*
 * Sends one DistributorBody under the JSON key distributor; if it is null, the key is dropped and
 * only user_id and token are sent.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.DistributorBody;

public class SaveDistributorReq extends ReqBody {
    private DistributorBody distributor;

    public DistributorBody getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorBody distributor) {
        this.distributor = distributor;
    }
}
