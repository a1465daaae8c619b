/*
 * Sends one HighCustomerPointBody under the JSON key highCustomer, not highCustomerPoint, together
 * with user_id and token from ReqBody.
 */
package com.lib.highvoltage.net.req;

import com.lib.highvoltage.net.body.HighCustomerPointBody;

public class SaveHighCustomerPointReq extends ReqBody {
    private HighCustomerPointBody highCustomer;

    public HighCustomerPointBody getHighCustomer() {
        return highCustomer;
    }

    public void setHighCustomer(HighCustomerPointBody highCustomer) {
        this.highCustomer = highCustomer;
    }
}
