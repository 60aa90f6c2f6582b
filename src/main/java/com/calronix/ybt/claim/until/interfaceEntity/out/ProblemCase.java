/*
 * Holds one problem-case record with an id, serial number, policy code, push name and detail text,
 * mapped to XML by JAXB. Only the five annotated fields are bound, and ProblemCasePack holds a
 * list of these records. A record can be built empty and filled through the setters, or built all
 * at once with the five-argument constructor.
 */
package com.calronix.ybt.claim.until.interfaceEntity.out;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * XmlAccessType.NONE binds nothing by default, so a new field is skipped in the XML unless it gets
 * its own XmlElement annotation.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "ProblemCase")
public class ProblemCase implements Serializable{

	private static final long serialVersionUID = -760956050382699007L;
	
	/**
	 * The id is a boxed Long, so an unset id stays null and JAXB omits the element rather than
	 * writing zero.
	 */
	@XmlElement(name = "ProblemId")
	private Long problemId;
	@XmlElement(name = "SerialNumber")
	private String serialNumber; 
	@XmlElement(name = "PolicyCode")
	private String policyCode;
	@XmlElement(name = "PushName")
	private String pushName;
	@XmlElement(name = "ProblemDetail")
	private String problemDetail; 
	
	public Long getProblemId() {
		return problemId;
	}
	public void setProblemId(Long problemId) {
		this.problemId = problemId;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getPushName() {
		return pushName;
	}
	public void setPushName(String pushName) {
		this.pushName = pushName;
	}
	public String getProblemDetail() {
		return problemDetail;
	}
	public void setProblemDetail(String problemDetail) {
		this.problemDetail = problemDetail;
	}
	
	public ProblemCase() {
		super();
	}
	public ProblemCase(Long problemId, String serialNumber, String policyCode, String pushName, String problemDetail) {
		super();
		this.problemId = problemId;
		this.serialNumber = serialNumber;
		this.policyCode = policyCode;
		this.pushName = pushName;
		this.problemDetail = problemDetail;
	}
	
	
}
