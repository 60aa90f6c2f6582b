/*
 * Pairs a fee type code with a fee amount as plain strings; nothing here parses, checks or rounds
 * either value.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 发票费用项 (MedicalReceipt.medicalFee)
 */
public class MedicalFee implements Serializable {

	private static final long serialVersionUID = 2346344350058278235L;
	private String feeType;	//费用类型 101...
	private String feeAmount;	//费用金额

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

}
