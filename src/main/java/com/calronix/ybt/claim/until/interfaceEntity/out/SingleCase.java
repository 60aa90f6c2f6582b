/*
 * Serializable description of one cancelled sub-case: its claim number plus the cause, explanation
 * and date of cancellation.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

/**
 * 撤销的分单 (BatchInfo.cancelList)
 */
public class SingleCase implements Serializable {

	private static final long serialVersionUID = -4542005230987393996L;
	private String claimNo;	//分单案件号
	private String cancelCause;	//撤销原因
	private String cancelDesc;	//撤销说明
	/**
	 * Kept as a string; no date format is parsed or enforced here.
	 */
	private String cancelDate;	//撤销日期

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getCancelCause() {
		return cancelCause;
	}

	public void setCancelCause(String cancelCause) {
		this.cancelCause = cancelCause;
	}

	public String getCancelDesc() {
		return cancelDesc;
	}

	public void setCancelDesc(String cancelDesc) {
		this.cancelDesc = cancelDesc;
	}

	public String getCancelDate() {
		return cancelDate;
	}

	public void setCancelDate(String cancelDate) {
		this.cancelDate = cancelDate;
	}

}
