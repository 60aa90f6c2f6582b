/*
 * Serializable holder for one account deduction, carrying its type, amount and limit as plain
 * strings with matching getters and setters; no field is checked, parsed or defaulted, so callers
 * must convert amounts themselves.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class AccountDeduct implements Serializable{


	private static final long serialVersionUID = 2843458127145326420L;
	/**
	 * 账户扣费类型
	 */
	private String deductType;

	/**
	 * 账户扣费金额
	 */
	private String deductAmount;
	/**
	 * 账户扣费限额
	 */
	private String deductLimit;

	public String getDeductType() {
		return deductType;
	}

	public void setDeductType(String deductType) {
		this.deductType = deductType;
	}

	public String getDeductAmount() {
		return deductAmount;
	}

	public void setDeductAmount(String deductAmount) {
		this.deductAmount = deductAmount;
	}

	public String getDeductLimit() {
		return deductLimit;
	}

	public void setDeductLimit(String deductLimit) {
		this.deductLimit = deductLimit;
	}

	
}
