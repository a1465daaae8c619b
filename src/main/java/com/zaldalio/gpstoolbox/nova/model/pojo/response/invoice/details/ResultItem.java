/*
 * Describes one invoice entry inside the detail response's result list, filled by Gson from keys
 * of the same name. It only exposes values as received: nothing here parses, formats or checks
 * them, so amounts, codes and status stay as the server's text.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.details;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * @comment: 创建详细页 ResultItem
 *
 */

public class ResultItem{

	@SerializedName("orderNo")
	private String orderNo;

	/**
	 * A primitive long, so an absent or null invoiceTime key leaves 0 rather than null, and
	 * callers cannot tell a missing time from zero.
	 */
	@SerializedName("invoiceTime")
	private long invoiceTime;

	@SerializedName("failCause")
	private String failCause;

	@SerializedName("pictureUrl")
	private String pictureUrl;

	/**
	 * Amounts arrive as strings, so any sum or comparison must parse them first.
	 */
	@SerializedName("exTaxAmount")
	private String exTaxAmount;

	@SerializedName("invoiceCode")
	private String invoiceCode;

	@SerializedName("serialNo")
	private String serialNo;

	@SerializedName("pdfUrl")
	private String pdfUrl;

	@SerializedName("statusMsg")
	private String statusMsg;

	@SerializedName("payerName")
	private String payerName;

	@SerializedName("invoiceKind")
	private String invoiceKind;

	@SerializedName("invoiceNo")
	private String invoiceNo;

	@SerializedName("taxAmount")
	private String taxAmount;

	@SerializedName("payerTaxNo")
	private String payerTaxNo;

	@SerializedName("status")
	private String status;

	public String getOrderNo(){
		return orderNo;
	}

	public long getInvoiceTime(){
		return invoiceTime;
	}

	public String getFailCause(){
		return failCause;
	}

	public String getPictureUrl(){
		return pictureUrl;
	}

	public String getExTaxAmount(){
		return exTaxAmount;
	}

	public String getInvoiceCode(){
		return invoiceCode;
	}

	public String getSerialNo(){
		return serialNo;
	}

	public String getPdfUrl(){
		return pdfUrl;
	}

	public String getStatusMsg(){
		return statusMsg;
	}

	public String getPayerName(){
		return payerName;
	}

	public String getInvoiceKind(){
		return invoiceKind;
	}

	public String getInvoiceNo(){
		return invoiceNo;
	}

	public String getTaxAmount(){
		return taxAmount;
	}

	public String getPayerTaxNo(){
		return payerTaxNo;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * invoiceTime is quoted like the string fields even though it is a number, and a missing
	 * string field prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"ResultItem{" + 
			"orderNo = '" + orderNo + '\'' + 
			",invoiceTime = '" + invoiceTime + '\'' + 
			",failCause = '" + failCause + '\'' + 
			",pictureUrl = '" + pictureUrl + '\'' + 
			",exTaxAmount = '" + exTaxAmount + '\'' + 
			",invoiceCode = '" + invoiceCode + '\'' + 
			",serialNo = '" + serialNo + '\'' + 
			",pdfUrl = '" + pdfUrl + '\'' + 
			",statusMsg = '" + statusMsg + '\'' + 
			",payerName = '" + payerName + '\'' + 
			",invoiceKind = '" + invoiceKind + '\'' + 
			",invoiceNo = '" + invoiceNo + '\'' + 
			",taxAmount = '" + taxAmount + '\'' + 
			",payerTaxNo = '" + payerTaxNo + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
