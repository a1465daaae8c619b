/*
 * Sends one BreakPointBody under the JSON key breakPoint, alongside the user_id and token that
 * ReqBody fills.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.BreakPointBody;

public class SaveBreakPointReq extends ReqBody {
    private BreakPointBody breakPoint;

    public BreakPointBody getBreakPoint() {
        return breakPoint;
    }

    public void setBreakPoint(BreakPointBody breakPoint) {
        this.breakPoint = breakPoint;
    }
}
