/*
 * Carries one batch of wall bracket changes: code and msg for the outcome, wallBracketList for
 * rows added or edited, and deleteIds for rows removed. A caller applying it must handle both
 * lists, and either one is null when it was never set.
 */
package com.lib.highvoltage.net.resp;

import com.lib.highvoltage.net.body.BracketBody;
import java.util.List;

/**
 * Reply of the power server to a load by time: the changed rows and the ids deleted since.
 */
public class GetBracketResp {
    private int code;
    private String msg;
    private List<BracketBody> wallBracketList;
    private List<Long> deleteIds;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BracketBody> getWallBracketList() {
        return wallBracketList;
    }

    public void setWallBracketList(List<BracketBody> wallBracketList) {
        this.wallBracketList = wallBracketList;
    }

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }
}
