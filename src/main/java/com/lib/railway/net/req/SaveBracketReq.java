package com.lib.railway.net.req;

import com.lib.railway.net.body.BracketBody;

/**
 * Wraps a BracketBody under the camelCase JSON key "wallBracket", unlike the snake_case body
 * fields; the key comes from the field name, so renaming the field changes the request.
 */
public class SaveBracketReq extends ReqBody {
    private BracketBody wallBracket;

    public BracketBody getWallBracket() {
        return wallBracket;
    }

    public void setWallBracket(BracketBody wallBracket) {
        this.wallBracket = wallBracket;
    }
}
