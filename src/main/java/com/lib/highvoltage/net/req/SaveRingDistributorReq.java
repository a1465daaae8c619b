/*
 * Sends one RingDistributorBody under the JSON key ringDistributor; a null body is omitted,
 * leaving only user_id and token.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.RingDistributorBody;

public class SaveRingDistributorReq extends ReqBody {
    private RingDistributorBody ringDistributor;

    public RingDistributorBody getRingDistributor() {
        return ringDistributor;
    }

    public void setRingDistributor(RingDistributorBody ringDistributor) {
        this.ringDistributor = ringDistributor;
    }
}
