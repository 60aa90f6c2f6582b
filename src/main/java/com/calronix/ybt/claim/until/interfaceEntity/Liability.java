/*
 * Records the amount paid under one product liability, with a note on that amount, and ties it to
 * a claim-accident product through claimAccidentsProductId.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

public class Liability  implements Serializable{

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 4714930357360762123L;

	private Long liabId; //产品责任

	/**
	 * Stored as a Double, a binary floating-point value that may not hold decimal cents exactly;
	 * this class does no rounding.
	 */
	private Double insuredAmount; //赔付金额

	private String insuredAmountNote; //赔付金额说明

	private Long claimAccidentsProductId; //出险人员保单产品id

	public Long getClaimAccidentsProductId() {
		return claimAccidentsProductId;
	}

	public void setClaimAccidentsProductId(Long claimAccidentsProductId) {
		this.claimAccidentsProductId = claimAccidentsProductId;
	}

	public Long getLiabId() {
		return liabId;
	}

	public void setLiabId(Long liabId) {
		this.liabId = liabId;
	}

	public Double getInsuredAmount() {
		return insuredAmount;
	}

	public void setInsuredAmount(Double insuredAmount) {
		this.insuredAmount = insuredAmount;
	}

	public String getInsuredAmountNote() {
		return insuredAmountNote;
	}

	public void setInsuredAmountNote(String insuredAmountNote) {
		this.insuredAmountNote = insuredAmountNote;
	}

	
	
}
