/*
 * Sends one SwitcherBody under the JSON key switcher, together with the user_id and token that
 * ReqBody fills.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.SwitcherBody;

public class SaveSwitcherReq extends ReqBody {
    private SwitcherBody switcher;

    public SwitcherBody getSwitcher() {
        return switcher;
    }

    public void setSwitcher(SwitcherBody switcher) {
        this.switcher = switcher;
    }
}
