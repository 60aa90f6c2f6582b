/*
 * JAXB-mapped batch record that binds the ClaimBatch XML root to a batch number, a status and its
 * claim cases. Because the access type is NONE, only fields marked with XmlElement are bound, so a
 * new field stays out of the XML until it is annotated.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 批次实体
 */
@XmlAccessorType(XmlAccessType.NONE) 
@XmlRootElement(name="ClaimBatch")
public class ClaimBatch implements Serializable {
private static final long serialVersionUID = 2224042853160905736L;

	/**
	 * 批次号	BatchNo
	 */
	@XmlElement(name="BatchNo")
	private String batchNo;
	/**
	 * 批次状态	CaseStatus
	 */
	@XmlElement(name="CaseStatus")
	private String caseStatus;
	/**
	 * 理赔案件	ClaimCase
	 */
	@XmlElement(name="ClaimCase")
	private List<ClaimCase> list;

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getCaseStatus() {
		return caseStatus;
	}

	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}

	/**
	 * Returns the held list itself, not a copy, so changes made by the caller show in this batch.
	 */
	public List<ClaimCase> getList() {
		return list;
	}

	public void setList(List<ClaimCase> list) {
		this.list = list;
	}
}
