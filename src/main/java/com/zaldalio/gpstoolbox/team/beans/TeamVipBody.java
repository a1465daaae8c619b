/*
 * Holds a boolean vip flag, an expire_at string and two int counts, current_num and num, with
 * plain getters and setters and no checks between them.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class TeamVipBody {
    private boolean vip;
    /**
     * Kept as raw text; nothing here parses it or compares it with vip.
     */
    private String expire_at;
    private int current_num;
    private int num;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public int getCurrent_num() {
        return current_num;
    }

    public void setCurrent_num(int current_num) {
        this.current_num = current_num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
