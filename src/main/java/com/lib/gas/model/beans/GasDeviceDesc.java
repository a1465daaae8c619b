package com.lib.gas.model.beans;

/**
 * One description entry sent with a device (SaveDescListReq).
 */
public class GasDeviceDesc {
	private String desc;

	public GasDeviceDesc() {
	}

	public GasDeviceDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
