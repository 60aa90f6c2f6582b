/*
 * Holds a single payout amount as a string, so no numeric checks or rounding happen here.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

/**
 * 分单赔付信息 (同步核心)
 */
public class ClaimPay implements Serializable {

	private static final long serialVersionUID = -2033843764364942564L;
	private String feeAmount;	//赔付金额

	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

}
