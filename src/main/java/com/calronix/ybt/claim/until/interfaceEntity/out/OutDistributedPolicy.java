/*
 * Serializable result entry for an outsourced policy assignment: a result code and a message, both
 * free strings.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 外包保单分配返回信息 (OutTrackResponse.responseInfoList)
 */
public class OutDistributedPolicy implements Serializable {

	private static final long serialVersionUID = 2055838662992188551L;
	/**
	 * Kept as text; nothing here converts or checks the code.
	 */
	private String resultCode;	//0 成功
	private String resultInfo;	//返回信息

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
