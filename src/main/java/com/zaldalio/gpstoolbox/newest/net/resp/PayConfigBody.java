package com.zaldalio.gpstoolbox.newest.net.resp;


/**
 * Which ways of paying are open (1).
 */
public class PayConfigBody {
    private int ali_pay;
    private int wx_pay;

    public int getAli_pay() {
        return ali_pay;
    }

    public void setAli_pay(int ali_pay) {
        this.ali_pay = ali_pay;
    }

    public int getWx_pay() {
        return wx_pay;
    }

    public void setWx_pay(int wx_pay) {
        this.wx_pay = wx_pay;
    }
}
