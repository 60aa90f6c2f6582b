/*
 * JAXB-mapped investigation record under the InspectInfo root: an id, a conclusion, a
 * supplementary note, an operator id and an operation time. With access type NONE only annotated
 * fields bind. Element names here are lower camel case, unlike the capitalized names of the batch
 * entity, so incoming XML must use this casing.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 调查信息
 */
@XmlAccessorType(XmlAccessType.NONE) 
@XmlRootElement(name="InspectInfo")
public class InspectInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 调查信息ID
	 */
	@XmlElement(name="inspectId")
	private Long inspectId;
	
	/**
	 * 调查结论
	 */
	@XmlElement(name="consultion")
	private String consultion;
	
	/**
	 * 补充说明
	 */
	@XmlElement(name="supplementNote")
	private String supplementNote;
	
	/**
	 * 操作人
	 */
	@XmlElement(name="operatorId")
	private Long operatorId;
	
	/**
	 * 操作时间
	 */
	@XmlElement(name="operatorTime")
	private Date operatorTime;


	public Long getInspectId() {
		return inspectId;
	}


	public void setInspectId(Long inspectId) {
		this.inspectId = inspectId;
	}


	public String getConsultion() {
		return consultion;
	}


	public void setConsultion(String consultion) {
		this.consultion = consultion;
	}


	public String getSupplementNote() {
		return supplementNote;
	}


	public void setSupplementNote(String supplementNote) {
		this.supplementNote = supplementNote;
	}


	public Long getOperatorId() {
		return operatorId;
	}


	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}


	/**
	 * Returns the Date object itself, so a caller that changes it also changes this record's
	 * operation time.
	 */
	public Date getOperatorTime() {
		return operatorTime;
	}


	/**
	 * Stores the given Date without copying it.
	 */
	public void setOperatorTime(Date operatorTime) {
		this.operatorTime = operatorTime;
	}





	
	
}
