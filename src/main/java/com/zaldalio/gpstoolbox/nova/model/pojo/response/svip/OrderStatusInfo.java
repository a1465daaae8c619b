/*
 * Read-only payment status of an order: pay_status is an int code, and pay_ok_at is the payment
 * time kept as text.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.svip;

public class OrderStatusInfo {

	/**
	 * pay_ok_at :
	 * pay_status : 1
	 */

	private String pay_ok_at;
	private int pay_status;

	public int getPay_status() {
		return pay_status;
	}

	public String getPay_ok_at() {
		return pay_ok_at;
	}
}
