package com.lib.railway.net.req;

import com.lib.railway.net.body.ChangerBody;

/**
 * Wraps a ChangerBody under the JSON key "changer"; buildHttpBody serializes the nested point and
 * network objects along with it.
 */
public class SaveChangerReq extends ReqBody{
    private ChangerBody changer;

    public ChangerBody getChanger() {
        return changer;
    }

    public void setChanger(ChangerBody changer) {
        this.changer = changer;
    }
}
