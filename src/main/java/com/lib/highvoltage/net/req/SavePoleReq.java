/*
 * Sends one PoleBody under the JSON key pole, with user_id and token added by buildHttpBody.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.PoleBody;

public class SavePoleReq extends ReqBody {
    private PoleBody pole;

    public PoleBody getPole() {
        return pole;
    }

    public void setPole(PoleBody pole) {
        this.pole = pole;
    }
}
