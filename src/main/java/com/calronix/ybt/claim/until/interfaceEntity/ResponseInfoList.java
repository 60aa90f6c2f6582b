/*
 * Describes one policy in an amount-query reply: its number, master-level product amounts,
 * per-insured amount records, and an error code and text. Success data and error fields sit on the
 * same object and nothing here makes them exclusive, so readers must decide from the values which
 * case applies.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 保额查询返回的保单信息
 */
public class ResponseInfoList implements Serializable {

	private static final long serialVersionUID = -3035801479083287899L;
	private String policyCode;	//保单号
	private PolicyAmountInfo[] policyAmountInfo;	//总单险种保额信息
	/**
	 * Each element is an InsuredAmountInfoResponse, which in turn holds that person's product and
	 * plan arrays.
	 */
	private InsuredAmountInfoResponse[] insuredAmountInfo;	//分单险种保额信息
	private String errorCode;	//失败代码
	private String errorDesc;	//失败描述

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public PolicyAmountInfo[] getPolicyAmountInfo() {
		return policyAmountInfo;
	}

	public void setPolicyAmountInfo(PolicyAmountInfo[] policyAmountInfo) {
		this.policyAmountInfo = policyAmountInfo;
	}

	public InsuredAmountInfoResponse[] getInsuredAmountInfo() {
		return insuredAmountInfo;
	}

	public void setInsuredAmountInfo(InsuredAmountInfoResponse[] insuredAmountInfo) {
		this.insuredAmountInfo = insuredAmountInfo;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

}
