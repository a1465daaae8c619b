/*
 * Response body for a new order: the order number, one assembled payment parameter string, and a
 * nested bean with the parameters for the other payment path split into separate fields. The Gson
 * annotation on the nested bean shows the body is read from JSON by key.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

import com.google.gson.annotations.SerializedName;

/**
 * A new VIP order: its number and what the WeChat or Alipay app needs to pay it.
 */
public class CreateVipOrderRespBody {
    private String out_trade_no;
    /**
     * A single String, so these parameters arrive already assembled, unlike wxPayParams, which is
     * split into fields.
     */
    private String aliPayParams;
    private WxPayParamsBean wxPayParams;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getAliPayParams() {
        return aliPayParams;
    }

    public void setAliPayParams(String aliPayParams) {
        this.aliPayParams = aliPayParams;
    }

    public WxPayParamsBean getWxPayParams() {
        return wxPayParams;
    }

    public void setWxPayParams(WxPayParamsBean wxPayParams) {
        this.wxPayParams = wxPayParams;
    }

    /**
     * Static, so it can be created without an enclosing CreateVipOrderRespBody instance.
     */
    public static class WxPayParamsBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String, exactly as received, with no numeric conversion.
         */
        private String timestamp;
        private String sign;
        /**
         * package is a Java keyword and cannot name a field, so the field is called packageX and
         * this annotation maps the JSON key package to it. The field can be renamed freely, but
         * changing the annotation value breaks the mapping.
         */
        @SerializedName("package")
        private String packageX;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }
    }
}
