/*
 * JAXB-bound GroupPolicy element holding the group policy id, send code, policy type and state.
 * Because access type is NONE, only the four annotated fields are marshalled. The accessors and
 * the EntityHelp-based equals, hashCode, clone and toString never change the XML, and the class is
 * not Serializable.
 */
package com.calronix.ybt.contract.entity;

import com.calronix.common.tools.base.utils.EntityHelp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 投保单状态更新（送核心）
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name = "GroupPolicy")
public class CommunicationGroupPolicy {

	/**
	 * A Long marshals as decimal text; a null id leaves PolicyId out.
	 */
	@XmlElement(name = "PolicyId")
	private Long policyId; // 团险保单号

	@XmlElement(name = "SendCode")
	private String sendCode; // 投保单号

	@XmlElement(name = "PolicyType")
	private String policyType; // 保单类型

	@XmlElement(name = "PolicyState")
	private String policyState; // 保单状态

	public Long getPolicyId() {
		return policyId;
	}

	public void setPolicyId(Long policyId) {
		this.policyId = policyId;
	}

	public String getSendCode() {
		return sendCode;
	}

	public void setSendCode(String sendCode) {
		this.sendCode = sendCode;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getPolicyState() {
		return policyState;
	}

	public void setPolicyState(String policyState) {
		this.policyState = policyState;
	}

	@Override
	public boolean equals(Object that) {
		return EntityHelp.voEquals(this, that);
	}

	@Override
	public int hashCode() {
		return EntityHelp.voHashCode(this);
	}

	/**
	 * The copy comes from EntityHelp.voClone rather than Object.clone, so no
	 * CloneNotSupportedException can arise here.
	 */
	@Override
	public Object clone() {
		return EntityHelp.voClone(this);
	}

	@Override
	public String toString() {
		return super.toString() + ":" + EntityHelp.voToString(this);
	}
}
