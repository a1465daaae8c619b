/*
 * Names an order by order_number, a String kept as given beside the user id and token. Nothing
 * here checks its format, and it stays null until set.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Asks whether a VIP order is paid.
 */
public class GetVipOrderStatusReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String order_number;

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

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }
}
