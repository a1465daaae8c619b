/*
 * Plain holder for one VIP plan's data. Its field names are the snake_case keys themselves rather
 * than being mapped by annotations. Values are read through getters, and only the monthly amount
 * can be changed after the object is created.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.vip;

public class NewVipInfo {
    private int id;
    private int vip_id;
    private String name;
    private int cloud_storage;
    private int point_num;
    private int files_num;
    private int device_num;
    private double monthly_amount;
    private double amount;
    private int first_give_day;
    private String desc;
    private String create_at;
    private int enable_ads;
    private double season_amount;
    private String discount_text;

    public int getId() {
        return id;
    }

    public int getVip_id() {
        return vip_id;
    }

    public String getName() {
        return name;
    }

    public int getCloud_storage() {
        return cloud_storage;
    }

    public int getPoint_num() {
        return point_num;
    }

    public int getFiles_num() {
        return files_num;
    }

    public int getDevice_num() {
        return device_num;
    }

    public double getMonthly_amount() {
        return monthly_amount;
    }

    public double getAmount() {
        return amount;
    }

    public int getFirst_give_day() {
        return first_give_day;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreate_at() {
        return create_at;
    }

    /**
     * Turns the int flag into a boolean. Only exactly 1 gives true, so 0, 2 or -1 all give false.
     */
    public boolean isEnableAds () {
        return enable_ads == 1;
    }

    public double getSeason_amount() {
        return season_amount;
    }

    public String getDiscount_text() {
        return discount_text;
    }

    /**
     * The only setter, so callers can overwrite the monthly price after the object is filled.
     * Every other field stays as loaded.
     */
    public void setMonthly_amount(double monthly_amount) {
        this.monthly_amount = monthly_amount;
    }
}
