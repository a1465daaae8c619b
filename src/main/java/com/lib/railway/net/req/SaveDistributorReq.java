package com.lib.railway.net.req;

import com.lib.railway.net.body.DistributorBody;

/**
 * Wraps a DistributorBody under the JSON key "distributor", named by the field; when it is unset,
 * buildHttpBody produces an empty JSON object.
 */
public class SaveDistributorReq extends ReqBody {
    private DistributorBody distributor;

    public DistributorBody getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorBody distributor) {
        this.distributor = distributor;
    }
}
