/*
 * Holds the same veto fields as ClaimBatchVeto, but with the case entries as a ClaimCaseRejects
 * array instead of a List. Each accessor reads or replaces one field with no checks, and nothing
 * in this class converts to or from ClaimBatchVeto.
 */
package com.calronix.ybt.claim.entity;

import java.io.Serializable;

public class ClaimBatchVetoReturn implements Serializable {

	private static final long serialVersionUID = -7720194521138252581L;

	private String batchNo;

	private String vetoType;

	private String operateId;

	private String vetoCause;

	private String vetoDesc;

	private String vetoDate;

	private String vetoConslusion;

	private String errorCode;

	private String errorDesc;

	/**
	 * C-style array declaration; the type is ClaimCaseRejects[], the same type getClaimCaseReject
	 * returns.
	 */
	private ClaimCaseRejects claimCaseReject[];

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getVetoType() {
		return vetoType;
	}

	public void setVetoType(String vetoType) {
		this.vetoType = vetoType;
	}

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}

	public String getVetoCause() {
		return vetoCause;
	}

	public void setVetoCause(String vetoCause) {
		this.vetoCause = vetoCause;
	}

	public String getVetoDesc() {
		return vetoDesc;
	}

	public void setVetoDesc(String vetoDesc) {
		this.vetoDesc = vetoDesc;
	}

	public String getVetoDate() {
		return vetoDate;
	}

	public void setVetoDate(String vetoDate) {
		this.vetoDate = vetoDate;
	}

	public String getVetoConslusion() {
		return vetoConslusion;
	}

	public void setVetoConslusion(String vetoConslusion) {
		this.vetoConslusion = vetoConslusion;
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

	/**
	 * Hands back the stored array itself, so assigning an element through the result changes this
	 * object; the array is null until set, and its length is fixed by whoever built it.
	 */
	public ClaimCaseRejects[] getClaimCaseReject() {
		return claimCaseReject;
	}

	public void setClaimCaseReject(ClaimCaseRejects[] claimCaseReject) {
		this.claimCaseReject = claimCaseReject;
	}

}
