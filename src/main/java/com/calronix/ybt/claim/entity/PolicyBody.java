/*
 * Binds an XML element named Body to an object holding a ClaimPolicyInfo and a TransResult through
 * JAXB annotations.
 */
package com.calronix.ybt.claim.entity;

import com.calronix.ybt.httpclient.entity.TransResult;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 赔付计算信息接口 
 **/
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "Body")
public class PolicyBody implements Serializable{

	private static final long serialVersionUID = 1L;


	@XmlElement(name = "PolicyInfo")
	private ClaimPolicyInfo PolicyInfo;

	@XmlElement(name = "transResult")
	private TransResult transResult;

	public ClaimPolicyInfo getPolicyInfo() {
		return PolicyInfo;
	}

	public void setPolicyInfo(ClaimPolicyInfo policyInfo) {
		PolicyInfo = policyInfo;
	}

	public TransResult getTransResult() {
		return transResult;
	}

	public void setTransResult(TransResult transResult) {
		this.transResult = transResult;
	}
	
}
