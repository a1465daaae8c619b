/*
 * Holds the price, discount and quota figures of a team map offer, exposed through read-only
 * accessors plus two derived checks.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.map;

public class TeamMapBenefits {
    private int is_discount;
    private int current_price;
    private int original_price;
    private String discount_text;
    private double actual_total_price;
    private int pay_num;//已获取人数
    private int total_num;//最大获取人数

    /**
     * Only the exact value 1 counts as discounted; 0, 2 or any other value returns false.
     */
    public boolean isDiscount() {
        return is_discount == 1;
    }

    public int getCurrent_price() {
        return current_price;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public String getDiscount_text() {
        return discount_text;
    }

    public double getActual_total_price() {
        return actual_total_price;
    }

    /**
     * Returns pay_num, the count already obtained, under a different accessor name; getTeam_count
     * does the same for total_num.
     */
    public int getObtain_count() {
        return pay_num;
    }

    public int getTeam_count() {
        return total_num;
    }

    /**
     * True while quota remains. For example, total_num 10 and pay_num 7 gives true, while 10 and
     * 10, or pay_num above total_num, gives false.
     */
    public boolean isAction(){
        return total_num > pay_num;
    }
}
