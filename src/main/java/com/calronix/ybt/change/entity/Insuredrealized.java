/*
 * JAXB result element insuredrealized reporting the outcome for one change: change id, template
 * id, policy code, a result code and a result message. It defines no equals or hashCode, so
 * instances compare by identity.
 */
package com.calronix.ybt.change.entity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * xml返回
 *
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlRootElement(name="insuredrealized")
public class Insuredrealized {
	/** 保全标识 */
	@XmlElement(name="changeId")
	private long changeId;
	/** 模版标识  */
	@XmlElement(name="serviceId")
	private String serviceId;
	/** 保单号 */
	@XmlElement(name="policyCode")
	private String policyCode;
	/** 返回结果code */
	@XmlElement(name="resultCode")
	private String resultCode;
	/** 返回信息提示 */
	@XmlElement(name="resultInfo")
	private String resultInfo;
	/**
	 * changeId is a primitive long, so a document with no changeId element leaves 0 here rather
	 * than null, and callers cannot tell that apart from an explicit 0.
	 */
	public long getChangeId() {
		return changeId;
	}
	public void setChangeId(long changeId) {
		this.changeId = changeId;
	}
	public String getServiceId() {
		return serviceId;
	}
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	public String getPolicyCode() {
		return policyCode;
	}
	public void setPolicyCode(String policyCode) {
		this.policyCode = policyCode;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultInfo() {
		return resultInfo;
	}
	public void setResultInfo(String resultInfo) {
		this.resultInfo = resultInfo;
	}
}
