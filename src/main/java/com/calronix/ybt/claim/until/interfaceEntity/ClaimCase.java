/*
 * JAXB-bound node holding a case number and its status.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 理赔案件 (ClaimBatch 下的 ClaimCase 节点)
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ClaimCase implements Serializable {

	private static final long serialVersionUID = -113628887844135002L;
	/**
	 * With access type NONE, only annotated members are bound, so these two elements are all that
	 * JAXB reads or writes. The element names are matched case-sensitively.
	 */
	@XmlElement(name="ClaimNo")
	private String claimNo;	//分单案件号
	@XmlElement(name="CaseStatus")
	private String caseStatus;	//案件状态

	public String getClaimNo() {
		return claimNo;
	}

	public void setClaimNo(String claimNo) {
		this.claimNo = claimNo;
	}

	public String getCaseStatus() {
		return caseStatus;
	}

	public void setCaseStatus(String caseStatus) {
		this.caseStatus = caseStatus;
	}

}
