/*
 * Carries a batch number and a result flag from the core sync reply as strings; the class does not
 * interpret the flag, so callers compare it themselves.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 核心同步结果返回报文
 */
public class SynchronousReturnEntity implements Serializable {

	private static final long serialVersionUID = 679598505233978284L;
	private String batchNo;	//批次号
	private String result;	//Y 成功

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
