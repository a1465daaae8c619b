/*
 * Sends one BoxBody under the JSON key box, plus user_id and token from ReqBody.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.BoxBody;

public class SaveBoxReq extends ReqBody {
    private BoxBody box;

    public BoxBody getBox() {
        return box;
    }

    public void setBox(BoxBody box) {
        this.box = box;
    }
}
