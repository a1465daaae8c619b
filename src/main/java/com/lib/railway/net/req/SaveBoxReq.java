/*
 * Wraps a BoxBody under the JSON key "box"; buildHttpBody yields {"box": {...}}, or {} when no box
 * is set.
 */
package com.lib.railway.net.req;

import com.lib.railway.net.body.BoxBody;

public class SaveBoxReq extends ReqBody{
    private BoxBody box;

    public BoxBody getBox() {
        return box;
    }

    public void setBox(BoxBody box) {
        this.box = box;
    }
}
