/*
 * Carries the three XML values of a ClaimRecognizeeInfoCase request, namely correlation id, policy
 * code and sub-policy code, as plain strings with matching accessors and no checks.
 */
package com.calronix.ybt.claim.entity;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * NONE access binds only the three annotated fields. The root name is the one ClaimRecognizeeInfo
 * also uses, so the class passed to the JAXB context picks the resulting type.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "ClaimRecognizeeInfoCase")
public class ClaimRecognizeeInfoRequest implements Serializable {

	/**
	 * uid
	 */
	private static final long serialVersionUID = -5254407261438522201L;

	@XmlElement(name="correlationId")//流水号
	private String correlationId;
	
	@XmlElement(name="policyCode")//保单号
	private String policyCode;
	
	@XmlElement(name="subPolicyCode")
	private String subPolicyCode;

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}

	public String getPolicyCode() {
		return policyCode;
	}

	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}

	public String getSubPolicyCode() {
		return subPolicyCode;
	}

	public void setSubPolicyCode(String subPolicyCode) {
		this.subPolicyCode = subPolicyCode;
	}


	
}
