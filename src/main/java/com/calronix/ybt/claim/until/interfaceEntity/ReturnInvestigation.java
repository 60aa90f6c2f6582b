/*
 * Short InspectInfo reply for JAXB with a case number, an investigation id and a status. inspectId
 * and status are primitive long, so an absent element leaves 0, and zero cannot be told apart from
 * a missing value. The class shares the root name InspectInfo with ReturnInspectInfo, so the class
 * passed to JAXB decides which shape is read.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "InspectInfo")
public class ReturnInvestigation implements Serializable{
	
	private static final long serialVersionUID = 2446431407902967529L;
	//赔案号
	@XmlElement(name="caseNo")
	private  String caseNo;
	//调查号
	@XmlElement(name="inspectId")
	private long inspectId;
	//调查状态
	@XmlElement(name="status")
	private long status;
	
	public String getCaseNo() {
		return caseNo;
	}
	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}
	public long getInspectId() {
		return inspectId;
	}
	public void setInspectId(long inspectId) {
		this.inspectId = inspectId;
	}
	public long getStatus() {
		return status;
	}
	public void setStatus(long status) {
		this.status = status;
	}
	
	
	
}
