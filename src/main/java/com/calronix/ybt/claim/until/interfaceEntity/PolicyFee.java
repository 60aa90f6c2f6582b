/*
 * Binds one policyFee XML element for JAXB, carrying a fee's type, status and failReason for a
 * policy within a batch and case. With accessor type NONE, only the six annotated fields are
 * mapped, each to an element of the same name. All of them are Strings, so binding does no type
 * conversion and any format check falls to the caller. A field left null produces no element on
 * output, and an absent element unmarshals to null.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "policyFee")
public class PolicyFee implements Serializable {

	private static final long serialVersionUID = -1636258522246394388L;

	@XmlElement(name="policyCode")
	private String policyCode;
	@XmlElement(name="batchNumber")
	private String batchNumber;
	@XmlElement(name="caseNumber")
	private String caseNumber;
	@XmlElement(name="feeType")
	private String feeType;
	@XmlElement(name="feeStatus")
	private String feeStatus;
	@XmlElement(name="failReason")
	private String failReason;

	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getBatchNumber() {
		return batchNumber;
	}
	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}
	public String getCaseNumber() {
		return caseNumber;
	}
	public void setCaseNumber(String caseNumber) {
		this.caseNumber = caseNumber;
	}
	public String getFeeType() {
		return feeType;
	}
	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}
	public String getFeeStatus() {
		return feeStatus;
	}
	public void setFeeStatus(String feeStatus) {
		this.feeStatus = feeStatus;
	}
	public String getFailReason() {
		return failReason;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

}
