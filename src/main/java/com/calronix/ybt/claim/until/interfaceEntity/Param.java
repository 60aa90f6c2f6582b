/*
 * Binds one Param XML element for JAXB. Because the accessor type is NONE, only the five annotated
 * fields are read or written, each under an element of its own name. SealPrint carries a list of
 * these as repeated Param elements.
 */
package com.calronix.ybt.claim.until.interfaceEntity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Param")
public class Param implements Serializable {

	private static final long serialVersionUID = -2244277423441860869L;
	@XmlElement(name="mainCard")
	private String mainCard;
	@XmlElement(name="subCard")
	private String subCard;
	@XmlElement(name="keyWord")
	private String keyWord;
	@XmlElement(name="sealKeyWord")
	private String sealKeyWord;
	/**
	 * This is a boxed Long, so an absent policyId element leaves null rather than 0, and callers
	 * that unbox it must check for null first.
	 */
	@XmlElement(name="policyId")
	private Long policyId;
	public String getMainCard() {
		return mainCard;
	}
	public void setMainCard(String mainCard) {
		this.mainCard = mainCard;
	}
	public String getSubCard() {
		return subCard;
	}
	public void setSubCard(String subCard) {
		this.subCard = subCard;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public String getSealKeyWord() {
		return sealKeyWord;
	}
	public void setSealKeyWord(String sealKeyWord) {
		this.sealKeyWord = sealKeyWord;
	}
	public Long getPolicyId() {
		return policyId;
	}
	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}
}
