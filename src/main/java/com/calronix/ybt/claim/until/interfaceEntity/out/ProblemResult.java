package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 问题件报文结果 (ProblemPack.problemResult)
 */
public class ProblemResult implements Serializable {

	private static final long serialVersionUID = 3146305349600157843L;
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
