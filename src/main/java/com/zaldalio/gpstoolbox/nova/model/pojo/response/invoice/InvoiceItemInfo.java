/*
 * Describes one paid order that may be invoiced. Gson maps its snake_case keys, such as pay_ok_at,
 * table_id and is_invoice, onto camel-case fields. amount, userId and vipType are kept as strings,
 * while vipId, id, tableId and isInvoice are ints, so callers must parse amount themselves before
 * doing arithmetic with it.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice;

import com.google.gson.annotations.SerializedName;

public class InvoiceItemInfo {
    @SerializedName("invoice_num")
    private String invoiceNum;
    @SerializedName("pay_ok_at")
    private String payOkAt;
    @SerializedName("amount")
    private String amount;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("vip_type")
    private String vipType;
    @SerializedName("name")
    private String name;
    @SerializedName("vip_id")
    private int vipId;
    @SerializedName("id")
    private int id;
    @SerializedName("table_id")
    private int tableId;
    @SerializedName("is_invoice")
    private int isInvoice;
    //选中与否
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTableId() {
        return tableId;
    }

    public String getPayOkAt() {
        return payOkAt;
    }

    public String getAmount() {
        return amount;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipType() {
        return vipType;
    }

    public String getName() {
        return name;
    }

    public int getVipId() {
        return vipId;
    }

    public int getId() {
        return id;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order, including isSelected.
        return "InvoiceItemInfo{" +
                "invoiceNum='" + invoiceNum + '\'' +
                ", payOkAt='" + payOkAt + '\'' +
                ", amount='" + amount + '\'' +
                ", userId='" + userId + '\'' +
                ", vipType='" + vipType + '\'' +
                ", name='" + name + '\'' +
                ", vipId=" + vipId +
                ", id=" + id +
                ", tableId=" + tableId +
                ", isInvoice=" + isInvoice +
                ", isSelected=" + isSelected +
                '}';
    }
}
