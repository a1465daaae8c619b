package com.lib.railway.net.req;

import com.lib.railway.net.body.PoleBody;

/**
 * Wraps a PoleBody under the JSON key "pole"; buildHttpBody yields {"pole": {...}}, or {} when no
 * pole is set.
 */
public class SavePoleReq extends ReqBody{
    private PoleBody pole;

    public PoleBody getPole() {
        return pole;
    }

    public void setPole(PoleBody pole) {
        this.pole = pole;
    }
}
