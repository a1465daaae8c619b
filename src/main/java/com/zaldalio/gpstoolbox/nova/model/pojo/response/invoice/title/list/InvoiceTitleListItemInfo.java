/*
 * Holds one saved invoice title from a list response, mapping snake_case JSON keys onto camelCase
 * fields. It implements Serializable and keeps only String and int fields, so the whole object can
 * go through Java serialization and come back intact.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 * @comment: 发票抬头 item
 *
 */

public class InvoiceTitleListItemInfo implements Serializable {

	@SerializedName("bank")
	private String bank;
	@SerializedName("buyer_tax_num")
	private String buyerTaxNum;
	@SerializedName("address")
	private String address;
	@SerializedName("user_id")
	private String userId;
	@SerializedName("phone")
	private String phone;
	@SerializedName("bank_num")
	private String bankNum;
	@SerializedName("name")
	private String name;
	//1专用发票2普通发票
	@SerializedName("invoice_type")
	private int invoiceType;
	@SerializedName("id")
	private int id;
	//二选一 是否是默认：1是   2否
	@SerializedName("is_default")
	private int isDefault;

	public String getBank() {
		return bank;
	}

	public String getBuyerTaxNum() {
		return buyerTaxNum;
	}

	public String getAddress() {
		return address;
	}

	public String getUserId() {
		return userId;
	}

	public String getPhone() {
		return phone;
	}

	public String getBankNum() {
		return bankNum;
	}

	public String getName() {
		return name;
	}

	public int getInvoiceType() {
		return invoiceType;
	}

	public int getId() {
		return id;
	}

	/**
	 * An absent is_default key leaves 0, which is neither of the two listed values, so test for 1
	 * rather than against 2.
	 */
	public int getIsDefault() {
		return isDefault;
	}

	@Override
	public String toString() {
		// Labels use the JSON key names rather than the field names, so logged output matches the
		// server payload.
		return "InvoiceTitleListItemInfo{" +
				"bank = '" + bank + '\'' +
				",buyer_tax_num = '" + buyerTaxNum + '\'' +
				",address = '" + address + '\'' +
				",user_id = '" + userId + '\'' +
				",phone = '" + phone + '\'' +
				",bank_num = '" + bankNum + '\'' +
				",name = '" + name + '\'' +
				",invoice_type = '" + invoiceType + '\'' +
				",id = '" + id + '\'' +
				",is_default = '" + isDefault + '\'' +
				"}";
	}
}
