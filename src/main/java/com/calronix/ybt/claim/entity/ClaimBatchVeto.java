/*
 * Holds a batch veto: batch number, vetoType, operator id, cause, description, date,
 * vetoConslusion, error code and text, and a list of ClaimCaseRejects entries. Unlike
 * ClaimBatchCancel it has no JAXB annotations, and each accessor just reads or replaces one field.
 */
package com.calronix.ybt.claim.entity;

import java.io.Serializable;
import java.util.List;

public class ClaimBatchVeto implements Serializable {

	/**
	 * Same value as in ClaimBatchCancel and ClaimBatchVetoReturn; the id only has to match across
	 * versions of one class, so sharing it has no effect.
	 */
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

	private List<ClaimCaseRejects> claimCaseReject;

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
	 * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
	 * this object; it is null until a list is set.
	 */
	public List<ClaimCaseRejects> getClaimCaseReject() {
		return claimCaseReject;
	}

	public void setClaimCaseReject(List<ClaimCaseRejects> claimCaseReject) {
		this.claimCaseReject = claimCaseReject;
	}

}
