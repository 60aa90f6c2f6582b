/*
 * Holds a status code and its text for a rejection reply as two plain strings; the class does not
 * map codes to meanings or check that both are present.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 首席否决报文的交易结果
 */
public class RejectTransResult implements Serializable {

	private static final long serialVersionUID = -364962017880390411L;
	private String resultCode;	//返回状态码
	private String resultInfo;	//返回状态说明

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}

}
