/*
 * Holds two integral totals, integral_sum and integral_count, which are read through getters only.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invite;

public class InviteIntegralInfo {

    private int integral_sum;

    private int integral_count;

    public int getIntegral_count() {
        return integral_count;
    }

    public int getIntegral_sum() {
        return integral_sum;
    }
}
