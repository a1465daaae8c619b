/*
 * Holds one entry with twelve fields and plain accessors, and the types are mixed. Most counts and
 * prices are ints, unit_price and discount_text are Strings, action is a boolean, and is_discount
 * and status are ints. No price is derived here, so actual_total_price, total_price and
 * original_price are each stored independently and may disagree.
 */
package com.zaldalio.gpstoolbox.team.beans;

public class TeamVipBenefitsBody {
    private int num;
    private int login_num;
    private int size;
    /**
     * Set directly rather than computed from original_price, is_discount or num; keeping these
     * values consistent is up to whoever fills the object.
     */
    private int actual_total_price;
    private int id;
    private int is_discount;
    private String discount_text;
    /**
     * The only boolean field, so its getter is isAction, following the JavaBeans naming for
     * booleans.
     */
    private boolean action;
    private int total_price;
    private int original_price;
    /**
     * A String, unlike the int price fields, so it cannot be combined with them without parsing.
     */
    private String unit_price;
    private int status;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getLogin_num() {
        return login_num;
    }

    public void setLogin_num(int login_num) {
        this.login_num = login_num;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getActual_total_price() {
        return actual_total_price;
    }

    public void setActual_total_price(int actual_total_price) {
        this.actual_total_price = actual_total_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public String getDiscount_text() {
        return discount_text;
    }

    public void setDiscount_text(String discount_text) {
        this.discount_text = discount_text;
    }

    public boolean isAction() {
        return action;
    }

    public void setAction(boolean action) {
        this.action = action;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(int original_price) {
        this.original_price = original_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
