/*
 * Carries one case status report, made of a serial number, a batch number and a state code, all as
 * plain strings.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 外包商案件状态反馈 (OutCaseFeedBackRequestJson.object)
 */
public class CaseFeedBack implements Serializable {

	private static final long serialVersionUID = 4591629888166947642L;
	private String serialNumber;	//流水号
	private String batchNo;	//批次号
	/**
	 * state is not checked against the listed codes; any string is accepted.
	 */
	private String state;	//案件状态 T1/T2/T3...

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
