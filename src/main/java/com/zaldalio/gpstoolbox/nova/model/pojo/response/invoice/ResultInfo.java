/*
 * Wraps the invoiceSerialNum nested inside OpenInvoiceInfo, with Gson matching the JSON key of the
 * same name.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice;

import com.google.gson.annotations.SerializedName;

public class ResultInfo {
    @SerializedName("invoiceSerialNum")
    private String invoiceSerialNum;

    public String getInvoiceSerialNum() {
        return invoiceSerialNum;
    }

    @Override
    public String toString() {
        return "ResultInfo{" +
                "invoiceSerialNum = '" + invoiceSerialNum + '\'' +
                "}";
    }
}
