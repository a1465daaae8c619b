/*
 * Sends one ChangerBody under the JSON key changer, alongside user_id and token filled by ReqBody.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.ChangerBody;

public class SaveChangerReq extends ReqBody {
    private ChangerBody changer;

    public ChangerBody getChanger() {
        return changer;
    }

    public void setChanger(ChangerBody changer) {
        this.changer = changer;
    }
}
