/*
 * Holds the parsed invoice-detail response: Gson fills result, code and describe from the matching
 * JSON keys, and callers read them through getters only.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>
 * @comment: 创建发票详细页信息
 *
 */

public class InvoiceDetailsInfo {

	@SerializedName("result")
	private List<ResultItem> result;
	@SerializedName("code")
	private String code;
	@SerializedName("describe")
	private String describe;

	public List<ResultItem> getResult() {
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
		// Each value is wrapped in quotes, and result prints through each ResultItem's own
		// toString; a null field prints as null.
		return 
				"InvoiceDetailsInfo{" +
						"result = '" + result + '\'' + 
						",code = '" + code + '\'' + 
						",describe = '" + describe + '\'' + 
						"}";
		}
}
