/*
 * Sends one BracketBody under the JSON key wallBracket, not bracket, plus the inherited user_id
 * and token.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.BracketBody;

public class SaveBracketReq extends ReqBody {
    private BracketBody wallBracket;

    public BracketBody getWallBracket() {
        return wallBracket;
    }

    public void setWallBracket(BracketBody wallBracket) {
        this.wallBracket = wallBracket;
    }
}
