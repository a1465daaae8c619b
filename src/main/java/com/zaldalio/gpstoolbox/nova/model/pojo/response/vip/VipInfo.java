/*
 * Holds a user's VIP status as parsed from JSON, with each field mapped from the key in its
 * SerializedName annotation. Several numeric-looking values, such as amount, files_num and
 * point_num, are kept as Strings, while cloud_storage is a double. getVipLevel derives a numeric
 * tier from the name, and toString prints every field under its JSON key name.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.vip;

import com.google.gson.annotations.SerializedName;

public class VipInfo {

    @SerializedName("amount")
    private String amount;
    @SerializedName("rest_time")
    private String restTime;
    @SerializedName("monthly_amount")
    private String monthlyAmount;
    @SerializedName("files_num")
    private String filesNum;
    @SerializedName("enable_ads")
    private int enableAds;
    @SerializedName("vip_name")
    private String vipName;
    @SerializedName("create_by")
    private int createBy;
    @SerializedName("update_at")
    private String updateAt;
    @SerializedName("create_at")
    private String createAt;
    @SerializedName("point_num")
    private String pointNum;
    @SerializedName("first_give_day")
    private int firstGiveDay;
    @SerializedName("cloud_storage")
    private double cloudStorage;
    @SerializedName("invite_give_integral")
    private int inviteGiveIntegral;
    @SerializedName("update_by")
    private int updateBy;
    @SerializedName("id")
    private int id;

    public VipInfo(){

    }

    /**
     * Builds a partial instance with only the name and amount set. Every other field stays 0 or
     * null, so getVipLevel works but the other getters return defaults.
     */
    public VipInfo(String vipName, String amount){
        this.vipName = vipName;
        this.amount = amount;
    }
    /**
     * Maps the exact, case-sensitive name to a tier: "VIP3" gives 3, while "vip3", "SVIP" or an
     * empty name give 0. A switch on a null String throws NullPointerException, so vipName must be
     * set before this is called.
     */
    public int getVipLevel(){
        switch (vipName){
            case "VIP1": return 1;
            case "VIP2": return 2;
            case "VIP3": return 3;
            case "VIP4": return 4;
            case "VIP5": return 5;
            default: return 0;
        }
    }

    public String getAmount() {
        return amount;
    }


    public int getFirstGiveDay() {
        return firstGiveDay;
    }

    public double getCloudStorage() {
        return cloudStorage;
    }

    public String getFilesNum() {
        return filesNum;
    }

    public String getRestTime() {
        return restTime;
    }

    public String getVipName() {
        return vipName;
    }

    public String getMonthlyAmount() {
        return monthlyAmount;
    }

    public int getEnableAds() {
        return enableAds;
    }

    public int getCreateBy() {
        return createBy;
    }

    public String getPointNum() {
        return pointNum;
    }

    public int getInviteGiveIntegral() {
        return inviteGiveIntegral;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public int getId() {
        return id;
    }

    public String getCreateAt() {
        return createAt;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    @Override
    public String toString() {
        // Labels use the JSON keys rather than the field names, and every value, numbers included,
        // is wrapped in single quotes.
        return
                "VipInfo{" +
                        "amount = '" + amount + '\'' +
                        ",first_give_day = '" + firstGiveDay + '\'' +
                        ",cloud_storage = '" + cloudStorage + '\'' +
                        ",files_num = '" + filesNum + '\'' +
                        ",rest_time = '" + restTime + '\'' +
                        ",vip_name = '" + vipName + '\'' +
                        ",monthly_amount = '" + monthlyAmount + '\'' +
                        ",enable_ads = '" + enableAds + '\'' +
                        ",create_by = '" + createBy + '\'' +
                        ",point_num = '" + pointNum + '\'' +
                        ",invite_give_integral = '" + inviteGiveIntegral + '\'' +
                        ",update_at = '" + updateAt + '\'' +
                        ",id = '" + id + '\'' +
                        ",create_at = '" + createAt + '\'' +
                        ",update_by = '" + updateBy + '\'' +
                        "}";
    }
}
