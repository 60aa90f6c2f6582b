/*
 * Holds one case's veto result, with the claim number, error code and description, and veto cause,
 * conclusion, date and description; equality, hashing, cloning and printing are delegated to
 * EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

/**
 * 分案否决明细(一个赔案)
 */
public class ClaimCaseRejects implements Serializable {
	private static final long serialVersionUID = 6610931716822674878L;
	private String claimNo;
	/**
	 * Both error fields are plain Strings that may be null; nothing here ties them to the veto
	 * fields.
	 */
	private String errorCode;
	private String errorDesc;
	private String vetoCause;
	/**
	 * The property name is vetoConslusion, matching getVetoConslusion and setVetoConslusion; tools
	 * that map by bean property use this exact spelling.
	 */
	private String vetoConslusion;
	/**
	 * The veto date is a raw String; no date parsing or validation happens in this class.
	 */
	private String vetoDate;
	private String vetoDesc;

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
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

	public String getVetoCause() {
		return vetoCause;
	}

	public void setVetoCause(String vetoCause) {
		this.vetoCause = vetoCause;
	}

	public String getVetoConslusion() {
		return vetoConslusion;
	}

	public void setVetoConslusion(String vetoConslusion) {
		this.vetoConslusion = vetoConslusion;
	}

	public String getVetoDate() {
		return vetoDate;
	}

	public void setVetoDate(String vetoDate) {
		this.vetoDate = vetoDate;
	}

	public String getVetoDesc() {
		return vetoDesc;
	}

	public void setVetoDesc(String vetoDesc) {
		this.vetoDesc = vetoDesc;
	}

	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
