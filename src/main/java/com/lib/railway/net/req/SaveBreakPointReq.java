package com.lib.railway.net.req;

import com.lib.railway.net.body.BreakPointBody;

/**
 * Wraps a BreakPointBody under the JSON key "breakPoint", taken from the field name; a null
 * breakPoint makes buildHttpBody send {}.
 */
public class SaveBreakPointReq extends ReqBody{
    private BreakPointBody breakPoint;

    public BreakPointBody getBreakPoint() {
        return breakPoint;
    }

    public void setBreakPoint(BreakPointBody breakPoint) {
        this.breakPoint = breakPoint;
    }
}
