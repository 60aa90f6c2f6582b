/*
 * Groups one sub-case for sync: case number, diagnosis count and area as strings, one ClaimPay,
 * and lists of ClaimProduct and MedicalReceipt. The lists are stored by reference, so a caller
 * that keeps its list and modifies it later changes what this object holds.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 理赔分案信息(同步核心的 ClaimCase 根节点)
 */
public class SynchronousClaimCase implements Serializable {

	private static final long serialVersionUID = 1599941080201985675L;
	private String caseNo;	//分单案件号
	/**
	 * A String, so the count is not checked against the number of receipts or anything else in
	 * this object.
	 */
	private String diagnosisCount;	//诊断数
	private String accidentAreaId;	//出险地区
	private ClaimPay claimPay;	//分单赔付信息
	private List<ClaimProduct> claimProduct;	//险种赔付
	private List<MedicalReceipt> medicalReceipt;	//发票信息

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	public String getDiagnosisCount() {
		return diagnosisCount;
	}

	public void setDiagnosisCount(String diagnosisCount) {
		this.diagnosisCount = diagnosisCount;
	}

	public String getAccidentAreaId() {
		return accidentAreaId;
	}

	public void setAccidentAreaId(String accidentAreaId) {
		this.accidentAreaId = accidentAreaId;
	}

	public ClaimPay getClaimPay() {
		return claimPay;
	}

	public void setClaimPay(ClaimPay claimPay) {
		this.claimPay = claimPay;
	}

	public List<ClaimProduct> getClaimProduct() {
		return claimProduct;
	}

	public void setClaimProduct(List<ClaimProduct> claimProduct) {
		this.claimProduct = claimProduct;
	}

	public List<MedicalReceipt> getMedicalReceipt() {
		return medicalReceipt;
	}

	public void setMedicalReceipt(List<MedicalReceipt> medicalReceipt) {
		this.medicalReceipt = medicalReceipt;
	}

}
