/*
 * Binds the acceptance-conclusion message in both directions, as its own comment states, as a
 * claimNoRegister element. All five fields are annotated Strings, so every one of them takes part
 * in XML and none is parsed into another type. Value behaviour is delegated to EntityHelp.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 受理结论反馈(报文C80000031)及核心的返回
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "claimNoRegister")
public class ClaimNoRegister implements Serializable {
	private static final long serialVersionUID = 684961497572803144L;
	/**
	 * Element text is copied into these Strings exactly as received, so codes keep any leading
	 * zeros or padding; an absent element leaves the field null.
	 */
	@XmlElement(name = "batchNo")
	private String batchNo;
	@XmlElement(name = "errorCode")
	private String errorCode;
	@XmlElement(name = "errorDesc")
	private String errorDesc;
	@XmlElement(name = "noregisterCause")
	private String noregisterCause;
	@XmlElement(name = "registerConclusion")
	private String registerConclusion;

	public String getBatchNo() {
		return batchNo;
	}

	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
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

	public String getNoregisterCause() {
		return noregisterCause;
	}

	public void setNoregisterCause(String noregisterCause) {
		this.noregisterCause = noregisterCause;
	}

	public String getRegisterConclusion() {
		return registerConclusion;
	}

	public void setRegisterConclusion(String registerConclusion) {
		this.registerConclusion = registerConclusion;
	}

	/**
	 * Equality and hashCode both rely on the same helper class, which keeps this class usable in
	 * sets and maps only as long as the two stay paired.
	 */
	public boolean equals(Object paramObject) {
		return EntityHelp.voEquals(this, paramObject);
	}

	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	public Object clone() {
		return EntityHelp.voClone(this);
	}

	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(super.toString());
		buffer.append(":").append(EntityHelp.voToString(this));
		return buffer.toString();
	}
}
