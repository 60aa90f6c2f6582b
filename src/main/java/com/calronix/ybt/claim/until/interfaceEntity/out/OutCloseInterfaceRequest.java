/*
 * Serializable close-request body holding a batch code, a result flag and an error reason as
 * unchecked strings.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 关闭请求报文体 (OutCloseRequestJson.object)
 */
public class OutCloseInterfaceRequest implements Serializable {

	private static final long serialVersionUID = 1105377764553493006L;
	private String batchCode;	//批次号
	/**
	 * Stored as given; the setter accepts any string, and errorMsg is not tied to it.
	 */
	private String result;	//Y/N
	private String errorMsg;	//失败原因

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
