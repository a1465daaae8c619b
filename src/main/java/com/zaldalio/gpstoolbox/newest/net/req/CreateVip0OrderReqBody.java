/*
 * Carries the fields of one order request, each with a plain getter and setter, and relies on
 * BaseBody for sending. buildHttpBody writes every field under its exact name, so vip_pay_type
 * becomes the JSON key vip_pay_type. Unset int and float fields go out as 0, while unset strings
 * are left out by Gson's default null handling. It holds the same fields as CreateVipOrderReqBody
 * except vip_day and vip_year.
 */
package com.zaldalio.gpstoolbox.newest.net.req;

public class CreateVip0OrderReqBody extends BaseBody {
    private int vip_pay_type;
    private int pay_type;

    public int getVip_pay_type() {
        return vip_pay_type;
    }

    public void setVip_pay_type(int vip_pay_type) {
        this.vip_pay_type = vip_pay_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getUnivalent() {
        return univalent;
    }

    public void setUnivalent(float univalent) {
        this.univalent = univalent;
    }

    public float getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(float discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getVip_id() {
        return vip_id;
    }

    public void setVip_id(int vip_id) {
        this.vip_id = vip_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    /**
     * Fields declared after the accessors are still serialized; their position in the class does
     * not change which keys appear.
     */
    private int user_id;
    private String token;

    private float amount;
    private float univalent;
    private float discount_amount;
    private String device_id;
    private int vip_id;
    private int vip_type;
}
