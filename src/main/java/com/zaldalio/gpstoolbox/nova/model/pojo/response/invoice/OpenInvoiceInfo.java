/*
 * Holds the reply to an open-invoice request: a code string, a describe message and a nested
 * ResultInfo that carries the serial number. toString embeds result through ResultInfo's own
 * toString and prints null when result is absent.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice;

import com.google.gson.annotations.SerializedName;

public class OpenInvoiceInfo {
    @SerializedName("result")
    private ResultInfo result;
    @SerializedName("code")
    private String code;
    @SerializedName("describe")
    private String describe;

    public ResultInfo getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    @Override
    public String toString() {
        return "OpenInvoiceInfo{" +
                "result = '" + result + '\'' +
                ",code = '" + code + '\'' +
                ",describe = '" + describe + '\'' +
                "}";
    }
}
