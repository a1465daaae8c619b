/*
 * Holds cloud storage figures and account flags: file and total sizes are floats, and the VIP and
 * pay flags stay as raw ints. Only the sizes and expiry have setters, so the flags and numMsg are
 * read-only here.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class CloudSizeBody {
    private float file_size;
    private float total_size;
    private int is_vip;
    private String expire_at;
    private int is_pay;
    private String numMsg;

    public float getFile_size() {
        return file_size;
    }

    public void setFile_size(float file_size) {
        this.file_size = file_size;
    }

    public float getTotal_size() {
        return total_size;
    }

    public void setTotal_size(float total_size) {
        this.total_size = total_size;
    }

    /**
     * Only the value 1 counts as true. A value of 0, any other number, or a field left at the int
     * default of 0 gives false.
     */
    public boolean isVip() {
        return is_vip == 1;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public String getNumMsg() {
        return numMsg;
    }

    /**
     * Uses the same rule as isVip: true only when is_pay is exactly 1.
     */
    public boolean isShowPayDialog(){
        return is_pay == 1;
    }
}
