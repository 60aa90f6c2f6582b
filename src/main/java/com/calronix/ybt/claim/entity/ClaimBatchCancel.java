/*
 * Maps a batch cancellation message to and from XML with JAXB, rooted at a claimBatchCancel
 * element. It carries the batch number, cancel type, operator, cause, description, date and
 * conclusion, an error code and text, and a list of per-case ClaimCaseCancel entries. Every
 * accessor simply reads or replaces a field, and the XML binding is set entirely by the field
 * annotations.
 */
package com.calronix.ybt.claim.entity;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "claimBatchCancel")
public class ClaimBatchCancel implements Serializable {

	private static final long serialVersionUID = -7720194521138252581L;
	@XmlElement(name = "batchNo")
	private String batchNo;
	@XmlElement(name = "cancelType")
	private String cancelType;
	@XmlElement(name = "operateId")
	private String operateId;
	@XmlElement(name = "cancelCause")
	private String cancelCause;
	@XmlElement(name = "cancelDesc")
	private String cancelDesc;
	/**
	 * Kept as plain text: JAXB copies the element's content unchanged, and no date format is
	 * checked here.
	 */
	@XmlElement(name = "cancelDate")
	private String cancelDate;
	@XmlElement(name = "cancelConclusion")
	private String cancelConclusion;
	@XmlElement(name = "errorCode")
	private String errorCode;
	@XmlElement(name = "errorDesc")
	private String errorDesc;
	@XmlElement(name = "claimCaseCancel")
	private List<ClaimCaseCancel> list;

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}

	public String getCancelType() {
		return cancelType;
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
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

	public String getCancelConclusion() {
		return cancelConclusion;
	}

	public void setCancelConclusion(String cancelConclusion) {
		this.cancelConclusion = cancelConclusion;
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

	public List<ClaimCaseCancel> getList() {
		return list;
	}

	public void setList(List<ClaimCaseCancel> list) {
		this.list = list;
	}

}
